/*
 * Robolectric tests of sign-in, password reset and the main screen's entries, run against the API
 * server that AppTest starts for each test. Each test drives screens through the private helpers:
 * type fills a field and waits for replies, click taps and waits, and opened takes the next
 * started intent and checks its target. Because opened consumes intents one at a time, checks must
 * follow the order in which screens were started.
 */
package dhm.com.sources;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import dhm.com.sources.activity.*;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.utils.SpUtils;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * The account the tests sign in with; the server accepts it with password 123456 until a test
     * changes that.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void mainOpensSignInOrEachEntry() {
        // No uid is stored yet, so MainActivity sends the user to LoginActivity and finishes.
        MainActivity out = start(MainActivity.class);
        opened(out, LoginActivity.class);
        assertTrue(out.isFinishing());

        signIn("1", "0");
        MainActivity main = start(MainActivity.class);
        // Each row names the activity a cell opens, then optionally an extra's key and expected
        // value; a row with one element expects no extras.
        Object[][] home = {{IndustryActivity.class, "type", "1"}, {IndustryActivity.class, "type", "2"},
                {IndustryActivity.class, "type", "3"}, {ExtensionActivity.class, "type", "1"},
                {ExtensionActivity.class, "type", "2"}, {AllsourceActivity.class}, {SearchActivity.class},
                {ExportActivity.class}};
        GridView grid = main.findViewById(R.id.grid_type);
        assertEquals(home.length, grid.getCount());
        for (int i = 0; i < home.length; i++) {
            check(main, grid.getChildAt(i), home[i]);
        }
        Object[][] menu = {{MinecardActivity.class, "uid", "1"}, {FansActivity.class}, {LikeActivity.class},
                {CollectionActivity.class}, {CouponActivity.class, "type", "1"}, {AddrecommendActivity.class},
                {SettingActivity.class}};
        RecyclerView recy = main.findViewById(R.id.recy_menu);
        assertEquals(menu.length, recy.getAdapter().getItemCount());
        for (int i = 0; i < menu.length; i++) {
            check(main, recy.findViewHolderForAdapterPosition(i).itemView, menu[i]);
        }
    }

    @Test
    public void signInStoresUserOrShowsMessage() {
        // A wrong password shows the server's message and leaves uid at the empty default of
        // SpUtils.
        LoginActivity bad = login("123456x");
        assertEquals("账号或密码错误", toast());
        assertEquals("", SpUtils.getString(bad, "uid"));
        click(bad.findViewById(R.id.forget));
        opened(bad, ForgetActivity.class);

        // Sets a user type on the server so the next login can be seen storing it as "1".
        server.store().setUserType(1, 1);
        LoginActivity ok = login("123456");
        assertEquals("1", SpUtils.getString(ok, "uid"));
        assertEquals("1", SpUtils.getString(ok, "userType"));
        opened(ok, MainActivity.class);
        assertTrue(ok.isFinishing());
    }

    @Test
    public void forgottenPasswordResetsWithSmsCode() {
        ForgetActivity f = start(ForgetActivity.class);
        // Ten digits fail the phone check before any code is requested.
        type(f, R.id.phone, "1380000000");
        click(f.findViewById(R.id.getcode));
        assertEquals("手机号格式错误", toast());
        type(f, R.id.phone, PHONE);
        // Typing a valid number alone loads the captcha image for it, with the URL built from
        // PressenterImpl.baseUrl.
        assertEquals(PressenterImpl.baseUrl + "/appapi/users/captcha?phone=" + PHONE,
                shadowOf((WebView) f.findViewById(R.id.code_image)).getLastLoadedUrl());
        type(f, R.id.edit_image, server.store().newCaptcha(PHONE));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // The SMS code shows up only on standard output, so it is captured here; finally restores
        // the real stream even if the click throws.
        System.setOut(new PrintStream(printed, true));
        try {
            click(f.findViewById(R.id.getcode));
        } finally {
            System.setOut(stdout);
        }
        // The code is the run of digits after the phone number in that printed line.
        Matcher m = Pattern.compile("SMS code for " + PHONE + ": (\\d+)").matcher(printed.toString());
        assertTrue(m.find());
        assertEquals("验证码已发送至" + PHONE, ((TextView) f.findViewById(R.id.tishi)).getText().toString());
        type(f, R.id.code, m.group(1));
        click(f.findViewById(R.id.next_type));
        // The reset screen receives the phone and the SMS code as extras.
        Intent next = opened(f, ChangepwdActivity.class);
        assertEquals(PHONE, next.getStringExtra("phone"));
        assertEquals(m.group(1), next.getStringExtra("code"));

        ChangepwdActivity c = start(ChangepwdActivity.class, next);
        // An empty confirmation is rejected before the two values are compared.
        change(c, "654321", "");
        assertEquals("请检查数据", toast());
        change(c, "654321", "654320");
        assertEquals("两次密码不一致", toast());
        // A mismatch keeps the screen open for another try.
        assertFalse(c.isFinishing());
        change(c, "654321", "654321");
        assertEquals("修改成功", toast());
        assertTrue(c.isFinishing());
        // Signing in with the new password shows the server stored it.
        opened(login("654321"), MainActivity.class);
    }

    @Test
    public void signedInUserChangesPassword() {
        signIn("1", "0");
        // Started without phone or code extras; with a uid stored, the change still succeeds.
        ChangepwdActivity c = start(ChangepwdActivity.class);
        change(c, "abc123", "abc123");
        assertEquals("修改成功", toast());
        assertTrue(c.isFinishing());
        opened(login("abc123"), MainActivity.class);
    }

    private LoginActivity login(String password) {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.phone, PHONE);
        type(a, R.id.password, password);
        click(a.findViewById(R.id.login));
        return a;
    }

    private void change(ChangepwdActivity c, String pwd, String again) {
        type(c, R.id.userpwd, pwd);
        type(c, R.id.newpwd, again);
        click(c.findViewById(R.id.sure));
    }

    /**
     * Waits after setting text because a field change can send a request, as the phone field does
     * for the captcha.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        settle();
    }

    private void check(Activity a, View cell, Object[] entry) {
        click(cell);
        Intent i = opened(a, (Class<?>) entry[0]);
        // entry[1] is the extra's key and entry[2] its expected value.
        if (entry.length > 1) {
            assertEquals(entry[2], i.getStringExtra((String) entry[1]));
        } else {
            // getExtras is null for an intent that carries no extras.
            assertNull(i.getExtras());
        }
    }

    private static Intent opened(Activity a, Class<?> cls) {
        // Each call takes one intent off the activity's started queue, so repeated calls see
        // successive starts.
        Intent i = nextStarted(a);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }
}
