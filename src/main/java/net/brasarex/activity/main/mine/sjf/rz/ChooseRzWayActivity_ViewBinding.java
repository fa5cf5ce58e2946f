/*
 * Generated binder that assigns the activity's four view fields from the inflated layout and
 * routes taps on both images to the activity's onClick. It keeps its own references to the two
 * clicked views so that unbind can detach their listeners. A second unbind is refused with an
 * exception.
 */
package net.brasarex.activity.main.mine.sjf.rz;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class ChooseRzWayActivity_ViewBinding<T extends ChooseRzWayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on this.
   */
  protected T target;

  private View viewIvGrrz;

  private View viewIvQyrz;

  public ChooseRzWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, with the field named in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_grrz, "field 'ivGrrz' and method 'onClick'");
    target.ivGrrz = Utils.castView(view, R.id.iv_grrz, "field 'ivGrrz'", ImageView.class);
    viewIvGrrz = view;
    // The debouncing listener drops taps that arrive too close together, so a double tap opens
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qyrz, "field 'ivQyrz' and method 'onClick'");
    target.ivQyrz = Utils.castView(view, R.id.iv_qyrz, "field 'ivQyrz'", ImageView.class);
    viewIvQyrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.ivGrrz = null;
    target.ivQyrz = null;

    // Listeners are cleared through the saved references because the target fields are already
    // null at this point.
    viewIvGrrz.setOnClickListener(null);
    viewIvGrrz = null;
    viewIvQyrz.setOnClickListener(null);
    viewIvQyrz = null;

    this.target = null;
  }
}
