/*
 * Shows the hot-article task list in a pull-to-refresh, load-more list and lets the user open,
 * share or publish those tasks. The page loads and the headline-category filter run off the main
 * thread and report back through the single Handler. Its message codes decide whether a reply
 * replaces the list, appends to it, rolls the page counter back, or updates a task after a
 * successful claim. The page field is shared between the loaders and the Handler, which reads it
 * to tell a first page from an appended one. Claimed tasks are shared either through
 * ShareUtils.onekeyShare or through a reusable share popup that copies text, saves a QR image or
 * opens a link.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.sina.weibo.sdk.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.RedPeopleApp;
import net.brasarex.Listener.FTBackCall;
import net.brasarex.R;
import net.brasarex.activity.ActivityHotTextGetDetail;
import net.brasarex.activity.ActivityInviteFriends;
import net.brasarex.activity.Activityrewen;
import net.brasarex.activity.newActivityrewen;
import net.brasarex.adapter.HotTextListAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.framwork.util.Utils;
import net.brasarex.task.GetArticleListTask;
import net.brasarex.task.TaskHeaderNewsListTask;
import net.brasarex.task.TaskReleaseListTask;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.HeaderSelectPop;
import net.brasarex.view.widget.HeaderTaskSharePop;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 接活儿-热文任务列表
 */
public class FragmentGetTaskHotText extends LazyFragment implements AdapterView.OnItemClickListener,IXListViewRefreshListener,IXListViewLoadMore,HotTextListAdapter.RedOnClickListen{

