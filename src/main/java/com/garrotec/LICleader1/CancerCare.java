/*
 * A premium calculator screen for one cancer cover plan. It reads age, sum assured, term, gender
 * and a level or increasing option, and checks them against age-banded limits. It then picks a
 * rate from one of four age-by-term tables, derives yearly and half-yearly premiums, and fills the
 * shared static `save` table with one row per policy year. In normal mode it sends everything to
 * `output1` in an Intent. In "mixing" mode it instead writes a row list and a summary map into the
 * static lists of `plan_mixing` and closes. The optional age dialog turns a typed birth date into
 * an age and writes it into the age field, whose watcher updates `age` and the term and
 * sum-assured hints.
 */
package com.garrotec.LICleader1;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import common.util.text.helper.TextHelper;
import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CancerCare extends AppCompatActivity {
	ImageView ageIcon, infoIcon;
	TextView ageText;
	Intent intent;
	Button submitButton;
	EditText birthDateField, birthMonthField, birthYearField, nameField, ageField, saField, termField;
	SwitchCompat oldPlanCheck;
	TextInputLayout nameLayout, ageLayout, saLayout, termLayout;
	Dialog ageDialog;

	/**
	 * Birth date parts come from the age dialog fields. The current date parts are captured once
	 * in onCreate, and calculateAge combines both into the age.
	 */
	private int birthYear, birthMonth, birthDay, currentYear, currentMonth, currentDay, ageYears, ageMonths, ageDays;

	/**
	 * plan, planFullName and planType come from the launching Intent in onCreate and are passed on
	 * unchanged to the result screen or the mixing summary.
	 */
	String name, plan, planType="", planFullName, cmsnDisable;
	
	/**
	 * Premium values filled by submitPlan and read by saveToMixingPlan; the quarterly and monthly
	 * ones are not assigned by any method in this class, so they go into the mixing summary as 0.
	 */
	long fullYearlyPremium, fullHalfYearlyPremium, fullQuarterlyPremium, fullMonthlyPremium;
	double yearlyPremium, halfYearlyPremium;
	long semiYearlyPremium, semiHalfYearlyPremium, semiQuarterlyPremium, semiMonthlyPremium;
	/**
	 * medicalSumAssured is copied from sumAssured on each submit and only feeds the "MedicalSA"
	 * summary entry; totalPremium is the rounded yearly premium times the term.
	 */
	long sumAssured, medicalSumAssured, totalPremium;
	double sumAssuredValue, rate, premium, premiumCopy, grossPremium;
	/**
	 * settlementTerm stays 0 here, so the mixing loop bound term+settlementTerm equals term and
	 * the summary records 0 under "m_stlmnt_term".
	 */
	int age, term, premiumPaymentTerm, settlementTerm=0;
	AlertDialog.Builder alertBuilder;
    /**
     * Static result grid shared with saveToMixingPlan (and any other class that reads
     * CancerCare.save). Column 0 holds the calendar year, 1 the age, 2 the rounded yearly premium
     * and 8 the commission. Columns 3 to 7 stay 0 because submitPlan clears the whole grid first.
     * With a term of at most 30, only rows 0 to 30 are ever written.
     */
    public static long[][] save=new long[110][10];
	/**
	 * Rows are indexed by age-20 (20 to 65, 46 rows) and columns by term-10 (10 to 30). The
	 * validated term range fits each row: age 20 allows only term 30, which is column 20 (4400).
	 * From age 46 the rows shrink so that their last column is term 75-age, e.g. age 65 has one
	 * entry for term 10. Leading zeros sit where the term is below 50-age, which validation
	 * already refuses.
	 */
	public double[][] maleLevelRates={{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,4400 },
	{  0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,4480,4560 },
	{  0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,4520,4640,4760 },
	{  0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,4600,4720,4840,4960 },
	{  0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,4640,4760,4920,5040,5200 },
	{  0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,4720,4840,5000,5160,5280,5440 },
	{  0,0,0,0,0,0,0,0,0,0,0,0,0,0,4800,4960,5080,5240,5400,5560,5760 },
	{  0,0,0,0,0,0,0,0,0,0,0,0,0,4920,5040,5200,5360,5520,5680,5880,6080 },
	{  0,0,0,0,0,0,0,0,0,0,0,0,5000,5160,5320,5480,5640,5840,6040,6240,6480 },
	{  0,0,0,0,0,0,0,0,0,0,0,5120,5280,5440,5600,5800,5960,6200,6400,6640,6920 },
	{  0,0,0,0,0,0,0,0,0,0,5240,5400,5560,5760,5920,6120,6360,6600,6840,7120,7440 },
	{  0,0,0,0,0,0,0,0,0,5360,5520,5720,5880,6080,6320,6520,6800,7040,7360,7680,8000 },
	{  0,0,0,0,0,0,0,0,5520,5680,5880,6080,6280,6480,6720,7000,7280,7600,7920,8280,8640 },
	{  0,0,0,0,0,0,0,5680,5840,6040,6240,6440,6680,6920,7200,7520,7840,8200,8560,8960,9360 },
	{  0,0,0,0,0,0,5840,6040,6240,6440,6680,6880,7160,7440,7760,8120,8480,8880,9280,9720,10160 },
	{  0,0,0,0,0,6640,6800,7040,7240,7480,7760,8040,8360,8680,9080,9440,9880,10320,10800,11280,11800 },
	{  0,0,0,0,6720,7000,7240,7480,7720,8000,8280,8600,8960,9360,9800,10240,10680,11200,11720,12240,12800 },
	{  0,0,0,6920,7120,7480,7720,7960,8240,8560,8880,9280,9680,10120,10600,11080,11600,12160,12720,13320,13920 },
	{  0,0,7160,7360,7600,7960,8240,8520,8840,9200,9600,10040,10480,11000,11520,12080,12640,13240,13840,14480,15160 },
	{  0,7400,7600,7840,8080,8520,8800,9160,9520,9960,10400,10880,11400,11960,12560,13160,13760,14440,15120,15800,16520 },
	{  7640,7880,8120,8360,8680,9120,9480,9880,10320,10800,11320,11880,12440,13040,13680,14360,15040,15760,16520,17280,18040 },
	{ 10000,10280,10600,10920,11280,11880,12360,12920,13480,14120,14760,15480,16200,16960,17760,18600,19480,20360,21240,22160,23120 },
	{ 10640,10960,11320,11680,12120,12840,13360,14000,14640,15320,16080,16840,17680,18520,19400,20280,21240,22200,23160,24160,25160 },
	{ 11400,11720,12120,12600,13120,13880,14520,15240,15960,16760,17560,18440,19320,20240,21200,22200,23200,24200,25280,26320,27400 },
	{ 12200,12600,13080,13640,14240,15120,15880,16640,17480,18320,19240,20160,21160,22160,23200,24280,25360,26480,27600,28720,29840 },
	{ 13120,13640,14200,14840,15520,16560,17360,18240,19160,20120,21120,22160,23200,24320,25440,26560,27760,28920,30120,31320,32520 },
	{ 14240,14840,15480,16240,17040,18200,19080,20040,21080,22120,23200,24320,25480,26680,27880,29120,30400,31640,32920,34160 },
	{ 15520,16200,17000,17840,18760,20000,21040,22080,23200,24360,25560,26760,28040,29320,30600,31920,33280,34600,35920 },
	{ 17000,17840,18720,19680,20680,22120,23240,24400,25600,26880,28160,29480,30840,32200,33600,35000,36400,37840 },
	{ 18760,19680,20680,21760,22880,24440,25680,26960,28280,29640,31040,32480,33920,35400,36880,38360,39840 },
	{ 20760,21840,22960,24120,25360,27080,28440,29840,31280,32760,34240,35760,37320,38880,40480,42040 },
	{ 24240,25400,26640,27960,29320,31240,32720,34240,35800,37400,39040,40680,42360,44000,45680 },
	{ 26840,28120,29480,30920,32440,34520,36120,37760,39440,41160,42880,44640,46400,48160 },
	{ 29800,31200,32720,34280,35880,38160,39880,41640,43440,45280,47120,48960,50840 },
	{ 33120,34680,36320,38000,39760,42200,44080,45960,47880,49800,51760,53680 },
	{ 36880,38560,40320,42120,44000,46680,48640,50680,52680,54720,56760 },
	{ 40960,42800,44680,46640,48680,51560,53640,55760,57920,60040 },
	{ 45440,47400,49440,51520,53680,56800,59000,61240,63480 },
	{ 50320,52400,54600,56840,59120,62440,64760,67120 },
	{ 55560,57800,60120,62520,64920,68480,70920 },
	{ 61240,63640,66120,68600,71160,74920 },
	{ 67360,69920,72520,75160,77800 },
	{ 73920,76600,79360,82120 },
	{ 80960,83760,86600 },
	{ 88440,91360 },
	{ 96360 }};

	/**
	 * Same age-20 by term-10 layout and row lengths as maleLevelRates, used for male applicants
	 * when spinner position 1 (increasing option) is selected.
	 */
	public double[][] maleIncreasingRates={
	{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,5400 },
	{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,5520,5640 },
	{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,5600,5760,5920 },
	{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,5680,5880,6040,6240 },
	{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,5800,6000,6160,6360,6560 },
	{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,5920,6120,6320,6520,6720,6960 },
	{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,6040,6240,6440,6680,6880,7120,7400 },
	{ 0,0,0,0,0,0,0,0,0,0,0,0,0,6200,6400,6600,6840,7080,7320,7600,7880 },
	{ 0,0,0,0,0,0,0,0,0,0,0,0,6360,6560,6800,7040,7280,7520,7800,8120,8480 },
	{ 0,0,0,0,0,0,0,0,0,0,0,6520,6720,6960,7240,7480,7760,8040,8400,8720,9120 },
	{ 0,0,0,0,0,0,0,0,0,0,6720,6920,7160,7440,7720,8000,8320,8640,9040,9440,9880 },
	{ 0,0,0,0,0,0,0,0,0,6880,7120,7400,7640,7960,8240,8560,8960,9320,9760,10240,10720 },
	{ 0,0,0,0,0,0,0,0,7080,7360,7600,7920,8200,8520,8880,9240,9680,10120,10600,11120,11640 },
	{ 0,0,0,0,0,0,0,7320,7560,7840,8160,8480,8800,9160,9600,10040,10480,11000,11560,12120,12720 },
	{ 0,0,0,0,0,0,7560,7840,8120,8440,8760,9120,9520,9920,10400,10880,11440,12000,12600,13240,13920 },
	{ 0,0,0,0,0,8360,8680,9000,9320,9680,10040,10480,10920,11440,11960,12560,13160,13840,14520,15240,15960 },
	{ 0,0,0,0,8480,8920,9280,9640,10000,10400,10840,11320,11840,12440,13040,13680,14360,15080,15840,16640,17440 },
	{ 0,0,0,8760,9080,9560,9920,10320,10760,11200,11720,12280,12880,13520,14240,14960,15720,16520,17360,18200,19120 },
	{ 0,0,9000,9360,9720,10280,10680,11120,11600,12160,12760,13400,14080,14800,15560,16360,17240,18120,19000,19960,20920 },
	{ 0,9280,9640,10040,10440,11040,11520,12040,12600,13240,13920,14640,15400,16240,17080,17960,18920,19880,20880,21920,22960 },
	{ 9600,9960,10360,10800,11240,11920,12480,13080,13760,14480,15240,16040,16920,17840,18800,19760,20800,21840,22920,24040,25200 },
	{ 12400,12880,13360,13920,14480,15400,16120,16920,17760,18720,19680,20720,21840,22960,24160,25360,26640,27920,29280,30640,32000 },
	{ 13280,13800,14400,15000,15680,16720,17560,18480,19480,20520,21600,22760,23960,25240,26520,27880,29240,30640,32080,33560,35040 },
	{ 14280,14880,15520,16280,17080,18240,19240,20280,21400,22560,23760,25040,26400,27760,29160,30640,32120,33640,35200,36760,38320 },
	{ 15400,16080,16880,17760,18680,20040,21160,22320,23560,24840,26200,27640,29080,30600,32120,33720,35320,36960,38600,40280,41960 },
	{ 16680,17520,18440,19440,20560,22080,23320,24640,26040,27440,28960,30480,32080,33720,35400,37080,38840,40600,42360,44120,45880 },
	{ 18200,19200,20280,21440,22720,24400,25800,27280,28800,30400,32040,33720,35440,37200,39000,40840,42720,44560,46440,48320 },
	{ 20000,21160,22400,23760,25160,27040,28600,30240,31920,33640,35440,37280,39160,41040,43000,44960,46960,48920,50880 },
	{ 22080,23400,24880,26360,27960,30040,31760,33560,35400,37280,39240,41240,43240,45280,47360,49480,51560,53680 },
	{ 24480,26040,27640,29320,31080,33440,35320,37280,39280,41320,43440,45600,47760,49960,52160,54400,56600 },
	{ 27320,29040,30840,32720,34640,37200,39280,41400,43600,45840,48080,50400,52720,55080,57400,59760 },
	{ 31640,33560,35560,37640,39760,42640,44920,47240,49600,52000,54440,56960,59440,61920,64440 },
	{ 35280,37400,39600,41880,44200,47320,49800,52280,54840,57440,60080,62720,65360,67960 },
	{ 39360,41680,44120,46600,49120,52560,55200,57880,60640,63400,66200,68960,71720 },
	{ 43920,46480,49120,51840,54560,58280,61120,64000,66920,69880,72840,75760 },
	{ 49000,51840,54680,57600,60560,64560,67640,70720,73800,76920,80000 },
	{ 54600,57640,60720,63880,67040,71400,74640,77920,81200,84440 },
	{ 60640,63960,67280,70640,74040,78760,82200,85680,89080 },
	{ 67240,70800,74360,78000,81600,86640,90320,93920 },
	{ 74320,78160,82000,85880,89720,95120,98920 },
	{ 82000,86080,90200,94320,98360,104080 },
	{ 90240,94640,99000,103320,107600 },
	{ 99080,103760,108360,112880 },
	{ 108560,113480,118280 },
	{ 118560,123720 },
	{ 129160 }};

/**
 * Same layout as maleLevelRates, used when the female radio is checked and spinner position 0 is
 * selected.
 */
public double[][] femaleLevelRates={
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,6840 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,7080,7280 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,7360,7560,7760 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,7600,7840,8080,8280 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,7920,8160,8360,8600,8840 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,8240,8480,8720,8960,9200,9400 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,8560,8800,9080,9320,9560,9800,10040 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,8920,9200,9440,9680,9960,10200,10440,10720 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,9280,9560,9840,10120,10360,10640,10880,11160,11400 },
{ 0,0,0,0,0,0,0,0,0,0,0,9680,9960,10240,10520,10800,11080,11320,11600,11880,12160 },
{ 0,0,0,0,0,0,0,0,0,0,10120,10400,10680,10960,11240,11520,11800,12080,12360,12640,12920 },
{ 0,0,0,0,0,0,0,0,0,10520,10840,11120,11440,11720,12000,12280,12600,12880,13160,13440,13760 },
{ 0,0,0,0,0,0,0,0,11000,11280,11600,11920,12200,12520,12800,13120,13400,13720,14000,14320,14600 },
{ 0,0,0,0,0,0,0,11440,11760,12080,12400,12720,13040,13320,13640,13960,14280,14600,14880,15200,15480 },
{ 0,0,0,0,0,0,11960,12280,12600,12920,13240,13560,13880,14200,14520,14840,15160,15480,15800,16120,16440 },
{ 0,0,0,0,0,13080,13400,13760,14080,14400,14760,15080,15440,15760,16120,16440,16800,17120,17480,17800,18120 },
{ 0,0,0,0,13400,13960,14320,14640,15000,15320,15680,16040,16400,16720,17080,17440,17800,18120,18480,18800,19160 },
{ 0,0,0,13960,14280,14880,15240,15600,15920,16280,16640,17000,17360,17720,18120,18480,18800,19160,19520,19880,20200 },
{ 0,0,14520,14880,15240,15840,16200,16560,16920,17280,17640,18040,18400,18760,19160,19520,19880,20240,20600,20960,21320 },
{ 0,15120,15480,15840,16200,16840,17200,17560,17920,18320,18680,19080,19480,19840,20240,20600,21000,21360,21720,22080,22440 },
{ 15760,16120,16480,16840,17200,17840,18200,18600,19000,19400,19760,20160,20560,20960,21360,21720,22120,22480,22880,23240,23640 },
{ 17880,18240,18600,19000,19360,20080,20480,20880,21280,21720,22120,22560,22960,23400,23800,24240,24640,25040,25480,25880,26320 },
{ 18920,19280,19640,20000,20400,21160,21560,22000,22440,22840,23280,23720,24160,24560,25000,25440,25840,26280,26720,27160,27600 },
{ 20000,20320,20720,21080,21520,22280,22720,23160,23600,24040,24480,24920,25360,25800,26240,26680,27120,27560,28000,28480,28920 },
{ 21080,21400,21800,22200,22640,23440,23880,24360,24800,25240,25680,26160,26600,27040,27520,27960,28440,28880,29360,29840,30320 },
{ 22160,22560,22960,23400,23840,24680,25120,25560,26040,26520,26960,27440,27880,28360,28840,29320,29800,30280,30760,31280,31800 },
{ 23320,23720,24160,24600,25040,25920,26400,26840,27320,27800,28280,28760,29240,29720,30200,30680,31200,31720,32240,32760 },
{ 24520,24920,25360,25840,26280,27200,27680,28160,28640,29120,29600,30120,30600,31120,31640,32160,32680,33240,33760 },
{ 25760,26160,26640,27120,27600,28520,29000,29480,30000,30480,31000,31520,32040,32560,33120,33640,34200,34800 },
{ 27000,27440,27920,28400,28920,29880,30360,30880,31400,31880,32440,32960,33520,34080,34640,35240,35840 },
{ 28320,28760,29280,29760,30280,31280,31760,32280,32840,33360,33920,34480,35080,35640,36280,36880 },
{ 30840,31280,31800,32280,32840,33880,34440,34960,35560,36120,36720,37320,37960,38640,39280 },
{ 32240,32720,33240,33760,34280,35400,35960,36520,37120,37720,38360,39040,39680,40360 },
{ 33720,34200,34720,35240,35800,36960,37560,38160,38760,39440,40120,40800,41520 },
{ 35240,35760,36280,36840,37400,38600,39240,39880,40520,41240,41960,42680 },
{ 36880,37360,37920,38480,39080,40360,41000,41680,42400,43160,43920 },
{ 38480,39040,39600,40200,40840,42160,42880,43600,44360,45160 },
{ 40160,40720,41320,41960,42640,44080,44800,45600,46400 },
{ 41920,42480,43120,43800,44560,46080,46880,47720 },
{ 43720,44320,45000,45760,46560,48160,49040 },
{ 45600,46280,47040,47840,48720,50400 },
{ 47600,48360,49160,50080,51000 },
{ 49760,50560,51480,52400 },
{ 52080,52960,53920 },
{ 54560,55520 },
{ 57240 }
};
/**
 * Same layout again, used for female applicants with spinner position 1.
 */
