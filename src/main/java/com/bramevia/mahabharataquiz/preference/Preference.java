package com.bramevia.mahabharataquiz.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app's int values in its SharedPreferences, under the keys in PrefConst, so they are
 * shared between screens and kept across restarts.
 */
public class Preference 
{
	private static final String PREF_NAME = "mahabharataquiz";

	private static Preference _instance = null;

	public static synchronized Preference getInstance() {
		if (_instance == null) {
			_instance = new Preference();
		}
		return _instance;
	}

	public void put(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).apply();
	}

	public int getValue(Context context, String key, int defaultValue) {
		return getPreferences(context).getInt(key, defaultValue);
	}

	private SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
}
