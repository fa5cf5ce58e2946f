/*
 * Binds the views of the UpdatePersonInfoActivity layout into the activity's fields and sends
 * clicks on nine of them to the activity's single onClick. The constructor looks up every view by
 * id; the quoted description string names the field in the error raised when a required view is
 * missing or has the wrong type. Each clickable view is also kept in a private field so that
 * unbind() can remove its listener later. The base class binding runs first in both the
 * constructor and unbind(), so the base fields are set up before these and released before these.
 */
package net.brasarex.activity.main.mine.personinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class UpdatePersonInfoActivity_ViewBinding<T extends UpdatePersonInfoActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The untyped view whose click listener unbind() removes; the target's tvChangeicon field holds
   * the same view cast to TextView.
   */
  private View tvChangeiconView;

  private View tvBirthdayView;

  private View tvSexView;

  private View tvAgeView;

  private View tvHyView;

  private View tvConfirmView;

  private View tvRenzhengView;

  private View tvAddressView;

  private View tvGetloacteView;

  /**
   * Seven views are only assigned to fields, and nine are assigned and given a listener; each
   * listener calls target.onClick with the clicked view.
   */
  public UpdatePersonInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFriendnums = Utils.findRequiredViewAsType(source, R.id.tv_friendnums, "field 'tvFriendnums'", TextView.class);
    View view;
    // The view is looked up untyped first because the same reference is needed three times: cast
    // for the field, stored for unbind(), and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_changeicon, "field 'tvChangeicon' and method 'onClick'");
    target.tvChangeicon = Utils.castView(view, R.id.tv_changeicon, "field 'tvChangeicon'", TextView.class);
    tvChangeiconView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onClick, so the activity must tell the views apart by
        // the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onClick'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The nickname EditText gets no listener, so unbind() only clears its field.
    target.editChangenickname = Utils.findRequiredViewAsType(source, R.id.edit_changenickname, "field 'editChangenickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng' and method 'onClick'");
    target.tvRenzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    tvRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserno = Utils.findRequiredViewAsType(source, R.id.tv_userno, "field 'tvUserno'", TextView.class);
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
    // Last clickable view; its field is set here and cleared as the last entry in unbind().
    view = Utils.findRequiredView(source, R.id.tv_getloacte, "field 'tvGetloacte' and method 'onClick'");
    target.tvGetloacte = Utils.castView(view, R.id.tv_getloacte, "field 'tvGetloacte'", TextView.class);
    tvGetloacteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call at most once after construction: a second call would dereference the view fields that the
   * first call set to null.
   */
  @Override
  public void unbind() {
    // Read into a local before super.unbind() so that the fields below are cleared on this same
    // activity whatever the base class does to its own state.
    T target = this.target;

    super.unbind();
    // Nulling the target's fields stops the activity from holding views of a layout that has been
    // unbound.
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvFriendnums = null;
    target.tvChangeicon = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHy = null;
    target.tvConfirm = null;
    target.editChangenickname = null;
    target.tvRenzheng = null;
    target.tvAddress = null;
    target.tvUserno = null;
    target.tvQu = null;
    target.tvGetloacte = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, then the stored reference is dropped.
    tvChangeiconView.setOnClickListener(null);
    tvChangeiconView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvHyView.setOnClickListener(null);
    tvHyView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvRenzhengView.setOnClickListener(null);
    tvRenzhengView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvGetloacteView.setOnClickListener(null);
    tvGetloacteView = null;
  }
}
