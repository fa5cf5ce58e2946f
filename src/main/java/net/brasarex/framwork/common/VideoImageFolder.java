package net.brasarex.framwork.common;

import android.graphics.Bitmap;

/**
 * 视频所在目录：路径、第一个视频及其缩略图、视频个数、是否选中
 */
public class VideoImageFolder {
    private String dir;
    private String firstImagePath;
    private Bitmap firstbitmapImagePath;
    private String name;
    private int count;
    private boolean checked;

    public String getDir() {
        return dir;
    }

    /** 设置目录时取最后一段作为名称 */
    public void setDir(String dir) {
        this.dir = dir;
        this.name = dir.substring(dir.lastIndexOf("/") + 1);
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public Bitmap getFirstbitmapImagePath() {
        return firstbitmapImagePath;
    }

    public void setFirstbitmapImagePath(Bitmap firstbitmapImagePath) {
        this.firstbitmapImagePath = firstbitmapImagePath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
