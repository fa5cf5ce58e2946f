package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询我的到店券
 */
public class ReqQueryAccountArrivalTicket implements Serializable {
    private ReqPageDto page;
    private ReqSortDto sort;
    private List<Integer> status;   // 券状态，空为全部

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

    public List<Integer> getStatus() {
        return status;
    }

    public void setStatus(List<Integer> status) {
        this.status = status;
    }
}
