/*
 * Shows a user's card screen: a header and a list of that user's posts, liked videos or favorited
 * articles, chosen by tab. It also handles follow and unfollow, visit logging, post deletion and
 * sharing the card to WeChat as a mini-program message. Requests go out through
 * pressenter.sendMessage, and every reply comes back into requesta, which branches on the reply's
 * class. onResume first fetches user info, whose successful reply triggers the post-list request,
 * and that reply is then stamped with the stored user info, so the order matters. Unfollowing is a
 * paged search of the viewer's follow list that ends in a cancel request.
 */
package dhm.com.sources.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dhm.com.sources.R;
import dhm.com.sources.adapter.MineCardAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.Bean;
import dhm.com.sources.entity.CollectUserBean;
import dhm.com.sources.entity.DynamicListaBean;
import dhm.com.sources.entity.FabulousVideoBean;
import dhm.com.sources.entity.FavoriteArticleBean;
import dhm.com.sources.entity.GetUserInfoBean;
import dhm.com.sources.utils.SpUtils;
import dhm.com.sources.utils.mapapi.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements LoginContract.IView so the presenter can deliver replies to requesta and fail, and
 * IWXAPIEventHandler to receive WeChat request and response callbacks.
 */
public class MinecardActivity extends BaseActivity implements LoginContract.IView, IWXAPIEventHandler {

