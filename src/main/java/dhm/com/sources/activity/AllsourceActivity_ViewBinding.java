/*
 * Attaches AllsourceActivity's list and refresh layout fields and its back click to views under a
 * root view, and clears them in unbind. The back click calls the no-argument onViewClicked, so no
 * view is passed through. The one-argument constructor roots the lookup at the window's decor
 * view.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dhm.com.sources.R;

public class AllsourceActivity_ViewBinding implements Unbinder {
  private AllsourceActivity target;

  private View view7f0900a8;

  @UiThread
  public AllsourceActivity_ViewBinding(AllsourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllsourceActivity_ViewBinding(final AllsourceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, so the layout must provide both views.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", XRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900a8 = view;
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
    AllsourceActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.refreshLayout = null;

    // Removing the listener stops the back view from holding on to the activity after unbind.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
