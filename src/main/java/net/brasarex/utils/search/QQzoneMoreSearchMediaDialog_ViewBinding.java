/*
 * Binds the views of a layout onto fields of a QQzoneMoreSearchMediaDialog, sends taps on eleven
 * of them to the dialog's single onClick method, and can undo all of that later. The constructor
 * looks up each view by resource ID inside the given source view and writes it into the matching
 * dialog field. For clickable views it also keeps its own reference and attaches a debouncing
 * listener. unbind clears the dialog fields, detaches those listeners through the kept references
 * and drops the target. It must run after the constructor and only once per instance.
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
 * The type parameter lets one binder serve the dialog class or any subclass, writing into the
 * fields that class declares. Because those fields are assigned directly from here, they cannot be
 * private in the dialog.
 */
public class QQzoneMoreSearchMediaDialog_ViewBinding<T extends QQzoneMoreSearchMediaDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses a null value here to detect that it has
     * already run.
     */
    protected T target;

    /**
     * Each of these eleven fields holds the same view object that was given a click listener. They
     * are kept here so unbind can still reach the views after the dialog's own fields have been
     * set to null.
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
     * source must contain every listed ID. Each lookup throws IllegalStateException naming the
     * field if its ID is missing or the view has the wrong type. Fields are assigned one at a
     * time, so a failure part way leaves earlier fields and listeners already set on the dialog.
     */
    public QQzoneMoreSearchMediaDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // viewLeft is declared as a plain View, so no cast is made and any widget type at
        // view_left is accepted.
        view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onClick'");
        target.viewLeft = view;
        viewLeftClick = view;
        // The anonymous listener captures target, so the view keeps the dialog reachable until
        // unbind removes it. DebouncingOnClickListener shares one enabled flag across all its
        // instances and only re-enables it through a post to the view. A second tap on any of
        // these views before that post runs is dropped instead of delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views bound without a listener, like this MyGridView and the LinearLayout after it, are
        // only assigned here and set back to null in unbind.
        target.flArea = Utils.findRequiredViewAsType(source, R.id.fl_area, "field 'flArea'", MyGridView.class);
        target.llDiyu = Utils.findRequiredViewAsType(source, R.id.ll_diyu, "field 'llDiyu'", LinearLayout.class);
        // tvAllsex is bound as a TextView but gets no listener, unlike the other tvAll views, so
        // it has no matching Click field.
        target.tvAllsex = Utils.findRequiredViewAsType(source, R.id.tv_allsex, "field 'tvAllsex'", TextView.class);
        target.flSex = Utils.findRequiredViewAsType(source, R.id.fl_sex, "field 'flSex'", MyGridView.class);
        target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_allfenlei, "field 'tvAllfenlei' and method 'onClick'");
        // The untyped view from findRequiredView gets the listener and goes into the Click field,
        // while this cast result goes to the typed dialog field. Both refer to the same object, so
        // the cast only checks the type.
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
        // tvReset and tvOk have no fl or ll views after them. They share the one onClick with
        // every other clickable view, so that method can only tell the eleven apart by the View it
        // receives.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        tvResetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This is the last lookup, so tv_fanstitle is bound only if every earlier lookup
        // succeeded. It has no listener and is cleared in unbind with the other dialog fields.
        target.tv_fanstitle = Utils.findRequiredViewAsType(source, R.id.tv_fanstitle, "field 'tv_fanstitle'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call leaves target null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments, any dialog code that still reads one of these fields sees null
        // rather than a view.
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
        target.tv_fanstitle = null;

        // The listeners are detached through the Click fields because the dialog's fields are
        // already null at this point. Removing each listener drops its capture of target, so the
        // views stop holding the dialog.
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

        // Cleared last, so a repeated unbind fails at the null check instead of running the
        // assignments again.
        this.target = null;
    }
}
