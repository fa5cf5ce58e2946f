/*
 * Builds a full-screen, semi-transparent popup for one task bean, showing its price and title,
 * with a copy button that puts the title on the clipboard and a close button. The bean's share
 * type picks the mode: type 0 shows the image-sharing instructions, a grid of the bean's image
 * URLs and a save button that closes the popup and then calls the caller's SaveImgListener; any
 * other type hides that area and shows the link instructions. All wiring happens in the
 * constructor, and the inner grid adapter reads the imageLoader and options fields set there.
 */
package net.brasarex.view.widget;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.CPSTaskDetailBean;
import net.brasarex.utils.ToastUtil;

public class YxsPtCustomDialog1 extends PopupWindow {
    ClipboardManager clipboardManager;
    DisplayImageOptions options;
    CPSTaskDetailBean cpsTaskDetailBean;

    /**
     * Looks up views in the inflated layout, so it only works once rootView has been assigned in
     * the constructor.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    SaveImgListener saveImgListener;
    private ImageLoader imageLoader;
    TextView tv_yjsy;
    TextView tv_fxy;
    TextView tv_copy;//复制按钮
    View rl_fxtp;//隐藏显示分享图片区
    GridView gv_fxtp;
    TextView tv_save;
    TextView tv_rwsm;
    View rootView;

    /**
     * RWSM1 is shown when the share type is not 0, and RWSM2 when it is 0.
     */
    private static final String RWSM1="1.分享此商品链接给好友或社交平台，邀请朋友购买；\n" +
            "2.买家购买成功并确定收货，平台判定订单有效后，红人即可获得收益奖励；\n" +
            "3.买家购买数量越多，红人的收益越高。\n";
    private static final String RWSM2="1.保存并分享此商品图片和二维码给好友或社交平台，邀请朋友购买；\n" +
            "2.扫二维码即可打开商品详情链接；\n" +
            "3.买家确认购买，付款成功后，红人即可获得收益奖励；\n" +
            "4.买家购买数量越多，红人的收益越高；\n";

    @SuppressLint("WrongConstant")
    public YxsPtCustomDialog1(final Context context, final CPSTaskDetailBean cpsTaskDetailBean, SaveImgListener saveImgListener) {
        this.cpsTaskDetailBean = cpsTaskDetailBean;
        //加载布局
        rootView = LayoutInflater.from(context).inflate(R.layout.yxs_dialog1, null);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        // The shared loader is configured here, before any grid cell calls displayImage through
        // it.
        imageLoader = ImageLoader.getInstance();
        this.saveImgListener = saveImgListener;
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // Caching in memory and on disk lets a reopened popup show the same image URLs without
        // fetching them again.
        options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).build();

        tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);
        tv_fxy = (TextView) findViewById(R.id.tv_fxy);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        rl_fxtp = findViewById(R.id.rl_fxtp);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_rwsm = (TextView) findViewById(R.id.tv_rwsm);
        gv_fxtp = (GridView) findViewById(R.id.gv_fxtp);
        // The price string is shown exactly as the bean gives it, with no unit added.
        tv_yjsy.setText(cpsTaskDetailBean.getYjTaskPrice());
        tv_fxy.setText(cpsTaskDetailBean.getTaskTitle());
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        tv_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same title text that tv_fxy displays.
                clipboardManager.setText(cpsTaskDetailBean.getTaskTitle());
                ToastUtil.show(context, "分享语已复制");
            }
        });
        findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only the value 0 selects image mode; every other value, including unexpected ones, falls
        // through to link mode.
        if (cpsTaskDetailBean.getShareType()==0) {//分享图片
            tv_rwsm.setText(RWSM2);
            rl_fxtp.setVisibility(View.VISIBLE);
            tv_save.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed before the caller's save callback runs.
                    dismiss();
                    saveImgListener.save();
                }
            });
            // The grid is given the bean's list as is, so getCount calls size() on it and a null
            // list would throw once the grid lays out.
            MyAdapter myAdapter = new MyAdapter(cpsTaskDetailBean.getGoodsImages(), context);
            gv_fxtp.setAdapter(myAdapter);
        } else {//分享链接
            tv_rwsm.setText(RWSM1);
            rl_fxtp.setVisibility(View.GONE);
        }
        //设置View
        this.setContentView(rootView);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Focusable lets the popup take input, including the back key. With the background set
        // above, outside touches can dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }
    public interface SaveImgListener {
        void save();
    }

    /**
     * Feeds image URL strings to the grid. getItem and getItemId return fixed values because only
     * getView uses the position.
     */
    class MyAdapter extends BaseAdapter {

        public List<String> imgs;
        public Context context;

        public MyAdapter(List<String> imgs, Context context) {
            this.imgs = imgs;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new 70 dp square ImageView is built on every call. convertView is ignored, so no
            // state carries over between cells.
            ImageView imageView = new ImageView(context);
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(UiUtil.dip2px(context, 70), UiUtil.dip2px(context, 70));
            imageView.setLayoutParams(param);
            // Starts loading the URL at this position into the new view, using the cache options
            // set in the constructor.
            imageLoader.displayImage(imgs.get(position),imageView, options);
            return imageView;
        }
    }

}
