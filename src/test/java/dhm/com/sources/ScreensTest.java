package dhm.com.sources;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import dhm.com.sources.activity.*;
import dhm.com.sources.utils.SpUtils;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** SearchActivity, AddrecommendActivity, MsgActivity and SettingActivity, one job each. */
public class ScreensTest extends AppTest {

    private static Intent opened(Activity a, Class<?> cls) {
        Intent intent = nextStarted(a);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View row(RecyclerView recy, int i) {
        recy.scrollToPosition(i);
        shadowOf(getMainLooper()).idle();
        return recy.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Typed ahead of the replies: the list is the last query's alone. */
    @Test
    public void searchShowsTheLastQueryTyped() {
        signIn("1", "0");
        SearchActivity a = start(SearchActivity.class);
        EditText search = a.findViewById(R.id.search);
        beforeAnyReply(() -> {
            search.setText("营");
            search.setText("营销方案");
        });
        assertEquals(1, count(a));
    }

    @Test
    public void searchTabsKeywordPagingOpenAndFollow() {
        signIn("1", "0");
        SearchActivity a = start(SearchActivity.class);
        RecyclerView recy = a.findViewById(R.id.recy);
        EditText search = a.findViewById(R.id.search);
        assertEquals(10, recy.getAdapter().getItemCount());
        row(recy, 9);
        recy.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(13, recy.getAdapter().getItemCount());
        click(row(recy, 12));
        Intent article = opened(a, ArticleActivity.class);
        assertEquals("13", article.getStringExtra("article_id"));
        assertEquals("article/13.png", article.getStringExtra("coverImg"));

        search.setText("营销");
        settle();
        assertEquals(4, recy.getAdapter().getItemCount());
        click(a.findViewById(R.id.video));
        assertEquals(4, recy.getAdapter().getItemCount());
        click(row(recy, 0));
        Intent video = opened(a, VideoActivity.class);
        assertEquals("2", video.getStringExtra("video_id"));
        assertEquals("video/2.png", video.getStringExtra("coverImg"));

        click(a.findViewById(R.id.poster));
        search.setText("开业");
        settle();
        assertEquals(1, recy.getAdapter().getItemCount());
        click(row(recy, 0));
        assertEquals("6", opened(a, PosterActivity.class).getStringExtra("poster_id"));

        search.setText("");
        settle();
        click(a.findViewById(R.id.user));
        assertEquals(3, recy.getAdapter().getItemCount());
        click(row(recy, 1).findViewById(R.id.follow));
        assertEquals("收藏成功", toast());
        assertEquals("已关注", ((TextView) row(recy, 1).findViewById(R.id.follow)).getText().toString());
        List<?> follows = (List<?>) server.store().follows(1, 1).get("data");
        assertTrue(follows.toString(), follows.toString().contains("\"userId\":3"));
    }

    @Test
    public void referralChecksThenSends() {
        signIn("1", "0");
        AddrecommendActivity a = start(AddrecommendActivity.class);
        View sure = a.findViewById(R.id.sure);
        click(sure);
        assertEquals("请检查数据", toast());
        ((EditText) a.findViewById(R.id.userpwd)).setText("王老板");
        EditText phone = a.findViewById(R.id.newpwd);
        phone.setText("1390000000");
        click(sure);
        assertEquals("手机号格式错误", toast());
        assertFalse(a.isFinishing());
        phone.setText("13900000009");
        click(sure);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void messageTakesTheChosenPhraseAndSendsIt() {
        signIn("1", "0");
        MsgActivity a = start(MsgActivity.class, new Intent().putExtra("phone", "13800000002"));
        assertEquals("13800000002", text(a, R.id.text_phone));
        click(a.findViewById(R.id.redx));
        assertEquals(View.GONE, a.findViewById(R.id.red).getVisibility());
        click(a.findViewById(R.id.send));
        assertEquals("请编辑群发内容", toast());
        assertFalse(a.isFinishing());
        click(a.findViewById(R.id.choose));
        Intent choose = nextStarted(a);
        SpeechcraftActivity list = start(SpeechcraftActivity.class, choose);
        View phrases = row((RecyclerView) list.findViewById(R.id.recy), 0).findViewById(R.id.phrases);
        click(((ViewGroup) phrases).getChildAt(1).findViewById(R.id.content));
        assertTrue(list.isFinishing());
        shadowOf(a).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("打扰一下，给您介绍一个新活动", text(a, R.id.edit_msg));
        click(a.findViewById(R.id.send));
        Intent sms = nextStarted(a);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000002", sms.getDataString());
        assertEquals("打扰一下，给您介绍一个新活动", sms.getStringExtra("sms_body"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsCacheToggleLinksAndSignOut() throws Exception {
        signIn("1", "0");
        try (RandomAccessFile f = new RandomAccessFile(new File(App.getContext().getCacheDir(), "c"), "rw")) {
            f.setLength(12800);
        }
        SettingActivity a = start(SettingActivity.class);
        assertEquals("缓存：12.5KB", text(a, R.id.cache));
        click(a.findViewById(R.id.clear));
        assertEquals("缓存：0.0Byte", text(a, R.id.cache));
        assertEquals(0, App.getContext().getCacheDir().list().length);

        click(a.findViewById(R.id.quan));
        assertEquals(View.VISIBLE, a.findViewById(R.id.def_yes).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.def_no).getVisibility());
        click(a.findViewById(R.id.quan));
        assertEquals(View.GONE, a.findViewById(R.id.def_yes).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.def_no).getVisibility());

        int[] ids = {R.id.about, R.id.edit, R.id.repass, R.id.yinsi};
        Class<?>[] screens = {AboutActivity.class, MyinfoActivity.class, ChangepwdActivity.class, AccountActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a.findViewById(ids[i]));
            opened(a, screens[i]);
        }

        click(a.findViewById(R.id.signOut));
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.sure));
        assertEquals("", SpUtils.getString(a, "uid"));
        assertEquals("1", SpUtils.getString(a, "firstcom"));
        Intent main = opened(a, MainActivity.class);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, main.getFlags() & flags);
        assertTrue(a.isFinishing());
        opened(start(MainActivity.class, main), LoginActivity.class);
    }
}
