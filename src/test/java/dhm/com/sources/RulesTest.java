/*
 * Tests three helpers with no screen: the mobile number check, the Excel writer and the cache size
 * and clearing. The Excel test reads back the file written through ExcelUtils with jxl, cell by
 * cell. The cache test grows files of exact sizes and checks the size text before and after
 * clearing.
 */
package dhm.com.sources;

import android.content.Context;
import android.os.Environment;

import dhm.com.sources.entity.ProjectBean;
import dhm.com.sources.utils.*;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import static org.junit.Assert.*;

/** The rules the screens rest on: the mobile number check, the export file, the cache size text. */
public class RulesTest extends AppTest {

    @Test
    public void mobileNumberRule() {
        assertTrue(StringUtils.isRegistMobileNO("13800000001"));
        // Rejects null, empty, 10 and 12 digits, a first digit other than 1, and a letter.
        for (String bad : new String[]{null, "", "1380000000", "138000000011", "23800000001", "1380000000a"}) {
            assertFalse(bad, StringUtils.isRegistMobileNO(bad));
        }
    }

    @Test
    public void excelTitleRowThenOneRowPerProject() throws Exception {
        File file = File.createTempFile("demo", ".xls");
        ExcelUtils.initExcel(file.getPath(), "客户", new String[]{"商家", "电话", "地址"});
        ProjectBean a = new ProjectBean();
        a.setName("甲店");
        a.setPhone("13800000005");
        a.setAddress("一路1号");
        ProjectBean b = new ProjectBean();
        b.setName("乙店");
        // The second bean has only a name, and its phone and address come out as empty cells.
        ExcelUtils.writeObjListToExcel(Arrays.asList(a, b), file.getPath(), RuntimeEnvironment.getApplication());
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        String[][] want = {{"商家", "电话", "地址"}, {"甲店", "13800000005", "一路1号"}, {"乙店", "", ""}};
        assertEquals("客户", sheet.getName());
        assertEquals(3, sheet.getRows());
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                assertEquals(want[r][c], sheet.getCell(c, r).getContents());
            }
        }
    }

    private static void fill(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            // setLength gives the file an exact size without writing any content.
            f.setLength(size);
        }
    }

    @Test
    public void cacheSizeCountsBothCacheDirsAndClearEmptiesThem() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("0.0Byte", CleanDataUtils.getTotalCacheSize(c));
        fill(new File(c.getCacheDir(), "img/a"), 500);
        assertEquals("500.0Byte", CleanDataUtils.getTotalCacheSize(c));
        // Mounted state is set before the external cache directory is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        fill(new File(c.getExternalCacheDir(), "b"), 3355443);
        // 500 plus 3355443 bytes is 3355943, divided by 1048576 about 3.2005, shown as 3.2MB.
        assertEquals("3.2MB", CleanDataUtils.getTotalCacheSize(c));
        CleanDataUtils.clearAllCache(c);
        assertEquals("0.0Byte", CleanDataUtils.getTotalCacheSize(c));
        // Both directories are really empty, not just reported as zero.
        assertEquals(0, c.getCacheDir().list().length + c.getExternalCacheDir().list().length);
    }
}
