/*
 * Covers the all-source customer list, coupon tabs, the Excel export and the extension lists, then
 * checks that a failed load more on six list screens still lets the next one go. The row helper
 * scrolls to a position and idles the main looper so its holder is bound before it is read or
 * clicked. source signs in with a type and taps the second customer, which is where the type gates
 * what happens. Several tests also check the server store after a change, and two use the shared
 * helpers that hold back replies to test late answers.
 */
package dhm.com.sources;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dhm.com.sources.activity.*;
import dhm.com.sources.base.Presenter.PressenterImpl;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Source customers, coupons, exports and promotions: paging, taps and their rules; lists that fail. */
public class ListsTest extends AppTest {

    private static View row(Activity a, int i, int id) {
        RecyclerView r = recy(a);
        // Scroll, then idle, because holders are only bound once the looper runs the layout pass.
        r.scrollToPosition(i);
        shadowOf(getMainLooper()).idle();
        View v = r.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? v : v.findViewById(id);
    }

    private static String text(Activity a, int i, int id) {
        return ((TextView) row(a, i, id)).getText().toString();
    }

    /**
     * The type passed to signIn is the member type each branch of the gate test depends on.
     */
    private Activity source(String type) {
        signIn("1", type);
        Activity a = start(AllsourceActivity.class);
        click(row(a, 1, 0));
        return a;
    }

    @Test
    public void allsourcePagesAndGatesByMemberType() {
        Activity a = source("0");
        // Type "0" only gets a toast and no screen, yet the list still loads, with no phone number
        // shown in any text.
        assertEquals("暂无权限查看，请升级会员", toast());
        assertNull(nextStarted(a));
        assertEquals(10, count(a));
        assertEquals("客户公司1", text(a, 0, R.id.name));
        assertFalse(shownTexts(a.getWindow().getDecorView()).toString().contains("1390000"));
        recy(a).smoothScrollToPosition(9);
        // Five seconds lets the smooth scroll finish and reach the last row; 12 is the first page
        // of 10 plus 2.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        assertEquals(12, count(a));
        // Scrolls back to row 0 first, since the pull to refresh below starts at the top of the
        // list.
        row(a, 0, 0);
        View layout = a.findViewById(R.id.refreshLayout);
        // A downward drag from y 100 to 700 in 60-pixel steps; the refresh reloads page one, so
        // the count falls back to 10.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 160; y <= 700; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 700, 0));
        settle();
        assertEquals(10, count(a));

        // Type "4" gets the expired-membership toast and still opens nothing.
        assertNull(nextStarted(source("4")));
        assertEquals("您的会员已过期", toast());

        // The store's user 1 is set to type 2 as well, and only then does the tap open
        // FollowActivity with that customer's url.
        server.store().setUserType(1, 2);
        Intent open = nextStarted(source("2"));
        assertEquals(FollowActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://shop.example/customer/2", open.getStringExtra("url"));
    }

    @Test
    public void couponTabsAndUse() {
        signIn("1", "0");
        Activity a = start(CouponActivity.class, new Intent().putExtra("type", "1"));
        click(a.findViewById(R.id.used));
        assertEquals(1, count(a));
        assertEquals("推广满减券", text(a, 0, R.id.title));
        click(a.findViewById(R.id.noused));
        assertEquals(1, count(a));
        assertEquals("年中特惠券", text(a, 0, R.id.title));
        click(a.findViewById(R.id.nouse));
        assertEquals(2, count(a));
        // the row keeps its layout's own width
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row(a, 1, 0).getLayoutParams().width);
        click(row(a, 1, R.id.use));
        Intent open = nextStarted(a);
        assertEquals(MemberActivity.class.getName(), open.getComponent().getClassName());
        assertCoupon(open);

        // With type "2" the use button returns code 100 with the same coupon extras and finishes,
        // rather than opening MemberActivity.
        a = start(CouponActivity.class, new Intent().putExtra("type", "2"));
        click(row(a, 1, R.id.use));
        assertTrue(a.isFinishing());
        assertEquals(100, shadowOf(a).getResultCode());
        assertCoupon(shadowOf(a).getResultIntent());
    }

    private static void assertCoupon(Intent i) {
        assertEquals("2", i.getStringExtra("receive_id"));
        assertEquals("会员续费券", i.getStringExtra("title"));
        assertEquals("300", i.getStringExtra("with_amount"));
        assertEquals("50", i.getStringExtra("amount"));
    }

