/*
 * Binds DdjMainActivity's store icon, name and address views by id and clears them on unbind. It
 * attaches no click listeners; the activity wires its buttons itself.
 */
package net.brasarex.activity.ddj.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class DdjMainActivity_ViewBinding<T extends DdjMainActivity> extends BaseMvpActivity_ViewBinding<T> {
    public DdjMainActivity_ViewBinding(T activity, View source) {
        super(activity, source);
        activity.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        activity.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        activity.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), so the clearing below does not use this.target
        // afterwards.
        DdjMainActivity target = this.target;
        super.unbind();
        target.iv_icon = null;
        target.tv_name = null;
        target.tv_address = null;
    }
}
