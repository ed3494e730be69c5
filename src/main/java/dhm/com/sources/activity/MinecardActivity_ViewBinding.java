/*
 * Connects MinecardActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The binder finds guanzhu, todaa, more and recy in a source view and
 * routes clicks on guanzhu, todaa, more and back to onViewClicked. The four clicked views are kept
 * in fields so unbind can detach their listeners.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dhm.com.sources.R;

public class MinecardActivity_ViewBinding implements Unbinder {
  private MinecardActivity target;

  private View view2131230808;

  private View view2131230995;

  private View view2131231350;

  private View view2131231141;

  @UiThread
  public MinecardActivity_ViewBinding(MinecardActivity target) {
    // Uses the activity's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinecardActivity_ViewBinding(final MinecardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field or method in the message.
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onViewClicked'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", Button.class);
    view2131230995 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.todaa, "field 'todaa' and method 'onViewClicked'");
    target.todaa = Utils.castView(view, R.id.todaa, "field 'todaa'", LinearLayout.class);
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recy is bound without a click listener, while back gets a listener but no field.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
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
    MinecardActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guanzhu = null;
    target.todaa = null;
    target.more = null;
    target.recy = null;

    // Listeners are detached so the views no longer call into the activity.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
