/*
 * Binds views from a layout onto fields of a WeiboMoreSearchMediaDialog and routes taps on eleven
 * of them to that dialog's onClick method. Construction does all lookups and listener setup in one
 * pass over the source view, keeping a private reference to every view that received a listener.
 * unbind reverses the work in three stages: it clears the dialog fields, detaches the listeners
 * and forgets the target. It therefore expects one construction followed by at most one unbind.
 */
package net.brasarex.utils.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.framwork.widget.MyGridView;

/**
 * Bound to the dialog type or a subclass of it. The dialog's view fields are written directly, so
 * they must be visible to this class.
 */
public class WeiboMoreSearchMediaDialog_ViewBinding<T extends WeiboMoreSearchMediaDialog> implements Unbinder {
    /**
     * Set in the constructor and cleared only by unbind. A null here means the bindings are gone.
     */
    protected T target;

    /**
     * These eleven references point at the same objects as the dialog's clickable fields. They
     * exist so the listeners can still be removed once those fields are nulled.
     */
    private View viewLeftClick;
    private View tvAllfenleiClick;
    private View tvAllzmxyClick;
    private View tvAlljdsClick;
    private View tvAllpriceClick;
    private View tvAllfansClick;
    private View tvAllindustryClick;
    private View tvAllageClick;
    private View tvAllliveplatClick;
    private View tvResetClick;
    private View tvOkClick;

