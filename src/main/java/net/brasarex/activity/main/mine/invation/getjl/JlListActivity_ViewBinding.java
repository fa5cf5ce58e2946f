/*
 * Binds the four annotated views of JlListActivity from the inflated layout and clears them on
 * unbind, each step running after the base binding's own work.
 */
package net.brasarex.activity.main.mine.invation.getjl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class JlListActivity_ViewBinding<T extends JlListActivity> extends BaseMvpActivity_ViewBinding<T> {
  public JlListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type, and the error names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() runs, so the fields can still be nulled afterwards.
    T target = this.target;

    super.unbind();

    target.tvTitle = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.vsEmpty = null;
  }
}
