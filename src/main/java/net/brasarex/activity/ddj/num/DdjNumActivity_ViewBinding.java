/*
 * Binds the five views that DdjNumActivity uses from the inflated layout, and clears them again on
 * unbind. The constructor looks each view up by id with ButterKnife's required-view helper, which
 * fails when an id is missing or has another type.
 */
package net.brasarex.activity.ddj.num;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class DdjNumActivity_ViewBinding<T extends DdjNumActivity> extends BaseMvpActivity_ViewBinding<T> {
  public DdjNumActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_scan_post = Utils.findRequiredViewAsType(source, R.id.tv_scan_post, "field 'tv_scan_post'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference to the target so its fields can still be nulled after the base
    // unbind has run.
    T target = this.target;

    super.unbind();

    // Nulling the fields lets the activity drop its view references once binding ends.
    target.et_content = null;
    target.tv_scan_post = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_address = null;
  }
}
