/*
 * Connects QQZoneActivity's view fields to the views of its layout and routes clicks to its
 * onClick. The constructor looks up each required view by id in source, casts it to the field's
 * type and stores it on the target. Six clickable views are also kept in private fields and given
 * a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this, nulling the
 * target's fields and detaching those listeners.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class QQZoneActivity_ViewBinding<T extends QQZoneActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View ivIconView;

  private View tvSexView;

  private View tvHyView;

  private View ivYyaddimageView;

  private View tvAddView;

  private View tvDelView;

  public QQZoneActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws IllegalStateException with the given description when the layout
    // lacks the id; castView does the same when the view has a different type.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
    ivIconView = view;
    // The debouncing listener drops a second click that arrives before it re-enables, so a double
    // tap does not open two photo dialogs or start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tvHy' and method 'onClick'");
    target.tvHy = Utils.castView(view, R.id.tv_hy, "field 'tvHy'", TextView.class);
    tvHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", EditText.class);
    target.tvFriendnums = Utils.findRequiredViewAsType(source, R.id.tv_friendnums, "field 'tvFriendnums'", EditText.class);
    target.tvAdsprice = Utils.findRequiredViewAsType(source, R.id.tv_adsprice, "field 'tvAdsprice'", EditText.class);
    target.tvPz = Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tvPz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yyaddimage, "field 'ivYyaddimage' and method 'onClick'");
    target.ivYyaddimage = Utils.castView(view, R.id.iv_yyaddimage, "field 'ivYyaddimage'", ImageView.class);
    ivYyaddimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so it stays usable for the
    // clearing below.
    T target = this.target;
    super.unbind();

    target.tvNickname = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvSex = null;
    target.tvHy = null;
    target.tvQq = null;
    target.tvFriendnums = null;
    target.tvAdsprice = null;
    target.tvPz = null;
    target.ivYyaddimage = null;
    target.tvAdd = null;
    target.tvDel = null;
    target.tvPf = null;

    // Removing the listeners lets go of the references to the activity that the views hold through
    // them.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvHyView.setOnClickListener(null);
    tvHyView = null;
    ivYyaddimageView.setOnClickListener(null);
    ivYyaddimageView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
