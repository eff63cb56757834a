/*
 * Groups five string constants used as keys for the coins, score, header coin, time count and high
 * score values.
 */
package com.bramevia.mahabharataquiz.preference;

public class PrefConst 
{
	public static final String PREFKEY_COINS = "coins";
	public static final String PREFKEY_SCORE = "score";
	public static final String PREFKEY_HEADERCOIN = "header_coin"; 
	public static final String PREFKEY_TIME_COUNT = "timeCount";
	public static final String PREFKEY_HIGHSCORE = "high_score";
}
