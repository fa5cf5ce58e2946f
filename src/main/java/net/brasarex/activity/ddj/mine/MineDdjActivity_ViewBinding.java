/*
 * Looks up the activity's radio group and pager by id through ButterKnife's Utils, which fails if
 * either view is missing or has the wrong type. On unbind it calls the parent first, then clears
 * both fields so the activity stops holding the views.
 */
package net.brasarex.activity.ddj.mine;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.NoScrollViewPager;

public class MineDdjActivity_ViewBinding<T extends MineDdjActivity> extends BaseMvpActivity_ViewBinding<T> {
  public MineDdjActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.nv, "field 'noScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.rg_tab = null;
    target.noScrollViewPager = null;
  }
}
