package org.ixvito.sdk.autotrack.circle.bean;

import org.json.JSONObject;

/**
 * 可视化定义登录返回的项目和站点
 */
public class LoginTokenInfo {
    private String projectId;
    private String siteId;

    public LoginTokenInfo(JSONObject jsonObject) {
        projectId = jsonObject.optString("projectId");
        siteId = jsonObject.optString("siteId");
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSiteId() {
        return siteId;
    }
}
