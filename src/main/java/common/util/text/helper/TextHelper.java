package common.util.text.helper;

import java.util.HashMap;

/**
 * Static helpers of the plan-mixing summary maps and the commission column.
 */
public final class TextHelper {

    // Puts value1 under key1 and value2 under key2.
    public static void putPair(long value1, HashMap map, String key1, long value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    // Puts three values under their keys.
    public static void putTriple(long value1, HashMap map, String key1, long value2, String key2, long value3, String key3) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
    }

    // amount * percent / divisor, rounded, e.g. percentOf(premium, 14, 100) is 14% of premium.
    public static long percentOf(double amount, double percent, double divisor) {
        return Math.round(amount * percent / divisor);
    }
}
