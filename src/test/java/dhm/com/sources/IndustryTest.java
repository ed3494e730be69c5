/*
 * Opens IndustryActivity as user 1 for types "1", "2" and "3" and checks its title, its tab strip
 * of followed industries, each tab's paged list and what a row tap opens. A tab's list is found
 * the way a user sees it: select the tab, settle, then take the ShopHomeFragment the pager marks
 * as visible. The edit helper makes the round trip through EditActivity that changes the followed
 * industries. It hands a cancelled result back, and the later assertions show that the tabs are
 * rebuilt even then.
 */
package dhm.com.sources;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import dhm.com.sources.activity.*;
import dhm.com.sources.fragment.ShopHomeFragment;

import org.junit.Before;
import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class IndustryTest extends AppTest {

    @Before
    public void in() {
        signIn("1", "0");
    }

    private IndustryActivity open(String type) {
        return start(IndustryActivity.class, new Intent().putExtra("type", type));
    }

    private static String tabs(Activity a) {
        TabLayout t = a.findViewById(R.id.tab_homefg);
        StringBuilder s = new StringBuilder();
        // Joins the tab texts with single spaces and trims the last one, so the expected strings
        // list the tabs in order.
        for (int i = 0; i < t.getTabCount(); i++) s.append(t.getTabAt(i).getText()).append(' ');
        return s.toString().trim();
    }

    /** The list under tab i, picked the way a user picks it: the pager's shown fragment. */
    private static RecyclerView tab(IndustryActivity a, int i) {
        ((TabLayout) a.findViewById(R.id.tab_homefg)).getTabAt(i).select();
        settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof ShopHomeFragment && f.getUserVisibleHint()) return f.getView().findViewById(R.id.recy);
        throw new AssertionError("tab " + i + " shows no list");
    }

    @Test
    public void eachTypeShowsItsTitleAndFollowedIndustryTabs() {
        // Each row holds the type extra, the title it must show and its tabs in order.
        String[][] want = {{"1", "获客文章", "全部 教育培训 房产家居 餐饮美食"},
                {"2", "获客视频", "全部 教育培训 美容健康"}, {"3", "行业海报", "全部 房产家居"}};
        for (String[] w : want) {
            IndustryActivity a = open(w[0]);
            assertEquals(w[1], ((TextView) a.findViewById(R.id.title)).getText().toString());
            assertEquals(w[2], tabs(a));
        }
    }

    @Test
    public void tabsListTheirIndustryPagedAndATapOpensTheItem() {
        // Each row holds the type, the first tab's count after page two, the second tab's count,
        // the screen a tap opens, its id extra key and the expected coverImg, which is null for
        // posters.
        Object[][] want = {{"1", 13, 3, ArticleActivity.class, "article_id", "article/1.png"},
                {"2", 13, 3, VideoActivity.class, "video_id", "video/1.png"}, {"3", 11, 2, PosterActivity.class, "poster_id", null}};
        for (Object[] w : want) {
            IndustryActivity a = open((String) w[0]);
            RecyclerView recy = tab(a, 0);
            assertEquals(10, recy.getAdapter().getItemCount());
            recy.scrollToPosition(9);
            shadowOf(getMainLooper()).idle();
            // scrollToPosition jumps without a drag, so the idle state is reported directly to
            // trigger the next page; 13 is 10 plus 3 for articles and videos, 11 is 10 plus 1 for
            // posters.
            recy.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            settle();
            assertEquals(w[1], recy.getAdapter().getItemCount());
            assertEquals(w[2], tab(a, 1).getAdapter().getItemCount());
            // Fetched again because tab(a, 1) moved the selection away from the first tab.
            recy = tab(a, 0);
            recy.scrollToPosition(0);
            shadowOf(getMainLooper()).idle();
            click(recy.findViewHolderForAdapterPosition(0).itemView);
            Intent i = nextStarted(a);
            assertEquals(((Class<?>) w[3]).getName(), i.getComponent().getClassName());
            assertEquals("1", i.getStringExtra((String) w[4]));
            assertEquals(w[5], i.getStringExtra("coverImg"));
        }
    }

    @Test
    public void afterFollowingAndCancellingInEditActivityEachTabListsItsIndustry() {
        // Each row holds the type, the tabs after editing, then the first title of tabs 1, 2 and
        // so on; the loop runs while i + 1 is in range, so type "1" checks three tabs.
        String[][] want = {{"1", "全部 房产家居 餐饮美食 汽车服务", "装修客户跟进方法", "餐厅会员营销方案", "汽车保养提醒文案"},
                {"2", "全部 美容健康 汽车服务", "护肤小课堂", "洗车美容流程"}, {"3", "全部 汽车服务", "保养季海报"}};
        for (String[] w : want) {
            IndustryActivity a = open(w[0]);
            // Follows the industry on row 4 of the all-industries list, then cancels the one on
            // row 0 of the followed list.
            edit(a, w[0], R.id.recy_all, 4, 0, "关注成功");
            edit(a, w[0], R.id.recy_follow, 0, R.id.cancle, "取消成功");
            assertEquals(w[1], tabs(a));
            for (int i = 1; i + 1 < w.length; i++) {
                View first = tab(a, i).findViewHolderForAdapterPosition(0).itemView;
                assertEquals(w[i + 1], ((TextView) first.findViewById(R.id.title)).getText().toString());
            }
        }
    }

    /**
     * A control of 0 means tap the whole row; otherwise the control with that id inside the row is
     * tapped.
     */
    private void edit(IndustryActivity a, String type, int list, int row, int control, String reply) {
        click(a.findViewById(R.id.add));
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(type, i.getStringExtra("industryType"));
        EditActivity e = start(EditActivity.class, i);
        RecyclerView r = e.findViewById(list);
        r.scrollToPosition(row);
        shadowOf(getMainLooper()).idle();
        View v = r.findViewHolderForAdapterPosition(row).itemView;
        click(control == 0 ? v : v.findViewById(control));
        assertEquals(reply, toast());
        click(e.findViewById(R.id.back));
        assertTrue(e.isFinishing());
        // Hands the result back on the original intent so IndustryActivity's onActivityResult runs
        // and reloads, even though the result is a cancel.
        shadowOf(a).receiveResult(i, Activity.RESULT_CANCELED, null);
        settle();
    }

    @Test
    public void searchOpensSearchActivity() {
        IndustryActivity a = open("1");
        click(a.findViewById(R.id.search));
        assertEquals(SearchActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void todaaShowsTheQuestionnaireInFollowActivity() {
        IndustryActivity a = open("2");
        click(a.findViewById(R.id.todaa));
        Intent i = nextStarted(a);
        assertEquals(FollowActivity.class.getName(), i.getComponent().getClassName());
        FollowActivity f = start(FollowActivity.class, i);
        // Checks the exact questionnaire address the web view loaded, then that back finishes the
        // screen.
        assertEquals("https://www.wenjuan.com/s/UZBZJvjnnE/", shadowOf((WebView) f.findViewById(R.id.webview)).getLastLoadedUrl());
        click(f.findViewById(R.id.back));
        assertTrue(f.isFinishing());
    }
}
