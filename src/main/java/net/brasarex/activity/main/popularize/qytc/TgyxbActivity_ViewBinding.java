/*
 * Binds and releases the view fields of a TgyxbActivity. The constructor looks up five views under
 * the given root by resource id and assigns them to the target, and unbind clears those same
 * fields after the base binding has been released.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class TgyxbActivity_ViewBinding<T extends TgyxbActivity> extends BaseMvpActivity_ViewBinding<T>{

    public TgyxbActivity_ViewBinding(T target, View source) {
        super(target,source);
        // findRequiredViewAsType throws if no view with this id exists or it is not of the given
        // class; the string names the field in that error.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_ys = Utils.findRequiredViewAsType(source, R.id.et_ys, "field 'et_ys'", EditText.class);
        target.tv_hy = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tv_hy'", TextView.class);
    }

    @Override
    public void unbind() {
        // Holds the target in a local so its fields can still be cleared after super.unbind() has
        // run.
        TgyxbActivity target = (TgyxbActivity) this.target;
        super.unbind();

        target.tv_address = null;
        target.tv_post = null;
        target.et_phone = null;
        target.et_ys = null;
        target.tv_hy = null;
    }
}
