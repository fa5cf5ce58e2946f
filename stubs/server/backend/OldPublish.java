// Part of the backend stand-in (see BackendServer): the older .do paths of the older publishing flows' confirm and pay, FengChuan and the ad templates.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

final class OldPublish {
    private OldPublish() {}

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            // ---- confirm and pay of the older orders ("oldOrder", from releaseFriendTask / releaseWeiboTask) ----
            case "redSkinOrderAction/releaseWeiBoOrder": { // ActivityConfirm: the chosen resources ("id;id;") priced onto the order; an Order to pay
                JsonObject acct = Records.legacyAccount(p), o = Store.get("oldOrder", Records.legacyNeed(p, "taskid"));
                if (o == null || !Store.str(o, "userId").equals(Store.str(acct, "accountId"))) throw new BackendServer.ApiError("B000001", "订单不存在");
                if (Store.str(o, "payState").equals("1")) throw new BackendServer.ApiError("B000001", "订单已支付");
                BigDecimal price = BigDecimal.ZERO;
                List<String> ids = new ArrayList<>();
                for (String id : Store.str(p, "sourceIds").split(";")) {
                    JsonObject r = id.isEmpty() ? null : Store.get("res", id);
                    if (r == null) continue;
                    price = price.add(Store.money(r, "price"));
                    ids.add(id);
                }
                if (ids.isEmpty()) // a reward order: the price of a task times the number of tasks
                    price = Store.money(o, "taskPrice").multiply(BigDecimal.valueOf(Records.parseInt(Store.str(o, "taskNum"), 0)));
                price = price.setScale(2, RoundingMode.HALF_UP);
                if (price.signum() <= 0) throw new BackendServer.ApiError("B000001", "请选择资源");
                o.addProperty("sourceIds", String.join(";", ids));
                o.add("orderPrice", Store.num(price));
                if (!o.has("orderNo")) o.addProperty("orderNo", "HR" + Store.str(o, "id"));
                Store.put("oldOrder", Store.str(o, "id"), o);
                return payable(o);
            }
            case "redSkinOrderAction/releasePayOrder": case "redSkinOrderAction/notPayAllOrder": { // one order paid from the balance
                JsonObject acct = Records.legacyAccount(p);
                JsonObject o = mine(acct, Records.legacyNeed(p, "orderId"));
                pay(acct, List.of(o), Store.str(p, "password"));
                return JsonNull.INSTANCE;
            }
            case "redSkinOrderAction/payAllOrder": { // the orders of a batch ("id,id") paid together
                JsonObject acct = Records.legacyAccount(p);
                List<JsonObject> orders = new ArrayList<>();
                for (String id : Records.legacyNeed(p, "orderIds").split(",")) if (!id.trim().isEmpty()) orders.add(mine(acct, id.trim()));
                pay(acct, orders, Store.str(p, "password"));
                return JsonNull.INSTANCE;
            }
            case "accountSystemAction/accountAllMoney": // the balance orders are paid from, as text
                return new JsonPrimitive(Records.balance(Records.legacyAccount(p), Records.CONSUMER).setScale(2, RoundingMode.HALF_UP).toPlainString());
            case "accountSystemAction/isRealNameIdentify": { // AccountSafetyInfo: payPwd "1" none set yet; the small-amount password-free setting
                JsonObject a = Records.legacyAccount(p), r = new JsonObject();
                r.addProperty("telphone", Store.str(a, "bindedMobilephone"));
                r.addProperty("payPwd", Store.str(a, "payPwd").isEmpty() ? "1" : "0");
                r.addProperty("freePasswordSwitch", Records.parseInt(Store.str(a, "freePasswordSwitch"), 0));
                r.add("freePasswordAmount", Store.num(Store.money(a, "freePasswordAmount")));
                r.addProperty("bankStatus", "0");
                r.addProperty("alipyStatus", "0");
                return r;
            }
            case "accountSystemAction/verifyPassword": { // AvoidPasswordActivity: 0 the pay password is right, 1 wrong
                JsonObject a = Records.legacyAccount(p);
                return new JsonPrimitive(!Store.str(a, "payPwd").isEmpty() && Store.str(a, "payPwd").equalsIgnoreCase(md5(Store.str(p, "password"))) ? 0 : 1);
            }
            case "accountSystemAction/avoidPasswordSetting": { // BrasarexUsers{freePasswordSwitch, freePasswordAmount}
                JsonObject a = Records.legacyAccount(p);
                JsonElement e = p.get("brasarexUsers");
                JsonObject u = e == null ? new JsonObject() : e.isJsonObject() ? e.getAsJsonObject() : com.google.gson.JsonParser.parseString(e.getAsString()).getAsJsonObject();
                int on = Records.parseInt(Store.str(u, "freePasswordSwitch"), 0);
                a.addProperty("freePasswordSwitch", on);
                a.add("freePasswordAmount", Store.num(on == 1 ? Store.money(u, "freePasswordAmount") : BigDecimal.ZERO));
                Store.put("account", Store.str(a, "accountId"), a);
                return JsonNull.INSTANCE;
            }
            // ---- FengChuan ad templates ("fengTemplate": FengChuang fields, one owner each) ----
            case "fengChuangAction/createFengChuang": { // my templates, newest first; none yet: a new one filled from the account
                List<JsonObject> mine = templates(Records.legacyAccount(p));
                return mine.isEmpty() ? fresh(Records.legacyAccount(p)) : Store.array(mine.subList(0, Math.min(10, mine.size())));
            }
            case "fengChuangAction/newFengChuang": return fresh(Records.legacyAccount(p));
            case "fengChuangAction/getAdverList": { // a page of ten of my templates
                List<JsonObject> mine = templates(Records.legacyAccount(p));
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                return Store.array(mine.subList(Math.min(mine.size(), (page - 1) * 10), Math.min(mine.size(), page * 10)));
            }
            case "fengChuangAction/getAdvertDetail": return template(Records.legacyAccount(p), Records.legacyNeed(p, "id"));
            case "fengChuangAction/fengGetId": return template(Records.legacyAccount(p), Records.legacyNeed(p, "id")).get("id");
            case "fengChuangAction/deleteAdvert": {
                Store.remove("fengTemplate", Store.str(template(Records.legacyAccount(p), Records.legacyNeed(p, "id")), "id"));
                return JsonNull.INSTANCE;
            }
            case "fengChuangAction/saveOrUpdateTemplate": case "fengChuangAction/customTemplate": { // the saved template's id
                JsonObject acct = Records.legacyAccount(p);
                boolean custom = path.endsWith("customTemplate");
                String link = Store.str(p, "link");
                try {
                    link = java.net.URLDecoder.decode(link, "UTF-8"); // the screen sends it encoded
                } catch (Exception ignored) {
                }
                if (link.isEmpty()) throw new BackendServer.ApiError("B000001", "链接地址不能为空");
                if (Store.str(p, "mobile").isEmpty()) throw new BackendServer.ApiError("B000001", "电话号码不能为空");
                if (!custom && (Store.str(p, "title").isEmpty() || Store.str(p, "content").isEmpty())) throw new BackendServer.ApiError("B000001", "广告标题不能为空");
                JsonObject t = Store.str(p, "id").isEmpty() ? new JsonObject() : template(acct, Store.str(p, "id"));
                if (!t.has("id")) {
                    t.addProperty("id", (int) Store.newId());
                    t.add("accountId", acct.get("accountId"));
                    t.addProperty("createTime", Store.now());
                }
                t.addProperty("templateType", custom ? 1 : Records.parseInt(Store.str(p, "templateType"), 4));
                for (String k : new String[] {"title", "content", "mobile", "name", "qq", "wxAccount", "qrCodeIngUrl", "headImgUrl", "customImgUrl"})
                    t.addProperty(k, Store.str(p, k));
                t.addProperty("weixinCodeImgUrl", Store.str(p, "gg_qrcodeImgUrl"));
                t.addProperty("link", link);
                t.addProperty("advertType", Records.parseInt(Store.str(p, "advertType"), 0));
                Store.put("fengTemplate", Store.str(t, "id"), t);
                return t.get("id");
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    /** The Order the pay screens read for an older order. */
    private static JsonObject payable(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("orderId", Long.parseLong(Store.str(o, "id")));
        r.addProperty("orderNo", Store.str(o, "orderNo"));
        r.addProperty("pName", Store.str(o, "activityName"));
        r.add("orderPrice", o.get("orderPrice"));
        r.add("yfMoney", o.get("orderPrice"));
        r.addProperty("brasarexSubsidies", 0);
        r.addProperty("platformPrice", 0);
        r.addProperty("tptype", 0);
        r.addProperty("productCategoryId", Records.parseInt(Store.str(o, "categoryid"), 0));
        r.addProperty("taskType", Records.parseInt(Store.str(o, "activityType"), 0));
        r.addProperty("choose", Records.parseInt(Store.str(o, "isChoose"), 0));
        return r;
    }

    /** The account's templates, newest first. */
    private static List<JsonObject> templates(JsonObject acct) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.all("fengTemplate")) if (Store.str(t, "accountId").equals(Store.str(acct, "accountId"))) out.add(0, t);
        return out;
    }

    private static JsonObject template(JsonObject acct, String id) {
        JsonObject t = Store.get("fengTemplate", id);
        if (t == null || !Store.str(t, "accountId").equals(Store.str(acct, "accountId"))) throw new BackendServer.ApiError("B000001", "模板不存在");
        return t;
    }

    /** A template not saved yet: the picture-link kind, the contact filled from the account. */
    private static JsonObject fresh(JsonObject acct) {
        JsonObject t = new JsonObject();
        t.addProperty("templateType", 4);
        t.addProperty("advertType", 0);
        t.addProperty("mobile", Store.str(acct, "bindedMobilephone"));
        t.addProperty("name", Store.str(acct, "nickname"));
        t.addProperty("headImgUrl", Store.str(acct, "icon"));
        return t;
    }

    private static JsonObject mine(JsonObject acct, String id) {
        JsonObject o = Store.get("oldOrder", id);
        if (o == null || !Store.str(o, "userId").equals(Store.str(acct, "accountId"))) throw new BackendServer.ApiError("B000001", "订单不存在");
        if (Store.str(o, "payState").equals("1")) throw new BackendServer.ApiError("B000001", "订单已支付");
        if (!o.has("orderPrice")) throw new BackendServer.ApiError("B000001", "订单未确认");
        return o;
    }

    /** The pay password (or, without one, the password-free amount) checked, then the orders paid from the balance. */
    private static void pay(JsonObject acct, List<JsonObject> orders, String password) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) total = total.add(Store.money(o, "orderPrice"));
        if (password.isEmpty()) {
            if (Records.parseInt(Store.str(acct, "freePasswordSwitch"), 0) != 1 || Store.money(acct, "freePasswordAmount").compareTo(total) < 0)
                throw new BackendServer.ApiError("B000001", "请输入支付密码");
        } else if (Store.str(acct, "payPwd").isEmpty()) {
            throw new BackendServer.ApiError("B000001", "请先设置支付密码");
        } else if (!Store.str(acct, "payPwd").equalsIgnoreCase(md5(password))) {
            throw new BackendServer.ApiError("B000001", "支付密码错误");
        }
        if (Records.balance(acct, Records.CONSUMER).compareTo(total) < 0) throw new BackendServer.ApiError("B000001", "余额不足");
        for (JsonObject o : orders) {
            Records.move(acct, Records.CONSUMER, Store.money(o, "orderPrice").negate(), 2, "订单支付");
            o.addProperty("payState", 1);
            o.addProperty("payTime", Store.now());
            Store.put("oldOrder", Store.str(o, "id"), o);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
