/*
 * Looks up each required view in source and stores it in the matching field of the target
 * activity. The two clickable views also get debounced listeners that route clicks to
 * target.OnClick. Those two views are kept in fields so unbind can remove their listeners. unbind
 * clears every target field and detaches both listeners.
 */
package net.brasarex.activity.main.mine.message;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class MessageAboutPDDActivity_ViewBinding<T extends MessageAboutPDDActivity>
    extends BaseMvpActivity_ViewBinding<T> {
  private View moreHotView;
  private View shareAgainView;

  public MessageAboutPDDActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_amt_value, "field 'tvAmtValue'", TextView.class);
    target.tvPercentValue =
        Utils.findRequiredViewAsType(source, R.id.tv_percent_value, "field 'tvPercentValue'", TextView.class);
    target.tvPreValue = Utils.findRequiredViewAsType(source, R.id.tv_pre_value, "field 'tvPreValue'", TextView.class);
    // The view is first found untyped so the same reference can be cast into the field, kept for
    // unbind and given a listener. The description string appears in the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_more_hot, "field 'tvMoreHot' and method 'OnClick'");
    target.tvMoreHot = Utils.castView(view, R.id.tv_more_hot, "field 'tvMoreHot'", TextView.class);
    moreHotView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_again, "field 'tvShareAgain' and method 'OnClick'");
    target.tvShareAgain = Utils.castView(view, R.id.tv_share_again, "field 'tvShareAgain'", TextView.class);
    shareAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;

    // The base class unbinds its own views first, then this class clears the fields it set.
    super.unbind();
    target.tvTitle = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvIntroduce = null;
    target.tvGoodName = null;
    target.tvAmtValue = null;
    target.tvPercentValue = null;
    target.tvPreValue = null;
    target.tvMoreHot = null;
    target.tvShareAgain = null;

    // Removing the listeners stops the views from keeping a reference to the target after unbind.
    moreHotView.setOnClickListener(null);
    moreHotView = null;
    shareAgainView.setOnClickListener(null);
    shareAgainView = null;
  }
}
