/*
 * Receives the mock test download. On success it hides the progress bar, turns each item of the
 * JSON "examination" array into a question map and stores it in Mocktest's static lists, then
 * shows the question and starts the countdown. On a network error it shows the error message in a
 * toast. The three static lists get one entry per question in the same loop pass, so their indices
 * line up.
 */
package com.garrotec.LICleader1;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MocktestResponseHandler implements Response.Listener<String>, Response.ErrorListener {
   public final Mocktest mocktest;

    public MocktestResponseHandler(Mocktest mocktest){
        this.mocktest = mocktest;
    }

   @Override
   public void onErrorResponse(VolleyError error) {
       String message = error.getMessage();
        Toast.makeText(mocktest.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onResponse(String response) {
        // The progress bar is hidden before parsing, so it stays hidden even if parsing fails.
        mocktest.pb.setVisibility(View.GONE);
       JSONArray examination;
       JSONObject item;
       try {
            Log.e("MocktestResponse=", response + "");
           examination = (new JSONObject(response)).getJSONArray("examination");
           for (int index = 0; index < examination.length(); ++index) {
               item = examination.getJSONObject(index);
               HashMap question = new HashMap();
               question.put("question", item.getString("question") + "");
               // Each option gets its letter prefix; for example, an optionA of "500" is stored as
               // "A) 500".
               StringBuilder optionBuilder = new StringBuilder("A) ");
               question.put("optionA", optionBuilder.append(item.getString("optionA")).toString());
               optionBuilder = new StringBuilder("B) ");
               question.put("optionB", optionBuilder.append(item.getString("optionB")).toString());
               optionBuilder = new StringBuilder("C) ");
               question.put("optionC", optionBuilder.append(item.getString("optionC")).toString());
               optionBuilder = new StringBuilder("D) ");
               question.put("optionD", optionBuilder.append(item.getString("optionD")).toString());
               // The lists are appended to, never cleared here, so a second response adds its
               // questions after those already held.
               Mocktest.questionData.add(question);
               // Each question starts with an empty chosen answer.
               Mocktest.chosenAnswer.add("");
               Mocktest.correctAnswer.add(item.getString("Answer") + "");
           }

           mocktest.showQuestion();
           // 3601000 ms is 60 minutes plus one second.
           new MockTestTimer(mocktest, 3601000).start();
       } catch (JSONException e) {
           e.printStackTrace();
           Toast.makeText(mocktest.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
       }
   }
}
