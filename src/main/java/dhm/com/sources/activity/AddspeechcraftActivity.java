/*
 * One screen handles four edits, chosen by the "type" intent extra: "1" adds a speechcraft
 * category, "2" renames one, "3" adds an entry under a category and "4" changes an entry. initView
 * sets the title and, for types 2 and 4, pre-fills the text box from the extras. The commit click
 * then posts the text with the ids that type needs to its endpoint. Replies come back to requesta,
 * which toasts the message and closes the screen on code 1.
 */
package dhm.com.sources.activity;

import android.view.View;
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
import dhm.com.sources.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class AddspeechcraftActivity extends BaseActivity implements LoginContract.IView {

    private String uid;
    private PressenterImpl pressenter;
    private String type;
    private String cat_id;
    private String cat_name;
    private String speechcraft_id;
    private String content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_content)
    EditText editContent;

    @Override
    protected void initView() {

        ButterKnife.bind(this);

        uid = SpUtils.getString(this, "uid");
        pressenter = new PressenterImpl();
        pressenter.attachView(this);

        // The extra must be present, because a switch on a null String throws
        // NullPointerException; an unmatched value keeps the layout's title and reads no ids.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "1":
                title.setText("增加话术分类");
                break;
            case "2":
                title.setText("修改话术分类");
                // cat_id is kept in a field because the commit for types 2 and 3 sends it back.
                cat_id=getIntent().getStringExtra("cat_id");
                cat_name=getIntent().getStringExtra("cat_name");
                editContent.setText(cat_name);
                break;
            case "3":
                title.setText("添加话术");
                cat_id=getIntent().getStringExtra("cat_id");

                break;
            case "4":
                title.setText("修改话术");
                // Type 4 needs only the entry id and no category id.
                speechcraft_id=getIntent().getStringExtra("speechcraft_id");
                content=getIntent().getStringExtra("content");
                editContent.setText(content);

                break;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void requesta(Object object) {
        if (object instanceof Bean) {
            Bean bean = (Bean) object;
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            // Only code 1 closes the screen; other codes leave the typed text in place for another
            // try.
            if(bean.getCode()==1){
                finish();
            }
        }
    }

    @Override
    public void fail(String message) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_addspeechcraft;
    }


    @OnClick({R.id.back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // This local content hides the field of the same name, so the edited text is sent
                // and not the original extra.
                String content = editContent.getText().toString();

                if (content == null || content.equals("")) {
                    Toast.makeText(this,"请检查数据",Toast.LENGTH_SHORT).show();
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("token", "YOUR_API_TOKEN");
                map.put("uid", uid);
                // Each type adds its own keys to token and uid; for example, type "3" with cat_id
                // "7" and text "hi" posts token, uid, cat_id=7 and content=hi to
                // /appapi/speechcraft/add. An unmatched type sends nothing.
                switch (type) {
                    case "1":
                        map.put("cat_name", content);
                        pressenter.sendMessage(this, "/appapi/speechcraft/add_cat", map, Bean.class);
                        break;
                    case "2":
                        map.put("cat_id", cat_id);
                        map.put("cat_name", content);
                        pressenter.sendMessage(this, "/appapi/speechcraft/modify_cat", map, Bean.class);
                        break;
                    case "3":
                        map.put("cat_id", cat_id);
                        map.put("content",content);
                        pressenter.sendMessage(this, "/appapi/speechcraft/add", map, Bean.class);

                        break;
                    case "4":
                        map.put("content",content);
                        map.put("speechcraft_id",speechcraft_id);
                        pressenter.sendMessage(this, "/appapi/speechcraft/modify", map, Bean.class);
                        break;
                }


                break;
        }
    }
}
