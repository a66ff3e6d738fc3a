/*
 * Routes clicks from several screens through one listener. The mode set at construction picks a
 * branch, and each branch casts the target to the screen type it expects, so a mode paired with
 * the wrong target fails with a ClassCastException when clicked. The branches validate and submit
 * the policy form, compute a BMI, open screens or an image picker, filter stored policies by a
 * date range for the premium summary, and save a combination name. Several branches read
 * FilterFragment.policies, a shared static list of HashMaps keyed by names such as PolicyNumber,
 * Day, Month and Year.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.internal.ads.AppHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class DispatchClickListener
implements android.view.View.OnClickListener
{

	/**
	 * Selects the branch in onClick: 0 through 7 are specific cases, and any other value runs the
	 * Settings branch.
	 */
	public final int mode;
	/**
	 * The screen the chosen branch acts on; its runtime type must match what that mode casts to.
	 */
	public final Object target;

	public DispatchClickListener(int i, Object obj)
	{
		mode = i;
		target = obj;
	}

	public final void onClick(View view)
	{
		switch (mode) {
			case 0: // '\0'
				// The checks run top to bottom and the first failure sets the toast text, so one
				// click shows at most one message; passing every check submits instead of
				// toasting.
				AddPolicy addpolicy = (AddPolicy)target;
				String s;
				// The duplicate test compares the trimmed number with each stored PolicyNumber. It
				// runs only when adding, so an edit may keep its own number.
				if (FilterFragment.policies.stream().anyMatch(p -> addpolicy.policyNumberInputField.getText().toString().trim().equals(((HashMap) p).get("PolicyNumber"))) && addpolicy.addEditAction.equals("add")) {
					s = "Policy Number already exist";
				} else
				if (addpolicy.policyNumberInputField.getText().toString().trim().length() < 6) {
					s = "Please enter correct Policy Number";
				} else
				if (addpolicy.planCodeInputField.getText().toString().trim().length() == 0) {
					s = "Please enter Plan Number";
				} else
				if (addpolicy.dobDayInputField.getText().toString().trim().length() != 2 || addpolicy.dobMonthInputField.getText().toString().trim().length() != 2 || addpolicy.dobYearInputField.getText().toString().trim().length() != 4) {
					s = "Please enter correct D.O.B (DD-MM-YYYY)";
				} else
				if (addpolicy.dayInputField.getText().toString().trim().length() != 2 || addpolicy.monthInputField.getText().toString().trim().length() != 2 || addpolicy.yearInputField.getText().toString().trim().length() != 4) {
					s = "Please enter correct Policy Date (DD-MM-YYYY)";
				} else
				if (addpolicy.sumAssuredInputField.getText().toString().trim().length() < 5) {
					s = "Please enter SumAssured";
				} else
				if (addpolicy.premiumInputField.getText().toString().trim().length() == 0) {
					s = "Please enter Premium";
				} else
				if (addpolicy.termInputField.getText().toString().trim().length() == 0) {
					s = "Please enter Term";
				} else
				if (addpolicy.pptInputField.getText().toString().trim().length() == 0) {
					s = "Please enter PPT";
				} else {
					// Any action other than edit, including add, posts to the add URL.
					if (addpolicy.addEditAction.equals("edit")) {
						s = addpolicy.editPolicyUrl;
					} else {
						s = addpolicy.addPolicyUrl;
					}
					// submitPolicy gets the form and the chosen URL; the return skips the toast
					// below.
					AddPolicy.submitPolicy(addpolicy, s);
					return;
				}
				Toast.makeText(addpolicy, s, Toast.LENGTH_SHORT).show();
				return;

			case 1: // '\001'
				BMIcalculator bmicalculator = (BMIcalculator)target;
				// heightUnit decides which height fields are read: feet mode uses feet plus
				// optional inches, and any other value uses the centimetre field.
				if (bmicalculator.heightUnit.equals("feet")) {
					// Each required field is checked only for emptiness, and the parse calls below
					// then expect numeric text.
					if (bmicalculator.ageField.length() == 0) {
						Toast.makeText(bmicalculator, "Please enter Age", Toast.LENGTH_SHORT).show();
						return;
					}
					if (bmicalculator.feetField.length() == 0) {
						Toast.makeText(bmicalculator, "Please enter feets", Toast.LENGTH_SHORT).show();
						return;
					}
					if (bmicalculator.weightField.length() == 0) {
						Toast.makeText(bmicalculator, "Please enter Weight", Toast.LENGTH_SHORT).show();
						return;
					}
					bmicalculator.age = AppHelper.readInt(bmicalculator.ageField);
					// Feet are parsed as a double, so a value such as 5.5 is accepted; the
					// empty-string prefix only turns the field text into a String.
					bmicalculator.feet = Double.parseDouble((new StringBuilder()).append("").append(bmicalculator.feetField.getText().toString()).toString());
					double d;
					// Empty inches count as zero, so 5 feet on its own is 60 inches.
					if (bmicalculator.inchesField.length() != 0) {
						bmicalculator.inches = Double.parseDouble((new StringBuilder()).append("").append(bmicalculator.inchesField.getText().toString()).toString());
					} else
					{
						bmicalculator.inches = 0.0D;
					}
					// Weight must be a whole number, because Integer.parseInt rejects text such as
					// 70.5.
					bmicalculator.weight = Integer.parseInt((new StringBuilder()).append("").append(bmicalculator.weightField.getText().toString()).toString());
					// Height becomes whole centimetres by rounding: 5 ft 7 in is 67 inches, times
					// 2.54 gives 170.18, stored as 170.
					bmicalculator.heightCm = Math.round((12D * bmicalculator.feet + bmicalculator.inches) * 2.54D);
					// BMI is weight in kg divided by height in metres squared. For 70 kg at 170 cm
					// this is 70 / 2.89, shown as 24.22 by the two-decimal format.
					d = (double)bmicalculator.weight / ((bmicalculator.heightCm / 100D) * (bmicalculator.heightCm / 100D));
					TextView textview = bmicalculator.resultView;
					// String.format without a locale uses the device default, so the decimal
					// separator follows the device settings.
					String s1 = "%.2f";
					Object aobj[] = new Object[1];
					aobj[0] = Double.valueOf(d);
					textview.setText(String.format(s1, aobj));
					// The same age bands as centimetre mode. Under 18 falls through to the empty
					// standard text below.
					if (bmicalculator.age >= 18 && bmicalculator.age <= 34) {
						bmicalculator.standardView.setText("Standard BMI: 17-28");
						return;
					}
					if (bmicalculator.age >= 35 && bmicalculator.age <= 54) {
						bmicalculator.standardView.setText("Standard BMI: 17-29");
						return;
					}
					if (bmicalculator.age >= 55) {
						bmicalculator.standardView.setText("Standard BMI: 17-30");
						return;
					}
				} else
				{
					if (bmicalculator.ageField.length() == 0) {
						Toast.makeText(bmicalculator, "Please enter Age", Toast.LENGTH_SHORT).show();
						return;
					}
					if (bmicalculator.cmField.length() == 0) {
						Toast.makeText(bmicalculator, "Please enter cm", Toast.LENGTH_SHORT).show();
						return;
					}
					if (bmicalculator.weightField.length() == 0) {
						Toast.makeText(bmicalculator, "Please enter Weight", Toast.LENGTH_SHORT).show();
						return;
					}
					bmicalculator.age = AppHelper.readInt(bmicalculator.ageField);
					// Centimetres are parsed as a double and not rounded, unlike the feet path, so
					// 170.5 stays 170.5.
					bmicalculator.heightCm = Double.parseDouble((new StringBuilder()).append("").append(bmicalculator.cmField.getText().toString()).toString());
					bmicalculator.weight = Integer.parseInt((new StringBuilder()).append("").append(bmicalculator.weightField.getText().toString()).toString());
					double d1 = (double)bmicalculator.weight / ((bmicalculator.heightCm / 100D) * (bmicalculator.heightCm / 100D));
					TextView textview1 = bmicalculator.resultView;
					String s2 = "%.2f";
					Object aobj1[] = new Object[1];
					aobj1[0] = Double.valueOf(d1);
					textview1.setText(String.format(s2, aobj1));
					if (bmicalculator.age >= 18 && bmicalculator.age <= 34) {
						bmicalculator.standardView.setText("Standard BMI: 17-28");
						return;
					}
					if (bmicalculator.age >= 35 && bmicalculator.age <= 54) {
						bmicalculator.standardView.setText("Standard BMI: 17-29");
						return;
					}
					if (bmicalculator.age >= 55) {
						bmicalculator.standardView.setText("Standard BMI: 17-30");
						return;
					}
				}
				// Clearing the text here also removes a band left over from an earlier
				// calculation.
				bmicalculator.standardView.setText("");
				return;
			case 2: // '\002'
				BusinessCalculator businesscalculator = (BusinessCalculator)target;
				// The application context only names the target component; the calculator activity
				// itself starts the info screen.
				Context context5 = businesscalculator.getApplicationContext();
				businesscalculator.startActivity(new Intent(context5, com.garrotec.LICleader1.BusinessCalsi_Info.class));
				return;
			case 3: // '\003'
				ActivityResultLauncher<String> planEvent2 = ((PlanImages)target).imagePicker;
				String planEvent1 = "image/*";
				String eventMessage;
				eventMessage = planEvent1;
				planEvent2.launch(eventMessage);
				return;
			case 4: // '\004'
				PolicyRecord1 policyrecord = (PolicyRecord1)target;
				Intent intent2 = new Intent(policyrecord, com.garrotec.LICleader1.AddPolicy.class);
				// add_edit is set to add, the same value the validation branch compares
				// addEditAction against.
				intent2.putExtra("add_edit", "add");
				policyrecord.startActivity(intent2);
				return;
			case 5: // '\005'
				PremiumSummaryFragment premiumsummaryfragment = (PremiumSummaryFragment)target;
				// The six date fields are checked in order, from-day, from-month, from-year, then
				// the same for to, by lengths 2, 2 and 4. The first wrong one gets its own toast.
				if (premiumsummaryfragment.firstInput.getText().toString().length() != 2) {
					Toast.makeText(premiumsummaryfragment.getActivity(), "Please enter Date(From)", Toast.LENGTH_SHORT).show();
					return;
				} else
				if (premiumsummaryfragment.secondInput.getText().toString().length() != 2) {
					Toast.makeText(premiumsummaryfragment.getActivity(), "Please enter Month(From)", Toast.LENGTH_SHORT).show();
					return;
				} else
				if (premiumsummaryfragment.thirdInput.getText().toString().length() != 4) {
					Toast.makeText(premiumsummaryfragment.getActivity(), "Please enter Year(From)", Toast.LENGTH_SHORT).show();
					return;
				} else
				if (premiumsummaryfragment.fourthInput.getText().toString().length() != 2) {
					Toast.makeText(premiumsummaryfragment.getActivity(), "Please enter Date(To)", Toast.LENGTH_SHORT).show();
					return;
				} else
				if (premiumsummaryfragment.fifthInput.getText().toString().length() != 2) {
					Toast.makeText(premiumsummaryfragment.getActivity(), "Please enter Month(To)", Toast.LENGTH_SHORT).show();
					return;
				} else
				if (premiumsummaryfragment.sixthInput.getText().toString().length() != 4) {
					Toast.makeText(premiumsummaryfragment.getActivity(), "Please enter Year(To)", Toast.LENGTH_SHORT).show();
					return;
				}
				// Joins each group of inputs with hyphens into day-month-year text that matches
				// the dd-MM-yyyy parser created next.
				premiumsummaryfragment.labelText = (new StringBuilder()).append(premiumsummaryfragment.firstInput.getText().toString()).append("-").append(premiumsummaryfragment.secondInput.getText().toString()).append("-").append(premiumsummaryfragment.thirdInput.getText().toString()).toString();
				premiumsummaryfragment.otherLabelText = (new StringBuilder()).append(premiumsummaryfragment.fourthInput.getText().toString()).append("-").append(premiumsummaryfragment.fifthInput.getText().toString()).append("-").append(premiumsummaryfragment.sixthInput.getText().toString()).toString();
				// SimpleDateFormat is lenient by default, so a day such as 32 rolls over into the
				// next month rather than failing to parse.
				premiumsummaryfragment.dateFormat = new SimpleDateFormat("dd-MM-yyyy");
				try
				{
					premiumsummaryfragment.dateFrom = premiumsummaryfragment.dateFormat.parse(premiumsummaryfragment.labelText);
					premiumsummaryfragment.dateTo = premiumsummaryfragment.dateFormat.parse(premiumsummaryfragment.otherLabelText);
				}
				catch (Exception exception2) { }
				Math.abs(premiumsummaryfragment.dateFrom.getTime() - premiumsummaryfragment.dateTo.getTime());
				// records is a shared static list that is replaced on every run, so results from
				// an earlier range are dropped before filtering.
				PremiumSummaryFragment.records = new ArrayList();
				// Walks the stored policies by index; once the index passes the end, updateTotals
				// runs over the filtered records and the method returns.
				int k = 0;
				do
				{
					if (k >= FilterFragment.policies.size())
					{
						premiumsummaryfragment.updateTotals();
						return;
					}
					// Each policy's Day, Month and Year values are joined into the same dd-MM-yyyy
					// shape so the shared format can parse them.
					String s3 = (new StringBuilder()).append((String)((HashMap)FilterFragment.policies.get(k)).get("Day")).append("-").append((String)((HashMap)FilterFragment.policies.get(k)).get("Month")).append("-").append((String)((HashMap)FilterFragment.policies.get(k)).get("Year")).toString();
					try
					{
						premiumsummaryfragment.dateAnchor = premiumsummaryfragment.dateFormat.parse(s3);
					}
					catch (Exception exception1) { }
					// Both ends of the range are inclusive, so a policy dated exactly on the from
					// date or the to date is kept.
					if (premiumsummaryfragment.dateAnchor.compareTo(premiumsummaryfragment.dateFrom) >= 0 && premiumsummaryfragment.dateTo.compareTo(premiumsummaryfragment.dateAnchor) >= 0)
					{
						Log.e("policy_Date", (new StringBuilder()).append("").append(s3).toString());
						HashMap hashmap = (HashMap)FilterFragment.policies.get(k);
						PremiumSummaryFragment.records.add(hashmap);
					}
					k++;
				} while (true);

			case 6: // '\006'
				FilterFragment policybaseactivity = (FilterFragment)target;
				// getActivity() supplies the context for the intent, and the fragment itself
				// starts AddPolicy in add mode.
				Context context4 = policybaseactivity.getActivity();
				Intent intent = new Intent(context4, com.garrotec.LICleader1.AddPolicy.class);
				intent.putExtra("add_edit", "add");
				policybaseactivity.startActivity(intent);
				return;
			case 7: // '\007'
				Context context3 = (Result)target;
				// Sets the static question index on Mocktest_Answers to 0 before starting that
				// screen with a type extra of 0.
				Mocktest_Answers.currentQuestionIndex = 0;
				((Result)target).startActivity(new Intent(context3, com.garrotec.LICleader1.Mocktest_Answers.class).putExtra("type", "0"));
				return;
			default:
				Settings settings = (Settings)target;
				// A non-empty name is saved under the key name in the private CombinationName
				// preferences. commit writes synchronously, then a toast confirms the save. An
				// empty field shows an alert instead and saves nothing.
				if (settings.nameEdit.length() != 0) {
					SharedPreferences.Editor editor = settings.getSharedPreferences("CombinationName", 0).edit();
					editor.putString("name", (new StringBuilder()).append("").append(settings.nameEdit.getText().toString()).toString());
					editor.commit();
					Toast.makeText(settings, "Combination Name is updated", Toast.LENGTH_SHORT).show();
				} else {
					AppHelper.showAlert(settings.dialogBuilder, "Please enter combination name", "OK", null);
				}
				return;
		}
	}
}
