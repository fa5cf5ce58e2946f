/*
 * Binds the success activity's tv_ok view after the base binding runs, and nulls that field again
 * after the base unbind.
 */
package net.brasarex.activity.ddj.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class DdjReportSucessActivity_ViewBinding<T extends DdjReportSucessActivity> extends BaseMvpActivity_ViewBinding<T> {
  public DdjReportSucessActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tv_ok = null;
  }
}
