/*
 * Binds ResourceSjfActivity's view fields to the views in source by resource id, using
 * ButterKnife's required lookups, which fail with an error naming the field when a view is missing
 * or of the wrong type. The share row and the impression-edit text also get debouncing click
 * listeners that forward to the activity's onClick; these two views are kept in fields so unbind
 * can detach their listeners. unbind nulls every bound field on the activity and then clears the
 * listeners.
 */
package net.brasarex.collection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zgy.piechartview.PieChartView;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * The type parameter lets the binding serve any subclass of ResourceSjfActivity as well.
 */
public class ResourceSjfActivity_ViewBinding<T extends ResourceSjfActivity> extends BaseMvpActivity_ViewBinding<T> {
    public ResourceSjfActivity_ViewBinding(T target, View source) {
        // The base binding runs first, then the fields declared by this activity are filled.
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The raw view is looked up first and cast separately because it is needed both for the
        // field and for attaching the click listener.
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        shareClickView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // open the share dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // onClick tells the share row and the edit text apart by the view id.
                target.onClick(view);
            }
        });
        target.tvSocialScore = Utils.findRequiredViewAsType(source, R.id.tv_socialScore, "field 'tvSocialScore'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAgerange = Utils.findRequiredViewAsType(source, R.id.tv_agerange, "field 'tvAgerange'", TextView.class);
        target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", BridgeWebView.class);
        target.tvHistoryfinishtask = Utils.findRequiredViewAsType(source, R.id.tv_historyfinishtask, "field 'tvHistoryfinishtask'", TextView.class);
        target.tvHistoryfinishpic = Utils.findRequiredViewAsType(source, R.id.tv_historyfinishpic, "field 'tvHistoryfinishpic'", TextView.class);
        target.llFinishpic = Utils.findRequiredViewAsType(source, R.id.ll_finishpic, "field 'llFinishpic'", LinearLayout.class);
        target.llFriendsimpression = Utils.findRequiredViewAsType(source, R.id.ll_friendsimpression, "field 'llFriendsimpression'", LinearLayout.class);
        target.llZichan = Utils.findRequiredViewAsType(source, R.id.ll_zichan, "field 'llZichan'", LinearLayout.class);
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        target.tvPyqvalue = Utils.findRequiredViewAsType(source, R.id.tv_pyqvalue, "field 'tvPyqvalue'", TextView.class);
        target.tvChuanbo = Utils.findRequiredViewAsType(source, R.id.tv_chuanbo, "field 'tvChuanbo'", TextView.class);
        target.tvWechatfuns = Utils.findRequiredViewAsType(source, R.id.tv_wechatfuns, "field 'tvWechatfuns'", TextView.class);
        // The pie chart lives under the id parbar_view, not under a name matching the field.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.parbar_view, "field 'pieChart'", PieChartView.class);
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edityx, "field 'tvEdityx' and method 'onClick'");
        target.tvEdityx = Utils.castView(view, R.id.tv_edityx, "field 'tvEdityx'", TextView.class);
        editYxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // view_bottom is used only as a plain View, so no cast is done.
        target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    }

    /**
     * Held only so unbind can remove the listeners; unbind sets them to null.
     */
    private View shareClickView;
    private View editYxClickView;

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind, so the field clearing below does
        // not depend on this.target afterwards.
        T target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.llShare = null;
        target.tvSocialScore = null;
        target.tvSign = null;
        target.tvSex = null;
        target.tvAgerange = null;
        target.tvHangye = null;
        target.tvCity = null;
        target.wv = null;
        target.tvHistoryfinishtask = null;
        target.tvHistoryfinishpic = null;
        target.llFinishpic = null;
        target.llFriendsimpression = null;
        target.llZichan = null;
        target.tvChoose = null;
        target.tvPyqvalue = null;
        target.tvChuanbo = null;
        target.tvWechatfuns = null;
        target.pieChart = null;
        target.tvTishi = null;
        target.tvEdityx = null;
        target.view_bottom = null;

        // After the first unbind these views are null, so unbind must run only once per binding.
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        editYxClickView.setOnClickListener(null);
        editYxClickView = null;
    }
}
