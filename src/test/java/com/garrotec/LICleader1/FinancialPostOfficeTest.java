/*
 * Robolectric tests that open each financial calculator and post office scheme screen, set its
 * inputs, and compare the rounded figures it shows. Two helpers do the navigation: financial()
 * goes from a home card through the financial menu and also checks the Choice extra, while
 * postal() goes through Other Calculators to the post office menu. Results refresh as fields
 * change, without any calculate button. So each assertion comes right after the setText, click or
 * key step that should update it. The trailing comments say what each oddly named field holds, and
 * the names are used as they stand.
 */
package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.Screens.clickText;
import static com.garrotec.LICleader1.Screens.next;
import static com.garrotec.LICleader1.CalculatorsTest.otherCalculators;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.garrotec.LICleader1.Finacial.EMICalculation;
import com.garrotec.LICleader1.Finacial.FDCalculation;
import com.garrotec.LICleader1.Finacial.FinancialHome;
import com.garrotec.LICleader1.Finacial.RDCalculation;
import com.garrotec.LICleader1.Finacial.RetirementCalculation;
import com.garrotec.LICleader1.Finacial.SIPCalculation;
import com.garrotec.LICleader1.PostOffice.PostalHome;
import com.garrotec.LICleader1.PostOffice.Postal_KVP;
import com.garrotec.LICleader1.PostOffice.Postal_MIS;
import com.garrotec.LICleader1.PostOffice.Postal_NSC;
import com.garrotec.LICleader1.PostOffice.Postal_PPF;
import com.garrotec.LICleader1.PostOffice.Postal_RD;
import com.garrotec.LICleader1.PostOffice.Postal_SCSS;
import com.garrotec.LICleader1.PostOffice.Postal_SSY;
import com.garrotec.LICleader1.PostOffice.Postal_TD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Financial calculators (EMI, FD, RD, SIP, retirement) and the post office schemes. */
@RunWith(RobolectricTestRunner.class)
public class FinancialPostOfficeTest extends StandIn.Served {
    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The financial menu, from the home screen's card, and the calculator behind its button. */
    private static <T extends Activity> T financial(int button, Class<T> screen, int choice) {
        Homepage home = StandIn.home();
        home.thirdLinearLayout.performClick();
        FinancialHome menu = next(home, FinancialHome.class);
        menu.findViewById(button).performClick();
        T calc = next(menu, screen);
        assertEquals(choice, calc.getIntent().getIntExtra("Choice", 0));
        return calc;
    }

    /** The post office menu, from Other Calculators' card, and the scheme behind its button. */
    private static <T extends Activity> T postal(int button, Class<T> screen) {
        OtherCalculators other = otherCalculators();
        clickText(other, "Post Office Calculators");
        PostalHome menu = next(other, PostalHome.class);
        menu.findViewById(button).performClick();
        return next(menu, screen);
    }

    @Test
    public void otherRoutesOpenFinancialAndPostOfficeMenus() {
        // Both menus can be reached from Other Calculators and from a home card, and each route is
        // checked by the class it starts.
        OtherCalculators other = otherCalculators();
        clickText(other, "Financial Calculators");
        next(other, FinancialHome.class);

        Homepage home = StandIn.home();
        home.fourthLinearLayout.performClick();
        next(home, PostalHome.class);
    }

    @Test
    public void emiOfKnownLoan() {
        EMICalculation emi = financial(R.id.emiButton, EMICalculation.class, 1);
        emi.amountInput.setText("100000");
        emi.interestInput.setText("1");          // tenure: 1 year at the default 10%
        // With r = 10%/12 and n = 12, the usual EMI formula 100000 × r × (1+r)^12 / ((1+r)^12 − 1)
        // gives about 8791.6, shown as 8792. Twelve payments make 105499, of which 5499 is
        // interest.
        assertEquals("8792", text(emi.emiResult));
        assertEquals("105499", text(emi.paymentValue));
        assertEquals("5499", text(emi.interestEarnedvalue));
    }