public double[][] femaleIncreasingRates={
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,9040 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,9400,9720 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,9800,10120,10400 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,10200,10520,10840,11160 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,10640,11000,11320,11640,11960 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,11120,11440,11800,12160,12480,12840 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,11600,11960,12320,12680,13040,13400,13720 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,0,12080,12480,12880,13240,13600,13960,14320,14680 },
{ 0,0,0,0,0,0,0,0,0,0,0,0,12640,13040,13440,13800,14200,14560,14960,15320,15720 },
{ 0,0,0,0,0,0,0,0,0,0,0,13160,13600,14000,14400,14800,15200,15600,16000,16400,16800 },
{ 0,0,0,0,0,0,0,0,0,0,13760,14200,14600,15040,15440,15840,16280,16680,17080,17520,17920 },
{ 0,0,0,0,0,0,0,0,0,14320,14800,15240,15680,16120,16520,16960,17400,17840,18240,18680,19080 },
{ 0,0,0,0,0,0,0,0,14960,15400,15880,16320,16800,17240,17680,18120,18560,19000,19440,19880,20320 },
{ 0,0,0,0,0,0,0,15560,16080,16560,17040,17480,17960,18440,18880,19360,19800,20280,20720,21160,21600 },
{ 0,0,0,0,0,0,16240,16720,17240,17720,18240,18680,19200,19680,20160,20640,21120,21600,22040,22520,22960 },
{ 0,0,0,0,0,17480,18000,18560,19080,19560,20080,20600,21120,21600,22120,22640,23120,23640,24120,24600,25080 },
{ 0,0,0,0,17880,18720,19280,19800,20320,20840,21400,21920,22440,23000,23520,24040,24560,25040,25560,26040,26560 },
{ 0,0,0,18520,19120,20000,20560,21120,21640,22200,22760,23320,23840,24400,24960,25480,26000,26520,27040,27560,28080 },
{ 0,0,19200,19800,20400,21320,21880,22440,23040,23600,24160,24720,25320,25880,26440,26960,27520,28040,28600,29120,29640 },
{ 0,19880,20520,21120,21720,22680,23240,23840,24440,25040,25640,26240,26800,27400,27960,28520,29080,29640,30160,30720,31280 },
{ 20520,21200,21840,22480,23080,24080,24680,25320,25920,26520,27160,27760,28360,28960,29520,30120,30680,31280,31840,32400,32960 },
{ 23000,23680,24360,25000,25640,26680,27360,28000,28640,29320,29960,30600,31240,31880,32480,33080,33720,34320,34920,35520,36160 },
{ 24400,25080,25760,26400,27080,28200,28880,29560,30240,30920,31560,32240,32880,33520,34160,34800,35440,36080,36680,37320,37960 },
{ 25800,26520,27200,27880,28600,29760,30480,31160,31880,32560,33240,33920,34600,35240,35920,36560,37200,37880,38520,39200,39880 },
{ 27240,27960,28680,29400,30160,31360,32120,32840,33560,34240,34960,35640,36320,37000,37680,38400,39080,39760,40440,41160,41880 },
{ 28680,29480,30240,31000,31760,33040,33800,34520,35280,36000,36720,37440,38160,38840,39560,40280,41000,41720,42440,43200,43960 },
{ 30240,31040,31840,32640,33440,34760,35520,36320,37040,37800,38560,39280,40000,40760,41480,42240,43000,43760,44560,45320 },
{ 31800,32640,33480,34320,35160,36520,37320,38120,38880,39640,40440,41200,41960,42720,43520,44280,45120,45920,46720 },
{ 33440,34320,35200,36080,36920,38360,39160,39960,40760,41560,42360,43160,43960,44760,45600,46440,47280,48160 },
{ 35120,36040,36960,37840,38720,40200,41040,41880,42720,43560,44360,45200,46040,46920,47800,48680,49560 },
{ 36880,37840,38800,39720,40600,42160,43000,43880,44720,45600,46480,47360,48240,49160,50120,51040 },
{ 39880,40840,41800,42760,43680,45320,46240,47160,48040,49000,49920,50880,51840,52840,53840 },
{ 41760,42760,43760,44760,45720,47400,48360,49320,50280,51240,52240,53280,54280,55320 },
{ 43720,44800,45800,46800,47800,49600,50560,51560,52600,53640,54680,55760,56880 },
{ 45800,46840,47920,48960,50000,51840,52880,53960,55040,56160,57280,58440 },
{ 47920,49040,50120,51200,52280,54240,55360,56480,57640,58840,60040 },
{ 50080,51240,52360,53520,54680,56760,57920,59160,60400,61640 },
{ 52320,53520,54720,55920,57160,59360,60640,61920,63240 },
{ 54600,55880,57160,58480,59800,62120,63480,64880 },
{ 57000,58360,59760,61160,62600,65080,66520 },
{ 59520,61000,62480,64000,65560,68160 },
{ 62240,63840,65440,67080,68720 },
{ 65120,66840,68600,70320 },
{ 68240,70120,71960 },
{ 71640,73600 },
{ 75280 }
};

	/**
	 * Runs before onCreate, so name is still null and age, sumAssured, term and premiumPaymentTerm
	 * are still 0 when these strings are built.
	 */
	public CancerCare() {
		// summary labels and their values, built but not used
		String[] headers = {"Name", "Age", "Sum Assured", "Term", "PPT"};
		String[] values = {new StringBuilder("").append(name).toString(), new StringBuilder("").append(age).toString(),
				new StringBuilder("").append(sumAssured).toString(), new StringBuilder("").append(term).toString(),
				new StringBuilder("").append(premiumPaymentTerm).toString()};
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow (android.R.id.home) goes back like the system back key; every item
		// then also reaches the superclass handler, whose result is returned.
		switch (item.getItemId()) {
		case android.R.id.home:
			super.onBackPressed(); 
			
		}
			return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() { 

		super.onBackPressed(); 


	} 

	Spinner optionSpinner;
	RadioButton maleRadio,femaleRadio;
	/** Called when the activity is first created. */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All findViewById lookups below depend on this layout being set first.
		setContentView(R.layout.cancer);
		
		ScreenHelper.showBannerAd(CancerCare.this);
		alertBuilder=new AlertDialog.Builder(this);
		//Binding
		submitButton = (Button) findViewById(R.id.submitBtn);
		nameField = (EditText) findViewById(R.id.nameET);
		ageField = (EditText) findViewById(R.id.ageET);
		saField = (EditText) findViewById(R.id.saET);
		termField = (EditText) findViewById(R.id.termET);
		nameLayout=(TextInputLayout) findViewById(R.id.nameTV);
		ageLayout=(TextInputLayout) findViewById(R.id.ageTV);
		saLayout=(TextInputLayout) findViewById(R.id.saTV);
		termLayout=(TextInputLayout) findViewById(R.id.termTV);
		oldPlanCheck=findViewById(R.id.oldCB);
		ageIcon=(ImageView) findViewById(R.id.ageIV);
		infoIcon=(ImageView) findViewById(R.id.infoIV);
		optionSpinner=(Spinner) findViewById(R.id.spinner1);
		maleRadio=(RadioButton) findViewById(R.id.MaleRB);
		femaleRadio=(RadioButton) findViewById(R.id.FemaleRB);
		
		
		//spinner elements
		List<String> list = new ArrayList<>();
		// The order of these two entries matters: submitPlan and the "cancer option" extra treat
		// position 0 as the level option and position 1 as the increasing option.
		list.add("	LEVEL SUM INSURED:\nThe Basic Sum Assured is same throughout the term");
		list.add("	INCREASING SUM INSURED:\n10% increase in Sum Assured for first 5 yrs or till the diagnosis of specified cancer");
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
	            							R.layout.spinner_layout, list);
	            	dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
	        // attaching data adapter to spinner
	        optionSpinner.setAdapter(dataAdapter);
	//info for plan
	        
            
            
            infoIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//Dialog Box
					  final Dialog dialog=new Dialog(CancerCare.this);
				      // AppHelper.dialogView sets up the dialog with the plan_information layout
				      // and returns its text view. The text is then replaced with the fixed plan
				      // rules below, which are also what the share button sends.
				      final TextView infoText=(TextView) AppHelper.dialogView(new StringBuilder(""), planFullName, dialog, R.layout.plansinformation1, R.id.planInfoTV);
	                  Button shareBtn=(Button) dialog.findViewById(R.id.share);
	                  infoText.setText("Age Entry : 20-65 yrs \nCover Ceasing : 50-75 yrs \nPolicy Term : 10-30 yrs \nSum Assured : \n35,00,000-50,00,000 (Age:20-34) \n25,00,000-50,00,000 (Age:35-40) \n15,00,000-50,00,000 (Age:41-65) \nSum Assured multiples : 1,00,000 \nMode of payment  : YLY,HLY \nGST\n18.0% \nLoan : Not Availble \nSurrender : Not Availble \nOption 1: LEVEL SUM INSURED:\nThe Basic Sum Assured is same throughout the term\nOption 2: INCREASING SUM INSURED:\n10% increase in Sum Assured for first 5 yrs or till the diagnosis of specified cancer\nMinimum Premium Rs.2400 p.a. for all modes.\nPolicy Benefits :\n\nA. Early stage cancer :\nPayable once for the 1st ever event\n\ni. Lumpsum Benefit: 25% of applicable Sum Assured payable \nii. Premium Weiver Benefit: Premiums for next 3 yrs or balnce policy term whichever is earlier\n\n\nB. Major Stage Cancer :\ni. Lumpsum Benefit: 100% of applicable Sum Insured minus any claim paid for Early Stage.\nii. 1% of applicable Sum Assured payable for next 10 yrs on each policy month\niii. Waiver of future premiums");
	                  dialog.show();
	                  shareBtn.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Builds a plain-text ACTION_SEND intent from the dialog text, lets
							// the user pick the target app through a chooser, and then closes the
							// dialog.
							Intent whatsappIntent = AppHelper.typedIntent(Intent.ACTION_SEND, "text/plain");
							PremiumCalculator.putTextExtra(infoText, new StringBuilder(""), whatsappIntent, Intent.EXTRA_TEXT);
				            startActivity(Intent.createChooser(whatsappIntent, "Share via"));
				            dialog.dismiss();
						}
					});
				}
				
			});
            // Today's date is read once when the screen is created, so calculateAge measures
            // against this date even if the screen stays open past midnight.
            Calendar mySettlementTerm = Calendar.getInstance();
    		currentYear = mySettlementTerm.get(Calendar.YEAR);
    		//calender.MONTH starts with zero for January
    		currentMonth = mySettlementTerm.get(Calendar.MONTH)+1;//gives 12 for Dec
    		currentDay = mySettlementTerm.get(Calendar.DAY_OF_MONTH);
    		//onclick of age cal
    		ageIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the birth-date dialog. Its result is written into ageField, which
					// fires the age watcher below.
					showAgeDialog();
					
				}
			});
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
    			
    			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    		intent = getIntent();
    		// The launching Intent must carry a "type" extra. getStringExtra returns null when the
    		// extra is absent, and the equals call on the next line would then throw.
    		plan = intent.getStringExtra("plan");
    		planFullName=intent.getStringExtra("planFullName");
    		planType = intent.getStringExtra("type");
    		if (planType.equals("mixing")) {
    			age = intent.getIntExtra("age", 0);
    			AppHelper.setAge(new StringBuilder(""), age, ageField);
    			nameLayout.setVisibility(View.GONE);
    			nameField.setVisibility(View.GONE);
    			infoIcon.setVisibility(View.GONE);
    			ageLayout.setVisibility(View.GONE);
    			ageField.setVisibility(View.GONE);
    			ageIcon.setVisibility(View.GONE);
    			showTermAndSumHints();
    		}
    		ageLayout.setHint("Age: 20-65");
    		ageField.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// An empty age field gives age 0, which falls outside every hint band and
					// shows "Enter Correct Age". Every later keystroke re-reads the field and
					// refreshes the hints.
					age = (ageField.length() != 0) ? AppHelper.readInt(ageField) : 0;
					showTermAndSumHints();
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});
    		
    		submitButton.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				submitPlan();
    				
    			}
    		});
    	}
    	/**
    	 * Flow: clear `save`, read the fields, validate age, sum assured, multiple of 1,00,000 and
    	 * term in that order, stopping at the first alert. It then looks up the rate, derives the
    	 * premiums, fills the year, age, premium and commission columns, and finally hands off to
    	 * the mixing plan or to output1.
    	 */
    	public void submitPlan() {
			// reset the result table
			for(int i = 0;i<110;i++) {
				for(int j = 0;j<10;j++) {
					// Clearing the grid matters because `save` is static and keeps the previous
					// submit's rows; a shorter term would otherwise leave old rows behind for
					// saveToMixingPlan and the exported list.
					save[i][j] = 0;
				}
			}
			name = nameField.getText().toString();
			// Sum assured and term are read before the all-fields check, so an empty field leaves
			// the previous value in place. That does no harm because the check below then stops
			// with "please enter all fields".
			if (saField.length()!=0)
				sumAssured= AppHelper.readLong(saField);
			sumAssuredValue = sumAssured;
			if (termField.length()!=0)
				term= AppHelper.readInt(termField);
			premiumPaymentTerm = term;
			medicalSumAssured=sumAssured;
			
			//check if all fields are filled
			if (ageField.length()!=0 && saField.length()!=0 && termField.length()!=0)
			{	
				//age must be within 20-65
				if (age>=20 && age<=65) {
					//SA for Age Grp 20-34
					if (age >= 20 && age <= 34)
						if (sumAssured < 3500000 || sumAssured > 5000000)
						{
							AppHelper.showAlert(alertBuilder, "Enter Sum Assured 35,00,000-50,00,000", "OK", null);
							return;
						}
					//SA for Age Grp 35-40
					if (age >= 35 && age <= 40)
						if (sumAssured < 2500000 || sumAssured > 5000000)
						{
							AppHelper.showAlert(alertBuilder, "Enter Sum Assured 25,00,000-50,00,000", "OK", null);
							return;
						}
					//SA for Age Grp 41-65
					if (age >= 41 && age <= 65)
						if (sumAssured < 1500000 || sumAssured > 5000000)
						{
							AppHelper.showAlert(alertBuilder, "Enter Sum Assured 15,00,000-50,00,000", "OK", null);
							return;
						}
					// Runs after the age-band check. For example, 3,550,000 % 100,000 = 50,000, so
					// it is refused, while 3,600,000 passes.
					if ((sumAssured % 100000) != 0) {
						AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 1,00,000", "OK", null);
						return;
					}
					//Term condition for all ages
					if (age <= 40)
						if (term < 50-age || term > 30) {
							AppHelper.showAlert(alertBuilder, new StringBuilder("enter term between ").append(50-age).append("-30").toString(), "OK", null);
							return;
						}
					if (age >= 41 && age <= 45)
						if (term < 10 || term > 30) {
							AppHelper.showAlert(alertBuilder, "enter term between 10-30", "OK", null);
							return;
						}
					// Above 45 the maximum term is 75-age, e.g. age 50 allows 10 to 25, which is
					// exactly the last column that row of the tables holds.
					if (age > 45)
						if (term < 10 || term > 75-age) {
							AppHelper.showAlert(alertBuilder, new StringBuilder("enter term between 10-").append(75-age).toString(), "OK", null);
							return;
						}
					
					  
					//choose gender and option
					if(maleRadio.isChecked()&&(optionSpinner.getSelectedItemPosition()==0)) {
						// Example: male, level option, age 20, term 30 reads maleLevelRates[0][20]
						// = 4400, so the rate becomes 4400 / 4000 = 1.1.
						rate=maleLevelRates[(age-20)][(term-10)];
						rate=rate/4000;
						
					}
					else{
						if(femaleRadio.isChecked()&&(optionSpinner.getSelectedItemPosition()==0)) {
							rate=femaleLevelRates[(age-20)][(term-10)];
						
							rate=rate/4000;
						}
						else {
							if(maleRadio.isChecked()&&(optionSpinner.getSelectedItemPosition()==1)) {
								rate=maleIncreasingRates[(age-20)][(term-10)];
								rate=rate/4000;
							}
							else {
								if(femaleRadio.isChecked()&&(optionSpinner.getSelectedItemPosition()==1)) {
								rate=femaleIncreasingRates[(age-20)][(term-10)];
								rate=rate/4000;
								}
							}
						
						}
					}
					
					
					// Continuing the example, a sum assured of 35,00,000 gives 3,500,000 × 1.1 /
					// 1000 = 3850.
					premium =   (sumAssuredValue * rate)  / 1000;

					premiumCopy = premium;
						// grossPremium comes from Interpolation.Interpolator.addScaled given 2 and
						// 100. The half-yearly figure is half of that, while the yearly figure
						// stays at premiumCopy, which equals premium.
						grossPremium = Interpolation.Interpolator.addScaled(premium, 2, 100, premiumCopy);
					yearlyPremium = premiumCopy;
					halfYearlyPremium= grossPremium / 2;
					// The full and semi values for the yearly and half-yearly modes are all
					// produced by PremiumCalculator.roundPremium with RateConstants.firstYearRate,
					// each given the unrounded premium and its Math.round value.
					fullYearlyPremium = PremiumCalculator.roundPremium(yearlyPremium, RateConstants.firstYearRate, Math.round(yearlyPremium));
					fullHalfYearlyPremium = PremiumCalculator.roundPremium(halfYearlyPremium, RateConstants.firstYearRate, Math.round(halfYearlyPremium));
					semiYearlyPremium = PremiumCalculator.roundPremium(yearlyPremium, RateConstants.firstYearRate,Math.round(yearlyPremium));
					semiHalfYearlyPremium = PremiumCalculator.roundPremium(halfYearlyPremium, RateConstants.firstYearRate, Math.round(halfYearlyPremium));
					int ageCounter;
					ageCounter = age;
					// The year is read again at submit time, so row 0 carries the current calendar
					// year and each later row adds one.
					long year=Calendar.getInstance().get(Calendar.YEAR);
					// The loop writes term+1 rows so the final row records the year and age at the
					// end of the term. That row gets no premium, so column 2 stays 0 there from
					// the reset. For example, term 30 fills rows 0 to 30 and premiums in rows 0 to
					// 29.
					for(int yearnmbr=0; yearnmbr<=term; yearnmbr++) {
						save[yearnmbr][0] =year++;
						save[yearnmbr][1] = ageCounter++;
						if(yearnmbr<term) {
							save[yearnmbr][2] = fullYearlyPremium;
							  }
						 }
					  // The commission column is filled for each premium-paying year. Row 0 uses
					  // 14, 28 or 35 according to the payment term (under 10, 10 to 14, 15 or
					  // more). Rows 1 and 2 use 5 or 7.5 according to whether it is under 10.
					  // Later rows use 5. Each figure is computed by TextHelper.percentOf from the
					  // unrounded yearly premium.
					  for(int yearnmbr1 = 0; yearnmbr1 < premiumPaymentTerm; yearnmbr1++) {
						  //commission
						  if(yearnmbr1==0) {
							  if(premiumPaymentTerm<10) {
								  save[yearnmbr1][8] = TextHelper.percentOf(yearlyPremium, 14, 100);  
							  }
							  else if(premiumPaymentTerm<15 && premiumPaymentTerm>=10) {
								  save[yearnmbr1][8] = TextHelper.percentOf(yearlyPremium, 28, 100);  
							  }
							  else {  
								  save[yearnmbr1][8] = TextHelper.percentOf(yearlyPremium, 35, 100);   
							  }
		                          
		                         
		                         }
		                 else {
		                	 if(yearnmbr1==1||yearnmbr1==2) {
		                		 if(premiumPaymentTerm<10) {
		                			 //less than ten years
		                			 save[yearnmbr1][8] =  TextHelper.percentOf(yearlyPremium, 5, 100);  
		                		 }
		                		 else {
		                			 //ten years or more
		                			 save[yearnmbr1][8] =  TextHelper.percentOf(yearlyPremium, 7.5, 100);
		                		 }
		                	 }
		                	 else
		                		 save[yearnmbr1][8] =  TextHelper.percentOf(yearlyPremium, 5, 100); 
		                	 
		                	 }
		                 
			             }
					
						// The whole 110 × 10 grid is turned into strings so it can travel in the
						// Intent bundle as a serializable array under "list".
						String[][] refernce=new String[110][10];
						for(int i=0;i<110;i++) {
							for(int j=0;j<10;j++) {
								refernce[i][j]=new StringBuilder("").append(save[i][j]).toString();
							}
							
						
				    	}
						// With the example premium rounded to, say, 3850 and a term of 30, the
						// total recorded is 3850 × 30 = 115,500.
						totalPremium = (long) (fullYearlyPremium *term );
						
						
				          Log.i("clicks", "You Clicked B1");
				          
						 Intent intent;
						 if(planType.equals("mixing"))
						{
							// Mixing mode stores the results in the plan_mixing lists and finishes
							// this screen. It returns here, so no result Intent is built or
							// started.
							saveToMixingPlan();
							return;
						} //in mixing plan
						else
						{           if(oldPlanCheck.isChecked())
							intent = new Intent(getApplicationContext(), output1.class);
						else
							intent = new Intent(getApplicationContext(), output1.class);
						}
						
						intent.putExtra("plan",plan );
						intent.putExtra("name", name);
						intent.putExtra("age", age);
						intent.putExtra("SA", sumAssured);
						intent.putExtra("term", term);
						// The payment term sent is the policy term itself, since
						// premiumPaymentTerm is always set equal to term.
						intent.putExtra("ppt", term);
						
						intent.putExtra("yly", yearlyPremium);
						
						intent.putExtra("hly", halfYearlyPremium);
						intent.putExtra("Fyly", fullYearlyPremium);
						intent.putExtra("Fhly", fullHalfYearlyPremium);
						intent.putExtra("totalPrem", totalPremium);
						// The option text sent matches the spinner entry for the selected
						// position, prefixed with "Selected Option".
						intent.putExtra("cancer option", optionSpinner.getSelectedItemPosition()==0?"Selected Option\nLEVEL SUM INSURED:\nThe Basic Sum Assured is same throughout the term":"Selected Option\nINCREASING SUM INSURED:\n10% increase in Sum Assured for first 5 yrs or till the diagnosis of specified cancer");
						intent.putExtra("Gender", maleRadio.isChecked()?"male":"female");
						
						// The result screen is told it is not in mixing mode by an empty "type".
						intent.putExtra("type", "");
						   Bundle b=new Bundle();
					        b.putSerializable("list",refernce); // Your 2d array
					            
					            intent.putExtras(b);
					            
					            
						intent.putExtra("planFullName", planFullName);
						intent.putExtra("cmsnDisable", cmsnDisable);
						
							startActivity(intent);
				}
				
				else
				{
					AppHelper.showAlert(alertBuilder, "enter age between 20-65", "OK", null);
				}
			}
			else
			{
				AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
			}

      }
    	/**
    	 * Must run after submitPlan has filled `save` in the same submit: it copies rows 0 to term
    	 * of that grid into maps and writes them, plus a summary map, into plan_mixing. It then
    	 * finishes, returning to the caller.
    	 */
    	public void saveToMixingPlan() {
    		ArrayList<HashMap<String,Long>> saveRows=new ArrayList<HashMap<String,Long>>();

    		// The loop has no update clause. x moves on only through the value returned by
    		// AppHelper.addRow, so that value must be larger than x or the loop never ends.
    		// settlementTerm is always 0 in this class, so rows 0 to term are copied.
    		for(int x=0; x <= term+settlementTerm; ){
				HashMap<String,Long> saveHash=new HashMap<String,Long>();
    			// Each row map uses named keys for columns 0 to 7. Column 8 (commission) is passed
    			// to AppHelper.addRow under "CMSN", together with the row list, so that call both
    			// completes and stores the row.
    			saveHash.put("Year",save[x][0]);
    			saveHash.put("Age",save[x][1]);
    			saveHash.put("Premium", save[x][2]);
    			saveHash.put("Natural", save[x][3]);
    			saveHash.put("Accidental", save[x][4]);
    			saveHash.put("Returns", save[x][5]);
    			saveHash.put("Surrender", save[x][6]);
    			saveHash.put("Loan", save[x][7]);
    			x = AppHelper.addRow(saveHash, "CMSN", save[x][8], saveRows, saveHash, x, 1);
                           

    		}
		
    		// In "edit" mode the entry at plan_mixing.editIndex is replaced; otherwise a new entry
    		// is appended. The same branch is used again for planSummaries below, so the two lists
    		// stay aligned by index.
    		if(plan_mixing.mode.equals("edit")) {
    			plan_mixing.planTables.set(plan_mixing.editIndex,saveRows);
    		}
    		else {
    			plan_mixing.planTables.add(saveRows);
    		}
    		HashMap<String,Long> sub=new HashMap<String,Long>();
    		// 905 is the plan code this screen writes into the summary under "plan".
    		sub.put("plan",(long) 905);
    		sub.put("Age",(long) age);
    		sub.put("SA",sumAssured);
    		sub.put("Term",(long) term);
    		sub.put("m_stlmnt_term",(long) settlementTerm);
    		sub.put("PPT",(long) term);
    		// The unrounded yearly premium is truncated by the long cast here; the "Fyly" entry
    		// keeps the value already rounded through roundPremium.
    		sub.put("yly",(long) yearlyPremium);
    		sub.put("Fyly",(fullYearlyPremium));
    		sub.put("Fhly",(fullHalfYearlyPremium));
    		sub.put("Fqly",(fullQuarterlyPremium));
    		sub.put("Fmly",(fullMonthlyPremium));
    		sub.put("Syly",(semiYearlyPremium));
    		sub.put("Shly",(semiHalfYearlyPremium));
    		sub.put("Sqly",(semiQuarterlyPremium));
    		// The rider sums assured and total returns are written as 0, since this plan computes
    		// none of them.
    		TextHelper.putTriple(semiMonthlyPremium, sub, "Smly", 0L, "dabSA", 0L, "addbSA");
    		TextHelper.putPair(0L, sub, "criticalSA", 0L, "triderSA");
    		sub.put("MedicalSA", medicalSumAssured);
    		TextHelper.putPair(totalPremium, sub, "TotalPremium", 0L, "TotalReturns");
    		if(plan_mixing.mode.equals("edit")) {
    			plan_mixing.planSummaries.set(plan_mixing.editIndex,sub);
    		}
    		else {
    			plan_mixing.planSummaries.add(sub);
    		}
    		// Closing the screen hands control back to the mixing screen, which reads the lists
    		// updated above.
    		finish();
    	}
    	/**
    	 * A new dialog and new field bindings are made on each opening, so the birth-date fields
    	 * always refer to the dialog currently shown.
    	 */
    	public void showAgeDialog() {
    		ageDialog = new Dialog(CancerCare.this);
    		ageDialog.setContentView(R.layout.agecalculator);

    		birthDateField = (EditText) ageDialog.findViewById(R.id.dateET);
    		birthMonthField = (EditText) ageDialog.findViewById(R.id.monthET);
    		birthYearField = (EditText) ageDialog.findViewById(R.id.yearET);
    		ageText = (TextView) ageDialog.findViewById(R.id.ageTV);

    		Button submitDate = (Button) ageDialog.findViewById(R.id.submit);

    		birthDateField.addTextChangedListener(new TextWatcher() {

    			@Override
    			public void afterTextChanged(Editable s) {
    				// Each change to the day field re-reads it and recomputes the age; clearing it
    				// blanks the age label. Two digits move focus on to the month field.
    				if (birthDateField.length()!=0) {
    					birthDay = AppHelper.readInt(birthDateField);
    					calculateAge();
    				} else {
    					ageText.setText("");
    				}
    				if (birthDateField.length()==2) {
    					birthMonthField.requestFocus();
    				}
    			}

    			@Override
    			public void beforeTextChanged(CharSequence s, int start, int count, int after) {			}

    			@Override
    			public void onTextChanged(CharSequence s, int start, int before, int count) {			}
    		});

    		birthMonthField.addTextChangedListener(new TextWatcher() {

    			@Override
    			public void afterTextChanged(Editable s) {
    				if (birthMonthField.length()!=0) {
    					birthMonth = AppHelper.readInt(birthMonthField);
    					calculateAge();
    				} else {
    					ageText.setText("");
    				}
    				// After two digits the month field passes focus to the year field, so a full
    				// date can be typed without tapping between fields.
    				if (birthMonthField.length()==2) {
    					birthYearField.requestFocus();
    				}
    			}

    			@Override
    			public void beforeTextChanged(CharSequence s, int start, int count, int after) {			}

    			@Override
    			public void onTextChanged(CharSequence s, int start, int before, int count) {			}

    		});

    		birthYearField.addTextChangedListener(new TextWatcher() {

    			@Override
    			public void afterTextChanged(Editable s) {
    				// The year is only read once it has four digits; a shorter value just clears
    				// the label, so a partial year such as "19" is never used as a birth year.
    				if (birthYearField.length()==4) {
    					birthYear = AppHelper.readInt(birthYearField);
    					calculateAge();
    				} else {
    					ageText.setText("");
    				}
    			}

    			@Override
    			public void beforeTextChanged(CharSequence s, int start, int count, int after) {			}

    			@Override
    			public void onTextChanged(CharSequence s, int start, int before, int count) {			}
    		});

    		submitDate.setOnClickListener(new View.OnClickListener() {

    			@Override
    			public void onClick(View v) {
    				// Closing the dialog needs no extra step: calculateAge has already written the
    				// age into ageField while the date was typed.
    				ageDialog.cancel();
    			}
    		});
    		ageDialog.show();
    	}
    	public void calculateAge() {
    		// All three parts must be present, with a four-digit year, before an age is computed;
    		// otherwise the label is cleared.
    		if (birthDateField.length()==0 || birthMonthField.length()==0 || birthYearField.length()!=4) {
    			ageText.setText("");
    		} else {
    			ageDays = currentDay - birthDay;
    			ageMonths = currentMonth - birthMonth;
    			ageYears = currentYear - birthYear;

    			// One year is taken off when this year's birthday has not come yet. For example,
    			// with today at month 5, day 10 and a birth date of month 5, day 20, ageMonths is
    			// 0 and ageDays is -10. The age field then gets ageYears-1, and showAgePlus is
    			// given ageYears with -1.
    			if (ageMonths < 0 || ((ageMonths==0) && ageDays < 0)) {
    				AppHelper.showAgePlus(ageYears, -1, new StringBuilder(""), " yrs", ageText);
    				// Writing into ageField fires its watcher in onCreate, which updates `age` and
    				// the term and sum-assured hints.
    				AppHelper.setAge(new StringBuilder(""), ageYears-1, ageField);
    			} else {
    				AppHelper.showAge(new StringBuilder(""), ageYears, " yrs", ageText);
    				AppHelper.setAge(new StringBuilder(""), ageYears, ageField);
    			}
    		}
    	}
    	/**
    	 * The hint bands mirror the checks in submitPlan. Age 35 shows "Term: 15-30" and "SA: 25
    	 * lakhs - 50 lakhs"; age 50 shows "Term: 10-25". Outside 20 to 65 the term hint asks for a
    	 * correct age, and the sum-assured hint keeps its previous text.
    	 */
    	public void showTermAndSumHints() {
        	if (age>=20 && age<=40) {
        		termLayout.setHint(new StringBuilder("Term: ").append(50-age).append("-30").toString());
        	} else if (age >=41 && age <= 45){
        		termLayout.setHint("Term: 10-30");
        	} else if(age > 45 && age <= 65) {
        		termLayout.setHint(new StringBuilder("Term: 10-").append(75-age).toString());
        	}
        	else
        		termLayout.setHint("Enter Correct Age");
        	//sa row
        	if (age>=20 && age<=34) {
        		saLayout.setHint("SA: 35 lakhs - 50 lakhs");
        	} else if (age >=35 && age <= 40){
        		saLayout.setHint("SA: 25 lakhs - 50 lakhs");
        	} else if(age >= 41 && age <= 65) {
        		saLayout.setHint("SA: 15 lakhs - 50 lakhs");
        	}
        }
	
  }
