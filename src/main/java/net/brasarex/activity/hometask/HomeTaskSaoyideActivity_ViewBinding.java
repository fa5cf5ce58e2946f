/*
 * Generated ButterKnife binding that wires the layout's views into the activity's fields. The
 * constructor lets the superclass bind first, then looks up each view by id in the source view and
 * assigns it to the matching field. unbind lets the superclass release its own bindings, then
 * nulls every field the constructor set.
 */
package net.brasarex.activity.hometask;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * The type parameter is bounded by the activity type, so a subclass of the activity can reuse this
 * binding.
 */
public class HomeTaskSaoyideActivity_ViewBinding<T extends HomeTaskSaoyideActivity> extends BaseMvpActivity_ViewBinding<T> {
  public HomeTaskSaoyideActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each required lookup throws an exception naming the quoted field if the id is absent from
    // the layout. The typed variant also casts the found view to the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    target.tvPastesharewords = Utils.findRequiredViewAsType(source, R.id.tv_pastesharewords, "field 'tvPastesharewords'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvPastelink = Utils.findRequiredViewAsType(source, R.id.tv_pastelink, "field 'tvPastelink'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvTypetitle = Utils.findRequiredViewAsType(source, R.id.tv_typetitle, "field 'tvTypetitle'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvSavephoto = Utils.findRequiredViewAsType(source, R.id.tv_savephoto, "field 'tvSavephoto'", TextView.class);
    target.flLink = Utils.findRequiredViewAsType(source, R.id.fl_link, "field 'flLink'", TagFlowLayout.class);
    target.tvTaskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tvTaskinfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvPubisher = Utils.findRequiredViewAsType(source, R.id.tv_pubisher, "field 'tvPubisher'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    // viewBottom and viewLink are plain View fields, so the untyped lookup is enough for them.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.viewLink = Utils.findRequiredView(source, R.id.view_link, "field 'viewLink'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs, so these fields can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    // Nulling each field drops the activity's references to the view hierarchy. Any later code
    // that touches these fields, such as setOrderInfo, would find null.
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTasktype = null;
    target.tvTwo = null;
    target.tvShouyi = null;
    target.tvSharewords = null;
    target.tvPastesharewords = null;
    target.tvLink = null;
    target.tvPastelink = null;
    target.llLink = null;
    target.tvTypetitle = null;
    target.tvPhoto = null;
    target.tvSavephoto = null;
    target.flLink = null;
    target.tvTaskinfo = null;
    target.llRequirement = null;
    target.tvPubisher = null;
    target.tvPlatname = null;
    target.viewBottom = null;
    target.llFinish = null;
    target.viewLink = null;
  }
}
