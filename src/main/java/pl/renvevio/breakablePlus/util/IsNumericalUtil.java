/*
 * Reports whether text parses as an int; null, decimals, blanks and out-of-range numbers give
 * false.
 */
package pl.renvevio.breakablePlus.util;

public class IsNumericalUtil {
    public static boolean isNumerical(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException exception) {
            return false;
        }
    }
}
