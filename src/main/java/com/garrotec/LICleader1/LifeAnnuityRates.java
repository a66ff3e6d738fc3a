package com.garrotec.LICleader1;

// Placeholder values, not real tariffs: Saral Pension single life annuity per 1000 of price, [age - 40] -> {yearly, half-yearly, quarterly, monthly}, ages 40-80.
public class LifeAnnuityRates {
    public static final double[][] rates = new double[41][4];

    static {
        for (int a = 0; a < 41; a++) {
            double yearly = 52.0 + 0.4 * a;
            rates[a] = new double[]{yearly, 0.98 * yearly, 0.97 * yearly, 0.96 * yearly};
        }
    }
}
