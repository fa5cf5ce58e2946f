/*
 * Butterknife binding that fills lv and tv_empty on DhRecordListActivity from the given root view,
 * failing if either is missing, and sets both to null on unbind after the base binding is
 * released.
 */
package net.brasarex.activity.main.find.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class DhRecordListActivity_ViewBinding<T extends DhRecordListActivity> extends BaseMvpActivity_ViewBinding<T> {
  public DhRecordListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.lv = null;
    target.tv_empty = null;
  }
}
