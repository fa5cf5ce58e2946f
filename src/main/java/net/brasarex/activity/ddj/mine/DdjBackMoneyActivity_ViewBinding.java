/*
 * ButterKnife binding for DdjBackMoneyActivity. The constructor looks up each required view in the
 * source layout and writes it into the activity's package-private fields, and unbind clears those
 * fields again. Utils.findRequiredViewAsType throws if an id is missing or the view has another
 * type, so a layout change that drops one of these ids fails at bind time.
 */
package net.brasarex.activity.ddj.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class DdjBackMoneyActivity_ViewBinding<T extends DdjBackMoneyActivity> extends BaseMvpActivity_ViewBinding<T> {
    public DdjBackMoneyActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tv_tk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tv_tk'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.tv_t_num = Utils.findRequiredViewAsType(source, R.id.tv_t_num, "field 'tv_t_num'", TextView.class);
        target.tv_tag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tv_tag4'", TextView.class);
        target.tv_jnum = Utils.findRequiredViewAsType(source, R.id.tv_jnum, "field 'tv_jnum'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        // rl_num is bound as a plain View because the activity only toggles its visibility.
        target.rl_num = Utils.findRequiredView(source, R.id.rl_num, "field 'rl_num'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        // Clearing the fields drops the activity's references to the views once the binding is
        // undone.
        target.tv_tk = null;
        target.et_content = null;
        target.lv = null;
        target.tv_t_num = null;
        target.tv_tag4 = null;
        target.tv_jnum = null;
        target.tv_money = null;
        target.rl_num = null;
    }
}
