/*
 * Writes customer rows to an .xls workbook with the jxl library in two steps: initExcel writes a
 * new file whose sheet 0 holds a header row, and writeObjListToExcel later reopens that file and
 * appends one row per ProjectBean. The second step needs the file from the first, because it
 * copies the existing workbook before writing. Errors in either step are printed and swallowed, so
 * a caller gets no sign of failure.
 */
package dhm.com.sources.utils;

import android.content.Context;

import java.io.File;
import java.util.List;

import dhm.com.sources.entity.ProjectBean;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes exported customers to an .xls file (jxl): a title row, then one row per ProjectBean.
 */
public class ExcelUtils {

    /** Creates a new workbook at filePath with one sheet holding the title row. */
    public static void initExcel(String filePath, String sheetName, String[] colName) {
        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(new File(filePath));
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            for (int col = 0; col < colName.length; col++) {
                // Header cells go in row 0, one column per name, in array order.
                sheet.addCell(new Label(col, 0, colName[col]));
            }
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Appends one row (name, phone, address) per ProjectBean after the rows already in the file. */
    public static <T> void writeObjListToExcel(List<T> objList, String fileName, Context c) {
        // A null or empty list leaves the file untouched.
        if (objList == null || objList.isEmpty()) {
            return;
        }
        Workbook workbook = null;
        WritableWorkbook writebook = null;
        try {
            File file = new File(fileName);
            workbook = Workbook.getWorkbook(file);
            // A workbook read from disk by jxl is read-only, so a writable copy aimed at the same
            // file is made from it.
            writebook = Workbook.createWorkbook(file, workbook);
            WritableSheet sheet = writebook.getSheet(0);
            // getRows counts the rows in use, so with only the header present the first bean goes
            // to row 1.
            int row = sheet.getRows();
            for (T obj : objList) {
                if (!(obj instanceof ProjectBean)) {
                    // Objects of any other type are skipped without using a row.
                    continue;
                }
                ProjectBean bean = (ProjectBean) obj;
                // Columns 0 to 2 take name, phone and address, with a null field written as empty
                // text.
                sheet.addCell(new Label(0, row, StringUtil.preventNull(bean.getName())));
                sheet.addCell(new Label(1, row, StringUtil.preventNull(bean.getPhone())));
                sheet.addCell(new Label(2, row, StringUtil.preventNull(bean.getAddress())));
                row++;
            }
            writebook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The writable copy is written and closed before the source workbook is closed.
            if (writebook != null) {
                try {
                    writebook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (workbook != null) {
                workbook.close();
            }
        }
    }
}
