/*
 * Lets the user write a text for the phone number passed in the intent and hands it to the
 * device's SMS app. Text can be typed or picked from SpeechcraftActivity, whose result fills the
 * edit box. Sending needs non-empty text, and the screen closes after handing off.
 */
package dhm.com.sources.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dhm.com.sources.R;
import dhm.com.sources.base.BaseActivity;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.red)
    LinearLayout red;
    @BindView(R.id.edit_msg)
    EditText editMsg;
    private String phone;

    @Override
    protected int getLayout() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The number comes only from the phone extra and is shown as passed.
        phone = getIntent().getStringExtra("phone");
        textPhone.setText(phone);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1, the speech picker, replaces the box's text
        // with its content extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            editMsg.setText(data.getStringExtra("content"));
        }
    }

    @OnClick({R.id.back, R.id.add, R.id.choose, R.id.redx, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            // add closes the screen just like back.
            case R.id.add:
                this.finish();
                break;
            case R.id.choose:
                startActivityForResult(new Intent(MsgActivity.this, SpeechcraftActivity.class), 1);
                break;
            case R.id.redx:
                // Hides the red banner for the rest of this screen's life.
                red.setVisibility(View.GONE);
                break;
            case R.id.send:
                //发送短信给联系人的电话
                String msg=editMsg.getText().toString();
                // Empty text shows a toast and keeps the screen open.
                if (msg!=null&&!msg.equals("")) {
                    // smsto with the number opens a compose screen addressed to it; sms_body
                    // pre-fills the text, and the user still sends it from that app.
                    Uri smsToUri = Uri.parse("smsto:" + phone);
                    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                    intent.putExtra("sms_body", msg);
                    startActivity(intent);
                    this.finish();
                }else{
                    Toast.makeText(MsgActivity.this,"请编辑群发内容",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
