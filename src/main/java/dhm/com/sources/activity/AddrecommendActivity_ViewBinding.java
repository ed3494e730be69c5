/*
 * Attaches AddrecommendActivity's two EditText fields and its back and sure click handlers to
 * views found under a root view, and undoes that wiring in unbind. Both clicks go to the same
 * onViewClicked, which switches on the clicked view's id. The one-argument constructor uses the
 * window's decor view as the root, so it needs the activity's content view to be set already.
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

public class AddrecommendActivity_ViewBinding implements Unbinder {
  private AddrecommendActivity target;

  private View view7f0900a8;

  private View view7f090172;

  @UiThread
  public AddrecommendActivity_ViewBinding(AddrecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddrecommendActivity_ViewBinding(final AddrecommendActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, so the layout must contain both fields
    // as EditText.
    target.userpwd = Utils.findRequiredViewAsType(source, R.id.userpwd, "field 'userpwd'", EditText.class);
    target.newpwd = Utils.findRequiredViewAsType(source, R.id.newpwd, "field 'newpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900a8 = view;
    // The debouncing listener ignores a second click that arrives before the first is handled,
    // which keeps a double tap on sure from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view7f090172 = view;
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
    AddrecommendActivity target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userpwd = null;
    target.newpwd = null;

    // Removing the listeners and dropping the view references stops the views from holding on to
    // the activity.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
