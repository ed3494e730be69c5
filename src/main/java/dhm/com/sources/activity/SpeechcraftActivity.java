/*
 * Loads and shows the signed-in user's phrase list. initView builds the presenter, reads the
 * stored uid and attaches an adapter that starts empty. onResume then posts the list request on
 * every resume, and requesta passes the data to the adapter only when the response code is 1. fail
 * does nothing, so after a failed request the list keeps what it last showed.
 */
package dhm.com.sources.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.R;
import dhm.com.sources.adapter.SpeechcraftAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.SpeechcraftBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's phrase categories and phrases. add opens AddspeechcraftActivity in mode
 * "1"; the rows open its other modes. The list reloads whenever the screen comes to the front.
 */
public class SpeechcraftActivity extends BaseActivity implements LoginContract.IView {
    @BindView(R.id.recy)
    RecyclerView recy;
    private PressenterImpl pressenter;
    private String uid;
    private SpeechcraftAdapter adapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
        // uid is read once here, so a change to the stored value while this screen lives is not
        // picked up by later reloads.
        uid = SpUtils.getString(this, "uid");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        adapter = new SpeechcraftAdapter(this);
        recy.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * The request uses pressenter and uid, both set in initView, so they must exist before the
     * first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        pressenter.sendMessage(this, "/appapi/speechcraft/list", map, SpeechcraftBean.class);
    }

    @Override
    public void requesta(Object response) {
        // Responses of other types are ignored, and a SpeechcraftBean with any code other than 1
        // leaves the current rows in place.
        if (response instanceof SpeechcraftBean) {
            SpeechcraftBean bean = (SpeechcraftBean) response;
            if (bean.getCode() == 1) {
                adapter.setList(bean.getData());
            }
        }
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_speechcraft;
    }

    @OnClick({R.id.back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                Intent intent = new Intent(this, AddspeechcraftActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }
}
