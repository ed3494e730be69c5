/*
 * Collects a name and a mobile contact from two text fields and posts them as a recommendation to
 * the feedback endpoint through PressenterImpl, which passes the reply back to requesta or fail.
 * initView must run before any click: it binds the views, reads uid from SpUtils and attaches the
 * presenter to this view. Each Bean reply has its message toasted, and the screen closes only on
 * code 1 or -3.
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
import dhm.com.sources.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddrecommendActivity extends BaseActivity implements LoginContract.IView {

    private String uid;
    private PressenterImpl pressenter;
    @BindView(R.id.userpwd)
    EditText userpwd;
    @BindView(R.id.newpwd)
    EditText newpwd;

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        uid = SpUtils.getString(this, "uid");
        pressenter = new PressenterImpl();
        pressenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void requesta(Object object) {
        if (object instanceof Bean) {
            Bean bean = (Bean) object;
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            // Codes 1 and -3 both end the screen, and any other code keeps the form open so the
            // user can correct it and submit again.
            if(bean.getCode()==1||bean.getCode()==-3){
                finish();
            }
        }
    }

    @Override
    public void fail(String message) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_addrecommend;
    }


    @OnClick({R.id.back, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            finish();

                break;
            case R.id.sure:
                String user = userpwd.getText().toString();
                String contact = newpwd.getText().toString();
                // Both fields must be non-empty; whitespace-only text passes this check and is
                // then judged by the mobile-number check.
                if(user==null||user.equals("")||contact==null||contact.equals("")){
                    Toast.makeText(this,"请检查数据",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The submit stops with the "format error" toast unless the contact is a mobile number.
                if(!StringUtils.isRegistMobileNO(contact)){
                    Toast.makeText(this,"手机号格式错误",Toast.LENGTH_SHORT).show();
                    return;
                }

                // feeduser takes the text of the field bound to R.id.userpwd, and contactInfo
                // takes the field bound to R.id.newpwd.
                Map<String, String> map = new HashMap<>();
                map.put("token", "YOUR_API_TOKEN");
                map.put("uid", uid);
                map.put("feeduser", user);
                map.put("contactInfo", contact);

                // Bean.class tells the presenter how to parse the reply, which then comes back to
                // requesta.
                pressenter.sendMessage(AddrecommendActivity.this, "/appapi/users/feedback_add_recommend", map, Bean.class);

                break;
        }
    }
}
