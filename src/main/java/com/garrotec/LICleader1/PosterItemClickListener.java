/*
 * Opens the Poster screen for a tapped item in a PostersList grid or list. The listener's kind
 * decides the "type" extra: 0 is "bday", 1 "thanku", 2 "plan" and any other "Posters". The tapped
 * position is passed as the "id" extra, so Poster must read both extras, and the order of each
 * list must match what Poster indexes under that type.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public final class PosterItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final PostersList posters;

    public PosterItemClickListener(PostersList postersList, int kind) {
        this.kind = kind;
        this.posters = postersList;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        PostersList postersList;
        Intent intent;
        switch (kind) {
            case 0:
                postersList = this.posters;
                // The Intent is built with the application context, but it is started from the
                // PostersList activity, so it opens in that activity's task.
                intent = new Intent(postersList.getApplicationContext(), Poster.class);
                intent.putExtra("id", position);
                intent.putExtra("type", "bday");
                postersList.startActivity(intent);
                return;
            case 1:
                postersList = this.posters;
                intent = new Intent(postersList.getApplicationContext(), Poster.class);
                intent.putExtra("id", position);
                intent.putExtra("type", "thanku");
                postersList.startActivity(intent);
                return;
            case 2:
                postersList = this.posters;
                intent = new Intent(postersList.getApplicationContext(), Poster.class);
                intent.putExtra("id", position);
                intent.putExtra("type", "plan");
                postersList.startActivity(intent);
                return;
            default:
                postersList = this.posters;
                intent = new Intent(postersList.getApplicationContext(), Poster.class);
                intent.putExtra("id", position);
                intent.putExtra("type", "Posters");
                postersList.startActivity(intent);
                return;
        }
    }
}
