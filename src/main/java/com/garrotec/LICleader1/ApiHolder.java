package com.garrotec.LICleader1;

import retrofit2.Retrofit;

// Placeholder values, not real tariffs: term plan, annuity and pension rates; also the cached Retrofit client.
public class ApiHolder {
    // Built once by PolicyList.
    public static Retrofit yearPayout;

    // Term plan rates (955, 875, 887), stored as 4000 times the rate per 1000 sum assured.
    // [age - 18][term - 10] (ages 18-65, terms 10-82); the same arrays are also read from term 15
    // or 20 and as [term - 15][age - 18]. Values rise with both indexes, so every reading rises
    // with age and term. limited10FemaleNonSmokerLevel is stored 1.18 times that, as JeevanAmar and
    // YuvaTerm read it divided by 1.18.
    public static final double[][] regularMaleNonSmokerLevel = term(1.0);
    public static final double[][] regularMaleNonSmokerIncreasing = term(1.3);
    public static final double[][] regularMaleSmokerLevel = term(1.5);
    public static final double[][] regularMaleSmokerIncreasing = term(1.95);
    public static final double[][] regularFemaleNonSmokerLevel = term(0.85);
    public static final double[][] regularFemaleNonSmokerIncreasing = term(1.1);
    public static final double[][] regularFemaleSmokerLevel = term(1.3);
    public static final double[][] regularFemaleSmokerIncreasing = term(1.65);
    public static final double[][] limited5MaleNonSmokerLevel = term(2.5);
    public static final double[][] limited5MaleNonSmokerIncreasing = term(3.2);
    public static final double[][] limited5MaleSmokerLevel = term(3.75);
    public static final double[][] limited5MaleSmokerIncreasing = term(4.9);
    public static final double[][] limited5FemaleNonSmokerLevel = term(2.1);
    public static final double[][] limited5FemaleNonSmokerIncreasing = term(2.7);
    public static final double[][] limited5FemaleSmokerLevel = term(3.2);
    public static final double[][] limited5FemaleSmokerIncreasing = term(4.1);
    public static final double[][] limited10MaleNonSmokerLevel = term(1.6);
    public static final double[][] limited10MaleNonSmokerIncreasing = term(2.1);
    public static final double[][] limited10MaleSmokerLevel = term(2.4);
    public static final double[][] limited10MaleSmokerIncreasing = term(3.1);
    public static final double[][] limited10FemaleNonSmokerLevel = term(1.35 * 1.18);
    public static final double[][] limited10FemaleNonSmokerIncreasing = term(1.75);
    public static final double[][] limited10FemaleSmokerLevel = term(2.05);
    public static final double[][] limited10FemaleSmokerIncreasing = term(2.65);
    public static final double[][] limited15MaleNonSmokerLevel = term(1.3);
    public static final double[][] limited15MaleNonSmokerIncreasing = term(1.7);
    public static final double[][] limited15MaleSmokerLevel = term(1.95);
    public static final double[][] limited15MaleSmokerIncreasing = term(2.5);
    public static final double[][] limited15FemaleNonSmokerLevel = term(1.1);
    public static final double[][] limited15FemaleNonSmokerIncreasing = term(1.45);
    public static final double[][] limited15FemaleSmokerLevel = term(1.65);
    public static final double[][] limited15FemaleSmokerIncreasing = term(2.15);
    public static final double[][] singleMaleNonSmokerLevel = term(8.0);
    public static final double[][] singleMaleNonSmokerIncreasing = term(10.4);
    public static final double[][] singleMaleSmokerLevel = term(12.0);
    public static final double[][] singleMaleSmokerIncreasing = term(15.6);
    public static final double[][] singleFemaleNonSmokerLevel = term(6.8);
    public static final double[][] singleFemaleNonSmokerIncreasing = term(8.8);

