package com.garrotec.LICleader1;

// Placeholder values, not real tariffs: premium, rider and surrender rates of the plan screens.
public class BenefitRates {
    // Yearly premium for a sum assured of 4,00,000: 714 [age - 8][term - 12] (ages 8-55, terms
    // 12-35), 715 [age - 18][term - 15] (ages 18-50, terms 15-35), single premium endowment [age][term - 10].
    public static final double[][] newEndowmentPremium = new double[48][24];
    public static final double[][] jeevanAnandPremium = new double[33][21];
    public static final double[][] premiumRates = new double[66][16];
    // Yearly premium for a sum assured of 2,00,000: 760 [term - 15][age] (terms 15-20, ages 0-60),
    // 733 [age - 18][term - 13] (ages 18-50, terms 13-25), 768 [age][term - 15] (ages 0-50, terms 15-20).
    public static final double[][] bimaJyotiPremium = new double[6][61];
    public static final double[][] jeevanLakshyaPremium = new double[33][13];
    public static final double[][] jeevanAzadPremium = new double[51][6];
    // Rates per 1000 sum assured: 714 [age - 8][term - 12], 715 [age - 18][term - 15],
    // 733 [age - 18][term - 13], single premium endowment [age][term - 10].
    public static final double[][] tableI = new double[48][24];
    public static final double[][] tableM = new double[33][21];
    public static final double[][] tableQ = new double[33][13];
    public static final double[][] pt5 = new double[66][16];
    // Happy Retirement reads these as 400000 (733: 200000) times the rate per 1000 sum assured:
    // 714 [age - 8][term - 12], 715 [age - 18][term - 15], 733 [age - 18][term - 13].
    public static final double[][] pt = new double[48][24];
    public static final double[][] ptnA = new double[33][21];
    public static final double[][] pt4 = new double[33][13];
    // Term rider per 1000 rider sum assured; read from age 8 or 18 and term 12, 13, 15 or 16.
    public static final double[][] termRider = new double[48][24];
    // Money back term rider per 1000, [age - 18], ages 18-50.
    public static final double[] termRiderRates = new double[33];
    // 768 surrender, percent: [term - 15][policy year - 1].
    public static final double[][] surrenderFactors = new double[6][20];
    // 880 surrender parts, percent: [policy year - 1][term - 12], terms 12-20.
    public static final double[][] durationRates = new double[20][9];
    public static final double[][] termRates = new double[20][9];
    public static final double[][] ageRates = new double[20][9];
    // Smart Pension surrender, percent of sum assured by policy year.
    public static final double[] surrenderRates = new double[83];
    // 912 limited premium rates per 1000 (times 500, except PPT 15), [age][term - 10].
    public static final double[][] sevenTimes6 = new double[71][11];
    public static final double[][] tenTimes6 = new double[71][11];
    public static final double[][] sevenTimes8 = new double[71][11];
    public static final double[][] tenTimes8 = new double[71][11];
    public static final double[][] sevenTimes10 = new double[71][11];
    public static final double[][] tenTimes10 = new double[71][11];
    public static final double[][] sevenTimes12 = new double[71][11];
    public static final double[][] tenTimes12 = new double[71][11];
    public static final double[][] sevenTimes15 = new double[71][11];
    public static final double[][] tenTimes15 = new double[71][11];
    // 911 single premium per 1000 (times 100), [age][term - 5], terms 5-20.
    public static final double[][] singleRates125 = new double[71][16];
    public static final double[][] singleRates10 = new double[71][16];
    // 912 surrender, percent of SA and additions: [policy year - 1][term - 5].
    public static final double[][] shareRates = new double[20][16];
    // 911 surrender, percent of additions: [term - 5][policy year].
    public static final double[][] ageFactors = new double[16][21];
    // 881 premium per 1000, [age - 18][PPT - 7] (ages 18-50, PPT 7-15).
    public static final double[][] optionARates = new double[33][9];
    public static final double[][] optionBRates = new double[33][9];
    public static final double[][] optionCRates = new double[33][9];
    // 881 surrender, percent, by policy year (term 25).
    public static final double[] premiumSurrenderFactors = new double[25];
    public static final double[] additionSurrenderFactors = new double[25];
    public static final double[] sumAssuredSurrenderFactors = new double[25];
    // 881 surrender factors (fractions) of the survival benefits: option A [year][PPT - 7].
    public static final double[][] optionASurvivalFactors = new double[15][9];
    public static final double[] optionBSurvivalFactors = new double[25];
    public static final double[] optionCSurvivalFactors = new double[25];

    // Endowment premium per 1000 sum assured at the given age and term.
    private static double endowment(int age, int term) {
        return 900.0 / term + 0.05 * age + 2.0;
    }

    // Single premium per 1000 sum assured.
    private static double single(int age, int term) {
        return 1000.0 * Math.pow(1.06, -term) + 2.0 * age;
    }

    // Limited premium per 1000 sum assured for a premium paying term.
    private static double limited(int age, int ppt) {
        return 1100.0 / ppt + 0.3 * age;
    }

