/*
 * Binds AppstartActivity's vp and btnSkip by id from the given view on construction; unbind clears
 * both fields and the target.
 */
package net.brasarex.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class AppstartActivity_ViewBinding<T extends AppstartActivity> implements Unbinder {
  protected T target;

  public AppstartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;
    target.btnSkip = null;

    this.target = null;
  }
}
