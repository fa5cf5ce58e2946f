/*
 * Binds ZfrcTaskSendSelectActivity's sex, age, vocation and address rows with their value labels,
 * plus tv_post_task, the et_num and et_money_single inputs, and tv_total_money. It builds on
 * BaseMvpActivity2_ViewBinding rather than the base the other two bindings use. Unbind clears all
 * twelve fields the constructor set.
 */
package net.brasarex.activity.main.popularize.zfrc;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity2_ViewBinding;

public class ZfrcTaskSendSelectActivity_ViewBinding<T extends ZfrcTaskSendSelectActivity> extends BaseMvpActivity2_ViewBinding<T> {
    public ZfrcTaskSendSelectActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The ll_ rows are fetched as plain View without a cast. The text and input fields are
        // cast to TextView or EditText and fail at bind time if the layout holds another class.
        target.ll_sex = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex'");
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.ll_age = Utils.findRequiredView(source, R.id.ll_age, "field 'll_age'");
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.ll_vocation = Utils.findRequiredView(source, R.id.ll_vocation, "field 'll_vocation'");
        target.tv_vocation = Utils.findRequiredViewAsType(source, R.id.tv_vocation, "field 'tv_vocation'", TextView.class);
        target.ll_addr = Utils.findRequiredView(source, R.id.ll_addr, "field 'll_addr'");
        target.tv_addr_content = Utils.findRequiredViewAsType(source, R.id.tv_addr_content, "field 'tv_addr_content'", TextView.class);
        target.tv_post_task = Utils.findRequiredViewAsType(source, R.id.tv_post_task, "field 'tv_post_task'", TextView.class);
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
        target.et_money_single = Utils.findRequiredViewAsType(source, R.id.et_money_single, "field 'et_money_single'", EditText.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), and the fields are cleared through it so the
        // activity drops its view references.
        ZfrcTaskSendSelectActivity target = (ZfrcTaskSendSelectActivity) this.target;
        super.unbind();

        target.ll_sex = null;
        target.tv_sex = null;
        target.ll_age = null;
        target.tv_age = null;
        target.ll_vocation = null;
        target.tv_vocation = null;
        target.ll_addr = null;
        target.tv_addr_content = null;
        target.tv_post_task = null;
        target.et_num = null;
        target.et_money_single = null;
        target.tv_total_money = null;
    }
}
