package com.galnovex.sns.im.entity;

import java.io.Serializable;

/**
 * Stand-in for one article of an IM SDK public-account message.
 */
public class YYMessagePubContent implements Serializable {

	private String title;
	private boolean showCoverPic;

	public String getTitle() { return title; }
	public boolean isShowCoverPic() { return showCoverPic; }
}
