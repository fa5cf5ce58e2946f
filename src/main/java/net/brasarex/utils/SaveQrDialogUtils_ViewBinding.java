/*
 * Copies fourteen views out of an inflated layout into fields of a SaveQrDialogUtils instance, and
 * later sets all of them back to null. The constructor does every lookup at once and unbind undoes
 * them, so the two must run in that order and unbind only once. The target's fields are
 * package-visible so this class can assign them directly.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class SaveQrDialogUtils_ViewBinding<T extends SaveQrDialogUtils> implements Unbinder {
    /**
     * Kept only so unbind can reach the object whose fields were set; null here means the bindings
     * are already released.
     */
    protected T target;

    /**
     * Each lookup searches source by id and checks the view's class. If the view is missing or of
     * another type it throws, quoting the field name, so a layout without one of these ids fails
     * here rather than at first use.
     */
    public SaveQrDialogUtils_ViewBinding(T target, View source) {
        this.target = target;

        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_details1, "field 'tvDetails1'", TextView.class);
        target.ivYlk = Utils.findRequiredViewAsType(source, R.id.iv_ylk, "field 'ivYlk'", ImageView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_details2, "field 'tvDetails2'", TextView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.tvDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_details3, "field 'tvDetails3'", TextView.class);
        target.rlBig = Utils.findRequiredViewAsType(source, R.id.rl_big, "field 'rlBig'", RelativeLayout.class);
        target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
        target.rlSmall = Utils.findRequiredViewAsType(source, R.id.rl_small, "field 'rlSmall'", RelativeLayout.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind reaches this check, because the last line below clears the
        // stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDetail = null;
        target.ivZfb = null;
        target.tvTitle1 = null;
        target.tvDetails1 = null;
        target.ivYlk = null;
        target.tvTitle2 = null;
        target.tvDetails2 = null;
        target.ivWx = null;
        target.tvTitle3 = null;
        target.tvDetails3 = null;
        target.rlBig = null;
        target.rlMiddle = null;
        target.rlSmall = null;
        target.ll_close = null;

        this.target = null;
    }
}
