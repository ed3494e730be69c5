package dhm.com.sources.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dhm.com.sources.R;
import dhm.com.sources.entity.FabulousVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows FabulousVideoBean entries (liked videos) in the shared message_like row; row taps and
 * delete taps go to two separate listeners.
 */
public class MessageVideoadapter extends RecyclerView.Adapter<MessageVideoadapter.ViewHolder> {

    private OnClick onClick;
    private OnIntentClick onIntentClick;
    private Context context;
    List<FabulousVideoBean.DataBean> list = new ArrayList<>();

    public MessageVideoadapter(Context context){

        this.context = context;
    }

    /**
     * Keeps the given list itself and redraws every row. It must not be null, because getItemCount
     * reads its size directly.
     */
    public void setList(List<FabulousVideoBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the width and height set on the layout's root element are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.message_like,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.image.setImageURI("http://media.example/"+list.get(position).getCoverImg());
        holder.content.setText(list.get(position).getVideoTitle());
        // Appending "" selects the text overload of setText; a bare int would be read as a
        // resource id.
        holder.time.setText(list.get(position).getVideoId()+"");
        holder.type.setText("点赞");
        holder.likeType.setImageResource(R.mipmap.radio);
        // Both listeners must be set before the first tap. The position is captured at bind time
        // and is not read again when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.item(position);
            }
        });
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIntentClick.item(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setdeleteClick(OnClick onClick){
        this.onClick =onClick;
    }
    public void setaddClick(OnIntentClick onIntentClick){
        this.onIntentClick=onIntentClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView content;
        public TextView type;
        public ImageView likeType;
        public TextView time;
        public SimpleDraweeView image;
        public TextView del;
        /**
         * Hides the base class itemView, so holder.itemView here is the child with id itemview,
         * not the row root.
         */
        public RelativeLayout itemView;

        public ViewHolder(@NonNull View view) {
            super(view);
            content =view.findViewById(R.id.content);
            type =view.findViewById(R.id.type);
            likeType =view.findViewById(R.id.like_type);
            time =view.findViewById(R.id.time);
            image =view.findViewById(R.id.image);
            del =view.findViewById(R.id.del);
            itemView =view.findViewById(R.id.itemview);
        }
    }
    public interface OnClick{
        void item(int position);
    }

    public interface OnIntentClick{
        void item(int position);
    }

}
