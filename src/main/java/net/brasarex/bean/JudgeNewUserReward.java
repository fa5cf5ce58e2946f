package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class JudgeNewUserReward implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
