package com.garrotec.LICleader1;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The per-member rows (keys Name, Age, HCB, yly, hly) and the yearly and half-yearly totals that
 * ArogyaRakshak_Output lists.
 */
public class ArogyaRakshak {
    public static ArrayList<HashMap<String, String>> outputList = new ArrayList<>();
    public static long yearlyTotal;
    public static long halfYearlyTotal;
}