    @Test
    public void emiRateTypedOrSlidAndTenureInMonths() {
        // Built directly, so there is no Choice extra and the screen starts in its default state.
        EMICalculation emi = Robolectric.buildActivity(EMICalculation.class).setup().get();
        emi.amountInput.setText("100000");
        emi.interestInput.setText("12");
        emi.decrementButton.performClick();      // months
        assertEquals("8792", text(emi.emiResult));
        emi.tenureInput.setText("12");           // rate 12%
        // A typed rate moves the bar to rate × 10, so 12% is progress 120 and one bar unit is
        // 0.1%.
        assertEquals(120, emi.tenureSeekbar.getProgress());
        // At 1% a month for 12 months: 100000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈ 8884.9, shown as
        // 8885, and × 12 gives 106619.
        assertEquals("8885", text(emi.emiResult));
        assertEquals("106619", text(emi.paymentValue));
        emi.incrementButton.performClick();      // years: 12 years at 12%
        // 144 months at 1%: 1.01^144 ≈ 4.19, so the EMI is about 1000 × 4.19 / 3.19 ≈ 1313.
        assertEquals("1313", text(emi.emiResult));

        SeekBar bar = emi.tenureSeekbar;         // the user slides the rate to 10%
        // The listener is called by hand in the order a real drag produces: start tracking, a
        // progress change flagged as from the user, then stop tracking.
        SeekBar.OnSeekBarChangeListener slide = shadowOf(bar).getOnSeekBarChangeListener();
        slide.onStartTrackingTouch(bar);
        bar.setProgress(100);
        slide.onProgressChanged(bar, 100, true);
        slide.onStopTrackingTouch(bar);
        // Progress 100 is written back as 10.0. The EMI for 144 months at 10%/12 then comes to
        // about 1195.
        assertEquals("10.0", text(emi.tenureInput));
        assertEquals("1195", text(emi.emiResult));
        emi.amountInput.setText("");
        // An empty amount shows a dash instead of a number.
        assertEquals("-", text(emi.emiResult));
    }

    @Test
    public void emiAtZeroRate() {
        EMICalculation emi = financial(R.id.emiButton, EMICalculation.class, 1);
        emi.amountInput.setText("120000");
        emi.interestInput.setText("1");          // tenure: 1 year
        emi.tenureInput.setText("0");            // rate typed as 0%
        // At 0% the formula's (1+r)^n − 1 would be zero, so the EMI is plain division, 120000 / 12
        // = 10000, with no interest added.
        assertEquals("10000", text(emi.emiResult));
        assertEquals("120000", text(emi.paymentValue));
        assertEquals("0", text(emi.interestEarnedvalue));
    }

    @Test
    public void fixedDepositMaturity() {
        FDCalculation fd = financial(R.id.fdButton, FDCalculation.class, 2);
        fd.tenureInput.setText("18");            // tenure typed before the amount
        fd.monthOption.performClick();
        fd.amountInput.setText("100000");        // 18 months at the default 7%, quarterly
        // At 7% compounded quarterly, six quarters at 1.75% give 100000 × 1.0175^6 ≈ 110970. The
        // tenure was typed first, so this also shows the result refreshes when the amount arrives.
        assertEquals("110970", text(fd.maturityLabel));
        assertEquals("10970", text(fd.interestLabel));
        fd.yearOption.performClick();
        fd.tenureInput.setText("1");
        // One year is four quarters: 1.0175^4 ≈ 1.07186, giving 107186.
        assertEquals("107186", text(fd.maturityLabel));
    }

    @Test
    public void recurringDepositMaturity() {
        RDCalculation rd = financial(R.id.rdButton, RDCalculation.class, 3);
        rd.depositInput.setText("1000");
        rd.rateInput.setText("1");               // tenure: 1 year at the default 8%
        // intereatLabel holds the total deposited, 12 × 1000 = 12000. Maturity minus that is the
        // 529 of interest.
        assertEquals("12529", text(rd.maturityAmount));
        assertEquals("529", text(rd.interestEarned));
        assertEquals("12000", text(rd.intereatLabel));
    }

    @Test
    public void sipMaturity() {
        SIPCalculation sip = financial(R.id.sipButton, SIPCalculation.class, 4);
        sip.investmentInput.setText("1000");
        sip.returnsInput.setText("1");           // tenure: 1 year at the default 12%
        // As a monthly annuity due, 1000 × ((1.01^12 − 1) / 0.01) × 1.01 ≈ 12809. gainLabel holds
        // the 12000 invested.
        assertEquals("12809", text(sip.maturityAmount));
        assertEquals("809", text(sip.returnsLabel));
        assertEquals("12000", text(sip.gainLabel));
    }

