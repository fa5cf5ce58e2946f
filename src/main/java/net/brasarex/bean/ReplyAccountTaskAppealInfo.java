/*
 * Serializable reply to an account task appeal: a boxed task id that stays null until set, the
 * reply text, and a list of picture URLs. All are stored and returned by reference.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class ReplyAccountTaskAppealInfo implements Serializable {
	private Long accountTaskId;
	private String reply;
	private List<String> replyPicUrls;
	public Long getAccountTaskId() {
		return accountTaskId;
	}
	public void setAccountTaskId(Long accountTaskId) {
		this.accountTaskId = accountTaskId;
	}
	public String getReply() {
		return reply;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	public List<String> getReplyPicUrls() {
		return replyPicUrls;
	}
	public void setReplyPicUrls(List<String> replyPicUrls) {
		this.replyPicUrls = replyPicUrls;
	}
	

}
