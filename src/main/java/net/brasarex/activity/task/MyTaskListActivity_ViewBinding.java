/*
 * Looks up every widget of the task-list screen in an inflated view tree, stores each one in a
 * field of a MyTaskListActivity, and wires the tappable ones to that activity's single onClick
 * method. The constructor does all lookups in layout order, after the base binding has done its
 * own. For each view that gets a click listener it also keeps the raw View in a private field.
 * unbind later uses those fields to remove the listeners. unbind nulls the activity's fields first
 * and then detaches and forgets each stored click view, so the tree no longer holds callbacks into
 * the activity.
 */
package net.brasarex.activity.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.VerticalSwipeRefreshLayout;

/**
 * Binds views into an activity of type T. T is bounded by MyTaskListActivity so the constructor
 * can write that class's fields directly, which works because both classes sit in the same package
 * and the fields are not private. The base class handles whatever the parent activity declares,
 * and this class adds only the task-list widgets.
 */
public class MyTaskListActivity_ViewBinding<T extends MyTaskListActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Holds the tapped container so unbind can call setOnClickListener(null) on it. The
   * constructor's local variable is gone by then, and the activity's own llOrdertype field is
   * already nulled before the listeners are removed. Every ...ClickView field below plays the same
   * role for one clickable view. Each is assigned once in the constructor and cleared once in
   * unbind.
   */
  private View llOrdertypeClickView;

  /**
   * Kept for the same reason as llOrdertypeClickView. The spelling "orderstaus" matches both the
   * resource id and the activity field, so a rename must change all three together.
   */
  private View llOrderstausClickView;

  /**
   * Listener handle for the container that also owns tvAll and ivAll. It is detached in unbind
   * like the others.
   */
  private View llAllClickView;

  private View llZhidingClickView;

  private View llByzhuanfaClickView;

  private View llRewenClickView;

  private View llSharebuyClickView;

  private View llSaoyideClickView;

  private View llDaodianquanClickView;

  /**
   * Handles from here through llZhidinguptodateClickView cover the rows inside the Zhiding status
   * group. They are stored in the same order the constructor binds them.
   */
  private View llZhidingdairenlingClickView;

  private View llZhidingingClickView;

  private View llZhidingdaicheckClickView;

  private View llZhidingwtgClickView;

  private View llZhidingsuingClickView;

  private View llZhidingfinishClickView;

  private View llZhidinguptodateClickView;

  private View llZfingClickView;

  private View llZfdaicheckClickView;

  private View llZfwtgClickView;

  private View llZfsuingClickView;

  private View llZffinishClickView;

  private View llZfuptodateClickView;

  private View llReweningClickView;

  private View llRewenfinishClickView;

  private View llRewenuptodateClickView;

  private View llSydingClickView;

  private View llSydfinishClickView;

  private View llSyduptodateClickView;

  private View llSharebuyingClickView;

  private View llSharebuyuptodateClickView;

  private View llDdqingClickView;

  private View llDdquptodateClickView;

  /**
   * Unlike the ll... handles, the view... handles below point at plain Views. Their activity
   * fields are typed View, so no LinearLayout check was ever made on them.
   */
  private View viewStatusdetailClickView;

  private View viewZhidingClickView;

  private View viewZfClickView;

  private View viewRewenClickView;

  private View viewSydClickView;

  private View viewSharebuyClickView;

  private View viewDdqClickView;

  /**
   * Handles for the "all" rows of each group. They are bound after the plain view... handles,
   * which mirrors the constructor order but has no other effect on behaviour.
   */
  private View llZhidingallClickView;

  private View llZfallClickView;

  private View llRewenallClickView;

  private View llSydallClickView;

  private View llSharebuyallClickView;

  private View llDdqallClickView;

  private View llPinduoduoClickView;

  private View llPddallClickView;

  private View llPddingClickView;

  private View llPdduptodateClickView;

  private View llLeibiantongClickView;

  private View llLbtallClickView;

  private View llLbtingClickView;

  private View llLbtuptodateClickView;

  private View viewLbtClickView;

  /**
   * Listener handle for the hide container. It receives taps through the same onClick path as
   * every other handle here.
   */
  private View llHideClickView;

  private View llXianxiatongClickView;

  private View llXxtallClickView;

  private View llXxtingClickView;

  private View llXxtuptodateClickView;

  private View viewXxtClickView;

  /**
   * Last listener handle. llXxtstatus is the one ...status container in this class that is both
   * stored on the activity and given a click listener.
   */
  private View llXxtstatusClickView;

  /**
   * Runs every lookup against source, which must already contain every id named below. A missing
   * id or a view of the wrong class throws IllegalStateException at that point. Fields assigned
   * before the failure stay set on target, and later ones stay null. target is final because each
   * anonymous listener captures it and calls target.onClick. That is also why the listeners keep
   * the activity reachable until unbind removes them.
   */
  public MyTaskListActivity_ViewBinding(final T target, View source) {
    // Lets the base binding claim its views and store target before any task-list widget is
    // touched. unbind below reads this.target from that base state.
    super(target, source);

    // Finds tv_title and checks that it is a TextView in one call. The quoted string only labels
    // the field in the exception message if the lookup or the type check fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The RecyclerView is looked up by id rlv, while the field is named recyclerview. Only the id
    // has to match the layout.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
    // Requires the layout's swipeRl view to be this project's VerticalSwipeRefreshLayout class. A
    // plain refresh layout under that id would fail the type check and throw here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
    // Label for the order-type selector. It is only stored, and the tap target is the llOrdertype
    // container bound just below.
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    // Bound as a bare View with no cast and no listener. Any view class under view_ordertype is
    // accepted, and tapping it does not reach onClick.
    target.viewOrdertype = Utils.findRequiredView(source, R.id.view_ordertype, "field 'viewOrdertype'");
    // Uses findRequiredView rather than the typed lookup because the raw View is needed for the
    // listener. The description names both the field and onClick, so a failure message points at
    // both uses of this id.
    View llOrdertypeView = Utils.findRequiredView(source, R.id.ll_ordertype, "field 'llOrdertype' and method 'onClick'");
    // castView checks the already-found view against LinearLayout and throws IllegalStateException
    // with the field description if it is another class. This keeps the typed field and the click
    // wiring on one lookup instead of searching the tree twice.
    target.llOrdertype = Utils.castView(llOrdertypeView, R.id.ll_ordertype, "field 'llOrdertype'", LinearLayout.class);
    // Saves the same instance for unbind. Without this field the listener set on the next line
    // could not be removed later.
    llOrdertypeClickView = llOrdertypeView;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the view. A second tap before that post runs is dropped, even on
    // a different view: taps on llOrdertype and then llAll within one frame deliver only the first
    // to onClick.
    llOrdertypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view straight through. Every listener in this constructor calls this
        // same method, so onClick can tell the sources apart only by inspecting p0, for example by
        // its id.
        target.onClick(p0);
      }
    });
    // Same label, marker and container pattern as the order-type selector, for the order-status
    // selector. Only the container gets the listener.
    target.tvOrderstaus = Utils.findRequiredViewAsType(source, R.id.tv_orderstaus, "field 'tvOrderstaus'", TextView.class);
    // The marker view_orderstaus, like view_ordertype, accepts any View class and is not wired to
    // onClick.
    target.viewOrderstaus = Utils.findRequiredView(source, R.id.view_orderstaus, "field 'viewOrderstaus'");
    // The container for the status selector goes through findRequiredView and then castView, so
    // its raw View can be stored and given a listener.
    View llOrderstausView = Utils.findRequiredView(source, R.id.ll_orderstaus, "field 'llOrderstaus' and method 'onClick'");
    target.llOrderstaus = Utils.castView(llOrderstausView, R.id.ll_orderstaus, "field 'llOrderstaus'", LinearLayout.class);
    llOrderstausClickView = llOrderstausView;
    llOrderstausView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llChoose is a LinearLayout that is stored but never given a listener. Taps on it reach
    // onClick only if they land on one of the clickable containers inside it.
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    // Each tappable row from here on follows the same steps: a TextView, an ImageView, then a
    // LinearLayout container. Only the container receives the listener, so a tap on the text or
    // icon reaches onClick only through the container the layout places around them.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // The lookup for ll_all throws if the id is missing. A layout variant that drops ll_all
    // therefore stops the whole binding here, before any later field is set.
    View llAllView = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(llAllView, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllClickView = llAllView;
    llAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zhiding row's text and icon are stored for the activity to update. The row container
    // bound on 182 is the tap target.
    target.tvZhiding = Utils.findRequiredViewAsType(source, R.id.tv_zhiding, "field 'tvZhiding'", TextView.class);
    target.ivZhiding = Utils.findRequiredViewAsType(source, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    View llZhidingView = Utils.findRequiredView(source, R.id.ll_zhiding, "field 'llZhiding' and method 'onClick'");
    target.llZhiding = Utils.castView(llZhidingView, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    llZhidingClickView = llZhidingView;
    llZhidingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Byzhuanfa row repeats the text, icon and container pattern. Its container is the
    // third-to-last LinearLayout check before the type-detail panel.
    target.tvByzhuanfa = Utils.findRequiredViewAsType(source, R.id.tv_byzhuanfa, "field 'tvByzhuanfa'", TextView.class);
    target.ivByzhuanfa = Utils.findRequiredViewAsType(source, R.id.iv_byzhuanfa, "field 'ivByzhuanfa'", ImageView.class);
    View llByzhuanfaView = Utils.findRequiredView(source, R.id.ll_byzhuanfa, "field 'llByzhuanfa' and method 'onClick'");
    target.llByzhuanfa = Utils.castView(llByzhuanfaView, R.id.ll_byzhuanfa, "field 'llByzhuanfa'", LinearLayout.class);
    llByzhuanfaClickView = llByzhuanfaView;
    llByzhuanfaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Rewen row's top-level trio. Its status rows are bound later, around llRewenstatus.
    target.tvRewen = Utils.findRequiredViewAsType(source, R.id.tv_rewen, "field 'tvRewen'", TextView.class);
    target.ivRewen = Utils.findRequiredViewAsType(source, R.id.iv_rewen, "field 'ivRewen'", ImageView.class);
    View llRewenView = Utils.findRequiredView(source, R.id.ll_rewen, "field 'llRewen' and method 'onClick'");
    target.llRewen = Utils.castView(llRewenView, R.id.ll_rewen, "field 'llRewen'", LinearLayout.class);
    llRewenClickView = llRewenView;
    llRewenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Sharebuy row's trio. The ivSharebuy icon is required to be an ImageView.
    target.tvSharebuy = Utils.findRequiredViewAsType(source, R.id.tv_sharebuy, "field 'tvSharebuy'", TextView.class);
    target.ivSharebuy = Utils.findRequiredViewAsType(source, R.id.iv_sharebuy, "field 'ivSharebuy'", ImageView.class);
    View llSharebuyView = Utils.findRequiredView(source, R.id.ll_sharebuy, "field 'llSharebuy' and method 'onClick'");
    target.llSharebuy = Utils.castView(llSharebuyView, R.id.ll_sharebuy, "field 'llSharebuy'", LinearLayout.class);
    llSharebuyClickView = llSharebuyView;
    llSharebuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Saoyide row's trio. Its container is another separate listener that ends in the shared
    // onClick.
    target.tvSaoyide = Utils.findRequiredViewAsType(source, R.id.tv_saoyide, "field 'tvSaoyide'", TextView.class);
    target.ivSaoyide = Utils.findRequiredViewAsType(source, R.id.iv_saoyide, "field 'ivSaoyide'", ImageView.class);
    View llSaoyideView = Utils.findRequiredView(source, R.id.ll_saoyide, "field 'llSaoyide' and method 'onClick'");
    target.llSaoyide = Utils.castView(llSaoyideView, R.id.ll_saoyide, "field 'llSaoyide'", LinearLayout.class);
    llSaoyideClickView = llSaoyideView;
    llSaoyideView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDaodianquan = Utils.findRequiredViewAsType(source, R.id.tv_daodianquan, "field 'tvDaodianquan'", TextView.class);
    // Requires the id iv_daodianqua, which is spelled differently from tv_daodianquan and
    // ll_daodianquan beside it. A layout that renames this icon to match them would throw here.
    target.ivDaodianqua = Utils.findRequiredViewAsType(source, R.id.iv_daodianqua, "field 'ivDaodianqua'", ImageView.class);
    // Last top-level row before the type-detail panel. Its container's listener is detached in
    // unbind via llDaodianquanClickView.
    View llDaodianquanView = Utils.findRequiredView(source, R.id.ll_daodianquan, "field 'llDaodianquan' and method 'onClick'");
    target.llDaodianquan = Utils.castView(llDaodianquanView, R.id.ll_daodianquan, "field 'llDaodianquan'", LinearLayout.class);
    llDaodianquanClickView = llDaodianquanView;
    llDaodianquanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A panel container, stored without a listener. The rows inside it are bound next.
    target.llTypedetail = Utils.findRequiredViewAsType(source, R.id.ll_typedetail, "field 'llTypedetail'", LinearLayout.class);
    // First of the Zhiding status rows. Each pairs a text and an icon with a clickable container,
    // and the containers share the single onClick path.
    target.tvZhidingdairenling = Utils.findRequiredViewAsType(source, R.id.tv_zhidingdairenling, "field 'tvZhidingdairenling'", TextView.class);
    target.ivZhidingdairenling = Utils.findRequiredViewAsType(source, R.id.iv_zhidingdairenling, "field 'ivZhidingdairenling'", ImageView.class);
    View llZhidingdairenlingView = Utils.findRequiredView(source, R.id.ll_zhidingdairenling, "field 'llZhidingdairenling' and method 'onClick'");
    target.llZhidingdairenling = Utils.castView(llZhidingdairenlingView, R.id.ll_zhidingdairenling, "field 'llZhidingdairenling'", LinearLayout.class);
    llZhidingdairenlingClickView = llZhidingdairenlingView;
    llZhidingdairenlingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zhidinging row. The field and id names match, which the lookup relies on.
    target.tvZhidinging = Utils.findRequiredViewAsType(source, R.id.tv_zhidinging, "field 'tvZhidinging'", TextView.class);
    target.ivZhidinging = Utils.findRequiredViewAsType(source, R.id.iv_zhidinging, "field 'ivZhidinging'", ImageView.class);
    View llZhidingingView = Utils.findRequiredView(source, R.id.ll_zhidinging, "field 'llZhidinging' and method 'onClick'");
    target.llZhidinging = Utils.castView(llZhidingingView, R.id.ll_zhidinging, "field 'llZhidinging'", LinearLayout.class);
    llZhidingingClickView = llZhidingingView;
    llZhidingingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zhidingdaicheck row. Its container's listener handle is llZhidingdaicheckClickView.
    target.tvZhidingdaicheck = Utils.findRequiredViewAsType(source, R.id.tv_zhidingdaicheck, "field 'tvZhidingdaicheck'", TextView.class);
    target.ivZhidingdaicheck = Utils.findRequiredViewAsType(source, R.id.iv_zhidingdaicheck, "field 'ivZhidingdaicheck'", ImageView.class);
    View llZhidingdaicheckView = Utils.findRequiredView(source, R.id.ll_zhidingdaicheck, "field 'llZhidingdaicheck' and method 'onClick'");
    target.llZhidingdaicheck = Utils.castView(llZhidingdaicheckView, R.id.ll_zhidingdaicheck, "field 'llZhidingdaicheck'", LinearLayout.class);
    llZhidingdaicheckClickView = llZhidingdaicheckView;
    llZhidingdaicheckView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zhidingwtg row follows the same three-lookup pattern.
    target.tvZhidingwtg = Utils.findRequiredViewAsType(source, R.id.tv_zhidingwtg, "field 'tvZhidingwtg'", TextView.class);
    target.ivZhidingwtg = Utils.findRequiredViewAsType(source, R.id.iv_zhidingwtg, "field 'ivZhidingwtg'", ImageView.class);
    View llZhidingwtgView = Utils.findRequiredView(source, R.id.ll_zhidingwtg, "field 'llZhidingwtg' and method 'onClick'");
    target.llZhidingwtg = Utils.castView(llZhidingwtgView, R.id.ll_zhidingwtg, "field 'llZhidingwtg'", LinearLayout.class);
    llZhidingwtgClickView = llZhidingwtgView;
    llZhidingwtgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zhidingsuing row. The container's cast failure would name 'llZhidingsuing' in the
    // exception.
    target.tvZhidingsuing = Utils.findRequiredViewAsType(source, R.id.tv_zhidingsuing, "field 'tvZhidingsuing'", TextView.class);
    target.ivZhidingsuing = Utils.findRequiredViewAsType(source, R.id.iv_zhidingsuing, "field 'ivZhidingsuing'", ImageView.class);
    View llZhidingsuingView = Utils.findRequiredView(source, R.id.ll_zhidingsuing, "field 'llZhidingsuing' and method 'onClick'");
    target.llZhidingsuing = Utils.castView(llZhidingsuingView, R.id.ll_zhidingsuing, "field 'llZhidingsuing'", LinearLayout.class);
    llZhidingsuingClickView = llZhidingsuingView;
    llZhidingsuingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zhidingfinish row.
    target.tvZhidingfinish = Utils.findRequiredViewAsType(source, R.id.tv_zhidingfinish, "field 'tvZhidingfinish'", TextView.class);
    target.ivZhidingfinish = Utils.findRequiredViewAsType(source, R.id.iv_zhidingfinish, "field 'ivZhidingfinish'", ImageView.class);
    View llZhidingfinishView = Utils.findRequiredView(source, R.id.ll_zhidingfinish, "field 'llZhidingfinish' and method 'onClick'");
    target.llZhidingfinish = Utils.castView(llZhidingfinishView, R.id.ll_zhidingfinish, "field 'llZhidingfinish'", LinearLayout.class);
    llZhidingfinishClickView = llZhidingfinishView;
    llZhidingfinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last Zhiding status row. The group container bound on 324 is stored without a listener.
    target.tvZhidinguptodate = Utils.findRequiredViewAsType(source, R.id.tv_zhidinguptodate, "field 'tvZhidinguptodate'", TextView.class);
    target.ivZhidinguptodate = Utils.findRequiredViewAsType(source, R.id.iv_zhidinguptodate, "field 'ivZhidinguptodate'", ImageView.class);
    View llZhidinguptodateView = Utils.findRequiredView(source, R.id.ll_zhidinguptodate, "field 'llZhidinguptodate' and method 'onClick'");
    target.llZhidinguptodate = Utils.castView(llZhidinguptodateView, R.id.ll_zhidinguptodate, "field 'llZhidinguptodate'", LinearLayout.class);
    llZhidinguptodateClickView = llZhidinguptodateView;
    llZhidinguptodateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group container for the Zhiding status rows. Its listener-free binding means that only
    // the rows inside it react to taps.
    target.llZhidingstatus = Utils.findRequiredViewAsType(source, R.id.ll_zhidingstatus, "field 'llZhidingstatus'", LinearLayout.class);
    // First of the Zf status rows. They are bound in the same order as the Zhiding rows, minus a
    // dairenling entry.
    target.tvZfing = Utils.findRequiredViewAsType(source, R.id.tv_zfing, "field 'tvZfing'", TextView.class);
    target.ivZfing = Utils.findRequiredViewAsType(source, R.id.iv_zfing, "field 'ivZfing'", ImageView.class);
    View llZfingView = Utils.findRequiredView(source, R.id.ll_zfing, "field 'llZfing' and method 'onClick'");
    target.llZfing = Utils.castView(llZfingView, R.id.ll_zfing, "field 'llZfing'", LinearLayout.class);
    llZfingClickView = llZfingView;
    llZfingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zfdaicheck row.
    target.tvZfdaicheck = Utils.findRequiredViewAsType(source, R.id.tv_zfdaicheck, "field 'tvZfdaicheck'", TextView.class);
    target.ivZfdaicheck = Utils.findRequiredViewAsType(source, R.id.iv_zfdaicheck, "field 'ivZfdaicheck'", ImageView.class);
    View llZfdaicheckView = Utils.findRequiredView(source, R.id.ll_zfdaicheck, "field 'llZfdaicheck' and method 'onClick'");
    target.llZfdaicheck = Utils.castView(llZfdaicheckView, R.id.ll_zfdaicheck, "field 'llZfdaicheck'", LinearLayout.class);
    llZfdaicheckClickView = llZfdaicheckView;
    llZfdaicheckView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zfwtg row. Its container's listener handle is llZfwtgClickView.
    target.tvZfwtg = Utils.findRequiredViewAsType(source, R.id.tv_zfwtg, "field 'tvZfwtg'", TextView.class);
    target.ivZfwtg = Utils.findRequiredViewAsType(source, R.id.iv_zfwtg, "field 'ivZfwtg'", ImageView.class);
    View llZfwtgView = Utils.findRequiredView(source, R.id.ll_zfwtg, "field 'llZfwtg' and method 'onClick'");
    target.llZfwtg = Utils.castView(llZfwtgView, R.id.ll_zfwtg, "field 'llZfwtg'", LinearLayout.class);
    llZfwtgClickView = llZfwtgView;
    llZfwtgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zfsuing row.
    target.tvZfsuing = Utils.findRequiredViewAsType(source, R.id.tv_zfsuing, "field 'tvZfsuing'", TextView.class);
    target.ivZfsuing = Utils.findRequiredViewAsType(source, R.id.iv_zfsuing, "field 'ivZfsuing'", ImageView.class);
    View llZfsuingView = Utils.findRequiredView(source, R.id.ll_zfsuing, "field 'llZfsuing' and method 'onClick'");
    target.llZfsuing = Utils.castView(llZfsuingView, R.id.ll_zfsuing, "field 'llZfsuing'", LinearLayout.class);
    llZfsuingClickView = llZfsuingView;
    llZfsuingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zffinish row.
    target.tvZffinish = Utils.findRequiredViewAsType(source, R.id.tv_zffinish, "field 'tvZffinish'", TextView.class);
    target.ivZffinish = Utils.findRequiredViewAsType(source, R.id.iv_zffinish, "field 'ivZffinish'", ImageView.class);
    View llZffinishView = Utils.findRequiredView(source, R.id.ll_zffinish, "field 'llZffinish' and method 'onClick'");
    target.llZffinish = Utils.castView(llZffinishView, R.id.ll_zffinish, "field 'llZffinish'", LinearLayout.class);
    llZffinishClickView = llZffinishView;
    llZffinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last Zf status row. Its listener is removed in unbind along with the rest of the Zf group.
    target.tvZfuptodate = Utils.findRequiredViewAsType(source, R.id.tv_zfuptodate, "field 'tvZfuptodate'", TextView.class);
    target.ivZfuptodate = Utils.findRequiredViewAsType(source, R.id.iv_zfuptodate, "field 'ivZfuptodate'", ImageView.class);
    View llZfuptodateView = Utils.findRequiredView(source, R.id.ll_zfuptodate, "field 'llZfuptodate' and method 'onClick'");
    target.llZfuptodate = Utils.castView(llZfuptodateView, R.id.ll_zfuptodate, "field 'llZfuptodate'", LinearLayout.class);
    llZfuptodateClickView = llZfuptodateView;
    llZfuptodateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zf status group container, stored only.
    target.llZfstatus = Utils.findRequiredViewAsType(source, R.id.ll_zfstatus, "field 'llZfstatus'", LinearLayout.class);
    // The Rewen status rows. This group has three rows: ing, finish and uptodate.
    target.tvRewening = Utils.findRequiredViewAsType(source, R.id.tv_rewening, "field 'tvRewening'", TextView.class);
    target.ivRewening = Utils.findRequiredViewAsType(source, R.id.iv_rewening, "field 'ivRewening'", ImageView.class);
    View llReweningView = Utils.findRequiredView(source, R.id.ll_rewening, "field 'llRewening' and method 'onClick'");
    target.llRewening = Utils.castView(llReweningView, R.id.ll_rewening, "field 'llRewening'", LinearLayout.class);
    llReweningClickView = llReweningView;
    llReweningView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Rewenfinish row. Its container is checked as a LinearLayout.
    target.tvRewenfinish = Utils.findRequiredViewAsType(source, R.id.tv_rewenfinish, "field 'tvRewenfinish'", TextView.class);
    target.ivRewenfinish = Utils.findRequiredViewAsType(source, R.id.iv_rewenfinish, "field 'ivRewenfinish'", ImageView.class);
    View llRewenfinishView = Utils.findRequiredView(source, R.id.ll_rewenfinish, "field 'llRewenfinish' and method 'onClick'");
    target.llRewenfinish = Utils.castView(llRewenfinishView, R.id.ll_rewenfinish, "field 'llRewenfinish'", LinearLayout.class);
    llRewenfinishClickView = llRewenfinishView;
    llRewenfinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Rewenuptodate row.
    target.tvRewenuptodate = Utils.findRequiredViewAsType(source, R.id.tv_rewenuptodate, "field 'tvRewenuptodate'", TextView.class);
    target.ivRewenuptodate = Utils.findRequiredViewAsType(source, R.id.iv_rewenuptodate, "field 'ivRewenuptodate'", ImageView.class);
    View llRewenuptodateView = Utils.findRequiredView(source, R.id.ll_rewenuptodate, "field 'llRewenuptodate' and method 'onClick'");
    target.llRewenuptodate = Utils.castView(llRewenuptodateView, R.id.ll_rewenuptodate, "field 'llRewenuptodate'", LinearLayout.class);
    llRewenuptodateClickView = llRewenuptodateView;
    llRewenuptodateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Rewen status group container. Like the other ...status containers except llXxtstatus, it
    // has no listener.
    target.llRewenstatus = Utils.findRequiredViewAsType(source, R.id.ll_rewenstatus, "field 'llRewenstatus'", LinearLayout.class);
    // The Syd status rows, three in all, bound with the same pattern as Rewen.
    target.tvSyding = Utils.findRequiredViewAsType(source, R.id.tv_syding, "field 'tvSyding'", TextView.class);
    target.ivSyding = Utils.findRequiredViewAsType(source, R.id.iv_syding, "field 'ivSyding'", ImageView.class);
    View llSydingView = Utils.findRequiredView(source, R.id.ll_syding, "field 'llSyding' and method 'onClick'");
    target.llSyding = Utils.castView(llSydingView, R.id.ll_syding, "field 'llSyding'", LinearLayout.class);
    llSydingClickView = llSydingView;
    llSydingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Sydfinish row.
    target.tvSydfinish = Utils.findRequiredViewAsType(source, R.id.tv_sydfinish, "field 'tvSydfinish'", TextView.class);
    target.ivSydfinish = Utils.findRequiredViewAsType(source, R.id.iv_sydfinish, "field 'ivSydfinish'", ImageView.class);
    View llSydfinishView = Utils.findRequiredView(source, R.id.ll_sydfinish, "field 'llSydfinish' and method 'onClick'");
    target.llSydfinish = Utils.castView(llSydfinishView, R.id.ll_sydfinish, "field 'llSydfinish'", LinearLayout.class);
    llSydfinishClickView = llSydfinishView;
    llSydfinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Syduptodate row.
    target.tvSyduptodate = Utils.findRequiredViewAsType(source, R.id.tv_syduptodate, "field 'tvSyduptodate'", TextView.class);
    target.ivSyduptodate = Utils.findRequiredViewAsType(source, R.id.iv_syduptodate, "field 'ivSyduptodate'", ImageView.class);
    View llSyduptodateView = Utils.findRequiredView(source, R.id.ll_syduptodate, "field 'llSyduptodate' and method 'onClick'");
    target.llSyduptodate = Utils.castView(llSyduptodateView, R.id.ll_syduptodate, "field 'llSyduptodate'", LinearLayout.class);
    llSyduptodateClickView = llSyduptodateView;
    llSyduptodateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Syd status group container, stored only.
    target.llSydstatus = Utils.findRequiredViewAsType(source, R.id.ll_sydstatus, "field 'llSydstatus'", LinearLayout.class);
    // The Sharebuy status rows. There are two, ing and uptodate, with no finish row.
    target.tvSharebuying = Utils.findRequiredViewAsType(source, R.id.tv_sharebuying, "field 'tvSharebuying'", TextView.class);
    target.ivSharebuying = Utils.findRequiredViewAsType(source, R.id.iv_sharebuying, "field 'ivSharebuying'", ImageView.class);
    View llSharebuyingView = Utils.findRequiredView(source, R.id.ll_sharebuying, "field 'llSharebuying' and method 'onClick'");
    target.llSharebuying = Utils.castView(llSharebuyingView, R.id.ll_sharebuying, "field 'llSharebuying'", LinearLayout.class);
    llSharebuyingClickView = llSharebuyingView;
    llSharebuyingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Sharebuyuptodate row.
    target.tvSharebuyuptodate = Utils.findRequiredViewAsType(source, R.id.tv_sharebuyuptodate, "field 'tvSharebuyuptodate'", TextView.class);
    target.ivSharebuyuptodate = Utils.findRequiredViewAsType(source, R.id.iv_sharebuyuptodate, "field 'ivSharebuyuptodate'", ImageView.class);
    View llSharebuyuptodateView = Utils.findRequiredView(source, R.id.ll_sharebuyuptodate, "field 'llSharebuyuptodate' and method 'onClick'");
    target.llSharebuyuptodate = Utils.castView(llSharebuyuptodateView, R.id.ll_sharebuyuptodate, "field 'llSharebuyuptodate'", LinearLayout.class);
    llSharebuyuptodateClickView = llSharebuyuptodateView;
    llSharebuyuptodateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Sharebuy status group container.
    target.llSharebuystatus = Utils.findRequiredViewAsType(source, R.id.ll_sharebuystatus, "field 'llSharebuystatus'", LinearLayout.class);
    // The Ddq status rows. There are two, ing and uptodate.
    target.tvDdqing = Utils.findRequiredViewAsType(source, R.id.tv_ddqing, "field 'tvDdqing'", TextView.class);
    target.ivDdqing = Utils.findRequiredViewAsType(source, R.id.iv_ddqing, "field 'ivDdqing'", ImageView.class);
    View llDdqingView = Utils.findRequiredView(source, R.id.ll_ddqing, "field 'llDdqing' and method 'onClick'");
    target.llDdqing = Utils.castView(llDdqingView, R.id.ll_ddqing, "field 'llDdqing'", LinearLayout.class);
    llDdqingClickView = llDdqingView;
    llDdqingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Ddquptodate row. Its container's handle is llDdquptodateClickView.
    target.tvDdquptodate = Utils.findRequiredViewAsType(source, R.id.tv_ddquptodate, "field 'tvDdquptodate'", TextView.class);
    target.ivDdquptodate = Utils.findRequiredViewAsType(source, R.id.iv_ddquptodate, "field 'ivDdquptodate'", ImageView.class);
    View llDdquptodateView = Utils.findRequiredView(source, R.id.ll_ddquptodate, "field 'llDdquptodate' and method 'onClick'");
    target.llDdquptodate = Utils.castView(llDdquptodateView, R.id.ll_ddquptodate, "field 'llDdquptodate'", LinearLayout.class);
    llDdquptodateClickView = llDdquptodateView;
    llDdquptodateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Ddq status group container, stored only.
    target.llDdqstatus = Utils.findRequiredViewAsType(source, R.id.ll_ddqstatus, "field 'llDdqstatus'", LinearLayout.class);
    // llTop is stored without a listener.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Starts a run of plain clickable Views. The field type is View, so the found view is assigned
    // as-is with no castView, and any view class under these ids is accepted.
    View viewStatusdetailView = Utils.findRequiredView(source, R.id.view_statusdetail, "field 'viewStatusdetail' and method 'onClick'");
    // The field and the listener handle get the same instance, so unbind can null the field and
    // still detach the listener through the handle.
    target.viewStatusdetail = viewStatusdetailView;
    viewStatusdetailClickView = viewStatusdetailView;
    viewStatusdetailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain clickable View for the Zhiding group. Its taps go to the same onClick as the rows.
    View viewZhidingView = Utils.findRequiredView(source, R.id.view_zhiding, "field 'viewZhiding' and method 'onClick'");
    target.viewZhiding = viewZhidingView;
    viewZhidingClickView = viewZhidingView;
    viewZhidingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain clickable View for the Zf group.
    View viewZfView = Utils.findRequiredView(source, R.id.view_zf, "field 'viewZf' and method 'onClick'");
    target.viewZf = viewZfView;
    viewZfClickView = viewZfView;
    viewZfView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain clickable View for the Rewen group.
    View viewRewenView = Utils.findRequiredView(source, R.id.view_rewen, "field 'viewRewen' and method 'onClick'");
    target.viewRewen = viewRewenView;
    viewRewenClickView = viewRewenView;
    viewRewenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain clickable View for the Syd group.
    View viewSydView = Utils.findRequiredView(source, R.id.view_syd, "field 'viewSyd' and method 'onClick'");
    target.viewSyd = viewSydView;
    viewSydClickView = viewSydView;
    viewSydView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain clickable View for the Sharebuy group.
    View viewSharebuyView = Utils.findRequiredView(source, R.id.view_sharebuy, "field 'viewSharebuy' and method 'onClick'");
    target.viewSharebuy = viewSharebuyView;
    viewSharebuyClickView = viewSharebuyView;
    viewSharebuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of this run of plain clickable Views. The later viewLbt and viewXxt follow the same
    // steps.
    View viewDdqView = Utils.findRequiredView(source, R.id.view_ddq, "field 'viewDdq' and method 'onClick'");
    target.viewDdq = viewDdqView;
    viewDdqClickView = viewDdqView;
    viewDdqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The "all" rows for each group, bound after the group views. Each is a text, icon and
    // LinearLayout container trio.
    target.tvZhidingall = Utils.findRequiredViewAsType(source, R.id.tv_zhidingall, "field 'tvZhidingall'", TextView.class);
    target.ivZhidingall = Utils.findRequiredViewAsType(source, R.id.iv_zhidingall, "field 'ivZhidingall'", ImageView.class);
    View llZhidingallView = Utils.findRequiredView(source, R.id.ll_zhidingall, "field 'llZhidingall' and method 'onClick'");
    target.llZhidingall = Utils.castView(llZhidingallView, R.id.ll_zhidingall, "field 'llZhidingall'", LinearLayout.class);
    llZhidingallClickView = llZhidingallView;
    llZhidingallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Zfall row.
    target.tvZfall = Utils.findRequiredViewAsType(source, R.id.tv_zfall, "field 'tvZfall'", TextView.class);
    target.ivZfall = Utils.findRequiredViewAsType(source, R.id.iv_zfall, "field 'ivZfall'", ImageView.class);
    View llZfallView = Utils.findRequiredView(source, R.id.ll_zfall, "field 'llZfall' and method 'onClick'");
    target.llZfall = Utils.castView(llZfallView, R.id.ll_zfall, "field 'llZfall'", LinearLayout.class);
    llZfallClickView = llZfallView;
    llZfallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Rewenall row.
    target.tvRewenall = Utils.findRequiredViewAsType(source, R.id.tv_rewenall, "field 'tvRewenall'", TextView.class);
    target.ivRewenall = Utils.findRequiredViewAsType(source, R.id.iv_rewenall, "field 'ivRewenall'", ImageView.class);
    View llRewenallView = Utils.findRequiredView(source, R.id.ll_rewenall, "field 'llRewenall' and method 'onClick'");
    target.llRewenall = Utils.castView(llRewenallView, R.id.ll_rewenall, "field 'llRewenall'", LinearLayout.class);
    llRewenallClickView = llRewenallView;
    llRewenallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Sydall row.
    target.tvSydall = Utils.findRequiredViewAsType(source, R.id.tv_sydall, "field 'tvSydall'", TextView.class);
    target.ivSydall = Utils.findRequiredViewAsType(source, R.id.iv_sydall, "field 'ivSydall'", ImageView.class);
    View llSydallView = Utils.findRequiredView(source, R.id.ll_sydall, "field 'llSydall' and method 'onClick'");
    target.llSydall = Utils.castView(llSydallView, R.id.ll_sydall, "field 'llSydall'", LinearLayout.class);
    llSydallClickView = llSydallView;
    llSydallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Sharebuyall row.
    target.tvSharebuyall = Utils.findRequiredViewAsType(source, R.id.tv_sharebuyall, "field 'tvSharebuyall'", TextView.class);
    target.ivSharebuyall = Utils.findRequiredViewAsType(source, R.id.iv_sharebuyall, "field 'ivSharebuyall'", ImageView.class);
    View llSharebuyallView = Utils.findRequiredView(source, R.id.ll_sharebuyall, "field 'llSharebuyall' and method 'onClick'");
    target.llSharebuyall = Utils.castView(llSharebuyallView, R.id.ll_sharebuyall, "field 'llSharebuyall'", LinearLayout.class);
    llSharebuyallClickView = llSharebuyallView;
    llSharebuyallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Ddqall row. Its container's listener goes to onClick like every other.
    target.tvDdqall = Utils.findRequiredViewAsType(source, R.id.tv_ddqall, "field 'tvDdqall'", TextView.class);
    target.ivDdqall = Utils.findRequiredViewAsType(source, R.id.iv_ddqall, "field 'ivDdqall'", ImageView.class);
    View llDdqallView = Utils.findRequiredView(source, R.id.ll_ddqall, "field 'llDdqall' and method 'onClick'");
    target.llDdqall = Utils.castView(llDdqallView, R.id.ll_ddqall, "field 'llDdqall'", LinearLayout.class);
    llDdqallClickView = llDdqallView;
    llDdqallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Top-level trio for another group whose rows below use the Pdd prefix. It is bound like the
    // earlier top-level rows.
    target.tvPinduoduo = Utils.findRequiredViewAsType(source, R.id.tv_pinduoduo, "field 'tvPinduoduo'", TextView.class);
    target.ivPinduoduo = Utils.findRequiredViewAsType(source, R.id.iv_pinduoduo, "field 'ivPinduoduo'", ImageView.class);
    View llPinduoduoView = Utils.findRequiredView(source, R.id.ll_pinduoduo, "field 'llPinduoduo' and method 'onClick'");
    target.llPinduoduo = Utils.castView(llPinduoduoView, R.id.ll_pinduoduo, "field 'llPinduoduo'", LinearLayout.class);
    llPinduoduoClickView = llPinduoduoView;
    llPinduoduoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Pddall row, which begins the Pdd status rows: all, ing and uptodate.
    target.tvPddall = Utils.findRequiredViewAsType(source, R.id.tv_pddall, "field 'tvPddall'", TextView.class);
    target.ivPddall = Utils.findRequiredViewAsType(source, R.id.iv_pddall, "field 'ivPddall'", ImageView.class);
    View llPddallView = Utils.findRequiredView(source, R.id.ll_pddall, "field 'llPddall' and method 'onClick'");
    target.llPddall = Utils.castView(llPddallView, R.id.ll_pddall, "field 'llPddall'", LinearLayout.class);
    llPddallClickView = llPddallView;
    llPddallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Pdding row.
    target.tvPdding = Utils.findRequiredViewAsType(source, R.id.tv_pdding, "field 'tvPdding'", TextView.class);
    target.ivPdding = Utils.findRequiredViewAsType(source, R.id.iv_pdding, "field 'ivPdding'", ImageView.class);
    View llPddingView = Utils.findRequiredView(source, R.id.ll_pdding, "field 'llPdding' and method 'onClick'");
    target.llPdding = Utils.castView(llPddingView, R.id.ll_pdding, "field 'llPdding'", LinearLayout.class);
    llPddingClickView = llPddingView;
    llPddingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Pdduptodate row.
    target.tvPdduptodate = Utils.findRequiredViewAsType(source, R.id.tv_pdduptodate, "field 'tvPdduptodate'", TextView.class);
    target.ivPdduptodate = Utils.findRequiredViewAsType(source, R.id.iv_pdduptodate, "field 'ivPdduptodate'", ImageView.class);
    View llPdduptodateView = Utils.findRequiredView(source, R.id.ll_pdduptodate, "field 'llPdduptodate' and method 'onClick'");
    target.llPdduptodate = Utils.castView(llPdduptodateView, R.id.ll_pdduptodate, "field 'llPdduptodate'", LinearLayout.class);
    llPdduptodateClickView = llPdduptodateView;
    llPdduptodateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Pdd status group container, stored without a listener.
    target.llPddstatus = Utils.findRequiredViewAsType(source, R.id.ll_pddstatus, "field 'llPddstatus'", LinearLayout.class);
    // Top-level trio for the group whose rows below use the Lbt prefix.
    target.tvLeibiantong = Utils.findRequiredViewAsType(source, R.id.tv_leibiantong, "field 'tvLeibiantong'", TextView.class);
    target.ivLeibiantong = Utils.findRequiredViewAsType(source, R.id.iv_leibiantong, "field 'ivLeibiantong'", ImageView.class);
    View llLeibiantongView = Utils.findRequiredView(source, R.id.ll_leibiantong, "field 'llLeibiantong' and method 'onClick'");
    target.llLeibiantong = Utils.castView(llLeibiantongView, R.id.ll_leibiantong, "field 'llLeibiantong'", LinearLayout.class);
    llLeibiantongClickView = llLeibiantongView;
    llLeibiantongView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Lbtall row.
    target.tvLbtall = Utils.findRequiredViewAsType(source, R.id.tv_lbtall, "field 'tvLbtall'", TextView.class);
    target.ivLbtall = Utils.findRequiredViewAsType(source, R.id.iv_lbtall, "field 'ivLbtall'", ImageView.class);
    View llLbtallView = Utils.findRequiredView(source, R.id.ll_lbtall, "field 'llLbtall' and method 'onClick'");
    target.llLbtall = Utils.castView(llLbtallView, R.id.ll_lbtall, "field 'llLbtall'", LinearLayout.class);
    llLbtallClickView = llLbtallView;
    llLbtallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Lbting row.
    target.tvLbting = Utils.findRequiredViewAsType(source, R.id.tv_lbting, "field 'tvLbting'", TextView.class);
    target.ivLbting = Utils.findRequiredViewAsType(source, R.id.iv_lbting, "field 'ivLbting'", ImageView.class);
    View llLbtingView = Utils.findRequiredView(source, R.id.ll_lbting, "field 'llLbting' and method 'onClick'");
    target.llLbting = Utils.castView(llLbtingView, R.id.ll_lbting, "field 'llLbting'", LinearLayout.class);
    llLbtingClickView = llLbtingView;
    llLbtingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Lbtuptodate row.
    target.tvLbtuptodate = Utils.findRequiredViewAsType(source, R.id.tv_lbtuptodate, "field 'tvLbtuptodate'", TextView.class);
    target.ivLbtuptodate = Utils.findRequiredViewAsType(source, R.id.iv_lbtuptodate, "field 'ivLbtuptodate'", ImageView.class);
    View llLbtuptodateView = Utils.findRequiredView(source, R.id.ll_lbtuptodate, "field 'llLbtuptodate' and method 'onClick'");
    target.llLbtuptodate = Utils.castView(llLbtuptodateView, R.id.ll_lbtuptodate, "field 'llLbtuptodate'", LinearLayout.class);
    llLbtuptodateClickView = llLbtuptodateView;
    llLbtuptodateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain clickable View for the Lbt group. It is handled like the view... run above: no cast,
    // stored as both the field and the listener handle.
    View viewLbtView = Utils.findRequiredView(source, R.id.view_lbt, "field 'viewLbt' and method 'onClick'");
    target.viewLbt = viewLbtView;
    viewLbtClickView = viewLbtView;
    viewLbtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Lbt status group container, stored only.
    target.llLbtstatus = Utils.findRequiredViewAsType(source, R.id.ll_lbtstatus, "field 'llLbtstatus'", LinearLayout.class);
    // The hide row's trio. Its container is clickable and goes through the same debounced onClick.
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    View llHideView = Utils.findRequiredView(source, R.id.ll_hide, "field 'llHide' and method 'onClick'");
    target.llHide = Utils.castView(llHideView, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    llHideClickView = llHideView;
    llHideView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Top-level trio for the last group, whose rows use the Xxt prefix.
    target.tvXianxiatong = Utils.findRequiredViewAsType(source, R.id.tv_xianxiatong, "field 'tvXianxiatong'", TextView.class);
    target.ivXianxiatong = Utils.findRequiredViewAsType(source, R.id.iv_xianxiatong, "field 'ivXianxiatong'", ImageView.class);
    View llXianxiatongView = Utils.findRequiredView(source, R.id.ll_xianxiatong, "field 'llXianxiatong' and method 'onClick'");
    target.llXianxiatong = Utils.castView(llXianxiatongView, R.id.ll_xianxiatong, "field 'llXianxiatong'", LinearLayout.class);
    llXianxiatongClickView = llXianxiatongView;
    llXianxiatongView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Xxtall row.
    target.tvXxtall = Utils.findRequiredViewAsType(source, R.id.tv_xxtall, "field 'tvXxtall'", TextView.class);
    target.ivXxtall = Utils.findRequiredViewAsType(source, R.id.iv_xxtall, "field 'ivXxtall'", ImageView.class);
    View llXxtallView = Utils.findRequiredView(source, R.id.ll_xxtall, "field 'llXxtall' and method 'onClick'");
    target.llXxtall = Utils.castView(llXxtallView, R.id.ll_xxtall, "field 'llXxtall'", LinearLayout.class);
    llXxtallClickView = llXxtallView;
    llXxtallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Xxting row.
    target.tvXxting = Utils.findRequiredViewAsType(source, R.id.tv_xxting, "field 'tvXxting'", TextView.class);
    target.ivXxting = Utils.findRequiredViewAsType(source, R.id.iv_xxting, "field 'ivXxting'", ImageView.class);
    View llXxtingView = Utils.findRequiredView(source, R.id.ll_xxting, "field 'llXxting' and method 'onClick'");
    target.llXxting = Utils.castView(llXxtingView, R.id.ll_xxting, "field 'llXxting'", LinearLayout.class);
    llXxtingClickView = llXxtingView;
    llXxtingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Xxtuptodate row.
    target.tvXxtuptodate = Utils.findRequiredViewAsType(source, R.id.tv_xxtuptodate, "field 'tvXxtuptodate'", TextView.class);
    target.ivXxtuptodate = Utils.findRequiredViewAsType(source, R.id.iv_xxtuptodate, "field 'ivXxtuptodate'", ImageView.class);
    View llXxtuptodateView = Utils.findRequiredView(source, R.id.ll_xxtuptodate, "field 'llXxtuptodate' and method 'onClick'");
    target.llXxtuptodate = Utils.castView(llXxtuptodateView, R.id.ll_xxtuptodate, "field 'llXxtuptodate'", LinearLayout.class);
    llXxtuptodateClickView = llXxtuptodateView;
    llXxtuptodateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain clickable View for the Xxt group, bound without a cast.
    View viewXxtView = Utils.findRequiredView(source, R.id.view_xxt, "field 'viewXxt' and method 'onClick'");
    target.viewXxt = viewXxtView;
    viewXxtClickView = viewXxtView;
    viewXxtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other ...status group containers, this one goes through findRequiredView,
    // castView and a listener. Taps anywhere in it that no inner clickable view consumes reach
    // onClick with this container as p0.
    View llXxtstatusView = Utils.findRequiredView(source, R.id.ll_xxtstatus, "field 'llXxtstatus' and method 'onClick'");
    target.llXxtstatus = Utils.castView(llXxtstatusView, R.id.ll_xxtstatus, "field 'llXxtstatus'", LinearLayout.class);
    llXxtstatusClickView = llXxtstatusView;
    llXxtstatusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and detaches every listener set in the constructor.
   * The click-view fields are non-null only between construction and this call, so the method
   * expects to run once per binding.
   */
  @Override
  public void unbind() {
    // Copies the inherited target to a local before super.unbind runs, so the nulling below writes
    // to the activity whatever the base class does with its own field.
    T target = this.target;

    // Lets the base binding clear its share first, and only then clears the task-list fields.
    super.unbind();

    // Nulling each field drops the activity's hold on the view tree. Code in the activity that
    // reads these fields after unbind gets null instead of a detached view.
    target.tvTitle = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvOrdertype = null;
    target.viewOrdertype = null;
    target.llOrdertype = null;
    target.tvOrderstaus = null;
    // Order-status fields are cleared in the same order they were bound.
    target.viewOrderstaus = null;
    target.llOrderstaus = null;
    target.llChoose = null;
    target.tvAll = null;
    target.ivAll = null;
    target.llAll = null;
    target.tvZhiding = null;
    target.ivZhiding = null;
    target.llZhiding = null;
    target.tvByzhuanfa = null;
    target.ivByzhuanfa = null;
    target.llByzhuanfa = null;
    target.tvRewen = null;
    target.ivRewen = null;
    target.llRewen = null;
    target.tvSharebuy = null;
    target.ivSharebuy = null;
    target.llSharebuy = null;
    target.tvSaoyide = null;
    target.ivSaoyide = null;
    target.llSaoyide = null;
    target.tvDaodianquan = null;
    target.ivDaodianqua = null;
    target.llDaodianquan = null;
    // Panel and Zhiding status-row fields follow.
    target.llTypedetail = null;
    target.tvZhidingdairenling = null;
    target.ivZhidingdairenling = null;
    target.llZhidingdairenling = null;
    target.tvZhidinging = null;
    target.ivZhidinging = null;
    target.llZhidinging = null;
    target.tvZhidingdaicheck = null;
    target.ivZhidingdaicheck = null;
    target.llZhidingdaicheck = null;
    target.tvZhidingwtg = null;
    target.ivZhidingwtg = null;
    target.llZhidingwtg = null;
    target.tvZhidingsuing = null;
    target.ivZhidingsuing = null;
    target.llZhidingsuing = null;
    target.tvZhidingfinish = null;
    target.ivZhidingfinish = null;
    target.llZhidingfinish = null;
    target.tvZhidinguptodate = null;
    target.ivZhidinguptodate = null;
    target.llZhidinguptodate = null;
    // The status group containers are nulled along with their rows.
    target.llZhidingstatus = null;
    target.tvZfing = null;
    target.ivZfing = null;
    target.llZfing = null;
    target.tvZfdaicheck = null;
    target.ivZfdaicheck = null;
    target.llZfdaicheck = null;
    target.tvZfwtg = null;
    target.ivZfwtg = null;
    target.llZfwtg = null;
    target.tvZfsuing = null;
    target.ivZfsuing = null;
    target.llZfsuing = null;
    target.tvZffinish = null;
    target.ivZffinish = null;
    target.llZffinish = null;
    target.tvZfuptodate = null;
    target.ivZfuptodate = null;
    target.llZfuptodate = null;
    // The Zf and Rewen status fields.
    target.llZfstatus = null;
    target.tvRewening = null;
    target.ivRewening = null;
    target.llRewening = null;
    target.tvRewenfinish = null;
    target.ivRewenfinish = null;
    target.llRewenfinish = null;
    target.tvRewenuptodate = null;
    target.ivRewenuptodate = null;
    target.llRewenuptodate = null;
    target.llRewenstatus = null;
    target.tvSyding = null;
    target.ivSyding = null;
    target.llSyding = null;
    target.tvSydfinish = null;
    target.ivSydfinish = null;
    target.llSydfinish = null;
    target.tvSyduptodate = null;
    target.ivSyduptodate = null;
    target.llSyduptodate = null;
    // The Syd, Sharebuy and Ddq status fields.
    target.llSydstatus = null;
    target.tvSharebuying = null;
    target.ivSharebuying = null;
    target.llSharebuying = null;
    target.tvSharebuyuptodate = null;
    target.ivSharebuyuptodate = null;
    target.llSharebuyuptodate = null;
    target.llSharebuystatus = null;
    target.tvDdqing = null;
    target.ivDdqing = null;
    target.llDdqing = null;
    target.tvDdquptodate = null;
    target.ivDdquptodate = null;
    target.llDdquptodate = null;
    target.llDdqstatus = null;
    // llTop and then the plain view... fields. These are the same instances as the handles
    // detached below, so both references have to be cleared.
    target.llTop = null;
    target.viewStatusdetail = null;
    target.viewZhiding = null;
    target.viewZf = null;
    target.viewRewen = null;
    target.viewSyd = null;
    target.viewSharebuy = null;
    target.viewDdq = null;
    // The "all" row fields for each group.
    target.tvZhidingall = null;
    target.ivZhidingall = null;
    target.llZhidingall = null;
    target.tvZfall = null;
    target.ivZfall = null;
    target.llZfall = null;
    target.tvRewenall = null;
    target.ivRewenall = null;
    target.llRewenall = null;
    target.tvSydall = null;
    target.ivSydall = null;
    target.llSydall = null;
    target.tvSharebuyall = null;
    target.ivSharebuyall = null;
    target.llSharebuyall = null;
    target.tvDdqall = null;
    target.ivDdqall = null;
    target.llDdqall = null;
    // Fields of the Pdd-prefixed group.
    target.tvPinduoduo = null;
    target.ivPinduoduo = null;
    target.llPinduoduo = null;
    target.tvPddall = null;
    target.ivPddall = null;
    target.llPddall = null;
    target.tvPdding = null;
    target.ivPdding = null;
    target.llPdding = null;
    target.tvPdduptodate = null;
    target.ivPdduptodate = null;
    target.llPdduptodate = null;
    target.llPddstatus = null;
    // Fields of the Lbt-prefixed group, then the hide row.
    target.tvLeibiantong = null;
    target.ivLeibiantong = null;
    target.llLeibiantong = null;
    target.tvLbtall = null;
    target.ivLbtall = null;
    target.llLbtall = null;
    target.tvLbting = null;
    target.ivLbting = null;
    target.llLbting = null;
    target.tvLbtuptodate = null;
    target.ivLbtuptodate = null;
    target.llLbtuptodate = null;
    target.viewLbt = null;
    target.llLbtstatus = null;
    target.tvHide = null;
    target.ivHide = null;
    target.llHide = null;
    // Fields of the Xxt-prefixed group, ending with its clickable status container.
    target.tvXianxiatong = null;
    target.ivXianxiatong = null;
    target.llXianxiatong = null;
    target.tvXxtall = null;
    target.ivXxtall = null;
    target.llXxtall = null;
    target.tvXxting = null;
    target.ivXxting = null;
    target.llXxting = null;
    target.tvXxtuptodate = null;
    target.ivXxtuptodate = null;
    target.llXxtuptodate = null;
    target.viewXxt = null;
    target.llXxtstatus = null;

    // Removes each listener before forgetting its handle. The anonymous listeners capture target,
    // so a view that outlives this binding would otherwise still hold the activity and could call
    // onClick after the fields above were nulled.
    llOrdertypeClickView.setOnClickListener(null);
    llOrdertypeClickView = null;
    llOrderstausClickView.setOnClickListener(null);
    llOrderstausClickView = null;
    llAllClickView.setOnClickListener(null);
    llAllClickView = null;
    llZhidingClickView.setOnClickListener(null);
    llZhidingClickView = null;
    llByzhuanfaClickView.setOnClickListener(null);
    llByzhuanfaClickView = null;
    llRewenClickView.setOnClickListener(null);
    llRewenClickView = null;
    llSharebuyClickView.setOnClickListener(null);
    llSharebuyClickView = null;
    llSaoyideClickView.setOnClickListener(null);
    llSaoyideClickView = null;
    llDaodianquanClickView.setOnClickListener(null);
    llDaodianquanClickView = null;
    // Detaches the Zhiding status rows, in the order they were bound.
    llZhidingdairenlingClickView.setOnClickListener(null);
    llZhidingdairenlingClickView = null;
    llZhidingingClickView.setOnClickListener(null);
    llZhidingingClickView = null;
    llZhidingdaicheckClickView.setOnClickListener(null);
    llZhidingdaicheckClickView = null;
    llZhidingwtgClickView.setOnClickListener(null);
    llZhidingwtgClickView = null;
    llZhidingsuingClickView.setOnClickListener(null);
    llZhidingsuingClickView = null;
    llZhidingfinishClickView.setOnClickListener(null);
    llZhidingfinishClickView = null;
    llZhidinguptodateClickView.setOnClickListener(null);
    llZhidinguptodateClickView = null;
    // Detaches the Zf status rows.
    llZfingClickView.setOnClickListener(null);
    llZfingClickView = null;
    llZfdaicheckClickView.setOnClickListener(null);
    llZfdaicheckClickView = null;
    llZfwtgClickView.setOnClickListener(null);
    llZfwtgClickView = null;
    llZfsuingClickView.setOnClickListener(null);
    llZfsuingClickView = null;
    llZffinishClickView.setOnClickListener(null);
    llZffinishClickView = null;
    llZfuptodateClickView.setOnClickListener(null);
    llZfuptodateClickView = null;
    // Detaches the Rewen, Syd, Sharebuy and Ddq status rows.
    llReweningClickView.setOnClickListener(null);
    llReweningClickView = null;
    llRewenfinishClickView.setOnClickListener(null);
    llRewenfinishClickView = null;
    llRewenuptodateClickView.setOnClickListener(null);
    llRewenuptodateClickView = null;
    llSydingClickView.setOnClickListener(null);
    llSydingClickView = null;
    llSydfinishClickView.setOnClickListener(null);
    llSydfinishClickView = null;
    llSyduptodateClickView.setOnClickListener(null);
    llSyduptodateClickView = null;
    llSharebuyingClickView.setOnClickListener(null);
    llSharebuyingClickView = null;
    llSharebuyuptodateClickView.setOnClickListener(null);
    llSharebuyuptodateClickView = null;
    llDdqingClickView.setOnClickListener(null);
    llDdqingClickView = null;
    llDdquptodateClickView.setOnClickListener(null);
    llDdquptodateClickView = null;
    // Detaches the plain view... handles. These views were never cast, and
    // setOnClickListener(null) works on any View.
    viewStatusdetailClickView.setOnClickListener(null);
    viewStatusdetailClickView = null;
    viewZhidingClickView.setOnClickListener(null);
    viewZhidingClickView = null;
    viewZfClickView.setOnClickListener(null);
    viewZfClickView = null;
    viewRewenClickView.setOnClickListener(null);
    viewRewenClickView = null;
    viewSydClickView.setOnClickListener(null);
    viewSydClickView = null;
    viewSharebuyClickView.setOnClickListener(null);
    viewSharebuyClickView = null;
    viewDdqClickView.setOnClickListener(null);
    viewDdqClickView = null;
    // Detaches the "all" rows.
    llZhidingallClickView.setOnClickListener(null);
    llZhidingallClickView = null;
    llZfallClickView.setOnClickListener(null);
    llZfallClickView = null;
    llRewenallClickView.setOnClickListener(null);
    llRewenallClickView = null;
    llSydallClickView.setOnClickListener(null);
    llSydallClickView = null;
    llSharebuyallClickView.setOnClickListener(null);
    llSharebuyallClickView = null;
    llDdqallClickView.setOnClickListener(null);
    llDdqallClickView = null;
    // Detaches the Pdd-prefixed group's rows.
    llPinduoduoClickView.setOnClickListener(null);
    llPinduoduoClickView = null;
    llPddallClickView.setOnClickListener(null);
    llPddallClickView = null;
    llPddingClickView.setOnClickListener(null);
    llPddingClickView = null;
    llPdduptodateClickView.setOnClickListener(null);
    llPdduptodateClickView = null;
    // Detaches the Lbt-prefixed group's rows, its plain view and the hide row.
    llLeibiantongClickView.setOnClickListener(null);
    llLeibiantongClickView = null;
    llLbtallClickView.setOnClickListener(null);
    llLbtallClickView = null;
    llLbtingClickView.setOnClickListener(null);
    llLbtingClickView = null;
    llLbtuptodateClickView.setOnClickListener(null);
    llLbtuptodateClickView = null;
    viewLbtClickView.setOnClickListener(null);
    viewLbtClickView = null;
    llHideClickView.setOnClickListener(null);
    llHideClickView = null;
    // Detaches the Xxt-prefixed group's rows and plain view.
    llXianxiatongClickView.setOnClickListener(null);
    llXianxiatongClickView = null;
    llXxtallClickView.setOnClickListener(null);
    llXxtallClickView = null;
    llXxtingClickView.setOnClickListener(null);
    llXxtingClickView = null;
    llXxtuptodateClickView.setOnClickListener(null);
    llXxtuptodateClickView = null;
    viewXxtClickView.setOnClickListener(null);
    viewXxtClickView = null;
    // The last listener handle is cleared. After this, none of this binding's fields refers to a
    // view.
    llXxtstatusClickView.setOnClickListener(null);
    llXxtstatusClickView = null;
  }
}
