/*
 * Runs a timed mock test. onCreate sends a Volley GET to the URL in the "url" extra and parses the
 * JSON into questionData, one map per question. It then fills chosenAnswer with one empty slot per
 * question and correctAnswer from each entry's fifth option. After that it draws the current
 * question and starts MockTestTimer. Option taps store a letter A to D in chosenAnswer and
 * re-highlight. Next steps through the questions, while prev, close and result open other screens.
 * The three lists and currentQuestionIndex are static and shared with other screens:
 * Mocktest_Answers reads the lists by reference. Until the response arrives every list is empty,
 * which is why the drawing and tap code guards on size.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class Mocktest extends AppCompatActivity {

    public TextView questionTextView, option1TextView, option2TextView, option3TextView, option4TextView;
    public Button prevButton, nextButton, resultButton;
 public TextView timerTextView;
 public ProgressBar pb;
    /**
     * Static, so the value carries across instances and onCreate does not reset it. onResume
     * redraws from whatever it holds on return.
     */
    public static int currentQuestionIndex = 0;

    /**
     * Replaced with a new list in each onCreate. After a full load, all three lists have the same
     * length and share the question order.
     */
    public static ArrayList<HashMap<String, String>> questionData;
    /**
     * Holds "" for unanswered, or a letter A to D set by the option listeners.
     */
    public static ArrayList<String> chosenAnswer;
    public static ArrayList<String> correctAnswer;

    public ImageView close;
    public String url = "";

    public Mocktest() {
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mocktest);

        questionTextView = (TextView) findViewById(R.id.question);
        option1TextView = (TextView) findViewById(R.id.option1);
        option2TextView = (TextView) findViewById(R.id.option2);
        option3TextView = (TextView) findViewById(R.id.option3);
        option4TextView = (TextView) findViewById(R.id.option4);
         prevButton = (Button) findViewById(R.id.prev_button);
        nextButton = (Button) findViewById(R.id.next_button);
         close = (ImageView) findViewById(R.id.close);
        resultButton = (Button) findViewById(R.id.result);
       timerTextView = (TextView) findViewById(R.id.timertextview);
 pb = (ProgressBar) findViewById(R.id.progressb);


        getSupportActionBar().hide();

        // The extra is appended to an empty string, so the request goes to exactly the passed URL.
        url = url+getIntent().getStringExtra("url");
        // New lists are made before the request, so data from an earlier run is dropped, even
        // though Mocktest_Answers may still hold the old references.
        questionData = new ArrayList<HashMap<String, String>>();

        chosenAnswer = new ArrayList<String>();
        correctAnswer = new ArrayList<String>();

        // Stays visible until the success or error callback hides it.
        pb.setVisibility(View.VISIBLE);

        // method 0 is GET
        StringRequest postRequest = new StringRequest(0, url,
                response -> {
                        try
                        {


                            JSONObject mainObject = new JSONObject(response);

                            // Every entry needs question and option1 to option5 objects. A missing
                            // key throws JSONException, which stops the whole parse. Entries added
                            // so far stay in questionData, chosenAnswer stays empty and an
                            // error message is shown.
                            JSONArray data = mainObject.getJSONArray("data");
                            String q = "";
                            String a1 = "";
                            String a2 = "";
                            String a3 = "";
                            String a4 = "";
                            String a5 = "";

                            // Each loop pass reads all six nested values of one entry before
                            // anything is added, so a failed entry is never half stored.
                            for (int i = 0; i < data.length(); i++) {
                                q = data.getJSONObject(i).getJSONObject("question").getString("question");
                                a1 = data.getJSONObject(i).getJSONObject("option1").getJSONObject("answer1").getString("answer");
                                a2 = data.getJSONObject(i).getJSONObject("option2").getJSONObject("answer2").getString("answer");
                                a3 = data.getJSONObject(i).getJSONObject("option3").getJSONObject("answer3").getString("answer");
                                a4 = data.getJSONObject(i).getJSONObject("option4").getJSONObject("answer4").getString("answer");
                                // The fifth option is kept as the correct answer. Mocktest_Answers
                                // colours an option only when this value equals "A", "B", "C" or
                                // "D".
                                a5 = data.getJSONObject(i).getJSONObject("option5").getJSONObject("answer5").getString("answer");

                                HashMap<String, String> questionDataMap = new HashMap<String, String>();
                                questionDataMap.put("question", q);
                                questionDataMap.put("optionA", a1);
                                questionDataMap.put("optionB", a2);
                                questionDataMap.put("optionC", a3);
                                questionDataMap.put("optionD", a4);
                                questionDataMap.put("correctAnswer", a5);
                                questionData.add(questionDataMap);
                            }

                            // One empty slot per question lets the option listeners call
                            // set(index, …) without an IndexOutOfBoundsException. An empty string
                            // shows as no highlight.
                            for(int j =0; j<questionData.size(); j++){
                                chosenAnswer.add("");
                            }

                            // Copies each question's correct letter in the same order, so index i
                            // in every list refers to the same question.
                            for(int j =0; j<questionData.size(); j++){
                                correctAnswer.add(questionData.get(j).get("correctAnswer"));
                            }

                            // The progress bar is hidden and the question drawn only after the
                            // lists are complete, and the timer starts only on a successful parse.
                            // A failed load therefore starts no timer.
                            pb.setVisibility(View.GONE);
                            showQuestion();
                            new MockTestTimer(this, 3601000).start();


                        } catch (JSONException e) {
                            Log.e("errr",""+e);
                            e.printStackTrace();
                            pb.setVisibility(View.GONE);
                            Toast.makeText(Mocktest.this, "Could not load the test", Toast.LENGTH_LONG).show();
                        }

                },
                error -> {

                        // Network errors are logged and reported to the user. No question is
                        // shown.
                        Log.e("ErrorTest",""+error);
                        pb.setVisibility(View.GONE);
                        Toast.makeText(Mocktest.this, "Could not load the test", Toast.LENGTH_LONG).show();
                }
        );

        // The request runs asynchronously. onResume calls showQuestion before the response
        // arrives, and at that point only the previous button state changes.
        VolleySingleton.PolicyUploader.getInstance(this).addToRequestQueue(postRequest);


        // Disabled for the first question, and showQuestion enables it for any index but 0.
        prevButton.setEnabled(false);

        // Despite its name, this button opens the Review grid, where a question number is picked.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(Mocktest.this, Review.class);
                startActivity(in);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is clamped at the last question. With 10 questions, index 9 stays 9.
                // With none loaded, size() - 1 is -1, so it stays 0.
                if (currentQuestionIndex < questionData.size() - 1) currentQuestionIndex++;
                showQuestion();
            }
        });

        // Both the close icon and the result button open Result without finishing this activity.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              startActivity(new Intent(Mocktest.this, Result.class));

            }
        });

        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             startActivity(new Intent(Mocktest.this, Result.class));

            }
        });


        option1TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before the response, or after a failed parse, chosenAnswer is empty, so taps are
                // ignored.
                if (currentQuestionIndex >= chosenAnswer.size()) return;
                // Tapping another option overwrites the letter, so only the last choice per
                // question is kept.
                chosenAnswer.set(currentQuestionIndex, "A");
                highlightSelected();
            }
        });
        option2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentQuestionIndex >= chosenAnswer.size()) return;
                chosenAnswer.set(currentQuestionIndex, "B");
                highlightSelected();
            }
        });
        option3TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentQuestionIndex >= chosenAnswer.size()) return;
                chosenAnswer.set(currentQuestionIndex, "C");
                highlightSelected();
            }
        });
        option4TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentQuestionIndex >= chosenAnswer.size()) return;
                chosenAnswer.set(currentQuestionIndex, "D");
                highlightSelected();
            }
        });
    }

    /**
     * Expects chosenAnswer to be at least as long as questionData, which onCreate guarantees,
     * because highlightSelected indexes it.
     */
    public final void showQuestion() {
        // The question is drawn only when at least one was loaded. With none, the views keep
        // their previous text, but the previous button state below is still updated.
        if(!questionData.isEmpty()) {
            // The shown number is one-based: index 0 displays as "1." followed by the question
            // text.
            questionTextView.setText(String.valueOf("" + (currentQuestionIndex + 1) + "." + questionData.get(currentQuestionIndex).get("question")));
            option1TextView.setText(String.valueOf("" + questionData.get(currentQuestionIndex).get("optionA")));
            option2TextView.setText("" + questionData.get(currentQuestionIndex).get("optionB"));
            option3TextView.setText("" + questionData.get(currentQuestionIndex).get("optionC"));
            option4TextView.setText("" + questionData.get(currentQuestionIndex).get("optionD"));
            highlightSelected();
        }
        if (currentQuestionIndex == 0) {
            prevButton.setEnabled(false);
        } else {
            prevButton.setEnabled(true);
        }
    }


 /**
  * Gives the chosen option the highlight colour and clears the other three. For "" it clears all
  * four. Any other value leaves the backgrounds as they were. It must run only when chosenAnswer
  * has an entry at currentQuestionIndex.
  */
 public final void highlightSelected() {

        if(chosenAnswer.get(currentQuestionIndex).equals("A")) {

            option1TextView.setBackgroundColor(Color.parseColor("#709c31"));
            option2TextView.setBackgroundColor(Color.TRANSPARENT);
            option3TextView.setBackgroundColor(Color.TRANSPARENT);
            option4TextView.setBackgroundColor(Color.TRANSPARENT);
        } else if(chosenAnswer.get(currentQuestionIndex).equals("B")) {

            option2TextView.setBackgroundColor(Color.parseColor("#709c31"));
            option1TextView.setBackgroundColor(Color.TRANSPARENT);
            option3TextView.setBackgroundColor(Color.TRANSPARENT);
            option4TextView.setBackgroundColor(Color.TRANSPARENT);
        } else if(chosenAnswer.get(currentQuestionIndex).equals("C")) {

            option3TextView.setBackgroundColor(Color.parseColor("#709c31"));
            option1TextView.setBackgroundColor(Color.TRANSPARENT);
            option2TextView.setBackgroundColor(Color.TRANSPARENT);
            option4TextView.setBackgroundColor(Color.TRANSPARENT);
        } else if(chosenAnswer.get(currentQuestionIndex).equals("D")) {

            option4TextView.setBackgroundColor(Color.parseColor("#709c31"));
            option1TextView.setBackgroundColor(Color.TRANSPARENT);
            option2TextView.setBackgroundColor(Color.TRANSPARENT);
            option3TextView.setBackgroundColor(Color.TRANSPARENT);
        } else if(chosenAnswer.get(currentQuestionIndex).equals("")) {
            option4TextView.setBackgroundColor(Color.TRANSPARENT);
            option1TextView.setBackgroundColor(Color.TRANSPARENT);
            option2TextView.setBackgroundColor(Color.TRANSPARENT);
            option3TextView.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    /**
     * Redraws on every return, for example from Review, so the screen follows the current value of
     * currentQuestionIndex.
     */
    @Override
    public final void onResume() {
        super.onResume();
        showQuestion();
    }

}
