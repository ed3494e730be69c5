package dhm.com.sources.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.R;
import dhm.com.sources.base.BaseActivity;
import dhm.com.sources.base.Presenter.PressenterImpl;
import dhm.com.sources.base.netWork.LoginContract;
import dhm.com.sources.entity.Bean;
import dhm.com.sources.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Forgotten password: the captcha page for the typed phone, the SMS code sent after the captcha,
 * and the code check that opens ChangepwdActivity for that phone and code.
 */
public class ForgetActivity extends BaseActivity implements LoginContract.IView {

    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.next_type)
    Button nextType;
    @BindView(R.id.edit_image)
    EditText editImage;
    @BindView(R.id.code_image)
    WebView codeImage;
    @BindView(R.id.code_text)
    TextView codeText;
    private PressenterImpl pressenter;
    /**
     * Both replies are Beans: true while the code check is the request in flight.
     */
    private boolean checking = false;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
        // A complete phone number loads its captcha at once.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isRegistMobileNO(s.toString())) {
                    loadCaptcha(s.toString());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    /**
     * Each load makes the server keep a new captcha for this phone.
     */
    private void loadCaptcha(String mobile) {
        codeImage.loadUrl(PressenterImpl.baseUrl + "/appapi/users/captcha?phone=" + mobile);
    }

    @Override
    public void requesta(Object object) {
        if (object instanceof Bean) {
            Bean bean = (Bean) object;
            if (bean.getCode() != 1) {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            if (checking) {
                Intent intent = new Intent(this, ChangepwdActivity.class);
                intent.putExtra("phone", phone.getText().toString());
                intent.putExtra("code", code.getText().toString());
                startActivity(intent);
                // Back from ChangepwdActivity returns to the sign-in screen.
                finish();
            } else {
                tishi.setText("验证码已发送至" + phone.getText().toString());
            }
        }
    }

    @Override
    public void fail(String message) {

    }

    @OnClick({R.id.back, R.id.getcode, R.id.code_text, R.id.next_type})
    public void onViewClicked(View view) {
        String mobile = phone.getText().toString();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.code_text:
                if (!StringUtils.isRegistMobileNO(mobile)) {
                    Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                loadCaptcha(mobile);
                break;
            case R.id.getcode:
                if (!StringUtils.isRegistMobileNO(mobile)) {
                    Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                String captcha = editImage.getText().toString();
                if (captcha.equals("")) {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", "YOUR_API_TOKEN");
                map.put("phone", mobile);
                map.put("captcha", captcha);
                checking = false;
                pressenter.sendMessage(ForgetActivity.this, "/appapi/users/send_code", map, Bean.class);
                break;
            case R.id.next_type:
                String sms = code.getText().toString();
                if (sms.equals("")) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> check = new HashMap<>();
                check.put("token", "YOUR_API_TOKEN");
                check.put("phone", mobile);
                check.put("code", sms);
                checking = true;
                pressenter.sendMessage(ForgetActivity.this, "/appapi/users/check_code", check, Bean.class);
                break;
        }
    }
}
