package com.garrotec.LICleader1;

// Placeholder values, not real tariffs: Smart Pension annuity rates, stored as 300 times the pension per 1000 of price.
public class ImageUtil {
    // [age - 18][option] (ages 18-100; options A, B1-B4, C1, C2, D, E1-E5, F).
    public static final double[][] annuityRates = new double[83][14];

    static {
        for (int a = 0; a < 83; a++) {
            for (int o = 0; o < 14; o++) {
                annuityRates[a][o] = 300.0 * (50.0 + 0.5 * a - 0.8 * o);
            }
        }
    }
}
