/*
 * Looks up five required views (four TextViews and one LinearLayout) in the source view after the
 * base binding runs, and assigns them to the target activity's fields; unbind clears the same five
 * fields again.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class FpListActivity_ViewBinding<T extends FpListActivity> extends BaseMvpActivity_ViewBinding<T> {
  public FpListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout and these fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvComapny = Utils.findRequiredViewAsType(source, R.id.tv_comapny, "field 'tvComapny'", TextView.class);
    target.tvSbm = Utils.findRequiredViewAsType(source, R.id.tv_sbm, "field 'tvSbm'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.llFp = Utils.findRequiredViewAsType(source, R.id.ll_fp, "field 'llFp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvComapny = null;
    target.tvSbm = null;
    target.tvDel = null;
    target.llFp = null;
  }
}
