package com.garrotec.LICleader1;

// Placeholder values, not real tariffs: Saral Pension joint life annuity, monthly, per 1000 of price, [age - 40][joint age] (ages 40-80, joint ages 0-85).
public class JointSurrenderRates {
    public static final double[][] rates = new double[41][86];

    static {
        for (int a = 0; a < 41; a++) {
            for (int j = 0; j < 86; j++) {
                rates[a][j] = 0.96 * (48.0 + 0.3 * a + 0.1 * j);
            }
        }
    }
}
