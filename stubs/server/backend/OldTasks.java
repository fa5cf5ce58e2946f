// Part of the backend stand-in (see BackendServer): the older .do paths of the older task hall's task kinds: hot text, JD-CPS, live, scan, red packets, claims.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The kinds share the older hall's tables: a merchant's order is an "oldOrder" (categoryid 69 with taskType 15 hot text,
 * 91 scan, 98 live), a taker's claim an "oldTask" (state 2 claimed, 3 submitted). JD goods ("jdCps") and the commissions
 * their buyers bring ("jdIncome") come from outside the app: the hooks below stand for them.
 */
public final class OldTasks {
    private OldTasks() {}

    /** Hook: the merchant (by phone) has a paid order of the kind, of num tasks at price each; its id. */
    public static String publish(String phone, int categoryid, int taskType, String title, String price, int num) {
        JsonObject o = new JsonObject();
        long id = Store.newId();
        o.addProperty("id", id);
        o.addProperty("categoryid", categoryid);
        o.addProperty("taskType", taskType);
        o.addProperty("activityName", title);
        o.addProperty("taskPrice", price);
        o.addProperty("taskNum", num);
        o.addProperty("completeTasknum", 0);
        o.add("userId", Accounts.byPhone(phone).get("accountId"));
        o.addProperty("orderUserName", Store.str(Accounts.byPhone(phone), "nickname"));
        o.addProperty("shareWord", title);
        o.addProperty("browseOnePrice", price); // hot text: paid a read
        o.addProperty("ylLink", "http://web.api.app.example/h5/index.html#/rewen?id=" + id);
        o.addProperty("remark", "");
        o.addProperty("payState", 1);
        o.addProperty("createTime", Store.now());
        Store.put("oldOrder", id, o);
        return String.valueOf(id);
    }

    /** Hook: a JD goods task put up for sharing; its id. */
    public static String jdGoods(String name, String price, String commission) {
        JsonObject g = new JsonObject();
        long id = Store.newId();
        g.addProperty("taskId", id);
        g.addProperty("goodsName", name);
        g.addProperty("goodsPrice", price);
        g.addProperty("taskPrice", commission);
        g.addProperty("shareWord", name + "，京东好价");
        g.addProperty("goodsYlLink", "https://item.jd.example/" + id + ".html");
        Store.put("jdCps", id, g);
        return String.valueOf(id);
    }

