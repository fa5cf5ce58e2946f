package org.ixvito.sdk.autotrack.models;

import android.view.View;

import org.json.JSONObject;

/**
 * 圈选时命中的 View；H5 元素时带有页面传来的节点信息
 */
public class ViewNode {
    public View mView;
    public boolean mFullScreen;
    public boolean isH5;
    public JSONObject h5Node;
    public String url;
    public String title;

    public ViewNode(View view, boolean fullScreen) {
        mView = view;
        mFullScreen = fullScreen;
    }

    public ViewNode(View view, boolean isH5, JSONObject h5Node, String url, String title) {
        mView = view;
        this.isH5 = isH5;
        this.h5Node = h5Node;
        this.url = url;
        this.title = title;
    }
}
