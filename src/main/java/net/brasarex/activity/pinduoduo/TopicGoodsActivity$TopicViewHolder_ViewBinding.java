/*
 * Binds the five header views of the topic view holder to its fields from the given source view
 * and clears them again on unbind. Because unbind sets target to null, a second call throws
 * instead of clearing twice.
 */
package net.brasarex.activity.pinduoduo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.ui.RoundImageView;

public class TopicGoodsActivity$TopicViewHolder_ViewBinding<T extends TopicGoodsActivity.TopicViewHolder> implements Unbinder {
  protected T target;

  public TopicGoodsActivity$TopicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTopicimage = Utils.findRequiredViewAsType(source, R.id.iv_topicimage, "field 'ivTopicimage'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTjcontent = Utils.findRequiredViewAsType(source, R.id.tv_tjcontent, "field 'tvTjcontent'", TextView.class);
    target.llSharetopic = Utils.findRequiredViewAsType(source, R.id.ll_sharetopic, "field 'llSharetopic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the first call ends by nulling target, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopicimage = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTjcontent = null;
    target.llSharetopic = null;

    this.target = null;
  }
}
