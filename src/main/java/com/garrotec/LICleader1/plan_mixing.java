package com.garrotec.LICleader1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Combines several plans for one customer. "add" opens the chosen calculator with type "mixing";
 * it appends its yearly table to planTables and its summary to planSummaries and finishes (with
 * mode "edit" it replaces the entry at editIndex instead). This screen lists the summaries with
 * their totals, and makes the combined commission report (Cmsn) and the combined PDF (FirstPdf).
 */
public class plan_mixing extends AppCompatActivity {
    // Shared with the plan screens and their listeners
    public static String mode = "";
    public static int editIndex;
    public static int age;
    /** One yearly table per added plan: a List of HashMap rows (Year, Age, Premium, Natural, Accidental, Returns, Surrender, Loan, CMSN). */
    public static ArrayList planTables = new ArrayList();
    /** One summary per added plan, index-aligned with planTables (plan, Age, SA, Term, PPT, Fyly, TotalPremium, TotalReturns, ...). */
    public static ArrayList<Map> planSummaries = new ArrayList<>();
    /** Year-wise sums of the "CMSN" column of all plans, read by Cmsn and MultiViewAdapter kind 1. */
    public static ArrayList<HashMap<String, Long>> cmsnRows = new ArrayList<>();
    /** Labels of the plans the spinner offers at the entered age. */
    public static ArrayList<String> planList = new ArrayList<>();
    public static List<Integer> addedAges = new ArrayList<>();
    public static String sumAssuredText = "";

    // Entry-age limits of the plans offered in the spinner
    public int newEndowmentMin = 8, newEndowmentMax = 50;
    public int moneyBack20Min = 13, moneyBack20Max = 50;
    public int moneyBack25Min = 13, moneyBack25Max = 45;
    public int jeevanTarunMax = 12;
    public int jeevanShree911Max = 60, jeevanShree912Max = 60;
    public int bimaJyotiMax = 60;
    public int yuvaTermMin = 18, yuvaTermMax = 45;
    public int newJeevanAnandMin = 18, newJeevanAnandMax = 50;
    public int bimaShreeMin = 8, bimaShreeMax = 55;
    public int amritBaalMax = 13;
    public int childrensMoneyBackMax = 12;
    public int jeevanLakshyaMin = 18, jeevanLakshyaMax = 50;
    public int microBachatMin = 18, microBachatMax = 55;
    public int bimaKavachMin = 18, bimaKavachMax = 65;
    public int jeevanLabhMin = 8, jeevanLabhMax = 59;
    public int jeevanAzadMax = 50;
    public int newJeevanAmarMin = 18, newJeevanAmarMax = 65;
    public int singleEndowmentMax = 65;
    public int jeevanUmangMax = 55;
    public int jeevanAkshayMin = 25, jeevanAkshayMax = 85;
    public int jeevanShantiMin = 30, jeevanShantiMax = 79;
    public int jeevanUtsavMax = 65;
    public int janSurakshaMin = 18, janSurakshaMax = 55;
    public int bimaLakshmiMin = 18, bimaLakshmiMax = 50;
    public int bimaRatnaMax = 55;

    public EditText ageInput, sumAssuredInput;
    public Spinner planSpinner;
    public ListView planListView;
    public TextView sumAssuredView, fylyView, totalPremiumView, totalReturnsView;

    public Dialog inputDialog;
    public EditText birthDayInput, birthMonthInput, birthYearInput;
    public TextView yearsTextView;
    public int birthDay, birthMonth, birthYear;

    /** "" for the client copy of the PDF, "true" for the agent copy. */
    public String pdfFlag = "";
    /** plan code (String) to full plan name, for the entry dialog. */
    public List<HashMap<String, String>> fullNameRows = new ArrayList<>();

    public final String[] planNames = {"714-New Endowment", "715-New Jeevan Anand", "717-Single Endowment", "720-NewMoneyBack(20yrs)",
            "721-NewMoneyBack(25yrs)", "732-Childrens Money Back", "733-Jeevan Lakshya", "734-Jeevan Tarun", "736-Jeevan Labh",
            "745-Jeevan Umang", "748-Bima Shree", "749-Nivesh Plus", "751-Micro Bachat", "758-Jeevan Shanti", "760-Bima Jyoti",
            "764-Bima Ratna", "768-Jeevan Azad", "771-Jeevan Utsav", "774-Amrit Baal", "857-Jeevan Akshay VII", "867-Pension Plus",
            "873-Index Plus", "875-Yuva Term", "880-Jan Suraksha", "881-Bima Lakshmi", "887-Bima Kavach", "911-Jeevan Shree",
            "912-Jeevan Shree", "955-New Jeevan Amar"};

