package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RecentlyFinishTaskStatistics implements Serializable, Comparable<RecentlyFinishTaskStatistics> {
    private float rate;
    private String taskName;

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /** 按完成率从小到大排 */
    @Override
    public int compareTo(RecentlyFinishTaskStatistics o) {
        return Float.compare(rate, o.rate);
    }
}
