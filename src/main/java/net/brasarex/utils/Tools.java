package net.brasarex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.brasarex.entity.FlowConfigu;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.entity.YysObject;

/**
 * 旧版页面的杂项工具：应用是否安装、文字截断、时间/倒计时文字、任务状态文字、资源清单处理
 */
public class Tools {
    private static final String[] STATES = {"未认领", "已认领", "进行中", "待审核", "审核不通过", "未提交", "已完成"};

    public static boolean isAvilible(Context context, String packageName) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : infos) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        return G.isEmpty(str);
    }

    /** 超过length个字时截断并加"..." */
    public static String subStringName(String name, int length) {
        if (name == null || name.length() <= length) {
            return name;
        }
        return name.substring(0, length) + "...";
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** 任务状态(0-6)的文字 */
    public static String setState(int state) {
        return state >= 0 && state < STATES.length ? STATES[state] : "";
    }

    /** 剩余毫秒数转"X天X小时X分X秒" */
    private static String span(long millis) {
        long s = Math.max(0, millis / 1000);
        long d = s / 86400, h = s % 86400 / 3600, m = s % 3600 / 60;
        return (d > 0 ? d + "天" : "") + (d > 0 || h > 0 ? h + "小时" : "") + m + "分" + s % 60 + "秒";
    }

    /** 任务剩余时间 */
    public static String downTime(long millis) {
        return "剩余时间：" + span(millis);
    }

    public static String endTimeLimit(long millis) {
        return "任务结束时间剩余：" + span(millis);
    }

    public static String endTimeLimit(String prefix, long millis) {
        return prefix + span(millis);
    }

    /** 倒计时秒数转"mm:ss" */
    public static String changeTime(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 流量包列表 */
    public static List<FlowConfigu> getList(YysObject result) {
        return result == null ? new ArrayList<FlowConfigu>() : result.getFlowConfigus();
    }

    /** 流量包显示文字：名称 价格元 */
    public static String getFlowInfo(FlowConfigu flowInfo) {
        return flowInfo.getYysName() + "  " + flowInfo.getMoney() + "元";
    }

    /** 已选资源按平台类型排在一起 */
    public static ArrayList<ResourceInformation> groupList(ArrayList<ResourceInformation> data) {
        ArrayList<ResourceInformation> list = new ArrayList<>(data);
        Collections.sort(list, new Comparator<ResourceInformation>() {
            @Override
            public int compare(ResourceInformation a, ResourceInformation b) {
                return a.getProductCategoryId() - b.getProductCategoryId();
            }
        });
        return list;
    }

    /** 已选资源是否都已认证(checkStatus为1) */
    public static boolean checkVip(Context context, List<ResourceInformation> data) {
        for (ResourceInformation info : data) {
            if (info.getCheckStatus() != 1) {
                return false;
            }
        }
        return true;
    }

    /** 已选资源的平台类型(取第一项) */
    public static int getProductCategoryId(List<ResourceInformation> data) {
        return data == null || data.isEmpty() ? 0 : data.get(0).getProductCategoryId();
    }
}
