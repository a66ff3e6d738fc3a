/*
 * Links a rate seek bar to one of twelve calculator activities, chosen by mode, and keeps that
 * screen's rate fields, rate text and result in step with the bar. While the user drags,
 * onProgressChanged divides progress by ten to get the rate, stores it in the activity's rate
 * fields, writes it to the screen's rate view and reruns the screen's calculation once its other
 * inputs hold text. onStartTrackingTouch removes the text watcher on that rate view, and
 * onStopTrackingTouch adds the same watcher back, so each stop must follow a start. Owner and mode
 * are fixed at construction, and mode must name the owner's own class or the casts throw
 * ClassCastException.
 */
package app.calc.listeners;

import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garrotec.LICleader1.Finacial.EMICalculation;
import com.garrotec.LICleader1.Finacial.FDCalculation;
import com.garrotec.LICleader1.Finacial.RDCalculation;
import com.garrotec.LICleader1.Finacial.RetirementCalculation;
import com.garrotec.LICleader1.Finacial.SIPCalculation;
import com.garrotec.LICleader1.PostOffice.Postal_MIS;
import com.garrotec.LICleader1.PostOffice.Postal_NSC;
import com.garrotec.LICleader1.PostOffice.Postal_PPF;
import com.garrotec.LICleader1.PostOffice.Postal_RD;
import com.garrotec.LICleader1.PostOffice.Postal_SCSS;
import com.garrotec.LICleader1.PostOffice.Postal_SSY;
import com.garrotec.LICleader1.PostOffice.Postal_TD;

import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;

