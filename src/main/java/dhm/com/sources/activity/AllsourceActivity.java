/*
 * Shows a paged list of source customers in an XRecyclerView inside a SmartRefreshLayout, fetching
 * /appapi/sourcecustomer/customer_list page by page. The page field is shared by all three request
 * paths: the first load and pull-to-refresh send page 1, load-more sends the current value, and
 * requesta advances it after each successful reply. On page 1 requesta builds a new adapter and
 * list, and later pages append to that list. Tapping an item checks the stored user type before
 * opening FollowActivity with that item's customer URL.
 */
package dhm.com.sources.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dhm.com.sources.R;
import dhm.com.sources.adapter.AllSourceAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.GetAllSourceBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllsourceActivity extends BaseActivity implements LoginContract.IView {

    @BindView(R.id.recy)
    XRecyclerView recy;
    /**
     * page is the next page to request; it starts at 1 and only a code-1 reply moves it forward.
     */
    private int page=1;
    private PressenterImpl pressenter;
    private AllSourceAdapter adapter;
    private List<GetAllSourceBean.DataBean> sourceData;
    private String userType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    protected void initView() {

        ButterKnife.bind(this);
        pressenter=new PressenterImpl();
        pressenter.attachView(this);
        page=1;
    }

    @Override
    protected void initData() {
        userType= SpUtils.getString(this,"userType");
        // Every item spans all 4 columns, so the grid lays items out as a single vertical column.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 4;
            }
        });
        recy.setFootViewText("正在加载。。。","暂无更多");
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(gridLayoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                        // Resetting to 1 makes requesta treat the reply as a first page and
                        // replace the list, not append to it.
                        page = 1;
                        Map<String, String> map = new HashMap<>();
                        map.put("token", "YOUR_API_TOKEN");
                        map.put("page", page + "");

                        pressenter.sendMessage(AllsourceActivity.this, "/appapi/sourcecustomer/customer_list", map, GetAllSourceBean.class);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                        // Load-more sends the page that requesta has already advanced; after pages
                        // 1 and 2 load, page is 3, and a successful reply for 3 appends and sets
                        // it to 4.
                        Map<String, String> map = new HashMap<>();
                        map.put("token", "YOUR_API_TOKEN");
                        map.put("page", page + "");

                        pressenter.sendMessage(AllsourceActivity.this, "/appapi/sourcecustomer/customer_list", map, GetAllSourceBean.class);

            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("page", page + "");
        pressenter.sendMessage(this, "/appapi/sourcecustomer/customer_list", map, GetAllSourceBean.class);
    }

    @Override
    public void requesta(Object object) {
        if (object instanceof GetAllSourceBean) {
            GetAllSourceBean bean= (GetAllSourceBean) object;
            if(bean.getCode()==1){
                // page is still 1 here when the reply answers the first load or a refresh, because
                // it is incremented only after this branch.
                if(page==1){
                    recy.setVisibility(View.VISIBLE);
                    sourceData=bean.getData();
                    adapter=new AllSourceAdapter(this);
                    adapter.setdeleteClick(new AllSourceAdapter.OnClick() {
                        @Override
                        public void item(int position) {
                            // userType "0" maps to 0, which shows the no-permission toast, and "4"
                            // maps to 1, which shows the expired toast. "1", "2", "3" and "5" map
                            // to 2 to 5, and any other value stays -1; all of these reach default
                            // and open the item.
                            int userInt=-1;
                            switch (userType){
                                case "0":
                                    userInt=0;
                                    break;
                                case "1":
                                    userInt=2;
                                    break;
                                case "2":
                                    userInt=3;
                                    break;
                                case "3":
                                    userInt=4;
                                    break;
                                case "4":
                                    userInt=1;
                                    break;
                                case "5":
                                    userInt=5;
                                    break;
                            }
                            switch (userInt){
                                case 0:

                                    Toast.makeText(AllsourceActivity.this,"暂无权限查看，请升级会员",Toast.LENGTH_SHORT).show();
                                    return;

                                case 1:
                                    Toast.makeText(AllsourceActivity.this,"您的会员已过期",Toast.LENGTH_SHORT).show();
                                    return;

                                default:
                                    Intent intent=new Intent(AllsourceActivity.this, FollowActivity.class);

                                    // position indexes sourceData, the same list handed to the
                                    // adapter, so taps after a load-more reach appended items too.
                                    intent.putExtra("url",sourceData.get(position).getCustomerUrl());
                                    startActivity(intent);
                                    break;

                            }


                        }
                    });
                    recy.setAdapter(adapter);

                }else {
                    // Later pages are added to the same list object, and setList below passes it
                    // to the adapter again.
                    sourceData.addAll(bean.getData());
                }
                adapter.setList(sourceData);
                // A reply with another code leaves page unchanged, so the next load-more asks for
                // the same page again.
                page++;
            }else {
                // A failed first page hides the list, while a failed later page keeps the items
                // already shown and only toasts the message.
                if(page==1){
                    recy.setVisibility(View.GONE);
                }
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
            // Both finish calls run on every reply, so whichever gesture started the request has
            // its indicator stopped.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void fail(String message) {
        // A transport failure also stops both indicators and leaves page unchanged for a retry.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_allsource;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
