package com.garrotec.LICleader1;

// Placeholder values, not real tariffs: 748 surrender factors.
public class RateTables2 {
    // Percent of premiums paid: [policy year - 1][term - 14] (terms 14-28).
    public static final double[][] surrenderRates = new double[28][15];

    static {
        for (int y = 0; y < 28; y++) {
            for (int t = 0; t < 15; t++) {
                surrenderRates[y][t] = y == 0 ? 0.0 : Math.min(90.0, 30.0 + 60.0 * (y - 1) / (t + 13));
            }
        }
    }

    public RateTables2() {
    }

    public RateTables2(int unused) {
    }
}