    // 758 deferred annuity for single life, yearly pension per 100 of price: [age - 30][deferment - 1],
    // ages 30-79, deferment 1-5.
    public static final double[][] singleLifeRates = new double[50][5];
    // 758 joint life, deferment 1-8, [age - 35][joint age - 30] (ages 35-79, joint ages 30-79). Stored
    // in the form the screen reads: two leading digits, then 300 times the pension per 100.
    public static final long[][] jointRates1 = joint(1);
    public static final long[][] jointRates2 = joint(2);
    public static final long[][] jointRates3 = joint(3);
    public static final long[][] jointRates4 = joint(4);
    public static final long[][] jointRates5 = joint(5);
    public static final long[][] rateTableA = joint(6);
    public static final long[][] rateTableB = joint(7);
    public static final long[][] rateTableC = joint(8);

    // 857 annuity options A-G, per 1000 of price: [age - 25] -> {yearly, half-yearly, quarterly,
    // monthly}, ages 25-100.
    public static final double[][] optionARates = annuity(60.0);
    public static final double[][] optionBRates = annuity(57.0);
    public static final double[][] optionCRates = annuity(55.0);
    public static final double[][] optionDRates = annuity(52.0);
    public static final double[][] optionERates = annuity(50.0);
    public static final double[][] optionFRates = annuity(45.0);
    public static final double[][] optionGRates = annuity(54.0);
    // 857 joint options H-J per 1000 of price, one array per mode: H [age - 30][joint age - 30],
    // I and J [age - 30][joint age]; ages 30-85, joint ages up to 85.
    public static final double[][] optionHYearlyRates = jointAnnuity(56, 30, 56.0);
    public static final double[][] optionHHalfYearlyRates = jointAnnuity(56, 30, 55.0);
    public static final double[][] optionHQuarterlyRates = jointAnnuity(56, 30, 54.5);
    public static final double[][] optionHMonthlyRates = jointAnnuity(56, 30, 54.0);
    public static final double[][] optionIYearlyRates = jointAnnuity(86, 0, 54.0);
    public static final double[][] optionIHalfYearlyRates = jointAnnuity(86, 0, 53.0);
    public static final double[][] optionIQuarterlyRates = jointAnnuity(86, 0, 52.5);
    public static final double[][] optionIMonthlyRates = jointAnnuity(86, 0, 52.0);
    public static final double[][] optionJYearlyRates = jointAnnuity(86, 0, 48.0);
    public static final double[][] optionJHalfYearlyRates = jointAnnuity(86, 0, 47.0);
    public static final double[][] optionJQuarterlyRates = jointAnnuity(86, 0, 46.5);
    public static final double[][] optionJMonthlyRates = jointAnnuity(86, 0, 46.0);

    static {
        for (int a = 0; a < 50; a++) {
            for (int d = 0; d < 5; d++) {
                singleLifeRates[a][d] = 6.0 + 0.05 * a + 0.4 * d;
            }
        }
    }

    private static double[][] term(double factor) {
        double[][] rates = new double[48][73];
        for (int r = 0; r < 48; r++) {
            for (int c = 0; c < 73; c++) {
                int n = r + c;
                rates[r][c] = 4000.0 * factor * (0.6 + 0.05 * n + 0.004 * n * n);
            }
        }
        return rates;
    }

    private static long[][] joint(int deferment) {
        long[][] rates = new long[45][50];
        for (int a = 0; a < 45; a++) {
            for (int j = 0; j < 50; j++) {
                double pension = 5.5 + 0.03 * (a + j) + 0.4 * deferment;
                rates[a][j] = 100000L + Math.round(300.0 * pension);
            }
        }
        return rates;
    }

    private static double[][] annuity(double yearly) {
        double[][] rates = new double[76][4];
        for (int a = 0; a < 76; a++) {
            double y = yearly + 0.6 * a;
            rates[a] = new double[]{y, 0.98 * y, 0.97 * y, 0.96 * y};
        }
        return rates;
    }

    private static double[][] jointAnnuity(int cols, int firstJointAge, double base) {
        double[][] rates = new double[56][cols];
        for (int a = 0; a < 56; a++) {
            for (int j = 0; j < cols; j++) {
                rates[a][j] = base + 0.3 * a + 0.2 * (j + firstJointAge);
            }
        }
        return rates;
    }
}
