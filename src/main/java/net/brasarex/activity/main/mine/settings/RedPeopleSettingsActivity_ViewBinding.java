/*
 * Butter Knife binding that fills the settings activity's view fields from the source view and
 * attaches a debounced click listener to seven clickable rows. Each listener forwards to the
 * activity's onClick, which dispatches on the view id. The clickable views are also kept in
 * private fields so unbind can detach their listeners, then every field is nulled and the binding
 * refuses a second unbind.
 */
package net.brasarex.activity.main.mine.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class RedPeopleSettingsActivity_ViewBinding<T extends RedPeopleSettingsActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can remove the listeners installed in the constructor.
   */
  private View llPhoneView;
  private View llPwdView;
  private View llMessagesettingsView;
  private View llClearcacheView;
  private View llAboutusView;
  private View ll_updateversionView;
  private View btnLoginoutView;

  public RedPeopleSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable row: it is looked up once, cast into the activity field, stored
    // and given its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names both the field and the click method, so a missing id reports both in
    // the lookup failure.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding, so a double tap
    // does not start two screens or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Divider views are plain View fields, so no type cast is needed.
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd' and method 'onClick'");
    target.llPwd = Utils.castView(view, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'viewPwd'");
    view = Utils.findRequiredView(source, R.id.ll_messagesettings, "field 'llMessagesettings' and method 'onClick'");
    target.llMessagesettings = Utils.castView(view, R.id.ll_messagesettings, "field 'llMessagesettings'", LinearLayout.class);
    llMessagesettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearcache, "field 'llClearcache' and method 'onClick'");
    target.llClearcache = Utils.castView(view, R.id.ll_clearcache, "field 'llClearcache'", LinearLayout.class);
    llClearcacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus' and method 'onClick'");
    target.llAboutus = Utils.castView(view, R.id.ll_aboutus, "field 'llAboutus'", LinearLayout.class);
    llAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    // The field keeps its underscore name as declared in the activity, and the stored reference
    // follows it.
    view = Utils.findRequiredView(source, R.id.ll_updateversion, "field 'll_updateversion' and method 'onClick'");
    target.ll_updateversion = Utils.castView(view, R.id.ll_updateversion, "field 'll_updateversion'", LinearLayout.class);
    ll_updateversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginout, "field 'btnLoginout' and method 'onClick'");
    target.btnLoginout = Utils.castView(view, R.id.btn_loginout, "field 'btnLoginout'", TextView.class);
    btnLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.viewPhone = null;
    target.llPwd = null;
    target.viewPwd = null;
    target.llMessagesettings = null;
    target.llClearcache = null;
    target.llAboutus = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.ll_updateversion = null;
    target.btnLoginout = null;

    // Removing each listener breaks the link from the views to the anonymous listeners, which
    // capture the activity as target.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llMessagesettingsView.setOnClickListener(null);
    llMessagesettingsView = null;
    llClearcacheView.setOnClickListener(null);
    llClearcacheView = null;
    llAboutusView.setOnClickListener(null);
    llAboutusView = null;
    ll_updateversionView.setOnClickListener(null);
    ll_updateversionView = null;
    btnLoginoutView.setOnClickListener(null);
    btnLoginoutView = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
