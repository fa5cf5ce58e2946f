/*
 * Binds PubComplaintActivity's view fields to the views of its layout and routes taps on fl_jb and
 * btn_ok to the activity's onClick. The constructor looks up each view by id and fails if a
 * required one is missing. It keeps the two clickable views so that unbind can later clear their
 * listeners and null every field.
 */
package net.brasarex.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class PubComplaintActivity_ViewBinding<T extends PubComplaintActivity> extends BaseMvpActivity_ViewBinding<T> {
  private View flJbView;
  private View btnOkView;

  public PubComplaintActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.ivBsms = Utils.findRequiredViewAsType(source, R.id.iv_bsms, "field 'ivBsms'", ImageView.class);
    target.ivLeftTopsms = Utils.findRequiredViewAsType(source, R.id.iv_left_topsms, "field 'ivLeftTopsms'", ImageView.class);
    target.ivRightTopsms = Utils.findRequiredViewAsType(source, R.id.iv_right_topsms, "field 'ivRightTopsms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_jb, "field 'flJb' and method 'onClick'");
    target.flJb = Utils.castView(view, R.id.fl_jb, "field 'flJb'", FrameLayout.class);
    flJbView = view;
    // Taps are forwarded through ButterKnife's debouncing listener to the shared onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.flPhotocontent = null;
    target.ivBsms = null;
    target.ivLeftTopsms = null;
    target.ivRightTopsms = null;
    target.flJb = null;
    target.llPhone = null;
    target.btnOk = null;
    target.editReason = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    flJbView.setOnClickListener(null);
    flJbView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
