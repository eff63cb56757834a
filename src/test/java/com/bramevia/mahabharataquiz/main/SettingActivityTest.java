/*
 * Checks the settings screen and SettingDialog. The first test drives the activity's own controls:
 * the sound button toggles its selected state, while the settings button and the login text each
 * finish the activity. The second test builds the dialog directly with listeners that only record
 * their names, to prove each control calls the listener given for it. It also shows that a null
 * sound listener is accepted.
 */
package com.bramevia.mahabharataquiz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.utils.SettingDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static Activity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void soundTogglesAndBothOtherControlsClose() {
        Activity setting = open();
        View sound = setting.findViewById(R.id.imv_sound);
        // Each click flips the selected state, so two clicks bring it back to unselected without
        // closing the screen.
        sound.performClick();
        assertTrue(sound.isSelected());
        sound.performClick();
        assertFalse(sound.isSelected());
        assertFalse(setting.isFinishing());

        setting.findViewById(R.id.imv_settings).performClick();
        assertTrue(setting.isFinishing());
        // A fresh activity is needed because the first one is already finishing after the settings
        // click.
        setting = open();
        setting.findViewById(R.id.txv_login).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void settingDialogCallsTheListenerGivenForEachControl() {
        final List<String> calls = new ArrayList<String>();
        // The constructor takes its listeners in login, setting, sound order, which differs from
        // the order the controls are clicked below; the recorded names prove each one is wired to
        // its own control.
        SettingDialog dialog = new SettingDialog(open(),
                view -> calls.add("login"), view -> calls.add("setting"), view -> calls.add("sound"));
        dialog.show();

        dialog.findViewById(R.id.imv_settings).performClick();
        dialog.findViewById(R.id.imv_sound).performClick();
        dialog.findViewById(R.id.txv_login).performClick();
        assertEquals(List.of("setting", "sound", "login"), calls);

        calls.clear();
        // With a null sound listener, building and showing the dialog must still work. The sound
        // button isn't clicked, since nothing would handle it.
        dialog = new SettingDialog(open(), view -> calls.add("login"), view -> calls.add("setting"), null);
        dialog.show();
        dialog.findViewById(R.id.imv_settings).performClick();
        dialog.findViewById(R.id.txv_login).performClick();
        assertEquals(List.of("setting", "login"), calls);
    }
}
