/*
 * Shows the details of one accepted order, chosen by the category id and task id passed in the
 * launching Intent. onCreate inflates the layout, and initViews binds the views, hides the content
 * and starts one of four background detail tasks chosen by categoryId. It also shows the matching
 * section layout and hands the task this activity's handler. When the handler gets message code 1,
 * it reveals the content and switches on the same categoryId to pick a fill method, which casts
 * msg.obj to that category's order type. Because categoryId is shared by the start switch and the
 * handler switch, the two must stay in step. The back button finishes the activity.
 */
package net.brasarex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.IncomeImageGridAdapter;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.NewsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.entity.WeixinOrder;
import net.brasarex.task.IncomeFriendsDetailTask;
import net.brasarex.task.IncomeNewsDetailTask;
import net.brasarex.task.IncomeWeiboDetailTask;
import net.brasarex.task.IncomeWeixinDetailTask;
import net.brasarex.framwork.widget.MyGridView;

public class IncomeDetail extends BaseActivity implements View.OnClickListener {

	private IncomeImageGridAdapter adapter;
	private List<Bitmap> list;
	
	private ImageLoader imageLoader;
	
	private ImageView btnIncomeBack;
	
	private LinearLayout include_zhifa;
	private LinearLayout include_zhuanfa;
	private LinearLayout include_public;
	private LinearLayout include_news;
	private LinearLayout layout_img;
	private LinearLayout layout_link;
	private LinearLayout activity_type;
	
	private LinearLayout layout_content;
	
	private TextView name;
	private TextView price;
	private TextView type;
	private TextView start_time;
	private TextView end_time;
	private TextView phone;
	private TextView qq;
	private TextView remark;
	private TextView text_link;
	private TextView link;
	private TextView text_zhifa;
	private TextView zhifayu;
	private TextView yaoqiu;
	private TextView title;
	private TextView zhaiyao;
	private TextView news_yaoqiu;
	
	private ImageView img;
	private ImageView noImage;
	
	private MyGridView gridView;
	
	private int imageCount = 0;
	
	/**
	 * Read from the Intent in initViews and read again in the handler; only 67, 68, 69, 70 and 88
	 * are handled, and any other value starts no task and leaves the content hidden.
	 */
	private int categoryId;
	/**
	 * Starts at 0 and is replaced by the Intent extra, which also falls back to 0 when it is
	 * absent.
	 */
	private int taskId = 0;
	
