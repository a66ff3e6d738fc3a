/*
 * Recomputes the MIS screen's results whenever one of its text fields changes, with mode choosing
 * the field: 0 for the rate field, 1 for the amount field and any other value for the tenure
 * field. Each afterTextChanged call either writes screen.placeholder into amountLabel and
 * interestLabel or calls screen.calculate with an integer amount and tenure. The rate path first
 * moves rateSeekBar and stores the typed rate in baseRate and rate, so calculate sees the new
 * rate. The before and during-change callbacks only reach hooks with empty bodies.
 */
package app.form.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrotec.LICleader1.PostOffice.Postal_MIS;
import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;

/*
UI input listener
these are the handlers used to respond to various Edit text input event.
 */
public final class MisInputWatcher implements TextWatcher{
    /**
     * Screen whose inputs are read and whose labels, seek bar and rate fields are written on every
     * edit.
     */
    public final Postal_MIS screen;
    /**
     * identify the registered UI element with this event, in order to send this event to the right place.
     * */
    public final int mode;
    public MisInputWatcher(Postal_MIS screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Modes 1 to 4 each pick their own hook, and mode 0 or any other value falls to
        // onTextEventBefore; every one of these hooks is empty, so this step changes nothing.
        switch (mode) {
            case 1:
                onTextEventStart(start, count, after, s);
                break;
            case 2:
                onTextEventAfter(start, count, after, s);
                break;
            case 3:
                onTextEventCommit(start, count, after, s);
                break;
            case 4:
                onTextEventReset(start, count, after, s);
                break;
            default:
                onTextEventBefore(start, count, after, s);
                break;
        }
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            default:{
                onTextEventChange(start, before, count, s);
            }
        }
    }
    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // Text that starts or ends with a dot is skipped, so a half-typed rate such as
                // "7." changes nothing until the next digit arrives.
                if (s.length() > 0 && s.charAt(s.toString().length()-1)!='.' && s.charAt(0)!='.' && !s.toString().equals("")) {
                    double r=Double.parseDouble(s.toString());
                    // The seek bar works in tenths: "7.5" gives 75.0 and progress 75, and the int
                    // cast drops finer digits, so "7.55" also gives 75.
                    r*=10;
                    screen.rateSeekBar.setProgress((int)r);
                    screen.baseRate =(float)Double.parseDouble(s.toString());

                    screen.rate = screen.baseRate;

                    // An empty amount skips the calculation. Otherwise both amountInput and
                    // tenureInput must already hold integers, or parsing throws.
                    if (!FundMath.textEquals(screen.amountInput, ""))
                        screen.calculate(AppHelper.readInt(screen.amountInput), Integer.parseInt((screen.tenureInput.getText().toString().trim())));
                }
                break;
            case 1:
                // For amount edits, an empty field resets both result labels. Otherwise the amount
                // is parsed from s itself, and tenureInput must hold an integer or parsing throws.
                if(s.toString().equals(""))
                {
                    screen.amountLabel.setText(screen.placeholder);
                    screen.interestLabel.setText(screen.placeholder);
                }
                else
                    screen.calculate(Integer.parseInt(s.toString().trim()), Integer.parseInt((screen.tenureInput.getText().toString().trim())));
                break;
            // Tenure edits come here. The amount is read through AppHelper.readInt rather than
            // parsed from s.
            default:{
                if(s.toString().equals(""))
                {
                    screen.amountLabel.setText(screen.placeholder);
                    screen.interestLabel.setText(screen.placeholder);
                }
                else
                    screen.calculate(AppHelper.readInt(screen.amountInput), Integer.parseInt(s.toString().trim()));
            }
        }

    }


    private void onTextEventStart(int start, int count, int after, CharSequence s) {
    }

    private void onTextEventBefore(int start, int count, int after, CharSequence s) {
    }

    private void onTextEventChange(int start, int before, int count, CharSequence s) {
    }

    private void onTextEventAfter(int start, int count, int after, CharSequence s) {
    }

    private void onTextEventCommit(int start, int count, int after, CharSequence s) {
    }

    private void onTextEventReset(int start, int count, int after, CharSequence s) {
    }

}
