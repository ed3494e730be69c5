/*
 * Assigns SpeechcraftActivity's recy field and gives back and add listeners that both call
 * onViewClicked(View). The views are held in fields so unbind can detach their listeners; unbind
 * also nulls recy and may run only once.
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
 * Binds SpeechcraftActivity's list and sends clicks on back and add to onViewClicked.
 */
public class SpeechcraftActivity_ViewBinding implements Unbinder {
  private SpeechcraftActivity target;

  private View view2131230808;

  private View view2131230776;

  @UiThread
  public SpeechcraftActivity_ViewBinding(SpeechcraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechcraftActivity_ViewBinding(final SpeechcraftActivity target, View source) {
    this.target = target;

    View view;
    // initView uses recy right after binding, so this lookup must succeed first; it throws if the
    // view is missing or is not a RecyclerView.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view2131230776 = view;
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
    // Copied to a local so recy can still be cleared after the field is nulled; a second unbind
    // finds null and throws.
    SpeechcraftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;

    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
  }
}
