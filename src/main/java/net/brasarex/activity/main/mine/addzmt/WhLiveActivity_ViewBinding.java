/*
 * Binds the widgets of a WhLiveActivity layout to the activity's fields, sends clicks on nine of
 * them to its single onClick method, and undoes both in unbind. The constructor finds each view by
 * id inside source and stores it on the target. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind is meant to run once, after the
 * constructor has finished. It clears the target's view fields and takes the nine listeners off
 * their views.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

/**
 * T lets the same binding serve WhLiveActivity or any subclass of it, with the target typed
 * accordingly.
 */
public class WhLiveActivity_ViewBinding<T extends WhLiveActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each of these nine fields holds one clickable view so that unbind can detach its listener.
   * They are set only in the constructor and nulled only in unbind.
   */
  private View view2131296657;
  private View view2131296403;
  private View view2131297774;
  private View view2131297565;
  private View view2131297678;
  private View view2131296796;
  private View view2131297407;
  private View view2131298029;
  private View view2131297522;

  /**
   * super runs first, then every lookup goes through a findRequired call. That call throws, naming
   * the quoted field description, if source lacks the id. A layout missing any of these views
   * therefore fails here at bind time, not later as a null field inside the activity.
   */
  public WhLiveActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A clickable view is fetched as a plain View first. The one reference is then cast into the
    // typed field, kept for listener removal and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
    this.view2131296657 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once. All nine listeners forward to the same target.onClick, which must tell views apart by
    // the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_Sex, "field 'editSex' and method 'onClick'");
    // edit_Sex is cast to TextView rather than EditText, so the layout widget must be a TextView
    // or a subclass of it, or castView throws.
    target.editSex = Utils.castView(view, R.id.edit_Sex, "field 'editSex'", TextView.class);
    this.view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference.
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    target.editLiveurl = Utils.findRequiredViewAsType(source, R.id.edit_liveurl, "field 'editLiveurl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_platname, "field 'tvPlatname' and method 'onClick'");
    target.tvPlatname = Utils.castView(view, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    this.view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editSign = Utils.findRequiredViewAsType(source, R.id.edit_sign, "field 'editSign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onClick'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    this.view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJubaonums = Utils.findRequiredViewAsType(source, R.id.tv_jubaonums, "field 'tvJubaonums'", TextView.class);
    target.llBjb = Utils.findRequiredViewAsType(source, R.id.ll_bjb, "field 'llBjb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_liveway, "field 'tvLiveway' and method 'onClick'");
    target.tvLiveway = Utils.castView(view, R.id.tv_liveway, "field 'tvLiveway'", TextView.class);
    this.view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editMliveprive = Utils.findRequiredViewAsType(source, R.id.edit_mliveprive, "field 'editMliveprive'", EditText.class);
    target.editOffliveprive = Utils.findRequiredViewAsType(source, R.id.edit_offliveprive, "field 'editOffliveprive'", EditText.class);
    target.editFancount = Utils.findRequiredViewAsType(source, R.id.edit_fancount, "field 'editFancount'", EditText.class);
    target.editWeibourl = Utils.findRequiredViewAsType(source, R.id.edit_weibourl, "field 'editWeibourl'", EditText.class);
    target.tvPz = Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tvPz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yyaddimage, "field 'ivYyaddimage' and method 'onClick'");
    target.ivYyaddimage = Utils.castView(view, R.id.iv_yyaddimage, "field 'ivYyaddimage'", ImageView.class);
    this.view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    this.view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_updateadd, "field 'tvUpdateadd' and method 'onClick'");
    target.tvUpdateadd = Utils.castView(view, R.id.tv_updateadd, "field 'tvUpdateadd'", TextView.class);
    this.view2131298029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    this.view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind, so the clearing below does not depend
    // on what the base call leaves in this.target.
    T target = this.target;
    super.unbind();

    // Nulling these fields stops the activity from keeping the view tree alive after unbind. Any
    // later use of them in the activity hits a null reference.
    target.tvTitle = null;
    target.ivIcon = null;
    target.editSex = null;
    target.editNickname = null;
    target.editLiveurl = null;
    target.tvPlatname = null;
    target.editSign = null;
    target.tvFenlei = null;
    target.tvJubaonums = null;
    target.llBjb = null;
    target.tvLiveway = null;
    target.editMliveprive = null;
    target.editOffliveprive = null;
    target.editFancount = null;
    target.editWeibourl = null;
    target.tvPz = null;
    target.ivYyaddimage = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvUpdateadd = null;
    target.tvDel = null;
    target.llUpdate = null;

    // Each listener is removed before its holder is nulled. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable through the views.
    this.view2131296657.setOnClickListener(null);
    this.view2131296657 = null;
    this.view2131296403.setOnClickListener(null);
    this.view2131296403 = null;
    this.view2131297774.setOnClickListener(null);
    this.view2131297774 = null;
    this.view2131297565.setOnClickListener(null);
    this.view2131297565 = null;
    this.view2131297678.setOnClickListener(null);
    this.view2131297678 = null;
    this.view2131296796.setOnClickListener(null);
    this.view2131296796 = null;
    this.view2131297407.setOnClickListener(null);
    this.view2131297407 = null;
    this.view2131298029.setOnClickListener(null);
    this.view2131298029 = null;
    this.view2131297522.setOnClickListener(null);
    this.view2131297522 = null;
  }
}
