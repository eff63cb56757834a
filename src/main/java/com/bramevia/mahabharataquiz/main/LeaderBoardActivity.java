/*
 * Shows the results of a finished round and sends the player back to the menu or into a new game.
 * loadLayout reads the stored score, coins and time from Preference, and the correct-answer and
 * hint counts from static fields on Commons. It also keeps the stored high score in step with the
 * latest score. A banner and an interstitial ad load from one request. The two buttons show the
 * interstitial when it is ready; otherwise they navigate, and each navigation finishes this
 * screen.
 */
package com.bramevia.mahabharataquiz.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.base.CommonActivity;
import com.bramevia.mahabharataquiz.commons.Commons;
import com.bramevia.mahabharataquiz.preference.PrefConst;
import com.bramevia.mahabharataquiz.preference.Preference;

public class LeaderBoardActivity extends CommonActivity implements View.OnClickListener{
    // AdMob codes ******************************************
    InterstitialAd _interstitialAd;

    private TextView ui_txvTimeSpent = null,
                     ui_txvMenu = null,
                     ui_txvTryAgain = null,
                     ui_txvScoreAchieved = null,
                     ui_txvHighScore = null,
                     ui_txvCoinsEarned = null,
                     ui_txvCorrectAnswers = null,
                     ui_txvHintsUsed = null,
                     ui_txvLongestStreak = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        loadLayout();
    }

    public void loadLayout() {


        _interstitialAd = new InterstitialAd(this);
        _interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdView mAdView;

        mAdView	= (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Interstitial AdMob *********************************************************************
        _interstitialAd.loadAd(adRequest);

        ui_txvTimeSpent = (TextView) findViewById(R.id.txv_timeSpent);
        // The stored integer is shown as it is, and is 0 when nothing was saved.
        String timeSpent = String.valueOf(Preference.getInstance().getValue(this, PrefConst.PREFKEY_TIME_COUNT, 0));
        ui_txvTimeSpent.setText(timeSpent);

        ui_txvMenu = (TextView) findViewById(R.id.txv_menu);
        ui_txvMenu.setOnClickListener(this);

        ui_txvTryAgain = (TextView) findViewById(R.id.txv_tryAgain);
        ui_txvTryAgain.setOnClickListener(this);

        ui_txvScoreAchieved = (TextView) findViewById(R.id.txv_scoreAchieved);
        ui_txvScoreAchieved.setText(String.valueOf(Preference.getInstance().getValue(this, PrefConst.PREFKEY_SCORE, 0)));

        ui_txvHighScore = (TextView) findViewById(R.id.txv_highScore);
        // The branch depends on the text the layout gives this view before anything is set here.
        // When it reads "0", the latest score is shown and written as the high score without any
        // comparison.
        if (ui_txvHighScore.getText().toString().equals("0")){
            int highScore = Preference.getInstance().getValue(this, PrefConst.PREFKEY_SCORE, 0);
            ui_txvHighScore.setText(String.valueOf(highScore));
            Preference.getInstance().put(this, PrefConst.PREFKEY_HIGHSCORE, highScore);
        } else {
            int highscore = Preference.getInstance().getValue(this, PrefConst.PREFKEY_HIGHSCORE, 0);
            int achievedScore = Preference.getInstance().getValue(this, PrefConst.PREFKEY_SCORE, 0);
            // Keeps the larger value. A stored high score of 120 and a score of 150 shows 150 and
            // saves it. A stored 150 against a score of 90 shows 150 and leaves the preference as
            // it is, and equal values also take the else branch.
            if (highscore < achievedScore){
                ui_txvHighScore.setText(String.valueOf(achievedScore));
                Preference.getInstance().put(this, PrefConst.PREFKEY_HIGHSCORE, achievedScore);
            } else {
                ui_txvHighScore.setText(String.valueOf(highscore));
            }
        }

        ui_txvCoinsEarned = (TextView) findViewById(R.id.txv_coinsEarned);
        ui_txvCoinsEarned.setText(String.valueOf(Preference.getInstance().getValue(this, PrefConst.PREFKEY_COINS,0)));

        ui_txvCorrectAnswers = (TextView) findViewById(R.id.txv_correctAnswer);
        // These two counts come from static fields on Commons, not from preferences, so they show
        // whatever the game left there in this process.
        ui_txvCorrectAnswers.setText(String.valueOf(Commons._correctCount));

        ui_txvHintsUsed = (TextView) findViewById(R.id.txv_hintsUsed);
        ui_txvHintsUsed.setText(String.valueOf(Commons._hint));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txv_menu:
                // When the interstitial is ready, the click shows it instead of navigating;
                // gotoMenu runs only when no ad is loaded.
                if (_interstitialAd.isLoaded()) {
                    _interstitialAd.show();
                } else {
                    gotoMenu();
                }
                break;
            case R.id.txv_tryAgain:
                if (_interstitialAd.isLoaded()) {
                    _interstitialAd.show();
                } else {
                    gotoGame();
                }
                break;
        }
    }

    public void gotoMenu(){
        Intent intent = new Intent(LeaderBoardActivity.this, MainMenuActivity.class);
        // With CLEAR_TOP, if a menu instance already exists in the task, the activities above it
        // are removed. finish also drops this screen, so Back does not return to the results.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void gotoGame(){
        // Follows the same pattern as gotoMenu, but starts the game screen.
        Intent intent = new Intent(LeaderBoardActivity.this, GameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
