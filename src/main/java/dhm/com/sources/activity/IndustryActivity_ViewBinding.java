/*
 * Connects an IndustryActivity to its layout: it fills the shai, title, todaa, tab and pager
 * fields by id and makes clicks on shai, todaa, back, search and add all call the activity's
 * onViewClicked. Each clickable view is also stored here so unbind can strip its listener; back,
 * search and add have no activity field, so these references are their only handles. Lookups fail
 * when an id is absent. unbind clears the activity fields and listeners once and refuses a second
 * call.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dhm.com.sources.R;

public class IndustryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are active.
   */
  private IndustryActivity target;

  private View shaiClick;
  private View todaaClick;
  private View backClick;
  private View searchClick;
  private View addClick;

  @UiThread
  public IndustryActivity_ViewBinding(IndustryActivity target) {
    // Binding from the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryActivity_ViewBinding(final IndustryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shai, "field 'shai' and method 'onViewClicked'");
    target.shai = Utils.castView(view, R.id.shai, "field 'shai'", TextView.class);
    shaiClick = view;
    // The debouncing listener keeps a burst of quick taps from running onViewClicked more than
    // once; the handler switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.todaa, "field 'todaa' and method 'onViewClicked'");
    target.todaa = Utils.castView(view, R.id.todaa, "field 'todaa'", LinearLayout.class);
    todaaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabHomefg = Utils.findRequiredViewAsType(source, R.id.tab_homefg, "field 'tabHomefg'", TabLayout.class);
    target.vpHomefg = Utils.findRequiredViewAsType(source, R.id.vp_homefg, "field 'vpHomefg'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addClick = view;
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
    IndustryActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shai = null;
    target.title = null;
    target.todaa = null;
    target.tabHomefg = null;
    target.vpHomefg = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    shaiClick.setOnClickListener(null);
    shaiClick = null;
    todaaClick.setOnClickListener(null);
    todaaClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
    addClick.setOnClickListener(null);
    addClick = null;
  }
}
