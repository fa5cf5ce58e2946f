/*
 * Carries team totals (overall, direct and indirect counts) plus a list of per-member
 * FansTeamListBean entries. The counts are stored separately from the list, so nothing here keeps
 * them in agreement with its size.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝团数据
 */
public class FansTeamInfoBean implements Serializable {

    private int totalCount; //总团队
    private int directFansCount; //直接粉丝
    private int recFansCount; //间接粉丝
    /**
     * May be null when unset. The getter returns the stored list itself, so changes made through
     * it affect this object.
     */
    private List<FansTeamListBean> fansTeamInfo;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getDirectFansCount() {
        return directFansCount;
    }

    public void setDirectFansCount(int directFansCount) {
        this.directFansCount = directFansCount;
    }

    public int getRecFansCount() {
        return recFansCount;
    }

    public void setRecFansCount(int recFansCount) {
        this.recFansCount = recFansCount;
    }

    public List<FansTeamListBean> getFansTeamInfo() {
        return fansTeamInfo;
    }

    public void setFansTeamInfo(List<FansTeamListBean> fansTeamInfo) {
        this.fansTeamInfo = fansTeamInfo;
    }
}
