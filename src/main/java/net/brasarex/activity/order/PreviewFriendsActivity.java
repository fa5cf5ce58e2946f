/*
 * Shows a preview of a post to be shared, built entirely from Intent extras. init binds the views
 * and puts the "shareWords" text into both the caption and the link text. It then reads "type" to
 * show one of three layouts: an image grid (1), a link card (2) or a video thumbnail (3).
 * resumeType hides all three before the chosen one is made visible, and a missing or unknown type
 * leaves visibility as the layout defines it.
 */
package net.brasarex.activity.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.framwork.util.ImageUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.framwork.widget.MyGridView;
import net.brasarex.utils.G;

public class PreviewFriendsActivity extends BaseActivity {
    @BindView(R.id.fl_photocontent)
    MyGridView flPhotocontent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_sharewords)
    TextView tvSharewords;
    @BindView(R.id.fr_video)
    FrameLayout frVideo;
    @BindView(R.id.iv_iamge)
    ImageView ivIamge;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    private String iconimg,videoimg,linkUrl,shareWords;
    /**
     * init overwrites this with the extra's value, whose default is 0, so the initializer here has
     * no effect once init runs.
     */
    private int type=1;//1图片 2链接 3视频

    private ArrayList<String> picimgList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_friends;
    }

    @Override
    protected void init() {
        // This must run before any @BindView field is read, because they are all null until then.
        ButterKnife.bind(context);
        type = getIntent().getIntExtra("type", 0);
        shareWords = getIntent().getStringExtra("shareWords");
        // The same text feeds the caption and the link card's label; with no text, both keep their
        // layout text.
        if (!G.isEmpty(shareWords)) {
            tvSharewords.setText(shareWords);
            tvLink.setText(shareWords);
        }
        switch (type) {
            case 1://图片
                resumeType();
                flPhotocontent.setVisibility(View.VISIBLE);
                 picimgList = (ArrayList<String>) getIntent().getSerializableExtra("picimgList");
                // When G.isListNullOrEmpty accepts the list, init returns with the grid shown but
                // no adapter set.
                if (G.isListNullOrEmpty(picimgList)) {
                    return;
                }
                flPhotocontent.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return picimgList.size();
                    }

                    @Override
                    public Object getItem(int i) {
                        return picimgList.get(i);
                    }

                    @Override
                    public long getItemId(int i) {
                        return i;
                    }

                    @Override
                    public View getView(final int position, View view, ViewGroup viewGroup) {
                        ViewHolder viewHolder = null;
                        if (view == null) {
                            view = LayoutInflater.from(context).inflate(R.layout.preimage_layout, null);
                            viewHolder = new ViewHolder(view);
                            view.setTag(viewHolder);
                        } else {
                            viewHolder = (ViewHolder) view.getTag();
                        }
                        // The image view is looked up on every call, so a recycled row simply has
                        // the new URL loaded into the same view by Glide.
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_iamge);
                        if (imageView !=null){
                            Glide.with(context).load(picimgList.get(position)).into(imageView);
                        }
                        return view;
                    }
                });

                break;
            case 2://链接

                resumeType();
                llLink.setVisibility(View.VISIBLE);
                iconimg = getIntent().getStringExtra("iconimg");
                // A null icon URL falls back to the bundled logo as a background; an empty string
                // still goes to Glide.
                if (iconimg != null) {
                    Glide.with(context).load(iconimg).into(ivIamge);
                } else {
                    ivIamge.setBackgroundResource(R.mipmap.logo_yl);
                }
                break;
            case 3://视频
                resumeType();
                frVideo.setVisibility(View.VISIBLE);
                videoimg = getIntent().getStringExtra("videoimg");
                if (!G.isEmpty(videoimg) && videoimg.indexOf("http") == -1) {
                    ivVideo.setImageBitmap(ImageUtils.getVideoThumbnail(videoimg));

                } else {
                    // The bitmap arrives through the callback after execute(). The 90 by 60 dp
                    // size is first converted to pixels with UiUtil.dip2px.
                    new LoadVideoImgTask(context, new LoadVideoImgTask.LoadVideoBitmapSucess() {
                        @Override
                        public void onSucess(Bitmap bitmap) {
                            ivVideo.setImageBitmap(bitmap);
                        }
                    }, videoimg, UiUtil.dip2px(context, 90F), UiUtil.dip2px(context, 60F)).execute();
                }
                break;
        }
    }


    /**
     * Sets all three preview containers to GONE so that only the chosen case's container ends up
     * visible.
     */
    private void resumeType() {
        flPhotocontent.setVisibility(View.GONE);
        frVideo.setVisibility(View.GONE);
        llLink.setVisibility(View.GONE);
    }


    class ViewHolder {
        ImageView iv_iamge;

        ViewHolder(View view) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
