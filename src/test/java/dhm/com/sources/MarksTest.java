/*
 * Checks LikeActivity and CollectionActivity against the store for two tables, fabulous and
 * favorites, each split into video and article marks. opens taps a row's item view and checks the
 * started screen and its id extra. deletes and clears change marks through the screen, then
 * compare the list count with the count the store now holds. The late-reply test holds back both
 * tab requests and checks that the video tab keeps its own rows.
 */
package dhm.com.sources;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dhm.com.sources.activity.*;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** LikeActivity and CollectionActivity: tabs, paging, row taps, delete, clear; signed in as user 1. */
public class MarksTest extends AppTest {

    @Before
    public void in() {
        signIn("1", "0");
    }

    @Test
    public void likedVideosLoadMoreThenTapOpensRightItem() {
        LikeActivity a = start(LikeActivity.class);
        assertEquals(10, count(a));
        // First page 10 rows, then 3 more, then a third load gets the no-more-data toast and the
        // count stays 13.
        loadMore(a);
        assertEquals(13, count(a));
        loadMore(a);
        assertEquals("没有更多数据了", toast());
        assertEquals(13, count(a));
        // newest first: rows 0-2 are promotions 16, 15, 14; rows 3-12 videos 10..1
        assertEquals("video/3.png", opens(a, 10, VideoActivity.class, "video_id", "3").getStringExtra("coverImg"));
        opens(a, 0, ExtensionradioActivity.class, "extension_id", "16");
    }

    @Test
    public void likedArticleTab() {
        LikeActivity a = start(LikeActivity.class);
        click(a.findViewById(R.id.article));
        // Five liked articles; the liked tab's underline is shown and row 2 is article 3.
        assertEquals(5, count(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_liked).getVisibility());
        opens(a, 2, ArticleActivity.class, "article_id", "3");
    }

    @Test
    public void likeDeleteCancelsOnServer() {
        deletes(LikeActivity.class, "fabulous", false, 5);
    }

    @Test
    public void likeEditClearsArticlesOnly() {
        // The 10 liked video marks must survive clearing the articles.
        clears(LikeActivity.class, "fabulous", 10);
    }

    @Test
    public void collectionTabsAndTaps() {
        CollectionActivity a = start(CollectionActivity.class);
        // Four favorite videos, row 0 being promotion 14, then four favorite articles: row 2 is
        // article 4 and row 0 the promotion article 2.
        assertEquals(4, count(a));
        opens(a, 0, ExtensionradioActivity.class, "extension_id", "14");
        click(a.findViewById(R.id.article));
        assertEquals(4, count(a));
        assertEquals("article/4.png", opens(a, 2, ArticleActivity.class, "article_id", "4").getStringExtra("coverImg"));
        opens(a, 0, ExtensionarticleActivity.class, "extension_id", "2");
    }

    @Test
    public void collectionDeleteCancelsOnServer() {
        deletes(CollectionActivity.class, "favorites", true, 4);
    }

    @Test
    public void collectionEditClearsArticlesOnly() {
        clears(CollectionActivity.class, "favorites", 4);
    }

    /** Article tab, then back to videos before either answers: the article reply is not taken as page 2. */
    @Test
    public void theVideoTabKeepsItsListWhenTheArticleTabAnswersLate() {
        // Each screen with the promotion id expected on row 0 of its video tab.
        Object[][] screens = {{LikeActivity.class, "16"}, {CollectionActivity.class, "14"}};
        for (Object[] s : screens) {
            Activity a = start((Class<? extends Activity>) s[0]);
            beforeAnyReply(() -> {
                clickAhead(a.findViewById(R.id.article));
                clickAhead(a.findViewById(R.id.video));
            });
            opens(a, 0, ExtensionradioActivity.class, "extension_id", (String) s[1]);
        }
    }

    /**
     * n is the starting count on the tab tested, and videos false switches to the article tab
     * first; one delete must lower the list and the store by one each.
     */
    private void deletes(Class<? extends Activity> c, String table, boolean videos, int n) {
        Activity a = start(c);
        if (!videos) click(a.findViewById(R.id.article));
        tap(a, 0, R.id.del);
        assertEquals(n - 1, count(a));
        assertEquals(n - 1, marks(table, videos));
    }

    /** Edit on the article tab: the server drops the article marks only, the list empties. */
    private void clears(Class<? extends Activity> c, String table, int videos) {
        Activity a = start(c);
        click(a.findViewById(R.id.article));
        click(a.findViewById(R.id.edit));
        assertEquals("清空成功", toast());
        assertEquals(0, count(a));
        assertEquals(0, marks(table, false));
        assertEquals(videos, marks(table, true));
    }

    private int marks(String table, boolean videos) {
        // The size of the data list the store returns for that table and kind.
        return ((List<?>) server.store().marks(table, 1, 1, videos).get("data")).size();
    }

    private void tap(Activity a, int row, int id) {
        recy(a).scrollToPosition(row);
        shadowOf(getMainLooper()).idle();
        // Scroll and idle first so the holder at that row is bound before the click.
        click(recy(a).findViewHolderForAdapterPosition(row).itemView.findViewById(id));
    }

    private Intent opens(Activity a, int row, Class<?> c, String key, String value) {
        tap(a, row, R.id.itemview);
        Intent i = nextStarted(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getStringExtra(key));
        return i;
    }
}
