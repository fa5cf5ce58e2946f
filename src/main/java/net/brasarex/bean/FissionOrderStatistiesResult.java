/*
 * Carries a set of share and read counters together with a list of ShareInfo entries. Each field
 * is read and written only through its plain getter and setter, with no checks, so the class
 * enforces no relation between the numbers.
 */
package net.brasarex.bean;

import java.util.List;

public class FissionOrderStatistiesResult {
    private int shareQuantity;//分享的总客户数
    private int finishShareQuantity;//已完成分享人数
    private int readQuantity;//查看分享的总人次
    private int finishReadQuantity;//已完成人次

    /**
     * Null until setSharerList is called. The setter keeps the caller's list object itself, so
     * later changes to that list show through here.
     */
    private List<ShareInfo> sharerList;

    public int getShareQuantity() {
        return shareQuantity;
    }

    public void setShareQuantity(int shareQuantity) {
        this.shareQuantity = shareQuantity;
    }

    public int getFinishShareQuantity() {
        return finishShareQuantity;
    }

    public void setFinishShareQuantity(int finishShareQuantity) {
        this.finishShareQuantity = finishShareQuantity;
    }

    public int getReadQuantity() {
        return readQuantity;
    }

    public void setReadQuantity(int readQuantity) {
        this.readQuantity = readQuantity;
    }

    public int getFinishReadQuantity() {
        return finishReadQuantity;
    }

    public void setFinishReadQuantity(int finishReadQuantity) {
        this.finishReadQuantity = finishReadQuantity;
    }

    public List<ShareInfo> getSharerList() {
        return sharerList;
    }

    public void setSharerList(List<ShareInfo> sharerList) {
        this.sharerList = sharerList;
    }
}
