/*
 * Fills a set of text views with the eligibility rules and benefit amounts of the club chosen in a
 * spinner. The listener holds references to the spinner, to fourteen text views and to the
 * clubBenefits object whose benefitsTable it shows or hides. Each selection first resets
 * visibility, hiding the table and showing the lives text, then one branch keyed on the selected
 * label writes fixed strings into every view. Only the CLUB GALAXY branch reverses that
 * visibility, so the table is shown for that club alone.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Keeps no state besides the references given to its constructor, so one instance can serve any
 * number of selections.
 */
public final class ClubBenefitsSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Supplies benefitsTable, whose visibility each selection toggles; it is never given text
     * here.
     */
    public final clubBenefits benefits;
    public final Spinner clubSpinner;
    /**
     * Normally carries the entry criteria; for CORPORATE CLUB it holds a commission rule instead,
     * and for CLUB GALAXY it is hidden and left with its earlier text.
     */
    public final TextView livesText;
    public final TextView advanceText;
    public final TextView expensesText;
    public final TextView loanText;
    public final TextView allowanceText;
    public final TextView maxAllowanceText;
    public final TextView medicalAllowanceText;
    public final TextView stationeryAllowanceText;
    public final TextView giftAllowanceText;
    public final TextView airfareText;
    public final TextView perksText;
    public final TextView vehicleText;
    public final TextView coverText;
    public final TextView sumText;

    /**
     * Only stores its arguments; which view shows which benefit is fixed by the order of the
     * parameters, so a caller passing them in another order gets texts in the wrong views.
     */
    public ClubBenefitsSelectionListener(clubBenefits benefits, Spinner clubSpinner, TextView livesText,
                                        TextView advanceText, TextView expensesText, TextView loanText,
                                        TextView allowanceText, TextView maxAllowanceText,
                                        TextView medicalAllowanceText, TextView stationeryAllowanceText,
                                        TextView giftAllowanceText, TextView airfareText, TextView perksText,
                                        TextView vehicleText, TextView coverText, TextView sumText) {
        this.benefits = benefits;
        this.clubSpinner = clubSpinner;
        this.livesText = livesText;
        this.advanceText = advanceText;
        this.expensesText = expensesText;
        this.loanText = loanText;
        this.allowanceText = allowanceText;
        this.maxAllowanceText = maxAllowanceText;
        this.medicalAllowanceText = medicalAllowanceText;
        this.stationeryAllowanceText = stationeryAllowanceText;
        this.giftAllowanceText = giftAllowanceText;
        this.airfareText = airfareText;
        this.perksText = perksText;
        this.vehicleText = vehicleText;
        this.coverText = coverText;
        this.sumText = sumText;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label is read from the spinner itself rather than from position, and carries the two
        // leading tabs that every branch below expects.
        String selectedClub = (String) clubSpinner.getSelectedItem();

        // Reset first so that a switch away from CLUB GALAXY hides its table and shows the lives
        // text again; without it the previous club's layout would stay.
        benefits.benefitsTable.setVisibility(View.GONE);
        livesText.setVisibility(View.VISIBLE);

        // Branches are tried in order against tab-prefixed labels; a label that matches none
        // leaves every text as it was after the previous selection, with only the visibility reset
        // applied.
        if (selectedClub == "\t\tCM CLUB") {
            livesText.setText("Minimum Net No.of Lives - 40 \n" +
                    "Net No.of Lives OR No.of Lives In Force - 130/600 \n" +
                    "Renewal Cmsn Paid - 2,10,000 \n" +
                    "First Year Cmsn - 2,10,000");
            // Only CM and ZM list a car advance, capped at 6 and 5 lakhs respectively, alongside
            // the motorcycle advance.
            advanceText.setText("Car Advance : Full purchase price OR last 2 yrs R.C. OR 6 lakhs whichever is less\n" +
                    "Motorcycle Advance : Full purchase price OR last 2 yrs R.C.");
            expensesText.setText("50% of actual expenses OR 7.5% of RC+FYC OR Rs.35,000 whichever is less(Max 1 lakh)");
            // Basic plus extended loan is written as a sum, 18.50 + 21.50 = 40 lakhs; the ZM and
            // DM branches follow the same pattern with 11.25 + 13.75 = 25 and 9 + 11 = 20.
            loanText.setText("18.50 lakhs(Basic Loan @ 5%)+21.50 lakhs(Extended Loan @ 9.5%)=40 lakhs");
            allowanceText.setText("Rs.20,000");
            maxAllowanceText.setText("Maximum Rs.6000");
            medicalAllowanceText.setText("Rs.3000");
            stationeryAllowanceText.setText("1000");
            giftAllowanceText.setText("250");
            airfareText.setText("Rs.4,00,000");
            perksText.setText("Economy class AirFare/II Tier AC/III Tier AC Sleeper Fare And out of pocket expenses of Rs.3000");
            vehicleText.setText("Full purchase price OR last yr R.c. OR 1 lakh @9% in 60 installments");
            coverText.setText("100 lakhs");
            sumText.setText("Rs.5,00,000");
        } else if (selectedClub == "\t\tZM CLUB") {
            livesText.setText("Minimum Net No.of Lives - 30 \n" +
                    "Net No.of Lives OR No.of Lives In Force - 100/400 \n" +
                    "Renewal Cmsn Paid - 1,47,000 \n" +
                    "First Year Cmsn - 1,47,000");
            advanceText.setText("Car Advance : Full purchase price OR last 2 yrs R.C. OR 5 lakhs whichever is less\n" +
                    "Motorcycle Advance : Full purchase price OR last 2 yrs R.C.");
            expensesText.setText("50% of actual expenses OR 7.5% of RC+FYC OR Rs.22,000 whichever is less");
            loanText.setText("11.25 lakhs(Basic Loan @ 5%)+13.75 lakhs(Extended Loan @ 9.5%)=25 lakhs");
            allowanceText.setText("Rs.20,000");
            maxAllowanceText.setText("Maximum Rs.4000");
            medicalAllowanceText.setText("Rs.2000");
            stationeryAllowanceText.setText("700");
            giftAllowanceText.setText("200");
            airfareText.setText("Rs.3,50,000");
            perksText.setText("Rail Fare I class/II Tier AC/III Tier AC Sleeper Fare And out of pocket expenses of Rs.1800");
            vehicleText.setText("Not Eligible");
            coverText.setText("60 lakhs");
            sumText.setText("Rs.2,00,000");
        } else if (selectedClub == "\t\tDM CLUB") {
            livesText.setText("Minimum Net No.of Lives - 20 \n" +
                    "Net No.of Lives OR No.of Lives In Force - 80/250 \n" +
                    "Renewal Cmsn Paid - 95,000 \n" +
                    "First Year Cmsn - 63,000");
            // DM and BM set only a motorcycle advance, with no car advance line.
            advanceText.setText("Motorcycle Advance : Full purchase price OR last 2 yrs R.C. whichever is less");
            expensesText.setText("50% of actual expenses OR 7.5% of RC+FYC OR Rs.12,000 whichever is less");
            loanText.setText("9 lakhs(Basic Loan @ 5%)+11 lakhs(Extended Loan @ 9.5%)=20 lakhs");
            allowanceText.setText("Rs.20,000");
            maxAllowanceText.setText("Maximum Rs.2400");
            medicalAllowanceText.setText("Rs.1000");
            stationeryAllowanceText.setText("500");
            giftAllowanceText.setText("150");
            airfareText.setText("Rs.1,10,000");
            perksText.setText("Rail Fare I/II class AC And out of pocket expenses of Rs.400");
            vehicleText.setText("Not Eligible");
            coverText.setText("40 lakhs");
            sumText.setText("Rs.2,50,000");
        } else if (selectedClub == "\t\tBM CLUB") {
            livesText.setText("Minimum Net No.of Lives - 15 \n" +
                    "Net No.of Lives OR No.of Lives In Force - 50/150 \n" +
                    "Renewal Cmsn Paid - 50,000 \n" +
                    "First Year Cmsn - 35,000");
            advanceText.setText("Motorcycle Advance : Full purchase price OR 75% of last 2 yrs R.C. whichever is less");
            // BM is the only club whose expenses and loan both read Not Eligible.
            expensesText.setText("Not Eligible");
            loanText.setText("Not Eligible");
            allowanceText.setText("Rs.15,000");
            maxAllowanceText.setText("Maximum Rs.1800");
            medicalAllowanceText.setText("Rs.500");
            stationeryAllowanceText.setText("300");
            giftAllowanceText.setText("100");
            airfareText.setText("Rs.55,000");
            perksText.setText("Rail Fare I/II class AC And out of pocket expenses of Rs.200");
            vehicleText.setText("Not Eligible");
            coverText.setText("20 lakhs");
            sumText.setText("Rs.2,00,000");
        } else if (selectedClub == "\t\tCORPORATE CLUB") {
            // CORPORATE CLUB has no lives criteria; the view holds its commission condition
            // instead, and its loan text points back to the CM figures.
            livesText.setText("First Year Commission:Rs.18 lakhs continuously for 2 years(excluding Bonus Commission)");
            advanceText.setText("30 lakhs");
            expensesText.setText("50% of actual expenses OR 1,75,000 whichever is lower (5 yrs standing)");
            loanText.setText("As per CM club");
            allowanceText.setText("Rs.20,000");
            maxAllowanceText.setText("Maximum Rs.15,000");
            medicalAllowanceText.setText("Rs.3000");
            stationeryAllowanceText.setText("1500");
            giftAllowanceText.setText("500");
            airfareText.setText("Rs.6,000 once in 2 years");
            perksText.setText("i)Convension in India followed by Education Seminar at Foreign designation\n" +
                    "OR\n" +
                    "ii)Convension in India and 3 days Training Session at IIM or ISB Hyderabad or similar institution Rs.10,000 for out stations");
            // Corporate and Galaxy reuse the CM vehicle text word for word.
            vehicleText.setText("Full purchase price OR last yr R.c. OR 1 lakh @9% in 60 installments");
            coverText.setText("150 lakhs");
            sumText.setText("Rs.7,00,000");
        } else if (selectedClub == "\t\tCLUB GALAXY") {
            // CLUB GALAXY swaps layouts: the table is shown and livesText hidden, and livesText is
            // not written, so it keeps whatever a previous club set.
            benefits.benefitsTable.setVisibility(View.VISIBLE);
            livesText.setVisibility(View.GONE);
            advanceText.setText("10 lakhs");
            expensesText.setText("50% of actual expenses OR 1 lakh whichever is lower");
            loanText.setText("As per CM club");
            allowanceText.setText("Rs.20,000");
            maxAllowanceText.setText("Maximum Rs.12,000");
            medicalAllowanceText.setText("Rs.3000");
            stationeryAllowanceText.setText("1000");
            giftAllowanceText.setText("500");
            airfareText.setText("Rs.5,000 once in 3 years");
            perksText.setText("i)Attend the club convension at a place decided by the Competent Authority with Rs.20,000 as out of pocket expenses\n" +
                    "OR\n" +
                    "ii)Actual Airfare of Rs.60,000 whichever is lower for attending the MDRT Meet without of pocket expenses of Rs.10,000\n" +
                    "OR\n" +
                    "iii)Reimburesment of expenses maximum upto Rs.35,000 for visiting a place of choice\n" +
                    "OR\n" +
                    "iv)Reimburesment of Training Expenses upto Rs.40,000 for Training at Approved Institute");
            vehicleText.setText("Full purchase price OR last yr R.c. OR 1 lakh @9% in 60 installments");
            coverText.setText("100 lakhs");
            sumText.setText("Rs.6,00,000");
        }
    }

    /**
     * Nothing is cleared when the selection goes away, so the last club's texts stay on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
