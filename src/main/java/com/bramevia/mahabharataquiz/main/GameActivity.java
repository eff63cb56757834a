/*
 * Runs one quiz question per screen. onCreate parses the raw questions XML, binds the views,
 * places a random question's answers in random slots and starts a countdown of
 * Commons._millisUntilFinished ms. A tap on an answer or a timeout goes to isCorrect, which
 * updates the stored time, coins and score and the wrong-answer icons, then shows AnswerDialog.
 * Its next button relaunches this activity for a new question or, after three wrong answers, opens
 * the leaderboard, so state that must carry over lives in the static Commons fields and in
 * Preference. Three lifelines are free once each, then cost 200 coins.
 */
package com.bramevia.mahabharataquiz.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevia.mahabharataquiz.R;
import com.bramevia.mahabharataquiz.base.CommonActivity;
import com.bramevia.mahabharataquiz.commons.Commons;
import com.bramevia.mahabharataquiz.preference.PrefConst;
import com.bramevia.mahabharataquiz.preference.Preference;
import com.bramevia.mahabharataquiz.utils.AnswerDialog;
import com.bramevia.mahabharataquiz.utils.QuestionModel;
import com.bramevia.mahabharataquiz.utils.QuestionsParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GameActivity extends CommonActivity implements View.OnClickListener {
    private TextView ui_txvTimer, ui_txvQuestion, ui_txvAnswer1, ui_txvAnswer2, ui_txvAnswer3, ui_txvAnswer4, ui_txvHeaderCoin,
            ui_txvProA, ui_txvProB, ui_txvProC, ui_txvProD, ui_txvPolaCoin, ui_txvZamenaCoin, ui_txvPublikaCoin, ui_txvHeaderScore;
    private LinearLayout ui_lltAns1, ui_lltAns2, ui_lltAns3, ui_lltAns4;
    private ImageView ui_imvCorrect1, ui_imvCorrect2, ui_imvCorrect3, ui_imvPola, ui_imvZamena, ui_imvPublika, ui_imvSetting;
    /**
     * The answer texts, poll labels and answer rows are kept in the same slot order 0..3, so one
     * index such as _correct or _removed1 addresses all three lists.
     */
    private ArrayList<TextView> ansList, proList;
    private ArrayList<LinearLayout> ansRowList;

    private CountDownTimer _countDownTimer;

    private AnswerDialog _answerDialog;

    /**
     * Set only by fifty_fifty and cleared by setQuestion, so audience can tell whether _removed1
     * and _removed2 belong to the current question.
     */
    private boolean fiftyCurrent = false;
    /**
     * isPaused is set in onPause and isCanceled in onStop. While either is true, the running timer
     * cancels itself on its next tick and its onFinish does nothing. timeRemaining is the last
     * ticked value, which onResume uses to rebuild the timer.
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    private long timeRemaining = 0;
    /**
     * _correct is the slot holding the right answer, _result is the last value getRandom returned,
     * and _coins is the local balance that lifeline purchases spend.
     */
    private int _removed1, _removed2, _correct, _result, _coins;
    private Random _random;
    private QuestionModel currentQuestion;

    private ArrayList<QuestionModel> allQuestions = null;

    private Typeface questionTypeface, answerTypeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // loadQuestion has to come first, because loadLayout ends in setQuestion, which reads
        // allQuestions.
        loadQuestion();
        loadLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A judged round shows its result dialog again and keeps its timer stopped. Otherwise a
        // paused timer has cancelled itself, so a new one is built from the last ticked time. A
        // timeRemaining of 0 means no tick was recorded, so nothing restarts.
        if (_answerDialog != null) {
            _answerDialog.show();
        } else if (isPaused && timeRemaining != 0) {
            isPaused = false;
            isCanceled = false;
            _countDownTimer = createCountDown(timeRemaining);
            _countDownTimer.start();
        }
    }

    public void loadLayout() {
        // Lifeline purchases spend from this copy of the stored "header_coin" and write it back.
        _coins = Preference.getInstance().getValue(this, PrefConst.PREFKEY_HEADERCOIN, 0);

        questionTypeface = Typeface.createFromAsset(getAssets(), "RobotoCondensed-Bold.ttf");
        answerTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Black.ttf");

        // Each screen counts its own ticks from zero; isCorrect adds that count to the stored
        // total.
        Commons._timeCount = 0;

        ui_txvTimer = (TextView) findViewById(R.id.txv_timer);

        ui_txvHeaderCoin = (TextView) findViewById(R.id.txv_headerCoin);

        // After a correct answer the new screen shows the header value isCorrect computed.
        // Otherwise it adds the stored header coin to the number in the layout's text, which must
        // parse as an int.
        if (Commons._answer) {
            ui_txvHeaderCoin.setText(String.valueOf(Commons._headerCoin));
        } else {
            int added = Integer.parseInt(ui_txvHeaderCoin.getText().toString()) + Preference.getInstance().getValue(this,
                    PrefConst.PREFKEY_HEADERCOIN, 0);
            ui_txvHeaderCoin.setText(String.valueOf(added));
        }
        ui_txvHeaderCoin.setOnClickListener(this);


        ui_txvHeaderScore = (TextView) findViewById(R.id.txv_headerScore);

        ui_txvHeaderScore.setText(String.valueOf(Preference.getInstance().getValue(this, PrefConst.PREFKEY_SCORE, 0)));
        ui_txvHeaderScore.setOnClickListener(this);

        ui_txvQuestion = (TextView) findViewById(R.id.txv_Question);
        ui_txvQuestion.setTypeface(questionTypeface);

        ui_lltAns1 = (LinearLayout) findViewById(R.id.llt_ans1);
        ui_lltAns2 = (LinearLayout) findViewById(R.id.llt_ans2);
        ui_lltAns3 = (LinearLayout) findViewById(R.id.llt_ans3);
        ui_lltAns4 = (LinearLayout) findViewById(R.id.llt_ans4);

        ui_txvAnswer1 = (TextView) findViewById(R.id.txv_answer1);
        ui_txvAnswer1.setTypeface(answerTypeface);
        ui_txvAnswer1.setOnClickListener(this);
        ui_txvAnswer2 = (TextView) findViewById(R.id.txv_answer2);
        ui_txvAnswer2.setTypeface(answerTypeface);
        ui_txvAnswer2.setOnClickListener(this);
        ui_txvAnswer3 = (TextView) findViewById(R.id.txv_answer3);
        ui_txvAnswer3.setTypeface(answerTypeface);
        ui_txvAnswer3.setOnClickListener(this);
        ui_txvAnswer4 = (TextView) findViewById(R.id.txv_answer4);
        ui_txvAnswer4.setTypeface(answerTypeface);
        ui_txvAnswer4.setOnClickListener(this);

        ui_txvProA = (TextView) findViewById(R.id.txv_proA);
        ui_txvProA.setVisibility(View.INVISIBLE);
        ui_txvProB = (TextView) findViewById(R.id.txv_proB);
        ui_txvProB.setVisibility(View.INVISIBLE);
        ui_txvProC = (TextView) findViewById(R.id.txv_proC);
        ui_txvProC.setVisibility(View.INVISIBLE);
        ui_txvProD = (TextView) findViewById(R.id.txv_proD);
        ui_txvProD.setVisibility(View.INVISIBLE);

        ansRowList = new ArrayList<LinearLayout>();
        ansRowList.add(ui_lltAns1);
        ansRowList.add(ui_lltAns2);
        ansRowList.add(ui_lltAns3);
        ansRowList.add(ui_lltAns4);

        ansList = new ArrayList<TextView>();
        ansList.add(ui_txvAnswer1);
        ansList.add(ui_txvAnswer2);
        ansList.add(ui_txvAnswer3);
        ansList.add(ui_txvAnswer4);

        proList = new ArrayList<TextView>();
        proList.add(ui_txvProA);
        proList.add(ui_txvProB);
        proList.add(ui_txvProC);
        proList.add(ui_txvProD);

        ui_imvSetting = (ImageView) findViewById(R.id.imv_setting);
        ui_imvSetting.setOnClickListener(this);

        ui_imvCorrect1 = (ImageView) findViewById(R.id.imv_correct1);
        ui_imvCorrect1.setOnClickListener(this);
        ui_imvCorrect2 = (ImageView) findViewById(R.id.imv_correct2);
        ui_imvCorrect2.setOnClickListener(this);
        ui_imvCorrect3 = (ImageView) findViewById(R.id.imv_correct3);
        ui_imvCorrect3.setOnClickListener(this);
        ui_imvPola = (ImageView) findViewById(R.id.imv_pola);
        ui_imvPola.setOnClickListener(this);
        ui_imvZamena = (ImageView) findViewById(R.id.imv_zamena);
        ui_imvZamena.setOnClickListener(this);
        ui_imvPublika = (ImageView) findViewById(R.id.imv_publika);
        ui_imvPublika.setOnClickListener(this);

        ui_txvPolaCoin = (TextView) findViewById(R.id.txv_polaCoin);
        // A lifeline's coin price label is shown only once its free use is spent, which is when
        // its Commons flag is false.
        if (Commons._polaCoins) {
            ui_txvPolaCoin.setVisibility(View.INVISIBLE);
        } else {
            ui_txvPolaCoin.setVisibility(View.VISIBLE);
        }

        ui_txvZamenaCoin = (TextView) findViewById(R.id.txv_zamenaCoin);
        if (Commons._zamenaCoins) {
            ui_txvZamenaCoin.setVisibility(View.INVISIBLE);
        } else {
            ui_txvZamenaCoin.setVisibility(View.VISIBLE);
        }

        ui_txvPublikaCoin = (TextView) findViewById(R.id.txv_publikaCoin);
        if (Commons._publikaCoins) {
            ui_txvPublikaCoin.setVisibility(View.INVISIBLE);
        } else {
            ui_txvPublikaCoin.setVisibility(View.VISIBLE);
        }

        // gameState needs the three life icons bound above, and setQuestion needs ansList and
        // proList filled.
        gameState();
        setQuestion();

        // A fresh screen always starts the full Commons._millisUntilFinished; only onResume
        // restarts from timeRemaining.
        _countDownTimer = createCountDown(Commons._millisUntilFinished);
        _countDownTimer.start();
    }

    /**
     * Builds but does not start a timer of s ms that ticks every second. l / 1000 floors the
     * remaining ms to whole seconds, so 20500 ms shows 20.
     */
    private CountDownTimer createCountDown(long s) {
        return new CountDownTimer(s, 1000) {
            @Override
            public void onTick(long l) {
                // onPause does not cancel the timer, so a paused or stopped screen makes the timer
                // cancel itself here instead of updating the view.
                if (!isPaused && !isCanceled) {
                    Commons._timeCount++;
                    ui_txvTimer.setText("" + l / 1000);
                    timeRemaining = l;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A timeout judges an empty string, so running out of time takes the same scoring
                // and dialog path as a tap.
                if (!isPaused && !isCanceled) {
                    isCorrect("");
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_setting:
                gotoSetting();
                break;

            // The timer is cancelled before judging so that its onFinish cannot judge the same
            // question a second time.
            case R.id.txv_answer1:
                _countDownTimer.cancel();

                String answer1 = ui_txvAnswer1.getText().toString();
                isCorrect(answer1);
                break;

            case R.id.txv_answer2:
                _countDownTimer.cancel();

                String answer2 = ui_txvAnswer2.getText().toString();
                isCorrect(answer2);
                break;

            case R.id.txv_answer3:
                _countDownTimer.cancel();

                String answer3 = ui_txvAnswer3.getText().toString();
                isCorrect(answer3);
                break;

            case R.id.txv_answer4:
                _countDownTimer.cancel();

                String answer4 = ui_txvAnswer4.getText().toString();
                isCorrect(answer4);
                break;

            // The lifeline is free while Commons._polaCoins is true, and fifty_fifty clears that
            // flag. Later uses cost 200 of _coins, which is written back to the stored header coin
            // and shown from the stored value. For example, 250 coins become 50, while 150 only
            // shows the not-enough toast.
            case R.id.imv_pola:
                if (Commons._polaCoins) {
                    fifty_fifty();
                } else {
                    if (_coins >= 200) {
                        _coins -= 200;
                        Preference.getInstance().put(GameActivity.this, PrefConst.PREFKEY_HEADERCOIN, _coins);
                        ui_txvHeaderCoin.setText(String.valueOf(Preference.getInstance().getValue(this,
                                PrefConst.PREFKEY_HEADERCOIN, 0)));
                        fifty_fifty();
                    } else {
                        showToast(getString(R.string.not_enough));
                    }
                }
                break;

            // This branch clears the free flag itself, unlike the other two lifelines. reset then
            // relaunches the screen, and the timer is cancelled so the old screen cannot time out.
            case R.id.imv_zamena:
                if (Commons._zamenaCoins) {
                    Commons._zamenaCoins = false;
                    reset();
                    _countDownTimer.cancel();
                } else {
                    if (_coins >= 200) {
                        _coins -= 200;
                        Commons._zamenaCoins = false;
                        Preference.getInstance().put(GameActivity.this, PrefConst.PREFKEY_HEADERCOIN, _coins);
                        ui_txvHeaderCoin.setText(String.valueOf(Preference.getInstance().getValue(this,
                                PrefConst.PREFKEY_HEADERCOIN, 0)));
                        reset();
                        _countDownTimer.cancel();
                    } else {
                        showToast(getString(R.string.not_enough));
                    }
                }
                break;

            // The cost rule matches fifty-fifty; audience clears Commons._publikaCoins itself.
            case R.id.imv_publika:
                if (Commons._publikaCoins) {
                    audience();
                } else {
                    if (_coins >= 200) {
                        _coins -= 200;
                        Preference.getInstance().put(GameActivity.this, PrefConst.PREFKEY_HEADERCOIN, _coins);
                        ui_txvHeaderCoin.setText(String.valueOf(Preference.getInstance().getValue(this,
                                PrefConst.PREFKEY_HEADERCOIN, 0)));
                        audience();
                    } else {
                        showToast(getString(R.string.not_enough));
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Settings opens on top without finishing this screen, so onPause and onStop mark its timer as
     * paused and stopped.
     */
    public void gotoSetting() {
        Intent intent = new Intent(GameActivity.this, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Creates and shows the result dialog and keeps it in _answerDialog, which onResume shows
     * again and onStop dismisses.
     */
    public void answerDialog() {

        View.OnClickListener nextListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever _timeCount is, a third wrong answer clears the count and opens the
                // leaderboard, and anything less relaunches the screen for a new question.
                if (Commons._timeCount >= 9) {
                    if (Commons._incorrectCount >= 3) {
                        Commons._incorrectCount = 0;
                        gotoLeaderBoard();
                    } else {
                        reset();
                    }
                } else {
                    if (Commons._incorrectCount >= 3) {
                        Commons._incorrectCount = 0;
                        gotoLeaderBoard();
                    } else {
                        reset();
                    }
                }
            }
        };

        View.OnClickListener earnCoinsListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoEarnCoins();
            }
        };

        _answerDialog = new AnswerDialog(_context, nextListener, earnCoinsListener);
        _answerDialog.show();
    }

    /**
     * Adds this screen's tick count to the stored time count, then judges the answer by exact
     * string equality with the correct text. A match adds 40 to the displayed header and calls
     * processCorrect. A miss raises Commons._incorrectCount and marks the matching life icon.
     */
    public void isCorrect(String answer) {
        int time = Preference.getInstance().getValue(GameActivity.this, PrefConst.PREFKEY_TIME_COUNT, 0) +
                Commons._timeCount;
        Preference.getInstance().put(GameActivity.this, PrefConst.PREFKEY_TIME_COUNT, time);

        if (answer.equals(currentQuestion.getCorrect().toString())) {
            Commons._answer = true;
            // The new header value is taken from the text on screen, not from the stored balance.
            Commons._headerCoin = Integer.parseInt(ui_txvHeaderCoin.getText().toString()) + 40;
            ui_txvHeaderCoin.setText(String.valueOf(Commons._headerCoin));
        } else {
            Commons._answer = false;
        }
        if (Commons._answer) {
            processCorrect();
        } else {
            Commons._incorrectCount++;
            // Only counts 1 to 3 change an icon; a higher count leaves the icons as they are.
            switch (Commons._incorrectCount) {
                case 1:
                    ui_imvCorrect1.setBackground(getResources().getDrawable(R.drawable.incorrect1));
                    break;
                case 2:
                    ui_imvCorrect2.setBackground(getResources().getDrawable(R.drawable.incorrect2));
                    break;
                case 3:
                    ui_imvCorrect3.setBackground(getResources().getDrawable(R.drawable.incorrect3));
                    break;
                default:
                    break;
            }
        }

        // The first judgment creates and shows the dialog; if a dialog is already held, it is
        // dismissed and dropped instead.
        if (_answerDialog != null) {
            _answerDialog.dismiss();
            _answerDialog = null;
        } else {
            answerDialog();
        }
    }

    /**
     * Redraws the life icons from Commons._incorrectCount so a relaunched screen keeps earlier
     * misses. For example, a count of 2 marks the first two icons and leaves the third as the
     * layout sets it, while 0 or any count above 3 paints all three as correct.
     */
    public void gameState() {
        switch (Commons._incorrectCount) {
            case 1:
                ui_imvCorrect1.setBackground(getResources().getDrawable(R.drawable.incorrect1));
                break;
            case 2:
                ui_imvCorrect1.setBackground(getResources().getDrawable(R.drawable.incorrect1));
                ui_imvCorrect2.setBackground(getResources().getDrawable(R.drawable.incorrect2));
                break;
            case 3:
                ui_imvCorrect1.setBackground(getResources().getDrawable(R.drawable.incorrect1));
                ui_imvCorrect2.setBackground(getResources().getDrawable(R.drawable.incorrect2));
                ui_imvCorrect3.setBackground(getResources().getDrawable(R.drawable.incorrect3));
                break;
            default:
                ui_imvCorrect1.setBackground(getResources().getDrawable(R.drawable.correct1));
                ui_imvCorrect2.setBackground(getResources().getDrawable(R.drawable.correct2));
                ui_imvCorrect3.setBackground(getResources().getDrawable(R.drawable.correct3));
                break;
        }
    }

    public void gotoLeaderBoard() {
        Intent intent = new Intent(GameActivity.this, LeaderBoardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Unlike the other navigation helpers, this one finishes the game screen, so coming back from
     * the shop does not resume this question.
     */
    public void gotoEarnCoins() {
        Intent intent = new Intent(GameActivity.this, ShopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Raises Commons._hint on every call, including calls from the dialog's next button, then
     * relaunches GameActivity with no transition. A new screen starts from onCreate and reads only
     * Commons and Preference.
     */
    public void reset() {
        Commons._hint++;
        ui_txvZamenaCoin.setVisibility(View.VISIBLE);

        Intent intent = new Intent(GameActivity.this, GameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Returns a value in startPoint..startPoint + range - 1 and also stores it in _result. range
     * must be positive or Random.nextInt throws, and _random exists only after setQuestion has
     * run.
     */
    public int getRandom(int range, int startPoint) {
        _result = _random.nextInt(range) + startPoint;
        return _result;
    }

    /*
     * Load question from XML file
     */
    public void loadQuestion() {
        // On any parse or read exception the trace is printed and allQuestions stays null, and
        // setQuestion then dereferences it.
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            QuestionsParser questionsParser = new QuestionsParser();
            reader.setContentHandler(questionsParser);
            // try-with-resources closes the raw resource stream after parsing, even if parse
            // throws.
            try (InputStream inputStream = getResources().openRawResource(R.raw.questions)) {
                InputSource inputSource = new InputSource(inputStream);
                reader.parse(inputSource);
            }
            allQuestions = questionsParser.getQuestions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Set data to layout view
     */
    public void setQuestion() {
        // Clears the fifty-fifty marker so audience does not reuse slots removed for an earlier
        // question.
        setFiftyCurrent(false);
        // _random is created here, which is why getRandom may only be used once setQuestion has
        // run.
        _random = new Random();
        // allQuestions must be non-empty, since nextInt(0) throws.
        _result = getRandom(allQuestions.size(), 0);
        currentQuestion = allQuestions.get(_result);

        // An empty src means a text question. Otherwise src is looked up as a drawable name and
        // set as the question background, and getIdentifier gives 0 when no drawable has that
        // name.
        if (currentQuestion.getSrc().equals("")) {
            ui_txvQuestion.setText(currentQuestion.getText());
        } else {
            int img = getResources().getIdentifier(currentQuestion.getSrc(), "drawable", _context.getPackageName());
            ui_txvQuestion.setBackgroundResource(img);
        }

        _correct = getRandom(ansList.size(), 0);
        ansList.get(_correct).setText(currentQuestion.getCorrect());
        Log.d("CORRECT", "---------------------->" + _correct);

        ArrayList<String> wrongList = currentQuestion.getWrong();
        Iterator<TextView> slots = ansList.iterator();
        // Fill the remaining answer slots with randomly picked wrong answers
        for (int i = wrongList.size(); i > 0; i--) {
            TextView slot = null;
            // The one iterator only moves forward and skips the correct slot. For example, with
            // _correct = 1 and three wrong answers, slot 0 gets a pick from 3, slot 2 a pick from
            // the 2 left and slot 3 the last one.
            while (slots.hasNext()) {
                slot = slots.next();
                if (ansList.get(_correct) != slot)
                    break;
            }

            if (slot == null)
                return;
            // remove(int) takes the answer out of wrongList, so no wrong answer is used twice.
            slot.setText(wrongList.remove(getRandom(i, 0)));
        }
    }

    /**
     * Raises the session counters in Commons, then adds their running totals, not just this
     * answer's 40 and 100, to the stored coins, header coin and score.
     */
    public void processCorrect() {
        Commons._correctCount++;

        Commons._coins += 40;
        Commons._score += 100;

        int coins = Preference.getInstance().getValue(GameActivity.this, PrefConst.PREFKEY_COINS, 0) + Commons._coins;
        Preference.getInstance().put(GameActivity.this, PrefConst.PREFKEY_COINS, coins);
        int headerCoins = Preference.getInstance().getValue(GameActivity.this, PrefConst.PREFKEY_HEADERCOIN, 0) + Commons
                ._coins;
        Preference.getInstance().put(GameActivity.this, PrefConst.PREFKEY_HEADERCOIN, headerCoins);
        int score = Preference.getInstance().getValue(GameActivity.this, PrefConst.PREFKEY_SCORE, 0) + Commons._score;
        Preference.getInstance().put(GameActivity.this, PrefConst.PREFKEY_SCORE, score);
    }

    /**
     * Marks fifty-fifty as used and unclickable, then hides two distinct wrong rows. Indices are
     * redrawn until they differ from _correct and from the first pick. For example, with _correct
     * = 2, draws of 0 and then 3 hide rows 0 and 3. The picks are kept for audience.
     */
    public void fifty_fifty() {
        setFiftyCurrent(true);
        Commons._polaCoins = false;
        Commons._hint++;
        ui_txvPolaCoin.setVisibility(View.VISIBLE);
        ui_imvPola.setImageResource(R.drawable.pola_pola_inactive);
        ui_imvPola.setClickable(false);

        int i = getRandom(4, 0);
        while (i == _correct) {
            i = getRandom(4, 0);
        }

        _removed1 = i;
        // i still equals _removed1 here, so this loop always draws at least once.
        while (i == _correct || i == _removed1) {
            i = getRandom(4, 0);
        }

        _removed2 = i;
        ansRowList.get(_removed1).setVisibility(View.INVISIBLE);
        ansRowList.get(_removed2).setVisibility(View.INVISIBLE);
    }

    // Audience Polling
    public void audience() {
        // The correct slot's share runs from minShare = 85 - 15*level to 100 - 10*level. For level
        // 1, minShare = 70, i = 21 and correctShare falls in 70..90. The range i = 16 + 5*level
        // must stay positive.
        Commons._hint++;
        Commons._publikaCoins = false;
        ui_txvPublikaCoin.setVisibility(View.VISIBLE);
        ui_imvPublika.setImageResource(R.drawable.publika_inactive);
        ui_imvPublika.setClickable(false);
        int i = currentQuestion.getLevel();
        int minShare = 85 - i * 15;
        i = 100 - i * 10 - minShare + 1;
        int correctShare = getRandom(i, 0) + minShare;
        proList.get(_correct).setText(correctShare + "%");

        ui_txvProA.setVisibility(View.VISIBLE);
        ui_txvProB.setVisibility(View.VISIBLE);
        ui_txvProC.setVisibility(View.VISIBLE);
        ui_txvProD.setVisibility(View.VISIBLE);

        if (isFiftyCurrent()) {
            // The one wrong answer left by fifty-fifty gets all of 100 - correctShare; removed ones
            // get none.
            for (i = 0; i < 4; i++) {
                if (i != _correct && i != _removed1 && i != _removed2) {
                    proList.get(i).setText((100 - correctShare) + "%");
                }
            }
        } else {
            // The remaining 100 - correctShare is split into three non-negative parts that sum to
            // it. The parts go to the other three slots in random order. For example, correctShare =
            // 70 leaves 30, which could split as 12, 5 and 13.
            ArrayList<Integer> arraylist = new ArrayList<Integer>();
            i = 100 - correctShare;
            int j = getRandom(i + 1, 0);
            arraylist.add(j);
            i -= j;
            j = getRandom(i + 1, 0);
            arraylist.add(j);
            arraylist.add(i - j);

            for (TextView textview : proList) {
                if (textview != proList.get(_correct)) {
                    // remove(int) removes by position, so each of the three parts goes to exactly
                    // one of the three other slots.
                    i = getRandom(arraylist.size(), 0);
                    textview.setText(arraylist.remove(i) + "%");
                }
            }

        }
    }

    public boolean isFiftyCurrent() {
        return fiftyCurrent;
    }

    public void setFiftyCurrent(boolean fiftyCurrent) {
        this.fiftyCurrent = fiftyCurrent;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // This only sets the flag; the timer keeps running until its next tick sees the flag and
        // cancels itself.
        isPaused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Marks the timer as stopped, so a tick or finish that arrives after the screen leaves
        // does nothing.
        isCanceled = true;

        // The dialog is dismissed but kept, so onResume can show it again.
        if (_answerDialog != null) {
            _answerDialog.dismiss();
        }
    }
}
