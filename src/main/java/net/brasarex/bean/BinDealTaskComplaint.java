package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class BinDealTaskComplaint implements Serializable {
    private List<String> pic;
    private String text;
    private boolean user;

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isUser() {
        return user;
    }

    public void setUser(boolean user) {
        this.user = user;
    }
}
