package com.garrotec.LICleader1.Data;

// Placeholder values, not real tariffs: Dhan Sanchay surrender factors, percent, by policy year index, for regular terms 10/15 and single terms 5/10/15.
public class reuseCode {
    public static final double[] Ann740 = new double[10];
    public static final double[] Ann739 = new double[15];
    public static final double[] Ann877 = new double[5];
    public static final double[] Ann876 = new double[10];
    public static final double[] Ann875 = new double[15];

    static {
        for (int y = 0; y < 15; y++) {
            if (y < 10) Ann740[y] = 30.0 + 60.0 * y / 10;
            Ann739[y] = 30.0 + 60.0 * y / 15;
            if (y < 5) Ann877[y] = 90.0 + 5.0 * y / 5;
            if (y < 10) Ann876[y] = 90.0 + 5.0 * y / 10;
            Ann875[y] = 90.0 + 5.0 * y / 15;
        }
    }
}
