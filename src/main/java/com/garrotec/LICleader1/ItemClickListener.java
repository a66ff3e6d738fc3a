package com.garrotec.LICleader1;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * position is the adapter row. Action 0 opens a chapter, 1 starts a mock test, and any other code
 * returns from Review to the chosen question.
 */
public final class ItemClickListener implements View.OnClickListener{
    public final int action;
    public final BaseAdapter adapter;
    public final int position;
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
                // Concatenating with "" turns a null list entry into the text "null" rather than a
                // null extra.
                i.putExtra("chapterName", "" + (String) ((ChaptersList) coreAdapter.host).chapters.get(position));
                // Chapter numbers start at 1, so row 0 is sent as chapter "1".
                i.putExtra("chapter", "" + (position + 1));
                ((ChaptersList) coreAdapter.host).startActivity(i);
                break;

            case 1:
                // The static Mocktest state is reset before the test opens, so no answers or
                // position carry over from an earlier test.
                Mocktest.selectedAnswers = new ArrayList<>();
                if (Mocktest.selectedAnswers.size() >= 1) {
                    Mocktest.selectedAnswers.clear();
                }

                Mocktest.correctAnswers = new ArrayList<>();
                if (Mocktest.correctAnswers.size() >= 1) {
                    Mocktest.correctAnswers.clear();
                }

                Mocktest.questions = new ArrayList<>();
                if (Mocktest.questions.size() >= 1) {
                    Mocktest.questions.clear();
                }
                Mocktest.currentIndex = 0;

                MultiViewAdapter reviewCoreAdapter = (MultiViewAdapter) adapter;
                ((MockTestList) reviewCoreAdapter.host).pageIndex = position;
                Intent in = new Intent(((MockTestList) reviewCoreAdapter.host), Mocktest.class);
                in.putExtra("url", "" + (String) ((MockTestList) reviewCoreAdapter.host).paperUrls.get(((MockTestList) reviewCoreAdapter.host).pageIndex));
                ((MockTestList) reviewCoreAdapter.host).startActivity(in);
                break;

            default:
                // The selected row becomes the static current question index before Review closes.
                Mocktest.currentIndex = position;
                ((Review) ((MultiViewAdapter) adapter).host).finish();
                break;
        }
    }
}
