/*
 * Wires the views of a HomeShareBuyActivity layout into the activity's fields, on top of what the
 * base binding sets up, and sends clicks on the two clickable text views to the activity's
 * onClick. The constructor finds each required view in the source view and keeps the clickable
 * ones in private fields. unbind then clears the activity's fields and detaches those listeners.
 */
package net.brasarex.activity.hometask;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class HomeShareBuyActivity_ViewBinding<T extends HomeShareBuyActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Holds the view behind tv so unbind can remove its click listener after the target field has
   * been nulled.
   */
  private View viewTv;

  private View viewTvShuoming;

  public HomeShareBuyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", BridgeWebView.class);
    View view;
    // ButterKnife's Utils throws if a required view is missing or has the wrong type, so the
    // layout must contain R.id.tv as a TextView.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    viewTv = view;
    // The debouncing listener drops a click that comes right after another one, so quick double
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming' and method 'onClick'");
    target.tvShuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    viewTvShuoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, so this method still works on
    // the same activity whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.wv = null;
    target.tv = null;
    target.tvShuoming = null;

    viewTv.setOnClickListener(null);
    viewTv = null;
    viewTvShuoming.setOnClickListener(null);
    viewTvShuoming = null;
  }
}
