package com.garrotec.LICleader1;

// Placeholder values, not real tariffs: surrender and settlement factors shared by the plan screens.
public class FactorTables {
    // [term - 10][policy year - 1], terms 10-35: surrender value as a percent of premiums paid.
    public static final double[][] premiumSurrenderFactors = new double[26][35];
    // [term - 12][policy year - 1], terms 12-35: surrender value as a percent of bonus and FAB.
    public static final double[][] bonusSurrenderFactors = new double[24][35];
    // [policy year - 1][term - 10], single-premium terms 10-25: surrender value as a percent of bonus.
    public static final double[][] surrenderFactors = new double[25][16];
    // [settlement years 0-15]: yearly instalment per 1000 of maturity (0 years: none).
    public static final double[] settlementFactors = new double[16];

    static {
        for (int r = 0; r < 26; r++) {
            for (int y = 1; y < 35; y++) {
                premiumSurrenderFactors[r][y] = Math.min(90.0, 30.0 + 60.0 * (y - 1) / (r + 9));
            }
        }
        for (int r = 0; r < 24; r++) {
            for (int y = 0; y < 35; y++) {
                bonusSurrenderFactors[r][y] = Math.min(100.0, 15.0 + 85.0 * y / (r + 12));
            }
        }
        for (int y = 0; y < 25; y++) {
            for (int c = 0; c < 16; c++) {
                surrenderFactors[y][c] = Math.min(100.0, 20.0 + 80.0 * y / (c + 10));
            }
        }
        // Level instalments that pay out 1000 over n years at 4% interest.
        for (int n = 1; n < 16; n++) {
            settlementFactors[n] = 40.0 / (1.0 - Math.pow(1.04, -n));
        }
    }

    public FactorTables() {
    }

    public FactorTables(int unused) {
    }
}
