/*
 * Binds the list view and the empty-state label into the notice list activity after the base
 * binding runs, and nulls both after the base unbind.
 */
package net.brasarex.activity.ddj.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class HbggActivity_ViewBinding<T extends HbggActivity> extends BaseMvpActivity_ViewBinding<T> {
  public HbggActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes the target before the base unbind so both fields can still be cleared.
    T target = this.target;
    super.unbind();

    target.lv = null;
    target.tv_empty = null;
  }
}
