/*
 * Settings screen: shows the app cache size, opens related screens, flips a two-state icon whose
 * state lives only in isDef, clears the cache, and signs out through a confirmation popup. The
 * popup is built once in initData and shown from the signOut click. While it is up, the window is
 * dimmed to half alpha, and its dismiss listener restores full alpha however it closes. Confirming
 * clears saved preferences, starts MainActivity as a fresh task and then stores one flag again.
 */
package dhm.com.sources.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.App;
import dhm.com.sources.R;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.utils.CleanDataUtils;
import dhm.com.sources.utils.SpUtils;

import java.util.Objects;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.quan)
    ImageView quan;
    @BindView(R.id.def_yes)
    ImageView defYes;
    @BindView(R.id.def_no)
    ImageView defNo;

    /**
     * Starts false each time the screen is created. It is never saved or read outside the quan
     * click.
     */
    private boolean isDef=false;
    private PopupWindow popWindow;


    @Override
    @SuppressLint("NewApi")
    protected void initView() {
        ButterKnife.bind(this);
        try {
            // A null context makes requireNonNull throw. That exception, like any from the size
            // lookup, is caught below, and the label keeps its layout text.
            String cacheSize = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(App.getContext()));
            cache.setText("缓存："+cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        showPopwindow();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.back, R.id.edit, R.id.quan, R.id.repass, R.id.yinsi, R.id.clear, R.id.signOut, R.id.about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about:
                Intent about = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(about);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                startActivity(new Intent(this, MyinfoActivity.class));
                break;
            case R.id.quan:
                // When isDef is true the icon shows back_quan with def_no. Otherwise it shows
                // back_quans with def_yes, and the flag flips afterwards.
                if (isDef){
                    quan.setBackgroundResource(R.drawable.back_quan);
                    defNo.setVisibility(View.VISIBLE);
                    defYes.setVisibility(View.GONE);
                }else {
                    quan.setBackgroundResource(R.drawable.back_quans);
                    defYes.setVisibility(View.VISIBLE);
                    defNo.setVisibility(View.GONE);
                }
                isDef=!isDef;
                break;
            case R.id.repass:
                startActivity(new Intent(this, ChangepwdActivity.class));
                break;
            case R.id.yinsi:

                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.clear:
                // The size is read again right after clearing so the label shows the new total.
                CleanDataUtils.clearAllCache(Objects.requireNonNull(App.getContext()));
                String cacheSize = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(App.getContext()));
                cache.setText("缓存："+cacheSize);
                Toast.makeText(this, "缓存清除成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.signOut:
                // The window is dimmed before the popup shows. popWindow exists only after
                // initData has run.
                setBackgroundAlpha(0.5f);
                popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
        }
    }



    /**
     * 设置退出弹窗pop
     */
    private void showPopwindow() {
        //填充contentView
        View contentView = View.inflate(this,R.layout.dialog_exit,null);
        TextView cancle = contentView.findViewById(R.id.cancle);
        TextView sure = contentView.findViewById(R.id.sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preferences are cleared first, and firstcom is saved afterwards, so that flag
                // survives the clear.
                SpUtils.clear(SettingActivity.this);
                Intent intent=new Intent(SettingActivity.this,MainActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the existing back stack, so back from
                // MainActivity does not return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                popWindow.dismiss();
                SpUtils.saveString(SettingActivity.this,"firstcom","1");
                finish();
            }
        });

        popWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        // The background drawable together with outside touch lets a tap outside the popup dismiss
        // it, which also runs the dismiss listener.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup passes through here, so the dimming is always
                // undone.
                setBackgroundAlpha(1f);
            }
        });
    }




    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     *            屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to this activity's whole window, for example 0.5 while the popup shows
        // and 1 after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
