package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class AccountInviteInfo implements Serializable {
    private String bindedMobilephone;
    private Date registDate;
    private int status;

    public String getBindedMobilephone() {
        return bindedMobilephone;
    }

    public void setBindedMobilephone(String bindedMobilephone) {
        this.bindedMobilephone = bindedMobilephone;
    }

    public Date getRegistDate() {
        return registDate;
    }

    public void setRegistDate(Date registDate) {
        this.registDate = registDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
