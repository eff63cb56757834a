/*
 * Shows a full-screen result dialog after an answer. onCreate picks the correct or wrong panel
 * from Commons._answer, fills the time, score and coin texts from Commons, and attaches the click
 * listeners the constructor stored. Commons must hold the round's values before the dialog is
 * first shown, because onCreate reads them then and afterwards zeroes Commons._score and
 * Commons._coins.
 */
package com.bramevia.mahabharataquiz.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.commons.Commons;

public class AnswerDialog extends Dialog {
	
	// UI Elements of Dialog
	private LinearLayout ui_lltCorrect;
	private LinearLayout ui_lltWrong;

	private TextView ui_txvEarnCoins;
	private ImageView ui_imvNext;
	
	private TextView ui_txvTimeSpent;
	private TextView ui_txvScore;
	private TextView ui_txvCoinsEarned;
	private View.OnClickListener nextListener = null;
	private View.OnClickListener earnCoinsListener = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Dim the screen during the dialog period
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		// The dim factor runs from 0 (no dimming) to 1 (black), so 0.8 darkens the screen behind
		// strongly but not fully.
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);
		// Setting their Respective layout
		setContentView(R.layout.answer_dialog);
	
		ui_lltCorrect = (LinearLayout)findViewById(R.id.llt_correct);
		ui_lltWrong = (LinearLayout)findViewById(R.id.llt_incorrect);
		
		if(Commons._answer)
		{
			// INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
			ui_lltWrong.setVisibility(View.INVISIBLE);
			ui_lltCorrect.setVisibility(View.VISIBLE);
		}
		else
		{
			ui_lltCorrect.setVisibility(View.INVISIBLE);
			ui_lltWrong.setVisibility(View.VISIBLE);
		}
		
		ui_txvEarnCoins=((TextView) findViewById(R.id.txv_earnCoins));
		ui_imvNext = (ImageView)findViewById(R.id.imv_next);
		
		ui_txvTimeSpent = (TextView)findViewById(R.id.txv_timeSpent);
		// The tab separates number and unit, so 12 seconds shows as "12", a tab, then "sec".
		ui_txvTimeSpent.setText(String.valueOf(Commons._timeCount)+"\tsec");
		
		ui_txvScore = (TextView)findViewById(R.id.txv_score);
		ui_txvScore.setText(String.valueOf(Commons._score));
		
		ui_txvCoinsEarned = (TextView)findViewById(R.id.txv_coinsEarned);
		ui_txvCoinsEarned.setText(String.valueOf(Commons._coins));
		// A null listener leaves its view without a click handler; when both are null, neither
		// view reacts.
		if(nextListener != null && earnCoinsListener != null)
		{
			ui_imvNext.setOnClickListener(nextListener);
			ui_txvEarnCoins.setOnClickListener(earnCoinsListener);
		}
		else if(nextListener != null && earnCoinsListener == null)
		{
			ui_imvNext.setOnClickListener(nextListener);
		}
		else if(nextListener == null && earnCoinsListener != null)
		{
			ui_txvEarnCoins.setOnClickListener(earnCoinsListener);
		}
		// Zeroed only after the texts above were set, so this dialog shows the values and a later
		// dialog shows 0 unless they are set again.
		Commons._score = 0;
		Commons._coins = 0;
	}

	public AnswerDialog(Context context, View.OnClickListener next, View.OnClickListener earnCoins) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		nextListener = next;
		earnCoinsListener = earnCoins;
	}

}
