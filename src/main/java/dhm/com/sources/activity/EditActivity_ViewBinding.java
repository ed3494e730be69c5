/*
 * Attaches EditActivity's followed and all-industries RecyclerViews and its back click, and lets
 * unbind release them.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dhm.com.sources.R;

/**
 * Binds EditActivity's two lists and the back button's click. unbind clears them.
 */
public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  private View view2131230808;

  /**
   * Resolves views inside the decor view, so the layout must already be set.
   */
  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or is not a RecyclerView, with the field name in the message.
    target.recyFollow = Utils.findRequiredViewAsType(source, R.id.recy_follow, "field 'recyFollow'", RecyclerView.class);
    target.recyAll = Utils.findRequiredViewAsType(source, R.id.recy_all, "field 'recyAll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
    // Debounced, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy allows this.target to be nulled before the activity's fields are cleared.
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls both list fields so the activity no longer refers to them after unbind.
    target.recyFollow = null;
    target.recyAll = null;

    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
