/*
 * Serializable record for one label match of an order task: a match id, an int label type, the
 * label value as text with its own value id, an auto label id and a property label name. Fields
 * are only stored and returned; unset long ids read 0 and unset strings read null.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class OrderTaskLabelMatchInfo implements Serializable {
	private long labelMatchId;
	/**
	 * Raw int code; the class gives no meaning to its values and does not check them.
	 */
	private int labelType;
	private String labelValue;
	private String propertyLabelName;
	private long autoLabelId;
	private long labelValueId;
	public String getLabelValue() {
		return labelValue;
	}
	public void setLabelValue(String labelValue) {
		this.labelValue = labelValue;
	}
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
