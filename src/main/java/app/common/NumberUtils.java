/*
 * Accepts text like "-12" or "3.5"; null, "1." and ".5" fail.
 */
package app.common;

public class NumberUtils {
    public static boolean isNumber(String text) {
        return text != null && text.matches("-?\\d+(\\.\\d+)?");
    }
}
