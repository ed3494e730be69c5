/*
 * Connects SearchActivity to its layout. The constructor looks up ten required views by id into
 * the activity's fields, then attaches click listeners to five views (back, article, video, poster
 * and user), each forwarding to onViewClicked. Those five views are kept in fields so that unbind
 * can detach the listeners and null every reference. unbind may run only once; a second call
 * throws.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dhm.com.sources.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view2131230808;
    private View view2131230799;
    private View view2131231388;
    private View view2131231199;
    private View view2131231384;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // This constructor searches from the window's decor view, so the activity's content layout
        // must already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has a different type. The
        // quoted text names the field in that error.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.articleText = Utils.findRequiredViewAsType(source, R.id.article_text, "field 'articleText'", TextView.class);
        target.articleLine = Utils.findRequiredViewAsType(source, R.id.article_line, "field 'articleLine'", TextView.class);
        target.videoText = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'videoText'", TextView.class);
        target.videoLine = Utils.findRequiredViewAsType(source, R.id.video_line, "field 'videoLine'", TextView.class);
        target.posterText = Utils.findRequiredViewAsType(source, R.id.poster_text, "field 'posterText'", TextView.class);
        target.posterLine = Utils.findRequiredViewAsType(source, R.id.poster_line, "field 'posterLine'", TextView.class);
        target.userText = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'userText'", TextView.class);
        target.userLine = Utils.findRequiredViewAsType(source, R.id.user_line, "field 'userLine'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", XRecyclerView.class);
        // The local view is reused for each clickable view. Each one is saved to its own field
        // before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230808 = view;
        // doClick passes the clicked view through, so the switch on getId in onViewClicked decides
        // the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.article, "method 'onViewClicked'");
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
        view2131231388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.poster, "method 'onViewClicked'");
        view2131231199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user, "method 'onViewClicked'");
        view2131231384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A cleared target marks the bindings as already released, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any later unbind call sees the released
        // state.
        this.target = null;

        target.search = null;
        target.articleText = null;
        target.articleLine = null;
        target.videoText = null;
        target.videoLine = null;
        target.posterText = null;
        target.posterLine = null;
        target.userText = null;
        target.userLine = null;
        target.recy = null;

        // Removing the listeners stops these views from holding listeners that refer to the
        // activity.
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
        view2131231388.setOnClickListener(null);
        view2131231388 = null;
        view2131231199.setOnClickListener(null);
        view2131231199 = null;
        view2131231384.setOnClickListener(null);
        view2131231384 = null;
    }
}
