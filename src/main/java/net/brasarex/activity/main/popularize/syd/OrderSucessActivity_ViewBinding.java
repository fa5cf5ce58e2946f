/*
 * Binds OrderSucessActivity's tv_btn from the layout with ButterKnife helpers on top of the base
 * activity binding, and clears it again on unbind.
 */
package net.brasarex.activity.main.popularize.syd;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class OrderSucessActivity_ViewBinding<T extends OrderSucessActivity> extends BaseMvpActivity_ViewBinding<T> {

    public OrderSucessActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // Throws if the layout has no tv_btn view, so the layout and this id must change together.
        target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.tv_btn =null;
    }
}
