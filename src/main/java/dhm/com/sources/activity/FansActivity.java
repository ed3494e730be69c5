/*
 * Pages through the signed-in user's fans into an XRecyclerView. getdata sends the current page to
 * fans_list, and requesta either replaces or extends beanList based on that page, then advances
 * it. Pull-to-refresh resets the page to 1, load-more keeps it, and both the success and failure
 * paths stop the list's spinners.
 */
package dhm.com.sources.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dhm.com.sources.R;
import dhm.com.sources.adapter.FansUserAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.FansBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the users who follow the signed-in user, page by page. A row tap (FansUserAdapter) opens
 * that user's card.
 */
public class FansActivity extends BaseActivity implements LoginContract.IView {
    @BindView(R.id.recy)
    XRecyclerView recy;
    /**
     * The next page to request. Page 1 replaces the list; later pages append to it.
     */
    private int page = 1;
    private PressenterImpl pressenter;
    private String uid;
    private FansUserAdapter adapter;
    private List<FansBean.DataBean> beanList;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
        uid = SpUtils.getString(this, "uid");
        // Reset here as well as at declaration, so the first request always asks for page 1.
        page = 1;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setLoadingMoreEnabled(true);
        recy.setPullRefreshEnabled(true);
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the reply replace the list instead of appending to it.
                page = 1;
                getdata();
            }

            @Override
            public void onLoadMore() {
                // Uses the page already advanced by the last successful reply.
                getdata();
            }
        });
        adapter = new FansUserAdapter(this);
        recy.setAdapter(adapter);
        // The first load starts here, so initData has nothing to do.
        getdata();
    }

    @Override
    protected void initData() {

    }

    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        map.put("page", page + "");
        pressenter.sendMessage(FansActivity.this, "/appapi/users/fans_list", map, FansBean.class);
    }

    @Override
    public void requesta(Object response) {
        if (response instanceof FansBean) {
            FansBean fansBean = (FansBean) response;
            if (fansBean.getCode() == 1) {
                // Example: the page 1 reply sets the list and page becomes 2; load-more then
                // requests page 2, which is appended, and page becomes 3.
                if (page == 1) {
                    beanList = fansBean.getData();
                } else {
                    // Appends into the list object taken from the page 1 reply.
                    beanList.addAll(fansBean.getData());
                }
                adapter.setList(beanList);
                // Advances only on code 1, so a failed page is requested again on the next
                // load-more.
                page = page + 1;
            }
            // Both spinners are stopped whatever the code was, since only one of them is running.
            recy.refreshComplete();
            recy.loadMoreComplete();
        }
    }

    @Override
    public void fail(String msg) {
        // On failure page stays unchanged, and the error is shown after the spinners stop.
        recy.refreshComplete();
        recy.loadMoreComplete();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fans;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
