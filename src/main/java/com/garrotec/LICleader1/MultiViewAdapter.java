/*
 * Backs the lists of many screens with one BaseAdapter, where viewType picks both the host
 * activity class and the data source. getCount reads a size from the cast host or a static
 * collection, and getView builds the row for the same viewType from the matching data, so each
 * count bounds the positions getView indexes. The host must be the class its viewType casts to, or
 * the first call throws ClassCastException. Rows are inflated fresh each time, and clicks go to
 * ItemClickListener or ContactClickListener with the position and a kind number.
 */
package com.garrotec.LICleader1;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.Calendar;
import java.util.HashMap;

public final class MultiViewAdapter extends BaseAdapter {
    /**
     * Fixed in the constructor; 0 to 10 match the switch cases, and any other value, negatives
     * included, takes the default plan_mixing branch.
     */
    public final int viewType;
    /**
     * Kept as the base type and cast in each branch, so one field serves every screen.
     */
    public final AppCompatActivity host;

    public MultiViewAdapter(AppCompatActivity activity, int type) {
        super();
        viewType = type;
        host = activity;
    }

    /**
     * The list asks getView for positions 0 to count minus 1, so a count larger than the data
     * getView reads for that viewType throws when those rows are drawn.
     */
    @Override
    public final int getCount() {
        switch (viewType) {
            case 0:
                // Fixed at 27 instead of read from ChaptersList, so chapters needs at least 27
                // entries.
                return 27;
            case 1:
                return ((Cmsn) host).pptCount;
            case 2:
                return ((EndowmentPlus) host).scheduleRows;
            case 3:
                return ((FutureSecure914) host).results.size();
            case 4:
                return ((MockTestList) host).count;
            case 5:
                return ((NiveshPlus) host).numRecords;
            case 6:
                return ((PensionPlus) host).rowCount;
            case 7:
                // The host is not cast here; the count follows whatever the static
                // filteredPolicies list holds at call time.
                return FilterFragment.filteredPolicies.size();
            case 8:
                return ((ProtectionPlus) host).rowCount;
            case 9:
                return ((Review) host).numbers.size();
            case 10:
                return ((SIIP) host).decimal;
            default:
                // Any viewType outside 0 to 10 lands here and reads plan_mixing.planSummaries.
                return plan_mixing.planSummaries.size();
        }
    }

