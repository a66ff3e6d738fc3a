/*
 * Sends a click on a list row to a screen chosen by the action code: 0 opens key points for the
 * clicked chapter, 1 resets Mocktest's static answers, questions and index and starts the chosen
 * paper, and any other code jumps to the clicked question and closes Review. Each case casts the
 * adapter to MultiViewAdapter and its host to the activity that case expects.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener{
    public final int action;
    public final BaseAdapter adapter;
    public final int position;
    /**
     * The action code comes last in the arguments. If the host does not match the activity its
     * case casts to, onClick throws ClassCastException.
     */
    public ItemClickListener(BaseAdapter adapter, int position, int actionType){
        this.action = actionType;
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                MultiViewAdapter coreAdapter = (MultiViewAdapter) adapter;
                Intent i = new Intent(((ChaptersList) coreAdapter.host), ChapterKeyPoints.class);
                i.putExtra("chapterName", "" + (String) ((ChaptersList) coreAdapter.host).chapters.get(position));
                // The chapter extra is one-based text, so row 0 sends "1" and row 4 sends "5",
                // while chapterName comes from the same zero-based position.
                i.putExtra("chapter", "" + (position + 1));
                ((ChaptersList) coreAdapter.host).startActivity(i);
                break;

            case 1:
                Mocktest.chosenAnswer = new ArrayList<>();
                if (Mocktest.chosenAnswer.size() >= 1) {
                    Mocktest.chosenAnswer.clear();
                }

                Mocktest.correctAnswer = new ArrayList<>();
                if (Mocktest.correctAnswer.size() >= 1) {
                    Mocktest.correctAnswer.clear();
                }

                Mocktest.questionData = new ArrayList<>();
                if (Mocktest.questionData.size() >= 1) {
                    Mocktest.questionData.clear();
                }
                Mocktest.currentQuestionIndex = 0;

                // The host's testIndex is set first and then used to pick the paper URL, so
                // clicking row 2 opens paperUrls entry 2.
                MultiViewAdapter reviewCoreAdapter = (MultiViewAdapter) adapter;
                ((MockTestList) reviewCoreAdapter.host).testIndex = position;
                Intent in = new Intent(((MockTestList) reviewCoreAdapter.host), Mocktest.class);
                in.putExtra("url", "" + (String) ((MockTestList) reviewCoreAdapter.host).paperUrls.get(((MockTestList) reviewCoreAdapter.host).testIndex));
                ((MockTestList) reviewCoreAdapter.host).startActivity(in);
                break;

            default:
                // The selected row becomes the static current question index before Review closes,
                // for the test and for the answer viewer, whichever opened Review.
                Mocktest.currentQuestionIndex = position;
                Mocktest_Answers.currentQuestionIndex = position;
                ((Review) ((MultiViewAdapter) adapter).host).finish();
                break;
        }
    }
}
