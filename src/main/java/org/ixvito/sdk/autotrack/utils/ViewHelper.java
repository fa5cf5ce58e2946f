package org.ixvito.sdk.autotrack.utils;

import android.view.View;
import android.view.ViewGroup;

import org.ixvito.sdk.autotrack.models.ViewNode;
import org.ixvito.sdk.autotrack.models.ViewTraveler;

/**
 * 遍历窗口中的 View 树
 */
public class ViewHelper {

    public static void traverseWindows(View[] windowRootViews, ViewTraveler traveler) {
        if (windowRootViews == null) return;
        for (View root : windowRootViews) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            boolean fullScreen = lp == null || (lp.width == ViewGroup.LayoutParams.MATCH_PARENT
                    && lp.height == ViewGroup.LayoutParams.MATCH_PARENT);
            traverse(new ViewNode(root, fullScreen), traveler);
        }
    }

    private static void traverse(ViewNode node, ViewTraveler traveler) {
        if (!traveler.needTraverse(node)) return;
        traveler.traverseCallBack(node);
        if (node.mView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) node.mView;
            for (int i = 0; i < group.getChildCount(); i++) {
                traverse(new ViewNode(group.getChildAt(i), node.mFullScreen), traveler);
            }
        }
    }

    public static boolean isViewClickable(View view) {
        return view != null && view.isClickable() && view.getVisibility() == View.VISIBLE;
    }
}
