/*
 * Binds the contact list screen's title, toolbar, RecyclerView, invite button and swipe-refresh
 * layout from the source view into the activity's fields, and sends invite button clicks to the
 * activity's onClick. The constructor does all lookups after the base binding has run. unbind
 * undoes this: it clears those fields and detaches the click listener.
 */
package net.brasarex.activity.contact;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class ContactInfoActivity_ViewBinding<T extends ContactInfoActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can remove the listener set on the invite button.
     */
    private View tvYqClickView;

    public ContactInfoActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mListView'", RecyclerView.class);
        // Looked up once as a plain View because it serves both the tvYq field and the click
        // handler. If the id is missing, the lookup throws with this description.
        View view = Utils.findRequiredView(source, R.id.tv_yq, "field 'tvYq' and method 'onClick'");
        target.tvYq = Utils.castView(view, R.id.tv_yq, "field 'tvYq'", TextView.class);
        tvYqClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ContactInfoActivity target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.toolBar = null;
        target.mListView = null;
        target.tvYq = null;
        target.swipeRefreshLayout = null;

        tvYqClickView.setOnClickListener(null);
        tvYqClickView = null;
    }
}
