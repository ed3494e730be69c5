/*
 * Changes a password after checking that both entries are filled and equal, then posts it to
 * modify_pwd through PressenterImpl. Which account is changed depends on the intent: a phone and
 * code pair from the reset flow identifies the user, otherwise the uid saved in preferences does.
 * The reply comes back through requesta, which shows the server message and finishes on code 1.
 */
package dhm.com.sources.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.R;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.Bean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new password, typed twice: for the phone and code that ForgetActivity passed, or else for
 * the signed-in uid. The server's message shows; success closes the screen.
 */
public class ChangepwdActivity extends BaseActivity implements LoginContract.IView {

    @BindView(R.id.userpwd)
    EditText userpwd;
    @BindView(R.id.newpwd)
    EditText newpwd;
    private PressenterImpl pressenter;
    private String uid;
    private String phone;
    private String code;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
        // Read even on the reset path, where it may be empty; it is sent only when phone or code
        // is missing.
        uid = SpUtils.getString(this, "uid");
        // Both null when opened from SettingActivity.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_changepwd;
    }

    @Override
    public void requesta(Object object) {
        // Only Bean replies are handled; any other type is ignored.
        if (object instanceof Bean) {
            Bean bean = (Bean) object;
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            // Code 1 closes the screen; any other code leaves the form open with the message
            // shown.
            if (bean.getCode() == 1) {
                finish();
            }
        }
    }

    @Override
    public void fail(String message) {

    }

    @OnClick({R.id.back, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                String pwd = userpwd.getText().toString();
                String again = newpwd.getText().toString();
                // Empty either field stops the request before the match check.
                if (pwd.equals("") || again.equals("")) {
                    Toast.makeText(this, "请检查数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: "abc" and "abd" stop here with the mismatch toast and no request.
                if (!pwd.equals(again)) {
                    Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", "YOUR_API_TOKEN");
                // Both extras are needed for the phone path; if only one is present the uid path
                // is used.
                if (phone != null && code != null) {
                    map.put("phone", phone);
                    map.put("code", code);
                } else {
                    map.put("uid", uid);
                }
                map.put("password", pwd);
                pressenter.sendMessage(ChangepwdActivity.this, "/appapi/users/modify_pwd", map, Bean.class);
                break;
        }
    }
}