    @Test
    public void rdAndSipTotalsInMonthMode() {
        // Twelve months in month mode must match the one-year results above, the same 12529 and
        // 12809.
        RDCalculation rd = Robolectric.buildActivity(RDCalculation.class).setup().get();
        rd.incrementButton.performClick();       // months
        rd.rateInput.setText("12");
        rd.depositInput.setText("1000");
        assertEquals("12529", text(rd.maturityAmount));
        assertEquals("12000", text(rd.intereatLabel));

        SIPCalculation sip = Robolectric.buildActivity(SIPCalculation.class).setup().get();
        sip.returnsValueLabel.performClick();    // months
        sip.returnsInput.setText("12");
        sip.investmentInput.setText("1000");
        assertEquals("12809", text(sip.maturityAmount));
        assertEquals("12000", text(sip.gainLabel));
    }

    @Test
    public void rdAndSipTotalsFollowTheTenureToggle() throws Exception {
        // One menu instance serves both calculators. It stays alive after the RD screen starts, so
        // its SIP button can still be clicked.
        Homepage home = StandIn.home();
        home.thirdLinearLayout.performClick();
        FinancialHome menu = next(home, FinancialHome.class);
        menu.findViewById(R.id.rdButton).performClick();
        RDCalculation rd = next(menu, RDCalculation.class);
        rd.depositInput.setText("2000");
        rd.rateInput.setText("2");
        // In years mode the deposits total 2000 × 2 × 12 = 48000. Switching to months reads the 2
        // as months, giving 4000, and switching back restores 48000.
        assertEquals("48000", text(rd.intereatLabel));
        rd.incrementButton.performClick();       // months
        assertEquals("4000", text(rd.intereatLabel));
        rd.rateValueLabel.performClick();        // years
        assertEquals("48000", text(rd.intereatLabel));

        menu.findViewById(R.id.sipButton).performClick();
        SIPCalculation sip = next(menu, SIPCalculation.class);
        sip.investmentInput.setText("2000");
        sip.returnsInput.setText("2");
        assertEquals("48000", text(sip.gainLabel));
        sip.returnsValueLabel.performClick();    // months
        assertEquals("4000", text(sip.gainLabel));
        sip.rateLabel.performClick();            // years
        assertEquals("48000", text(sip.gainLabel));
    }

    @Test
    public void retirementMonthlySaving() {
        // nothing in the app starts this screen
        RetirementCalculation ret = Robolectric.buildActivity(RetirementCalculation.class).setup().get();
        ret.expenseInput.setText("1000000");
        ret.currentAgeInput.setText("40");
        ret.retirementAgeInput.setText("60");    // 20 years at the default 8%
        // The monthly saving is 1698. savingsLabel is about 240 such payments, and annuityLabel is
        // the rest, the two summing to the 1000000 entered.
        assertEquals("1698", text(ret.corpusLabel));
        assertEquals("407517", text(ret.savingsLabel));
        assertEquals("592483", text(ret.annuityLabel));
    }

    @Test
    public void ssyMaturity() {
        Postal_SSY ssy = postal(R.id.t1, Postal_SSY.class);
        ssy.amountInput.setText("1000");         // monthly, 15 years paid, 21 years at 8.0%
        // rateLabel holds the 180000 paid in (1000 × 12 × 15). interestView is maturity minus
        // that: 558408 − 180000 = 378408.
        assertEquals("558408", text(ssy.maturityValueView));
        assertEquals("378408", text(ssy.interestView));
        assertEquals("180000", text(ssy.rateLabel));
    }

    @Test
    public void misMonthlyPayout() {
        Postal_MIS mis = postal(R.id.t2, Postal_MIS.class);
        mis.amountInput.setText("100000");       // 7.4%
        // 7.4% of 100000 is 7400 a year, or 616.67 a month, shown as 617. amountLabel shows the
        // five-year total, 7400 × 5 = 37000.
        assertEquals("617", text(mis.interestLabel));
        assertEquals("37000", text(mis.amountLabel));
    }

    @Test
    public void timeDepositRateFollowsTerm() {
        Postal_TD td = postal(R.id.t5, Postal_TD.class);
        td.amountInput.setText("100000");        // 1 year at 6.9%, quarterly
        // 6.9% compounded quarterly for a year: 1.01725^4 ≈ 1.070805, so 7081 a year.
        // maturityValueView shows the yearly interest times the years.
        assertEquals("7081", text(td.interestView));
        assertEquals("7081", text(td.maturityValueView));

        Spinner term = td.findViewById(R.id.noteView4);
        term.setSelection(1);                    // 2 years: 7.0%
        // Idling runs the term spinner's callback, which sets the rate for that term before the
        // figures are read.
        ShadowLooper.idleMainLooper();
        assertEquals("7.0", text(td.rateView));
        // Two years at 7.0% quarterly: 1.0175^4 ≈ 1.07186, so 7186 a year and 14372 over the two
        // years.
        assertEquals("7186", text(td.interestView));
        assertEquals("14372", text(td.maturityValueView));
        term.setSelection(3);                    // 5 years: 7.5%
        ShadowLooper.idleMainLooper();
        assertEquals("7.5", text(td.rateView));
        // Five years at 7.5%: 1.01875^4 ≈ 1.077137, so 7714 a year, and × 5 = 38570.
        assertEquals("38570", text(td.maturityValueView));
    }

