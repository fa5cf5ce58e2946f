package org.ixvito.sdk.autotrack.circle.bean;

import android.graphics.Bitmap;

/**
 * 可定义的事件目标。type: 1-app页面、2-app元素、3-h5页面、4-h5元素
 */
public class EventTargetBean {
    private int type;
    private String className;
    private String title;
    private String content;
    private String domain;
    private String url;
    private String path;
    private String query;
    private String viewType;
    private String viewId;
    private String viewPath;
    private String position;
    private String href;
    private String autoTrackId;
    private int viewDefineType;
    private boolean child;
    private String uploadScreenShot;
    private Bitmap screenshot;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getQuery() { return query; }
    public void setQuery(String query) { this.query = query; }
    public String getViewType() { return viewType; }
    public void setViewType(String viewType) { this.viewType = viewType; }
    public String getViewId() { return viewId; }
    public void setViewId(String viewId) { this.viewId = viewId; }
    public String getViewPath() { return viewPath; }
    public void setViewPath(String viewPath) { this.viewPath = viewPath; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
    public String getAutoTrackId() { return autoTrackId; }
    public void setAutoTrackId(String autoTrackId) { this.autoTrackId = autoTrackId; }
    public int getViewDefineType() { return viewDefineType; }
    public void setViewDefineType(int viewDefineType) { this.viewDefineType = viewDefineType; }
    public boolean isChild() { return child; }
    public void setChild(boolean child) { this.child = child; }
    public String getUploadScreenShot() { return uploadScreenShot; }
    public void setUploadScreenShot(String uploadScreenShot) { this.uploadScreenShot = uploadScreenShot; }
    public Bitmap getScreenshot() { return screenshot; }
    public void setScreenshot(Bitmap screenshot) { this.screenshot = screenshot; }

    /**
     * 回收截图
     */
    public void recycle() {
        if (screenshot != null && !screenshot.isRecycled()) {
            screenshot.recycle();
        }
        screenshot = null;
    }
}
