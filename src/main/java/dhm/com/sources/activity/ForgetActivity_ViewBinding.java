/*
 * Wires a ForgetActivity to its layout: it looks up the text fields, the web view and the
 * clickable views by id, stores them into the activity's fields, and routes clicks on getcode,
 * next_type, code_text and back to the activity's single onViewClicked handler. The views that
 * carry listeners are also kept here so unbind can detach them later. Construction must happen
 * after the activity's content view is set, because each required lookup fails if its id is
 * missing. unbind reverses everything and may run only once.
 */
package dhm.com.sources.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dhm.com.sources.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ForgetActivity target;

  /**
   * Kept only so unbind can remove the click listeners; back has no field on the activity, so
   * backClick is its only reference here.
   */
  private View getcodeClick;
  private View nextTypeClick;
  private View codeTextClick;
  private View backClick;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeClick = view;
    // The debouncing wrapper lets a burst of rapid taps reach the handler only once. Every
    // clickable view shares the activity's onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_type, "field 'nextType' and method 'onViewClicked'");
    target.nextType = Utils.castView(view, R.id.next_type, "field 'nextType'", Button.class);
    nextTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editImage = Utils.findRequiredViewAsType(source, R.id.edit_image, "field 'editImage'", EditText.class);
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'codeImage'", WebView.class);
    view = Utils.findRequiredView(source, R.id.code_text, "field 'codeText' and method 'onViewClicked'");
    target.codeText = Utils.castView(view, R.id.code_text, "field 'codeText'", TextView.class);
    codeTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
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
    ForgetActivity target = this.target;
    // Reading target before clearing it makes a second unbind fail here instead of touching fields
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tishi = null;
    target.phone = null;
    target.code = null;
    target.getcode = null;
    target.nextType = null;
    target.editImage = null;
    target.codeImage = null;
    target.codeText = null;

    // Listeners are removed from the views so they no longer call back into the activity after
    // unbinding.
    getcodeClick.setOnClickListener(null);
    getcodeClick = null;
    nextTypeClick.setOnClickListener(null);
    nextTypeClick = null;
    codeTextClick.setOnClickListener(null);
    codeTextClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
