/*
 * Shows the computed quote for one plan and lets the user share it or go on to registration.
 * onCreate reads every figure from the launching Intent's extras into fields. It then calls
 * populateViews for the premium area and buildBenefitRows for the benefit table, whose rows
 * add_row appends to the output TableLayout in call order. Almost every method branches on exact
 * planCode string matches, so a code matched by no branch simply gets no rows or no share text.
 * buildProposalText turns the same fields into the plain-text summary that shareSummary and
 * shareOnWhatsApp send, and onResume asks a server for the registration status through a Volley
 * request.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;

import java.text.DecimalFormat;

/**
 * Holds the quote as mutable public fields. Numeric extras not supplied in the Intent default to
 * 0, while most string fields are built as "" plus the extra, which turns a missing string into
 * the text "null" instead of a null reference.
 */
public class output1 extends AppCompatActivity {
    /**
     * Static, so every instance of this activity shares it. onCreate rebuilds it from the "sms"
     * preferences as name, designation, phone numbers and email on separate lines, and both share
     * methods append it as the message footer.
     */
    public static String proposerContact;
    /**
     * Static copy of the "list" extra. It is assigned only when that extra is present, so a value
     * from an earlier launch survives a launch without it.
     */
    public static String[][] savedTableRows;

    public String accidentalBenefit;
    public int age;
    /**
     * Footer text under the premium area. onCreate fills it with the two medical notes for every
     * plan except SaralJeevanBima, which keeps this initial value.
     */
    public String ageNote = "";
    /**
     * Both notes come from MedicalNotes in onCreate and are spliced into ageNote between ----
     * markers.
     */
    public String nmsNote = "";
    public String nmgNote = "";
    public String cancerOption = "";
    /**
     * Multiplier for the added amount shown after a base rate for JeevanAmar, YuvaTerm and
     * SaralJeevanBima. onCreate resets it to 0.0 before populateViews runs, so that added part
     * shows as 0.
     */
    public double chargeRate = 0.18;
    public String death_SA;
    public String deferredTerm, jointLifeAge;
    /**
     * Loaded from the "deferementTerm" extra only inside the JeevanUtsav branch of
     * buildBenefitRows, and read again by buildProposalText for the same plan; it stays 0 until
     * that branch has run.
     */
    public int deferment_term;
    public TextView footerLabel, footerView;
    public String gender;
    public String smoking_type;
    public String sumAssuredOption;
    public String jeevanAmarOption = "";
    public String akshayOption = "";
    public String moneyBack;
    public String mobileNumber;
    public TableLayout output;
    public String pensionType;
    public String policyType = "";
    public int term;
    public int ppt;
    public String proposerAge, proposalMessage, footerText;
    public ProgressBar progressBar;
    public String planCode;
    public String planFullName;
    public String personName;
    /**
     * Starts as the "single_regular" extra. populateViews overwrites it with "single" for the
     * single-premium option of JeevanAmar, YuvaTerm and SaralJeevanBima, and openRegistration
     * forwards the result to Cmsn.
     */
    public String single_regular = "";
    public Intent planIntent;

    public double singlePremiumRate;
    public double yearlyRate;
    public double halfYearlyRate;
    public double quarterlyRate;
    public double monthlyRate;
    /**
     * Load factors for the "rate+load" figures in the general premium grid. The first feeds the
     * plain rate views and the second the alternate rate views; onCreate sets both to 0.0.
     */
    public double yearlyLoadRate = 0.045;
    public double monthlyLoadRate = 0.0225;

    public long totalPremium, totalReturns;
    public long loyaltyAddition;
    public long guaranteedIncome, guaranteedTerminal;
    /**
     * Percentage from the "survival_benefit_percentage" extra. buildBenefitRows overwrites it for
     * BimaShree, jshiromani and BimaRatna, and for jTarun a nonzero value selects the year-by-year
     * layout over the plain endowment rows.
     */
    public long survival_benefit_percent;
    public long yearlyPension, halfYearlyPension, quarterlyPension, monthlyPension;
    public long yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium;
    public long yearlyBenefit, halfYearlyBenefit, quarterlyBenefit, monthlyBenefit;
    public long bonus, finalAdditionBonus, maturity;
    public long singlePremium, sumAssured, paidUpSumAssured;
    /**
     * Per-year amounts used only in jTarun's share text, read from the "20th" through "25th"
     * extras.
     */
    public long twentiethYearSum, twentyFirstYearSum, twentySecondYearSum, twentyThirdYearSum, twentyFourYearSum, twentyFifthYearSum;
    public long medicalSumAssured;

    public TextView singlePremiumView, singlePremiumLabel;
    public TextView totalPremiumView, returnsView;
    public TextView InPremiumView;
    public LinearLayout premiumLayout;
    public TextView nameView, ageView, sumAssuredView, termView, pptView;
    public TextView savingsView;
    public LinearLayout mixingLayout, singlePremiumLayout, premiumsLayoutY;
    public ImageView ivWhatsapp, ivback, ivregister, ivShare;

    public TextView yearlyPremView, halfYearlyPremView, quarterlyPremView, monthlyPremView;
    public TextView halfYearlyBenefitView, quarterlyBenefitView, monthlyBenefitView, annualBenefitView;
    public TextView yearlyRateView, halfYearlyRateView, quarterlyRateView, monthlyRateView;
    public TextView yearlyRateAltView, halfYearlyRateAltView, quarterlyRateAltView, monthlyRateAltView;

    /**
     * The pattern "##.00" always prints two decimals and no leading zero below 1, so 9.6 becomes
     * "9.60" and 0.5 becomes ".50". DecimalFormat rounds HALF_EVEN by default.
     */
    public final DecimalFormat df = new DecimalFormat("##.00");

