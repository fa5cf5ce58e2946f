/*
 * Stored by xUtils as table GlobalPoiInfo, one row per place with key, place id, parent id, name,
 * level type, path and a flag. It also serves as an item for a picker view, where it shows
 * poiName.
 */
package net.brasarex.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "GlobalPoiInfo")
public class GlobalPoiInfo implements Serializable, IPickerViewData {
    /**
     * autoGen lets the database assign this key on insert; the field has no accessors in this
     * class.
     */
    @Column(name = "id", isId = true, property = "autoGen")
    private int id;
    @Column(name = "poiId")
    private long poiId;
    @Column(name = "poiName")
    private String poiName;
    @Column(name = "type")
    private int type; //1 国家 2 省 3 市 4 区
    @Column(name = "parentPoiId")
    private long parentPoiId;
    @Column(name = "path")
    private String path;
    @Column(name = "chinaFlag")
    private boolean chinaFlag;
    private List<GlobalPoiInfo> city;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getParentPoiId() {
        return parentPoiId;
    }

    public void setParentPoiId(long parentPoiId) {
        this.parentPoiId = parentPoiId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChinaFlag() {
        return chinaFlag;
    }

    public void setChinaFlag(boolean chinaFlag) {
        this.chinaFlag = chinaFlag;
    }

    @Override
    public String getPickerViewText() {
        return poiName;
    }

    public List<GlobalPoiInfo> getCity() {
        return city;
    }

}
