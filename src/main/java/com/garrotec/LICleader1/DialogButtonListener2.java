/*
 * Handles a click on a dialog button for one entry in plan_mixing's plan list, and picks the
 * action by the mode given at construction. Mode 0 reads the entry's numeric "plan" code from
 * plan_mixing.planSummaries and sets plan_mixing's static edit markers. It then starts the
 * matching plan screen with the extras "type", "age", "plan" and "planFullName". Any other mode
 * removes the entry from planSummaries and planTables together, rebuilds the list adapter and
 * recomputes the four totals shown on the owner screen. Every path that finishes without throwing
 * cancels the dialog.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Position, dialog and mode are fixed at construction and cannot change, so acting on a different
 * entry or dialog takes a new listener.
 */
public final class DialogButtonListener2 implements View.OnClickListener {


    // fields
    public final int mode;
    /**
     * Only its target is used, and it is always cast to plan_mixing; a target of any other type
     * makes the cast throw ClassCastException on either path.
     */
    public final ItemClickHandler owner;
    /**
     * Index into both plan_mixing.planSummaries and plan_mixing.planTables. It must be valid in both.
     */
    public final int position;
    /**
     * Cancelled at the end of every path through onClick that does not throw, including the case
     * of an unrecognised plan code.
     */
    public final Dialog dialog;

    // constructors
    public DialogButtonListener2(ItemClickHandler handler, int position, Dialog dialog, int mode) {
        // Stores the arguments unchanged with no range check on position, so a bad index only
        // shows up later as an IndexOutOfBoundsException from the list get or remove in onClick.
        this.mode = mode;
        this.owner = handler;
        this.position = position;
        this.dialog = dialog;
    }

    // --------------------- Interface View.OnClickListener --------------- //

    @Override
    public final void onClick(View view) {
        // Only case 0 is spelled out and default takes every other value, so a new mode value
        // needs its own case before default, or it will delete the entry.
        switch (mode) {
            // Edit path: the entry itself is not changed here; only the static edit markers and
            // the launched screen's extras are set.
            case 0:


                // These static values are set before the plan code is examined, so they change
                // even when the code is unrecognised and the dialog just closes. editIndex holds
                // the index, into planSummaries and planTables, of the entry being edited.
                plan_mixing.mode = "edit";
                plan_mixing.editIndex = position;
                // Both stay null until a branch matches; the unknown-code branch returns before
                // they are read, so the shared putExtra after the chain never meets a null intent.
                Intent intent = null;
                String planFullName = null;

                // The "plan" value must be a Long: an Integer throws ClassCastException, and a
                // missing key throws NullPointerException when unboxed. Several codes share one
                // screen class and are told apart only by the "plan" extra: 714, 715 and 760 open
                // NewEndowment; 720 and 721 open MoneyBackPlanActivity; 911 and 912 open JeevanShree.
                if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 714) {
                    // The intent is built from the plan_mixing screen's application context, while
                    // startActivity is called on the screen itself. Every branch puts "type" as
                    // "mixing" and "age" from plan_mixing.age; branches differ only in target
                    // class, "plan" string and full name.
                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), NewEndowment.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    intent.putExtra("plan", "NewEndowment");

                    // Not attached here: the shared putExtra after the chain adds it, so every
                    // branch except 758 must leave planFullName set before falling through.
                    planFullName = "714-New Endowment";
                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 720) {
                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), MoneyBackPlanActivity.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    intent.putExtra("plan", "moneyBack20");

