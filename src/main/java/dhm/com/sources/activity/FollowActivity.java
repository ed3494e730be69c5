package dhm.com.sources.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.R;
import dhm.com.sources.base.BaseActivity;

/**
 * Shows the page of the "url" extra in a WebView; links open in the same view.
 */
public class FollowActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_follow;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
