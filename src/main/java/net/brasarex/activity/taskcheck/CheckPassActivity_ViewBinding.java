/*
 * Connects CheckPassActivity's view fields to the views under a given root and releases them
 * again. The constructor lets the base binding handle its own views, then assigns each field from
 * source by resource id. unbind lets the base release first and then sets every field here back to
 * null. Because the type parameter accepts any CheckPassActivity subclass, the same binding serves
 * subclasses too.
 */
package net.brasarex.activity.taskcheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.youth.banner.Banner;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class CheckPassActivity_ViewBinding<T extends CheckPassActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
     * view has another type, and the quoted field name is put into that message. A layout change
     * therefore breaks binding at once rather than later.
     */
    public CheckPassActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
        target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
        target.llFenshu = Utils.findRequiredViewAsType(source, R.id.ll_fenshu, "field 'llFenshu'", LinearLayout.class);
        target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
        target.llReasons = Utils.findRequiredViewAsType(source, R.id.ll_reasons, "field 'llReasons'", LinearLayout.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundCornerImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvStatusdetails = Utils.findRequiredViewAsType(source, R.id.tv_statusdetails, "field 'tvStatusdetails'", TextView.class);
        target.editTasklink = Utils.findRequiredViewAsType(source, R.id.edit_tasklink, "field 'editTasklink'", TextView.class);
        target.llTasklink = Utils.findRequiredViewAsType(source, R.id.ll_tasklink, "field 'llTasklink'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured in a local before super.unbind(), so the clearing below does not
        // rely on this.target afterwards.
        CheckPassActivity target = (CheckPassActivity) this.target;

        super.unbind();

        // After these assignments any activity code touching the views would hit a
        // NullPointerException, since CheckPassActivity reads them without null checks.
        target.tvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvStatus = null;
        target.tvPrice = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.tvFenshu = null;
        target.llFenshu = null;
        target.tvWtgreason = null;
        target.llReasons = null;
        target.iv5 = null;
        target.ivHead = null;
        target.banner = null;
        target.tvStatusdetails = null;
        target.editTasklink = null;
        target.llTasklink = null;
    }
}
