/*
 * Fills the surrender-factor tables once at class load from formulas that grow linearly with the
 * policy year index; the Jeevan Dhara and Bachat Plus tables cap at 90.
 */
package com.garrotec.LICleader1.Data;

// Placeholder values, not real tariffs: surrender factors, percent.
public class AnnuityRates {
    // Jeevan Dhara: [policy year index][deferment - 5] (deferment 5-15).
    public static final double[][] surrenderFactors = new double[15][11];
    // Bachat Plus: [policy year index][term - 10] (terms 10-25).
    public static final double[][] surrenderLimited = new double[25][16];
    public static final double[][] surrenderOptionA = new double[25][16];
    public static final double[][] surrenderOptionB = new double[25][16];
    // Dhan Vriddhi: by policy year index for terms 10, 15 and 18.
    public static final double[] tenRates = new double[10];
    public static final double[] fifteenRates = new double[15];
    public static final double[] eighteenRates = new double[18];

    static {
        for (int y = 0; y < 15; y++) {
            for (int d = 0; d < 11; d++) {
                // Shorter deferments grow faster: year index 3 gives 70 + 60/5 = 82 at deferment
                // 5, but 70 + 60/15 = 74 at deferment 15.
                surrenderFactors[y][d] = Math.min(90.0, 70.0 + 20.0 * y / (d + 5));
            }
        }
        for (int y = 0; y < 25; y++) {
            for (int t = 0; t < 16; t++) {
                surrenderLimited[y][t] = Math.min(90.0, 30.0 + 60.0 * y / (t + 10));
                surrenderOptionA[y][t] = Math.min(90.0, 25.0 + 65.0 * y / (t + 10));
                surrenderOptionB[y][t] = Math.min(90.0, 20.0 + 70.0 * y / (t + 10));
            }
        }
        for (int y = 0; y < 18; y++) {
            // One loop of 18 fills all three arrays, and the guards keep y inside the shorter
            // ones; each starts at 75 and stays below 90, e.g. tenRates[9] = 75 + 13.5 = 88.5.
            if (y < 10) tenRates[y] = 75.0 + 15.0 * y / 10;
            if (y < 15) fifteenRates[y] = 75.0 + 15.0 * y / 15;
            eighteenRates[y] = 75.0 + 15.0 * y / 18;
        }
    }
}
