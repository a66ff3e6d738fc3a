/*
 * Robolectric tests for the IC38 study section. They cover the chapter list and its key points
 * fetched from a server, and the mock-test flow from the paper list through the timed quiz, the
 * score and the answer review. The static lists Mocktest.chosenAnswer and Mocktest.correctAnswer
 * carry answers between Mocktest, Result and Mocktest_Answers, which is why Result can be built
 * with no extras once those lists are filled. Server responses arrive asynchronously, so tests use
 * StandIn.await to wait until a progress bar hides, an adapter appears or a toast shows. Colours
 * are read from ColorDrawable backgrounds and compared against the two constants.
 */
package com.garrotec.LICleader1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** IC38: chapters and their key points, mock tests, score and answer review. */
@RunWith(RobolectricTestRunner.class)
public class MockTestTest extends StandIn.Served {
    /**
     * GREEN marks a chosen option during the quiz and the correct answer in review; RED marks a
     * chosen wrong answer in review.
     */
    static final int GREEN = Color.parseColor("#709c31");
    static final int RED = Color.parseColor("#e55656");

    static String text(TextView view) {
        return view.getText().toString();
    }

    static int background(View view) {
        // Any background that is not a ColorDrawable reads as 0, which equals Color.TRANSPARENT,
        // so cleared options compare equal to TRANSPARENT.
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }

    /** The row's clickable label, as the list shows it. */
    static TextView rowLabel(ListView list, int position, int id) {
        // A fresh row is built with no recycled view; clicking its label starts an activity only
        // because the adapter attaches the listener as it builds the row.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    @Test
    public void chapterRowOpensItsKeyPointsFromServer() throws Exception {
        IC38 menu = Robolectric.buildActivity(IC38.class).setup().get();
        menu.firstButton.performClick();
        Intent chapters = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChaptersList.class.getName(), chapters.getComponent().getClassName());

        ChaptersList list = Robolectric.buildActivity(ChaptersList.class, chapters).setup().get();
        // There are 27 chapter rows, and position 2 is chapter 3.
        assertEquals(27, list.listView.getAdapter().getCount());
        rowLabel(list.listView, 2, R.id.chapterTitle).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("3) Grievance Redressal Mechanism", open.getStringExtra("chapterName"));
        assertEquals("3", open.getStringExtra("chapter"));

        ChapterKeyPoints points = Robolectric.buildActivity(ChapterKeyPoints.class, open).setup().get();
        assertEquals("3) Grievance Redressal Mechanism", text(points.titleView));
        // Key points load asynchronously, and the progress bar hides once they arrive.
        assertTrue(StandIn.await(() -> points.progressBar.getVisibility() == View.GONE));
        assertTrue(text(points.bodyView).startsWith("1. Every insurer has a grievance redressal officer."));
    }

    @Test
    public void keyPointsServerErrorIsToasted() throws Exception {
        ChapterKeyPoints points = Robolectric.buildActivity(ChapterKeyPoints.class,
                new Intent().putExtra("chapterName", "28) None").putExtra("chapter", "28")).setup().get();
        assertTrue(StandIn.await(() -> ShadowToast.getLatestToast() != null));
        // The toast shows the Volley error's class name, and the body stays empty.
        assertEquals("com.android.volley.ClientError", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(points.bodyView));
    }

    /** IC38 -> mock tests -> paper 2 loaded from the server, its first question on screen. */
    ActivityController<Mocktest> openPaperTwo() throws Exception {
        IC38 menu = Robolectric.buildActivity(IC38.class).setup().get();
        menu.secondButton.performClick();
        Intent tests = shadowOf(menu).getNextStartedActivity();
        assertEquals(MockTestList.class.getName(), tests.getComponent().getClassName());

        MockTestList list = Robolectric.buildActivity(MockTestList.class, tests).setup().get();
        // The paper list comes from the server, so the adapter stays null until it loads.
        assertTrue(StandIn.await(() -> list.listView.getAdapter() != null));
        assertEquals(3, list.listView.getAdapter().getCount());
        TextView second = rowLabel(list.listView, 1, R.id.mockTestTitle);
        assertEquals("MockTest 2", text(second));
        second.performClick();
        Intent test = shadowOf(list).getNextStartedActivity();
        // Row 1 is paper 2, and its English questions are requested.
        assertTrue(test.getStringExtra("url").endsWith("getQuestions.php?paper=2&language=eng"));

        // The controller is returned so callers can drive the lifecycle afterwards.
        ActivityController<Mocktest> quiz = Robolectric.buildActivity(Mocktest.class, test).setup();
        assertTrue(StandIn.await(() -> quiz.get().pb.getVisibility() == View.GONE));
        return quiz;
    }

    @Test
    public void paperLoadFailureIsToastedAndOptionTapIgnored() throws Exception {
        IC38 menu = Robolectric.buildActivity(IC38.class).setup().get();
        menu.secondButton.performClick();
        MockTestList list = Robolectric.buildActivity(MockTestList.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.await(() -> list.listView.getAdapter() != null));
        rowLabel(list.listView, 0, R.id.mockTestTitle).performClick();
        Intent test = shadowOf(list).getNextStartedActivity();

        String server = System.getProperty("app.server.url");
        // Nothing listens on loopback port 1, so the question load fails; the property is set
        // before setup and restored in finally so later tests reach the server again.
        System.setProperty("app.server.url", "http://127.0.0.1:1");   // nothing listens there
        try {
            Mocktest quiz = Robolectric.buildActivity(Mocktest.class, test).setup().get();
            assertTrue(StandIn.await(() -> ShadowToast.getLatestToast() != null));
            assertEquals("Could not load the test", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, quiz.pb.getVisibility());
            quiz.option2TextView.performClick();          // no question to answer
            // With no questions loaded, tapping an option records no answer.
            assertTrue(Mocktest.chosenAnswer.isEmpty());
        } finally {
            System.setProperty("app.server.url", server);
        }
    }

