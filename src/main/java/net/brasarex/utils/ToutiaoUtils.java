package net.brasarex.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.brasarex.bean.ToutiaoBean;

/**
 * 资讯(头条)接口需要的设备信息，及资讯列表的整理
 */
public class ToutiaoUtils {

    /**
     * 取本机IPv4地址并保存(UserInfoSaver.saveIp会发广播让资讯页重新加载)。须在子线程调用。
     */
    public static void getNetIp() {
        InetAddress address = getLocalAddress();
        UserInfoSaver.saveIp(address == null ? "127.0.0.1" : address.getHostAddress());
    }

    private static InetAddress getLocalAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 本机IP所在网卡的MAC地址，取不到时返回"" */
    public static String getLocalMacAddressFromIp() {
        try {
            InetAddress address = getLocalAddress();
            byte[] mac = address == null ? null : NetworkInterface.getByInetAddress(address).getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                sb.append(i == 0 ? "" : ":").append(String.format("%02X", mac[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** 运营商：1移动，2联通，3电信，0未知 */
    public static String getOperators(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "0";
        }
        if (op.startsWith("46000") || op.startsWith("46002") || op.startsWith("46007")) {
            return "1";
        } else if (op.startsWith("46001") || op.startsWith("46006")) {
            return "2";
        } else if (op.startsWith("46003") || op.startsWith("46005") || op.startsWith("46011")) {
            return "3";
        }
        return "0";
    }

    /** 联网方式：1 WiFi，4 移动网络，0 无网络 */
    public static String getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            return "0";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "1" : "4";
    }

    /**
     * 资讯列表整理：去掉获取失败的广告项，资讯按头条样式(itemType 0)显示，标题放到orderName
     */
    public static List<ToutiaoBean> dealWithNews(List<ToutiaoBean> list) {
        List<ToutiaoBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (ToutiaoBean bean : list) {
            if (bean.getAd() != null && bean.getAd().getError_code() != 0) {
                continue;
            }
            if (G.isEmpty(bean.getOrderName())) {
                bean.setOrderName(bean.getTitle());
            }
            bean.setItemType(0);
            result.add(bean);
        }
        return result;
    }
}
