/*
 * Scores a finished mock test from the static chosenAnswer and correctAnswer lists in Mocktest and
 * shows the totals. An empty chosen answer counts as skipped, anything else as attempted, and a
 * chosen answer equal to the correct one counts as correct; 17 or more correct is a pass.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Result extends AppCompatActivity {

    /**
     * Counters start at 0 and are filled once in onCreate.
     */
    public int attempted=0,skipped=0,correct=0;

    public TextView reviewButton,correctText,skippedText,attemptedText,totalText;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);


        reviewButton = (TextView) findViewById(R.id.mocktest_review_answer);
        totalText = (TextView) findViewById(R.id.result_total);
        attemptedText = (TextView) findViewById(R.id.result_attempted);
        skippedText = (TextView) findViewById(R.id.result_skipped);
        correctText = (TextView) findViewById(R.id.result_correct);
        resultText = (TextView) findViewById(R.id.result_result);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Assumes correctAnswer has at least as many entries as chosenAnswer, since both are
        // read by the same index.
        for(int i=0;i<Mocktest.chosenAnswer.size();i++){
            if(!Mocktest.chosenAnswer.get(i).equals("")){
                attempted++;
            } else{
                skipped++;

            }
            // Checked for skipped entries too, so an empty choice counts as correct only if the
            // stored correct answer is also empty.
            if(Mocktest.chosenAnswer.get(i).equals(Mocktest.correctAnswer.get(i))){
                correct++;
            }
        }

        // The total shown is fixed at 50 and not taken from the list size.
        totalText.setText("50");
        attemptedText.setText("" + attempted);
        skippedText.setText("" + skipped);
        correctText.setText("" + correct);

        resultText.setText(correct >= 17 ? "PASS" : "FAIL");

        reviewButton.setOnClickListener(new DispatchClickListener(7,this));



    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