    static {
        for (int r = 0; r < 48; r++) {
            for (int c = 0; c < 24; c++) {
                tableI[r][c] = endowment(r + 8, c + 12);
                newEndowmentPremium[r][c] = 400.0 * tableI[r][c];
                pt[r][c] = 400000.0 * tableI[r][c];
                termRider[r][c] = 0.8 + 0.08 * r + 0.04 * c;
            }
        }
        for (int r = 0; r < 33; r++) {
            for (int c = 0; c < 21; c++) {
                tableM[r][c] = endowment(r + 18, c + 15) + 4.0;
                jeevanAnandPremium[r][c] = 400.0 * tableM[r][c];
                ptnA[r][c] = 400000.0 * tableM[r][c];
            }
            for (int c = 0; c < 13; c++) {
                tableQ[r][c] = endowment(r + 18, c + 13) + 3.0;
                jeevanLakshyaPremium[r][c] = 200.0 * tableQ[r][c];
                pt4[r][c] = 200000.0 * tableQ[r][c];
            }
            for (int c = 0; c < 9; c++) {
                optionARates[r][c] = limited(r + 18, c + 7);
                optionBRates[r][c] = 1.05 * optionARates[r][c];
                optionCRates[r][c] = 1.1 * optionARates[r][c];
            }
            termRiderRates[r] = 1.5 + 0.1 * r;
        }
        for (int r = 0; r < 66; r++) {
            for (int c = 0; c < 16; c++) {
                pt5[r][c] = single(r, c + 10);
                premiumRates[r][c] = 400.0 * pt5[r][c];
            }
        }
        for (int t = 0; t < 6; t++) {
            for (int a = 0; a < 61; a++) {
                bimaJyotiPremium[t][a] = 200.0 * (endowment(a, t + 15) + 1.0);
            }
            for (int y = 0; y < 20; y++) {
                surrenderFactors[t][y] = Math.min(90.0, 30.0 + 60.0 * y / (t + 14));
            }
        }
        for (int a = 0; a < 51; a++) {
            for (int c = 0; c < 6; c++) {
                jeevanAzadPremium[a][c] = 200.0 * (900.0 / (c + 7) + 0.05 * a + 2.0);
            }
        }
        for (int y = 0; y < 20; y++) {
            for (int c = 0; c < 9; c++) {
                durationRates[y][c] = Math.min(90.0, 30.0 + 60.0 * y / (c + 12));
                termRates[y][c] = Math.min(100.0, 20.0 + 80.0 * y / (c + 12));
                ageRates[y][c] = Math.min(100.0, 10.0 + 90.0 * y / (c + 12));
            }
            for (int c = 0; c < 16; c++) {
                shareRates[y][c] = Math.min(95.0, 30.0 + 65.0 * y / (c + 5));
            }
        }
        for (int t = 0; t < 83; t++) {
            surrenderRates[t] = Math.min(100.0, 80.0 + t);
        }
        for (int a = 0; a < 71; a++) {
            for (int c = 0; c < 11; c++) {
                int term = c + 10;
                sevenTimes6[a][c] = 500.0 * (limited(a, 6) - 0.5 * term);
                sevenTimes8[a][c] = 500.0 * (limited(a, 8) - 0.5 * term);
                sevenTimes10[a][c] = 500.0 * (limited(a, 10) - 0.5 * term);
                sevenTimes12[a][c] = 500.0 * (limited(a, 12) - 0.5 * term);
                sevenTimes15[a][c] = limited(a, 15) - 0.5 * term;
                tenTimes6[a][c] = 1.03 * sevenTimes6[a][c];
                tenTimes8[a][c] = 1.03 * sevenTimes8[a][c];
                tenTimes10[a][c] = 1.03 * sevenTimes10[a][c];
                tenTimes12[a][c] = 1.03 * sevenTimes12[a][c];
                tenTimes15[a][c] = 1.03 * sevenTimes15[a][c];
            }
            for (int c = 0; c < 16; c++) {
                singleRates125[a][c] = 100.0 * single(a, c + 5);
                singleRates10[a][c] = 1.05 * singleRates125[a][c];
            }
        }
        for (int t = 0; t < 16; t++) {
            for (int y = 0; y < 21; y++) {
                ageFactors[t][y] = Math.min(80.0, 10.0 + 70.0 * y / (t + 5));
            }
        }
        for (int y = 0; y < 25; y++) {
            premiumSurrenderFactors[y] = Math.min(90.0, 30.0 + 2.5 * y);
            additionSurrenderFactors[y] = Math.min(90.0, 20.0 + 3.0 * y);
            sumAssuredSurrenderFactors[y] = Math.min(90.0, 10.0 + 3.0 * y);
            optionBSurvivalFactors[y] = Math.min(0.9, 0.3 + 0.025 * y);
            optionCSurvivalFactors[y] = Math.min(0.9, 0.3 + 0.025 * y);
        }
        for (int y = 0; y < 15; y++) {
            for (int c = 0; c < 9; c++) {
                optionASurvivalFactors[y][c] = Math.min(0.9, 0.3 + 0.6 * y / (c + 7 + 10));
            }
        }
    }
}
