/*
 * Loads one tab's articles, videos or posters for an industry through the presenter and shows them
 * in an XRecyclerView with pull-to-refresh and load-more. onCreateView picks the layout, registers
 * the loading listener and asks for page 1. getdata builds the request from page, uid and
 * industryId and picks the endpoint by type. requesta takes the reply, builds a new adapter on
 * page 1 or appends to the kept list on later pages, then stops both loading spinners. The page
 * field is the state these steps share; fail stops the spinners without moving it.
 */
package dhm.com.sources.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dhm.com.sources.R;
import dhm.com.sources.activity.ArticleActivity;
import dhm.com.sources.activity.PosterActivity;
import dhm.com.sources.activity.VideoActivity;
import dhm.com.sources.adapter.MainArticleAdapter;
import dhm.com.sources.adapter.MainPosterAdapter;
import dhm.com.sources.adapter.MainVideoAdapter;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.MainArticleBean;
import dhm.com.sources.entity.MainPosterBean;
import dhm.com.sources.entity.MainVideoBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One IndustryActivity tab: the articles ("1"), videos ("2") or posters ("3") of one industry
 * (0: all), paged like SearchActivity.
 */
public class ShopHomeFragment extends Fragment implements LoginContract.IView {

    /**
     * Sent as industry_id and set only by the constructor.
     */
    private int industryId;
    /**
     * Selects the endpoint, the reply type and the layout: "1" articles, "2" videos, "3" posters;
     * any other value sends no request.
     */
    private String type;
    private XRecyclerView recy;
    private PressenterImpl pressenter;
    /**
     * Read from SpUtils on each view creation; it is the empty string when no uid is stored, and
     * it is sent as is.
     */
    private String uid;
    /**
     * Next page to request. Page 1 makes a new adapter; later pages append. Raised only after a
     * reply with code 1.
     */
    private int page = 1;
    private MainArticleAdapter mainArticleAdapter;
    /**
     * The list the article adapter shows and its click handler reads; later pages are added to
     * this same list, so a tapped position maps to the right article.
     */
    private List<MainArticleBean.DataBean> mainArticleBeanData;
    private MainVideoAdapter mainVideoAdapter;
    private List<MainVideoBean.DataBean> mainVideoBeanData;
    private MainPosterAdapter mainPosterAdapter;
    private List<MainPosterBean.DataBean> mainPosterBeanData;

    public ShopHomeFragment(int industryId, String type) {
        this.industryId = industryId;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_home, container, false);
        recy = view.findViewById(R.id.recy);
        uid = SpUtils.getString(getActivity(), "uid");
        pressenter = new PressenterImpl();
        // The presenter answers through this fragment's requesta and fail.
        pressenter.attachView(this);
        // Videos show in two columns, articles and posters in one.
        if ("2".equals(type)) {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recy.setLayoutManager(manager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recy.setLayoutManager(manager);
        }
        recy.setLoadingMoreEnabled(true);
        recy.setPullRefreshEnabled(true);
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the next code-1 reply builds a new adapter
                // instead of appending.
                page = 1;
                getdata();
            }

