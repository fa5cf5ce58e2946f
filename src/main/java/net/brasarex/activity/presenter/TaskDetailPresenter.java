/*
 * Loads one task's detail for a screen and hands it to a TaskDetailView. getData() must run first:
 * it copies the launching Intent's extras and the stored accountId into fields, picks a request by
 * categoryid, and starts it with the handler as its callback. The handler runs on the Looper of
 * the thread that built the presenter and turns each message into view calls. On success it starts
 * the ad query, passes msg.obj to getData(Object), which casts it by the same categoryid, and then
 * signals success; the error codes signal failure.
 */
package net.brasarex.activity.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.entity.CPSTaskDetailBean;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.IntroduceObjectInfo;
import net.brasarex.entity.RedQuestion;
import net.brasarex.entity.SuperrImageTaskInfo;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.TaskDetailWeiBoTask;
import net.brasarex.task.TaskDetailWeiXinTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;

public class TaskDetailPresenter {
	private final int GET_CPS_SUCCEED=0x1D;
	/**
	 * Passed to the request calls as their error code; the handler treats it the same as
	 * GET_DATA_ERROR.
	 */
	private final int GET_CPS_ERROR=0x1C;
	
	private ExecutorThread executorThread;
	private Activity mContext;
	private TaskDetailView taskDetailView;
	 private int categoryid;//任务种类
	 private int choose;
	 private int id;
	 /**
	  * True when the Intent marks the task invalid; getData(Object) then rewrites WeChat, QQ and
	  * Weibo results into the closed state 999.
	  */
	 private boolean task_state;//当前任务是不是失效了
	 /**
	  * Sent as the state of the WeChat request and to the QQ and Weibo tasks; it is 0 when the
	  * "State" extra is missing.
	  */
	 private int states;
	 private int userType=0;//用户会员类型;
	 private  String accountId;
	 private int rewenState;
	 private int fromType;//任务类型
	 /**
	  * Defaults to -1 when the extra is absent. Like fromType, it is sent as text, so a missing
	  * taskId goes out as "-1".
	  */
	 private int taskId;
	
