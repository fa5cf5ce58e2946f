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

public final class OldMedia {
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
    /** The older profile's labels (WxMoreMessage): configureType, the UserLable field, the options; 20 and 25 take several (their indexes 1, 2, 4 ..). */
    private static final int[] LABEL_TYPES = {15, 16, 17, 18, 19, 20, 22, 23, 24, 25, 26, 27, 28, 29};
    private static final String[] LABEL_FIELDS = {"userAge", "userIndustry", "userTravel", "userEducation", "userMaritalStatus", "usetXingqu",
            "userPost", "userIncome", "userAddrType", "userShoppingHabits", "userInvestmentHabits", "userChildren", "userRegisterSource", "userSex"};
    private static final String[][] LABELS = {
            {"18岁以下", "18-25岁", "26-35岁", "36-45岁", "46岁以上"}, {"互联网", "金融", "教育", "医疗", "制造业"}, {"自驾", "公共交通", "骑行"},
            {"高中及以下", "大专", "本科", "硕士及以上"}, {"未婚", "已婚"}, {"阅读", "电影", "音乐", "运动", "旅游", "美食"},
            {"职员", "主管", "经理", "老板"}, {"3000以下", "3000-8000", "8000-15000", "15000以上"}, {"自有住房", "租房", "与父母同住"},
            {"网购", "商场", "超市", "海淘"}, {"储蓄", "理财产品", "股票", "基金"}, {"无", "1个", "2个及以上"}, {"朋友推荐", "应用市场", "广告"}, {"男", "女"}};
    /** AddWxActivity's price rises waiting for the operator (ResourcePriceApply). */
    private static final String PRICE_APPLY = "priceApply";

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
                for (JsonObject x : Store.all("res")) // the same WeChat number bound by another user: it must be released first
                    if (category(x) == 67 && Store.str(x, "weChatNo").equals(Store.str(r, "weChatNo")) && !Store.str(x, "accountId").equals(Store.str(r, "accountId")))
                        throw new ApiError("B000001", "该公众号已被他人绑定");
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
            case "weiboAccountAction/weiboAccountByID": return weibo(shown(p, 68));
            case "weiboAccountAction/weiboAccountUpdate": { // AdupterWbResoureTask: link, category, region, avatar; prices once passed (unpassed can't change them)
                JsonObject r = mine(p, "aid", 68);
                String url = Records.legacyNeed(p, "platformur");
                if (!url.matches("https?://\\S+")) throw new ApiError("B000001", "微博链接格式不正确");
                r.addProperty("microblogUrl", url);
                r.addProperty("label", Records.legacyNeed(p, "tvfen"));
                if (!Store.str(p, "tvfenid").isEmpty()) r.addProperty("labelId", Store.str(p, "tvfenid"));
                if (passed(r)) {
                    r.addProperty("price", price(p, "direct", "直发价不能为空"));
                    r.addProperty("forwardPrice", price(p, "forward", "分享价不能为空"));
                }
                return weibo(Store.put("res", Store.str(place(r, p, "price"), "resId"), r));
            }
            case "qqAccountAction/qqAccountByID": return qq(shown(p, 88));
            case "qqAccountAction/qqAccountUpdate": { // AdupterQQResoureTask: ad price, description, job, sex, region, avatar
                JsonObject r = mine(p, "rids", 88);
                r.addProperty("price", price(p, "zhifa", "广告价不能为空"));
                r.addProperty("introduction", Records.legacyNeed(p, "description"));
                r.addProperty("job", Records.legacyNeed(p, "word"));
                r.addProperty("jobId", Store.str(p, "jobId"));
                r.addProperty("gender", Records.legacyNeed(p, "sex"));
                return qq(Store.put("res", Store.str(place(r, p, "price"), "resId"), r));
            }
            case "friendsAction/friendsByID": return friends(shown(p, 69)); // WxAddXiangTask
            case "friendsAction/saveWeixinImgage": { // SaveWeixinImgageTask (ActivityAdvancedVIP): the friends screenshot for the senior audit (1: in audit)
                JsonObject r = mine(p, 69);
                String shot = Store.str(p, "idCardImgUrl1");
                if (!shot.isEmpty()) r.addProperty("fansNumImg", shot);
                else if (Store.str(r, "fansNumImg").isEmpty()) throw new ApiError("B000001", "请上传好友截图");
                r.addProperty("seniorCheckStatus", 1);
                return new com.google.gson.JsonPrimitive("提交成功");
            }
            case "liveSourceAction/findZbSourceInfo": return live(mine(p, 98)); // LiveAddXiangTask
            case "liveSourceAction/editLiveSource": { // AdupterLiveResoureTask: p12 "1" unbinds, "0" changes (a refused account goes back to audit)
                JsonObject r = mine(p, 98);
                if (Store.str(p, "p12").equals("1")) {
                    Store.remove("res", Store.str(r, "resId"));
                    return new com.google.gson.JsonPrimitive("解绑成功");
                }
                BigDecimal price = price(p, "priceChengben", "请输入大于2元的成本价"), offline = price(p, "downPriceChengben", "请输入大于2元的线下推广价");
                int fans = Records.parseInt(Store.str(p, "fans"), 0);
                if (fans <= 0) throw new ApiError("B000001", "粉丝数量必须大于0");
                r.addProperty("platformName", Records.legacyNeed(p, "platformType"));
                r.addProperty("platformId", Store.str(p, "platformId"));
                r.addProperty("sex", Records.legacyNeed(p, "sex"));
                r.addProperty("fansCount", fans);
                r.addProperty("price", price);
                r.addProperty("costPrice", price);
                r.addProperty("offlinePrice", offline);
                r.addProperty("signature", Records.legacyNeed(p, "qianming"));
                r.addProperty("microblogUrl", Records.legacyNeed(p, "weiboLink"));
                r.addProperty("jobId", Records.legacyNeed(p, "job"));
                r.addProperty("icon", Records.legacyNeed(p, "headImg"));
                r.addProperty("auditImgUrl", Records.legacyNeed(p, "uploadImg"));
                if (Store.str(r, "authStatus").equals("-1")) r.addProperty("authStatus", 0);
                Store.put("res", Store.str(r, "resId"), r);
                return new com.google.gson.JsonPrimitive("修改成功");
            }
            // the "已存在" dialogs' unbind requests: the account of that kind bound by someone else is asked to be released
            case "weiboAccountAction/weiboAccountUnbound": return unbindRequest(p, "weiboAccounts", 68, "microblogId");
            case "friendsAction/friendsUnbound": return unbindRequest(p, "weixinAccount", 69, "weChatId");
            case "weixinAccountAction/weixinAccountUnbound": return unbindRequest(p, "weixinName", 67, "weChatNo");
            case "friendsAction/businessReportRed": { // JubaoTask: RedReportApp rows, the merchants' reports of the works done with this account
                JsonObject r = Store.get("res", Records.legacyNeed(p, "sourceId"));
                if (r == null || !Store.str(r, "accountId").equals(Store.str(Records.legacyAccount(p), "accountId"))) throw new ApiError("B000001", "资源不存在");
                int page = Math.max(1, Records.parseInt(Store.str(p, "pAGE"), 1));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : reports(r)) {
                    JsonObject m = Store.get("account", Store.str(x, "accountId")), o = new JsonObject();
                    o.addProperty("businessName", m == null ? "" : Store.str(m, "bindedMobilephone"));
                    o.addProperty("reportReason", Store.str(x, "reportReason"));
                    o.addProperty("reportContent", Store.str(x, "reportContent"));
                    o.addProperty("headImageUrl", "");
                    o.addProperty("createTime", Store.str(x, "createTime"));
                    o.addProperty("reportPictureUrl", Store.str(x, "images"));
                    rows.add(o);
                }
                return Store.array(rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE)));
            }
            case "friendsAction/resourcePriceApplyDetail": { // RecardTask: the moments account's price-rise applications, newest first
                JsonObject r = mine(p, 69);
                int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : Store.all(PRICE_APPLY)) {
                    if (!Store.str(x, "sourceId").equals(Store.str(r, "resId"))) continue;
                    JsonObject o = new JsonObject(); // ResourcePriceApply
                    o.add("checkState", x.get("checkState"));
                    o.add("createDate", x.get("createDate"));
                    o.addProperty("checkReason", Store.str(x, "checkReason"));
                    o.addProperty("priceZhifa", Store.str(x, "priceZhifa"));
                    rows.add(0, o);
                }
                if (rows.size() <= (page - 1) * PAGE) throw new ApiError("B000001", "暂无申请记录");
                return Store.array(rows.subList((page - 1) * PAGE, Math.min(rows.size(), page * PAGE)));
            }
            case "redSkinTaskAction/wxMore": // WxMoreTask: every profile label option (Configuretwo)
            case "redSkinTaskAction/agegetZbTypes": case "redSkinTaskAction/xbgetZbTypes": case "redSkinTaskAction/hygetZbTypes": { // LaunchOlderActivity's takers: one label's (p1 15 age, 29 sex, 16 industry)
                int type = path.endsWith("wxMore") ? 0 : Records.parseInt(Records.legacyNeed(p, "p1"), 0);
                JsonArray a = new JsonArray();
                for (int t = 0; t < LABEL_TYPES.length; t++)
                    for (int i = 0; i < LABELS[t].length && (type == 0 || type == LABEL_TYPES[t]); i++) {
                        JsonObject c = new JsonObject();
                        c.addProperty("configureType", LABEL_TYPES[t]);
                        c.addProperty("id", LABEL_TYPES[t] * 100 + i + 1);
                        c.addProperty("configureName", LABELS[t][i]);
                        c.addProperty("configuIndex", multi(t) ? 1 << i : i + 1);
                        a.add(c);
                    }
                return a;
            }
            case "accountSystemAction/insertUpdateAccountLable": { // CenterTake: the chosen indexes kept on the account (0: none; the several-choice ones as a sum)
                JsonObject a = Records.legacyAccount(p), in, kept = new JsonObject();
                try {
                    in = com.google.gson.JsonParser.parseString(Store.str(p, "lable")).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError("P100003", "标签格式错误");
                }
                for (int t = 0; t < LABEL_TYPES.length; t++) {
                    int v = Records.parseInt(Store.str(multi(t) ? p : in, multi(t) ? (LABEL_TYPES[t] == 20 ? "sumTwo" : "sum") : LABEL_FIELDS[t]), 0);
                    if (v == 0) continue;
                    if (chosen(t, v).isEmpty()) throw new ApiError("B000001", "标签不存在");
                    if (Integer.bitCount(v) > 5 && multi(t)) throw new ApiError("B000001", "最多选择五项");
                    kept.addProperty(LABEL_FIELDS[t], v);
                }
                a.add("oldLable", kept);
                Store.put("account", Store.str(a, "accountId"), a);
                return new com.google.gson.JsonPrimitive("保存成功");
            }
            case "friendsAction/friendsDelete": return delete(p, 69);
            case "weiboAccountAction/weiboAccountDelete": return delete(p, 68);
            case "qqAccountAction/qqAccountDelete": return delete(p, 88);
            case "weixinAccountAction/weixinAccountDelete": return delete(p, 67);
            case "newsAccountAction/newsAccountDelete": return delete(p, 70);
            default: return BackendServer.UNHANDLED;
        }
    }

    /** Test hook standing for a merchant's report (OldOrders' addRedReport) of a task done with the account resId. */
    public static void reported(String resId, String merchantId, String reason, String content) {
        synchronized (Store.LOCK) {
            JsonObject t = new JsonObject(), x = new JsonObject();
            long task = Store.newId(), id = Store.newId();
            t.addProperty("id", task);
            t.add("accountId", Store.get("res", resId).get("accountId"));
            t.addProperty("sourceId", resId);
            t.addProperty("state", 4);
            Store.put("oldTask", task, t);
            x.addProperty("id", id);
            x.addProperty("orderSourceId", "" + task);
            x.addProperty("accountId", merchantId);
            x.addProperty("reportReason", reason);
            x.addProperty("reportContent", content);
            x.addProperty("createTime", Store.now());
            Store.put("oldReport", id, x);
        }
    }

    /** AddWxActivity's new price: a rise above the current price and the moments' own range (friends x 1%, 2% once the senior audit passed)
     *  is an application (with its reason) the operator passes; the price stays till then. A new account takes the price. */
    static BigDecimal priceRise(JsonObject r, JsonObject p, BigDecimal price) {
        if (Store.get("res", Store.str(r, "resId")) == null) return price;
        BigDecimal now = Store.money(r, "price"), rate = new BigDecimal(Store.str(r, "seniorCheckStatus").equals("2") ? "0.02" : "0.01");
        if (price.compareTo(now) <= 0 || price.compareTo(rate.multiply(BigDecimal.valueOf(Records.parseInt(Store.str(r, "fansCount"), 0)))) <= 0) return price;
        if (Store.str(p, "applyReason").trim().isEmpty()) throw new ApiError("B000001", "涨价原因不能为空。");
        JsonObject x = new JsonObject();
        long id = Store.newId();
        x.addProperty("id", id);
        x.add("sourceId", r.get("resId"));
        x.add("accountId", r.get("accountId"));
        x.addProperty("priceZhifa", price.toPlainString());
        x.addProperty("applyReason", Store.str(p, "applyReason"));
        x.addProperty("checkState", 0);
        x.addProperty("checkReason", "");
        x.addProperty("createDate", System.currentTimeMillis() / 1000);
        Store.put(PRICE_APPLY, id, x);
        return now;
    }

    /** The older profile (accountSystemAction/accountInfo): the labels kept (userLable as option ids, userLableName as names), the nickname
     *  and head of the account where the older profile has none, and how complete it is (percent of the labels, name, birthday, city, head). */
    static void profileLabels(JsonObject a, JsonObject o) {
        JsonObject kept = a.has("oldLable") ? a.getAsJsonObject("oldLable") : new JsonObject(), ids = new JsonObject(), names = new JsonObject();
        int filled = 0;
        for (int t = 0; t < LABEL_TYPES.length; t++) {
            int v = Records.parseInt(Store.str(kept, LABEL_FIELDS[t]), 0);
            List<Integer> chosen = chosen(t, v);
            JsonArray list = new JsonArray();
            List<String> named = new ArrayList<>();
            for (int i : chosen) { list.add(LABEL_TYPES[t] * 100 + i + 1); named.add(LABELS[t][i]); }
            if (multi(t)) ids.add(LABEL_FIELDS[t], list);
            else ids.addProperty(LABEL_FIELDS[t], chosen.isEmpty() ? 0 : LABEL_TYPES[t] * 100 + chosen.get(0) + 1);
            names.addProperty(LABEL_FIELDS[t], String.join(",", named));
            if (!chosen.isEmpty()) filled++;
        }
        o.add("userLable", ids);
        o.add("userLableName", names);
        if (Store.str(o, "name").isEmpty()) o.addProperty("customer", Store.str(a, "nickname"));
        else o.add("customer", o.get("name"));
        if (Store.str(o, "appPictureurl").isEmpty()) o.addProperty("appPictureurl", Store.str(a, "icon"));
        if (Store.str(o, "birthday").isEmpty()) o.addProperty("birthday", Store.str(a, "birthday"));
        for (String k : new String[] {"name", "birthday", "cityName", "appPictureurl"}) if (!Store.str(o, k).isEmpty()) filled++;
        o.addProperty("userInfoPerfectNumber", filled * 100 / (LABEL_TYPES.length + 4));
    }

    private static boolean multi(int t) { return LABEL_TYPES[t] == 20 || LABEL_TYPES[t] == 25; }

    /** The option indexes a kept value names (a sum of 1, 2, 4 .. for the several-choice ones); none if any part is unknown. */
    private static List<Integer> chosen(int t, int v) {
        List<Integer> out = new ArrayList<>();
        if (!multi(t)) {
            if (v >= 1 && v <= LABELS[t].length) out.add(v - 1);
            return out;
        }
        for (int i = 0; i < LABELS[t].length; i++) if ((v & 1 << i) != 0) out.add(i);
        return v >= 0 && v < 1 << LABELS[t].length ? out : new ArrayList<>();
    }

    private static int category(JsonObject r) {
        int t = Records.parseInt(Store.str(r, "resType"), 0);
        return t > 0 && t < CATEGORY.length ? CATEGORY[t] : 0;
    }

    private static JsonObject mine(JsonObject p, int category) { return mine(p, "sourceId", category); }

    /** The account the ByID paths show: p3 "0" any account of the category (the library's ActivityResourcesDetails), else the caller's own. */
    private static JsonObject shown(JsonObject p, int category) {
        if (!Store.str(p, "p3").equals("0")) return mine(p, category);
        Records.legacyAccount(p);
        JsonObject r = Store.get("res", Records.legacyNeed(p, "sourceId"));
        if (r == null || category(r) != category) throw new ApiError("B000001", "资源不存在");
        return r;
    }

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

    private static boolean passed(JsonObject r) { return Store.str(r, "authStatus").equals("2"); }

    /** The region the older screens send (province under key, cityName, districe), when they send one. */
    private static JsonObject place(JsonObject r, JsonObject p, String key) {
        if (!Store.str(p, key).isEmpty()) r.addProperty("province", Store.str(p, key));
        if (!Store.str(p, "cityName").isEmpty()) r.addProperty("city", Store.str(p, "cityName"));
        if (!Store.str(p, "districe").isEmpty()) r.addProperty("area", Store.str(p, "districe"));
        if (Store.str(p, "isUpdatePicture").equals("1") && !Store.str(p, "imgUrl").isEmpty()) r.addProperty("icon", Store.str(p, "imgUrl"));
        return r;
    }

    /** The merchants' reports (OldOrders' oldReport) of the tasks done with the account. */
    private static List<JsonObject> reports(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : Store.all("oldReport")) {
            JsonObject t = Store.get("oldTask", Store.str(x, "orderSourceId"));
            if (t != null && Store.str(t, "sourceId").equals(Store.str(r, "resId"))) out.add(x);
        }
        return out;
    }

    private static String sex(JsonObject r) { // the older screens' text, else the current screens' dictionary entry
        if (!Store.str(r, "gender").isEmpty()) return Store.str(r, "gender");
        JsonElement s = r.get("sex");
        return s != null && s.isJsonObject() ? Store.str(s.getAsJsonObject(), "name") : "";
    }

    /** Fields the older account details share: owner, audit, orders, reports, score. */
    private static JsonObject common(JsonObject r, JsonObject o) {
        o.addProperty("accountId", Records.parseInt(Store.str(r, "accountId"), 0));
        o.addProperty("checkStatus", Records.parseInt(Store.str(r, "authStatus"), 0));
        o.addProperty("passTaskNum", Records.parseInt(Store.str(r, "takeOrders"), 0));
        o.addProperty("taskCompletion", "");
        o.addProperty("reportCount", reports(r).size());
        o.addProperty("evaluateScore", Store.str(r, "resScore").isEmpty() ? "0.0" : Store.str(r, "resScore"));
        return o;
    }

    private static JsonObject weibo(JsonObject r) { // WeiboAccount
        JsonObject w = common(r, new JsonObject());
        w.add("id", r.get("resId"));
        w.addProperty("uname", Store.str(r, "name"));
        w.addProperty("weiboAccount", Store.str(r, "microblogId"));
        w.addProperty("fans", Records.parseInt(Store.str(r, "fansCount"), 0));
        w.addProperty("followersCount", Records.parseInt(Store.str(r, "fansCount"), 0));
        w.addProperty("directpricePlatform", Store.money(r, "price").setScale(2, RoundingMode.HALF_UP).toPlainString());
        w.addProperty("forwardpricePlatform", Store.money(r, "forwardPrice").setScale(2, RoundingMode.HALF_UP).toPlainString());
        w.addProperty("platformurl", Store.str(r, "microblogUrl"));
        w.addProperty("plattype", Store.str(r, "label"));
        w.addProperty("labelId", Records.parseInt(Store.str(r, "labelId"), 0));
        w.addProperty("location", Store.str(r, "province"));
        w.addProperty("cityName", Store.str(r, "city"));
        w.addProperty("headimg", Store.str(r, "icon"));
        w.addProperty("ReportCount", reports(r).size()); // WeiboAccount names it so
        return w;
    }

    private static JsonObject qq(JsonObject r) { // QqAccount
        JsonObject q = common(r, new JsonObject());
        q.add("id", r.get("resId"));
        q.addProperty("accountId", Store.str(r, "accountId"));
        q.addProperty("qqNumber", Store.str(r, "qqNumber"));
        q.addProperty("nickname", Store.str(r, "name"));
        q.addProperty("friendsCount", Records.parseInt(Store.str(r, "friendsCount"), 0));
        q.addProperty("zhifaPrice", Store.money(r, "price").setScale(2, RoundingMode.HALF_UP).toPlainString());
        q.addProperty("fenxiangPrice", Store.money(r, "price").setScale(2, RoundingMode.HALF_UP).toPlainString());
        q.addProperty("province", Store.str(r, "province"));
        q.addProperty("city", Store.str(r, "city"));
        q.addProperty("description", Store.str(r, "introduction"));
        q.addProperty("gender", sex(r));
        q.addProperty("job", Store.str(r, "job"));
        q.addProperty("jobId", Records.parseInt(Store.str(r, "jobId"), 0));
        q.addProperty("figureurl", Store.str(r, "icon"));
        return q;
    }

    static JsonObject friends(JsonObject r) { // Friends
        JsonObject f = common(r, new JsonObject());
        f.add("rid", r.get("resId"));
        f.addProperty("uname", Store.str(r, "name"));
        f.addProperty("weixinAccount", Store.str(r, "weChatId"));
        f.addProperty("friendsCount", Records.parseInt(Store.str(r, "fansCount"), 0));
        f.addProperty("zhifaPrice", Store.money(r, "price").setScale(2, RoundingMode.HALF_UP).toPlainString());
        f.addProperty("fenxiangPrice", Store.money(r, "price").setScale(2, RoundingMode.HALF_UP).toPlainString());
        f.addProperty("address", Store.str(r, "province"));
        f.addProperty("cityName", Store.str(r, "city"));
        f.addProperty("sex", sex(r).isEmpty() ? Store.str(r, "sex") : sex(r));
        f.addProperty("img", Store.str(r, "icon"));
        f.addProperty("seniorCheckStatus", Records.parseInt(Store.str(r, "seniorCheckStatus"), 0));
        f.addProperty("fansNumImg", Store.str(r, "fansNumImg"));
        return f;
    }

    static JsonObject live(JsonObject r) { // LiveResource
        JsonObject l = common(r, new JsonObject());
        l.add("id", r.get("resId"));
        l.addProperty("accountId", Store.str(r, "accountId"));
        l.addProperty("uname", Store.str(r, "name"));
        l.addProperty("headImg", Store.str(r, "icon"));
        l.addProperty("uploadImg", Store.str(r, "auditImgUrl"));
        l.addProperty("sex", Records.parseInt(Store.str(r, "sex"), -1));
        l.addProperty("weiboLink", Store.str(r, "microblogUrl"));
        l.addProperty("downPriceChengben", Store.money(r, "offlinePrice").doubleValue());
        l.addProperty("platformType", Store.str(r, "platformName"));
        if (!Store.str(r, "platformId").isEmpty()) l.addProperty("platformId", Records.parseInt(Store.str(r, "platformId"), 0));
        l.addProperty("qianming", Store.str(r, "signature"));
        l.addProperty("priceChengben", Store.money(r, "price").toPlainString());
        l.addProperty("fans", Records.parseInt(Store.str(r, "fansCount"), 0));
        l.addProperty("job", Store.str(r, "jobId"));
        l.addProperty("selfLink", Store.str(r, "broadcastUrl"));
        l.addProperty("jiedanCount", Records.parseInt(Store.str(r, "takeOrders"), 0));
        l.addProperty("checkReason", Store.str(r, "checkReason"));
        JsonArray cats = new JsonArray(); // the categories chosen (TheCategoryActivity: ids 310..)
        for (JsonElement c : configures(LIVE_CATEGORIES, 310))
            if (java.util.Arrays.asList(Store.str(r, "jobId").split("\\|")).contains(Store.str(c.getAsJsonObject(), "id"))) cats.add(c);
        l.add("configures", cats);
        return l;
    }

    /** Records a request to release an account of the category that another user has bound (matched by field). */
    private static JsonElement unbindRequest(JsonObject p, String key, int category, String field) {
        String me = Store.str(Records.legacyAccount(p), "accountId"), no = Records.legacyNeed(p, key);
        for (JsonObject r : Store.all("res")) {
            if (category(r) != category || !no.equals(Store.str(r, field)) || me.equals(Store.str(r, "accountId"))) continue;
            JsonObject q = new JsonObject();
            long id = Store.newId();
            q.addProperty("id", id);
            q.add("resId", r.get("resId"));
            q.addProperty("accountId", me);
            q.add("ownerId", r.get("accountId"));
            q.addProperty("status", 0);
            q.addProperty("createTime", Store.now());
            Store.put("unbindRequest", id, q);
            return new com.google.gson.JsonPrimitive("解绑申请已提交");
        }
        throw new ApiError("B000001", "该账号未被他人绑定");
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

    static JsonArray configures(String[] names, int firstId) { // Configure rows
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
