/*
 * ButterKnife binding that fills the four view fields of DdjBackMoneyDetailActivity from the
 * source layout and clears them on unbind. A missing id or a wrong view type fails at bind time.
 */
package net.brasarex.activity.ddj.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class DdjBackMoneyDetailActivity_ViewBinding<T extends DdjBackMoneyDetailActivity> extends BaseMvpActivity_ViewBinding<T> {
    public DdjBackMoneyDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        // rl_fail is a plain View because the activity only changes its visibility.
        target.rl_fail = Utils.findRequiredView(source, R.id.rl_fail, "field 'rl_fail'");
        target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        // Nulling the fields releases the activity's references to the unbound views.
        target.tv_time = null;
        target.tv_money = null;
        target.rl_fail = null;
        target.tv_fail = null;
    }
}
