/*
 * Works out a single-premium whole-life illustration and passes it to a result screen as a
 * year-by-year table. onCreate binds the views and fills the 7-17 period spinner. It hands the
 * switches, text fields and buttons to listener objects that each receive this activity and a code
 * number, and every field is public so those objects can reach it through that reference.
 * onAgeChanged shows the rider controls only for ages 18 and up. export checks the stored inputs
 * in a fixed order, prices the premium from premiumRates and termRiderRates, fills the static
 * table, and starts FirstPdf or output1 with the table as strings and the summary figures as
 * extras.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;
import java.util.Calendar;

import listeners.ShareTargetActivityP;

/**
 * Jeevan Utsav single premium (883) calculator: whole life for one premium, guaranteed additions
 * during the chosen GA period (selectedValue, 7-17 years), then 10% of the sum assured every year
 * (or left with LIC at interest, extraLayout's switch), SA + GA at age 100. The field names are
 * the ones the listeners (JeevanUtsavClickListener, JeevanUtsavCheckListener,
 * JeevanUtsavTextWatcher2, PremiumRadioListener, ShareTargetActivityP 10) use: optionOne /
 * optionTwo with firstPanel / secondPanel are sum assured / single premium budget, resetCheck and
 * amountLayout / amountInput the term rider, dependentInput the additional accident benefit
 * cover, day / month / year and resultView the date-of-birth dialog.
 */
public class JeevanUtsav_SinglePremium extends AppCompatActivity {

	/**
	 * Rows 0 to term (term = 100 - age) are policy years and row term + 1 the totals (premium in
	 * column 2, returns in column 5). Columns: 0 Year, 1 Age, 2 Premium, 3 Natural, 4 Accidental,
	 * 5 Returns, 6 Surrender, 7 Loan, 8 CMSN.
	 */
	public static final long[][] table = new long[110][10];
	/**
	 * exportMode picks the screen that export opens: "pdf" starts FirstPdf, and any other value,
	 * including the initial empty string, starts output1.
	 */
	public String planCode, planFullName, infoTitle, customerName, type = "", exportMode = "";
	/**
	 * selectedValue is the guaranteed-addition period in years. It starts at 7, the first spinner
	 * entry, so premiumRates is read at column 7 - 7 = 0 until another period is stored.
	 */
	public int age, term, day, month, year, selectedValue = 7, currentDay, currentMonth, currentYear;
	/**
	 * guaranteedAddition ends export holding the figure for the last policy year, and that figure
	 * is what maturityAmount and the Bonus extra use.
	 */
	public long sumAssured, singlePremiumFull, medicalSa, guaranteedAddition, maturityAmount, totalPremium, totalReturns;
	/**
	 * singlePremium stays unrounded and includes both rider premiums. riderSa and addbSa are reset
	 * to 0 at the start of export, so a rider switched off since the last run adds nothing.
	 */
	public double singlePremium, riderSa, addbSa;
	public Dialog dialog;
	public EditText nameField, ageEdit, sumAssuredEdit, budgetEdit, amountInput, dependentInput, dayEdit, monthEdit, yearEdit;
	public TextView resultView;
	public RadioButton optionOne, optionTwo;
	public View amountLayout, dependentView, extraLayout, firstPanel, secondPanel, thirdPanel, extraPanel, nameLayout, ageLayout;
	public SwitchCompat resetCheck, addbSwitch, flexiSwitch;
	public ImageView infoImage, dobImage;
	public AlertDialog.Builder alertBuilder;
	public Intent intent;

