package net.brasarex.network.req.bean;

import java.io.Serializable;

/**
 * 排序参数
 */
public class ReqSortDto implements Serializable {
    private int mode;
    private int direction;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
