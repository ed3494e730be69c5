/*
 * Ties VideoActivity's back view to its no-argument onViewClicked; the one-argument constructor
 * finds it in the decor view. unbind detaches the listener, drops the view reference and throws if
 * called twice.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dhm.com.sources.R;

/**
 * Sends clicks on back to VideoActivity's onViewClicked. It has no fields, so unbind only detaches the
 * listener.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view2131230808;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The listener ignores the view it is handed, because the activity's handler takes no
      // argument.
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
