package com.garrotec.LICleader1;

/**
 * Holder of the shared "base + amount * rate / divisor" step used by the plan calculators.
 */
public final class Interpolation {

    public static final class Interpolator {

        // base + amount * rate / divisor, e.g. addScaled(saThousands, rate, 2.0, halfYearly)
        // adds a rider's half-yearly premium.
        public static double addScaled(double amount, double rate, double divisor, double base) {
            return base + amount * rate / divisor;
        }

        // The same step in whole numbers, e.g. addScaled(sa, 5, 4, bonus) is 125% of SA plus bonus.
        public static long addScaled(long amount, long rate, long divisor, long base) {
            return base + amount * rate / divisor;
        }
    }
}