    /**
     * Every viewType returns null, so row data must be read from the host or static sources, not
     * through getItem.
     */
    @Override
    public final Object getItem(final int position) {
        switch (viewType) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                return null;
            case 8:
                return null;
            case 9:
                return null;
            case 10:
                return null;
            default:
                return null;
        }
    }

    /**
     * Every branch returns 0, so ids do not tell rows apart.
     */
    @Override
    public final long getItemId(final int position) {
        switch (viewType) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return 0;
            case 5:
                return 0;
            case 6:
                return 0;
            case 7:
                return 0;
            case 8:
                return 0;
            case 9:
                return 0;
            case 10:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * convertView is ignored and each row is inflated with a null parent, so nothing from an
     * earlier row carries over; position indexes the viewType's data with no bounds check.
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        switch (viewType) {
            case 0: {
                final ChaptersList host = (ChaptersList) this.host;
                final View inflate = host.getLayoutInflater().inflate(R.layout.chapter_row, (ViewGroup) null);
                final TextView textView = (TextView) inflate.findViewById(R.id.chapterTitle);
                // Concatenating with "" shows a null chapter as the text null instead of throwing.
                textView.setText("" + host.chapters.get(position));
                // Kind 0 marks a chapter row; the same listener class gets kind 1 from mock test
                // rows and kind 2 from review cells.
                textView.setOnClickListener((View.OnClickListener)new ItemClickListener(this, position, 0));
                return inflate;
            }
            case 1: {
                final Cmsn host2 = (Cmsn) this.host;
                final View inflate2 = host2.getLayoutInflater().inflate(R.layout.cmsn_row, (ViewGroup) null);
                final TextView textView2 = (TextView)inflate2.findViewById(R.id.row_serial);
                final TextView textView3 = (TextView)inflate2.findViewById(R.id.row_year);
                final TextView textView4 = (TextView)inflate2.findViewById(R.id.row_cmsn);
                final TextView textView5 = (TextView)inflate2.findViewById(R.id.row_total);
                // Calendar field 1 is Calendar.YEAR, so position 0 shows this year and position 3
                // the year three years on.
                final long currentYear = Calendar.getInstance().get(1);
                textView2.setText("" + (position + 1));
                textView3.setText("" + (currentYear + position));
                // plan must be non-null; for any plan but mixing, column 8 of
                // output1.savedTableRows is read, which then needs pptCount rows of at least nine
                // columns.
                if (host2.plan.equals("mixing")) {
                    textView4.setText("" + plan_mixing.cmsnRows.get(position).get("CMSN"));
                }
                else {
                    AppHelper.appendAndShow(new StringBuilder(""), output1.savedTableRows[position][8], textView4);
                }
                // cumulativeValues is indexed by the same position, so it needs at least pptCount
                // entries.
                textView5.setText("" + host2.cumulativeValues.get(position));
                return inflate2;
            }
            case 2: {
                final View inflate3 = LayoutInflater.from(((EndowmentPlus) this.host).getApplicationContext()).inflate(R.layout.fund_schedule_row, (ViewGroup) null);
                final TextView textView6 = (TextView)inflate3.findViewById(R.id.row_year);
                final TextView textView7 = (TextView)inflate3.findViewById(R.id.ageView);
                final TextView textView8 = (TextView)inflate3.findViewById(R.id.row_premium);
                final TextView textView9 = (TextView)inflate3.findViewById(R.id.row_cover);
                final TextView textView10 = (TextView)inflate3.findViewById(R.id.row_spare);
                final TextView textView11 = (TextView)inflate3.findViewById(R.id.row_nav);
                final TextView textView12 = (TextView)inflate3.findViewById(R.id.row_col5);
                final TextView textView13 = (TextView)inflate3.findViewById(R.id.row_fund);
                final StringBuilder sb = new StringBuilder("");
                // The static table needs at least scheduleRows rows of seven or more columns, and
                // rows show whatever it holds when drawn.
                final String[][] resultTable = EndowmentPlus.resultTable;
                // Each appendRow result is the builder for the next call, so cells go in column
                // order: 0 to row_year, 1 to ageView, 2 to row_premium, 3 to row_cover, 4 to
                // row_nav, 5 to row_col5, and 6 through appendAndShow to row_fund.
                AppHelper.appendAndShow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(sb, resultTable[position][0], textView6, ""), resultTable[position][1], textView7, ""), resultTable[position][2], textView8, ""), resultTable[position][3], textView9, ""), resultTable[position][4], textView11, ""), resultTable[position][5], textView12, ""), resultTable[position][6], textView13);
                return inflate3;
            }
            case 3: {
                final FutureSecure914 host3 = (FutureSecure914) this.host;
                final View inflate4 = LayoutInflater.from(host3.getApplicationContext()).inflate(R.layout.row_plan_result, (ViewGroup) null);
                final TextView textView14 = (TextView)inflate4.findViewById(R.id.planTermTV);
                final TextView textView15 = (TextView)inflate4.findViewById(R.id.row_serial);
                final TextView textView16 = (TextView)inflate4.findViewById(R.id.sumAssured);
                final TextView textView17 = (TextView)inflate4.findViewById(R.id.row_premium);
                final TextView textView18 = (TextView)inflate4.findViewById(R.id.maturityTV);
                // Serial numbers count from 1: position 0 shows 1.
                textView15.setText("" + (position + 1));
                final StringBuilder sb2 = new StringBuilder("");
                // Each result map is looked up by Plan/Term, SumAssured, Premium and Maturity, in
                // that order along the builder chain that ends at maturityTV.
                AppHelper.appendAndShow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(sb2, host3.results.get(position).get("Plan/Term"), textView14, ""), host3.results.get(position).get("SumAssured"), textView16, ""), host3.results.get(position).get("Premium"), textView17, ""), host3.results.get(position).get("Maturity"), textView18);
                return inflate4;
            }
            case 4: {
                final View inflate5 = ((MockTestList) this.host).getLayoutInflater().inflate(R.layout.mock_test_row, (ViewGroup) null);
                final TextView textView19 = (TextView)inflate5.findViewById(R.id.mockTestTitle);
                // Titles depend only on the position, so count alone decides the rows: a count of
                // 3 gives MockTest 1 to MockTest 3.
                textView19.setText("MockTest " + (position + 1));
                // Kind 1 marks a mock test row; the listener gets the zero-based position.
                textView19.setOnClickListener((View.OnClickListener)new ItemClickListener(this, position, 1));
                return inflate5;
            }
            case 5: {
                final View inflate6 = LayoutInflater.from(((NiveshPlus) this.host).getApplicationContext()).inflate(R.layout.fund_schedule_row, (ViewGroup) null);
                final TextView textView20 = (TextView)inflate6.findViewById(R.id.row_year);
                final TextView textView21 = (TextView)inflate6.findViewById(R.id.ageView);
                final TextView textView22 = (TextView)inflate6.findViewById(R.id.row_premium);
                final TextView textView23 = (TextView)inflate6.findViewById(R.id.row_cover);
                final TextView textView24 = (TextView)inflate6.findViewById(R.id.row_spare);
                final TextView textView25 = (TextView)inflate6.findViewById(R.id.row_nav);
                final TextView textView26 = (TextView)inflate6.findViewById(R.id.row_col5);
                final TextView textView27 = (TextView)inflate6.findViewById(R.id.row_fund);
                final StringBuilder sb3 = new StringBuilder("");
                // Same layout and column order as EndowmentPlus. NiveshPlus.tableString needs
                // numRecords rows of seven or more columns.
                final String[][] stringTable = NiveshPlus.tableString;
                AppHelper.appendAndShow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(sb3, stringTable[position][0], textView20, ""), stringTable[position][1], textView21, ""), stringTable[position][2], textView22, ""), stringTable[position][3], textView23, ""), stringTable[position][4], textView25, ""), stringTable[position][5], textView26, ""), stringTable[position][6], textView27);
                return inflate6;
            }
            case 6: {
                final View inflate7 = LayoutInflater.from(((PensionPlus) this.host).getApplicationContext()).inflate(R.layout.fund_schedule_row, (ViewGroup) null);
                final TextView textView28 = (TextView)inflate7.findViewById(R.id.row_year);
                final TextView textView29 = (TextView)inflate7.findViewById(R.id.ageView);
                final TextView textView30 = (TextView)inflate7.findViewById(R.id.row_premium);
                final TextView textView31 = (TextView)inflate7.findViewById(R.id.row_cover);
                final TextView textView32 = (TextView)inflate7.findViewById(R.id.row_spare);
                final TextView textView33 = (TextView)inflate7.findViewById(R.id.row_nav);
                final TextView textView34 = (TextView)inflate7.findViewById(R.id.row_col5);
                final TextView textView35 = (TextView)inflate7.findViewById(R.id.row_fund);
                final StringBuilder sb4 = new StringBuilder("");
                // PensionPlus.stringTable needs rowCount rows of at least seven columns, mapped to
                // views in the same order as the EndowmentPlus case.
                final String[][] stringTable2 = PensionPlus.stringTable;
                AppHelper.appendAndShow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(sb4, stringTable2[position][0], textView28, ""), stringTable2[position][1], textView29, ""), stringTable2[position][2], textView30, ""), stringTable2[position][3], textView31, ""), stringTable2[position][4], textView33, ""), stringTable2[position][5], textView34, ""), stringTable2[position][6], textView35);
                return inflate7;
            }
            case 7: {
                // Rows come from the static filteredPolicies list, not from this host, and every
                // value is cast to String, so a non-String value throws ClassCastException.
                final PolicyRecord1 host4 = (PolicyRecord1) this.host;
                final View inflate8 = LayoutInflater.from(host4.getApplicationContext()).inflate(R.layout.policy_record_row, (ViewGroup) null);
                final TextView textView36 = (TextView)inflate8.findViewById(R.id.rowSerialNo);
                final TextView textView37 = (TextView)inflate8.findViewById(R.id.rowPolicyNo);
                final TextView textView38 = (TextView)inflate8.findViewById(R.id.name);
                final TextView textView39 = (TextView)inflate8.findViewById(R.id.ageView);
                final TextView textView40 = (TextView)inflate8.findViewById(R.id.rowPlanName);
                final TextView textView41 = (TextView)inflate8.findViewById(R.id.rowPremiumDate);
                final TextView textView42 = (TextView)inflate8.findViewById(R.id.sumAssured);
                final TextView textView43 = (TextView)inflate8.findViewById(R.id.row_premium);
                final TextView textView44 = (TextView)inflate8.findViewById(R.id.term);
                final ImageView imageView = (ImageView)inflate8.findViewById(R.id.rowCall);
                final ImageView imageView2 = (ImageView)inflate8.findViewById(R.id.rowWhatsApp);
                textView36.setText("" + (position + 1));
                // PolicyNumber, Name and Age go through the builder chain, then Day, Month and
                // Year are appended with hyphens between them; the finished string is shown in
                // rowPremiumDate.
                final String string = RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(new StringBuilder(""), (String)FilterFragment.filteredPolicies.get(position).get("PolicyNumber"), textView37, ""), (String)FilterFragment.filteredPolicies.get(position).get("Name"), textView38, ""), (String)FilterFragment.filteredPolicies.get(position).get("Age"), textView39, "").append((String)FilterFragment.filteredPolicies.get(position).get("Day")).append("-").append((String)FilterFragment.filteredPolicies.get(position).get("Month")).append("-").append((String)FilterFragment.filteredPolicies.get(position).get("Year")).toString();
                final String string2 = (String)FilterFragment.filteredPolicies.get(position).get("Day");
                final int month = host4.month;
                final int year = host4.year;
                textView41.setText((CharSequence)string);
                // The plan line starts with "SA:" and SumAssured, adds Mode and a colon, Premium
                // with the prefix "Term:", Term with the prefix "Ph: ", and ends with the mobile
                // value.
                textView40.setText((CharSequence)RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(new StringBuilder("SA:"), (String)FilterFragment.filteredPolicies.get(position).get("SumAssured"), textView42, "").append((String)FilterFragment.filteredPolicies.get(position).get("Mode")).append(":"), (String)FilterFragment.filteredPolicies.get(position).get("Premium"), textView43, "Term:"), (String)FilterFragment.filteredPolicies.get(position).get("Term"), textView44, "Ph: ").append((String)FilterFragment.filteredPolicies.get(position).get("mobile")).toString());
                textView41.setVisibility(View.VISIBLE);
                // Both icons get the same position and differ only by kind, 0 for rowCall and 1
                // for the second icon, so each listener finds the same policy.
                imageView.setOnClickListener((View.OnClickListener)new ContactClickListener(this, position, 0));
                imageView2.setOnClickListener((View.OnClickListener)new ContactClickListener(this, position, 1));
                return inflate8;
            }
            case 8: {
                final View inflate9 = LayoutInflater.from(((ProtectionPlus) this.host).getApplicationContext()).inflate(R.layout.fund_schedule_row, (ViewGroup) null);
                final TextView textView45 = (TextView)inflate9.findViewById(R.id.row_year);
                final TextView textView46 = (TextView)inflate9.findViewById(R.id.ageView);
                final TextView textView47 = (TextView)inflate9.findViewById(R.id.row_premium);
                final TextView textView48 = (TextView)inflate9.findViewById(R.id.row_cover);
                final TextView textView49 = (TextView)inflate9.findViewById(R.id.row_spare);
                final TextView textView50 = (TextView)inflate9.findViewById(R.id.row_nav);
                final TextView textView51 = (TextView)inflate9.findViewById(R.id.row_col5);
                final TextView textView52 = (TextView)inflate9.findViewById(R.id.row_fund);
                final StringBuilder sb5 = new StringBuilder("");
                // ProtectionPlus.displayTable needs rowCount rows of at least seven columns,
                // mapped to views as in the EndowmentPlus case.
                final String[][] displayTable = ProtectionPlus.displayTable;
                AppHelper.appendAndShow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(sb5, displayTable[position][0], textView45, ""), displayTable[position][1], textView46, ""), displayTable[position][2], textView47, ""), displayTable[position][3], textView48, ""), displayTable[position][4], textView50, ""), displayTable[position][5], textView51, ""), displayTable[position][6], textView52);
                return inflate9;
            }
            case 9: {
                final Review host5 = (Review) this.host;
                final View inflate10 = LayoutInflater.from(host5.getApplicationContext()).inflate(R.layout.review_cell, (ViewGroup) null);
                final TextView textView53 = (TextView)inflate10.findViewById(R.id.questionNumber);
                AppHelper.appendAndShow(new StringBuilder(""), host5.numbers.get(position), textView53);
                // Answered questions are marked green. chosenAnswer needs a non-null entry for
                // every position in numbers. Rows are never recycled, so unanswered rows need no
                // background reset.
                if (!Mocktest.chosenAnswer.get(position).equals("")) {
                    textView53.setBackgroundColor(Color.parseColor("#709c31"));
                }
                // Kind 2 marks a review cell; the position indexes both numbers and
                // Mocktest.chosenAnswer.
                textView53.setOnClickListener((View.OnClickListener)new ItemClickListener(this, position, 2));
                return inflate10;
            }
            case 10: {
                final View inflate11 = LayoutInflater.from(((SIIP)this.host).getApplicationContext()).inflate(R.layout.fund_schedule_row, (ViewGroup) null);
                final TextView textView54 = (TextView)inflate11.findViewById(R.id.row_year);
                final TextView textView55 = (TextView)inflate11.findViewById(R.id.ageView);
                final TextView textView56 = (TextView)inflate11.findViewById(R.id.row_premium);
                final TextView textView57 = (TextView)inflate11.findViewById(R.id.row_cover);
                final TextView textView58 = (TextView)inflate11.findViewById(R.id.row_spare);
                final TextView textView59 = (TextView)inflate11.findViewById(R.id.row_nav);
                final TextView textView60 = (TextView)inflate11.findViewById(R.id.row_col5);
                final TextView textView61 = (TextView)inflate11.findViewById(R.id.row_fund);
                final StringBuilder sb6 = new StringBuilder("");
                final String[][] stringTable3 = SIIP.stringTable;
                // The count is decimal, so SIIP.stringTable needs that many rows of seven or
                // more columns.
                AppHelper.appendAndShow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(sb6, stringTable3[position][0], textView54, ""), stringTable3[position][1], textView55, ""), stringTable3[position][2], textView56, ""), stringTable3[position][3], textView57, ""), stringTable3[position][4], textView59, ""), stringTable3[position][5], textView60, ""), stringTable3[position][6], textView61);
                return inflate11;
            }
            default: {
                // Reached for any viewType outside 0 to 10, so the host must then be a plan_mixing
                // instance.
                final View inflate12 = LayoutInflater.from(((plan_mixing)this.host).getApplicationContext()).inflate(R.layout.plan_mixing_row, (ViewGroup)null);
                final TextView textView62 = (TextView)inflate12.findViewById(R.id.planTermTV);
                final TextView textView63 = (TextView)inflate12.findViewById(R.id.ageView);
                final TextView textView64 = (TextView)inflate12.findViewById(R.id.sumAssured);
                final TextView textView65 = (TextView)inflate12.findViewById(R.id.term);
                final TextView textView66 = (TextView)inflate12.findViewById(R.id.row_premium);
                final TextView textView67 = (TextView)inflate12.findViewById(R.id.totalPremiumTV);
                final TextView textView68 = (TextView)inflate12.findViewById(R.id.mixingRowTotalReturns);
                // Plan and Term are joined by a hyphen here, Term and PPT by a slash below, so an
                // entry with Term 20 and PPT 15 shows 20/15; a missing key shows as the text null.
                textView62.setText(plan_mixing.planSummaries.get(position).get("plan") + "-" + plan_mixing.planSummaries.get(position).get("Term"));
                textView63.setText("" + plan_mixing.planSummaries.get(position).get("Age"));
                textView64.setText("" + plan_mixing.planSummaries.get(position).get("SA"));
                textView65.setText(plan_mixing.planSummaries.get(position).get("Term") + "/" + plan_mixing.planSummaries.get(position).get("PPT"));
                // Fyly fills the premium column, and TotalPremium and TotalReturns fill the last
                // two views.
                textView66.setText("" + plan_mixing.planSummaries.get(position).get("Fyly"));
                textView67.setText("" + plan_mixing.planSummaries.get(position).get("TotalPremium"));
                textView68.setText("" + plan_mixing.planSummaries.get(position).get("TotalReturns"));
                return inflate12;
            }
        }
    }
}
