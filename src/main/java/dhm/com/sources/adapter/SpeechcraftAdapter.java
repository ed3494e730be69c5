/*
 * Shows phrase categories as rows, each with a hand-built list of phrase lines inside it. Every
 * button starts AddspeechcraftActivity with a "type" extra that picks the action, plus the ids
 * that action needs. setList replaces the whole list and redraws every row, and onBindViewHolder
 * then fills one category and rebuilds its phrases. The constructor's context is used both to
 * inflate views and to start screens, and a phrase tap casts it to Activity, so it must be one.
 */
package dhm.com.sources.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dhm.com.sources.R;
import dhm.com.sources.activity.AddspeechcraftActivity;
import dhm.com.sources.entity.SpeechcraftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists phrase categories, each with its phrases below it. 修改 renames the category (type "2"),
 * 添加话术 adds a phrase to it (type "3"), and a phrase's 编辑 edits it (type "4"), all in
 * AddspeechcraftActivity. A tap on a phrase's text hands that phrase back as the result.
 */
public class SpeechcraftAdapter extends RecyclerView.Adapter<SpeechcraftAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setList is called; it must never be null,
     * because size is called on it.
     */
    List<SpeechcraftBean.DataBean> list = new ArrayList<>();
    private Context context;

    /**
     * Keeps the given list itself rather than a copy, and redraws every row because no finer
     * change is reported.
     */
    public void setList(List<SpeechcraftBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SpeechcraftAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_speechcraft, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SpeechcraftBean.DataBean bean = list.get(position);
        holder.name.setText(bean.getCat_name());
        holder.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddspeechcraftActivity.class);
                intent.putExtra("type", "2");
                // Concatenation turns the id into a String extra, whatever type the getter
                // returns.
                intent.putExtra("cat_id", bean.getCat_id() + "");
                intent.putExtra("cat_name", bean.getCat_name());
                context.startActivity(intent);
            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddspeechcraftActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("cat_id", bean.getCat_id() + "");
                context.startActivity(intent);
            }
        });
        // The phrase rows are rebuilt on every bind, since the holder may have shown another
        // category before.
        holder.phrases.removeAllViews();
        // The null check is part of the loop condition, so a category whose phrase list is absent
        // gets no rows instead of failing.
        for (int i = 0; bean.getList() != null && i < bean.getList().size(); i++) {
            final SpeechcraftBean.DataBean.ListBean phrase = bean.getList().get(i);
            // Inflated against the phrases container so the row gets its layout params, but not
            // attached, since addView below attaches it exactly once.
            View row = LayoutInflater.from(context).inflate(R.layout.item_speechcraft_phrase, holder.phrases, false);
            TextView content = row.findViewById(R.id.content);
            TextView edit = row.findViewById(R.id.edit);
            content.setText(phrase.getContent());
            // Each listener captures this iteration's phrase, so a tap returns that row's own text
            // and not the last one built.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) context).setResult(Activity.RESULT_OK, new Intent().putExtra("content", phrase.getContent()));
                    ((Activity) context).finish();
                }
            });
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AddspeechcraftActivity.class);
                    intent.putExtra("type", "4");
                    // An edit is keyed by the phrase's own id, not its category's, and the current
                    // text goes along as content.
                    intent.putExtra("speechcraft_id", phrase.getSpeechcraft_id() + "");
                    intent.putExtra("content", phrase.getContent());
                    context.startActivity(intent);
                }
            });
            holder.phrases.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // Counts categories only; phrases live inside their category's row and get no adapter
        // positions of their own.
        return list.size();
    }

    /**
     * Holds the row's fixed views; phrases is the container that onBindViewHolder empties and
     * refills on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, modify, add;
        public LinearLayout phrases;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            modify = itemView.findViewById(R.id.modify);
            add = itemView.findViewById(R.id.add_phrase);
            phrases = itemView.findViewById(R.id.phrases);
        }
    }
}
