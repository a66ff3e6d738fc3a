/*
 * Lists the 27 chapter titles of the insurance exam syllabus in a ListView. The titles are added
 * to the chapters field in order, and the list is then shown through a MultiViewAdapter in mode 0.
 * The home arrow in the action bar goes back to the previous screen.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ChaptersList extends AppCompatActivity {
  public ListView listView;
  /**
   * Raw list of String titles. Each title carries its own number prefix, so index i holds chapter
   * i + 1; for example, index 0 is "1) Introduction to Insurance".
   */
  public ArrayList chapters;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.chapter_list);

    listView = (ListView) findViewById(R.id.list);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // The list is filled before setAdapter, so all 27 titles are already present when the
    // MultiViewAdapter is created with this activity.
    chapters = new ArrayList();
    chapters.add("1) Introduction to Insurance");
    chapters.add("2) Customer Service");
    chapters.add("3) Grievance Redressal Mechanism");
    chapters.add("4) Regulatory aspects of Corporate Agency");
    chapters.add("5) Legal Principle of an Insurance Contract");
    chapters.add("6) What Life Insurance Involves");
    chapters.add("7) Financial Planning");
    chapters.add("8) Life Insurance Products \u2013 I");
    chapters.add("9) Life Insurance Products \u2013 II");
    chapters.add("10) Applications of Life Insurance");
    chapters.add("11) Pricing and Valuation in Life Insurance");
    chapters.add("12) Documentation \u2013 Proposal Stage");
    chapters.add("13) Documentation \u2013 Policy Condition - I");
    chapters.add("14) Documentation \u2013 Policy Condition - II");
    chapters.add("15) Underwriting");
    chapters.add("16) Payments Under a Life Insurance Policy");
    chapters.add("17) Introduction to Health Insurance");
    chapters.add("18) Insurance Documentation");
    chapters.add("19) Health Insurance Products");
    chapters.add("20) Health Insurance Underwriting");
    chapters.add("21) Health Insurance Claims");
    chapters.add("22) Principles of Insurance");
    chapters.add("23) Documentation");
    chapters.add("24) Theory & Practice of Premium Rating");
    chapters.add("25) Personal & Retail Insurance");
    chapters.add("26) Commercial Insurance");
    chapters.add("27) Claims Procedure");

    // This screen uses adapter mode 0, while Cmsn uses mode 1 of the same adapter class.
    listView.setAdapter(new MultiViewAdapter(this, 0));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Pressing the home arrow goes back, and the item is still passed on to the superclass.
    if (id == android.R.id.home) {
      super.onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }
}
