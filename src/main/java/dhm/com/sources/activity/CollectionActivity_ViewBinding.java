/*
 * Looks up CollectionActivity's tab labels, underline views, edit view and XRecyclerView, and
 * sends clicks on the edit, back, video and article views to onViewClicked, where the activity
 * tells them apart by view id. The single-argument constructor searches from the window's decor
 * view. unbind nulls the six fields and detaches the four listeners; calling it a second time
 * throws IllegalStateException.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dhm.com.sources.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View view2131230924;

  private View view2131230808;

  private View view2131231388;

  private View view2131230799;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // The decor view is the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // The edit view is both a bound field and a click target, so it is found once as a plain View,
    // then cast to TextView for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view2131230924 = view;
    // Debounced, so a repeat tap that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups throws if the id is absent or the view is not of the stated class.
    target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
    target.lineLike = Utils.findRequiredViewAsType(source, R.id.line_like, "field 'lineLike'", TextView.class);
    target.textLiked = Utils.findRequiredViewAsType(source, R.id.text_liked, "field 'textLiked'", TextView.class);
    target.lineLiked = Utils.findRequiredViewAsType(source, R.id.line_liked, "field 'lineLiked'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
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
    view = Utils.findRequiredView(source, R.id.article, "method 'onViewClicked'");
    view2131230799 = view;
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
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.edit = null;
    target.textLike = null;
    target.lineLike = null;
    target.textLiked = null;
    target.lineLiked = null;
    target.recy = null;

    // Only the four click targets have listeners to remove; the other fields are just nulled.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
