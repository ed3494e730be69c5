/*
 * Maps null to the empty string and returns any other string unchanged.
 */
package dhm.com.sources.utils;

/**
 * Null-safe string helper.
 */
public class StringUtil {

    public static String preventNull(String s) {
        return s == null ? "" : s;
    }
}
