/*
 * Binds the views in HotTaskUpdateActivity's layout to the activity's fields through ButterKnife,
 * and clears them on unbind. The constructor lets the base binding run first. It then finds each
 * view by resource id inside the source view, including tv_input_money, the read-only money
 * display that the activity uses for paid orders. unbind lets the base class release its part,
 * then nulls every field the constructor set, so the activity no longer holds the views after
 * unbinding.
 */
package net.brasarex.activity.main.popularize.hot;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class HotTaskUpdateActivity_ViewBinding<T extends HotTaskUpdateActivity> extends BaseMvpActivity_ViewBinding<T> {
    public HotTaskUpdateActivity_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // stated class. The quoted field name appears in that error.
        target.tv_notify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tv_notify'", TextView.class);
        target.tv_post_task = Utils.findRequiredViewAsType(source, R.id.tv_post_task, "field 'tv_post_task'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.edit_link = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'edit_link'", EditText.class);
        target.tv_go_wx = Utils.findRequiredViewAsType(source, R.id.tv_go_wx, "field 'tv_go_wx'", TextView.class);
        target.fl_jian = Utils.findRequiredViewAsType(source, R.id.fl_jian, "field 'fl_jian'", FrameLayout.class);
        target.fl_jia = Utils.findRequiredViewAsType(source, R.id.fl_jia, "field 'fl_jia'", FrameLayout.class);
        target.edit_input_money = Utils.findRequiredViewAsType(source, R.id.edit_input_money, "field 'edit_input_money'", EditText.class);
        target.pre_read = Utils.findRequiredViewAsType(source, R.id.pre_read, "field 'pre_read'", TextView.class);
        // These two are bound as plain View, so the layout may use any view class for the two time
        // rows.
        target.rl_start_time = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time'");
        target.rl_end_time = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time'");
        target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
        // The activity switches between this view and edit_input_money depending on whether the
        // order is paid, so both must exist in the layout.
        target.tv_input_money = Utils.findRequiredViewAsType(source, R.id.tv_input_money, "field 'tv_input_money'", TextView.class);
        target.tv_money_notify = Utils.findRequiredViewAsType(source, R.id.tv_money_notify, "field 'tv_money_notify'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() runs, so its fields can still be nulled
        // afterwards.
        HotTaskUpdateActivity target = (HotTaskUpdateActivity) this.target;
        super.unbind();

        // The fields cleared here match the ones the constructor set, and the two lists must be
        // changed together.
        target.tv_notify = null;
        target.tv_post_task = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.edit_link = null;
        target.tv_go_wx = null;
        target.fl_jian = null;
        target.fl_jia = null;
        target.edit_input_money = null;
        target.pre_read = null;
        target.rl_start_time = null;
        target.rl_end_time = null;
        target.tv_auth = null;
        target.tv_input_money = null;
        target.tv_money_notify = null;
    }
}
