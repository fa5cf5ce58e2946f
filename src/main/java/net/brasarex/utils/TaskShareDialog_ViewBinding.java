/*
 * ButterKnife binding for TaskShareDialog: the constructor looks up four TextViews by id in the
 * inflated view and assigns them to the dialog's package-visible fields, and unbind clears them.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class TaskShareDialog_ViewBinding<T extends TaskShareDialog> implements Unbinder {
    protected T target;

    public TaskShareDialog_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or is not a TextView,
        // naming the field in its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPyq = Utils.findRequiredViewAsType(source, R.id.tv_pyq, "field 'tvPyq'", TextView.class);
        target.tvWxhy = Utils.findRequiredViewAsType(source, R.id.tv_wxhy, "field 'tvWxhy'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvPyq = null;
        target.tvWxhy = null;
        target.tvCancel = null;

        this.target = null;
    }
}
