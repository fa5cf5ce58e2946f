/*
 * Holds point-of-interest filters; parentPoiId and type are boxed so they may stay null, chinaFlag
 * defaults to false, and two setParentPoiId overloads take a primitive or a boxed id.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

public class ReqGetGlobalPoi implements Serializable {

    private Long parentPoiId;

    private Integer type;

    private boolean chinaFlag;

    private String poiName;

    /**
     * Package-private, unlike the other fields, so code in the same package can set it without the
     * setter.
     */
    List<Long> poiIds;

    public Long getParentPoiId() {
        return parentPoiId;
    }

    /**
     * An int argument such as 5 resolves here by widening to long rather than to the Long
     * overload; the value is then boxed into the field.
     */
    public void setParentPoiId(long parentPoiId) {
        this.parentPoiId = parentPoiId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isChinaFlag() {
        return chinaFlag;
    }

    public void setChinaFlag(boolean chinaFlag) {
        this.chinaFlag = chinaFlag;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public List<Long> getPoiIds() {
        return poiIds;
    }

    public void setPoiIds(List<Long> poiIds) {
        this.poiIds = poiIds;
    }

    /**
     * Needed to clear the id, since setParentPoiId(null) can only match this Long overload.
     */
    public void setParentPoiId(Long parentPoiId) {
        this.parentPoiId = parentPoiId;
    }
}
