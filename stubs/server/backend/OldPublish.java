// Part of the backend stand-in (see BackendServer): the older .do paths of the older publishing flows' orders per kind, confirm and pay, FengChuan and the ad templates.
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
import java.util.Comparator;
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
                r.addProperty("bankStatus", Store.str(a, "boundBankAccNo").isEmpty() ? "0" : "1");
                r.addProperty("alipyStatus", Store.str(a, "boundAlipayAccNo").isEmpty() ? "0" : "1");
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
            // ---- the older publish flows per kind: each keeps an "oldOrder" of what its form sent, priced as its screen prices it ----
            case "resourceAction/getAllResourceCount": { // ResouceStatistics: the library's accounts and their fans, by platform
                int[] count = new int[6];
                long[] fans = new long[6];
                for (JsonObject r : Store.all("res")) {
                    int t = Records.parseInt(Store.str(r, "resType"), 0);
                    if (t <= 0 || t > 5) continue;
                    count[t]++;
                    fans[t] += Records.parseInt(Store.str(r, "fansCount"), 0);
                }
                JsonObject c = new JsonObject();
                String[] names = {"", "friends", "weibo", "qq", "weixin", "news"};
                for (int t = 1; t <= 4; t++) {
                    c.addProperty(names[t] + "Count", count[t]);
                    c.addProperty(names[t] + "Cover", String.valueOf(fans[t]));
                }
                c.addProperty("newsCount", count[5]);
                c.addProperty("updatetime", Store.now());
                return c;
            }
            case "redSkinOrderNewAction/coverOrder": { // by coverage (ActivityNewCoverLaunchPlatformConfirm): 0.02 a fan covered, 0.03 in a region
                JsonObject f = entity(p);
                int cover = Records.parseInt(Store.str(f, "coverCount"), 0);
                if (cover < 5000) throw new BackendServer.ApiError("B000001", "粉丝量最少5000起!");
                BigDecimal rate = new BigDecimal(Store.str(f, "isArea").equals("1") ? "0.03" : "0.02");
                return payable(create(Records.legacyAccount(p), f, Records.legacyNeed(p, "categoryIds"), rate.multiply(BigDecimal.valueOf(cover))));
            }
            case "redSkinOrderNewAction/jiedanOrder": { // by takers: the price a taker times the takers of each platform
                JsonObject f = entity(p);
                int takers = 0;
                for (String k : new String[] {"taskNum", "weiboNum", "qqNum"}) takers += Records.parseInt(Store.str(f, k), 0);
                for (String k : new String[] {"screening", "isArea", "province", "city", "area", "orderType", "agreeOrder"})
                    if (p.has(k)) f.add(k, p.get(k));
                return payable(create(Records.legacyAccount(p), f, Records.legacyNeed(p, "categoryIds"),
                        Store.money(f, "taskPrice").multiply(BigDecimal.valueOf(takers))));
            }
            case "redSkinOrderAction/batchGenerateOrderPlatform": case "redSkinOrderAction/batchGenerateOrderPlatformFXZF":
            case "redSkinOrderAction/batchGenerateOrder": { // one order a platform ("68,69")
                JsonObject acct = Records.legacyAccount(p), f = entity(p);
                if (p.has("agreeOrder")) f.add("agreeOrder", p.get("agreeOrder"));
                BigDecimal price = Store.str(f, "isRandomEnvelope").equals("1") ? Store.money(f, "envelopePrice")
                        : Store.money(f, "taskPrice").multiply(BigDecimal.valueOf(Records.parseInt(Store.str(f, "taskNum"), 0)));
                List<JsonObject> orders = new ArrayList<>();
                for (String c : Records.legacyNeed(p, "categoryIds").split(",")) if (!c.trim().isEmpty()) orders.add(create(acct, f, c.trim(), price));
                return payable(orders);
            }
            case "redSkinOrderAction/batchMultipleOptional": { // designated red people (jsonresult [{categoryId, sourceIds "id;id"}]): one order a platform, its resources' prices
                JsonObject acct = Records.legacyAccount(p), f = entity(p);
                for (String k : new String[] {"orderType", "agreeOrder"}) if (p.has(k)) f.add(k, p.get(k));
                boolean link = Store.str(f, "activityType").equals("1"); // a shared link is priced at the forward price, a post at the direct one
                List<JsonObject> orders = new ArrayList<>();
                for (JsonElement e : com.google.gson.JsonParser.parseString(Records.legacyNeed(p, "jsonresult")).getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    BigDecimal price = BigDecimal.ZERO;
                    List<String> ids = new ArrayList<>();
                    for (String id : Store.str(c, "sourceIds").split(";")) {
                        JsonObject r = id.isEmpty() ? null : Store.get("res", id);
                        if (r == null) continue;
                        price = price.add(link && !Store.str(r, "forwardPrice").isEmpty() ? Store.money(r, "forwardPrice") : Store.money(r, "price"));
                        ids.add(id);
                    }
                    if (ids.isEmpty()) continue;
                    JsonObject g = f.deepCopy();
                    g.addProperty("sourceIds", String.join(";", ids));
                    g.addProperty("isChoose", 1);
                    orders.add(create(acct, g, Store.str(c, "categoryId"), price));
                }
                if (orders.isEmpty()) throw new BackendServer.ApiError("B000001", "请选择资源");
                return payable(orders);
            }
            case "redSkinTaskAction/platforName": // the sales kinds (type 35: ActivityJsf), each with its least rebate a sale; other types are OldMedia's / OldOrders'
                if (!Store.str(p, "type").equals("35")) return BackendServer.UNHANDLED;
                return salesKinds();
            case "redSkinOrderNewAction/batchXproductOrder": { // sales (ActivityNewJsfPlatformConfirm): the price a sale times the sales; {orderId, orderPrice}
                JsonObject f = fields(p, "homepage", "productName", "productType", "productDetail", "productImageUrls", "productTimeType", "productStartTime",
                        "productEndTime", "telphone", "productTipPrice", "productTipNum", "productIsArea", "province", "city", "imgsjzz", "agreeOrder");
                f.addProperty("activityName", Records.legacyNeed(p, "productName"));
                JsonObject o = create(Records.legacyAccount(p), f, "00",
                        Store.money(p, "productTipPrice").multiply(BigDecimal.valueOf(Records.parseInt(Store.str(p, "productTipNum"), 0))));
                JsonObject r = new JsonObject();
                r.add("orderId", o.get("id"));
                r.add("orderPrice", o.get("orderPrice"));
                return r;
            }
            case "redSkinOrderNewAction/batchNewRewenOrder": { // read count (ActivityNewReWenPlatformConfirm): 0.1 a read
                int reads = Records.parseInt(Store.str(p, "productTipNum"), 0);
                if (reads < 1000) throw new BackendServer.ApiError("B000001", "文章阅读量最少1000起!");
                JsonObject f = fields(p, "p2", "UrlUploadTask_succeed_data", "homepage", "productType", "productName", "telphone", "productStartTime",
                        "productEndTime", "productTipNum");
                f.addProperty("activityName", Store.str(p, "productName"));
                return payable(create(Records.legacyAccount(p), f, Records.legacyNeed(p, "categoryid"), new BigDecimal("0.1").multiply(BigDecimal.valueOf(reads))));
            }
            case "redSkinOrderNewAction/shareSuperimageOrder": case "redSkinOrderNewAction/editSuperimageOrder": { // red packet (ActivityNewStbPlatformConfirm): strDdlx 1 the total, 0 a packet × packets
                JsonObject acct = Records.legacyAccount(p);
                int packets = Records.parseInt(Store.str(p, "toufang"), 0);
                BigDecimal yongjin = Store.money(p, "yongjin");
                BigDecimal price = Store.str(p, "strDdlx").equals("1") ? yongjin : yongjin.multiply(BigDecimal.valueOf(packets));
                if (packets < 1 || price.compareTo(new BigDecimal("100")) < 0) throw new BackendServer.ApiError("B000001", "本次活动金额不能低于100元!");
                JsonObject f = fields(p, "setIsArea", "provinces", "cities", "str_next_Home", "str_nextimage", "yongjin", "toufang", "productName", "telphone",
                        "remarks", "productStartTime", "productEndTime", "str_wenan", "strDdlx", "cb_hrdd");
                f.addProperty("activityName", Store.str(p, "productName").isEmpty() ? "红包推广" : Store.str(p, "productName"));
                f.addProperty("taskType", 4);
                f.addProperty("taskNum", packets);
                if (path.endsWith("editSuperimageOrder")) { // the unpaid order re-priced with the fields sent
                    JsonObject o = Store.get("oldOrder", Records.legacyNeed(p, "orderId"));
                    if (o == null || !Store.str(o, "userId").equals(Store.str(acct, "accountId"))) throw new BackendServer.ApiError("B000001", "订单不存在");
                    if (Store.str(o, "payState").equals("1")) throw new BackendServer.ApiError("B000001", "订单已支付");
                    for (String k : f.keySet()) o.add(k, f.get(k));
                    o.add("orderPrice", Store.num(price));
                    Store.put("oldOrder", Store.str(o, "id"), o);
                    return payable(o);
                }
                return payable(create(acct, f, "69", price));
            }
            case "redSkinOrderNewAction/batchSuperimageOrder": { // super image (StbHdxqActivity): each setting's (photo red packet + share commission) × number
                JsonObject f = fields(p, "taskTitle", "message", "task", "province", "city", "productIsArea", "mobile", "remarks", "starttime", "endtime", "agreeOrder");
                f.addProperty("activityName", Records.legacyNeed(p, "taskTitle"));
                BigDecimal price = BigDecimal.ZERO;
                for (JsonElement e : com.google.gson.JsonParser.parseString(Records.legacyNeed(p, "message")).getAsJsonArray()) {
                    JsonObject s = e.getAsJsonObject();
                    price = price.add(Store.money(s, "redPrice").add(Store.money(s, "sharPrice")).multiply(BigDecimal.valueOf(Records.parseInt(Store.str(s, "taskNum"), 0))));
                }
                return payable(create(Records.legacyAccount(p), f, "69", price));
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
            // ---- FengChuan articles (seed "fengArticles") with my template put in: the pages are written to files/ ----
            case "fengChuangAction/getFengChuangArticles": { // FragmentTopList: FengChuangArticle rows of a catalog ("20" all by reads, "1" all newest first)
                Records.legacyAccount(p);
                String cat = Records.legacyNeed(p, "catalogId");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : Store.seed("fengArticles", origin))
                    if (cat.equals("20") || cat.equals("1") || cat.equals(Store.str(a, "catalogId"))) rows.add(article(a, origin));
                rows.sort(cat.equals("20") ? Comparator.comparingInt((JsonObject a) -> -Records.parseInt(Store.str(a, "readCount"), 0))
                        : Comparator.comparing((JsonObject a) -> Store.str(a, "createTime")).reversed());
                return tenOf(rows, p);
            }
            case "fengChuangAction/searchArticle": { // FengChuangSearch rows: the articles whose title holds the keyword
                Records.legacyAccount(p);
                String k = Records.legacyNeed(p, "keyword");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : Store.seed("fengArticles", origin)) {
                    if (!Store.str(a, "title").contains(k)) continue;
                    JsonObject s = new JsonObject();
                    s.addProperty("title", Store.str(a, "title"));
                    s.addProperty("createUrl", Store.str(article(a, origin), "link"));
                    s.addProperty("link", Store.str(a, "link"));
                    rows.add(s);
                }
                return tenOf(rows, p);
            }
            // the article (by id, by its link, or the advertiser's own link) with the template's ad: getAdvertUrl* the page to preview, toAdvert* a FengChuang to spread
            case "fengChuangAction/getAdvertUrlByArticle": case "fengChuangAction/toAdvertByArticle":
            case "fengChuangAction/getAdvertUrlBySearch": case "fengChuangAction/toAdvertSearch":
            case "fengChuangAction/getAdvertUrlByUrl": case "fengChuangAction/toAdvertUrl": {
                JsonObject acct = Records.legacyAccount(p), t = template(acct, Records.legacyNeed(p, "id")), a = null;
                String link = decode(Records.legacyNeed(p, path.endsWith("Article") ? "articleId" : "link"));
                for (JsonObject x : Store.seed("fengArticles", origin))
                    if (path.endsWith("Article") ? Store.str(x, "articleId").equals(link) : Store.str(article(x, origin), "link").equals(link)) a = article(x, origin);
                if (a == null && !path.endsWith("Url")) throw new BackendServer.ApiError("B000001", "文章不存在");
                if (a == null) { // the advertiser's own page: the template's title, the chosen picture
                    if (!link.matches("https?://.+")) throw new BackendServer.ApiError("B000001", "广告链接格式不正确");
                    a = new JsonObject();
                    a.addProperty("title", Store.str(t, "title").isEmpty() ? "自选广告" : Store.str(t, "title"));
                    a.addProperty("link", link);
                    a.addProperty("thumb", Store.str(p, "imgUrl"));
                }
                String url = advertPage(t, a, origin);
                if (path.contains("getAdvertUrl")) return new JsonPrimitive(url);
                JsonObject f = t.deepCopy();
                f.addProperty("activityName", Store.str(a, "title"));
                f.addProperty("link", Store.str(a, "link"));
                f.addProperty("advertUrl", url);
                f.addProperty("articleThumb", Store.str(a, "thumb"));
                JsonObject kept = f.deepCopy();
                kept.addProperty("templateId", Store.str(t, "id"));
                kept.addProperty("id", Store.newId());
                kept.addProperty("createTime", Store.now());
                Store.put("fengAdvert", Store.str(kept, "id"), kept);
                return f;
            }
            case "redSkinOrderAction/newBatchGenerateOrderPlatformFXZF": { // NewInsaneSpread: the prepaid amount is the order's price, the unit prices kept
                JsonObject f = entity(p);
                JsonObject ad = Store.get("toufAdvert", Store.str(f, "advId")); // its ad's kind of articles (reWenType 1 chosen, 2 own), read by the task detail
                if (ad != null) f.add("reWenType", ad.get("reWenType"));
                f.addProperty("consumePrice", "0.00"); // billed by effect: nothing spent yet (the task detail shows it)
                f.add("browseMoney", f.get("browseOnePrice")); // the unit prices, as the task detail (FriendsOrder) reads them
                f.add("clickMoney", f.get("clickOnePrice"));
                List<JsonObject> orders = new ArrayList<>();
                for (String c : Records.legacyNeed(p, "categoryIds").split(","))
                    if (!c.trim().isEmpty()) orders.add(create(Records.legacyAccount(p), f, c.trim(), Store.money(f, "taskPrice")));
                return payable(orders);
            }
            // ---- ads placed into chosen articles (AdListActivity → ActivityToufTaskTemp → NewInsaneSpread): "toufAdvert" ----
            case "fengChuanNewVersionAction/getFengChuanArticleList": // ArticleInfo: the article kinds (seed "articleTypes", first 全部 -1)
                return Store.array(Store.seed("articleTypes", origin));
            case "fengChuanNewVersionAction/getArticleList": { // ArticleDataInfo rows of a kind (typeId, -1 all) whose title holds message
                Records.legacyAccount(p);
                String type = Store.str(p, "typeId"), words = Store.str(p, "message");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : Store.seed("fengArticles", origin)) {
                    if (!(type.isEmpty() || type.equals("-1") || type.equals(Store.str(a, "catalogId"))) || !Store.str(a, "title").contains(words)) continue;
                    rows.add(articleData(article(a, origin)));
                }
                return tenOf(rows, p);
            }
            case "fengChuanNewVersionAction/saveAdvInfo": case "fengChuanNewVersionAction/saveAdvDataCache": { // the ad kept (ReturnAdvInfo) / its page on the first article (address)
                JsonObject acct = Records.legacyAccount(p);
                if (Store.str(p, "uTelphone").isEmpty()) throw new BackendServer.ApiError("B000001", "联系电话不能为空");
                List<JsonObject> chosen = new ArrayList<>();
                for (String id : Store.str(p, "articleTypes").split("\\|"))
                    for (JsonObject a : Store.seed("fengArticles", origin)) if (Store.str(a, "articleId").equals(id)) chosen.add(article(a, origin));
                if (chosen.isEmpty()) { // the advertiser's own article
                    String link = decode(Store.str(p, "articleUrl"));
                    if (!link.matches("https?://.+")) throw new BackendServer.ApiError("B000001", "至少选择一篇文章!");
                    JsonObject own = new JsonObject();
                    own.addProperty("title", link);
                    own.addProperty("link", link);
                    chosen.add(own);
                }
                JsonObject ad = new JsonObject();
                ad.addProperty("title", Store.str(p, "advTitle"));
                ad.addProperty("content", Store.str(p, "advDetail"));
                ad.addProperty("link", Store.str(p, "advLink"));
                ad.addProperty("mobile", Store.str(p, "is_show_phone").equals("1") ? "" : Store.str(p, "uTelphone"));
                if (path.endsWith("saveAdvDataCache")) return new JsonPrimitive(advertPage(ad, chosen.get(0), origin));
                JsonObject kept = p.deepCopy();
                List<String> ids = new ArrayList<>(), pages = new ArrayList<>();
                for (JsonObject a : chosen) {
                    ids.add(Store.str(a, "articleId"));
                    pages.add(advertPage(ad, a, origin));
                }
                long id = Store.newId();
                kept.addProperty("id", id);
                kept.add("accountId", acct.get("accountId"));
                kept.addProperty("advertUrls", String.join(",", pages));
                kept.addProperty("createTime", Store.now());
                Store.put("toufAdvert", id, kept);
                JsonObject r = new JsonObject(); // ReturnAdvInfo
                r.addProperty("id", String.valueOf(id));
                r.addProperty("articleId", String.join(",", ids));
                r.addProperty("title", Store.str(chosen.get(0), "title"));
                return r;
            }
            case "fengChuanNewVersionAction/updateArticleInfo": { // TaskDetailActivity's hot text: ArticleBean, the ad's (advId) chosen article after the one sent (articleId), with its page
                Records.legacyAccount(p);
                JsonObject ad = Store.get("toufAdvert", Records.legacyNeed(p, "advId"));
                if (ad == null) throw new BackendServer.ApiError("B000001", "广告不存在");
                List<JsonObject> chosen = new ArrayList<>();
                for (String id : Store.str(ad, "articleTypes").split("\\|"))
                    for (JsonObject a : Store.seed("fengArticles", origin)) if (Store.str(a, "articleId").equals(id)) chosen.add(a);
                if (chosen.isEmpty()) throw new BackendServer.ApiError("B000001", "没有可更换的文章");
                int i = 0;
                while (i < chosen.size() && !Store.str(chosen.get(i), "articleId").equals(Store.str(p, "articleId"))) i++;
                i = i == chosen.size() ? 0 : (i + 1) % chosen.size();
                JsonObject r = new JsonObject(); // ArticleBean
                r.addProperty("id", Store.str(chosen.get(i), "articleId"));
                r.addProperty("title", Store.str(chosen.get(i), "title"));
                r.addProperty("link", Store.str(ad, "advertUrls").split(",")[i]);
                return r;
            }
            case "notificationAction/alterMessage": { // FragmentCententChangeinformation: the profile fields sent (and interest labels) kept on the account; AccountSystem
                JsonObject a = Records.legacyAccount(p), r = profile(a);
                for (String k : new String[] {"email", "name", "sex", "birthday", "cityName", "hobby", "hobbyName"}) if (!Store.str(p, k).isEmpty()) r.add(k, p.get(k));
                if (Store.str(p, "isUpdatePicture").equals("1")) r.addProperty("appPictureurl", Store.str(p, "appPictureurl"));
                a.add("oldProfile", r);
                Store.put("account", Store.str(a, "accountId"), a);
                JsonObject out = r.deepCopy();
                out.add("accountId", a.get("accountId"));
                return out;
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

    /** The order as the form posted it (FriendsOrder, JSON text). */
    private static JsonObject entity(JsonObject p) {
        JsonElement e = p.has("pYQEntity") ? p.get("pYQEntity") : p.get("pyqEntity");
        JsonObject f = e == null ? null : e.isJsonObject() ? e.getAsJsonObject() : com.google.gson.JsonParser.parseString(e.getAsString()).getAsJsonObject();
        if (f == null || Store.str(f, "activityName").isEmpty()) throw new BackendServer.ApiError("B000001", "请输入任务名称");
        return f;
    }

    private static final String[] SALES_KINDS = {"服装鞋包", "美妆个护", "食品生鲜", "数码家电"};
    private static final int[] SALES_REBATES = {10, 10, 5, 20};

    /** The sales kinds as Configure rows (id, configureName, money: the least rebate a sale). */
    private static JsonElement salesKinds() {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (int i = 0; i < SALES_KINDS.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", 350 + i);
            c.addProperty("configureName", SALES_KINDS[i]);
            c.addProperty("money", SALES_REBATES[i]);
            a.add(c);
        }
        return a;
    }

    private static JsonObject fields(JsonObject p, String... keys) {
        JsonObject f = new JsonObject();
        for (String k : keys) if (p.has(k)) f.add(k, p.get(k));
        return f;
    }

    /** A new unpaid order of the account on one platform (category) at the price, kept with the form's fields. */
    private static JsonObject create(JsonObject acct, JsonObject f, String category, BigDecimal price) {
        price = price.setScale(2, RoundingMode.HALF_UP);
        if (price.signum() <= 0) throw new BackendServer.ApiError("B000001", "订单金额错误");
        long id = Store.newId();
        JsonObject o = f.deepCopy();
        o.addProperty("id", id);
        o.addProperty("categoryid", category);
        o.add("userId", acct.get("accountId"));
        o.addProperty("orderUserName", Store.str(acct, "nickname"));
        o.addProperty("completeTasknum", 0);
        o.addProperty("payState", 0); // Records.markPaid or the pay paths above
        o.addProperty("createTime", Store.now());
        o.add("orderPrice", Store.num(price));
        o.addProperty("orderNo", "HR" + id);
        Store.put("oldOrder", id, o);
        return o;
    }

    /** The Order to pay for orders made together: their ids ("id,id") and their total. */
    private static JsonObject payable(List<JsonObject> orders) {
        JsonObject r = payable(orders.get(0));
        if (orders.size() > 1) {
            BigDecimal total = BigDecimal.ZERO;
            List<String> ids = new ArrayList<>();
            for (JsonObject o : orders) {
                total = total.add(Store.money(o, "orderPrice"));
                ids.add(Store.str(o, "id"));
            }
            r.addProperty("orderIds", String.join(",", ids));
            r.add("orderPrice", Store.num(total));
            r.add("yfMoney", Store.num(total));
        }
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

    /** A seeded article as FengChuangArticle, its page written to files/ on first use. */
    private static JsonObject article(JsonObject a, String origin) {
        String name = "fengArticle-" + Store.str(a, "articleId") + ".html";
        page(name, "<h1>" + esc(Store.str(a, "title")) + "</h1><p>" + esc(Store.str(a, "content")) + "</p>");
        a.addProperty("link", origin + "/files/" + name);
        return a;
    }

    /** The older profile's fields (AccountSystem names) kept on the account. */
    static JsonObject profile(JsonObject acct) {
        JsonObject r = acct.has("oldProfile") ? acct.getAsJsonObject("oldProfile").deepCopy() : new JsonObject();
        if (!r.has("sex")) r.addProperty("sex", 0); // not told yet
        return r;
    }

    /** A seeded article (its page written) as ArticleDataInfo. */
    private static JsonObject articleData(JsonObject a) {
        JsonObject r = new JsonObject();
        r.addProperty("article_id", Records.parseInt(Store.str(a, "articleId"), 0));
        r.addProperty("article_title", Store.str(a, "title"));
        r.addProperty("from_url", Store.str(a, "link"));
        r.addProperty("article_url", Store.str(a, "link"));
        r.addProperty("description", Store.str(a, "content"));
        r.addProperty("code_name", Store.str(a, "artileCatalogLabel"));
        r.addProperty("article_type", Records.parseInt(Store.str(a, "catalogId"), 0));
        r.addProperty("create_dates", Store.str(a, "createTime"));
        r.addProperty("article_click", Records.parseInt(Store.str(a, "readCount"), 0));
        return r;
    }

    /** The article's page with the template's ad under it; its address. */
    private static String advertPage(JsonObject t, JsonObject a, String origin) {
        String name = "fengAdvert-" + Store.newId() + ".html";
        page(name, "<h1>" + esc(Store.str(a, "title")) + "</h1><iframe src=\"" + esc(Store.str(a, "link")) + "\"></iframe>"
                + "<div class=\"ad\"><b>" + esc(Store.str(t, "title")) + "</b><p>" + esc(Store.str(t, "content")) + "</p><a href=\""
                + esc(Store.str(t, "link")) + "\">" + esc(Store.str(t, "name")) + "</a> <a href=\"tel:" + esc(Store.str(t, "mobile")) + "\">"
                + esc(Store.str(t, "mobile")) + "</a></div>");
        return origin + "/files/" + name;
    }

    private static void page(String name, String body) {
        try {
            java.nio.file.Files.writeString(Store.file(name).toPath(), "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** The page ("page", from 1) of ten rows; none: 暂无数据. */
    private static JsonElement tenOf(List<JsonObject> rows, JsonObject p) {
        int page = Math.max(1, Records.parseInt(Store.str(p, "page"), 1));
        if (rows.size() <= (page - 1) * 10) throw new BackendServer.ApiError("B000001", "暂无数据");
        return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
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
