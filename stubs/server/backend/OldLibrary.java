// Part of the backend stand-in (see BackendServer): the older .do paths of the older red-people library: live anchors' receipt orders, the kept accounts (收藏夹), an account's passed tasks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** A live receipt order is an "oldOrder" of category 98 (payState 0 till paid through redSkinOrderAction/releasePayOrder). */
final class OldLibrary {
    private OldLibrary() {}

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "redSkinOrderAction/batchOrder": { // AnchorPayOrderTask (ActivityAnchorReceipts): the chosen anchors ([{source_id, zb_num}]) priced by the way they broadcast; an Order to pay
                JsonObject acct = Records.legacyAccount(p);
                String name = Records.legacyNeed(p, "taskname"), way = Records.legacyNeed(p, "bbfs");
                Records.legacyNeed(p, "hbqty");
                Records.legacyNeed(p, "mobile");
                JsonArray chosen = Store.str(p, "jsonresult").isEmpty() ? new JsonArray() : JsonParser.parseString(Store.str(p, "jsonresult")).getAsJsonArray();
                if (chosen.size() == 0) throw new BackendServer.ApiError("B000001", "请选择主播");
                BigDecimal price = BigDecimal.ZERO;
                StringBuilder ids = new StringBuilder();
                for (JsonElement e : chosen) {
                    String id = Store.str(e.getAsJsonObject(), "source_id");
                    JsonObject r = Store.get("res", id);
                    if (r == null || Records.parseInt(Store.str(r, "resType"), 0) != 5) throw new BackendServer.ApiError("B000001", "主播不存在");
                    if (Store.str(r, "accountId").equals(Store.str(acct, "accountId"))) throw new BackendServer.ApiError("B000001", "抱歉，不能选中您自己");
                    price = price.add(Store.money(r, way.equals("线下推广") ? "offlinePrice" : "price"));
                    ids.append(ids.length() == 0 ? "" : ";").append(id);
                }
                price = price.setScale(2, RoundingMode.HALF_UP);
                if (price.signum() <= 0) throw new BackendServer.ApiError("B000001", "订单金额错误");
                long id = Store.newId();
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("categoryid", "98");
                o.add("userId", acct.get("accountId"));
                o.addProperty("orderUserName", Store.str(acct, "nickname"));
                o.addProperty("activityName", name);
                o.addProperty("remark", Store.str(p, "hbqty"));
                o.addProperty("broadcastWay", way);
                o.addProperty("broadcastNum", Records.parseInt(Store.str(p, "bbcs"), 0));
                o.addProperty("img", Store.str(p, "images"));
                o.addProperty("taskStartTime", Store.str(p, "starttime"));
                o.addProperty("taskEndTime", Store.str(p, "endtime"));
                o.addProperty("telPhone", Store.str(p, "mobile"));
                o.addProperty("anchors", Store.str(p, "jsonresult"));
                o.addProperty("sourceIds", ids.toString());
                o.addProperty("completeTasknum", 0);
                o.addProperty("payState", 0);
                o.addProperty("createTime", Store.now());
                o.add("orderPrice", Store.num(price));
                o.addProperty("orderNo", "HR" + id);
                Store.put("oldOrder", id, o);
                JsonObject r = new JsonObject(); // Order
                r.addProperty("orderId", id);
                r.addProperty("orderNo", "HR" + id);
                r.addProperty("pName", name);
                r.add("orderPrice", o.get("orderPrice"));
                r.add("yfMoney", o.get("orderPrice"));
                r.addProperty("brasarexSubsidies", 0);
                r.addProperty("platformPrice", 0);
                r.addProperty("tptype", 0);
                r.addProperty("productCategoryId", 98);
                return r;
            }
            case "redSkinTaskAction/zHIBOSCH": { // ZHIBOSCHTask (ActivityAnchorReceipts re-editing): my live receipt order as the Order its form reads
                JsonObject o = liveOrder(p, Records.legacyNeed(p, "orderId")), r = new JsonObject();
                JsonArray imgs = new JsonArray();
                for (String u : Store.str(o, "img").split("\\|")) if (!u.isEmpty()) imgs.add(u);
                r.addProperty("orderId", Records.parseInt(Store.str(o, "id"), 0));
                r.addProperty("pName", Store.str(o, "activityName"));
                r.addProperty("detailed", Store.str(o, "remark"));
                r.add("taskImg", imgs);
                r.addProperty("taskStartTime", Store.str(o, "taskStartTime"));
                r.addProperty("taskEndTime", Store.str(o, "taskEndTime"));
                r.addProperty("broadcastType", Store.str(o, "broadcastWay"));
                r.addProperty("broadcastNum", Records.parseInt(Store.str(o, "broadcastNum"), 0));
                r.addProperty("liveNum", Store.str(o, "sourceIds").split(";").length);
                r.addProperty("telPhone", Store.str(o, "telPhone"));
                r.add("orderPrice", o.get("orderPrice"));
                r.addProperty("productCategoryId", 98);
                return r;
            }
            case "redSkinOrderNewAction/editZbOrderInfo": { // editZbOrderInfoTask (ActivityAnchorReceipts' 确认修改): the re-edited form (orderdata, an Order; bbfs the way) kept on my live receipt order
                JsonObject d = JsonParser.parseString(Records.legacyNeed(p, "orderdata")).getAsJsonObject(), o = liveOrder(p, Store.str(d, "orderId"));
                o.addProperty("activityName", Store.str(d, "pName"));
                o.addProperty("remark", Store.str(d, "detailed"));
                o.addProperty("img", Store.str(d, "img"));
                o.addProperty("taskStartTime", Store.str(d, "taskStartTime"));
                o.addProperty("taskEndTime", Store.str(d, "taskEndTime"));
                o.addProperty("broadcastNum", Records.parseInt(Store.str(d, "broadcastNum"), 0));
                o.addProperty("telPhone", Store.str(d, "telPhone"));
                o.addProperty("broadcastWay", Records.legacyNeed(p, "bbfs"));
                return JsonNull.INSTANCE;
            }
            case "favorite/queryFavorite": { // QueryFavoriteTask (the library's 收藏夹): the accounts I keep ("oldFavorite", OldTasks' favorite/addFavorite) as ResourceInformation rows
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonArray rows = new JsonArray();
                for (JsonObject f : Store.all("oldFavorite")) {
                    JsonObject x = Store.get("res", Store.str(f, "resourceId"));
                    if (x == null || !me.equals(Store.str(f, "accountId"))) continue;
                    int type = Records.parseInt(Store.str(x, "resType"), 0);
                    String price = Store.money(x, "price").setScale(2, RoundingMode.HALF_UP).toPlainString();
                    JsonObject r = new JsonObject();
                    r.add("resourceId", x.get("resId"));
                    r.add("accountId", x.get("accountId"));
                    r.addProperty("uname", Store.str(x, "name"));
                    r.addProperty("directprice", price);
                    r.addProperty("forwardprice", type == 2 ? Store.money(x, "forwardPrice").setScale(2, RoundingMode.HALF_UP).toPlainString() : price);
                    r.addProperty("resourcePrice", price);
                    r.addProperty("resourceFans", Records.parseInt(Store.str(x, "fansCount"), 0));
                    r.addProperty("productCategoryId", type == 2 ? 68 : type == 3 ? 88 : type == 5 ? 98 : 69);
                    r.addProperty("checkStatus", Records.parseInt(Store.str(x, "authStatus"), 0));
                    r.addProperty("iconurl", Store.str(x, "icon"));
                    r.addProperty("description", Store.str(x, "description"));
                    r.addProperty("isCollection", 1);
                    rows.add(r);
                }
                return rows;
            }
            case "redSkinOrderAction/sumOrder": { // SumOrderTask (ActivityOrderSumDetail): the account's passed tasks (oldTask state 6 with it as source) as TaskRecordBean, ten a page
                Records.legacyAccount(p);
                String source = Records.legacyNeed(p, "sourceId");
                java.util.List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject t : Store.all("oldTask")) {
                    if (!source.equals(Store.str(t, "sourceId")) || !Store.str(t, "state").equals("6")) continue;
                    JsonObject o = Store.get("oldOrder", Store.str(t, "orderId")), r = new JsonObject();
                    r.addProperty("state", 6);
                    r.addProperty("taskName", Store.str(o, "activityName"));
                    r.addProperty("time", Store.str(t, "submitTime").isEmpty() ? Store.str(t, "createTime") : Store.str(t, "submitTime"));
                    r.addProperty("categoryId", Records.parseInt(Store.str(o, "categoryid"), 0));
                    rows.add(r);
                }
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                if (rows.size() <= (page - 1) * 10) throw new BackendServer.ApiError("B000001", "暂无数据");
                return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
            }
            case "liveSourceAction/findZbSourceList": { // TaskGetTverListTask (FragmentSelectResource's live list): all earners' live accounts as LiveResource, ten a page, narrowed by the posted TvSearchResult (keWord in the name; sex, jobType (a category id), ptType (platform id) when above 0)
                Records.legacyAccount(p);
                JsonObject f = Store.str(p, "tvSearchResult").isEmpty() ? new JsonObject() : JsonParser.parseString(Store.str(p, "tvSearchResult")).getAsJsonObject();
                String word = Store.str(f, "keWord");
                int sex = Records.parseInt(Store.str(f, "sex"), -1), job = Records.parseInt(Store.str(f, "jobType"), -1), pt = Records.parseInt(Store.str(f, "ptType"), -1);
                java.util.List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject r : Store.all("res")) {
                    if (Records.parseInt(Store.str(r, "resType"), 0) != 5 || !Store.str(r, "name").contains(word)) continue;
                    if (sex > 0 && sex != Records.parseInt(Store.str(r, "sex"), -1)) continue;
                    if (pt > 0 && pt != Records.parseInt(Store.str(r, "platformId"), -1)) continue;
                    if (job > 0 && !java.util.Arrays.asList(Store.str(r, "jobId").split("\\|")).contains("" + job)) continue;
                    JsonObject l = OldMedia.live(r);
                    l.addProperty("priceSell", Store.money(r, "price").toPlainString());
                    l.addProperty("downPrice", Store.money(r, "offlinePrice").toPlainString());
                    rows.add(l);
                }
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                if (rows.size() <= (page - 1) * 10) throw new BackendServer.ApiError("B000001", "暂无数据");
                return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
            }
            case "redEvaluateAppAction/getEvaluateList": { // EvaluateTwoTask (ActivityPingfenDetails, ActivityResourcesDetailsTwo): the ratings ("oldEvaluate", OldOrders' addEvaluate) of the tasks done with an account, newest first, ten a page
                Records.legacyAccount(p);
                String source = Records.legacyNeed(p, "sourceId");
                java.util.List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject e : Store.all("oldEvaluate")) {
                    JsonObject t = Store.get("oldTask", Store.str(e, "orderSourceId"));
                    if (t != null && source.equals(Store.str(t, "sourceId"))) rows.add(0, e);
                }
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                if (rows.size() <= (page - 1) * 10) throw new BackendServer.ApiError("B000001", "暂无数据");
                return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    /** My order by its id, when it is a live receipt order. */
    private static JsonObject liveOrder(JsonObject p, String orderId) {
        JsonObject o = OldOrders.myOrder(p, orderId);
        if (!Store.str(o, "categoryid").equals("98")) throw new BackendServer.ApiError("B000001", "订单不存在");
        return o;
    }
}
