/*
 * Handles spinner selections for nine plan screens, with the constructor's mode telling which
 * activity class target is cast to and which of its fields the selected item sets. Three modes map
 * positions 0 to 3 to a preset figure, fund type and risk type. Two modes clear inputs and set the
 * plan code, name and age hint from the selected label. Other modes load a stored plan image, pick
 * a term or mode from a list, or show or hide a joint-life age field. A mode that does not match
 * target's class throws ClassCastException on the first selection.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;

public final class SpinnerSelectionHandler implements AdapterView.OnItemSelectedListener {
    // Selects which screen's spinner this listener serves
    public final int mode;
    /**
     * Declared as AppCompatActivity because each mode downcasts it to its own screen class.
     */
    public final AppCompatActivity target;

    public SpinnerSelectionHandler(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
        switch (this.mode) {
            case 0:
                AmritBaal ab0 = (AmritBaal) this.target;
                // pptOptions is indexed by the selected position, so its order must match the
                // spinner's items.
                ab0.premiumPayingTerm = (Integer) ab0.pptOptions.get(pos);
                break;
            case 1:
                ChildEducation ce1 = (ChildEducation) this.target;
                // The selected label, not pos, picks the plan, and each label must carry the two
                // leading tabs to match. When no label matches, planNameB keeps its earlier value
                // and still becomes planFullName.
                String planName = (String) ce1.planSpinner.getSelectedItem();
                // These inputs are cleared on every selection, even when no label matches.
                ce1.customerEmail.getText().clear();
                ce1.minAge.getText().clear();
                ce1.maxAge.getText().clear();
                if (planName.equals("\t\tChild Education-714")) {
                    ce1.ageLayout.setHint("Age: 18-50");
                    ce1.planNameB = "Child Education-714";
                    ce1.planCode = "714";
                } else if (planName.equals("\t\tChild Education-715")) {
                    ce1.ageLayout.setHint("Age: 18-50");
                    ce1.planNameB = "Child Education-715";
                    ce1.planCode = "715";
                } else if (planName.equals("\t\tChild Education-733")) {
                    ce1.ageLayout.setHint("Age: 18-50");
                    ce1.planNameB = "Child Education-733";
                    ce1.planCode = "733";
                }
                ce1.planFullName = ce1.planNameB;
                break;
            case 2:
                EndowmentPlus ep2 = (EndowmentPlus) this.target;
                if (pos == 0) {
                    // Positions 0 to 3 set the input to 15, 12, 10 or 8, with fund types Growth,
                    // Balanced, Secured and Bond. Any other position changes nothing.
                    ep2.growthNavInput.setText("15");
                    ep2.fundType = "Growth";
                    ep2.riskType = "High Risk";
                } else if (pos == 1) {
                    ep2.growthNavInput.setText("12");
                    ep2.fundType = "Balanced";
                    ep2.riskType = "Medium Risk";
                } else if (pos == 2) {
                    ep2.growthNavInput.setText("10");
                    ep2.fundType = "Secured";
                    ep2.riskType = "Low Risk";
                } else if (pos == 3) {
                    ep2.growthNavInput.setText("8");
                    ep2.fundType = "Bond";
                    ep2.riskType = "Low Risk";
                }
                break;
            case 3:
                HappyRetirement hr3 = (HappyRetirement) this.target;
                String selectedPlan = (String) hr3.sp2.getSelectedItem();
                hr3.et2.getText().clear();
                hr3.et5.getText().clear();
                hr3.et6.getText().clear();
                if (selectedPlan.equals("\t\tHappy Retirement-714")) {
                    hr3.maT.setHint("Age: 18-50");
                    hr3.planCode = "Happy Retirement-714";
                    // The title is the name saved under "CombinationName", or "Happy Retirement"
                    // when none is saved, plus the code. With nothing saved, this gives "Happy
                    // Retirement-714".
                    hr3.planTitle = hr3.getSharedPreferences("CombinationName", 0).getString("name", "Happy Retirement") + "-714";
                    hr3.planNumber = "714";
                    hr3.rd1.setVisibility(View.VISIBLE);
                } else if (selectedPlan.equals("\t\tHappy Retirement-715")) {
                    hr3.maT.setHint("Age: 18-50");
                    hr3.planCode = "Happy Retirement-715";
                    hr3.planTitle = hr3.getSharedPreferences("CombinationName", 0).getString("name", "Happy Retirement") + "-715";
                    hr3.planNumber = "715";
                    hr3.rd1.setVisibility(View.VISIBLE);
                } else if (selectedPlan.equals("\t\tHappy Retirement-733")) {
                    hr3.maT.setHint("Age: 18-50");
                    hr3.planCode = "Happy Retirement-733";
                    hr3.planTitle = hr3.getSharedPreferences("CombinationName", 0).getString("name", "Happy Retirement") + "-733";
                    hr3.planNumber = "733";
                    hr3.rd1.setVisibility(View.VISIBLE);
                } else if (selectedPlan.equals("\t\tHappy Retirement-917")) {
                    // Plan 917 is the only one with the wider 0-65 age hint, and it also hides
                    // rd1.
                    hr3.maT.setHint("Age: 0-65");
                    hr3.planCode = "Happy Retirement-917";
                    hr3.planTitle = hr3.getSharedPreferences("CombinationName", 0).getString("name", "Happy Retirement") + "-917";
                    hr3.planNumber = "917";
                    hr3.rd1.setVisibility(View.GONE);
                }
                // The title and term hints are updated after every selection, so with an unmatched
                // label they reuse the previous planTitle.
                hr3.setTitle(hr3.planTitle);
                hr3.updateTermHints();
                break;
            case 4:
                NiveshPlus np4 = (NiveshPlus) this.target;
                if (pos == 0) {
                    np4.growthSumAssuredInput.setText("15");
                    np4.fundType = "Growth";
                    np4.riskType = "High Risk";
                } else if (pos == 1) {
                    np4.growthSumAssuredInput.setText("12");
                    np4.fundType = "Balanced";
                    np4.riskType = "Medium Risk";
                } else if (pos == 2) {
                    np4.growthSumAssuredInput.setText("10");
                    np4.fundType = "Secured";
                    np4.riskType = "Low Risk";
                } else if (pos == 3) {
                    np4.growthSumAssuredInput.setText("8");
                    np4.fundType = "Bond";
                    np4.riskType = "Low Risk";
                }
                break;
            case 5:
                // The item's text serves both as the label shown in planTitle and as the key
                // looked up in "plans_images".
                String plan = adapter.getItemAtPosition(pos).toString();
                PlanImages pi5 = (PlanImages) this.target;
                pi5.imageKey = plan;
                AppHelper.appendAndShow(new StringBuilder(""), pi5.imageKey, pi5.planTitle);
                try {
                    // Plan images are stored as Base64 strings keyed by plan name
                    SharedPreferences sharedPreferences = pi5.getSharedPreferences("plans_images", 0);
                    String imageSelected = sharedPreferences.getString(pi5.imageKey, "");
                    // An absent or empty entry shows the add_image placeholder instead.
                    if (!imageSelected.equalsIgnoreCase("")) {
                        byte[] decodedString = Base64.decode(imageSelected, 0);
                        // decodeByteArray returns null for bytes it cannot read as an image.
                        // Base64 text that cannot be decoded throws, and the catch below then
                        // leaves the current image in place.
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        pi5.planImage.setImageBitmap(decodedByte);
                    } else {
                        pi5.planImage.setImageResource(R.drawable.add_image);
                    }
                    break;
                } catch (Exception e) {
                    break;
                }
            case 6:
                SIIP siip6 = (SIIP) this.target;
                // Only for planName "SIIP" do the four positions map to the usual 15, 12, 10, 8
                // funds. For any other plan, position 0 is Flexi Growth at 12 and every other
                // position is Flexi Smart Growth at 13.
                if (siip6.planName.equals("SIIP")) {
                    if (pos == 0) {
                        siip6.growthNavET.setText("15");
                        siip6.fundType = "Growth";
                        siip6.riskType = "High Risk";
                    } else if (pos == 1) {
                        siip6.growthNavET.setText("12");
                        siip6.fundType = "Balanced";
                        siip6.riskType = "Medium Risk";
                    } else if (pos == 2) {
                        siip6.growthNavET.setText("10");
                        siip6.fundType = "Secured";
                        siip6.riskType = "Low Risk";
                    } else if (pos == 3) {
                        siip6.growthNavET.setText("8");
                        siip6.fundType = "Bond";
                        siip6.riskType = "Low Risk";
                    }
                } else if (pos == 0) {
                    siip6.growthNavET.setText("12");
                    siip6.fundType = "Flexi Growth";
                    siip6.riskType = "High Risk";
                } else {
                    siip6.growthNavET.setText("13");
                    siip6.fundType = "Flexi Smart Growth";
                    siip6.riskType = "High Risk";
                }
                break;
            case 7:
                SmartPension sp7 = (SmartPension) this.target;
                // The modeOptions entry at pos becomes planName, and a null entry becomes the text
                // "null".
                String sb = "" + ((String) sp7.modeOptions.get(pos));
                sp7.planName = sb;
                break;
            default:
                // Every mode above 7 treats target as jeevanShanti.
                jeevanShanti js8 = (jeevanShanti) this.target;
                js8.jointLayout.setHint("Joint Life Age (30-79)");
                // Position 0 hides the joint life age field and any other position shows it.
                // Either way, the joint age resets to 0 and its text is cleared.
                if (pos == 0) {
                    js8.jointLayout.setVisibility(View.GONE);
                } else {
                    js8.jointLayout.setVisibility(View.VISIBLE);
                }
                js8.jointLifeAge = 0;
                js8.jointAgeField.getText().clear();
                // entryAge and the deferment hint change only when the age field already holds
                // text.
                if (js8.ageField.length() != 0) {
                    js8.entryAge = AppHelper.readInt(js8.ageField);
                    js8.termLayout.setHint("Deferment Term (1-5)");
                    break;
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapter) {
        // Losing the selection changes nothing in any mode.
        switch (this.mode) {
            case 5:
                return;
            default:
                return;
        }
    }
}
