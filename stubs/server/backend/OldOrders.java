// Part of the backend stand-in (see BackendServer): the older .do paths of the older order management's row actions.
// The merchant's older orders are "oldOrder" records (Records: releaseFriendTask ...), the takers' claims "oldTask"
// (state 2 claimed, 3 submitted, 4 refused, 6 passed); the referrals of a category 89 order are the rows
// introduceTaskAction/subMitIntroduceUserInfo stored, a failed one's appeal an "introduceAppeal" record (its replies in
// order); the buyers of a category 90 order are "cpsBuyer" records.
package backend;

import backend.BackendServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OldOrders {
    private OldOrders() {}

    /** Where the generic .do fallback keeps introduceTaskAction/subMitIntroduceUserInfo (TaskDetailActivity's referrals). */
    static final String REFERRALS = "do.introduceTaskAction.submitintroduceuserinfo";
    /** The appeals of failed referrals: referralId, orderSourceAppId, replies (replyType 0 the taker's, 1 the merchant's). */
    static final String APPEALS = "introduceAppeal";
    private static final int PAGE = 10;
    /** Report reasons (configureAction/getReportReason) and couriers (platforName type 21), as Configure rows. */
    private static final String[] REPORT_REASONS = {"虚假截图", "未按要求完成", "恶意刷单", "其他"};
    private static final String[] COURIERS = {"顺丰速运", "中通快递", "圆通速递", "韵达快递", "EMS"};

    /** A buyer of a category 90 order's goods through its share page (the H5 mall, not in this app), paid, not yet shipped. */
    public static long cpsBuyer(String orderId, String userName, String telPhone, String addr, String commodityName) {
        synchronized (Store.LOCK) {
            JsonObject b = new JsonObject();
            long id = Store.newId();
            b.addProperty("recordId", id);
            b.addProperty("orderId", orderId);
            b.addProperty("userName", userName);
            b.addProperty("telPhone", telPhone);
            b.addProperty("addr", addr);
            b.addProperty("commodityName", commodityName);
            b.addProperty("commodityNum", 1);
            b.addProperty("genderTime", Store.now());
            b.addProperty("transactionState", 1);
            Store.put("cpsBuyer", id, b);
            return id;
        }
    }

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "redSkinOrderAction/deleteOrder": { // unpaid or finished orders only
                JsonObject o = myOrder(p);
                if (paid(o) && wState(o) < 2) throw new ApiError("B000001", "订单进行中，不能删除");
                Store.remove("oldOrder", Store.str(o, "id"));
                return JsonNull.INSTANCE;
            }
            case "redSkinOrderAction/checkOrderEnd": { // AheadEndTaskInfo: state 0 may end; 1 with the reason the merchant is asked about
                JsonObject o = myOrder(p);
                if (!paid(o) || wState(o) != 1) throw new ApiError("B000001", "订单未在进行中");
                JsonObject r = new JsonObject();
                int waiting = 0;
                for (JsonObject t : tasks(o)) if (Store.str(t, "state").equals("3")) waiting++;
                r.addProperty("state", waiting == 0 ? 0 : 1);
                r.addProperty("revocationreason", waiting == 0 ? "" : "还有" + waiting + "个任务待审核");
                long start = seconds(Store.str(o, "createTime"));
                r.addProperty("taskStartDate", start);
                r.addProperty("taskEndDate", start + 7 * 24 * 3600);
                return r;
            }
            case "redSkinOrderAction/aheadOrderEnd": { // ends the order; the unclaimed tasks' money goes back to the balance
                JsonObject o = myOrder(p), acct = Records.legacyAccount(p);
                if (!paid(o) || wState(o) != 1) throw new ApiError("B000001", "订单未在进行中");
                String reason = Records.legacyNeed(p, "editText"), end = Records.legacyNeed(p, "endtime_order");
                int left = Records.parseInt(Store.str(o, "taskNum"), 0) - Records.parseInt(Store.str(o, "completeTasknum"), 0);
                BigDecimal back = price(o).multiply(BigDecimal.valueOf(Math.max(0, left)));
                if (back.signum() > 0) Records.move(acct, Records.CONSUMER, back, 4, "订单提前结束退款");
                o.addProperty("wState", 4);
                o.addProperty("endReason", reason);
                o.addProperty("endTime", end);
                return new JsonPrimitive("提前结束申请成功");
            }
            case "redSkinOrderAction/getOrderObject": { // one of my orders, as the list's Order rows read it
                JsonObject o = myOrder(p), r = new JsonObject();
                r.addProperty("orderId", Records.parseInt(Store.str(o, "id"), 0));
                r.addProperty("orderNo", Store.str(o, "id"));
                r.addProperty("pName", Store.str(o, "activityName"));
                r.addProperty("createTime", Store.str(o, "createTime"));
                r.add("yfMoney", Store.num(price(o).multiply(BigDecimal.valueOf(Records.parseInt(Store.str(o, "taskNum"), 0))).add(Store.money(o, "supplement"))));
                r.addProperty("state", paid(o) ? 1 : 0);
                r.addProperty("wState", wState(o));
                r.addProperty("productCategoryId", Records.parseInt(Store.str(o, "categoryid"), 0));
                r.addProperty("tptype", Records.parseInt(Store.str(o, "tptype"), 0));
                r.addProperty("taskNum", Records.parseInt(Store.str(o, "taskNum"), 0));
                r.addProperty("completeTasknum", Records.parseInt(Store.str(o, "completeTasknum"), 0));
                return r;
            }
            case "redSkinTaskAction/getReEdit": { // GetReEditTask (the edit screens of MyOrderActivity's 编辑): my order as the Order their forms read
                JsonObject o = myOrder(p), r = new JsonObject();
                JsonArray imgs = new JsonArray();
                for (String u : Store.str(o, "img").split("[|,]")) if (!u.isEmpty()) imgs.add(u);
                r.addProperty("orderId", Records.parseInt(Store.str(o, "id"), 0));
                r.addProperty("pName", Store.str(o, "activityName"));
                r.addProperty("message", Store.str(o, !Store.str(o, "activityType").equals("1") ? "language" : o.has("zfType") ? "shareWord" : "zflanguage")); // a link order's wording: FriendsOrder's shareWord, WeiboOrder's zflanguage
                r.addProperty("rek", Store.str(o, "remark"));
                r.addProperty("link", Store.str(o, o.has("zfLink") ? "zfLink" : "shareLink")); // WeiboOrder keeps its link in zfLink
                r.addProperty("taskType", Records.parseInt(Store.str(o, "activityType"), 0));
                r.addProperty("type", Store.str(o, o.has("zfType") ? "zfType" : "zftype")); // a link order's wording: FriendsOrder's zfType, WeiboOrder's zftype
                r.addProperty("telPhone", Store.str(o, "phone"));
                r.addProperty("taskStartTime", Store.str(o, "startTime"));
                r.addProperty("taskEndTime", Store.str(o, "endTime"));
                r.add("taskImg", imgs);
                r.addProperty("productCategoryId", Records.parseInt(Store.str(o, "categoryid"), 0));
                return r;
            }
            case "accountSystemAction/accountAllMoneyByType": { // SupplementMoney of the order: p2 the rule (2: multiples of the price)
                JsonObject o = myOrder(p), r = new JsonObject();
                r.addProperty("type", Records.parseInt(Records.legacyNeed(p, "p2"), 1));
                r.add("accountMoney", Store.num(Records.balance(Records.legacyAccount(p), Records.CONSUMER)));
                r.add("productPrice", Store.num(price(o)));
                return r;
            }
            case "redSkinOrderAction/supplementOrderMoney": case "redSkinOrderAction/supplementIntroduction": { // "balance,budget"
                JsonObject o = myOrder(p), acct = Records.legacyAccount(p);
                BigDecimal n;
                try {
                    n = new BigDecimal(Records.legacyNeed(p, "number")).setScale(2, RoundingMode.HALF_UP);
                } catch (NumberFormatException e) {
                    throw new ApiError("P100003", "金额格式错误");
                }
                if (n.compareTo(BigDecimal.valueOf(100)) < 0) throw new ApiError("B000001", "充值金额最低100起");
                Records.move(acct, Records.CONSUMER, n.negate(), 2, "补充订单预算");
                o.add("supplement", Store.num(Store.money(o, "supplement").add(n)));
                BigDecimal budget = price(o).multiply(BigDecimal.valueOf(Records.parseInt(Store.str(o, "taskNum"), 0))).add(Store.money(o, "supplement"));
                return new JsonPrimitive(Records.balance(acct, Records.CONSUMER).setScale(2, RoundingMode.HALF_UP).toPlainString() + ","
                        + budget.setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
            case "redSkinOrderAction/selectResourceOrder": { // OrderSource rows: the order's claims (completeType: the screen's filter row)
                JsonObject o = myOrder(p);
                String want = FILTER.getOrDefault(Store.str(p, "completeType"), ""), name = Store.str(p, "resourceName");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : tasks(o)) {
                    JsonObject r = new JsonObject(), taker = Store.get("account", Store.str(t, "accountId"));
                    if (!want.isEmpty() && !want.equals(Store.str(t, "state"))) continue;
                    if (!name.isEmpty() && !nick(taker).contains(name)) continue;
                    r.addProperty("id", Store.str(t, "id"));
                    r.addProperty("customer", nick(taker));
                    r.addProperty("headImg", Store.str(taker, "icon"));
                    r.addProperty("costsprice", price(o).toPlainString());
                    r.addProperty("sourceId", Store.str(t, "sourceId").isEmpty() ? Store.str(t, "accountId") : Store.str(t, "sourceId"));
                    r.addProperty("completetype", Records.parseInt(Store.str(t, "state"), 0));
                    r.addProperty("submitTime", Store.str(t, "submitTime"));
                    r.add("imgList", split(Store.str(t, "images")));
                    r.addProperty("taskImg", Store.str(t, "link"));
                    r.addProperty("datalink", Store.str(t, "link")); // a live claim's video links ("|" between), its account, one broadcast
                    r.addProperty("submitImg", Store.str(t, "remark"));
                    r.addProperty("zbTimes", 1);
                    r.addProperty("isEvaluate", Records.parseInt(Store.str(t, "isEvaluate"), 0));
                    r.addProperty("isReport", Records.parseInt(Store.str(t, "isReport"), 0));
                    r.addProperty("choose", Store.str(o, "isChoose"));
                    rows.add(r);
                }
                return page(rows, p, "page");
            }
            case "redSkinOrderAction/selectNoAuditOrder": { // how many submissions wait for the merchant (none: refused, the button hides)
                int n = 0;
                for (JsonObject t : tasks(myOrder(p))) if (Store.str(t, "state").equals("3")) n++;
                if (n == 0) throw new ApiError("B000001", "没有待审核的任务");
                return new JsonPrimitive(n);
            }
            case "redSkinTaskAction/auditTask": { // p2 6 passes (the taker is paid the task price), 4 refuses with a reason
                String st = Records.legacyNeed(p, "p2");
                if (!st.equals("6") && !st.equals("4")) throw new ApiError("P100003", "审核状态错误");
                if (st.equals("4")) Records.legacyNeed(p, "editText");
                audit(p, Records.legacyNeed(p, "id"), st, Store.str(p, "editText"));
                return new JsonPrimitive(st);
            }
            case "redSkinTaskAction/auditTaskBatch": { // b: the ids to pass
                List<String> ids = Store.ids(new JsonPrimitive(Records.legacyNeed(p, "b")), "id");
                for (String id : ids) // all or none
                    if (!Store.str(myTask(p, "b", id), "state").equals("3")) throw new ApiError("B000001", "该任务不在待审核状态");
                for (String id : ids) audit(p, id, "6", "");
                return new JsonPrimitive(ids.size());
            }
            case "redSkinOrderAction/selectOrderDataAnalysis": case "redSkinOrderAction/selectOrderDataAnalysisNew": {
                JsonObject o = myOrder(p); // FengChuangDetail / RedReWenDetail rows: each taker's reach and income
                String name = Store.str(p, "resourceName");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : tasks(o)) {
                    JsonObject r = new JsonObject(), taker = Store.get("account", Store.str(t, "accountId"));
                    if (!name.isEmpty() && !nick(taker).contains(name)) continue;
                    r.addProperty("sourceName", nick(taker));
                    r.addProperty("sourceHeadimg", Store.str(taker, "icon"));
                    r.addProperty("incomeTotalMoney", Store.str(t, "state").equals("6") ? price(o).toPlainString() : "0.00");
                    for (String k : new String[] {"browseCount", "clickCount", "shareCount"})
                        r.addProperty(k, Store.str(t, k).isEmpty() ? "0" : Store.str(t, k));
                    r.addProperty("articleTitle", Store.str(o, "activityName"));
                    r.addProperty("articleUrl", Store.str(t, "link"));
                    r.addProperty("isEvaluate", Records.parseInt(Store.str(t, "isEvaluate"), 0));
                    r.addProperty("isReport", Records.parseInt(Store.str(t, "isReport"), 0));
                    r.addProperty("orderSourceAppId", Store.str(t, "id"));
                    rows.add(r);
                }
                return page(rows, p, "page");
            }
            case "redEvaluateAppAction/addEvaluate": { // the merchant rates a taker's work once (RedEvaluateApp)
                JsonObject t = myTask(p, "orderSourceId");
                BigDecimal score;
                try {
                    score = new BigDecimal(Records.legacyNeed(p, "score"));
                } catch (NumberFormatException e) {
                    throw new ApiError("P100003", "评分错误");
                }
                if (score.signum() <= 0 || score.compareTo(BigDecimal.valueOf(5)) > 0) throw new ApiError("B000001", "请提交评分");
                if (Store.str(t, "isEvaluate").equals("1")) throw new ApiError("B000001", "已评价过");
                JsonObject e = new JsonObject();
                long id = Store.newId();
                e.addProperty("id", id);
                e.add("orderSourceId", t.get("id"));
                e.addProperty("accountId", Store.str(t, "accountId"));
                e.addProperty("evaluateScore", score.toPlainString());
                e.addProperty("evaluateContent", Store.str(p, "evaluation_content"));
                e.addProperty("businessName", nick(Records.legacyAccount(p)));
                e.addProperty("createTime", Store.now());
                Store.put("oldEvaluate", id, e);
                t.addProperty("isEvaluate", 1);
                return e;
            }
            case "configureAction/getReportReason": return OldMedia.configures(REPORT_REASONS, 1);
            case "redSkinTaskAction/platforName": // couriers (type 21); other types belong to the resource screens
                if (!Store.str(p, "type").equals("21")) return BackendServer.UNHANDLED;
                return OldMedia.configures(COURIERS, 100);
            case "redReportAppAction/addRedReport": { // the merchant reports a taker's work once
                JsonObject t = myTask(p, "orderSourceId");
                if (Store.str(p, "reportContent").isEmpty()) throw new ApiError("B000001", "请输入举报原因");
                Records.legacyNeed(p, "reportReason");
                if (Store.str(t, "isReport").equals("1")) throw new ApiError("B000001", "已举报过");
                JsonObject r = p.deepCopy();
                long id = Store.newId();
                r.addProperty("id", id);
                r.addProperty("reportedAccountId", Store.str(t, "accountId"));
                r.addProperty("createTime", Store.now());
                Store.put("oldReport", id, r);
                t.addProperty("isReport", 1);
                return new JsonPrimitive(id);
            }
            case "introduceTaskAction/findIntroduceGroupBy": { // GroupByBean: the referrals by state
                int[] n = new int[7];
                List<JsonObject> all = referrals(myOrder(p));
                for (JsonObject r : all) n[Math.min(6, Math.max(0, Records.parseInt(Store.str(r, "taskState"), 0)))]++;
                JsonObject g = new JsonObject();
                g.addProperty("dearCount", n[1]);
                g.addProperty("contactedCount", n[0]);
                g.addProperty("failCount", n[2]);
                g.addProperty("representationsCount", n[3]);
                g.addProperty("allCount", all.size());
                return g;
            }
            case "introduceTaskAction/findIntroduceList": { // UserBean rows (state: one taskState, empty all)
                String want = Store.str(p, "state"), key = Store.str(p, "keyWord");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : referrals(myOrder(p))) {
                    if (!want.isEmpty() && !want.equals(String.valueOf(Records.parseInt(Store.str(r, "taskState"), 0)))) continue;
                    if (!key.isEmpty() && !(Store.str(r, "userName") + Store.str(r, "telPhone")).contains(key)) continue;
                    JsonObject u = new JsonObject();
                    u.addProperty("id", Records.parseInt(Store.str(r, "id"), 0));
                    u.addProperty("accountName", nick(Store.get("account", Store.str(r, "accountId"))));
                    u.addProperty("userName", Store.str(r, "userName"));
                    u.addProperty("userTelphone", Store.str(r, "telPhone"));
                    u.addProperty("industry", Store.str(r, "industry"));
                    u.addProperty("taskState", Records.parseInt(Store.str(r, "taskState"), 0));
                    u.addProperty("appealId", Records.parseInt(Store.str(r, "appealId"), 0));
                    rows.add(u);
                }
                return page(rows, p, "pAGE");
            }
            case "introduceTaskAction/authIntroduceData": { // the merchant settles a referral: 1 dealt, 2 failed (reason), 6 following up
                JsonObject r = Store.get(REFERRALS, Records.legacyNeed(p, "introduceId"));
                if (r == null) throw new ApiError("B000001", "记录不存在");
                myOrder(p, Store.str(r, "orderId"));
                String st = Records.legacyNeed(p, "authState");
                if (!st.matches("[126]")) throw new ApiError("P100003", "状态错误");
                int now = Records.parseInt(Store.str(r, "taskState"), 0);
                if (now != 0 && now != 6) throw new ApiError("B000001", "该推荐已处理");
                if (st.equals("2")) r.addProperty("reason", Records.legacyNeed(p, "reason"));
                r.addProperty("taskState", Integer.parseInt(st));
                return new JsonPrimitive(st);
            }
            case "redReportAppAction/addReplyInfo": { // repId a referral: its taker appeals its failure, then either side adds to it
                JsonObject r = Store.get(REFERRALS, Store.str(p, "repId"));
                if (r == null) return BackendServer.UNHANDLED; // a task's appeal
                String me = Store.str(Records.legacyAccount(p), "accountId"), content = Records.legacyNeed(p, "content");
                boolean taker = me.equals(Store.str(r, "accountId"));
                if (!taker) myOrder(p, Store.str(r, "orderId"));
                if (taker && Records.parseInt(Store.str(r, "taskState"), 0) == 2) {
                    JsonObject a = new JsonObject();
                    long id = Store.newId();
                    a.addProperty("id", id);
                    a.add("referralId", r.get("id"));
                    a.addProperty("orderSourceAppId", Store.str(p, "taskId"));
                    a.add("replies", new JsonArray());
                    Store.put(APPEALS, id, a);
                    r.addProperty("taskState", 3);
                    r.addProperty("appealId", id);
                }
                if (Records.parseInt(Store.str(r, "taskState"), 0) != 3) throw new ApiError("B000001", "该推荐不在申诉中");
                JsonObject reply = new JsonObject();
                reply.addProperty("replyType", taker ? 0 : 1);
                reply.addProperty("replyContent", content);
                reply.add("replyImages", split(Store.str(p, "images")));
                reply.addProperty("accountId", me);
                reply.addProperty("supplement", Records.parseInt(Store.str(p, "supplement"), 0));
                reply.addProperty("createTime", Store.now());
                Store.get(APPEALS, Store.str(r, "appealId")).getAsJsonArray("replies").add(reply);
                return JsonNull.INSTANCE;
            }
            case "introduceTaskAction/getAppealObject": { // ComplainDetail, for the referral's taker or the order's merchant
                JsonObject a = Store.get(APPEALS, Records.legacyNeed(p, "appealId"));
                if (a == null) throw new ApiError("B000001", "申诉不存在");
                JsonObject r = Store.get(REFERRALS, Store.str(a, "referralId")), d = new JsonObject();
                String me = Store.str(Records.legacyAccount(p), "accountId");
                if (!me.equals(Store.str(r, "accountId"))) myOrder(p, Store.str(r, "orderId"));
                JsonArray replies = a.getAsJsonArray("replies");
                boolean added = false; // the viewer has added to the appeal (a supplement, or the merchant's statement)
                for (JsonElement e : replies)
                    added |= me.equals(Store.str(e.getAsJsonObject(), "accountId")) && Records.parseInt(Store.str(e.getAsJsonObject(), "supplement"), 0) > 0;
                d.addProperty("isSubmitAppeal", added ? 1 : 0);
                d.addProperty("noPassMessage", Store.str(r, "reason"));
                d.add("appeal", replies.get(0));
                d.add("redReplie", replies);
                d.addProperty("orderSourceAppId", Records.parseInt(Store.str(a, "orderSourceAppId"), 0));
                return d;
            }
            case "cpsOrderAction/findCpsBatchCommodityData": { // CPSUearBean: the buyers by state
                int[] n = new int[4];
                List<JsonObject> all = buyers(myOrder(p));
                for (JsonObject b : all) n[Math.min(3, Records.parseInt(Store.str(b, "transactionState"), 0))]++;
                JsonObject g = new JsonObject();
                g.addProperty("noPay", n[0]);
                g.addProperty("alreadyPay", n[1]);
                g.addProperty("alreadyDeliver", n[2]);
                g.addProperty("sumCount", all.size());
                return g;
            }
            case "cpsOrderAction/findCpsBatchCommodityList": { // UserBeanTwo rows
                String want = Store.str(p, "state"), key = Store.str(p, "keyWord");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject b : buyers(myOrder(p)))
                    if ((want.isEmpty() || want.equals(Store.str(b, "transactionState")))
                            && (key.isEmpty() || (Store.str(b, "userName") + Store.str(b, "telPhone")).contains(key))) rows.add(b);
                return page(rows, p, "pAGE");
            }
            case "cpsOrderAction/cpsOrderStateRecord": { // ships a paid purchase: p2 2, the courier and its number
                JsonObject b = Store.get("cpsBuyer", Records.legacyNeed(p, "recordId"));
                if (b == null) throw new ApiError("B000001", "记录不存在");
                myOrder(p, Store.str(b, "orderId"));
                if (!Records.legacyNeed(p, "p2").equals("2")) throw new ApiError("P100003", "状态错误");
                if (!Store.str(b, "transactionState").equals("1")) throw new ApiError("B000001", "该订单不能发货");
                b.addProperty("express", Records.legacyNeed(p, "kdid"));
                b.addProperty("expressNumber", Records.legacyNeed(p, "kddh"));
                b.addProperty("transactionState", 2);
                return new JsonPrimitive("发货成功");
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    /** OrderResourseCheckActivity's filter rows (position + 1) to claim states. */
    private static final Map<String, String> FILTER = Map.of("2", "1", "3", "3", "4", "2", "5", "4", "6", "6", "7", "5");

    private static JsonObject myOrder(JsonObject p) { return myOrder(p, Records.legacyNeed(p, "orderId")); }

    static JsonObject myOrder(JsonObject p, String orderId) {
        JsonObject acct = Records.legacyAccount(p), o = Store.get("oldOrder", orderId);
        if (o == null) throw new ApiError("B000001", "订单不存在");
        if (!Store.str(o, "userId").equals(Store.str(acct, "accountId"))) throw new ApiError("B000001", "无权操作该订单");
        return o;
    }

    /** A claim on one of my orders, by the id the row carries. */
    private static JsonObject myTask(JsonObject p, String key) { return myTask(p, key, Records.legacyNeed(p, key)); }

    private static JsonObject myTask(JsonObject p, String key, String id) {
        JsonObject t = Store.get("oldTask", id);
        if (t == null) throw new ApiError("B000001", "任务不存在");
        myOrder(p, Store.str(t, "orderId"));
        return t;
    }

    private static void audit(JsonObject p, String taskId, String state, String reason) {
        JsonObject t = myTask(p, "id", taskId);
        if (!Store.str(t, "state").equals("3")) throw new ApiError("B000001", "该任务不在待审核状态");
        // the reason or the pay first: readers wait on the state
        if (state.equals("4")) t.addProperty("rek", reason); // as the taker's detail reads it
        else Records.move(Store.get("account", Store.str(t, "accountId")), Records.PROFIT, price(Store.get("oldOrder", Store.str(t, "orderId"))), 5, "任务收益");
        t.addProperty("auditTime", Store.now());
        t.addProperty("state", Integer.parseInt(state));
    }

    private static List<JsonObject> tasks(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.all("oldTask")) if (Store.str(t, "orderId").equals(Store.str(o, "id"))) out.add(t);
        return out;
    }

    private static List<JsonObject> referrals(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.all(REFERRALS)) if (Store.str(r, "orderId").equals(Store.str(o, "id"))) out.add(r);
        return out;
    }

    private static List<JsonObject> buyers(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Store.all("cpsBuyer")) if (Store.str(b, "orderId").equals(Store.str(o, "id"))) out.add(b);
        return out;
    }

    private static boolean paid(JsonObject o) { return Store.str(o, "payState").equals("1"); }

    private static int wState(JsonObject o) { return Records.parseInt(Store.str(o, "wState"), 1); }

    private static BigDecimal price(JsonObject o) { return Store.money(o, "taskPrice"); }

    private static String nick(JsonObject a) {
        return Store.str(a, "nickname").isEmpty() ? Store.str(a, "bindedMobilephone") : Store.str(a, "nickname");
    }

    private static JsonArray split(String csv) {
        JsonArray a = new JsonArray();
        for (String u : csv.split(",")) if (!u.isEmpty()) a.add(u);
        return a;
    }

    /** Pages of ten (the page number under key); an empty page is refused, which the lists show as "no data". */
    private static JsonArray page(List<JsonObject> rows, JsonObject p, String key) {
        int page = Math.max(1, Records.parseInt(Store.str(p, key), 1));
        if (rows.size() <= (page - 1) * PAGE) throw new ApiError("B000001", "暂无数据");
        return Store.array(rows.subList((page - 1) * PAGE, Math.min(rows.size(), page * PAGE)));
    }

    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return System.currentTimeMillis() / 1000;
        }
    }
}
