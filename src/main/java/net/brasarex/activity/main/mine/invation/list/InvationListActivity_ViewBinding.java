/*
 * Binds the invite list screen's views into its activity fields after the base binding runs, and
 * clears them again on unbind.
 */
package net.brasarex.activity.main.mine.invation.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class InvationListActivity_ViewBinding<T extends InvationListActivity> extends BaseMvpActivity_ViewBinding<T> {

    public InvationListActivity_ViewBinding(T activity, View view) {
        super(activity, view);
        // Each lookup requires the view to exist under its id and be of the named type; the quoted
        // field name appears in the error if not.
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.recyclerview = Utils.findRequiredViewAsType(view, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        activity.vsEmpty = Utils.findRequiredViewAsType(view, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
        activity.tvYq = Utils.findRequiredViewAsType(view, R.id.tv_yq, "field 'tvYq'", TextView.class);
        activity.tvHrb = Utils.findRequiredViewAsType(view, R.id.tv_hrb, "field 'tvHrb'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is kept in a local before the base unbind runs, so the six fields can still be
        // nulled afterwards.
        T target = this.target;

        super.unbind();

        // Nulling drops the activity's references to the views.
        target.tvTitle = null;
        target.recyclerview = null;
        target.swipeRefreshLayout = null;
        target.vsEmpty = null;
        target.tvYq = null;
        target.tvHrb = null;
    }
}