    @Test
    public void postOfficeRdMaturity() {
        Postal_RD rd = postal(R.id.t3, Postal_RD.class);
        rd.amountInput.setText("1000");          // 5 years at 6.7%, quarterly
        assertEquals("71366", text(rd.maturityLabel));
        assertEquals("11366", text(rd.payoutLabel));
        // extraLabelTwo holds the deposits, 1000 × 60 = 60000, and payoutLabel the 11366 of
        // interest above them.
        assertEquals("60000", text(rd.extraLabelTwo));
    }

    @Test
    public void scssQuarterlyPayout() {
        Postal_SCSS scss = postal(R.id.t4, Postal_SCSS.class);
        scss.amountInput.setText("100000");      // 8.2%
        // 8.2% of 100000 is 8200 a year, paid as 2050 a quarter, and 8200 × 5 = 41000.
        assertEquals("2050", text(scss.interestView));
        assertEquals("41000", text(scss.maturityValueView));
    }

    @Test
    public void nscMaturity() {
        Postal_NSC nsc = postal(R.id.t6, Postal_NSC.class);
        nsc.amountInput.setText("10000");        // 5 years at 7.7%
        // With yearly compounding, 10000 × 1.077^5 ≈ 14490, leaving 4490 of interest.
        assertEquals("14490", text(nsc.amountLabel));
        assertEquals("4490", text(nsc.interestLabel));
    }

    /** Steps the rate bar by key (touch is blocked): one step is 0.1%. */
    private static void stepRate(SeekBar bar) {
        // One onKeyDown with DPAD_RIGHT moves the bar by its key increment. No key-up event is
        // sent.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    @Test
    public void postOfficeRateSteppedBeforeAnyAmount() {
        // Each scheme is opened fresh and stepped once before any amount is typed. Its rate label
        // must already show the stepped rate without waiting for an amount.
        Postal_MIS mis = postal(R.id.t2, Postal_MIS.class);
        stepRate(mis.rateSeekBar);
        assertEquals("7.6", text(mis.rateValueLabel));
        Postal_NSC nsc = postal(R.id.t6, Postal_NSC.class);
        stepRate(nsc.rateSeekBar);
        assertEquals("7.6", text(nsc.rateValueLabel));
        Postal_SCSS scss = postal(R.id.t4, Postal_SCSS.class);
        stepRate(scss.tenureSeekBar);
        assertEquals("7.6", text(scss.rateView));
        Postal_SSY ssy = postal(R.id.t1, Postal_SSY.class);
        stepRate(ssy.tenureSeekBar);
        assertEquals("8.1", text(ssy.rateView));
        Postal_PPF ppf = postal(R.id.t8, Postal_PPF.class);
        stepRate(ppf.rateSeekBar);
        assertEquals("8.1", text(ppf.rateValueLabel));
        Postal_RD rd = postal(R.id.t3, Postal_RD.class);
        stepRate(rd.rateSeekBar);
        assertEquals("8.1", text(rd.rateValueLabel));
    }

    @Test
    public void kvpDoublesAmount() {
        Postal_KVP kvp = postal(R.id.t7, Postal_KVP.class);
        kvp.amountInput.setText("5000");
        // The amount doubles, so 5000 becomes 10000 with 5000 as interest. Clearing the field
        // shows a dash.
        assertEquals("10000", text(kvp.amountLabel));
        assertEquals("5000", text(kvp.interestLabel));
        kvp.amountInput.setText("");
        assertEquals("-", text(kvp.amountLabel));
    }

    @Test
    public void ppfMaturity() {
        Postal_PPF ppf = postal(R.id.t8, Postal_PPF.class);
        ppf.amountInput.setText("1000");         // monthly for 15 years
        // extraLabelTwo holds the 180000 paid in over 15 years, and payoutLabel the 159940 earned
        // on top of it.
        assertEquals("339940", text(ppf.maturityLabel));
        assertEquals("159940", text(ppf.payoutLabel));
        assertEquals("180000", text(ppf.extraLabelTwo));
    }
}
