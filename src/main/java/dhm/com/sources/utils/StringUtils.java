package dhm.com.sources.utils;

/**
 * Checks of user-typed text.
 */
public class StringUtils {

    /** True for a mainland mobile number: 11 digits starting with 1. */
    public static boolean isRegistMobileNO(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return false;
        }
        return mobile.matches("1\\d{10}");
    }
}
