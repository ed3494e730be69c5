package dhm.com.sources.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.yhy.gvp.adapter.GVPAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import dhm.com.sources.R;
import dhm.com.sources.adapter.IndexTypeAdapter;
import dhm.com.sources.adapter.MenuRecyclerGridAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.entity.IndexAllTypeBean;
import dhm.com.sources.entity.MenuItem;
import dhm.com.sources.recyclerview.BaseSimpleRecyclerAdapter;
import dhm.com.sources.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen. Without a stored uid it opens LoginActivity and closes; signed in, it shows
 * the home categories and the personal menu, each entry opening its screen.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.grid_type)
    GridView gridType;
    @BindView(R.id.recy_menu)
    RecyclerView recyMenu;
    private String uid;

    @Override
    protected void initView() {
        uid = SpUtils.getString(this, "uid");
        if (uid.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        ButterKnife.bind(this);

        List<IndexAllTypeBean.TypeListBean> types = new ArrayList<>();
        types.add(new IndexAllTypeBean.TypeListBean("获客文章", R.mipmap.article));
        types.add(new IndexAllTypeBean.TypeListBean("获客视频", R.mipmap.radio));
        types.add(new IndexAllTypeBean.TypeListBean("行业海报", R.mipmap.logo));
        types.add(new IndexAllTypeBean.TypeListBean("文章推广", R.mipmap.article));
        types.add(new IndexAllTypeBean.TypeListBean("视频推广", R.mipmap.radio));
        types.add(new IndexAllTypeBean.TypeListBean("源头客户", R.mipmap.logo));
        types.add(new IndexAllTypeBean.TypeListBean("搜索", R.mipmap.logo));
        types.add(new IndexAllTypeBean.TypeListBean("导出记录", R.mipmap.logo));
        IndexTypeAdapter typeAdapter = new IndexTypeAdapter(this, R.layout.item_index_type, types);
        // Taps are decided by position, in the order the list above was built.
        typeAdapter.setOnItemClickListener(new GVPAdapter.OnItemClickListener<IndexAllTypeBean.TypeListBean>() {
            @Override
            public void onItemClick(View view, int position, IndexAllTypeBean.TypeListBean data) {
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                        Intent industry = new Intent(MainActivity.this, IndustryActivity.class);
                        industry.putExtra("type", (position + 1) + "");
                        startActivity(industry);
                        break;
                    case 3:
                    case 4:
                        Intent extension = new Intent(MainActivity.this, ExtensionActivity.class);
                        extension.putExtra("type", (position - 2) + "");
                        startActivity(extension);
                        break;
                    case 5:
                        startActivity(new Intent(MainActivity.this, AllsourceActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(MainActivity.this, SearchActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(MainActivity.this, ExportActivity.class));
                        break;
                }
            }
        });
        gridType.setAdapter(typeAdapter);

        List<MenuItem> menus = new ArrayList<>();
        menus.add(new MenuItem("我的名片"));
        menus.add(new MenuItem("我的粉丝"));
        menus.add(new MenuItem("我的点赞"));
        menus.add(new MenuItem("我的收藏"));
        menus.add(new MenuItem("优惠券"));
        menus.add(new MenuItem("推荐有礼"));
        menus.add(new MenuItem("设置"));
        MenuRecyclerGridAdapter menuAdapter = new MenuRecyclerGridAdapter(menus);
        menuAdapter.setOnItemClickListener(new BaseSimpleRecyclerAdapter.OnItemClickListener<MenuItem>() {
            @Override
            public void onItemClick(View view, int position, MenuItem item) {
                switch (position) {
                    case 0:
                        // The signed-in uid makes MinecardActivity show the owner's own card.
                        Intent card = new Intent(MainActivity.this, MinecardActivity.class);
                        card.putExtra("uid", uid);
                        startActivity(card);
                        break;
                    case 1:
                        startActivity(new Intent(MainActivity.this, FansActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(MainActivity.this, LikeActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(MainActivity.this, CollectionActivity.class));
                        break;
                    case 4:
                        Intent coupon = new Intent(MainActivity.this, CouponActivity.class);
                        coupon.putExtra("type", "1");
                        startActivity(coupon);
                        break;
                    case 5:
                        startActivity(new Intent(MainActivity.this, AddrecommendActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(MainActivity.this, SettingActivity.class));
                        break;
                }
            }
        });
        recyMenu.setLayoutManager(new GridLayoutManager(this, 4));
        recyMenu.setAdapter(menuAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }
}
