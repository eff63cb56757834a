/*
 * Dims the screen and shows the instrument_dialog layout, then looks up the settings, sound and
 * login views in it and gives each the matching listener from the constructor. The three listeners
 * are stored when the dialog is built and attached in onCreate, so any of them may be null to
 * leave that view without a handler.
 */
package com.bramevia.mahabharataquiz.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevia.mahabharataquiz.R;

public class SettingDialog extends Dialog 
{
	// UI Elements of Dialog
	private ImageView ui_imvSetting;
	private ImageView ui_imvSound;
	private TextView ui_txvLogin;
	
	private View.OnClickListener loginListener = null; 
	private View.OnClickListener settingListener = null;
	private View.OnClickListener soundListener = null; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Dim the screen during the dialog period
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);
		// Setting their Respective layout
		setContentView(R.layout.instrument_dialog);

		// All three views are looked up in the one inflated layout, so it must contain
		// imv_settings, imv_sound and txv_login whenever the matching listener is non-null.
		ui_imvSetting = (ImageView)findViewById(R.id.imv_settings);
		ui_imvSound = (ImageView) findViewById(R.id.imv_sound);
		ui_txvLogin = (TextView)findViewById(R.id.txv_login);
		
		// Each non-null listener is attached to its own view.
		if(settingListener != null){
			ui_imvSetting.setOnClickListener(settingListener);
		}
		if(soundListener != null){
			ui_imvSound.setOnClickListener(soundListener);
		}
		if(loginListener != null){
			ui_txvLogin.setOnClickListener(loginListener);
		}
	}

	public SettingDialog(Context context, View.OnClickListener login, View.OnClickListener setting, View.OnClickListener sound) {
		// Arguments come in the order login, setting, sound, which differs from the field order
		// above.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		loginListener = login;
		settingListener = setting;
		soundListener = sound;
	}

}
