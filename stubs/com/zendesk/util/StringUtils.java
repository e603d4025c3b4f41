// Stand-in for com.zendesk.util.StringUtils: small string checks.
package com.zendesk.util;

public class StringUtils {
    private StringUtils() {
    }

    public static boolean isNumeric(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