    /**
     * Appends one two-cell row to the output table, so rows appear in the order of the calls, and
     * output must already be found, as onCreate does before buildBenefitRows. Both cells share one
     * LayoutParams with width 0 and weight 1, so they split the row evenly. p sets only the row's
     * top padding, and each cell also gets a top margin of 30. The value cell is right-aligned and
     * prefixed with a colon, so content 50000 shows as ":   50000".
     */
    public final void add_row(int p, String title, String content) {
        TableRow trow = new TableRow(this);
        trow.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 2f));
        trow.setPadding(0, p, 0, 0);

        TableRow.LayoutParams lparam = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT, 1f);
        lparam.setMargins(1, 30, 1, 1);

        TextView title1 = new TextView(this);
        TextView title2 = new TextView(this);
        title1.setText("" + title);
        title1.setTextAppearance(this, R.style.titlestyle);
        trow.addView(title1, lparam);

        title2.setText(":   " + content);
        title2.setTextAppearance(this, R.style.titlestyle);
        title2.setGravity(Gravity.RIGHT);
        trow.addView(title2, lparam);

        output.addView(trow);
    }

    /**
     * Builds the benefit table for the current planCode from fields that onCreate has already set.
     * Exactly one branch of the chain runs; a code matched by none adds no rows but still leaves
     * checkboxLayout visible. Amounts that are shares of sumAssured are computed here and cut
     * toward zero by the long cast. Bonus, maturity and totals come straight from the extras. In
     * onCreate it runs right after populateViews.
     */
    public final void buildBenefitRows() {
        findViewById(R.id.checkboxLayout).setVisibility(View.VISIBLE);
        // Top padding for every row after the first; the first row of most branches passes 0.
        int labelPadding = 25;
        // These plans show the same three rows. Only the second row's label changes, keyed on the
        // subset tested on the next line.
        if (planCode.equals("AadharStambh") || planCode.equals("AadharShila") || planCode.equals("microBachat") || planCode.equals("DhanVriddhi") || planCode.equals("BimaJyoti") || planCode.equals("AmritBaal") || planCode.equals("JeevanShree") || planCode.equals("JeevanShreeSingle")) {
            add_row(0, "Sum Assured", "" + sumAssured);
            if (planCode.equals("BimaJyoti") || planCode.equals("DhanVriddhi") || planCode.equals("AmritBaal") || planCode.equals("JeevanShree") || planCode.equals("JeevanShreeSingle"))
                add_row(labelPadding, "Guaranteed Addition", "" + bonus);
            else
                add_row(labelPadding, "Loyality Addition", "" + bonus);
            // Shows totalReturns rather than the maturity field, unlike the money-back branches
            // below.
            add_row(labelPadding, "Maturity", "" + totalReturns);
        } else if (planCode.equals("moneyBack20")) {
            add_row(0, "Sum Assured", "" + sumAssured);
            add_row(labelPadding, "Bonus", "" + bonus);
            add_row(labelPadding, "Final Addition Bonus", "" + finalAdditionBonus);
            // Each payout is 20% of sumAssured cut to whole units, so sumAssured 100001 gives
            // 20000 on each row (20000.2 truncated). The final row shows the maturity extra as
            // given, not a sum computed here.
            add_row(labelPadding, "5th year (20% of SA)", "" + (long) (sumAssured * 0.20));
            add_row(labelPadding, "10th year (20% of SA)", "" + (long) (sumAssured * 0.20));
            add_row(labelPadding, "15th year (20% of SA)", "" + (long) (sumAssured * 0.20));
            add_row(labelPadding, "20th year (40% of SA + Bonus +FAB)", "" + maturity);
        } else if (planCode.equals("moneyBack25")) {
            add_row(0, "Sum Assured", "" + sumAssured);
            add_row(labelPadding, "Bonus", "" + bonus);
            add_row(labelPadding, "Final Addition Bonus", "" + finalAdditionBonus);
            // Four payouts of 15% each, with the maturity extra on the 25th-year row; sumAssured
            // 200000 gives 30000 on each of the four payout rows.
            add_row(labelPadding, "5th year (15% of SA)", "" + (long) (sumAssured * 0.15));
            add_row(labelPadding, "10th year (15% of SA)", "" + (long) (sumAssured * 0.15));
            add_row(labelPadding, "15th year (15% of SA)", "" + (long) (sumAssured * 0.15));
            add_row(labelPadding, "20th year (15% of SA)", "" + (long) (sumAssured * 0.15));
            add_row(labelPadding, "25th year (40% of SA + Bonus +FAB)", "" + maturity);
        } else if (planCode.equals("chidrenPlan")) {
            add_row(0, "Sum Assured", "" + sumAssured);
            add_row(labelPadding, "Bonus", "" + bonus);
            add_row(labelPadding, "Final Addition Bonus", "" + finalAdditionBonus);
            // Payouts here are labelled by the child's age instead of policy year, each 20% of
            // sumAssured.
            add_row(labelPadding, "At Age:18 (20% of SA)", "" + (long) (sumAssured * 0.20));
            add_row(labelPadding, "At Age:20 (20% of SA)", "" + (long) (sumAssured * 0.20));
            add_row(labelPadding, "At Age:22 (20% of SA)", "" + (long) (sumAssured * 0.20));
            add_row(labelPadding, "At Age:25 (40% of SA + Bonus +FAB)", "" + maturity);
        } else if (planCode.equals("BimaShree") || planCode.equals("jshiromani")) {
            // The survival benefit share depends on the policy term
            long income_benefit;
            // Only terms 14, 16 and 18 are matched exactly; any other term, including 0 when the
            // extra is missing, takes the 45% case. With term 14 and sumAssured 100000 the rows
            // read 10th year 30000 and 12th year 30000, and the final label shows 100 - 2*30 =
            // 40%.
            if (term == 14) {
                income_benefit = (long) (sumAssured * 0.3);
                survival_benefit_percent = 30;
            } else if (term == 16) {
                income_benefit = (long) (sumAssured * 0.35);
                survival_benefit_percent = 35;
            } else if (term == 18) {
                income_benefit = (long) (sumAssured * 0.4);
                survival_benefit_percent = 40;
            } else {
                income_benefit = (long) (sumAssured * 0.45);
                survival_benefit_percent = 45;
            }
            // The share is stored in the shared field, replacing the extra's value, and then used
            // in the labels. The two payout rows fall four and two years before the term ends.
            add_row(0, "Sum Assured", "" + sumAssured);
            add_row(labelPadding, "Guaranteed Bonus", "" + bonus);
            add_row(labelPadding, "Loyality Addition", "" + loyaltyAddition);
            add_row(labelPadding, (term - 4) + "th year (" + survival_benefit_percent + "% of SA)", "" + income_benefit);
            add_row(labelPadding, (term - 2) + "th year (" + survival_benefit_percent + "% of SA)", "" + income_benefit);
            add_row(labelPadding, term + "th year (" + (100 - survival_benefit_percent * 2) + "% of SA+Bonus+LA)", "" + maturity);
        } else if (planCode.equals("BimaRatna")) {
            // A fixed 25% share is paid in the two years before the term ends, leaving 50% for the
            // final row. Term 15 and sumAssured 400000 give 13th-year and 14th-year rows of 100000
            // each.
            long income_benefit = (long) (sumAssured * 0.25);
            survival_benefit_percent = 25;
            add_row(0, "Sum Assured", "" + sumAssured);
            add_row(labelPadding, "Guaranteed Bonus", "" + bonus);
            add_row(labelPadding, (term - 2) + "th year (" + survival_benefit_percent + "% of SA)", "" + income_benefit);
            add_row(labelPadding, (term - 1) + "th year (" + survival_benefit_percent + "% of SA)", "" + income_benefit);
            add_row(labelPadding, term + "th year (" + (100 - survival_benefit_percent * 2) + "% of SA+Bonus)", "" + maturity);
        } else if (planCode.equals("jTarun") && survival_benefit_percent != 0) {
            // Long arithmetic truncates: sumAssured 500000 at 10% gives 50000. Five equal payouts
            // at ages 20 to 24 leave 100 - 5*10 = 50% for the age-25 row.
            long income_benefit = sumAssured * survival_benefit_percent / 100;
            add_row(0, "Sum Assured", "" + sumAssured);
            add_row(labelPadding, "Bonus", "" + bonus);
            add_row(labelPadding, "Final Addition Bonus", "" + finalAdditionBonus);
            add_row(labelPadding, "At Age:20 (" + survival_benefit_percent + "% of SA)", "" + income_benefit);
            add_row(labelPadding, "At Age:21 (" + survival_benefit_percent + "% of SA)", "" + income_benefit);
            add_row(labelPadding, "At Age:22 (" + survival_benefit_percent + "% of SA)", "" + income_benefit);
            add_row(labelPadding, "At Age:23 (" + survival_benefit_percent + "% of SA)", "" + income_benefit);
            add_row(labelPadding, "At Age:24 (" + survival_benefit_percent + "% of SA)", "" + income_benefit);
            add_row(labelPadding, "At Age:25 (" + (100 - survival_benefit_percent * 5) + "% of SA + Bonus +FAB)", "" + maturity);
        } else if (planCode.equals("jeevanAkshay") || planCode.equals("SaralPension") || planCode.equals("SmartPension") || planCode.equals("jshanti") || planCode.equals("pmvvy") || planCode.equals("DhanSanchay") || planCode.equals("JeevanDhara")) {
            if (planCode.equals("DhanSanchay")) {
                // premiumValue is looked up inside maturityBenefitLabel rather than on the whole
                // screen, so only that inner view is relabelled.
                TextView label = findViewById(R.id.maturityBenefitLabel).findViewById(R.id.premiumValue);
                label.setText("Amount Payable");
                findViewById(R.id.checkboxLayout).setVisibility(View.VISIBLE);
                premiumLayout.setVisibility(View.VISIBLE);
                add_row(0, "Sum Assured", "" + sumAssured);
                add_row(labelPadding, "Guaranteed Income Benefit", "" + guaranteedIncome);
                add_row(labelPadding, "Guaranteed Terminal Benefit", "" + guaranteedTerminal);
                // Income rows run from age+term to age+term+ppt-2, and the last year adds the
                // terminal benefit. Age 30, term 5 and ppt 10 give "From Age (35-43)" and "At Age
                // 44".
                add_row(labelPadding, "From Age (" + (age + term) + "-" + (age + term + ppt - 2) + ")", "" + guaranteedIncome);
                add_row(labelPadding, "At Age " + (age + term + ppt - 1) + " (GIB+GTB)", "" + (guaranteedIncome + guaranteedTerminal));
            } else {
                findViewById(R.id.checkboxLayout).setVisibility(View.GONE);
            }
            // maturityBenefitLabel is shown for every plan in this group.
            findViewById(R.id.maturityBenefitLabel).setVisibility(View.VISIBLE);
            TextView yearlyPensionView = findViewById(R.id.yearlyPension),
                    halfYearlyPensionView = findViewById(R.id.halfYearlyPension),
                    quarterlyPensionView = findViewById(R.id.quarterlyPension),
                    monthlyPensionView = findViewById(R.id.monthlyPension),
                    yearlyPensionRateView = findViewById(R.id.yearlyPensionRate),
                    halfYearlyPensionRateView = findViewById(R.id.halfYearlyPensionRate),
                    quarterlyPensionRateView = findViewById(R.id.quarterlyPensionRate),
                    monthlyPensionRateView = findViewById(R.id.monthlyPensionRate);

            if (planCode.equals("pmvvy")) {
                // A payment mode is only available inside its purchase-price band
                String yearlyPrem = "NA", halfYearlyPrem = "NA",
                        quarterlyPrem = "NA", monthlyPrem = "NA";

                // Each band is inclusive at both ends and tested independently, so several modes
                // can be available at once. sumAssured 146000 shows only the yearly figure, while
                // 1450000 shows every mode except yearly.
                if (sumAssured >= 144578 && sumAssured <= 1445783) {
                    yearlyPrem = "" + yearlyPremium;
                }
                if (sumAssured >= 147601 && sumAssured <= 1476015) {
                    halfYearlyPrem = "" + halfYearlyPremium;
                }
                if (sumAssured >= 149068 && sumAssured <= 1490683) {
                    quarterlyPrem = "" + quarterlyPremium;
                }
                if (sumAssured >= 150000 && sumAssured <= 1500000) {
                    monthlyPrem = "" + monthlyPremium;
                }

                yearlyPensionView.setText("" + yearlyPrem);
                halfYearlyPensionView.setText("" + halfYearlyPrem);
                quarterlyPensionView.setText("" + quarterlyPrem);
                monthlyPensionView.setText("" + monthlyPrem);

                // The rate views use the raw premium fields even when a mode shows NA. Multiplying
                // by 200, 400 and 1200 annualises the half-yearly, quarterly and monthly amounts
                // and expresses them as a percentage of singlePremiumRate: a monthly 800 on 100000
                // gives 800*1200/100000 = 9.60%. The division is in double, so a zero
                // singlePremiumRate yields Infinity or NaN rather than throwing.
                yearlyPensionRateView.setText("" + df.format((yearlyPremium * 100) / singlePremiumRate) + "%");
                halfYearlyPensionRateView.setText("" + df.format((halfYearlyPremium * 200) / singlePremiumRate) + "%");
                quarterlyPensionRateView.setText("" + df.format((quarterlyPremium * 400) / singlePremiumRate) + "%");
                monthlyPensionRateView.setText("" + df.format((monthlyPremium * 1200) / singlePremiumRate) + "%");
            } else {
                yearlyPensionView.setText("" + yearlyPension);
                halfYearlyPensionView.setText("" + halfYearlyPension);
                quarterlyPensionView.setText("" + quarterlyPension);
                monthlyPensionView.setText("" + monthlyPension);

                if (planCode.equals("JeevanDhara")) {
                    // JeevanDhara measures each annualised pension against yearlyRate times ppt
                    // instead of singlePremiumRate. A yearly pension of 12000 with yearlyRate
                    // 50000 and ppt 4 gives 12000*100/200000 = 6.00%.
                    yearlyPensionRateView.setText("" + df.format(yearlyPension * 100 / (yearlyRate * ppt)) + "%");
                    halfYearlyPensionRateView.setText("" + df.format(halfYearlyPension * 200 / (yearlyRate * ppt)) + "%");
                    quarterlyPensionRateView.setText("" + df.format(quarterlyPension * 400 / (yearlyRate * ppt)) + "%");
                    monthlyPensionRateView.setText("" + df.format(monthlyPension * 1200 / (yearlyRate * ppt)) + "%");
                } else {
                    // The other plans in this group use the same annualising multipliers against
                    // singlePremiumRate.
                    yearlyPensionRateView.setText("" + df.format(yearlyPension * 100 / singlePremiumRate) + "%");
                    halfYearlyPensionRateView.setText("" + df.format(halfYearlyPension * 200 / singlePremiumRate) + "%");
                    quarterlyPensionRateView.setText("" + df.format(quarterlyPension * 400 / singlePremiumRate) + "%");
                    monthlyPensionRateView.setText("" + df.format(monthlyPension * 1200 / singlePremiumRate) + "%");
                }
            }
        } else if (planCode.equals("JeevanUmang")) {
            // JeevanUmang hides the premium layout and starts with one full-width text row built
            // here rather than through add_row, so that row has no colon cell.
            premiumLayout.setVisibility(View.GONE);

            TableRow trow = new TableRow(this);
            TableRow.LayoutParams lparam = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 2f);

            trow.setLayoutParams(lparam);

            TextView title1 = new TextView(this);

            // The yearly income is 8% of paidUpSumAssured when that extra is nonzero, otherwise 8%
            // of sumAssured, in truncating long arithmetic. Age 30, ppt 15 and sumAssured 500000
            // give "From Age 45-100" with Rs.40000.
            if (paidUpSumAssured == 0) {
                title1.setText("From Age " + (age + ppt) + "-100(till survives) Rs." + ((sumAssured * 8) / 100) + " will be payable every year");
            } else {
                title1.setText("From Age " + (age + ppt) + "-100(till survives) Rs." + ((paidUpSumAssured * 8) / 100) + " will be payable every year");
            }
            title1.setTextAppearance(this, R.style.titlestyle);
            trow.addView(title1, lparam);
            output.addView(trow);
            add_row(labelPadding, "Sum Assured", "" + sumAssured);
            add_row(labelPadding, "Bonus", "" + bonus);
            add_row(labelPadding, "Final Addition Bonus", "" + finalAdditionBonus);
            add_row(labelPadding, "Maturity (At Age:100)", "" + maturity);
            add_row(labelPadding, "Total Premium", "" + totalPremium);
        } else if (planCode.equals("JeevanUtsav")) {
            premiumLayout.setVisibility(View.GONE);
            // deferment_term is loaded only here, so the JeevanUtsav share text relies on this
            // branch having run first.
            deferment_term = getIntent().getIntExtra("deferementTerm", 0);
            TableRow trow = new TableRow(this);
            TableRow.LayoutParams lparam = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 2f);
            trow.setLayoutParams(lparam);
            TextView title1 = new TextView(this);
            // Income is 10% of sumAssured starting at age+ppt+deferment_term. Age 30, ppt 5,
            // deferment 5 and sumAssured 500000 give Rs.50000 from Age:40.
            title1.setText("Rs." + ((sumAssured * 10) / 100) + " will be payable every year from Age:" + (age + ppt + deferment_term) + " for whole life");
            title1.setTextAppearance(this, R.style.titlestyle);
            trow.addView(title1, lparam);
            output.addView(trow);
            add_row(labelPadding, "Total Premium", "" + totalPremium);
        } else if (planCode.equals("JeevanAnand") || planCode.equals("NewEndowment") || planCode.equals("jLakshya") || planCode.equals("jLabh") || planCode.equals("singleEndment") || planCode.equals("jTarun") && survival_benefit_percent == 0) {
            add_row(0, "Sum Assured", "" + sumAssured);
            add_row(labelPadding, "Bonus", "" + bonus);
            add_row(labelPadding, "Final Addition Bonus", "" + finalAdditionBonus);
            add_row(labelPadding, "Maturity", "" + totalReturns);
        } else if (planCode.equals("JeevanAzad")) {
            // JeevanAzad shows only the maturity row, with top padding 25 even though it is the
            // first row.
            add_row(labelPadding, "Maturity", "" + totalReturns);
        }
    }

    /**
     * Builds the share text and offers it through the system chooser. footerText takes the static
     * proposerContact and falls back to a single space when that is null, so the message never
     * ends in the text "null".
     */
    public final void shareSummary() {
        if ((footerText = proposerContact) == null) {
            footerText = " ";
        }
        buildProposalText();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "" + proposalMessage);
        share.setType("text/plain");

        startActivity(Intent.createChooser(share, "Select the option"));
    }

    /**
     * Sends the same message as shareSummary, but straight to the package set below instead of
     * through a chooser. startActivity throws ActivityNotFoundException when no installed app
     * handles that package.
     */
    public final void shareOnWhatsApp() {
        if ((footerText = proposerContact) == null) {
            footerText = " ";
        }

        buildProposalText();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, proposalMessage);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        startActivity(intent);
    }

    /**
     * Routes on the stored primary number and the registration status. A 10-character number with
     * status "1" opens Cmsn with the quote figures. The same number with any other status opens
     * register_url plus the number with ACTION_VIEW. A number of any other length shows a dialog
     * asking the user to enter it in the profile.
     */
    public final void openRegistration() {
        SharedPreferences sp_Mobile = getSharedPreferences("sms", Context.MODE_PRIVATE);
        mobileNumber = sp_Mobile.getString("PrimaryMobileNumber", "");
        // Only the length is checked, so any 10-character string passes; the default "" for an
        // unset number always fails.
        if (mobileNumber.length() == 10) {
            SharedPreferences sp = getSharedPreferences("SubscriptionDetails", Context.MODE_PRIVATE);
            String status = sp.getString("RegistrationStatus", "");
            // Only the exact status "1" counts as registered; the default "" and every other value
            // lead to the registration link.
            if (status.equals("1")) {
                Log.i("clicks", "You Clicked B1");
                // Cmsn receives the plan code, single_regular, the yearly rate, premium and
                // benefit, term, ppt and singlePremiumRate. single_regular already reflects any
                // change populateViews made.
                Intent i = new Intent(getApplicationContext(), Cmsn.class);
                i.putExtra("plan", planCode);
                i.putExtra("single_regular", "" + single_regular);
                i.putExtra("yly", yearlyRate);
                i.putExtra("Fyly", yearlyPremium);
                i.putExtra("Syly", yearlyBenefit);
                i.putExtra("term", term);
                i.putExtra("ppt", ppt);
                i.putExtra("spC", singlePremiumRate);
                Bundle args = new Bundle();
                args.putSerializable("list", savedTableRows);

                startActivity(i);
            } else {
                SharedPreferences sp_url = getSharedPreferences("register_url", Context.MODE_PRIVATE);
                String url = sp_url.getString("register_url", "");
                // The number is appended with no separator, so the stored register_url must
                // already end with whatever the link expects before it.
                url = url + mobileNumber;

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.alert_dialog1);

            TextView text = (TextView) dialog.findViewById(R.id.message);
            Button button1 = (Button) dialog.findViewById(R.id.datepicker_ok);

            text.setText("Open MyProfile and enter Primary Mobile Number");

            button1.setOnClickListener(new DialogButtonListener(dialog, 3));

            dialog.show();
        }
    }

    /**
     * Fills the header views and the premium area for planCode. Each branch chooses between the
     * text summary in singlePremiumView and the per-mode premium grid under singlePremiumLayout1.
     * The final else is the general case for every plan not named, including single-premium plans
     * whose ppt is not 1. The footer is then hidden or given ageNote, which onCreate builds before
     * calling this.
     */
    public final void populateViews() {
        nameView.setText("" + personName);
        ageView.setText("" + age);
        sumAssuredView.setText("" + sumAssured);
        termView.setText("" + term);
        pptView.setText("" + ppt);

        Log.e("ppt3", "" + ppt);

        if (planCode.equals("jeevanAkshay") || planCode.equals("jshanti") || planCode.equals("SmartPension")) {
            findViewById(R.id.maturity_label).setVisibility(View.VISIBLE);
            singlePremiumLabel.setText("Premium");
            singlePremiumView.setText("SinglePrem      :    " + singlePremium);
        } else if (planCode.equals("pmvvy")) {
            findViewById(R.id.maturity_label).setVisibility(View.VISIBLE);
            singlePremiumLabel.setText("Premium");
            singlePremiumView.setText("SinglePrem      :    " + singlePremium);
        } else if ((planCode.equals("BimaBachat") || planCode.equals("DhanRekha")
                || planCode.equals("DhanSanchay") || planCode.equals("singleEndment")
                || planCode.equals("DhanVriddhi") || planCode.equals("JeevanKiran")
                || planCode.equals("AmritBaal") || planCode.equals("JeevanShreeSingle")
                || planCode.equals("JeevanUtsav_SinglePremium")) && ppt == 1) {
            singlePremiumLayout.setVisibility(View.GONE);
            findViewById(R.id.maturity_label).setVisibility(View.VISIBLE);
            singlePremiumLabel.setText("Premium");
            singlePremiumView.setText("Single Prem      :    " + singlePremium + " (" + Math.round(singlePremiumRate) + "+" + Math.round(singlePremiumRate * yearlyLoadRate) + ")");
        } else if (planCode.equals("JeevanAmar") || planCode.equals("YuvaTerm")) {
            findViewById(R.id.maturity_label).setVisibility(View.VISIBLE);
            singlePremiumLabel.setText("Premium");
            // The option string must match exactly, leading tab included. A match marks the quote
            // as single premium for openRegistration and shows yearlyPremium as the single
            // premium.
            if (jeevanAmarOption.equals("\tSingle Premium")) {
                single_regular = "single";
                singlePremiumLayout.setVisibility(View.GONE);
                singlePremiumView.setText("Single Prem      :    " + yearlyPremium + " (" + Math.round(yearlyRate) + "+" + Math.round(yearlyRate * chargeRate) + ")");
            } else {
                // Regular-pay quotes list yearly and half-yearly premiums, and the bracket is
                // computed from halfYearlyRate.
                singlePremiumView.setText("YLY      :    " + yearlyPremium + "\n\nHLY      :    " + halfYearlyPremium + " (" + Math.round(halfYearlyRate) + "+" + Math.round(halfYearlyRate * chargeRate) + ")");
            }
        } else if (planCode.equals("SaralJeevanBima")) {
            findViewById(R.id.maturity_label).setVisibility(View.VISIBLE);
            singlePremiumLabel.setText("Premium");
            if (jeevanAmarOption.equals("\tSingle Premium")) {
                single_regular = "single";
                singlePremiumLayout.setVisibility(View.GONE);
                singlePremiumView.setText("Single Prem      :    " + yearlyPremium + " (" + Math.round(yearlyRate) + "+" + Math.round(yearlyRate * chargeRate) + ")");
            } else {
                // SaralJeevanBima adds a monthly line, and its bracket is computed from
                // monthlyRate.
                singlePremiumView.setText("YLY      :    " + yearlyPremium + "\n\nHLY      :    " + halfYearlyPremium + "\n\nMLY      :    " + monthlyPremium + " (" + Math.round(monthlyRate) + "+" + Math.round(monthlyRate * chargeRate) + ")");
            }
        } else if (planCode.equals("CancerCare")) {
            findViewById(R.id.maturity_label).setVisibility(View.VISIBLE);
            singlePremiumLabel.setText("Premium");
            // cancerOption comes from the "cancer option" extra, so a missing extra shows as the
            // text "null".
            singlePremiumView.setText("YLY      :    " + yearlyPremium + "\n\nHLY      :    " + halfYearlyPremium + "\n\n" + cancerOption);
        } else if (planCode.equals("microBachat")) {
            // microBachat uses the grid but relabels the header and hides rows Y1 and Y0, leaving
            // the rate and benefit views unset.
            InPremiumView.setText("Premium");

            findViewById(R.id.singlePremiumLayout1).setVisibility(View.VISIBLE);
            findViewById(R.id.Y1).setVisibility(View.GONE);
            findViewById(R.id.Y0).setVisibility(View.GONE);
            yearlyPremView.setText("" + yearlyPremium);
            halfYearlyPremView.setText("" + halfYearlyPremium);
            quarterlyPremView.setText("" + quarterlyPremium);
            monthlyPremView.setText("" + monthlyPremium);
        } else {
            findViewById(R.id.singlePremiumLayout1).setVisibility(View.VISIBLE);
            yearlyPremView.setText("" + yearlyPremium);
            halfYearlyPremView.setText("" + halfYearlyPremium);
            quarterlyPremView.setText("" + quarterlyPremium);
            monthlyPremView.setText("" + monthlyPremium);
            // Each rate view shows the rounded rate and the rounded load. A rate of 12345.6 with
            // load 0.045 would show 12346+556; with the zero load set in onCreate, the second part
            // is 0.
            yearlyRateView.setText("" + Math.round(yearlyRate) + "+" + Math.round(yearlyRate * yearlyLoadRate));
            halfYearlyRateView.setText("" + Math.round(halfYearlyRate) + "+" + Math.round(halfYearlyRate * yearlyLoadRate));
            quarterlyRateView.setText("" + Math.round(quarterlyRate) + "+" + Math.round(quarterlyRate * yearlyLoadRate));
            monthlyRateView.setText("" + Math.round(monthlyRate) + "+" + Math.round(monthlyRate * yearlyLoadRate));

            annualBenefitView.setText("" + yearlyBenefit);
            halfYearlyBenefitView.setText("" + halfYearlyBenefit);
            quarterlyBenefitView.setText("" + quarterlyBenefit);
            monthlyBenefitView.setText("" + monthlyBenefit);

            // The alternate rate views repeat the same rates with monthlyLoadRate as the load.
            yearlyRateAltView.setText("" + Math.round(yearlyRate) + "+" + Math.round(yearlyRate * monthlyLoadRate));
            halfYearlyRateAltView.setText("" + Math.round(halfYearlyRate) + "+" + Math.round(halfYearlyRate * monthlyLoadRate));
            quarterlyRateAltView.setText("" + Math.round(quarterlyRate) + "+" + Math.round(quarterlyRate * monthlyLoadRate));
            monthlyRateAltView.setText("" + Math.round(monthlyRate) + "+" + Math.round(monthlyRate * monthlyLoadRate));

            // Row Y1 stays visible when the syrPrem preference is unset, because the default is
            // "on"; any stored value other than "on" hides it.
            SharedPreferences syrPrem = getSharedPreferences("syrPremSP", Context.MODE_PRIVATE);
            String l = syrPrem.getString("syrPrem", "on");
            if (!l.equals("on")) findViewById(R.id.Y1).setVisibility(View.GONE);
        }
        // jeevanAkshay, jshanti and pmvvy hide both footer views. Every other plan shows ageNote,
        // which stays empty for SaralJeevanBima.
        if (planCode.equals("jeevanAkshay") || planCode.equals("jshanti") || planCode.equals("pmvvy")) {
            footerLabel.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        } else if (planCode.equals("SaralJeevanBima")) {
            footerView.setText("" + ageNote);
        } else {
            footerView.setText("" + ageNote);
        }
    }

    /**
     * Rebuilds proposalMessage from the current fields for the plan, as sections separated by
     * blank lines, with footerText last in most branches, so callers set footerText first. A
     * planCode matched by no branch leaves proposalMessage as it was, which is null until some
     * branch has run.
     */
    public final void buildProposalText() {
        if (planCode.equals("NewEndowment")) {
            // Total Prem counts the first year at yearlyPremium and the remaining ppt-1 years at
            // yearlyBenefit: 25000 and 24500 with ppt 16 give 24500*15+25000 = 392500.
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\nSum Assured - " + sumAssured +
                    "\nBonus - " + bonus +
                    "\nFAB - " + finalAdditionBonus +
                    "\nMaturity - " + maturity +
                    "\nTotal Prem - " + (yearlyBenefit * (ppt - 1) + yearlyPremium) +
                    "\n\n" + footerText;
        } else if (planCode.equals("BimaJyoti")) {
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\nSum Assured - " + sumAssured +
                    "\nGuaranteed Addition - " + bonus +
                    "\nMaturity - " + maturity +
                    "\nTotal Prem - " + (yearlyBenefit * (ppt - 1) + yearlyPremium) +
                    "\n\n" + footerText;
        } else if (planCode.equals("chidrenPlan")) {
            // Child plans add the proposer's age, which onCreate stores as "" plus the "page"
            // extra, and label payouts by the child's age.
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nProposer Age - " + proposerAge +
                    "\nChild Name - " + personName +
                    "\nChild Age - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\nChild Age 18th yr - " + ((long) (sumAssured * 0.20)) +
                    "\nChild Age 20th yr - " + ((long) (sumAssured * 0.20)) +
                    "\nChild Age 22th yr - " + ((long) (sumAssured * 0.20)) +
                    "\nChild Age 25th yr - " + maturity +
                    "\nTotal Premium - " + totalPremium +
                    "\nTotal Returns - " + totalReturns +
                    "\n\n" + footerText;
        } else if (planCode.equals("jTarun")) {
            // Any moneyBack value other than "no" selects the year-by-year listing of the 20th to
            // 25th year sums.
            if (moneyBack.equals("no")) {
                proposalMessage = planFullName +
                        "\n<<proposer details>>" +
                        "\nProposer Age - " + proposerAge +
                        "\nChild Name - " + personName +
                        "\nChild Age - " + age +
                        "\nSA - " + sumAssured +
                        "\nTerm - " + term +
                        "\nPPT - " + ppt +
                        "\n\n<<Premium>>" +
                        "\nYLY - " + yearlyPremium +
                        "\nHLY - " + halfYearlyPremium +
                        "\nQLY - " + quarterlyPremium +
                        "\nMLY - " + monthlyPremium +
                        "\n\n<<Returns>>" +
                        "\nChild Age 25th yr - " + twentyFifthYearSum +
                        "\nTotal Premium - " + totalPremium +
                        "\nTotal Returns - " + totalReturns +
                        "\n\n" + footerText;
            } else {
                proposalMessage = planFullName +
                        "\n<<proposer details>>" +
                        "\nProposer Age - " + proposerAge +
                        "\nChild Name - " + personName +
                        "\nChild Age - " + age +
                        "\nSA - " + sumAssured +
                        "\nTerm - " + term +
                        "\nPPT - " + ppt +
                        "\n\n<<Premium>>" +
                        "\nYLY - " + yearlyPremium +
                        "\nHLY - " + halfYearlyPremium +
                        "\nQLY - " + quarterlyPremium +
                        "\nMLY - " + monthlyPremium +
                        "\n\n<<Returns>>" +
                        "\nChild Age 20th yr - " + twentiethYearSum +
                        "\nChild Age 21th yr - " + twentyFirstYearSum +
                        "\nChild Age 22th yr - " + twentySecondYearSum +
                        "\nChild Age 23th yr - " + twentyThirdYearSum +
                        "\nChild Age 24th yr - " + twentyFourYearSum +
                        "\nChild Age 25th yr - " + twentyFifthYearSum +
                        "\nTotal Premium - " + totalPremium +
                        "\nTotal Returns - " + totalReturns +
                        "\n\n" + footerText;
            }
        } else if (planCode.equals("moneyBack20")) {
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\n5th yr - " + ((long) (sumAssured * 0.20)) +
                    "\n10th yr - " + ((long) (sumAssured * 0.20)) +
                    "\n15th yr - " + ((long) (sumAssured * 0.20)) +
                    "\n20th yr - " + maturity +
                    "\nTotal Premium - " + totalPremium +
                    "\nTotal Returns - " + totalReturns +
                    "\n\n" + footerText;
        } else if (planCode.equals("moneyBack25")) {
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\n5th yr - " + ((long) (sumAssured * 0.15)) +
                    "\n10th yr - " + ((long) (sumAssured * 0.15)) +
                    "\n15th yr - " + ((long) (sumAssured * 0.15)) +
                    "\n20th yr - " + ((long) (sumAssured * 0.15)) +
                    "\n25th yr - " + maturity +
                    "\nTotal Premium - " + totalPremium +
                    "\nTotal Returns - " + totalReturns +
                    "\n\n" + footerText;
        } else if (planCode.equals("BimaRatna")) {
            // Payout years are term-2 and term-1 at 25% of sumAssured each, matching the BimaRatna
            // rows in buildBenefitRows.
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\n" + (term - 2) + "th yr - " + ((long) (sumAssured * 0.25)) +
                    "\n" + (term - 1) + "th yr - " + ((long) (sumAssured * 0.25)) +
                    "\n" + term + "th yr - " + maturity +
                    "\nTotal Premium - " + totalPremium +
                    "\nTotal Returns - " + totalReturns +
                    "\n\n" + footerText;
        } else if (planCode.equals("JeevanUmang")) {
            // Both branches read column 3 of row 80-age of jeevan_umang.longTable, so age must be
            // 80 or less for a valid row index; age 35 reads row 45. The yearly income uses
            // paidUpSumAssured when it is nonzero, as buildBenefitRows does.
            if (paidUpSumAssured != 0) {
                proposalMessage = planFullName +
                        "\n<<proposer details>>" +
                        "\nName - " + personName +
                        "\nAge - " + age +
                        "\nSA - " + sumAssured +
                        "\nTerm - " + term +
                        "\nPPT - " + ppt +
                        "\n\n<<Premium>>" +
                        "\nYLY - " + yearlyPremium +
                        "\nHLY - " + halfYearlyPremium +
                        "\nQLY - " + quarterlyPremium +
                        "\nMLY - " + monthlyPremium +
                        "\n\n<<Returns>>" +
                        "\nIn case of death at Age 80 nominee will receive - Rs." + jeevan_umang.longTable[80 - age][3] +
                        "\n\nFrom Age " + (age + ppt) + "-100(till survives) payable per annum - " + ((paidUpSumAssured * 8) / 100) +
                        "\nSum Assured - " + sumAssured +
                        "\nBonus - " + bonus +
                        "\nFAB - " + finalAdditionBonus +
                        "\nMaturity(At Age:100) - " + maturity +
                        "\nTotal Prem - " + totalPremium +
                        "\n\n" + footerText;
            } else {
                // Without a paid-up value, Total Prem is recomputed from yearlyPremium and
                // yearlyBenefit instead of being taken from totalPremium.
                proposalMessage = planFullName +
                        "\n<<proposer details>>" +
                        "\nName - " + personName +
                        "\nAge - " + age +
                        "\nSA - " + sumAssured +
                        "\nTerm - " + term +
                        "\nPPT - " + ppt +
                        "\n\n<<Premium>>" +
                        "\nYLY - " + yearlyPremium +
                        "\nHLY - " + halfYearlyPremium +
                        "\nQLY - " + quarterlyPremium +
                        "\nMLY - " + monthlyPremium +
                        "\n\n<<Returns>>" +
                        "\nIn case of death at Age 80 nominee will receive - Rs." + jeevan_umang.longTable[80 - age][3] +
                        "\n\nFrom Age " + (age + ppt) + "-100(till survives) payable per annum - " + ((sumAssured * 8) / 100) +
                        "\nSum Assured - " + sumAssured +
                        "\nBonus - " + bonus +
                        "\nFAB - " + finalAdditionBonus +
                        "\nMaturity(At Age:100) - " + maturity +
                        "\nTotal Prem - " + (yearlyBenefit * (ppt - 1) + yearlyPremium) +
                        "\n\n" + footerText;
            }
        } else if (planCode.equals("JeevanUtsav")) {
            // Uses deferment_term, which only the JeevanUtsav branch of buildBenefitRows loads,
            // and 10% of sumAssured as the yearly income.
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\nDeferement Term - " + deferment_term +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\n\nFrom Age " + (age + ppt + deferment_term) + " till survives) payable per annum - " + ((sumAssured * 10) / 100) +
                    "\nTotal Prem - " + (yearlyBenefit * (ppt - 1) + yearlyPremium) +
                    "\n\n" + footerText;
        } else if (planCode.equals("jLakshya")) {
            // This message ends with the deathSA extra as Risk Cover instead of footerText.
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\nSum Assured - " + sumAssured +
                    "\nBonus - " + bonus +
                    "\nFAB - " + finalAdditionBonus +
                    "\nMaturity - " + maturity +
                    "\nTotal Prem - " + (yearlyBenefit * (ppt - 1) + yearlyPremium) +
                    "\nRisk Cover - " + death_SA;
        } else if (planCode.equals("JeevanAnand")) {
            // Adds a closing line stating cover equal to sumAssured for life after the maturity
            // amount is taken.
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\nSum Assured - " + sumAssured +
                    "\nBonus - " + bonus +
                    "\nFAB - " + finalAdditionBonus +
                    "\nMaturity - " + maturity +
                    "\nTotal Prem - " + (yearlyBenefit * (ppt - 1) + yearlyPremium) +
                    "\n\nAfter taking maturity amount, you will have a Risk Cover of " + sumAssured + " for life time" +
                    "\n\n" + footerText;
        } else if (planCode.equals("AadharStambh") || planCode.equals("AadharShila")) {
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\nSum Assured - " + sumAssured +
                    "\nLoyality Addition - " + bonus +
                    "\nMaturity - " + maturity +
                    "\nTotal Prem - " + totalPremium +
                    "\n\n" + footerText;
        } else if (planCode.equals("microBachat") || planCode.equals("JanSuraksha")) {
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\nSum Assured - " + sumAssured +
                    "\nLoyality Addition - " + bonus +
                    "\nMaturity - " + maturity +
                    "\nTotal Prem - " + totalPremium +
                    "\n\n" + footerText;
        } else if (planCode.equals("JeevanAzad")) {
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\nMaturity - " + maturity +
                    "\nTotal Prem - " + (yearlyBenefit * (ppt - 1) + yearlyPremium) +
                    "\n\n" + footerText;
        } else if (planCode.equals("jLabh")) {
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nYLY - " + yearlyPremium +
                    "\nHLY - " + halfYearlyPremium +
                    "\nQLY - " + quarterlyPremium +
                    "\nMLY - " + monthlyPremium +
                    "\n\n<<Returns>>" +
                    "\nSum Assured - " + sumAssured +
                    "\nBonus - " + bonus +
                    "\nFAB - " + finalAdditionBonus +
                    "\nMaturity - " + maturity +
                    "\nTotal Prem - " + (yearlyBenefit * (ppt - 1) + yearlyPremium) +
                    "\n\n" + footerText;
        } else if (planCode.equals("JeevanAmar") || planCode.equals("YuvaTerm")) {
            // A ppt of 1 lists a single premium. Otherwise Total Prem is yearlyPremium times ppt,
            // so 10000 over 5 years gives 50000.
            if (ppt == 1) {
                proposalMessage = planFullName +
                        "\n<<proposer details>>" +
                        "\nName - " + personName +
                        "\nAge - " + age +
                        "\nSA - " + sumAssured +
                        "\nTerm - " + term +
                        "\nPPT - " + ppt +
                        "\nAccidentalBenefit - " + accidentalBenefit +
                        "\nGender - " + gender +
                        "\nSmoking Type - " + smoking_type +
                        "\nSumAssured Option - " + sumAssuredOption +
                        "\nPPT - " + ppt +
                        "\n\n<<Premium>>" +
                        "\nSingle Premium - " + yearlyPremium +
                        "\n\n" + footerText;
            } else {
                proposalMessage = planFullName +
                        "\n<<proposer details>>" +
                        "\nName - " + personName +
                        "\nAge - " + age +
                        "\nSA - " + sumAssured +
                        "\nTerm - " + term +
                        "\nPPT - " + ppt +
                        "\nAccidentalBenefit - " + accidentalBenefit +
                        "\nGender - " + gender +
                        "\nSmoking Type - " + smoking_type +
                        "\nSumAssured Option - " + sumAssuredOption +
                        "\nPPT - " + ppt +
                        "\n\n<<Premium>>" +
                        "\nYLY - " + yearlyPremium +
                        "\nHLY - " + halfYearlyPremium +
                        "\n\nTotal Prem - " + (yearlyPremium * ppt) +
                        "\n\n" + footerText;
            }
        } else if (planCode.equals("AmritBaal") || planCode.equals("JeevanShree") || planCode.equals("JeevanShreeSingle")
                || planCode.equals("BimaLakshmi") || planCode.equals("JeevanUtsav_SinglePremium")) {
            // With ppt 1 the message lists singlePremium; with any other ppt it lists the four
            // mode premiums. Both versions take Total Prem from the totalPrem extra.
            if (ppt == 1) {
                proposalMessage = planFullName +
                        "\n<<proposer details>>" +
                        "\nName - " + personName +
                        "\nAge - " + age +
                        "\nSA - " + sumAssured +
                        "\nTerm - " + term +
                        "\nPPT - " + ppt +
                        "\n\n<<Premium>>" +
                        "\nSingle Premium - " + singlePremium +
                        "\nSum Assured - " + sumAssured +
                        "\nGuaranteed Addition - " + bonus +
                        "\nMaturity - " + maturity +
                        "\nTotal Prem - " + totalPremium +
                        "\n\n" + footerText;
            } else {
                proposalMessage = planFullName +
                        "\n<<proposer details>>" +
                        "\nName - " + personName +
                        "\nAge - " + age +
                        "\nSA - " + sumAssured +
                        "\nTerm - " + term +
                        "\nPPT - " + ppt +
                        "\n\n<<Premium>>" +
                        "\nYLY - " + yearlyPremium +
                        "\nHLY - " + halfYearlyPremium +
                        "\nQLY - " + quarterlyPremium +
                        "\nMLY - " + monthlyPremium +
                        "\nSum Assured - " + sumAssured +
                        "\nGuaranteed Addition - " + bonus +
                        "\nMaturity - " + maturity +
                        "\nTotal Prem - " + totalPremium +
                        "\n\n" + footerText;
            }
        } else if (planCode.equals("singleEndment")) {
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\nTerm - " + term +
                    "\nPPT - " + ppt +
                    "\n\n<<Premium>>" +
                    "\nSingle Premium - " + singlePremium +
                    "\n\n<<Returns>>" +
                    "\nSum Assured - " + sumAssured +
                    "\nBonus - " + bonus +
                    "\nFAB - " + finalAdditionBonus +
                    "\nMaturity - " + maturity +
                    "\n\n" + footerText;
        } else if (planCode.equals("jeevanAkshay") || planCode.equals("SmartPension")) {
            // These plans list the single premium and the pension for each mode, followed by the
            // option text from the "JAkshay_option" extra.
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\n\n<<Premium>>" +
                    "\nSingle Premium - " + singlePremium +
                    "\n\n<<Pension>>" +
                    "\nYLY - " + yearlyPension +
                    "\nHLY - " + halfYearlyPension +
                    "\nQLY - " + quarterlyPension +
                    "\nMLY - " + monthlyPension +
                    "\n\n" + akshayOption +
                    "\n\n" + footerText;
        } else if (planCode.equals("jshanti")) {
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age;
            // pensionType cannot be null here because onCreate prefixes the extra with "", so
            // equals cannot throw. A missing extra gives "null", which falls into the plain SA
            // case.
            if (pensionType.equals("Deferred Annuity for Single Life")) {
                proposalMessage = proposalMessage +
                        "\nSA - " + sumAssured +
                        "\nDeferred Term - " + deferredTerm;
            } else if (pensionType.equals("Deferred Annuity for Joint Life")) {
                proposalMessage = proposalMessage +
                        "\nJointLife Age - " + jointLifeAge +
                        "\nSA - " + sumAssured +
                        "\nDeferred Term - " + deferredTerm;
            } else {
                proposalMessage = proposalMessage +
                        "\nSA - " + sumAssured;
            }
            proposalMessage = proposalMessage +
                    "\n\n<<Premium>>" +
                    "\nSingle Premium - " + singlePremium +
                    "\n\n<<Pension>>" +
                    "\nYLY - " + yearlyPension +
                    "\nHLY - " + halfYearlyPension +
                    "\nQLY - " + quarterlyPension +
                    "\nMLY - " + monthlyPension +
                    "\n\n" + pensionType +
                    "\n\n" + footerText;
        } else if (planCode.equals("pmvvy")) {
            // A payment mode is only available inside its purchase-price band
            String yearlyPrem = sumAssured >= 144578 && sumAssured <= 1445783 ? "" + yearlyPremium : "NA";
            String halfYearlyPrem = sumAssured >= 147601 && sumAssured <= 1476015 ? "" + halfYearlyPremium : "NA";
            String quarterlyPrem = sumAssured >= 149068 && sumAssured <= 1490683 ? "" + quarterlyPremium : "NA";
            String monthlyPrem = sumAssured >= 150000 && sumAssured <= 1500000 ? "" + monthlyPremium : "NA";

            // The bands repeat those in buildBenefitRows, so the shared text and the screen agree
            // on which modes show NA.
            proposalMessage = planFullName +
                    "\n<<proposer details>>" +
                    "\nName - " + personName +
                    "\nAge - " + age +
                    "\nSA - " + sumAssured +
                    "\n\n<<Premium>>" +
                    "\nSingle Premium - " + singlePremium +
                    "\n\n<<Pension>>" +
                    "\nYLY - " + yearlyPrem +
                    "\nHLY - " + halfYearlyPrem +
                    "\nQLY - " + quarterlyPrem +
                    "\nMLY - " + monthlyPrem +
                    "\nRisk Cover - " + sumAssured +
                    "\n\n" + footerText;
        }
    }

    /**
     * Opens AgentPortal with the stored register_url, or "" when none is stored. The single View
     * parameter matches the signature that a layout onClick attribute requires.
     */
    public void RemoveAds(View view) {
        Intent i = new Intent(getApplicationContext(), AgentPortal.class);
        SharedPreferences sp_url = getSharedPreferences("register_url", Context.MODE_PRIVATE);
        String url = sp_url.getString("register_url", "");
        i.putExtra("url", url);
        startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.output1);

        ScreenHelper.showBannerAd(this);

        SharedPreferences sp_Mobile = getSharedPreferences("sms", Context.MODE_PRIVATE);
        // onResume and openRegistration reread this preference, so this value lasts only until the
        // next check.
        mobileNumber = sp_Mobile.getString("PrimaryMobileNumber", "");

        SharedPreferences sp = getSharedPreferences("sms", Context.MODE_PRIVATE);
        // Unset keys read as "", so the contact lines still appear, just with empty values.
        proposerContact = sp.getString("name", "") + "\n" + sp.getString("designation", "") + "\nPh: " + sp.getString("PrimaryMobileNumber", "") + ", " + sp.getString("SecondaryMobileNumber", "") + "\nEmail: " + sp.getString("email", "");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        InPremiumView = findViewById(R.id.premiumValue);
        progressBar = findViewById(R.id.progressBar);
        yearlyPremView = findViewById(R.id.yearlyPremium);
        halfYearlyPremView = findViewById(R.id.halfYearlyPremium);
        quarterlyPremView = findViewById(R.id.quarterlyPremium);
        monthlyPremView = findViewById(R.id.monthlyPremium);

        yearlyRateView = findViewById(R.id.yearlyRate);
        halfYearlyRateView = findViewById(R.id.halfYearlyRate);
        quarterlyRateView = findViewById(R.id.quarterlyRate);
        monthlyRateView = findViewById(R.id.monthlyRate);

        halfYearlyBenefitView = findViewById(R.id.halfYearlyPensionBenefitPerAnnum);
        quarterlyBenefitView = findViewById(R.id.quarterlyPensionBenefitPerAnnum);
        monthlyBenefitView = findViewById(R.id.monthlyPensionBenefitPerAnnum);
        annualBenefitView = findViewById(R.id.annualPensionBenefitPerAnnum);

        yearlyRateAltView = findViewById(R.id.yearlyRate1);
        halfYearlyRateAltView = findViewById(R.id.halfYearlyRate1);
        quarterlyRateAltView = findViewById(R.id.quarterlyRate1);
        monthlyRateAltView = findViewById(R.id.monthlyRate1);

        singlePremiumView = findViewById(R.id.singlePremium);
        singlePremiumLabel = findViewById(R.id.singlePremiumTitle);
        footerLabel = findViewById(R.id.textView);
        footerView = findViewById(R.id.ageNote);
        premiumLayout = findViewById(R.id.premiumLayout);
        returnsView = findViewById(R.id.returns);
        totalPremiumView = findViewById(R.id.summary);

        TextView payroll_deduction_view = findViewById(R.id.payroll_deduction_benefit);
        TextView maturity_view = findViewById(R.id.maturity_benefit);
        TextView funds_advance_view = findViewById(R.id.advance_available_view);
        TextView income_tax_benefit_view = findViewById(R.id.policy_benefit_view);
        TextView policy_fee_view = findViewById(R.id.social_security_benefit_view);
        savingsView = findViewById(R.id.savings_view);
        TextView loan_availability_view = findViewById(R.id.loan_bonus_view);
        TextView loan_instalment_view = findViewById(R.id.cost_of_loan_view);
        TextView paidup_view = findViewById(R.id.multiplied_taxes_view);
        TextView annaul_benefit_view = findViewById(R.id.sum_assured_view);
        TextView death_sa_view = findViewById(R.id.death_sa_view);

        LinearLayout B1 = findViewById(R.id.B1);
        LinearLayout B2 = findViewById(R.id.B2);
        LinearLayout B3 = findViewById(R.id.B3);
        LinearLayout B4 = findViewById(R.id.B4);
        LinearLayout B5 = findViewById(R.id.B5);
        LinearLayout B6 = findViewById(R.id.B6);
        LinearLayout B7 = findViewById(R.id.B7);
        LinearLayout Y2 = findViewById(R.id.Y2);
        LinearLayout Y3 = findViewById(R.id.Y3);
        LinearLayout Y4 = findViewById(R.id.Y4);
        LinearLayout Y5 = findViewById(R.id.Y5);
        singlePremiumLayout = findViewById(R.id.singlePremiumLayout);
        premiumsLayoutY = findViewById(R.id.premiumsLayoutY);
        LinearLayout Y6 = findViewById(R.id.Y6);
        LinearLayout Y7 = findViewById(R.id.Y7);
        mixingLayout = findViewById(R.id.mixingLayout);
        ivregister = findViewById(R.id.registerIcon);
        ivback = findViewById(R.id.imageView);
        ivShare = findViewById(R.id.shareIcon);
        ivWhatsapp = findViewById(R.id.whatsAppIcon);
        output = findViewById(R.id.output);

        // Zeroing these before populateViews overrides the field initialisers, so every added load
        // figure on screen rounds to 0.
        yearlyLoadRate = 0.0;
        monthlyLoadRate = 0.0;
        chargeRate = 0.0;

        planIntent = getIntent();
        String flag = planIntent.getStringExtra("health");
        String details = planIntent.getStringExtra("details");
        planCode = planIntent.getStringExtra("plan");

        planFullName = planIntent.getStringExtra("planFullName");
        personName = planIntent.getStringExtra("name");
        age = planIntent.getIntExtra("age", 0);
        // The int extra is turned into text, so a missing DeferredTerm shows as 0 in the jshanti
        // share text.
        deferredTerm = "" + planIntent.getIntExtra("DeferredTerm", 0);
        jointLifeAge = planIntent.getStringExtra("jointLifeAge");
        int childAge = planIntent.getIntExtra("cage", 0);
        sumAssured = planIntent.getLongExtra("SA", 0);
        paidUpSumAssured = planIntent.getLongExtra("paidupSA", 0);
        long deathSA = planIntent.getLongExtra("DSA", 0);
        term = planIntent.getIntExtra("term", 0);
        int settlementTerm = planIntent.getIntExtra("m_stlmnt_term", 0);
        long ARya = planIntent.getLongExtra("Arogya_Rakshak_yly", 0);
        long ARyh = planIntent.getLongExtra("Arogya_Rakshak_hly", 0);
        ppt = planIntent.getIntExtra("ppt", 0);
        // singlePremium is the amount displayed, while singlePremiumRate is the divisor for the
        // pension percentages and the base of the single-premium bracket.
        singlePremium = planIntent.getLongExtra("sp1", 0);
        singlePremiumRate = planIntent.getDoubleExtra("spC", 0);
        yearlyRate = planIntent.getDoubleExtra("yly", 0);
        halfYearlyRate = planIntent.getDoubleExtra("hly", 0);
        quarterlyRate = planIntent.getDoubleExtra("qly", 0);
        monthlyRate = planIntent.getDoubleExtra("mly", 0);
        yearlyPremium = planIntent.getLongExtra("Fyly", 0);
        halfYearlyPremium = planIntent.getLongExtra("Fhly", 0);
        quarterlyPremium = planIntent.getLongExtra("Fqly", 0);
        monthlyPremium = planIntent.getLongExtra("Fmly", 0);
        yearlyPension = planIntent.getLongExtra("Fyly_p", 0);
        halfYearlyPension = planIntent.getLongExtra("Fhly_p", 0);
        quarterlyPension = planIntent.getLongExtra("Fqly_p", 0);
        monthlyPension = planIntent.getLongExtra("Fmly_p", 0);
        yearlyBenefit = planIntent.getLongExtra("Syly", 0);
        halfYearlyBenefit = planIntent.getLongExtra("Shly", 0);
        quarterlyBenefit = planIntent.getLongExtra("Sqly", 0);
        monthlyBenefit = planIntent.getLongExtra("Smly", 0);
        bonus = planIntent.getLongExtra("Bonus", 0);
        loyaltyAddition = planIntent.getLongExtra("Loyality Addition", 0);
        finalAdditionBonus = planIntent.getLongExtra("FAB", 0);
        maturity = planIntent.getLongExtra("maturity", 0);
        long fifth = planIntent.getLongExtra("5th", 0);
        long tenth = planIntent.getLongExtra("10th", 0);
        twentiethYearSum = planIntent.getLongExtra("20th", 0);
        twentyFirstYearSum = planIntent.getLongExtra("21th", 0);
        twentySecondYearSum = planIntent.getLongExtra("22th", 0);
        twentyThirdYearSum = planIntent.getLongExtra("23th", 0);
        twentyFourYearSum = planIntent.getLongExtra("24th", 0);
        twentyFifthYearSum = planIntent.getLongExtra("25th", 0);
        planIntent.getLongExtra("commutation", 0);
        planIntent.getLongExtra("ylyCommutePension1", 0);
        planIntent.getLongExtra("hlyCommutePension1", 0);
        planIntent.getLongExtra("qlyCommutePension1", 0);
        planIntent.getLongExtra("mlyCommutePension1", 0);
        planIntent.getLongExtra("ylyPension1", 0);
        planIntent.getLongExtra("hlyPension1", 0);
        planIntent.getLongExtra("qlyPension1", 0);
        planIntent.getLongExtra("mlyPension1", 0);
        medicalSumAssured = planIntent.getLongExtra("MedicalSA", 0);

        planIntent.getStringExtra("cmsnDisable");
        moneyBack = planIntent.getStringExtra("moneyback");
        // Prefixing with "" turns an absent string extra into the text "null" rather than a null
        // reference, which keeps later equals calls on these fields from throwing.
        proposerAge = "" + planIntent.getStringExtra("page");
        pensionType = "" + planIntent.getStringExtra("jeevan_shanti_pension_type");
        death_SA = "" + planIntent.getStringExtra("deathSA");
        accidentalBenefit = "" + planIntent.getStringExtra("DAB");
        totalPremium = planIntent.getLongExtra("totalPrem", 0);
        totalReturns = planIntent.getLongExtra("totalReturns", 0);
        long janand_SA = planIntent.getLongExtra("janand_SA", 0);
        long FylyST = planIntent.getLongExtra("FylyST", 0);
        long FhlyST = planIntent.getLongExtra("FhlyST", 0);
        long FqlyST = planIntent.getLongExtra("FqlyST", 0);
        long FmlyST = planIntent.getLongExtra("FmlyST", 0);
        long SylyST = planIntent.getLongExtra("SylyST", 0);
        long ShlySt = planIntent.getLongExtra("ShlyST", 0);
        long SqlyST = planIntent.getLongExtra("SqlyST", 0);
        long SmlyST = planIntent.getLongExtra("SmlyST", 0);

        guaranteedIncome = planIntent.getLongExtra("GIB", 0);
        guaranteedTerminal = planIntent.getLongExtra("GTB", 0);

        policyType = "" + planIntent.getStringExtra("type");
        planIntent.getStringExtra("Gender");
        cancerOption = "" + planIntent.getStringExtra("cancer option");
        long trider = planIntent.getLongExtra("trider", 0);
        single_regular = "" + planIntent.getStringExtra("single_regular");
        gender = "" + planIntent.getStringExtra("gender");
        smoking_type = "" + planIntent.getStringExtra("smoking_type");
        sumAssuredOption = "" + planIntent.getStringExtra("SumAssuredOption");
        jeevanAmarOption = "" + planIntent.getStringExtra("JeevanAmarPremiumPayingOption");
        akshayOption = "" + planIntent.getStringExtra("JAkshay_option");
        // Read here, so the BimaShree, jshiromani and BimaRatna branches of buildBenefitRows can
        // overwrite it later.
        survival_benefit_percent = planIntent.getLongExtra("survival_benefit_percentage", 0);
        // getExtras returns null when the Intent carries no extras, so some extras must be
        // present. Each element must be a String[], or the cast in the loop throws
        // ClassCastException.
        Object[] list_temp1 = (Object[]) getIntent().getExtras().getSerializable("list");

        if (list_temp1 != null) {
            savedTableRows = new String[list_temp1.length][];
            for (int i = 0; i < list_temp1.length; i++) {
                savedTableRows[i] = (String[]) list_temp1[i];
            }
        }

        // JeevanDhara uses its own details layout. The header views are looked up inside whichever
        // layout is shown, so both layouts can reuse the same child IDs.
        int detailsLayoutId;
        if (planCode.equals("JeevanDhara")) {
            detailsLayoutId = R.id.jeevanDharaPlusLayout;
        } else {
            detailsLayoutId = R.id.detailLayout;
        }
        findViewById(detailsLayoutId).setVisibility(View.VISIBLE);
        View detailsLayout = findViewById(detailsLayoutId);
        nameView = detailsLayout.findViewById(R.id.header);
        ageView = detailsLayout.findViewById(R.id.age);
        sumAssuredView = detailsLayout.findViewById(R.id.nrml_fee);
        termView = detailsLayout.findViewById(R.id.prem_term);
        pptView = detailsLayout.findViewById(R.id.rp);

        // The "mixing" type hides mixingLayout here and hides the share menu items in
        // onCreateOptionsMenu.
        if (policyType.equals("mixing")) {
            mixingLayout.setVisibility(View.GONE);
        }

        if (planCode.equals("JeevanUmang")) {
            premiumsLayoutY.setVisibility(View.GONE);
        }

        // These plans use the endowment variants of the medical notes. JeevanAmar skips the NMS
        // note, leaving nmsNote empty.
        if (planCode.equals("NewEndowment") || planCode.equals("JeevanAnand") || planCode.equals("moneyBack20") || planCode.equals("moneyBack25") || planCode.equals("jLakshya") || planCode.equals("JeevanAmar") || planCode.equals("YuvaTerm")) {
            if (!planCode.equals("JeevanAmar"))
                nmsNote = MedicalNotes.nmsRequirementEndowment(age, medicalSumAssured);

            nmgNote = MedicalNotes.nmgRequirementEndowment(age, medicalSumAssured);
        } else {
            nmsNote = MedicalNotes.nmsRequirement(age, medicalSumAssured);
            nmgNote = MedicalNotes.nmgRequirement(age, medicalSumAssured);
        }

        // SaralJeevanBima keeps ageNote as initialised; every other plan gets both medical notes
        // framed by ---- markers.
        if (planCode.equals("SaralJeevanBima")) ageNote = "" + ageNote;
        else
            ageNote = "For Proposers under NMS(Including NRIs/FNIOs of group V countries), And NMG(Professional) and NMG(Self-Employed) Criteria upto age 60 LBD\n" +
                    "----" + nmsNote + "----" +
                    "\n\nFor Proposers under NMG(SAP) and NMG(NSAP) for others\n" +
                    "----" + nmgNote + "----";
        // populateViews runs before buildBenefitRows, and the totals below are written after both.
        populateViews();
        buildBenefitRows();

        totalPremiumView.setText("Rs." + totalPremium);
        returnsView.setText("Rs." + totalReturns);
        // Daily savings divide yearlyBenefit by 365 and round to the nearest whole number: 36500
        // gives Rs.100, and 40000 gives 109.59, shown as 110.
        savingsView.setText("Savings Per Day Rs." + Math.round(Double.parseDouble("" + yearlyBenefit) / 365.0));
        savingsView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));

        // Each icon gets its own OutputActionListener bound to this activity with a distinct
        // index: 0 for ivShare, 1 for ivregister, 2 for ivback and 3 for ivWhatsapp.
        ivShare.setOnClickListener(new OutputActionListener(this, 0));
        ivregister.setOnClickListener(new OutputActionListener(this, 1));
        ivback.setOnClickListener(new OutputActionListener(this, 2));
        ivWhatsapp.setOnClickListener(new OutputActionListener(this, 3));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        } else if (item.getItemId() == R.id.whatsApp) {
            shareOnWhatsApp();
        } else if (item.getItemId() == R.id.share) {
            shareSummary();
        } else if (item.getItemId() == R.id.register) {
            openRegistration();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sp_Mobile = getSharedPreferences("sms", Context.MODE_PRIVATE);
        mobileNumber = sp_Mobile.getString("PrimaryMobileNumber", "");
        if (mobileNumber.equals("9000000001") || mobileNumber.equals("9000000002")) {
            SharedPreferences sp2 = getSharedPreferences("Subscription", Context.MODE_PRIVATE);
            // commit writes synchronously on the calling thread, unlike apply.
            sp2.edit().putString("purchased", "true").commit();
        } else {
            // Ask the server for the current registration status of this number
            SharedPreferences spStatus_url = getSharedPreferences("Status_url", Context.MODE_PRIVATE);
            String url = spStatus_url.getString("Status_url", "");

            // The parameters are appended directly, so Status_url must already end with ? or &. An
            // empty mobile number sends Mobile= with no value.
            url = url + "Mobile=" + mobileNumber + "&Platform=Android";

            Log.e("register_url5", "" + url);

            // Method 0 is Volley's GET. Two separate NewUserStatusResponseHandler instances serve
            // as the success listener and the error listener.
            StringRequest request = new StringRequest(0, "" + url, new NewUserStatusResponseHandler(this), new NewUserStatusResponseHandler(this));
            VolleySingleton.PolicyUploader queue = VolleySingleton.PolicyUploader.getInstance(this);
            // Allows 6000 ms per attempt, with Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(6000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.addToRequestQueue(request);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // compare_plans is always hidden. Quotes of type "mixing" also lose the share and whatsApp
        // items, matching the mixingLayout hidden in onCreate.
        getMenuInflater().inflate(R.menu.benifit_plan_menu, menu);
        menu.findItem(R.id.compare_plans).setVisible(false);

        if (policyType.equals("mixing")) {
            menu.findItem(R.id.share).setVisible(false);
            menu.findItem(R.id.whatsApp).setVisible(false);
        }

        return true;
    }
}
