package net.brasarex.network.resp.bean;

import java.io.Serializable;

/**
 * 数据字典项(性别、年龄段、行业等)
 */
public class RespDictionary implements Serializable {
    private long dicId;
    private String name;
    private int type;
    private String customData;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }
}
