/*
 * Shows a settings screen whose controls either close it or toggle the sound icon. The toggle only
 * flips the view's selected state, which the layout can use to swap images. Nothing is written to
 * preferences, so the state lasts only as long as this screen.
 */
package com.bramevia.mahabharataquiz.main;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.base.CommonActivity;

public class SettingActivity extends CommonActivity implements View.OnClickListener {

    private TextView ui_txvLogin = null;

    private ImageView ui_imvSetting = null,
                      ui_imvSound = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_setting);
        loadLayout();
    }

    public void loadLayout() {
        ui_txvLogin = (TextView) findViewById(R.id.txv_login);
        ui_txvLogin.setOnClickListener(this);

        ui_imvSetting = (ImageView) findViewById(R.id.imv_settings);
        ui_imvSetting.setOnClickListener(this);

        ui_imvSound = (ImageView) findViewById(R.id.imv_sound);
        ui_imvSound.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imv_settings:
                finish();
                break;
            case R.id.imv_sound:
                // Flips the selected flag, so each tap switches the icon between its two states.
                ui_imvSound.setSelected(!ui_imvSound.isSelected());
                break;
            case R.id.txv_login:
                finish();
                break;
        }
    }
}