	/**
	 * Only message code 1 is acted on; other codes leave the content hidden. The cast in each case
	 * must match the order type that category's task delivers: for example, both 88 and 69 expect
	 * a FriendsOrder.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Revealed before filling, so the widgets become visible and are then populated
				// within this same message.
				layout_content.setVisibility(View.VISIBLE);
				switch(categoryId){
				case 88://直发接单
					getDataFriends((FriendsOrder) msg.obj);
					break;
				case 67:
					getDataWeixin((WeixinOrder) msg.obj);
					break;
				case 68:
					getDataWeibo((WeiboOrder) msg.obj);
					break;
				case 69:
					getDataFriends((FriendsOrder) msg.obj);
					break;
				case 70:
					getDataNews((NewsOrder) msg.obj);
					break;
				}
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.income_detail);
		initViews();
	}
	
	private void initViews() {
		// A missing extra yields 0, which matches no case below, so nothing is loaded.
		categoryId = getIntent().getIntExtra("categoryId", 0);
		taskId = getIntent().getIntExtra("taskId", 0);
		// The shared ImageLoader is initialised with default settings; getDataWeixin's
		// displayImage relies on this having run.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		btnIncomeBack = (ImageView)findViewById(R.id.btn_income_back);
		
		include_zhifa = (LinearLayout)findViewById(R.id.include_zhifa);
		include_zhuanfa = (LinearLayout)findViewById(R.id.include_zhuanfa);
		include_public = (LinearLayout)findViewById(R.id.include_public);
		include_news = (LinearLayout)findViewById(R.id.include_news);
		layout_img = (LinearLayout)findViewById(R.id.layout_img);
		layout_link = (LinearLayout)findViewById(R.id.layout_link);
		activity_type = (LinearLayout)findViewById(R.id.activity_type);
		
		layout_content = (LinearLayout)findViewById(R.id.layout_content);
		
		name = (TextView)findViewById(R.id.income_name);
		price = (TextView)findViewById(R.id.income_price);
		type = (TextView)findViewById(R.id.income_type);
		start_time = (TextView)findViewById(R.id.income_start_time);
		end_time = (TextView)findViewById(R.id.income_end_time);
		phone = (TextView)findViewById(R.id.income_phone);
		qq = (TextView)findViewById(R.id.income_qq);
		remark = (TextView)findViewById(R.id.income_remark);
		text_link = (TextView)findViewById(R.id.text_link);
		link = (TextView)findViewById(R.id.income_link);
		text_zhifa = (TextView)findViewById(R.id.text_zhifa);
		zhifayu = (TextView)findViewById(R.id.income_zhifayu);
		yaoqiu = (TextView)findViewById(R.id.income_yaoqiu);
		title = (TextView)findViewById(R.id.income_title);
		zhaiyao = (TextView)findViewById(R.id.income_zhaiyao);
		news_yaoqiu = (TextView)findViewById(R.id.income_news_yaoqiu);
		
		img = (ImageView)findViewById(R.id.income_img);
		noImage = (ImageView)findViewById(R.id.income_no_image);
		gridView = (MyGridView)findViewById(R.id.income_img_grid);
		
		btnIncomeBack.setOnClickListener(this);
		
		// Kept hidden until the handler receives data, so unfilled widgets are never shown.
		layout_content.setVisibility(View.GONE);
		
		// Any exception while creating or starting a task is only printed, and the screen then
		// stays with its content hidden.
		try {
			switch(categoryId){
			case 88:
				//直发接单
				new IncomeFriendsDetailTask(this, taskId+"", categoryId+"", handler).execute();
				// Categories 88, 68 and 69 share the include_zhifa section, 67 uses include_public
				// and 70 uses include_news.
				include_zhifa.setVisibility(View.VISIBLE);
				break;
			case 67:
				new IncomeWeixinDetailTask(this, taskId+"", categoryId+"", handler).execute();
				include_public.setVisibility(View.VISIBLE);
				break;
			case 68:
				new IncomeWeiboDetailTask(this, taskId+"", categoryId+"", handler).execute();
				include_zhifa.setVisibility(View.VISIBLE);
				break;
			case 69:
				new IncomeFriendsDetailTask(this, taskId+"", categoryId+"", handler).execute();
				include_zhifa.setVisibility(View.VISIBLE);
				break;
			case 70:
				new IncomeNewsDetailTask(this, taskId+"", categoryId+"", handler).execute();
				include_news.setVisibility(View.VISIBLE);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 微信，朋友圈接单  显示数据
	 * @param bean
	 */
	private void getDataFriends(FriendsOrder bean){
		name.setText(bean.getActivityName());
		// A null amount shows empty text; otherwise the amount's toString is prefixed with the
		// yuan sign, so "12.5" becomes "￥12.5".
		price.setText(bean.getMoney()==null?"":"￥"+bean.getMoney().toString());
		// Activity type 0 shows 直发 and any other value shows 分享; the same test chooses the direct
		// or share fields below.
		type.setText(bean.getActivityType()==0?"直发":"分享");
		start_time.setText(bean.getActivityStartTime());
		end_time.setText(bean.getActivityEndTime());
		phone.setText(bean.getPhone());
		qq.setText(bean.getQq());
		// An empty remark is shown as 无. getRemark must be non-null here because equals is called
		// on it.
		remark.setText(bean.getRemark().equals("")?"无":bean.getRemark());
		if(bean.getActivityType()==0){
			layout_link.setVisibility(View.GONE);
			text_zhifa.setText("直发语");
			zhifayu.setText(bean.getLanguage());
		}else{
			// In share mode the link row is shown and the share link and share wording replace the
			// direct text.
			layout_link.setVisibility(View.VISIBLE);
			text_link.setText("分享链接");
			link.setText(bean.getShareLink());
			text_zhifa.setText("分享语");
			zhifayu.setText(bean.getShareWord());
		}
		// The requirement field shows the same remark text, with the same empty-to-无 rule.
		yaoqiu.setText(bean.getRemark().equals("")?"无":bean.getRemark());
		// An empty image list shows the no-image placeholder and hides the grid; otherwise the
		// grid is given a new adapter over the list. getImgList must be non-null.
		if(bean.getImgList().size()==0){
			noImage.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}else{
			adapter = new IncomeImageGridAdapter(this, bean.getImgList());
			gridView.setAdapter(adapter);
		}
	}
	
