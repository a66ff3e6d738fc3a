package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

/**
 * Displays the list of available mock tests.
 */
public class MockTestList extends AppCompatActivity {

    public final String mockTestListUrl = "http://examhub.example/examination/getMockTestList.php";
    public ProgressBar progressBar;
    public int count; // Represents the number of available mock tests, set from the server response
    public int testIndex;
    /**
     * No adapter is attached until MockTestListCallback receives a response, so the list stays
     * empty while the request runs.
     */
    public ListView listView;
    public ArrayList<String> paperUrls; // Stores URLs for different question papers, initialized in onCreate

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mock_test_list);
        
        // Initialize UI elements
        listView = findViewById(R.id.examlist);
        // Shown from onCreate until a response arrives; only MockTestListCallback hides it.
        progressBar = findViewById(R.id.progress);
        TextView textView = findViewById(R.id.user_display_name);

        // Enable home navigation, handled in onOptionsItemSelected
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize the list of paper URLs with English versions
        paperUrls = new ArrayList<>();
        // Index i holds paper i + 1; the URLs differ only in the paper number.
        paperUrls.add("http://examhub.example/examination/getQuestions.php?paper=1&language=eng"); // Paper 1
        paperUrls.add("http://examhub.example/examination/getQuestions.php?paper=2&language=eng"); // Paper 2
        paperUrls.add("http://examhub.example/examination/getQuestions.php?paper=3&language=eng"); // Paper 3

        // Show progress bar while fetching the mock test list
        progressBar.setVisibility(View.VISIBLE);

        // Fetch the list of mock tests from the server
        StringRequest stringRequest = new StringRequest(0, mockTestListUrl, new MockTestListCallback(this), new MockTestListCallback(this));

        // Queue the request
        VolleySingleton.PolicyUploader.getInstance(MockTestList.this).addToRequestQueue(stringRequest);
    }

    /**
     * Handles navigation back to the previous activity when the ActionBar's "up" (back) button is pressed.
     * @param menuItem The selected menu item.
     * @return True if the event was handled, false otherwise.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if(menuItem.getItemId() == android.R.id.home) {
            onBackPressed(); // Go back to the previous activity
        }
        // Also reached after going back, so the returned value always comes from the superclass.
        return super.onOptionsItemSelected(menuItem);
    }
}
