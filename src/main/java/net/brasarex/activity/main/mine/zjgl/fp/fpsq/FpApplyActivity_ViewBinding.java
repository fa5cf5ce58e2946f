/*
 * Binds FpApplyActivity's views through ButterKnife. The constructor looks up each view by
 * resource id and assigns it to the activity's package-visible field. For six views it also
 * installs a click listener that forwards to target.onClick. Those six views are kept in fields so
 * that unbind, after clearing every bound field, can remove their listeners. A case added to
 * onClick's switch is only reached if a matching listener is installed here.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class FpApplyActivity_ViewBinding<T extends FpApplyActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * The six clickable views, held only so unbind can detach their listeners.
     */
    private View view2131297010;
    private View view2131297190;
    private View view2131297658;
    private View view2131296405;
    private View view2131296913;
    private View view2131297736;

    public FpApplyActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout mismatch shows up at bind time rather than later as a null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tvGl'", TextView.class);
        target.ivPt = Utils.findRequiredViewAsType(source, R.id.iv_pt, "field 'ivPt'", ImageView.class);
        // Views that are both a field and a click target are fetched once with findRequiredView,
        // cast with castView, then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_pt, "field 'llPt' and method 'onClick'");
        target.llPt = Utils.castView(view, R.id.ll_pt, "field 'llPt'", LinearLayout.class);
        view2131297010 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the pending one has
        // been handled, so a quick double tap on confirm does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivZy = Utils.findRequiredViewAsType(source, R.id.iv_zy, "field 'ivZy'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zy, "field 'llZy' and method 'onClick'");
        target.llZy = Utils.castView(view, R.id.ll_zy, "field 'llZy'", LinearLayout.class);
        view2131297190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kpje, "field 'tvKpje' and method 'onClick'");
        target.tvKpje = Utils.castView(view, R.id.tv_kpje, "field 'tvKpje'", TextView.class);
        view2131297658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_address, "field 'editAddress' and method 'onClick'");
        target.editAddress = Utils.castView(view, R.id.edit_address, "field 'editAddress'", TextView.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editFptt = Utils.findRequiredViewAsType(source, R.id.edit_fptt, "field 'editFptt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_gl, "field 'llGl' and method 'onClick'");
        target.llGl = Utils.castView(view, R.id.ll_gl, "field 'llGl'", LinearLayout.class);
        view2131296913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editSwdjh = Utils.findRequiredViewAsType(source, R.id.edit_swdjh, "field 'editSwdjh'", EditText.class);
        target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
        target.ivAddimage = Utils.findRequiredViewAsType(source, R.id.iv_addimage, "field 'ivAddimage'", ImageView.class);
        target.vs2 = Utils.findRequiredViewAsType(source, R.id.vs2, "field 'vs2'", ViewStub.class);
        target.vs0 = Utils.findRequiredViewAsType(source, R.id.vs0, "field 'vs0'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131297736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind() so the nulling below still has it
        // to work on.
        T target = this.target;
        super.unbind();

        // Clearing the fields lets the activity drop its view references; any use of them after
        // unbind sees null.
        target.tvTitle = null;
        target.tvGl = null;
        target.ivPt = null;
        target.llPt = null;
        target.ivZy = null;
        target.llZy = null;
        target.tvKpje = null;
        target.editAddress = null;
        target.editFptt = null;
        target.llGl = null;
        target.editSwdjh = null;
        target.flPhotocontent = null;
        target.ivAddimage = null;
        target.vs2 = null;
        target.vs0 = null;
        target.tvOk = null;

        // Each listener captures target, so the listeners are detached before the view fields are
        // released.
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
        view2131297658.setOnClickListener(null);
        view2131297658 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296913.setOnClickListener(null);
        view2131296913 = null;
        view2131297736.setOnClickListener(null);
        view2131297736 = null;
    }
}
