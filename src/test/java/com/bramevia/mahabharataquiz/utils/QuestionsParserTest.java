/*
 * Parses question XML through QuestionsParser the same way the game does, so GameActivityTest can
 * use parse() to read the real question bank and compare it with what the screen shows. The test
 * feeds a two-question document and checks each field and the order of the wrong answers,
 * including the rule that src stays "" when it repeats the question text.
 */
package com.bramevia.mahabharataquiz.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class QuestionsParserTest {

    /** Parses as GameActivity.loadQuestion does. */
    public static ArrayList<QuestionModel> parse(InputStream in) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness matches the game's parser setup, which decides how element names
        // reach the handler.
        factory.setNamespaceAware(true);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        QuestionsParser parser = new QuestionsParser();
        reader.setContentHandler(parser);
        reader.parse(new InputSource(in));
        // The handler collects questions while the reader runs, so the list is only complete after
        // parse returns.
        return parser.getQuestions();
    }

    @Test
    public void readsEachQuestionWithItsWrongAnswersInOrder() throws Exception {
        // The first question's src repeats its text and is expected to come back as "", while the
        // second's src differs and is kept. The &apos; entity checks that the text is decoded to a
        // plain apostrophe.
        String xml = "<questions>\n"
                + "<question><id>7</id><text>Who?</text><src>Who?</src><level>2</level>"
                + "<correct>Vyasa</correct><ans>A</ans><ans>B</ans><ans>C</ans></question>\n"
                + "<question><id>8</id><text>Arjuna&apos;s bow?</text><src>bow</src><level>3</level>"
                + "<correct>Gandiva</correct><ans>D</ans><ans>E</ans><ans>F</ans></question>\n"
                + "</questions>";
        ArrayList<QuestionModel> questions = parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        assertEquals(2, questions.size());
        QuestionModel first = questions.get(0);
        assertEquals("Who?", first.getText());
        assertEquals("", first.getSrc());
        assertEquals(2, first.getLevel());
        assertEquals("Vyasa", first.getCorrect());
        // The ans elements must come back as wrong answers, in document order.
        assertEquals(Arrays.asList("A", "B", "C"), first.getWrong());
        assertEquals("Arjuna's bow?", questions.get(1).getText());
        assertEquals("bow", questions.get(1).getSrc());
        assertEquals(Arrays.asList("D", "E", "F"), questions.get(1).getWrong());
    }
}
