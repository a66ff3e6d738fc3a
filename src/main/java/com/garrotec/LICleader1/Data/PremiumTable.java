package com.garrotec.LICleader1.Data;

// Placeholder values, not real tariffs: Jeevan Dhara pension, stored as 40 times the pension per 1000 of price, [age - 20][deferment - 5] (ages 20-79, deferment 5-15), by annuity option 1-6.
public class PremiumTable {
    public static final double[][] option1 = new double[60][11];
    public static final double[][] option2 = new double[60][11];
    public static final double[][] option3 = new double[60][11];
    public static final double[][] option4 = new double[60][11];
    public static final double[][] option5 = new double[60][11];
    public static final double[][] option6 = new double[60][11];

    static {
        for (int a = 0; a < 60; a++) {
            for (int d = 0; d < 11; d++) {
                double pension = 70.0 + 0.4 * a + 5.0 * d;
                option1[a][d] = 40.0 * pension;
                option2[a][d] = 40.0 * 0.97 * pension;
                option3[a][d] = 40.0 * 0.95 * pension;
                option4[a][d] = 40.0 * 0.93 * pension;
                option5[a][d] = 40.0 * 0.9 * pension;
                option6[a][d] = 40.0 * 0.85 * pension;
            }
        }
    }
}
