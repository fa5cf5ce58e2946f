/*
 * Binds the label screen's views and wires the save button to PerLabelActivity.onClick, on top of
 * the bindings made by BaseMvpActivity_ViewBinding; unbind reverses both.
 */
package net.brasarex.activity.main.mine.sjf.gxbq;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class PerLabelActivity_ViewBinding<T extends PerLabelActivity> extends BaseMvpActivity_ViewBinding<T> {
    private View btnSaveView;

    public PerLabelActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.llNoFriendsBq = Utils.findRequiredViewAsType(source, R.id.ll_noFriendsBq, "field 'llNoFriendsBq'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The save button is looked up once as a plain View, so it serves both as the btnSave
        // field and as the click source kept in btnSaveView.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        btnSaveView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not send the deletions twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flPer = Utils.findRequiredViewAsType(source, R.id.fl_per, "field 'flPer'", TagFlowLayout.class);
        target.flFriend = Utils.findRequiredViewAsType(source, R.id.fl_friend, "field 'flFriend'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        // target is kept in a local before super.unbind(), so the fields below can still be
        // cleared.
        T target = this.target;
        super.unbind();

        target.llNoFriendsBq = null;
        target.tvTitle = null;
        target.btnSave = null;
        target.flPer = null;
        target.flFriend = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
