package dhm.com.sources.base.Presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import dhm.com.sources.base.netWork.LoginContract;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to the API server off the main thread and hands the reply, parsed by Gson into the
 * given class, to the attached view on the main thread.
 */
public class PressenterImpl {

    /**
     * The API server. It points at this machine; the start and the tests set it to the stand-in's
     * port, and -Dapi.base=... sets it too.
     */
    public static String baseUrl = System.getProperty("api.base", "http://localhost:8080");

    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoginContract.IView view;
    /** Counts the dropPendingReplies calls; a reply is handed on only if none came after its request. */
    private int round;

    public void attachView(LoginContract.IView view) {
        this.view = view;
    }

    /**
     * The replies to the requests sent so far are no longer handed to the view. A list calls it
     * before it asks for page 1 again, so a late reply for the tab, query or page it left is not
     * taken for one of the new list's pages.
     */
    public void dropPendingReplies() {
        round++;
    }

    public <T> void sendMessage(Context context, String path, Map<String, String> form, final Class<T> cls) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(baseUrl + path).post(body.build()).build();
        final int sentIn = round;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sentIn == round) {
                            view.fail(e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final T bean = gson.fromJson(response.body().string(), cls);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sentIn == round) {
                            view.requesta(bean);
                        }
                    }
                });
            }
        });
    }
}
