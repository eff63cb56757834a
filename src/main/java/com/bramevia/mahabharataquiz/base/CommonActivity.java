/*
 * Base activity for the game screens. onCreate binds a Handler to the activity itself and keeps
 * the activity as _context. onExit implements press-twice-to-exit: the first call shows a toast
 * and sets a flag, and a runnable posted on the handler clears that flag three seconds later.
 */
package com.bramevia.mahabharataquiz.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bramevia.mahabharataquiz.R;

public abstract class CommonActivity extends Activity implements Handler.Callback {

	public static final int BACK_TWO_CLICK_DELAY_TIME = 3000;

	public Context _context = null;
	public Handler _handler = null;

	public boolean _isEndFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_context = this;
		_handler = new Handler(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * A second call within BACK_TWO_CLICK_DELAY_TIME ms finishes the activity; after that delay
	 * the next call toasts again. It needs onCreate to have run, because _handler is null before.
	 */
	public void onExit() {
		if (_isEndFlag == false) {
			Toast.makeText(this,
					this.getString(R.string.str_back_one_more_end),
					Toast.LENGTH_SHORT).show();
			_isEndFlag = true;
			_handler.postDelayed(_exitRunner, BACK_TWO_CLICK_DELAY_TIME);
		} else if (_isEndFlag == true) {
			finish();
		}
	}

	public Runnable _exitRunner = new Runnable() {
		public void run() {
			_isEndFlag = false;
		}
	};

	public void showToast(String toast_string) {
		Toast.makeText(_context, toast_string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * No message codes are handled, and returning false lets the Handler fall back to its own
	 * handleMessage.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		}
		return false;
	}
}
