/*
 * Binds tv_ok, the upload widget (id v_upload_img into the uploadImgView field), tv_t_num and
 * et_content into the second report activity after the base binding runs. unbind nulls all four
 * fields after the base unbind. A missing id or wrong view type fails as soon as the binding is
 * built.
 */
package net.brasarex.activity.ddj.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.uploadView.UploadImgView;

public class DdjReportSecondActivity_ViewBinding<T extends DdjReportSecondActivity> extends BaseMvpActivity_ViewBinding<T> {
  public DdjReportSecondActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.uploadImgView = Utils.findRequiredViewAsType(source, R.id.v_upload_img, "field 'uploadImgView'", UploadImgView.class);
    target.tv_t_num = Utils.findRequiredViewAsType(source, R.id.tv_t_num, "field 'tv_t_num'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  public void unbind() {
    // Takes the target before the base unbind so the four fields below can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.tv_ok = null;
    target.uploadImgView = null;
    target.tv_t_num = null;
    target.et_content = null;
  }
}
