/*
 * Binds the views of the activity's layout to the activity's fields and sends clicks on one share
 * row to target.onClick, then undoes both on unbind. The constructor finds each view in source by
 * resource id, checks its type and stores it on target. It also keeps the clickable view in a
 * private field. unbind nulls those fields and detaches the listener, so it expects a completed
 * constructor and a single call.
 */
package net.brasarex.activity.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.qytc.view.MyViewPager;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * 新任务详情-裂变 NewTaskDetailLiebianActivity_ViewBinding
 */
public class NewTaskDetailLiebianActivity_ViewBinding<T extends NewTaskDetailLiebianActivity> extends BaseMvpActivity_ViewBinding<T> {
    public NewTaskDetailLiebianActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // from source or the view has another type. Fields assigned before the failing lookup stay
        // set, and later ones stay unset.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvm1 = Utils.findRequiredViewAsType(source, R.id.tvm1, "field 'tvm1'", TextView.class);
        target.tvYujishouyi = Utils.findRequiredViewAsType(source, R.id.tv_yujishouyi, "field 'tvYujishouyi'", TextView.class);
        target.tvm2 = Utils.findRequiredViewAsType(source, R.id.tvm2, "field 'tvm2'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.llZf = Utils.findRequiredViewAsType(source, R.id.ll_zf, "field 'llZf'", LinearLayout.class);
        target.tvm3 = Utils.findRequiredViewAsType(source, R.id.tvm3, "field 'tvm3'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.llRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'llRead'", LinearLayout.class);
        target.tvm4 = Utils.findRequiredViewAsType(source, R.id.tvm4, "field 'tvm4'", TextView.class);
        target.tvLiebian = Utils.findRequiredViewAsType(source, R.id.tv_liebian, "field 'tvLiebian'", TextView.class);
        target.llLiebian = Utils.findRequiredViewAsType(source, R.id.ll_liebian, "field 'llLiebian'", LinearLayout.class);
        // The cast checks against MyViewPager, so the layout's vp view must be that class or a
        // subclass.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        // The share view is found first without a cast, cast for target, and also kept here, so
        // unbind can still reach it after target's field is nulled.
        view4096 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, then
        // passes the clicked view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy is read before super.unbind(), so the nulling below uses the target this
        // binding was built with.
        NewTaskDetailLiebianActivity target = this.target;

        super.unbind();
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvm1 = null;
        target.tvYujishouyi = null;
        target.tvm2 = null;
        target.tvShare = null;
        target.llZf = null;
        target.tvm3 = null;
        target.tvRead = null;
        target.llRead = null;
        target.tvm4 = null;
        target.tvLiebian = null;
        target.llLiebian = null;
        target.vp = null;
        target.llHead = null;
        target.tv3 = null;
        target.llShare = null;
        target.iv = null;
        target.ivCode = null;
        target.fl = null;

        // Clearing the listener drops the view's hold on the anonymous listener and through it on
        // target; a second unbind finds this field already null.
        view4096.setOnClickListener(null);
        view4096 = null;
    }

    private View view4096;
}
