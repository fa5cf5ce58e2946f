package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import java.io.Serializable;

/**
 * @Summary:芝麻信用分数（zhimaCreditScoreGet/Update.do 的 data）
 */
public class ZhimaScore implements Serializable {
    /** 芝麻分 */
    private int score;
    /** 评估时间，秒 */
    private int updateTime;
    /** 是否已绑定（ScoreGetTask 取请求成功标志） */
    private boolean phontBind;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isPhontBind() {
        return phontBind;
    }

    public void setPhontBind(boolean phontBind) {
        this.phontBind = phontBind;
    }
}
