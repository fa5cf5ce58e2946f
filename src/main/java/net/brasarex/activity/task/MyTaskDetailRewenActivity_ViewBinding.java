/*
 * Binds the article-sharing detail layout to MyTaskDetailRewenActivity's fields and sends taps on
 * the zq and share views to its onClick. The constructor resolves each view by id after the base
 * binding and keeps the two clickable views here, so that unbind can remove their listeners after
 * clearing the activity's fields.
 */
package net.brasarex.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class MyTaskDetailRewenActivity_ViewBinding<T extends MyTaskDetailRewenActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * These hold the two views that carry click listeners; both are set in the constructor and
   * nulled in unbind.
   */
  private View zqView;
  private View shareView;

  public MyTaskDetailRewenActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, naming
    // the field in the message, so a mismatched layout fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
    target.tvWenzhangbt = Utils.findRequiredViewAsType(source, R.id.tv_wenzhangbt, "field 'tvWenzhangbt'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvTaskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tvTaskinfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvPubisher = Utils.findRequiredViewAsType(source, R.id.tv_pubisher, "field 'tvPubisher'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // The raw view is fetched once, cast for the field, kept for unbind, and given a debouncing
    // listener that forwards the tapped view to onClick, whose switch on the id picks the action.
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'tvZq' and method 'onClick'");
    target.tvZq = Utils.castView(view, R.id.tv_zq, "field 'tvZq'", TextView.class);
    zqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvShow gets no listener here, so taps on it never reach onClick; the activity only changes
    // its visibility.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields can be cleared whatever the base does with its own
    // target reference.
    MyTaskDetailRewenActivity target = (MyTaskDetailRewenActivity) this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTasktype = null;
    target.tvWenzhangbt = null;
    target.tvTwo = null;
    target.tvShouyi = null;
    target.tvSharewords = null;
    target.tvLink = null;
    target.llLink = null;
    target.tvTaskinfo = null;
    target.llRequirement = null;
    target.tvPubisher = null;
    target.tvPlatname = null;
    target.viewBottom = null;
    target.tvZq = null;
    target.tvShow = null;
    target.tvShare = null;
    target.llFinish = null;

    // Listeners are detached after the fields are cleared; a second unbind would dereference these
    // now-null fields, so it runs once per binding.
    zqView.setOnClickListener(null);
    zqView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
