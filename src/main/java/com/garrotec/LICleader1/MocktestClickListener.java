/*
 * Handles every button on the mock test screen, with actionId picking the action: 0 steps back a
 * question, 1 steps forward, 2 opens the review screen, 3 asks before finishing, 4 to 6 record
 * answer A, B or C, and any other id records D. All of these read and write Mocktest's static
 * currentQuestionIndex, questionData and chosenAnswer, so every listener and the activity share
 * one position and one answer list. Moving renders the question map's "question" and "optionA" to
 * "optionD" entries, then has the owner re-highlight the saved answer.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

public final class MocktestClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; one listener is made per button, each with its own id.
     */
    public final int actionId;
    public final Mocktest owner;

    public MocktestClickListener(Mocktest owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns, so only an id outside 0 to 6 reaches the code after the switch.
        switch (actionId) {
            case 0: {
                // Lowers the index first, then redraws; the shown number is index plus one, so
                // moving from 3 to 2 shows "3." before the question text.
                Mocktest.currentQuestionIndex =Mocktest.currentQuestionIndex -1;
                owner.questionTextView.setText(""+(Mocktest.currentQuestionIndex +1)+"."+
                        Mocktest.questionData.get(Mocktest.currentQuestionIndex).get("question"));
                owner.option1TextView.setText("" + Mocktest.questionData.get(Mocktest.currentQuestionIndex ).get("optionA"));
                owner.option2TextView.setText("" + Mocktest.questionData.get(Mocktest.currentQuestionIndex ).get("optionB"));
                owner.option3TextView.setText("" + Mocktest.questionData.get(Mocktest.currentQuestionIndex ).get("optionC"));
                owner.option4TextView.setText("" + Mocktest.questionData.get(Mocktest.currentQuestionIndex ).get("optionD"));
                // Runs after the options are set, so the highlight matches the answer saved for
                // the question now shown.
                owner.highlightSelected();
                // Reaching the first question turns the back button off; the forward case turns it
                // back on.
                if ( Mocktest.currentQuestionIndex == 0)
                    owner.prevButton.setEnabled(false);
                return;
            }
            case 1: {
                // The index stops at 49, i.e. at most 50 questions (0–49), or at the last loaded
                // question. chosenAnswer must hold an entry for each loaded question.
                if ( Mocktest.currentQuestionIndex < 49 && Mocktest.currentQuestionIndex < Mocktest.questionData.size() - 1) {
                    // Example: at index 48 with 60 questions loaded, the index becomes 49 and
                    // "50." is shown; a further press does nothing.
                    Mocktest.currentQuestionIndex = Mocktest.currentQuestionIndex + 1;
                    owner.prevButton.setEnabled(true);
                    owner.questionTextView.setText(""+ (Mocktest.currentQuestionIndex +1)+"."+
                            Mocktest.questionData.get(Mocktest.currentQuestionIndex).get("question"));
                    owner.option1TextView.setText("" + Mocktest.questionData.get(Mocktest.currentQuestionIndex ).get("optionA"));
                    owner.option2TextView.setText("" + Mocktest.questionData.get(Mocktest.currentQuestionIndex ).get("optionB"));
                    owner.option3TextView.setText("" + Mocktest.questionData.get(Mocktest.currentQuestionIndex).get("optionC"));
                    owner.option4TextView.setText("" + Mocktest.questionData.get( Mocktest.currentQuestionIndex ).get("optionD"));
                    owner.highlightSelected();
                }
                return;
            }
            case 2: {
              owner.startActivity(new Intent(owner,Review.class));
                return;
            }
            case 3: {
                // h1 and params name the same builder, so the title, message, buttons and icon set
                // through params all land in the dialog h1 creates.
                androidx.appcompat.app.AlertDialog.Builder h1 = new androidx.appcompat.app.AlertDialog.Builder(owner, android.R.style.Theme_Material_Dialog_Alert);
                androidx.appcompat.app.AlertDialog.Builder params = h1;
                params.setTitle("Finish Exam");
                params.setMessage("Are you sure you want to submit the Exam?");

                // The Yes and No actions live in these two listener objects; this case only builds
                // and shows the dialog.
                OnClickDispatcher q1 = new OnClickDispatcher(0, owner);
                params.setPositiveButton("Yes", q1);

                DialogCancelListener q2 = new DialogCancelListener(0);
                params.setNegativeButton("No", q2);

                params.setIcon(android.R.drawable.ic_dialog_alert);

                h1.create().show();
                return;
            }
            case 4: {
                // Highlights the chosen option and clears the other three, where 0 is transparent.
                // set needs chosenAnswer to already hold an entry at currentQuestionIndex.
                if (Mocktest.currentQuestionIndex >= Mocktest.chosenAnswer.size()) return;
                owner.option1TextView.setBackgroundColor(Color.parseColor("#709c31"));
                owner.option2TextView.setBackgroundColor(0);
                owner.option3TextView.setBackgroundColor(0);
                owner.option4TextView.setBackgroundColor(0);
                Mocktest.chosenAnswer.set(Mocktest.currentQuestionIndex, "A");
                return;
            }
            case 5: {
                // Same guard as for answer A: with no slot for the current question the tap
                // changes neither colours nor answers.
                if (Mocktest.currentQuestionIndex >= Mocktest.chosenAnswer.size()) return;
                owner.option2TextView.setBackgroundColor(Color.parseColor("#709c31"));
                owner.option1TextView.setBackgroundColor(0);
                owner.option3TextView.setBackgroundColor(0);
                owner.option4TextView.setBackgroundColor(0);
                Mocktest.chosenAnswer.set( Mocktest.currentQuestionIndex, "B");
                return;
            }
            case 6: {
                if (Mocktest.currentQuestionIndex >= Mocktest.chosenAnswer.size()) return;
                owner.option3TextView.setBackgroundColor(Color.parseColor("#709c31"));
                owner.option1TextView.setBackgroundColor(0);
                owner.option2TextView.setBackgroundColor(0);
                owner.option4TextView.setBackgroundColor(0);
                Mocktest.chosenAnswer.set( Mocktest.currentQuestionIndex, "C");
                return;
            }
        }
        // Reached for actionId 7 or any other id not handled above, including negative ones; it
        // records "D" with the same guard and colouring as A to C.
        if (Mocktest.currentQuestionIndex >= Mocktest.chosenAnswer.size()) return;
        owner.option4TextView.setBackgroundColor(Color.parseColor("#709c31"));
        owner.option1TextView.setBackgroundColor(0);
        owner.option2TextView.setBackgroundColor(0);
        owner.option3TextView.setBackgroundColor(0);
         // Overwrites any earlier answer, so the last option tapped is the one kept.
         Mocktest.chosenAnswer.set( Mocktest.currentQuestionIndex, "D");
    }
}
