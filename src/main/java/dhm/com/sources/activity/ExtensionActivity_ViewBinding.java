/*
 * Connects ExtensionActivity to its layout: six TextViews and the recy list are looked up by id
 * and assigned to the activity, and four clickable views (back, video, article and todaa) are
 * routed to the single onViewClicked(View), which switches on the tapped view's id. The clickable
 * views are kept in fields so unbind can detach their listeners, and unbind also nulls every field
 * it set, after which the activity is no longer referenced.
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

public class ExtensionActivity_ViewBinding implements Unbinder {
  private ExtensionActivity target;

  private View viewBack;

  private View viewTodaa;

  private View viewArticle;

  private View viewVideo;

  @UiThread
  public ExtensionActivity_ViewBinding(ExtensionActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionActivity_ViewBinding(final ExtensionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so layout
    // and field types must agree.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fabu_name = Utils.findRequiredViewAsType(source, R.id.fabu_name, "field 'fabu_name'", TextView.class);
    target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
    target.lineLike = Utils.findRequiredViewAsType(source, R.id.line_like, "field 'lineLike'", TextView.class);
    target.textLiked = Utils.findRequiredViewAsType(source, R.id.text_liked, "field 'textLiked'", TextView.class);
    target.lineLiked = Utils.findRequiredViewAsType(source, R.id.line_liked, "field 'lineLiked'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Every listener passes the tapped view on, so one handler serves all four ids; the debouncing
    // listener ignores repeat taps landing in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article, "method 'onViewClicked'");
    viewArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.todaa, "method 'onViewClicked'");
    viewTodaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fabu_name = null;
    target.textLike = null;
    target.lineLike = null;
    target.textLiked = null;
    target.lineLiked = null;
    target.recy = null;

    // Listeners are removed before the references are dropped, so taps after unbind no longer
    // reach the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewArticle.setOnClickListener(null);
    viewArticle = null;
    viewTodaa.setOnClickListener(null);
    viewTodaa = null;
  }
}
