package rates;

// Placeholder values, not real tariffs: 764 surrender factors, percent, [policy year index][term - 15] (terms 15, 20, 25).
public class SurrenderFactors {
    public static final double[][] maturityFactors = new double[25][11];
    public static final double[][] bonusFactors = new double[25][11];

    static {
        for (int y = 0; y < 25; y++) {
            for (int t = 0; t < 11; t++) {
                maturityFactors[y][t] = Math.min(90.0, 30.0 + 60.0 * y / (t + 15));
                bonusFactors[y][t] = Math.min(90.0, 15.0 + 75.0 * y / (t + 15));
            }
        }
    }
}
