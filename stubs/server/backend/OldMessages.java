// Part of the backend stand-in (see BackendServer): the older .do paths of the older message centre, push routing and the older hubs' pages.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public final class OldMessages {
    private OldMessages() {}

    /** Hook: the operator's system notice to one account, of the older typeFlag (MyMesDetailActivity's onward screen). Returns its id. */
    public static long notice(String phone, String title, String content, int typeFlag) {
        synchronized (Store.LOCK) {
            long id = Records.pushMessage(phone, title, content, -1, null);
            Store.get("systemNotice", id).addProperty("typeFlag", typeFlag);
            Store.save();
            return id;
        }
    }

    /** A notice's older typeFlag: as the operator gave it, else 27 (a plain notice, nothing to open from it). */
    static int typeFlag(JsonObject n) { return n.has("typeFlag") ? n.get("typeFlag").getAsInt() : 27; }

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "notificationAction/notificationListByAccountId": { // MessageCenterActivity (second tab): the account's push messages as Notification
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : mine(p, "pushMsg")) rows.add(notification(m, "msgPushTaskId", "pushContent", "msgGenTime"));
                return page(rows, p);
            }
            case "notificationAction/notificationList": { // MYMessageActivity2: notices (type 1 → MyMesDetailActivity), push messages (type 0 → MessageCenterChirder)
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject n : mine(p, "systemNotice")) rows.add(info(n, "systemNoticeId", "content", "noticeTime", 1));
                for (JsonObject m : mine(p, "pushMsg")) rows.add(info(m, "msgPushTaskId", "pushContent", "msgGenTime", 0));
                rows.sort((a, b) -> Store.str(b, "createDate").compareTo(Store.str(a, "createDate")));
                return page(rows, p);
            }
            case "notificationAction/notificationListByAgent": { // ActivityPartnerNotice: the platform's notices to this partner
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject n : mine(p, "partnerNotice")) rows.add(info(n, "partnerNoticeId", "content", "noticeTime", 0));
                return page(rows, p);
            }
            case "notificationAction/notificationById": { // type "0" (Records answers the notices, type "1"): a push message or partner notice, now read
                String me = Store.str(Records.legacyAccount(p), "accountId"), id = Records.legacyNeed(p, "notificationId");
                for (String t : new String[] {"pushMsg", "partnerNotice"}) {
                    JsonObject n = Store.get(t, id);
                    if (n == null || !me.equals(Store.str(n, "accountId"))) continue;
                    n.addProperty("readFlag", true);
                    Store.put(t, id, n);
                    return t.equals("pushMsg") ? notification(n, "msgPushTaskId", "pushContent", "msgGenTime")
                            : notification(n, "partnerNoticeId", "content", "noticeTime");
                }
                throw new BackendServer.ApiError("B000001", "消息不存在");
            }
            case "accountSystemAction/getFindData": { // FragmentFind2: the operator's banners and discover functions (FindData), as stored
                JsonObject r = new JsonObject();
                r.add("banner_images", Store.array(Store.all("findBanner")));
                List<JsonObject> one = new ArrayList<>(), two = new ArrayList<>();
                for (JsonObject f : Store.all("findFunction")) (Store.str(f, "group").equals("2") ? two : one).add(f);
                r.add("functions_one", Store.array(one));
                r.add("functions_two", Store.array(two));
                return r;
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    /** The account's rows of the table, newest first. */
    private static List<JsonObject> mine(JsonObject p, String table) {
        String me = Store.str(Records.legacyAccount(p), "accountId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : Store.all(table)) if (me.equals(Store.str(n, "accountId"))) rows.add(0, n);
        return rows;
    }

    /** Ten rows a page; an empty page is refused (the lists show their empty view). */
    private static JsonElement page(List<JsonObject> rows, JsonObject p) {
        int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
        if (rows.size() <= (page - 1) * 10) throw new BackendServer.ApiError("B000001", "暂无消息");
        return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
    }

    /** entity.Notification: createDate in seconds. */
    private static JsonObject notification(JsonObject n, String idKey, String contentKey, String timeKey) {
        JsonObject r = new JsonObject();
        r.add("wxbNotificId", n.get(idKey));
        r.addProperty("typeFlag", typeFlag(n));
        r.addProperty("title", Store.str(n, "title"));
        r.addProperty("content", Store.str(n, contentKey));
        r.addProperty("createDate", LocalDateTime.parse(Store.str(n, timeKey).replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond());
        return r;
    }

    /** entity.NotificationInfo: createDate as text. */
    private static JsonObject info(JsonObject n, String idKey, String contentKey, String timeKey, int type) {
        JsonObject r = new JsonObject();
        r.add("id", n.get(idKey));
        r.addProperty("type", type);
        r.addProperty("title", Store.str(n, "title"));
        r.addProperty("content", Store.str(n, contentKey));
        r.addProperty("createDate", Store.str(n, timeKey));
        return r;
    }
}
