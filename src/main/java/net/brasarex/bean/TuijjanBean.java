package net.brasarex.bean;

import java.io.Serializable;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class TuijjanBean implements Serializable {
    private ReqPageDto page;
    private ReqSortDto sort;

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
