/*
 * Describes one live-broadcast task as a Serializable bean with pass-through getters and setters
 * and no checks between fields.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class LiveBroadcastInfo implements Serializable {
    private long liveBroadcastId;
    private String spreadName;
    private String taskDemand;
    /**
     * The list is held by reference and is null until set, so callers should handle null; changes
     * made to the returned list alter this bean.
     */
    private List<PicUrlInfo> picUrls;
    /**
     * Both counts are plain ints defaulting to 0, and the class accepts negative values.
     */
    private int broadcastTimes;
    private int broadcastGames;

    public long getLiveBroadcastId() {
        return liveBroadcastId;
    }

    public void setLiveBroadcastId(long liveBroadcastId) {
        this.liveBroadcastId = liveBroadcastId;
    }

    public String getSpreadName() {
        return spreadName;
    }

    public void setSpreadName(String spreadName) {
        this.spreadName = spreadName;
    }

    public String getTaskDemand() {
        return taskDemand;
    }

    public void setTaskDemand(String taskDemand) {
        this.taskDemand = taskDemand;
    }

    public List<PicUrlInfo> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<PicUrlInfo> picUrls) {
        this.picUrls = picUrls;
    }

    public int getBroadcastTimes() {
        return broadcastTimes;
    }

    public void setBroadcastTimes(int broadcastTimes) {
        this.broadcastTimes = broadcastTimes;
    }

    public int getBroadcastGames() {
        return broadcastGames;
    }

    public void setBroadcastGames(int broadcastGames) {
        this.broadcastGames = broadcastGames;
    }
}
