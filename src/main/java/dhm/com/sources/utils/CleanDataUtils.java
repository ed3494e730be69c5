/*
 * Measures and empties the app's cache directories: the internal one always, the external one only
 * while external storage reports mounted. folderSize adds up file lengths recursively,
 * deleteContents removes everything below a directory but keeps the directory itself, and
 * formatSize turns a byte total into a number with a unit.
 */
package dhm.com.sources.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache dirs (internal, plus external when mounted).
 * Sizes read e.g. "0.0Byte", "12.5KB", "3.2MB": KB, MB and GB with one decimal.
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (externalMounted()) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (externalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long folderSize(File file) {
        // A null directory, which getExternalCacheDir can return, or a missing path counts as 0
        // bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, so such a folder adds nothing.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before their own delete because File.delete removes a directory
            // only when it is empty; a failed delete is not reported.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Each unit is the previous one divided by 1024, and the first value below 1 picks the unit
     * before it: 1536 bytes gives 1.5 KB, printed "1.5KB"; below 1024 bytes the raw double prints,
     * e.g. "512.0Byte".
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return oneDecimal(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return oneDecimal(megaByte) + "MB";
        }
        return oneDecimal(gigaByte) + "GB";
    }

    private static String oneDecimal(double value) {
        // Goes through Double.toString so rounding works on the printed decimal, e.g. 1.25 becomes
        // 1.3 under HALF_UP.
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
