package com.garrotec.LICleader1;

/**
 * Tax rates added to the rounded premiums: first year, later years, single premium. They are 0,
 * as in the screens that pass the rate 0 directly (no tax on these premiums); the callers read
 * them either as percent (x * rate / 100) or as a fraction (x * rate), which agree only at 0.
 */
public final class RateConstants {
    public static final double firstYearRate = 0.0;
    public static final double renewalRate = 0.0;
    public static final double singleRate = 0.0;
}
