/*
 * Lets the user enter an advertising link, pick one of three preset images or upload a custom one,
 * and then submit or preview the ad. The selected image URL lives in myImgUrl. The preset clicks,
 * the delete button and handler case 4 (upload done) each rewrite it, and submit and the web page
 * opened from handler case 1 both read it. A custom image goes through changePhotos, then
 * takephotos or choicephotos, then onActivityResult. From there startPhotoZoom crops it,
 * onActivityResult saves the crop and uploads it, and mhandler case 4 receives the result.
 * onCreate must build the preset list before onViewCreated reads it to set the icons.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityOptionHtml;
import net.brasarex.activity.ActivityTopList;
import net.brasarex.activity.InsaneSpread;
import net.brasarex.entity.FengChuang;
import net.brasarex.entity.FengChuangArticle;
import net.brasarex.entity.ShareIcon;
import net.brasarex.task.OptionalModuleTask;
import net.brasarex.task.OptionalPreviewTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.RoundImageView;

/**
 * 自选广告
 * 
 */
@SuppressLint("HandlerLeak")
public class FragmentOptional extends LazyFragment implements View.OnClickListener {
        /**
         * Passed with the URI as the data type of the crop intent in startPhotoZoom.
         */
        public static final String IMAGE_UNSPECIFIED = "image/*"; // 调用图库时指定类型为图片类型
        /**
         * The bitmap returned by the crop step; it is shown in imageview_four only once handler
         * case 4 reports the upload.
         */
        private Bitmap photo;
        /**
         * Request codes for startActivityForResult. onActivityResult sends P_CAMERA and P_ZOOM
         * results on to the crop step and treats P_RESULT as the cropped image.
         */
        public static final int P_NONE = 0;
        public static final int P_CAMERA = 1; // 拍照
        public static final int P_ZOOM = 2;
        public static final int P_RESULT = 3;

        /**
         * The custom-image slot. A tap either opens the camera/gallery chooser or reselects the
         * image already uploaded.
         */
        private RoundImageView imageview_four;

        /**
         * The URL of the last uploaded custom image. It survives a preset click so that tapping
         * the custom slot can restore it, and the delete button empties it.
         */
        private String myImaUrl2;
        /**
         * The image sent with OptionalModuleTask and put in the ActivityOptionHtml extras. It
         * holds a preset URL, the uploaded URL, or "" after onDestroy.
         */
        private String myImgUrl;
        private Button go, preview;
        private EditText et_Remarks; // 自选广告提供的广告连接
        /**
         * Used for the submit and preview tasks and as the prefix of the saved crop file name.
         */
        private String accountId;

        private ImageView delete;

        private ImageView imageview_one; // 定义三张默认图片
        private ImageView imageview_two;
        private ImageView imageview_three;
        private Uri capture_pic;
        /**
         * The files handed to the upload task. Each new crop removes the earlier entry before
         * adding, so the list holds at most one file.
         */
        private List<File> files;
        private String imageDir;
        private String imageName;
        /**
         * rl_up's background and the image_gg check mark together show that the custom image is
         * selected. Every preset click clears both.
         */
        private RelativeLayout rl_up; // 背景
        private ImageView image_gg; // 对号

        /**
         * The three presets, in the same order as imageview_one, imageview_two and imageview_three
         * (indexes 0 to 2).
         */
        private List<ShareIcon> list;

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // The fallback is the field's current value, which is null on a fresh instance.
                accountId = SharedPreferencesDB.getInstance(ActivityTopList.instance)
                                .getString("accountId", accountId);

                files = new ArrayList<File>();

                list = new ArrayList<ShareIcon>();
                ShareIcon icon = new ShareIcon();
                icon.setIconNol(R.drawable.icon_one_nol);
                icon.setIconCheck(R.drawable.icon_one_check);
                icon.setUrl(getActivity().getResources().getString(
                                R.string.text_one_nol));

                ShareIcon icons = new ShareIcon();
                icons.setIconNol(R.drawable.icon_two_nol);
                icons.setIconCheck(R.drawable.icon_two_check);
                icons.setUrl(getActivity().getResources()
                                .getString(R.string.text_two_nol));

