/*
 * Serializable holder for two strings, weixin_code and weixin_images, with plain setters and
 * getters that neither check nor change the values.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class ErweimaBaen implements Serializable {
    private String weixin_code;
    private String weixin_images;

    public void setWeixin_code(String weixin_code) {
        this.weixin_code = weixin_code;
    }

    public void setWeixin_images(String weixin_images) {
        this.weixin_images = weixin_images;
    }

    public String getWeixin_code() {
        return weixin_code;
    }

    public String getWeixin_images() {
        return weixin_images;
    }
}
