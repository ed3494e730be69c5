/*
 * Lists the user's promotion entries of one kind, articles for type "1" and videos for type "2",
 * with paging, tab switching, deletion and links to detail and publish screens. The type field
 * chooses which list is requested, which detail screen a tap opens and what the publish button
 * passes on; the tab handlers change it at runtime. List replies and delete replies share requesta
 * and are told apart by class, while page and beanList track how much of the current list has been
 * loaded.
 */
package dhm.com.sources.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dhm.com.sources.R;
import dhm.com.sources.adapter.ExtensionAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.Bean;
import dhm.com.sources.entity.GetExtensionListBean;
import dhm.com.sources.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtensionActivity extends BaseActivity implements LoginContract.IView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy)
    XRecyclerView recy;
    private ExtensionAdapter adapter;
    private PressenterImpl pressenter;
    /**
     * Next page to request; reset to 1 on first load, refresh and tab switch, and advanced only
     * after a successful list reply.
     */
    int page = 1;
    private String uid;
    /**
     * Overwritten in initView from the launching intent, then by the tab buttons.
     */
    String type = "1";
    private List<GetExtensionListBean.DataBean> beanList;
    @BindView(R.id.fabu_name)
    TextView fabu_name;
    @BindView(R.id.text_like)
    TextView textLike;
    @BindView(R.id.line_like)
    TextView lineLike;
    @BindView(R.id.text_liked)
    TextView textLiked;
    @BindView(R.id.line_liked)
    TextView lineLiked;
    /**
     * Adapter index of the most recent delete request; the Bean reply removes that index from
     * beanList.
     */
    private int position;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
        // The intent must carry a "type" extra: switching on a null String below throws
        // NullPointerException.
        type = getIntent().getStringExtra("type");
        uid = SpUtils.getString(this, "uid");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setPullRefreshEnabled(true);
        recy.setLoadingMoreEnabled(true);
        adapter = new ExtensionAdapter(this);
        // Item taps open the detail screen matching the current type, passing the id as a string;
        // any other type value opens nothing.
        adapter.setdeleteClick(new ExtensionAdapter.OnClick() {
            @Override
            public void item(int positon) {
                Intent intent;
                switch (type) {
                    case "1":
                        intent = new Intent(ExtensionActivity.this,
                                ExtensionarticleActivity.class);
                        intent.putExtra("extension_id",
                                beanList.get(positon).getExtension_id() + "");
                        startActivity(intent);
                        break;
                    case "2":
                        intent = new Intent(ExtensionActivity.this,
                                ExtensionradioActivity.class);
                        intent.putExtra("extension_id",
                                beanList.get(positon).getExtension_id() + "");
                        startActivity(intent);
                        break;
                }
            }
        });
        // The position is stored before sending so requesta knows which row to drop once the
        // delete succeeds.
        adapter.setaddClick(new ExtensionAdapter.OnIntentClick() {
            @Override
            public void item(int positon) {
                position = positon;
                Map<String, String> map = new HashMap<>();
                map.put("token", "YOUR_API_TOKEN");
                map.put("uid", uid);
                map.put("extension_id", beanList.get(positon).getExtension_id() + "");
                pressenter.sendMessage(ExtensionActivity.this,
                        "/appapi/extension/del_extension", map, Bean.class);
            }
        });
        recy.setAdapter(adapter);
        // Sets the title and publish label, highlights the matching tab and loads page 1; for any
        // other type nothing is loaded.
        switch (type) {
            case "1":
                title.setText("文章推广");
                fabu_name.setText("发布文章");
                page = 1;
                // The article tab uses the text_liked/line_liked pair, and the video tab uses the
                // text_like/line_like pair.
                textLiked.setTextColor(getResources().getColor(R.color.main));
                textLike.setTextColor(Color.parseColor("#666666"));
                lineLiked.setVisibility(View.VISIBLE);
                lineLike.setVisibility(View.INVISIBLE);
                getArticle();
                break;
            case "2":
                title.setText("视频推广");
                fabu_name.setText("发布视频");
                page = 1;
                textLike.setTextColor(getResources().getColor(R.color.main));
                textLiked.setTextColor(Color.parseColor("#666666"));
                lineLike.setVisibility(View.VISIBLE);
                lineLiked.setVisibility(View.INVISIBLE);
                getRadio();
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_extension;
    }
    private void getArticle() {
        // The listener is reinstalled on each call so refresh and load-more keep calling the
        // loader of the tab last loaded.
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getArticle();
            }

            @Override
            public void onLoadMore() {
                getArticle();
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        map.put("page", page + "");
        // The type field, not the method, selects the list; getRadio sends an identical request.
        map.put("type", type);
        // Only page-1 requests (first load, refresh, tab switch) call dropPendingReplies first.
        if (page == 1) {
            pressenter.dropPendingReplies();
        }
        pressenter.sendMessage(this, "/appapi/extension/extensionlist",
                map, GetExtensionListBean.class);
    }
    private void getRadio() {
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getRadio();
            }

            @Override
            public void onLoadMore() {
                getRadio();
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        map.put("page", page + "");
        map.put("type", type);
        if (page == 1) {
            pressenter.dropPendingReplies();
        }
        pressenter.sendMessage(this, "/appapi/extension/extensionlist",
                map, GetExtensionListBean.class);
    }
    @SuppressLint("NewApi")
    @OnClick({R.id.back, R.id.video, R.id.article, R.id.todaa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Example: with two article pages loaded, page is 3; tapping video sets type "2" and
            // page 1, and requests video page 1.
            case R.id.video:
                type = "2";
                textLike.setTextColor(getResources().getColor(R.color.main));
                textLiked.setTextColor(Color.parseColor("#666666"));
                lineLike.setVisibility(View.VISIBLE);
                lineLiked.setVisibility(View.INVISIBLE);
                // Switching tabs resets paging and empties the adapter at once, so old rows vanish
                // before the new reply arrives; beanList is replaced when that page-1 reply lands.
                page = 1;
                adapter.setList(new ArrayList<>());
                getRadio();
                break;
            case R.id.article:
                type = "1";
                textLiked.setTextColor(getResources().getColor(R.color.main));
                textLike.setTextColor(Color.parseColor("#666666"));
                lineLiked.setVisibility(View.VISIBLE);
                lineLike.setVisibility(View.INVISIBLE);
                page = 1;
                adapter.setList(new ArrayList<>());
                getArticle();
                break;
            case R.id.todaa:
                Intent intent = new Intent(ExtensionActivity.this, AddextensionActivity.class);
                // The publish screen receives the current tab's type.
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void requesta(Object response) {
        if (response instanceof GetExtensionListBean) {
            GetExtensionListBean extensionListBean = (GetExtensionListBean) response;
            if (extensionListBean.getCode() == 1) {
                // The first page replaces the list and shows it again if an earlier rejected reply
                // had hidden it; later pages append.
                if (page == 1) {
                    recy.setVisibility(View.VISIBLE);
                    beanList = extensionListBean.getData();
                }else {
                    beanList.addAll(extensionListBean.getData());
                }
                adapter.setList(beanList);
                page = page + 1;
            }else if (page == 1){
                recy.setVisibility(View.GONE);
            }
            recy.loadMoreComplete();
            recy.refreshComplete();
        }else if (response instanceof Bean) {
            Bean bean = (Bean) response;
            if (bean.getCode() == 1) {
                // Removes the row recorded by the delete tap and redraws the adapter.
                beanList.remove(position);
                adapter.setList(beanList);
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void fail(String msg) {
        // Ends both indicators without touching page, so the next load retries the same page.
        recy.refreshComplete();
        recy.loadMoreComplete();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
