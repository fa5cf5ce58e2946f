/*
 * Holds push targeting values (tag, registration ID and alias) and builds a JSON object from
 * whichever of them are non-null. The constructor rejects only the case where all three are empty.
 */
package org.ixvito.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * push info
 */

public class PushInfo {

    private String tag;
    private String registrationID;
    private String alias;

    public PushInfo(String tag, String registrationID, String alias) throws NullPointerException {
        // The && chain stops at the first non-empty value. A null is dereferenced only if every
        // value before it is empty, so tag "a" with two nulls passes.
        if (tag.isEmpty() && registrationID.isEmpty() && alias.isEmpty()) {
            throw new NullPointerException("参数不能全部为空");
        }
        this.tag = tag;
        this.registrationID = registrationID;
        this.alias = alias;
    }

    public String getTag() {
        return tag;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public String getAlias() {
        return alias;
    }

    public JSONObject getJsonObj() {
        JSONObject pushObj = new JSONObject();
        try {
            // Null fields are left out of the object, while empty strings are still written.
            if (tag != null) {
                pushObj.put("tag", tag);
            }
            if (registrationID != null) {
                pushObj.put("registrationID", registrationID);
            }
            if (alias != null) {
                pushObj.put("alias", alias);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On JSONException the caller receives null rather than a partly filled object.
            pushObj = null;
        }
        return pushObj;
    }
}
