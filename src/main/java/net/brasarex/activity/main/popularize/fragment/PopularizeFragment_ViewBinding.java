/*
 * Binds the fragment's view fields to views looked up by id under the given root view, and clears
 * them on unbind. The constructor fills every field at once. findRequiredView and
 * findRequiredViewAsType fail when a view is missing or has the wrong type, and the quoted field
 * name appears in the error. unbind works only once, because it drops its target and throws if
 * called again.
 */
package net.brasarex.activity.main.popularize.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

/**
 *
 * @see net.brasarex.activity.main.popularize.fragment.PopularizeFragment
 *
 */
public class PopularizeFragment_ViewBinding<T extends PopularizeFragment> implements Unbinder {
    protected T target;

    public PopularizeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rl_zdzmt = Utils.findRequiredView(source, R.id.rl_zdzmt, "field 'rl_zdzmt'");
        target.rl_zfrc = Utils.findRequiredView(source, R.id.rl_zfrc, "field 'rl_zfrc'");
        target.rl_rwfx = Utils.findRequiredView(source, R.id.rl_rwfx, "field 'rl_rwfx'");
        target.rl_syd = Utils.findRequiredView(source, R.id.rl_syd, "field 'rl_syd'");
        target.rl_qyyx = Utils.findRequiredView(source, R.id.rl_qyyx, "field 'rl_qyyx'");
        target.rl_lbt = Utils.findRequiredView(source, R.id.rl_lbt, "field 'rl_lbt'");
        target.tv_zdzmt_time = Utils.findRequiredViewAsType(source, R.id.tv_zdzmt_time, "field 'tv_zdzmt_time'", TextView.class);
        target.tv_zfrs_time = Utils.findRequiredViewAsType(source, R.id.tv_zfrs_time, "field 'tv_zfrs_time'", TextView.class);
        target.tv_rwfx_time = Utils.findRequiredViewAsType(source, R.id.tv_rwfx_time, "field 'tv_rwfx_time'", TextView.class);
        target.tv_syd_time = Utils.findRequiredViewAsType(source, R.id.tv_syd_time, "field 'tv_syd_time'", TextView.class);
        target.tv_qyyx_time = Utils.findRequiredViewAsType(source, R.id.tv_qyyx_time, "field 'tv_qyyx_time'", TextView.class);
        target.qyfw = Utils.findRequiredView(source, R.id.qyfw, "field 'qyfw'");
        // The toolbar field is bound to the tool_bar id, not to an id matching its own name.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_zdzmt = null;
        target.rl_zfrc = null;
        target.rl_rwfx = null;
        target.rl_syd = null;
        target.rl_qyyx = null;
        target.rl_lbt = null;
        target.tv_zdzmt_time = null;
        target.tv_zfrs_time = null;
        target.tv_rwfx_time = null;
        target.tv_syd_time = null;
        target.tv_qyyx_time = null;
        target.qyfw = null;
        target.toolbar = null;

        // Dropping the target reference is what marks this binding as cleared.
        this.target = null;
    }
}
