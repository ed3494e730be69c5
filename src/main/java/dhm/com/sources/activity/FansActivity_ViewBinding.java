/*
 * Wires FansActivity's XRecyclerView and its back click, and lets unbind clear both exactly once.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dhm.com.sources.R;

/**
 * Binds FansActivity's list and the back button's click. unbind clears both.
 */
public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  private View view2131230808;

  /**
   * Takes the decor view as the search root, so setContentView must come first.
   */
  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // Throws if recy is missing or is not an XRecyclerView, naming the field.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
    // A debounced listener, so a burst of taps on back finishes the activity once.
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
    // Held in a local so the activity's field can still be cleared after this.target is nulled.
    FansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the list view from the activity once unbinding is done.
    target.recy = null;

    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