	/**
	 * Request code for the detail screen; a RESULT_OK reply under this code reloads the list from
	 * page 1 in onActivityResult.
	 */
	public static final int REQUEST_TASK_DETAILK=110;
	/**
	 * Task-type argument passed to every TaskReleaseListTask so the list requests this category.
	 */
	public static final String TASK_TYPE_HOT_TEXT="4";//热文
	public static final int REQUEST_START_HEADER_TASK=888;
	public static final int HANDLER_WHAT_POST_HEADER_TAST_SUCESS=10923;
	/**
	 * Backing list for the adapter; a page-1 reply replaces it wholesale and rebuilds the adapter
	 * at the same time so the two stay in step.
	 */
	ArrayList<RedSkinTask> header_news_list=new ArrayList<RedSkinTask>();
	HeaderSelectPop headerSelectPop;
	String accountId;
	HotTextListAdapter hotTextListAdapter;
	LinearLayout noData;
	XListView xlistView;
	CircularProgressBar progressBar;
	/**
	 * Page number of the most recent list request; onLoadMore raises it before asking, and case 2
	 * of the Handler lowers it again when a later page fails.
	 */
	int page=1;
	View iv_header_select;
	TextView tv_msg;
	/**
	 * Last list task started; loaddata cancels it before starting a fresh page-1 load.
	 */
	AsyncTask currentTask;
	/** 剪切版 */
	ClipboardManager clipboardManager;
	/**
	 * Share popup created on first use and then reused, with its data replaced through setData on
	 * each later claim.
	 */
	HeaderTaskSharePop detailTaskSharePop;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.fragment_get_task_hot_text, container,false);
		
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		tv_msg=(TextView)view.findViewById(R.id.tv_msg);
		view.findViewById(R.id.iv_hot_post).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	new UserDataSourceAnalysisTask(getActivity(),10102).execute();
                SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(getActivity());
                // The stored "rewentype" value picks the publishing screen: only "1" opens
                // newActivityrewen, while an empty value, "0" or any other string opens
                // Activityrewen.
                if(TextUtils.isEmpty(sharedDB.getString("rewentype",""))) {
                    Intent rewenIntent = new Intent(getActivity(), Activityrewen.class);//发布热文
                    startActivity(rewenIntent);
                }else if(sharedDB.getString("rewentype","").toString().equals("0")){
                    Intent rewenIntent = new Intent(getActivity(), Activityrewen.class);//发布热文
                    startActivity(rewenIntent);
                }else if(sharedDB.getString("rewentype","").toString().equals("1")){
                    Intent rewenIntent = new Intent(getActivity(), newActivityrewen.class);//发布热文
                    startActivity(rewenIntent);
                }else{
					Intent rewenIntent = new Intent(getActivity(), Activityrewen.class);//发布热文
					startActivity(rewenIntent);
				}
            }
        });
		iv_header_select=view.findViewById(R.id.iv_header_select);
		iv_header_select.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The category list is fetched only while no popup exists: on failure nothing is
				// shown and headerSelectPop stays null, so the next tap tries again; after a
				// success later taps reuse the same popup without refetching.
				if(headerSelectPop==null)
				{
					GetArticleListTask getArticleListTask=new GetArticleListTask(getActivity(), 2, SharedPreferencesDB.getInstance(getActivity()).getString("accountId",""), new FTBackCall() {
						@Override
						public void backCall(int type, boolean isSuccess, Object ob) {
							if(isSuccess)
							{
								headerSelectPop=new HeaderSelectPop(getActivity(),(List)ob,new SelectOk());
								headerSelectPop.showAtLocation(getActivity().getWindow().getDecorView(),
										Gravity.CENTER, 0, 0);
							}
						}
					});
					// Runs on a newly created cached thread pool rather than the shared
					// RedPeopleApp executor used by the list loads.
					getArticleListTask.executeOnExecutor(Executors.newCachedThreadPool(), new Void[]{});
				}else {
					headerSelectPop.showAtLocation(getActivity().getWindow().getDecorView(),
                            Gravity.CENTER, 0, 0);
				}
			}
		});
		xlistView=(XListView) view.findViewById(R.id.xlistView);
		progressBar=(CircularProgressBar)view.findViewById(R.id.progress);
		accountId=SharedPreferencesDB.getInstance(getActivity()).getString("accountId","");
		ShareSDK.initSDK(getActivity());
		// The adapter starts on the empty list; the first page-1 reply replaces both the list and
		// the adapter.
		hotTextListAdapter=new HotTextListAdapter(getActivity(),header_news_list,this);
		xlistView.setAdapter(hotTextListAdapter);
		noData=(LinearLayout)view.findViewById(R.id.no_data);
		xlistView.setOnItemClickListener(this);
		// setPullRefreshEnable and setPullLoadEnable register this fragment as the callback for
		// onRefresh and onLoadMore.
		xlistView.setPullRefreshEnable(this);
		xlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		xlistView.setPullLoadEnable(this);
		xlistView.NotRefreshAtBegin();
	
	}

	@Override
	public void lazyLoad() {
		// Loads only when nothing is shown yet, so returning to the tab keeps the current rows and
		// page instead of reloading.
		if (header_news_list==null||header_news_list.size()<=0) onRefresh();
	}

	@Override
	public void onLoadMore() {
		// Page is raised before the request so the Handler's reply is matched to it; after page 2
		// has loaded, the next pull asks for "3".
		page++;
		currentTask=new TaskReleaseListTask(this.getActivity(), page + "", TASK_TYPE_HOT_TEXT,"-1","1",handler);
		currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
	}

	@Override
	public void onRefresh() {
		getData();
	}

	private void getData(){
		page=1;
		loaddata(1);
	}
	
	/**
	 * Shows the spinner and hides both list and empty view until the reply arrives; the parameter
	 * shadows the field, and the field is set from it so the Handler can tell a page-1 reply from
	 * an appended one.
	 */
	private void loaddata(int page) {
		if (currentTask != null){
			currentTask.cancel(true);
		}
		progressBar.setVisibility(View.VISIBLE);
		xlistView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		this.page = page;
		currentTask = new TaskReleaseListTask(this.getActivity(), page + "", TASK_TYPE_HOT_TEXT, "-1", "1", handler);
		currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
	}

	@Override
	public void onClick(RedSkinTask red) {
		// A task whose choose value is 5 leads to the invite-friends screen instead of a task
		// detail, and is started without a result.
		if (red.getChoose()==5) {
			startActivity(new Intent(getActivity(), ActivityInviteFriends.class));
		}else {
			Intent intent=new Intent(getActivity(), ActivityHotTextGetDetail.class);
			intent.putExtra("key.intent.data",red);
			// Started for a result so that a RESULT_OK return triggers a reload in
			// onActivityResult.
			startActivityForResult(intent, REQUEST_TASK_DETAILK);
		}
	}

	
	@Override
	public void onClickShare(RedSkinTask red) {
		if (red.getChoose()==5) {
			startActivity(new Intent(getActivity(), ActivityInviteFriends.class));
		}else {
			Intent intent=new Intent(getActivity(), ActivityHotTextGetDetail.class);
			intent.putExtra("key.intent.data",red);
			// Same routing as onClick, but adds the key.intent.show.share flag to the detail
			// intent.
			intent.putExtra("key.intent.show.share", true);
			startActivityForResult(intent, REQUEST_TASK_DETAILK);
		}
	}
	
	
	/**
	 * 头条选择
	 *
	 */
	class SelectOk implements HeaderSelectPop.OkListener{

		@Override
		public void onClick(View v, String seletArtType) {
			// Resets to page 1 so the Handler treats the filtered reply as a replacement for the
			// whole list rather than an append; this request is not stored in currentTask, so a
			// later loaddata does not cancel it.
			page=1;
			noData.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			xlistView.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			new TaskHeaderNewsListTask(getActivity(),page+"",seletArtType,handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR,"http://api.example/fengChuanNewVersionAction/getArticleInfoList.do");
		}
    }
	/**
	 * 头条数据
	 */
	Handler handler=new Handler(){
		@SuppressLint("NewApi")
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Replies that arrive after the fragment is detached are dropped before any view or
			// getActivity() use.
			if (!isAdded()) {
				return;
			}
			switch (msg.what) {
			case 1://列表
				Pair<String, Object> pair=(Pair<String, Object>) msg.obj;
				progressBar.setVisibility(View.GONE);
				xlistView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				ArrayList<RedSkinTask> list=(ArrayList<RedSkinTask>)pair.second;
				onlod();
				// Page 1 replaces the list and builds a new adapter; later pages append through
				// addList on the existing adapter.
				if (page==1)
				{
					header_news_list=list;
					hotTextListAdapter=new HotTextListAdapter(getActivity(),header_news_list,FragmentGetTaskHotText.this);
					xlistView.setAdapter(hotTextListAdapter);
				}else {
					hotTextListAdapter.addList(list);
				}
				// Fewer than 10 rows is taken as the last page: a reply of 7 rows turns load-more
				// off, while 10 or more keeps it on for the next pull.
				if ((list.size()<10)) {
					xlistView.disablePullLoad();
				}else {
					xlistView.setPullLoadEnable(FragmentGetTaskHotText.this);
				}
				// Returns rather than breaks, so the trailing onlod at the end of handleMessage is
				// skipped for this case; onlod was already called above.
				return;
			case 2://空/异常
				Pair obj=(Pair)msg.obj;
				if (page==1)
				{
					// When page 1 comes back empty or fails, rows already on screen stay visible.
					// Only an empty list shows the no-task message. Later pages step the page
					// number back and stop the loading indicators.
					if (header_news_list!=null&&header_news_list.size()>0) {
						progressBar.setVisibility(View.GONE);
						xlistView.setVisibility(View.VISIBLE);
						noData.setVisibility(View.GONE);
					}else {
						xlistView.setAdapter(new HotTextListAdapter(getActivity(), new ArrayList<RedSkinTask>(),FragmentGetTaskHotText.this));
						tv_msg.setText("亲，没有找到任务");
						progressBar.setVisibility(View.GONE);
						noData.setVisibility(View.VISIBLE);
						xlistView.setVisibility(View.GONE);
					}
				}else {
					// After page 3 fails the counter returns to 2, so the next pull-up asks for
					// page 3 again.
					page--;
				}
				onlod();
				break;

			case HANDLER_WHAT_POST_HEADER_TAST_SUCESS://领取任务成功
				RedSkinTask headerRedSkt=(RedSkinTask)msg.obj;
				headerRedSkt.setRewenState(1);
				// Copies the returned share link and QR code URL onto each list row with the same
				// id and marks it state 1, so the rows show the claim after notifyDataSetChanged.
				for(RedSkinTask redSkinTask:header_news_list)
				{
					if (redSkinTask.getId()==headerRedSkt.getId()) {
						//update data
						redSkinTask.setSharLinkhidd(headerRedSkt.getSharLinkhidd());
						redSkinTask.setQrCodeUrl(headerRedSkt.getQrCodeUrl());
						redSkinTask.setRewenState(1);
					}
				}
				headerRedSkt.setRewenState(1);
				hotTextListAdapter.notifyDataSetChanged();
				// An isShar value of 2 shares directly through ShareUtils.onekeyShare with the
				// moments share type; any other value opens the share popup with the hidden link
				// and QR code.
				if (headerRedSkt.getIsShar()==2) {
					ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, headerRedSkt.getSharLink(), headerRedSkt.getSharWord(), headerRedSkt.getSharImg(), headerRedSkt.getActivityname(), new PlatformActionListener() {
						@Override
						public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
							// The share callback can arrive after the fragment has left its
							// activity, so the toast is shown only while getActivity() is
							// non-null.
							if (getActivity()!=null) {
								UIUtils.showToast(getActivity(),"分享成功", 0);
							}
						}

						@Override
						public void onError(Platform platform, int i, Throwable throwable) {
							if (getActivity()!=null) {
								UIUtils.showToast(getActivity(),"分享失败", 0);
							}
						}

						@Override
						public void onCancel(Platform platform, int i) {
						}
					});
				}else {
					shareHeaderWindow(headerRedSkt);
				} 
				
				break;
			// Codes 22 and 24 both carry a message string that is shown as a toast.
			case 22:
				ToastUtil.show(getActivity(),(String)msg.obj);
				break;
			case 24:
				ToastUtil.show(getActivity(),(String)msg.obj);
				break;
			default :
				break;
			}
			// Reached only after a break; stops the list's refresh and load-more indicators.
			onlod();
		};
	};
	
	public void shareHeaderWindow(RedSkinTask headerRedSkt){
		// setData on the reused popup replaces link, QR URL and money; the popup is shown only if
		// not already showing, and its listener is replaced on each call so it acts on the current
		// task.
		if(detailTaskSharePop == null){
			detailTaskSharePop = new HeaderTaskSharePop(getActivity(), headerRedSkt.getSharLinkhidd(),headerRedSkt.getQrCodeUrl(), headerRedSkt.getTaskMoney()+"");
		}else{
			detailTaskSharePop.setData(headerRedSkt.getSharLinkhidd(),headerRedSkt.getQrCodeUrl(),headerRedSkt.getTaskMoney()+"");
		}
		if (!detailTaskSharePop.isShowing()) {
			detailTaskSharePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
		detailTaskSharePop.setDetailTaskShareOkListener(new HeaderTaskSharePop.DetailTaskShareListener() {
			@Override
			public void onClick(int type, String copyStr, HeaderTaskSharePop popupWindow, Bitmap bitmap) {
				// Type 101 needs a QR bitmap: without one it warns and returns without dismissing;
				// otherwise it starts the background save and at once calls
				// Utils.startWechatIntent, so the save may finish after the app switch.
				if(type == 101) {
					if (bitmap==null) {
						ToastUtil.show(getActivity(), "没有二维码图片!");
						return;
					}
					savePicture(bitmap);//保存图片到本地
					Utils.startWechatIntent(getActivity());//打开微信
				}else if(type == 100){
					// Copies the text, then opens the app found by the package name below only if
					// the package manager returns a launch intent for it.
					clipboardManager.setText(copyStr);
					ToastUtil.show(getActivity(), "复制成功!");
					
					Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
					if (intent != null) {
						startActivity(intent);
					}
				}else if(type == 102){//超链接
					// A link rejected by StringUtil.IspanUrl leaves the popup open; an accepted
					// one is opened with ACTION_VIEW by whichever app handles the URI.
					if(!StringUtil.IspanUrl(copyStr)) {
						ToastUtil.show(getActivity(), "链接格式不正确!!");
						return;
					}
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(copyStr);
					intent.setData(content_url);
					startActivity(intent);
				}
				// Reached by type 100, by type 101 with a bitmap, by type 102 with an accepted
				// link, and by any other type.
				popupWindow.dismiss();
			}

			@Override
			public void LinkOnClick(TextView tv) {
				
			}
		});
		detailTaskSharePop.setOutsideTouchable(true);
		detailTaskSharePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}
	
	/**
	 * Downloads the image at url through SaveImagesUtil.getBitMap on a new thread, then stores it
	 * as the Bitmap overload does; a failed download or a null bitmap ends in the catch and shows
	 * the failure toast.
	 */
	private void savePicture(final String url) {// 下载图片到SD卡
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bmp = null;
				try {
					bmp = SaveImagesUtil.getBitMap(url);
					File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
					if (!appDir.exists()) {
						appDir.mkdirs();
					}
					// The file name is the current time in milliseconds plus ".jpg", so saves made
					// in different milliseconds get distinct files.
					String fileName = System.currentTimeMillis() + ".jpg";
					File file = new File(appDir, fileName);
					FileOutputStream fos = new FileOutputStream(file);
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();
					// The saved file is also inserted into the MediaStore image collection under
					// its file name.
					MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
							 Environment.getExternalStorageDirectory()+"/brasarex_images/" + fileName, fileName,
							null);

				} catch (Exception e) {
					// The toast is posted through the main-thread Handler because this code runs
					// on the background thread.
					handler.post(new Runnable() {
						public void run() {
							UiUtil.Toast(getActivity(), "保存图片失败,请检查sd卡");
						}
					});
					return;
				}

				handler.post(new Runnable() {
					public void run() {
						
						UiUtil.Toast(getActivity(), "保存图片成功");
					}
				});

			}
		});

		thread.start();
	}
	
	private void savePicture(final Bitmap bmp) {// 保存图片到SD卡
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				
				try {
					File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
					if (!appDir.exists()) {
						appDir.mkdirs();
					}
					String fileName = System.currentTimeMillis() + ".jpg";
					File file = new File(appDir, fileName);
					FileOutputStream fos = new FileOutputStream(file);
					// Written as JPEG at quality 100 into brasarex_images under external storage,
					// with the folder created first if it is missing.
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();
					MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
							 Environment.getExternalStorageDirectory()+"/brasarex_images/" + fileName, fileName,
							null);

				} catch (Exception e) {
					handler.post(new Runnable() {
						public void run() {
							UiUtil.Toast(getActivity(), "保存图片失败,请检查sd卡");
						}
					});
					return;
				}

				handler.post(new Runnable() {
					public void run() {
						
						UiUtil.Toast(getActivity(), "保存图片成功");
					}
				});

			}
		});

		thread.start();
	}
	
	/**
	 * Stops both the refresh and the load-more indicators; called after every list reply, success
	 * or failure.
	 */
	private void onlod(){
		xlistView.stopLoadMore();
		xlistView.stopRefresh();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the detail screen reloads; other request codes or results
		// leave the list as it is.
		if (resultCode==getActivity().RESULT_OK&&requestCode==REQUEST_TASK_DETAILK) {
			onRefresh();
		}
	}
}
