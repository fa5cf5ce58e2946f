/*
 * Binds the twelve view fields ZfrcTaskSendConfimActivity reads in onViewCreate, looking each id
 * up under source after the base binding has run. Unbind nulls the same twelve so the activity no
 * longer references its views.
 */
package net.brasarex.activity.main.popularize.zfrc;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.TaskSendAuthView;

public class ZfrcTaskSendConfimActivity_ViewBinding<T extends ZfrcTaskSendConfimActivity> extends BaseMvpActivity_ViewBinding<T> {
    public ZfrcTaskSendConfimActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails with an error naming the quoted field if the id is missing from the
        // layout or the view has another class.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_tfbz = Utils.findRequiredViewAsType(source, R.id.tv_tfbz, "field 'tv_tfbz'", TextView.class);
        target.tv_share_type = Utils.findRequiredViewAsType(source, R.id.tv_share_type, "field 'tv_share_type'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_vocation = Utils.findRequiredViewAsType(source, R.id.tv_vocation, "field 'tv_vocation'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_shsm = Utils.findRequiredViewAsType(source, R.id.tv_shsm, "field 'tv_shsm'", TextView.class);
        target.auth_view = Utils.findRequiredViewAsType(source, R.id.auth_view, "field 'auth_view'", TaskSendAuthView.class);
        // btn_submit is fetched without a cast, which matches its declaration as a plain View in
        // the activity.
        target.btn_submit = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    }

    @Override
    public void unbind() {
        // Captured before super.unbind(); the nulling below goes through this local.
        ZfrcTaskSendConfimActivity target = (ZfrcTaskSendConfimActivity) this.target;
        super.unbind();

        // Must mirror the constructor: every field bound above is cleared here.
        target.tv_money = null;
        target.tv_tfbz = null;
        target.tv_share_type = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_age = null;
        target.tv_sex = null;
        target.tv_vocation = null;
        target.tv_address = null;
        target.tv_shsm = null;
        target.auth_view = null;
        target.btn_submit = null;
    }
}
