/*
 * A ButterKnife-style binding class that fills PreviewCheckActivity's view fields from the layout
 * and routes their clicks. The constructor looks up each required view by id, casts it and stores
 * it on the activity. Five clickable views get a debouncing listener that forwards to the
 * activity's onClick, and their references are kept here. unbind then clears the activity's fields
 * and detaches those listeners.
 */
package net.brasarex.activity.taskcheck;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class PreviewCheckActivity_ViewBinding<T extends PreviewCheckActivity> extends BaseMvpActivity_ViewBinding<T> {

    private View tvPreView;
    private View tvNextView;
    private View tvRejectView;
    private View tvOkView;
    private View ivChooseView;

    /**
     * findRequiredView throws if the id is missing from the layout; the quoted text names the
     * field and method for that error message.
     */
    public PreviewCheckActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCountnums = Utils.findRequiredViewAsType(source, R.id.tv_countnums, "field 'tvCountnums'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onClick'");
        target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
        tvPreView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next posted
        // frame, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClick'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        tvRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The bottom bar has no click handler, so it is only looked up and cast.
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onClick'");
        target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        ivChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Captured before super.unbind so the target's fields can still be cleared after the base
        // class releases its own reference.
        T target = this.target;

        super.unbind();
        target.tvTitle = null;
        target.tvCountnums = null;
        target.vp = null;
        target.tvPre = null;
        target.tvNext = null;
        target.tvReject = null;
        target.tvOk = null;
        target.bottom = null;
        target.ivChoose = null;

        // Detaching each listener drops the views' reference back to the activity through the
        // anonymous click classes.
        tvPreView.setOnClickListener(null);
        tvPreView = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;

        tvRejectView.setOnClickListener(null);
        tvRejectView = null;

        tvOkView.setOnClickListener(null);
        tvOkView = null;

        ivChooseView.setOnClickListener(null);
        ivChooseView = null;
    }
}
