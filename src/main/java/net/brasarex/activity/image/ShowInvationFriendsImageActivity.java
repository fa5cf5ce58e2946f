/*
 * Shows an invitation image full width, with a QR code drawn from the "url" extra and a picture
 * from the "imageurl" extra loaded by Glide. A tap closes the screen with a shrinking animation. A
 * long press saves the bottom frame as an image file.
 */
package net.brasarex.activity.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.network.NetAide;
import net.brasarex.utils.CreateCodeUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.TakePhotoUtil;

public class ShowInvationFriendsImageActivity extends BaseActivity {


    ImageView image;
    ImageView ivQrcode;
    TextView tvDownload;
    FrameLayout flBottom;

    private String url;
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_invation_friends_image;
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Sizes the image to the screen width and 1.78 times that height: 1080 px wide gives (int)
        // 1922.4 = 1922 px high.
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) image.getLayoutParams();
        fl.width = context.getWindowManager().getDefaultDisplay().getWidth();
        fl.height = (int) (fl.width * 1.78);
        image.setLayoutParams(fl);
        url = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("imageurl");
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.rdicon);
        // Makes a 220 by 220 QR bitmap of url, with the decoded app icon passed as the logo.
        Bitmap qrImage = CreateCodeUtil.createQRImage(url, 220, 220, logo);
        ivQrcode.setImageBitmap(qrImage);
        Glide.with(context)
                .load(imageUrl)
                .into(image);
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The exit animation follows finish so the closing screen uses the shrink
                // transition instead of the default one.
                finish();
                overridePendingTransition(0, R.anim.aa_big_to_small);
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }

        });
        // Long press saves the bottom area as an image and asks the media scanner to index it
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Captures flBottom rather than the tapped image, and the path returned by
                // bitmapToFileName is the one given to the media scanner.
                Bitmap bitmap = NetAide.getBitmapFromView(flBottom, ShowInvationFriendsImageActivity.this.context);
                String fileName = TakePhotoUtil.bitmapToFileName(bitmap);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri fileUri = Uri.fromFile(new File(fileName));
                intent.setData(fileUri);
                context.sendBroadcast(intent);
                G.toast("下载成功");
                // The bitmap is recycled only after bitmapToFileName has returned, since nothing
                // after it uses the bitmap.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                return true;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Entry animation applied on start. The image click applies the matching shrink animation
        // on exit.
        overridePendingTransition(R.anim.aa_small_to_big, 0);
    }
    @Override
    protected void onDestroy() {
        // Sets the shrink transition again on destroy, as the tap handler does.
        overridePendingTransition(0, R.anim.aa_big_to_small);
        super.onDestroy();
    }
}
