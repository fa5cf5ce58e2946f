/*
 * Receives tracking events that page JavaScript sends through the bridge object registered by
 * IxvitoWebViewInstance. One lazily created instance is shared, and its constructor caches the SDK
 * tracker in a static field. Each bridge method parses a JSON string and submits an h5 event
 * through the Track builder. JSON errors and all other exceptions are printed and swallowed, so
 * the calling script never sees a failure.
 */
package org.ixvito.sdk.dtweb;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.ixvito.sdk.Ixvito;
import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.Track;
import org.ixvito.sdk.TrackerKernel;
import org.json.JSONException;
import org.json.JSONObject;

public class IxvitoWebViewInterface {

    private static IxvitoWebViewInterface ixvitoWebViewInterface;
    private static TrackerKernel tracker;

    /**
     * Synchronized so that concurrent first calls from different threads still create only one
     * instance.
     */
    public static synchronized IxvitoWebViewInterface getInstance() {
        if (ixvitoWebViewInterface == null) {
            ixvitoWebViewInterface = new IxvitoWebViewInterface(null);
        }
        return ixvitoWebViewInterface;
    }

    private IxvitoWebViewInterface(Context context) {
        // The tracker is read only once. If it is null at this point, every later bridge call
        // skips the h5event submission for the life of the process.
        tracker = IxvitoSDK.getTracker();
    }

    /**
     * H5打点数据统一接口
     *
     * @param eventString 事件JSON字符串
     */
    @JavascriptInterface
    public void bridgeTrack(String eventString) {

        try {
            JSONObject eventObject = new JSONObject(eventString);
            if (tracker != null) {
                Track
                        .track()
                        .h5event()
                        .trackEvent(eventObject)
                        .submit(tracker);
            }

            // optString returns an empty string when projectId is absent, and the isEmpty check
            // below treats that as no project.
            String projectId = eventObject.optString("projectId");

            // A second, h5eventToH5 record is sent only in multi-project mode and only when the
            // event names a different project. With SDK project A, an event with projectId B
            // produces both records, while projectId A or no projectId produces only the first.
            if (Ixvito.isMultiProjectId() && !TextUtils.isEmpty(projectId) && !projectId.equals(IxvitoSDK.getProjectId())) {
                Track
                        .track()
                        .h5eventToH5()
                        .trackEvent(eventObject)
                        .submit(tracker);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * H5打点数据接口
     *
     * @param eventString 含 eventName 和 eventBody 的JSON字符串
     * @param extra 未使用
     */
    @JavascriptInterface
    public void bridgeTrack(String eventString, Object extra) {

        try {
            JSONObject jsonObject = new JSONObject(eventString);
            // A missing eventName or eventBody becomes an empty string rather than an error, and a
            // nested object in eventBody is passed on as its JSON text.
            String eventName = jsonObject.optString("eventName");
            String eventBody = jsonObject.optString("eventBody");

            if (tracker != null) {
                Track
                        .track()
                        .h5event()
                        .trackEvent(eventName, eventBody)
                        .submit(tracker);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
