package net.brasarex.entity;

import java.io.Serializable;

public class ComplainRep implements Serializable {

	private int replyType;
	private String replyContent;
	private String[] replyImages;

	public int getReplyType() {
		return replyType;
	}

	public void setReplyType(int replyType) {
		this.replyType = replyType;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public String[] getReplyImages() {
		return replyImages;
	}

	public void setReplyImages(String[] replyImages) {
		this.replyImages = replyImages;
	}
}
