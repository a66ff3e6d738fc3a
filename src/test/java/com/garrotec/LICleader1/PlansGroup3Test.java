package com.garrotec.LICleader1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Plan calculators of issue 13: each screen takes age and amount in its own views and hands the result on. */
@RunWith(RobolectricTestRunner.class)
public class PlansGroup3Test {

    static <T extends Activity> T open(Class<T> screen, String plan, String fullName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("plan", plan).putExtra("planFullName", fullName).putExtra("type", "");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void assertOutput(Intent next, String plan) {
        assertEquals(output1.class.getName(), next.getComponent().getClassName());
        assertEquals(plan, next.getStringExtra("plan"));
        assertTrue(next.getSerializableExtra("list") instanceof String[][]);
    }

    @Test
    public void jeevanDharaPriceGivesPensionOnOutput() {
        JeevanDhara screen = open(JeevanDhara.class, "JeevanDhara", "872-Jeevan Dhara");
        type(screen, R.id.ageET, "40");
        type(screen, R.id.premiumET, "500000");
        Intent next = click(screen, R.id.submitBtn);
        assertOutput(next, "JeevanDhara");
        assertEquals(500000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly_p", 0) > 0);
        assertEquals(60, next.getIntExtra("term", 0));
    }

    @Test
    public void dhanRekhaLimitedGivesOutput() {
        DhanRekha screen = open(DhanRekha.class, "DhanRekha", "863-Dhan Rekha");
        type(screen, R.id.ageET, "30");
        type(screen, R.id.termET, "20");
        type(screen, R.id.saET, "500000");
        Intent next = click(screen, R.id.submitBtn);
        assertOutput(next, "DhanRekha");
        assertEquals(500000L, next.getLongExtra("SA", 0));
        assertEquals(10, next.getIntExtra("ppt", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void jeevanTarunFromPlanListGivesOutput() {
        AllPlans list = Robolectric.buildActivity(AllPlans.class).setup().get();
        list.JeevanTarun(null);
        Intent start = shadowOf(list).getNextStartedActivity();
        JeevanTarun screen = Robolectric.buildActivity(JeevanTarun.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        type(screen, R.id.editTextAge, "5");
        type(screen, R.id.editTextBonus, "40");
        type(screen, R.id.editTextSa, "500000");
        Intent next = click(screen, R.id.calButton);
        assertOutput(next, "jTarun");
        assertEquals(5, next.getIntExtra("age", -1));
        assertEquals(20, next.getIntExtra("term", 0));
        assertEquals(15, next.getIntExtra("ppt", 0));
    }

    @Test
    public void cancerCareGivesOutput() {
        CancerCare screen = open(CancerCare.class, "CancerCare", "905-Cancer Cover");
        type(screen, R.id.ageET, "35");
        type(screen, R.id.saET, "2500000");
        type(screen, R.id.termET, "20");
        Intent next = click(screen, R.id.submitBtn);
        assertOutput(next, "CancerCare");
        assertEquals(2500000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void happyRetirementFromCombinationListsPlans() {
        Combination combination = Robolectric.buildActivity(Combination.class).setup().get();
        combination.findViewById(R.id.happyRetirementButton).performClick();
        Intent start = shadowOf(combination).getNextStartedActivity();
        HappyRetirement screen = Robolectric.buildActivity(HappyRetirement.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        screen.sp2.setSelection(1);
        ShadowLooper.idleMainLooper();
        type(screen, R.id.ageField, "30");
        type(screen, R.id.minAgeET, "45");
        type(screen, R.id.maxAgeET, "50");
        type(screen, R.id.incomeET, "100000");
        click(screen, R.id.calculateButton);
        assertEquals(6, screen.lv.getAdapter().getCount());
        assertTrue(screen.sumAssurColumn.getText().length() > 0);
    }

    @Test
    public void bimaRatnaFromPlanListGivesOutput() {
        AllPlans list = Robolectric.buildActivity(AllPlans.class).setup().get();
        list.BimaRatna(null);
        Intent start = shadowOf(list).getNextStartedActivity();
        BimaRatna screen = Robolectric.buildActivity(BimaRatna.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        type(screen, R.id.mAge, "30");
        type(screen, R.id.mSumAssured, "500000");
        Intent next = click(screen, R.id.mCalc);
        assertOutput(next, "BimaRatna");
        assertEquals(500000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void saralJeevanBimaGivesOutput() {
        SaralJeevanBima screen = open(SaralJeevanBima.class, "SaralJeevanBima", "859-Saral Jeevan Bima");
        type(screen, R.id.ageET, "30");
        type(screen, R.id.termET, "20");
        type(screen, R.id.saET, "1000000");
        Intent next = click(screen, R.id.submitBtn);
        assertOutput(next, "SaralJeevanBima");
        assertEquals(1000000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void jeevanShiromaniGivesOutput() {
        JeevanShiromani screen = open(JeevanShiromani.class, "JeevanShiromani", "947-Jeevan Shiromani");
        type(screen, R.id.ageET, "30");
        type(screen, R.id.termET, "16");
        type(screen, R.id.saET, "10000000");
        Intent next = click(screen, R.id.submitBtn);
        assertOutput(next, "JeevanShiromani");
        assertEquals(10000000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void moneyBack20And25FromPlanListGiveOutput() {
        AllPlans list = Robolectric.buildActivity(AllPlans.class).setup().get();
        list.MoneyBack20(null);
        Intent start = shadowOf(list).getNextStartedActivity();
        MoneyBackPlanActivity screen = Robolectric.buildActivity(MoneyBackPlanActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        type(screen, R.id.ageInput, "30");
        type(screen, R.id.saInput, "500000");
        Intent next = click(screen, R.id.submitButton);
        assertOutput(next, "moneyBack20");
        assertEquals(20, next.getIntExtra("term", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);

        list.MoneyBack25(null);
        start = shadowOf(list).getNextStartedActivity();
        screen = Robolectric.buildActivity(MoneyBackPlanActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        type(screen, R.id.ageInput, "30");
        type(screen, R.id.saInput, "500000");
        next = click(screen, R.id.submitButton);
        assertOutput(next, "moneyBack25");
        assertEquals(25, next.getIntExtra("term", 0));
    }

    @Test
    public void dhanVriddhiGivesOutput() {
        DhanVriddhi screen = open(DhanVriddhi.class, "DhanVriddhi", "869-Dhan Vriddhi");
        type(screen, R.id.ageET, "30");
        type(screen, R.id.saET, "500000");
        Intent next = click(screen, R.id.submitBtn);
        assertOutput(next, "DhanVriddhi");
        assertEquals(500000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("sp1", 0) > 0 || next.getDoubleExtra("sp1", 0) > 0);
    }
}
