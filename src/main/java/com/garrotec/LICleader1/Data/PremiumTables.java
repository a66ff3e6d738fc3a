/*
 * Precomputes the Dhan Rekha and Bachat Plus rate arrays at class load, deriving every entry from
 * a few closed formulas in one loop over ages 0-60 and one over ages 0-70 and terms 10-25.
 */
package com.garrotec.LICleader1.Data;

// Placeholder values, not real tariffs: Dhan Rekha and Bachat Plus premium rates.
public class PremiumTables {
    // Dhan Rekha limited premium per 1000 sum assured, by age 0-60, for terms 40/30/20.
    public static final double[] limitedMale40 = new double[61];
    public static final double[] limitedMale30 = new double[61];
    public static final double[] limitedMale20 = new double[61];
    public static final double[] limitedFemale40 = new double[61];
    public static final double[] limitedFemale30 = new double[61];
    public static final double[] limitedFemale20 = new double[61];
    // Dhan Rekha single premium for a sum assured of 2,00,000, by age 0-60.
    public static final double[] singleMale40 = new double[61];
    public static final double[] singleMale30 = new double[61];
    public static final double[] singleMale20 = new double[61];
    public static final double[] singleFemale40 = new double[61];
    public static final double[] singleFemale30 = new double[61];
    public static final double[] singleFemale20 = new double[61];
    // Bachat Plus premium per 1000: [age][term - 10] (ages 0-70, terms 10-25); option 2 [age - 40].
    public static final double[][] optionA = new double[71][16];
    public static final double[][] optionB = new double[71][16];
    public static final double[][] limitedOption1 = new double[71][16];
    public static final double[][] limitedOption2 = new double[26][16];

    static {
        for (int a = 0; a < 61; a++) {
            // The limited rate is 1100 over the divisor 20, 15 or 10, plus 0.1 per year of age;
            // age 30 in the term-40 array gives 55 + 3 = 58.
            limitedMale40[a] = 1000.0 / 20 * 1.1 + 0.1 * a;
            limitedMale30[a] = 1000.0 / 15 * 1.1 + 0.1 * a;
            limitedMale20[a] = 1000.0 / 10 * 1.1 + 0.1 * a;
            // Female rates are 97 percent of the male rate for the same age and term.
            limitedFemale40[a] = 0.97 * limitedMale40[a];
            limitedFemale30[a] = 0.97 * limitedMale30[a];
            limitedFemale20[a] = 0.97 * limitedMale20[a];
            // The single premium is twice the present value of 1000 at 6 percent over the term,
            // plus 2 per year of age, times 200 for the 2,00,000 sum assured.
            singleMale40[a] = 200.0 * (1000.0 * Math.pow(1.06, -40) * 2.0 + 2.0 * a);
            singleMale30[a] = 200.0 * (1000.0 * Math.pow(1.06, -30) * 2.0 + 2.0 * a);
            singleMale20[a] = 200.0 * (1000.0 * Math.pow(1.06, -20) * 2.0 + 2.0 * a);
            singleFemale40[a] = 0.97 * singleMale40[a];
            singleFemale30[a] = 0.97 * singleMale30[a];
            singleFemale20[a] = 0.97 * singleMale20[a];
        }
        for (int a = 0; a < 71; a++) {
            for (int t = 0; t < 16; t++) {
                optionA[a][t] = 900.0 / (t + 10) + 0.05 * a + 2.0;
                optionB[a][t] = optionA[a][t] + 1.5;
                limitedOption1[a][t] = 1.4 * optionA[a][t];
                // The guard limits option 2 to 26 rows; row a stands for age a + 40, so its value
                // equals limitedOption1[a + 40][t].
                if (a < 26) limitedOption2[a][t] = 1.4 * (900.0 / (t + 10) + 0.05 * (a + 40) + 2.0);
            }
        }
    }
}
