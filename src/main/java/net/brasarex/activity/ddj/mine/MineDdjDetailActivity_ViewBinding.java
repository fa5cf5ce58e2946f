/*
 * Binds the detail screen's layout views onto fields of MineDdjDetailActivity and releases them
 * again, using ButterKnife's Utils lookups. The constructor first lets the base binding handle its
 * own views, then finds each view by resource id inside source and stores it on target. unbind
 * reverses this by clearing the same fields after the base class has unbound. Construction needs
 * the activity's layout to already be in place under source, and unbind is meant to run once, when
 * the activity no longer needs its views.
 */
package net.brasarex.activity.ddj.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * The type parameter T lets subclasses of MineDdjDetailActivity reuse this binding with their own
 * target type.
 */
public class MineDdjDetailActivity_ViewBinding<T extends MineDdjDetailActivity> extends BaseMvpActivity_ViewBinding<T> {
  public MineDdjDetailActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so views declared for the base activity are bound before this
    // class's fields.
    super(target, source);

    // Each required lookup throws IllegalStateException if the id is absent from source, and the
    // quoted description names the field in that message; the AsType variant also fails when the
    // found view is not of the requested class.
    target.tv_tk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    target.tv_d_name = Utils.findRequiredViewAsType(source, R.id.tv_d_name, "field 'tv_d_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // These lookups pass no type, so the matching fields only need to be declared as plain View,
    // as for containers whose visibility is toggled.
    target.ll_tab = Utils.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.rl_shi = Utils.findRequiredView(source, R.id.rl_shi, "field 'rl_shi'");
    target.rl_tui = Utils.findRequiredView(source, R.id.rl_tui, "field 'rl_tui'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_use_range = Utils.findRequiredViewAsType(source, R.id.tv_use_range, "field 'tv_use_range'", TextView.class);
    target.tv_time_date = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tv_time_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_state = Utils.findRequiredView(source, R.id.ll_state, "field 'll_state'");
    target.tv_j = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'tv_j'", TextView.class);
    target.tv_jno = Utils.findRequiredViewAsType(source, R.id.tv_jno, "field 'tv_jno'", TextView.class);
    target.tv_goTkxq = Utils.findRequiredViewAsType(source, R.id.tv_goTkxq, "field 'tv_goTkxq'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.ll_state2 = Utils.findRequiredView(source, R.id.ll_state2, "field 'll_state2'");
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.tv_valid_end_time = Utils.findRequiredViewAsType(source, R.id.tv_valid_end_time, "field 'tv_valid_end_time'", TextView.class);
    target.iv_phone = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone'");
  }

  @Override public void unbind() {
    // The target is read into a local before super.unbind() so the clearing below keeps a
    // reference whatever the base class does with its own.
    MineDdjDetailActivity target = this.target;

    super.unbind();

    // Nulling each field drops the activity's references to the view tree; this list must mirror
    // the constructor, or a field left out keeps its view reachable after unbinding.
    target.tv_tk = null;
    target.tv_d_name = null;
    target.tv_state = null;
    target.tv_content = null;
    target.tv_money = null;
    target.tv_money2 = null;
    target.iv_icon = null;
    target.ll_tab = null;
    target.rl_shi = null;
    target.rl_tui = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_use_range = null;
    target.tv_time_date = null;
    target.tv_time = null;
    target.tv_rule = null;
    target.tv_num = null;
    target.tv_create_time = null;
    target.tv_phone = null;
    target.ll_state = null;
    target.tv_j = null;
    target.tv_jno = null;
    target.tv_goTkxq = null;
    target.tv_use_time = null;
    target.ll_state2 = null;
    target.tv_no = null;
    target.iv_qrcode = null;
    target.tv_valid_end_time = null;
    target.iv_phone = null;
  }
}
