package dhm.com.sources;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.utils.SpUtils;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stub.api.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one helper of the tests: starts the stand-in API server in-process for each test, points
 * the app at it, signs in, starts screens and waits until every request sent has been answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        PressenterImpl.baseUrl = "http://127.0.0.1:" + server.port();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void signIn(String uid, String userType) {
        SpUtils.saveString(RuntimeEnvironment.getApplication(), "uid", uid);
        SpUtils.saveString(RuntimeEnvironment.getApplication(), "userType", userType);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Clicks a view, then waits for the replies of what the click sent. */
    protected void click(View view) {
        view.performClick();
        settle();
    }

    /** A click that waits for no reply, as a user's next tap before the last one is answered. */
    protected static void clickAhead(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs steps while the stand-in server is held, so every reply to them comes after the last. */
    protected void beforeAnyReply(Runnable steps) {
        synchronized (server.store()) {
            steps.run();
        }
        settle();
    }

    /** The screen's list, R.id.recy. */
    protected static RecyclerView recy(Activity a) {
        return a.findViewById(R.id.recy);
    }

    protected static int count(Activity a) {
        return recy(a).getAdapter().getItemCount();
    }

    /** Stops a's list at its last row, which asks for the next page. */
    protected static void loadMore(Activity a) {
        RecyclerView r = recy(a);
        r.scrollToPosition(count(a) - 1);
        shadowOf(getMainLooper()).idle();
        r.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the views shown under view, in screen order, empty ones left out. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until no request is in flight and every reply has been handled. */
    protected static void settle() {
        Dispatcher dispatcher = client().dispatcher();
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("requests still in flight");
    }

    private static OkHttpClient client() {
        try {
            Field field = PressenterImpl.class.getDeclaredField("client");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
