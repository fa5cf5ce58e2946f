package com.galnovex.sns.im.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK message body. Type 2 is text, the only kind this replacement sends.
 */
public class YYMessageContent implements Serializable {

	public static final int TYPE_TEXT = 2;

	private int type = TYPE_TEXT;
	private String message;
	private String oppId;
	private String operHand = "";
	private String oppContent;
	private String fileName;
	private String shareTitle;
	private YYMessagePubContent messagePubContent;
	private List<YYMessagePubContent> pubContentMap = new ArrayList<YYMessagePubContent>();

	public YYMessageContent(String message) {
		this.message = message;
	}

	public int getType() { return type; }
	public String getMessage() { return message; }
	public String getOppId() { return oppId; }
	public String getOperHand() { return operHand; }
	public String getOppContent() { return oppContent; }
	public String getFileName() { return fileName; }
	public String getShareTitle() { return shareTitle; }
	public YYMessagePubContent getMessagePubContent() { return messagePubContent; }
	public List<YYMessagePubContent> getPubContentMap() { return pubContentMap; }
}
