package net.brasarex.utils;

import java.util.ArrayList;

import net.brasarex.bean.ImageInfoBean;

/**
 * 多图选择的共享状态：已选图片与最多可选张数
 */
public class ChooseUtils {
    public static ArrayList<ImageInfoBean> chooses = new ArrayList<>();
    private static int maxCount = 9;

    public static void setMaxCount(int count) {
        maxCount = count;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static void reSet() {
        chooses = new ArrayList<>();
    }

    public static boolean isFull() {
        return chooses.size() >= maxCount;
    }

    public static boolean isChooesd(ImageInfoBean bean) {
        return chooseIndex(bean) >= 0;
    }

    /** 在已选中的序号(按路径比较)，未选返回-1 */
    public static int chooseIndex(ImageInfoBean bean) {
        for (int i = 0; i < chooses.size(); i++) {
            if (chooses.get(i) != null && bean != null && chooses.get(i).path != null && chooses.get(i).path.equals(bean.path)) {
                return i;
            }
        }
        return -1;
    }

    public static void remove(ImageInfoBean bean) {
        int index = chooseIndex(bean);
        if (index >= 0) {
            chooses.remove(index);
        }
    }
}
