/*
 * Turns question XML into a list of QuestionModel objects as a SAX handler. startElement clears
 * the text buffer and opens a new model at each question tag, characters appends text while
 * capturing, and endElement copies the buffer into the field named by the closing tag. A closing
 * question tag adds the finished model to the list that getQuestions returns.
 */
package com.bramevia.mahabharataquiz.utils;

import android.content.Context;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class QuestionsParser extends DefaultHandler{
	Context context;
	String _currentValue=null;
	boolean _isCapturing=false;
	
	QuestionModel _question=null;
	private ArrayList<QuestionModel> _questions=new ArrayList<QuestionModel>();
	public QuestionsParser() {
		super();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		
		// Every start tag clears _currentValue and re-arms capture until its end tag.
		_isCapturing=true;
		_currentValue="";
		if(localName.equals("question"))
		{
			_question=new QuestionModel();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// Stopping capture here drops text between a closing tag and the next opening one;
		// whitespace after an opening question tag is captured but cleared by the next start tag.
		_isCapturing=false;
		if(localName.equalsIgnoreCase("id"))
		{
			// parseInt throws NumberFormatException on text that is not a plain integer, including
			// text with surrounding whitespace.
			_question.setId(Integer.parseInt(_currentValue));
		}
		else if(localName.equalsIgnoreCase("text"))
		{
			_question.setText(_currentValue);
		}
		else if(localName.equalsIgnoreCase("src"))
		{
			// A src equal to the question's text is not stored.
			if(!_currentValue.equals(_question.getText()))
				_question.setSrc(_currentValue);
		}
		else if(localName.equalsIgnoreCase("level"))
		{
			_question.setLevel(Integer.parseInt(_currentValue));
		}
		else if(localName.equalsIgnoreCase("correct"))
		{
			_question.setCorrect(_currentValue);
		}
		else if(localName.equalsIgnoreCase("ans"))
		{
			// Each ans element adds one more wrong answer, so several accumulate in document
			// order.
			_question.addWrong(_currentValue);
		}
		else if(localName.equalsIgnoreCase("question"))
		{
			_questions.add(_question);
			_question=null;
		}
		
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// The parser may deliver an element's text in several chunks, so they are joined
		if(_isCapturing)
		{
			_currentValue += new String(ch, start, length);
		}
	}
	 /**
	  * Returns the list field itself, which keeps growing if the same handler parses more input.
	  */
	 public  ArrayList<QuestionModel> getQuestions() {
		return _questions;
	}
}
