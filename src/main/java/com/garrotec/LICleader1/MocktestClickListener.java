package com.garrotec.LICleader1;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

/**
 * One listener class for all mock-test buttons. actionId 0 goes to the previous question, 1 to the
 * next, 2 opens Review, 3 asks to finish, 4–6 choose A–C, and any other value chooses D.
 */
public final class MocktestClickListener implements View.OnClickListener {
    public final int actionId;
    public final Mocktest owner;

    public MocktestClickListener(Mocktest owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // No lower bound is checked here. This relies on the previous button being
                // disabled at index 0, since index -1 would throw.
                Mocktest.currentIndex =Mocktest.currentIndex -1;
                owner.questionView.setText(""+Mocktest.currentIndex +1+"."+
                        Mocktest.questions.get(Mocktest.currentIndex).get("question"));
                owner.optionAView.setText("" + Mocktest.questions.get(Mocktest.currentIndex ).get("optionA"));
                owner.optionBView.setText("" + Mocktest.questions.get(Mocktest.currentIndex ).get("optionB"));
                owner.optionCView.setText("" + Mocktest.questions.get(Mocktest.currentIndex ).get("optionC"));
                owner.optionDView.setText("" + Mocktest.questions.get(Mocktest.currentIndex ).get("optionD"));
                owner.highlightSelected();
                if ( Mocktest.currentIndex == 0)
                    owner.prevButton.setEnabled(false);
                return;
            }
            case 1: {
                // The index stops at 49, i.e. 50 questions (0–49). questions and selectedAnswers
                // must each hold at least that many entries.
                if ( Mocktest.currentIndex < 49) {
                    Mocktest.currentIndex = Mocktest.currentIndex + 1;
                    // Moving forward always makes "previous" available again.
                    owner.prevButton.setEnabled(true);
                    owner.questionView.setText(""+ Mocktest.currentIndex +1+"."+
                            Mocktest.questions.get(Mocktest.currentIndex).get("question"));
                    owner.optionAView.setText("" + Mocktest.questions.get(Mocktest.currentIndex ).get("optionA"));
                    owner.optionBView.setText("" + Mocktest.questions.get(Mocktest.currentIndex ).get("optionB"));
                    owner.optionCView.setText("" + Mocktest.questions.get(Mocktest.currentIndex).get("optionC"));
                    owner.optionDView.setText("" + Mocktest.questions.get( Mocktest.currentIndex ).get("optionD"));
                    owner.highlightSelected();
                }
                return;
            }
            case 2: {
              owner.startActivity(new Intent(owner,Review.class));
                return;
            }
            case 3: {
                // Confirmation dialog: "Yes" runs OnClickDispatcher with id 0 on owner, and "No"
                // uses DialogCancelListener.
                androidx.appcompat.app.AlertDialog.Builder h1 = new androidx.appcompat.app.AlertDialog.Builder(owner, android.R.style.Theme_Material_Dialog_Alert);
                androidx.appcompat.app.AlertDialog.Builder params = h1;
                params.setTitle("Finish Exam");
                params.setMessage("Are you sure you want to submit the Exam?");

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
                // set needs selectedAnswers to already hold an entry at currentIndex.
                owner.optionAView.setBackgroundColor(Color.parseColor("#709c31"));
                owner.optionBView.setBackgroundColor(0);
                owner.optionCView.setBackgroundColor(0);
                owner.optionDView.setBackgroundColor(0);
                Mocktest.selectedAnswers.set(Mocktest.currentIndex, "A");
                return;
            }
            case 5: {
                owner.optionBView.setBackgroundColor(Color.parseColor("#709c31"));
                owner.optionAView.setBackgroundColor(0);
                owner.optionCView.setBackgroundColor(0);
                owner.optionDView.setBackgroundColor(0);
                Mocktest.selectedAnswers.set( Mocktest.currentIndex, "B");
                return;
            }
            case 6: {
                owner.optionCView.setBackgroundColor(Color.parseColor("#709c31"));
                owner.optionAView.setBackgroundColor(0);
                owner.optionBView.setBackgroundColor(0);
                owner.optionDView.setBackgroundColor(0);
                Mocktest.selectedAnswers.set( Mocktest.currentIndex, "C");
                return;
            }
        }
        // Reached for any actionId outside 0–6, which records answer D.
        owner.optionDView.setBackgroundColor(Color.parseColor("#709c31"));
        owner.optionAView.setBackgroundColor(0);
        owner.optionBView.setBackgroundColor(0);
        owner.optionCView.setBackgroundColor(0);
         Mocktest.selectedAnswers.set( Mocktest.currentIndex, "D");
    }
}