	// Placeholder values, not real tariffs: single premium per 1000 SA, rows age 0-65, columns GA period 7-17.
	public final double[][] premiumRates = new double[][] {
			{ 850.0, 839.8, 829.6, 819.4, 809.2, 799.0, 788.8, 778.6, 768.4, 758.2, 748.0 },
			{ 852.0, 841.8, 831.6, 821.4, 811.2, 800.9, 790.7, 780.5, 770.3, 760.0, 749.8 },
			{ 854.2, 843.9, 833.7, 823.4, 813.2, 802.9, 792.7, 782.4, 772.2, 761.9, 751.7 },
			{ 856.5, 846.2, 835.9, 825.6, 815.3, 805.1, 794.8, 784.5, 774.2, 764.0, 753.7 },
			{ 858.8, 848.5, 838.2, 827.9, 817.6, 807.3, 797.0, 786.7, 776.4, 766.0, 755.7 },
			{ 861.2, 850.9, 840.6, 830.2, 819.9, 809.6, 799.2, 788.9, 778.6, 768.2, 757.9 },
			{ 863.8, 853.4, 843.1, 832.7, 822.3, 812.0, 801.6, 791.2, 780.9, 770.5, 760.1 },
			{ 866.5, 856.1, 845.7, 835.3, 824.9, 814.5, 804.1, 793.7, 783.3, 772.9, 762.5 },
			{ 869.2, 858.8, 848.3, 837.9, 827.5, 817.0, 806.6, 796.2, 785.8, 775.3, 764.9 },
			{ 872.0, 861.6, 851.1, 840.7, 830.2, 819.7, 809.3, 798.8, 788.3, 777.9, 767.4 },
			{ 875.0, 864.5, 854.0, 843.5, 833.0, 822.5, 812.0, 801.5, 791.0, 780.5, 770.0 },
			{ 878.0, 867.5, 857.0, 846.4, 835.9, 825.4, 814.8, 804.3, 793.8, 783.2, 772.7 },
			{ 881.2, 870.6, 860.1, 849.5, 838.9, 828.3, 817.8, 807.2, 796.6, 786.0, 775.5 },
			{ 884.5, 873.8, 863.2, 852.6, 842.0, 831.4, 820.8, 810.2, 799.5, 788.9, 778.3 },
			{ 887.8, 877.1, 866.5, 855.8, 845.2, 834.5, 823.9, 813.2, 802.6, 791.9, 781.3 },
			{ 891.2, 880.6, 869.9, 859.2, 848.5, 837.8, 827.1, 816.4, 805.7, 795.0, 784.3 },
			{ 894.8, 884.1, 873.3, 862.6, 851.8, 841.1, 830.4, 819.6, 808.9, 798.2, 787.4 },
			{ 898.5, 887.7, 876.9, 866.1, 855.3, 844.5, 833.8, 823.0, 812.2, 801.4, 790.6 },
			{ 902.2, 891.4, 880.5, 869.7, 858.9, 848.1, 837.2, 826.4, 815.6, 804.8, 793.9 },
			{ 906.0, 895.2, 884.3, 873.4, 862.6, 851.7, 840.8, 829.9, 819.1, 808.2, 797.3 },
			{ 910.0, 899.1, 888.2, 877.2, 866.3, 855.4, 844.5, 833.6, 822.6, 811.7, 800.8 },
			{ 914.0, 903.1, 892.1, 881.1, 870.2, 859.2, 848.2, 837.3, 826.3, 815.3, 804.4 },
			{ 918.2, 907.2, 896.2, 885.1, 874.1, 863.1, 852.1, 841.1, 830.1, 819.0, 808.0 },
			{ 922.5, 911.4, 900.3, 889.2, 878.2, 867.1, 856.0, 845.0, 833.9, 822.8, 811.8 },
			{ 926.8, 915.7, 904.6, 893.4, 882.3, 871.2, 860.1, 848.9, 837.8, 826.7, 815.6 },
			{ 931.2, 920.1, 908.9, 897.7, 886.5, 875.4, 864.2, 853.0, 841.9, 830.7, 819.5 },
			{ 935.8, 924.6, 913.3, 902.1, 890.9, 879.7, 868.4, 857.2, 846.0, 834.7, 823.5 },
			{ 940.5, 929.2, 917.9, 906.6, 895.3, 884.0, 872.7, 861.5, 850.2, 838.9, 827.6 },
			{ 945.2, 933.9, 922.5, 911.2, 899.8, 888.5, 877.1, 865.8, 854.5, 843.1, 831.8 },
			{ 950.0, 938.6, 927.2, 915.8, 904.4, 893.0, 881.6, 870.2, 858.8, 847.4, 836.0 },
			{ 955.0, 943.5, 932.1, 920.6, 909.2, 897.7, 886.2, 874.8, 863.3, 851.9, 840.4 },
			{ 960.0, 948.5, 937.0, 925.5, 914.0, 902.4, 890.9, 879.4, 867.9, 856.4, 844.8 },
			{ 965.2, 953.6, 942.0, 930.5, 918.9, 907.3, 895.7, 884.1, 872.5, 861.0, 849.4 },
			{ 970.5, 958.8, 947.2, 935.5, 923.9, 912.2, 900.6, 888.9, 877.3, 865.6, 854.0 },
			{ 975.8, 964.1, 952.4, 940.7, 929.0, 917.3, 905.5, 893.8, 882.1, 870.4, 858.7 },
			{ 981.2, 969.5, 957.7, 945.9, 934.1, 922.4, 910.6, 898.8, 887.1, 875.3, 863.5 },
			{ 986.8, 975.0, 963.1, 951.3, 939.4, 927.6, 915.8, 903.9, 892.1, 880.2, 868.4 },
			{ 992.5, 980.5, 968.6, 956.7, 944.8, 932.9, 921.0, 909.1, 897.2, 885.3, 873.4 },
			{ 998.2, 986.2, 974.2, 962.3, 950.3, 938.3, 926.3, 914.4, 902.4, 890.4, 878.4 },
			{ 1004.0, 992.0, 980.0, 967.9, 955.9, 943.8, 931.8, 919.7, 907.7, 895.6, 883.6 },
			{ 1010.0, 997.9, 985.8, 973.6, 961.5, 949.4, 937.3, 925.2, 913.0, 900.9, 888.8 },
			{ 1016.0, 1003.9, 991.7, 979.5, 967.3, 955.1, 942.9, 930.7, 918.5, 906.3, 894.1 },
			{ 1022.2, 1009.9, 997.7, 985.4, 973.1, 960.9, 948.6, 936.3, 924.1, 911.8, 899.5 },
			{ 1028.5, 1016.1, 1003.8, 991.4, 979.1, 966.7, 954.4, 942.1, 929.7, 917.4, 905.0 },
			{ 1034.8, 1022.4, 1010.0, 997.5, 985.1, 972.7, 960.3, 947.9, 935.5, 923.0, 910.6 },
			{ 1041.2, 1028.8, 1016.3, 1003.8, 991.3, 978.8, 966.3, 953.8, 941.3, 928.8, 916.3 },
			{ 1047.8, 1035.2, 1022.7, 1010.1, 997.5, 984.9, 972.4, 959.8, 947.2, 934.6, 922.1 },
			{ 1054.5, 1041.8, 1029.1, 1016.5, 1003.8, 991.2, 978.5, 965.9, 953.2, 940.6, 927.9 },
			{ 1061.2, 1048.5, 1035.7, 1023.0, 1010.3, 997.5, 984.8, 972.1, 959.3, 946.6, 933.9 },
			{ 1068.0, 1055.2, 1042.4, 1029.6, 1016.8, 1004.0, 991.2, 978.3, 965.5, 952.7, 939.9 },
			{ 1075.0, 1062.1, 1049.2, 1036.3, 1023.4, 1010.5, 997.6, 984.7, 971.8, 958.9, 946.0 },
			{ 1082.0, 1069.1, 1056.1, 1043.1, 1030.1, 1017.1, 1004.1, 991.2, 978.2, 965.2, 952.2 },
			{ 1089.2, 1076.1, 1063.1, 1050.0, 1036.9, 1023.8, 1010.8, 997.7, 984.6, 971.6, 958.5 },
			{ 1096.5, 1083.3, 1070.1, 1057.0, 1043.8, 1030.7, 1017.5, 1004.3, 991.2, 978.0, 964.9 },
			{ 1103.8, 1090.6, 1077.3, 1064.1, 1050.8, 1037.6, 1024.3, 1011.1, 997.8, 984.6, 971.3 },
			{ 1111.2, 1097.9, 1084.6, 1071.2, 1057.9, 1044.6, 1031.2, 1017.9, 1004.6, 991.2, 977.9 },
			{ 1118.8, 1105.4, 1091.9, 1078.5, 1065.1, 1051.7, 1038.2, 1024.8, 1011.4, 998.0, 984.5 },
			{ 1126.5, 1112.9, 1099.4, 1085.9, 1072.4, 1058.9, 1045.3, 1031.8, 1018.3, 1004.8, 991.3 },
			{ 1134.2, 1120.6, 1107.0, 1093.4, 1079.8, 1066.1, 1052.5, 1038.9, 1025.3, 1011.7, 998.1 },
			{ 1142.0, 1128.3, 1114.6, 1100.9, 1087.2, 1073.5, 1059.8, 1046.1, 1032.4, 1018.7, 1005.0 },
			{ 1150.0, 1136.2, 1122.4, 1108.6, 1094.8, 1081.0, 1067.2, 1053.4, 1039.6, 1025.8, 1012.0 },
			{ 1158.0, 1144.2, 1130.3, 1116.4, 1102.5, 1088.6, 1074.7, 1060.8, 1046.9, 1033.0, 1019.1 },
			{ 1166.2, 1152.2, 1138.2, 1124.2, 1110.2, 1096.2, 1082.2, 1068.2, 1054.2, 1040.3, 1026.3 },
			{ 1174.5, 1160.4, 1146.3, 1132.2, 1118.1, 1104.0, 1089.9, 1075.8, 1061.7, 1047.6, 1033.5 },
			{ 1182.8, 1168.6, 1154.4, 1140.2, 1126.0, 1111.8, 1097.6, 1083.4, 1069.3, 1055.1, 1040.9 },
			{ 1191.2, 1177.0, 1162.7, 1148.4, 1134.1, 1119.8, 1105.5, 1091.2, 1076.9, 1062.6, 1048.3 }
	};
	// Placeholder values, not real tariffs: term rider single premium per 1000 rider SA, ages 18-65.
	public final double[] termRiderRates = { 9.6, 9.6, 9.7, 9.7, 9.9, 10.0, 10.2, 10.4, 10.6, 10.9, 11.2, 11.5, 11.9, 12.3, 12.7, 13.2, 13.7, 14.2, 14.8, 15.4, 16.0, 16.7, 17.3, 18.1, 18.8, 19.6, 20.4, 21.3, 22.1, 23.1, 24.0, 25.0, 26.0, 27.0, 28.1, 29.2, 30.3, 31.5, 32.7, 33.9, 35.2, 36.5, 37.8, 39.2, 40.6, 42.0, 43.5, 44.9 };

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jeevan_utsav_single);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		intent = getIntent();
		planCode = intent.getStringExtra("plan");
		planFullName = intent.getStringExtra("planFullName");
		type = intent.getStringExtra("type");
		infoTitle = planFullName;
		setTitle(planFullName);
		ScreenHelper.showBannerAd(this);
		ScreenHelper.showInterstitialAd(this);
		alertBuilder = new AlertDialog.Builder(this);
		nameLayout = findViewById(R.id.utsavSpNameLayout);
		nameField = findViewById(R.id.utsavSpName);
		ageLayout = findViewById(R.id.utsavSpAgeLayout);
		ageEdit = findViewById(R.id.utsavSpAge);
		infoImage = findViewById(R.id.utsavSpInfo);
		dobImage = findViewById(R.id.utsavSpDob);
		optionOne = findViewById(R.id.client);
		optionTwo = findViewById(R.id.agent);
		firstPanel = findViewById(R.id.utsavSpSaLayout);
		sumAssuredEdit = findViewById(R.id.utsavSpSa);
		secondPanel = findViewById(R.id.utsavSpBudgetLayout);
		budgetEdit = findViewById(R.id.utsavSpBudget);
		thirdPanel = findViewById(R.id.utsavSpChooseLayout);
		resetCheck = findViewById(R.id.utsavSpTermRiderSwitch);
		amountLayout = findViewById(R.id.utsavSpTermRiderLayout);
		// The mode radios hide the term rider cover through this name too.
		extraPanel = amountLayout;
		amountInput = findViewById(R.id.utsavSpTermRiderSa);
		addbSwitch = findViewById(R.id.utsavSpAddbSwitch);
		dependentView = findViewById(R.id.utsavSpAddbLayout);
		dependentInput = findViewById(R.id.utsavSpAddbSa);
		flexiSwitch = findViewById(R.id.utsavSpFlexiSwitch);
		extraLayout = findViewById(R.id.utsavSpFlexiLayout);

		// Periods 7 to 17 make 11 entries, one for each column of premiumRates, so a chosen period
		// n is read at column n - 7.
		ArrayList<Integer> periods = new ArrayList<>();
		for (int n = 7; n <= 17; n++) {
			periods.add(n);
		}
		Spinner spinner = findViewById(R.id.utsavSpGaPeriod);
		ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, periods);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new ShareTargetActivityP(this, periods, 10));

		RadioGroup pdfTypeGroup = findViewById(R.id.utsavSpPdfGroup);
		// A stored "1" (also the default when nothing is saved) checks abstractB, and "2" checks
		// elaborateB. Any other value leaves both unchecked.
		if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1")) {
			((RadioButton) findViewById(R.id.abstractB)).setChecked(true);
		} else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2")) {
			((RadioButton) findViewById(R.id.elaborateB)).setChecked(true);
		}
		// One listener class serves two groups, told apart by code 0 for the PDF style and code 1
		// for the sum assured or budget choice.
		pdfTypeGroup.setOnCheckedChangeListener(new PremiumRadioListener(this, 0));
		((RadioGroup) findViewById(R.id.utsavSpSaGroup)).setOnCheckedChangeListener(new PremiumRadioListener(this, 1));

		resetCheck.setOnCheckedChangeListener(new JeevanUtsavCheckListener(this, 0));
		addbSwitch.setOnCheckedChangeListener(new JeevanUtsavCheckListener(this, 1));
		flexiSwitch.setOnCheckedChangeListener(new JeevanUtsavCheckListener(this, 2));
		// export uses age and sumAssured as they are stored on the instance and never parses
		// ageEdit or sumAssuredEdit itself.
		ageEdit.addTextChangedListener(new JeevanUtsavTextWatcher2(this, 4));
		sumAssuredEdit.addTextChangedListener(new JeevanUtsavTextWatcher2(this, 3));

		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to match a typed month.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);

		infoImage.setOnClickListener(new JeevanUtsavClickListener(this, 2));
		dobImage.setOnClickListener(new JeevanUtsavClickListener(this, 3));
		findViewById(R.id.utsavSpCalculate).setOnClickListener(new JeevanUtsavClickListener(this, 4));
		findViewById(R.id.utsavSpPdfButton).setOnClickListener(new JeevanUtsavClickListener(this, 0));
		// age is still 0 here, so this first call unchecks and hides both rider switches and the
		// accident benefit input.
		onAgeChanged();
	}

	/** Riders are for adult lives only. */
	public final void onAgeChanged() {
		// Unchecking before hiding matters because the rider amount checks in export do not test
		// age. A switch left on from an adult age would otherwise stop a minor's calculation with
		// a rider alert. The term rider amount layout is not changed here.
		int riders = age >= 18 ? View.VISIBLE : View.GONE;
		if (age < 18) {
			resetCheck.setChecked(false);
			addbSwitch.setChecked(false);
		}
		resetCheck.setVisibility(riders);
		addbSwitch.setVisibility(riders);
		dependentView.setVisibility(riders);
	}

	/** Age nearer birthday from the date of birth typed in the dialog, as on the other plan screens. */
	public final void calculate() {
		// day, month and year are the stored birth date, and the differences are passed signed: a
		// birthday in August seen in March gives 3 - 8 = -5 for the month.
		ScreenHelper.showAgeNearer(dayEdit, monthEdit, yearEdit, resultView, ageEdit, currentDay - day, currentMonth - month, currentYear - year);
	}

	public final void export() {
		// table is static, so it keeps the previous run's figures until cleared. Without this, an
		// age-30 run (term 70) after an age-20 run (term 80) would leave rows 72-80 filled.
		for (int i = 0; i < 110; i++) {
			for (int j = 0; j < 10; j++) {
				table[i][j] = 0;
			}
		}
		totalReturns = 0;
		riderSa = 0;
		addbSa = 0;
		customerName = nameField.getText().toString();
		// The term rider amount is only read in sum assured mode. In budget mode the rider later
		// takes the derived sum assured.
		if (optionOne.isChecked() && resetCheck.isChecked() && amountInput.length() != 0) {
			riderSa = AppHelper.readLong(amountInput);
		}
		if (addbSwitch.isChecked() && dependentInput.length() != 0) {
			addbSa = AppHelper.readLong(dependentInput);
		}
		// The multiple is computed from the stored sumAssured before any check: 2,400,000 must be
		// a multiple of 25,000, and 3,000,000 a multiple of 50,000.
		long multiple = sumAssured < 2500000 ? 25000 : 50000;
		// Only the first failing check is shown; nothing is computed then.
		if (ageEdit.length() == 0) {
			AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
		} else if (age > 65) {
			AppHelper.showAlert(alertBuilder, "enter age between 0-65", "OK", null);
		} else if (!optionTwo.isChecked() && sumAssuredEdit.length() == 0) {
			AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
		} else if (!optionTwo.isChecked() && sumAssured < 500000) {
			AppHelper.showAlert(alertBuilder, "Min Sum Assured 5 lakhs", "OK", null);
		} else if (!optionTwo.isChecked() && sumAssured % multiple != 0) {
			AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of " + multiple, "OK", null);
		} else if (optionTwo.isChecked() && budgetEdit.length() == 0) {
			AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
		} else if (optionOne.isChecked() && resetCheck.isChecked() && (riderSa < 100000 || riderSa > sumAssured)) {
			AppHelper.showAlert(alertBuilder, "Term Rider SA should be - Rs.1,00,000 - " + sumAssured, "OK", null);
		} else if (addbSwitch.isChecked() && (addbSa < 100000 || addbSa > Math.min(optionTwo.isChecked() ? 10000000 : sumAssured, 10000000))) {
			AppHelper.showAlert(alertBuilder, "Accident benefit SA should be - Rs.1,00,000 - " + Math.min(optionTwo.isChecked() ? 10000000 : sumAssured, 10000000), "OK", null);
		} else {
			// For example, age 30 gives term 70: rows 0-70 are policy years and row 71 holds the
			// totals. Age 0 gives totals in row 101, still inside the 110 rows.
			term = 100 - age;
			double rate = premiumRates[age][selectedValue - 7];
			if (optionTwo.isChecked()) {
				// The budget buys SA at rate per 1000, rounded down to the multiple and raised to
				// at least 5 lakh. Age 0, period 7, budget 500,000 gives 500,000 × 1000 / 850.0 =
				// 588,235; less 588,235 % 25,000 = 13,235, that is 575,000.
				long sum = (long) (AppHelper.readLong(budgetEdit) * 1000 / rate);
				sum -= sum % (sum < 2500000 ? 25000 : 50000);
				sumAssured = sum < 500000 ? 500000 : sum;
				// The accident benefit limit is checked again now that the derived sumAssured is
				// known. return leaves the table cleared and opens no screen.
				if (addbSwitch.isChecked() && addbSa > Math.min(sumAssured, 10000000)) {
					AppHelper.showAlert(alertBuilder, "Accident benefit SA should be - Rs.1,00,000 - " + Math.min(sumAssured, 10000000), "OK", null);
					return;
				}
			}
			// For example, 575,000 at 850.0 gives 488,750 before riders.
			singlePremium = sumAssured * rate / 1000;
			if (age >= 18 && resetCheck.isChecked()) {
				if (optionTwo.isChecked()) {
					// In budget mode the term rider cover is the whole derived sum assured and is
					// not range-checked.
					riderSa = sumAssured;
				}
				// termRiderRates starts at age 18, so entry age - 18 is read. Age 65, the highest
				// allowed, reads entry 47, the last of 48.
				singlePremium += riderSa * termRiderRates[age - 18] / 1000;
			}
			// Additional accident benefit: 6 per 1000 cover for the single premium (placeholder value, not a real tariff).
			if (age >= 18 && addbSwitch.isChecked()) {
				singlePremium += addbSa * 6.0 / 1000;
			}
			// The rounded figure goes into the table and totals. Commission and the 125% death
			// benefit floor use the unrounded singlePremium.
			singlePremiumFull = PremiumCalculator.roundPremium(singlePremium, 0, Math.round(singlePremium));
			totalPremium = singlePremiumFull;
			// medicalSa adds the term rider cover to the base sum assured; the accident benefit
			// cover is not included.
			medicalSa = sumAssured + (long) riderSa;

			long calendarYear = Calendar.getInstance().get(Calendar.YEAR);
			for (int i = 0; i <= term; i++) {
				table[i][0] = calendarYear + i;
				table[i][1] = age + i;
			}
			// The premium is paid once, so only row 0 carries it, and totalPremium equals it.
			table[0][2] = singlePremiumFull;
			// Commission: 2% of the single premium.
			table[0][8] = Math.round(singlePremium * 2.0 / 100.0);
			double flexiFund = 0;
			// The loop stops before row term, which later gets the age-100 payment. With SA
			// 500,000 and period 7, the addition grows by 20,000 a year to 140,000 in row 6 and
			// stays there, and the 50,000 yearly income starts in row 7.
			for (int j = 0; j < term; j++) {
				// Guaranteed addition of 40 per 1000 SA for each year of the GA period (placeholder value, not a real tariff).
				guaranteedAddition = sumAssured * 40 / 1000 * Math.min(j + 1, selectedValue);
				// 10% of SA every year from the end of the GA period.
				long income = j >= selectedValue ? sumAssured * 10 / 100 : 0;
				// In flexi mode the income is not paid. The fund grows by 5.5% and then takes this
				// year's income, e.g. 50,000 in row 7 and 102,750 in row 8, while column 5 stays
				// 0.
				if (flexiSwitch.isChecked()) {
					flexiFund = flexiFund * 1.055 + income;
				} else {
					table[j][5] = income;
				}
				// The death benefit is the higher of SA and 125% of the unrounded premium, plus
				// additions and fund. For example, 500,000 against 1.25 × 425,000 = 531,250 takes
				// 531,250.
				table[j][3] = Math.max(sumAssured, (long) (singlePremium * 1.25)) + guaranteedAddition + (long) flexiFund;
				if (resetCheck.isChecked()) {
					// The term rider cover stays in the death benefit for every policy year while
					// its switch is on.
					table[j][3] += (long) riderSa;
				}
				// The accident benefit cover is added only while the life's age, age + j, is 70 or
				// less.
				table[j][4] = table[j][3] + (age + j <= 70 ? (long) addbSa : 0);
				// Surrender: percent of the single premium plus a share of the additions (placeholder values, not real tariffs).
				int percent = j < 1 ? 70 : j < 3 ? 80 : 90;
				// Surrender is 70% of the single premium in row 0, 80% in rows 1-2 and 90% after,
				// plus 30% of the additions so far and the whole flexi fund. Loan is 90% of
				// surrender.
				table[j][6] = singlePremiumFull * percent / 100 + guaranteedAddition * 30 / 100 + (long) flexiFund;
				table[j][7] = table[j][6] * 90 / 100;
			}
			// The figures come from the last loop row. With term at least 35 and a period of 7-17,
			// the addition there is already at its full SA × 40 / 1000 × selectedValue.
			maturityAmount = sumAssured + guaranteedAddition + (long) flexiFund;
			table[term][5] = maturityAmount;
			// Column 5 of the totals row sums every yearly return, including the maturity amount
			// placed in row term.
			table[term + 1][2] = totalPremium;
			for (int m = 0; m <= term; m++) {
				table[term + 1][5] += table[m][5];
			}
			totalReturns = table[term + 1][5];
			// The long table is copied into strings so it can go into the Bundle as one
			// serializable array.
			final String[][] list = new String[110][10];
			for (int m = 0; m < 110; m++) {
				for (int n = 0; n < 10; n++) {
					list[m][n] = "" + table[m][n];
				}
			}
			Intent intent = exportMode.equals("pdf") ? new Intent(getApplicationContext(), FirstPdf.class)
					: new Intent(getApplicationContext(), output1.class);
			intent.putExtra("plan", planCode);
			intent.putExtra("planFullName", planFullName);
			intent.putExtra("name", customerName);
			intent.putExtra("type", type);
			intent.putExtra("age", age);
			intent.putExtra("SA", sumAssured);
			intent.putExtra("MedicalSA", medicalSa);
			intent.putExtra("term", term);
			// The premium is sent as a one-year paying term with no settlement term. "spC" and
			// "yly" both carry the unrounded premium, and "sp1" and "Fyly" the rounded one.
			intent.putExtra("ppt", 1);
			intent.putExtra("m_stlmnt_term", 0);
			intent.putExtra("sp1", singlePremiumFull);
			intent.putExtra("spC", singlePremium);
			intent.putExtra("yly", singlePremium);
			intent.putExtra("Fyly", singlePremiumFull);
			intent.putExtra("Bonus", guaranteedAddition);
			intent.putExtra("maturity", maturityAmount);
			intent.putExtra("totalPrem", totalPremium);
			intent.putExtra("totalReturns", totalReturns);
			intent.putExtra("cmsnDisable", (String) null);
			intent.putExtra("addbSA", (long) addbSa);
			intent.putExtra("trider", (long) riderSa);
			Bundle bundle = new Bundle();
			bundle.putSerializable("list", list);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow goes back through onBackPressed, and the item is still passed on to the
		// superclass handler.
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
