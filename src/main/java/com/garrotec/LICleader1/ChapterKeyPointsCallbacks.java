package com.garrotec.LICleader1;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network callbacks for ChapterKeyPoints. An error shows a toast, and a success shows the text.
 */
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
        // Visibility 8 is View.GONE.
        chapterKeyPoints.progressBar.setVisibility(8);
        String exp = serverError.toString();
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(chapterKeyPoints, exp, 1).show();
    }

    @Override
    public void onResponse(String s)
    {
        ProgressBar progressbar;
        ChapterKeyPoints chapterkeypoints;
        chapterkeypoints = chapterKeyPoints;
        progressbar = chapterkeypoints.progressBar;
        // Visibility 8 is View.GONE, so the bar also stops taking layout space.
        progressbar.setVisibility(8);
        StringBuilder exp = new StringBuilder();
        TextView textview  = chapterkeypoints.bodyView;
        exp.append(s);
        textview.setText(exp.toString());
    }
}