    @Test
    public void takeTestScoreItAndReviewAnswers() throws Exception {
        Mocktest quiz = openPaperTwo().get();
        assertEquals("1.A death claim arising within a short period from the start of the policy is called:",
                text(quiz.questionTextView));
        assertEquals("An early claim", text(quiz.option1TextView));
        // Advancing the main looper by 61 seconds fires the timer's ticks, and the countdown then
        // reads 59:00.
        ShadowLooper.idleMainLooper(61000, TimeUnit.MILLISECONDS);
        assertEquals("TIME : 59:00", text(quiz.timerTextView));

        quiz.option1TextView.performClick();          // correct (A)
        // During the quiz the chosen option turns GREEN whether or not it is correct.
        assertEquals(GREEN, background(quiz.option1TextView));
        quiz.nextButton.performClick();
        assertTrue(text(quiz.questionTextView).startsWith("2.An insurance agent must:"));
        // Moving to the next question clears every option background.
        assertEquals(Color.TRANSPARENT, background(quiz.option1TextView));
        quiz.option1TextView.performClick();          // wrong (B is correct)
        quiz.option3TextView.performClick();          // changed mind, still wrong
        assertEquals(GREEN, background(quiz.option3TextView));
        // Only the latest choice for a question stays coloured.
        assertEquals(Color.TRANSPARENT, background(quiz.option1TextView));

        quiz.resultButton.performClick();
        Intent score = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Result.class.getName(), score.getComponent().getClassName());
        Result result = Robolectric.buildActivity(Result.class, score).setup().get();
        // Of the 50 questions, 2 were answered and 48 skipped, and 1 correct answer is below the
        // pass mark.
        assertEquals("50", text(result.totalText));
        assertEquals("2", text(result.attemptedText));
        assertEquals("48", text(result.skippedText));
        assertEquals("1", text(result.correctText));
        assertEquals("FAIL", text(result.resultText));

        result.reviewButton.performClick();
        Intent review = shadowOf(result).getNextStartedActivity();
        assertEquals(Mocktest_Answers.class.getName(), review.getComponent().getClassName());
        Mocktest_Answers answers = Robolectric.buildActivity(Mocktest_Answers.class, review).setup().get();
        // In review, question 1's correct answer, which was also the chosen one, shows green.
        assertEquals(GREEN, background(answers.option1TextView));
        answers.nextButton.performClick();
        assertTrue(text(answers.questionTextView).startsWith("2."));
        assertEquals(GREEN, background(answers.option2TextView));
        // Question 2 shows correct B in green, chosen C in red, and untouched A transparent.
        assertEquals(RED, background(answers.option3TextView));
        assertEquals(Color.TRANSPARENT, background(answers.option1TextView));

        result.reviewButton.performClick();          // a second review starts at question 1 again
        answers = Robolectric.buildActivity(Mocktest_Answers.class, shadowOf(result).getNextStartedActivity()).setup().get();
        assertTrue(text(answers.questionTextView).startsWith("1."));
    }

    @Test
    public void questionGridJumpsToChosenQuestion() throws Exception {
        ActivityController<Mocktest> screen = openPaperTwo();
        Mocktest quiz = screen.get();
        // Prev is disabled on question 1.
        assertFalse(quiz.prevButton.isEnabled());
        quiz.option2TextView.performClick();
        quiz.nextButton.performClick();
        assertTrue(quiz.prevButton.isEnabled());
        // From a later question, prev opens the Review grid instead of stepping back.
        quiz.prevButton.performClick();
        Intent grid = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Review.class.getName(), grid.getComponent().getClassName());

        Review review = Robolectric.buildActivity(Review.class, grid).setup().get();
        assertEquals(50, review.gridView.getAdapter().getCount());
        TextView answered = review.gridView.getAdapter().getView(0, null, review.gridView).findViewById(R.id.questionNumber);
        // Answered cells are green; question 5 was never answered.
        assertEquals(GREEN, background(answered));
        TextView fifth = review.gridView.getAdapter().getView(4, null, review.gridView).findViewById(R.id.questionNumber);
        assertEquals("5", text(fifth));
        assertTrue(background(fifth) != GREEN);
        fifth.performClick();
        // Tapping a cell finishes Review.
        assertTrue(review.isFinishing());

        // Mocktest applies the jump when it resumes, so the lifecycle is cycled by hand.
        screen.pause().resume();
        assertTrue(text(quiz.questionTextView).startsWith("5."));
    }

    @Test
    public void passNeedsSeventeenCorrectAnswers() throws Exception {
        for (int correct : new int[]{16, 17}) {
            // Fresh static lists replace whatever earlier tests left behind.
            Mocktest.chosenAnswer = new ArrayList<>();
            Mocktest.correctAnswer = new ArrayList<>();
            for (int i = 0; i < 50; i++) {
                Mocktest.correctAnswer.add("A");
                // For correct = 16, indices 0-15 are right, 16-29 are wrong "B" answers, and 30-49
                // are blank, giving 30 attempted and 20 skipped.
                Mocktest.chosenAnswer.add(i < correct ? "A" : i < 30 ? "B" : "");
            }
            // Built with no Intent, Result reads only the static lists.
            Result result = Robolectric.buildActivity(Result.class).setup().get();
            assertEquals("" + correct, text(result.correctText));
            assertEquals("30", text(result.attemptedText));
            assertEquals("20", text(result.skippedText));
            // 17 is the lowest correct count that passes.
            assertEquals(correct >= 17 ? "PASS" : "FAIL", text(result.resultText));
        }
    }
}
