package org.ixvito.sdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityHelper {

    /**
     * activity breadcrumbs (aka the breadcrumbs trail) are a navigation aid used in user interfaces.
     * It allows users to keep track of their locations within programs, documents, or web sites.
     *
     * @param activity the activity to start from
     * @return the titles of the activity and its parents, joined by "/"
     */
    public static String getBreadcrumbs(Activity activity) {
        List<String> list = new ArrayList<String>();
        while (activity != null) {
            list.add(activity.getTitle().toString());
            activity = activity.getParent();
        }
        return joinSlash(list);
    }

    public static String joinSlash(List<String> list) {
        return list != null && list.size() > 0 ? TextUtils.join("/", list) : "";
    }

    /**
     * 清除path中的空白
     * @param path 路径
     * @return 去除空白后的路径
     */
    public static String breadcrumbsToPath(String path) {

        //去除空白
        return path.replaceAll("\\s", "");
    }
}
