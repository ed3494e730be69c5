/*
 * Manages followed industries for one type: initData requests the followed list and the full list,
 * and requesta tells the replies apart by class. A tap in the top list sends a cancel and a tap in
 * the bottom list sends a follow; both replies arrive as Bean and, on success, trigger a fresh
 * followed-list request. The adapters' click callbacks read followList and allList by position, so
 * those fields must hold the lists the adapters are showing.
 */
package dhm.com.sources.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.R;
import dhm.com.sources.adapter.IndustryAdapter;
import dhm.com.sources.adapter.IndustryMoreAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.Bean;
import dhm.com.sources.entity.GetIndustryBean;
import dhm.com.sources.entity.GetIndustryFollowBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits the industries followed for the "industryType" extra: the followed ones (cancel
 * unfollows) above, all industries (a tap follows) below. IndustryActivity reloads its tabs on
 * return.
 */
public class EditActivity extends BaseActivity implements LoginContract.IView {
    @BindView(R.id.recy_follow)
    RecyclerView recyFollow;
    @BindView(R.id.recy_all)
    RecyclerView recyAll;
    private PressenterImpl pressenter;
    private String uid;
    private String type;
    private IndustryAdapter industryAdapter;
    private IndustryMoreAdapter industryMoreAdapter;
    /**
     * Set from each successful followed-list reply and read by the cancel callback; it stays null
     * until the first such reply.
     */
    private List<GetIndustryFollowBean.DataBean> followList;
    /**
     * Set from the full-list reply and indexed by the follow callback.
     */
    private List<GetIndustryBean.DataBean> allList;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
        uid = SpUtils.getString(this, "uid");
        // Sent with the followed-list query and with every follow and cancel, so every request
        // targets the same type.
        type = getIntent().getStringExtra("industryType");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyFollow.setLayoutManager(manager);
        // A second manager is required because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyAll.setLayoutManager(manager1);
        industryAdapter = new IndustryAdapter(this);
        industryAdapter.setdeleteClick(new IndustryAdapter.OnClick() {
            @Override
            public void item(int position) {
                Map<String, String> map = new HashMap<>();
                map.put("token", "YOUR_API_TOKEN");
                map.put("user_id", uid);
                map.put("type", type);
                // Followed entries carry the id as industry_id; it is appended to "" to turn it
                // into a string.
                map.put("industry_id", followList.get(position).getIndustry_id() + "");
                pressenter.sendMessage(EditActivity.this, "/appapi/information/industry_follow_cancel", map, Bean.class);
            }
        });
        recyFollow.setAdapter(industryAdapter);
        industryMoreAdapter = new IndustryMoreAdapter(this);
        industryMoreAdapter.setdeleteClick(new IndustryMoreAdapter.OnClick() {
            @Override
            public void item(int position) {
                Map<String, String> map = new HashMap<>();
                map.put("token", "YOUR_API_TOKEN");
                map.put("user_id", uid);
                map.put("type", type);
                // Entries in the full list carry the id as catId, not industry_id.
                map.put("industry_id", allList.get(position).getCatId() + "");
                pressenter.sendMessage(EditActivity.this, "/appapi/information/industry_follow", map, Bean.class);
            }
        });
        recyAll.setAdapter(industryMoreAdapter);
    }

    @Override
    protected void initData() {
        // Both requests may be in flight at once; dispatch in requesta is by class, so reply order
        // does not matter.
        getFollow();
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        pressenter.sendMessage(this, "/appapi/information/industry_list", map, GetIndustryBean.class);
    }

    private void getFollow() {
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("type", type);
        map.put("user_id", uid);
        pressenter.sendMessage(this, "/appapi/information/list_industry_follow", map, GetIndustryFollowBean.class);
    }

    @Override
    public void requesta(Object response) {
        if (response instanceof GetIndustryFollowBean) {
            GetIndustryFollowBean bean = (GetIndustryFollowBean) response;
            if (bean.getCode() == 1) {
                // Replaced only on code 1; otherwise the adapter keeps its last list.
                followList = bean.getData();
                industryAdapter.setList(followList);
            }
        } else if (response instanceof GetIndustryBean) {
            GetIndustryBean bean = (GetIndustryBean) response;
            if (bean.getCode() == 1) {
                allList = bean.getData();
                industryMoreAdapter.setList(allList);
            }
        } else if (response instanceof Bean) {
            // Follow and cancel replies: the followed list is reloaded after either succeeds.
            Bean bean = (Bean) response;
            // The message is shown for every Bean reply, whether or not it succeeded.
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            if (bean.getCode() == 1) {
                getFollow();
            }
        }
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit;
    }

    /**
     * Closes the screen; the caller is responsible for refreshing after return.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
