/*
 * Displays preview text and at most one image, both taken from the starting Intent; the back icon
 * closes the screen. onCreate initialises the ImageLoader with its default configuration, reads
 * the et_Content and images extras, and loads the image only when the path is non-empty, appending
 * it to a fixed image-host prefix.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;

/**
 * 内容预览
 */
public class ActivityPreview extends BaseActivity {
    private TextView tv_fxy;
    private ImageView iv_back, iv_image;
    private String str_Content;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private String str_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Disk caching lets a path previewed again load from the device instead of the network.
        options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
        iv_image = (ImageView) findViewById(R.id.iv_image);
        iv_back = (ImageView) findViewById(R.id.yl_iv);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_fxy = (TextView) findViewById(R.id.tv_fxy);
        str_Content = getIntent().getStringExtra("et_Content");
        str_image = getIntent().getStringExtra("images");

        tv_fxy.setText(str_Content);

        // The path is appended to the host prefix with no separator added, so it has to carry its
        // own leading slash; a missing or empty path leaves the image view as the layout defines
        // it.
        if (!TextUtils.isEmpty(str_image)) {
            imageLoader.displayImage("http://images.example" + str_image, iv_image,
                    options);
        }

    }

}
