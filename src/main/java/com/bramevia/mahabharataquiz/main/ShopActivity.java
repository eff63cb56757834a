/*
 * Lets the player earn coins by watching rewarded AdColony videos. loadLayout caches the stored
 * coin balance, configures AdColony and registers this activity for availability callbacks. When a
 * video is ready, those callbacks enable the three video buttons and hide the progress bar. Each
 * of those buttons plays a video from the same zone, and onAdColonyAdAttemptFinished adds the
 * reward to the cached balance and stores it. The visit button uses the static Commons._isSelected
 * flag and a relaunch of this activity to hide the visit panel once.
 */
package com.bramevia.mahabharataquiz.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.base.CommonActivity;
import com.bramevia.mahabharataquiz.commons.Commons;
import com.bramevia.mahabharataquiz.preference.PrefConst;
import com.bramevia.mahabharataquiz.preference.Preference;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

public class ShopActivity extends CommonActivity implements View.OnClickListener,
        AdColonyAdAvailabilityListener, AdColonyAdListener {

    private RelativeLayout ui_rltVisit = null;

    private ProgressBar progress = null;

    private TextView ui_txvFree = null,
                     ui_txvWatch = null,
                     ui_txvEarn = null,
                     ui_txvVisit = null;
    /**
     * Read once in loadLayout. Rewards add to this copy and overwrite the stored value, so the
     * preference ends up as the loaded balance plus each reward earned on this screen.
     */
    private int coin;

    // AdColony codes ************************************

    final private String APP_ID = "ADCOLONY_APP_ID_PLACEHOLDER";

    final private String ZONE_ID = "ADCOLONY_ZONE_ID_PLACEHOLDER";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        loadLayout();
    }

    public void loadLayout(){

        coin = Preference.getInstance().getValue(this, PrefConst.PREFKEY_HEADERCOIN, 0);

        // AdColony codes ********************************************************
        AdColony.configure( ShopActivity.this, "version:1.0,store:google", APP_ID, ZONE_ID);
        // Ad availability listener
        AdColony.addAdAvailabilityListener( this );
        progress = (ProgressBar) findViewById(R.id.progress);


        // Phones are locked to portrait; on tablets the orientation is left free.
        if (!AdColony.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ui_rltVisit = (RelativeLayout)findViewById(R.id.rlt_visit);

        ui_txvFree = (TextView) findViewById(R.id.txv_free);
        ui_txvFree.setOnClickListener(this);
        ui_txvWatch = (TextView) findViewById(R.id.txv_watch);
        ui_txvWatch.setOnClickListener(this);
        ui_txvEarn = (TextView) findViewById(R.id.txv_earn);
        ui_txvEarn.setOnClickListener(this);
        ui_txvVisit = (TextView) findViewById(R.id.txv_visit);
        ui_txvVisit.setOnClickListener(this);

        // The visit click sets this flag just before the activity is relaunched. The new instance
        // hides the panel and clears the flag, so the panel shows again the next time the shop
        // opens.
        if(Commons._isSelected)
        {
            ui_rltVisit.setVisibility(View.INVISIBLE);
            Commons._isSelected=false;
        }
        else
        {
            ui_rltVisit.setVisibility(View.VISIBLE);
        }

        // Handles a zone that was already ready before the listener was added. Otherwise the
        // buttons keep their layout state until the first availability callback.
        if( AdColony.statusForZone(ZONE_ID).equals("active")) {

            ui_txvFree.setEnabled(true);
            ui_txvEarn.setEnabled(true);
            ui_txvWatch.setEnabled(true);
            progress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.txv_earn:
                // The 300 coins are added in onAdColonyAdAttemptFinished, once a video is watched.
                AdColonyVideoAd earn = new AdColonyVideoAd( ZONE_ID ).withListener( ShopActivity.this );
                earn.show();
                break;
            case R.id.txv_free:
                // Free, watch and earn all show the same zone and pay the same reward through the
                // shared listener.
                AdColonyVideoAd free = new AdColonyVideoAd( ZONE_ID ).withListener( ShopActivity.this );
                free.show();
                break;
            case R.id.txv_watch:
                AdColonyVideoAd watch = new AdColonyVideoAd( ZONE_ID ).withListener( ShopActivity.this );
                watch.show();
                break;
            case R.id.txv_visit:
                // Set before reset, so the relaunched instance reads it in loadLayout.
                Commons._isSelected=true;
                ui_rltVisit.setVisibility(View.INVISIBLE);
                reset();
                break;
        }
    }

    @Override
    public void onAdColonyAdAvailabilityChange(final boolean available, String zone_id) {

        // The view changes are posted to the UI thread because Android widgets may only be changed
        // there.
        this.runOnUiThread( new Runnable()
        {
            public void run()
            {
                if( available )
                {
                    ui_txvFree.setEnabled(true);
                    ui_txvEarn.setEnabled(true);
                    ui_txvWatch.setEnabled(true);
                    progress.setVisibility(View.INVISIBLE);
                }
                else
                {
                    // When no video is available, all three buttons are disabled and the progress
                    // bar shows until a later callback reports a video ready.
                    ui_txvFree.setEnabled(false);
                    ui_txvEarn.setEnabled(false);
                    ui_txvWatch.setEnabled(false);
                    progress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onAdColonyAdStarted(AdColonyAd ad) {}

    /**
     * A video that was shown and not skipped pays 300 coins; for example, a stored 500 becomes 800.
     */
    public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
        // A video that was skipped or never shown pays nothing.
        if (ad.shown() && !ad.skipped()) {
            showToast(getString(R.string.earn_coins)+"300");
            coin=coin+300;
            Preference.getInstance().put(this, PrefConst.PREFKEY_HEADERCOIN, coin);
        }
    }

    public void onResume(){
        super.onResume();
        // Passes the activity lifecycle to AdColony so its work pauses and resumes with this
        // screen.
        AdColony.resume(this);
    }

    public void onPause(){
        super.onPause();
        AdColony.pause();
    }

    public void onDestroy(){
        super.onDestroy();
        // Unregistering stops availability callbacks from reaching the views of a destroyed
        // activity.
        AdColony.removeAdAvailabilityListener(this);
    }

    public void reset()
    {
        Intent intent = new Intent(this, ShopActivity.class);
        // With CLEAR_TOP and this activity on top, the current shop instance is finished and a new
        // one is created, which runs loadLayout again. overridePendingTransition(0,0) makes the
        // swap without animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0,0);
    }
}
