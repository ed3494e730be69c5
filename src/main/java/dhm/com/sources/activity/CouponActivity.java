/*
 * Lists the user's coupons in a paged XRecyclerView with three status tabs and lets one be picked.
 * The launching intent's type decides what a tap does: "1" opens MemberActivity with the coupon's
 * receive_id, title, with_amount and amount, while any other value puts those extras on the
 * launching intent and returns it with result code 100. initView builds the single adapter and
 * loading listener and reads uid, initData asks for the first page, and requesta replaces or
 * appends to beanList depending on page.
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
import dhm.com.sources.adapter.CuponAdapter;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.CuponBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends BaseActivity implements LoginContract.IView {
    @BindView(R.id.recy)
    XRecyclerView recy;
    /**
     * Created once in initView; later replies only swap its list.
     */
    private CuponAdapter adapter;
    private PressenterImpl pressenter;
    /**
     * Rows shown by the adapter; tap handling reads from it by position.
     */
    private List<CuponBean.DataBean> beanList;
    @BindView(R.id.text_nouse)
    TextView textNouse;
    @BindView(R.id.line_nouse)
    TextView lineNouse;
    @BindView(R.id.text_used)
    TextView textUsed;
    @BindView(R.id.line_used)
    TextView lineUsed;
    @BindView(R.id.text_noused)
    TextView textNoused;
    @BindView(R.id.line_noused)
    TextView lineNoused;
    /**
     * Sent as status: the nouse tab sets 0, the used tab 1 and the noused tab 2.
     */
    int cuponstatus = 0;
    int page = 1;
    private String uid;
    /**
     * Read from the launching intent; taps call equals on it, so the extra has to be present.
     */
    private String type;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
        type = getIntent().getStringExtra("type");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        adapter = new CuponAdapter(this);
        adapter.setdeleteClick(new CuponAdapter.OnClick() {
            @Override
            public void item(int pos) {
                if (type.equals("1")) {
                    Intent intent = new Intent(CouponActivity.this, MemberActivity.class);
                    intent.putExtra("receive_id", beanList.get(pos).getReceive_id() + "");
                    intent.putExtra("title", beanList.get(pos).getTitle() + "");
                    intent.putExtra("with_amount", beanList.get(pos).getWith_amount() + "");
                    intent.putExtra("amount", beanList.get(pos).getAmount() + "");
                    startActivity(intent);
                } else {
                    // The caller's own intent is reused as the result data, so it comes back with
                    // its original extras plus the coupon fields.
                    Intent intent = getIntent();
                    intent.putExtra("receive_id", beanList.get(pos).getReceive_id() + "");
                    intent.putExtra("title", beanList.get(pos).getTitle() + "");
                    intent.putExtra("with_amount", beanList.get(pos).getWith_amount() + "");
                    intent.putExtra("amount", beanList.get(pos).getAmount() + "");
                    setResult(100, intent);
                    finish();
                }
            }
        });
        recy.setAdapter(adapter);
        recy.setPullRefreshEnabled(true);
        recy.setLoadingMoreEnabled(true);
        // Refresh restarts at page 1; load-more sends the page already raised by the last
        // successful reply.
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getdata();
            }

            @Override
            public void onLoadMore() {
                getdata();
            }
        });
        // getdata sends this uid, so it has to be read before the first load.
        uid = SpUtils.getString(this, "uid");
        page = 1;

    }

    @Override
    protected void initData() {
        // First load uses the status and page set in initView, so it fetches the nouse tab's page
        // 1.
        getdata();
    }

    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        map.put("uid", uid);
        map.put("status", cuponstatus + "");
        map.put("page", page + "");
        // Only a page-1 request drops pending replies first, since its reply replaces beanList.
        if (page == 1) {
            pressenter.dropPendingReplies();
        }
        pressenter.sendMessage(this, "/appapi/coupon/coupon_list", map, CuponBean.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.back, R.id.nouse, R.id.noused, R.id.used})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each tab sets its status code, restarts at page 1, highlights its own label and
            // underline, hides the other two underlines and reloads.
            case R.id.nouse:
                cuponstatus = 0;
                page = 1;
                textNouse.setTextColor(getResources().getColor(R.color.main));
                textUsed.setTextColor(Color.parseColor("#999999"));
                textNoused.setTextColor(Color.parseColor("#999999"));
                lineNouse.setVisibility(View.VISIBLE);
                lineNoused.setVisibility(View.INVISIBLE);
                lineUsed.setVisibility(View.INVISIBLE);
                getdata();
                break;
            case R.id.noused:
                cuponstatus = 2;
                page = 1;
                textNoused.setTextColor(getResources().getColor(R.color.main));
                textUsed.setTextColor(Color.parseColor("#999999"));
                textNouse.setTextColor(Color.parseColor("#999999"));
                lineNoused.setVisibility(View.VISIBLE);
                lineNouse.setVisibility(View.INVISIBLE);
                lineUsed.setVisibility(View.INVISIBLE);
                getdata();
                break;
            case R.id.used:
                cuponstatus = 1;
                page = 1;
                textUsed.setTextColor(getResources().getColor(R.color.main));
                textNouse.setTextColor(Color.parseColor("#999999"));
                textNoused.setTextColor(Color.parseColor("#999999"));
                lineUsed.setVisibility(View.VISIBLE);
                lineNoused.setVisibility(View.INVISIBLE);
                lineNouse.setVisibility(View.INVISIBLE);
                getdata();
                break;
        }
    }
    @Override
    public void requesta(Object response) {
        if (response instanceof CuponBean) {
            CuponBean bean = (CuponBean) response;
            // Example: the page-1 reply sets beanList and leaves page at 2; load-more sends
            // page=2, its rows are appended and page becomes 3. A code other than 1 leaves the
            // list and page unchanged and shows no message.
            if (bean.getCode() == 1) {
                if (page == 1) {
                    beanList = bean.getData();
                } else {
                    beanList.addAll(bean.getData());
                }
                adapter.setList(beanList);
                page++;
            }
            // Indicators stop whether or not the code was 1.
            recy.loadMoreComplete();
            recy.refreshComplete();
        }
    }

    @Override
    public void fail(String msg) {
        // Stops both indicators and keeps page, so the next attempt retries the same page.
        recy.refreshComplete();
        recy.loadMoreComplete();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