    /**
     * Every ID looked up below must exist under source with a compatible type, or the first
     * failing lookup throws IllegalStateException that names the field. Lookups run in order and
     * write straight into the dialog, so anything bound before a failure stays bound.
     */
    public WeiboMoreSearchMediaDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // viewLeft needs no cast because its field is a plain View.
        view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onClick'");
        target.viewLeft = view;
        viewLeftClick = view;
        // Each listener captures target and forwards to the same onClick. The shared debouncing
        // flag means that after one accepted tap, any tap on these views is ignored until the
        // re-enable posted to the view has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Grid and layout views without listeners are simply assigned here, and unbind later
        // resets them to null.
        target.flArea = Utils.findRequiredViewAsType(source, R.id.fl_area, "field 'flArea'", MyGridView.class);
        target.llDiyu = Utils.findRequiredViewAsType(source, R.id.ll_diyu, "field 'llDiyu'", LinearLayout.class);
        // tvAllsex is bound but given no listener, so it has no Click field and nothing to detach
        // in unbind.
        target.tvAllsex = Utils.findRequiredViewAsType(source, R.id.tv_allsex, "field 'tvAllsex'", TextView.class);
        target.flSex = Utils.findRequiredViewAsType(source, R.id.fl_sex, "field 'flSex'", MyGridView.class);
        target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_allfenlei, "field 'tvAllfenlei' and method 'onClick'");
        // The raw view keeps the listener and the Click field, and castView only checks it against
        // TextView for the dialog field. Both names end up pointing at one object.
        target.tvAllfenlei = Utils.castView(view, R.id.tv_allfenlei, "field 'tvAllfenlei'", TextView.class);
        tvAllfenleiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.flSsfl = Utils.findRequiredViewAsType(source, R.id.fl_ssfl, "field 'flSsfl'", MyGridView.class);
        target.llSsfl = Utils.findRequiredViewAsType(source, R.id.ll_ssfl, "field 'llSsfl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_allzmxy, "field 'tvAllzmxy' and method 'onClick'");
        target.tvAllzmxy = Utils.castView(view, R.id.tv_allzmxy, "field 'tvAllzmxy'", TextView.class);
        tvAllzmxyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.flZmxy = Utils.findRequiredViewAsType(source, R.id.fl_zmxy, "field 'flZmxy'", MyGridView.class);
        target.llZmxy = Utils.findRequiredViewAsType(source, R.id.ll_zmxy, "field 'llZmxy'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_alljds, "field 'tvAlljds' and method 'onClick'");
        target.tvAlljds = Utils.castView(view, R.id.tv_alljds, "field 'tvAlljds'", TextView.class);
        tvAlljdsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.flJds = Utils.findRequiredViewAsType(source, R.id.fl_jds, "field 'flJds'", MyGridView.class);
        target.llJds = Utils.findRequiredViewAsType(source, R.id.ll_jds, "field 'llJds'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_allprice, "field 'tvAllprice' and method 'onClick'");
        target.tvAllprice = Utils.castView(view, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
        tvAllpriceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.flPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'flPrice'", MyGridView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_allfans, "field 'tvAllfans' and method 'onClick'");
        target.tvAllfans = Utils.castView(view, R.id.tv_allfans, "field 'tvAllfans'", TextView.class);
        tvAllfansClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.flFansnum = Utils.findRequiredViewAsType(source, R.id.fl_fansnum, "field 'flFansnum'", MyGridView.class);
        target.llFansnum = Utils.findRequiredViewAsType(source, R.id.ll_fansnum, "field 'llFansnum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_allindustry, "field 'tvAllindustry' and method 'onClick'");
        target.tvAllindustry = Utils.castView(view, R.id.tv_allindustry, "field 'tvAllindustry'", TextView.class);
        tvAllindustryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.flIndustry = Utils.findRequiredViewAsType(source, R.id.fl_industry, "field 'flIndustry'", MyGridView.class);
        target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_allage, "field 'tvAllage' and method 'onClick'");
        target.tvAllage = Utils.castView(view, R.id.tv_allage, "field 'tvAllage'", TextView.class);
        tvAllageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.flAge = Utils.findRequiredViewAsType(source, R.id.fl_age, "field 'flAge'", MyGridView.class);
        target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_allliveplat, "field 'tvAllliveplat' and method 'onClick'");
        target.tvAllliveplat = Utils.castView(view, R.id.tv_allliveplat, "field 'tvAllliveplat'", TextView.class);
        tvAllliveplatClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.flLiveplat = Utils.findRequiredViewAsType(source, R.id.fl_liveplat, "field 'flLiveplat'", MyGridView.class);
        target.llLiveplat = Utils.findRequiredViewAsType(source, R.id.ll_liveplat, "field 'llLiveplat'", LinearLayout.class);
        // tvReset and tvOk are the last two bindings, with no grid or layout pairs after them. All
        // eleven listeners call the same onClick, which has only the passed View to work out which
        // one was tapped.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        tvResetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This is the final lookup, so the dialog's tvOk field being set means the whole
        // constructor completed.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Throws IllegalStateException if called after a previous unbind, since target is then null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each dialog field is reset so the dialog holds no view references. Code in the dialog
        // that reads these fields afterwards gets null.
        target.viewLeft = null;
        target.flArea = null;
        target.llDiyu = null;
        target.tvAllsex = null;
        target.flSex = null;
        target.llSex = null;
        target.tvAllfenlei = null;
        target.flSsfl = null;
        target.llSsfl = null;
        target.tvAllzmxy = null;
        target.flZmxy = null;
        target.llZmxy = null;
        target.tvAlljds = null;
        target.flJds = null;
        target.llJds = null;
        target.tvAllprice = null;
        target.flPrice = null;
        target.llPrice = null;
        target.tvAllfans = null;
        target.flFansnum = null;
        target.llFansnum = null;
        target.tvAllindustry = null;
        target.flIndustry = null;
        target.llIndustry = null;
        target.tvAllage = null;
        target.flAge = null;
        target.llAge = null;
        target.tvAllliveplat = null;
        target.flLiveplat = null;
        target.llLiveplat = null;
        target.tvReset = null;
        target.tvOk = null;

        // Listeners are removed through the private Click fields, since the dialog's copies are
        // already null. Detaching them releases each listener's captured target.
        viewLeftClick.setOnClickListener(null);
        viewLeftClick = null;
        tvAllfenleiClick.setOnClickListener(null);
        tvAllfenleiClick = null;
        tvAllzmxyClick.setOnClickListener(null);
        tvAllzmxyClick = null;
        tvAlljdsClick.setOnClickListener(null);
        tvAlljdsClick = null;
        tvAllpriceClick.setOnClickListener(null);
        tvAllpriceClick = null;
        tvAllfansClick.setOnClickListener(null);
        tvAllfansClick = null;
        tvAllindustryClick.setOnClickListener(null);
        tvAllindustryClick = null;
        tvAllageClick.setOnClickListener(null);
        tvAllageClick = null;
        tvAllliveplatClick.setOnClickListener(null);
        tvAllliveplatClick = null;
        tvResetClick.setOnClickListener(null);
        tvResetClick = null;
        tvOkClick.setOnClickListener(null);
        tvOkClick = null;

        // Done last, so a repeated call stops at the null check before touching any field.
        this.target = null;
    }
}
