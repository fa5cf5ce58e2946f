/*
 * Binds the coupon-task detail activity's views by resource id into its fields after the
 * superclass binding. It also hooks ll_finish to the activity's onClick through a debouncing
 * listener. unbind clears every field the constructor set, detaches that click listener and drops
 * the stored view, so it must run only after the constructor has finished.
 */
package net.brasarex.activity.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class MyTaskDetailDDQActivity_ViewBinding<T extends MyTaskDetailDDQActivity>
        extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener from ll_finish; the activity's own
     * llFinish field is nulled separately.
     */
    private View llFinishView;

    /**
     * target is final because the anonymous click listener captures it. Each required lookup
     * throws when the id is absent or has another type, so the layout must carry every id listed
     * here.
     */
    public MyTaskDetailDDQActivity_ViewBinding(final T target,
                                               View source) {
        super(target, source);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
        target.fvl = Utils.findRequiredViewAsType(source, R.id.fvl, "field 'fvl'", FrameLayout.class);
        target.tvBuyerinfo = Utils.findRequiredViewAsType(source, R.id.tv_buyerinfo, "field 'tvBuyerinfo'", TextView.class);
        target.llDdq = Utils.findRequiredViewAsType(source, R.id.ll_ddq, "field 'llDdq'", LinearLayout.class);
        target.tvSjinfo = Utils.findRequiredViewAsType(source, R.id.tv_sjinfo, "field 'tvSjinfo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'iv0'", ImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCheckinfo = Utils.findRequiredViewAsType(source, R.id.tv_checkinfo, "field 'tvCheckinfo'", TextView.class);
        // view_bottom is bound as a plain View, so only its presence is checked, not its type.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvRefinish = Utils.findRequiredViewAsType(source, R.id.tv_refinish, "field 'tvRefinish'", TextView.class);
        target.tvGotoss = Utils.findRequiredViewAsType(source, R.id.tv_gotoss, "field 'tvGotoss'", TextView.class);
        target.tvZq = Utils.findRequiredViewAsType(source, R.id.tv_zq, "field 'tvZq'", TextView.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvSubmitcheck = Utils.findRequiredViewAsType(source, R.id.tv_submitcheck, "field 'tvSubmitcheck'", TextView.class);
        target.tvResubmit = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
        target.tvLooksspro = Utils.findRequiredViewAsType(source, R.id.tv_looksspro, "field 'tvLooksspro'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // ll_finish is looked up once and then cast to the LinearLayout field, stored for unbind
        // and given the click listener. The description names both the field and the method, so a
        // missing id reports both uses.
        View view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
        target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        llFinishView = view;
        // DebouncingOnClickListener drops further clicks until the next frame after one is
        // handled, so a fast double tap opens only one share dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
        target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cast into a local before super.unbind(), so the fields can still be
        // cleared after the superclass has done its own unbinding.
        MyTaskDetailDDQActivity target = (MyTaskDetailDDQActivity) this.target;
        super.unbind();

        target.tvTitle = null;
        target.banner = null;
        target.llPoint = null;
        target.fvl = null;
        target.tvBuyerinfo = null;
        target.llDdq = null;
        target.tvSjinfo = null;
        target.tvName = null;
        target.iv0 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.tvAddress = null;
        target.tvCheckinfo = null;
        target.viewBottom = null;
        target.tvCancel = null;
        target.tvRefinish = null;
        target.tvGotoss = null;
        target.tvZq = null;
        target.tvShow = null;
        target.tvShare = null;
        target.tvSubmitcheck = null;
        target.tvResubmit = null;
        target.tvLooksspro = null;
        target.llBottom = null;
        target.llFinish = null;
        target.sc = null;
        target.tvShouyi = null;

        // Removing the listener releases the anonymous class and, through it, the captured target.
        llFinishView.setOnClickListener(null);
        llFinishView = null;
    }
}