    /**
     * Works out the age from the date of birth typed in the dialog and puts it into ageInput, whose
     * watcher then rebuilds the plan spinner. Runs only once day, month and a four-digit year are there.
     */
    public final void populateTermSpinner() {
        if (birthDayInput.length() == 0 || birthMonthInput.length() == 0 || birthYearInput.length() != 4) {
            yearsTextView.setText("");
            return;
        }
        Calendar cal = Calendar.getInstance();
        int dayDiff = cal.get(Calendar.DAY_OF_MONTH) - birthDay;
        int monthDiff = cal.get(Calendar.MONTH) + 1 - birthMonth;
        int years = cal.get(Calendar.YEAR) - birthYear;
        // Age nearer birthday, as on the plan screens
        if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
            years = years - 1;
        } else if (monthDiff == 6 && dayDiff >= 0 || monthDiff >= 7) {
            years = years + 1;
        }
        yearsTextView.setText(years + " yrs");
        ageInput.setText("" + years);
    }

    /** "CMSN" opens the combined commission report, "pdf" the combined PDF illustration. */
    public final void generateReport(String kind) {
        if (planSummaries.size() == 0) {
            Toast.makeText(getApplicationContext(), "Please add a plan", Toast.LENGTH_SHORT).show();
            return;
        }
        // Year-wise sums of all plans' tables
        long[][] combined = new long[110][10];
        String[] keys = {"Year", "Age", "Premium", "Natural", "Accidental", "Returns", "Surrender", "Loan", "CMSN"};
        int rows = 0;
        for (int p = 0; p < planTables.size(); p++) {
            List table = (List) planTables.get(p);
            for (int y = 0; y < table.size() && y < 109; y++) {
                HashMap row = (HashMap) table.get(y);
                if (combined[y][0] == 0) {
                    combined[y][0] = amount(row.get("Year"));
                    combined[y][1] = amount(row.get("Age"));
                }
                for (int c = 2; c < keys.length; c++) {
                    combined[y][c] += amount(row.get(keys[c]));
                }
                rows = Math.max(rows, y + 1);
            }
        }
        long sa = 0, fyly = 0, fhly = 0, fqly = 0, fmly = 0, syly = 0, shly = 0, sqly = 0, smly = 0, totalPremium = 0, totalReturns = 0;
        int term = 0, ppt = 0;
        for (int p = 0; p < planSummaries.size(); p++) {
            Map summary = planSummaries.get(p);
            sa += amount(summary.get("SA"));
            fyly += amount(summary.get("Fyly"));
            fhly += amount(summary.get("Fhly"));
            fqly += amount(summary.get("Fqly"));
            fmly += amount(summary.get("Fmly"));
            syly += amount(summary.get("Syly"));
            shly += amount(summary.get("Shly"));
            sqly += amount(summary.get("Sqly"));
            smly += amount(summary.get("Smly"));
            totalPremium += amount(summary.get("TotalPremium"));
            totalReturns += amount(summary.get("TotalReturns"));
            term = (int) Math.max(term, amount(summary.get("Term")) + amount(summary.get("m_stlmnt_term")));
            ppt = (int) Math.max(ppt, amount(summary.get("PPT")));
        }
        cmsnRows = new ArrayList<>();
        for (int y = 0; y < rows; y++) {
            HashMap<String, Long> map = new HashMap<>();
            map.put("CMSN", combined[y][8]);
            cmsnRows.add(map);
        }

        if (kind.equals("CMSN")) {
            // The commission report is for registered users only, as from output1
            SharedPreferences spMobile = getSharedPreferences("sms", Context.MODE_PRIVATE);
            String mobileNumber = spMobile.getString("PrimaryMobileNumber", "");
            String status = getSharedPreferences("SubscriptionDetails", Context.MODE_PRIVATE).getString("RegistrationStatus", "");
            if (mobileNumber.length() == 10 && status.equals("1")) {
                Intent intent = new Intent(getApplicationContext(), Cmsn.class);
                intent.putExtra("plan", "mixing");
                intent.putExtra("ppt", Math.min(ppt, cmsnRows.size()));
                startActivity(intent);
            } else if (mobileNumber.length() == 10) {
                String url = getSharedPreferences("register_url", Context.MODE_PRIVATE).getString("register_url", "") + mobileNumber;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                Toast.makeText(getApplicationContext(), "Open MyProfile and enter Primary Mobile Number", Toast.LENGTH_LONG).show();
            }
            return;
        }

        // Totals row after the last year, as the plan screens send it
        combined[rows][2] = totalPremium;
        combined[rows][5] = totalReturns;
        String[][] list = new String[110][10];
        for (int r = 0; r < 110; r++) {
            for (int c = 0; c < 10; c++) {
                list[r][c] = "" + combined[r][c];
            }
        }
        Intent intent = new Intent(getApplicationContext(), FirstPdf.class);
        intent.putExtra("plan", "mixing");
        intent.putExtra("planFullName", "Plan Mixing");
        intent.putExtra("name", "");
        intent.putExtra("age", age);
        intent.putExtra("SA", sa);
        intent.putExtra("term", term);
        intent.putExtra("ppt", ppt);
        intent.putExtra("Fyly", fyly);
        intent.putExtra("Fhly", fhly);
        intent.putExtra("Fqly", fqly);
        intent.putExtra("Fmly", fmly);
        intent.putExtra("Syly", syly);
        intent.putExtra("Shly", shly);
        intent.putExtra("Sqly", sqly);
        intent.putExtra("Smly", smly);
        intent.putExtra("totalPrem", totalPremium);
        intent.putExtra("totalReturns", totalReturns);
        intent.putExtra("noOfPlans", planSummaries.size());
        intent.putExtra("agentCopy", pdfFlag);
        intent.putExtra("cmsnDisable", (String) null);
        intent.putExtra("type", "mixing");
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Long, Integer or Double values as long; anything else counts 0. */
    public static long amount(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_mixing);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Plan Mixing");

        // Opened from the home screen: a new customer, so the lists start empty
        if (savedInstanceState == null && "Homepage".equals(getIntent().getStringExtra("class"))) {
            mode = "";
            editIndex = 0;
            age = 0;
            planTables = new ArrayList();
            planSummaries = new ArrayList<>();
            cmsnRows = new ArrayList<>();
            planList = new ArrayList<>();
            addedAges = new ArrayList<>();
            sumAssuredText = "";
        }
        for (String name : planNames) {
            HashMap<String, String> row = new HashMap<>();
            row.put("plan", name.substring(0, 3));
            row.put("planFullName", name);
            fullNameRows.add(row);
        }

        ageInput = findViewById(R.id.mixingAge);
        sumAssuredInput = findViewById(R.id.mixingSA);
        planSpinner = findViewById(R.id.mixingPlanSpinner);
        planListView = findViewById(R.id.mixingList);
        sumAssuredView = findViewById(R.id.mixingTotalSA);
        fylyView = findViewById(R.id.mixingTotalFyly);
        totalPremiumView = findViewById(R.id.mixingTotalPremium);
        totalReturnsView = findViewById(R.id.mixingTotalReturns);
        ImageView dobIcon = findViewById(R.id.mixingDob);

        ageInput.addTextChangedListener(new PlanMixingTextWatcher(this, 3));
        sumAssuredInput.addTextChangedListener(new PlanMixingTextWatcher(this, 2));
        dobIcon.setOnClickListener(new PlanMixingListener(this, 1));
        findViewById(R.id.mixingAdd).setOnClickListener(new PlanMixingListener(this, 2));
        findViewById(R.id.mixingCmsn).setOnClickListener(new PlanMixingListener(this, 3));
        findViewById(R.id.mixingPdf).setOnClickListener(new PlanMixingListener(this, 4));
        findViewById(R.id.mixingAgentPdf).setOnClickListener(new PlanMixingListener(this, 5));
        planListView.setOnItemClickListener(new ItemClickHandler(2, this));
    }

    /** Back from a calculator: list the entries and their totals again. */
    @Override
    public final void onResume() {
        super.onResume();
        planListView.setAdapter(new MultiViewAdapter(this, 11));
        long sa = 0, fyly = 0, totalPremium = 0, totalReturns = 0;
        for (int i = 0; i < planSummaries.size(); i++) {
            sa += amount(planSummaries.get(i).get("SA"));
            fyly += amount(planSummaries.get(i).get("Fyly"));
            totalPremium += amount(planSummaries.get(i).get("TotalPremium"));
            totalReturns += amount(planSummaries.get(i).get("TotalReturns"));
        }
        sumAssuredView.setText("" + sa);
        fylyView.setText("" + fyly);
        totalPremiumView.setText("" + totalPremium);
        totalReturnsView.setText("" + totalReturns);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
