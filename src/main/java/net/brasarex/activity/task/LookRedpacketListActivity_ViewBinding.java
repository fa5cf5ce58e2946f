/*
 * Binds the red-packet list activity's title text, RecyclerView and SwipeRefreshLayout by resource
 * id after the superclass binding runs, and clears those fields again in unbind.
 */
package net.brasarex.activity.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class LookRedpacketListActivity_ViewBinding<T extends LookRedpacketListActivity>
        extends BaseMvpActivity_ViewBinding<T> {
    public LookRedpacketListActivity_ViewBinding(T target,
                                                 View source) {
        super(target, source);
        // Each lookup throws if its id is missing from the source view or has another type, so the
        // layout must contain tv_title, rlv and swipeRl.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LookRedpacketListActivity target = (LookRedpacketListActivity) this.target;
        super.unbind();

        target.tvTitle = null;
        target.recyclerview = null;
        target.swipeRefreshLayout = null;

    }
}
