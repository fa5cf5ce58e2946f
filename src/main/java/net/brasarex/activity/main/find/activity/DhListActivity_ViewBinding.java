/*
 * Butterknife binding for DhListActivity. The constructor looks up each widget by id under the
 * given root view and stores it in the activity's package-visible fields. Lookup fails if a widget
 * is missing or has another type, and unbind sets each field back to null.
 */
package net.brasarex.activity.main.find.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.MyGridView;

public class DhListActivity_ViewBinding<T extends DhListActivity> extends BaseMvpActivity_ViewBinding<T> {
  public DhListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The grid is found under the id mg.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.mg, "field 'myGridView'", MyGridView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_phone_tag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tv_phone_tag'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The submit control is bound as a plain View, since the activity only sets its click listener
    // and enabled state.
    target.tv_post_task = Utils.findRequiredView(source, R.id.tv_post_task, "field 'tv_post_task'");
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    target.tv_dh_notify = Utils.findRequiredViewAsType(source, R.id.tv_dh_notify, "field 'tv_dh_notify'", TextView.class);
    target.tv_notify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tv_notify'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind, so the fields can still be cleared afterward.
    T target = this.target;
    super.unbind();

    target.myGridView = null;
    target.tv_phone = null;
    target.tv_phone_tag = null;
    target.tv_money = null;
    target.tv_post_task = null;
    target.rg_tab = null;
    target.tv_dh_notify = null;
    target.tv_notify = null;
  }
}
