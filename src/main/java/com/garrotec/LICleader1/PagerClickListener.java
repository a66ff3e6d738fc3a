package com.garrotec.LICleader1;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.internal.ads.qG;

import java.util.HashMap;

/**
 * Handles the previous, next and review buttons of the answer viewer. The static currentIndex
 * counts from 0 to 49.
 */
public final class PagerClickListener implements View.OnClickListener {

    public final int mode;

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
                // There is no lower-bound check here. Index 0 is avoided only because the previous
                // button is disabled when the index reaches 0.
                Mocktest_Answers.currentIndex--;
                StringBuilder previousQuestion = new StringBuilder();
                RoundingUtil.appendOffsetWithSuffix(Mocktest_Answers.currentIndex, 1, ".", previousQuestion);
                qG.x(previousQuestion, (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("question"), activity.questionView);


                qG.x(new StringBuilder(""), (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("optionA"), activity.optionAView);
                qG.x(new StringBuilder(""), (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("optionB"), activity.optionBView);
                qG.x(new StringBuilder(""), (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("optionC"), activity.optionCView);
                qG.x(new StringBuilder(""), (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("optionD"), activity.optionDView);

                // Backgrounds are cleared before highlightAnswers runs, so highlights from the
                // prior question do not carry over.
                activity.optionAView.setBackgroundColor(Color.TRANSPARENT);
                activity.optionBView.setBackgroundColor(Color.TRANSPARENT);
                activity.optionCView.setBackgroundColor(Color.TRANSPARENT);
                activity.optionDView.setBackgroundColor(Color.TRANSPARENT);

                activity.highlightAnswers();

                if (Mocktest_Answers.currentIndex == 0) {
                    activity.prevButton.setEnabled(false);
                }

                break;
            case 1:

                //Code for next button
                if (Mocktest_Answers.currentIndex < 49) {
                    Mocktest_Answers.currentIndex++;
                    // Moving forward always leaves an earlier question, so previous is re-enabled.
                    activity.prevButton.setEnabled(true);
                    StringBuilder nextQuestion = new StringBuilder();
                    RoundingUtil.appendOffsetWithSuffix(Mocktest_Answers.currentIndex, 1, ".", nextQuestion);
                    qG.x(nextQuestion, (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("question"), activity.questionView);

                    qG.x(new StringBuilder(""), (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("optionA"), activity.optionAView);
                    qG.x(new StringBuilder(""), (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("optionB"), activity.optionBView);
                    qG.x(new StringBuilder(""), (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("optionC"), activity.optionCView);
                    qG.x(new StringBuilder(""), (String) ((HashMap) activity.questions.get(Mocktest_Answers.currentIndex)).get("optionD"), activity.optionDView);

                    activity.optionAView.setBackgroundColor(Color.TRANSPARENT);
                    activity.optionBView.setBackgroundColor(Color.TRANSPARENT);
                    activity.optionCView.setBackgroundColor(Color.TRANSPARENT);
                    activity.optionDView.setBackgroundColor(Color.TRANSPARENT);

                    activity.highlightAnswers();

                }
                break;
            default:
                //Code for Review button
                activity.startActivity(new Intent(activity, Review.class));
                break;
        }


    }
}
