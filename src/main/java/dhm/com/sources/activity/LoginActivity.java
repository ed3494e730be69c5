package dhm.com.sources.activity;

import android.content.Intent;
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
import dhm.com.sources.entity.GetUserInfoBean;
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with phone and password. Success stores uid and userType and opens MainActivity; any
 * other reply shows the server's message.
 */
public class LoginActivity extends BaseActivity implements LoginContract.IView {

    private PressenterImpl pressenter;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void requesta(Object object) {
        if (object instanceof GetUserInfoBean) {
            GetUserInfoBean bean = (GetUserInfoBean) object;
            if (bean.getCode() == 1) {
                SpUtils.saveString(this, "uid", bean.getData().getId() + "");
                SpUtils.saveString(this, "userType", bean.getData().getUser_type() + "");
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void fail(String message) {

    }

    @OnClick({R.id.login, R.id.forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                String user = phone.getText().toString();
                String pwd = password.getText().toString();
                if (user.equals("") || pwd.equals("")) {
                    Toast.makeText(this, "请检查数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", "YOUR_API_TOKEN");
                map.put("phone", user);
                map.put("password", pwd);
                pressenter.sendMessage(LoginActivity.this, "/appapi/users/login", map, GetUserInfoBean.class);
                break;
            case R.id.forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }
}
