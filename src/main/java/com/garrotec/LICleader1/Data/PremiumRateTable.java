package com.garrotec.LICleader1.Data;

// Placeholder values, not real tariffs: Saral Jeevan Bima premium per 1000 sum assured, [age - 18][term - first term] (ages 18-65, terms up to 40).
public class PremiumRateTable {
    public static final double[][] regularRates = new double[48][36];
    public static final double[][] limited5Rates = new double[48][36];
    public static final double[][] limited10Rates = new double[48][36];
    public static final double[][] singlePremiumRates = new double[48][36];

    static {
        for (int a = 0; a < 48; a++) {
            for (int t = 0; t < 36; t++) {
                int n = a + t;
                double rate = 0.6 + 0.05 * n + 0.004 * n * n;
                regularRates[a][t] = rate;
                limited5Rates[a][t] = 2.5 * rate;
                limited10Rates[a][t] = 1.6 * rate;
                singlePremiumRates[a][t] = 8.0 * rate;
            }
        }
    }
}
