/*
 * Connects MyTeamActivity's title, count, list, back and right-button fields to views in its
 * layout, and sends taps on the back and right buttons to onViewClick. The constructor fills the
 * target's fields from source and keeps the two clickable views in private fields. unbind nulls
 * the fields and detaches those listeners, relying on the constructor having set both kept views.
 */
package net.brasarex.activity.fansteam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class MyTeamActivity_ViewBinding<T extends MyTeamActivity> extends BaseMvpActivity_ViewBinding<T> {
    private View ivBackClickView;
    private View tvRightClickView;

    public MyTeamActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDirectFans = Utils.findRequiredViewAsType(source, R.id.tv_direct_fans, "field 'tvDirectFans'", TextView.class);
        target.tvRecommendFans = Utils.findRequiredViewAsType(source, R.id.tv_recommend_fans, "field 'tvRecommendFans'", TextView.class);
        // The list is looked up under R.id.recyclerView, not under an id named after the rlv
        // field.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rlv'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Quick repeat taps are dropped before onViewClick is called, so a fast double tap on back
        // reaches finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind() runs, so the nulling below works
        // whatever the base class does with its own field.
        MyTeamActivity target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.tvDirectFans = null;
        target.tvRecommendFans = null;
        target.rlv = null;
        target.ivBack = null;
        target.tvRight = null;

        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
    }
}
