/*
 * Supplies the fixed set of home-page menu entries, each pairing a numeric id with a label and a
 * drawable.
 */
package net.brasarex.provider;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.MenuItem;

public class MenuProvider {
    
    public static List<MenuItem> getHomePageMenus() {
        // A fresh list is built on every call, so callers can change it without affecting later
        // calls.
        List<MenuItem> data = new ArrayList<MenuItem>();
        data.add(new MenuItem(1, "任务大厅", R.drawable.home_menu1));
        data.add(new MenuItem(2, "发布任务", R.drawable.home_menu2));
        data.add(new MenuItem(3, "我的任务", R.drawable.home_menu3));
        data.add(new MenuItem(4, "我的资源", R.drawable.home_menu6));
        data.add(new MenuItem(5, "我的订单", R.drawable.home_menu4));
        data.add(new MenuItem(6, "我的资金", R.drawable.home_menu5));
        data.add(new MenuItem(7, "个人中心", R.drawable.home_menu7));
        data.add(new MenuItem(8, "消息中心", R.drawable.home_menu8));
        data.add(new MenuItem(9, "设置", R.drawable.home_menu9));
        return data;
    }
    

}