    @BindView(R.id.guanzhu)
    Button guanzhu;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.todaa)
    LinearLayout todaa;
    /**
     * Id of the user whose card is shown, from the launching intent; initView calls equals on it,
     * so the intent must carry it.
     */
    private String uid;
    /**
     * Id of the signed-in user, read from SpUtils; equal to uid when the viewer opens their own
     * card.
     */
    private String uids;
    private PopupWindow popWindow;
    private MineCardAdapter adapter;
    private DynamicListaBean dynamicListaBean;
    private GetUserInfoBean getUserInfoBean;
    /**
     * Adapter position of the post picked for deletion, set before the delete popup opens and read
     * both when building the delete request and when removing the item after success.
     */
    private int delposition;
    private PopupWindow popWindows;
    /**
     * Follow state of the viewer toward the card owner, 0 not following and 1 following; the
     * follow button's click handler branches on it.
     */
    private int isfavorite = 0;
    /**
     * Page of the viewer's follow list being searched during unfollow; starts at 1 and only a
     * match in requesta sets it back to 1.
     */
    int page = 1;
    private PressenterImpl pressenter;

    /**
     * WeChat API handle used by the share button to send the mini-program message.
     */
    private IWXAPI api;
    private int mTargetScene = 0;
    final String TAG = "微信分享结果";


    @Override
    protected int getLayout() {
        return R.layout.activity_minecard;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);

        getWindow().setStatusBarColor(getResources().getColor(R.color.card));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏中字体的颜色为黑色
            View decorView = getWindow().getDecorView();
            // Lays content out under the status bar and asks for dark status-bar icons, which the
            // platform supports from M on, hence the version check.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        uids = SpUtils.getString(this, "uid");
        uid = getIntent().getStringExtra("uid");
        // The third argument false turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        // Own card: no follow button, but the more menu and todaa entry are shown; on someone
        // else's card the follow button starts in the state passed as is_follow, where only the
        // string 1 counts as followed.
        if (uid.equals(uids)) {
            guanzhu.setVisibility(View.GONE);
            more.setVisibility(View.VISIBLE);
            todaa.setVisibility(View.VISIBLE);
        } else if ("1".equals(getIntent().getStringExtra("is_follow"))) {
            isfavorite = 1;
            guanzhu.setBackgroundResource(R.drawable.back_quan);
            guanzhu.setText("已关注");
            guanzhu.setTextColor(Color.parseColor("#999999"));
            guanzhu.setVisibility(View.VISIBLE);
            more.setVisibility(View.GONE);
            todaa.setVisibility(View.GONE);
        } else {
            isfavorite = 0;
            guanzhu.setVisibility(View.VISIBLE);
            more.setVisibility(View.GONE);
            todaa.setVisibility(View.GONE);
            guanzhu.setText("关注");
            guanzhu.setTextColor(getResources().getColor(R.color.white));
            guanzhu.setBackgroundResource(R.drawable.shape_login);
        }
        // A visit is logged only when viewing someone else's card, with user_id as the owner and
        // cover_user_id as the viewer; its success reply is matched and ignored in requesta.
        if (!uid.equals(uids)) {
            Map<String, String> map2 = new HashMap<>();
            map2.put("token", "API_TOKEN_PLACEHOLDER");
            map2.put("user_id", uid);
            map2.put("cover_user_id", uids);
            map2.put("browse_type", 1 + "");
            pressenter.sendMessage(MinecardActivity.this, "/appapi/visitorrecord/add", map2, Bean.class);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        adapter = new MineCardAdapter(this, uid);
        recy.setAdapter(adapter);

        // Delete click from a list item: remember its position, dim the window and show the delete
        // popup under the tapped view; popWindows exists by then because onResume builds it after
        // initView.
        adapter.setdeleteClick(new MineCardAdapter.OnClick() {
            @Override
            public void item(int position, View view) {
                delposition = position;
                setBackgroundAlpha(0.5f);
                popWindows.showAsDropDown(view);
            }
        });
        // Tab 1 reloads the post list, tab 2 the first page of liked videos and tab 3 the first
        // page of favorited articles; each reply is routed by class in requesta, and other tab
        // values send nothing.
        adapter.setaddClick(new MineCardAdapter.OnIntentClick() {
            @Override
            public void item(int tab) {
                switch (tab) {
                    case 1:
                        Map<String, String> map = new HashMap<>();
                        map.put("token", "API_TOKEN_PLACEHOLDER");
                        map.put("uid", uid);
                        pressenter.sendMessage(MinecardActivity.this, "/appapi/users/dynamic_list", map, DynamicListaBean.class);
                        break;
                    case 2:
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("token", "API_TOKEN_PLACEHOLDER");
                        map1.put("uid", uid);
                        map1.put("page", 1 + "");
                        pressenter.sendMessage(MinecardActivity.this, "/appapi/fabulous/listVideoQuery", map1, FabulousVideoBean.class);
                        break;
                    case 3:
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("token", "API_TOKEN_PLACEHOLDER");
                        map2.put("uid", uid);
                        map2.put("page", 1 + "");
                        pressenter.sendMessage(MinecardActivity.this, "/appapi/favorites/listArticlesQuery", map2, FavoriteArticleBean.class);
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the user-info then post-list chain restarts each
        // time.
        Map<String, String> map = new HashMap<>();
        map.put("token", "API_TOKEN_PLACEHOLDER");
        map.put("uid", uid);
        pressenter.sendMessage(this, "/appapi/users/get_userinfo", map, GetUserInfoBean.class);
        // Both popups are rebuilt here, replacing the previous instances, so they exist before any
        // click handler shows them.
        showPopwindow();
        showpopWindows();
    }


    @SuppressLint("NewApi")
    @OnClick({R.id.back, R.id.guanzhu, R.id.more, R.id.todaa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.guanzhu:
                // Not following: send a follow with type 3, the viewer as uid and the card owner
                // as id; the reply's message text decides the button state in requesta.
                if (isfavorite == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", "API_TOKEN_PLACEHOLDER");
                    map.put("type", "3");
                    map.put("uid", uids);
                    map.put("id", uid);
                    pressenter.sendMessage(this, "/appapi/favorites/add", map, Bean.class);
                } else {
                    // 已关注时先查询关注列表，找到对应记录后再取消
                    Map<String, String> m = new HashMap<>();
                    m.put("token", "API_TOKEN_PLACEHOLDER");
                    m.put("uid", uids);
                    // page is read as it stands here; only a match in requesta resets it.
                    m.put("page", page + "");
                    pressenter.sendMessage(this, "/appapi/favorites/listUserQuery", m, CollectUserBean.class);
                }
                break;
            case R.id.more:
                // Dim the window while the share and edit menu is open; its dismiss listener
                // restores full opacity.
                setBackgroundAlpha(0.5f);
                popWindow.showAsDropDown(view);
                break;
            case R.id.todaa:
                startActivity(new Intent(MinecardActivity.this, DynamicActivity.class));
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void requesta(Object o) {
        // Replies are told apart only by class; the Bean branch then splits by message text
        // because follow, unfollow, visit and delete replies all share that class.
        if (o instanceof GetUserInfoBean) {
            getUserInfoBean = (GetUserInfoBean) o;
            if (getUserInfoBean.getCode() == 1) {
                Map<String, String> map = new HashMap<>();
                // The adapter gets the user info before the post list is requested, and the stored
                // bean is later copied into each post.
                adapter.setGetUserInfoBean(getUserInfoBean);
                map.put("token", "API_TOKEN_PLACEHOLDER");
                map.put("uid", uid);
                pressenter.sendMessage(this, "/appapi/users/dynamic_list", map, DynamicListaBean.class);
            } else {
                Toast.makeText(this, "暂无此用户信息", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (o instanceof DynamicListaBean) {
            dynamicListaBean = (DynamicListaBean) o;
            if (dynamicListaBean.getCode() == 1) {
                recy.setVisibility(View.VISIBLE);
                // Each post is stamped with the owner's small avatar and nickname from the stored
                // user info, so this branch relies on a user-info reply having been stored
                // earlier.
                for (int i = 0; i < dynamicListaBean.getData().size(); i++) {
                    dynamicListaBean.getData().get(i).setImage(getUserInfoBean.getData().getHeadsmall());
                    dynamicListaBean.getData().get(i).setNick(getUserInfoBean.getData().getUser_nickname());
                }
                adapter.setList(dynamicListaBean.getData());
            }
        } else if (o instanceof Bean) {
            Bean bean = (Bean) o;
            if (bean.getCode() == 1) {
                // The visit-record success message needs no UI change.
                if (bean.getMessage().equals("访客记录添加成功")) {

                } else if (bean.getMessage().equals("已经收藏")) {
                    isfavorite = 1;
                    guanzhu.setBackgroundResource(R.drawable.back_quan);
                    guanzhu.setText("已关注");
                    guanzhu.setTextColor(Color.parseColor("#999999"));
                } else if (bean.getMessage().equals("收藏成功")) {
                    isfavorite = 1;
                    guanzhu.setBackgroundResource(R.drawable.back_quan);
                    Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
                    guanzhu.setText("已关注");
                    guanzhu.setTextColor(Color.parseColor("#999999"));
                } else if (bean.getMessage().equals("取消成功")) {
                    isfavorite = 0;
                    Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
                    guanzhu.setText("关注");
                    guanzhu.setTextColor(getResources().getColor(R.color.white));
                    guanzhu.setBackgroundResource(R.drawable.shape_login);
                } else if (bean.getMessage().equals("已经收藏")) {
                    isfavorite = 1;
                    guanzhu.setBackgroundResource(R.drawable.back_quan);
                    guanzhu.setText("已关注");
                    guanzhu.setTextColor(Color.parseColor("#999999"));
                } else {
                    // Any other successful Bean message is taken as the delete reply: the post at
                    // delposition is removed from the held list and the adapter is given the list
                    // again.
                    dynamicListaBean.getData().remove(delposition);
                    adapter.setList(dynamicListaBean.getData());
                }
            } else {
                return;
            }
        } else if (o instanceof FabulousVideoBean) {
            // Liked videos and favorited articles go to separate adapter lists; a reply with a
            // code other than 1 leaves the list as it was.
            FabulousVideoBean bean = (FabulousVideoBean) o;
            if (bean.getCode() == 1) {
                recy.setVisibility(View.VISIBLE);
                adapter.setList2(bean.getData());
            } else {
                return;
            }
        } else if (o instanceof FavoriteArticleBean) {
            FavoriteArticleBean bean = (FavoriteArticleBean) o;
            if (bean.getCode() == 1) {
                recy.setVisibility(View.VISIBLE);
                adapter.setList3(bean.getData());
            } else {
                return;
            }
        } else if (o instanceof CollectUserBean) {
            CollectUserBean bean = (CollectUserBean) o;
            // page is advanced before checking, so it already names the next page if this one
            // holds no match; e.g. the search starts at page 1, this reply makes it 2, with no
            // match page 2 is requested, and a match there sends a cancel and resets page to 1.
            page++;
            if (bean.getCode() == 1) {
                boolean notFound = true;
                for (int i = 0; i < bean.getData().size(); i++) {
                    // The entry's user id is turned into a string to compare with uid; a match
                    // sends a cancel with type 3 for that entry's favorite id.
                    if (uid.equals(bean.getData().get(i).getUserId() + "")) {
                        page = 1;
                        notFound = false;
                        Map<String, String> m = new HashMap<>();
                        m.put("token", "API_TOKEN_PLACEHOLDER");
                        m.put("uid", uids);
                        m.put("type", "3");
                        m.put("cid", bean.getData().get(i).getFavoriteId() + "");
                        pressenter.sendMessage(this, "/appapi/favorites/cancel", m, Bean.class);
                    }
                }
                if (notFound) {
                    // 当前页未找到，继续查询下一页
                    Map<String, String> m = new HashMap<>();
                    m.put("token", "API_TOKEN_PLACEHOLDER");
                    m.put("uid", uids);
                    m.put("page", page + "");
                    // The search keeps going while replies have code 1 and no match; a reply with
                    // any other code ends it.
                    pressenter.sendMessage(this, "/appapi/favorites/listUserQuery", m, CollectUserBean.class);
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void fail(String s) {

    }

    /**
     * Builds the more menu: share sends the card to a WeChat chat as a mini-program message, edit
     * opens MyinfoActivity, and both close the menu.
     */
    private void showPopwindow() {
        View v = View.inflate(this, R.layout.popup_card, null);
        TextView share = v.findViewById(R.id.share);
        TextView edit = v.findViewById(R.id.edit);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is built from the user-info reply, so there is nothing to share
                // before one has arrived with code 1.
                if (getUserInfoBean == null || getUserInfoBean.getCode() != 1) {
                    Toast.makeText(MinecardActivity.this, "暂无此用户信息", Toast.LENGTH_SHORT).show();
                    popWindow.dismiss();
                    return;
                }
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = "http://www.qq.com";
                miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                miniProgram.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                // The path carries uid and the mobile from the last user-info reply.
                miniProgram.path = "/pages/sharePage/sharePage?uid=" + uid + "&mobile=" + getUserInfoBean.getData().getMobile();           //小程序路径
                WXMediaMessage msg = new WXMediaMessage(miniProgram);
                msg.title = "个人名片";                    // 小程序消息title
                msg.description = "查看" + getUserInfoBean.getData().getUser_nickname() + "的名片";               // 小程序消息desc
                msg.thumbData = Util.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true);
                // 小程序消息封面图片

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A per-send transaction tag from buildTransaction.
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                // WXSceneSession sends to a single chat rather than to moments or favorites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                popWindow.dismiss();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MinecardActivity.this, MyinfoActivity.class);
                startActivity(intent);
                popWindow.dismiss();
            }
        });
        // The last argument true makes the popup focusable from construction.
        popWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
// 设置PopupWindow可获得焦点
        popWindow.setFocusable(true);
// 设置PopupWindow可触摸
        popWindow.setTouchable(true);
// 设置非PopupWindow区域可触摸

        popWindow.setBackgroundDrawable(new BitmapDrawable());

        // With a background drawable set, a tap outside dismisses the popup, which runs the
        // alpha-restoring listener below.
        popWindow.setOutsideTouchable(true);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * Appends the current time in milliseconds to type, e.g. miniProgram and 12345 give
     * miniProgram12345; a null type yields just the number.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while a popup is open, 1 after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Builds the delete popup; its button asks the server to delete the post at delposition and
     * closes the popup.
     */
    private void showpopWindows() {
        View v = View.inflate(this, R.layout.popup_del, null);
        TextView del = v.findViewById(R.id.del);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("token", "API_TOKEN_PLACEHOLDER");
                map.put("uid", uid);
                // The dynamic id comes from dynamicListaBean at delposition, so a post-list reply
                // must have been stored before this runs.
                map.put("dynamic_id", dynamicListaBean.getData().get(delposition).getDynamic_id() + "");
                pressenter.sendMessage(MinecardActivity.this, "/appapi/users/dynamic_del", map, Bean.class);
                popWindows.dismiss();
            }
        });
        popWindows = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
// 设置PopupWindow可获得焦点
        popWindows.setFocusable(true);
// 设置PopupWindow可触摸
        popWindows.setTouchable(true);
// 设置非PopupWindow区域可触摸

        popWindows.setBackgroundDrawable(new BitmapDrawable());

        popWindows.setOutsideTouchable(true);

        popWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

    }

    @Override
    public void onReq(BaseReq req) {
        // Shows the incoming request's transaction tag.
        Toast.makeText(this, req.transaction, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response is logged and toasted with its raw code and error text, whatever its
        // type.
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        Toast.makeText(this, resp.errCode + resp.errStr, Toast.LENGTH_SHORT).show();


        // Only pay responses get the result toasts and close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onResp: resp.errCode = 0   分享成功");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(this, "分享错误" + resp.errCode, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onResp: resp.errCode = -1  分享错误");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    Toast.makeText(this, "用户取消" + resp.errCode, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Closes after any pay response, including cancel and unknown codes.
            this.finish();
        }



    }

}
