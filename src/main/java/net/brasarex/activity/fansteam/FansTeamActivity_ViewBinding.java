/*
 * Connects FansTeamActivity's fields to views in its layout and sends taps on three tabs to its
 * onClick. The constructor first runs the base binding, then looks up each required view in source
 * and writes it into the target, keeping the three clickable views in private fields. unbind later
 * clears the target's fields and removes the listeners from those kept views, so it relies on the
 * constructor having completed.
 */
package net.brasarex.activity.fansteam;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.NoScrollViewPager;

public class FansTeamActivity_ViewBinding<T extends FansTeamActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the listener; the target's own tvAllfans field is nulled
     * separately.
     */
    private View tvAllfansClickView;
    private View tvZhishufansClickView;
    private View tvTuijianfansClickView;

    public FansTeamActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView fails with this description if the id is missing, so a layout without
        // tv_allfans cannot bind; the same View is then cast to TextView and given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_allfans, "field 'tvAllfans' and method 'onClick'");
        target.tvAllfans = Utils.castView(view, R.id.tv_allfans, "field 'tvAllfans'", TextView.class);
        tvAllfansClickView = view;
        // The debouncing listener drops repeat taps that come in quick succession before
        // forwarding to onClick, which receives the tapped view and so can tell the three tabs
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhishufans, "field 'tvZhishufans' and method 'onClick'");
        target.tvZhishufans = Utils.castView(view, R.id.tv_zhishufans, "field 'tvZhishufans'", TextView.class);
        tvZhishufansClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tuijianfans, "field 'tvTuijianfans' and method 'onClick'");
        target.tvTuijianfans = Utils.castView(view, R.id.tv_tuijianfans, "field 'tvTuijianfans'", TextView.class);
        tvTuijianfansClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nv = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nv'", NoScrollViewPager.class);
        target.tvTeams = Utils.findRequiredViewAsType(source, R.id.tv_teams, "field 'tvTeams'", TextView.class);
        target.tvFansdetail = Utils.findRequiredViewAsType(source, R.id.tv_fansdetail, "field 'tvFansdetail'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, so the clearing below does
        // not depend on what the base class does to its own field.
        FansTeamActivity target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.tvAllfans = null;
        target.tvZhishufans = null;
        target.tvTuijianfans = null;
        target.nv = null;
        target.tvTeams = null;
        target.tvFansdetail = null;

        tvAllfansClickView.setOnClickListener(null);
        tvAllfansClickView = null;
        tvZhishufansClickView.setOnClickListener(null);
        tvZhishufansClickView = null;
        tvTuijianfansClickView.setOnClickListener(null);
        tvTuijianfansClickView = null;
    }
}
