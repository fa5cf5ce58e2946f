/*
 * Generated ButterKnife binding that adds LookRedPeopleActivity's swipe layout, list and two total
 * labels on top of the base MVP binding, failing at bind time if any id is missing or has the
 * wrong type.
 */
package net.brasarex.activity.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class LookRedPeopleActivity_ViewBinding<T extends LookRedPeopleActivity> extends BaseMvpActivity_ViewBinding<T> {

    public LookRedPeopleActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.tv_nums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tv_nums'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields below can still be cleared through this local,
        // whatever the base class does to its own reference.
        T target = this.target;
        super.unbind();

        target.swipeRl = null;
        target.rlv = null;
        target.tv_nums = null;
        target.tv_price = null;
    }
}
