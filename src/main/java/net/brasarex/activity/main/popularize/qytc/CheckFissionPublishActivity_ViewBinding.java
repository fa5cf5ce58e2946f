/*
 * Wires the TextView fields of CheckFissionPublishActivity to layout views by id, and routes
 * clicks on the check-order button to the activity's onClick through a debouncing listener. unbind
 * nulls every field set here and detaches that click listener, so the activity keeps no view
 * references afterwards.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class CheckFissionPublishActivity_ViewBinding<T extends CheckFissionPublishActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener from the same view it was attached to.
     */
    private View checkOrderView;
    public CheckFissionPublishActivity_ViewBinding(T target, View source) {
        super(target, source);
        View view;
        // findRequiredViewAsType fails when the id is missing or the view is not a TextView; the
        // description string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
        target.tvZhuanfa = Utils.findRequiredViewAsType(source, R.id.tv_zhuanfa, "field 'tvZhuanfa'", TextView.class);
        target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvPrePay = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay, "field 'tvPrePay'", TextView.class);
        // The button is looked up once as a plain View so one reference serves the field cast, the
        // stored checkOrderView and the listener.
        view = Utils.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onClick'");
        target.tvCheckOrder = Utils.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'", TextView.class);
        checkOrderView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not trigger
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBaoguang = Utils.findRequiredViewAsType(source, R.id.tv_baoguang, "field 'tvBaoguang'", TextView.class);
        target.tvNeibuState = Utils.findRequiredViewAsType(source, R.id.tv_neibu_state, "field 'tvNeibuState'", TextView.class);
        target.tvClickState = Utils.findRequiredViewAsType(source, R.id.tv_click_state, "field 'tvClickState'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps a handle on the activity across super.unbind so its fields can
        // still be nulled.
        T target = this.target;
        super.unbind();
        target.tvTitle = null;
        target.tvType = null;
        target.tvLink = null;
        target.tvZhuanfa = null;
        target.tvReadCount = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvArea = null;
        target.tvPrePay = null;
        target.tvCheckOrder = null;
        target.tvBaoguang = null;
        target.tvNeibuState = null;
        target.tvClickState = null;
        checkOrderView.setOnClickListener(null);
        checkOrderView = null;
    }
}
