/*
 * Describes one image as a Serializable bean: equality and hash use only path, while natural
 * ordering uses only dateadd.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class ImageInfoBean implements Serializable, Comparable<ImageInfoBean> {
    private static final long serialVersionUID = -7150732315433080992L;
    public String image_name;
    public String name;
    public String path;
    private String dateadd;
    public String id;
    public boolean isChoose = false;

    public String getDateadd() {
        return dateadd;
    }

    public void setDateadd(String dateadd) {
        this.dateadd = dateadd;
    }

    public ImageInfoBean(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageInfoBean imageInfoBean = (ImageInfoBean) o;
        // Two beans with the same path are equal even if name, id or dateadd differ; two null
        // paths also count as equal.
        if (path != null ? !path.equals(imageInfoBean.path) : imageInfoBean.path != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }

    public ImageInfoBean() {
    }

    @Override
    public int compareTo(ImageInfoBean another) {
        // The operands are swapped to sort in descending string order: "9" sorts before "10"
        // because "10".compareTo("9") is negative. Both dateadd values must be non-null.
        return another.getDateadd().compareTo(getDateadd());
    }


}
