/*
 * Binds tv_ok, tv_tag2 and mygv from the inflated layout into the activity's fields after the base
 * binding runs, and nulls them again in unbind. findRequiredViewAsType fails immediately if an id
 * is missing or has the wrong view type.
 */
package net.brasarex.activity.ddj.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class DdjReportActivity_ViewBinding<T extends DdjReportActivity> extends BaseMvpActivity_ViewBinding<T> {
  public DdjReportActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.mygv = Utils.findRequiredViewAsType(source, R.id.mygv, "field 'mygv'", GridView.class);
  }

  @Override
  public void unbind() {
    // Takes the target before super.unbind so the three fields can still be nulled even if the
    // base unbind drops its own reference.
    T target = this.target;
    super.unbind();

    target.tv_ok = null;
    target.tv_tag2 = null;
    target.mygv = null;
  }
}
