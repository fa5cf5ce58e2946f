package net.brasarex.network.resp.bean;

import java.io.Serializable;

/**
 * 分页信息：总页数与总记录数
 */
public class RespPageInfo implements Serializable {
    private int pageCount;
    private int recordCount;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * 列表类型(如首页任务的类型)
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
