/*
 * Serializable label description made of an int type code, a label name string and two long ids,
 * with plain getters and setters.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;

public class ReqTaskMatchLabel implements Serializable{

    /**
     * Primitive fields start at 0, so an unset type or id looks the same as an explicit 0; only
     * the name can be null.
     */
    private int labelType;
    private String propertyLabelName;
    private long autoLabelId;
    private long labelValueId;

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
