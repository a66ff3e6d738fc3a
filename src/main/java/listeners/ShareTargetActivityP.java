/*
 * Copies a spinner selection into the screen or view that owns the spinner, acting as the single
 * item-selected listener for many calculator screens and one details view. The int kind, fixed at
 * construction, picks one branch of onItemSelected. That branch casts source to the item list or
 * spinner and target to the matching screen or TextView, then writes the chosen value into that
 * screen's fields. Some branches also derive a second value or refresh hints, adapters and
 * results. The screen's own code later reads those fields, so the listener and each screen share
 * state through its public fields.
 */
package listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.garrotec.LICleader1.AddPolicy;
import com.garrotec.LICleader1.BimaRatna;
import com.garrotec.LICleader1.BimaShree;
import com.garrotec.LICleader1.JanSuraksha;
import com.garrotec.LICleader1.JeevanAzad;
import com.garrotec.LICleader1.JeevanTarun;
import com.garrotec.LICleader1.JeevanUtsav_SinglePremium;
import com.garrotec.LICleader1.MicroBachat;
import com.garrotec.LICleader1.NewEndowment;
import com.garrotec.LICleader1.NiveshPlus;
import com.garrotec.LICleader1.PensionPlus;
import com.garrotec.LICleader1.Plan714_715;
import com.garrotec.LICleader1.PostOffice.Postal_TD;
import com.garrotec.LICleader1.SIIP;
import com.garrotec.LICleader1.SmartPension;
import com.garrotec.LICleader1.childrenMoneyBack;
import com.garrotec.LICleader1.jeevanLabh;
import com.garrotec.LICleader1.jeevanLakshya;
import com.garrotec.LICleader1.jeevanShanti;
import com.garrotec.LICleader1.jeevan_umang;
import com.garrotec.LICleader1.MoneyBackPlanActivity;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance serves one spinner for its whole life, because kind, source and target are all
 * final. A screen must build the listener with the kind that matches both its own class and the
 * type of list it passes; otherwise the casts in onItemSelected throw ClassCastException on the
 * first selection.
 */
public final class ShareTargetActivityP implements AdapterView.OnItemSelectedListener {

    // Selects which screen and field this listener updates
    public final int kind;

    /**
     * Holds either the backing list of the spinner's items, indexed by position, or the Spinner
     * itself, depending on kind. It is typed as Object so that one field can serve both shapes.
     */
    public final Object source;
    /**
     * Typed as KeyEvent.Callback because both an Activity and a View implement that interface.
     * This lets the same field hold a screen for most kinds and a TextView for kind 23.
     */
    public final KeyEvent.Callback target;

    /**
     * Used by the calculator screens, which pass themselves as host and the same list they gave to
     * the spinner's adapter. Position values from the spinner are used directly as indexes into
     * that list, so the list and the adapter must keep the same order and size.
     */
    public ShareTargetActivityP(AppCompatActivity host, Object items, int kindValue) {
        this.kind = kindValue;
        this.target = host;
        this.source = items;
    }

    private void stubAlpha(AdapterView parent) {
    }

    private void stubIndia(AdapterView parent) {
    }

    private void stubRomeo(AdapterView parent) {
    }

    private void stubHotel(AdapterView parent) {
    }

    private void stubFoxtrot(AdapterView parent) {
    }

    private void stubGolf(AdapterView parent) {
    }

    /**
     * Builds the kind 23 listener for a plan-details screen. The spinner is the source and the
     * TextView that displays the text is the target, so this listener never touches a calculator
     * screen.
     */
    public ShareTargetActivityP(Spinner gamble, TextView option) {
        this.kind = 23;
        this.source = gamble;
        this.target = option;
    }

    private void stubKilo(AdapterView parent) {
    }

    private void stubVictor(AdapterView parent) {
    }

    private void stubWhiskey(AdapterView parent) {
    }

    private void stubXray(AdapterView parent) {
    }

    private void stubYankee(AdapterView parent) {
    }

    private void stubTango(AdapterView parent) {
    }

    private void stubUniform(AdapterView parent) {
    }

    private void stubBravo(AdapterView parent) {
    }

    private void stubCharlie(AdapterView parent) {
    }

