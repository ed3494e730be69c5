/*
 * Wires SettingActivity's views once, at bind time. Four views are assigned straight into the
 * activity's fields, and eight views get listeners that all call the same onViewClicked(View),
 * which has to tell them apart by the clicked view's id. Each listened view is also kept in a
 * field of its own so that unbind can detach its listener later. unbind clears the four activity
 * fields, removes every listener and may be called only once; after it the activity's view fields
 * are null.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dhm.com.sources.R;

/**
 * Binds SettingActivity's cache label, toggle and its two state images. Clicks on back, edit,
 * quan, repass, yinsi, clear, signOut and about go to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * cleared.
   */
  private SettingActivity target;

  /**
   * There is one field per clicked view, each kept only so unbind can remove that view's listener;
   * none of them is read anywhere else here.
   */
  private View view2131231216;

  private View view2131230808;

  private View view2131230924;

  private View view2131231236;

  private View view2131231410;

  private View view2131230873;

  private View view2131231280;

  private View view2131230727;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks views up from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a TextView, so a layout
    // change that drops or retypes cache fails at bind time.
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    // quan is both a field and a click source, so it is looked up once as a plain View, then cast
    // to ImageView for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.quan, "field 'quan' and method 'onViewClicked'");
    target.quan = Utils.castView(view, R.id.quan, "field 'quan'", ImageView.class);
    view2131231216 = view;
    // Every listener passes the clicked view p0 on, because the activity's single handler switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.defYes = Utils.findRequiredViewAsType(source, R.id.def_yes, "field 'defYes'", ImageView.class);
    target.defNo = Utils.findRequiredViewAsType(source, R.id.def_no, "field 'defNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repass, "method 'onViewClicked'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'onViewClicked'");
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOut, "method 'onViewClicked'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    view2131230727 = view;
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
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled below.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four field-bound views are cleared on the activity; the click-only views have no
    // activity field.
    target.cache = null;
    target.quan = null;
    target.defYes = null;
    target.defNo = null;

    // Each listener is removed before its field is dropped, so the views stop calling into the
    // activity even if they outlive the binding.
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131230727.setOnClickListener(null);
    view2131230727 = null;
  }
}
