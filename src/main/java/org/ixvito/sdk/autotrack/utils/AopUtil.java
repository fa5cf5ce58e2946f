package org.ixvito.sdk.autotrack.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import org.ixvito.sdk.R;
import org.json.JSONObject;

/**
 * 元素信息：下标、资源名、所在 Fragment、文本内容
 */
public class AopUtil {

    public static int getChildIndex(ViewParent parent, View child) {
        return parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(child) : 0;
    }

    public static String getViewId(View view) {
        try {
            if (view.getId() != View.NO_ID) {
                return view.getContext().getResources().getResourceEntryName(view.getId());
            }
        } catch (Exception e) {
            // 动态生成的 id 没有资源名
        }
        return null;
    }

    /**
     * 沿父 View 向上查找标记的 Fragment 名称
     */
    public static String getFragmentNameFromView(View view, JSONObject properties) {
        View current = view;
        while (current != null) {
            Object name = current.getTag(R.id.ixvito_tag_view_fragment_name);
            if (name != null) {
                return name.toString();
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return null;
    }

    /**
     * 收集 ViewGroup 中可见文本，每段后加 "-"
     */
    public static String traverseView(StringBuilder builder, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;
            if (child instanceof TextView) {
                CharSequence text = ((TextView) child).getText();
                if (text != null && text.length() > 0) builder.append(text).append("-");
            } else if (child instanceof ViewGroup) {
                traverseView(builder, (ViewGroup) child);
            }
        }
        return builder.toString();
    }
}
