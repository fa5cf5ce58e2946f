package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class RedReply implements Serializable {

	private Integer replyType;
	private String replyContent;
	private List<String> imgList;

	public Integer getReplyType() {
		return replyType;
	}

	public void setReplyType(Integer replyType) {
		this.replyType = replyType;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public List<String> getImgList() {
		return imgList;
	}

	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}
}
