/*
 * Dims the screen and shows the instrument_dialog layout, wiring its settings image to the
 * listener given to the constructor; the listener is stored first and applied when onCreate runs.
 */
package com.bramevia.mahabharataquiz.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bramevia.mahabharataquiz.R;

public class InstrumentDialog extends Dialog {
	
	// UI Elements of Dialog
	private ImageView ui_imvSetting;
	private View.OnClickListener settingListener = null; 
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

		ui_imvSetting = (ImageView)findViewById(R.id.imv_settings);
		// With a null listener the settings image gets no click handler.
		if(settingListener != null)
		{
			ui_imvSetting.setOnClickListener(settingListener);	
		}
	}

	public InstrumentDialog(Context context, View.OnClickListener setting) {
		// The translucent, title-less theme lets the dimmed screen show around the layout.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		settingListener = setting;
	}

}
