/*
 * Callback contract the task-detail presenter renders into. It has one setter per task category's
 * result type, plus a report count and ad text. isSucceed or isError signals how a load ended, and
 * the presenter calls the setter before isSucceed.
 */
package net.brasarex.activity.view;

import net.brasarex.entity.CPSTaskDetailBean;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.IntroduceObjectInfo;
import net.brasarex.entity.RedQuestion;
import net.brasarex.entity.SuperrImageTaskInfo;
import net.brasarex.entity.WeiboOrder;

public interface TaskDetailView {
	public void setCPSTaskData(CPSTaskDetailBean cpsTaskData);
	
	public void setSuperrImageTask(SuperrImageTaskInfo superrImageTaskInfo);

	public void setWeixinData(FriendsOrder base);  
	public void setIntroduceData( IntroduceObjectInfo introduceData );
	
	public void setQQData(FriendsOrder base);  
	public void setWeiboData(WeiboOrder base);
	public void setReportNum(int reportNum);
	public void setRedQuestion(RedQuestion redQuestion);
	public void setTaskTitle(String taskTitle);
	public void showAd(String ad);
	/***
	 * 成功
	 */
	public void isSucceed();
	/***
	 * 失败
	 */
	public void isError();
	  
	
}
