/*
 * Drives MinecardActivity under Robolectric, either as the user's own card or as another user's,
 * and checks its rows, controls and started intents against the fake server's store. The card
 * helper signs in and starts the screen with uid and is_follow extras. The row, del and popup
 * helpers then reach into the laid-out list and the latest popup window, so each test can click
 * through the screen like a user. Tests that change data check both the list and the store. The
 * last test opens a card from the fans list, so the card there is built only from that intent.
 */
package dhm.com.sources;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import dhm.com.sources.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The card screen (MinecardActivity, MineCardAdapter) and the fans list. */
public class CardTest extends AppTest {

    /**
     * Signs in as user 1 with type "0" every time, so uid "1" gives the own card and any other uid
     * someone else's; isFollow may be null, as most tests pass.
     */
    private MinecardActivity card(String uid, String isFollow) {
        signIn("1", "0");
        return start(MinecardActivity.class, new Intent().putExtra("uid", uid).putExtra("is_follow", isFollow));
    }

    private static View row(Activity a, int i) {
        RecyclerView recy = a.findViewById(R.id.recy);
        // Without a measure and layout the list binds no holders, and
        // findViewHolderForAdapterPosition would return null; the 20000-pixel height lets far rows
        // such as row 5 of 12 bind without scrolling.
        recy.measure(0, 0);
        recy.layout(0, 0, 1000, 20000);
        return recy.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The row's own delete (the picture grid's cells have a hidden R.id.del too). */
    private static View del(View row) {
        // Index 1 expects the delete to sit straight after the time view inside the same parent; a
        // reordered row layout would make this return some other view.
        return ((ViewGroup) row.findViewById(R.id.time).getParent()).getChildAt(1);
    }

