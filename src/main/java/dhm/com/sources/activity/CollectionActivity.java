/*
 * Shows the signed-in user's favorites in one XRecyclerView with a video tab and an article tab,
 * and lets the user page through, open, cancel or clear them. initView binds views, attaches the
 * presenter so replies come back through requesta or fail, and loads the first video page. Both
 * tabs share the page counter and the list view: a page-1 reply replaces the tab's list and builds
 * a fresh adapter, later pages append, and page advances only after a successful reply. requesta
 * tells replies apart by their bean class, and plain Bean replies come from cancel and clear
 * requests.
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
import dhm.com.sources.adapter.MessageCollectVideoadapter;
import dhm.com.sources.adapter.MessageColletArticleadapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.Bean;
import dhm.com.sources.entity.FavoriteArticleBean;
import dhm.com.sources.entity.FavoriteVideoBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionActivity extends BaseActivity implements LoginContract.IView {
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.text_like)
    TextView textLike;
    @BindView(R.id.line_like)
    TextView lineLike;
    @BindView(R.id.text_liked)
    TextView textLiked;
    @BindView(R.id.line_liked)
    TextView lineLiked;
    @BindView(R.id.recy)
    XRecyclerView recy;
    /**
     * Each adapter is replaced by a new one on every successful page-1 reply of its tab.
     */
    private MessageCollectVideoadapter messageCollectVideoadapter;
    private MessageColletArticleadapter messageColletArticleadapter;
    /**
     * Video tab's rows; the click callbacks built in requesta index into this same list by
     * position, so it must stay in step with the adapter.
     */
    private List<FavoriteVideoBean.DataBean>favoriteVideo;
    private List<FavoriteArticleBean.DataBean>favoriteArticle;
    /**
     * Next page to ask for, shared by both tabs; reset to 1 on a tab switch or refresh, and raised
     * only after a successful list reply.
     */
    int page = 1;
    private PressenterImpl pressenter;
    private String uid;
    /**
     * Sent as type by clearcollection; the video tab sets "2" and the article tab "1", the same
     * values the single-item cancel requests use.
     */
    String type = "2";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        // Attaching the view lets the presenter deliver results to requesta and errors to fail.
        pressenter.attachView(this);
        // Read once here; every request below sends this uid.
        uid = SpUtils.getString(this, "uid");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setLoadingMoreEnabled(true);
        recy.setPullRefreshEnabled(true);
        // The screen opens on the video tab at page 1, matching type's starting value of "2".
        page = 1;
        getColletVideo();
    }

    /**
     * The reply is a plain Bean, handled by the last branch of requesta.
     */
    private void clearcollection() {
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        map.put("type", type);
        pressenter.sendMessage(this, "/appapi/favorites/clear_del", map, Bean.class);
    }
    private void getColletVideo() {
        // The listener is set again on every call, so after a tab switch pull-to-refresh and
        // load-more repeat whichever loader ran last.
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getColletVideo();
            }

            @Override
            public void onLoadMore() {
                // No reset here: page was already raised by requesta after the previous successful
                // reply.
                getColletVideo();
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        map.put("page", page + "");
        // Only a page-1 request drops pending replies first, since its reply replaces the whole
        // list and builds a new adapter.
        if (page == 1) {
            pressenter.dropPendingReplies();
        }
        // The FavoriteVideoBean class given here is what requesta uses to pick the video branch.
        pressenter.sendMessage(this, "/appapi/favorites/listVideoQuery", map, FavoriteVideoBean.class);
    }

    /**
     * Same as getColletVideo but for the article list; it replaces the loading listener, so
     * refresh and load-more now fetch articles.
     */
    private void getColletArticle() {
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getColletArticle();
            }

            @Override
            public void onLoadMore() {
                getColletArticle();
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        map.put("page", page + "");
        if (page == 1) {
            pressenter.dropPendingReplies();
        }
        pressenter.sendMessage(this, "/appapi/favorites/listArticlesQuery", map, FavoriteArticleBean.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.video, R.id.back, R.id.article, R.id.edit})
    public void onViewClicked(View view) {
        // Both tab cases reset page to 1 before loading, so the first reply rebuilds the list for
        // that tab instead of appending to the other tab's rows.
        switch (view.getId()) {
            case R.id.video:
                type = "2";
                textLike.setTextColor(getResources().getColor(R.color.main));
                textLiked.setTextColor(Color.parseColor("#666666"));
                lineLike.setVisibility(View.VISIBLE);
                lineLiked.setVisibility(View.INVISIBLE);
                page = 1;
                getColletVideo();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                // Asks the server to clear the current type's favorites; the local lists are
                // emptied only when the reply carries the clear-success message.
                clearcollection();
                break;
            case R.id.article:
                type = "1";
                textLiked.setTextColor(getResources().getColor(R.color.main));
                textLike.setTextColor(Color.parseColor("#666666"));
                lineLiked.setVisibility(View.VISIBLE);
                lineLike.setVisibility(View.INVISIBLE);
                page = 1;
                getColletArticle();
                break;
        }
    }

    @Override
    public void requesta(Object response) {
        if (response instanceof FavoriteVideoBean) {
            FavoriteVideoBean bean = (FavoriteVideoBean) response;
            if(bean.getCode()==1){
                // Example: the page-1 reply sets favoriteVideo, builds the adapter and leaves page
                // at 2; load-more then sends page=2, its reply is appended and page becomes 3.
                if(page==1){
                    recy.setVisibility(View.VISIBLE);
                    favoriteVideo= bean.getData();
                    messageCollectVideoadapter =new MessageCollectVideoadapter(CollectionActivity.this);
                    messageCollectVideoadapter.setdeleteClick(new MessageCollectVideoadapter.OnClick() {
                        @Override
                        public void item(int pos) {
                            // Favorite type 2 opens VideoActivity with its id and cover; any other
                            // type opens ExtensionradioActivity with the same id passed as
                            // extension_id.
                            if(favoriteVideo.get(pos).getFavoriteType()==2){
                                Intent intent = new Intent(CollectionActivity.this, VideoActivity.class);
                                intent.putExtra("video_id", favoriteVideo.get(pos).getVideoId() + "");
                                intent.putExtra("coverImg", favoriteVideo.get(pos).getCoverImg() + "");
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(CollectionActivity.this, ExtensionradioActivity.class);
                                intent.putExtra("extension_id",favoriteVideo.get(pos).getVideoId()+"");
                                startActivity(intent);
                            }

                        }
                    });
                    // Cancelling sends the row's favorite id as cid with type 2, and removes the
                    // row locally without waiting for the reply, which only shows a toast.
                    messageCollectVideoadapter.setaddClick(new MessageCollectVideoadapter.OnIntentClick() {
                        @Override
                        public void item(int pos) {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", "YOUR_API_TOKEN");
                            map.put("uid", uid);
                            map.put("type","2");
                            map.put("cid", favoriteVideo.get(pos).getFavoriteId()+"");
                            pressenter.sendMessage(CollectionActivity.this, "/appapi/favorites/cancel", map, Bean.class);
                            favoriteVideo.remove(pos);
                            messageCollectVideoadapter.setList(favoriteVideo);
                        }
                    });
                    recy.setAdapter(messageCollectVideoadapter);
                }else {
                    // Appending relies on an earlier page-1 reply having set favoriteVideo and the
                    // adapter.
                    favoriteVideo.addAll(bean.getData());
                }
                messageCollectVideoadapter.setList(favoriteVideo);
                // Raised only on success, so a failed load-more asks for the same page again.
                page++;
            }else {
                // A failure code on page 1 hides the list; on later pages the rows already shown
                // stay.
                if(page==1){
                    recy.setVisibility(View.GONE);
                }
                Toast.makeText(CollectionActivity.this,bean.getMessage(),Toast.LENGTH_SHORT).show();

            }
            // Both calls run because the reply may end either a refresh or a load-more.
            recy.refreshComplete();
            recy.loadMoreComplete();
        }else if (response instanceof FavoriteArticleBean) {
            // Mirrors the video branch for articles: favorite type 1 opens ArticleActivity, any
            // other type opens ExtensionarticleActivity, and cancel sends type 1.
            FavoriteArticleBean bean = (FavoriteArticleBean) response;
            if(bean.getCode()==1){
                if(page==1){
                    recy.setVisibility(View.VISIBLE);
                    favoriteArticle= bean.getData();
                    messageColletArticleadapter =new MessageColletArticleadapter(CollectionActivity.this);
                    messageColletArticleadapter.setdeleteClick(new MessageColletArticleadapter.OnClick() {
                        @Override
                        public void item(int pos) {
                            if(favoriteArticle.get(pos).getFavoriteType()==1){
                                Intent intent = new Intent(CollectionActivity.this, ArticleActivity.class);
                                intent.putExtra("article_id", favoriteArticle.get(pos).getArticleId() + "");
                                intent.putExtra("coverImg", favoriteArticle.get(pos).getCoverImg() + "");
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(CollectionActivity.this, ExtensionarticleActivity.class);
                                intent.putExtra("extension_id",favoriteArticle.get(pos).getArticleId()+"");
                                startActivity(intent);
                            }
                        }
                    });
                    messageColletArticleadapter.setaddClick(new MessageColletArticleadapter.OnIntentClick() {
                        @Override
                        public void item(int pos) {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", "YOUR_API_TOKEN");
                            map.put("uid", uid);
                            map.put("type","1");
                            map.put("cid", favoriteArticle.get(pos).getFavoriteId()+"");
                            pressenter.sendMessage(CollectionActivity.this, "/appapi/favorites/cancel", map, Bean.class);
                            favoriteArticle.remove(pos);
                            messageColletArticleadapter.setList(favoriteArticle);

                        }
                    });
                    recy.setAdapter(messageColletArticleadapter);
                }else {
                    favoriteArticle.addAll(bean.getData());

                }
                messageColletArticleadapter.setList(favoriteArticle);
                page++;

            }else {
                if(page==1){
                    recy.setVisibility(View.GONE);
                }
                Toast.makeText(CollectionActivity.this,bean.getMessage(),Toast.LENGTH_SHORT).show();

            }
            recy.refreshComplete();
            recy.loadMoreComplete();

        }else if(response instanceof Bean){
            // Every Bean reply, from cancel or clear, shows its message.
            Bean bean = (Bean) response;
            Toast.makeText(CollectionActivity.this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            if(bean.getCode()==1){
                // Lists are emptied only when the message equals this exact text; other successful
                // Bean replies only show the toast.
                if(bean.getMessage().equals("清空成功")){
                    // Either list may not have been loaded yet
                    if (favoriteVideo != null) {
                        // Both loaded lists are emptied here, whichever tab's type was sent with
                        // the clear request.
                        favoriteVideo.clear();
                        messageCollectVideoadapter.setList(favoriteVideo);
                    }
                    if (favoriteArticle != null) {
                        favoriteArticle.clear();
                        messageColletArticleadapter.setList(favoriteArticle);
                    }
                }
            }
        }
    }

    @Override
    public void fail(String msg) {
        // Stops both indicators and leaves page unchanged, so the next pull or scroll retries the
        // same page.
        recy.refreshComplete();
        recy.loadMoreComplete();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
