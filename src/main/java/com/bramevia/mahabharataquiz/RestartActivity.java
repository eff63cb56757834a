/*
 * On creation, resets the stored time count to 0 and publishes itself in a static context field
 * that onDestroy clears.
 */
package com.bramevia.mahabharataquiz;

import android.content.Context;
import android.os.Bundle;

import com.bramevia.mahabharataquiz.base.CommonActivity;
import com.bramevia.mahabharataquiz.preference.PrefConst;
import com.bramevia.mahabharataquiz.preference.Preference;

public class RestartActivity extends CommonActivity {

    /**
     * This static field hides the instance _context that CommonActivity sets, so _context in this
     * class means the static one.
     */
    public static Context _context = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _context = this;
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _context = null;
    }

    public void init() {
        Preference.getInstance().put(RestartActivity.this, PrefConst.PREFKEY_TIME_COUNT, 0);
    }
}
