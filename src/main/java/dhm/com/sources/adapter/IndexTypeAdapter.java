/*
 * Binds index category entries into GVPAdapter cells, filling each cell's name label and icon from
 * its bean.
 */
package dhm.com.sources.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yhy.gvp.adapter.GVPAdapter;

import dhm.com.sources.R;
import dhm.com.sources.entity.IndexAllTypeBean;

import java.util.List;

public class IndexTypeAdapter extends GVPAdapter<IndexAllTypeBean.TypeListBean> {

    private Context context;

    public IndexTypeAdapter(Context context, int layoutId, @Nullable List<IndexAllTypeBean.TypeListBean> list) {
        super(layoutId, list);
        this.context = context;
    }

    @Override
    public void bind(View view, int postion, final IndexAllTypeBean.TypeListBean bean) {
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_type_name = view.findViewById(R.id.tv_type_name);
        tv_type_name.setText(bean.getName());
        iv_image.setImageResource(bean.getImg());
    }
}
