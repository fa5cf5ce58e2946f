package net.brasarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.presenter.TaskDetailPresenter;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.TaskImageGridAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.common.LogUtils;
import net.brasarex.config.Constant;
import net.brasarex.config.ShareType;
import net.brasarex.entity.CPSTaskDetailBean;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.IntroduceObjectInfo;
import net.brasarex.entity.QqLoginInfo;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.QQBindTask;
import net.brasarex.task.TaskDetailTask;
import net.brasarex.task.findSourceNumTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.DialogView;
import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		View.OnLongClickListener, TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage,
		DialogListener, TaskDetailView, GestureDetector.OnGestureListener, View.OnTouchListener {
	private Context mContext;
	
	private Tencent mTencent;
    private QqLoginInfo qqlogininfo = new QqLoginInfo();
    String produceName;
    
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
        	// A null response and an empty JSON object both end in the same failure dialog. Only a
        	// non-empty object reaches doComplete.
        	if (null ==response) {
        		showResultDialog(TaskDetailActivity.this, "返回为空", "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            LogUtil.e("JSONObject",jsonResponse.toString());
            if (null != jsonResponse && jsonResponse.length() == 0) {
                showResultDialog(TaskDetailActivity.this, "返回为空", "登录失败");
                return;
            }
            doComplete((JSONObject)response);
        }

        /**
         * This does nothing by default, and subclasses override it to act on a successful
         * response.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {

        }
    }
    /**
     * On success this stores the openid and token first, and only then refreshes the user info and
     * the login button.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);
            updateUserInfo();
            updateLoginButton();
        }
    };

	private Myhandler mHandler;
	private int categoryid;
	private LinearLayout layout, layoutUpload, layoutUploaded;
	private RelativeLayout tv_taskStatu;
	private TextView tv_begined, task_cancel_tv, link;
	private CircularProgressBar progressBar;
	private TaskImageGridUploadedAdapter adapter;
	private TaskImageGridAdapter adapter4;
	private TaskDetailPresenter taskDetailPresenter;
	private boolean task_state;

	private int taskType;
	private View tv_null_hint;
	private Button btnIdentify, btn_update;
	private Timer timer = new Timer();
	/**
	 * The value starts at 61 and is reset to 61 each time the countdown restarts.
	 */
	private int seconds = 61;
	private String timeStr;
	private String uri = null;
	private List<String> listImages;
	private List<String> listImageUpload;
	private TextView time;
	private int stateInt, id;
	private AtomicBoolean startUpload = new AtomicBoolean(false);
	private HandlerThread uploadThread;
	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	private String shareLinkHidden = "";
	private float fglprice = 0;
	private List<String> list = new ArrayList<String>();
	private StringBuffer images = new StringBuffer();
	private int imageCount = 0;
	private File f;
	private DialogView dialogView;
	DialogView saveDialog;
	private long endTimeLimit, endTimeSpace;
	private TextView tv_Release;
	private final String platformWM = "WechatMoments";
	private final String platformFR = "WechatFavorite";
	public final String platformQQ = "QQ";
	private int index = 0;
	private Dialog dialog;
	private Button detailBtn;
	private boolean initLoaded = false;
	private SharedPreferencesDB sharedDB;
	private int supplement = 0, userType = 0;
	private WeiboOrder weiboEntity;
	private FriendsOrder weixinEntity;

	private int choose;
	private ArrayList<String> originImgs = new ArrayList<String>();
	private int taskNum = 0, completeTaskNum = 0;
	private int superImageState = 0;
	/**
	 * These are negative message codes, so they cannot collide with the positive what values used
	 * in the handler.
	 */
	private final int CLICK_TASK_SUCCEED = -1;
	private final int CLICK_TASK_ERROR = -2;

	private final int GET_CPS_SUCCEED = 29;
	private final int GET_CPS_ERROR = 28;
	private long remainingTime = 0;
	private ScrollView scrollView;
	private FrameLayout frameLayout;

	/**
	 * This opens the image URL on whatever thread Html calls it from. Any exception returns null,
	 * and a loaded image gets bounds equal to its intrinsic size.
	 */
	Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			URL url;
			try {
				url = new URL(source);
				drawable = Drawable.createFromStream(url.openStream(), "src"); // 获取网路图片
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			return drawable;
		}
	};
	private int reportMerchantsNum = 0;
	private final int SHAR_SUPER_IMAGE_TASK_SUCCEED = 12;
	private final int SHAR_SUPER_IMAGE_TASK_ERROR = 13;
	private Integer isShar = 1;
	
	/**
	 * This handler is created with no Looper argument, so it is bound to the thread that builds
	 * the activity, and every case below runs there. Each msg.what expects the msg.obj type that
	 * its case casts to.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHAR_SUPER_IMAGE_TASK_SUCCEED:
				btnIdentify.setEnabled(true);
				break;
			case SHAR_SUPER_IMAGE_TASK_ERROR:
				// Each error resets the countdown to 61 and schedules a new repeating task on the
				// Timer's background thread. The first tick comes at once and later ones follow
				// every 1000 ms.
				btnIdentify.setEnabled(false);
				seconds = 61;
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			// msg.obj must be a FriendsOrder for categories 69 and 88 and a WeiboOrder for 68.
			// When task_state is set, the order is shown as state 6 with its completed count equal
			// to its task count.
			case 1:
				try {
					ExecutorThread.getExecutorThread().IsAdvertising(handler);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				if (categoryid == 69) {
					weixinEntity = (FriendsOrder) msg.obj;
					if (task_state) {
						weixinEntity.setState(6);
						weixinEntity.setOrderPrice(new BigDecimal(weixinEntity.getConsumePrice()));
						weixinEntity.setCompleteTasknum(weixinEntity.getTaskNum());
					}
					isShar = weixinEntity.getIsShar();
					setWeixinData(weixinEntity);
				} else if (categoryid == 88) {
					weixinEntity = (FriendsOrder) msg.obj;
					if (task_state) {
						weixinEntity.setState(6);
						weixinEntity.setOrderPrice(new BigDecimal(weixinEntity.getConsumePrice()));
						weixinEntity.setCompleteTasknum(weixinEntity.getTaskNum());
					}
					setQQData(weixinEntity);
				} else if (categoryid == 68) {
					weiboEntity = (WeiboOrder) msg.obj;
					if (task_state) {
						weiboEntity.setState(6);
						weiboEntity.setShowprice(weiboEntity.getShowprice());
						weiboEntity.setCompleteTasknum(weiboEntity.getTaskNum());
					}
					setWeiboData(weiboEntity);
				}
				tv_null_hint.setVisibility(View.GONE);
				showDetailBtn();
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				// The stored "number" preference is cleared after every successful load.
				sharedDB.setString("number", "");
				break;
			case 2:
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.GONE);
				tv_null_hint.setVisibility(View.VISIBLE);
				break;
			// msg.obj is the new state as a decimal string. A negative state hides both the detail
			// and update buttons instead of restyling them.
			case 3:
				tv_Release.setVisibility(View.GONE);
				layoutUpload.setVisibility(View.GONE);
				layoutUploaded.setVisibility(View.GONE);
				stateInt = Integer.parseInt((String) msg.obj);
				if (categoryid == 69) {
					weixinEntity.setState(stateInt);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				}
				if (categoryid == 88) {
					weixinEntity.setState(stateInt);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}

				} else if (categoryid == 68) {
					weiboEntity.setState(stateInt);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				}
				task_cancel_tv.setVisibility(View.GONE);
				break;
			// This replaces the image at index in three parallel lists: the local file URI, the
			// uploaded path and the selected URI. All three must keep the same positions. Removal
			// happens only when index is inside each list, and the new entry is then inserted at
			// index.
			case 4:
				if (index <= list.size() - 1)
					list.remove(index);
				if (listImageUpload.size() > 0
						&& index <= listImageUpload.size() - 1)
					listImageUpload.remove(index);
				if (mSelectedImage.size() > 0
						&& index <= mSelectedImage.size() - 1)
					mSelectedImage.remove(index);
				try {
					LogUtil.d("imageLoader", "Add " + index
							+ f.toString());
					list.add(
							index,
							URLDecoder
									.decode(Uri.fromFile(f).toString(),
											"UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				listImageUpload.add(index, (String) msg.obj);
				mSelectedImage.add(index, uri);
				// This rebuilds the comma-joined upload string from scratch. For example,
				// ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				// listImageUpload always holds at least the entry just added, so there is always a
				// trailing comma to drop here.
				images.deleteCharAt(images.length() - 1).toString();
				imageCount++;
				setImage(adapter);
				break;

			case 5:
				setResult(-1);
				finish();
				break;

			case 6:
				savePictrueDialog.setMessage("第" + msg.obj + "张图片保存完成");
				break;
			// The codes "2", "1" and "0" select the command dialog, resource selection (request
			// code 9) or password input. Any other value does nothing.
			case 8:
				if (msg.obj.equals("2")) {
					showcommanddialog();
				} else if (msg.obj.equals("1")) {
					Intent mintent = new Intent(TaskDetailActivity.this,
							ActivitySelectClaimResource.class);
					mintent.putExtra("categoryid", "" + categoryid);
					startActivityForResult(mintent, 9);
				} else if (msg.obj.equals("0")) {
					showinputPassdialog(TaskDetailActivity.this);
				}
				break;
			case 9:
				if (msg.obj != null && msg.obj.equals("-1")) {
				}
				break;
			// msg.obj is a comma-separated string: field 0 is the new state and field 1 the order
			// id. For example, "2,57" gives stateInt 2 and id 57. The remaining fields depend on
			// taskType: a price for type 7, and the share link parts plus an optional QR code URL
			// for type 8.
			case 10:
				setResult(-1);
				String strid = (String) msg.obj;
				LogUtil.d("strid  : " + strid);
				String taskid[] = strid.split("\\,");
				id = Integer.parseInt((String) taskid[1]);
				Log.d("taskDetal", "strid:" + strid + "  id:" + id);
				stateInt = Integer.parseInt((String) taskid[0]);
				LogUtil.d("stateInt  : " + stateInt);
				tv_begined.setVisibility(View.GONE);
				time.setText(timeStr);
				tv_taskStatu.setVisibility(View.VISIBLE);
				task_cancel_tv.setVisibility(View.VISIBLE);
				if (categoryid == 69) {
					weixinEntity.setId(id);
					if (taskType == 7) {
						LogUtils.logd("cae 10 taskType == 7 ");
						fglprice = Float.parseFloat((String) taskid[2]);
						weixinEntity.setState(stateInt);
						setWeixinData(weixinEntity);
						// This break leaves the whole switch, so a type 7 order skips the button
						// update and the later share or save step.
						break;
					} else if (taskType == 8) {
						weixinEntity.setShareLink(taskid[2]);
						link.setText(taskid[2]);
						weixinEntity
								.setShareLinkHidden(taskid[2] + taskid[3]);
						if (taskid.length>4) {
							weixinEntity	.setQrCodeUrl(taskid[4]);
						}
						LogUtil.d("weixinEntity  getShareLinkHidden: "
								+ weixinEntity.getShareLinkHidden());
					}
					weixinEntity.setState(stateInt);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				}
				if (categoryid == 88) {
					weixinEntity.setState(stateInt);
					weixinEntity.setId(id);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				} else if (categoryid == 68) {
					weiboEntity.setState(stateInt);
					weiboEntity.setId(id);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				}

				// Types 6 and 8 go on to sharing, and every other type saves the pictures instead.
				// A third field, when present, replaces shareLinkHidden.
				if (taskType == 6 || taskType==8) {
					if (taskid.length>=3) {
						shareLinkHidden = taskid[2];
					}
					oneKeyShare();
				} else {
					savepictures();
				}
				break;

			// choose 0 looks up the source count and choose 1 reloads the task detail. Any other
			// value only dismisses the dialog.
			case 11:
				dialog.dismiss();
				if (choose == 0) {
					try {
						new findSourceNumTask(TaskDetailActivity.this,
								categoryid, "", "", "", handler)
								.execute("http://android.app.example/redSkinTaskAction/findSourceNum.do");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (choose == 1) {
					try {
						new TaskDetailTask(TaskDetailActivity.this, "" + id,
								categoryid, choose, handler, taskType).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 15:
				LogUtil.d("msg.obj  口令正确" + msg.obj);
				Intent mintent1 = new Intent(TaskDetailActivity.this,
						ActivitySelectClaimResource.class);
				mintent1.putExtra("categoryid", "" + categoryid);
				startActivityForResult(mintent1, 9);
				break;
			case 16:
				getDidiNo(97);
				break;

			// The count is decremented before it is shown. Starting from 3, the screen shows 2 and
			// then 1, and after about three seconds the detail button is enabled again.
			case 22:
				remainingTime--;
				if (remainingTime > 0) {
					time.setText(Tools.downTime(remainingTime));
					sendEmptyMessageDelayed(22, 1000);
				} else {
					detailBtn.setBackgroundResource(R.drawable.btn_detail_selector);
					detailBtn.setEnabled(true);
					tv_begined.setVisibility(View.VISIBLE);
					tv_taskStatu.setVisibility(View.GONE);
				}
				break;
			case 23:
				ToastUtil.show(TaskDetailActivity.this, (String) msg.obj);
				break;
			case 24:
				if (taskType == 6 || taskType == 8) {
					tv_Release.setVisibility(View.GONE);
				} else if (endTimeLimit >= 0) {
					tv_Release.setText(Tools.endTimeLimit(endTimeLimit));
					endTimeLimit--;
					sendEmptyMessageDelayed(24, 1000);
				}
				break;
				
			case 25:
				// The detail button stays disabled while the start countdown is zero or above, and
				// it is enabled once the count passes below zero.
				if (endTimeSpace >= 0) {
					tv_Release.setText(Tools.endTimeLimit("任务开始时间剩余：",	(long) endTimeSpace));
					endTimeSpace--;
					sendEmptyMessageDelayed(25, 1000);
					detailBtn.setEnabled(false);
					detailBtn.setBackgroundResource(R.drawable.bg_enablefalse);
				}else {
					detailBtn.setEnabled(true);
					detailBtn.setBackgroundResource(R.drawable.btn_detail_selector);
				}
				break;

			case 161:
				savePictrueDialog.dismiss();
				ToastUtil.show(TaskDetailActivity.this, "保存图片完成");
				break;
			case 162:
				savePictrueDialog.dismiss();
				ToastUtil.show(TaskDetailActivity.this, "保存图片失败");
				break;

			case GET_CPS_SUCCEED:
				tv_null_hint.setVisibility(View.GONE);
				try {
					ExecutorThread.getExecutorThread().IsAdvertising(handler);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				CPSTaskDetailBean cpsTaskData =(CPSTaskDetailBean) msg.obj;
				setCPSTaskData(cpsTaskData);
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				break;
			case GET_CPS_ERROR:
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.GONE);
				tv_null_hint.setVisibility(View.VISIBLE);
				break;
			case CLICK_TASK_SUCCEED:
				taskDetailPresenter.getData();
				break;
			case CLICK_TASK_ERROR:
				ToastUtil.show(mContext, msg.obj+"");
				break;
			// With an image adapter, the pictures are saved under a cancellable dialog, and
			// cancelling sets isSave to false. Without one, the hidden share link is shared
			// instead.
			case SHARE_CPS_SUCCEED:
				setResult(-1);
				if (adapter4 != null) {
					saveDialog = new DialogView(TaskDetailActivity.this);
					saveDialog.show();
					saveDialog.setMessage(R.string.text_loading);
					saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							if (saveThread != null) {
								ToastUtil.show(mContext, "保存取消！");
								saveThread.isInterrupted();
								isSave = false;
							}
						}
					});
					ViewUits.saveCPSPicture(listImages, isSave, TaskDetailActivity.this, saveHanlder);
				} else {
					sharePop(shareLinkHidden, shareLinkHidden);
				}
				break;
			case SHARE_CPS_ERROR:
				ToastUtil.show(mContext, "" + msg.obj);
				break;
			case 85:
				ViewUits.showAdView(mContext, frameLayout, scrollView, "" + msg.obj);
				break;
			case 86:
				LogUtil.d("ViewUits.showAdView   advertisin_false");
				frameLayout.setVisibility(View.GONE);
				break;
			case 98:
				startUpload.set(false);
				if (dialogView != null) {
					dialogView.dismiss();
				}
				setImage(adapter);
				break;
			// Upload start sets startUpload to true, and message 98 sets it back to false.
			// Cancelling the dialog quits the upload thread only if it is still alive.
			case 99:
				if (list.size() < Constant.maxImgNum)
					list.remove(list.size() - 1);
				startUpload.set(true);
				dialogView = new DialogView(TaskDetailActivity.this);
				dialogView
						.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								if (uploadThread != null
										&& uploadThread.isAlive()) {
									uploadThread.quit();
									setImage(adapter);
								}
							}
						});
				dialogView.show();
				dialogView.setMessage("开始上传图片");
				break;
			case 100:
				adapter.notifyDataSetChanged();
				// msg.obj is a zero-based image index, so 0 is shown as image 1.
				dialogView.setMessage("第" + (1 + (int) msg.obj) + "张图片上传完成");
				break;
			case 101:
				tv_null_hint.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				IntroduceObjectInfo intObject=(IntroduceObjectInfo) msg.obj;
				setIntroduceData(intObject);
				break;
			case 102:
				ViewUits.ShowRecommend2(mContext,TaskDetailActivity.this);
				break;
			case 103:
				ToastUtil.show(mContext, "" + msg.obj);
				startActivityForResult(new Intent(TaskDetailActivity.this,RecommendDialogActivity.class), 10098);
				break;
			case 104:
				initOnekeyShare1(ShareType.WEXIN,""+msg .obj, produceName, "", produceName);
				
				break;
			case 105:
				ToastUtil.show(mContext, "" + msg.obj);
				break;
			// Cancelling the save dialog posts message 164 to this handler, which shows the cancel
			// toast.
			case 163 :
				savePictrueDialog = new DialogView(TaskDetailActivity.this);
				savePictrueDialog.show();
				savePictrueDialog.setMessage(R.string.text_loading);
				savePictrueDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						handler.sendEmptyMessage(164);
					}
				});
				break;
			case 164 :
				ToastUtil.show(TaskDetailActivity.this, "取消保存图片");
				break;
			// msg.obj is a Pair of a result code and a category id. Unlike message 8, code "0"
			// binds the source using the id carried in the pair.
			case 2008 :
				@SuppressWarnings("unchecked")
				Pair<String,Integer> pair = (Pair<String, Integer>) msg.obj;
				String s = pair.first;
				int cId = pair.second;
				if (TextUtils.equals("2", s)) {
					showcommanddialog();
				} else if (TextUtils.equals("1", s)) {
					Intent mintent = new Intent(TaskDetailActivity.this,
							ActivitySelectClaimResource.class);
					mintent.putExtra("categoryid", "" + categoryid);
					startActivityForResult(mintent, 9);
				}  else if (TextUtils.equals("0", s)) {
					bindSouce(cId);
				}
				break;
			}
		}
	};
	InputPassDialogListener passDialogListener=new InputPassDialogListener();
	private int fromType=0;
	
	Handler qqHandler =new  Handler(){
		public void handleMessage(android.os.Message msg) {
			// Only msg.what 0 carrying a "nickname" key is handled. A missing profile key throws
			// JSONException, which is caught, and in that case no bind task starts.
			if (msg.what == 0) {
				JSONObject response = (JSONObject) msg.obj;
				if (response.has("nickname")) {
					response.toString().replace(",","\n");
					qqlogininfo.setOpenid(mTencent.getOpenId());
					try {
						qqlogininfo.setNickname(response.getString("nickname").toString());
						qqlogininfo.setGender(response.getString("gender").toString());
						qqlogininfo.setProvince(response.getString("province").toString());
						qqlogininfo.setCity(response.getString("city").toString());
						qqlogininfo.setFigureurl(response.getString("figureurl_qq_1").toString());
						qqlogininfo.setAppType("2");
						qqlogininfo.setAccountId(sharedDB.getString("accountId", ""));
						// The bind result is delivered to mHandler, not to this handler.
						new QQBindTask(TaskDetailActivity.this, qqlogininfo.getOpenid(),qqlogininfo.getNickname(), qqlogininfo.getGender(), 
								qqlogininfo.getProvince(), qqlogininfo.getCity(), qqlogininfo.getFigureurl(), "2", 
								qqlogininfo.getAccountId(), mHandler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
				}
			}
		}
	};
	
	private boolean isSave = true;
	
	private final int SHARE_CPS_SUCCEED = 34;
	private final int SHARE_CPS_ERROR = 35;
	
	SaveHanlder saveHanlder =new SaveHanlder();
	private DialogView savePictrueDialog;

	private Thread saveThread;

	private ArrayList<Uri> uris = new ArrayList<Uri>();
	EditText[] et_intention_name_tel = new EditText[2];
	private int verticalMinDistance = 200;
	private int minVelocity = 0;
}
