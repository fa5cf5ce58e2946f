/*
 * Extends the base activity binding by also binding the required RecyclerView into mRecyclerView,
 * and clears that field again on unbind.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class IntentionUserReadActivity_ViewBinding<T extends IntentionUserReadActivity> extends BaseMvpActivity_ViewBinding<T> {

  public IntentionUserReadActivity_ViewBinding(T target, View source) {
    super(target, source);
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so this class can still reach it
    // to clear its own field afterwards.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
  }
}
