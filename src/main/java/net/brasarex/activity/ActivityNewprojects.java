/*
 * Shows a menu of release channels with per-channel counts. Building the views starts a
 * ReleaseCountTask that reports back through the handler, and a what==1 message fills the nine
 * count text views from a ResouceStatistics. Three of the five rows open ActivityReleasePlatform
 * with a different "type" extra, and the other two only show a toast.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.ResouceStatistics;
import net.brasarex.task.ReleaseCountTask;
import net.brasarex.utils.ToastUtil;

public class ActivityNewprojects extends BaseActivity implements View.OnClickListener{
	private ImageView back;
	private LinearLayout LinearLayout1,LinearLayout2,LinearLayout3,LinearLayout4,LinearLayout5;
	private TextView tv_friendsCount,tv_friendsCover,weiboCount,weiboCover,qqCount,qqCover,weixinCount,weixinCover,newsCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newprojects);
		// Must come after setContentView, because every findViewById inside looks up views in the
		// layout just inflated.
		initViews();
	}
	private void initViews() {
		back = (ImageView) findViewById(R.id.btn_back);
		LinearLayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
		LinearLayout2 = (LinearLayout) findViewById(R.id.LinearLayout2);
		LinearLayout3 = (LinearLayout) findViewById(R.id.LinearLayout3);
		LinearLayout4 = (LinearLayout) findViewById(R.id.LinearLayout4);
		LinearLayout5 = (LinearLayout) findViewById(R.id.LinearLayout5);
		tv_friendsCount = (TextView) findViewById(R.id.tv_friendsCount);
		tv_friendsCover = (TextView) findViewById(R.id.tv_friendsCover);
		weiboCount = (TextView) findViewById(R.id.tv_weiboCount);
		weiboCover = (TextView) findViewById(R.id.tv_weiboCover);
		qqCount = (TextView) findViewById(R.id.tv_qqCount);
		qqCover = (TextView) findViewById(R.id.tv_qqCover);
		weixinCount = (TextView) findViewById(R.id.tv_weixinCount);
		weixinCover = (TextView) findViewById(R.id.tv_weixinCover);
		newsCount = (TextView) findViewById(R.id.tv_newsCount);
		// The task's result arrives later through the handler, so the text views it writes to must
		// already be bound above this call; any exception while starting it is only printed.
		try {
			new ReleaseCountTask(this, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		back.setOnClickListener(this);
		LinearLayout1.setOnClickListener(this);
		LinearLayout2.setOnClickListener(this);
		LinearLayout3.setOnClickListener(this);
		LinearLayout4.setOnClickListener(this);
		LinearLayout5.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			// Rows 1, 2 and 5 all open ActivityReleasePlatform and differ only in the "type"
			// string extra. Rows 3 and 4 stay on this screen and show a fixed toast message, and
			// the back button closes the activity.
			switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.LinearLayout2:
				Intent intent2 = new Intent(this,ActivityReleasePlatform.class);
				intent2.putExtra("type","69");
				this.startActivity(intent2);
				break;
			case R.id.LinearLayout1:
				Intent intent = new Intent(this,ActivityReleasePlatform.class);
				intent.putExtra("type","68");
				startActivity(intent);
				break;
			case R.id.LinearLayout5:
				Intent intent5 = new Intent(this,ActivityReleasePlatform.class);
				intent5.putExtra("type","88");
				startActivity(intent5);
				break;
			case R.id.LinearLayout3:
				ToastUtil.show(this, "公众号任务涉及文档上传，请在电脑端操作。");
				break;
			case R.id.LinearLayout4:
				ToastUtil.show(this, "新闻媒体任务涉及文档上传，请在电脑端操作。");
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Created on the main thread when the activity is constructed, so handleMessage runs there and
	 * may update views. Messages other than what==1 are ignored. A what==1 message must carry a
	 * ResouceStatistics in obj. The ""+ concatenation hands setText the string form of each
	 * getter's value, so an int value is not taken as a string resource id.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				ResouceStatistics resourceCount = (ResouceStatistics) msg.obj;
				tv_friendsCount.setText(""+resourceCount.getFriendsCount());
				tv_friendsCover.setText(""+resourceCount.getFriendsCover());
				weiboCount.setText(""+resourceCount.getWeiboCount());
				weiboCover.setText(""+resourceCount.getWeiboCover());
				qqCount.setText(""+resourceCount.getQqCount());
				qqCover.setText(""+resourceCount.getQqCover());
				weixinCount.setText(""+resourceCount.getWeixinCount());
				weixinCover.setText(""+resourceCount.getWeixinCover());
				newsCount.setText(""+resourceCount.getNewsCount());
				break;

			default:
				break;
			}
		};
	};
	
}
