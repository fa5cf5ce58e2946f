/*
 * Shows one task's details and lets the user share it. onCreate requests the detail through the
 * executor, using the task id from the intent, and the shared handler gets the reply, fills the
 * header views and sets the image list adapter. The replay button has two paths. With fromType 1
 * it first reports the share through shareCPSTask; otherwise it shares directly. Sharing either
 * saves the goods images, with progress arriving on the same handler, and passes the saved URIs to
 * an external send-multiple intent, or uses one-key share of the task link. cpsTaskData, imgs and
 * uris are shared by the click handlers, the handler and the adapter, and cpsTaskData stays null
 * until the detail arrives.
 */
package net.brasarex.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.entity.CPSTaskDetailBean;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.DialogView;
import net.brasarex.view.widget.YxsPtCustomDialog1;
import net.brasarex.view.widget.YxsPtCustomDialog2;

public class ActivityYxsPt extends BaseActivity implements YxsPtCustomDialog1.SaveImgListener {

	/**
	 * Message codes given to ExecutorThread and matched in handleMessage; each must stay distinct
	 * from the other codes the handler switches on (10, 12, 14, 16, 4, 891).
	 */
	public static final int GET_DATA_SUCCEED = 10;

	public static final int GET_CPS_ERROR = 12;

	TextView tv_rwsm, tv_title,tv_replay,tv_yjsy,tv_sj;

	ListView lv;

	ImageView iv;

	DialogView dialog;

	private ImageLoader imageLoader;

	DisplayImageOptions options;

	/**
	 * taskId is the intent's int extra turned into text, so a missing extra gives "-1".
	 */
	String taskId, accountId;

	DialogView saveDialog;