// Rate seek bar listener shared by the calculator screens; mode selects the screen.
// The seek bar holds the rate times ten, and a progress of 0 is raised to 1.
public final class CalcSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Activity whose public fields every callback reads and writes; each branch casts it to the
     * class its mode names, so it must be an instance of that class.
     */
    public final AppCompatActivity owner;
    /**
     * Selects the screen: 0 EMICalculation, 1 FDCalculation, 2 RDCalculation, 3
     * RetirementCalculation, 4 SIPCalculation, 5 Postal_MIS, 6 Postal_NSC, 7 Postal_PPF, 8
     * Postal_RD, 9 Postal_SCSS, 10 Postal_SSY, and every other value Postal_TD.
     */
    public final int mode;

    /**
     * One instance serves all three seek bar callbacks for a single screen, so the same mode
     * drives the rate update and the watcher detach and reattach.
     */
    public CalcSeekBarListener(AppCompatActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each branch follows the same steps: cast owner, raise progress 0 to 1, derive the rate,
        // store it, show it, then recalculate only if the screen's required inputs are non-empty.
        switch (mode) {
            case 0:
                // Programmatic changes are ignored. That includes the setProgress(1) below, which
                // Android reports with fromUser false, so the clamp does not run twice. It also
                // includes the setProgress calls that the rate watchers make when the user types a
                // rate, so typing does not loop back here.
                if (fromUser) {
                    EMICalculation c = (EMICalculation) owner;
                    // A rate of 0 is not allowed: the bar is moved back to 1 and the rate fixed at
                    // 0.1, the value progress 1 gives in the else branch.
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.cachedValue = 1d / 10d;
                        c.interestRate = c.cachedValue;
                        // Only the clamped case shows a toast, and its text is the rate, for
                        // example "0.1".
                        Toast.makeText(c, "" + c.cachedValue, Toast.LENGTH_SHORT).show();
                        c.tenureInput.setText("" + c.cachedValue);
                    } else {
                        // progress is widened to float and then divided by the double 10.0, so the
                        // result is a double: progress 75 gives 7.5, and progress 123 gives 12.3.
                        c.cachedValue = (float) progress / 10.0;
                        c.interestRate = c.cachedValue;
                        c.tenureInput.setText("" + c.cachedValue);
                    }
                    // Recalculates only when amountInput and interestInput hold text, and interestInput
                    // must be a whole number for Integer.parseInt.
                    if (!FundMath.textEquals(c.amountInput, "") && !FundMath.textEquals(c.interestInput, "")) {
                        // isYearMode is the flag EmiTypeClickListener sets, so the recalculation
                        // uses whichever tenure option is currently highlighted.
                        c.calculate(AppHelper.readInt(c.amountInput), c.isYearMode, Integer.parseInt(c.interestInput.getText().toString().trim()));
                    }
                }
                break;

            case 1:
                if (fromUser) {
                    // The FD path stores the rate in both interestRate and displayedRate. It
                    // passes interestRate, an empty StringBuilder and rateInput to
                    // AppHelper.appendAndShow.
                    FDCalculation c = (FDCalculation) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.interestRate = 1d / 10d;
                        c.displayedRate = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.interestRate, c.rateInput);
                    } else {
                        c.interestRate = (float) progress / 10.0;
                        c.displayedRate = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.interestRate, c.rateInput);
                    }
                    // Needs text in both amountInput and tenureInput. The amount goes through
                    // AppHelper.readInt, but tenureInput goes through Integer.parseInt and throws
                    // NumberFormatException on text such as "2.5".
                    if (!FundMath.textEquals(c.amountInput, "") && !FundMath.textEquals(c.tenureInput, "")) {
                        c.calculate(AppHelper.readInt(c.amountInput), Integer.parseInt(c.tenureInput.getText().toString().trim()));
                    }
                }
                break;

            case 2:
                if (fromUser) {
                    // On the RD screen the rate is shown in durationInput. That is the view whose
                    // durationWatcher is detached during a drag.
                    RDCalculation c = (RDCalculation) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.unusedAmount = 1d / 10d;
                        c.interestRate = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.unusedAmount, c.durationInput);
                    } else {
                        // The chained assignment gives interestRate and unusedAmount the same value,
                        // and the display reads unusedAmount.
                        c.interestRate = c.unusedAmount = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.unusedAmount, c.durationInput);
                    }
                    // Recalculates only when depositInput and rateInput hold text. rateInput is
                    // parsed as a whole number and passed as the second argument.
                    if (!FundMath.textEquals(c.depositInput, "") && !FundMath.textEquals(c.rateInput, "")) {
                        c.calculate(AppHelper.readInt(c.depositInput), Integer.parseInt(c.rateInput.getText().toString().trim()));
                    }
                }
                break;

            case 3:
                if (fromUser) {
                    // The retirement screen shows the rate in rateValueLabel. The watcher toggled
                    // on that view during a drag is ageWatcher.
                    RetirementCalculation c = (RetirementCalculation) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.unusedAmount = 1d / 10d;
                        c.annualRate = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.unusedAmount, c.rateValueLabel);
                    } else {
                        // The right side is evaluated once and assigned to both fields, so
                        // annualRate and unusedAmount always hold the same value.
                        c.annualRate = c.unusedAmount = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.unusedAmount, c.rateValueLabel);
                    }
                    // All three fields must hold text. Current age goes through AppHelper.readInt, while
                    // retirement age must be a whole number.
                    if (!FundMath.textEquals(c.expenseInput, "") && !FundMath.textEquals(c.retirementAgeInput, "") && !FundMath.textEquals(c.currentAgeInput, "")) {
                        // Argument order is expense, current age, retirement age. A
                        // retirementAgeInput that is not a whole number throws
                        // NumberFormatException.
                        c.calculate(AppHelper.readInt(c.expenseInput), AppHelper.readInt(c.currentAgeInput), Integer.parseInt(c.retirementAgeInput.getText().toString().trim()));
                    }
                }
                break;

            case 4:
                if (fromUser) {
                    // SIP writes the rate with String.valueOf and setText instead of
                    // AppHelper.appendAndShow, so durationInput reads "7.5" for progress 75 and
                    // "0.1" at the clamp.
                    SIPCalculation c = (SIPCalculation) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.unusedAmount = 1d / 10d;
                        c.interestRate = c.unusedAmount;
                        c.durationInput.setText(String.valueOf(c.unusedAmount));
                    } else {
                        c.interestRate = c.unusedAmount = (float) progress / 10.0;
                        c.durationInput.setText(String.valueOf(c.unusedAmount));
                    }
                    if (!FundMath.textEquals(c.investmentInput, "") && !FundMath.textEquals(c.returnsInput, "")) {
                        // The second argument comes from returnsInput and must be a whole number.
                        // The rate itself is not passed.
                        c.calculate(AppHelper.readInt(c.investmentInput), Integer.parseInt(c.returnsInput.getText().toString().trim()));
                    }
                }
                break;

            case 5:
                if (fromUser) {
                    // Modes 5, 6 and 8 share identical logic: baseRate and rate hold the same
                    // value, rateValueLabel shows baseRate, and amountInput plus tenureInput must
                    // be filled before calculate runs.
                    Postal_MIS c = (Postal_MIS) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.baseRate = 1d / 10d;
                        c.rate = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.baseRate, c.rateValueLabel);
                    } else {
                        c.baseRate = c.rate = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.baseRate, c.rateValueLabel);
                    }
                    if (!FundMath.textEquals(c.amountInput, "") && !FundMath.textEquals(c.tenureInput, "")) {
                        c.calculate(AppHelper.readInt(c.amountInput), Integer.parseInt(c.tenureInput.getText().toString().trim()));
                    }
                }
                break;

            case 6:
                if (fromUser) {
                    Postal_NSC c = (Postal_NSC) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.baseRate = 1d / 10d;
                        c.rate = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.baseRate, c.rateValueLabel);
                    } else {
                        c.baseRate = c.rate = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.baseRate, c.rateValueLabel);
                    }
                    if (!FundMath.textEquals(c.amountInput, "") && !FundMath.textEquals(c.tenureInput, "")) {
                        c.calculate(AppHelper.readInt(c.amountInput), Integer.parseInt(c.tenureInput.getText().toString().trim()));
                    }
                }
                break;

            case 7:
                if (fromUser) {
                    // PPF keeps the rate only in baseRate; unlike the other postal branches, no
                    // second rate field is set.
                    Postal_PPF c = (Postal_PPF) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.baseRate = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.baseRate, c.rateValueLabel);
                    } else {
                        c.baseRate = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.baseRate, c.rateValueLabel);
                    }
                    if (!FundMath.textEquals(c.amountInput, "") && !FundMath.textEquals(c.tenureInput, "")) {
                        c.calculate(AppHelper.readInt(c.amountInput), Integer.parseInt(c.tenureInput.getText().toString().trim()));
                    }
                }
                break;

            case 8:
                if (fromUser) {
                    Postal_RD c = (Postal_RD) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.baseRate = 1d / 10d;
                        c.rate = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.baseRate, c.rateValueLabel);
                    } else {
                        c.baseRate = c.rate = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.baseRate, c.rateValueLabel);
                    }
                    if (!FundMath.textEquals(c.amountInput, "") && !FundMath.textEquals(c.tenureInput, "")) {
                        c.calculate(AppHelper.readInt(c.amountInput), Integer.parseInt(c.tenureInput.getText().toString().trim()));
                    }
                }
                break;

            case 9:
                if (fromUser) {
                    // SCSS stores the rate in tenureValue and interestRate, shows tenureValue in
                    // rateView, and recalculates through calculateInterest with yearsInput parsed
                    // as a whole number.
                    Postal_SCSS c = (Postal_SCSS) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.tenureValue = 1d / 10d;
                        c.interestRate = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.tenureValue, c.rateView);
                    } else {
                        c.interestRate = c.tenureValue = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.tenureValue, c.rateView);
                    }
                    if (!FundMath.textEquals(c.amountInput, "") && !FundMath.textEquals(c.yearsInput, "")) {
                        c.calculateInterest(AppHelper.readInt(c.amountInput), Integer.parseInt(c.yearsInput.getText().toString().trim()));
                    }
                }
                break;

            case 10:
                if (fromUser) {
                    // SSY sets only tenureValue and recalculates through calculateSchemeReturn,
                    // again requiring amountInput and yearsInput.
                    Postal_SSY c = (Postal_SSY) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.tenureValue = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.tenureValue, c.rateView);
                    } else {
                        c.tenureValue = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.tenureValue, c.rateView);
                    }
                    if (!FundMath.textEquals(c.amountInput, "") && !FundMath.textEquals(c.yearsInput, "")) {
                        c.calculateSchemeReturn(AppHelper.readInt(c.amountInput), Integer.parseInt(c.yearsInput.getText().toString().trim()));
                    }
                }
                break;

            // Any mode outside 0 to 10 lands here, so such a listener must be built with a
            // Postal_TD owner.
            default:
                if (fromUser) {
                    Postal_TD c = (Postal_TD) owner;
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        c.tenureValue = 1d / 10d;
                        c.interestRate = 1d / 10d;
                        AppHelper.appendAndShow(new StringBuilder(""), c.tenureValue, c.rateView);
                    } else {
                        c.interestRate = c.tenureValue = (float) progress / 10.0;
                        AppHelper.appendAndShow(new StringBuilder(""), c.tenureValue, c.rateView);
                    }
                    // TD needs only amountInput, because the years come from the selectedYears
                    // field and not from a text box; no Integer.parseInt runs on this path.
                    if (!FundMath.textEquals(c.amountInput, "")) {
                        c.calculateCompoundReturn(AppHelper.readInt(c.amountInput), c.selectedYears);
                    }
                }
                break;
        }
    }

    // While dragging, the rate text watcher is detached so the text updates do not feed back into the seek bar
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Each case names the same view and watcher as the matching case in onStopTrackingTouch.
        // Because setText is called during the drag while the watcher is off, the watcher does not
        // call setProgress back.
        switch (mode) {
            case 0:
                ((EMICalculation) owner).tenureInput.removeTextChangedListener(((EMICalculation) owner).tenureWatcher);
                break;
            case 1:
                ((FDCalculation) owner).rateInput.removeTextChangedListener(((FDCalculation) owner).rateWatcher);
                break;
            case 2:
                ((RDCalculation) owner).durationInput.removeTextChangedListener(((RDCalculation) owner).durationWatcher);
                break;
            case 3:
                ((RetirementCalculation) owner).rateValueLabel.removeTextChangedListener(((RetirementCalculation) owner).ageWatcher);
                break;
            case 4:
                ((SIPCalculation) owner).durationInput.removeTextChangedListener(((SIPCalculation) owner).durationWatcher);
                break;
            case 5:
                ((Postal_MIS) owner).rateValueLabel.removeTextChangedListener(((Postal_MIS) owner).amountWatcher);
                break;
            case 6:
                ((Postal_NSC) owner).rateValueLabel.removeTextChangedListener(((Postal_NSC) owner).amountWatcher);
                break;
            case 7:
                ((Postal_PPF) owner).rateValueLabel.removeTextChangedListener(((Postal_PPF) owner).amountWatcher);
                break;
            case 8:
                ((Postal_RD) owner).rateValueLabel.removeTextChangedListener(((Postal_RD) owner).amountWatcher);
                break;
            case 9:
                ((Postal_SCSS) owner).rateView.removeTextChangedListener(((Postal_SCSS) owner).rateWatcher);
                break;
            case 10:
                ((Postal_SSY) owner).rateView.removeTextChangedListener(((Postal_SSY) owner).rateWatcher);
                break;
            default:
                ((Postal_TD) owner).rateView.removeTextChangedListener(((Postal_TD) owner).rateWatcher);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reattaches exactly what onStartTrackingTouch removed. A TextView keeps every added
        // watcher, so a stop without a preceding start would register the watcher a second time.
        switch (mode) {
            case 0:
                ((EMICalculation) owner).tenureInput.addTextChangedListener(((EMICalculation) owner).tenureWatcher);
                break;
            case 1:
                ((FDCalculation) owner).rateInput.addTextChangedListener(((FDCalculation) owner).rateWatcher);
                break;
            case 2:
                ((RDCalculation) owner).durationInput.addTextChangedListener(((RDCalculation) owner).durationWatcher);
                break;
            case 3:
                ((RetirementCalculation) owner).rateValueLabel.addTextChangedListener(((RetirementCalculation) owner).ageWatcher);
                break;
            case 4:
                ((SIPCalculation) owner).durationInput.addTextChangedListener(((SIPCalculation) owner).durationWatcher);
                break;
            case 5:
                ((Postal_MIS) owner).rateValueLabel.addTextChangedListener(((Postal_MIS) owner).amountWatcher);
                break;
            case 6:
                ((Postal_NSC) owner).rateValueLabel.addTextChangedListener(((Postal_NSC) owner).amountWatcher);
                break;
            case 7:
                ((Postal_PPF) owner).rateValueLabel.addTextChangedListener(((Postal_PPF) owner).amountWatcher);
                break;
            case 8:
                ((Postal_RD) owner).rateValueLabel.addTextChangedListener(((Postal_RD) owner).amountWatcher);
                break;
            case 9:
                ((Postal_SCSS) owner).rateView.addTextChangedListener(((Postal_SCSS) owner).rateWatcher);
                break;
            case 10:
                ((Postal_SSY) owner).rateView.addTextChangedListener(((Postal_SSY) owner).rateWatcher);
                break;
            default:
                ((Postal_TD) owner).rateView.addTextChangedListener(((Postal_TD) owner).rateWatcher);
                break;
        }
    }
}
