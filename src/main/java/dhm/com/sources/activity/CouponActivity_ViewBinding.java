/*
 * Connects CouponActivity's list, the labels and underline TextViews of its three tabs, and four
 * click targets to the activity. Each click view is kept in its own field so unbind can detach
 * exactly the listeners it set and then drop every reference it wrote into the activity.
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

/**
 * Binds CouponActivity's list and the three tabs' labels and underlines, and sends clicks on back
 * and the nouse, noused and used tabs to onViewClicked.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view2131230808;

  private View view2131231121;

  private View view2131231122;

  private View view2131231383;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Looks views up from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned before any listener is set, so onViewClicked can safely touch the tab
   * views on the first tap.
   */
  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // with the field name in the message.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", XRecyclerView.class);
    target.textNouse = Utils.findRequiredViewAsType(source, R.id.text_nouse, "field 'textNouse'", TextView.class);
    target.lineNouse = Utils.findRequiredViewAsType(source, R.id.line_nouse, "field 'lineNouse'", TextView.class);
    target.textUsed = Utils.findRequiredViewAsType(source, R.id.text_used, "field 'textUsed'", TextView.class);
    target.lineUsed = Utils.findRequiredViewAsType(source, R.id.line_used, "field 'lineUsed'", TextView.class);
    target.textNoused = Utils.findRequiredViewAsType(source, R.id.text_noused, "field 'textNoused'", TextView.class);
    target.lineNoused = Utils.findRequiredViewAsType(source, R.id.line_noused, "field 'lineNoused'", TextView.class);
    // One local is reused for each click view; the matching field keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so a single onViewClicked can switch on its id for back and the
        // three tabs.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nouse, "method 'onViewClicked'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noused, "method 'onViewClicked'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used, "method 'onViewClicked'");
    view2131231383 = view;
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
    // Copies target to a local so the instance field can be nulled first while the activity's
    // fields are still cleared below.
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the activity so those views are no longer held after unbind.
    target.recy = null;
    target.textNouse = null;
    target.lineNouse = null;
    target.textUsed = null;
    target.lineUsed = null;
    target.textNoused = null;
    target.lineNoused = null;

    // Each of the four listeners is removed before its field is dropped.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
