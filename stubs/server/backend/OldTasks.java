// Part of the backend stand-in (see BackendServer): the older .do paths of the older task hall's task kinds: hot text, JD-CPS, live, scan, red packets, claims
// (who took an order, the accounts they did it with and the taker's kept accounts), group buys, 惊红 likes and shares, a taker's referrals.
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
 * 91 scan, 98 live, 89 referrals, 90 group buy, 97 惊红), a taker's claim an "oldTask" (state 2 claimed, 3 submitted, 6 passed),
 * the likes of a 惊红 order "jhLike" (accountId-orderId),
 * the accounts a taker keeps "oldFavorite" (accountId-resourceId). JD goods ("jdCps") and the commissions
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

    /** Hook: the merchant passed the taker's (by phone) claim of the order: state 6, its red packet got. */
    public static void pass(String orderId, String phone) {
        JsonObject t = Records.oldTask(orderId, Store.str(Accounts.byPhone(phone), "accountId"));
        t.addProperty("state", 6);
        t.addProperty("passTime", Store.now());
    }

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "redSkinTaskAction/getTaskReleaseList": { // the hall: RedSkinTask rows of others' paid orders (type 4: hot text only,
                // 2: referral orders (89) only, 3: group buys (90) only, then the JD goods as category 95 rows)
                String me = Store.str(Records.legacyAccount(p), "accountId"), type = Store.str(p, "type");
                boolean hot = type.equals("4");
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : Store.all("oldOrder")) {
                    JsonObject t = Records.oldTask(Store.str(o, "id"), me);
                    boolean isHot = isHot(o);
                    if (!Store.str(o, "payState").equals("1") || me.equals(Store.str(o, "userId")) || hot != isHot
                            || (!isHot && (t != null || left(o) <= 0))) continue;
                    if (type.equals("2") && !Store.str(o, "categoryid").equals("89") || type.equals("3") && !Store.str(o, "categoryid").equals("90")) continue;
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
                if (type.equals("3")) for (JsonObject g : Store.all("jdCps")) {
                    JsonObject r = new JsonObject();
                    int shares = 0;
                    for (JsonObject x : Store.all("jdShare")) if (Store.str(x, "taskId").equals(Store.str(g, "taskId"))) shares++;
                    r.add("id", g.get("taskId"));
                    r.addProperty("categoryid", 95);
                    r.addProperty("taskType", 1); // 1: JD
                    r.addProperty("activityname", Store.str(g, "goodsName"));
                    r.addProperty("taskMoney", Store.str(g, "taskPrice"));
                    r.addProperty("completeTaskNum", shares);
                    r.addProperty("sharImg", Store.str(g, "taskImage"));
                    rows.add(r);
                }
                if (rows.size() <= (page - 1) * 10) throw new BackendServer.ApiError("B000001", "暂无数据");
                return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
            }
            case "redSkinTaskAction/findSourceNum": { // "3": the account has a WeChat (moments) resource, "1" one of the order's other platform, "0": none bound
                // (TaskDetailActivity's findSourceNumTask, by accountId: "1" any, to pick one of them)
                String me = Store.str(p, "accountId").isEmpty() ? Records.legacyNeed(p, "accid") : Store.str(p, "accountId");
                if (Store.get("account", me) == null) throw new BackendServer.ApiError("B000001", "用户不存在");
                String cat = Records.legacyNeed(p, "categoryid"), type = cat.equals("68") ? "2" : cat.equals("88") ? "3" : "1";
                for (JsonObject r : Store.all("res"))
                    if (me.equals(Store.str(r, "accountId")) && type.equals(Store.str(r, "resType"))) return new JsonPrimitive(type.equals("1") && Store.str(p, "accountId").isEmpty() ? "3" : "1");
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
                r.addProperty("rek", t == null ? "" : Store.str(t, "rek")); // a refusal's reason
                r.addProperty("redNum", Records.parseInt(Store.str(o, "completeTasknum"), 0));
                r.addProperty("redNumStork", Records.parseInt(Store.str(o, "taskNum"), 0));
                r.add("taskImages", new JsonArray());
                r.add("subImages", images(t));
                r.add("redReplies", OldComplaints.redReplies(o, me, OldComplaints.TASK_APPEALS, OldComplaints.APPEAL_FIELDS));
                r.addProperty("appealStatus", OldComplaints.appealStatus(r.getAsJsonArray("redReplies")));
                return r;
            }
            case "superimageAction/showHongbaoDetail": { // scan (ActivitySaotuRedList): who got the order's red packets (the passed claims), OrderSource rows
                JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "orderId"));
                if (o == null) throw new BackendServer.ApiError("B000001", "任务不存在");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : claims(o)) if (Store.str(t, "state").equals("6")) rows.add(source(o, t));
                return page(rows, p);
            }
            case "redSkinTaskAction/purchaseTaskList": { // rush task (QianggouReceivedActivity): the order's claims, OrderSource rows, ten a page
                JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "orderId"));
                if (o == null) throw new BackendServer.ApiError("B000001", "任务不存在");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : claims(o)) rows.add(source(o, t));
                return page(rows, p);
            }
            case "redSkinTaskAction/passOrderFindSourceListH5": { // ClaimListActivity: the accounts the order's takers did it with, and whether I keep them
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "orderId"));
                if (o == null) throw new BackendServer.ApiError("B000001", "任务不存在");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : claims(o)) {
                    JsonObject res = Store.get("res", Store.str(t, "sourceId"));
                    if (res == null) continue;
                    int taken = 0, kept = 0;
                    for (JsonObject x : Store.all("oldTask")) if (Store.str(x, "accountId").equals(Store.str(t, "accountId"))) taken++;
                    for (JsonObject f : Store.all("oldFavorite")) if (Store.str(f, "resourceId").equals(Store.str(res, "resId"))) kept++;
                    JsonObject r = new JsonObject(); // OrderFindSourceListInfo
                    r.addProperty("sourceId", Store.str(res, "resId"));
                    r.addProperty("productCategoryId", Store.str(o, "categoryid"));
                    r.addProperty("nickName", Store.str(res, "name"));
                    r.addProperty("headImg", Store.str(res, "icon"));
                    r.addProperty("evaluateNum", "" + kept);
                    r.addProperty("jiedanCount", "" + taken);
                    r.addProperty("sourceProfitMoney", "" + Records.parseInt(Store.str(res, "fansCount"), 0));
                    r.addProperty("isCollection", Store.get("oldFavorite", me + "-" + Store.str(res, "resId")) == null ? "0" : "1");
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "favorite/addFavorite": case "favorite/deleteFavorite": { // the older collect toggles (HongrenShoucangTask / HongrenCancleShoucangTask): the resource's id
                String me = Store.str(Records.legacyAccount(p), "accountId"), id = Records.legacyNeed(p, "resourceId");
                JsonObject res = Store.get("res", id);
                if (res == null) throw new BackendServer.ApiError("B000001", "资源不存在");
                if (path.endsWith("deleteFavorite")) Store.remove("oldFavorite", me + "-" + id);
                else {
                    JsonObject f = new JsonObject();
                    f.addProperty("accountId", me);
                    f.addProperty("resourceId", id);
                    f.addProperty("productCategoryId", Store.str(p, "productCategoryId"));
                    f.addProperty("createTime", Store.now());
                    Store.put("oldFavorite", me + "-" + id, f);
                }
                return new JsonPrimitive(id);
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
                r.add("redReplies", OldComplaints.redReplies(o, me, OldComplaints.TASK_APPEALS, OldComplaints.APPEAL_FIELDS));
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
                    share.addProperty("taskId", id);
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
            case "cpsOrderAction/findCpsTaskObject": { // group buy (category 90): CPSTaskDetailBean, its link my own once shared
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "taskId"));
                if (o == null || !Store.str(o, "categoryid").equals("90")) throw new BackendServer.ApiError("B000001", "任务不存在");
                JsonObject t = Records.oldTask(Store.str(o, "id"), me), r = new JsonObject();
                int buyers = 0;
                for (JsonObject b : Store.all("cpsBuyer")) if (Store.str(b, "orderId").equals(Store.str(o, "id"))) buyers++;
                r.addProperty("taskTitle", Store.str(o, "activityName"));
                r.addProperty("taskDetail", Store.str(o, "remark"));
                r.addProperty("taskImage", Store.str(o, "img"));
                r.addProperty("taskLink", t == null ? Store.str(o, "ylLink") : Store.str(t, "shareLink"));
                r.add("goodsImages", new JsonArray());
                r.addProperty("shareType", 1); // 1: the link, 0: the goods' pictures
                r.addProperty("goods_price", Store.money(o, "goodsPrice"));
                r.addProperty("yjTaskPrice", Store.money(o, "taskPrice") + "元/单");
                r.addProperty("batchUserName", Store.str(o, "orderUserName"));
                r.addProperty("batchOrderNum", buyers);
                r.add("commoditRecord", new JsonArray());
                return r;
            }
            case "cpsOrderAction/sharCpsTask": { // group buy: my share claims it (my own link)
                JsonObject o = order(p, "taskId");
                if (!Store.str(o, "categoryid").equals("90")) throw new BackendServer.ApiError("B000001", "任务不存在");
                return new JsonPrimitive(Store.str(claim(o, p), "shareLink"));
            }
            case "cpsShoppingAction/findConsultationDetail": { // 惊红 (category 97): JhDetail with my like and my share
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject o = jh(Records.legacyNeed(p, "taskId")), t = Records.oldTask(Store.str(o, "id"), me), r = new JsonObject();
                r.addProperty("title", Store.str(o, "activityName"));
                r.addProperty("image_url", Store.str(o, "img"));
                r.addProperty("share_link", t == null ? Store.str(o, "ylLink") : Store.str(t, "shareLink"));
                r.addProperty("click_num", likes(o));
                r.addProperty("share_num", claims(o).size());
                r.addProperty("rebate", Store.money(o, "taskPrice"));
                r.addProperty("is_share", t == null ? 0 : 1);
                r.addProperty("income_total_money", t == null ? BigDecimal.ZERO.setScale(2) : Store.money(t, "incomeTotalMoney"));
                r.addProperty("is_dz", Store.get("jhLike", me + "-" + Store.str(o, "id")) == null ? 0 : 1);
                return r;
            }
            case "cpsShoppingAction/consultationClickRecord": { // 惊红: my like, set or taken back; the likes now
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject o = jh(Records.legacyNeed(p, "taskId"));
                String key = me + "-" + Store.str(o, "id");
                if (Store.remove("jhLike", key) == null) {
                    JsonObject l = new JsonObject();
                    l.addProperty("accountId", me);
                    l.add("orderId", o.get("id"));
                    l.addProperty("createTime", Store.now());
                    Store.put("jhLike", key, l);
                }
                return new JsonPrimitive(String.valueOf(likes(o)));
            }
            case "cpsShoppingAction/shareConsultation": { // 惊红: my share claims it (my own link)
                JsonObject o = order(p, "taskId");
                jh(Store.str(o, "id"));
                return new JsonPrimitive(Store.str(claim(o, p), "shareLink"));
            }
            case "introduceTaskAction/findIntroduceObject": { // referral order (category 89): IntroduceObjectInfo with my referrals
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "taskId"));
                if (o == null || !Store.str(o, "categoryid").equals("89")) throw new BackendServer.ApiError("B000001", "任务不存在");
                List<JsonObject> mine = referrals(o, me);
                BigDecimal price = Store.money(o, "taskPrice"), got = BigDecimal.ZERO, used = BigDecimal.ZERO;
                for (JsonObject x : Store.all(OldOrders.REFERRALS))
                    if (Store.str(x, "orderId").equals(Store.str(o, "id")) && Store.str(x, "taskState").equals("1")) used = used.add(price);
                JsonArray rows = new JsonArray();
                for (JsonObject x : mine) {
                    if (Store.str(x, "taskState").equals("1")) got = got.add(price);
                    rows.add(referral(x));
                }
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.str(o, "id"));
                r.addProperty("payOrderId", Store.str(o, "id"));
                r.addProperty("productName", Store.str(o, "activityName"));
                r.addProperty("productDetail", Store.str(o, "remark"));
                r.addProperty("productTipPrice", price.floatValue());
                r.addProperty("batchUserName", Store.str(o, "orderUserName"));
                r.addProperty("batchOrderNum", claims(o).size());
                r.addProperty("sharNum", String.valueOf(claims(o).size()));
                r.addProperty("remainingTime", "");
                r.addProperty("orderMoney", price.multiply(BigDecimal.valueOf(Records.parseInt(Store.str(o, "taskNum"), 0))).toPlainString());
                r.addProperty("orderXhMoney", used.toPlainString());
                r.addProperty("introduceMoney", got.toPlainString());
                r.addProperty("introduceNuml", String.valueOf(mine.size()));
                r.addProperty("propagandaLink", Store.str(o, "homepage"));
                r.add("taskImages", new JsonArray());
                r.add("xproductIntroduces", rows);
                return r;
            }
            case "introduceTaskAction/findIntroduceList": { // type 0 (RecommendActivity): my referrals of the order, IntroduceListInfo rows; else the merchant's list
                if (!Store.str(p, "type").equals("0")) return BackendServer.UNHANDLED;
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "orderId"));
                if (o == null) throw new BackendServer.ApiError("B000001", "任务不存在");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : referrals(o, me)) rows.add(referral(x));
                return page(rows, p);
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    private static boolean isHot(JsonObject o) {
        return Store.str(o, "categoryid").equals("69") && Store.str(o, "taskType").equals("15");
    }

    /** The paid 惊红 order (category 97) of the id. */
    private static JsonObject jh(String id) {
        JsonObject o = Store.get("oldOrder", id);
        if (o == null || !Store.str(o, "categoryid").equals("97")) throw new BackendServer.ApiError("B000001", "任务不存在");
        return o;
    }

    private static int likes(JsonObject o) {
        int n = 0;
        for (JsonObject l : Store.all("jhLike")) if (Store.str(l, "orderId").equals(Store.str(o, "id"))) n++;
        return n;
    }

    /** The account's referrals of the order (what introduceTaskAction/subMitIntroduceUserInfo stored), first first. */
    private static List<JsonObject> referrals(JsonObject o, String me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : Store.all(OldOrders.REFERRALS))
            if (Store.str(x, "orderId").equals(Store.str(o, "id")) && Store.str(x, "accountId").equals(me)) rows.add(x);
        return rows;
    }

    /** A referral as the taker's row (XproductIntroducesInfo / IntroduceListInfo). */
    private static JsonObject referral(JsonObject x) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Records.parseInt(Store.str(x, "id"), 0));
        r.addProperty("orderId", Store.str(x, "orderId"));
        r.addProperty("accountId", Store.str(x, "accountId"));
        r.addProperty("accountName", Store.str(Store.get("account", Store.str(x, "accountId")), "nickname"));
        r.addProperty("userName", Store.str(x, "userName"));
        r.addProperty("userTelphone", Store.str(x, "telPhone"));
        r.addProperty("introduceDesc", Store.str(x, "industry"));
        r.addProperty("introduceType", Records.parseInt(Store.str(x, "introduceType"), 0));
        r.addProperty("taskState", Records.parseInt(Store.str(x, "taskState"), 0));
        r.addProperty("createDate", Store.str(x, "createTime"));
        return r;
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
    static JsonObject claim(JsonObject o, JsonObject p) {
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

    /** The order's claims, first taken first. */
    private static List<JsonObject> claims(JsonObject o) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : Store.all("oldTask")) if (Store.str(t, "orderId").equals(Store.str(o, "id"))) rows.add(t);
        return rows;
    }

    /** A claim as an OrderSource row: its taker and what the order pays. */
    private static JsonObject source(JsonObject o, JsonObject t) {
        JsonObject a = Store.get("account", Store.str(t, "accountId")), r = new JsonObject();
        r.add("id", t.get("id"));
        r.addProperty("headImg", Store.str(a, "icon"));
        r.addProperty("customer", Store.str(a, "nickname"));
        r.addProperty("submitTime", Store.str(t, "submitTime").isEmpty() ? Store.str(t, "createTime") : Store.str(t, "submitTime"));
        r.addProperty("costsprice", Store.money(o, "taskPrice").setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.addProperty("sourceId", Store.str(t, "sourceId"));
        r.addProperty("choose", Store.str(o, "isChoose"));
        return r;
    }

    /** Ten rows of the page asked for; none: "暂无数据". */
    private static JsonArray page(List<JsonObject> rows, JsonObject p) {
        int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
        if (rows.size() <= (page - 1) * 10) throw new BackendServer.ApiError("B000001", "暂无数据");
        return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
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
