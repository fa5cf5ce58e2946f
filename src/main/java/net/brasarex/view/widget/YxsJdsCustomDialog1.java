/*
 * Shows a full-screen popup with the task price and share text of a JdcpsTaskDetail, a copy button
 * that puts the share text on the clipboard, and the fixed RWSM1 instructions. The share-image
 * area rl_fxtp is hidden. Views are looked up through rootView, which becomes the final content
 * view at the end of the constructor. MyAdapter can fill a grid with 70dp images through the
 * shared ImageLoader and the caching options held in options.
 */
package net.brasarex.view.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.JdcpsTaskDetail;
import net.brasarex.utils.ToastUtil;

public class YxsJdsCustomDialog1 extends PopupWindow {

	View rootView;
	TextView tv_yjsy;
	TextView tv_fxy;
	TextView tv_copy;
	View rl_fxtp;
	TextView tv_save;
	GridView gv_fxtp;
	TextView tv_rwsm;
	ClipboardManager clipboardManager;
	/**
	 * Fixed task instructions, three numbered items separated by newlines, shown in tv_rwsm.
	 */
	private static final String RWSM1 = "1.分享此商品链接给好友或社交平台，邀请朋友购买；\n2.买家购买成功并确定收货，平台判定订单有效后，红人即可获得收益奖励；\n3.买家购买数量越多，红人的收益越高;\n";
	private ImageLoader imageLoader;
	JdcpsTaskDetail cpsTaskDetailBean;
	SaveImgListener saveImgListener;
	public interface SaveImgListener {
		public void save();
	}
	public YxsJdsCustomDialog1(final Context context, final JdcpsTaskDetail cpsTaskDetailBean) {
		super();
		rootView = LayoutInflater.from(context).inflate(R.layout.yxs_dialog1, null);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		imageLoader = ImageLoader.getInstance();
		this.saveImgListener = saveImgListener;
		ImageLoaderConfiguration config =
				ImageLoaderConfiguration.createDefault(context);
		imageLoader.init(config);
		options =
				new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).build();
		View view = LayoutInflater.from(context).inflate(R.layout.yxs_dialog1, null);
		// This view is replaced as content by rootView further down, and every lookup below goes
		// through rootView.
		setContentView(view);
		tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);
		tv_fxy = (TextView) findViewById(R.id.tv_fxy);
		tv_copy = (TextView) findViewById(R.id.tv_copy);
		rl_fxtp = findViewById(R.id.rl_fxtp);
		tv_save = (TextView) findViewById(R.id.tv_save);
		tv_rwsm = (TextView) findViewById(R.id.tv_rwsm);
		this.cpsTaskDetailBean = cpsTaskDetailBean;
		gv_fxtp = (GridView) findViewById(R.id.gv_fxtp);
		// getTaskPrice must not be null, since toString is called on it. The label is that string
		// followed by 元.
		tv_yjsy.setText(cpsTaskDetailBean.getTaskPrice().toString() + "元");
		tv_fxy.setText(cpsTaskDetailBean.getShareWord());
		clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		tv_copy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the share word from the captured bean at click time. It is the same text
				// shown in tv_fxy.
				clipboardManager.setText(cpsTaskDetailBean.getShareWord());
				ToastUtil.show(context, "分享语已复制");
			}
		});

		findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		tv_rwsm.setText(RWSM1);
		// Hiding this area also hides tv_save and gv_fxtp if they sit inside it in the layout.
		rl_fxtp.setVisibility(View.GONE);
		setContentView(rootView);
		// 设置背景颜色
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 设置弹出窗体可点击,
		setFocusable(true);
		// 另外一种获取点击窗体外相应的方法
		setOutsideTouchable(true);
	}
	
	DisplayImageOptions options;
	
	/**
	 * Builds a new 70dp-square ImageView for every position, ignoring convertView, and loads
	 * imgs.get(position) with options. getItem returns null and getItemId returns 0 for every row.
	 */
	class MyAdapter extends BaseAdapter {
		public List<String> imgs;
		public Context context;

		public MyAdapter(List<String> imgs, Context context) {
			super();
			this.imgs = imgs;
			this.context = context;
		}
		@Override
		public int getCount() {
			// imgs must not be null, because size is called on it directly.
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
			ImageView iv_img = new ImageView(context);
			// AbsListView.LayoutParams is used because the image is placed in a GridView, which is
			// an AbsListView. The 70dp size is converted to pixels for the current screen.
			android.widget.AbsListView.LayoutParams lp =
					new android.widget.AbsListView.LayoutParams(UiUtil.dip2px(context, 70),
							UiUtil.dip2px(context, 70));
			iv_img.setLayoutParams(lp);
			imageLoader.displayImage(imgs.get(position), iv_img, options);
			return iv_img;
		}
	}
	
	private View findViewById(int id) {
		return rootView.findViewById(id);
	}

}
