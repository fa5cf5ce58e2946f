/*
 * Binds the activity's view fields to views in a layout and later releases them. The constructor
 * runs the base binding, then looks up each required id under source and assigns the view to a
 * field on target, failing at once if a view is absent. unbind() runs the base unbind and then
 * nulls every field set here, so the activity stops holding the views. The two member lists must
 * stay in step: a field bound but not cleared keeps its view referenced after unbind.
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

public class ZfrcTaskUpdateActivity_ViewBinding<T extends ZfrcTaskUpdateActivity> extends
        BaseMvpActivity_ViewBinding<T> {

    public ZfrcTaskUpdateActivity_ViewBinding(T target, View source) {
        // The base binding runs first, so its own fields are set before this subclass adds the
        // rest.
        super(target, source);

        // Each lookup throws IllegalStateException if the id is missing from source or holds a
        // view of another type; the quoted field name is used only in that error message.
        target.tv_tab_fxlj = Utils.findRequiredViewAsType(source, R.id.tv_tab_fxlj, "field " +
                "'tv_tab_fxlj'", TextView.class);
        target.tv_tab_fxtw = Utils.findRequiredViewAsType(source, R.id.tv_tab_fxtw, "field " +
                "'tv_tab_fxtw'", TextView.class);
        target.tv_tab_fxsp = Utils.findRequiredViewAsType(source, R.id.tv_tab_fxsp, "field " +
                "'tv_tab_fxsp'", TextView.class);
        target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field " +
                "'tv_starttime'", TextView.class);
        target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field " +
                "'tv_endtime'", TextView.class);
        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field " +
                "'edit_phone'", EditText.class);
        // The submit button is bound as a TextView, so any TextView subclass at that id, such as a
        // Button, passes the type check.
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field " +
                "'btn_submit'", TextView.class);

        // This is bound with findRequiredView and no type, so only the view's presence is checked
        // and the field receives a plain View; delete_video and fl_video below are bound the same
        // way.
        target.ll_sharelink = Utils.findRequiredView(source, R.id.ll_sharelink, "field " +
                "'ll_sharelink'");
        target.tv_share_tag = Utils.findRequiredViewAsType(source, R.id.tv_share_tag, "field " +
                "'tv_share_tag'", TextView.class);
        target.edit_share_content = Utils.findRequiredViewAsType(source, R.id
                .edit_share_content, "field 'edit_share_content'", EditText.class);
        target.tv_word_num = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field " +
                "'tv_word_num'", TextView.class);
        target.tv_word_tag = Utils.findRequiredViewAsType(source, R.id.tv_word_tag, "field " +
                "'tv_word_tag'", TextView.class);
        target.tv_upload_tag = Utils.findRequiredViewAsType(source, R.id.tv_upload_tag, "field " +
                        "'tv_upload_tag'",
                TextView.class);
        target.edit_link = Utils.findRequiredViewAsType(source, R.id.edit_link,
                "field 'edit_link'", EditText.class);

        target.v_upload_img = Utils.findRequiredViewAsType(source, R.id.v_upload_img, "field " +
                "'v_upload_img'", UploadImgView.class);
        target.auth_view = Utils.findRequiredViewAsType(source, R.id.auth_view, "field " +
                "'auth_view'", TaskSendAuthView.class);
        target.tv_shsm = Utils.findRequiredViewAsType(source, R.id.tv_shsm, "field 'tv_shsm'",
                TextView.class);

        target.iv_upload_vedio = Utils.findRequiredViewAsType(source, R.id.iv_upload_vedio,
                "field 'iv_upload_vedio'",
                ImageView.class);
        target.video_v = Utils.findRequiredViewAsType(source, R.id.video_v,
                "field 'video_v'",
                ImageView.class);

        target.delete_video = Utils.findRequiredView(source, R.id.delete_video, "field 'delete_video'");
        target.fl_video = Utils.findRequiredView(source, R.id.fl_video, "field 'fl_video'");

    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below does not
        // rely on this.target after the base class has run; T guarantees the cast succeeds.
        ZfrcTaskUpdateActivity target = (ZfrcTaskUpdateActivity) this.target;
        super.unbind();
        // Each field assigned in the constructor is nulled here; a new field bound above without a
        // matching line would leave its view reachable from the activity.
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

        target.iv_upload_vedio=null;
        target.video_v=null;
        target.delete_video=null;
        target.fl_video=null;
    }
}
