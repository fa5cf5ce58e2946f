package net.brasarex.bean;

import java.io.Serializable;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ResCheckPicInfo implements Serializable {
    private long orderId;
    private ReqPageDto page;
    private ReqSortDto sort;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public ReqPageDto getPage() {
        return page;
    }

    public void setPage(ReqPageDto page) {
        this.page = page;
    }

    public ReqSortDto getSort() {
        return sort;
    }

    public void setSort(ReqSortDto sort) {
        this.sort = sort;
    }
}
