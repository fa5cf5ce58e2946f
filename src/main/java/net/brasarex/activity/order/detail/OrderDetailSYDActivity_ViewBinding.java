/*
 * Looks up each widget in the activity's detail layout by resource id, stores it in a field of the
 * target activity, and sends clicks on eight of the widgets to the activity's single onClick(View)
 * method. The constructor binds everything at once, and unbind() undoes it by nulling the
 * activity's fields and detaching the click listeners. The eight clickable views are also kept in
 * this object's own fields, because unbind() needs them to remove the listeners after the
 * activity's references are gone. Any id missing from the layout stops the binding part-way with
 * an exception, so the layout and the fields must match.
 */
package net.brasarex.activity.order.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * Binds the views for one OrderDetailSYDActivity instance and passes the shared target and source
 * to the base binding first, so views handled by the base class are bound before the ones listed
 * here.
 */
public class OrderDetailSYDActivity_ViewBinding<T extends OrderDetailSYDActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Each of these eight fields keeps the raw View that received a click listener, so unbind()
     * can still reach it to call setOnClickListener(null) after target's typed field has been set
     * to null.
     */
    private View tvTvAdvendView;
    private View ivXgfxView;
    private View tvNoreddelView;
    private View tvAddredView;
    private View tvDelView;
    private View tvPayView;
    private View tvEnddelView;
    private View tvRepubView;

    /**
     * target is final because each anonymous click listener captures it; source is the root view
     * searched for every id, and every lookup below is required, so a layout lacking any id fails
     * here instead of leaving a null field for later.
     */
    public OrderDetailSYDActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType combines the lookup and the cast; the quoted description is only
        // text for the exception message when the id is absent or the view has the wrong class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The same local is reused for each clickable view, because those need the untyped View
        // both to cast into the target field and to keep for unbind().
        View view;
        // The description names both the field and onClick, so a missing view reports that the
        // click binding is lost as well as the field.
        view = Utils.findRequiredView(source, R.id.tv_tv_advend, "field 'tvTvAdvend' and method 'onClick'");
        // castView checks that the view found in the previous step is really a TextView and
        // reports the field name if it is not.
        target.tvTvAdvend = Utils.castView(view, R.id.tv_tv_advend, "field 'tvTvAdvend'", TextView.class);
        tvTvAdvendView = view;
        // DebouncingOnClickListener drops further clicks that arrive before its re-enable step has
        // run on the main thread, so a quick double tap reaches doClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All eight listeners call the same method, so the activity's onClick must tell
                // the button apart by the passed view, normally by its id.
                target.onClick(p0);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.editLink = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'editLink'", EditText.class);
        target.llSharelink = Utils.findRequiredViewAsType(source, R.id.ll_sharelink, "field 'llSharelink'", LinearLayout.class);
        target.editSharewords = Utils.findRequiredViewAsType(source, R.id.edit_sharewords, "field 'editSharewords'", EditText.class);
        target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
        // The photo area is bound as a TagFlowLayout from the imported flow-layout library, not a
        // LinearLayout; if the layout declares another class there, the cast check throws.
        target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
        target.llPhotocontent = Utils.findRequiredViewAsType(source, R.id.ll_photocontent, "field 'llPhotocontent'", LinearLayout.class);
        target.tvCheakinfo = Utils.findRequiredViewAsType(source, R.id.tv_cheakinfo, "field 'tvCheakinfo'", TextView.class);
        target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
        target.tvOrderinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo, "field 'tvOrderinfo'", TextView.class);
        target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
        target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
        target.tvRenling = Utils.findRequiredViewAsType(source, R.id.tv_renling, "field 'tvRenling'", TextView.class);
        target.llRenling = Utils.findRequiredViewAsType(source, R.id.ll_renling, "field 'llRenling'", LinearLayout.class);
        target.tvStzs = Utils.findRequiredViewAsType(source, R.id.tv_stzs, "field 'tvStzs'", TextView.class);
        target.llStzs = Utils.findRequiredViewAsType(source, R.id.ll_stzs, "field 'llStzs'", LinearLayout.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        target.tvContactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tvContactphone'", TextView.class);
        target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
        target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
        target.llOrderno = Utils.findRequiredViewAsType(source, R.id.ll_orderno, "field 'llOrderno'", LinearLayout.class);
        target.tvTgsettings = Utils.findRequiredViewAsType(source, R.id.tv_tgsettings, "field 'tvTgsettings'", TextView.class);
        target.llTg = Utils.findRequiredViewAsType(source, R.id.ll_tg, "field 'llTg'", LinearLayout.class);
        target.tvOrderje = Utils.findRequiredViewAsType(source, R.id.tv_orderje, "field 'tvOrderje'", TextView.class);
        target.llOrderje = Utils.findRequiredViewAsType(source, R.id.ll_orderje, "field 'llOrderje'", LinearLayout.class);
        target.tvHbgs = Utils.findRequiredViewAsType(source, R.id.tv_hbgs, "field 'tvHbgs'", TextView.class);
        target.llHbgs = Utils.findRequiredViewAsType(source, R.id.ll_hbgs, "field 'llHbgs'", LinearLayout.class);
        target.tvHaspay = Utils.findRequiredViewAsType(source, R.id.tv_haspay, "field 'tvHaspay'", TextView.class);
        target.llHaspay = Utils.findRequiredViewAsType(source, R.id.ll_haspay, "field 'llHaspay'", LinearLayout.class);
        target.tvHastuikuan = Utils.findRequiredViewAsType(source, R.id.tv_hastuikuan, "field 'tvHastuikuan'", TextView.class);
        target.llHastuikuan = Utils.findRequiredViewAsType(source, R.id.ll_hastuikuan, "field 'llHastuikuan'", LinearLayout.class);
        target.tvHasdongjie = Utils.findRequiredViewAsType(source, R.id.tv_hasdongjie, "field 'tvHasdongjie'", TextView.class);
        target.llHasdongjie = Utils.findRequiredViewAsType(source, R.id.ll_hasdongjie, "field 'llHasdongjie'", LinearLayout.class);
        target.llPayinfo = Utils.findRequiredViewAsType(source, R.id.ll_payinfo, "field 'llPayinfo'", LinearLayout.class);
        target.llOrderinfonoje = Utils.findRequiredViewAsType(source, R.id.ll_orderinfonoje, "field 'llOrderinfonoje'", LinearLayout.class);
        target.llWtgreasons = Utils.findRequiredViewAsType(source, R.id.ll_wtgreasons, "field 'llWtgreasons'", LinearLayout.class);
        target.llReasons = Utils.findRequiredViewAsType(source, R.id.ll_reasons, "field 'llReasons'", LinearLayout.class);
        target.llHasaddredpacket = Utils.findRequiredViewAsType(source, R.id.ll_hasaddredpacket, "field 'llHasaddredpacket'", LinearLayout.class);
        target.editNolink = Utils.findRequiredViewAsType(source, R.id.edit_nolink, "field 'editNolink'", EditText.class);
        target.llNosharelink = Utils.findRequiredViewAsType(source, R.id.ll_nosharelink, "field 'llNosharelink'", LinearLayout.class);
        target.editNosharewords = Utils.findRequiredViewAsType(source, R.id.edit_nosharewords, "field 'editNosharewords'", EditText.class);
        // Has the same TagFlowLayout type as flPhotocontent, and the same cast rule applies.
        target.flNophotocontent = Utils.findRequiredViewAsType(source, R.id.fl_nophotocontent, "field 'flNophotocontent'", TagFlowLayout.class);
        target.llNophotocontent = Utils.findRequiredViewAsType(source, R.id.ll_nophotocontent, "field 'llNophotocontent'", LinearLayout.class);
        target.editNoorderno = Utils.findRequiredViewAsType(source, R.id.edit_noorderno, "field 'editNoorderno'", EditText.class);
        target.llNoorderno = Utils.findRequiredViewAsType(source, R.id.ll_noorderno, "field 'llNoorderno'", LinearLayout.class);
        target.editNoorderinfo = Utils.findRequiredViewAsType(source, R.id.edit_noorderinfo, "field 'editNoorderinfo'", EditText.class);
        target.llNoorderinfo = Utils.findRequiredViewAsType(source, R.id.ll_noorderinfo, "field 'llNoorderinfo'", LinearLayout.class);
        target.editSttotalnums = Utils.findRequiredViewAsType(source, R.id.edit_sttotalnums, "field 'editSttotalnums'", EditText.class);
        target.llNostnums = Utils.findRequiredViewAsType(source, R.id.ll_nostnums, "field 'llNostnums'", LinearLayout.class);
        target.llWaddredpacket = Utils.findRequiredViewAsType(source, R.id.ll_waddredpacket, "field 'llWaddredpacket'", LinearLayout.class);
        // findRequiredView without a type is used because the field is a plain View, so no cast
        // check is needed and any View subclass in the layout will do.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        // Like tvTvAdvend, this ImageView is both a field and a click source, so the found view is
        // also saved in ivXgfxView.
        view = Utils.findRequiredView(source, R.id.iv_xgfx, "field 'ivXgfx' and method 'onClick'");
        target.ivXgfx = Utils.castView(view, R.id.iv_xgfx, "field 'ivXgfx'", ImageView.class);
        ivXgfxView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_noreddel, "field 'tvNoreddel' and method 'onClick'");
        target.tvNoreddel = Utils.castView(view, R.id.tv_noreddel, "field 'tvNoreddel'", TextView.class);
        tvNoreddelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addred, "field 'tvAddred' and method 'onClick'");
        target.tvAddred = Utils.castView(view, R.id.tv_addred, "field 'tvAddred'", TextView.class);
        tvAddredView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llAddhb is bound between the click-wired buttons only to follow the order of the fields;
        // it gets no listener.
        target.llAddhb = Utils.findRequiredViewAsType(source, R.id.ll_addhb, "field 'llAddhb'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        tvDelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llNotpay is a plain container with no listener, and it is not saved in a View field of
        // this class.
        target.llNotpay = Utils.findRequiredViewAsType(source, R.id.ll_notpay, "field 'llNotpay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_enddel, "field 'tvEnddel' and method 'onClick'");
        target.tvEnddel = Utils.castView(view, R.id.tv_enddel, "field 'tvEnddel'", TextView.class);
        tvEnddelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repub, "field 'tvRepub' and method 'onClick'");
        target.tvRepub = Utils.castView(view, R.id.tv_repub, "field 'tvRepub'", TextView.class);
        tvRepubView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // After this line the target's fields are all non-null, since every lookup above is
        // required; the activity may then read them without null checks.
        target.llHasend = Utils.findRequiredViewAsType(source, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
    }

    /**
     * Takes back everything the constructor set: the activity's view fields go to null and every
     * listener that captures target is removed. Call it at most once per binding, since it leaves
     * the saved click views null.
     */
    public void unbind() {
        // this.target is copied to a local before super.unbind() runs, so the fields can still be
        // nulled through the local even if the base unbind clears its own reference.
        T target = this.target;

        // The base class is unbound first, before this class clears its own fields.
        super.unbind();
        // Nulling these fields lets the destroyed activity drop its references to views from the
        // old layout; code reading them after unbind() gets null.
        target.tvTitle = null;
        target.tvTvAdvend = null;
        target.tvStatus = null;
        target.editLink = null;
        target.llSharelink = null;
        target.editSharewords = null;
        target.tvWords = null;
        target.flPhotocontent = null;
        target.llPhotocontent = null;
        target.tvCheakinfo = null;
        target.llRequirement = null;
        target.tvOrderinfo = null;
        target.llOrderinfo = null;
        target.tvStarttime = null;
        target.llStarttime = null;
        target.tvEndtime = null;
        target.llEndtime = null;
        target.tvRenling = null;
        target.llRenling = null;
        target.tvStzs = null;
        target.llStzs = null;
        target.tvArea = null;
        target.llArea = null;
        target.tvContactphone = null;
        target.llContactphone = null;
        target.tvOrderno = null;
        target.llOrderno = null;
        target.tvTgsettings = null;
        target.llTg = null;
        target.tvOrderje = null;
        target.llOrderje = null;
        target.tvHbgs = null;
        target.llHbgs = null;
        target.tvHaspay = null;
        target.llHaspay = null;
        target.tvHastuikuan = null;
        target.llHastuikuan = null;
        target.tvHasdongjie = null;
        target.llHasdongjie = null;
        target.llPayinfo = null;
        target.llOrderinfonoje = null;
        target.llWtgreasons = null;
        target.llReasons = null;
        target.llHasaddredpacket = null;
        target.editNolink = null;
        target.llNosharelink = null;
        target.editNosharewords = null;
        target.flNophotocontent = null;
        target.llNophotocontent = null;
        target.editNoorderno = null;
        target.llNoorderno = null;
        target.editNoorderinfo = null;
        target.llNoorderinfo = null;
        target.editSttotalnums = null;
        target.llNostnums = null;
        target.llWaddredpacket = null;
        target.viewBottom = null;
        target.ivXgfx = null;
        target.tvNoreddel = null;
        target.tvAddred = null;
        target.llAddhb = null;
        target.tvDel = null;
        target.tvPay = null;
        target.llNotpay = null;
        target.tvEnddel = null;
        target.tvRepub = null;
        target.llHasend = null;

        // The listeners are removed through the saved views, not target's fields, because those
        // fields were set to null just above; detaching them stops a late click from calling
        // onClick on an unbound activity and drops the listener's reference to target.
        tvTvAdvendView.setOnClickListener(null);
        tvTvAdvendView = null;
        ivXgfxView.setOnClickListener(null);
        ivXgfxView = null;
        tvNoreddelView.setOnClickListener(null);
        tvNoreddelView = null;
        tvAddredView.setOnClickListener(null);
        tvAddredView = null;
        tvDelView.setOnClickListener(null);
        tvDelView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvEnddelView.setOnClickListener(null);
        tvEnddelView = null;
        // The last saved click view is cleared the same way; after this, none of the eight
        // listeners or saved views is still held by the binding.
        tvRepubView.setOnClickListener(null);
        tvRepubView = null;
    }
}
