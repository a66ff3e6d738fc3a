package com.garrotec.LICleader1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlansGroup1Test {
    static Intent via(String handler) throws Exception {
        AllPlans all = Robolectric.buildActivity(AllPlans.class).setup().get();
        AllPlans.class.getMethod(handler, android.view.View.class).invoke(all, (Object) null);
        return shadowOf(all).getNextStartedActivity();
    }
    void open(String h) throws Exception {
        Intent i = via(h);
        try {
            Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
            System.out.println("SMOKE OK " + h);
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + h + " " + t);
            t.printStackTrace(System.out);
        }
    }
    @Test public void smoke() throws Exception {
        for (String h : new String[]{"Endowment","JeevanAnand","BimaJyoti","EndowmentPlus","SinglePremiumEndowment","JeevnaAmar","JeevanAzad","JeevanLabh","JeevanLakshya","YuvaTerm","BimaKavach","BimaShree","JeevanShree","JeevanShreeSingle","AmritBaal"}) open(h);
    }
}
