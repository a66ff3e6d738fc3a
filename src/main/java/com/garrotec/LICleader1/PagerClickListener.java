/*
 * Drives the answer viewer of a mock test: one listener type serves the previous, next and review
 * buttons, told apart by mode. Previous and next move the static index shared through
 * Mocktest_Answers, then redraw the question and its four options from the activity's
 * questionData, clear the option backgrounds and let the activity highlight answers again. Review
 * opens the Review screen.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.HashMap;

/**
 * Handles the previous, next and review buttons of the answer viewer. The static currentQuestionIndex
 * counts from 0 to 49.
 */
public final class PagerClickListener implements View.OnClickListener {

    /**
     * 0 is previous, 1 is next, anything else is review.
     */
    public final int mode;

    /**
     * Supplies the question list, the text views, prevButton and highlightAnswers that both
     * navigation modes use.
     */
    public final Mocktest_Answers activity;

    public PagerClickListener(Mocktest_Answers activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {

            //Code for previous button
            case 0:
                // Decrements first so the redraw below shows the earlier question; prevButton is
                // disabled further down once this reaches 0.
                Mocktest_Answers.currentQuestionIndex--;
                StringBuilder previousQuestion = new StringBuilder();
                RoundingUtil.appendOffsetWithSuffix(Mocktest_Answers.currentQuestionIndex, 1, ".", previousQuestion);
                // Each questionData entry is a HashMap keyed by question and optionA to optionD;
                // the question number prefix built above is shown ahead of the question text.
                AppHelper.appendAndShow(previousQuestion, (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("question"), activity.questionTextView);


                AppHelper.appendAndShow(new StringBuilder(""), (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("optionA"), activity.option1TextView);
                AppHelper.appendAndShow(new StringBuilder(""), (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("optionB"), activity.option2TextView);
                AppHelper.appendAndShow(new StringBuilder(""), (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("optionC"), activity.option3TextView);
                AppHelper.appendAndShow(new StringBuilder(""), (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("optionD"), activity.option4TextView);

                // Backgrounds are cleared before highlightAnswers so no highlight from the
                // question just left carries over.
                activity.option1TextView.setBackgroundColor(Color.TRANSPARENT);
                activity.option2TextView.setBackgroundColor(Color.TRANSPARENT);
                activity.option3TextView.setBackgroundColor(Color.TRANSPARENT);
                activity.option4TextView.setBackgroundColor(Color.TRANSPARENT);

                activity.highlightAnswers();

                if (Mocktest_Answers.currentQuestionIndex == 0) {
                    activity.prevButton.setEnabled(false);
                }

                break;
            case 1:

                //Code for next button
                if (Mocktest_Answers.currentQuestionIndex < 49 && Mocktest_Answers.currentQuestionIndex < activity.questionData.size() - 1) {
                    // Reached only while the index is below both 49 and the last list position;
                    // with 30 questions it stops at 29, with 80 at 49, and further clicks do
                    // nothing.
                    Mocktest_Answers.currentQuestionIndex++;
                    // Moving forward always leaves a previous question, so back navigation is
                    // enabled again.
                    activity.prevButton.setEnabled(true);
                    StringBuilder nextQuestion = new StringBuilder();
                    RoundingUtil.appendOffsetWithSuffix(Mocktest_Answers.currentQuestionIndex, 1, ".", nextQuestion);
                    AppHelper.appendAndShow(nextQuestion, (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("question"), activity.questionTextView);

                    AppHelper.appendAndShow(new StringBuilder(""), (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("optionA"), activity.option1TextView);
                    AppHelper.appendAndShow(new StringBuilder(""), (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("optionB"), activity.option2TextView);
                    AppHelper.appendAndShow(new StringBuilder(""), (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("optionC"), activity.option3TextView);
                    AppHelper.appendAndShow(new StringBuilder(""), (String) ((HashMap) activity.questionData.get(Mocktest_Answers.currentQuestionIndex)).get("optionD"), activity.option4TextView);

                    activity.option1TextView.setBackgroundColor(Color.TRANSPARENT);
                    activity.option2TextView.setBackgroundColor(Color.TRANSPARENT);
                    activity.option3TextView.setBackgroundColor(Color.TRANSPARENT);
                    activity.option4TextView.setBackgroundColor(Color.TRANSPARENT);

                    activity.highlightAnswers();

                }
                break;
            // Any mode other than 0 or 1 opens Review without changing the index.
            default:
                //Code for Review button
                activity.startActivity(new Intent(activity, Review.class));
                break;
        }


    }
}
