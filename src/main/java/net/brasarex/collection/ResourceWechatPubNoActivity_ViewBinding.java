/*
 * Binds the views of the target activity's layout into its fields and connects the tv_choose view
 * to the activity's onClick. The constructor looks up each view by id in the source hierarchy, and
 * the Butterknife helpers throw if a required view is missing or has the wrong type. unbind()
 * reverses this: it clears every bound field and detaches the click listener, so the activity's
 * views are no longer referenced after teardown. The base class binds and unbinds its own fields
 * first in both directions.
 */
package net.brasarex.collection;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class ResourceWechatPubNoActivity_ViewBinding<T extends ResourceWechatPubNoActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Holds the tv_choose view after binding, so that unbind() can remove its listener even after
     * the target's field has been cleared.
     */
    private View tvChooseView;

    /**
     * super(target, source) runs first so the base activity's views are bound before this class
     * binds its own; any missing id here aborts the binding with an exception.
     */
    public ResourceWechatPubNoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
        target.tvFinishrate = Utils.findRequiredViewAsType(source, R.id.tv_finishrate, "field 'tvFinishrate'", TextView.class);
        target.tvStld = Utils.findRequiredViewAsType(source, R.id.tv_stld, "field 'tvStld'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.tvWechatname = Utils.findRequiredViewAsType(source, R.id.tv_wechatname, "field 'tvWechatname'", TextView.class);
        target.tvRuzhudate = Utils.findRequiredViewAsType(source, R.id.tv_ruzhudate, "field 'tvRuzhudate'", TextView.class);
        target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
        target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
        target.tvTtyuliang = Utils.findRequiredViewAsType(source, R.id.tv_ttyuliang, "field 'tvTtyuliang'", TextView.class);
        target.tvTtzannums = Utils.findRequiredViewAsType(source, R.id.tv_ttzannums, "field 'tvTtzannums'", TextView.class);
        target.tvYsingle1 = Utils.findRequiredViewAsType(source, R.id.tv_ysingle1, "field 'tvYsingle1'", TextView.class);
        target.tvYmult1 = Utils.findRequiredViewAsType(source, R.id.tv_ymult1, "field 'tvYmult1'", TextView.class);
        target.tvYmult2 = Utils.findRequiredViewAsType(source, R.id.tv_ymult2, "field 'tvYmult2'", TextView.class);
        target.tvYmult3 = Utils.findRequiredViewAsType(source, R.id.tv_ymult3, "field 'tvYmult3'", TextView.class);
        target.tvSsingle1 = Utils.findRequiredViewAsType(source, R.id.tv_ssingle1, "field 'tvSsingle1'", TextView.class);
        target.tvSmult1 = Utils.findRequiredViewAsType(source, R.id.tv_smult1, "field 'tvSmult1'", TextView.class);
        target.tvSmult2 = Utils.findRequiredViewAsType(source, R.id.tv_smult2, "field 'tvSmult2'", TextView.class);
        target.tvSmult3 = Utils.findRequiredViewAsType(source, R.id.tv_smult3, "field 'tvSmult3'", TextView.class);
        View view;
        // Found as a plain View first because the same object is needed three times: cast into the
        // field, kept in tvChooseView, and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onClick'");
        target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
        tvChooseView = view;
        // DebouncingOnClickListener collapses rapid repeated taps so that target.onClick runs once
        // per burst rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind() so that the fields below can still be cleared
        // through this reference.
        T target = this.target;

        super.unbind();

        // Every field set in the constructor is nulled here, so views added to the binding must be
        // added in both places.
        target.ivIcon = null;
        target.tvNickname = null;
        target.ratingbar = null;
        target.tvFenshu = null;
        target.tvFinishrate = null;
        target.tvStld = null;
        target.tvTitle = null;
        target.tvIntroduce = null;
        target.tvWechatname = null;
        target.tvRuzhudate = null;
        target.tvHangye = null;
        target.tvFansnum = null;
        target.tvTtyuliang = null;
        target.tvTtzannums = null;
        target.tvYsingle1 = null;
        target.tvYmult1 = null;
        target.tvYmult2 = null;
        target.tvYmult3 = null;
        target.tvSsingle1 = null;
        target.tvSmult1 = null;
        target.tvSmult2 = null;
        target.tvSmult3 = null;
        target.tv_choose = null;

        // Removing the listener drops the anonymous class's hold on the target. unbind() is meant
        // to run at most once, because tvChooseView is null afterwards.
        tvChooseView.setOnClickListener(null);
        tvChooseView = null;
    }
}
