/*
 * Binds the five views of the package-selection layout into QytcActivity's fields on top of the
 * base activity binding, and sets them back to null on unbind(). No click handlers are attached
 * here; QytcActivity sets its own listeners in onViewCreate.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class QytcActivity_ViewBinding<T extends QytcActivity> extends BaseMvpActivity_ViewBinding<T> {
  public QytcActivity_ViewBinding(T target, View source) {
    super(target, source);

    // ll_head is bound as a plain View because QytcActivity only needs it to forward touch events
    // to the pager.
    target.ll_head = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head'");
    target.tv_notify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tv_notify'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.tv_wytf = Utils.findRequiredViewAsType(source, R.id.tv_wytf, "field 'tv_wytf'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.ll_head = null;
    target.tv_notify = null;
    target.lv = null;
    target.tv_select = null;
    target.tv_wytf = null;
  }
}
