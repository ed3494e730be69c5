/*
 * Reads and writes string settings in the private preferences file "config"; each call fetches it
 * through the given Context, so every Context of the app sees the same values.
 */
package dhm.com.sources.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string settings (uid, userType, ...) kept in one private SharedPreferences file.
 */
public class SpUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string, never null.
        return sp(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void clear(Context context) {
        // Removes every key, uid included.
        sp(context).edit().clear().apply();
    }
}
