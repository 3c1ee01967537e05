/*
 * Turns #RRGGBB into §x plus § before each digit (#ff8800 → §x§f§f§8§8§0§0), then &-codes like &l
 * into §l.
 */
package pl.renvevio.breakablePlus.util;

import java.util.regex.Pattern;

public class ColorUtil {
    private static final Pattern HEX_COLOR = Pattern.compile("#([0-9a-fA-F]{6})");

    public static String hexColor(String text) {
        return HEX_COLOR.matcher(text).replaceAll(match -> "§x" + match.group(1).replaceAll("(.)", "§$1"))
                .replaceAll("&([0-9a-fk-or])", "§$1");
    }
}