            @Override
            public void onLoadMore() {
                // Asks for the current page, which is already one past the last page shown; after
                // a failed or non-1 reply the same page is asked for again.
                getdata();
            }
        });
        // The first load of a view starts at page 1 even if this fragment kept a raised page from
        // an earlier view.
        page = 1;
        getdata();
        return view;
    }

    private void getdata() {
        // page and industry_id travel as decimal strings, e.g. page 2 of industry 0 sends "2" and
        // "0".
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        map.put("page", page + "");
        map.put("industry_id", industryId + "");
        switch (type) {
            case "1":
                pressenter.sendMessage(getActivity(), "/appapi/information/article_list", map, MainArticleBean.class);
                break;
            case "2":
                pressenter.sendMessage(getActivity(), "/appapi/video/video_list", map, MainVideoBean.class);
                break;
            case "3":
                pressenter.sendMessage(getActivity(), "/appapi/poster/poster_list", map, MainPosterBean.class);
                break;
        }
    }

    /**
     * Dispatches on the reply's class, since one callback carries all three reply types; getdata
     * asks only for this tab's type.
     */
    @Override
    public void requesta(Object response) {
        // A reply that arrives after the fragment left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        if (response instanceof MainArticleBean) {
            MainArticleBean mainArticleBean = (MainArticleBean) response;
            if (mainArticleBean.getCode() == 1) {
                // page still holds the number of the page just requested, because page++ runs only
                // after this, so page 1 means a fresh list.
                if (page == 1) {
                    // Shown again in case an earlier failed first page had hidden the list.
                    recy.setVisibility(View.VISIBLE);
                    mainArticleBeanData = mainArticleBean.getData();
                    mainArticleAdapter = new MainArticleAdapter(getActivity());
                    mainArticleAdapter.setdeleteClick(new MainArticleAdapter.OnClick() {
                        @Override
                        public void item(int position) {
                            Intent intent = new Intent(getActivity(), ArticleActivity.class);
                            // Ids are passed as strings, e.g. id 7 as "7".
                            intent.putExtra("article_id", mainArticleBeanData.get(position).getId() + "");
                            intent.putExtra("coverImg", mainArticleBeanData.get(position).getCoverImg() + "");
                            startActivity(intent);
                        }
                    });
                    // Setting a new adapter drops every row of the earlier list, which is how a
                    // refresh replaces the content.
                    recy.setAdapter(mainArticleAdapter);
                } else {
                    // Later pages are appended to the same list object the click handler reads.
                    mainArticleBeanData.addAll(mainArticleBean.getData());
                }
                // Both branches hand the adapter the full list gathered so far.
                mainArticleAdapter.setList(mainArticleBeanData);
                // Raised only on success: after page 1 arrives page becomes 2, so the next
                // load-more asks for page 2.
                page++;
            } else {
                // Only a failed first page hides the list; a non-1 reply for a later page keeps
                // the rows already shown.
                if (page == 1) {
                    recy.setVisibility(View.GONE);
                }
                Toast.makeText(getActivity(), mainArticleBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof MainVideoBean) {
            MainVideoBean mainVideoBean = (MainVideoBean) response;
            if (mainVideoBean.getCode() == 1) {
                if (page == 1) {
                    recy.setVisibility(View.VISIBLE);
                    mainVideoBeanData = mainVideoBean.getData();
                    mainVideoAdapter = new MainVideoAdapter(getActivity());
                    mainVideoAdapter.setdeleteClick(new MainVideoAdapter.OnClick() {
                        @Override
                        public void item(int position) {
                            Intent intent = new Intent(getActivity(), VideoActivity.class);
                            intent.putExtra("video_id", mainVideoBeanData.get(position).getId() + "");
                            intent.putExtra("coverImg", mainVideoBeanData.get(position).getCoverImg() + "");
                            startActivity(intent);
                        }
                    });
                    recy.setAdapter(mainVideoAdapter);
                } else {
                    mainVideoBeanData.addAll(mainVideoBean.getData());
                }
                mainVideoAdapter.setList(mainVideoBeanData);
                page++;
            } else {
                if (page == 1) {
                    recy.setVisibility(View.GONE);
                }
                Toast.makeText(getActivity(), mainVideoBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof MainPosterBean) {
            MainPosterBean mainPosterBean = (MainPosterBean) response;
            if (mainPosterBean.getCode() == 1) {
                if (page == 1) {
                    recy.setVisibility(View.VISIBLE);
                    mainPosterBeanData = mainPosterBean.getData();
                    mainPosterAdapter = new MainPosterAdapter(getActivity());
                    mainPosterAdapter.setdeleteClick(new MainPosterAdapter.OnClick() {
                        @Override
                        public void item(int position) {
                            Intent intent = new Intent(getActivity(), PosterActivity.class);
                            // Posters pass only their id, with no cover.
                            intent.putExtra("poster_id", mainPosterBeanData.get(position).getId() + "");
                            startActivity(intent);
                        }
                    });
                    recy.setAdapter(mainPosterAdapter);
                } else {
                    mainPosterBeanData.addAll(mainPosterBean.getData());
                }
                mainPosterAdapter.setList(mainPosterBeanData);
                page++;
            } else {
                if (page == 1) {
                    recy.setVisibility(View.GONE);
                }
                Toast.makeText(getActivity(), mainPosterBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // Both stop calls run after every reply, whatever its type or code, so whichever spinner
        // started the request is stopped.
        recy.refreshComplete();
        recy.loadMoreComplete();
    }

    /**
     * Stops both spinners without changing page, so the next refresh or load-more repeats the
     * failed request.
     */
    @Override
    public void fail(String msg) {
        // A failure that arrives after the fragment left its activity is dropped, as a reply is.
        if (getActivity() == null) {
            return;
        }
        recy.refreshComplete();
        recy.loadMoreComplete();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
