/*
 * Contract for submitting a complaint on an account task and for replying to one. Each call
 * reports back through a callback typed as the same bean it sent.
 */
package net.brasarex.activity.task.model;

import net.brasarex.bean.ComplaintBean;
import net.brasarex.bean.ReplyAccountTaskAppealInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IPubComplaintModel {
    void pubComplaint( ComplaintBean complaintBean, ResultCallback<ComplaintBean> complaintBeanResultCallback);
    void rePlayComplaint( ReplyAccountTaskAppealInfo complaintBean, ResultCallback<ReplyAccountTaskAppealInfo> complaintBeanResultCallback);

}