                ShareIcon iconss = new ShareIcon();
                iconss.setIconNol(R.drawable.icon_three_nol);
                iconss.setIconCheck(R.drawable.icon_three_check);
                iconss.setUrl(getActivity().getResources().getString(
                                R.string.text_three_nol));
                list.add(icon);
                list.add(icons);
                list.add(iconss);
                // Preset 0 is selected by default, matching onViewCreated, which draws icon 0
                // checked and the other two unchecked.
                myImgUrl = list.get(0).getUrl();
        }
        @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        	// attachToRoot is false because the fragment manager adds the returned view to the
        	// container itself.
        	return inflater.inflate(R.layout.fragment_optional, container,
        			false);
	}
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
        	super.onViewCreated(view, savedInstanceState);
            go = (Button) view.findViewById(R.id.btn_go);
            preview = (Button) view.findViewById(R.id.btn_preview);
            et_Remarks = (EditText) view.findViewById(R.id.et_Remarks);
            imageview_one = (ImageView) view.findViewById(R.id.imageview_one);
            rl_up = (RelativeLayout) view.findViewById(R.id.rl_up);
            imageview_two = (ImageView) view.findViewById(R.id.imageview_two);
            image_gg = (ImageView) view.findViewById(R.id.image_gg);
            imageview_three = (ImageView) view.findViewById(R.id.imageview_three);
            imageview_four = (RoundImageView) view.findViewById(R.id.imageview_four);
            delete=(ImageView)view.findViewById(R.id.code_delete_iv);
            // 点击事件
            go.setOnClickListener(this);
            imageview_one.setOnClickListener(this);

            delete.setOnClickListener(this);
            imageview_two.setOnClickListener(this);
            imageview_three.setOnClickListener(this);
            imageview_four.setOnClickListener(this);
            preview.setOnClickListener(this);
            // FIT_XY stretches the 250x250 crop to the slot's bounds.
            imageview_four.setScaleType(ImageView.ScaleType.FIT_XY);
            imageview_one.setImageResource(list.get(0).getIconCheck());
            imageview_two.setImageResource(list.get(1).getIconNol());
            imageview_three.setImageResource(list.get(2).getIconNol());
        }
        @Override
        public void lazyLoad() {

        }
        @Override
        public void onDestroy() {
                super.onDestroy();
                // Clears the selection so that any later read of myImgUrl sends no image.
                myImgUrl = "";
        }
        /**
         * Created with the no-argument constructor, so it runs on the looper of the thread that
         * creates the fragment. It is passed to the submit, preview and upload tasks.
         */
        Handler mhandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                        switch (msg.what) {
                        case 1: // 自选广告
                                if (msg.obj != null) {
                                        // Opens ActivityOptionHtml with the URL from the message,
                                        // the link text as typed, and myImgUrl as it is when the
                                        // message arrives.
                                        String articleUrl = (String) msg.obj;
                                        intentToWeb(ActivityTopList.instance, "自选广告链接",
                                                        articleUrl, et_Remarks.getText().toString());
                                }
                                break;
                        case 2:
                                if (msg.obj != null) {
                                        // The FengChuang object goes to InsaneSpread as a
                                        // Serializable extra, together with ActivityTopList's
                                        // saveId.
                                        FengChuang f = (FengChuang) msg.obj;
                                        Intent intent = new Intent();
                                        Bundle mBundle = new Bundle();
                                        mBundle.putSerializable(FengChuangArticle.KEY_INTENT_FENG_C_ARTICLE, f);
                                        intent.putExtras(mBundle);
                                        intent.putExtra("key.intent.feng.c.id",
                                                        ActivityTopList.instance.saveId);
                                        intent.setClass(ActivityTopList.instance, InsaneSpread.class);
                                        startActivity(intent);
                                }
                                break;
                        case 4: // 自定义图片上传完成
                                // Storing the URL in both fields makes it the current choice and
                                // also lets it be reselected after a preset click.
                                myImaUrl2 = (String) msg.obj;
                                myImgUrl = myImaUrl2;
                                if (photo != null) {
                                        imageview_four.setImageBitmap(photo);
                                }

                                delete.setVisibility(View.VISIBLE);
                                image_gg.setVisibility(View.VISIBLE);
                                // Marks the custom slot as selected and unchecks all three
                                // presets, the same state as reselecting the upload by tap.
                                rl_up.setBackgroundResource(R.drawable.share_the_icon);
                                imageview_one
                                                .setImageResource(list.get(0).getIconNol());
                                imageview_two
                                                .setImageResource(list.get(1).getIconNol());
                                imageview_three.setImageResource(list.get(2)
                                                .getIconNol());
                                break;
                        default:
                                break;
                        }
                }
        };

        /**
         * 拍照
         */
        public void takephotos() {
                // 激活照相程序
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定照片存储目录
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                                "temp.jpg")));
                startActivityForResult(intent, P_CAMERA);
        }

        /**
         * 从图库中选择
         */
        public void choicephotos() {
                // 激活系统图库，选择一张图片
                Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // 开启一个带有返回值的Activity，请求码为P_ZOOM
                startActivityForResult(intent, P_ZOOM);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);

        // The camera branch reads the file rather than data, because the capture was written to
        // the EXTRA_OUTPUT path.
        if (resultCode != Activity.RESULT_CANCELED) {
            // 拍照完成后启动裁剪
            if (requestCode == P_CAMERA) {
                File temp = new File(Environment.getExternalStorageDirectory()
                                + "/temp.jpg");
                startPhotoZoom(Uri.fromFile(temp));
            }
            if (data != null) {
                if (requestCode == P_ZOOM) {
                    startPhotoZoom(data.getData());
                }
                if (requestCode == P_RESULT) {
                    // 处理结果裁剪后的图片
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                            // The bitmap arrives inline under "data" because startPhotoZoom asks
                            // for return-data.
                            photo = extras.getParcelable("data");
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            photo.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                            imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache/";
                            // The file is named accountId + "_" + DatetimeUtil.getTodayStr() +
                            // ".jpg" inside imageloader/Cache on external storage.
                            imageName = accountId + "_"
                                            + DatetimeUtil.getTodayStr() + ".jpg";
                            File f = new File(imageDir, imageName);
                            // Creates the cache directory when the target file is not there yet,
                            // so that saveBitmap has a parent to write into.
                            if (!f.exists()) {
                                    f.getParentFile().mkdirs();
                            }
                            if (files.size() > 0) {
                                    files.remove(0);
                            }
                            FiledUtil.saveBitmap(photo, f);
                            files.add(f);
                            try {
                                    // Uploads the single file with type 2. The result is expected
                                    // back in mhandler case 4, and a failure here is only printed.
                                    new TaskDetailImageUploadTask(getActivity(), files,
                                                    2, mhandler).execute();
                            } catch (Exception e) {
                                    e.printStackTrace();
                            }
                    }
                }
            }
        }
        }

        /**
         * Asks the system crop activity for a square 1:1 crop scaled to 250x250 and returned
         * inline. The result comes back under P_RESULT.
         */
        public void startPhotoZoom(Uri uri) {
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
                //设置crop=true 才能裁剪
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 250);
                intent.putExtra("outputY", 250);
                intent.putExtra("return-data", true);
                startActivityForResult(intent, P_RESULT);
        }

        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                case R.id.btn_go: // 点击开始
                        // Submit requires a link that is not blank and that passes isWebsiteChain.
                        // Either failure shows a toast and sends nothing.
                        if (TextUtils.isEmpty(et_Remarks.getText().toString().trim())) {
                                ToastUtil.show(ActivityTopList.instance, "请输入广告链接");
                        } else if (!CheckMobileAndEmail.isWebsiteChain(et_Remarks
                                        .getText().toString().trim())) {
                                ToastUtil.show(ActivityTopList.instance, "广告链接格式不正确");
                        } else {
                                try {
                                        String productTitle = URLEncoder.encode(
                                                        new String(et_Remarks.getText().toString().trim()
                                                                        .getBytes("UTF-8")), "UTF-8");
                                        // Sends the encoded link with myImgUrl as it is at the
                                        // time of the click.
                                        new OptionalModuleTask(ActivityTopList.instance,
                                                        accountId, ActivityTopList.instance.saveId,
                                                        productTitle, myImgUrl, mhandler).execute();
                                } catch (Exception e) {
                                        e.printStackTrace();
                                }
                        }
                        break;
                // Each preset click clears the custom-selected marks, checks only its own icon and
                // takes that preset's URL. myImaUrl2 is left intact.
                case R.id.imageview_one: // 第一张默认图片
                        image_gg.setVisibility(View.GONE);
                        rl_up.setBackgroundResource(0);
                        imageview_one.setImageResource(list.get(0).getIconCheck());
                        imageview_two.setImageResource(list.get(1).getIconNol());
                        imageview_three.setImageResource(list.get(2).getIconNol());
                        myImgUrl = list.get(0).getUrl();
                        break;
                case R.id.imageview_two: // 第二张默认图片
                        image_gg.setVisibility(View.GONE);
                        rl_up.setBackgroundResource(0);
                        imageview_one.setImageResource(list.get(0).getIconNol());
                        imageview_two.setImageResource(list.get(1).getIconCheck());
                        imageview_three.setImageResource(list.get(2).getIconNol());
                        myImgUrl = list.get(1).getUrl();

                        break;
                case R.id.imageview_three: // 第三张默认图片
                        image_gg.setVisibility(View.GONE);
                        rl_up.setBackgroundResource(0);
                        imageview_one.setImageResource(list.get(0).getIconNol());
                        imageview_two.setImageResource(list.get(1).getIconNol());
                        imageview_three.setImageResource(list.get(2).getIconCheck());
                        myImgUrl = list.get(2).getUrl();

                        break;

                case R.id.imageview_four: // 自定义图片
                        // The chooser opens when the custom image is already selected or nothing
                        // has been uploaded yet. Otherwise the tap reselects the previous upload
                        // without uploading again.
                        if (image_gg.getVisibility() == View.VISIBLE
                                        || TextUtils.isEmpty(myImaUrl2)) {
                                changePhotos();
                        } else {
                                image_gg.setVisibility(View.VISIBLE);
                                rl_up.setBackgroundResource(R.drawable.share_the_icon);
                                imageview_one.setImageResource(list.get(0).getIconNol());
                                imageview_two.setImageResource(list.get(1).getIconNol());
                                imageview_three.setImageResource(list.get(2).getIconNol());
                                // Only a reselected upload sets myImgUrl. The chooser leaves the
                                // checked preset's URL until handler case 4 sets the new one.
                                myImgUrl = myImaUrl2;
                        }
                        break;
                case R.id.code_delete_iv:
                        // Restores the placeholder, forgets the upload, hides the delete button
                        // and falls back to the first preset as the selection.
                        imageview_four.setImageResource(R.drawable.imagezdy);
                        myImgUrl = "";
                        myImaUrl2 = "";

                        delete.setVisibility(View.GONE);
                        image_gg.setVisibility(View.GONE); // 对号
                        rl_up.setBackgroundResource(0);// 背景去了
                        imageview_one.setImageResource(list.get(0).getIconCheck());
                        imageview_two.setImageResource(list.get(1).getIconNol());
                        imageview_three.setImageResource(list.get(2).getIconNol());
                        myImgUrl = list.get(0).getUrl();
                        break;
                // Preview applies the same link checks as submit, but OptionalPreviewTask receives
                // no image URL.
                case R.id.btn_preview: // 预览
                        if (TextUtils.isEmpty(et_Remarks.getText().toString().trim())) {
                                ToastUtil.show(ActivityTopList.instance, "请输入广告链接");
                        } else if (!CheckMobileAndEmail.isWebsiteChain(et_Remarks
                                        .getText().toString().trim())) {
                                ToastUtil.show(ActivityTopList.instance, "广告链接格式不正确");
                        } else {
                                try {
                                        String productTitle = URLEncoder.encode(
                                                        new String(et_Remarks.getText().toString().trim()
                                                                        .getBytes("UTF-8")), "UTF-8");
                                        new OptionalPreviewTask(ActivityTopList.instance,
                                                        accountId, ActivityTopList.instance.saveId,
                                                        productTitle, mhandler).execute();
                                } catch (Exception e) {
                                        e.printStackTrace();
                                }
                        }
                default:
                        break;
                }
        }

        /**
         * Shows a two-option dialog, camera or album. Only the positive button acts, launching
         * whichever radio button is checked. If neither is checked, it only closes.
         */
        private void changePhotos() {
                LayoutInflater layoutInflater = getActivity()
                                .getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.choicesex_dialog,
                                null);

                RadioButton radio1 = (RadioButton) view.findViewById(R.id.radio1);
                RadioButton radio2 = (RadioButton) view.findViewById(R.id.radio2);
                TextView title = (TextView) view.findViewById(R.id.title_bar);
                title.setText("请选择");

                radio1.setText("拍照");
                radio2.setText("相册");

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                radio1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (radio1.isChecked()) {

                                }
                        }
                });

                radio2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (radio2.isChecked()) {

                                }
                        }
                });
                builder.setView(view);

                builder.setPositiveButton("确  定",
                                new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {

                                                // Both sources depend on external storage, since the
                                                // capture and the saved crop are written there. An
                                                // unmounted card stops either one, even though the
                                                // toast names only the camera.
                                                if (!Environment.getExternalStorageState().equals(
                                                                Environment.MEDIA_MOUNTED)) {

                                                        ToastUtil.show(getActivity(),
                                                                        "SD卡不可用，无法使用拍照功能");
                                                        dialog.dismiss();
                                                } else {
                                                        if (radio1.isChecked()) {// 拍照
                                                                takephotos();
                                                        } else if (radio2.isChecked()) {// 相册

                                                                choicephotos();
                                                        }

                                                }

                                                dialog.dismiss();
                                        }
                                });
                builder.setNegativeButton("取  消",
                                new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                        }
                                });
                builder.create().show();
        }

        /**
         * Does nothing when the context is null or the URL is empty. NEW_TASK lets the start work
         * from a context that is not an Activity.
         */
        public void intentToWeb(Context context, String title, String url,
                        String myUrl) {
                if (context == null || TextUtils.isEmpty(url))
                        return;

                Intent intent = new Intent(context, ActivityOptionHtml.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 在新任务中启动
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", title);
                bundle.putString("myUrl", myUrl);
                // Reads the field, not a parameter, so the page gets the image selected when this
                // is called.
                bundle.putString("myImgUrl", myImgUrl);
                intent.putExtras(bundle);
                context.startActivity(intent);
        }
}
