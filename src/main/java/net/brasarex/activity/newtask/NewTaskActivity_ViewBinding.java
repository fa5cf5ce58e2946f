/*
 * Connects NewTaskActivity to its layout. The constructor finds tv_title, rlv and swipeRl in the
 * source view and assigns them to the activity's fields; the lookup fails, naming the quoted
 * field, when a view is missing or of the wrong type. unbind() nulls those fields after the base
 * binding is unbound.
 */
package net.brasarex.activity.newtask;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class NewTaskActivity_ViewBinding<T extends NewTaskActivity> extends BaseMvpActivity_ViewBinding<T> {
    public NewTaskActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind(), and the three fields are cleared
        // through that local afterwards.
        T target = this.target;

        super.unbind();

        target.tvTitle = null;
        target.rlv = null;
        target.swipeRl = null;
    }
}
