package dhm.com.sources;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import dhm.com.sources.activity.*;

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
        for (int i = 0; i < t.getTabCount(); i++) s.append(t.getTabAt(i).getText()).append(' ');
        return s.toString().trim();
    }

    /** The list of tab i, shown the way a user picks it. */
    private static RecyclerView tab(Activity a, int i) {
        ViewPager vp = a.findViewById(R.id.vp_homefg);
        ((TabLayout) a.findViewById(R.id.tab_homefg)).getTabAt(i).select();
        settle();
        return (RecyclerView) vp.getChildAt(i);
    }

    @Test
    public void eachTypeShowsItsTitleAndFollowedIndustryTabs() {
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
        Object[][] want = {{"1", 13, 3, ArticleActivity.class, "article_id", "article/1.png"},
                {"2", 13, 3, VideoActivity.class, "video_id", "video/1.png"}, {"3", 11, 2, PosterActivity.class, "poster_id", null}};
        for (Object[] w : want) {
            IndustryActivity a = open((String) w[0]);
            RecyclerView recy = tab(a, 0);
            assertEquals(10, recy.getAdapter().getItemCount());
            recy.scrollToPosition(9);
            shadowOf(getMainLooper()).idle();
            recy.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            settle();
            assertEquals(w[1], recy.getAdapter().getItemCount());
            assertEquals(w[2], tab(a, 1).getAdapter().getItemCount());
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
    public void followingAndCancellingInEditActivityChangesTheTabsOnReturn() {
        IndustryActivity a = open("1");
        edit(a, R.id.recy_all, 3, 0, "关注成功");
        assertEquals("全部 教育培训 房产家居 餐饮美食 美容健康", tabs(a));
        edit(a, R.id.recy_follow, 0, R.id.cancle, "取消成功");
        assertEquals("全部 房产家居 餐饮美食 美容健康", tabs(a));
    }

    private void edit(IndustryActivity a, int list, int row, int control, String reply) {
        click(a.findViewById(R.id.add));
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("1", i.getStringExtra("industryType"));
        EditActivity e = start(EditActivity.class, i);
        RecyclerView r = e.findViewById(list);
        r.scrollToPosition(row);
        shadowOf(getMainLooper()).idle();
        View v = r.findViewHolderForAdapterPosition(row).itemView;
        click(control == 0 ? v : v.findViewById(control));
        assertEquals(reply, toast());
        click(e.findViewById(R.id.back));
        assertTrue(e.isFinishing());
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
        assertEquals("https://www.wenjuan.com/s/UZBZJvjnnE/", shadowOf((WebView) f.findViewById(R.id.webview)).getLastLoadedUrl());
        click(f.findViewById(R.id.back));
        assertTrue(f.isFinishing());
    }
}
