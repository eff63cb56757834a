/*
 * Checks that LeaderBoardActivity shows the round totals taken from stored preferences and
 * Commons, keeps the high score as the larger of old and new, and that its two buttons lead to the
 * menu or a new game. setUp stores a time of 15, 120 coins and a high score of 200, and open()
 * stores the round score just before building the activity, so each case differs only in that
 * score. A last case checks that RestartActivity clears the stored time.
 */
package com.bramevia.mahabharataquiz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.RestartActivity;
import com.bramevia.mahabharataquiz.commons.Commons;
import com.bramevia.mahabharataquiz.preference.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest {
    /**
     * Preference is a process-wide singleton over the app's SharedPreferences, so values put here
     * are the ones the activity reads.
     */
    private final Preference preference = Preference.getInstance();

    @Before
    public void setUp() {
        GameActivityTest.resetCommons();
        preference.put(RuntimeEnvironment.getApplication(), "timeCount", 15);
        preference.put(RuntimeEnvironment.getApplication(), "coins", 120);
        preference.put(RuntimeEnvironment.getApplication(), "high_score", 200);
    }

    private Activity open(int score) {
        // The score has to be written before setup(), because the board reads it while it is
        // created.
        preference.put(RuntimeEnvironment.getApplication(), "score", score);
        return Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
    }

    @Test
    public void showsRoundResultsAndNavigates() {
        Commons._correctCount = 3;
        Commons._hint = 2;
        Activity board = open(300);

        assertEquals("15", GameActivityTest.text(board, R.id.txv_timeSpent));
        assertEquals("300", GameActivityTest.text(board, R.id.txv_scoreAchieved));
        // 300 beats the seeded 200, so it is both shown and written back as the new high score.
        assertEquals("300", GameActivityTest.text(board, R.id.txv_highScore));
        assertEquals(300, preference.getValue(board, "high_score", 0));
        assertEquals("120", GameActivityTest.text(board, R.id.txv_coinsEarned));
        assertEquals("3", GameActivityTest.text(board, R.id.txv_correctAnswer));
        assertEquals("2", GameActivityTest.text(board, R.id.txv_hintsUsed));
        // isShown is true only if the ad view and all of its parents are visible.
        assertTrue(board.findViewById(R.id.adView).isShown());

        board.findViewById(R.id.txv_menu).performClick();
        assertEquals(MainMenuActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        assertTrue(board.isFinishing());

        board = open(300);
        board.findViewById(R.id.txv_tryAgain).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void highScoreIsKeptAgainstEqualOrLowerScore() {
        // A score equal to the old high score leaves 200 in place, and so does a lower one such as
        // 150.
        Activity board = open(200);
        assertEquals("200", GameActivityTest.text(board, R.id.txv_highScore));

        board = open(150);
        assertEquals("200", GameActivityTest.text(board, R.id.txv_highScore));
        assertEquals(200, preference.getValue(board, "high_score", 0));
    }

    @Test
    public void restartClearsStoredTime() {
        Activity restart = Robolectric.buildActivity(RestartActivity.class).setup().get();
        // The default of -1 tells a cleared 0 apart from a key that was never written.
        assertEquals(0, preference.getValue(restart, "timeCount", -1));
    }
}
