/*
 * Displays preview text and a grid of images whose paths arrive as one string in the images extra
 * of the starting Intent. onCreate splits that string into full addresses, prefixing each with a
 * fixed image host, and hands the list to JsfTaskImageGridAdapter on the MyGridView. The back icon
 * closes the screen.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.JsfTaskImageGridAdapter;
import net.brasarex.framwork.widget.MyGridView;

/**
 * 图文内容预览
 */
public class ActivityPreviewimagetext extends BaseActivity {
    private TextView tv_fxy;
    private ImageView iv_back;
    private String str_Content;
    private String images;
    private JsfTaskImageGridAdapter adapter2;
    private MyGridView taskImgs;

    /**
     * Filled once in onCreate and handed to the adapter.
     */
    private ArrayList<String> selectedImage = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_imagetext);
        taskImgs = (MyGridView) findViewById(R.id.task_img_grid);
        iv_back = (ImageView) findViewById(R.id.yl_iv);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_fxy = (TextView) findViewById(R.id.tv_fxy);
        str_Content = getIntent().getStringExtra("et_Content");
        images = getIntent().getStringExtra("images");
        // 图片地址以 "," 或 "|" 分隔
        if (!TextUtils.isEmpty(images)) {
            // A comma takes priority when both separators appear: "/a.jpg,/b.jpg|/c.jpg" yields
            // "/a.jpg" and "/b.jpg|/c.jpg". Trailing empty pieces are dropped by split, so
            // "/a.jpg," gives one entry.
            if (images.toString().contains(",")) {
                String[] sourceStrArray = images.toString().split(",");
                for (int i = 0; i < sourceStrArray.length; i++) {
                    selectedImage
                            .add("http://images.example" + sourceStrArray[i]);
                }
            } else if (images.toString().contains("|")) {
                // The pipe is escaped because split takes a regular expression, where a bare |
                // matches the empty string and would split between every character.
                String[] sourceStrArray = images.toString().split("\\|");
                for (int i = 0; i < sourceStrArray.length; i++) {
                    selectedImage
                            .add("http://images.example" + sourceStrArray[i]);
                }
            } else {
                // A path with neither separator becomes a one-item list.
                selectedImage.add("http://images.example" + images);
            }
        }
        tv_fxy.setText(str_Content);
        // The list is created when the field is initialised, so the adapter is always set, with an
        // empty list when images was missing or empty.
        if (selectedImage != null) {
            adapter2 = new JsfTaskImageGridAdapter(this, selectedImage);
            taskImgs.setAdapter(adapter2);
        }

    }

}
