/*
 * Shows a tabbed pager of industry content for one content type taken from the launching intent.
 * initView binds the views, attaches a presenter and requests the user's followed industries. The
 * reply arrives in requesta, which rebuilds the tab list with a leading all-industries entry and
 * one ShopHomeFragment per tab, then refreshes the adapter. The tab list and the fragment list are
 * kept in step by index, and the inner adapter reads them for titles, ids and pages. Returning
 * from the editor with request code 200 repeats the same request, so the tabs are rebuilt.
 */
package dhm.com.sources.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.R;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.GetIndustryFollowBean;
import dhm.com.sources.fragment.ShopHomeFragment;
import dhm.com.sources.utils.SpUtils;
import dhm.com.sources.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndustryActivity extends BaseActivity implements LoginContract.IView {

    @BindView(R.id.tab_homefg)
    TabLayout tabHomefg;
    @BindView(R.id.vp_homefg)
    ViewPager vpHomefg;
    private List<Fragment> fragments;
    private CategoryPageAdapter pageAdapter;

    /**
     * Parallel to fragments: entry i gives the title and id for the page at position i.
     */
    private List<GetIndustryFollowBean.DataBean> tabEntities;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.todaa)
    LinearLayout todaa;
    @BindView(R.id.shai)
    TextView shai;
    /**
     * Replaced in initView by the intent's type extra. That value is sent to the server, passed to
     * each fragment and to the editor, and read by initData to pick the title.
     */
    private String type="1";
    private PressenterImpl pressenter;
    private String uid;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        pressenter=new PressenterImpl();
        pressenter.attachView(this);
        type = getIntent().getStringExtra("type");
        // The stored uid is sent as user_id, so the industry list is requested for that user.
        uid = SpUtils.getString(this, "uid");
        fragments = new ArrayList<>();
        tabEntities = new ArrayList<>();
        pageAdapter = new CategoryPageAdapter(getSupportFragmentManager());
        vpHomefg.setAdapter(pageAdapter);
        // The adapter starts empty; tabs appear only after the follow-list reply triggers
        // notifyDataSetChanged.
        tabHomefg.setupWithViewPager(vpHomefg);
        Map<String, String> param = new HashMap<>();
        param.put("token", "YOUR_API_TOKEN");
        param.put("type", type);
        param.put("user_id", uid);
        pressenter.sendMessage(this, "/appapi/information/list_industry_follow", param, GetIndustryFollowBean.class);
    }

    @Override
    protected void initData() {
        // Types 1, 2 and 3 choose the title text; any other value leaves the title as laid out.
        switch (type) {
            case "1":
                title.setText("获客文章");
                break;
            case "2":
                title.setText("获客视频");
                break;
            case "3":
                title.setText("行业海报");
                break;

        }
    }

    /**
     * Failures are ignored, so after a failed request the pager keeps whatever tabs it had, which
     * is none on the first load.
     */
    @Override
    public void fail(String msg) {

    }

    @Override
    public void requesta(Object response) {

        if (response instanceof GetIndustryFollowBean) {
            final GetIndustryFollowBean followBean = (GetIndustryFollowBean) response;
            // Only a reply with code 1 changes the tabs; any other code leaves them as they were.
            if (followBean.getCode() == 1) {

                // Both lists are cleared together so tab i and fragment i keep matching. For
                // example, three followed industries give four tabs: the all entry at 0, then the
                // three in server order.
                tabEntities.clear();
                fragments.clear();
                GetIndustryFollowBean.DataBean allTab = new GetIndustryFollowBean.DataBean();
                allTab.setIndustry_name("全部");
                // Id 0 marks the all entry; it is also this page's item id and the id handed to
                // its fragment.
                allTab.setIndustry_id(0);
                tabEntities.add(allTab);
                tabEntities.addAll(followBean.getData());
                for (GetIndustryFollowBean.DataBean t : tabEntities)
                    fragments.add(new ShopHomeFragment(t.getIndustry_id(),type));
                pageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_industry;
    }

    @OnClick({R.id.back, R.id.search, R.id.add, R.id.shai, R.id.todaa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.add:

                Intent intent = new Intent(IndustryActivity.this, EditActivity.class);
                intent.putExtra("industryType", type);
                // Request code 200 is matched in onActivityResult to reload the tabs.
                startActivityForResult(intent, 200);

                break;
            case R.id.todaa:
                Intent intent1 = new Intent(this, FollowActivity.class);
                intent1.putExtra("url", "https://www.wenjuan.com/s/UZBZJvjnnE/");
                startActivity(intent1);
                break;
            case R.id.shai:
                // No action is bound to shai.
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any result code, including when the editor is cancelled.
        if (requestCode == 200) {
            Map<String, String> param = new HashMap<>();
            param.put("token", "YOUR_API_TOKEN");
            param.put("type", type);
            param.put("user_id", uid);
            pressenter.sendMessage(this, "/appapi/information/list_industry_follow", param, GetIndustryFollowBean.class);
        }
    }

    class CategoryPageAdapter extends FragmentPagerAdapter {

        public CategoryPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * FragmentPagerAdapter uses this id to tag and look up fragments it has already added. A
         * tab therefore keeps its existing fragment across rebuilds while its industry id stays
         * the same, and getItem is consulted only for ids not yet added.
         */
        @Override
        public long getItemId(int position) {
            return tabEntities.get(position).getIndustry_id();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so pages are rebuilt from the new lists rather than kept at
            // their old positions.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The industry name is passed through StringUtil.preventNull before it becomes the tab
            // title.
            return StringUtil.preventNull(tabEntities.get(position).getIndustry_name());
        }
    }
}
