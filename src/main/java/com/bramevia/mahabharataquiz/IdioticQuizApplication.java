/*
 * Records the running Application object in a static field and initializes the Facebook SDK at
 * startup; getInstance returns null until onCreate has run.
 */
package com.bramevia.mahabharataquiz;

import android.app.Application;

import com.facebook.FacebookSdk;

public class IdioticQuizApplication extends Application {
	
	private static IdioticQuizApplication _instance;

	@Override
	public void onCreate() {
		super.onCreate();
		_instance = this;
		FacebookSdk.sdkInitialize(getApplicationContext());
	}
	
	public static synchronized IdioticQuizApplication getInstance() {
		return _instance;
	}
}
