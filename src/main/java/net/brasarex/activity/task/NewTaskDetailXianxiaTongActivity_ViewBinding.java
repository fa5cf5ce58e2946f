/*
 * Binds seven display views and the ll_share row onto the activity's fields and sends taps on that
 * row to its onClick; unbind clears them again. Unlike the other binding, this one implements
 * Unbinder directly and keeps the target itself, so it has no base class to call first.
 */
package net.brasarex.activity.task;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class NewTaskDetailXianxiaTongActivity_ViewBinding<T extends NewTaskDetailXianxiaTongActivity>
        implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind, which uses null to detect a repeat
     * call.
     */
    protected T target;

    private View llShareView;

    public NewTaskDetailXianxiaTongActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShouyititle = Utils.findRequiredViewAsType(source, R.id.tv_shouyititle, "field 'tvShouyititle'",
                TextView.class);
        target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view;
        // Only ll_share gets a listener; taps pass through the debouncing listener and then reach
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of failing later on the already-cleared llShareView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvShouyititle = null;
        target.tvShouyi = null;
        target.tvStatus = null;
        target.tvBiaoti = null;
        target.tvDate = null;
        target.wv = null;
        target.llShare = null;

        llShareView.setOnClickListener(null);
        llShareView = null;

        // Cleared last so the null check above catches any later call.
        this.target = null;
    }
}
