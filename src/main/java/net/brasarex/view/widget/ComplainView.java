/*
 * Renders one reply of a complaint. It inflates complain_item into this frame, and setData then
 * picks the heading by reply type and fills in the text. The reply's images are shown in a grid,
 * and the grid is hidden when there are none.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.ImageGridAdapter;
import net.brasarex.entity.ComplainRep;
import net.brasarex.framwork.widget.MyGridView;

public class ComplainView extends FrameLayout {

    Context mContext;
    MyGridView task_img_grid_upload;
    TextView  tv_content;
    TextView tv_title1,tv_title2;
    public ComplainView(Context context) {
        super(context);
        initView(context);
    }
    public ComplainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public ComplainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    private void initView(Context context){
        mContext = context;
        // Inflated without a parent, so the layout root's own layout params are dropped and
        // addView gives it FrameLayout's default match-parent size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.complain_item, null);
        tv_title1 = (TextView) contentView.findViewById(R.id.tv_title1);
        tv_title2 = (TextView) contentView.findViewById(R.id.tv_title2);
        tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        task_img_grid_upload = (MyGridView) contentView.findViewById(R.id.task_img_grid_upload);
        addView(contentView);
    }
    public void setData(ComplainRep complainRep){
        // Types 0 and 2 write different fixed labels into tv_title1, and type 1 uses tv_title2;
        // INVISIBLE keeps the hidden title's space. Any other type leaves both titles untouched.
        switch (complainRep.getReplyType()) {
            case 0:
                tv_title1.setText("申诉内容");
                tv_title1.setVisibility(VISIBLE);
                tv_title2.setVisibility(INVISIBLE);
                break;
            case 1:
                tv_title2.setText("商家陈述");
                tv_title1.setVisibility(INVISIBLE);
                tv_title2.setVisibility(VISIBLE);
                break;
            case 2:
                tv_title1.setText("客服答复");
                tv_title1.setVisibility(VISIBLE);
                tv_title2.setVisibility(INVISIBLE);
                break;
        }
        tv_content.setText(complainRep.getReplyContent());
        String[] imgs = complainRep.getReplyImages();
        // Each call that has images builds a new adapter over a copy of the array; GONE removes
        // the grid's space when there are no images.
        if (imgs != null && imgs.length>0) {
            ArrayList<String> imgAs = new ArrayList<String>();
            for (String s : imgs) {
                imgAs.add(s);
            }
            ImageGridAdapter adapter = new ImageGridAdapter(mContext, imgAs);
            task_img_grid_upload.setAdapter(adapter);
            task_img_grid_upload.setVisibility(View.VISIBLE);
        }else{
            task_img_grid_upload.setVisibility(View.GONE);
        }
        
        
        
    }
}
