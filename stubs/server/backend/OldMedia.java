// Part of the backend stand-in (see BackendServer): the older .do paths of the older self-media accounts.
// The accounts are the same "res" records the current screens bind (resType 1 moments .. 6 news media); the older
// screens name a kind by its category (69 moments, 68 Weibo, 88 QQ zone, 67 WeChat public account, 98 live, 70 news media).
package backend;

import backend.BackendServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class OldMedia {
    private OldMedia() {}

    /** Category of resType 1..6. */
    private static final int[] CATEGORY = {0, 69, 68, 88, 67, 98, 70};
    private static final int PAGE = 10;
    /** Label lists of the resource screens (configureAction/get*Label), news channels, the live screens' lists. */
    private static final String[] FRIENDS_LABELS = {"美食", "旅游", "母婴", "时尚", "数码"};
    private static final String[] WEIXIN_LABELS = {"科技", "财经", "娱乐", "教育", "生活"};
    private static final String[] WEIBO_LABELS = {"搞笑", "情感", "体育", "汽车", "游戏"};
    private static final String[] QQ_LABELS = {"学生", "白领", "宝妈", "自由职业"};
    private static final String[] NEWS_TYPES = {"门户新闻", "地方新闻", "行业资讯", "财经频道"};
    private static final String[] LIVE_PLATFORMS = {"斗鱼", "虎牙", "映客", "花椒"};      // platforName 30
    private static final String[] LIVE_CATEGORIES = {"美妆", "游戏", "户外", "才艺"};     // platforName 31
    private static final String[] LIVE_QUOTES = {"按场次", "按时长"};                    // platforName 32
    private static final String[] INTERESTS = {"阅读", "电影", "音乐", "运动"};           // platforName 20

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "resourceAction/getResourceList": { // RedBigTask: the account's own accounts, of one category or all, by name
                String me = Store.str(Records.legacyAccount(p), "accountId"), cat = Store.str(p, "productCategoryId"), name = Store.str(p, "goodsName");
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : Store.all("res")) {
                    if (!me.equals(Store.str(r, "accountId")) || !Store.str(r, "name").contains(name)) continue;
                    if (!cat.isEmpty() && !cat.equals("" + category(r))) continue;
                    JsonObject s = new JsonObject(); // SourceInformation
                    s.add("id", r.get("resId"));
                    s.addProperty("productCategoryId", category(r));
                    s.addProperty("checkStatus", Records.parseInt(Store.str(r, "authStatus"), 0));
                    s.addProperty("type", "0");
                    s.addProperty("uname", Store.str(r, "name"));
                    s.addProperty("evaluateScore", "");
                    s.addProperty("taskCount", Records.parseInt(Store.str(r, "takeOrders"), 0));
                    rows.add(s);
                }
                return Store.array(rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE)));
            }
            case "accountSystemAction/findUserAllSource": { // ActivityBindCenter: each kind with the bound account's id (0: not bound)
                String me = Store.str(Records.legacyAccount(p), "accountId");
                JsonArray out = new JsonArray();
                for (int cat : new int[] {69, 68, 88, 98, 99}) {
                    long id = 0;
                    for (JsonObject r : Store.all("res")) if (me.equals(Store.str(r, "accountId")) && category(r) == cat) id = r.get("resId").getAsLong();
                    JsonObject s = new JsonObject(); // AllSource
                    s.addProperty("category_id", cat);
                    s.addProperty("source_id", id);
                    out.add(s);
                }
                return out;
            }
            case "configureAction/getFriendsLabel": return configures(FRIENDS_LABELS, 10);
            case "configureAction/getWeixinLabel": return configures(WEIXIN_LABELS, 20);
            case "configureAction/getWeiboLabel": return configures(WEIBO_LABELS, 30);
            case "configureAction/getQqAccountLabel": return configures(QQ_LABELS, 40);
            case "redSkinTaskAction/platforName": // the live screens' lists and the interests; couriers (21) are OldOrders'
                switch (Store.str(p, "type")) {
                    case "30": return configures(LIVE_PLATFORMS, 300);
                    case "31": return configures(LIVE_CATEGORIES, 310);
                    case "32": return configures(LIVE_QUOTES, 320);
                    case "20": return configures(INTERESTS, 200);
                    default: return BackendServer.UNHANDLED;
                }
            case "newsAccountAction/newAccountType": { // NewsAccountType rows
                JsonArray a = new JsonArray();
                for (int i = 0; i < NEWS_TYPES.length; i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", "" + (60 + i));
                    t.addProperty("title", NEWS_TYPES[i]);
                    a.add(t);
                }
                return a;
            }
            case "newsAccountAction/newsAccountByID": return news(mine(p, 70));
            case "newsAccountAction/newsAccountUpdate": { // AdupterXWResoureTask: name, address, direct price, channel (newstypeid when picked)
                JsonObject r = mine(p, "id", 70);
                BigDecimal price = price(p, "zhifas", "请输入大于2元的直发价");
                r.addProperty("name", Records.legacyNeed(p, "menhunames"));
                r.add("newsName", r.get("name"));
                r.addProperty("newsUrl", Records.legacyNeed(p, "wangzhis"));
                r.addProperty("price", price);
                r.addProperty("costPrice", price);
                r.addProperty("newsType", Store.str(p, "newstypeid").isEmpty() ? Store.str(p, "menhuids") : Store.str(p, "newstypeid"));
                return news(Store.put("res", Store.str(r, "resId"), r));
            }
            case "weixinAccountAction/weixinAccountByID": return weixin(mine(p, 67));
            case "weixinAccountAction/weixinAccountUpdate": { // AdupterWxPublicResoureTask: the ad price and the category (fenleiid when picked)
                JsonObject r = mine(p, "zid", 67);
                BigDecimal price = price(p, "kan", "广告价格不能为空");
                r.addProperty("kanliPrice", price);
                r.addProperty("label", Records.legacyNeed(p, "tvfem"));
                if (!Store.str(p, "fenleiid").isEmpty()) r.addProperty("labelId", Store.str(p, "fenleiid"));
                return weixin(Store.put("res", Store.str(r, "resId"), r));
            }
            case "liveSourceAction/banDingLiveSource": { // BingDingLiveResoureTask: a live account, in audit (checkStatus 0) till the operator passes it
                JsonObject me = Records.legacyAccount(p), r = new JsonObject();
                BigDecimal price = price(p, "priceChengben", "报价不能为空");
                long id = Store.newId();
                r.addProperty("resId", id);
                r.add("accountId", me.get("accountId"));
                r.addProperty("resType", 5);
                r.addProperty("authStatus", 0);
                r.addProperty("name", Records.legacyNeed(p, "uname"));
                r.add("nickname", r.get("name"));
                r.addProperty("platformName", Records.legacyNeed(p, "platformType"));
                r.addProperty("platformId", Store.str(p, "platform_id"));
                r.addProperty("broadcastUrl", Records.legacyNeed(p, "self_link"));
                r.addProperty("microblogUrl", Store.str(p, "weiboLink"));
                r.addProperty("sex", Store.str(p, "sex"));
                r.addProperty("fansCount", Records.parseInt(Store.str(p, "fans"), 0));
                r.addProperty("price", price);
                r.addProperty("costPrice", price);
                r.addProperty("signature", Store.str(p, "qianming"));
                r.addProperty("icon", Records.legacyNeed(p, "headImg"));
                r.addProperty("auditImgUrl", Records.legacyNeed(p, "uploadImg"));
                r.addProperty("jobId", Store.str(p, "jobId"));
                r.addProperty("quoteMode", Store.str(p, "downPriceChengben"));
                r.addProperty("createTime", Store.now());
                Store.put("res", id, r);
                return new com.google.gson.JsonPrimitive("" + id);
            }
            case "friendsAction/friendsDelete": return delete(p, 69);
            case "weiboAccountAction/weiboAccountDelete": return delete(p, 68);
            case "qqAccountAction/qqAccountDelete": return delete(p, 88);
            case "weixinAccountAction/weixinAccountDelete": return delete(p, 67);
            case "newsAccountAction/newsAccountDelete": return delete(p, 70);
            default: return BackendServer.UNHANDLED;
        }
    }

    private static int category(JsonObject r) {
        int t = Records.parseInt(Store.str(r, "resType"), 0);
        return t > 0 && t < CATEGORY.length ? CATEGORY[t] : 0;
    }

    private static JsonObject mine(JsonObject p, int category) { return mine(p, "sourceId", category); }

    /** The caller's own account of the category, by the id the screen sends under key. */
    private static JsonObject mine(JsonObject p, String key, int category) {
        JsonObject me = Records.legacyAccount(p), r = Store.get("res", Records.legacyNeed(p, key));
        if (r == null || category(r) != category) throw new ApiError("B000001", "资源不存在");
        if (!Store.str(r, "accountId").equals(Store.str(me, "accountId"))) throw new ApiError("B000001", "无权操作该资源");
        return r;
    }

    /** A price of at least 2 yuan, as the screens ask for. */
    private static BigDecimal price(JsonObject p, String key, String empty) {
        if (Store.str(p, key).isEmpty()) throw new ApiError("B000001", empty);
        BigDecimal v;
        try {
            v = new BigDecimal(Store.str(p, key));
        } catch (NumberFormatException e) {
            throw new ApiError("B000001", "价格格式不正确");
        }
        if (v.compareTo(BigDecimal.valueOf(2)) < 0) throw new ApiError("B000001", "请输入大于2元的价格");
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonElement delete(JsonObject p, int category) { // ResouresDeleteTask: unbinds and deletes the account
        JsonObject r = mine(p, category);
        Store.remove("res", Store.str(r, "resId"));
        return new com.google.gson.JsonPrimitive("解绑成功");
    }

    private static JsonObject news(JsonObject r) { // NewsAccount
        JsonObject n = new JsonObject();
        n.add("id", r.get("resId"));
        n.addProperty("newsname", Store.str(r, "name"));
        n.addProperty("newstype", Store.str(r, "newsType"));
        n.addProperty("newsurl", Store.str(r, "newsUrl"));
        n.addProperty("directpricePlatform", Store.money(r, "price").toPlainString());
        return n;
    }

    private static JsonObject weixin(JsonObject r) { // WeixinAccount
        JsonObject w = new JsonObject();
        w.add("zid", r.get("resId"));
        w.addProperty("accId", Store.str(r, "name"));
        w.addProperty("weixinName", Store.str(r, "weChatNo"));
        w.addProperty("fansCount", "" + Records.parseInt(Store.str(r, "fansCount"), 0));
        w.addProperty("shiyonglingyu", Store.str(r, "label"));
        String kan = Store.str(r, "kanliPrice").isEmpty() ? "dTWRGPrice" : "kanliPrice";
        w.addProperty("kanliPrice", Store.money(r, kan).toPlainString());
        w.addProperty("img", Store.str(r, "icon"));
        return w;
    }

    private static JsonArray configures(String[] names, int firstId) { // Configure rows
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", firstId + i);
            c.addProperty("configureName", names[i]);
            a.add(c);
        }
        return a;
    }
}
