/*
 * Wires the widgets of a live-order publishing screen into PubOrderLiveActivity for the Butter
 * Knife library. The constructor looks up each view by resource id in source and writes it into
 * the matching target field. Seven of those views also get a debounced click listener that
 * forwards to the target's single onClick method. Those seven views are also kept in this object's
 * private fields, so unbind can null every target field it set and then detach the listeners.
 */
package net.brasarex.activity.order.pub;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity2_ViewBinding;

public class PubOrderLiveActivity_ViewBinding<T extends PubOrderLiveActivity> extends BaseMvpActivity2_ViewBinding<T> {
  /**
   * Holds the clicked view apart from target.tvLink because unbind nulls the target fields first
   * and still needs this reference to remove the listener; the other six View fields below serve
   * the same purpose.
   */
  private View tvLinkView;

  private View tvLivechangnumsView;

  private View tvStarttimeView;

  private View tvEndtimeView;

  private View tvCheckletView;

  private View tvAgreeView;

  private View btnSubmitView;

  public PubOrderLiveActivity_ViewBinding(final T target, View source) {
    // Runs the base binding on the same target and source before the fields declared by this class
    // are filled in.
    super(target, source);

    // findRequiredViewAsType throws when the id is missing from source or the view is not a
    // TextView, and the quoted text names the field in that error, so the layout must contain
    // every id looked up here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is fetched untyped and then cast, rather than by findRequiredViewAsType, because
    // the untyped reference is also needed for the listener and for tvLinkView.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    // All seven listeners call the same onClick, so the clicked view p0 is what lets the target
    // tell which widget was tapped; debouncing drops repeat clicks that arrive before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSharelink = Utils.findRequiredViewAsType(source, R.id.ll_sharelink, "field 'llSharelink'", LinearLayout.class);
    target.editSharewords = Utils.findRequiredViewAsType(source, R.id.edit_sharewords, "field 'editSharewords'", EditText.class);
    target.tvTgmcwords = Utils.findRequiredViewAsType(source, R.id.tv_tgmcwords, "field 'tvTgmcwords'", TextView.class);
    target.editTask = Utils.findRequiredViewAsType(source, R.id.edit_task, "field 'editTask'", EditText.class);
    target.tvTaskwords = Utils.findRequiredViewAsType(source, R.id.tv_taskwords, "field 'tvTaskwords'", TextView.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.llPhotocontent = Utils.findRequiredViewAsType(source, R.id.ll_photocontent, "field 'llPhotocontent'", LinearLayout.class);
    target.editLivenums = Utils.findRequiredViewAsType(source, R.id.edit_livenums, "field 'editLivenums'", EditText.class);
    target.llLivenums = Utils.findRequiredViewAsType(source, R.id.ll_livenums, "field 'llLivenums'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_livechangnums, "field 'tvLivechangnums' and method 'onClick'");
    target.tvLivechangnums = Utils.castView(view, R.id.tv_livechangnums, "field 'tvLivechangnums'", TextView.class);
    tvLivechangnumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLivechangnums = Utils.findRequiredViewAsType(source, R.id.ll_livechangnums, "field 'llLivechangnums'", LinearLayout.class);
    // The view with id tv_contactphone is cast to EditText, so the layout must supply an EditText
    // there despite the tv_ prefix in its name.
    target.tvContactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tvContactphone'", EditText.class);
    target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onClick'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    tvStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    target.editCheck = Utils.findRequiredViewAsType(source, R.id.edit_check, "field 'editCheck'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_checklet, "field 'tvChecklet' and method 'onClick'");
    target.tvChecklet = Utils.castView(view, R.id.tv_checklet, "field 'tvChecklet'", TextView.class);
    tvCheckletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // btn_submit only has to be a TextView for this cast, so a Button, which extends TextView,
    // also passes.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the nulling below works on this
    // reference whatever the base class does with its own field.
    T target = this.target;
    super.unbind();
    target.tvTitle = null;
    target.tvLink = null;
    target.llSharelink = null;
    target.editSharewords = null;
    target.tvTgmcwords = null;
    target.editTask = null;
    target.tvTaskwords = null;
    target.flPhotocontent = null;
    target.llPhotocontent = null;
    target.editLivenums = null;
    target.llLivenums = null;
    target.tvLivechangnums = null;
    target.llLivechangnums = null;
    target.tvContactphone = null;
    target.llContactphone = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.editCheck = null;
    target.tvChecklet = null;
    target.tvAgree = null;
    target.btnSubmit = null;
    target.llSubmit = null;

    // Each anonymous listener captures the final target, so setting it to null stops these views
    // from keeping the activity reachable; each View field is then nulled too, leaving nothing
    // held here.
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvLivechangnumsView.setOnClickListener(null);
    tvLivechangnumsView = null;
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvCheckletView.setOnClickListener(null);
    tvCheckletView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
