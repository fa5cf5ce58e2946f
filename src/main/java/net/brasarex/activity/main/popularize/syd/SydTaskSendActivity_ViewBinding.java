/*
 * Binds the seven views that SydTaskSendActivity uses from its layout through ButterKnife helpers,
 * on top of the base activity binding, and nulls each of them on unbind so the activity holds no
 * view references afterwards.
 */
package net.brasarex.activity.main.popularize.syd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.uploadView.UploadImgView;

public class SydTaskSendActivity_ViewBinding<T extends SydTaskSendActivity> extends BaseMvpActivity_ViewBinding<T> {

    public SydTaskSendActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // Each lookup throws if its id is missing from the layout, so the layout and these ids
        // must change together.
        target.tv_post_task = Utils.findRequiredViewAsType(source, R.id.tv_post_task, "field 'tv_post_task'", TextView.class);
        target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", UploadImgView.class);
        target.edit_link = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'edit_link'", EditText.class);
        target.tv_phone =(TextView) Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // Bound as a plain View because the activity only sets and reads its visibility.
        target.rl_invaild_img = Utils.findRequiredView(source, R.id.rl_invaild_img, "field 'rl_invaild_img'");
    }

    @Override
    public void unbind() {
        // The target is held in a local variable so its fields can still be cleared after
        // super.unbind() runs.
        T target = this.target;

        super.unbind();
        target.tv_post_task = null;
        target.tv_yes = null;
        target.tv_no = null;
        target.upload = null;
        target.edit_link = null;
        target.tv_phone=null;
        target.rl_invaild_img=null;
    }
}
