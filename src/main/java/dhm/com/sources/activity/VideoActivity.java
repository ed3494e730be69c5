package dhm.com.sources.activity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.R;
import dhm.com.sources.base.BaseActivity;

/**
 * The 视频详情 screen: a top bar with a back control and the title, nothing else. Back closes it.
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_video;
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
