package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class ReportAppActionInfo implements Serializable {

	private int isShow;
	private List<ReplyConten> replyContens;
	private String reportId;
	private String sourceHead;
	private int isaddReply;
	private String sourceName;
	private String reportTime;
	private List<String> reportImgs;
	private String reportConten;

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public List<ReplyConten> getReplyContens() {
		return replyContens;
	}

	public void setReplyContens(List<ReplyConten> replyContens) {
		this.replyContens = replyContens;
	}

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getSourceHead() {
		return sourceHead;
	}

	public void setSourceHead(String sourceHead) {
		this.sourceHead = sourceHead;
	}

	public int getIsaddReply() {
		return isaddReply;
	}

	public void setIsaddReply(int isaddReply) {
		this.isaddReply = isaddReply;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getReportTime() {
		return reportTime;
	}

	public void setReportTime(String reportTime) {
		this.reportTime = reportTime;
	}

	public List<String> getReportImgs() {
		return reportImgs;
	}

	public void setReportImgs(List<String> reportImgs) {
		this.reportImgs = reportImgs;
	}

	public String getReportConten() {
		return reportConten;
	}

	public void setReportConten(String reportConten) {
		this.reportConten = reportConten;
	}

	/**
	 * 一条回复：内容和图片
	 */
	public static class ReplyConten implements Serializable {

		private String replyContent;
		private List<String> images;

		public String getReplyContent() {
			return replyContent;
		}

		public void setReplyContent(String replyContent) {
			this.replyContent = replyContent;
		}

		public List<String> getImages() {
			return images;
		}

		public void setImages(List<String> images) {
			this.images = images;
		}
	}
}
