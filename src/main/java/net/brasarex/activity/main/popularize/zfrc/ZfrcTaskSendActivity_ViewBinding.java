/*
 * Binds ZfrcTaskSendActivity's view fields to the views under its layout and releases them again.
 * The constructor looks up each id under source, casts where a concrete type is needed, and stores
 * the view on the activity. Unbind clears every field the constructor set, so the activity stops
 * holding its views. The base binding runs first in both directions.
 */
package net.brasarex.activity.main.popularize.zfrc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.TaskSendAuthView;
import net.brasarex.framwork.widget.uploadView.UploadImgView;

public class ZfrcTaskSendActivity_ViewBinding<T extends ZfrcTaskSendActivity> extends BaseMvpActivity_ViewBinding<T> {
    public ZfrcTaskSendActivity_ViewBinding(T target, View source) {
        // Runs the base binding with the same target and source before this class assigns its own
        // fields.
        super(target, source);

        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // or the view is not of the given class. A layout change therefore shows up here at bind
        // time rather than as a null later.
        target.tv_tab_fxlj = Utils.findRequiredViewAsType(source, R.id.tv_tab_fxlj, "field 'tv_tab_fxlj'", TextView.class);
        target.tv_tab_fxtw = Utils.findRequiredViewAsType(source, R.id.tv_tab_fxtw, "field 'tv_tab_fxtw'", TextView.class);
        target.tv_tab_fxsp = Utils.findRequiredViewAsType(source, R.id.tv_tab_fxsp, "field 'tv_tab_fxsp'", TextView.class);
        target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
        target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
        // findRequiredView returns a plain View with no cast, so ll_sharelink, delete_video and
        // fl_video only need to be declared as View.
        target.ll_sharelink = Utils.findRequiredView(source, R.id.ll_sharelink, "field 'll_sharelink'");
        target.tv_share_tag = Utils.findRequiredViewAsType(source, R.id.tv_share_tag, "field 'tv_share_tag'", TextView.class);
        target.edit_share_content = Utils.findRequiredViewAsType(source, R.id.edit_share_content, "field 'edit_share_content'", EditText.class);
        target.tv_word_num = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tv_word_num'", TextView.class);
        target.tv_word_tag = Utils.findRequiredViewAsType(source, R.id.tv_word_tag, "field 'tv_word_tag'", TextView.class);
        target.tv_upload_tag = Utils.findRequiredViewAsType(source, R.id.tv_upload_tag, "field 'tv_upload_tag'", TextView.class);

        target.edit_link = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'edit_link'", EditText.class);
        target.v_upload_img = Utils.findRequiredViewAsType(source, R.id.v_upload_img, "field 'v_upload_img'", UploadImgView.class);
        target.auth_view = Utils.findRequiredViewAsType(source, R.id.auth_view, "field 'auth_view'", TaskSendAuthView.class);
        target.tv_shsm = Utils.findRequiredViewAsType(source, R.id.tv_shsm, "field 'tv_shsm'", TextView.class);

        target.iv_upload_vedio = Utils.findRequiredViewAsType(source, R.id.iv_upload_vedio, "field 'iv_upload_vedio'", ImageView.class);
        target.video_v = Utils.findRequiredViewAsType(source, R.id.video_v, "field 'video_v'", ImageView.class);
        target.delete_video = Utils.findRequiredView(source, R.id.delete_video, "field 'delete_video'");
        target.fl_video = Utils.findRequiredView(source, R.id.fl_video, "field 'fl_video'");
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, and the clearing below goes
        // through that local.
        ZfrcTaskSendActivity target = (ZfrcTaskSendActivity) this.target;
        super.unbind();

        // Each of the 21 fields assigned in the constructor is set to null here, so a field added
        // above must be added here too.
        target.tv_tab_fxlj = null;
        target.tv_tab_fxtw = null;
        target.tv_tab_fxsp = null;
        target.tv_starttime = null;
        target.tv_endtime = null;
        target.edit_phone = null;
        target.btn_submit = null;
        target.ll_sharelink = null;
        target.tv_share_tag = null;
        target.edit_share_content = null;
        target.tv_word_num = null;
        target.tv_word_tag = null;
        target.tv_upload_tag = null;
        target.edit_link = null;
        target.v_upload_img = null;
        target.auth_view = null;
        target.tv_shsm = null;
        target.iv_upload_vedio = null;
        target.video_v = null;
        target.delete_video = null;
        target.fl_video = null;
    }
}
