/*
 * Holds one defined element event read from a JSON object: an id, an alias name, and flags for
 * matching on the element's text and on its position, plus a snapshot string that is set
 * separately.
 */
package org.ixvito.sdk.autotrack.circle.bean;

import org.json.JSONObject;

public class DefineEventInfo {

    private String id;
    private String snapShot;
    private String eventAliasName;//元素事件别名;
    private boolean matchContent;//是否匹配元素文本;
    private boolean matchPosition;//是否匹配元素位置;

    /**
     * Missing keys become empty strings or false through optString and optBoolean instead of
     * throwing. snapShot is not read here and stays null until setSnapShot.
     */
    public DefineEventInfo(JSONObject jsonObject) {
        id = jsonObject.optString("id");
        eventAliasName = jsonObject.optString("eventAliasName");
        matchContent = jsonObject.optBoolean("matchContent");
        matchPosition = jsonObject.optBoolean("matchPosition");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventAliasName() {
        return eventAliasName;
    }

    public void setEventAliasName(String eventAliasName) {
        this.eventAliasName = eventAliasName;
    }

    public boolean isMatchContent() {
        return matchContent;
    }

    public void setMatchContent(boolean matchContent) {
        this.matchContent = matchContent;
    }

    public boolean isMatchPosition() {
        return matchPosition;
    }

    public void setMatchPosition(boolean matchPosition) {
        this.matchPosition = matchPosition;
    }

    public String getSnapShot() {
        return snapShot;
    }

    public void setSnapShot(String snapShot) {
        this.snapShot = snapShot;
    }
}
