/*
 * Searches four kinds of content (articles, videos, posters and users) and shows the results in
 * one paged XRecyclerView. The type field picks the tab and the endpoint, keywords holds the
 * search box text, and page is the next page to ask for. Tab clicks, typing, pull-to-refresh and
 * load-more all reset or keep page and then call getdata, which posts a form map through the
 * presenter. Replies come back to requesta, which tells the kinds apart by class, replaces the
 * list on page 1 or appends on later pages, and then advances page. A follow tap in the user list
 * sends one more request, and its Bean reply marks that row as followed.
 */
package dhm.com.sources.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dhm.com.sources.R;
import dhm.com.sources.adapter.MainArticleAdapter;
import dhm.com.sources.adapter.MainPosterAdapter;
import dhm.com.sources.adapter.MainVideoAdapter;
import dhm.com.sources.adapter.UserListAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.Bean;
import dhm.com.sources.entity.GetMyUserBean;
import dhm.com.sources.entity.MainArticleBean;
import dhm.com.sources.entity.MainPosterBean;
import dhm.com.sources.entity.MainVideoBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements LoginContract.IView {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.article_text)
    TextView articleText;
    @BindView(R.id.article_line)
    TextView articleLine;
    @BindView(R.id.video_text)
    TextView videoText;
    @BindView(R.id.video_line)
    TextView videoLine;
    @BindView(R.id.poster_text)
    TextView posterText;
    @BindView(R.id.poster_line)
    TextView posterLine;
    @BindView(R.id.user_text)
    TextView userText;
    @BindView(R.id.user_line)
    TextView userLine;
    @BindView(R.id.recy)
    XRecyclerView recy;

    private PressenterImpl pressenter;
    /**
     * Selected tab as a string code: "1" articles, "2" videos, "3" posters, "4" users. getdata
     * switches on it and sends nothing for any other value; starting at "1" makes the first load
     * an article list.
     */
    private String type = "1";
    /**
     * Null until the first edit. Null or empty means getdata leaves out the keyword parameter, so
     * the server gets an unfiltered list.
     */
    private String keywords;
    /**
     * Next page to request. It is reset to 1 for a new query and incremented only after a
     * successful reply: after the first page loads it is 2. A load-more that fails or returns a
     * non-success code leaves it unchanged, so the next attempt asks for the same page.
     */
    private int page = 1;
    private String uid;
    private UserListAdapter userListAdapter;
    /**
     * Each of these lists is the backing list of its adapter. It is taken from the page-1 reply,
     * extended with addAll on later pages, and handed back through setList.
     */
    private List<GetMyUserBean.DataBean> userListBeanData;
    private MainPosterAdapter mainPosterAdapter;
    private List<MainPosterBean.DataBean> mainPosterBeanData;
    private MainVideoAdapter mainVideoAdapter;
    private List<MainVideoBean.DataBean> mainVideoBeanData;

    private MainArticleAdapter mainArticleAdapter;
    private List<MainArticleBean.DataBean> mainArticleBeanData;

    /**
     * Row index of the last follow tap, read when the follow reply arrives. Only the most recent
     * tap's index is kept.
     */
    private int b_position;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The stored uid is sent as a parameter with every request below.
        uid = SpUtils.getString(this, "uid");
        pressenter = new PressenterImpl();
        // The presenter gets this activity as its LoginContract.IView, and replies come back
        // through requesta and fail.
        pressenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setLoadingMoreEnabled(true);
        recy.setPullRefreshEnabled(true);
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so the reply replaces the list. Load more keeps page,
                // which already points one past the last loaded page.
                page = 1;
                getdata();
            }

            @Override
            public void onLoadMore() {
                getdata();
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, each keystroke included, starts a new first-page search. The
                // text is read from the field rather than from s.
                page = 1;
                keywords = search.getText().toString();
                getdata();
            }
        });
        // The first fetch runs with type "1" and no keyword, so the screen opens on an unfiltered
        // article list.
        getdata();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }


    private void getdata() {
        // Every first-page fetch (new tab, new keyword or pull refresh) calls dropPendingReplies
        // first. requesta chooses between replacing and appending only by the shared page field.
        if (page == 1) {
            pressenter.dropPendingReplies();
        }
        switch (type) {
            case "1":
                Map<String, String> map1 = new HashMap<String, String>();
                // All four requests carry the same token, uid and page, with page sent as decimal
                // text: page 2 becomes "2".
                map1.put("token", "YOUR_API_TOKEN");
                map1.put("uid", uid);
                map1.put("page", page + "");
                // The keyword is added only when there is real text, so clearing the box turns the
                // search back into a plain listing.
                if (!(keywords == null || keywords.equals(""))) {
                    map1.put("keyword", keywords);
                }
                // The reply class passed here is what requesta later uses to pick the article
                // branch.
                pressenter.sendMessage(SearchActivity.this, "/appapi/information/article_list", map1, MainArticleBean.class);
                break;
            case "2":
                Map<String, String> map2 = new HashMap<String, String>();
                map2.put("token", "YOUR_API_TOKEN");
                map2.put("uid", uid);
                map2.put("page", page + "");
                if (!(keywords == null || keywords.equals(""))) {
                    map2.put("keyword", keywords);
                }
                pressenter.sendMessage(SearchActivity.this, "/appapi/video/video_list", map2, MainVideoBean.class);
                break;
            case "3":
                Map<String, String> map3 = new HashMap<String, String>();
                map3.put("token", "YOUR_API_TOKEN");
                map3.put("uid", uid);
                map3.put("page", page + "");
                if (!(keywords == null || keywords.equals(""))) {
                    map3.put("keyword", keywords);
                }
                pressenter.sendMessage(SearchActivity.this, "/appapi/poster/poster_list", map3, MainPosterBean.class);
                break;
            case "4":
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", "YOUR_API_TOKEN");
                params.put("uid", uid);
                params.put("page", page + "");
                if (!(keywords == null || keywords.equals(""))) {
                    params.put("keyword", keywords);
                }
                // The user tab asks for GetMyUserBean, which requesta handles in its user-list
                // branch.
                pressenter.sendMessage(SearchActivity.this, "/appapi/users/my_user_list", params, GetMyUserBean.class);
                break;
        }
    }

    @OnClick({R.id.user, R.id.video, R.id.poster, R.id.article, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.article:
                // Articles switch back to a vertical list here. The video branch of requesta
                // leaves a two-column grid in place.
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recy.setLayoutManager(manager);
                type = "1";
                page = 1;
                // The unselected tab labels turn grey and their underlines hide. The picked tab
                // gets the main colour and a visible underline, and then page 1 of its list is
                // fetched.
                posterText.setTextColor(Color.parseColor("#666666"));
                videoText.setTextColor(Color.parseColor("#666666"));
                userText.setTextColor(Color.parseColor("#666666"));
                articleLine.setVisibility(View.VISIBLE);
                userLine.setVisibility(View.INVISIBLE);
                posterLine.setVisibility(View.INVISIBLE);
                videoLine.setVisibility(View.INVISIBLE);
                articleText.setTextColor(getResources().getColor(R.color.main));
                getdata();
                break;
            case R.id.video:
                // The video tab sets no layout manager here. Its grid is installed only when a
                // successful first-page video reply arrives.
                type = "2";
                page = 1;
                posterText.setTextColor(Color.parseColor("#666666"));
                articleText.setTextColor(Color.parseColor("#666666"));
                userText.setTextColor(Color.parseColor("#666666"));
                videoLine.setVisibility(View.VISIBLE);
                userLine.setVisibility(View.INVISIBLE);
                posterLine.setVisibility(View.INVISIBLE);
                articleLine.setVisibility(View.INVISIBLE);
                videoText.setTextColor(getResources().getColor(R.color.main));
                getdata();
                break;
            case R.id.poster:
                type = "3";
                page = 1;
                videoText.setTextColor(Color.parseColor("#666666"));
                articleText.setTextColor(Color.parseColor("#666666"));
                userText.setTextColor(Color.parseColor("#666666"));
                posterLine.setVisibility(View.VISIBLE);
                userLine.setVisibility(View.INVISIBLE);
                videoLine.setVisibility(View.INVISIBLE);
                articleLine.setVisibility(View.INVISIBLE);
                posterText.setTextColor(getResources().getColor(R.color.main));
                getdata();
                break;
            case R.id.user:
                type = "4";
                page = 1;
                videoText.setTextColor(Color.parseColor("#666666"));
                articleText.setTextColor(Color.parseColor("#666666"));
                posterText.setTextColor(Color.parseColor("#666666"));
                posterLine.setVisibility(View.INVISIBLE);
                videoLine.setVisibility(View.INVISIBLE);
                articleLine.setVisibility(View.INVISIBLE);
                userText.setTextColor(getResources().getColor(R.color.main));
                userLine.setVisibility(View.VISIBLE);
                getdata();
                break;
            case R.id.back:
                // Back just closes the screen. No request is sent.
                finish();
                break;
        }
    }


    @Override
    public void requesta(Object response) {
        // Replies are told apart only by their class, so each branch runs for any reply of that
        // class, whichever tab is selected now.
        if (response instanceof MainArticleBean) {
            MainArticleBean mainArticleBean = (MainArticleBean) response;
            // Code 1 counts as success. Any other code goes to the else branch and shows the
            // server message.
            if (mainArticleBean.getCode() == 1) {
                // On a first page the screen builds a fresh layout manager and adapter, and the
                // reply's own list becomes the backing list.
                if (page == 1) {
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recy.setLayoutManager(manager);
                    recy.setVisibility(View.VISIBLE);
                    mainArticleBeanData = mainArticleBean.getData();
                    mainArticleAdapter = new MainArticleAdapter(this);
                    mainArticleAdapter.setdeleteClick(new MainArticleAdapter.OnClick() {
                        @Override
                        public void item(int position) {
                            Intent intent = new Intent(SearchActivity.this, ArticleActivity.class);
                            // Ids and cover URLs are passed as strings by appending "" to them.
                            intent.putExtra("article_id", mainArticleBean.getData().get(position).getId() + "");
                            intent.putExtra("coverImg", mainArticleBean.getData().get(position).getCoverImg() + "");
                            startActivity(intent);
                        }
                    });
                    recy.setAdapter(mainArticleAdapter);
                } else {
                    // Later pages add their rows to the end of the list the adapter already holds.
                    mainArticleBeanData.addAll(mainArticleBean.getData());
                }
                // Both branches end here. setList refreshes the adapter, and page moves on: page 1
                // loaded leaves page at 2, and the next load-more requests 2 and leaves 3.
                mainArticleAdapter.setList(mainArticleBeanData);
                page++;
            } else {
                // On a non-success code the list is hidden only for a first page. A failed later
                // page keeps the rows already shown and leaves page unchanged.
                if (page == 1) {
                    recy.setVisibility(View.GONE);
                }
                Toast.makeText(this, mainArticleBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof MainVideoBean) {
            MainVideoBean mainVideoBean = (MainVideoBean) response;
            if (mainVideoBean.getCode() == 1) {
                if (page == 1) {
                    // Videos are shown in two columns. The grid scrolls vertically.
                    GridLayoutManager manager = new GridLayoutManager(this, 2);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recy.setLayoutManager(manager);
                    mainVideoBeanData = mainVideoBean.getData();
                    recy.setVisibility(View.VISIBLE);
                    mainVideoAdapter = new MainVideoAdapter(this);
                    mainVideoAdapter.setdeleteClick(new MainVideoAdapter.OnClick() {
                        @Override
                        public void item(int position) {
                            Intent intent = new Intent(SearchActivity.this, VideoActivity.class);
                            intent.putExtra("video_id", mainVideoBean.getData().get(position).getId() + "");
                            intent.putExtra("coverImg", mainVideoBean.getData().get(position).getCoverImg() + "");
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
                Toast.makeText(this, mainVideoBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof MainPosterBean) {
            MainPosterBean mainPosterBean = (MainPosterBean) response;
            if (mainPosterBean.getCode() == 1) {
                if (page == 1) {
                    recy.setVisibility(View.VISIBLE);
                    mainPosterBeanData = mainPosterBean.getData();
                    mainPosterAdapter = new MainPosterAdapter(this);
                    mainPosterAdapter.setdeleteClick(new MainPosterAdapter.OnClick() {
                        @Override
                        public void item(int position) {
                            Intent intent = new Intent(SearchActivity.this, PosterActivity.class);
                            intent.putExtra("poster_id", mainPosterBean.getData().get(position).getId() + "");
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
                Toast.makeText(this, mainPosterBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof GetMyUserBean) {
            // The user branch sets a vertical list manager on every reply, whether it succeeds or
            // not.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recy.setLayoutManager(manager);

            GetMyUserBean bean = (GetMyUserBean) response;
            if (bean.getCode() == 1) {
                if (page == 1) {
                    recy.setVisibility(View.VISIBLE);
                    userListBeanData = bean.getData();
                    userListAdapter = new UserListAdapter(this);
                    // A row tap sends a follow request: type "3", the caller's uid, and the tapped
                    // row's user id taken from the full backing list. The position is saved in
                    // b_position for the reply.
                    userListAdapter.setdeleteClick(new UserListAdapter.OnClick() {
                        @Override
                        public void item(int position) {
                            //关注
                            b_position = position;
                            Map<String, String> params = new HashMap<>();
                            params.put("token", "YOUR_API_TOKEN");
                            params.put("type", "3");
                            params.put("uid", uid);
                            params.put("id", userListBeanData.get(position).getUserId() + "");
                            pressenter.sendMessage(SearchActivity.this, "/appapi/favorites/add", params, Bean.class);
                        }
                    });
                    recy.setAdapter(userListAdapter);
                } else {
                    userListBeanData.addAll(bean.getData());
                }
                userListAdapter.setList(userListBeanData);
                page++;
            } else {
                if (page == 1) {
                    recy.setVisibility(View.GONE);
                }
                // A fixed message is shown here instead of the server's message.
                Toast.makeText(SearchActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof Bean) {
            // Follow reply: its message is always shown. On success the remembered row gets
            // is_follow 1, and the whole list is set again so that row redraws.
            Bean bean = (Bean) response;
            Toast.makeText(SearchActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            if (bean.getCode() == 1) {
                userListBeanData.get(b_position).setIs_follow(1);
                userListAdapter.setList(userListBeanData);
            }
        }
        // Both spinners are stopped after any reply, follow replies included.
        recy.refreshComplete();
        recy.loadMoreComplete();
    }

    /**
     * A failure leaves page as it was, so the next load more asks for the same page again. The
     * spinners stop and the message shows.
     */
    @Override
    public void fail(String e) {
        recy.refreshComplete();
        recy.loadMoreComplete();
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
    }
}
