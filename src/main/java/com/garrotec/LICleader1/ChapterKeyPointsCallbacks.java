/*
 * Volley callbacks for the string request that ChapterKeyPoints issues. Either outcome hides its
 * progress bar. A failure shows the error's text in a long toast, and a success puts the raw
 * response text into bodyView.
 */
package com.garrotec.LICleader1;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ChapterKeyPointsCallbacks implements Response.ErrorListener, Response.Listener<String>
{
    public final ChapterKeyPoints chapterKeyPoints;

    public ChapterKeyPointsCallbacks(ChapterKeyPoints chapterkeypoints)
    {
        super();
        chapterKeyPoints = chapterkeypoints;
    }

    @Override
    public void onErrorResponse(VolleyError serverError)
    {
        chapterKeyPoints.progressBar.setVisibility(View.GONE);
        String exp = serverError.toString();
        Toast.makeText(chapterKeyPoints, exp, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String s)
    {
        ProgressBar progressbar;
        ChapterKeyPoints chapterkeypoints;
        chapterkeypoints = chapterKeyPoints;
        progressbar = chapterkeypoints.progressBar;
        // View.GONE also stops the bar taking layout space.
        progressbar.setVisibility(View.GONE);
        // The builder only copies s, so the text shown is exactly the response body.
        StringBuilder exp = new StringBuilder();
        TextView textview  = chapterkeypoints.bodyView;
        exp.append(s);
        textview.setText(exp.toString());
    }
}
