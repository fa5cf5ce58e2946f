package net.brasarex.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ImageFolderBean implements Serializable {
    private ArrayList<ImageInfoBean> images = new ArrayList<ImageInfoBean>();
    private String name;

    public ArrayList<ImageInfoBean> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImageInfoBean> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
