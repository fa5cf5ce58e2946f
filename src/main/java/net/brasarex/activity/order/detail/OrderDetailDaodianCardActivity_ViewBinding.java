/*
 * Looks up each view of an order detail screen by its resource id, stores it in the matching field
 * of the target activity, and routes clicks on eight of those views to the target's single onClick
 * method. The constructor does all lookups and listener wiring in one pass, after the superclass
 * has bound its own views. The clickable views are also kept in this object's fields so that
 * unbind, which clears the target's view fields, can detach their listeners later. Every lookup is
 * required, so a layout that lacks any listed id makes construction throw rather than leave a
 * field null.
 */
package net.brasarex.activity.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * The type parameter lets the same binding serve OrderDetailDaodianCardActivity or any subclass,
 * since every field it writes is reached through T.
 */
public class OrderDetailDaodianCardActivity_ViewBinding<T extends OrderDetailDaodianCardActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * These eight fields keep only the views that received a click listener; unbind needs them to
     * reach those views after the target's own fields have been set to null.
     */
    private View tvAdvendView;
    private View ivXgfxView;
    private View tvWtgdelView;
    private View tvDelView;
    private View tvBuyerinfoView;
    private View tvTaskcheckView;
    private View tvEnddelView;
    private View tvEndbuyerinfoView;

    public OrderDetailDaodianCardActivity_ViewBinding(final T target, View source) {
        // The superclass constructor runs first so any views it binds exist before this class adds
        // its own; both share the same target and source.
        super(target, source);

        // findRequiredViewAsType both finds and casts; the description string is used in the
        // exception message if the id is missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Clickable views use findRequiredView then castView instead of the one-step lookup,
        // because the untyped view is kept in a local for the listener and the holding field as
        // well as being stored typed in the target.
        View view = Utils.findRequiredView(source, R.id.tv_tv_advend, "field 'tvTvAdvend' and method 'onClick'");
        target.tvTvAdvend = Utils.castView(view, R.id.tv_tv_advend, "field 'tvTvAdvend'", TextView.class);
        tvAdvendView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
        // onClick twice before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All eight listeners call the same onClick with the clicked view, so the activity
                // must tell the buttons apart, for example by the view's id.
                target.onClick(clicked);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCardinfo = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo, "field 'tvCardinfo'", TextView.class);
        target.llCardinfo = Utils.findRequiredViewAsType(source, R.id.ll_cardinfo, "field 'llCardinfo'", LinearLayout.class);
        target.tvYjinfo = Utils.findRequiredViewAsType(source, R.id.tv_yjinfo, "field 'tvYjinfo'", TextView.class);
        target.llYjinfo = Utils.findRequiredViewAsType(source, R.id.ll_yjinfo, "field 'llYjinfo'", LinearLayout.class);
        target.tvYjmoney = Utils.findRequiredViewAsType(source, R.id.tv_yjmoney, "field 'tvYjmoney'", TextView.class);
        target.llYjmoney = Utils.findRequiredViewAsType(source, R.id.ll_yjmoney, "field 'llYjmoney'", LinearLayout.class);
        target.tvFanwei = Utils.findRequiredViewAsType(source, R.id.tv_fanwei, "field 'tvFanwei'", TextView.class);
        target.llFanwei = Utils.findRequiredViewAsType(source, R.id.ll_fanwei, "field 'llFanwei'", LinearLayout.class);
        target.tvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'", TextView.class);
        target.llYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.ll_youxiaoqi, "field 'llYouxiaoqi'", LinearLayout.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
        target.tvBuynums = Utils.findRequiredViewAsType(source, R.id.tv_buynums, "field 'tvBuynums'", TextView.class);
        target.llBuynums = Utils.findRequiredViewAsType(source, R.id.ll_buynums, "field 'llBuynums'", LinearLayout.class);
        target.tvSharenums = Utils.findRequiredViewAsType(source, R.id.tv_sharenums, "field 'tvSharenums'", TextView.class);
        target.llSharenums = Utils.findRequiredViewAsType(source, R.id.ll_sharenums, "field 'llSharenums'", LinearLayout.class);
        target.tvNeeds = Utils.findRequiredViewAsType(source, R.id.tv_needs, "field 'tvNeeds'", TextView.class);
        target.llOrderrequirement = Utils.findRequiredViewAsType(source, R.id.ll_orderrequirement, "field 'llOrderrequirement'", LinearLayout.class);
        target.tvOrderinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo, "field 'tvOrderinfo'", TextView.class);
        target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
        target.tvOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tvOrdertime'", TextView.class);
        target.llOrdertime = Utils.findRequiredViewAsType(source, R.id.ll_ordertime, "field 'llOrdertime'", LinearLayout.class);
        target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
        target.tvReasons = Utils.findRequiredViewAsType(source, R.id.tv_reasons, "field 'tvReasons'", TextView.class);
        target.llWtgreasons = Utils.findRequiredViewAsType(source, R.id.ll_wtgreasons, "field 'llWtgreasons'", LinearLayout.class);
        target.llReasons = Utils.findRequiredViewAsType(source, R.id.ll_reasons, "field 'llReasons'", LinearLayout.class);
        // viewBottom is stored as a plain View with no cast, so it can be any view class in the
        // layout.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        // The shared local view is reused for each clickable lookup; its value is copied into the
        // matching holding field before the next reassignment, so no listener view is lost.
        view = Utils.findRequiredView(source, R.id.iv_xgfx, "field 'ivXgfx' and method 'onClick'");
        target.ivXgfx = Utils.castView(view, R.id.iv_xgfx, "field 'ivXgfx'", ImageView.class);
        ivXgfxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wtgdel, "field 'tvWtgdel' and method 'onClick'");
        target.tvWtgdel = Utils.castView(view, R.id.tv_wtgdel, "field 'tvWtgdel'", TextView.class);
        tvWtgdelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llWtg = Utils.findRequiredViewAsType(source, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        tvDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buyerinfo, "field 'tvBuyerinfo' and method 'onClick'");
        target.tvBuyerinfo = Utils.castView(view, R.id.tv_buyerinfo, "field 'tvBuyerinfo'", TextView.class);
        tvBuyerinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_taskcheck, "field 'tvTaskcheck' and method 'onClick'");
        target.tvTaskcheck = Utils.castView(view, R.id.tv_taskcheck, "field 'tvTaskcheck'", TextView.class);
        tvTaskcheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_enddel, "field 'tvEnddel' and method 'onClick'");
        target.tvEnddel = Utils.castView(view, R.id.tv_enddel, "field 'tvEnddel'", TextView.class);
        tvEnddelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endbuyerinfo, "field 'tvEndbuyerinfo' and method 'onClick'");
        target.tvEndbuyerinfo = Utils.castView(view, R.id.tv_endbuyerinfo, "field 'tvEndbuyerinfo'", TextView.class);
        tvEndbuyerinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llHasend = Utils.findRequiredViewAsType(source, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
    }

    /**
     * Tears down in three steps: superclass bindings, then the target's fields, then the listeners
     * held here. It is one-shot: a second call would reach the holding fields after they were set
     * to null.
     */
    @Override
    public void unbind() {
        // The target is read into a local before super.unbind runs, so the nulling below still
        // works on the same activity even if the superclass clears its own reference.
        T target = this.target;

        super.unbind();

        // Setting every bound field to null stops the activity from keeping the view tree
        // reachable after unbinding; each field set in the constructor has a matching line here.
        target.tvTitle = null;
        target.tvTvAdvend = null;
        target.tvStatus = null;
        target.tvCardinfo = null;
        target.llCardinfo = null;
        target.tvYjinfo = null;
        target.llYjinfo = null;
        target.tvYjmoney = null;
        target.llYjmoney = null;
        target.tvFanwei = null;
        target.llFanwei = null;
        target.tvYouxiaoqi = null;
        target.llYouxiaoqi = null;
        target.tvRules = null;
        target.llRequirement = null;
        target.tvBuynums = null;
        target.llBuynums = null;
        target.tvSharenums = null;
        target.llSharenums = null;
        target.tvNeeds = null;
        target.llOrderrequirement = null;
        target.tvOrderinfo = null;
        target.llOrderinfo = null;
        target.tvOrdertime = null;
        target.llOrdertime = null;
        target.tvStarttime = null;
        target.llStarttime = null;
        target.tvEndtime = null;
        target.llEndtime = null;
        target.tvReasons = null;
        target.llWtgreasons = null;
        target.llReasons = null;
        target.viewBottom = null;
        target.ivXgfx = null;
        target.tvWtgdel = null;
        target.llWtg = null;
        target.tvDel = null;
        target.tvBuyerinfo = null;
        target.tvTaskcheck = null;
        target.llIng = null;
        target.tvEnddel = null;
        target.tvEndbuyerinfo = null;
        target.llHasend = null;

        // Removing the listener matters because each anonymous listener captures target, so a view
        // that outlives the activity would otherwise keep the activity reachable through it.
        tvAdvendView.setOnClickListener(null);
        tvAdvendView = null;
        ivXgfxView.setOnClickListener(null);
        ivXgfxView = null;
        tvWtgdelView.setOnClickListener(null);
        tvWtgdelView = null;
        tvDelView.setOnClickListener(null);
        tvDelView = null;
        tvBuyerinfoView.setOnClickListener(null);
        tvBuyerinfoView = null;
        tvTaskcheckView.setOnClickListener(null);
        tvTaskcheckView = null;
        tvEnddelView.setOnClickListener(null);
        tvEnddelView = null;
        // The last holding field is cleared after its listener is removed; after this point this
        // object references no views, and all eight listeners are detached.
        tvEndbuyerinfoView.setOnClickListener(null);
        tvEndbuyerinfoView = null;
    }
}
