/*
 * Attaches AddspeechcraftActivity's title and text box and its back and commit click handlers to
 * views under a root view, and clears them in unbind. Both clicks call onViewClicked, which tells
 * them apart by view id. The one-argument constructor roots the lookup at the window's decor view.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dhm.com.sources.R;

public class AddspeechcraftActivity_ViewBinding implements Unbinder {
  private AddspeechcraftActivity target;

  private View view7f0900a8;

  private View view7f0900da;

  @UiThread
  public AddspeechcraftActivity_ViewBinding(AddspeechcraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddspeechcraftActivity_ViewBinding(final AddspeechcraftActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, before any click handler is wired.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0900a8 = view;
    // The debouncing listener ignores a second click that comes before the first is handled, so a
    // quick double tap on commit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view7f0900da = view;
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
    AddspeechcraftActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editContent = null;

    // Listeners are removed before the references are dropped, so the views no longer call into or
    // hold the activity.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}
