package net.brasarex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
@Table(name = "DictionaryDataInfoBean")
public class DictionaryDataInfoBean implements Serializable {
    @Column(name = "id", isId = true, property = "autoGen")
    private int id;
    @Column(name = "customData")
    private String customData;
    @Column(name = "dicId")
    private long dicId;
    @Column(name = "name")
    private String name;
    private boolean select;
    @Column(name = "type")
    private int type;

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public long getDicId() {
        return dicId;
    }

    public void setDicId(long dicId) {
        this.dicId = dicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
