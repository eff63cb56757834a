/*
 * Static values shared by the game screens for the life of the process: the timer length in ms,
 * counters and totals for the session, and flags that stay true while each lifeline's free use is
 * unspent.
 */
package com.bramevia.mahabharataquiz.commons;

public class Commons {
    public static long _millisUntilFinished = 21000;
    public static int _timeCount = 0;
    public static int _score = 0;
    public static int _coins = 0;
    public static int _hint = 0;
    public static int _headerCoin = 0;
    public static int _incorrectCount = 0;
    public static int _correctCount = 0;
    public static boolean _isSelected = false;
    public static boolean _answer = false;
    public static boolean _polaCoins = true;
    public static boolean _zamenaCoins = true;
    public static boolean _publikaCoins = true;
}
