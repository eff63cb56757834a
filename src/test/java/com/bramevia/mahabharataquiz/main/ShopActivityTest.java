/*
 * Checks the shop's coin rewards and the visit row. Each of the three video buttons adds 300 to
 * the stored header_coin balance and shows a toast, until AdColony is configured: after that the
 * zone has no ad, so a click pays nothing. The visit row hides only in the ShopActivity that its
 * own click relaunches, and a later plain start shows it again. Commons is reset first, as in
 * GameActivityTest, because its static fields persist between tests.
 */
package com.bramevia.mahabharataquiz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.preference.Preference;
import com.jirbo.adcolony.AdColony;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    @Before
    public void setUp() {
        GameActivityTest.resetCommons();
    }

    @Test
    public void eachVideoButtonPays300Coins() {
        // A starting balance of 500 is stored before the shop is created, so each payout is
        // checked against a known total.
        Preference.getInstance().put(RuntimeEnvironment.getApplication(), "header_coin", 500);
        Activity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.progress).getVisibility());

        int coins = 500;
        // The running total rises by 300 per button, 500 to 800 to 1100 to 1400, with the same
        // toast text every time.
        for (int id : new int[] {R.id.txv_earn, R.id.txv_free, R.id.txv_watch}) {
            assertTrue(shop.findViewById(id).isEnabled());
            shop.findViewById(id).performClick();
            coins += 300;
            assertEquals(shop.getString(R.string.earn_coins) + "300", ShadowToast.getTextOfLatestToast());
            assertEquals(coins, Preference.getInstance().getValue(shop, "header_coin", 0));
        }

        // With no ad for the zone the video isn't shown, and nothing is paid.
        AdColony.configure(shop, "version:1.0,store:google", "app");
        shop.findViewById(R.id.txv_earn).performClick();
        assertEquals(coins, Preference.getInstance().getValue(shop, "header_coin", 0));
    }

    @Test
    public void visitHidesItsRowForOneReload() {
        Activity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        shop.findViewById(R.id.txv_visit).performClick();
        // The visit click relaunches ShopActivity; the intent it sends carries whatever tells the
        // new instance to hide the row.
        Intent reload = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), reload.getComponent().getClassName());

        // Only the instance built from that intent hides the row; a shop built from a plain intent
        // at 857 shows it again.
        Activity reloaded = Robolectric.buildActivity(ShopActivity.class, reload).setup().get();
        assertEquals(View.INVISIBLE, reloaded.findViewById(R.id.rlt_visit).getVisibility());
        Activity next = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertEquals(View.VISIBLE, next.findViewById(R.id.rlt_visit).getVisibility());
    }
}
