/*
 * Butterknife binding for DhSuccessActivity. It finds tv_notify, tv_money and tv_btn by id as
 * TextViews, failing if any is missing or has another type, and sets them to null after the base
 * unbind.
 */
package net.brasarex.activity.main.find.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class DhSuccessActivity_ViewBinding<T extends DhSuccessActivity> extends BaseMvpActivity_ViewBinding<T> {
  public DhSuccessActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_notify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tv_notify'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind, so the three fields can still be cleared afterward.
    T target = this.target;
    super.unbind();

    target.tv_notify = null;
    target.tv_money = null;
    target.tv_btn = null;
  }
}