                    planFullName = "720-NewMoneyBack(20yrs)";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 880) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), JanSuraksha.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= JanSuraksha
                    intent.putExtra("plan", "JanSuraksha");

                    planFullName = "880-Jan Suraksha";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 764) {
                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), BimaRatna.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= BimaRatna
                    intent.putExtra("plan", "BimaRatna");
                    planFullName = "764-Bima Ratna";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 881) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), BimaLakshmi.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= BimaLakshmi
                    intent.putExtra("plan", "BimaLakshmi");
                    planFullName = "881-Bima Lakshmi";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 768) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), JeevanAzad.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= JeevanAzad
                    intent.putExtra("plan", "JeevanAzad");
                    planFullName = "768-Jeevan Azad";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 721) {
                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), MoneyBackPlanActivity.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    intent.putExtra("plan", "moneyBack25");
                    planFullName = "721-NewMoneyBack(25yrs)";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 748) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), BimaShree.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= BimaShree
                    intent.putExtra("plan", "BimaShree");
                    planFullName = "748-Bima Shree";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 749) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), NiveshPlus.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= NiveshPlus
                    intent.putExtra("plan", "NiveshPlus");
                    planFullName = "749-Nivesh Plus";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 873) {

                    // Code 873 opens SIIP but sends "IndexPlus" as the "plan" extra, so here the
                    // screen class and the extra value carry different names.
                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), SIIP.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= IndexPlus
                    intent.putExtra("plan", "IndexPlus");
                    planFullName = "873-Index Plus";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 867) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), PensionPlus.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= PensionPlus
                    intent.putExtra("plan", "PensionPlus");
                    planFullName = "867-Pension Plus";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 774) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), AmritBaal.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= AmritBaal
                    intent.putExtra("plan", "AmritBaal");
                    planFullName = "774-Amrit Baal";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 875) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), YuvaTerm.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= YuvaTerm
                    intent.putExtra("plan", "YuvaTerm");
                    planFullName = "875-Yuva Term";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 715) {
                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), NewEndowment.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    intent.putExtra("plan", "JeevanAnand");

                    planFullName = "715-New Jeevan Anand";
                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 732) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), childrenMoneyBack.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= chidrenPlan
                    intent.putExtra("plan", "chidrenPlan");
                    planFullName = "732-Childrens Money Back";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 734) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), JeevanTarun.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= jTarun
                    intent.putExtra("plan", "jTarun");
                    planFullName = "734-Jeevan Tarun";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 911) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), JeevanShree.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= JeevanShreeSingle
                    intent.putExtra("plan", "JeevanShreeSingle");
                    planFullName = "911-Jeevan Shree";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 912) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), JeevanShree.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    intent.putExtra("plan", "JeevanShree");
                    planFullName = "912-Jeevan Shree";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 760) {
                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), NewEndowment.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= BimaJyoti
                    intent.putExtra("plan", "BimaJyoti");

                    planFullName = "760-Bima Jyoti";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 771) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), Jeevan_Utsav.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= JeevanUtsav
                    intent.putExtra("plan", "JeevanUtsav");
                    planFullName = "771-Jeevan Utsav";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 751) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), MicroBachat.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= microBachat
                    intent.putExtra("plan", "microBachat");
                    planFullName = "751-Micro Bachat";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 887) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), BimaKavach.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    intent.putExtra("plan", "BimaKavach");
                    planFullName = "887-Bima Kavach";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 733) {
                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), jeevanLakshya.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= jLakshya
                    intent.putExtra("plan", "jLakshya");

                    planFullName = "733-Jeevan Lakshya";
                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 736) {
                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), jeevanLabh.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= jLabh
                    intent.putExtra("plan", "jLabh");
                    planFullName = "736-Jeevan Labh";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 955) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), JeevanAmar.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= JeevanAmar
                    intent.putExtra("plan", "JeevanAmar");
                    planFullName = "955-New Jeevan Amar";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 717) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), SingleEndowment.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= singleEndment
                    intent.putExtra("plan", "singleEndment");
                    planFullName = "717-Single Endowment";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 745) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), jeevan_umang.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= JeevanUmang
                    intent.putExtra("plan", "JeevanUmang");
                    planFullName = "745-Jeevan Umang";

                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 758) {

                    // This is the only branch whose full name comes from a string resource and not
                    // a literal, so its text follows the app's resources for the current
                    // configuration.
                    planFullName = ((plan_mixing) owner.target).getResources().getString(R.string.jeevanShanti_Without);

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), jeevanShanti.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= jshanti
                    intent.putExtra("plan", "jshanti");
                    // This branch attaches planFullName, starts the activity and cancels the
                    // dialog itself, then returns, so the shared steps after the chain do not run
                    // a second time for code 758.
                    intent.putExtra("planFullName", planFullName);
                    ((plan_mixing) owner.target).startActivity(intent);
                    dialog.cancel();
                    return;
                } else if (((Long) ((HashMap) plan_mixing.planSummaries.get(position)).get("plan")).longValue() == 857) {

                    intent = new Intent(((plan_mixing) owner.target).getApplicationContext(), jeevanAkshay.class);
                    intent.putExtra("type", "mixing");
                    intent.putExtra("age", plan_mixing.age);
                    // plan= jeevanAkshay
                    intent.putExtra("plan", "jeevanAkshay");
                    planFullName = "857-Jeevan Akshay VII";

                } else {
                    // unknown plan: just close the dialog
                    dialog.cancel();
                    // Returning here skips the shared putExtra and startActivity, which would
                    // otherwise be called on the null intent.
                    return;
                }
                // Reached by every matched branch except 758, which has already returned.
                intent.putExtra("planFullName", planFullName);
                ((plan_mixing) owner.target).startActivity(intent);
                // The activity is started before the dialog is cancelled, so if startActivity
                // throws, the dialog stays open.
                dialog.cancel();

                break;


            // Any mode other than 0 removes the entry at position, then rebuilds the adapter and
            // the totals from the entries that remain.
            default:

                // Both lists are removed at the same index so their entries stay aligned. A
                // position out of range in either list throws IndexOutOfBoundsException. If it is
                // out of range only for planTables, planSummaries has already lost its entry.
                plan_mixing.planSummaries.remove(position);//Remove from ArrayList
                plan_mixing.planTables.remove(position);//Remove from ArrayList

                ((plan_mixing) owner.target).planListView.setAdapter(new MultiViewAdapter((plan_mixing) owner.target, 11));
                // By this point the list view already has a new MultiViewAdapter built for the
                // owner screen, so the dialog closes over the updated list; the totals are
                // computed afterwards.
                dialog.cancel();

                // Accumulators for the remaining entries: s2 collects "SA", s5 "Fyly", s3
                // "TotalPremium" and s1 "TotalReturns". All start at 0, so a list emptied by this
                // removal shows 0 in all four views.
                long s2 = 0;
                long s3 = 0;
                long s1 = 0;
                long s5 = 0;
                // The totals are summed again over the whole remaining list, not adjusted by
                // subtracting the removed entry. Example: with two entries left whose "SA" values
                // are 500000 and 200000, s2 ends at 700000 and sumAssuredView shows "700000".
                for (int i = 0; i < plan_mixing.planSummaries.size(); i++) {

                    // The cast to long unboxes each value as a Long: a missing key throws
                    // NullPointerException, and an Integer value throws ClassCastException, as
                    // with the "plan" lookup. Sums use long arithmetic with no overflow check.
                    s5 = s5 + (long) ((HashMap) plan_mixing.planSummaries.get(i)).get("Fyly");
                    s2 = s2 + (long) ((HashMap) plan_mixing.planSummaries.get(i)).get("SA");
                    s3 = s3 + (long) ((HashMap) plan_mixing.planSummaries.get(i)).get("TotalPremium");
                    s1 = s1 + (long) ((HashMap) plan_mixing.planSummaries.get(i)).get("TotalReturns");

                }
                ((plan_mixing) owner.target).sumAssuredView.setText("" + s2);
                ((plan_mixing) owner.target).fylyView.setText("" + s5);
                ((plan_mixing) owner.target).totalPremiumView.setText("" + s3);
                ((plan_mixing) owner.target).totalReturnsView.setText("" + s1);

        }


    }
}
