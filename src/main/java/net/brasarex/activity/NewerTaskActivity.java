/*
 * Screen for a newcomer task: it loads a task list through TaskReleaseListTask, features the entry
 * at index 1, and runs a five-second countdown over an overlay mask. Background work reports back
 * only through the handler field, whose message codes drive the list display (1, 2), forwarding to
 * NewerTaskDetailActivity (104, 105) and the countdown ticks. ActionClickListener,
 * SkipClickListener and onClick all act on the same package-visible fields, so the list, the
 * dialog and the countdown are shared state. As written, onCreate forwards straight to
 * MainActivity and finishes.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.FragmentGetTaskHomeAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.task.TaskReleaseListTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.Tools;
import net.brasarex.view.DialogView;

public class NewerTaskActivity extends BaseActivity implements View.OnClickListener{

	public static final String TASK_TYPE_MAIN_HOME = "1";
	/**
	 * Message code for countdown ticks; it is kept distinct from codes 1, 2, 104 and 105, which
	 * share the same handler.
	 */
	private final static int HANDLER_POST_TIME = 123;
	private SharedPreferencesDB sharedDB;
	private ExecutorThread executorThread;
	RedPeopleApp app;
	ListView xlistView;
	View rl_mask1,rl_mask2;
	boolean showMask;
	LinearLayout noData;
	View titlebar;
	TextView task_name;
	TextView task_statu;
	RedSkinTask redSkinTask;
	TextView tv_msg, tv_Region, tv_task_type,tv_time;
	LocationClient mLocationClient;
	CircularProgressBar progressBar;
	String Price = "-1", Sort = "1", accountId;
	ArrayList files;
	FragmentGetTaskHomeAdapter adapter;
	ArrayList<RedSkinTask> home_list = null;
	DialogView dialog;
	
	public static final int P_CAMERA = 1;
	public static final int P_ZOOM = 2;
	public static final int P_RESULT = 3;
	/**
	 * Seconds left on the mask countdown. SkipClickListener sets it to -1, which matches neither
	 * tick branch and so halts the countdown.
	 */
	int time=5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Opens MainActivity and finishes right away, so this method sets no layout and assigns
		// none of the view fields.
		super.onCreate(savedInstanceState);
		Intent intent=new Intent(NewerTaskActivity.this,MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onAttachedToWindow() {
	    super.onAttachedToWindow();
        // The first countdown tick is posted only when showMask is set, one second after the
        // window attaches.
        if(showMask){
            handler.sendEmptyMessageDelayed(HANDLER_POST_TIME, 1000);
        }
	}

	@SuppressLint("NewApi")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Pair<String, Object> pair;
			switch (msg.what) {
			// List loaded: pair.second carries the tasks, and the element at index 1 becomes
			// redSkinTask, which the click listeners and cases 104 and 105 then use.
			case 1:
				pair = (Pair<String, Object>) msg.obj;
				progressBar.setVisibility(View.GONE);
				xlistView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				ArrayList<RedSkinTask> list=(ArrayList<RedSkinTask>) pair.second;
			
				home_list = list;
				redSkinTask=home_list.get(1);
				adapter = new FragmentGetTaskHomeAdapter(NewerTaskActivity.this, list, null);
				xlistView.setAdapter(adapter);
				task_name.setText(Tools.subStringName(redSkinTask.getActivityname().toString(), 15));
				task_name.setTextColor(Color.parseColor("#1e1e1e"));
				task_statu.setText("[新手任务]");
				tv_task_type.setText("[微信朋友圈]");
				break;
			// Other list outcome: the empty view appears only when no list was loaded before;
			// otherwise the earlier list stays visible.
			case 2:
				pair = (Pair<String, Object>) msg.obj;
				if (home_list == null || home_list.size() <= 0) {
					xlistView.setAdapter(new FragmentGetTaskHomeAdapter(NewerTaskActivity.this, new ArrayList<RedSkinTask>(), null));
					tv_msg.setText("亲，没有找到任务");
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
					xlistView.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.GONE);
					xlistView.setVisibility(View.VISIBLE);
					noData.setVisibility(View.GONE);
				}
				break;
			// Resource reply: an obj equal to "3" marks the task as having resources before it is
			// passed to the detail screen as the "info" extra.
			case 104:
                if(dialog!=null){
                    dialog.dismiss();
                }
                Intent intent = new Intent(NewerTaskActivity.this, NewerTaskDetailActivity.class);
                if(msg.obj.equals("3")){
                    redSkinTask.setmHaveRes(true);
                }else{
                    redSkinTask.setmHaveRes(false);
                }
                intent.putExtra("info", redSkinTask);
                startActivity(intent);
                finish();
				break;
			// Other resource reply: the task is forwarded with its resources flag cleared.
			case 105:
			    if(dialog!=null){
                    dialog.dismiss();
                }
                Intent mm=new Intent(NewerTaskActivity.this,NewerTaskDetailActivity.class);
                redSkinTask.setmHaveRes(false);
                mm.putExtra("info", redSkinTask);
                startActivity(mm);
                finish();
				break;
			// Trace from time=5: ticks one to five show 4S down to 0S and reschedule. The sixth
			// tick finds 0, hides rl_mask1 and shows rl_mask2 without rescheduling, so about six
			// seconds pass. Hiding rl_mask1 earlier ends the chain.
			case HANDLER_POST_TIME:
			    if(rl_mask1.getVisibility()==View.VISIBLE&&time>0){
			        time--;
			        tv_time.setText(time+"S");
			        handler.sendEmptyMessageDelayed(HANDLER_POST_TIME, 1000);
			    }else if(rl_mask1.getVisibility()==View.VISIBLE&&time==0){
			        rl_mask1.setVisibility(View.GONE);
			        rl_mask2.setVisibility(View.VISIBLE);
			    }
                break;
			}

		}

	};

	/**
	 * 获取资源数
	 */
	final void getSumReceiveResource() {
		// Sends category 69 and the stored accountId, or an empty string when none is stored;
		// ExecutorThread posts its result to handler.
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("categoryid", "69");// type
		parms.put("accid", sharedDB.getString("accountId", ""));
		executorThread.getSumReceiveResource(parms, handler);
	}

	AsyncTask currentTask;

	final void loaddata() {
		// Cancels the previous list request before starting another, so currentTask holds only the
		// latest one.
		if (currentTask != null) {
			currentTask.cancel(true);
		}
		progressBar.setVisibility(View.VISIBLE);
		xlistView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		// The progress bar shown above is hidden only by handler cases 1 and 2.
		currentTask = new TaskReleaseListTask(NewerTaskActivity.this, "1", "1", Price, Sort, handler);
		currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);

	}

	/**
	 * Configures Baidu location for one-second scans with address and nearby-place details, then
	 * starts the client; BaiduLocation stops it after the first fix that has a city.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式 Hight_Accuracy
															// 高精度
															// Battery_Saving
															// 低功耗
															// Device_Sensors
															// 仅使用设备
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02 gcj02
										// 国测局经纬度坐标系 bd09ll 百度经纬度坐标系
										// bd09 百度墨卡托坐标系
		option.setProdName("示例产品");// 设置产品线名称
		option.setPriority(2);// 设置定位优先级
		option.setScanSpan(1000);// 1000ms以上整数，设置发起定位请求的间隔时间
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setOpenGps(true);// 是否打开gps进行定位
		option.setLocationNotify(true);// 是否当gps有效时按照1S1次频率输出GPS结果
		option.setIgnoreKillProcess(false);// 定位SDK内部是一个service，并放到了独立进程。
											// 设置是否在stop的时候杀死这个进程，默认杀死
											// *在后台定位，建议设置为false。如果设置为true，
											// 导致定位sdk内部的service被杀死，就会导致定位停止
		option.setEnableSimulateGps(false);// 是否需要过滤GPS仿真结果，默认需要
		option.setIsNeedLocationDescribe(true);// 是否需要返回位置描述
		option.setIsNeedLocationPoiList(true);// 是否需要返回周边poi信息
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	@Override
	public void onClick(View v) {
		// Both the close icon and the cancel button end the mask early by swapping to rl_mask2.
		// The countdown then stops, because each tick needs rl_mask1 to be visible.
		switch (v.getId()) {
		case R.id.iv_cancel:
		    rl_mask1.setVisibility(View.GONE);
		    rl_mask2.setVisibility(View.VISIBLE);
			break;
		case R.id.bt_cancel:
		    rl_mask1.setVisibility(View.GONE);
            rl_mask2.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	

	public class BaiduLocation implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Fixes without a city are ignored and scanning continues; the first fix with a city
			// writes its district to tv_Region and stops updates.
			if (!Tools.isEmpty(location.getCity())) {
				tv_Region.setText(location.getAddress().district);
				mLocationClient.stop();
			}
		}

	}

}
