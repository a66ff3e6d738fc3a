/*
 * Shows the key points of one exam chapter. The title comes from the "chapterName" intent extra,
 * and the "chapter" extra is appended to the request URL as its query value. The progress bar is
 * made visible, and then a request is queued that has a ChapterKeyPointsCallbacks bound to this
 * activity in each of its two callback slots.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ChapterKeyPoints extends AppCompatActivity {
  public TextView titleView;
  public TextView bodyView;

  public String url = "";
  public ProgressBar progressBar;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.chapter_keypoints);

    titleView = (TextView) findViewById(R.id.title);
    bodyView = (TextView) findViewById(R.id.text);
    progressBar = (ProgressBar) findViewById(R.id.progress);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Appending "" turns a missing extra into the text "null" rather than passing null to setText.
    titleView.setText(getIntent().getStringExtra("chapterName") + "");
    url = "http://exam-server.example/examination/getIC38keyPoints.php?chapter=" + getIntent().getStringExtra("chapter");

    progressBar.setVisibility(View.VISIBLE);
    // The same callback object type handles both the response and the error
    ApiRequest request = new ApiRequest(0, url, new ChapterKeyPointsCallbacks(this), new ChapterKeyPointsCallbacks(this));
    VolleySingleton.PolicyUploader.getInstance(this).addToRequestQueue(request);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The home arrow calls onBackPressed and then still falls through to the superclass handler.
    if (id == android.R.id.home) {
      super.onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }
}
