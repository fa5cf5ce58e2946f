/*
 * Binds the look-detail screen's layout to TaskCheckLookDetailActivity. Each of its fourteen view
 * fields is looked up by id and cast to its field type. Only ll_finish gets a debouncing click
 * listener, which forwards to the activity's onClick. unbind clears those fields and detaches that
 * listener, relying on the constructor having run first.
 */
package net.brasarex.activity.taskcheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class TaskCheckLookDetailActivity_ViewBinding<T extends TaskCheckLookDetailActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Keeps the clickable view so unbind can remove its listener after llFinish itself is cleared.
     */
    private View viewLlFinish;

    public TaskCheckLookDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundCornerImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvRenwutitle = Utils.findRequiredViewAsType(source, R.id.tv_renwutitle, "field 'tvRenwutitle'", TextView.class);
        target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
        target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
        target.llShensulist = Utils.findRequiredViewAsType(source, R.id.ll_shensulist, "field 'llShensulist'", LinearLayout.class);
        // viewBottom is taken as a plain View with no cast, so any view type at this id is
        // accepted.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        View view;
        view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
        target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        viewLlFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // edit_tasklink is bound as a TextView, so any TextView subclass at that id satisfies the
        // cast.
        target.editTasklink = Utils.findRequiredViewAsType(source, R.id.edit_tasklink, "field 'editTasklink'", TextView.class);
        target.llTasklink = Utils.findRequiredViewAsType(source, R.id.ll_tasklink, "field 'llTasklink'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before the base unbind so the field clearing below still reaches the
        // activity.
        T target = this.target;
        super.unbind();

        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvStatus = null;
        target.tvPrice = null;
        target.tvRenwutitle = null;
        target.flRenwuphoto = null;
        target.tvWtgreason = null;
        target.llShensulist = null;
        target.viewBottom = null;
        target.llFinish = null;
        target.editTasklink = null;
        target.llTasklink = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // forwarding call.
        viewLlFinish.setOnClickListener(null);
        viewLlFinish = null;
    }
}
