/*
 * Displays a list of image paths as picture cells, and DynamicAdapter uses it as the nested grid
 * inside each post. showImage hands over the path list and redraws. Each bind loads one path
 * through Fresco with the media host prefix and hides the cell's delete badge, so the cells here
 * are view-only.
 */
package dhm.com.sources.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import dhm.com.sources.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicImageAdapter extends RecyclerView.Adapter<DynamicImageAdapter.ViewHolder> {
    private List<String> imageList = new ArrayList<>();
    private Context context;
    public DynamicImageAdapter(Context context) {
        this.context=context;
    }
    /**
     * Keeps the caller's list object, so the filtered picture list passed by DynamicAdapter is
     * exactly what getItemCount counts.
     */
    public void showImage(List<String> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so no RecyclerView layout parameters are built from the layout
        // here.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_showimage, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The item layout includes a delete badge, and it is hidden on every bind so cells show
        // only the picture.
        holder.del.setVisibility(View.GONE);
        holder.imageView.setImageURI("http://media.example/" + imageList.get(position));

    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public interface OnClick {
        public void item(int position);
    }

    public interface OnIntentClick {
        public void item();
    }

    private OnClick onClick;
    private OnIntentClick onIntentClick;

    public void setdeleteClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setaddClick(OnIntentClick onIntentClick) {
        this.onIntentClick = onIntentClick;
    }

    /**
     * Holds the Fresco image view and the delete badge, looked up once per inflated cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imageView;
        public ImageView  del;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            del = itemView.findViewById(R.id.del);
        }
    }
}
