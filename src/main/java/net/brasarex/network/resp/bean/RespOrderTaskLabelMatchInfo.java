/*
 * Holds one label-matching condition of an order task, identified by labelMatchId, with a label
 * type, the property label's name, an automatic label's Id and the matched value Id.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;

public class RespOrderTaskLabelMatchInfo implements Serializable {

	private long labelMatchId;// 标签匹配Id
	/**
	 * labelType is a numeric code with no mapping here. The name and both Ids are stored whatever
	 * the type, so unused ones read as null or 0.
	 */
	private int labelType;// 标签类型
	private String propertyLabelName;// 用户标签定义中的标签名
	private long autoLabelId;// 自动属性标签的ID
	private long labelValueId;// 标签匹配值

	public long getLabelMatchId() {
		return labelMatchId;
	}

	public void setLabelMatchId(long labelMatchId) {
		this.labelMatchId = labelMatchId;
	}

	public int getLabelType() {
		return labelType;
	}

	public void setLabelType(int labelType) {
		this.labelType = labelType;
	}

	public String getPropertyLabelName() {
		return propertyLabelName;
	}

	public void setPropertyLabelName(String propertyLabelName) {
		this.propertyLabelName = propertyLabelName;
	}

	public long getAutoLabelId() {
		return autoLabelId;
	}

	public void setAutoLabelId(long autoLabelId) {
		this.autoLabelId = autoLabelId;
	}

	public long getLabelValueId() {
		return labelValueId;
	}

	public void setLabelValueId(long labelValueId) {
		this.labelValueId = labelValueId;
	}
}
