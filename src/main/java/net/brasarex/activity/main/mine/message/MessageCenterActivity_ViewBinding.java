/*
 * Connects MessageCenterActivity's view fields to its layout. The constructor looks up each view
 * by id in source and assigns it to the matching field, failing if a view is missing or has the
 * wrong type. unbind nulls those same fields after the base unbind.
 */
package net.brasarex.activity.main.mine.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> extends BaseMvpActivity_ViewBinding<T> {

    public MessageCenterActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
        // The view's id, tab, differs from its field name, tabLayout.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", CommonTabLayout.class);

    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind, so the fields can still be cleared afterward.
        T target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.toolBar = null;
        target.rlv = null;
        target.swipeRl = null;
        target.tabLayout = null;
    }
}
