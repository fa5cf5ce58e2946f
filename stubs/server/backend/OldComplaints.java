// Part of the backend stand-in (see BackendServer): the older .do paths of the taker's complaint list (failed referrals to
// appeal), the reports on an order (RepresentationActivity's "report the merchant") with the merchant's reply, and the
// newbie task with the new-user reward steps; the task appeals the older task details list (redReplies).
package backend;

import backend.BackendServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The referrals and their appeals are OldOrders' (REFERRALS, APPEALS: taskState 2 failed, 3 in appeal). A report is a task's
 * appeal that redReportAppAction/addReplyInfo stored with isReport 1 (the generic table below; its taskId the order's id);
 * the order's merchant replies to it once ("reply"). The newbie task is the platform's "oldOrder" with isChoose 3 (no
 * merchant), paid in red coins on submission; a taker's claim of it an "oldTask" (2 claimed, 3 submitted, 6 passed).
 */
public final class OldComplaints {
    private OldComplaints() {}

    static final String REPLIES = "do.redReportAppAction.replyinfo";
    /** The scan and live tasks' appeals (AppealDetailActivity, appealAction/addAppeal), kept as sent. */
    static final String TASK_APPEALS = "do.appealAction.appeal";
    /** Where each table keeps the order's id, the reply's type (0 the taker's, 1 the merchant's), its text and its pictures. */
    static final String[] REPLY_FIELDS = {"taskId", "replyType", "content", "images"},
            APPEAL_FIELDS = {"orderSourceId", "type", "appealContent", "apperlPictureurl"};
    private static final int PAGE = 10;

    /** Hook: the platform's newbie task (WeChat moments, isChoose 3) of num tasks at price each; its id. */
    public static String newbieTask(String title, String price, int num) {
        synchronized (Store.LOCK) {
            JsonObject o = new JsonObject();
            long id = Store.newId();
            o.addProperty("id", id);
            o.addProperty("categoryid", 69);
            o.addProperty("taskType", 1);
            o.addProperty("isChoose", 3);
            o.addProperty("activityName", title);
            o.addProperty("shareWord", title);
            o.addProperty("taskPrice", price);
            o.addProperty("taskNum", num);
            o.addProperty("completeTasknum", 0);
            o.addProperty("ylLink", "http://web.api.app.example/h5/index.html#/newer?id=" + id);
            o.addProperty("payState", 1);
            o.addProperty("createTime", Store.now());
            Store.put("oldOrder", id, o);
            return String.valueOf(id);
        }
    }

    /** Hook: the platform passed the account's newbie submission (state 6). */
    public static void passNewbie(String accountId) {
        synchronized (Store.LOCK) {
            JsonObject t = newbieClaim(accountId);
            if (t == null || !Store.str(t, "state").equals("3")) throw new IllegalStateException("no newbie submission");
            t.addProperty("state", 6);
            t.addProperty("passTime", Store.now());
        }
    }

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "introduceTaskAction/findIntroduceListByAccount": { // ComplainActivity: my failed (2) or appealed (3) referrals of the order, ComplainInfo rows
                String me = Store.str(Records.legacyAccount(p), "accountId"), order = Store.str(p, "orderId");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : Store.all(OldOrders.REFERRALS)) {
                    int st = Records.parseInt(Store.str(r, "taskState"), 0);
                    if (!me.equals(Store.str(r, "accountId")) || (!order.isEmpty() && !order.equals(Store.str(r, "orderId"))) || (st != 2 && st != 3)) continue;
                    JsonObject t = Records.oldTask(Store.str(r, "orderId"), me), c = new JsonObject();
                    c.add("id", r.get("id"));
                    c.addProperty("appealId", Records.parseInt(Store.str(r, "appealId"), 0));
                    c.addProperty("orderSourceAppId", t == null ? "0" : Store.str(t, "id"));
                    c.addProperty("taskState", st);
                    c.addProperty("introduceType", Records.parseInt(Store.str(r, "introduceType"), 0));
                    c.addProperty("showButtonType", st == 2 ? 0 : 1); // 0 may appeal, 1 in appeal
                    c.addProperty("userName", Store.str(r, "userName"));
                    c.addProperty("userTelphone", Store.str(r, "telPhone"));
                    rows.add(c);
                }
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                return Store.array(rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE)));
            }
            case "redReportAppAction/findReportInfo": { // ReportDetailActivity: the reports on the order (none: on my orders), ReportAppActionInfo rows; page from 0
                String me = Store.str(Records.legacyAccount(p), "accountId"), order = Store.str(p, "orderId");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : Store.all(REPLIES)) {
                    JsonObject o = Store.get("oldOrder", Store.str(r, "taskId"));
                    if (!Store.str(r, "isReport").equals("1") || o == null) continue;
                    if (order.isEmpty() ? !me.equals(Store.str(o, "userId")) : !order.equals(Store.str(o, "id"))) continue;
                    JsonObject from = Store.get("account", Store.str(r, "accountId")), x = new JsonObject(), reply = r.getAsJsonObject("reply");
                    x.addProperty("reportId", Store.str(r, "id"));
                    x.addProperty("sourceName", Store.str(from, "nickname"));
                    x.addProperty("sourceHead", Store.str(from, "icon"));
                    x.addProperty("reportTime", Store.str(r, "createTime"));
                    x.addProperty("reportConten", Store.str(r, "content"));
                    x.add("reportImgs", split(Store.str(r, "images"), ","));
                    JsonArray replies = new JsonArray();
                    if (reply != null) replies.add(reply);
                    x.add("replyContens", replies);
                    x.addProperty("isShow", 0);
                    x.addProperty("isaddReply", reply == null && me.equals(Store.str(o, "userId")) ? 1 : 0);
                    rows.add(x);
                }
                int page = Math.max(0, Records.parseInt(Store.str(p, "page"), 0));
                if (rows.size() <= page * PAGE) throw new ApiError("B000001", "暂无数据");
                return Store.array(rows.subList(page * PAGE, Math.min(rows.size(), (page + 1) * PAGE)));
            }
            case "redReportAppAction/addReplyInfo": { // report_id: the order's merchant answers a report once (an appeal's reply is OldOrders' or stored as sent)
                if (Store.str(p, "report_id").isEmpty()) return BackendServer.UNHANDLED;
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject r = Store.get(REPLIES, p.get("report_id").getAsString());
                if (r == null || !Store.str(r, "isReport").equals("1")) throw new ApiError("B000001", "举报不存在");
                if (!me.equals(Store.str(Store.get("oldOrder", Store.str(r, "taskId")), "userId"))) throw new ApiError("B000001", "只有被举报的商家可以回复");
                if (r.has("reply")) throw new ApiError("B000001", "已回复过");
                JsonObject reply = new JsonObject();
                reply.addProperty("replyContent", Records.legacyNeed(p, "report_conten"));
                reply.add("images", split(Store.str(p, "report_img"), "\\|"));
                reply.addProperty("createTime", Store.now());
                r.add("reply", reply);
                return JsonNull.INSTANCE;
            }
            case "redSkinTaskAction/newTask": { // activity.NewTaskActivity: the new-user reward steps, SysRewardItem rows (configureStatus 0 done)
                JsonObject a = Records.legacyAccount(p);
                String me = Store.str(a, "accountId");
                boolean done = false;
                for (JsonObject t : Store.all("oldTask")) done |= me.equals(Store.str(t, "accountId")) && Store.str(t, "state").equals("6");
                int invited = 0;
                for (JsonObject x : Store.all("account")) if (!Store.str(a, "inviteCode").isEmpty() && Store.str(a, "inviteCode").equalsIgnoreCase(Store.str(x, "acceptInviteCode"))) invited++;
                JsonArray steps = new JsonArray();
                steps.add(step(1, "注册", 0));
                steps.add(step(2, "首次完成任务", done ? 0 : 1));
                steps.add(step(3, "已邀请 " + invited + "名好友，获得奖励" + invited + "元", invited > 0 ? 0 : 1));
                return steps;
            }
            case "redSkinNewTaskAction/sharNewTask": { // NewHandsTaskActivity: claims the newbie task; NewTaskDetail (id: the task's)
                Records.legacyAccount(p);
                JsonObject o = null;
                for (JsonObject x : Store.all("oldOrder")) if (Store.str(x, "isChoose").equals("3") && Store.str(x, "payState").equals("1")) o = x;
                if (o == null) throw new ApiError("B000001", "暂无新手任务");
                JsonObject t = OldTasks.claim(o, p);
                JsonObject d = new JsonObject();
                d.addProperty("id", Records.parseInt(Store.str(o, "id"), 0));
                d.addProperty("taskName", Store.str(o, "activityName"));
                d.addProperty("sharWord", Store.str(o, "shareWord"));
                d.addProperty("sharLink", Store.str(t, "shareLink"));
                d.addProperty("taskMoney", Store.money(o, "taskPrice"));
                d.addProperty("taskState", Records.parseInt(Store.str(t, "state"), 0));
                return d;
            }
            case "redSkinNewTaskAction/submitNewTask": { // the newbie task's screenshots: my claim goes to audit (3); "1|reward" in red coins, "0|0" when my WeChat account was rewarded for another user
                JsonObject a = Records.legacyAccount(p);
                String me = Store.str(a, "accountId");
                JsonObject t = Records.oldTask(Records.legacyNeed(p, "taskId"), me);
                if (t == null) throw new ApiError("B000001", "请先认领任务");
                if (!Store.str(t, "state").equals("2")) throw new ApiError("B000001", "任务已提交");
                t.addProperty("images", Records.legacyNeed(p, "images"));
                t.addProperty("state", 3);
                t.addProperty("submitTime", Store.now());
                String wx = "";
                for (JsonObject r : Store.all("res")) if (me.equals(Store.str(r, "accountId")) && Store.str(r, "resType").equals("1")) wx = Store.str(r, "weChatId");
                for (JsonObject x : Store.all("oldTask"))
                    if (!wx.isEmpty() && wx.equals(Store.str(x, "rewardWeChatId")) && !me.equals(Store.str(x, "accountId"))) return new JsonPrimitive("0|0");
                BigDecimal reward = Store.money(Store.get("oldOrder", Store.str(t, "orderId")), "taskPrice");
                t.addProperty("rewardWeChatId", wx);
                Records.move(a, Records.RED_COINS, reward, 5, "新手任务奖励");
                return new JsonPrimitive("1|" + reward.toPlainString());
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    /** RedReply rows of the order's appeals and statements by the taker (me) and the order's merchant, first first. */
    static JsonArray redReplies(JsonObject o, String me, String table, String[] f) {
        JsonArray out = new JsonArray();
        for (JsonObject x : Store.all(table)) {
            String who = Store.str(x, "accountId");
            if (!Store.str(x, f[0]).equals(Store.str(o, "id")) || !who.equals(me) && !who.equals(Store.str(o, "userId"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("replyType", Records.parseInt(Store.str(x, f[1]), 0));
            r.addProperty("replyContent", Store.str(x, f[2]));
            r.add("imgList", split(Store.str(x, f[3]), ","));
            out.add(r);
        }
        return out;
    }

    /** TaskDetailActivity's appealStatus of the redReplies: "1" the taker may appeal (none filed), "0" one filed, supplements follow. */
    static String appealStatus(JsonArray replies) {
        for (JsonElement r : replies) if (r.getAsJsonObject().get("replyType").getAsInt() == 0) return "0";
        return "1";
    }

    /** The account's claim of the newbie task. */
    private static JsonObject newbieClaim(String accountId) {
        for (JsonObject t : Store.all("oldTask"))
            if (accountId.equals(Store.str(t, "accountId")) && Store.str(Store.get("oldOrder", Store.str(t, "orderId")), "isChoose").equals("3")) return t;
        return null;
    }

    private static JsonObject step(int id, String name, int status) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("configureName", name);
        s.addProperty("configureStatus", status);
        return s;
    }

    private static JsonArray split(String s, String sep) {
        JsonArray a = new JsonArray();
        for (String x : s.split(sep)) if (!x.isEmpty()) a.add(x);
        return a;
    }
}
