/*
 * Attaches the views of HasChooseMediaListActivity's layout to that activity's fields, routes
 * their clicks to its onClick, and detaches everything again in unbind. The constructor first lets
 * BaseMvpActivity_ViewBinding bind its own part, then looks up each view in source by resource id.
 * A missing view, or one of the wrong class, makes the ButterKnife lookup throw instead of leaving
 * a null field. Each clickable view is also kept in a private field of this binding so unbind can
 * remove its listener later. unbind needs a fully finished constructor and only works once,
 * because it calls methods on those fields without null checks and then sets them to null.
 */
package net.brasarex.activity.main.popularize.zmt;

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

public class HasChooseMediaListActivity_ViewBinding<T extends HasChooseMediaListActivity> extends BaseMvpActivity_ViewBinding<T> {

  /**
   * Each of these private View fields holds one clickable view from the constructor; they exist
   * only so unbind can reach the same view objects and clear their listeners.
   */
  private View view2131297872;

  private View view2131296991;

  private View view2131296993;

  private View view2131296992;

  private View view2131296910;

  private View view2131297072;

  private View view2131297017;

  private View view2131297736;

  private View view2131296854;

  private View view2131296855;

  private View view2131296286;

  /**
   * target receives the bound views and source is the root searched by id; every id used below
   * must exist under source, or the constructor throws partway and leaves target partly bound.
   */
  public HasChooseMediaListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType does the lookup and the checked cast in one step; the description
    // string only appears in the exception message when the view is absent or not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once with findRequiredView, cast
    // separately, and then stored in a private field, so one object serves all three purposes.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297872 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // pending in the same frame, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binding forwards to the same target.onClick, so that method must
        // tell the sources apart from the View argument it is given.
        target.onClick(p0);
      }
    });
    // The field name recyclerview differs from its id rlv, so search for the id when tracing this
    // view back to the layout.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
    // The cast is to VerticalSwipeRefreshLayout, so a plain SwipeRefreshLayout under this id would
    // fail the class check and throw.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
    target.tvOrderstaus = Utils.findRequiredViewAsType(source, R.id.tv_orderstaus, "field 'tvOrderstaus'", TextView.class);
    // viewStatus is bound as a plain View, so no class check is made and any view type with this
    // id is accepted.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.ll_orderstaus, "field 'llOrderstaus' and method 'onClick'");
    target.llOrderstaus = Utils.castView(view, R.id.ll_orderstaus, "field 'llOrderstaus'", LinearLayout.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    target.viewOrdertype = Utils.findRequiredView(source, R.id.view_ordertype, "field 'viewOrdertype'");
    view = Utils.findRequiredView(source, R.id.ll_ordertype, "field 'llOrdertype' and method 'onClick'");
    target.llOrdertype = Utils.castView(view, R.id.ll_ordertype, "field 'llOrdertype'", LinearLayout.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tvOrdertime'", TextView.class);
    target.viewOrdertime = Utils.findRequiredView(source, R.id.view_ordertime, "field 'viewOrdertime'");
    view = Utils.findRequiredView(source, R.id.ll_ordertime, "field 'llOrdertime' and method 'onClick'");
    target.llOrdertime = Utils.castView(view, R.id.ll_ordertime, "field 'llOrdertime'", LinearLayout.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llChoose is bound only as a field and gets no listener; taps on it are handled only by
    // whatever its child rows do.
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.ivFriends = Utils.findRequiredViewAsType(source, R.id.iv_friends, "field 'ivFriends'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_friends, "field 'llFriends' and method 'onClick'");
    target.llFriends = Utils.castView(view, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSinasmall = Utils.findRequiredViewAsType(source, R.id.tv_sinasmall, "field 'tvSinasmall'", TextView.class);
    target.ivSinasmall = Utils.findRequiredViewAsType(source, R.id.iv_sinasmall, "field 'ivSinasmall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sinasmall, "field 'llSinasmall' and method 'onClick'");
    target.llSinasmall = Utils.castView(view, R.id.ll_sinasmall, "field 'llSinasmall'", LinearLayout.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSinamiddle = Utils.findRequiredViewAsType(source, R.id.tv_sinamiddle, "field 'tvSinamiddle'", TextView.class);
    target.ivSinamiddle = Utils.findRequiredViewAsType(source, R.id.iv_sinamiddle, "field 'ivSinamiddle'", ImageView.class);
    // Unlike the neighbouring friends, sinasmall and qqzone rows, llSinamiddle gets no click
    // listener, so tapping it never reaches onClick.
    target.llSinamiddle = Utils.findRequiredViewAsType(source, R.id.ll_sinamiddle, "field 'llSinamiddle'", LinearLayout.class);
    target.tvQqzone = Utils.findRequiredViewAsType(source, R.id.tv_qqzone, "field 'tvQqzone'", TextView.class);
    target.ivQqzone = Utils.findRequiredViewAsType(source, R.id.iv_qqzone, "field 'ivQqzone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_qqzone, "field 'llQqzone' and method 'onClick'");
    target.llQqzone = Utils.castView(view, R.id.ll_qqzone, "field 'llQqzone'", LinearLayout.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to tvTotalmoney are display-only fields with no listeners attached.
    target.llStatusdetail = Utils.findRequiredViewAsType(source, R.id.ll_statusdetail, "field 'llStatusdetail'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvAllchoose = Utils.findRequiredViewAsType(source, R.id.tv_allchoose, "field 'tvAllchoose'", TextView.class);
    target.tvLineprice = Utils.findRequiredViewAsType(source, R.id.tv_lineprice, "field 'tvLineprice'", TextView.class);
    target.tvPhotowenprice = Utils.findRequiredViewAsType(source, R.id.tv_photowenprice, "field 'tvPhotowenprice'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
    // tvOk gets the same shared onClick as the filter rows, so onClick has to distinguish this
    // button by its view.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAllchoose = Utils.findRequiredViewAsType(source, R.id.iv_allchoose, "field 'ivAllchoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_allchoose, "field 'llAllchoose' and method 'onClick'");
    target.llAllchoose = Utils.castView(view, R.id.ll_allchoose, "field 'llAllchoose'", LinearLayout.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // alpha_view is stored as an untyped View with no cast, yet it is still wired to onClick like
    // the other targets.
    view = Utils.findRequiredView(source, R.id.alpha_view, "field 'alpha_view' and method 'onClick'");
    target.alpha_view = view;
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbinding releases the activity's references to its views and the views' references back to
   * the activity through the anonymous listeners.
   */
  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind, so the field clearing below does not
    // depend on what the base class leaves in this.target.
    HasChooseMediaListActivity target = (HasChooseMediaListActivity) this.target;

    super.unbind();

    // Setting every bound field to null means any activity code that reads these fields after
    // unbind gets null, so such code must run before unbind or check for null.
    target.tvTitle = null;
    target.tvSearch = null;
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
    target.llChoose = null;
    target.tvFriends = null;
    target.ivFriends = null;
    target.llFriends = null;
    target.tvSinasmall = null;
    target.ivSinasmall = null;
    target.llSinasmall = null;
    target.tvSinamiddle = null;
    target.ivSinamiddle = null;
    target.llSinamiddle = null;
    target.tvQqzone = null;
    target.ivQqzone = null;
    target.llQqzone = null;
    target.llStatusdetail = null;
    target.llTop = null;
    target.tvAllchoose = null;
    target.tvLineprice = null;
    target.tvPhotowenprice = null;
    target.llMoney = null;
    target.tvTotalmoney = null;
    target.tvOk = null;
    target.tvAll = null;
    target.ivAll = null;
    target.llAll = null;
    target.ivAllchoose = null;
    target.llAllchoose = null;
    target.alpha_view = null;

    // Each listener is cleared before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    view2131297872.setOnClickListener(null);
    view2131297872 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    // This is the last of the eleven stored click targets; adding a clickable view in the
    // constructor requires a matching clear-and-null pair here, or its listener stays attached.
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
  }
}
