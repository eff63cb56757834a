package com.bramevia.mahabharataquiz.utils;

import java.util.ArrayList;

/**
 * One quiz question as QuestionsParser reads it. src stays "" unless the question names an image.
 */
public class QuestionModel {
	private int _id;
	private String _text;
	private String _src = "";
	private int _level;
	private String _correct;
	private ArrayList<String> _wrong = new ArrayList<String>();

	public void setId(int id) {
		_id = id;
	}

	public String getText() {
		return _text;
	}

	public void setText(String text) {
		_text = text;
	}

	public String getSrc() {
		return _src;
	}

	public void setSrc(String src) {
		_src = src;
	}

	public int getLevel() {
		return _level;
	}

	public void setLevel(int level) {
		_level = level;
	}

	public String getCorrect() {
		return _correct;
	}

	public void setCorrect(String correct) {
		_correct = correct;
	}

	public void addWrong(String wrong) {
		_wrong.add(wrong);
	}

	/**
	 * Returns the model's own list, so callers that remove from it change the model.
	 */
	public ArrayList<String> getWrong() {
		return _wrong;
	}
}
