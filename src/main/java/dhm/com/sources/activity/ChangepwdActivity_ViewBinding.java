/*
 * Wires ChangepwdActivity's two password EditText fields and sends clicks on its back and sure
 * views to the activity's onViewClicked, then undoes all of it in unbind. The single-argument
 * constructor searches from the window's decor view; each lookup throws if a required view is
 * missing, and a second unbind call throws.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dhm.com.sources.R;

public class ChangepwdActivity_ViewBinding implements Unbinder {
  private ChangepwdActivity target;

  /**
   * Held only so unbind can detach the listener put on the back view.
   */
  private View view2131230808;

  private View view2131231296;

  @UiThread
  public ChangepwdActivity_ViewBinding(ChangepwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangepwdActivity_ViewBinding(final ChangepwdActivity target, View source) {
    this.target = target;

    View view;
    target.userpwd = Utils.findRequiredViewAsType(source, R.id.userpwd, "field 'userpwd'", EditText.class);
    target.newpwd = Utils.findRequiredViewAsType(source, R.id.newpwd, "field 'newpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view2131231296 = view;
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
    ChangepwdActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userpwd = null;
    target.newpwd = null;

    // Removing the listeners drops the anonymous classes' references back to the activity.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
  }
}
