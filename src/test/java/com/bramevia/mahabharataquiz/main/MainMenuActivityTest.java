/*
 * Checks the main menu the way a user reaches it: @Before launches whatever activity the
 * manifest's launcher intent names, and each test works on that instance. tap() clicks a view and
 * returns the intent it started, so the navigation tests need no knowledge of how each entry
 * builds its intent. The back test depends on the two-press window that CommonActivity.onExit arms
 * with a delayed runnable on the main looper.
 */
package com.bramevia.mahabharataquiz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.bramevia.mahabharataquiz.IdioticQuizApplication;
import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.utils.InstrumentDialog;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    private Activity menu;

    /** Starts the app as the launcher does, from the manifest's launcher intent. */
    @Before
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs the whole start-up lifecycle, so the views, the ad banner and the
        // application object exist before any test runs.
        menu = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private Intent tap(int id) {
        // getNextStartedActivity gives null if the click started nothing.
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void launchCreatesApplicationAndShowsBannerAndSixEntries() {
        assertTrue(menu instanceof MainMenuActivity);
        // The same object must be the runtime's application and the one
        // IdioticQuizApplication.getInstance returns, which shows the manifest's application class
        // was created at launch.
        assertSame(RuntimeEnvironment.getApplication(), IdioticQuizApplication.getInstance());
        assertTrue(menu.findViewById(R.id.adView) instanceof AdView);
        for (int id : new int[] {R.id.adView, R.id.txv_play, R.id.txv_friends, R.id.txv_earn,
                R.id.txv_setting, R.id.txv_instruction, R.id.txv_more}) {
            assertTrue(menu.findViewById(id).isShown());
        }
    }

    @Test
    public void entriesOpenGameShopAndSettings() {
        assertEquals(GameActivity.class.getName(), tap(R.id.txv_play).getComponent().getClassName());
        assertEquals(ShopActivity.class.getName(), tap(R.id.txv_earn).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(R.id.txv_setting).getComponent().getClassName());
    }

    @Test
    public void instructionsShowDialogThatItsButtonCloses() {
        menu.findViewById(R.id.txv_instruction).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InstrumentDialog);
        assertTrue(dialog.isShowing());

        // In the instructions dialog, the view with id imv_settings is the control that closes it.
        dialog.findViewById(R.id.imv_settings).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreOpensStorePage() {
        Intent intent = tap(R.id.txv_more);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the action and the https scheme are checked, not the address itself.
        assertEquals("https", intent.getData().getScheme());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        String toast = menu.getString(R.string.str_back_one_more_end);
        // The first press shows the toast and arms the exit flag for 3000 ms.
        menu.onBackPressed();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        // Three idle seconds let the delayed runnable disarm the flag. The toast is cleared so the
        // next check only passes if the second press shows it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowToast.reset();
        menu.onBackPressed();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        // This third press lands inside the window the second press armed, so the activity
        // finishes.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
