/*
 * Lists the items the user has liked in two tabs that share one XRecyclerView: videos, shown
 * first, and articles. Each tab has a loader that re-registers the list's refresh and load-more
 * callbacks to itself, so pulling the list always reloads the tab chosen last; the loader then
 * sends the current page number to the server. Replies come back through requesta, which on page 1
 * builds a fresh adapter with open and unlike handlers, appends on later pages, and advances page
 * after each success. The shared page and type fields tie requests, replies and the clear-all
 * button to the active tab.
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
import dhm.com.sources.adapter.MessageArticleadapter;
import dhm.com.sources.adapter.MessageVideoadapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.Bean;
import dhm.com.sources.entity.FabulousArticleBean;
import dhm.com.sources.entity.FabulousVideoBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeActivity extends BaseActivity implements LoginContract.IView {

    @BindView(R.id.text_liked)
    TextView textLiked;
    @BindView(R.id.line_liked)
    TextView lineLiked;
    @BindView(R.id.text_like)
    TextView textLike;
    @BindView(R.id.line_like)
    TextView lineLike;
    private PressenterImpl pressenter;
    private String uid;
    @BindView(R.id.recy)
    XRecyclerView recy;
    private MessageArticleadapter messageArticleadapter;
    private MessageVideoadapter messageVideoadapter;
    @BindView(R.id.edit)
    TextView edit;
    /**
     * Next page to request. It is reset to 1 on refresh or tab switch and incremented after each
     * successful reply, so once the first page has loaded it is 2.
     */
    int page = 1;
    /**
     * Type sent by clear-all: 2 for videos and 1 for articles. It starts at 2 to match the video
     * tab loaded at start.
     */
    String type = "2";
    /**
     * Both lists stay null until their tab first loads successfully, which is why the Bean branch
     * checks them for null.
     */
    private List<FabulousVideoBean.DataBean> fabulousVideo;
    private List<FabulousArticleBean.DataBean> fabulousArticle;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
        uid = SpUtils.getString(this, "uid");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setLoadingMoreEnabled(true);
        recy.setPullRefreshEnabled(true);
        // Page 1 makes requesta build the video adapter instead of appending to a list that does
        // not exist yet.
        page = 1;
        getLikeVideo();
    }

    private void getLikeVideo() {
        // Registering the listener on every call makes refresh and load-more follow whichever tab
        // loaded last, since the article loader replaces it with its own.
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getLikeVideo();
            }

            @Override
            public void onLoadMore() {
                getLikeVideo();
            }
        });
        Map<String, String> param = new HashMap<>();
        param.put("token", "YOUR_API_TOKEN");
        param.put("uid", uid);
        param.put("page", page + "");
        // A first-page load calls the presenter's dropPendingReplies before sending; later pages
        // skip this and add to the list already shown.
        if (page == 1) {
            pressenter.dropPendingReplies();
        }
        pressenter.sendMessage(this, "/appapi/fabulous/listVideoQuery", param, FabulousVideoBean.class);
    }

    /**
     * Same steps as getLikeVideo, but for articles, using the article endpoint and reply type.
     */
    private void getLikeArticle() {
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getLikeArticle();
            }

            @Override
            public void onLoadMore() {
                getLikeArticle();
            }
        });
        Map<String, String> param = new HashMap<>();
        param.put("token", "YOUR_API_TOKEN");
        param.put("uid", uid);
        param.put("page", "" + page);
        if (page == 1) {
            pressenter.dropPendingReplies();
        }
        pressenter.sendMessage(this, "/appapi/fabulous/listArticlesQuery", param, FabulousArticleBean.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_like;
    }

    @Override
    protected void initData() {
    }

    /**
     * Clears all likes of the current type on the server. The local lists are emptied only when
     * the reply matches the success text checked in requesta.
     */
    private void clearlike() {
        Map<String, String> param = new HashMap<>();
        param.put("token", "YOUR_API_TOKEN");
        param.put("uid", uid);
        param.put("type", type);
        pressenter.sendMessage(this, "/appapi/fabulous/clear_del", param, Bean.class);
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.back, R.id.article, R.id.video, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit:
                clearlike();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.article:
                // Switching tabs sets type, moves the highlight and underline between the two
                // headers, and restarts at page 1.
                type = "1";
                textLiked.setTextColor(getResources().getColor(R.color.main));
                textLike.setTextColor(Color.parseColor("#666666"));
                lineLiked.setVisibility(View.VISIBLE);
                lineLike.setVisibility(View.INVISIBLE);
                page = 1;
                getLikeArticle();
                break;
            case R.id.video:
                type = "2";
                textLike.setTextColor(getResources().getColor(R.color.main));
                textLiked.setTextColor(Color.parseColor("#666666"));
                lineLike.setVisibility(View.VISIBLE);
                lineLiked.setVisibility(View.INVISIBLE);
                page = 1;
                getLikeVideo();
                break;
        }
    }


    @Override
    public void fail(String msg) {
        // Both indicators are stopped because the failure may come from either a refresh or a
        // load-more.
        recy.refreshComplete();
        recy.loadMoreComplete();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requesta(Object response) {

        // Replies are told apart by their bean class. page is shared by both tabs, so each branch
        // reads and advances the same counter.
        if (response instanceof FabulousVideoBean) {
            FabulousVideoBean fabulousBean = (FabulousVideoBean) response;
            if (fabulousBean.getCode() == 1) {
                // Page 1 (first load, refresh or tab switch) replaces the list and adapter; later
                // pages append. For example, a reply for page 3 adds its items after those of
                // pages 1 and 2.
                if (page == 1) {
                    recy.setVisibility(View.VISIBLE);
                    fabulousVideo = fabulousBean.getData();
                    messageVideoadapter = new MessageVideoadapter(this);
                    messageVideoadapter.setdeleteClick(new MessageVideoadapter.OnClick() {
                        @Override
                        public void item(int position) {
                            // Type 2 opens the video player with the id and cover; any other type
                            // opens the extension screen with the same id as extension_id.
                            if (fabulousVideo.get(position).getFabulousType() == 2) {
                                Intent intent = new Intent(LikeActivity.this, VideoActivity.class);
                                intent.putExtra("video_id", fabulousVideo.get(position).getVideoId() + "");
                                intent.putExtra("coverImg", fabulousVideo.get(position).getCoverImg() + "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(LikeActivity.this, ExtensionradioActivity.class);
                                intent.putExtra("extension_id", "" + fabulousVideo.get(position).getVideoId());
                                startActivity(intent);
                            }
                        }
                    });
                    messageVideoadapter.setaddClick(new MessageVideoadapter.OnIntentClick() {
                        @Override
                        public void item(int i) {
                            Map<String, String> param = new HashMap<>();
                            param.put("token", "YOUR_API_TOKEN");
                            param.put("uid", uid);
                            param.put("type", "2");
                            // The cancel request is sent and the row removed locally at once,
                            // without waiting for the reply. That reply is a Bean and only shows a
                            // toast.
                            param.put("cid", fabulousVideo.get(i).getFabulousId() + "");
                            pressenter.sendMessage(LikeActivity.this, "/appapi/fabulous/cancel", param, Bean.class);
                            fabulousVideo.remove(i);
                            messageVideoadapter.setList(fabulousVideo);
                        }
                    });
                    // Setting a new adapter here replaces the other tab's adapter on the shared
                    // list.
                    recy.setAdapter(messageVideoadapter);
                } else {
                    fabulousVideo.addAll(fabulousBean.getData());
                }
                // Runs on both paths, so appended pages also reach the adapter.
                messageVideoadapter.setList(fabulousVideo);
                page++;
            } else {
                // A failed first page hides the list. A failed later page keeps what is shown and
                // only toasts the message, without advancing page.
                if (page == 1) {
                    recy.setVisibility(View.GONE);
                }
                Toast.makeText(this, fabulousBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
            recy.refreshComplete();
            recy.loadMoreComplete();
        } else if (response instanceof FabulousArticleBean) {
            final FabulousArticleBean fabulousBean = (FabulousArticleBean) response;
            if (fabulousBean.getCode() == 1) {
                if (page == 1) {
                    recy.setVisibility(View.VISIBLE);
                    fabulousArticle = fabulousBean.getData();
                    messageArticleadapter = new MessageArticleadapter(this);
                    messageArticleadapter.setdeleteClick(new MessageArticleadapter.OnClick() {
                        @Override
                        public void item(int i) {
                            // Type 1 opens the article view with the id and cover; any other type
                            // opens the extension article screen.
                            if (fabulousArticle.get(i).getFabulousType() == 1) {
                                Intent intent = new Intent(LikeActivity.this, ArticleActivity.class);
                                intent.putExtra("article_id", fabulousArticle.get(i).getArticleId() + "");
                                intent.putExtra("coverImg", fabulousArticle.get(i).getCoverImg() + "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(LikeActivity.this, ExtensionarticleActivity.class);
                                intent.putExtra("extension_id", "" + fabulousArticle.get(i).getArticleId());
                                startActivity(intent);
                            }
                        }
                    });
                    messageArticleadapter.setaddClick(new MessageArticleadapter.OnIntentClick() {
                        @Override
                        public void item(int i) {
                            Map<String, String> param = new HashMap<>();
                            param.put("token", "YOUR_API_TOKEN");
                            param.put("uid", uid);
                            param.put("type", "1");
                            param.put("cid", fabulousArticle.get(i).getFabulousId() + "");
                            pressenter.sendMessage(LikeActivity.this, "/appapi/fabulous/cancel", param, Bean.class);
                            fabulousArticle.remove(i);
                            messageArticleadapter.setList(fabulousArticle);
                        }
                    });
                    recy.setAdapter(messageArticleadapter);
                } else {
                    fabulousArticle.addAll(fabulousBean.getData());
                }
                messageArticleadapter.setList(fabulousArticle);
                // As with videos, page advances only after a successful reply, so a failed
                // load-more asks for the same page next time.
                page++;
            } else {
                if (page == 1) {
                    recy.setVisibility(View.GONE);
                }
                Toast.makeText(this, fabulousBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
            recy.refreshComplete();
            recy.loadMoreComplete();
        } else if (response instanceof Bean) {
            Bean be = (Bean) response;
            Toast.makeText(this, be.getMessage(), Toast.LENGTH_SHORT).show();
            // Both cancel and clear-all replies land here. Only code 1 with the exact clear-all
            // success text empties the local lists, and then both tabs' lists are cleared, not
            // just the current type.
            if (be.getCode() == 1 && be.getMessage().equals("清空成功")) {
                // Either tab may not have been loaded yet
                if (fabulousVideo != null) fabulousVideo.clear();
                if (fabulousArticle != null) fabulousArticle.clear();
                if (messageArticleadapter != null) messageArticleadapter.setList(fabulousArticle);
                if (messageVideoadapter != null) messageVideoadapter.setList(fabulousVideo);
            }
        }
    }
}
