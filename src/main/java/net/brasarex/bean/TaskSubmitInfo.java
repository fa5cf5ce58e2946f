/*
 * Carries one task submission, with its id, screenshot URL list, remark, link and time, and is
 * nested in TaskInfo as taskSubmitInfo. The picture list starts empty rather than null. Its getter
 * and setter both pass the list object itself, so edits made on either side show in the bean.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskSubmitInfo implements Serializable {

	private long taskSubmitId;
	private List<String> finishTaskPicUrls = new ArrayList<String>(); // 任务提交截图信息 -- 多张图片
	private String remark; // 任务提交备注|描述
	private String submitUrl;	// 提交 链接地址
	private Date submitTime;	// 提交 时间
	
	public long getTaskSubmitId() {
		return taskSubmitId;
	}
	public void setTaskSubmitId(long taskSubmitId) {
		this.taskSubmitId = taskSubmitId;
	}
	public List<String> getFinishTaskPicUrls() {
		return finishTaskPicUrls;
	}
	public void setFinishTaskPicUrls(List<String> finishTaskPicUrls) {
		this.finishTaskPicUrls = finishTaskPicUrls;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getSubmitUrl() {
		return submitUrl;
	}
	public void setSubmitUrl(String submitUrl) {
		this.submitUrl = submitUrl;
	}
	public Date getSubmitTime() {
		return submitTime;
	}
	public void setSubmitTime(Date submitTime) {
		this.submitTime = submitTime;
	}
	
	
}
