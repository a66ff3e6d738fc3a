/*
 * Shares offer text from a dialog through the system chooser, with one of thirty handlers chosen
 * by mode. Each handler builds a plain-text ACTION_SEND intent and lets
 * PremiumCalculator.putTextExtra fill its EXTRA_TEXT from offerAlert. It then starts a "Share via"
 * chooser from the activity reached through the proceed listener and dismisses alertPDF. The
 * handlers differ only in the concrete listener type proceed is cast to and which of its fields
 * starts the chooser, so mode and proceed must be created as a matching pair, or the cast throws
 * ClassCastException.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Values 0 to 28 select a handler by case; any other value, negatives included, falls to
     * onClickPlanDetails.
     */
    public final int mode;
    /**
     * The dialog is dismissed only after startActivity returns, so a launch that throws leaves it
     * open.
     */
    public final Dialog alertPDF;
    /**
     * Only read, by PremiumCalculator.putTextExtra; this class never changes it.
     */
    public final TextView offerAlert;
    /**
     * Never invoked as a listener here; it serves only to reach the activity that launches the
     * chooser, through a downcast chosen by mode.
     */
    public final View.OnClickListener proceed;

    /**
     * The argument order differs from the field order: listener, text view, dialog, then mode.
     */
    public ShareClickListener(View.OnClickListener onClickListener, TextView textView, Dialog dialog, int id) {
        this.mode = id;
        this.proceed = onClickListener;
        this.offerAlert = textView;
        this.alertPDF = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns at once, so exactly one handler runs per click.
        switch (this.mode) {
            case 0:
                onClickAmritBaal(v);
                return;
            case 1:
                onClickAction(v);
                return;
            case 2:
                onClickBimaLakshmi(v);
                return;
            case 3:
                onClickBimaRatna(v);
                return;
            case 4:
                onClickBimaShree(v);
                return;
            case 5:
                onClickEndowment(v);
                return;
            case 6:
                onClickJivanSuraksha(v);
                return;
            case 7:
                onClickButtonClickHandler2(v);
                return;
            case 8:
                onClickJeevanAzad(v);
                return;
            case 9:
                onClickJeevanShree(v);
                return;
            case 10:
                onClickJeevan(v);
                return;
            case 11:
                onClickJeevanUtsav(v);
                return;
            case 12:
                onClickButtonClickHandler(v);
                return;
            case 13:
                onClickMicroBachat(v);
                return;
            case 14:
                onClickNewEndowment(v);
                return;
            case 15:
                onClickNiveshPlus(v);
                return;
            case 16:
                onClickPensionPlus(v);
                return;
            case 17:
                onClickPlan(v);
                return;
            case 18:
                onClickProtection(v);
                return;
            case 19:
                onClickSIIP(v);
                return;
            case 20:
                onClickSingleEndowment(v);
                return;
            case 21:
                onClickSingle(v);
                return;
            case 22:
                onClickYuvaTerm(v);
                return;
            case 23:
                onClickChildrenMoneyBack(v);
                return;
            case 24:
                onClickAkshay(v);
                return;
            case 25:
                onClickJeevanLabh(v);
                return;
            case 26:
                onClickJeevanLakshya(v);
                return;
            case 27:
                onClickShanti(v);
                return;
            case 28:
                onClickJeevanUmang(v);
                return;
            default:
                onClickPlanDetails(v);
                return;
        }
    }

    /**
     * Mode 0, with proceed as an AmritBaalActionListener. typedIntent supplies an ACTION_SEND
     * intent of type text/plain. The empty StringBuilder goes to putTextExtra with the EXTRA_TEXT
     * key, the only step here that touches the intent's content.
     */
    private void onClickAmritBaal(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((AmritBaalActionListener) this.proceed).owner.startActivity(Intent.createChooser(share, "Share via"));
        // The dialog closes after the chooser starts, whatever the user picks.
        this.alertPDF.dismiss();
    }

    /**
     * Mode 1: proceed must be an ActionClickListener, whose activity field starts the chooser.
     */
    private void onClickAction(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((ActionClickListener) this.proceed).activity.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 2: proceed must be a BimaLakshmiClickListener, whose owner field starts the chooser.
     */
    private void onClickBimaLakshmi(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((BimaLakshmiClickListener) this.proceed).owner.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 3: proceed must be a BimaRatnaClickListener, whose ratna field starts the chooser.
     */
    private void onClickBimaRatna(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((BimaRatnaClickListener) this.proceed).ratna.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 4: proceed must be a BimaShreeClickListener, whose screen field starts the chooser.
     */
    private void onClickBimaShree(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((BimaShreeClickListener) this.proceed).screen.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 5: proceed must be an EndowmentClickListener, whose endowment field starts the chooser.
     */
    private void onClickEndowment(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((EndowmentClickListener) this.proceed).endowment.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 6: despite the method name, proceed must be a JanSurakshaClickListener, whose
     * janSuraksha field starts the chooser.
     */
    private void onClickJivanSuraksha(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((JanSurakshaClickListener) this.proceed).janSuraksha.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 7: proceed must be a ButtonClickHandler2, whose target field starts the chooser.
     */
    private void onClickButtonClickHandler2(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((ButtonClickHandler2) this.proceed).target.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 8: proceed must be a ButtonClickListener8.
     */
    private void onClickJeevanAzad(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((ButtonClickListener8) this.proceed).activity.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 9: proceed must be a JeevanShreeClickListener, whose owner field starts the chooser.
     */
    private void onClickJeevanShree(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((JeevanShreeClickListener) this.proceed).owner.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 10: proceed must be a JeevanClickListener, whose target field starts the chooser.
     */
    private void onClickJeevan(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((JeevanClickListener) this.proceed).target.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 11: proceed must be a JeevanUtsavClickListener, whose activity field starts the
     * chooser.
     */
    private void onClickJeevanUtsav(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((JeevanUtsavClickListener) this.proceed).activity.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 12: proceed must be a ButtonClickHandler, whose screen field starts the chooser.
     */
    private void onClickButtonClickHandler(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((ButtonClickHandler) this.proceed).screen.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 13: proceed must be a MicroBachatClickListener, whose bachat field starts the chooser.
     */
    private void onClickMicroBachat(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((MicroBachatClickListener) this.proceed).bachat.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 14: proceed must be a NewEndowmentClickHandler, whose endowment field starts the
     * chooser.
     */
    private void onClickNewEndowment(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((NewEndowmentClickHandler) this.proceed).endowment.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 15: proceed must be a NiveshPlusClickListener, whose plus field starts the chooser.
     */
    private void onClickNiveshPlus(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((NiveshPlusClickListener) this.proceed).plus.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 16: proceed must be a PensionPlusClickListener, whose owner field starts the chooser.
     */
    private void onClickPensionPlus(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((PensionPlusClickListener) this.proceed).owner.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 17: proceed must be a PlanClickListener, whose plan field starts the chooser.
     */
    private void onClickPlan(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((PlanClickListener) this.proceed).plan.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 18: proceed must be a ProtectionClickListener, whose target field starts the chooser.
     */
    private void onClickProtection(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((ProtectionClickListener) this.proceed).target.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 19: proceed must be a SiipClickListener, whose activity field starts the chooser.
     */
    private void onClickSIIP(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((SiipClickListener) this.proceed).activity.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 20: proceed must be a SingleEndowmentClickListener, whose owner field starts the
     * chooser.
     */
    private void onClickSingleEndowment(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((SingleEndowmentClickListener) this.proceed).owner.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 21: despite the method name, proceed must be a PensionClickListener, whose owner field
     * starts the chooser.
     */
    private void onClickSingle(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((PensionClickListener) this.proceed).owner.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 22: proceed must be a YuvaTermClickListener, whose term field starts the chooser.
     */
    private void onClickYuvaTerm(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((YuvaTermClickListener) this.proceed).term.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 23: proceed must be a ChildrenMoneyBackClickListener, whose owner field starts the
     * chooser.
     */
    private void onClickChildrenMoneyBack(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((ChildrenMoneyBackClickListener) this.proceed).owner.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 24: proceed must be an AkshayClickListener, whose akshay field starts the chooser.
     */
    private void onClickAkshay(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((AkshayClickListener) this.proceed).akshay.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 25: proceed must be a JeevanLabhClickHandler, whose labh field starts the chooser.
     */
    private void onClickJeevanLabh(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((JeevanLabhClickHandler) this.proceed).labh.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 26: proceed must be a JeevanLakshyaClickListener, whose lakshya field starts the
     * chooser.
     */
    private void onClickJeevanLakshya(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((JeevanLakshyaClickListener) this.proceed).lakshya.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 27: proceed must be a ShantiClickListener, whose shanti field starts the chooser.
     */
    private void onClickShanti(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((ShantiClickListener) this.proceed).shanti.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Mode 28: proceed must be a JeevanUmangClickHandler, whose target field starts the chooser.
     */
    private void onClickJeevanUmang(View v) {
        Intent share = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder message = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, message, share, "android.intent.extra.TEXT");
        ((JeevanUmangClickHandler) this.proceed).target.startActivity(Intent.createChooser(share, "Share via"));
        this.alertPDF.dismiss();
    }

    /**
     * Reached for mode 29 and above and for any negative mode. Proceed must be a
     * PlanDetailsClickListener, whose owner starts the chooser; only the local names differ from
     * the other handlers, and the steps are the same.
     */
    private void onClickPlanDetails(View v) {
        Intent sendIntent = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder sb = new StringBuilder("");
        PremiumCalculator.putTextExtra(this.offerAlert, sb, sendIntent, "android.intent.extra.TEXT");
        ((PlanDetailsClickListener) this.proceed).owner.startActivity(Intent.createChooser(sendIntent, "Share via"));
        this.alertPDF.dismiss();
    }
}