	/**
	 * Read from the "fromType" int extra, -1 when absent; 1 selects the dialog with a save
	 * callback and the report-before-share path, and it is set to 0 after a successful report.
	 */
	int fromType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loader is initialised before any displayImage call in the handler or adapter; the
		// options cache images both in memory and on disc.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		options = new DisplayImageOptions.Builder().cacheOnDisc(true)
				.cacheInMemory(true).build();
		setContentView(R.layout.activity_yxs_detail);
		findViewById(R.id.btn_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		tv_rwsm = (TextView) findViewById(R.id.tv_rwsm);
		tv_rwsm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Before the detail arrives a tap does nothing; tv_rwsm is also only made visible
				// once GET_DATA_SUCCEED is handled.
				if (cpsTaskData != null) {
					if (fromType==1) {
						// Passing this activity as the listener lets the dialog call save() below.
						YxsPtCustomDialog1 yxsPtCustomDialog1 = new YxsPtCustomDialog1(ActivityYxsPt.this, cpsTaskData,ActivityYxsPt.this);
						yxsPtCustomDialog1.showAtLocation(ActivityYxsPt.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
					}else {
						YxsPtCustomDialog2 yxsPtCustomDialog2 = new YxsPtCustomDialog2(ActivityYxsPt.this, cpsTaskData);
						yxsPtCustomDialog2.showAtLocation(ActivityYxsPt.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
					}
					
				}
			}
		});
		lv = (ListView) findViewById(R.id.lv);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_sj = (TextView) findViewById(R.id.tv_sj);
		tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);
		iv = (ImageView) findViewById(R.id.iv);
		tv_replay= (TextView) findViewById(R.id.tv_replay);
		tv_replay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With fromType 1 the share is first reported to the server, and the
				// SHARE_CPS_SUCCEED case in the handler then runs the same share steps as the else
				// branch here.
				if (fromType==1) {
					shareCPSTask();
				}else if (cpsTaskData != null) {
					// shareType 0 with at least one goods image saves the images and shares them
					// as files; any other case, including a null or empty image list, shares the
					// task link, title and image instead.
					if (cpsTaskData.getShareType()==0&&cpsTaskData.getGoodsImages()!=null&&cpsTaskData.getGoodsImages().size()>0) {
						saveDialog = new DialogView(ActivityYxsPt.this);
						saveDialog.show();
						saveDialog.setMessage(R.string.text_loading);
						saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {

							}
						});
						// saveDialog is created just before this call because the handler's
						// SAVE_PICTURE_SUCCEED and SAVE_ALL_PICTURE_SUCCEED cases update and then
						// dismiss it.
						ViewUits.saveCPSPicture(cpsTaskData.getGoodsImages(),true,ActivityYxsPt.this,handler);
					}else {
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,cpsTaskData.getTaskLink(),cpsTaskData.getTaskTitle(), cpsTaskData.getTaskImage(), cpsTaskData.getTaskTitle(), new PlatformActionListener() {

							@Override
							public void onError(Platform platform, int i, Throwable throwable) {
							}

							@Override
							public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
								Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onCancel(Platform platform, int i) {
							}
						});
					}
				}
			}
		});
		// The loading dialog stays up until the handler receives GET_DATA_SUCCEED or
		// GET_CPS_ERROR.
		dialog = new DialogView(this);
		dialog.show();
		fromType = getIntent().getIntExtra("fromType", -1);
		SharedPreferencesDB sharedDB = SharedPreferencesDB
				.getInstance(this);
		executorThread = ExecutorThread.getExecutorThread();
		taskId = "" + getIntent().getIntExtra("taskId", -1);
		accountId = sharedDB.getString("accountId", "");
		// All values are sent as text; for example, taskId 42 and fromType 1 give taskId "42" and
		// type "1", and accountId is empty when none is stored.
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("accountId", sharedDB.getString("accountId", ""));
		parms.put("taskId", taskId);
		parms.put("type", "" + fromType);
		executorThread.getCPSDetail(parms, GET_DATA_SUCCEED, GET_CPS_ERROR,handler);
	}

	private ExecutorThread executorThread;

	public static final int SHARE_CPS_SUCCEED = 14;

	public static final int SHARE_CPS_ERROR = 16;

	CPSTaskDetailBean cpsTaskData;

	/**
	 * Created while the activity is constructed on the main thread, so its messages run on the UI
	 * thread and may touch views.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GET_DATA_SUCCEED:
				dialog.dismiss();
				tv_rwsm.setVisibility(View.VISIBLE);
				cpsTaskData = (CPSTaskDetailBean) msg.obj;
				imageLoader.displayImage(cpsTaskData.getTaskImage(), iv, options);
				tv_title.setText(cpsTaskData.getTaskTitle());
				tv_yjsy.setText(cpsTaskData.getYjTaskPrice());
				tv_sj.setText(cpsTaskData.getGoods_price().toString() + "元");
				// A null image list becomes an empty list, so MyAdapter.getCount never reads null.
				imgs = cpsTaskData.getGoodsImages() != null ? cpsTaskData.getGoodsImages() : new ArrayList<String>();
				lv.setAdapter(new MyAdapter());
				break;
			case GET_CPS_ERROR:
				dialog.dismiss();
				break;
				
			case SHARE_CPS_SUCCEED:
				// RESULT_OK tells the caller the report succeeded, and resetting fromType to 0
				// makes later taps on tv_replay skip the report.
				setResult(RESULT_OK);
				fromType=0;
				if (cpsTaskData.getShareType()==0&&cpsTaskData.getGoodsImages()!=null&&cpsTaskData.getGoodsImages().size()>0) {
					saveDialog = new DialogView(ActivityYxsPt.this);
					saveDialog.show();
					saveDialog.setMessage(R.string.text_loading);
					saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {

						}
					});
					ViewUits.saveCPSPicture(cpsTaskData.getGoodsImages(),true,ActivityYxsPt.this,handler);
				}else {
					ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,cpsTaskData.getTaskLink(),cpsTaskData.getTaskTitle(), cpsTaskData.getTaskImage(), cpsTaskData.getTaskTitle(), new PlatformActionListener() {

						@Override
						public void onError(Platform platform, int i, Throwable throwable) {
						}

						@Override
						public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
							Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onCancel(Platform platform, int i) {
						}
					});
				}
				break;
				
			case SHARE_CPS_ERROR:

				break;

			case SAVE_PICTURE_SUCCEED:
				if (saveDialog!=null) {
					// arg2 carries the image number shown in the progress text.
					saveDialog.setMessage("第"+msg.arg2+"张图片保存完成");
				}
				break;

			case SAVE_ALL_PICTURE_SUCCEED:
				if (saveDialog!=null) {
					saveDialog.dismiss();
				}
				// Unchecked cast: msg.obj must hold a List<Uri> for this case.
				List<Uri> uri = (List<Uri>) msg.obj;
				// The field is refilled with the saved URIs, and that list is what
				// gets shared.
				uris.clear();
				uris.addAll(uri);
				// The title is empty, so the description extra is also empty.
				shareToTimeLine("", uris);
				break;
			}
		}
	};

	private ArrayList<Uri> uris = new ArrayList<Uri>();

	private static final int SAVE_PICTURE_SUCCEED = 4;

	private static final int SAVE_ALL_PICTURE_SUCCEED = 891;

	/**
	 * Reuses accountId and taskId captured in onCreate; the reply returns on handler as
	 * SHARE_CPS_SUCCEED or SHARE_CPS_ERROR.
	 */
	private void shareCPSTask() {
		SharedPreferencesDB.getInstance(this);
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("accountId", accountId);
		parms.put("taskId", "" + taskId);
		executorThread.shareCPSDetail(parms, SHARE_CPS_SUCCEED, SHARE_CPS_ERROR,
				handler);
	}

	private void shareToTimeLine(String title, ArrayList<Uri> uris) {
		LogUtil.d("title : " + title + " uris  " + uris);
		title = title.replace("[广告]", "");
		Intent shareIntent = new Intent();
		ComponentName comp = new ComponentName("com.tencent.mm",
				"com.tencent.mm.ui.tools.ShareToTimeLineUI");
		shareIntent.setComponent(comp);
		shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
		shareIntent.setType("image/*");
		shareIntent.putExtra("Kdescription", title);
		shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		try {
			startActivity(shareIntent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * One row per image URL in imgs; getView builds a new full-width ImageView on every call
	 * without reusing convertView and lets the image loader fill it.
	 */
	class MyAdapter extends BaseAdapter {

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
			ImageView imageView=new ImageView(ActivityYxsPt.this);
			AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(layoutParams);
			imageLoader.displayImage(imgs.get(position), imageView,options);
			return imageView;
		}

	}

	/**
	 * Starts empty and is replaced in GET_DATA_SUCCEED before the adapter is set.
	 */
	List<String> imgs = new ArrayList<String>();

	/**
	 * Only forwards to super; all screen setup happens in the one-argument onCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}

	/**
	 * Called by YxsPtCustomDialog1; starts saving the goods images with the same handler but does
	 * not create saveDialog, so the handler's save cases rely on their null checks.
	 */
	@Override
	public void save() {
		ViewUits.saveCPSPicture(cpsTaskData.getGoodsImages(),true,ActivityYxsPt.this,handler);		
	}

}