    private static PopupWindow popup() {
        // Takes the latest popup shown anywhere in the application, so each call after a click on
        // more returns the menu that click just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void ownCardShowsInfoAndDynamicsAndOwnerControls() {
        MinecardActivity a = card("1", null);
        assertEquals(View.GONE, a.findViewById(R.id.guanzhu).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.more).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.todaa).getVisibility());
        assertEquals("张三", text(row(a, 0), R.id.nick));
        assertEquals("13800000001", text(row(a, 0), R.id.mobile));
        // Four rows: row 0 holds the user's info, row 1 the like and collect switches, and rows 2
        // and 3 the two dynamics.
        assertEquals(4, count(a));
        assertEquals("今天签下第一个客户", text(row(a, 2), R.id.content));

        click(row(a, 0).findViewById(R.id.mobile));
        Intent msg = nextStarted(a);
        assertEquals(MsgActivity.class.getName(), msg.getComponent().getClassName());
        assertEquals("13800000001", msg.getStringExtra("phone"));

        click(a.findViewById(R.id.todaa));
        assertEquals(DynamicActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        click(a.findViewById(R.id.more));
        click(popup().getContentView().findViewById(R.id.edit));
        assertEquals(MyinfoActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // The menu is opened a second time because the edit tap above already left the first one
        // behind.
        click(a.findViewById(R.id.more));
        assertTrue(popup().isShowing());
        click(popup().getContentView().findViewById(R.id.share));
        assertFalse(popup().isShowing());
    }

    @Test
    public void deletingOwnDynamicRemovesItOnServerAndList() {
        MinecardActivity a = card("1", null);
        // The row's delete only opens a confirming popup; its own del button sends the delete.
        click(del(row(a, 2)));
        click(popup().getContentView().findViewById(R.id.del));
        assertEquals(3, count(a));
        assertEquals("新的推广文章上线了", text(row(a, 2), R.id.content));
        // The trailing comma keeps this from matching dynamic ids such as 10 or 11.
        assertFalse(server.store().dynamics(1).get("data").toString().contains("\"dynamic_id\":1,"));
    }

    @Test
    public void otherCardRecordsVisitAndFollows() throws Exception {
        MinecardActivity a = card("4", null);
        // Reads the store's private db field by reflection and searches its text form for the
        // visit that merely opening user 4's card should have recorded.
        Field db = server.store().getClass().getDeclaredField("db");
        db.setAccessible(true);
        assertTrue(db.get(server.store()).toString().contains("\"user_id\":4,\"cover_user_id\":1"));
        assertEquals(View.GONE, a.findViewById(R.id.more).getVisibility());

        click(a.findViewById(R.id.guanzhu));
        assertEquals("关注成功", toast());
        assertEquals("已关注", text(a.getWindow().getDecorView(), R.id.guanzhu));
        assertTrue(server.store().follows(1, 1).get("data").toString().contains("\"userId\":4"));
    }

    @Test
    public void unfollowFindsTheRecordThroughListUserQuery() {
        // An is_follow of "1" makes the follow button start in the followed state, and the
        // dynamics of another user show no delete.
        MinecardActivity a = card("2", "1");
        assertEquals("已关注", text(a.getWindow().getDecorView(), R.id.guanzhu));
        assertEquals(View.GONE, del(row(a, 2)).getVisibility());
        click(a.findViewById(R.id.guanzhu));
        assertEquals("取消关注成功", toast());
        assertEquals("关注", text(a.getWindow().getDecorView(), R.id.guanzhu));
        assertFalse(server.store().follows(1, 1).get("data").toString().contains("\"userId\":2"));
    }

    @Test
    public void tabsShowLikedVideosAndFavoriteArticles() {
        MinecardActivity a = card("1", null);
        // Twelve rows are the two header rows plus the first page of ten liked items, so row 5 is
        // the fourth item.
        click(row(a, 1).findViewById(R.id.like));
        assertEquals(12, count(a));
        // newest first: three promotion videos, then video 10
        assertEquals("瑜伽馆营销短片", text(row(a, 5), R.id.title));
        click(row(a, 5));
        Intent video = nextStarted(a);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("10", video.getStringExtra("video_id"));

        // Six rows are the two header rows plus four favorite articles, so row 3 is the second
        // article, id 7.
        click(row(a, 1).findViewById(R.id.collect));
        assertEquals(6, count(a));
        assertEquals("餐厅会员营销方案", text(row(a, 3), R.id.title));
        click(row(a, 3));
        Intent article = nextStarted(a);
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("7", article.getStringExtra("article_id"));
        assertEquals("article/7.png", article.getStringExtra("coverImg"));
    }

    @Test
    public void shareWithoutTheUsersInfoSaysSo() {
        // User 9 has no info in the store, so sharing only shows a toast and still closes the
        // menu.
        signIn("9", "0");
        MinecardActivity a = start(MinecardActivity.class, new Intent().putExtra("uid", "9"));
        click(a.findViewById(R.id.more));
        click(popup().getContentView().findViewById(R.id.share));
        assertEquals("暂无此用户信息", toast());
        assertFalse(popup().isShowing());
    }

    @Test
    public void fansListOpensAFansCard() {
        signIn("1", "0");
        FansActivity f = start(FansActivity.class);
        RecyclerView recy = f.findViewById(R.id.recy);
        assertEquals(2, recy.getAdapter().getItemCount());
        // Row 1 is the second of the two fans; the card helper's layout trick works here too
        // because this list also uses R.id.recy.
        View fan = row(f, 1);
        assertEquals("王五", text(fan, R.id.name));
        click(fan);
        Intent intent = nextStarted(f);
        assertEquals(MinecardActivity.class.getName(), intent.getComponent().getClassName());
        // Starting the card from the captured intent checks that it carries the uid and leaves the
        // follow button in the unfollowed state.
        MinecardActivity a = start(MinecardActivity.class, intent);
        assertEquals("王五", text(row(a, 0), R.id.nick));
        assertEquals("关注", text(a.getWindow().getDecorView(), R.id.guanzhu));
    }
}