    @Test
    public void exportWritesTheRecordsCustomers() throws Exception {
        File f = new File("/sdcard/AndroidExcelDemo/demo.xls");
        // Deleted first so the exists checks below reflect only this test's clicks.
        f.delete();
        signIn("1", "0");
        Activity a = start(ExportActivity.class);
        assertEquals(2, count(a));
        // API 23, the first with runtime permissions, and none granted: asked for, nothing written
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            click(row(a, 0, R.id.download));
        } finally {
            // Restored in finally so a failing click cannot leave later code seeing API 23.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(f.exists());
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // With permissions granted, row 1's record only shows a toast and writes no file.
        click(row(a, 1, R.id.download));
        assertEquals("请选择商家", toast());
        assertFalse(f.exists());

        click(row(a, 0, R.id.download));
        Sheet s = Workbook.getWorkbook(f).getSheet(0);
        assertEquals(4, s.getRows());
        String[] want = {"公司名称", "联系方式", "地址", "川味小馆", "02888880001", "成都市武侯区一号"};
        for (int i = 0; i < 6; i++) {
            // i % 3 is the column and i / 3 the row, so i = 4 checks column 1 of row 1, the first
            // customer's phone; the first three cells are the title row.
            assertEquals(want[i], s.getCell(i % 3, i / 3).getContents());
        }
        // Four rows are the title row plus three customers; this is the last customer's address.
        assertEquals("广州市天河区三号", s.getCell(2, 3).getContents());
    }

    @Test
    public void extensionTabsOpenDeleteAndPublish() {
        signIn("1", "0");
        Activity a = start(ExtensionActivity.class, new Intent().putExtra("type", "1"));
        assertEquals(10, count(a));
        loadMore(a);
        assertEquals(13, count(a));
        // Only the user's own extensions show a delete: row 0 does, row 2 does not.
        assertEquals(View.GONE, row(a, 2, R.id.del).getVisibility());
        View del = row(a, 0, R.id.del);
        assertEquals(View.VISIBLE, del.getVisibility());
        click(del);
        assertEquals("删除成功", toast());
        assertEquals(12, count(a));
        // Deleting row 0 removed extension 1, so the store's list now begins with extension 2.
        assertTrue(server.store().extensions(1, 1).get("data").toString().startsWith("[{\"extension_id\":2,"));
        click(row(a, 0, R.id.rela));
        Intent open = nextStarted(a);
        assertEquals(ExtensionarticleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("extension_id"));

        click(a.findViewById(R.id.video));
        assertEquals(4, count(a));
        // Row 1 of the video tab is promotion 15, which the tap below opens.
        assertEquals("推广视频15", text(a, 1, R.id.title));
        click(row(a, 1, R.id.rela));
        open = nextStarted(a);
        assertEquals(ExtensionradioActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("15", open.getStringExtra("extension_id"));
        click(a.findViewById(R.id.todaa));
        open = nextStarted(a);
        assertEquals(AddextensionActivity.class.getName(), open.getComponent().getClassName());
        // The type passed on is "2", matching the video tab now showing.
        assertEquals("2", open.getStringExtra("type"));

        // articles, then back to videos before either answers: the late article reply is dropped
        beforeAnyReply(() -> {
            clickAhead(a.findViewById(R.id.article));
            clickAhead(a.findViewById(R.id.video));
        });
        // Still the four videos, so the late article reply did not replace the list.
        assertEquals(4, count(a));
    }

    /** With the server out of reach, a load more says so and stops its spinner, so the next one is sent. */
    @Test
    public void aFailedLoadMoreSaysSoAndLetsTheNextOneGo() throws Exception {
        signIn("1", "0");
        int deadPort;
        try (ServerSocket free = new ServerSocket(0)) {
            // Binding port 0 picks a free port, and closing the socket leaves nothing listening
            // there, so requests to it are refused.
            deadPort = free.getLocalPort();
        }
        Object[][] lists = {{LikeActivity.class, null}, {ExtensionActivity.class, "1"}, {CouponActivity.class, "1"},
                {ExportActivity.class, null}, {SearchActivity.class, null}, {FansActivity.class, null}};
        for (Object[] l : lists) {
            // The first page loads from the live server; only after the screen is up does the
            // address switch to the dead port.
            PressenterImpl.baseUrl = "http://127.0.0.1:" + server.port();
            Activity a = start((Class<? extends Activity>) l[0], new Intent().putExtra("type", (String) l[1]));
            PressenterImpl.baseUrl = "http://127.0.0.1:" + deadPort;
            int shown = ShadowToast.shownToastCount();
            loadMore(a);
            loadMore(a);
            // Two toasts for two load mores show the second request went out after the first
            // failed; the class name labels a failure.
            assertEquals(l[0].toString(), shown + 2, ShadowToast.shownToastCount());
        }
    }
}
