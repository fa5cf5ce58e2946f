/*
 * Holds a single unread count, and unlike the other beans it is not Serializable.
 */
package net.brasarex.bean;

public class StatisticsInfo {
    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    private int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }
}