    /** Hook: a buyer came through the taker's share link and bought the goods: one commission. */
    public static void jdSale(String phone, String taskId) {
        JsonObject g = Store.get("jdCps", taskId), r = new JsonObject();
        long id = Store.newId();
        r.addProperty("id", id);
        r.addProperty("taskId", taskId);
        r.add("accountId", Accounts.byPhone(phone).get("accountId"));
        r.addProperty("task_price", Store.str(g, "taskPrice"));
        r.addProperty("issettle", 0);
        r.addProperty("batch_order_time", Store.now());
        Store.put("jdIncome", id, r);
    }

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "redSkinTaskAction/getTaskReleaseList": { // the hall: RedSkinTask rows of others' paid orders (type 4: hot text only)
                String me = Store.str(Records.legacyAccount(p), "accountId");
                boolean hot = Store.str(p, "type").equals("4");
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : Store.all("oldOrder")) {
                    JsonObject t = Records.oldTask(Store.str(o, "id"), me);
                    boolean isHot = isHot(o);
                    if (!Store.str(o, "payState").equals("1") || me.equals(Store.str(o, "userId")) || hot != isHot
                            || (!isHot && (t != null || left(o) <= 0))) continue;
                    JsonObject r = new JsonObject();
                    r.add("id", o.get("id"));
                    r.addProperty("categoryid", Records.parseInt(Store.str(o, "categoryid"), 0));
                    r.addProperty("taskType", Records.parseInt(Store.str(o, "taskType"), 1));
                    r.addProperty("activityname", Store.str(o, "activityName"));
                    r.addProperty("taskMoney", Store.str(o, "taskPrice"));
                    r.addProperty("taskNum", Records.parseInt(Store.str(o, "taskNum"), 0));
                    r.addProperty("completeTaskNum", Records.parseInt(Store.str(o, "completeTasknum"), 0));
                    r.addProperty("choose", Records.parseInt(Store.str(o, "isChoose"), 0));
                    r.addProperty("state", t == null ? 0 : Records.parseInt(Store.str(t, "state"), 0));
                    r.addProperty("ylLink", Store.str(o, "ylLink"));
                    r.addProperty("sharWord", Store.str(o, "shareWord"));
                    r.addProperty("remaining_price", Store.money(o, "taskPrice").multiply(BigDecimal.valueOf(left(o))));
                    r.addProperty("is_shared", t != null);
                    if (t != null) r.addProperty("sharLink", Store.str(t, "shareLink"));
                    rows.add(r);
                }
                if (rows.size() <= (page - 1) * 10) throw new BackendServer.ApiError("B000001", "暂无数据");
                return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
            }
            case "redSkinTaskAction/findSourceNum": { // "1": the account has a resource of the order's platform to share with, "0": none bound
                String me = Store.str(p, "accountId").isEmpty() ? Records.legacyNeed(p, "accid") : Store.str(p, "accountId");
                if (Store.get("account", me) == null) throw new BackendServer.ApiError("B000001", "用户不存在");
                String cat = Records.legacyNeed(p, "categoryid"), type = cat.equals("68") ? "2" : cat.equals("88") ? "3" : "1";
                for (JsonObject r : Store.all("res"))
                    if (me.equals(Store.str(r, "accountId")) && type.equals(Store.str(r, "resType"))) return new JsonPrimitive("1");
                return new JsonPrimitive("0");
            }
            case "redSkinNewTaskAction/shareNewRewenTask": { // hot text: the taker's own share link (claimed on the first share)
                JsonObject o = order(p, "id");
                if (!isHot(o)) throw new BackendServer.ApiError("B000001", "任务不存在");
                if (left(o) <= 0) throw new BackendServer.ApiError("B000001", "任务余额已用完");
                JsonObject t = claim(o, p);
                return new JsonPrimitive(Store.str(t, "shareLink"));
            }
            case "superimageAction/sharSuperImageTask": { // scan: claims the order; the task id commit() submits by
                JsonObject o = order(p, "orderId");
                if (!Store.str(o, "categoryid").equals("91")) throw new BackendServer.ApiError("B000001", "任务不存在");
                claim(o, p);
                return new JsonPrimitive(Store.str(o, "id"));
            }
            case "superimageAction/findSuperrImageTaskObeject": { // scan: SuperrImageTaskInfo with my claim
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "taskId"));
                if (o == null || !Store.str(o, "categoryid").equals("91")) throw new BackendServer.ApiError("B000001", "任务不存在");
                JsonObject t = Records.oldTask(Store.str(o, "id"), me), r = new JsonObject();
                r.addProperty("orderId", Records.parseInt(Store.str(o, "id"), 0));
                r.addProperty("taskId", t == null ? "" : Store.str(o, "id"));
                r.addProperty("taskTitle", Store.str(o, "activityName"));
                r.addProperty("batchUserName", Store.str(o, "orderUserName"));
                r.addProperty("sharMoney", Store.money(o, "taskPrice").doubleValue());
                r.addProperty("remark", Store.str(o, "remark"));
                r.addProperty("state", t == null ? 0 : Records.parseInt(Store.str(t, "state"), 0));
                r.addProperty("sharLink", Store.str(o, "ylLink"));
                r.addProperty("sharHiddenLink", t == null ? "" : Store.str(t, "shareLink"));
                r.addProperty("redNum", Records.parseInt(Store.str(o, "completeTasknum"), 0));
                r.addProperty("redNumStork", Records.parseInt(Store.str(o, "taskNum"), 0));
                r.add("taskImages", new JsonArray());
                r.add("subImages", images(t));
                r.add("redReplies", new JsonArray());
                return r;
            }
            case "superimageAction/showHongbaoDetail": { // scan: who got the order's red packets (the passed claims)
                JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "orderId"));
                if (o == null) throw new BackendServer.ApiError("B000001", "任务不存在");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : Store.all("oldTask")) {
                    if (!Store.str(t, "orderId").equals(Store.str(o, "id")) || !Store.str(t, "state").equals("6")) continue;
                    JsonObject a = Store.get("account", Store.str(t, "accountId")), r = new JsonObject();
                    r.addProperty("nickName", Store.str(a, "nickname"));
                    r.addProperty("headImg", Store.str(a, "headImg"));
                    r.addProperty("money", Store.money(o, "taskPrice").setScale(2, RoundingMode.HALF_UP).toPlainString());
                    r.addProperty("time", Store.str(t, "passTime"));
                    rows.add(r);
                }
                if (rows.isEmpty()) throw new BackendServer.ApiError("B000001", "暂无数据");
                return Store.array(rows);
            }
            case "liveTaskAction/findZbTaskObject": { // live: LiveTaskDetailBean with my claim (taskState 0 not claimed)
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "taskId"));
                if (o == null || !Store.str(o, "categoryid").equals("98")) throw new BackendServer.ApiError("B000001", "任务不存在");
                JsonObject t = Records.oldTask(Store.str(o, "id"), me), r = new JsonObject();
                r.addProperty("id", Records.parseInt(Store.str(o, "id"), 0));
                r.addProperty("orderId", Records.parseInt(Store.str(o, "id"), 0));
                r.addProperty("taskState", t == null ? 0 : Records.parseInt(Store.str(t, "state"), 0));
                r.addProperty("zbTitle", Store.str(o, "activityName"));
                r.addProperty("zbDesc", Store.str(o, "remark"));
                r.addProperty("batchUserName", Store.str(o, "orderUserName"));
                r.addProperty("broadcastType", "直播");
                r.addProperty("auditType", "截图审核");
                r.addProperty("liveNum", 1);
                r.addProperty("zbTimes", 1);
                r.addProperty("money", Store.money(o, "taskPrice").doubleValue());
                r.addProperty("taskPrice", Store.money(o, "taskPrice").doubleValue());
                r.addProperty("taskNum", Records.parseInt(Store.str(o, "taskNum"), 0));
                r.addProperty("completeTasknum", Records.parseInt(Store.str(o, "completeTasknum"), 0));
                r.add("images", images(t));
                r.add("redReplies", new JsonArray());
                return r;
            }
            case "redSkinTaskAction/submitTaskForm": { // live: the video link, the account of it and its screenshots
                JsonObject t = Records.oldTask(Records.legacyNeed(p, "taskId"), Records.legacyNeed(p, "accid"));
                if (t == null) throw new BackendServer.ApiError("B000001", "请先认领任务");
                if (!Store.str(t, "state").equals("2")) throw new BackendServer.ApiError("B000001", "任务已提交");
                t.addProperty("images", Records.legacyNeed(p, "images"));
                t.addProperty("link", Records.legacyNeed(p, "submitImg"));
                t.addProperty("remark", Records.legacyNeed(p, "zbDetail"));
                t.addProperty("state", 3);
                t.addProperty("submitTime", Store.now());
                return new JsonPrimitive("提交成功，请等待审核");
            }
            case "cpsOrderAction/jdcpsTaskObject": { // JD-CPS: JdcpsTaskDetail with my share and the last commissions
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject g = Store.get("jdCps", Records.legacyNeed(p, "taskId"));
                if (g == null) throw new BackendServer.ApiError("B000001", "任务不存在");
                JsonObject r = g.deepCopy(), share = Store.get("jdShare", me + "-" + Store.str(g, "taskId"));
                r.addProperty("taskState", share == null ? 0 : 2);
                if (share != null) r.addProperty("goodsOpenLink", Store.str(share, "link"));
                List<JsonObject> mine = jdIncome(me, Store.str(g, "taskId"));
                BigDecimal all = BigDecimal.ZERO;
                for (JsonObject x : mine) all = all.add(Store.money(x, "task_price"));
                r.addProperty("yjAllPrice", all);
                r.add("cpsCommissionGoods", Store.array(mine.subList(0, Math.min(5, mine.size()))));
                return r;
            }
            case "cpsOrderAction/shareJdCpsTask": { // JD-CPS: the taker's own goods link
                String me = Store.str(Records.legacyAccount(p), "accountId"), id = Records.legacyNeed(p, "taskId");
                if (Store.get("jdCps", id) == null) throw new BackendServer.ApiError("B000001", "任务不存在");
                JsonObject share = Store.get("jdShare", me + "-" + id);
                if (share == null) {
                    share = new JsonObject();
                    share.addProperty("link", Store.str(Store.get("jdCps", id), "goodsYlLink") + "?u=" + me);
                    Store.put("jdShare", me + "-" + id, share);
                }
                return new JsonPrimitive(Store.str(share, "link"));
            }
            case "cpsOrderAction/findJdCpsTaskIncome": { // JD-CPS: all my commissions of the goods, ten a page
                String me = Store.str(Records.legacyAccount(p), "accountId");
                List<JsonObject> rows = jdIncome(me, Records.legacyNeed(p, "taskId"));
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                if (rows.size() <= (page - 1) * 10) throw new BackendServer.ApiError("B000001", "暂无数据");
                return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    private static boolean isHot(JsonObject o) {
        return Store.str(o, "categoryid").equals("69") && Store.str(o, "taskType").equals("15");
    }

    private static int left(JsonObject o) {
        return Records.parseInt(Store.str(o, "taskNum"), 0) - Records.parseInt(Store.str(o, "completeTasknum"), 0);
    }

    /** The paid order named by the key, not the account's own. */
    private static JsonObject order(JsonObject p, String key) {
        String me = Store.str(Records.legacyAccount(p), "accountId");
        JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, key));
        if (o == null || !Store.str(o, "payState").equals("1")) throw new BackendServer.ApiError("B000001", "任务不存在");
        if (me.equals(Store.str(o, "userId"))) throw new BackendServer.ApiError("B000001", "不能认领自己发布的任务");
        return o;
    }

    /** The account's claim of the order, made now (state 2, a share link of its own) if it has none. */
    private static JsonObject claim(JsonObject o, JsonObject p) {
        String me = Store.str(p, "accountId");
        JsonObject t = Records.oldTask(Store.str(o, "id"), me);
        if (t != null) return t;
        if (left(o) <= 0) throw new BackendServer.ApiError("B000001", "任务已领完");
        o.addProperty("completeTasknum", Records.parseInt(Store.str(o, "completeTasknum"), 0) + 1);
        t = new JsonObject();
        long id = Store.newId();
        t.addProperty("id", id);
        t.add("orderId", o.get("id"));
        t.addProperty("accountId", me);
        t.addProperty("state", 2);
        t.addProperty("shareLink", Store.str(o, "ylLink") + "&s=" + id);
        t.addProperty("incomeTotalMoney", "0.00");
        t.addProperty("createTime", Store.now());
        Store.put("oldTask", id, t);
        return t;
    }

    private static JsonArray images(JsonObject t) {
        JsonArray a = new JsonArray();
        if (t != null) for (String u : Store.str(t, "images").split(",")) if (!u.isEmpty()) a.add(u);
        return a;
    }

    private static List<JsonObject> jdIncome(String me, String taskId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : Store.all("jdIncome"))
            if (me.equals(Store.str(x, "accountId")) && taskId.equals(Store.str(x, "taskId"))) rows.add(0, x);
        return rows;
    }
}
