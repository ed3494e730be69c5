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
 * Binds LikeActivity's tab labels, underlines, list and edit button. Clicks on back, article,
 * video and edit go to onViewClicked.
 */
public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  private View view2131230924;

  private View view2131230808;

  private View view2131230799;

  private View view2131231388;

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target) {
    // Looks views up from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeActivity_ViewBinding(final LikeActivity target, View source) {
    this.target = target;

    View view;
    target.textLiked = Utils.findRequiredViewAsType(source, R.id.text_liked, "field 'textLiked'", TextView.class);
    target.lineLiked = Utils.findRequiredViewAsType(source, R.id.line_liked, "field 'lineLiked'", TextView.class);
    target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
    target.lineLike = Utils.findRequiredViewAsType(source, R.id.line_like, "field 'lineLike'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article, "method 'onViewClicked'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
    view2131231388 = view;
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
    LikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLiked = null;
    target.lineLiked = null;
    target.textLike = null;
    target.lineLike = null;
    target.recy = null;
    target.edit = null;

    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
  }
}
