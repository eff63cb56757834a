/*
 * Acts as the start menu: it loads a banner ad and wires its text buttons to one click handler.
 * That handler opens the game, the shop, the settings screen, an instructions dialog or the
 * developer's store page. Screens are started on top of the menu without finishing it, so leaving
 * them returns here. Back on the menu itself goes to the base class's onExit.
 */
package com.bramevia.mahabharataquiz.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.base.CommonActivity;
import com.bramevia.mahabharataquiz.utils.InstrumentDialog;

public class MainMenuActivity extends CommonActivity implements View.OnClickListener {
    /**
     * Kept in a field so the dismiss listener built in gotoInstruction can reach the dialog after
     * it is shown.
     */
    private InstrumentDialog _instrumentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        loadLayout();
    }

    @Override
    public void onBackPressed() {
        // Back skips the default finish; the base class's onExit decides what happens instead.
        onExit();
    }

    public void loadLayout() {

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TextView txv_play = (TextView) findViewById(R.id.txv_play);
        txv_play.setOnClickListener(this);

        TextView txv_friends = (TextView) findViewById(R.id.txv_friends);
        txv_friends.setOnClickListener(this);

        TextView txv_earn = (TextView) findViewById(R.id.txv_earn);
        txv_earn.setOnClickListener(this);

        TextView txv_setting = (TextView) findViewById(R.id.txv_setting);
        txv_setting.setOnClickListener(this);

        TextView txv_instruction = (TextView) findViewById(R.id.txv_instruction);
        txv_instruction.setOnClickListener(this);

        TextView txv_more = (TextView) findViewById(R.id.txv_more);
        txv_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the IDs listed here lead anywhere; a click from any other registered view does
        // nothing.
        switch (view.getId()){
            case R.id.txv_play:
                gotoGame();
                break;
            case R.id.txv_earn:
                gotoEarn();
                break;
            case R.id.txv_setting:
                gotoSetting();
                break;
            case R.id.txv_instruction:
                gotoInstruction();
                break;
            case R.id.txv_more:
                gotoMore();
                break;

        }
    }

    public void gotoGame(){
        Intent intent = new Intent(MainMenuActivity.this, GameActivity.class);
        // With CLEAR_TOP, a game screen already in the task is brought forward with the activities
        // above it removed, rather than stacked a second time.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void gotoAlert(){}

    public void gotoEarn(){
        Intent intent = new Intent(MainMenuActivity.this, ShopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void gotoSetting(){
        Intent intent = new Intent(MainMenuActivity.this, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void gotoInstruction(){
        View.OnClickListener settingListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is reached through the field, so this closes whichever dialog
                // gotoInstruction created last.
                _instrumentDialog.dismiss();
            }
        };
        // Each call builds a new dialog and replaces the field; _context comes from the base
        // activity.
        _instrumentDialog = new InstrumentDialog(_context, settingListener);
        _instrumentDialog.show();
    }

    public void gotoMore(){
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
        // ACTION_VIEW hands the store URL to whichever installed app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

}
