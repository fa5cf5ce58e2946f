/*
 * Binds the order-list screen's views to OrderListActivity fields through ButterKnife and routes
 * every bound click to the activity's single onClick method. The constructor first lets the parent
 * binding handle its views, then looks up each view by resource id in source, casting where a
 * concrete type is needed, and attaches a DebouncingOnClickListener to 29 clickable views. The
 * private View fields keep those 29 views so unbind can later detach their listeners. unbind
 * reverses the constructor: it nulls every target field the constructor set and then clears each
 * stored listener, so the two methods must be changed together whenever a view is added or
 * removed.
 */
package net.brasarex.activity.order.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * The type parameter lets a subclass of OrderListActivity use this binding while target keeps its
 * concrete type; the parent binding receives the same target and source.
 */
public class OrderListActivity_ViewBinding<T extends OrderListActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each of these fields holds a view that got a click listener in the constructor; they exist so
   * unbind can still reach the same View objects to remove the listener after the matching target
   * fields have been nulled.
   */
  private View llOrderstausView;
  private View llOrdertypeView;
  private View llOrdertimeView;
  private View llAllView;
  private View llWzfView;
  private View llShzView;
  private View llWtgView;
  private View llReeditView;
  private View llZanhView;
  private View llIngView;
  private View llHasendView;
  private View llAdvendView;
  private View llZhidingView;
  private View llSaoyideView;
  private View llRewenView;
  private View llByzhuanfaView;
  private View llSharebuyView;
  private View llDaodianquanView;
  private View llAlltimeView;
  private View llNextmonthView;
  private View llNextthreeView;
  private View llNexthalfView;
  private View llNextoneyearView;
  private View llNexttwoyearView;
  /**
   * These three mirror target fields that are stored without a cast, so any view class under their
   * ids is accepted.
   */
  private View viewStatusdetailView;
  private View viewTypedetailView;
  private View viewTimedetailView;
  private View llAlldetailtypeView;
  private View llFissionView;

  /**
   * Precondition: source must contain a view for every id used below, of the stated type; each
   * lookup throws IllegalStateException otherwise, quoting the description string, so a layout
   * change that drops or retypes a view fails here at bind time instead of later as a
   * NullPointerException in the activity.
   */
  public OrderListActivity_ViewBinding(final T target, View source) {
    // Runs first so the parent binding's views are bound before the order-list ones are added.
    super(target, source);

    // Scratch reference reused for each clickable view: one lookup feeds the cast, the private
    // field and the listener, so all three refer to the same object.
    View view;
    // findRequiredViewAsType finds and casts in one call; the quoted text is used only in the
    // exception message if the view is missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvOrderstaus = Utils.findRequiredViewAsType(source, R.id.tv_orderstaus, "field 'tvOrderstaus'", TextView.class);
    // No type is given here, so any view class under view_status passes; only its presence is
    // checked.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // The description names both the field and the onClick method, so a missing ll_orderstaus
    // reports both bindings that depend on it. The view is found as a plain View and then cast,
    // because the uncast View is also what the private field and the listener use.
    view = Utils.findRequiredView(source, R.id.ll_orderstaus, "field 'llOrderstaus' and method 'onClick'");
    target.llOrderstaus = Utils.castView(view, R.id.ll_orderstaus, "field 'llOrderstaus'", LinearLayout.class);
    llOrderstausView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread; that flag is shared by all such listeners, so two taps on
    // different bound views within the same frame deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so until unbind clears it the view keeps a
        // reference to the activity. Every clickable view calls the same onClick, which can tell
        // the sources apart only from the view v it receives.
        target.onClick(v);
      }
    });
    // Same three-step pattern as ll_orderstaus: the label text, the plain marker view, then the
    // clickable container with its listener.
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    target.viewOrdertype = Utils.findRequiredView(source, R.id.view_ordertype, "field 'viewOrdertype'");
    view = Utils.findRequiredView(source, R.id.ll_ordertype, "field 'llOrdertype' and method 'onClick'");
    target.llOrdertype = Utils.castView(view, R.id.ll_ordertype, "field 'llOrdertype'", LinearLayout.class);
    llOrdertypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tvOrdertime'", TextView.class);
    target.viewOrdertime = Utils.findRequiredView(source, R.id.view_ordertime, "field 'viewOrdertime'");
    view = Utils.findRequiredView(source, R.id.ll_ordertime, "field 'llOrdertime' and method 'onClick'");
    target.llOrdertime = Utils.castView(view, R.id.ll_ordertime, "field 'llOrdertime'", LinearLayout.class);
    llOrdertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here most options are bound as a triple of TextView, ImageView and clickable
    // LinearLayout, in that order, and the pattern repeats down to ll_nexttwoyear; only the
    // container lookups for ll_statusdetail and ll_typedetail break it.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // Like every clickable row below, this view is stored three times over: in the target field,
    // in the private field and, through the listener, as the source passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWzf = Utils.findRequiredViewAsType(source, R.id.tv_wzf, "field 'tvWzf'", TextView.class);
    target.ivWzf = Utils.findRequiredViewAsType(source, R.id.iv_wzf, "field 'ivWzf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wzf, "field 'llWzf' and method 'onClick'");
    target.llWzf = Utils.castView(view, R.id.ll_wzf, "field 'llWzf'", LinearLayout.class);
    llWzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShz = Utils.findRequiredViewAsType(source, R.id.tv_shz, "field 'tvShz'", TextView.class);
    target.ivShz = Utils.findRequiredViewAsType(source, R.id.iv_shz, "field 'ivShz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shz, "field 'llShz' and method 'onClick'");
    target.llShz = Utils.castView(view, R.id.ll_shz, "field 'llShz'", LinearLayout.class);
    llShzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWtg = Utils.findRequiredViewAsType(source, R.id.tv_wtg, "field 'tvWtg'", TextView.class);
    target.ivWtg = Utils.findRequiredViewAsType(source, R.id.iv_wtg, "field 'ivWtg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wtg, "field 'llWtg' and method 'onClick'");
    target.llWtg = Utils.castView(view, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
    llWtgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReedit = Utils.findRequiredViewAsType(source, R.id.tv_reedit, "field 'tvReedit'", TextView.class);
    target.ivReedit = Utils.findRequiredViewAsType(source, R.id.iv_reedit, "field 'ivReedit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reedit, "field 'llReedit' and method 'onClick'");
    target.llReedit = Utils.castView(view, R.id.ll_reedit, "field 'llReedit'", LinearLayout.class);
    llReeditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvZanh = Utils.findRequiredViewAsType(source, R.id.tv_zanh, "field 'tvZanh'", TextView.class);
    target.ivZanh = Utils.findRequiredViewAsType(source, R.id.iv_zanh, "field 'ivZanh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zanh, "field 'llZanh' and method 'onClick'");
    target.llZanh = Utils.castView(view, R.id.ll_zanh, "field 'llZanh'", LinearLayout.class);
    llZanhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", TextView.class);
    target.ivIng = Utils.findRequiredViewAsType(source, R.id.iv_ing, "field 'ivIng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ing, "field 'llIng' and method 'onClick'");
    target.llIng = Utils.castView(view, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
    llIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHasend = Utils.findRequiredViewAsType(source, R.id.tv_hasend, "field 'tvHasend'", TextView.class);
    target.ivHasend = Utils.findRequiredViewAsType(source, R.id.iv_hasend, "field 'ivHasend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hasend, "field 'llHasend' and method 'onClick'");
    target.llHasend = Utils.castView(view, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
    llHasendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAdvend = Utils.findRequiredViewAsType(source, R.id.tv_advend, "field 'tvAdvend'", TextView.class);
    target.ivAdvend = Utils.findRequiredViewAsType(source, R.id.iv_advend, "field 'ivAdvend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_advend, "field 'llAdvend' and method 'onClick'");
    target.llAdvend = Utils.castView(view, R.id.ll_advend, "field 'llAdvend'", LinearLayout.class);
    llAdvendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This container is bound for access only: it gets no listener and no private field, so unbind
    // only nulls its target field.
    target.llStatusdetail = Utils.findRequiredViewAsType(source, R.id.ll_statusdetail, "field 'llStatusdetail'", LinearLayout.class);
    target.tvZhiding = Utils.findRequiredViewAsType(source, R.id.tv_zhiding, "field 'tvZhiding'", TextView.class);
    target.ivZhiding = Utils.findRequiredViewAsType(source, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    // The rows from ll_zhiding to ll_daodianquan repeat the same triple pattern and listener; only
    // the ids change.
    view = Utils.findRequiredView(source, R.id.ll_zhiding, "field 'llZhiding' and method 'onClick'");
    target.llZhiding = Utils.castView(view, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    llZhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSaoyide = Utils.findRequiredViewAsType(source, R.id.tv_saoyide, "field 'tvSaoyide'", TextView.class);
    target.ivSaoyide = Utils.findRequiredViewAsType(source, R.id.iv_saoyide, "field 'ivSaoyide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_saoyide, "field 'llSaoyide' and method 'onClick'");
    target.llSaoyide = Utils.castView(view, R.id.ll_saoyide, "field 'llSaoyide'", LinearLayout.class);
    llSaoyideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRewen = Utils.findRequiredViewAsType(source, R.id.tv_rewen, "field 'tvRewen'", TextView.class);
    target.ivRewen = Utils.findRequiredViewAsType(source, R.id.iv_rewen, "field 'ivRewen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rewen, "field 'llRewen' and method 'onClick'");
    target.llRewen = Utils.castView(view, R.id.ll_rewen, "field 'llRewen'", LinearLayout.class);
    llRewenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvByzhuanfa = Utils.findRequiredViewAsType(source, R.id.tv_byzhuanfa, "field 'tvByzhuanfa'", TextView.class);
    target.ivByzhuanfa = Utils.findRequiredViewAsType(source, R.id.iv_byzhuanfa, "field 'ivByzhuanfa'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_byzhuanfa, "field 'llByzhuanfa' and method 'onClick'");
    target.llByzhuanfa = Utils.castView(view, R.id.ll_byzhuanfa, "field 'llByzhuanfa'", LinearLayout.class);
    llByzhuanfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSharebuy = Utils.findRequiredViewAsType(source, R.id.tv_sharebuy, "field 'tvSharebuy'", TextView.class);
    target.ivSharebuy = Utils.findRequiredViewAsType(source, R.id.iv_sharebuy, "field 'ivSharebuy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sharebuy, "field 'llSharebuy' and method 'onClick'");
    target.llSharebuy = Utils.castView(view, R.id.ll_sharebuy, "field 'llSharebuy'", LinearLayout.class);
    llSharebuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the ImageView id and field are iv_daodianqua and ivDaodianqua; any rename must change
    // the layout id, this line and the matching null assignment in unbind together.
    target.tvDaodianquan = Utils.findRequiredViewAsType(source, R.id.tv_daodianquan, "field 'tvDaodianquan'", TextView.class);
    target.ivDaodianqua = Utils.findRequiredViewAsType(source, R.id.iv_daodianqua, "field 'ivDaodianqua'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_daodianquan, "field 'llDaodianquan' and method 'onClick'");
    target.llDaodianquan = Utils.castView(view, R.id.ll_daodianquan, "field 'llDaodianquan'", LinearLayout.class);
    llDaodianquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for access only, like llStatusdetail: no listener and no private field.
    target.llTypedetail = Utils.findRequiredViewAsType(source, R.id.ll_typedetail, "field 'llTypedetail'", LinearLayout.class);
    target.tvAlltime = Utils.findRequiredViewAsType(source, R.id.tv_alltime, "field 'tvAlltime'", TextView.class);
    target.ivAlltime = Utils.findRequiredViewAsType(source, R.id.iv_alltime, "field 'ivAlltime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alltime, "field 'llAlltime' and method 'onClick'");
    target.llAlltime = Utils.castView(view, R.id.ll_alltime, "field 'llAlltime'", LinearLayout.class);
    llAlltimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rows from ll_alltime to ll_nexttwoyear follow the same triple pattern, and each
    // container again routes to the shared onClick.
    target.tvNextmonth = Utils.findRequiredViewAsType(source, R.id.tv_nextmonth, "field 'tvNextmonth'", TextView.class);
    target.ivNextmonth = Utils.findRequiredViewAsType(source, R.id.iv_nextmonth, "field 'ivNextmonth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nextmonth, "field 'llNextmonth' and method 'onClick'");
    target.llNextmonth = Utils.castView(view, R.id.ll_nextmonth, "field 'llNextmonth'", LinearLayout.class);
    llNextmonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNextthree = Utils.findRequiredViewAsType(source, R.id.tv_nextthree, "field 'tvNextthree'", TextView.class);
    target.ivNextthree = Utils.findRequiredViewAsType(source, R.id.iv_nextthree, "field 'ivNextthree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nextthree, "field 'llNextthree' and method 'onClick'");
    target.llNextthree = Utils.castView(view, R.id.ll_nextthree, "field 'llNextthree'", LinearLayout.class);
    llNextthreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNexthalf = Utils.findRequiredViewAsType(source, R.id.tv_nexthalf, "field 'tvNexthalf'", TextView.class);
    target.ivNexthalf = Utils.findRequiredViewAsType(source, R.id.iv_nexthalf, "field 'ivNexthalf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nexthalf, "field 'llNexthalf' and method 'onClick'");
    target.llNexthalf = Utils.castView(view, R.id.ll_nexthalf, "field 'llNexthalf'", LinearLayout.class);
    llNexthalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNextoneyear = Utils.findRequiredViewAsType(source, R.id.tv_nextoneyear, "field 'tvNextoneyear'", TextView.class);
    target.ivNextoneyear = Utils.findRequiredViewAsType(source, R.id.iv_nextoneyear, "field 'ivNextoneyear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nextoneyear, "field 'llNextoneyear' and method 'onClick'");
    target.llNextoneyear = Utils.castView(view, R.id.ll_nextoneyear, "field 'llNextoneyear'", LinearLayout.class);
    llNextoneyearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNexttwoyear = Utils.findRequiredViewAsType(source, R.id.tv_nexttwoyear, "field 'tvNexttwoyear'", TextView.class);
    target.ivNexttwoyear = Utils.findRequiredViewAsType(source, R.id.iv_nexttwoyear, "field 'ivNexttwoyear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nexttwoyear, "field 'llNexttwoyear' and method 'onClick'");
    target.llNexttwoyear = Utils.castView(view, R.id.ll_nexttwoyear, "field 'llNexttwoyear'", LinearLayout.class);
    llNexttwoyearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llTimedetail, llChoose and llTop are likewise bound for access only, with no listener.
    target.llTimedetail = Utils.findRequiredViewAsType(source, R.id.ll_timedetail, "field 'llTimedetail'", LinearLayout.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // These three take no cast: the target fields are plain View, so only presence under the id is
    // checked, yet each still gets a listener and a private field.
    view = Utils.findRequiredView(source, R.id.view_statusdetail, "field 'viewStatusdetail' and method 'onClick'");
    target.viewStatusdetail = view;
    viewStatusdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_typedetail, "field 'viewTypedetail' and method 'onClick'");
    target.viewTypedetail = view;
    viewTypedetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_timedetail, "field 'viewTimedetail' and method 'onClick'");
    target.viewTimedetail = view;
    viewTimedetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_alldetailtype returns to the triple pattern, with its text and image found before the
    // container.
    target.tvAlldetailtype = Utils.findRequiredViewAsType(source, R.id.tv_alldetailtype, "field 'tvAlldetailtype'", TextView.class);
    target.ivAlldetailtype = Utils.findRequiredViewAsType(source, R.id.iv_alldetailtype, "field 'ivAlldetailtype'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alldetailtype, "field 'llAlldetailtype' and method 'onClick'");
    target.llAlldetailtype = Utils.castView(view, R.id.ll_alldetailtype, "field 'llAlldetailtype'", LinearLayout.class);
    llAlldetailtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llFission is bound and given its listener before its own image and text are looked up, the
    // reverse of the earlier rows; if iv_fission or tv_fission is missing, the exception comes
    // after this listener is already attached.
    view = Utils.findRequiredView(source, R.id.ll_fission, "field 'llFission' and method 'onClick'");
    target.llFission = Utils.castView(view, R.id.ll_fission, "field 'llFission'", LinearLayout.class);
    llFissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivFission = Utils.findRequiredViewAsType(source, R.id.iv_fission, "field 'ivFission'", ImageView.class);
    target.tvFission = Utils.findRequiredViewAsType(source, R.id.tv_fission, "field 'tvFission'", TextView.class);
  }

  /**
   * Must run at most once per binding: on a second call the private View fields are already null
   * and the first setOnClickListener call throws NullPointerException.
   */
  @Override
  public void unbind() {
    // target is read into a local before super.unbind() so the nulling below still reaches the
    // activity even if the parent clears its own reference.
    T target = this.target;
    super.unbind();

    // Each field assigned in the constructor is set to null here in the same order, so the
    // activity drops its references to the view hierarchy; activity code that touches these fields
    // after unbind gets a NullPointerException.
    target.tvTitle = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvOrderstaus = null;
    target.viewStatus = null;
    target.llOrderstaus = null;
    target.tvOrdertype = null;
    target.viewOrdertype = null;
    target.llOrdertype = null;
    target.tvOrdertime = null;
    target.viewOrdertime = null;
    target.llOrdertime = null;
    target.tvAll = null;
    target.ivAll = null;
    target.llAll = null;
    target.tvWzf = null;
    target.ivWzf = null;
    target.llWzf = null;
    target.tvShz = null;
    target.ivShz = null;
    target.llShz = null;
    target.tvWtg = null;
    target.ivWtg = null;
    target.llWtg = null;
    target.tvReedit = null;
    target.ivReedit = null;
    target.llReedit = null;
    target.tvZanh = null;
    target.ivZanh = null;
    target.llZanh = null;
    target.tvIng = null;
    target.ivIng = null;
    target.llIng = null;
    target.tvHasend = null;
    target.ivHasend = null;
    target.llHasend = null;
    target.tvAdvend = null;
    target.ivAdvend = null;
    target.llAdvend = null;
    target.llStatusdetail = null;
    target.tvZhiding = null;
    target.ivZhiding = null;
    target.llZhiding = null;
    target.tvSaoyide = null;
    target.ivSaoyide = null;
    target.llSaoyide = null;
    target.tvRewen = null;
    target.ivRewen = null;
    target.llRewen = null;
    target.tvByzhuanfa = null;
    target.ivByzhuanfa = null;
    target.llByzhuanfa = null;
    target.tvSharebuy = null;
    target.ivSharebuy = null;
    target.llSharebuy = null;
    target.tvDaodianquan = null;
    target.ivDaodianqua = null;
    target.llDaodianquan = null;
    target.llTypedetail = null;
    target.tvAlltime = null;
    target.ivAlltime = null;
    target.llAlltime = null;
    target.tvNextmonth = null;
    target.ivNextmonth = null;
    target.llNextmonth = null;
    target.tvNextthree = null;
    target.ivNextthree = null;
    target.llNextthree = null;
    target.tvNexthalf = null;
    target.ivNexthalf = null;
    target.llNexthalf = null;
    target.tvNextoneyear = null;
    target.ivNextoneyear = null;
    target.llNextoneyear = null;
    target.tvNexttwoyear = null;
    target.ivNexttwoyear = null;
    target.llNexttwoyear = null;
    target.llTimedetail = null;
    target.llChoose = null;
    target.llTop = null;
    target.viewStatusdetail = null;
    target.viewTypedetail = null;
    target.viewTimedetail = null;
    target.tvAlldetailtype = null;
    target.ivAlldetailtype = null;
    target.llAlldetailtype = null;
    target.llFission = null;
    target.ivFission = null;
    target.tvFission = null;

    // Listeners are removed through the private fields because the target fields are already null;
    // clearing the listener drops the anonymous object and the target it captured, so the views no
    // longer keep the activity reachable.
    llOrderstausView.setOnClickListener(null);
    llOrderstausView = null;
    llOrdertypeView.setOnClickListener(null);
    llOrdertypeView = null;
    llOrdertimeView.setOnClickListener(null);
    llOrdertimeView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llWzfView.setOnClickListener(null);
    llWzfView = null;
    llShzView.setOnClickListener(null);
    llShzView = null;
    llWtgView.setOnClickListener(null);
    llWtgView = null;
    llReeditView.setOnClickListener(null);
    llReeditView = null;
    llZanhView.setOnClickListener(null);
    llZanhView = null;
    llIngView.setOnClickListener(null);
    llIngView = null;
    llHasendView.setOnClickListener(null);
    llHasendView = null;
    llAdvendView.setOnClickListener(null);
    llAdvendView = null;
    llZhidingView.setOnClickListener(null);
    llZhidingView = null;
    llSaoyideView.setOnClickListener(null);
    llSaoyideView = null;
    llRewenView.setOnClickListener(null);
    llRewenView = null;
    llByzhuanfaView.setOnClickListener(null);
    llByzhuanfaView = null;
    llSharebuyView.setOnClickListener(null);
    llSharebuyView = null;
    llDaodianquanView.setOnClickListener(null);
    llDaodianquanView = null;
    llAlltimeView.setOnClickListener(null);
    llAlltimeView = null;
    llNextmonthView.setOnClickListener(null);
    llNextmonthView = null;
    llNextthreeView.setOnClickListener(null);
    llNextthreeView = null;
    llNexthalfView.setOnClickListener(null);
    llNexthalfView = null;
    llNextoneyearView.setOnClickListener(null);
    llNextoneyearView = null;
    llNexttwoyearView.setOnClickListener(null);
    llNexttwoyearView = null;
    // The three uncast views are cleared like the rest; all 29 stored views are handled, in the
    // same order they were stored in the constructor.
    viewStatusdetailView.setOnClickListener(null);
    viewStatusdetailView = null;
    viewTypedetailView.setOnClickListener(null);
    viewTypedetailView = null;
    viewTimedetailView.setOnClickListener(null);
    viewTimedetailView = null;
    llAlldetailtypeView.setOnClickListener(null);
    llAlldetailtypeView = null;
    // Adding a clickable view means adding a private field, a listener in the constructor and a
    // pair of lines here; without that pair the listener, and the activity it captures, stays
    // attached to the view.
    llFissionView.setOnClickListener(null);
    llFissionView = null;
  }
}