    private void stubDelta(AdapterView parent) {
    }

    private void stubEcho(AdapterView parent) {
    }

    private void stubMike(AdapterView parent) {
    }

    private void stubNovember(AdapterView parent) {
    }

    private void stubOscar(AdapterView parent) {
    }

    private void stubPapa(AdapterView parent) {
    }

    private void stubLima(AdapterView parent) {
    }

    private void stubJuliett(AdapterView parent) {
    }

    private void stubQuebec(AdapterView parent) {
    }

    private void stubSierra(AdapterView parent) {
    }

    /**
     * Picks the branch by kind, reads the chosen value, and writes it into the target's fields
     * before returning. Most branches read the list entry at position. Kinds 2, 4 and 23 instead
     * ask the spinner for its selected item. No branch returns a value, so a bad cast or index
     * surfaces as an unchecked exception thrown out of the spinner callback.
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Every case ends in a return, so no branch falls through into the next one.
        switch (this.kind) {
            case 0:

                // The list for kind 0 must hold Integer year counts. Unboxing a null element would
                // throw NullPointerException.
                int years = ((Integer)((List<?>)this.source).get(position)).intValue();
                // The screen's fields are written directly, so selectedYears, interestRate and the
                // rate label always change together in one pass.
                com.garrotec.LICleader1.PostOffice.Postal_TD postal = (com.garrotec.LICleader1.PostOffice.Postal_TD)this.target;
                postal.selectedYears = years;
                // Maps the deposit period to a rate tier. One year gives 6.9, two or three years
                // give 7.0, and every other value, for example 5, falls to 7.5. A value of 0 or
                // any unexpected count also gets 7.5, because the final branch catches everything
                // else.
                if (postal.selectedYears == 1) {
                    postal.interestRate = 6.9D;
                    // The rate label is set from a literal that matches the double just stored, so
                    // the displayed text and interestRate stay in step.
                    postal.rateView.setText("6.9");
                } else if (postal.selectedYears == 2 || postal.selectedYears == 3) {
                    postal.interestRate = 7.0D;
                    postal.rateView.setText("7.0");
                } else {
                    postal.interestRate = 7.5D;
                    postal.rateView.setText("7.5");
                }

                // Recomputes the return only when the amount field has text. With an empty field
                // nothing is calculated, which keeps the number parse from running on blank input.
                if (postal.amountInput.length() != 0) {
                    // Uses the year count just stored, so a later rate change from another
                    // selection always reuses the freshly set term.
                    postal.calculateCompoundReturn(AppHelper.readInt(postal.amountInput), postal.selectedYears);
                }

                return;
            case 1:
                // The empty-string prefix means a null list entry is stored as the four-letter
                // text "null" instead of a null reference. The same holds for every branch below
                // that builds a String this way.
                String title = "" + (String)((List<?>)this.source).get(position);
                ((AddPolicy)this.target).pendingTitle = title;
                return;
            case 2:
                // Reads the spinner's current item rather than the list entry at position. The
                // item's text must parse as a whole number, or Integer.parseInt throws
                // NumberFormatException.
                int termValue = Integer.parseInt(((Spinner)this.source).getSelectedItem().toString());
                BimaRatna bimaRatna = (BimaRatna)this.target;
                bimaRatna.policyTerm = termValue;
                // The paying term is always four years shorter than the policy term, so a 16-year
                // term gives a 12-year paying term. Because policyTerm is assigned first, the
                // subtraction uses the newly chosen value.
                bimaRatna.premiumPayingTerm = bimaRatna.policyTerm - 4;
                return;
            case 3:
                // Only the mode text is stored here. The premium figures are computed later by the
                // screen from modeCode.
                String ratnaMode = "" + (String)((List<?>)this.source).get(position);
                ((BimaRatna)this.target).modeCode = ratnaMode;
                return;
            case 4:
                // Same parse as kind 2, applied to the BimaShree screen. A non-numeric item throws
                // NumberFormatException.
                int shreeTerm = Integer.parseInt(((Spinner)this.source).getSelectedItem().toString());
                BimaShree bimaShree = (BimaShree)this.target;
                bimaShree.term = shreeTerm;
                // As with kind 2, the paying term is the term minus four, so a term of 14 gives a
                // ppt of 10.
                bimaShree.ppt = bimaShree.term - 4;
                return;
            case 5:
                String shreeMode = "" + (String)((List<?>)this.source).get(position);
                ((BimaShree)this.target).modeKey = shreeMode;
                return;
            case 6:

                // The source must be an ArrayList of Integer for this cast to succeed. Any other
                // List implementation throws ClassCastException here, even though the other
                // branches accept any List.
                int surakshaTerm = ((Integer)((ArrayList<?>)this.source).get(position)).intValue();
                JanSuraksha janSuraksha = (JanSuraksha)this.target;
                janSuraksha.term = surakshaTerm;
                // The paying term is five years shorter than the term, so a 20-year term gives 15.
                janSuraksha.premiumPayingTerm = janSuraksha.term - 5;
                // Rebuilds the dependent spinner so it offers exactly one choice, the term minus
                // five. The user therefore cannot pick a paying term that disagrees with the term
                // just chosen.
                ArrayList<Integer> pptOptions = new ArrayList<>();
                pptOptions.add(Integer.valueOf(janSuraksha.term - 5));
                // The adapter uses the screen as its Context and the app's spinner_item layout for
                // the closed view.
                ArrayAdapter<Integer> pptAdapter = new ArrayAdapter<>(janSuraksha, R.layout.spinner_item, pptOptions);
                pptAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Replacing the adapter resets the secondary spinner's selection to its single
                // entry. That may in turn fire that spinner's own listener, if one is set.
                janSuraksha.secondarySpinner.setAdapter(pptAdapter);
                return;
            case 7:
                // Stores the payment frequency text as chosen. No other JanSuraksha field is
                // derived from it here.
                String surakshaMode = "" + (String)((List<?>)this.source).get(position);
                ((JanSuraksha)this.target).frequencyKey = surakshaMode;
                return;
            case 8:
                // The selected text is copied as it stands into JeevanAzad.modeCode.
                String azadMode = "" + (String)((List<?>)this.source).get(position);
                ((JeevanAzad)this.target).modeCode = azadMode;
                return;
            case 9:
                // The selected text is copied into JeevanTarun.selectedFrequency.
                String tarunFrequency = "" + (String)((List<?>)this.source).get(position);
                ((JeevanTarun)this.target).selectedFrequency = tarunFrequency;
                return;
            case 10:
                // The list for kind 10 must hold Integer values. The unboxed int is stored with no
                // range check.
                int utsavValue = ((Integer)((List<?>)this.source).get(position)).intValue();
                com.garrotec.LICleader1.JeevanUtsav_SinglePremium utsav = (com.garrotec.LICleader1.JeevanUtsav_SinglePremium)this.target;
                utsav.selectedValue = utsavValue;
                return;
            case 11:
                // The chosen text is stored in MicroBachat.bonusMode.
                String bachatMode = "" + (String)((List<?>)this.source).get(position);
                ((MicroBachat)this.target).bonusMode = bachatMode;
                return;
            case 12:
                // The chosen frequency label is stored in NewEndowment.frequencyLabel.
                String endowmentFrequency = "" + (String)((List<?>)this.source).get(position);
                ((NewEndowment)this.target).frequencyLabel = endowmentFrequency;
                return;
            case 13:
                // The premium type text is stored before the hint and mode are updated, so both
                // fields reflect the same selection.
                String niveshOption = "" + (String)((List<?>)this.source).get(position);
                NiveshPlus nivesh = (NiveshPlus)this.target;
                nivesh.premium_type = niveshOption;
                // Only the first option allows entry ages up to 70 and sets mode 1. Every
                // later position limits the age to 35 and sets mode 2.
                if (position == 0) {
                    nivesh.monthLayout.setHint("Age: 0-70");
                    nivesh.mode = 1;
                } else {
                    nivesh.monthLayout.setHint("Age: 0-35");
                    nivesh.mode = 2;
                }

                return;
            case 14:

                // This kind reads the entry only for its cast. The stored mode comes from position
                // alone, so the list's order must match the five premium modes handled below.
                String pensionMode = (String)((List<?>)this.source).get(position);
                PensionPlus pensionPlus = (PensionPlus)this.target;

                // Maps positions 0 through 4 to modeIndex 1 through 5 and shows that mode's
                // minimum premium in the hint; for example, position 2 gives index 3. A position
                // of 5 or more matches no branch, so both the index and the hint keep their
                // earlier values.
                if (position == 0) {
                    pensionPlus.modeIndex = 1;
                    pensionPlus.premiumLayout.setHint("Enter YLY Premium(Min:30,000)");

                } else if (position == 1) {
                    pensionPlus.modeIndex = 2;
                    pensionPlus.premiumLayout.setHint("Enter HLY Premium(Min:16,000)");

                } else if (position == 2) {
                    pensionPlus.modeIndex = 3;
                    pensionPlus.premiumLayout.setHint("Enter QLY Premium(Min:9,000)");

                } else if (position == 3) {
                    pensionPlus.modeIndex = 4;
                    pensionPlus.premiumLayout.setHint("Enter MLY Premium(Min:3,000)");

                } else if (position == 4) {
                    pensionPlus.modeIndex = 5;
                    pensionPlus.premiumLayout.setHint("Enter Single Premium(Min:1 lakh)");

                }

                // No result is recalculated here. The new modeIndex takes effect only when the
                // screen next computes.
                return;
            case 15:
                // The selected benefit text is stored for Plan714_715.
                String planOption = "" + (String)((List<?>)this.source).get(position);
                ((Plan714_715)this.target).selectedBenefit = planOption;
                return;
            case 16:

                // The entry is read only to check its type. The stored value depends on position
                // alone.
                String siipMode = (String)((List<?>)this.source).get(position);
                SIIP siip = (SIIP)this.target;
                // Position 0 gives a sum-assured multiple of 1, and every later position gives 2.
                byte multiplier = 2;
                if (position == 0) {
                    multiplier = 1;
                }

                // The byte widens to whatever numeric type the field has, so values 1 and 2 are
                // stored unchanged.
                siip.sumAssuredMultiple = multiplier;
                return;
            case 17:
                // The chosen frequency text is stored in SmartPension.frequencyCode.
                String smartFrequency = "" + (String)((List<?>)this.source).get(position);
                ((SmartPension)this.target).frequencyCode = smartFrequency;
                return;
            case 18:
                // The chosen mode text is stored in childrenMoneyBack.mode.
                String childrenMode = "" + (String)((List<?>)this.source).get(position);
                ((childrenMoneyBack)this.target).mode = childrenMode;
                return;
            case 19:
                // The chosen frequency text is stored in jeevanLabh.frequency.
                String labhFrequency = "" + (String)((List<?>)this.source).get(position);
                ((jeevanLabh)this.target).frequency = labhFrequency;
                return;
            case 20:
                // The chosen income key is stored in jeevanLakshya.selectedIncomeKey.
                String lakshyaKey = "" + (String)((List<?>)this.source).get(position);
                ((jeevanLakshya)this.target).selectedIncomeKey = lakshyaKey;
                return;
            case 21:
                // The chosen mode text is stored in jeevanShanti.mode.
                String shantiMode = "" + (String)((List<?>)this.source).get(position);
                ((jeevanShanti)this.target).mode = shantiMode;
                return;
            case 22:
                // The chosen frequency text is stored in jeevan_umang.frequency.
                String umangFrequency = "" + (String)((List<?>)this.source).get(position);
                ((jeevan_umang)this.target).frequency = umangFrequency;
                return;
            case 23:

                // Shows the details of the plan picked in the spinner
                String selectedPlan = (String)((Spinner)this.source).getSelectedItem();
                // The target is the details TextView passed to the two-argument constructor, not a
                // screen.
                TextView detailsView = (TextView)this.target;
                String details;
                // Each nested check that fails goes one level deeper, and the first one that
                // passes picks the text. The labels carry a leading tab,
                // so they must stay identical to the spinner's entries.
                if (selectedPlan !="\t857-Jeevan Akshay VII") {
                    if (selectedPlan != "\t714-New Endowment") {
                        if (selectedPlan != "\t760-Bima Jyoti") {
                            if (selectedPlan != "\t715-New Jeevan Anand") {
                                if (selectedPlan != "\t720-Money Back(20 yrs)") {
                                    if (selectedPlan != "\t721-Money Back(25 yrs)") {
                                        if (selectedPlan != "\t734-Jeevan Tarun") {
                                            if (selectedPlan != "\t732-Childrens Money Back") {
                                                if (selectedPlan != "\t849-Nivesh Plus") {
                                                    if (selectedPlan != "\t867-Pension Plus") {
                                                        if (selectedPlan != "\t935-Endowment Plus") {
                                                            if (selectedPlan != "\t717-Single Endowment") {
                                                                if (selectedPlan != "\t733-Jeevan Lakshya") {
                                                                    if (selectedPlan != "\t736-Jeevan Labh") {
                                                                        if (selectedPlan != "\t745-Jeevan Umang") {
                                                                            if (selectedPlan != "\t771-Jeevan Utsav") {
                                                                                if (selectedPlan != "\t912-Jeevan Shree") {
                                                                                    if (selectedPlan != "\t951-Micro Bachat") {
                                                                                        if (selectedPlan != "\t758-Jeevan Shanti") {
                                                                                            if (selectedPlan != "\t955-New Jeevan Amar") {
                                                                                                // A selection that passes every check leaves the
                                                                                                // view's text as it was and skips the setText call
                                                                                                // below.
                                                                                                return;
                                                                                            }

                                                                                            // Reached when the item fails only the innermost
                                                                                            // check. Each text block that follows pairs with the
                                                                                            // check directly above its branch, counting outward
                                                                                            // from here.
                                                                                            details = "Plan name : 955-Jeevan Amar\n\nAge Entry : 18-65 \n\nMax Maturity Age : 80 yrs\n\nPolicy Term : 10-40 yrs \n\nPPT : 5/10 yrs (Ltd Prem)) \n\nSum Assured : 25,00,000-No limit  \n\nMode of payment  : \nSingle/yly/hly\n\nSurrender : Available for limited/single premium \n\nLoan : NA\n\nOn Death : a) Death Benefit:\nDeath benefit, payable in case of admissrble death claim, before the stipulated Date of Maturity, prowded the policy IS Inforce, shall be \"Sum Assured on Death\".\n\nFor Regular premium and Limited premium payment policy, \"Sum Assured on Death\" IS defined as the highest of\n. 7 times of annualised premium, or\no 105% of all the premiums paid as on the date of death, or . Absolute amount assured to be paid on death\n\nFor Single premium policy, \"Sum Assured on Death\" is defined as the higher of: o 125% of Single Premium\n. Absolute amount assured to be paid on death\n\nPremiums referred above shall not include any extra amount chargeable under the policy due to underwriting decrsxon and nder premium(s), if any\nAbsolute amount assured to be paid on death shall depend on Death Benefit Option chosen at the time of taking this policy and IS as under\n\n- tion\tl: Level Sum Assured \"Absolute amount assured to be paid on death\" shall be an amount equal to Basrc Sum Assured, which shall remain the same throughout the policy term\n\n. Qpfion ll: Increasing Sum Assured \"Absolute amount assured to be paid on death\" shall remain equal to Basrc Sum Assured till completion of fifth policy year Thereafter, It increases by 10% of BaS|C Sum Assured each year from the Sixth policy year till fifteenth policy year till It becomes twrce the Basrc Sum Assured This increase wrll continue under an Inforce policy till the end of policy term, or till the Date of Death, or till the fifteenth policy year, whichever IS earlier From Sixteenth policy year and onwards, the \"Absolute amount assured to be paid on death\" remains constant 1 e twrce the 335K: Sum Assured, till the policy term ends\n \n\nOn Maturity : NA";
                                                                                        } else {
                                                                                            details = "Plan name : 758-New Jeevan Shanti\n\nAge Entry : 30-79 (Deferred Annuity) \nSum Assured : 1,50,000-No limit \nMode of Payment : Single  \nMode of Pension : All\n\nDeferred Annuity options\nOption1: Deferred Annuity for Single Life \nOption2: Deferred Annuity for Joint Life\n\nSurrender and Loan : Surrender and Loan are applicable under following options after 3 months\n\na.Deferred Annuity\nOption 1: Single Life \nOption 2: Joint Life";
                                                                                        }
                                                                                    } else {
                                                                                        details = "Plan name : 951-Micro Bachat\n\nAge Entry : 18-55 yrs \n\nMax Maturity Age : 70 yrs \n\nPolicy Term : 10-15 yrs \n\nSum Assured : 50,000-2,00,000 \n\nSum Assured multiples : 5000 \n\nMode of payment  : All \n\nGST-NA \n\nLoan : After 3 yrs \n\nSurrender : After 1 yr \n\nOn Death : SA+LA \n\nOn Maturity : SA+LA";
                                                                                    }
                                                                                } else {
                                                                                    details = "Age Entry :0-60 yrs \n\nMaturity Age : 18-75 yrs \n\nPolicy Term : 10-20 \n\nPPT : 6/8/10/12 \n\nSum Assured : 5,00,000-No limit  \n\nMode of payment  : All   \n\nLoan : After 1 yr \n\nSurrender : After 1 yr\n\nOn Maturity : SA+GuaranteedAddition\n\nRisk Cover : \nSA+GuaranteedAddition \nLimited Premium:Option-1\nSumAssured on death is higher of Basic SA or 7 times of annualized premium\nLimited Premium:Option-2\nSumAssured on death is higher of Basic SA or 10 times of annualized premium\nDeath benefit shall not be less than 105% of all the premiums paid under Limited Premium";
                                                                                }
                                                                            } else {
                                                                                details = "Plan name : 771-Jeevan Utsav\n\nAge Entry : 0(90days)-65 yrs \n\nP.P.T. : 5-16 \n\nSum Assured : 5,00,000-No limit \n\nSum Assured multiples : \n25000(<25 lakkhs SA)  \n1,00,000(>25 lakhs SA) \n\nMode of payment  : All   \n\nLoan : After 2 yrs \n\nSurrender : After 2 yrs \n\nRisk Cover : \nSA+Guaranteed Addition \nSumAssured on death is higher of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid\n\nReturns : \n10% of Sum Assured will be given every year after deferement period till survives \n\nOn Maturity :  NA";
                                                                            }
                                                                        } else {
                                                                            details = "Plan name : 745-Jeevan Umang\n\nAge Entry : 0(90days)-55 yrs  \n\nPolicy Term : 100-age entry \n\nP.P.T. : 15/20/25/30 \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 25000 \n\nMode of payment  : All   \n\nLoan : After 2 yrs \n\nSurrender : After 2 yrs \n\nRisk Cover : \nSA+Bonus+FAB \nSumAssured on death is higher of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid\n\nReturns : \n8% of Sum Assured will be given every year after ppt to Age 100(till survives) \n\nOn Maturity :  \nSA+Bonus+FAB";
                                                                        }
                                                                    } else {
                                                                        details = "Plan name : 736-Jeevan Labh\n\nAge Entry : 8-59 yrs  \n\nMax Maturity Age : 75 yrs \n\nPolicy Term-PPT : 16-10/21-15/25-16 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 10000 \n\nMode of payment  : All   \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nOn Death : SA+Bonus+FAB \n\nSum Assured on death is Basic Sum Assured or 7 times of Annualized Premium whichever is higher, death benefit shall not be less than 105% of total premiums paid \n\nOn Maturity : SA+Bonus+FAB";
                                                                    }
                                                                } else {
                                                                    details = "Plan name : 733-Jeevan Lakshya\n\nAge Entry : 18-50 yrs \n\nMax Maturity Age : 65 yrs \n\nPolicy Term : 13-25 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 10000(2-4 lakhs),50,000(Above 4 lakhs) \n\nMode of payment  : All  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \n\nNatural Risk Cover: \n10% of SA is given every year till policy year anniversary prior to maturity \n\nAccidental Risk Cover: \nAccidental Sum Assured is given immediately and 10% of SA is given every year till policy year anniversary prior to maturity \n\nAgain 110% of SA+Bonus+FAB is given on maturity date(Both Natural And Accidental) \n\nOn Maturity : SA+Bonus+FAB";
                                                                }
                                                            } else {
                                                                details = "Plan name : 717-Single Endowment\n\nAge Entry : 0(30 days)-65 yrs \n\nMax Maturity Age : 18-75 yrs \n\nPolicy Term : 10-25 yrs \n\nSum Assured : 1,00,000-No limit \n\nSum Assured multiples : 10000 (SA<=2,50,000), 25000(SA>2,50,000) \n\nMode of payment  : Single \n\nLoan : After 3 motnhs \n\nSurrender : At any time \n\nOn Death : SA+Bonus+FAB \n\nOn Maturity : SA+Bonus+FAB";
                                                            }
                                                        } else {
                                                            details = "Age Entry : 0(90 days)-50 yrs \n\nMax Maturity Age : 60 yrs \n\nPolicy Term : 10-20 yrs \n\nPremium : \nMin 20,000 for yly mode \nMin 13,000 for hly mode \nMin 8,000 for qly mode \nMin 3,000 for mly mode  \n\nMode of payment  : ALL \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of Basic SumAssured or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid";
                                                        }
                                                    } else {
                                                        details = "Age Entry : 25-75 yrs \n\nMax Maturity Age : 85 yrs \n\nPolicy Term : 10-42 yrs \n\nPremium : \nMin 1,00,000 for Single Premium \nMin 30,000 for yly mode \nMin 16,000 for hly mode \nMin 9,000 for qly mode \nMin 3,000 for mly mode  \n\nMode of payment  : ALL \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of 105% of total premiumms paid or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid";
                                                    }
                                                } else {
                                                    details = "Age Entry : 0(90 days)-70 yrs \n\nMax Maturity Age : 85 yrs \n\nPolicy Term : 10-25 yrs \n\nPremium : \nMin 1,00,000  \n\nMode of payment  : Single \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of Basic SumAssured or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid";
                                                }
                                            } else {
                                                details = "Age Entry : 0-12 yrs  \n\nPolicy Term : 25-age yrs \n\nPPT : 25-age yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 5000(2-4.5 lakhs),50,000(5-9 lakhs),1,00,000(from 10 lakhs) \n\nMode of payment  : All  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \n\nBefore the date of commencemnt of Risk:\nAn amount equal to total premius paid excluding taxes,extra premium and rider premium \n\nAfter the date of commencement of Risk:\nSA+Bonus+FAB \nSumAssured on death is higher of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid\n\nMoney Back: \nAge at 18 : 20% of SA  \nAge at 20 : 20% of SA  \nAge at 22 : 20% of SA\n\nOn Maturity i.e. at Age 25 : 40% of SA+Bonus+FAB\n\nPWB Rider is avaiable, to avail the proposer age should be 18-55";
                                            }
                                        } else {
                                            details = "Age Entry : 0-12 yrs  \n\nPolicy Term : 25-age yrs \n\nPPT : term-5 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : \n5000(<=4.95 lakh),50000(>=4.95 && <=9 lakhs),1,00,000(>9 laksh) \n\nMode of payment  : All   \n\nLoan : After 1 yr \nSurrender : After 1 yr \n\nRisk Cover : \n\nBefore the date of commencemnt of Risk:\nAn amount equal to total premiums paid excluding taxes,extra premium and rider premium \n\nAfter the date of commencement of Risk:\nSA+Bonus+FAB \nSumAssured on death is higher of 125% of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid\n\nReturns:\n\nOption-1: \nNo MoneyBack,On Maturity SA+Bonus+FAB\n\nOption-2: \n5% of SA every year from child age 20 to 24,on maturity 75% of SA+Bonus+FAB\n\nOption-3: 10% of SA every year from child age 20 to 24,on maturity 50% of SA+Bonus+FAB\n\nOption-4: 15% of SA every year from child age 20 to 24,on maturity 25% of SA+Bonus+FAB";
                                        }
                                    } else {
                                        details = "Age Entry : 13-45 yrs \n\nMax Maturity Age : 70 yrs \n\nPolicy Term : 25 yrs \n\nPPT : 20 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 25000 \n\nMode of payment  : All  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nOn Death : SA+Bonus+FAB \n\nSum Assured on death is higher of 125% of Basic Sum Assured or 7 times of Annualized Premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nReturns \n5th,10th,15th,20th yr  : 15% of SA \n25th yr  :  40% of SA+Bonus+FAB";
                                    }
                                } else {
                                    details = "Age Entry : 13-50 yrs \n\nMax Maturity Age : 70 yrs \n\nPolicy Term : 20 yrs \n\nPPT : 15 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 25000 \n\nMode of payment  : All  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nOn Death : SA+Bonus+FAB \n\nSum Assured on death is higher of 125% of Basic Sum Assured or 7 times of Annualized Premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nReturns \n5th,10th,15th yr  : 20% of SA \n20th yr  :  40% of SA+Bonus+FAB";
                                }
                            } else {
                                details = "Age Entry : 18-50 yrs \n\nMax Maturity Age : 75 yrs \n\nPolicy Term : 15-35 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 5000(2-4.5 lakhs),50,000(5-9 lakhs),1,00,000(from 10 lakhs) \n\nMode of payment  : All  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \nSA+Bonus+FAB \nSumAssured on death is higher of 125% of SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nOn Maturity : SA+Bonus+FAB+Life time Risk Cover of Sum Assured";
                            }
                        } else {
                            details = "Age Entry : 0(30 days)-60 yrs \n\nMax Maturity Age : 75 yrs \n\nPolicy Term : 15-20 yrs \n\nPPT : Term-5 yrs \n\nSum Assured : 1,25,000-No limit \n\nSum Assured multiples : 25,000 \n\nMode of payment  : All   \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \nSA+GuaranteedAddition \nSumAssured on death is higher of 125% of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nOn Maturity : SA+GuaranteedAddition";
                        }
                    } else {
                        details = "Age Entry : 8-50 yrs \n\nMax Maturity Age : 75 yrs \n\nPolicy Term : 12-35 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 5000(2-4.5 lakhs),50,000(5-9 lakhs),1,00,000(from 10 lakhs) \n\nMode of payment  : All   \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \nSA+Bonus+FAB \nSumAssured on death is higher of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nOn Maturity : SA+Bonus+FAB";
                    }
                } else {
                    // Reached when the item fails the outermost check, so this text belongs to the
                    // first label tested.
                    details = "Age Entry : 25-85(100 for option f) \n\nSum Assured : \nFrom Age:25-29 SA:10,00,0000-No limit \nFrom Age:30-85 SA:1,00,000-No limit \n\nMode of Payment : Single \n \n\nMode of Pension : All\n\nMinimum Pension \nYLY  -  12,000 \nHLY  -  6,000 \nQLY  -  3,000 \nMLY  -  1,000\n\nSurrender : Surrender is allowed after 3 months for option F & J \n\nLoan : Loan is allowed after 3 months for option F & J \n\nAnnuity Options : \nA)Annuity for life \nB)Annuity guaranteed for 5 yrs and for life thereafter  \nC)Annuity guaranteed for 10 yrs and for life thereafter  \nD)Annuity guaranteed for 15 yrs and for life thereafter  \nE)Annuity guaranteed for 20 yrs and for life thereafter  \nF)Annuity for life with return of purchase price on death \nG)Annuity for life increasing at a simple rate of 3% P.A. \nH)Annuity for life with a provision for 50% of annuity payable to spouse on death of annuitant \nI)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant \nJ)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant with return of purchase price on death of last survivor";
                }

                // Runs only after one of the branches assigned details, because the no-match path
                // returns earlier. This guarantees the variable is definitely assigned before use.
                detailsView.setText(details);
                return;
            default:
                // Any kind outside 0 to 23 lands here, so such a listener must be given a string
                // list and a MoneyBackPlanActivity screen.
                String t820Mode = "" + (String)((List<?>)this.source).get(position);
                ((MoneyBackPlanActivity)this.target).paymentMode = t820Mode;
                // Falls through to this point for kind values outside 0 to 23, including negative
                // ones.
                return;
        }

    }

    /**
     * Takes no action for any kind. When the selection is cleared, each target keeps the last
     * value that was written into it.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
        // The switch has only an empty default, so the kind is read but changes nothing here.
        switch(this.kind) {
            default:
        }
    }
}
