/*
 * Drives GameActivity through Robolectric and checks each round rule against the same question
 * bank the activity reads. start() builds a fresh activity, and the helpers read what it shows:
 * the question text, the answer slots, the timer, the stored preferences and the next started
 * intent. Game state lives in static Commons fields that carry over from one activity to the next,
 * so setUp resets them before each test, and several tests start a second or third activity to see
 * what carries over. The countdown runs on the paused main looper and advances only when idle()
 * moves the clock.
 */
package com.bramevia.mahabharataquiz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.commons.Commons;
import com.bramevia.mahabharataquiz.preference.Preference;
import com.bramevia.mahabharataquiz.utils.AnswerDialog;
import com.bramevia.mahabharataquiz.utils.QuestionModel;
import com.bramevia.mahabharataquiz.utils.QuestionsParserTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The three arrays share slot order 0 to 3, so one index picks an answer's text view, the row
     * that holds it and its poll share.
     */
    private static final int[] ANSWERS = {R.id.txv_answer1, R.id.txv_answer2, R.id.txv_answer3, R.id.txv_answer4};
    private static final int[] ROWS = {R.id.llt_ans1, R.id.llt_ans2, R.id.llt_ans3, R.id.llt_ans4};
    private static final int[] SHARES = {R.id.txv_proA, R.id.txv_proB, R.id.txv_proC, R.id.txv_proD};

    /** Puts the process-wide game state back to how a fresh process starts. */
    public static void resetCommons() {
        // 21000 ms matches the 21-second countdown that the first test expects to see.
        Commons._millisUntilFinished = 21000;
        Commons._timeCount = 0;
        Commons._score = 0;
        Commons._coins = 0;
        Commons._hint = 0;
        Commons._headerCoin = 0;
        Commons._incorrectCount = 0;
        Commons._correctCount = 0;
        Commons._isSelected = false;
        Commons._answer = false;
        Commons._polaCoins = true;
        Commons._zamenaCoins = true;
        Commons._publikaCoins = true;
    }

    @Before
    public void setUp() {
        // Commons fields are static and keep whatever an earlier test left, such as strike counts
        // or spent free helps, unless reset here.
        resetCommons();
    }

    private ActivityController<GameActivity> controller;

    private GameActivity start() {
        // Kept in a field so the pause test can drive the same activity's lifecycle after start
        // returns.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        return controller.get();
    }

    /**
     * Finds the shown question by parsing the raw question bank again and matching on text. The
     * first match wins, so two bank entries with the same text would be treated as one.
     */
    private static QuestionModel shownQuestion(Activity game) throws Exception {
        String text = ((TextView) game.findViewById(R.id.txv_Question)).getText().toString();
        for (QuestionModel question : QuestionsParserTest.parse(game.getResources().openRawResource(R.raw.questions))) {
            if (question.getText().equals(text)) {
                return question;
            }
        }
        throw new AssertionError("not in the question bank: " + text);
    }

    /**
     * Looks up which of the four slots shows the correct answer, since the activity places the
     * answers in an order the test can't predict.
     */
    private static int correctSlot(Activity game) throws Exception {
        String correct = shownQuestion(game).getCorrect();
        for (int slot = 0; slot < 4; slot++) {
            if (text(game, ANSWERS[slot]).equals(correct)) {
                return slot;
            }
        }
        throw new AssertionError("correct answer in no slot");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int timer(Activity game) {
        return Integer.parseInt(text(game, R.id.txv_timer));
    }

    /**
     * Moves the paused main looper's clock forward, which runs every delayed post that falls due,
     * including each countdown tick.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int stored(Activity activity, String key) {
        // A missing key reads as 0, so an unwritten value and a stored zero look the same here.
        return Preference.getInstance().getValue(activity, key, 0);
    }

    private static Class<?> nextStarted(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call sees the next launch
        // only once; assertNotNull fails when nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return Class.forName(intent.getComponent().getClassName());
    }

    private static boolean shows(View view, int drawable) {
        // Compares drawable constant states, because each drawable lookup gives a new object but
        // shares its state with others loaded from the same resource.
        return view.getBackground().getConstantState()
                == view.getResources().getDrawable(drawable).getConstantState();
    }

    private void answerWrong(GameActivity game) throws Exception {
        // Clicks the slot after the correct one, wrapping around: with the correct answer in slot
        // 3, this clicks slot 0. That slot always holds a wrong answer.
        game.findViewById(ANSWERS[(correctSlot(game) + 1) % 4]).performClick();
    }

    @Test
    public void roundShowsQuestionWithItsAnswersAndCountsDownFrom21() throws Exception {
        GameActivity game = start();
        QuestionModel question = shownQuestion(game);

        List<String> shown = new ArrayList<String>();
        for (int id : ANSWERS) {
            shown.add(text(game, id));
        }
        // Sorting both lists checks that the four slots hold exactly the correct answer plus the
        // three wrong ones, whatever order they appear in.
        List<String> expected = new ArrayList<String>(question.getWrong());
        expected.add(question.getCorrect());
        shown.sort(null);
        expected.sort(null);
        assertEquals(expected, shown);
        int seconds = timer(game);
        // Either 20 or 21 is accepted, because a first tick may already have run while setup()
        // brought the activity up.
        assertTrue(seconds == 20 || seconds == 21);
        idle(1);
        assertEquals(seconds - 1, timer(game));
    }

    @Test
    public void rightAnswerRaisesCoinsScoreAndShowsCorrectPanel() throws Exception {
        GameActivity game = start();
        // Two idle seconds before answering make the stored timeCount 3, which also shows in the
        // dialog as "3\tsec".
        idle(2);
        game.findViewById(ANSWERS[correctSlot(game)]).performClick();

        // With reset Commons, one right answer is expected to give score 100 and coins 40, with 40
        // both stored and shown in the header.
        assertEquals("40", text(game, R.id.txv_headerCoin));
        assertEquals(100, stored(game, "score"));
        assertEquals(40, stored(game, "coins"));
        assertEquals(40, stored(game, "header_coin"));
        assertEquals(3, stored(game, "timeCount"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AnswerDialog);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llt_correct).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.llt_incorrect).getVisibility());
        assertEquals("3\tsec", ((TextView) dialog.findViewById(R.id.txv_timeSpent)).getText().toString());
        assertEquals("100", ((TextView) dialog.findViewById(R.id.txv_score)).getText().toString());
        assertEquals("40", ((TextView) dialog.findViewById(R.id.txv_coinsEarned)).getText().toString());
    }

    @Test
    public void wrongAnswerMarksNextStrikeAndShowsWrongPanel() throws Exception {
        // One earlier strike means the first strike image starts as incorrect1 and the second as
        // correct2; this wrong answer should turn the second into incorrect2.
        Commons._incorrectCount = 1;
        GameActivity game = start();
        assertTrue(shows(game.findViewById(R.id.imv_correct1), R.drawable.incorrect1));
        assertTrue(shows(game.findViewById(R.id.imv_correct2), R.drawable.correct2));

        answerWrong(game);

        assertTrue(shows(game.findViewById(R.id.imv_correct2), R.drawable.incorrect2));
        assertEquals(2, Commons._incorrectCount);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.llt_incorrect).getVisibility());
    }

    @Test
    public void timeRunningOutCountsAsWrongAnswer() {
        GameActivity game = start();
        // At 20 seconds the round is still open; by 22 seconds the 21-second budget has run out,
        // and the timeout should count exactly as a wrong answer does.
        idle(20);
        assertEquals(0, Commons._incorrectCount);
        idle(2);

        assertEquals(1, Commons._incorrectCount);
        assertTrue(shows(game.findViewById(R.id.imv_correct1), R.drawable.incorrect1));
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.llt_incorrect).getVisibility());
    }

    @Test
    public void nextStartsNewRoundUntilThirdMissOpensLeaderBoard() throws Exception {
        // Starting from one strike, the first wrong answer here is the second strike, and Next
        // starts another round. The round started at 418 inherits that count through Commons, so
        // its miss is the third: Next then opens the leader board and the count goes back to 0.
        Commons._incorrectCount = 1;
        GameActivity game = start();
        answerWrong(game);
        ShadowDialog.getLatestDialog().findViewById(R.id.imv_next).performClick();
        assertSame(GameActivity.class, nextStarted(game));
        assertEquals(2, Commons._incorrectCount);

        game = start();
        answerWrong(game);
        ShadowDialog.getLatestDialog().findViewById(R.id.imv_next).performClick();
        assertSame(LeaderBoardActivity.class, nextStarted(game));
        assertEquals(0, Commons._incorrectCount);
    }

    @Test
    public void earnCoinsFromResultOpensShopAndEndsRound() throws Exception {
        GameActivity game = start();
        answerWrong(game);
        // Earn-coins on the result dialog should both open the shop and finish the game activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.txv_earnCoins).performClick();

        assertSame(ShopActivity.class, nextStarted(game));
        assertTrue(game.isFinishing());
    }

    /**
     * Gives the slot numbers of rows that are not VISIBLE, so the fifty-fifty checks can count
     * them and make sure the correct slot stays shown.
     */
    private static List<Integer> hiddenRows(Activity game) {
        List<Integer> hidden = new ArrayList<Integer>();
        for (int slot = 0; slot < 4; slot++) {
            if (game.findViewById(ROWS[slot]).getVisibility() != View.VISIBLE) {
                hidden.add(slot);
            }
        }
        return hidden;
    }

    @Test
    public void fiftyFiftyIsFreeOnceThenCosts200() throws Exception {
        // The first fifty-fifty is free because _polaCoins starts true. It hides two rows, never
        // the correct one, and clears the flag.
        GameActivity game = start();
        game.findViewById(R.id.imv_pola).performClick();
        List<Integer> hidden = hiddenRows(game);
        assertEquals(2, hidden.size());
        assertFalse(hidden.contains(correctSlot(game)));
        assertFalse(Commons._polaCoins);

        // A right answer earlier left a higher total in Commons; the stored balance is what counts.
        Commons._headerCoin = 450;
        // The stored 250 pays for the second fifty-fifty: 250 - 200 leaves 50, stored and shown,
        // while the 450 in Commons plays no part. The third start finds 50, below 200, so no rows
        // hide, the not_enough toast shows and the balance stays at 50.
        Preference.getInstance().put(game, "header_coin", 250);
        game = start();
        game.findViewById(R.id.imv_pola).performClick();
        assertEquals(2, hiddenRows(game).size());
        assertEquals(50, stored(game, "header_coin"));
        assertEquals("50", text(game, R.id.txv_headerCoin));

        game = start();
        game.findViewById(R.id.imv_pola).performClick();
        assertEquals(0, hiddenRows(game).size());
        assertEquals(game.getString(R.string.not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(50, stored(game, "header_coin"));
    }

    @Test
    public void replaceQuestionStartsNewRoundFreeOnceThenNeedsCoins() throws Exception {
        // The free replacement starts a new GameActivity and clears _zamenaCoins. With no coins
        // stored, the second one only shows the toast and starts nothing.
        GameActivity game = start();
        game.findViewById(R.id.imv_zamena).performClick();
        assertSame(GameActivity.class, nextStarted(game));
        assertFalse(Commons._zamenaCoins);

        game = start();
        game.findViewById(R.id.imv_zamena).performClick();
        assertEquals(game.getString(R.string.not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void audiencePollSharesSumTo100WithCorrectShareByLevel() throws Exception {
        GameActivity game = start();
        game.findViewById(R.id.imv_publika).performClick();

        int sum = 0;
        for (int id : SHARES) {
            assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());
            String share = text(game, id);
            assertTrue(share.endsWith("%"));
            sum += Integer.parseInt(share.substring(0, share.length() - 1));
        }
        assertEquals(100, sum);
        int level = shownQuestion(game).getLevel();
        String correct = text(game, SHARES[correctSlot(game)]);
        int share = Integer.parseInt(correct.substring(0, correct.length() - 1));
        // The correct answer's share must fall in a band that depends on the question level: at
        // level 2 it lies between 55% and 80%. All four shares add up to 100%.
        assertTrue(share >= 85 - 15 * level && share <= 100 - 10 * level);

        // After fifty-fifty the one wrong answer left gets the rest and the removed ones get none.
        Preference.getInstance().put(game, "header_coin", 200);
        game = start();
        game.findViewById(R.id.imv_pola).performClick();
        game.findViewById(R.id.imv_publika).performClick();
        int left = 0;
        for (int slot = 0; slot < 4; slot++) {
            String text = text(game, SHARES[slot]);
            if (hiddenRows(game).contains(slot)) {
                assertEquals("", text);
            } else {
                left += Integer.parseInt(text.substring(0, text.length() - 1));
            }
        }
        // Hidden rows show an empty share, and the two shown answers split the whole 100%.
        assertEquals(100, left);

        game = start();
        // The third start finds too few coins, so the toast shows and the shares stay invisible.
        game.findViewById(R.id.imv_publika).performClick();
        assertEquals(game.getString(R.string.not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.txv_proA).getVisibility());
    }

    @Test
    public void settingsButtonOpensSettings() throws Exception {
        GameActivity game = start();
        game.findViewById(R.id.imv_setting).performClick();
        assertSame(SettingActivity.class, nextStarted(game));
    }

    @Test
    public void pauseStopsTimerAndResumeGoesOnFromRemainingTime() throws Exception {
        GameActivity game = start();
        idle(2);
        int seconds = timer(game);

        // While paused, 25 seconds pass with no tick and no timeout strike, and resuming carries
        // on from the same remaining second.
        controller.pause();
        idle(25);
        assertEquals(seconds, timer(game));
        assertEquals(0, Commons._incorrectCount);

        controller.resume();
        idle(1);
        assertEquals(seconds - 1, timer(game));

        // A judged round keeps its result when the player leaves and comes back.
        answerWrong(game);
        // After a judged round, a full stop and restart with 25 more seconds adds no second
        // strike, and the result dialog is still showing.
        controller.pause().stop().restart().resume();
        idle(25);
        assertEquals(1, Commons._incorrectCount);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