	 /**
	  * Success code for the handler; message 101 is handled the same way.
	  */
	 private final int GET_DATA_SUCCEED=0x01;
	 private final int GET_DATA_ERROR=0x02;
	
	
	public TaskDetailPresenter(TaskDetailView taskDetailView,Activity activity) {
		super();
		this.taskDetailView = taskDetailView;
		this.mContext=activity;
		// The handler field is created before this body runs, on the constructing thread, so that
		// thread needs a Looper, and every view call happens on it.
		executorThread=ExecutorThread.getExecutorThread();
	}
	
	
	 /**
	  * Must run before any result arrives, because getData(Object) dispatches on the categoryid
	  * stored here. Categories other than 92, 91, 90, 89, 69, 88 and 68 start no request here.
	  */
	 public void getData() {
		 Intent intent=mContext.getIntent();
			SharedPreferencesDB sharedDB=SharedPreferencesDB.getInstance(mContext);
		    
			fromType=intent.getIntExtra("fromType", -1);
			taskId=intent.getIntExtra("taskId", -1);
			userType=intent.getIntExtra("userType", userType);		
			
			 id=intent.getIntExtra("id",0);
				states=intent.getExtras().getInt("State");
				 rewenState=intent.getIntExtra("rewenState", 0);
				// A rewenState of 1 overrides the State extra: State 3 with rewenState 1 sends
				// state 1. Any other rewenState leaves State as read.
				if(rewenState==1){
					states=rewenState;
				}
				 categoryid=intent.getIntExtra("categoryid", 0);
				 choose=intent.getIntExtra("choose", 0);
				 task_state=intent.getExtras().getBoolean("isInvalid",false);
				 
				 userType=intent.getIntExtra("userType", userType);
				
			accountId=sharedDB.getString("accountId","");
		
			LogUtil.d("categoryid"+categoryid);
			LogUtil.d("fromType"+fromType);
			if(categoryid==92){
				Map<String,String> parms = new HashMap<String, String>();
			 	parms.put("accountId", accountId);
			 	parms.put("orderSourceAppId", id+"");
			 	executorThread.questionDetail(mContext,parms, 1, GET_CPS_ERROR, handler);
			}else if(categoryid==91){
				Map<String,String> parms = new HashMap<String, String>();
			 	parms.put("accountId", accountId);
			 	parms.put("taskId",taskId+"");
			 	parms.put("type", "2");
			 	executorThread.findSuperrImageTaskObeject(mContext,parms, 1, GET_CPS_ERROR, handler);
			}
			else if(categoryid==90){
				Map<String,String> parms = new HashMap<String, String>();
			 	parms.put("accountId", accountId);
			 	parms.put("taskId",taskId+"");
			 	parms.put("type",fromType+"");
			 	executorThread.getCPSDetail(parms, 1, GET_CPS_ERROR, handler);
			}else if(categoryid==89){
				Map<String,String> parms = new HashMap<String, String>();
				parms.put("accountId", accountId);
			 	parms.put("taskId",taskId+"");
			 	parms.put("type",fromType+"");
				executorThread.getFindIntroduce(parms, handler);
			}else{
				// Only these three branches are guarded: an exception while building or starting
				// the WeChat, QQ or Weibo request is printed, and the view is not told.
				try {
											//微信
					if (categoryid == 69) {
						Map<String, String> parms = new HashMap<String, String>();
						parms.put("accid", String.valueOf(accountId));
						parms.put("id", String.valueOf(id));
						parms.put("choose", String.valueOf(choose));
						parms.put("categoryid", String.valueOf(categoryid));
						parms.put("state", String.valueOf(states));
						parms.put("applalType",userType+"");
						
						executorThread.getWeiXinDetail(parms,handler);
					
						//QQ
					} else if (categoryid == 88) {
						// Positional arguments for the task, in this order: account, id, choose,
						// category, state and user type.
						String maps[] = {String.valueOf(accountId),String.valueOf(id),
								String.valueOf(choose),
								String.valueOf(categoryid),
								String.valueOf(states),
								String.valueOf(userType) };
						TaskDetailWeiXinTask taskDetailQQTask=new TaskDetailWeiXinTask(handler, mContext);
						// Each load creates a new cached thread pool just for this one task.
						taskDetailQQTask.executeOnExecutor(Executors.newCachedThreadPool(), maps);
					 	//微博
					} else if (categoryid == 68) {
						TaskDetailWeiBoTask taskDetailWeiBoTask=new TaskDetailWeiBoTask(mContext,
								id+"",choose,categoryid+"",states,userType, handler);
						
						taskDetailWeiBoTask.executeOnExecutor(Executors.newCachedThreadPool());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
	}
	
	/**
	 * Only positive counts reach the view; a count of 0 or below leaves whatever the view already
	 * shows.
	 */
	private void setReportNum(int reportNum){
		if(reportNum>0)
		taskDetailView.setReportNum(reportNum);
	}
	
	private void isAdvertising(){//是否投放广告
		
		try {
			
			executorThread.IsAdvertising(handler);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	
	/**
	 * Casts obj to the type that belongs to the categoryid set by getData(). A result of another
	 * type throws ClassCastException on the handler's thread.
	 */
	private void getData(Object obj) {
		if(categoryid==92){
			RedQuestion cpsTaskData = (RedQuestion) obj;
			taskDetailView.setRedQuestion(cpsTaskData);
		}
		 if(categoryid==91){
			SuperrImageTaskInfo cpsTaskData = (SuperrImageTaskInfo) obj;
			taskDetailView.setSuperrImageTask(cpsTaskData);
		}
		else if(categoryid==90){
			CPSTaskDetailBean cpsTaskData = (CPSTaskDetailBean) obj;
			taskDetailView.setCPSTaskData(cpsTaskData);
		}else if(categoryid==89){
			IntroduceObjectInfo in=(IntroduceObjectInfo) obj;
			LogUtil.d("  in  :"+in.toString());
			taskDetailView.setIntroduceData(in);
		}else if(categoryid==69){
			FriendsOrder weixinEntity = (FriendsOrder) obj;
			// For an invalid task the entity is marked state 999, its order price is set from the
			// consume price, and its completed count becomes the full task count, so a taskNum of
			// 50 shows 50 completed.
			if (task_state) {
				weixinEntity.setState(999);
				weixinEntity.setOrderPrice(new BigDecimal(weixinEntity
						.getConsumePrice()));
				weixinEntity.setCompleteTasknum(weixinEntity.getTaskNum());
			}
			taskDetailView.setWeixinData(weixinEntity);
			setReportNum(weixinEntity.getReportNum());
		}else if(categoryid==88){
			FriendsOrder weixinEntity = (FriendsOrder) obj;
			if (task_state) {
				weixinEntity.setState(999);
				weixinEntity.setOrderPrice(new BigDecimal(weixinEntity
						.getConsumePrice()));
				weixinEntity.setCompleteTasknum(weixinEntity.getTaskNum());
			}
			taskDetailView.setQQData(weixinEntity);
			setReportNum(weixinEntity.getReportNum());
		}else if(categoryid==68){
			WeiboOrder weiboEntity = (WeiboOrder) obj;
			if (task_state) {
				weiboEntity.setState(999);
				weiboEntity.setShowprice(weiboEntity
						.getShowprice());
				weiboEntity.setCompleteTasknum(weiboEntity.getTaskNum());
			}
			taskDetailView.setWeiboData(weiboEntity);
			setReportNum(weiboEntity.getReportNum());
		}
	}

	
	private final int FC_TASK_TYPE=0x08;
	
	/**
	 * Routes results by msg.what. Code 85 carries ad text in msg.obj; a null obj is shown as the
	 * text "null".
	 */
	Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GET_DATA_SUCCEED:
				// Only starts the ad query; the data is applied and success is signalled right
				// after, without waiting for it.
				isAdvertising();
				getData(msg.obj);
				taskDetailView.isSucceed();
				break;
				
			case GET_CPS_ERROR:
			case GET_DATA_ERROR:
				taskDetailView.isError();
				break;
				
			case 85:
				taskDetailView.showAd(msg.obj+"");
				break;

			case 101:
				isAdvertising();
				getData(msg.obj);
				taskDetailView.isSucceed();
				break;
				
			default:
				break;
			}
		};
	};

	private void setIntroduceData(IntroduceObjectInfo introduceData) {
		
	}
}
