package com.garrotec.LICleader1;

// Placeholder values, not real tariffs: premium and surrender rates of plans 774 and 748, and the 714/715 screen's rate for other plans.
public class RateTables {
    // 774 limited premium, 200 x 1.045 times the rate per 1000: [term - 10][age] (terms 10-25, ages 0-25), by PPT 5/6/7.
    public static final double[][] sevenTimesPpt5 = new double[16][26];
    public static final double[][] sevenTimesPpt6 = new double[16][26];
    public static final double[][] sevenTimesPpt7 = new double[16][26];
    public static final double[][] tenTimesPpt5 = new double[16][26];
    public static final double[][] tenTimesPpt6 = new double[16][26];
    public static final double[][] tenTimesPpt7 = new double[16][26];
    // 774 single premium, same form: [term - 5][age] (terms 5-25, ages 0-25).
    public static final double[][] singleOneQuarterTimes = new double[21][26];
    public static final double[][] singleTenTimes = new double[21][26];
    // 774 surrender, percent of SA and bonus: [policy year index][term - 5].
    public static final double[][] surrenderFactors = new double[25][21];
    // 748 rider rate per 1000: [age - 18][term - 14] (ages 18-55, terms 14-28).
    public static final double[][] rateTableB = new double[38][15];
    // Rate per 1000 for plans other than 714/715: [term - 15][age] (terms 15-40, ages 0-65).
    public static final double[][] fallbackPlanRates = new double[26][66];

    static {
        for (int t = 0; t < 16; t++) {
            for (int a = 0; a < 26; a++) {
                double scale = 200.0 * 1.045;
                double base = 0.05 * a + 2.0 - 0.5 * t;
                sevenTimesPpt5[t][a] = scale * (1100.0 / 5 + base);
                sevenTimesPpt6[t][a] = scale * (1100.0 / 6 + base);
                sevenTimesPpt7[t][a] = scale * (1100.0 / 7 + base);
                tenTimesPpt5[t][a] = 1.03 * sevenTimesPpt5[t][a];
                tenTimesPpt6[t][a] = 1.03 * sevenTimesPpt6[t][a];
                tenTimesPpt7[t][a] = 1.03 * sevenTimesPpt7[t][a];
            }
        }
        for (int t = 0; t < 21; t++) {
            for (int a = 0; a < 26; a++) {
                singleOneQuarterTimes[t][a] = 200.0 * 1.045 * (1000.0 * Math.pow(1.06, -(t + 5)) + 2.0 * a);
                singleTenTimes[t][a] = 1.05 * singleOneQuarterTimes[t][a];
            }
        }
        for (int y = 0; y < 25; y++) {
            for (int t = 0; t < 21; t++) {
                surrenderFactors[y][t] = Math.min(90.0, 30.0 + 60.0 * y / (t + 5));
            }
        }
        for (int a = 0; a < 38; a++) {
            for (int t = 0; t < 15; t++) {
                rateTableB[a][t] = 0.8 + 0.08 * a + 0.04 * t;
            }
        }
        for (int t = 0; t < 26; t++) {
            for (int a = 0; a < 66; a++) {
                fallbackPlanRates[t][a] = 900.0 / (t + 15) + 0.05 * a + 2.0;
            }
        }
    }
}
