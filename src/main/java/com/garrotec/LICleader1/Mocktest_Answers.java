/*
 * Shows the answers to a finished mock test on the same layout as Mocktest. The result button and
 * close icon are hidden and the score view is shown. onCreate takes references to Mocktest's
 * static lists instead of copying them. showQuestion clears the option backgrounds and calls
 * highlightAnswers, which paints the correct option in one colour and a wrong chosen option in
 * another. Next steps forward with a clamp, and prev opens Review. Its own static
 * currentQuestionIndex is separate from Mocktest's.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class Mocktest_Answers extends AppCompatActivity {

    public TextView questionTextView, option1TextView, option2TextView, option3TextView, option4TextView;
    public Button prevButton, nextButton;

    /**
     * Static and never reset here, so reopening this screen resumes at the last question viewed.
     */
    public static int currentQuestionIndex = 0;

    public static ArrayList<String> chosenAnswer;
    public static ArrayList<String> correctAnswer;
    public ArrayList<HashMap<String, String>> questionData;

    public TextView  score_txt_view;
    public Button  resultButton;
    public ImageView close;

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
        TextView timerTextView = (TextView) findViewById(R.id.timertextview);
        score_txt_view = (TextView) findViewById(R.id.score_txt_view);

        getSupportActionBar().hide();

        // These are plain reference assignments, so the data is whatever Mocktest last loaded, and
        // any later change there shows here.
        questionData = Mocktest.questionData;
        chosenAnswer = Mocktest.chosenAnswer;
        correctAnswer = Mocktest.correctAnswer;


        prevButton.setEnabled(false);

        // The close icon is hidden, so its listener below runs only if something makes it visible
        // again.
        resultButton.setVisibility(View.GONE);
        score_txt_view.setVisibility(View.VISIBLE);
        close.setVisibility(View.GONE);

        // Draws with the current index before the listeners are attached. onResume draws again
        // right after.
        showQuestion();


        // As in Mocktest, this button opens Review, not the previous question.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(Mocktest_Answers.this, Review.class);
                startActivity(in);
            }
        });



        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the last question. Pressing next there only redraws it.
                if (currentQuestionIndex < questionData.size() - 1) currentQuestionIndex++;
                showQuestion();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String msg = null;

                // The score view's current text becomes the toast message.
                msg = score_txt_view.getText().toString();


                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();


                // The "type" extra picks the next screen: "0" opens Premium, and any other value
                // opens GPA.
                if(getIntent().getStringExtra("type").equals("0")) {

                    startActivity(new Intent(Mocktest_Answers.this, Premium.class));

                } else {

                    startActivity(new Intent(Mocktest_Answers.this, GPA.class));


                }
            }
        });
    }

    public final void showQuestion() {
        // The question is drawn only when at least three are loaded. With fewer, the views keep
        // their layout text, but the previous button state below is still set.
        if(questionData.size() >=3) {
            questionTextView.setText(String.valueOf("" + (currentQuestionIndex + 1) + "." + questionData.get(currentQuestionIndex).get("question")));
            option1TextView.setText(String.valueOf("" + questionData.get(currentQuestionIndex).get("optionA")));
            option2TextView.setText("" + questionData.get(currentQuestionIndex).get("optionB"));
            option3TextView.setText("" + questionData.get(currentQuestionIndex).get("optionC"));
            option4TextView.setText("" + questionData.get(currentQuestionIndex).get("optionD"));

            // highlightAnswers only sets colours and never clears them, so this reset stops
            // colours from the previously shown question carrying over.
            option1TextView.setBackgroundColor(Color.TRANSPARENT);
            option2TextView.setBackgroundColor(Color.TRANSPARENT);
            option3TextView.setBackgroundColor(Color.TRANSPARENT);
            option4TextView.setBackgroundColor(Color.TRANSPARENT);
            highlightAnswers();
        }
        if (currentQuestionIndex == 0) {
            prevButton.setEnabled(false);
        } else {
            prevButton.setEnabled(true);
        }
    }

    /**
     * Paints the correct option first, then paints a differing chosen option in the second colour.
     * Example: correct "B" and chosen "D" colour option 2 and option 4. Chosen "B" colours only
     * option 2. Chosen "" differs but matches no letter, so only the correct option is coloured.
     */
    public final void highlightAnswers() {
        if(correctAnswer.get(currentQuestionIndex).equals("A")) {
            option1TextView.setBackgroundColor(Color.parseColor("#709c31"));
        } else if(correctAnswer.get(currentQuestionIndex).equals("B")) {
            option2TextView.setBackgroundColor(Color.parseColor("#709c31"));
        } else if(correctAnswer.get(currentQuestionIndex).equals("C")) {
            option3TextView.setBackgroundColor(Color.parseColor("#709c31"));
        } else if(correctAnswer.get(currentQuestionIndex).equals("D")) {
            option4TextView.setBackgroundColor(Color.parseColor("#709c31"));
        }

        if(!chosenAnswer.get(currentQuestionIndex).equals(correctAnswer.get(currentQuestionIndex))) {
            if(chosenAnswer.get(currentQuestionIndex).equals("A")) {
                option1TextView.setBackgroundColor(Color.parseColor("#e55656"));
            } else if(chosenAnswer.get(currentQuestionIndex).equals("B")) {
                option2TextView.setBackgroundColor(Color.parseColor("#e55656"));
            } else if(chosenAnswer.get(currentQuestionIndex).equals("C")) {
                option3TextView.setBackgroundColor(Color.parseColor("#e55656"));
            } else if(chosenAnswer.get(currentQuestionIndex).equals("D")) {
                option4TextView.setBackgroundColor(Color.parseColor("#e55656"));
            }
        }


    }

    /**
     * Redraws on return from Review, using this class's own index.
     */
    @Override
    public final void onResume() {
        super.onResume();
        showQuestion();
    }

}
