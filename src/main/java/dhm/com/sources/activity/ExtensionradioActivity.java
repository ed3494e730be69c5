package dhm.com.sources.activity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.R;
import dhm.com.sources.base.BaseActivity;

/**
 * The 推广视频 screen: a top bar with a back control and the title, nothing else. Back closes it.
 */
public class ExtensionradioActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_extensionradio;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