	/**
	 * 微博接单  显示数据
	 * @param bean
	 */
	private void getDataWeibo(WeiboOrder bean){
		name.setText(bean.getActivityName());
		price.setText(bean.getMoney()==null?"":"￥"+bean.getMoney().toString());
		// For Weibo orders a non-zero activity type is labelled 转发 rather than 分享.
		type.setText(bean.getActivityType()==0?"直发":"转发");
		start_time.setText(bean.getActivityStartTime());
		end_time.setText(bean.getActivityEndTime());
		phone.setText(bean.getPhone());
		qq.setText(bean.getQq());
		remark.setText(bean.getRemark().equals("")?"无":bean.getRemark());
		if(bean.getActivityType()==0){
			layout_link.setVisibility(View.GONE);
			text_zhifa.setText("直发语");
			zhifayu.setText(bean.getLanguage());
		}else{
			// In forward mode the image section is also hidden, and the forward link and forward
			// wording are used.
			layout_img.setVisibility(View.GONE);
			layout_link.setVisibility(View.VISIBLE);
			text_link.setText("转发链接");
			link.setText(bean.getZfLink());
			text_zhifa.setText("转发语");
			zhifayu.setText(bean.getZflanguage());
		}
		yaoqiu.setText(bean.getRemark().equals("")?"无":bean.getRemark());
		// Uses the same placeholder-or-grid rule as getDataFriends.
		if(bean.getImgList().size()==0){
			noImage.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}else{
			adapter = new IncomeImageGridAdapter(this, bean.getImgList());
			gridView.setAdapter(adapter);
		}
	}
	
	/**
	 * 公众号发文接单  显示数据
	 * @param bean
	 */
	private void getDataWeixin(WeixinOrder bean){
		name.setText(bean.getActivityName());
		price.setText(bean.getMoney()==null?"":"￥"+bean.getMoney().toString());
		type.setText(bean.getActivityType()==0?"直发":"分享");
		start_time.setText(bean.getActivityStartTime());
		end_time.setText(bean.getActivityEndTime());
		phone.setText(bean.getPhone());
		qq.setText(bean.getQq());
		remark.setText(bean.getRemark().equals("")?"无":bean.getRemark());
		// Public-account orders show a title, a summary and one image. The image is loaded
		// asynchronously into img by the ImageLoader set up in initViews.
		title.setText(bean.getTitle());
		zhaiyao.setText(bean.getDetails());
		imageLoader.displayImage(bean.getImg(), img);
	}
	
	/**
	 *  新闻发稿接单  显示数据
	 * @param bean
	 */
	private void getDataNews(NewsOrder bean){
		name.setText(bean.getActivityName());
		price.setText(bean.getMoney()==null?"":"￥"+bean.getMoney().toString());
		// News orders carry no activity type, so that row is hidden instead of filled.
		activity_type.setVisibility(View.GONE);
		start_time.setText(bean.getActivityStartTime());
		end_time.setText(bean.getActivityEndTime());
		phone.setText(bean.getPhone());
		qq.setText(bean.getQq());
		remark.setText(bean.getRemark().equals("")?"无":bean.getRemark());
		// The news requirement field mirrors the remark, showing 无 when it is empty.
		news_yaoqiu.setText(bean.getRemark().equals("")?"无":bean.getRemark());
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so any other id falls through and
		// does nothing.
		switch (v.getId()) {
		case R.id.btn_income_back:
			finish();
			break;
		}
	}
	
	
	
}
