// Stands in for the app's server, which can't be had here: records by the verb of the interface
// name (Create/Add/Apply/Bind/Submit, Modify/Edit/Set, Delete/Clean, Get, Query/Search), balances
// that move with recharge, payment, withdrawal and refund, task states, uploads, seed data, and
// the older .do paths (with the near-by people and the H5 module), and the analytics SDK's circle mode.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Upload;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Records {
    private static final Pattern VERB = Pattern.compile(
            "(Create|Add|Apply|Bind|Submit|Modify|Edit|Set|Update|Delete|Clean|Get|Query|Search|Read|Collect|Select|Stop)(.+)");
    /** Interface names of no verb above that ask for something: generic's default refuses those it isn't given. */
    private static final Pattern V1_READ = Pattern.compile("^(Judge|Check)|Statist");
    /** Noun of the interface name (regex, found anywhere) -> table and id field. */
    private static final String[][] KINDS = {
        {"^(AccountHallOrderTask|OrderTaskList2?|PayPerViewOrderTask|SharePurchaseOrderTask)$", "order", "orderId"},
        {"AccountToAuditTaskPic|AccountTask|OrderTask|UnderLineTask", "task", "accountTaskId"},
        {"^(WeChatFriends|Microblog|QQZone|WeChatPubNum|LiveBroadcast|NewsMedia)|^AccountResources$", "res", "resId"},
        {"SelectedRes|^AccountRes$", "selected", "selectId"},
        {"FavoriteResource|^AccountResource$", "favorite", "favoriteId"},
        {"Order(?!Config)", "order", "orderId"},
        {"GeneralAddress", "address", "addressId"},
        {"AccountLabel", "label", "userLabelId"},
        {"PushMsg|PushMessage", "pushMsg", "msgPushTaskId"},
        {"SystemNotice", "systemNotice", "systemNoticeId"},
        {"PartnerNotice", "partnerNotice", "partnerNoticeId"},
        {"MerchantStore", "store", "storeId"},
        {"ArrivalTicket", "ticket", "arrivalTicketPurchaseId"},
        {"Invoice", "invoice", "invoiceId"},
        {"TalkRec", "talk", "talkRecId"},
        {"AddressBook", "addressBook", "addressBookId"},
        {"FriendImpression", "impression", "friendImpressionId"},
        {"RechargeRec", "recharge", "rechargeId"},
        {"InOutDetail", "fundDetail", "detailId"},
        {"ChargeRec", "charge", "chargeRecId"},
    };
    /** resType 1..6, as net.brasarex.collection.CollectionActivity numbers them. */
    private static final List<String> RES_TYPES =
            List.of("WeChatFriends", "Microblog", "QQZone", "WeChatPubNum", "LiveBroadcast", "NewsMedia");
    /** Sub-account types as the wallet screens read them: 1 sale, 2 consumer (recharge), 3 profit, 4 red coins. */
    static final int SALE = 1, CONSUMER = 2, PROFIT = 3, RED_COINS = 4;
    private static final String[] FUND = {null, "sale", "consumer", "profit", "redCoins"};
    /** Task states as the task screens read them. */
    /** The inviter's rebate on a friend's task profit, as InvationFriendsActivity tells the user (3%). */
    private static final BigDecimal REBATE = new BigDecimal("0.03");
    /** Times as the store and the app's Gson write them. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int UNCLAIMED = 1, ONGOING = 2, AUDITING = 3, DONE = 4, REJECTED = 5, CANCELLED = 8, APPEALING = 9;

    private Records() {}

    // ---- static API for tests ----

    /** Marks a recharge paid, as the payment provider's notice would (by tranNumber or rechargeId). */
    public static boolean markPaid(String tranNumberOrRechargeId) {
        synchronized (Store.LOCK) {
            JsonObject old = Store.get("oldOrder", tranNumberOrRechargeId); // an older order paid at the POS / by card
            if (old != null) {
                old.addProperty("payState", 1);
                Store.save();
                return true;
            }
            for (JsonObject rec : Store.all("recharge"))
                if (tranNumberOrRechargeId.equals(Store.str(rec, "tranNumber"))
                        || tranNumberOrRechargeId.equals(Store.str(rec, "rechargeId"))) {
                    if (Store.str(rec, "payStatus").equals("1")) return true;
                    JsonObject acct = Store.get("account", Store.str(rec, "accountId"));
                    rec.addProperty("payStatus", 1);
                    rec.addProperty("actualEntryAmt", Store.money(rec, "rechargeAmt"));
                    rec.addProperty("payTime", Store.now());
                    rec.addProperty("canInvoice", true);
                    rec.addProperty("invoiceStatus", 0);
                    move(acct, CONSUMER, Store.money(rec, "rechargeAmt"), 1, "充值");
                    if (rec.has("orderIds")) payOrders(acct, Store.ids(rec.get("orderIds"), "orderId"));
                    Store.save();
                    return true;
                }
            return false;
        }
    }

    /** The tranNumber of the account's latest recharge, as the payment provider is handed it (null if none). */
    public static String lastRecharge(String phone) {
        synchronized (Store.LOCK) {
            JsonObject acct = Accounts.byPhone(phone);
            String last = null;
            for (JsonObject rec : Store.all("recharge"))
                if (acct != null && Store.str(rec, "accountId").equals(Store.str(acct, "accountId"))) last = Store.str(rec, "tranNumber");
            return last;
        }
    }

    /** The platform's back office opens an approved store for the account, selling one arrival ticket. Returns its storeId. */
    public static long openStore(String phone, String storeName, String ticketName, String salePrice, String marketPrice) {
        synchronized (Store.LOCK) {
            JsonObject acct = Accounts.byPhone(phone), st = new JsonObject(), loc = new JsonObject(), t = new JsonObject();
            long id = Store.newId(), ticketId = Store.newId();
            st.addProperty("storeId", id);
            st.add("accountId", acct.get("accountId"));
            st.add("sellerAccountId", acct.get("accountId"));
            st.addProperty("storeName", storeName);
            st.addProperty("storeStatus", 2); // approved, as DdjMainModel asks for
            st.addProperty("contactTel", phone);
            st.addProperty("customerSvcTel", phone);
            loc.addProperty("poiId", 440305);
            loc.addProperty("poiName", "南山区");
            st.add("location", loc);
            st.addProperty("address", "科技园1号");
            st.addProperty("storeAddress", "南山区科技园1号");
            t.addProperty("arrivalTicketId", ticketId);
            t.addProperty("defineId", ticketId);
            t.addProperty("arrivalTicketName", ticketName);
            t.add("salePrice", Store.num(new BigDecimal(salePrice)));
            t.add("marketPrice", Store.num(new BigDecimal(marketPrice)));
            t.addProperty("rate", 0.1);
            t.addProperty("validEndDate", LocalDate.now().plusDays(30) + " 23:59:59");
            st.add("arrivalTicketInfos", Store.array(List.of(t)));
            st.addProperty("applyTime", Store.now());
            Store.put("store", id, st);
            Store.save();
            return id;
        }
    }

    /** The account buys the store's ticket on the store's shared H5 page (not in the app). Returns the ticket's number. */
    public static String buyTicket(String phone, long storeId) {
        synchronized (Store.LOCK) {
            JsonObject st = Store.get("store", storeId), t = st.getAsJsonArray("arrivalTicketInfos").get(0).getAsJsonObject();
            JsonObject p = new JsonObject(), o = new JsonObject();
            long id = Store.newId();
            p.addProperty("arrivalTicketPurchaseId", id);
            p.add("accountId", Accounts.byPhone(phone).get("accountId"));
            for (String k : new String[] {"storeId", "storeName", "storeAddress"}) p.add(k, st.get(k));
            p.add("storeContactTel", st.get("contactTel"));
            p.add("storeCustomerSvcTel", st.get("customerSvcTel"));
            for (String k : new String[] {"arrivalTicketId", "arrivalTicketName", "salePrice", "marketPrice", "validEndDate"}) p.add(k, t.get(k));
            p.addProperty("validStartDate", Store.now());
            p.addProperty("startUseTime", "09:00");
            p.addProperty("endUseTime", "22:00");
            p.addProperty("applicateScope", "全场通用");
            p.addProperty("usageRule", "每次限用一张");
            p.addProperty("canAnyTimeRefund", true);
            p.addProperty("canExpireAutoRefund", true);
            p.addProperty("ticketNo", String.valueOf(100000000000L + id));
            p.addProperty("status", 0); // 0 unused, 1 used, 2 refunding, 3 refunded
            p.addProperty("reportFlag", false);
            p.addProperty("purchaseTime", Store.now());
            o.addProperty("orderNo", "DJ" + id);
            o.addProperty("orderDate", Store.now());
            o.addProperty("contactTel", phone);
            p.add("orderInfo", o);
            Store.put("ticket", id, p);
            Store.save();
            return Store.str(p, "ticketNo");
        }
    }

    /** GET /fission/{orderId}: the fission order's page its poster's QR code opens (qrCodeUrl, with the sharer's hrtaskid/hrtaskuid): what the merchant spreads. */
    static byte[] fissionPage(String id) {
        JsonObject o = Store.get("order", id);
        if (o == null || !o.has("orderInfo") || !o.get("orderInfo").isJsonObject()) return null;
        JsonObject info = o.getAsJsonObject("orderInfo");
        String title = Goods.esc(Store.str(info, "title")), link = Goods.esc(Store.str(info, "contextUrl"));
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + "<img src=\"" + Goods.esc(Store.str(info, "iconUrl")) + "\" width=\"100%\"><p><a href=\"" + link + "\">" + link + "</a></p></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The credit agency assesses the Zhima score, now (seconds), outside the app; the update request names no account. */
    public static void zhimaAssessed(int score) {
        synchronized (Store.LOCK) {
            JsonObject o = new JsonObject();
            o.addProperty("score", score);
            o.addProperty("updateTime", System.currentTimeMillis() / 1000);
            Store.put("zhimaScore", "latest", o);
            Store.save();
        }
    }

    /** A WeChat user (nickName) read the fission order's page through the link the sharer's task shared, outside the app. */
    public static void fissionRead(String sharerPhone, long orderId, String nickName) {
        synchronized (Store.LOCK) {
            JsonObject x = new JsonObject();
            long id = Store.newId();
            x.addProperty("readId", id);
            x.addProperty("orderId", orderId);
            x.addProperty("sharerOpenId", Store.str(Accounts.byPhone(sharerPhone), "accountId"));
            x.addProperty("nickName", nickName);
            x.addProperty("firstAccessTime", System.currentTimeMillis());
            Store.put("fissionRead", id, x);
            Store.save();
        }
    }

    /** The platform's notice to a partner account (HbggActivity lists them). Returns its id. */
    public static long partnerNotice(String phone, String title, String content) {
        synchronized (Store.LOCK) {
            JsonObject n = new JsonObject();
            long id = Store.newId();
            n.addProperty("partnerNoticeId", id);
            n.add("accountId", Accounts.byPhone(phone).get("accountId"));
            n.addProperty("loginNo", phone);
            n.addProperty("title", title);
            n.addProperty("content", content);
            n.addProperty("readFlag", false);
            n.addProperty("noticeTime", Store.now());
            Store.put("partnerNotice", id, n);
            Store.save();
            return id;
        }
    }

    /**
     * The operator's notice to one account: a push message (pushJumpPage and pushPara as the app's
     * MessageDetailActivity reads them) or, with a jumpPage below 0, a system notice. Returns its id.
     */
    public static long pushMessage(String phone, String title, String content, int jumpPage, String pushPara) {
        synchronized (Store.LOCK) {
            JsonObject acct = Accounts.byPhone(phone), rec = new JsonObject();
            boolean notice = jumpPage < 0;
            long id = Store.newId();
            rec.addProperty(notice ? "systemNoticeId" : "msgPushTaskId", id);
            rec.add("accountId", acct.get("accountId"));
            rec.addProperty("title", title);
            rec.addProperty(notice ? "content" : "pushContent", content);
            if (!notice) {
                rec.addProperty("pushJumpPage", jumpPage);
                rec.addProperty("pushPara", pushPara);
            }
            rec.addProperty(notice ? "noticeTime" : "msgGenTime", Store.now());
            rec.addProperty("readFlag", false);
            Store.put(notice ? "systemNotice" : "pushMsg", id, rec);
            Store.save();
            return id;
        }
    }

    /** A label on the account, as given on the H5 social-score page: type 1 its own, 2 a friend's impression. Returns its id. */
    public static long label(String phone, String tag, int type) {
        synchronized (Store.LOCK) {
            long id = Store.newId();
            JsonObject rec = new JsonObject();
            rec.addProperty("userLabelId", id);
            rec.addProperty("tagId", id);
            rec.add("accountId", Accounts.byPhone(phone).get("accountId"));
            rec.addProperty("tag", tag);
            rec.addProperty("type", type);
            rec.addProperty("delFlag", false);
            Store.put("label", id, rec);
            Store.save();
            return id;
        }
    }

    // ---- dispatch ----

    static JsonElement handle(Req r) {
        switch (r.name) {
            case "GetDictionaryData": {
                List<String> types = Store.ids(r.p.get("types"), "type");
                String parent = r.s("parentID");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : Store.seed("dictionaries", r.origin))
                    if ((types.isEmpty() || types.contains(Store.str(d, "type")))
                            && (parent.isEmpty() || parent.equals(Store.str(d, "parentID")))) out.add(d);
                return Store.array(out);
            }
            case "GetGlobalPoi": {
                List<String> ids = Store.ids(r.p.get("poiIds"), "poiId");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : Store.seed("poi", r.origin))
                    if ((ids.isEmpty() || ids.contains(Store.str(d, "poiId"))) && same(d, r.p, "parentPoiId")
                            && same(d, r.p, "type") && same(d, r.p, "chinaFlag")
                            && Store.str(d, "poiName").contains(r.s("poiName"))) out.add(d);
                return Store.array(out);
            }
            case "GetSystemConfig": {
                List<String> codes = Store.ids(r.p.get("code"), "code");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : Store.seed("config", r.origin))
                    if (codes.isEmpty() || codes.contains(Store.str(d, "code"))) out.add(d);
                return Store.array(out);
            }
            case "QueryAppStartPage": return page(r, Store.seed("startPages", r.origin));
            case "GetCreateOrderConfig": { // prices and minimums of an order type
                for (JsonObject c : Store.seed("orderConfigs", r.origin)) if (same(c, r.p, "orderType")) return c;
                throw new ApiError("B000001", "该订单类型未配置");
            }
            case "QueryAccountPushMsg": // a page of my messages, with the unread count
            case "QueryAccountSystemNotice": {
                String table = r.name.endsWith("PushMsg") ? "pushMsg" : "systemNotice";
                JsonObject o = new JsonObject(), stat = new JsonObject();
                o.add(table.equals("pushMsg") ? "accountPushMsgInfos" : "accountSystemNoticeInfos", generic(r));
                stat.addProperty("unReadCount", count(table, r.myId(), "readFlag", false));
                o.add("statisticsInfo", stat);
                return o;
            }
            case "BindAccountJGPushId": // the device's push registration, kept on the account
                r.me().add("jgPushID", r.p.get("jgPushID"));
                r.me().add("jgPushTerminalType", r.p.get("jgPushTerminalType"));
                return null;
            case "GetAccountLabelInfo": { // every label of the account
                String who = r.s("accountId").isEmpty() ? String.valueOf(r.myId()) : r.s("accountId");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject l : Store.all("label")) if (Store.str(l, "accountId").equals(who)) out.add(l);
                return Store.array(out);
            }
            case "GetAccountGeneralAddress": { // every address of the account (the invoice address book)
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : Store.all("address")) if (Store.str(a, "accountId").equals(String.valueOf(r.myId()))) out.add(a);
                return Store.array(out);
            }
            case "GetAccountStatData": { // the "already bound" flags by resType, as AddZmtActivity reads them
                JsonObject o = new JsonObject();
                o.addProperty("accountId", r.myId());
                for (int i = 0; i < RES_TYPES.size(); i++)
                    o.addProperty("bound" + RES_TYPES.get(i) + "Res", count("res", r.myId(), "resType", i + 1) > 0 ? 1 : 0);
                return o;
            }
            case "GetAppVersionInfo": // the latest release for the app type (1 Android)
                for (JsonObject v : Store.seed("appVersions", r.origin)) if (Store.str(v, "appType").equals(r.s("type"))) return v;
                return null;
            case "GetNewsColumn": return Store.array(Store.seed("newsColumns", r.origin));
            case "GetPackageInfo": return Store.array(Store.seed("packages", r.origin)); // the package classes and their packages
            case "GetPDDGoodsCategory": return Store.array(Store.seed("pddCategories", r.origin));
            case "QueryPDDSite": { // the home banner: topics (siteType 0) and web pages, drafts left out
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject x : Store.seed("pddSites", r.origin)) if (!x.get("draftFlag").getAsBoolean()) shown.add(x);
                return page(r, shown);
            }
            case "GetSpecialSiteDetail": // a topic with its goods
                for (JsonObject x : Store.seed("pddSites", r.origin)) if (eq(Store.str(x, "siteId"), r.s("siteId")) && Store.str(x, "siteType").equals("0")) return x;
                throw new ApiError("B000001", "专题不存在");
            case "CreatePDDAccountTask": return Goods.shareTask(r); // a goods share: the task stored, its spread url
            case "imageUpload": {
                if (r.files.isEmpty()) throw new ApiError("P100003", "没有上传文件");
                JsonArray urls = new JsonArray();
                for (Upload u : r.files) urls.add(saveFile(u, r.origin));
                JsonObject o = new JsonObject();
                o.add(r.s("fileType").equals("3") ? "videoUrls" : "picUrls", urls); // 3: a video (VideoUploadTask)
                return o;
            }
            case "CheckScanTakePic": { // registers the picture as a scan target: same picture, same targetId
                if (r.files.isEmpty()) throw new ApiError("P100003", "没有上传文件");
                JsonObject o = new JsonObject();
                o.addProperty("targetId", digest("SHA-1", r.files.get(0).data).substring(0, 16));
                JsonArray urls = new JsonArray();
                urls.add(saveFile(r.files.get(0), r.origin));
                o.add("urls", urls);
                return o;
            }
            // ---- wallet ----
            case "GetUserFundAccountInfo": {
                JsonObject me = r.me(), o = new JsonObject();
                JsonArray classes = new JsonArray();
                for (int t = SALE; t <= RED_COINS; t++) {
                    JsonObject c = new JsonObject();
                    c.addProperty("type", t);
                    c.add("amt", Store.num(balance(me, t)));
                    c.add("canTakeOutAmt", Store.num(t == SALE || t == PROFIT ? balance(me, t) : BigDecimal.ZERO));
                    c.add("canRefundAmt", Store.num(t == CONSUMER ? balance(me, t) : BigDecimal.ZERO));
                    if (t == CONSUMER) { // paid recharges not yet invoiced
                        BigDecimal inv = BigDecimal.ZERO;
                        for (JsonObject rec : Store.all("recharge"))
                            if (owner(rec, r.myId()) && Store.str(rec, "canInvoice").equals("true")) inv = inv.add(Store.money(rec, "rechargeAmt"));
                        c.add("canInvoiceAmt", Store.num(inv));
                    }
                    if (t == RED_COINS) c.add("canExchangeRedCoinCount", Store.num(balance(me, t)));
                    // an int in AccountClassInfo: whole yuan
                    c.addProperty("takeOutProcessing", Store.money(fund(me), "takeOut" + t).intValue());
                    classes.add(c);
                }
                o.add("accountClassInfos", classes);
                o.add("userCardAccountInfos", new JsonArray());
                return o;
            }
            case "GetUserAccountFund": {
                JsonObject me = r.me(), o = new JsonObject();
                BigDecimal expect = BigDecimal.ZERO;
                for (JsonObject t : Store.all("task"))
                    if (owner(t, r.myId()) && (status(t) == ONGOING || status(t) == AUDITING))
                        expect = expect.add(Store.money(t, "redManProfit"));
                BigDecimal total = BigDecimal.ZERO; // every profit ever credited
                for (JsonObject d : Store.all("fundDetail"))
                    if (owner(d, r.myId()) && Store.str(d, "accountType").equals("" + PROFIT) && Store.str(d, "inOrOut").equals("0"))
                        total = total.add(Store.money(d, "occurAmt"));
                o.add("currentBalance", Store.num(balance(me, PROFIT))); // what the wallet home lets the earner withdraw
                o.add("expectProfit", Store.num(expect));
                o.add("redMoney", Store.num(balance(me, RED_COINS))); // shown as 红人币
                o.add("totalProfitAmount", Store.num(total));
                return o;
            }
            case "AccountRecharge": return recharge(r, money(r, "rechargeAmt"), null);
            case "OrderRecharge": {
                List<String> ids = Store.ids(r.p.get("orderIds"), "orderId");
                BigDecimal total = unpaidTotal(r, ids);
                BigDecimal need = r.s("useBalanceFlag").matches("true|1")
                        ? total.subtract(balance(r.me(), CONSUMER)).max(BigDecimal.ZERO) : total;
                JsonObject first = Store.get("order", ids.get(0)), o = new JsonObject();
                if (need.signum() == 0) payOrders(r.me(), ids);
                else o.addProperty("tranNumber", Store.str(recharge(r, need, r.p.get("orderIds")), "tranNumber"));
                o.addProperty("orderName", Store.str(first, "orderName"));
                o.add("totOrderAmt", Store.num(total));
                o.addProperty("orderDate", Store.str(first, "orderDate"));
                return o;
            }
            case "OrderPay": {
                List<String> ids = Store.ids(r.p.get("orderIds"), "orderId");
                BigDecimal total = unpaidTotal(r, ids);
                payOrders(r.me(), ids);
                JsonObject o = new JsonObject();
                o.add("orderIds", Store.array(ids.stream().map(com.google.gson.JsonPrimitive::new).toList()));
                o.add("totOrderAmt", Store.num(total));
                o.add("usableAmt", Store.num(balance(r.me(), CONSUMER)));
                return o;
            }
            case "ApplyTakeOutProfitAccount": return takeOut(r, PROFIT, "takeOutAmt");
            case "ApplyTakeOutSaleAccount": return takeOut(r, SALE, "takeOutAmt");
            case "ImmediateTakeOut": return takeOut(r, r.s("takeOutType").equals("1") ? SALE : PROFIT, "takeOutAmt");
            case "ApplyRefundConsumerAccount":
            case "TopspeedRefundConsumerAccount": return takeOut(r, CONSUMER, "refundAmt");
            case "ApplyRedCoinExchange": {
                BigDecimal coins = money(r, "exchangeRedCoinsQty");
                BigDecimal rate = new BigDecimal(Store.str(config("200003", r.origin), "value"));
                BigDecimal amt = coins.divide(rate, 2, RoundingMode.DOWN);
                move(r.me(), RED_COINS, coins.negate(), 6, "红人币兑换");
                move(r.me(), PROFIT, amt, 6, "红人币兑换");
                JsonObject o = new JsonObject();
                o.addProperty("exChangeStatus", 1);
                o.add("exChangeAmt", Store.num(amt));
                o.add("exchangeAmt", Store.num(amt));
                o.add("exchangeRedCoinsQty", Store.num(coins));
                return o;
            }
            case "GetAccountInvoice": { // my invoice title; with none kept yet, a refusal (the screens read the bean they get)
                JsonElement title = generic(r);
                if (title == null || title.isJsonNull()) throw new ApiError("B000001", "暂无发票抬头");
                return title;
            }
            case "ApplyAccountRechargeInvoice": { // each paid recharge is invoiced once
                List<String> ids = Store.ids(r.p.get("rechargeRecIds"), "rechargeRecId");
                if (ids.isEmpty()) throw new ApiError("P100003", "缺少参数rechargeRecIds");
                for (String id : ids) {
                    JsonObject rec = owned(found(Store.get("recharge", id)), r.myId());
                    if (!Store.str(rec, "canInvoice").equals("true")) throw new ApiError("B000001", "该充值不可开票");
                    rec.addProperty("canInvoice", false);
                    rec.addProperty("invoiceStatus", 1);
                }
                JsonObject inv = create(r, "invoice", "invoiceId", r.p, 0);
                inv.addProperty("applyTime", Store.now());
                inv.addProperty("processStatus", 0);
                return inv;
            }
            case "QueryAccountRebateInfo": { // my rebates on my invitees' task profit, newest first
                JsonObject me = r.me(), o = new JsonObject(), stat = new JsonObject();
                List<JsonObject> rows = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject x : Store.all("rebate"))
                    if (owner(x, r.myId()) && matches(x, r.p)) {
                        rows.add(0, x);
                        total = total.add(Store.money(x, "accountProfitAmt"));
                    }
                stat.add("bindedMobilephone", me.get("bindedMobilephone"));
                stat.add("totAccountProfitAmt", Store.num(total));
                o.add("accountRebateInfos", page(r, rows));
                o.add("statisticsInfo", stat);
                return o;
            }
            case "ReceiveReward": { // the new user's red bag, once an account
                JsonObject me = r.me();
                if (me.has("rewardReceived")) throw new ApiError("B000001", "您已经领取过新人红包了");
                move(me, RED_COINS, money(r, "redCoinsQty"), 7, "领取奖励");
                me.addProperty("rewardReceived", Store.now());
                return null;
            }
            case "JudgeNewUserReward": { // type 1 while the new user's red bag waits to be received (ReceiveReward), else 0
                JsonObject o = new JsonObject();
                o.addProperty("type", r.me().has("rewardReceived") ? 0 : 1);
                return o;
            }
            case "GetNewUserTask": return rewardTasks(r, true);
            case "GetUserDayTask": return rewardTasks(r, false);
            case "EditNewUserTaskFinish": case "EditDailyTaskFinish": { // status 2 (done): claims its red coins; 1: the user goes to do it
                boolean fresh = r.name.startsWith("EditNew");
                String idKey = fresh ? "newUserTaskId" : "dailyTaskId", st = fresh ? "newTaskStatus" : "dailyTaskStatus";
                JsonObject t = null;
                for (JsonElement e : rewardTasks(r, fresh)) if (Store.str(e.getAsJsonObject(), idKey).equals(r.need(idKey))) t = e.getAsJsonObject();
                if (t == null) throw new ApiError("B000001", "任务不存在");
                if (status(t, st) == 3) throw new ApiError("B000001", "您已经领取过该任务了！");
                if (!r.s(st).equals("2")) return t;
                if (status(t, st) != 2) throw new ApiError("B000001", "任务还未完成");
                move(r.me(), RED_COINS, Store.money(t, "redCoinsQty"), 7, Store.str(t, "taskName"));
                Store.put("rewardClaim", claimKey(r, fresh, idKey, t), t);
                t.addProperty(st, 3);
                return t;
            }
            case "GetAndroidPaySign": { // what the pay SDK is handed; its stand-in answers unpaid
                TreeMap<String, String> sorted = new TreeMap<>();
                r.p.entrySet().forEach(e -> sorted.put(e.getKey(), Store.str(r.p, e.getKey())));
                StringBuilder s = new StringBuilder();
                sorted.forEach((k, v) -> s.append(s.length() == 0 ? "" : "&").append(k).append("=\"").append(v).append('"'));
                JsonObject o = new JsonObject();
                o.addProperty("signInfo", s + "&sign=\"" + Store.md5(s.toString()) + "\"&sign_type=\"MD5\"");
                return o;
            }
            // ---- tasks ----
            case "CreateAccountTask": return r.p.has("sharedStoreId") && !r.p.has("orderId") ? claimStore(r) : claimFromOrder(r);
            case "SearchAccountHallOrderTask": case "SearchOrderTaskList": case "SearchOrderTaskList2": return hall(r);
            case "GetAccountTaskDetail": { // the task with its order's define and its last submission, as TaskInfo reads them
                JsonObject t = found(Store.get("task", r.need("accountTaskId"))).deepCopy(), o = Store.get("order", Store.str(t, "orderId"));
                if (!owner(t, r.myId())) throw new ApiError("B000001", "无权操作该任务");
                JsonObject sub = new JsonObject();
                for (String k : new String[] {"finishTaskPicUrls", "submitUrl", "remark", "submitTime"}) if (t.has(k)) sub.add(k, t.get(k));
                if (sub.size() > 0) t.add("taskSubmitInfo", sub);
                if (o != null) t.add("orderTaskDefines", defines(o, t));
                return t;
            }
            case "ClaimAppointTask": return step(r, task(r, true), ONGOING, "claimTime", UNCLAIMED);
            case "SubmitAccountTask": return submit(r, ONGOING);
            case "ReSubmitAccountTask": return submit(r, AUDITING, REJECTED);
            case "CancelAccountTask": return step(r, task(r, true), CANCELLED, "cancelTime", UNCLAIMED, ONGOING);
            case "GetAppointOrderAccoutResList": // its takers (ResInfoBean): the same rows, price the one paid for each
            case "GetOrderResInfo": { // the resources an appointed order names, as the selection rows (RespQuerySelectedRes) read them
                JsonObject o = owned(found(Store.get("order", r.need("orderId"))), r.myId());
                JsonArray out = new JsonArray();
                if (o.has("resources") && o.get("resources").isJsonArray())
                    for (JsonElement e : o.getAsJsonArray("resources")) {
                        JsonObject res = e.getAsJsonObject(), row = new JsonObject(), stored = Store.get("res", Store.str(res, "appointResId"));
                        if (stored != null) stored.entrySet().forEach(x -> row.add(x.getKey(), x.getValue()));
                        res.entrySet().forEach(x -> row.add(x.getKey(), x.getValue()));
                        row.add("resId", res.get("appointResId"));
                        row.add("resType", res.get("type"));
                        if (r.name.startsWith("GetAppoint")) row.add("price", res.get("showPrice"));
                        out.add(row);
                    }
                return out;
            }
            // ---- store coupons ----
            case "ApplyArrivalTicketRefund": { // an unused ticket goes to refunding; the platform pays it back later
                JsonObject t = owned(found(Store.get("ticket", r.need("arrivalTicketPurchaseId"))), r.myId());
                if (!Store.str(t, "status").equals("0")) throw new ApiError("B000001", "该到店券不能退款");
                merge(r, t, "applyRefundTime").addProperty("status", 2);
                t.add("refundReason", dic(t, "refundReason", r.origin)); // its dictionary entry (none for 其他: the remark says it)
                return null;
            }
            case "ReportArrivalTicket": {
                JsonObject t = owned(found(Store.get("ticket", r.need("arrivalTicketPurchaseId"))), r.myId());
                merge(r, t, "reportTime").addProperty("reportFlag", true);
                return null;
            }
            case "WriteOffArrivalTicket": { // the owner of the ticket's store redeems an unused ticket by its number
                for (JsonObject t : Store.all("ticket")) {
                    JsonObject st = Store.get("store", Store.str(t, "storeId"));
                    if (!Store.str(t, "ticketNo").equals(r.need("ticketNo")) || st == null || !owner(st, r.myId())) continue;
                    if (!Store.str(t, "status").equals("0")) throw new ApiError("B000001", "该到店券已使用或已退款");
                    t.addProperty("status", 1);
                    t.addProperty("writeOffTime", Store.now());
                    return null;
                }
                throw new ApiError("B000001", "券码无效");
            }
            case "HideAccountTask": {
                JsonObject t = task(r, true);
                r.need("hideFlag");
                t.add("hideFlag", r.p.get("hideFlag"));
                return t;
            }
            case "AuditAccountTask":
            case "BatchAuditAccountTask": {
                List<String> ids = Store.ids(r.p.has("accountTaskIds") ? r.p.get("accountTaskIds") : r.p.get("accountTaskId"), "accountTaskId");
                if (ids.isEmpty()) throw new ApiError("P100003", "缺少参数accountTaskId");
                for (String id : ids) audit(r, id);
                return null;
            }
            case "SubmitAccountTaskAppeal": { // a rejected task, or one whose last appeal the seller answered: taskComplaints grows
                JsonObject t = task(r, true), c = new JsonObject();
                JsonArray all = t.has("taskComplaints") ? t.getAsJsonArray("taskComplaints") : new JsonArray();
                if (status(t) == APPEALING && all.size() > 0 && !all.get(all.size() - 1).getAsJsonObject().has("reply"))
                    throw new ApiError("B000001", "申诉处理中，请等待商家回复");
                step(r, t, APPEALING, "complaintTime", REJECTED, APPEALING);
                for (String k : new String[] {"complaintPicUrls", "complaintReason", "reportFlag"}) { t.add(k, r.p.get(k)); c.add(k, r.p.get(k)); }
                c.addProperty("taskComplaintId", Store.newId());
                c.addProperty("complaintTime", Store.now());
                all.add(c);
                t.add("taskComplaints", all);
                t.addProperty("complaintReasonSubmitTimes", t.has("complaintReasonSubmitTimes") ? t.get("complaintReasonSubmitTimes").getAsInt() + 1 : 1);
                return t;
            }
            case "ReplyAccountTaskAppeal": {
                JsonObject t = task(r, false);
                if (status(t) != APPEALING) throw new ApiError("B000001", "任务不在申诉中");
                r.need("reply");
                t.add("reply", r.p.get("reply"));
                t.add("replyPicUrls", r.p.get("replyPicUrls"));
                t.addProperty("replyTime", Store.now());
                JsonArray all = t.getAsJsonArray("taskComplaints");
                if (all != null && all.size() > 0)
                    for (String k : new String[] {"reply", "replyPicUrls", "replyTime"}) all.get(all.size() - 1).getAsJsonObject().add(k, t.get(k));
                return r.p;
            }
            case "OrderDelay": { // the order's end date moves on by the days asked
                JsonObject o = owned(found(Store.get("order", r.need("orderId"))), r.myId());
                LocalDateTime end = LocalDateTime.parse(Store.str(o, "endDate"), TIME).plusDays(parseInt(r.need("days"), 0));
                merge(r, o, "delayTime").addProperty("endDate", end.format(TIME));
                return null;
            }
            case "OrderDataStatisties": { // a fission order's sharers (its tasks) and the reads of their shares
                JsonObject o = owned(found(Store.get("order", r.need("orderId"))), r.myId()), out = new JsonObject();
                List<JsonObject> sharers = new ArrayList<>();
                int reads = 0, read = 0;
                for (JsonObject t : Store.all("task"))
                    if (Store.str(t, "orderId").equals(Store.str(o, "orderId")) && status(t) != CANCELLED) {
                        JsonObject s = new JsonObject();
                        int n = fissionReads(o, Store.str(t, "accountId")).size();
                        s.add("recordId", t.get("accountTaskId"));
                        s.addProperty("sharerOpenId", Store.str(t, "accountId"));
                        s.addProperty("shareTime", millis(Store.str(t, "claimTime"))); // taken to share it
                        s.addProperty("readTimes", n);
                        sharers.add(s);
                        reads += n;
                        if (n > 0) read++;
                    }
                out.addProperty("shareQuantity", sharers.size());
                out.addProperty("finishShareQuantity", read); // a share counts once it is read
                out.addProperty("readQuantity", reads);
                out.addProperty("finishReadQuantity", reads);
                out.add("sharerList", page(r, sharers));
                return out;
            }
            case "FissionReadDataStatisties": { // the readers of a fission order's shares (one sharer's, when sent), newest first
                List<JsonObject> rows = fissionReads(owned(found(Store.get("order", r.need("orderId"))), r.myId()), r.s("sharerOpenId"));
                Collections.reverse(rows);
                return page(r, rows);
            }
            case "GetOrderInfoDetail": { // a fission order as its taker reads it (LiebianOrder): the poster the merchant uploaded, the page its QR code opens, the asker's task of it
                JsonObject o = found(Store.get("order", r.need("orderId"))).deepCopy(), info = o.has("orderInfo") && o.get("orderInfo").isJsonObject() ? o.getAsJsonObject("orderInfo") : new JsonObject();
                JsonArray imgs = new JsonArray();
                if (!Store.str(info, "iconUrl").isEmpty()) imgs.add(info.get("iconUrl"));
                o.add("shareImgs", imgs);
                o.addProperty("qrCodeUrl", r.origin + "/fission/" + Store.str(o, "orderId"));
                String me = r.account == null ? "" : String.valueOf(r.myId());
                for (JsonObject t : Store.all("task"))
                    if (Store.str(t, "orderId").equals(Store.str(o, "orderId")) && Store.str(t, "accountId").equals(me) && status(t) != CANCELLED) {
                        o.add("taskId", t.get("accountTaskId"));
                        o.add("taskStatus", t.get("taskStatus"));
                    }
                return o;
            }
            case "GetOrderInfoDetail2Advertiser": { // a fission order as FissionFinishInfo reads it: number and dates as numbers, what its shares did
                JsonObject o = owned(found(Store.get("order", r.need("orderId"))), r.myId()).deepCopy(), info = o.getAsJsonObject("orderInfo");
                List<JsonObject> reads = fissionReads(o, "");
                o.addProperty("orderNo", Long.parseLong(Store.str(o, "orderNo").replaceAll("\\D", "")));
                for (String k : new String[] {"orderDate", "stopDate"}) if (o.has(k)) o.addProperty(k, millis(Store.str(o, k)));
                for (String k : new String[] {"start", "end"}) info.addProperty(k + "Date", millis(Store.str(info, k + "Time")));
                info.addProperty("finishShareQuantity", reads.stream().map(x -> Store.str(x, "sharerOpenId")).distinct().count()); // a share counts once it is read
                info.addProperty("finnishReadQuantity", reads.size());
                if (Store.str(o, "payStatus").equals("2")) o.add("hasPayAmount", o.get("totOrderAmt")); // what payOrders took
                o.addProperty("qrCodeUrl", r.origin + "/fission/" + Store.str(o, "orderId")); // the page its poster's QR code opens
                return o;
            }
            default: return generic(r);
        }
    }

    /** A stored time (or one to the minute, as the publish screens send it) in epoch milliseconds, as the beans' long dates read it. */
    private static long millis(String time) {
        return LocalDateTime.parse(time.length() == 16 ? time + ":00" : time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The reads of a fission order's shared page (fissionRead), through one sharer's link or (sharer "") any. */
    private static List<JsonObject> fissionReads(JsonObject o, String sharer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : Store.all("fissionRead"))
            if (Store.str(x, "orderId").equals(Store.str(o, "orderId")) && (sharer.isEmpty() || Store.str(x, "sharerOpenId").equals(sharer))) out.add(x);
        return out;
    }

    // ---- generic records by verb ----

    private static JsonElement generic(Req r) {
        Matcher m = VERB.matcher(r.name);
        String verb = m.matches() ? m.group(1) : "", noun = m.matches() ? m.group(2) : r.name;
        String table = noun.replaceAll("Info$", ""), idKey = Character.toLowerCase(table.charAt(0)) + table.substring(1) + "Id";
        for (String[] k : KINDS)
            if (Pattern.compile(k[0]).matcher(noun).find()) { table = k[1]; idKey = k[2]; break; }
        int resType = 0;
        for (int i = 0; i < RES_TYPES.size(); i++) if (noun.startsWith(RES_TYPES.get(i))) resType = i + 1;
        long me = r.account == null ? 0 : r.myId(); // public names (GetAppVersionInfo, QueryPDDSite...) come here anonymously
        String id = r.s(idKey);
        JsonObject rec = id.isEmpty() ? null : Store.get(table, id);
        switch (verb) {
            case "Create": case "Add": case "Apply": case "Bind": case "Submit": {
                if (r.param.isJsonArray()) { // SubmitUserTalkRec sends a list
                    JsonArray out = new JsonArray();
                    for (JsonElement e : r.param.getAsJsonArray()) if (e.isJsonObject()) out.add(create(r, table, idKey, e.getAsJsonObject(), 0));
                    return out;
                }
                if (rec != null) return resDics(table, merge(r, owned(rec, me), verb.equals("Apply") ? "applyTime" : "modifyTime"), r.origin);
                return create(r, table, idKey, r.p, resType);
            }
            case "Modify": case "Edit": case "Set": case "Update":
                return resDics(table, merge(r, owned(found(rec), me), "modifyTime"), r.origin);
            case "Stop":
                owned(found(rec), me).addProperty("orderStatus", 4);
                return merge(r, rec, "stopDate");
            case "Read":
                owned(found(rec), me).addProperty("readFlag", true);
                return rec;
            case "Delete": case "Clean": {
                List<String> ids = Store.ids(r.p.get(idKey + "s"), idKey);
                if (!id.isEmpty()) ids.add(id);
                for (JsonObject x : Store.all(table))
                    if (owner(x, me) && (verb.equals("Clean") || ids.contains(Store.str(x, idKey)))) Store.remove(table, Store.str(x, idKey));
                return null;
            }
            case "Get": {
                if (rec != null) return noun.equals("OrderInfo") ? withDefines(orderInfoText(rec), rec) : rec;
                if (!id.isEmpty()) throw new ApiError("B000001", "记录不存在");
                JsonObject last = null;
                for (JsonObject x : Store.all(table)) if (Store.str(x, "accountId").equals(String.valueOf(me))) last = x;
                return last;
            }
            case "Query": case "Search": { // Query: mine (tasks of my orders for QueryOrderTask/...ToAudit...); Search: everyone's
                String mine = table.equals("task") && noun.matches(".*(Order|ToAudit).*") ? "sellerAccountId" : "accountId";
                boolean hall = verb.equals("Search") && table.equals("order"); // the task hall: running orders only
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : Store.all(table))
                    if ((verb.equals("Search") || Store.str(x, mine).equals(String.valueOf(me)))
                            && (resType == 0 || Store.str(x, "resType").equals("" + resType))
                            && (!hall || Store.str(x, "orderStatus").equals("2"))
                            && (!noun.contains("ToAudit") || status(x) == AUDITING) && matches(x, r.p)) rows.add(x);
                Collections.reverse(rows); // newest first
                if (noun.equals("OrderInfo")) rows.replaceAll(x -> withDefines(orderInfoText(x), x));
                if (table.equals("selected") || table.equals("favorite") || verb.equals("Search") && table.equals("res")) rows.replaceAll(Records::resView);
                return page(r, rows);
            }
            case "Collect": case "Select": { // operType 1 adds, 2 removes; one record per resource
                List<String> resIds = Store.ids(r.p.has("accountResInfos") ? r.p.get("accountResInfos") : r.p.get("resId"), "resId");
                if (resIds.isEmpty()) resIds = Store.ids(r.p.get("resId"), "resId");
                JsonArray out = new JsonArray();
                for (String resId : resIds) {
                    JsonObject existing = null;
                    for (JsonObject x : Store.all(table))
                        if (owner(x, me) && Store.str(x, "resId").equals(resId)) existing = x;
                    if (r.s("operType").equals("2")) {
                        if (existing != null) Store.remove(table, Store.str(existing, idKey));
                    } else if (existing == null) {
                        JsonObject row = new JsonObject(), res = Store.get("res", resId);
                        if (res != null) res.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                        row.addProperty("resId", resId);
                        row.remove("accountId");
                        if (res != null) row.add("resAccountId", res.get("accountId"));
                        out.add(create(r, table, idKey, row, 0));
                    } else out.add(existing);
                }
                if (verb.equals("Collect")) return out.size() == 1 ? out.get(0) : null; // CollectAccountResource answers the one resource
                return out;
            }
            default: { // other verbs (ChargeTelFareFlow, InviteAddressBookFriend, PackageBuyRec, ...): note it on the record
                if (V1_READ.matcher(r.name).find()) throw new ApiError("B000001", "暂无数据"); // a read not served above
                if (rec != null) return merge(r, owned(rec, me), "modifyTime");
                create(r, r.name, r.name.substring(0, 1).toLowerCase() + r.name.substring(1) + "Id", r.p, 0);
                return null;
            }
        }
    }

    /** GetOrderInfo: the order with its task define (what it spreads, to whom), as the order and publish screens read it. */
    private static JsonObject withDefines(JsonObject view, JsonObject o) {
        if (o.has("orderTaskDefines")) return view;
        JsonObject c = view == o ? o.deepCopy() : view, d = defines(o, new JsonObject());
        d.add("orderAppointResInfos", o.has("resources") && o.get("resources").isJsonArray() ? o.get("resources") : new JsonArray());
        c.add("orderTaskDefines", d);
        return c;
    }

    /** A chosen, collected or searched resource as the order and search screens read it: accountId is the resource's own account; its prices now. */
    private static JsonObject resView(JsonObject row) {
        JsonObject c = row.deepCopy(), res = Store.get("res", Store.str(row, "resId"));
        if (row.has("resAccountId")) c.add("accountId", row.get("resAccountId"));
        if (res != null) prices(c, res);
        return c;
    }

    /** The designated kinds' price codes by resType (moments, Weibo direct and shared, QQ zone), as CreateOrderUtils reads
     *  them: the asked price's field and its cost code; the show price's code follows. */
    private static final Object[][] PRICE_CODES = {{}, {"price", 1001}, {"drPrice", 1101, "srPrice", 1103}, {"price", 1201}};

    /** priceInfos of the resource's asked prices and its showPrice (the first): no mark-up here, the buyer pays what the earner asks. */
    private static void prices(JsonObject row, JsonObject res) {
        int type = parseInt(Store.str(res, "resType"), 0);
        JsonArray infos = new JsonArray();
        for (int i = 0; type < PRICE_CODES.length && i < PRICE_CODES[type].length; i += 2)
            for (int show = 0; show < 2 && res.has((String) PRICE_CODES[type][i]); show++) {
                JsonObject p = new JsonObject();
                p.addProperty("type", (int) PRICE_CODES[type][i + 1] + show);
                p.add("price", Store.num(Store.money(res, (String) PRICE_CODES[type][i])));
                infos.add(p);
            }
        for (String k : res.keySet()) // each asked price is shown as it is (drShowPrice, wordBroadcastShowPrice, dtWRGShowPrice)
            if (asked(k)) row.add(priceOf(k, "Show"), Store.num(Store.money(res, k)));
        if (infos.size() == 0) return;
        row.add("priceInfos", infos);
        row.add("showPrice", infos.get(1).getAsJsonObject().get("price"));
    }

    /** QueryOrderInfo/GetOrderInfo (OrderInfo) read orderInfo as text; a fission order keeps its details there as an object. */
    private static JsonObject orderInfoText(JsonObject o) {
        if (!o.has("orderInfo") || !o.get("orderInfo").isJsonObject()) return o;
        JsonObject c = o.deepCopy();
        c.addProperty("orderInfo", o.get("orderInfo").toString());
        return c;
    }

    private static JsonObject create(Req r, String table, String idKey, JsonObject param, int resType) {
        long id = Store.newId();
        JsonObject rec = param.deepCopy();
        rec.remove("page");
        rec.remove("sort");
        rec.addProperty(idKey, id);
        rec.addProperty("accountId", r.myId());
        rec.addProperty("createTime", Store.now());
        if (table.equals("res")) {
            rec.addProperty("resType", resType);
            if (!rec.has("name"))
                for (String k : new String[] {"nickname", "weChatPubNumName", "newsName", "platformName"})
                    if (!Store.str(rec, k).isEmpty()) { rec.add("name", rec.get(k)); break; }
            rec.addProperty("authStatus", 0);
            resDics(table, rec, r.origin);
        }
        if (table.equals("order")) {
            if (!rec.has("orderType")) rec.addProperty("orderType", orderType(r.name));
            newOrder(rec, r.me());
        }
        return Store.put(table, id, rec);
    }

    /** A resource as the media screens read it back (the app sends ids and asked prices): sex, platformName and
     *  advertMode one dictionary entry, platformType and industry ("id|id|") a list, district its region, each price its cost price. */
    private static JsonObject resDics(String table, JsonObject rec, String origin) {
        if (!table.equals("res")) return rec;
        for (String k : new String[] {"sex", "platformName", "advertMode"})
            if (rec.has(k) && !rec.get(k).isJsonObject()) {
                JsonObject d = dic(rec, k, origin);
                if (d != null) rec.add(k, d);
                else rec.remove(k);
            }
        for (String k : new String[] {"platformType", "industry"})
            if (rec.has(k) && rec.get(k).isJsonPrimitive()) {
                List<String> ids = List.of(Store.str(rec, k).split("\\|"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : Store.seed("dictionaries", origin)) if (ids.contains(Store.str(d, "dicId"))) out.add(d);
                rec.add(k, Store.array(out));
            }
        for (String k : new ArrayList<>(rec.keySet())) // the price the earner asks is its cost price (dTWRGPrice: dtWRGCostPrice)
            if (asked(k)) rec.add(priceOf(k, "Cost"), rec.get(k));
        if (rec.has("district") && rec.get("district").isJsonPrimitive()) {
            JsonObject poi = null;
            for (JsonObject d : Store.seed("poi", origin)) if (eq(Store.str(d, "poiId"), Store.str(rec, "district"))) poi = d;
            if (poi != null) rec.add("district", poi);
            else rec.remove("district");
        }
        return rec;
    }

    /** A price the earner asks (price, drPrice, dTWRGPrice...), not one of its cost or show prices. */
    private static boolean asked(String k) {
        return k.matches("(?i).*price") && !k.matches("(?i).*(cost|show)price");
    }

    /** The bean's name of an asked price's cost or show price (kind "Cost"/"Show"): price costPrice, dTWRGPrice dtWRGShowPrice. */
    private static String priceOf(String asked, String kind) {
        return asked.equals("price") ? kind.toLowerCase() + "Price" : asked.replaceFirst("^dTW", "dtW").replaceFirst("Price$", kind + "Price");
    }

    /** orderType by the create interface, as the order and task lists read it: 1 appointed, 2 per transmit, 3 per view, 4 scan. */
    private static int orderType(String name) {
        String[] kinds = {"AppointRes", "PayPerTransmit", "PayPerViews", "ScanTake"};
        for (int i = 0; i < kinds.length; i++) if (name.contains(kinds[i])) return i + 1;
        return 0;
    }

    private static JsonObject merge(Req r, JsonObject rec, String stamp) {
        r.p.entrySet().forEach(e -> { // ids and equal values keep their stored form (a number stays a number)
            if (!e.getKey().equals("accountId") && !(rec.has(e.getKey()) && e.getValue().isJsonPrimitive()
                    && eq(Store.str(rec, e.getKey()), e.getValue().getAsString()))) rec.add(e.getKey(), e.getValue());
        });
        rec.addProperty(stamp, Store.now());
        return rec;
    }

    private static JsonObject found(JsonObject rec) {
        if (rec == null) throw new ApiError("B000001", "记录不存在");
        return rec;
    }

    private static JsonObject owned(JsonObject rec, long me) {
        if (!owner(rec, me)) throw new ApiError("B000001", "无权操作该记录");
        return rec;
    }

    private static boolean owner(JsonObject rec, long me) {
        String m = String.valueOf(me);
        return Store.str(rec, "accountId").equals(m) || Store.str(rec, "sellerAccountId").equals(m);
    }

    static int count(String table, long me, String field, Object value) {
        int n = 0;
        for (JsonObject x : Store.all(table))
            if (Store.str(x, "accountId").equals(String.valueOf(me)) && (field == null
                    || (Boolean.FALSE.equals(value) ? Store.str(x, field).matches("|false|0") : eq(Store.str(x, field), "" + value)))) n++;
        return n;
    }

    /** Equality filters from the param: scalars on the same field, lists (taskStatuses, industrys) as "one of". */
    private static boolean matches(JsonObject rec, JsonObject p) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (k.matches("page|sort|lat|lng|location|.*(ST|ED)") || v.isJsonNull()) continue;
            if (k.equals("resType") && v.isJsonPrimitive() && eq(v.getAsString(), "0")) continue; // 0: all kinds
            if (k.equals("readFlag") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) { // QueryPartnerNotice: 1 read, 2 unread, 0 all
                if (v.getAsInt() != 0 && Store.str(rec, k).matches("true|1") != (v.getAsInt() == 1)) return false;
                continue;
            }
            if (v.isJsonPrimitive() && !v.getAsString().isEmpty()) {
                if (rec.has(k) && !eq(Store.str(rec, k), v.getAsString())) return false;
            } else if (v.isJsonArray() && v.getAsJsonArray().size() > 0) {
                String f = rec.has(k) ? k : rec.has(k.replaceAll("es$", "")) ? k.replaceAll("es$", "") : k.replaceAll("s$", "");
                String have = Store.str(rec, f);
                if (rec.has(f) && Store.ids(v, f).stream().noneMatch(x -> eq(x, have))) return false;
            }
        }
        return true;
    }

    private static boolean same(JsonObject rec, JsonObject p, String k) {
        return Store.str(p, k).isEmpty() || eq(Store.str(rec, k), Store.str(p, k));
    }

    private static boolean eq(String a, String b) {
        if (a.equals(b)) return true;
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** param.page {pageIndex, pageSize} (strings or numbers); fills pageInfo. */
    static JsonArray page(Req r, List<JsonObject> rows) {
        JsonObject pg = r.p.has("page") && r.p.get("page").isJsonObject() ? r.p.getAsJsonObject("page") : new JsonObject();
        int index = Math.max(1, parseInt(Store.str(pg, "pageIndex"), 1)), size = parseInt(Store.str(pg, "pageSize"), 0);
        r.recordCount = rows.size();
        r.pageCount = size <= 0 ? 1 : Math.max(1, (rows.size() + size - 1) / size);
        if (size > 0) rows = rows.subList(Math.min(rows.size(), (index - 1) * size), Math.min(rows.size(), index * size));
        return Store.array(rows);
    }

    static int parseInt(String s, int dflt) {
        try {
            return s.isEmpty() ? dflt : new BigDecimal(s).intValue();
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ---- orders and money ----

    private static void newOrder(JsonObject o, JsonObject acct) {
        long id = o.get("orderId").getAsLong();
        BigDecimal total = BigDecimal.ZERO;
        if (o.has("resources") && o.get("resources").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("resources"))
                if (e.isJsonObject()) total = total.add(Store.money(e.getAsJsonObject(), "showPrice"));
        } else if (!Store.str(o, "orderAmount").isEmpty()) total = Store.money(o, "orderAmount");
        else if (!Store.str(o, "amt").isEmpty()) total = Store.money(o, "amt");
        else {
            String qty = Store.str(o, "qty").isEmpty() ? Store.str(o, "totalQty") : Store.str(o, "qty");
            total = Store.money(o, "price").multiply(new BigDecimal(qty.isEmpty() ? "0" : qty));
        }
        o.addProperty("orderNo", "DD" + id);
        for (String k : new String[] {"title", "spreadName", "context"}) // a text order is named by its text
            if (Store.str(o, "orderName").isEmpty()) o.addProperty("orderName", Store.str(o, k));
        o.addProperty("orderDate", Store.now());
        o.add("totOrderAmt", Store.num(total));
        o.add("orderAmt", Store.num(total)); // as the order list (OrderInfo) reads it
        o.add("usableAmt", Store.num(balance(acct, CONSUMER)));
        o.addProperty("orderStatus", 1);
        o.addProperty("payStatus", 1); // 1 unpaid, 2 paid (as OrderListAdapter reads it)
        o.addProperty("auditStatus", 0);
        o.addProperty("claimNums", 0);
        o.addProperty("orderConsumeAmt", 0); // what its tasks have used so far (the order details show it)
        o.addProperty("freezeAmt", 0);
        if (total.signum() == 0) paid(o); // nothing to pay (a scan-take order without red packets)
    }

    private static BigDecimal unpaidTotal(Req r, List<String> ids) {
        if (ids.isEmpty()) throw new ApiError("P100003", "缺少参数orderIds");
        BigDecimal total = BigDecimal.ZERO;
        for (String id : ids) {
            JsonObject o = owned(found(Store.get("order", id)), r.myId());
            if (Store.str(o, "payStatus").equals("2")) throw new ApiError("B000001", "订单已支付");
            total = total.add(Store.money(o, "totOrderAmt"));
        }
        return total;
    }

    /** Pays orders from the consumer balance; appointed resources get their tasks (to be claimed). */
    private static void payOrders(JsonObject acct, List<String> ids) {
        for (String id : ids) {
            JsonObject o = Store.get("order", id);
            if (o == null || Store.str(o, "payStatus").equals("2")) continue;
            move(acct, CONSUMER, Store.money(o, "totOrderAmt").negate(), 2, "订单支付");
            paid(o);
        }
    }

    /** A paid order: running, and its appointed resources' tasks (to be claimed). */
    private static void paid(JsonObject o) {
        o.addProperty("payStatus", 2);
        o.addProperty("auditStatus", 1);
        o.addProperty("orderStatus", 2);
        o.addProperty("payTime", Store.now());
        o.add("freezeAmt", o.get("totOrderAmt")); // held for its takers while it runs
        if (o.has("resources") && o.get("resources").isJsonArray())
            for (JsonElement e : o.getAsJsonArray("resources")) {
                if (!e.isJsonObject() || Store.str(e.getAsJsonObject(), "accountId").isEmpty()) continue;
                JsonObject res = e.getAsJsonObject(), t = taskFor(o, Long.parseLong(Store.str(res, "accountId")), UNCLAIMED);
                t.add("resId", res.has("resId") ? res.get("resId") : res.get("appointResId"));
                t.add("resType", res.get("type"));
                t.add("redManProfit", Store.num(Store.money(res, "costPrice")));
            }
    }

    private static JsonObject recharge(Req r, BigDecimal amt, JsonElement orderIds) {
        long id = Store.newId();
        JsonObject rec = new JsonObject();
        rec.addProperty("rechargeId", id);
        rec.addProperty("rechargeRecId", id);
        rec.addProperty("tranNumber", "CZ" + id);
        rec.addProperty("ordertNo", "CZ" + id);
        rec.addProperty("accountId", r.myId());
        rec.add("payType", r.p.get("payType"));
        rec.add("rechargeAmt", Store.num(amt));
        rec.addProperty("payStatus", 0);
        rec.addProperty("rechargeSource", orderIds == null ? 1 : 2);
        rec.addProperty("rechargeTime", Store.now());
        if (orderIds != null) rec.add("orderIds", orderIds);
        return Store.put("recharge", id, rec);
    }

    private static JsonObject takeOut(Req r, int type, String amtKey) {
        BigDecimal amt = money(r, amtKey);
        JsonObject me = r.me();
        move(me, type, amt.negate(), type == CONSUMER ? 4 : 3, type == CONSUMER ? "退款" : "提现");
        JsonObject f = fund(me);
        f.add("takeOut" + type, Store.num(Store.money(f, "takeOut" + type).add(amt)));
        long id = Store.newId();
        JsonObject rec = new JsonObject();
        rec.addProperty("takeOutRecId", id);
        rec.addProperty("accountId", r.myId());
        rec.addProperty("accountType", type);
        rec.add("takeOutMode", r.p.get("takeOutMode"));
        rec.addProperty("takeOutType", 1); // processing
        rec.add("takeOutAmt", Store.num(amt));
        rec.add("refundAmt", Store.num(balance(me, type)));
        rec.addProperty("applyTime", Store.now());
        return Store.put("takeOut", id, rec);
    }

    private static BigDecimal money(Req r, String k) {
        BigDecimal v;
        try {
            v = new BigDecimal(r.need(k)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiError("P100003", "金额格式错误");
        }
        if (v.signum() <= 0) throw new ApiError("P100003", "金额必须大于0");
        return v;
    }

    private static JsonObject fund(JsonObject acct) {
        if (!acct.has("fund")) acct.add("fund", new JsonObject());
        return acct.getAsJsonObject("fund");
    }

    static BigDecimal balance(JsonObject acct, int type) { return Store.money(fund(acct), FUND[type]); }

    /** Moves money on a sub-account and writes the in/out detail; refuses to go below zero. */
    static void move(JsonObject acct, int type, BigDecimal amt, int businessType, String desc) {
        BigDecimal after = balance(acct, type).add(amt);
        if (after.signum() < 0) throw new ApiError("B000001", "余额不足");
        fund(acct).add(FUND[type], Store.num(after));
        long id = Store.newId();
        JsonObject d = new JsonObject();
        d.addProperty("detailId", id);
        d.add("accountId", acct.get("accountId"));
        d.addProperty("accountType", type);
        d.add("occurAmt", Store.num(amt.abs()));
        d.addProperty("inOrOut", amt.signum() >= 0 ? 0 : 1);
        d.addProperty("businessType", businessType);
        d.addProperty("businessTypeDesc", desc);
        d.addProperty("occurTime", Store.now());
        Store.put("fundDetail", id, d);
    }

    private static JsonObject config(String code, String origin) {
        for (JsonObject c : Store.seed("config", origin)) if (Store.str(c, "code").equals(code)) return c;
        throw new IllegalStateException("config " + code + " missing from seed");
    }

    // ---- tasks ----

    private static JsonObject task(Req r, boolean mine) {
        JsonObject t = found(Store.get("task", r.need("accountTaskId")));
        String who = Store.str(t, mine ? "accountId" : "sellerAccountId");
        if (!who.equals(String.valueOf(r.myId()))) throw new ApiError("B000001", "无权操作该任务");
        return t;
    }

    private static int status(JsonObject t) { return parseInt(Store.str(t, "taskStatus"), 0); }

    private static JsonObject step(Req r, JsonObject t, int to, String stamp, int... from) {
        boolean ok = false;
        for (int f : from) ok |= status(t) == f;
        if (!ok) throw new ApiError("B000001", "任务当前状态不允许此操作");
        t.addProperty("taskStatus", to);
        t.addProperty(stamp, Store.now());
        return t;
    }

    private static JsonObject taskFor(JsonObject order, long accountId, int status) {
        long id = Store.newId();
        JsonObject t = new JsonObject();
        t.addProperty("accountTaskId", id);
        t.addProperty("accountId", accountId);
        t.addProperty("taskAccountId", accountId);
        t.add("sellerAccountId", order.get("accountId"));
        for (String k : new String[] {"orderId", "orderName", "orderType", "resType", "defineId", "startDate", "endDate", "spreadType"})
            if (order.has(k)) t.add(k, order.get(k));
        t.add("redManProfit", Store.num(Store.money(order, "price")));
        t.addProperty("taskStatus", status);
        t.addProperty("hideFlag", false);
        t.addProperty("submitTimes", 0);
        t.addProperty("createTime", Store.now());
        return Store.put("task", id, t);
    }

    /** TaskOrderDefines of a task: the order's dates and demand, the task's resource, the share content by its kind (spreadType 1 text, 2 link, 3 video; an article has none). */
    private static JsonObject defines(JsonObject o, JsonObject t) {
        JsonObject d = new JsonObject(), res = new JsonObject(), share = new JsonObject();
        for (String k : new String[] {"defineId", "startDate", "endDate", "spreadDemand", "canPlatformModifyCopy", "spreadType", "resType"})
            if (o.has(k)) d.add(k, o.get(k));
        res.add("resType", t.get("resType"));
        res.add("appointResId", t.get("resId"));
        res.add("accountId", t.get("accountId"));
        res.add("costPrice", t.get("redManProfit"));
        d.add("orderAppointResInfos", res);
        String[] kinds = {"context", "linkUrl", "videoUrl", "articleUrl"}, infos = {"shareTextInfo", "shareLinkInfo", "shareVideoInfo", "shareArticleInfo"};
        for (int i = 0; i < kinds.length; i++)
            if (o.has(kinds[i])) {
                for (String k : new String[] {"context", "title", "linkUrl", "iconUrl", "videoUrl", "articleUrl"}) if (o.has(k)) share.add(k, o.get(k));
                JsonArray pics = new JsonArray();
                for (String url : Store.ids(o.get("picUrls"), "url")) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("url", url);
                    pics.add(pic);
                }
                share.add("picUrls", pics);
                if (!d.has("spreadType") && i < 3) d.addProperty("spreadType", i + 1);
                d.add(infos[i], share);
                break;
            }
        return d;
    }

    /** The task hall: running orders as the caller stands to them (hasClaim, its accountTaskId); an appointed order only to its red men. */
    private static JsonArray hall(Req r) {
        String me = r.account == null ? "" : String.valueOf(r.myId());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Store.all("order")) {
            if (!Store.str(o, "orderStatus").equals("2")) continue;
            JsonObject mine = null;
            for (JsonObject t : Store.all("task"))
                if (Store.str(t, "orderId").equals(Store.str(o, "orderId")) && Store.str(t, "accountId").equals(me) && status(t) != CANCELLED) mine = t;
            if (Store.str(o, "orderType").equals("1") && mine == null) continue;
            JsonObject row = o.deepCopy();
            row.addProperty("hasClaim", mine == null || status(mine) == UNCLAIMED ? 0 : 1);
            row.add("redManProfit", mine == null ? Store.num(Store.money(o, "price")) : mine.get("redManProfit"));
            if (mine != null) for (String k : new String[] {"accountTaskId", "taskAccountId", "taskStatus", "resType", "resId"}) row.add(k, mine.get(k));
            rows.add(0, row);
        }
        return page(r, rows);
    }

    /** The seed's newbie (or today's daily) tasks as the account stands: 1 to do, 2 done (its reward waits), 3 reward claimed. */
    private static JsonArray rewardTasks(Req r, boolean fresh) {
        JsonObject me = r.me();
        String id = Store.str(me, "accountId"), idKey = fresh ? "newUserTaskId" : "dailyTaskId", today = Store.now().substring(0, 10);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : Store.seed(fresh ? "newUserTasks" : "dailyTasks", r.origin)) {
            int type = parseInt(Store.str(t, fresh ? "newTaskType" : "dailyTaskType"), 0);
            boolean done = false;
            if (fresh && type == 1) done = true; // registered
            else if (fresh && type == 2) done = !Store.str(me, "acceptInviteCode").isEmpty();
            else if (fresh && type == 3) done = count("res", me.get("accountId").getAsLong(), "resType", 1) > 0; // moments bound
            else if (fresh && type == 6) for (JsonObject a : Store.all("account")) done |= !Store.str(me, "inviteCode").isEmpty()
                    && Store.str(a, "acceptInviteCode").equalsIgnoreCase(Store.str(me, "inviteCode"));
            else if (!fresh && type == 1) for (JsonObject s : Store.all("session")) done |= Store.str(s, "accountId").equals(id)
                    && Store.str(s, "created").startsWith(today); // signed in today
            t.addProperty(fresh ? "newTaskStatus" : "dailyTaskStatus", Store.get("rewardClaim", claimKey(r, fresh, idKey, t)) != null ? 3 : done ? 2 : 1);
            rows.add(t);
        }
        return Store.array(rows);
    }

    private static String claimKey(Req r, boolean fresh, String idKey, JsonObject t) {
        return r.myId() + ":" + Store.str(t, idKey) + (fresh ? "" : ":" + Store.now().substring(0, 10));
    }

    private static int status(JsonObject t, String k) { return parseInt(Store.str(t, k), 0); }

    /** CreateAccountTask: takes a task from an order that is running. */
    /** CreateAccountTask with sharedStoreId: takes the task of sharing a store's coupons (once; again gives the same task). */
    private static JsonObject claimStore(Req r) {
        JsonObject st = found(Store.get("store", r.need("sharedStoreId")));
        long me = r.myId();
        for (JsonObject t : Store.all("task"))
            if (Store.str(t, "sharedStoreId").equals(Store.str(st, "storeId")) && Store.str(t, "accountId").equals("" + me)) return t;
        long id = Store.newId();
        JsonObject t = new JsonObject();
        t.addProperty("accountTaskId", id);
        t.addProperty("accountId", me);
        t.addProperty("taskAccountId", me);
        t.add("sellerAccountId", st.get("accountId"));
        t.add("sharedStoreId", st.get("storeId"));
        t.addProperty("taskStatus", ONGOING);
        t.addProperty("claimTime", Store.now());
        t.addProperty("createTime", Store.now());
        return Store.put("task", id, t);
    }

    private static JsonObject claimFromOrder(Req r) {
        JsonObject o = found(Store.get("order", r.need("orderId")));
        long me = r.myId();
        if (Store.str(o, "accountId").equals(String.valueOf(me))) throw new ApiError("B000001", "不能领取自己的任务");
        if (!Store.str(o, "orderStatus").equals("2")) throw new ApiError("B000001", "该任务已结束");
        for (JsonObject t : Store.all("task"))
            if (Store.str(t, "orderId").equals(Store.str(o, "orderId")) && Store.str(t, "accountId").equals("" + me)
                    && status(t) != CANCELLED) throw new ApiError("B000001", "已领取过该任务");
        JsonObject t = taskFor(o, me, ONGOING);
        t.add("sharedStoreId", r.p.get("sharedStoreId"));
        t.addProperty("claimTime", Store.now());
        o.addProperty("claimNums", parseInt(Store.str(o, "claimNums"), 0) + 1);
        return t;
    }

    private static JsonObject submit(Req r, int... from) {
        JsonObject t = step(r, task(r, true), AUDITING, "submitTime", from);
        for (String k : new String[] {"finishTaskPicUrls", "submitUrl", "remark"}) if (r.p.has(k)) t.add(k, r.p.get(k));
        t.addProperty("submitTimes", parseInt(Store.str(t, "submitTimes"), 0) + 1);
        return t;
    }

    /** auditResult 1 passes (the profit goes to the task's account), 2 rejects. */
    private static void audit(Req r, String id) {
        JsonObject t = found(Store.get("task", id));
        if (!Store.str(t, "sellerAccountId").equals(String.valueOf(r.myId()))) throw new ApiError("B000001", "无权审核该任务");
        boolean pass = r.s("auditResult").equals("1");
        step(r, t, pass ? DONE : REJECTED, "auditTime", AUDITING);
        t.add("auditReason", r.p.get("auditReason"));
        t.add("taskScore", r.p.get("taskScore"));
        if (pass) taskProfit(Store.get("account", Store.str(t, "accountId")), t);
    }

    /** A task's profit to its account, and the rebate on it to the account whose invite code that account accepted. */
    static void taskProfit(JsonObject acct, JsonObject t) {
        BigDecimal amt = Store.money(t, "redManProfit");
        move(acct, PROFIT, amt, 5, "任务收益");
        JsonObject inviter = null;
        for (JsonObject a : Store.all("account"))
            if (!Store.str(acct, "acceptInviteCode").isEmpty() && Store.str(a, "inviteCode").equals(Store.str(acct, "acceptInviteCode"))) inviter = a;
        BigDecimal rebate = amt.multiply(REBATE).setScale(2, RoundingMode.DOWN);
        if (inviter == null || rebate.signum() <= 0) return;
        move(inviter, PROFIT, rebate, 8, "邀请返点");
        long id = Store.newId();
        JsonObject rec = new JsonObject();
        rec.addProperty("accountProfitDetailId", id);
        rec.add("accountId", inviter.get("accountId"));
        rec.add("fromAccountId", acct.get("accountId"));
        rec.add("accountTaskId", t.get("accountTaskId"));
        rec.add("orderId", t.get("orderId"));
        rec.add("orderType", t.get("orderType"));
        rec.addProperty("accountTaskRole", 2); // the inviter's share
        rec.add("accountProfitAmt", Store.num(rebate));
        rec.addProperty("profitDistributeTime", Store.now());
        rec.addProperty("profitArriveFlag", true);
        rec.addProperty("profitArriveTime", Store.now());
        Store.put("rebate", id, rec);
    }

    /** A task of this amount passed audit for the phone's account, as AuditAccountTask credits it (no order behind it). */
    public static void taskPassed(String phone, String amount) {
        synchronized (Store.LOCK) {
            JsonObject t = new JsonObject();
            t.addProperty("accountTaskId", Store.newId());
            t.add("redManProfit", Store.num(new BigDecimal(amount)));
            taskProfit(Accounts.byPhone(phone), t);
            Store.save();
        }
    }

    // ---- files ----

    private static String saveFile(Upload u, String origin) {
        String ext = u.filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? u.filename.substring(u.filename.lastIndexOf('.')) : "";
        String name = Store.newId() + ext.toLowerCase();
        try {
            Files.write(Store.file(name).toPath(), u.data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return origin + "/files/" + name;
    }

    private static String digest(String algorithm, byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the older .do paths: {success, message, data}, same store, by the method's verb ----

    private static final Pattern DO_VERB = Pattern.compile(
            "(get|find|query|list|search|saveOrUpdate|save|add|new|release|batch|create|update|modify|edit|close|delete)(.*)");
    /** Methods of no verb above that ask for something: check…, center, inviteFriendN, zHIBOSCH, …Get, …Detail(s), …State, …Sum, …Types, …Identify. */
    private static final Pattern DO_READ = Pattern.compile("^(check|center|inviteFriendN|zHIBOSCH)|(Get|Details?|State|Sum|Types|Identify)$");

    static JsonObject legacy(String action, String method, JsonObject p, List<Upload> files, String origin) {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("message", "");
        JsonElement data = JsonNull.INSTANCE;
        try { // paths with their own handler below
            JsonElement own = legacyOwn(action + "/" + method, p, origin);
            if (own != BackendServer.UNHANDLED) {
                out.add("data", own);
                return out;
            }
        } catch (ApiError e) {
            out.addProperty("success", false);
            out.addProperty("message", e.getMessage());
            out.add("data", JsonNull.INSTANCE);
            return out;
        }
        if (!files.isEmpty()) {
            JsonArray urls = new JsonArray();
            for (Upload u : files) urls.add(saveFile(u, origin));
            data = urls.size() == 1 ? urls.get(0) : urls; // the older uploaders send one image and read its address
        } else {
            String verb = "", noun = method;
            if (method.endsWith("Delete")) { verb = "delete"; noun = method.substring(0, method.length() - 6); }
            Matcher m = DO_VERB.matcher(method);
            if (verb.isEmpty() && m.matches() && !m.group(2).isEmpty()) { verb = m.group(1); noun = m.group(2); }
            if (noun.endsWith("List")) { noun = noun.substring(0, noun.length() - 4); if (verb.isEmpty()) verb = "list"; }
            String table = "do." + action + "." + noun.toLowerCase(), id = Store.str(p, "id");
            JsonObject rec = Store.get(table, id);
            switch (verb) {
                case "get": case "find": case "query": case "list": case "search": {
                    if (rec != null) { data = rec; break; }
                    List<JsonObject> rows = new ArrayList<>();
                    for (JsonObject x : Store.all(table)) if (matches(x, p)) rows.add(x);
                    data = Store.array(rows);
                    break;
                }
                case "update": case "modify": case "edit": case "close":
                    if (rec == null) { out.addProperty("success", false); out.addProperty("message", "记录不存在"); break; }
                    // fall through: merge
                case "saveOrUpdate": case "save": case "add": case "new": case "release": case "batch": case "create": {
                    if (rec == null) {
                        rec = new JsonObject();
                        rec.addProperty("id", Store.newId());
                        rec.addProperty("createTime", Store.now());
                    }
                    final JsonObject target = rec;
                    p.entrySet().forEach(e -> { if (!e.getKey().equals("id")) target.add(e.getKey(), e.getValue()); });
                    if (verb.equals("close")) rec.addProperty("status", "closed");
                    data = Store.put(table, Store.str(rec, "id"), rec);
                    break;
                }
                case "delete":
                    for (String x : Store.ids(p.get("id") != null ? p.get("id") : p.get("ids"), "id")) Store.remove(table, x);
                    break;
                default: // no verb to go by: keep what was sent, but a read (DO_READ) not served above has nothing to answer
                    if (DO_READ.matcher(method).find()) {
                        out.addProperty("success", false);
                        out.addProperty("message", "暂无数据");
                        break;
                    }
                    JsonObject log = p.deepCopy();
                    long n = Store.newId();
                    log.addProperty("id", n);
                    Store.put(table, n, log);
            }
        }
        out.add("data", data);
        return out;
    }

    // ---- .do paths with their own handler: the near-by people (html HomeCityFragment), the H5 module ----

    /** timeIndex of HomeCitySelectPop: 1 twelve hours, 2 a day, 3 three days, 4 a week (-1: any). */
    private static final long[] SEEN_HOURS = {0, 12, 24, 72, 168};
    private static final int NEAR_PAGE = 10;
    /** The H5 module, zipped at start from data/module/index.html (ModuleActivity downloads and unzips it). */
    static byte[] moduleZip;
    static String moduleVersion, moduleHash;
    private static long moduleSize;

    private static JsonElement legacyOwn(String path, JsonObject p, String origin) {
        switch (path) {
            case "accountSystemAction/accountLogin": { // LoginTask: type "0" the typed password, "1" the encryption an earlier login handed out
                String no = legacyNeed(p, "username"), pw = legacyNeed(p, "password");
                JsonObject a = Accounts.byPhone(no);
                for (JsonObject x : Store.all("account")) if (a == null && Store.str(x, "loginNo").equals(no)) a = x;
                String hash = eq(Store.str(p, "type"), "1") ? pw : digest("MD5", pw.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                if (a == null || !Store.str(a, "password").equalsIgnoreCase(hash)) throw new ApiError("B000001", "用户名或密码错误");
                if (Store.str(a, "status").equals("0")) throw new ApiError("B000001", "账号已停用");
                JsonObject r = new JsonObject(); // AccountSystem
                r.add("accountId", a.get("accountId"));
                r.addProperty("account", Store.str(a, "loginNo"));
                r.addProperty("telphone", Store.str(a, "phone"));
                r.addProperty("encryption", Store.str(a, "password"));
                return r;
            }
            case "accountSystemAction/findNewVersion": { // UpdateVersionTask: success only when a newer release of the appType exists
                for (JsonObject v : Store.seed("appVersions", origin))
                    if (eq(Store.str(v, "appType"), legacyNeed(p, "appType"))
                            && Double.parseDouble(Store.str(v, "versionNo")) > Double.parseDouble(legacyNeed(p, "version"))) {
                        JsonObject r = new JsonObject(); // RedSkinVesion
                        r.addProperty("versionName", Store.str(v, "versionNo"));
                        r.addProperty("versionDesc", Store.str(v, "description"));
                        r.addProperty("versionUrl", Store.str(v, "downloadUrl"));
                        return r;
                    }
                throw new ApiError("B000001", "已是最新版本");
            }
            case "redSkinNearAction/updateAccountXY": {
                JsonObject acct = legacyAccount(p), loc = new JsonObject();
                loc.add("accountId", acct.get("accountId"));
                loc.addProperty("city", legacyNeed(p, "city"));
                loc.addProperty("lng", coord(p, "lng", 180));
                loc.addProperty("lat", coord(p, "lat", 90));
                loc.addProperty("time", System.currentTimeMillis());
                return Store.put("location", Store.str(acct, "accountId"), loc);
            }
            case "redSkinNearAction/getNearData": { // RedSkinNear: the others in the city, nearest first
                JsonObject acct = legacyAccount(p), mine = Store.get("location", Store.str(acct, "accountId"));
                if (mine == null) throw new ApiError("B000001", "未获取到您的位置");
                String city = legacyNeed(p, "city"), sex = Store.str(p, "sex");
                int time = parseInt(Store.str(p, "timeIndex"), -1), page = Math.max(1, parseInt(Store.str(p, "page"), 1));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject loc : Store.all("location")) {
                    JsonObject a = Store.get("account", Store.str(loc, "accountId"));
                    if (a == null || a == acct || !Store.str(loc, "city").equals(city)) continue;
                    JsonObject n = nearby(a, loc, mine, origin);
                    if (!sex.isEmpty() && !eq(sex, "-1") && !eq(sex, Store.str(n, "sex"))) continue;
                    if (time > 0 && time < SEEN_HOURS.length && n.get("lastLoginTime").getAsLong() > SEEN_HOURS[time] * 60) continue;
                    String icon = Store.str(a, "icon");
                    n.addProperty("userNick", Store.str(a, "nickname"));
                    // the list appends "&size=80" to the address
                    n.addProperty("accountImg", icon.isEmpty() || icon.contains("?") ? icon : icon + "?accountId=" + Store.str(a, "accountId"));
                    rows.add(n);
                }
                rows.sort(Comparator.comparingDouble(n -> Double.parseDouble(Store.str(n, "distance"))));
                return Store.array(rows.subList(Math.min(rows.size(), (page - 1) * NEAR_PAGE), Math.min(rows.size(), page * NEAR_PAGE)));
            }
            case "redSkinTaskAction/personalDetails": { // ActivityPersonalDetails: a near-by person (accountId) as the viewer (postUserAccountId) sees them, AccountSystem
                JsonObject a = legacyAccount(p), loc = Store.get("location", Store.str(a, "accountId"));
                JsonObject r = loc == null ? new JsonObject() : nearby(a, loc, Store.get("location", Store.str(p, "postUserAccountId")), origin);
                r.add("accountId", a.get("accountId"));
                r.addProperty("account", Store.str(a, "loginNo"));
                r.addProperty("appPictureurl", Store.str(a, "icon"));
                r.addProperty("createDate", java.time.LocalDateTime.parse(Store.str(a, "registTime").replace(' ', 'T'))
                        .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()); // seconds
                JsonArray res = new JsonArray(); // ResourceInformation: the accounts bound (moments 69, Weibo 68, QQ zone 88)
                for (JsonObject x : Store.all("res"))
                    if (Store.str(x, "accountId").equals(Store.str(a, "accountId")) && parseInt(Store.str(x, "resType"), 0) <= 3) {
                        JsonObject i = new JsonObject();
                        i.add("resourceId", x.get("resId"));
                        i.addProperty("uname", Store.str(x, "name"));
                        i.addProperty("iconurl", Store.str(x, "icon"));
                        i.addProperty("productCategoryId", new int[] {0, 69, 68, 88}[parseInt(Store.str(x, "resType"), 0)]);
                        res.add(i);
                    }
                r.add("informations", res);
                return r;
            }
            case "mobileSDKAuthAction/generateParams": { // a Zhima authorisation request for the credit SDK: no score yet
                JsonObject o = new JsonObject();
                String params = "identity_type=2&state=" + Store.newId();
                o.addProperty("appId", "zhima-stand-in");
                o.addProperty("params", params);
                o.addProperty("sign", Store.md5(params));
                o.addProperty("score", 0);
                return o;
            }
            case "mobileSDKAuthAction/zhimaCreditScoreUpdate": { // PanelActivity's 更新: the credit agency's latest assessment (no score yet: 0)
                JsonObject o = Store.get("zhimaScore", "latest");
                return o != null ? o : new JsonObject();
            }
            case "mobileSDKAuthAction/zhimaAuthInfoAuthorize": { // ZmxySfzActivity: the authorisation page for a name and ID number
                if (Store.str(p, "realName").isEmpty() || Store.str(p, "idCardNo").isEmpty()) throw new ApiError("B000001", "请输入姓名和身份证号码");
                return new com.google.gson.JsonPrimitive(origin + "/zhima/authorize?state=" + Store.newId());
            }
            case "redSignAction/autoSign": { // daily sign-in: once a day, SIGN_AWARD each, streak goal SIGN_GOAL days
                JsonObject acct = legacyAccount(p);
                String id = Store.str(acct, "accountId"), today = LocalDate.now().toString();
                JsonObject rec = Store.get("sign", id);
                if (rec == null) { rec = new JsonObject(); rec.add("days", new JsonArray()); }
                if (rec.getAsJsonArray("days").contains(new com.google.gson.JsonPrimitive(today)))
                    throw new ApiError("B000001", "今天已经签到过了");
                rec.getAsJsonArray("days").add(today);
                Store.put("sign", id, rec);
                JsonObject r = signMonth(rec, LocalDate.now());
                r.addProperty("awardMessage", "签到成功，获得" + SIGN_AWARD + "元");
                r.addProperty("awardMoney", "" + SIGN_AWARD);
                return r;
            }
            case "redSignAction/signDetail": { // SignDetailTask: [this month, last month]
                JsonObject rec = Store.get("sign", Store.str(legacyAccount(p), "accountId"));
                if (rec == null) { rec = new JsonObject(); rec.add("days", new JsonArray()); }
                JsonArray months = new JsonArray();
                months.add(signMonth(rec, LocalDate.now()));
                months.add(signMonth(rec, LocalDate.now().minusMonths(1)));
                return months;
            }
            // the older message centre (MYMessageActivity, MyMesDetailActivity): the account's system notices, newest first
            case "notificationAction/appNotificationList": case "notificationAction/notificationById": {
                if (path.endsWith("ById") && eq(Store.str(p, "type"), "0")) return OldMessages.handle(path, p, origin); // a push message or partner notice
                String me = Store.str(legacyAccount(p), "accountId"), one = Store.str(p, "notificationId");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject n : Store.all("systemNotice")) {
                    if (!me.equals(Store.str(n, "accountId")) || !one.isEmpty() && !one.equals(Store.str(n, "systemNoticeId"))) continue;
                    JsonObject r = new JsonObject(); // AppNotification / Notification
                    r.add("wxbNotificId", n.get("systemNoticeId"));
                    r.addProperty("typeFlag", OldMessages.typeFlag(n));
                    r.addProperty("title", Store.str(n, "title"));
                    r.addProperty("content", Store.str(n, "content"));
                    r.addProperty("createDate", java.time.LocalDateTime.parse(Store.str(n, "noticeTime").replace(' ', 'T'))
                            .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()); // seconds
                    rows.add(0, r);
                }
                int page = Math.max(1, parseInt(Store.str(p, "page"), 1));
                rows = rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10));
                if (rows.isEmpty()) throw new ApiError("B000001", one.isEmpty() ? "暂无消息" : "消息不存在");
                return one.isEmpty() ? Store.array(rows) : rows.get(0);
            }
            case "accountSystemAction/checkAccountPayPwd": // IsSetWithdrawlsPwdTask: success once a pay password is set
                if (Store.str(legacyAccount(p), "payPwd").isEmpty()) throw new ApiError("B000001", "未设置支付密码");
                return JsonNull.INSTANCE;
            case "accountSystemAction/accountAddPayPwd": { // FirstSetWithdrawlsPwdTask: the login password checked, the pay password kept as MD5
                JsonObject a = legacyAccount(p);
                if (!Store.str(a, "password").equalsIgnoreCase(digest("MD5", legacyNeed(p, "loginPasswd").getBytes(java.nio.charset.StandardCharsets.UTF_8))))
                    throw new ApiError("B000001", "登录密码错误");
                a.addProperty("payPwd", digest("MD5", legacyNeed(p, "withdrawlsPasswd").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                Store.put("account", Store.str(a, "accountId"), a);
                return JsonNull.INSTANCE;
            }
            case "moduleAction/getModuleConfig": { // ModuleInfo; Update 1 when the app's version is not the current one
                JsonObject m = new JsonObject();
                m.addProperty("Update", moduleVersion.equals(Store.str(p, "version")) ? 0 : 1);
                m.addProperty("Version", moduleVersion);
                m.addProperty("FileSize", moduleSize);
                m.addProperty("ZFileSize", moduleZip.length);
                m.addProperty("UpdateUrl", origin + "/files/" + moduleFile());
                m.addProperty("UpdateHash", moduleHash);
                return m;
            }
            // the chat SDK stand-in (YYIMChatManager): one "chat" record a message, read once its receiver saw it
            case "imAction/send": {
                JsonObject from = legacyAccount(p), msg = new JsonObject();
                if (Store.get("account", legacyNeed(p, "toId")) == null) throw new ApiError("B000001", "用户不存在");
                long id = Store.newId();
                msg.addProperty("id", id);
                msg.addProperty("packetId", legacyNeed(p, "packetId"));
                msg.addProperty("fromId", Store.str(from, "accountId"));
                msg.addProperty("toId", Store.str(p, "toId"));
                msg.addProperty("text", legacyNeed(p, "text"));
                msg.addProperty("date", System.currentTimeMillis());
                msg.addProperty("read", false);
                return Store.put("chat", id, msg);
            }
            case "imAction/list": return Store.array(chats(p, legacyNeed(p, "oppId")));
            case "chatRecordAction/checkChatRecord": // ActivityPersonalDetails' 私信: the person (accountId) is there to chat with
                legacyAccount(p);
                return JsonNull.INSTANCE;
            case "imAction/recent": { // the latest message with each peer, newest first, and how many of theirs are unread
                Map<String, JsonObject> last = new TreeMap<>();
                for (JsonObject m : chats(p, null)) {
                    String me = Store.str(p, "accountId"), opp = Store.str(m, me.equals(Store.str(m, "fromId")) ? "toId" : "fromId");
                    JsonObject row = m.deepCopy();
                    row.addProperty("unread", (last.containsKey(opp) ? last.get(opp).get("unread").getAsInt() : 0)
                            + (me.equals(Store.str(m, "toId")) && !m.get("read").getAsBoolean() ? 1 : 0));
                    last.put(opp, row);
                }
                List<JsonObject> rows = new ArrayList<>(last.values());
                rows.sort(Comparator.comparingLong(m -> -m.get("id").getAsLong()));
                return Store.array(rows);
            }
            case "imAction/read": case "imAction/delete": { // read: the peer's messages to me (or one packetId); delete: hides the chat from me
                String me = Store.str(p, "accountId"), packet = Store.str(p, "packetId");
                for (JsonObject m : chats(p, legacyNeed(p, "oppId")))
                    if (path.endsWith("delete")) m.addProperty(me.equals(Store.str(m, "fromId")) ? "fromDeleted" : "toDeleted", true);
                    else if (me.equals(Store.str(m, "toId")) && (packet.isEmpty() || packet.equals(Store.str(m, "packetId")))) m.addProperty("read", true);
                return JsonNull.INSTANCE;
            }
            // the older task hall: a merchant's friend-circle/QQ/Weibo order ("oldOrder"), the takers' claims ("oldTask")
            case "redSkinOrderAction/releaseFriendTask": case "redSkinOrderAction/releaseWeiboTask": { // "id,SumPrice"
                JsonObject acct = legacyAccount(p);
                JsonElement e = p.has("pyqEntity") ? p.get("pyqEntity") : p.get("weiboEntity");
                JsonObject o = e == null ? null : e.isJsonObject() ? e.getAsJsonObject() : new com.google.gson.JsonParser().parse(e.getAsString()).getAsJsonObject();
                if (o == null || Store.str(o, "activityName").isEmpty()) throw new ApiError("B000001", "请输入任务名称");
                int num = parseInt(Store.str(o, "taskNum"), 0);
                BigDecimal price = new BigDecimal(Store.str(o, "taskPrice").isEmpty() ? "0" : Store.str(o, "taskPrice"));
                long id = Store.newId();
                o.addProperty("id", id);
                o.addProperty("categoryid", legacyNeed(p, "categoryid"));
                o.add("userId", acct.get("accountId"));
                o.addProperty("orderUserName", Store.str(acct, "nickname"));
                o.addProperty("completeTasknum", 0);
                o.addProperty("payState", 0); // Records.markPaid(id) once paid
                o.addProperty("createTime", Store.now());
                Store.put("oldOrder", id, o);
                return new com.google.gson.JsonPrimitive(id + "," + balance(acct, CONSUMER).setScale(2, RoundingMode.HALF_UP)); // the balance the confirm and pay screens show
            }
            case "redSkinOrderAction/getOrderList": { // Order rows of the merchant's own older orders, newest first (orderState 4 unpaid, 0 under review, -1 passed)
                String me = Store.str(legacyAccount(p), "accountId"), want = Store.str(p, "orderState");
                int page = Math.max(1, parseInt(Store.str(p, "page"), 1));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : Store.all("oldOrder")) {
                    int paid = Store.str(o, "payState").equals("1") ? 1 : 0, w = parseInt(Store.str(o, "wState"), 1);
                    if (!me.equals(Store.str(o, "userId")) || (want.equals("4") && paid == 1) || (want.equals("0") && (paid == 0 || w != 0))
                            || (want.equals("-1") && (paid == 0 || w == 0))) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("orderId", parseInt(Store.str(o, "id"), 0));
                    r.addProperty("orderNo", Store.str(o, "id"));
                    r.addProperty("pName", Store.str(o, "activityName"));
                    r.addProperty("createTime", Store.str(o, "createTime"));
                    r.addProperty("yfMoney", new BigDecimal(Store.str(o, "taskPrice").isEmpty() ? "0" : Store.str(o, "taskPrice"))
                            .multiply(BigDecimal.valueOf(parseInt(Store.str(o, "taskNum"), 0))).add(Store.money(o, "supplement")).setScale(2, RoundingMode.HALF_UP));
                    r.addProperty("state", paid);
                    r.addProperty("wState", w);
                    r.addProperty("productCategoryId", parseInt(Store.str(o, "categoryid"), 0));
                    r.addProperty("tptype", parseInt(Store.str(o, "tptype"), 0));
                    r.addProperty("choose", parseInt(Store.str(o, "isChoose"), 0));
                    r.addProperty("taskNum", parseInt(Store.str(o, "taskNum"), 0));
                    r.addProperty("completeTasknum", parseInt(Store.str(o, "completeTasknum"), 0));
                    rows.add(0, r);
                }
                if (rows.size() <= (page - 1) * 10) throw new ApiError("B000001", "暂无数据");
                return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
            }
            case "redSkinTaskAction/getRedSkinList": { // RedSkinTask rows: the paid orders of others, with my claim's state (0: not claimed)
                String me = Store.str(legacyAccount(p), "accountId");
                int state = parseInt(Store.str(p, "state"), 0), page = Math.max(1, parseInt(Store.str(p, "page"), 1));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : Store.all("oldOrder")) {
                    JsonObject t = oldTask(Store.str(o, "id"), me);
                    int st = t == null ? 0 : parseInt(Store.str(t, "state"), 0);
                    // TaskMenuActivity's filter: 0 all, 1 pending (its rows 2-6: states 0, 1, 2, 3, 8), 7 finished (its rows 8-10: states 4, 6, 5)
                    boolean pending = st >= 0 && st <= 3 || st == 8;
                    int want = state < 2 || state == 7 || state > 10 ? st : new int[] {0, 0, 0, 1, 2, 3, 8, 0, 4, 6, 5}[state];
                    if (!Store.str(o, "payState").equals("1") || me.equals(Store.str(o, "userId")) || (state == 1 && !pending)
                            || (state == 7 && pending) || st != want) continue;
                    JsonObject r = new JsonObject();
                    r.add("id", o.get("id"));
                    r.addProperty("categoryid", parseInt(Store.str(o, "categoryid"), 0));
                    r.addProperty("activityname", Store.str(o, "activityName"));
                    r.addProperty("activitystart", Store.str(o, "startTime"));
                    r.addProperty("activityend", Store.str(o, "endTime"));
                    r.addProperty("activitytype", parseInt(Store.str(o, "activityType"), 0));
                    r.addProperty("taskType", parseInt(Store.str(o, "taskType"), 1)); // 15: hot text (TaskMenuActivity)
                    r.addProperty("taskMoney", Store.str(o, "taskPrice"));
                    r.addProperty("choose", parseInt(Store.str(o, "isChoose"), 0));
                    r.addProperty("taskNum", parseInt(Store.str(o, "taskNum"), 0));
                    r.addProperty("completeTaskNum", parseInt(Store.str(o, "completeTasknum"), 0));
                    r.addProperty("state", st);
                    rows.add(r);
                }
                if (rows.size() <= (page - 1) * 10) throw new ApiError("B000001", "暂无数据");
                return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
            }
            case "redSkinTaskAction/taskDetailWeiXin": case "redSkinTaskAction/taskDetailWeiBo": { // FriendsOrder / WeiboOrder with my claim
                String me = Store.str(p, "accountId").isEmpty() ? legacyNeed(p, "accid") : Store.str(p, "accountId");
                JsonObject o = Store.get("oldOrder", legacyNeed(p, "id"));
                if (o == null) throw new ApiError("B000001", "任务不存在");
                JsonObject t = oldTask(Store.str(o, "id"), me), r = o.deepCopy();
                r.addProperty("state", t == null ? 0 : parseInt(Store.str(t, "state"), 0));
                r.addProperty("orderId", Store.str(o, "id"));
                r.addProperty("money", Store.str(o, "taskPrice"));
                r.addProperty("showprice", Store.str(o, "taskPrice"));
                JsonArray imgs = new JsonArray();
                for (String u : Store.str(o, "img").split(",")) if (!u.isEmpty()) imgs.add(u);
                r.add("imgList", imgs);
                JsonArray sub = new JsonArray();
                if (t != null) for (String u : Store.str(t, "images").split(",")) if (!u.isEmpty()) sub.add(u);
                r.add("sumbMitimgList", sub);
                r.add("redReplies", OldComplaints.redReplies(o, me, OldComplaints.REPLIES, OldComplaints.REPLY_FIELDS));
                r.addProperty("appealStatus", OldComplaints.appealStatus(r.getAsJsonArray("redReplies")));
                for (String k : new String[] {"headImages", "citys", "orderSourceList"}) if (!r.has(k)) r.add(k, new JsonArray());
                for (String k : new String[] {"isChoose", "taskType", "activityType", "isRandomEnvelope", "isShar", "tpIsShare", "isArea"})
                    if (!r.has(k)) r.addProperty(k, k.equals("taskType") ? 1 : 0);
                if (!r.has("remark")) r.addProperty("remark", "");
                if (t != null) for (String k : new String[] {"rek", "shareLink"}) r.addProperty(k, Store.str(t, k)); // a refusal's reason; hot text: my link
                r.addProperty("incomeTotalMoney", Store.money(t, "incomeTotalMoney").toPlainString());
                return r;
            }
            case "accountSystemAction/getDidiNoPayResult": // RedDDOrder: no Didi rides are booked through this stand-in
                throw new ApiError("B000001", "没有待支付的订单");
            case "redSkinTaskAction/taskDetail": { // claim: "state,order id"
                JsonObject acct = legacyAccount(p);
                String me = Store.str(acct, "accountId");
                JsonObject o = Store.get("oldOrder", legacyNeed(p, "id"));
                if (o == null || !Store.str(o, "payState").equals("1")) throw new ApiError("B000001", "任务不存在");
                if (me.equals(Store.str(o, "userId"))) throw new ApiError("B000001", "不能认领自己发布的任务");
                if (oldTask(Store.str(o, "id"), me) != null) throw new ApiError("B000001", "您已认领过该任务");
                int done = parseInt(Store.str(o, "completeTasknum"), 0);
                if (done >= parseInt(Store.str(o, "taskNum"), 0)) throw new ApiError("B000001", "任务已领完");
                o.addProperty("completeTasknum", done + 1);
                JsonObject t = new JsonObject();
                long id = Store.newId();
                t.addProperty("id", id);
                t.add("orderId", o.get("id"));
                t.addProperty("accountId", me);
                t.addProperty("sourceId", Store.str(p, "sourceId"));
                t.addProperty("state", 2); // claimed: proof to submit
                t.addProperty("createTime", Store.now());
                Store.put("oldTask", id, t);
                return new com.google.gson.JsonPrimitive("2," + Store.str(o, "id"));
            }
            case "redSkinTaskAction/submitTask": case "redSkinTaskAction/submitRedPackageTask": { // proof: state 3, awaiting the merchant's audit
                JsonObject t = oldTask(legacyNeed(p, "taskId"), Store.str(legacyAccount(p), "accountId"));
                if (t == null) throw new ApiError("B000001", "请先认领任务");
                int st = parseInt(Store.str(t, "state"), 0);
                if (st != 2 && st != 4) throw new ApiError("B000001", "任务已提交");
                if (Store.str(p, "images").isEmpty() && Store.str(p, "link").isEmpty()) throw new ApiError("B000001", "上传图片不能为空");
                // WeChat moments / QQ zone screens send their screenshots as the second field, Weibo sends images, link
                boolean shots = Store.str(p, "images").isEmpty() && !Store.str(Store.get("oldOrder", Store.str(t, "orderId")), "categoryid").equals("68");
                t.addProperty("images", shots ? Store.str(p, "link") : Store.str(p, "images"));
                t.addProperty("link", shots ? "" : Store.str(p, "link"));
                t.addProperty("state", 3);
                t.addProperty("submitTime", Store.now());
                return new com.google.gson.JsonPrimitive("3");
            }
            // the older resource library: the earners' resources ("res", resType as RES_TYPES), the merchant picks them by mtype
            case "resourceAction/adupterWxResoure": { // AddWxActivity: a WeChat-moments resource (rids: the one to change)
                JsonObject acct = legacyAccount(p), r = Store.get("res", Store.str(p, "rids"));
                BigDecimal price = new BigDecimal(legacyNeed(p, "zhifaPrices1"));
                if (price.compareTo(BigDecimal.valueOf(2)) < 0) throw new ApiError("B000001", "请输入大于2元的广告价");
                if (r == null) {
                    r = new JsonObject();
                    long id = Store.newId();
                    r.addProperty("resId", id);
                    r.add("accountId", acct.get("accountId"));
                    r.addProperty("resType", 1);
                    r.addProperty("authStatus", 0);
                    r.addProperty("createTime", Store.now());
                } else if (!Store.str(r, "accountId").equals(Store.str(acct, "accountId"))) throw new ApiError("B000001", "无权操作该资源");
                r.addProperty("nickname", Store.str(p, "unames1"));
                r.addProperty("name", Store.str(p, "unames1"));
                if (!Store.str(p, "weixinAccounts1").isEmpty()) r.addProperty("weChatId", Store.str(p, "weixinAccounts1"));
                r.addProperty("fansCount", parseInt(Store.str(p, "frindesCounts1"), 0));
                r.addProperty("price", OldMedia.priceRise(r, p, price.setScale(2, RoundingMode.HALF_UP)));
                r.addProperty("sex", Store.str(p, "sex"));
                r.addProperty("icon", Store.str(p, "imgUrl"));
                r.addProperty("city", Store.str(p, "cityName"));
                r.addProperty("province", Store.str(p, "price"));
                return OldMedia.friends(Store.put("res", Store.str(r, "resId"), r)); // Friends
            }
            case "resourceAction/taskResourceList": { // ResourceInformation rows of others' resources of the order's kind (mtype 68 Weibo, 69 moments, 88 QQ zone)
                String me = Store.str(legacyAccount(p), "accountId"), ss = Store.str(p, "ss"), mtype = legacyNeed(p, "mtype");
                int type = mtype.equals("68") ? 2 : mtype.equals("88") ? 3 : 1, page = Math.max(1, parseInt(Store.str(p, "page"), 1));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : Store.all("res")) {
                    if (me.equals(Store.str(x, "accountId")) || !Store.str(x, "resType").equals("" + type) || !Store.str(x, "name").contains(ss)) continue;
                    JsonObject r = new JsonObject();
                    r.add("resourceId", x.get("resId"));
                    r.add("accountId", x.get("accountId"));
                    r.addProperty("uname", Store.str(x, "name"));
                    r.addProperty("resourcePrice", Store.money(x, "price").setScale(2, RoundingMode.HALF_UP).toPlainString());
                    r.addProperty("resourceFans", parseInt(Store.str(x, "fansCount"), 0));
                    r.addProperty("productCategoryId", parseInt(mtype, 0));
                    r.addProperty("checkStatus", parseInt(Store.str(x, "authStatus"), 0));
                    r.addProperty("iconurl", Store.str(x, "icon"));
                    r.addProperty("description", Store.str(x, "description"));
                    rows.add(r);
                }
                if (rows.size() <= (page - 1) * 10) throw new ApiError("B000001", "暂无数据");
                return Store.array(rows.subList((page - 1) * 10, Math.min(rows.size(), page * 10)));
            }
            default: // the older screens' parts, each in its own file
                for (Legacy part : LEGACY_PARTS) {
                    JsonElement own = part.handle(path, p, origin);
                    if (own != BackendServer.UNHANDLED) return own;
                }
                return BackendServer.UNHANDLED;
        }
    }

    /** A part of the older .do paths: its answer's data, or BackendServer.UNHANDLED when the path isn't its own. */
    interface Legacy { JsonElement handle(String path, JsonObject p, String origin); }

    private static final Legacy[] LEGACY_PARTS = {OldAccount::handle, OldTasks::handle, OldPublish::handle, OldOrders::handle, OldWallet::handle,
            OldMessages::handle, OldMedia::handle, OldComplaints::handle, OldLibrary::handle, OldInvites::handle};

    /** The messages of the accountId's chat with opp (null: with anyone) that it has not deleted, oldest first. */
    private static List<JsonObject> chats(JsonObject p, String opp) {
        String me = Store.str(legacyAccount(p), "accountId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.all("chat")) {
            boolean sent = me.equals(Store.str(m, "fromId"));
            if ((sent || me.equals(Store.str(m, "toId"))) && !m.has(sent ? "fromDeleted" : "toDeleted")
                    && (opp == null || opp.equals(Store.str(m, sent ? "toId" : "fromId")))) out.add(m);
        }
        return out;
    }

    static final int SIGN_AWARD = 1, SIGN_GOAL = 7;

    /** RedSign of the month holding day: its signed days, the streak up to today, the month's award. */
    private static JsonObject signMonth(JsonObject rec, LocalDate day) {
        List<String> days = new ArrayList<>();
        for (JsonElement e : rec.getAsJsonArray("days")) days.add(e.getAsString());
        StringBuilder all = new StringBuilder();
        int n = 0, streak = 0;
        for (String d : days)
            if (d.startsWith(day.toString().substring(0, 8))) { all.append(n++ == 0 ? "" : ",").append(LocalDate.parse(d).getDayOfMonth()); }
        for (LocalDate d = LocalDate.now(); days.contains(d.toString()); d = d.minusDays(1)) streak++;
        JsonObject r = new JsonObject();
        r.addProperty("allDay", all.toString());
        r.addProperty("continuouTimes", streak);
        r.addProperty("continuouFlag", SIGN_GOAL);
        r.addProperty("signAward", n * SIGN_AWARD);
        return r;
    }

    /** The account's claim of an older order (null: not claimed). */
    static JsonObject oldTask(String orderId, String accountId) {
        for (JsonObject t : Store.all("oldTask"))
            if (Store.str(t, "orderId").equals(orderId) && Store.str(t, "accountId").equals(accountId)) return t;
        return null;
    }

    /** The account a .do call names by its accountId form field. */
    static JsonObject legacyAccount(JsonObject p) {
        JsonObject a = Store.get("account", legacyNeed(p, "accountId"));
        if (a == null) throw new ApiError("B000001", "用户不存在");
        return a;
    }

    static String legacyNeed(JsonObject p, String k) {
        String v = Store.str(p, k);
        if (v.isEmpty()) throw new ApiError("P100003", "缺少参数" + k);
        return v;
    }

    private static double coord(JsonObject p, String k, double max) {
        try {
            double v = Double.parseDouble(legacyNeed(p, k));
            if (Math.abs(v) <= max) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError("P100003", "坐标错误" + k);
    }

    /** Great-circle distance in km between two stored locations. */
    private static double km(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(a.get("lat").getAsDouble()), la2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** What the near-by list and a person's page show of the account at loc: age, sex (1 男, 0 女, -1 not given), distance from mine (null: none), minutes since seen. */
    private static JsonObject nearby(JsonObject a, JsonObject loc, JsonObject mine, String origin) {
        JsonObject sexDic = dic(a, "sex", origin), ageDic = dic(a, "ageRange", origin), n = new JsonObject();
        String birth = Store.str(a, "birthday");
        n.add("accountId", a.get("accountId"));
        n.addProperty("age", birth.matches("\\d{4}-\\d{2}-\\d{2}.*")
                ? "" + Period.between(LocalDate.parse(birth.substring(0, 10)), LocalDate.now()).getYears()
                : ageDic == null ? "" : Store.str(ageDic, "name"));
        n.addProperty("sex", sexDic == null ? -1 : Store.str(sexDic, "name").equals("男") ? 1 : 0);
        if (mine != null) n.addProperty("distance", String.format(Locale.ROOT, "%.2f", km(mine, loc)));
        n.addProperty("lastLoginTime", idleMinutes(loc));
        return n;
    }

    /** Minutes since the account was last seen: its latest login (session) or location report. */
    private static long idleMinutes(JsonObject loc) {
        long last = loc.get("time").getAsLong();
        for (JsonObject s : Store.all("session"))
            if (Store.str(s, "accountId").equals(Store.str(loc, "accountId")))
                try {
                    last = Math.max(last, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(s, "created")).getTime());
                } catch (ParseException ignored) {
                }
        return Math.max(0, (System.currentTimeMillis() - last) / 60000);
    }

    /** The dictionary entry an account field holds (its dicId, or the entry itself). */
    private static JsonObject dic(JsonObject a, String k, String origin) {
        JsonElement e = a.get(k);
        String id = e != null && e.isJsonObject() ? Store.str(e.getAsJsonObject(), "dicId") : Store.str(a, k);
        if (!id.isEmpty()) for (JsonObject d : Store.seed("dictionaries", origin)) if (eq(Store.str(d, "dicId"), id)) return d;
        return null;
    }

    /** Zips data/module/index.html (fixed entry time: same page, same hash); the version follows the page. */
    static void buildModule() {
        try {
            byte[] page = Files.readAllBytes(Store.seedDir().resolve("module/index.html"));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                ZipEntry e = new ZipEntry("index.html");
                e.setTime(0);
                zip.putNextEntry(e);
                zip.write(page);
                zip.closeEntry();
            }
            moduleZip = bytes.toByteArray();
            moduleHash = digest("MD5", moduleZip);
            moduleVersion = "1." + digest("MD5", page).substring(0, 8);
            moduleSize = page.length;
        } catch (IOException e) {
            throw new IllegalStateException("seed file missing: module/index.html", e);
        }
    }

    static String moduleFile() { return "h5module-" + moduleVersion + ".zip"; }

    // ---- the analytics SDK's circle mode: /analyzer/authtoken/..., replies {header:{code,message}, body} ----

    /** A login token for the circle deep link (ixvito.<siteId>://...?loginToken=), as the analytics console puts in its QR code. */
    public static String issueCircleToken(String projectId, String siteId) {
        synchronized (Store.LOCK) {
            String token = Store.hex(16);
            JsonObject t = new JsonObject();
            t.addProperty("projectId", projectId);
            t.addProperty("siteId", siteId);
            Store.put("circleToken", token, t);
            Store.save();
            return token;
        }
    }

    /** name: the last path part; login sets the session cookie the SDK sends back. Code 403: log in again. */
    static JsonObject circle(String name, JsonObject p, String cookie, Headers replyHeaders) {
        JsonObject out = new JsonObject(), header = new JsonObject();
        JsonElement body = JsonNull.INSTANCE;
        int code = 0;
        String msg = "success";
        try {
            if (name.equals("login.json")) {
                JsonObject t = Store.get("circleToken", Store.str(p, "token"));
                if (t == null) throw new ApiError("403", "token无效");
                String sid = Store.hex(16);
                Store.put("circleSession", sid, t.deepCopy());
                replyHeaders.add("Set-Cookie", "IXSESSION=" + sid + "; Path=/analyzer; HttpOnly");
                body = t;
            } else {
                Matcher m = Pattern.compile("IXSESSION=([0-9a-f]+)").matcher(String.valueOf(cookie));
                JsonObject s = null;
                if (m.find()) s = Store.get("circleSession", m.group(1));
                else // no cookie: under the JDK's HttpURLConnection the SDK misses it (it asks for "Set-Cookie", the JDK server sends "Set-cookie")
                    for (JsonObject x : Store.all("circleSession")) if (sameSite(x, p)) s = x;
                if (s == null) throw new ApiError("403", "未登录");
                if (!sameSite(s, p)) throw new ApiError("403", "无权操作该站点");
                List<JsonObject> rows = new ArrayList<>();
                switch (name) {
                    case "define-page.json": body = define("circlePage", p); break;
                    case "define-element.json": body = define("circleElement", p); break;
                    case "find-defined-page.json":
                        for (JsonObject d : Store.all("circlePage"))
                            if (sameSite(d, p) && amp(d, "domain").equals(amp(p, "domain")) && amp(d, "path").equals(amp(p, "path"))
                                    && amp(d, "query").equals(amp(p, "query"))) rows.add(d);
                        body = Store.array(rows);
                        break;
                    case "find-defined-elemennt.json": // the element's page address is sent as url, stored as domain
                        for (JsonObject d : Store.all("circleElement")) {
                            JsonElement el = d.get("element");
                            if (sameSite(d, p) && amp(d, "domain").equals(amp(p, "url")) && el != null && el.isJsonObject()
                                    && Store.str(el.getAsJsonObject(), "ePath").equals(Store.str(p, "ePath"))) rows.add(d);
                        }
                        body = Store.array(rows);
                        break;
                    default: return null;
                }
            }
        } catch (ApiError e) {
            code = parseInt(e.code, 1);
            msg = e.getMessage();
            body = JsonNull.INSTANCE;
        }
        header.addProperty("code", code);
        header.addProperty("message", msg);
        out.add("header", header);
        out.add("body", body);
        return out;
    }

    /** Saves a page or element definition; with an id, changes that one. */
    private static JsonObject define(String table, JsonObject p) {
        if (Store.str(p, "eventAliasName").isEmpty()) throw new ApiError("1", "事件名称不能为空");
        String id = Store.str(p, "id");
        JsonObject rec = id.isEmpty() ? new JsonObject() : Store.get(table, id);
        if (rec == null || !id.isEmpty() && !sameSite(rec, p)) throw new ApiError("1", "事件不存在");
        if (id.isEmpty()) {
            id = String.valueOf(Store.newId());
            rec.addProperty("createTime", Store.now());
        }
        p.entrySet().forEach(e -> rec.add(e.getKey(), e.getValue()));
        rec.addProperty("id", id);
        return Store.put(table, id, rec);
    }

    private static boolean sameSite(JsonObject rec, JsonObject p) {
        return Store.str(rec, "projectId").equals(Store.str(p, "projectId")) && Store.str(rec, "siteId").equals(Store.str(p, "siteId"));
    }

    /** Lookups send '&' in a query or address as %26, definitions send it as is. */
    private static String amp(JsonObject o, String k) { return Store.str(o, k).replace("%26", "&"); }
}
