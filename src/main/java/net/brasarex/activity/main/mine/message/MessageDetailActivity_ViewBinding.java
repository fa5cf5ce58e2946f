/*
 * Generated ButterKnife binding that looks up the activity's five text views by id in the source
 * view, assigns them to its fields and routes taps on the forward link to onViewClicked. unbind
 * reverses this by clearing the fields and the click listener.
 */
package net.brasarex.activity.main.mine.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
    protected T target;

    private View tvForwardSeeView;

    public MessageDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_forward_see, "field 'tvForwardSee' and method 'onViewClicked'");
        target.tvForwardSee = Utils.castView(view, R.id.tv_forward_see, "field 'tvForwardSee'", TextView.class);
        tvForwardSeeView = view;
        // DebouncingOnClickListener drops taps that arrive before its reset runs, so
        // near-simultaneous taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, since the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopTitle = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvContent = null;
        target.tvForwardSee = null;

        // Removing the listener drops its reference to target, so the view no longer holds the
        // activity after unbind.
        tvForwardSeeView.setOnClickListener(null);
        tvForwardSeeView = null;

        this.target = null;
    }
}
