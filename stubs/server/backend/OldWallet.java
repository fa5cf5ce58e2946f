// Part of the backend stand-in (see BackendServer): the older .do paths of the older wallet: withdrawals, payout accounts, pay password, refunds, red coins, records, invoices, exchange;
// the regions (and the accounts counted in them).
package backend;

import backend.BackendServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OldWallet {
    /** Older withdrawals, refunds and red-coin withdrawals of every account (TakeOutDetail rows). */
    private static final String TAKE_OUT = "oldTakeOut";
    /** Red coins to the yuan, as ActivityHrb offers them (500 = 5 yuan). */
    private static final int COINS_PER_YUAN = 100;
    /** How long a checked SMS code lets the pay password be set anew (FindWithdrawlsPwdFirst → Second). */
    private static final long RESET_MS = 10 * 60 * 1000;
    /** Provinces and their cities as CtiyList / CityCenterList pick them: {id, name, city id, city, ...}. */
    private static final String[][] REGIONS = {
            {"11", "北京市", "1101", "东城区", "1102", "朝阳区", "1103", "海淀区"},
            {"31", "上海市", "3101", "黄浦区", "3102", "浦东新区"},
            {"44", "广东省", "4401", "广州市", "4403", "深圳市", "4404", "珠海市"},
            {"33", "浙江省", "3301", "杭州市", "3302", "宁波市"}};
    private static final String[] BANKS = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行"};
    /** Video memberships ActivityExchange offers for profit: {site, card id, name, price, ...}. */
    private static final String[][] CARDS = {
            {"爱奇艺", "501", "月卡", "19.80", "502", "季卡", "58.00"},
            {"腾讯视频", "511", "月卡", "20.00", "512", "年卡", "198.00"}};

    /** What ExchangeRateActivity offers for profit: flow packages, then phone credit; {id, name, price}. */
    private static final String[][][] PACKAGES = {
            {{"601", "100M", "5.00"}, {"602", "500M", "15.00"}, {"603", "1G", "25.00"}},
            {{"611", "10元", "10.00"}, {"612", "30元", "30.00"}, {"613", "50元", "50.00"}}};

    private OldWallet() {}

    // ---- hook for tests and the start command ----

    /** Red coins the platform awards the phone's account (a system reward), as the wallet screens then show them. */
    public static void awardRedCoins(String phone, int coins) {
        synchronized (Store.LOCK) {
            JsonObject a = Accounts.byPhone(phone);
            if (a == null) throw new IllegalArgumentException("no account for " + phone);
            Records.move(a, Records.RED_COINS, new BigDecimal(coins), 7, "系统奖励");
            Store.save();
        }
    }

    /** The official account got the code a user sent from WeChat (WeixinGzhCodePop): that account's WeChat is bound for withdrawals. */
    public static boolean wechatCodeReceived(String code) {
        synchronized (Store.LOCK) {
            for (JsonObject a : Store.all("account"))
                if (!code.isEmpty() && code.equalsIgnoreCase(Store.str(a, "wxBindCode"))) {
                    a.addProperty("boundWechatTakeout", true);
                    Store.save();
                    return true;
                }
            return false;
        }
    }

    /** A cloud-sale commission (云销售) credited to the phone's sales account, as the CPS settlement does. */
    public static void saleCommission(String phone, String goods, String amount) {
        synchronized (Store.LOCK) {
            Records.move(Accounts.byPhone(phone), Records.SALE, new BigDecimal(amount), 10, goods);
            Store.save();
        }
    }

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "redSkinTaskAction/getAccountInfo": // GetAccountInfoTask: the older wallet hub's totals (AccountSystem)
            case "accountSystemAction/accountInfo": return accountInfo(Records.legacyAccount(p));
            case "accountSystemAction/txisRealNameIdentify": { // AccountSafetyInfo
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                o.addProperty("telphone", Store.str(a, "bindedMobilephone"));
                o.addProperty("alipyStatus", Store.str(a, "boundAlipayAccNo").isEmpty() ? "0" : "1");
                o.addProperty("alipyName", Store.str(a, "boundAlipayName"));
                o.addProperty("bankStatus", Store.str(a, "boundBankAccNo").isEmpty() ? "0" : "1");
                o.addProperty("bankName", Store.str(a, "boundBankName"));
                o.addProperty("freePasswordSwitch", 0);
                return o;
            }
            case "redSkinTaskAction/getFundsTelPhone": { // YysObject: the bound phone's operator, the withdrawable money, a pay password set or not; no phone bound: refused
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                String phone = Store.str(a, "bindedMobilephone");
                if (phone.isEmpty()) throw new ApiError("B000001", "未绑定手机号");
                int operator = operator(phone);
                o.addProperty("yysName", "" + operator);
                o.addProperty("yysType", operator);
                o.add("flowConfigus", new JsonArray());
                o.add("userMoney", Store.num(Records.balance(a, Records.PROFIT)));
                o.addProperty("isPayPwd", Store.str(a, "payPwd").isEmpty() ? 0 : 1);
                return o;
            }
            case "redSkinTaskAction/getOperatorInfo": { // YysObject: the bound phone's operator, the packages of the kind (configuType 1 flow, 2 phone credit), the profit to spend
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                int operator = operator(Store.str(a, "bindedMobilephone"));
                o.addProperty("yysName", "" + operator);
                o.addProperty("yysType", operator);
                JsonArray list = new JsonArray();
                for (String[] k : PACKAGES[Store.str(p, "configuType").equals("2") ? 1 : 0]) {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", Integer.parseInt(k[0]));
                    f.addProperty("yysName", k[1]);
                    f.addProperty("money", k[2]);
                    list.add(f);
                }
                o.add("flowConfigus", list);
                o.add("userMoney", Store.num(Records.balance(a, Records.PROFIT)));
                o.addProperty("isPayPwd", Store.str(a, "payPwd").isEmpty() ? 0 : 1);
                return o;
            }
            case "redSkinTaskAction/exchangeRate": return exchange(p, 0, origin);
            case "redSkinTaskAction/exchangeRateHuaf": return exchange(p, 1, origin);
            case "redSkinNewWithdrawals/getWithdrawalsListTask1": return records(p, Records.PROFIT, "", "6|9", "3", "5", "7|8"); // ActivitySymx: 全部 兑换 提现 接单任务 系统任务
            case "redSkinNewWithdrawals/getWithdrawalsListTask2": return records(p, Records.CONSUMER, "", "1", "2", "4"); // 全部 充值 订单支付 订单退款
            case "redSkinNewWithdrawals/getWithdrawalsListTask3": return records(p, Records.SALE, "", "3", "10"); // 全部 提现 云销售
            case "redSkinNewWithdrawals/getWithdrawalsListTask4": return records(p, Records.RED_COINS, "", "6", "7"); // 全部 兑换 系统任务
            case "redSkinTaskAction/getSymxShareData": { // SumAllPriceInfo: the days since I joined, all I earned, my invite link
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                BigDecimal all = BigDecimal.ZERO;
                for (JsonObject d : Store.all("fundDetail"))
                    if (Store.str(d, "accountId").equals(Store.str(a, "accountId")) && Store.str(d, "inOrOut").equals("0")
                            && Store.str(d, "accountType").matches(Records.PROFIT + "|" + Records.SALE)) all = all.add(Store.money(d, "occurAmt"));
                long since = seconds(Store.str(a, "registTime"));
                o.addProperty("day", since == 0 ? 1 : (System.currentTimeMillis() / 1000 - since) / 86400 + 1);
                o.addProperty("sunAllPrice", all.setScale(2).toPlainString());
                o.addProperty("registerUrl", origin + "/h5/index.html#/register?inviteCode=" + Store.str(a, "inviteCode"));
                return o;
            }
            case "redSkinNewWithdrawals/getXSWithdrawalsList": { // FragmentXSTX: CpsIncomeInfo rows of the sales account; state "" all, 1 sales, 2 refunds, 3 withdrawals
                JsonObject a = Records.legacyAccount(p);
                String me = Store.str(a, "accountId"), state = Store.str(p, "state");
                long since = since(p);
                List<JsonObject> out = new ArrayList<>(), takes = takeOuts(me, Records.SALE);
                for (JsonObject d : Store.all("fundDetail")) {
                    if (!me.equals(Store.str(d, "accountId")) || !Store.str(d, "accountType").equals("" + Records.SALE) || seconds(Store.str(d, "occurTime")) < since) continue;
                    String bt = Store.str(d, "businessType"), type = bt.equals("3") ? "3" : bt.equals("4") ? "2" : "1";
                    if (!state.isEmpty() && !state.equals(type)) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("number", Store.str(d, "occurAmt"));
                    r.addProperty("telphone", Store.str(a, "bindedMobilephone"));
                    r.addProperty("commodityName", Store.str(d, "businessTypeDesc"));
                    r.addProperty("type", type);
                    r.addProperty("size", Store.str(d, "occurAmt"));
                    r.addProperty("commodityNum", type.equals("3") ? Store.str(taken(takes, d), "cost") : "1");
                    out.add(0, r);
                }
                return page(out, p, "暂无销售收益记录");
            }
            case "weiXinPayAction/checkIsBindWeiPay": { // WeixinTXAuthData: WeChat bound (the code sent to the official account), the name last used, what WeChat may take
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                BigDecimal rewards = wxRewards(a);
                o.addProperty("user_name", Store.str(a, "takeOutWeChatRealName"));
                o.addProperty("is_bind_wx", Store.str(a, "boundWechatTakeout").equals("true") ? 1 : 0);
                o.addProperty("is_update_name", Store.str(a, "takeOutWeChatRealName").isEmpty() ? 1 : 0);
                o.addProperty("qr_code_url", origin + "/h5/index.html#/wechat/qrcode");
                o.add("user_price", Store.num(Records.balance(a, Records.PROFIT).subtract(rewards).max(BigDecimal.ZERO)));
                o.add("xt_price", Store.num(rewards));
                return o;
            }
            case "weiXinPayAction/genderWxCode": { // the code to send to the official account, which binds this account's WeChat (wechatCodeReceived)
                JsonObject a = Records.legacyAccount(p);
                if (Store.str(a, "wxBindCode").isEmpty()) a.addProperty("wxBindCode", Store.hex(3).toUpperCase());
                return new JsonPrimitive(Store.str(a, "wxBindCode"));
            }
            case "weiXinPayAction/wxWxWithdrawalsApply": { // WeChat withdrawal of profit (not the system rewards): 1 to 20 yuan a day, 10 times a day; "200" when paid out
                JsonObject a = Records.legacyAccount(p);
                if (!Store.str(a, "boundWechatTakeout").equals("true")) throw new ApiError("B000001", "请先关注公众号绑定微信");
                String name = Records.legacyNeed(p, "userName");
                if (!Store.str(a, "takeOutWeChatRealName").isEmpty() && !name.equals(Store.str(a, "takeOutWeChatRealName"))) throw new ApiError("B000001", "姓名与上次提现的不一致");
                BigDecimal amt = amount(p, "money"), today = BigDecimal.ZERO;
                if (amt.compareTo(BigDecimal.ONE) < 0) throw new ApiError("B000001", "最少提现1元");
                String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
                int times = 0;
                for (JsonObject r : takeOuts(Store.str(a, "accountId"), Records.PROFIT))
                    if (Store.str(r, "account").equals("微信") && new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(Long.parseLong(Store.str(r, "createTime")) * 1000)).equals(day)) {
                        times++;
                        today = today.add(Store.money(r, "number"));
                    }
                if (times >= 10 || today.add(amt).compareTo(new BigDecimal(20)) > 0) throw new ApiError("B000001", "每天最多提现20元，最多10次");
                if (Records.balance(a, Records.PROFIT).subtract(wxRewards(a)).compareTo(amt) < 0) throw new ApiError("B000001", "可提余额不足");
                Records.move(a, Records.PROFIT, amt.negate(), 3, "微信提现");
                JsonObject r = record(a, Records.PROFIT, amt, BigDecimal.ZERO, name, "微信");
                r.addProperty("state", 1);
                r.addProperty("checkStatus", 1);
                a.addProperty("takeOutWeChatRealName", name);
                return new JsonPrimitive("200");
            }
            case "applyInvoiceAction/checkAptitude": { // BrasaRexTicketQuali: my VAT qualification as applied for (tState 0 in review, 1 passed, 2 refused); none: empty
                JsonObject q = Store.get("oldAptitude", Store.str(Records.legacyAccount(p), "accountId"));
                return q == null ? new JsonObject() : q;
            }
            case "applyInvoiceAction/ApplyAptitude": { // the VAT qualification with its three pictures ('|' between several), for review; again only when refused
                JsonObject a = Records.legacyAccount(p), q = Store.get("oldAptitude", Store.str(a, "accountId"));
                if (q != null && !Store.str(q, "tState").equals("2")) throw new ApiError("B000001", "资质已提交");
                q = new JsonObject();
                String[][] fields = {{"companyName", "dwmc"}, {"identityCode", "nsr"}, {"address", "dz"}, {"phone", "dianhua"}, {"openBank", "yinhan"}, {"bankAccount", "yhzh"}};
                for (String[] f : fields) q.addProperty(f[0], Records.legacyNeed(p, f[1]));
                String[][] pics = {{"businesslicenseimgList", "licenseImgUrl"}, {"taxpayerimgList", "taxpayersImgUrl"}, {"useridimgList", "idCardImgUrl"}};
                for (String[] f : pics) {
                    JsonArray urls = new JsonArray();
                    for (String u : Records.legacyNeed(p, f[1]).split("\\|")) if (!u.isBlank()) urls.add(u);
                    q.add(f[0], urls);
                }
                q.addProperty("tState", 0);
                return Store.put("oldAptitude", Store.str(a, "accountId"), q);
            }
            case "redSkinNewWithdrawals/withdrawalsReturn": // MyAccountWithdrawalsYinLian: a notice to bind a bank card first; none when one is bound
                return Store.str(Records.legacyAccount(p), "boundBankAccNo").isEmpty() ? new JsonPrimitive("您还没有绑定银行卡，是否现在去绑定？") : JsonNull.INSTANCE;
            case "accountSafety/getTelphoneByAccountId": return new JsonPrimitive(Store.str(Records.legacyAccount(p), "bindedMobilephone"));
            case "accountSystemAction/sendTelCodeByPayPwd": return sms(Records.legacyNeed(p, "phoneNumber"));
            case "accountSystemAction/findWithdrawlsPwdRequestCode": {
                String phone = Records.legacyNeed(p, "mobile");
                if (!phone.equals(Store.str(Records.legacyAccount(p), "bindedMobilephone"))) throw new ApiError("B000001", "手机号与绑定的不一致");
                return sms(phone);
            }
            case "redSkinTaskAction/txIsNewOld": return card(Records.legacyAccount(p), Store.str(p, "submitType"));
            case "redSkinTaskAction/txIsNewOldTaskTwo": return card(Records.legacyAccount(p), "0");
            case "redSkinNewWithdrawals/saveOrUpdateAlipy": { // TxAddOrUpdateBankCardZhTask: the Alipay payout account, confirmed by SMS code
                JsonObject a = Records.legacyAccount(p);
                String name = Records.legacyNeed(p, "name"), account = Records.legacyNeed(p, "account");
                Accounts.checkCode(Store.str(a, "bindedMobilephone"), Records.legacyNeed(p, "identify"), true);
                a.addProperty("boundAlipay", true);
                a.addProperty("boundAlipayAccNo", account);
                a.addProperty("boundAlipayName", name);
                return card(a, "0");
            }
            case "redSkinNewWithdrawals/saveOrUpdateBank": { // TxAddOrUpdateBankCardTask: the bank card payout account, confirmed by SMS code
                JsonObject a = Records.legacyAccount(p);
                String name = Records.legacyNeed(p, "name"), account = Records.legacyNeed(p, "account");
                Accounts.checkCode(Store.str(a, "bindedMobilephone"), Records.legacyNeed(p, "identify"), true);
                a.addProperty("boundBankName", name);
                a.addProperty("boundBankAccNo", account);
                a.addProperty("boundBankId", Store.str(p, "bankId"));
                return card(a, "0");
            }
            case "accountSafety/bankList": { // BankListTask: Configure rows of the banks
                JsonArray out = new JsonArray();
                for (int i = 0; i < BANKS.length; i++) out.add(configure("" + (i + 1), BANKS[i]));
                return out;
            }
            case "redSkinNewWithdrawals/withdrawals": return withdraw(p, Records.PROFIT, false);
            case "redSkinNewWithdrawals/withdrawalsXs": return withdraw(p, Records.SALE, false);
            case "redSkinNewWithdrawals/withdrawalsBank": return withdraw(p, Records.PROFIT, true);
            case "redSkinNewWithdrawals/withdrawalsBankXs": return withdraw(p, Records.SALE, true);
            case "redSkinNewWithdrawals/getWithdrawalsList": { // TakeOutDetail rows, newest first, 10 a page; state "" all, 0 under review, 1 paid, 2 refused
                String me = Store.str(Records.legacyAccount(p), "accountId"), state = Store.str(p, "state");
                long since = since(p);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : Store.all(TAKE_OUT))
                    if (me.equals(Store.str(r, "accountId")) && (state.isEmpty() || state.equals(Store.str(r, "state")))
                            && Long.parseLong(Store.str(r, "createTime")) >= since) rows.add(0, r);
                return page(rows, p, "暂无提现记录");
            }
            case "accountSystemAction/udapterWithdrawlsPassWord": { // UdapterWithdrawlsPassWordTask: the old pay password checked
                JsonObject a = Records.legacyAccount(p);
                if (Store.str(a, "payPwd").isEmpty()) throw new ApiError("B000001", "未设置支付密码");
                if (!Store.str(a, "payPwd").equals(Store.md5(Records.legacyNeed(p, "oldPayPasswd")))) throw new ApiError("B000001", "原支付密码错误");
                a.addProperty("payPwd", Store.md5(newPassword(p, "newPayPasswd")));
                return JsonNull.INSTANCE;
            }
            case "accountSystemAction/findWithdrawlsPassWordFirst": { // the SMS code to the bound phone opens a reset
                JsonObject a = Records.legacyAccount(p);
                String phone = Records.legacyNeed(p, "phone");
                if (!phone.equals(Store.str(a, "bindedMobilephone"))) throw new ApiError("B000001", "手机号与绑定的不一致");
                Accounts.checkCode(phone, Records.legacyNeed(p, "identify_code"), true);
                a.addProperty("payPwdResetAt", System.currentTimeMillis());
                return JsonNull.INSTANCE;
            }
            case "accountSystemAction/findWithdrawlsPassWordSecond": {
                JsonObject a = Records.legacyAccount(p);
                String at = Store.str(a, "payPwdResetAt");
                if (at.isEmpty() || System.currentTimeMillis() - Long.parseLong(at) > RESET_MS) throw new ApiError("B000001", "请先验证手机号");
                a.addProperty("payPwd", Store.md5(newPassword(p, "password")));
                a.remove("payPwdResetAt");
                return JsonNull.INSTANCE;
            }
            case "accountSystemAction/getRealNameMessage": { // BrasarexUsers: identityCheck 0 none, 1 under review, 2 passed, 3 refused
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                String status = Store.str(a, "rncAuditStatus");
                o.addProperty("identityName", Store.str(a, "realName"));
                o.addProperty("identityNumber", Store.str(a, "idCardNo"));
                if (!status.isEmpty()) o.addProperty("type", Store.str(a, "idType").equals("1") ? 1 : 0);
                if (!Store.str(a, "rncIDFrontPicUrl").isEmpty()) o.addProperty("cardLogoUpside", Store.str(a, "rncIDFrontPicUrl"));
                o.addProperty("identityCheck", status.isEmpty() ? 0 : Integer.parseInt(status));
                o.addProperty("freePasswordSwitch", 0);
                return o;
            }
            case "accountSystemAction/submitRealName": { // the person (ID number and picture) or the company (its name); waits for the operator
                JsonObject a = Records.legacyAccount(p);
                if (Store.str(a, "rncAuditStatus").matches("1|2")) throw new ApiError("B000001", "实名认证已提交");
                String type = Store.str(p, "invoiceType").equals("1") ? "1" : "0";
                a.addProperty("realName", Records.legacyNeed(p, "authenticationName"));
                a.addProperty("idType", type);
                if (type.equals("0")) {
                    a.addProperty("idCardNo", Records.legacyNeed(p, "authenticationNumber"));
                    a.addProperty("rncIDFrontPicUrl", Records.legacyNeed(p, "cardUpside"));
                } else {
                    a.addProperty("rncCompanyName", Store.str(p, "authenticationName"));
                }
                a.addProperty("rncAuditStatus", 1);
                return JsonNull.INSTANCE;
            }
            case "redSkinTaskAction/consumptionAmount": { // UserCardMoney: the refundable recharge balance
                JsonObject o = new JsonObject();
                o.add("userCard0", Store.num(Records.balance(Records.legacyAccount(p), Records.CONSUMER)));
                o.addProperty("userCard10", 0);
                return o;
            }
            case "redSkinTaskAction/getConsumptionList": { // AccountDetail rows: my paid older orders (支付订单), newest first, 10 a page; time as the other lists
                String me = Store.str(Records.legacyAccount(p), "accountId");
                long since = since(p);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : Store.all("oldOrder")) {
                    if (!me.equals(Store.str(o, "userId")) || !Store.str(o, "payState").equals("1") || seconds(Store.str(o, "payTime")) < since) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("businessType", "2");
                    r.addProperty("orderNo", Store.str(o, "orderNo"));
                    r.addProperty("createTime", seconds(Store.str(o, "payTime")));
                    r.add("number", Store.num(Store.money(o, "orderPrice")));
                    r.addProperty("comments", Store.str(o, "activityName"));
                    rows.add(0, r);
                }
                return page(rows, p, "暂无消费记录");
            }
            case "redSkinNewWithdrawals/consumptionAmountWithdrawal": { // refund of recharged money: a fifth is kept as the fee
                JsonObject a = Records.legacyAccount(p);
                BigDecimal amt = amount(p, "money");
                if (amt.compareTo(BigDecimal.TEN) < 0) throw new ApiError("B000001", "退款金额不能低于10元");
                BigDecimal fee = amt.multiply(new BigDecimal("0.2")).setScale(2, RoundingMode.HALF_UP);
                Records.move(a, Records.CONSUMER, amt.negate(), 4, "退款");
                return record(a, Records.CONSUMER, amt, fee, "退款", Store.str(a, "bindedMobilephone"));
            }
            case "redSkinNewWithdrawals/getRedCoinAmount": { // RedCoinMoney: state 1 while a red-coin withdrawal is under review
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                BigDecimal coins = Records.balance(a, Records.RED_COINS);
                o.add("coinMoney", Store.num(coins));
                o.add("coinMoneyWithdrawal", Store.num(coins.divide(new BigDecimal(COINS_PER_YUAN), 2, RoundingMode.DOWN)));
                JsonObject pending = pendingCoins(a);
                o.addProperty("state", pending != null ? 1 : 0);
                if (pending != null) o.add("withdrawalMoney", pending.get("number"));
                return o;
            }
            case "redSkinNewWithdrawals/redCoinWithdrawal": { // 5, 10 or 20 yuan of red coins, one under review at a time
                JsonObject a = Records.legacyAccount(p);
                BigDecimal yuan = amount(p, "money");
                if (pendingCoins(a) != null) throw new ApiError("B000001", "上次兑换还在审核中");
                Records.move(a, Records.RED_COINS, yuan.multiply(new BigDecimal(COINS_PER_YUAN)).negate(), 6, "红人币提现");
                return record(a, Records.RED_COINS, yuan, BigDecimal.ZERO, "红人币提现", Store.str(a, "bindedMobilephone"));
            }
            case "redSkinTaskAction/applyForRecord": { // Invoice: the invoiceable amount (paid recharges not yet invoiced) and my applications, 10 a page
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                BigDecimal open = BigDecimal.ZERO;
                for (JsonObject r : openRecharges(a)) open = open.add(Store.money(r, "rechargeAmt"));
                o.addProperty("money", open.setScale(2).toPlainString());
                o.addProperty("tState", Store.str(a, "vatQualified").equals("true") ? 1 : 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : Store.all("oldInvoice")) if (Store.str(r, "accountId").equals(Store.str(a, "accountId"))) rows.add(0, r);
                int page = Store.str(p, "pAGE").matches("\\d+") ? Math.max(1, Integer.parseInt(Store.str(p, "pAGE"))) : 1;
                o.add("list", Store.array(rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10))));
                return o;
            }
            case "redSkinTaskAction/applyForMake": { // BrasaRexUserAddress: the recharges that can be invoiced, as Order rows
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                JsonArray list = new JsonArray();
                BigDecimal all = BigDecimal.ZERO;
                for (JsonObject r : openRecharges(a)) {
                    JsonObject row = new JsonObject();
                    row.add("orderId", r.get("rechargeId"));
                    row.addProperty("orderName", "充值" + Store.str(r, "tranNumber"));
                    row.add("price", r.get("rechargeAmt"));
                    row.add("sumPrice", r.get("rechargeAmt"));
                    list.add(row);
                    all = all.add(Store.money(r, "rechargeAmt"));
                }
                o.add("list", list);
                o.add("invoiceAllMoney", Store.num(all));
                o.addProperty("tState", Store.str(a, "vatQualified").equals("true") ? 1 : 0);
                return o;
            }
            case "redSkinTaskAction/submitApplyForMake": { // an invoice for the chosen recharges (all open ones when none is chosen), up to their sum
                JsonObject a = Records.legacyAccount(p);
                BigDecimal amt = amount(p, "makeMoney"), open = BigDecimal.ZERO;
                List<String> chosen = new ArrayList<>();
                for (String id : Store.str(p, "olderId").split(",")) if (!id.isBlank()) chosen.add(id.trim());
                List<JsonObject> recs = new ArrayList<>();
                for (JsonObject r : openRecharges(a))
                    if (chosen.isEmpty() || chosen.contains(Store.str(r, "rechargeId"))) { recs.add(r); open = open.add(Store.money(r, "rechargeAmt")); }
                if (amt.compareTo(open) > 0) throw new ApiError("B000001", "开票金额超过可开票金额");
                if (Store.str(p, "mAKE").equals("1") && !Store.str(a, "vatQualified").equals("true")) throw new ApiError("B000001", "请先申请增值税资质");
                for (JsonObject r : recs) { r.addProperty("canInvoice", false); r.addProperty("invoiceStatus", 1); }
                long id = Store.newId();
                JsonObject inv = new JsonObject();
                inv.addProperty("id", id);
                inv.add("accountId", a.get("accountId"));
                inv.addProperty("createDate", "" + System.currentTimeMillis() / 1000);
                inv.addProperty("invoiceStatus", 0);
                inv.addProperty("invoiceAllMoney", amt.toPlainString());
                inv.addProperty("invoiceHead", Records.legacyNeed(p, "invoiceName"));
                inv.addProperty("street", Store.str(p, "proviceShensss") + Store.str(p, "provicesss") + Records.legacyNeed(p, "location"));
                inv.addProperty("contact", Records.legacyNeed(p, "recipients"));
                inv.addProperty("tel", Records.legacyNeed(p, "phones"));
                inv.addProperty("invoiceType", Store.str(p, "mAKE"));
                inv.addProperty("invoiceImg", Store.str(p, "imgUrl"));
                return Store.put("oldInvoice", id, inv);
            }
            case "configureAction/friendsAddress": { // Configure rows of the provinces
                JsonArray out = new JsonArray();
                for (String[] r : REGIONS) out.add(configure(r[0], r[1]));
                return out;
            }
            case "redSkinTaskAction/addressCity": { // Configure rows of the province's cities
                String id = Records.legacyNeed(p, "proviceShenId");
                for (String[] r : REGIONS)
                    if (r[0].equals(id)) {
                        JsonArray out = new JsonArray();
                        for (int i = 2; i < r.length; i += 2) out.add(configure(r[i], r[i + 1]));
                        return out;
                    }
                throw new ApiError("B000001", "没有该省份");
            }
            case "resourceAction/allResourcesSum": { // AllAreaResourceCount: the moments, Weibo and QQ-zone accounts in the areas
                // p1 names ("{44=(4401,4403);33=()}": those cities of a province, or all of it)
                List<String> areas = new ArrayList<>();
                Matcher m = Pattern.compile("(\\d+)=\\(([\\d,]*)\\)").matcher(Records.legacyNeed(p, "p1"));
                while (m.find()) areas.addAll(List.of(m.group(2).isEmpty() ? new String[] {m.group(1)} : m.group(2).split(",")));
                int[] n = new int[4];
                for (JsonObject r : Store.all("res")) {
                    int type = Records.parseInt(Store.str(r, "resType"), 0);
                    String at = regionOf(r);
                    if (type >= 1 && type <= 3 && !at.isEmpty() && areas.stream().anyMatch(at::startsWith)) n[type]++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("friendsCount", "" + n[1]);
                o.addProperty("weiboCount", "" + n[2]);
                o.addProperty("qqCount", "" + n[3]);
                return o;
            }
            case "accountSystemAction/getExchangeData": { // RedVideoInfo: the profit to spend and the memberships on offer
                JsonObject o = new JsonObject();
                o.addProperty("money", Records.balance(Records.legacyAccount(p), Records.PROFIT).toPlainString());
                JsonArray sites = new JsonArray();
                for (String[] s : CARDS) {
                    JsonObject site = new JsonObject();
                    JsonArray cards = new JsonArray();
                    site.addProperty("name", s[0]);
                    site.addProperty("iconUrl", "");
                    for (int i = 1; i < s.length; i += 3) {
                        JsonObject c = new JsonObject();
                        c.addProperty("id", s[i]);
                        c.addProperty("mainText", s[i + 1]);
                        c.addProperty("detailText", s[i + 2] + "元");
                        c.addProperty("cardPrice", Double.parseDouble(s[i + 2]));
                        cards.add(c);
                    }
                    site.add("operCardOptionDetailList", cards);
                    sites.add(site);
                }
                o.add("operCardOptionList", sites);
                return o;
            }
            case "redVideoRecodeAction/addRedVideoRecode": { // a membership bought with profit: its exchange code (RedVideoRecode)
                JsonObject a = Records.legacyAccount(p);
                String id = Records.legacyNeed(p, "id");
                for (String[] s : CARDS)
                    for (int i = 1; i < s.length; i += 3)
                        if (s[i].equals(id)) {
                            BigDecimal price = new BigDecimal(s[i + 2]);
                            Records.move(a, Records.PROFIT, price.negate(), 9, "兑换" + s[0] + s[i + 1]);
                            long n = Store.newId();
                            JsonObject r = new JsonObject();
                            r.addProperty("id", n);
                            r.add("accountId", a.get("accountId"));
                            r.addProperty("videoOrderNo", "VO" + n);
                            r.add("videoOrderPrice", Store.num(price));
                            r.addProperty("videoSourceName", s[0]);
                            r.addProperty("mainText", s[i + 1]);
                            r.addProperty("operCardDetailId", Integer.parseInt(id));
                            r.addProperty("exchangeCode", Store.hex(6).toUpperCase());
                            r.addProperty("createDate", System.currentTimeMillis() / 1000);
                            r.addProperty("payDate", System.currentTimeMillis() / 1000);
                            r.addProperty("validityDate", System.currentTimeMillis() / 1000 + 365L * 86400);
                            r.addProperty("money", price.toPlainString());
                            r.addProperty("shareUrl", "");
                            return Store.put("oldVideoCode", n, r);
                        }
                throw new ApiError("B000001", "该会员卡已下架");
            }
            case "redVideoRecodeAction/redVideoRecodeList": { // my exchange codes, newest first
                String me = Store.str(Records.legacyAccount(p), "accountId");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : Store.all("oldVideoCode")) if (me.equals(Store.str(r, "accountId"))) rows.add(0, r);
                return page(rows, p, "暂无兑换记录");
            }
            case "orderSourceAction/orderSourceList": { // EarningsObject rows: isSystem 1 the platform's rewards, else the task profits
                JsonObject a = Records.legacyAccount(p);
                boolean system = Store.str(p, "isSystem").equals("1");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : Store.all("fundDetail")) {
                    boolean task = Store.str(d, "businessType").equals("5");
                    if (!Store.str(d, "accountId").equals(Store.str(a, "accountId")) || !Store.str(d, "inOrOut").equals("0")
                            || (system ? task || Store.str(d, "businessType").equals("1") : !task)) continue;
                    JsonObject e = new JsonObject();
                    e.add("taskId", d.get("detailId"));
                    e.addProperty("name", Store.str(d, "businessTypeDesc"));
                    e.addProperty("detail", Store.str(d, "businessTypeDesc"));
                    e.addProperty("money", Store.str(d, "occurAmt"));
                    e.addProperty("priceType", Integer.parseInt(Store.str(d, "accountType")));
                    e.addProperty("state", "1");
                    e.addProperty("createTime", Store.str(d, "occurTime"));
                    rows.add(0, e);
                }
                return page(rows, p, "暂无收益");
            }
            case "redSkinTaskAction/inviteFriendCount": { // ToCode of ActivityInviteFriends: my invite code's friends and what they earned me
                JsonObject a = Records.legacyAccount(p), o = new JsonObject();
                String code = Store.str(a, "inviteCode");
                JsonArray friends = new JsonArray();
                for (JsonObject f : Store.all("account"))
                    if (!code.isEmpty() && code.equalsIgnoreCase(Store.str(f, "acceptInviteCode"))) friends.add(OldInvites.row(a, f));
                BigDecimal rebates = BigDecimal.ZERO;
                for (JsonObject d : Store.all("fundDetail"))
                    if (Store.str(d, "accountId").equals(Store.str(a, "accountId")) && Store.str(d, "businessType").equals("8")) rebates = rebates.add(Store.money(d, "occurAmt"));
                String link = origin + "/h5/index.html#/register?inviteCode=" + code;
                o.addProperty("count", friends.size());
                o.add("yqRedMoney", Store.num(rebates));
                o.addProperty("toCodeUrl", link);
                o.addProperty("fengxiangUrl", link);
                o.addProperty("fengxiangMessage", "我在红人赚钱，填我的邀请码" + code + "一起来");
                o.add("theInvitations", friends);
                return o;
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    /** AccountSystem of the older hub: money (recharged), allIncome (withdrawable profit), cpsIncome (sales), red coins, and the counts by kind. */
    private static JsonObject accountInfo(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("accountId", a.get("accountId"));
        o.addProperty("account", Store.str(a, "bindedMobilephone"));
        o.addProperty("telphone", Store.str(a, "bindedMobilephone"));
        o.add("money", Store.num(Records.balance(a, Records.CONSUMER)));
        o.add("allIncome", Store.num(Records.balance(a, Records.PROFIT)));
        o.add("cpsIncome", Store.num(Records.balance(a, Records.SALE)));
        o.add("redCoinMoney", Store.num(Records.balance(a, Records.RED_COINS)));
        int records = 0;
        for (JsonObject r : Store.all(TAKE_OUT)) if (Store.str(r, "accountId").equals(Store.str(a, "accountId"))) records++;
        o.addProperty("cpsRecodeCount", records);
        BigDecimal rewards = BigDecimal.ZERO;
        int rewardCount = 0;
        for (JsonObject d : Store.all("fundDetail"))
            if (Store.str(d, "accountId").equals(Store.str(a, "accountId")) && Store.str(d, "inOrOut").equals("0")
                    && !Store.str(d, "businessType").matches("[15]")) { rewards = rewards.add(Store.money(d, "occurAmt")); rewardCount++; }
        o.add("systemReward", Store.num(rewards));
        o.addProperty("systemRewardCount", rewardCount);
        for (String kind : new String[] {"friends", "weibo", "weixin", "news", "qq", "zb", "jsf", "pai", "question"}) {
            o.addProperty(kind + "Income", 0);
            o.addProperty(kind + "Count", 0);
        }
        o.addProperty("is_show_xf", 0);
        o.addProperty("is_show_xs", 0);
        OldPublish.profile(a).entrySet().forEach(e -> o.add(e.getKey(), e.getValue())); // the older profile screen's fields
        OldMedia.profileLabels(a, o); // its labels, nickname and head, how complete it is
        return o;
    }

    /** CardNumber: the payout accounts, the real name, and what the kind of money (submitType 1 sales, else profit) allows. */
    private static JsonObject card(JsonObject a, String submitType) {
        JsonObject o = new JsonObject();
        boolean alipay = !Store.str(a, "boundAlipayAccNo").isEmpty(), bank = !Store.str(a, "boundBankAccNo").isEmpty();
        boolean real = Store.str(a, "rncAuditStatus").equals("2");
        int type = submitType.equals("1") ? Records.SALE : Records.PROFIT;
        o.add("accountId", a.get("accountId"));
        o.addProperty("cardNumberIdZFB", alipay ? Integer.parseInt(Store.str(a, "accountId")) : 0);
        o.addProperty("accountNameZFB", Store.str(a, "boundAlipayName"));
        o.addProperty("accountNumberZFB", Store.str(a, "boundAlipayAccNo"));
        o.addProperty("cardNumberId", bank ? Integer.parseInt(Store.str(a, "accountId")) : 0);
        o.addProperty("isCardNumber", bank ? 1 : 0);
        o.addProperty("accountName", Store.str(a, "boundBankName"));
        o.addProperty("accountNumber", Store.str(a, "boundBankAccNo"));
        o.addProperty("isPayPwd", Store.str(a, "payPwd").isEmpty() ? 0 : 1);
        o.addProperty("indentityName", Store.str(a, "realName"));
        o.addProperty("identityNumber", Store.str(a, "idCardNo"));
        o.addProperty("identityType", real ? (Store.str(a, "idType").equals("1") ? 2 : 1) : 0);
        o.addProperty("isCheckIndentity", real ? 2 : 1);
        o.addProperty("telphone", Store.str(a, "bindedMobilephone"));
        o.addProperty("submitType", submitType.equals("1") ? 1 : 0);
        o.add("allIncome", Store.num(Records.balance(a, type)));
        BigDecimal out = BigDecimal.ZERO;
        for (JsonObject r : Store.all(TAKE_OUT))
            if (Store.str(r, "accountId").equals(Store.str(a, "accountId")) && Store.str(r, "kind").equals("" + type)) out = out.add(Store.money(r, "number"));
        o.add("allWithdrawMoney", Store.num(out));
        o.add("allRevenueMoney", Store.num(BigDecimal.ZERO));
        o.addProperty("freePasswordSwitch", 0);
        return o;
    }

    /** A withdrawal to the bound Alipay account (or bank card): at least 10 yuan (50 to a card), the fee as the withdraw screens show it, under review until paid. */
    private static JsonObject withdraw(JsonObject p, int type, boolean bank) {
        JsonObject a = Records.legacyAccount(p);
        String to = bank ? "boundBank" : "boundAlipay";
        if (Store.str(a, to + "AccNo").isEmpty()) throw new ApiError("B000001", bank ? "请先绑定银行卡" : "请先绑定支付宝");
        if (!Store.str(a, "rncAuditStatus").equals("2")) throw new ApiError("B000001", "请先完成实名认证");
        String pwd = Store.str(p, "payPwd");
        if (!pwd.isEmpty() && !Store.md5(pwd).equals(Store.str(a, "payPwd"))) throw new ApiError("B000001", "支付密码错误");
        BigDecimal amt = amount(p, "money");
        if (amt.compareTo(new BigDecimal(bank ? 50 : 10)) < 0) throw new ApiError("B000001", bank ? "提现金额最低50元起" : "提现金额最低10元起");
        BigDecimal fee = type == Records.SALE ? amt.multiply(new BigDecimal("0.02")).max(new BigDecimal(2))
                : amt.multiply(new BigDecimal("0.005")).max(BigDecimal.ONE).min(new BigDecimal(25));
        Records.move(a, type, amt.negate(), 3, "提现");
        return record(a, type, amt, fee.setScale(2, RoundingMode.HALF_UP), Store.str(a, to + "Name"), Store.str(a, to + "AccNo"));
    }

    /** The operator of a phone number: 1 China Mobile, 2 China Unicom, 3 China Telecom. */
    private static int operator(String phone) {
        return phone.matches("1(3[4-9]|47|5[0-27-9]|78|8[2-47-8]|98).*") ? 1 : phone.matches("1(3[0-2]|45|5[56]|66|7[56]|8[56]).*") ? 2 : 3;
    }

    /** Profit spent on a flow package (kind 0) or phone credit (1) for the typed phone: the price moves out, the exchange is stored; "text,share link". */
    private static JsonElement exchange(JsonObject p, int kind, String origin) {
        JsonObject a = Records.legacyAccount(p);
        String phone = Records.legacyNeed(p, "phone"), id = Records.legacyNeed(p, "type"), pwd = Store.str(p, "password");
        if (!phone.matches("1\\d{10}")) throw new ApiError("P100003", "手机号格式错误");
        if (!pwd.isEmpty() && !Store.md5(pwd).equals(Store.str(a, "payPwd"))) throw new ApiError("B000001", "支付密码错误");
        for (String[] k : PACKAGES[kind])
            if (k[0].equals(id)) {
                String what = (kind == 0 ? "兑换流量" : "兑换话费") + k[1];
                Records.move(a, Records.PROFIT, new BigDecimal(k[2]).negate(), 9, what);
                long n = Store.newId();
                JsonObject r = new JsonObject();
                r.addProperty("id", n);
                r.add("accountId", a.get("accountId"));
                r.addProperty("phone", phone);
                r.addProperty("operator", operator(phone));
                r.addProperty("name", what);
                r.addProperty("money", k[2]);
                r.addProperty("createTime", "" + System.currentTimeMillis() / 1000);
                Store.put("oldExchange", n, r);
                return new JsonPrimitive(what + "成功," + origin + "/h5/index.html#/register?inviteCode=" + Store.str(a, "inviteCode"));
            }
        throw new ApiError("B000001", "该套餐已下架");
    }

    /** AccountMoneyRecordInfo rows of one sub-account, newest first; type: the index into the business types of the screen's categories. */
    private static JsonArray records(JsonObject p, int kind, String... categories) {
        String me = Store.str(Records.legacyAccount(p), "accountId"), t = Store.str(p, "type");
        String only = t.matches("\\d+") && Integer.parseInt(t) < categories.length ? categories[Integer.parseInt(t)] : "";
        List<JsonObject> rows = new ArrayList<>(), takes = takeOuts(me, kind);
        for (JsonObject d : Store.all("fundDetail")) {
            String bt = Store.str(d, "businessType");
            if (!me.equals(Store.str(d, "accountId")) || !Store.str(d, "accountType").equals("" + kind) || !(only.isEmpty() || bt.matches(only))) continue;
            JsonObject r = new JsonObject(), out = bt.matches("3|6") && Store.str(d, "inOrOut").equals("1") ? taken(takes, d) : null;
            r.addProperty("createTime", "" + seconds(Store.str(d, "occurTime")));
            r.addProperty("content", Store.str(d, "businessTypeDesc"));
            r.addProperty("priceString", (Store.str(d, "inOrOut").equals("0") ? "+" : "-") + Store.str(d, "occurAmt"));
            int state = out == null ? 1 : Integer.parseInt(Store.str(out, "state"));
            r.addProperty("type", out == null ? 0 : kind == Records.RED_COINS ? 70 : 1); // 1 (70 red coins): a withdrawal, its review state shown
            r.addProperty("state", kind != Records.RED_COINS && state == 2 ? -1 : state);
            rows.add(0, r);
        }
        return page(rows, p, kind == Records.RED_COINS ? "暂无红人币记录" : "暂无记录");
    }

    /** The account's TakeOutDetail rows of the kind, oldest first. */
    private static List<JsonObject> takeOuts(String accountId, int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.all(TAKE_OUT)) if (Store.str(r, "accountId").equals(accountId) && Store.str(r, "kind").equals("" + kind)) out.add(r);
        return out;
    }

    /** The withdrawal row written with the out-going detail: the first one left of its amount (taken from the list). */
    private static JsonObject taken(List<JsonObject> takes, JsonObject detail) {
        for (JsonObject r : takes)
            if (Store.money(r, "number").multiply(new BigDecimal(Store.str(r, "kind").equals("" + Records.RED_COINS) ? COINS_PER_YUAN : 1))
                    .compareTo(Store.money(detail, "occurAmt")) == 0) { takes.remove(r); return r; }
        return null;
    }

    /** The system rewards in the profit (invite rebates, red-coin exchanges): paid out by Alipay or bank only. */
    private static BigDecimal wxRewards(JsonObject a) {
        BigDecimal r = BigDecimal.ZERO;
        for (JsonObject d : Store.all("fundDetail"))
            if (Store.str(d, "accountId").equals(Store.str(a, "accountId")) && Store.str(d, "accountType").equals("" + Records.PROFIT)
                    && Store.str(d, "inOrOut").equals("0") && Store.str(d, "businessType").matches("[678]")) r = r.add(Store.money(d, "occurAmt"));
        return r.min(Records.balance(a, Records.PROFIT));
    }

    /** Seconds since 1970 of a "yyyy-MM-dd HH:mm:ss" time (0 if none). */
    /** The start (epoch seconds) of the period a list's time filter picks: 1 to 5 the last 1, 3, 6, 12, 24 months; else all. */
    private static long since(JsonObject p) {
        int[] months = {0, 1, 3, 6, 12, 24};
        int t = Store.str(p, "time").matches("[1-5]") ? Integer.parseInt(Store.str(p, "time")) : 0;
        return t == 0 ? 0 : System.currentTimeMillis() / 1000 - months[t] * 31L * 86400;
    }

    private static long seconds(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** A TakeOutDetail row (tatype 1: money out), state 0: under review. */
    private static JsonObject record(JsonObject a, int kind, BigDecimal amt, BigDecimal fee, String name, String account) {
        long id = Store.newId();
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.add("accountId", a.get("accountId"));
        r.addProperty("kind", "" + kind);
        r.addProperty("tatype", 1);
        r.addProperty("createTime", "" + System.currentTimeMillis() / 1000);
        r.addProperty("number", amt.toPlainString());
        r.addProperty("cost", fee.toPlainString());
        r.addProperty("receiveMoney", amt.subtract(fee).setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.addProperty("name", name);
        r.addProperty("account", account);
        r.addProperty("checkStatus", 0);
        r.addProperty("state", 0);
        return Store.put(TAKE_OUT, id, r);
    }

    private static JsonObject pendingCoins(JsonObject a) {
        for (JsonObject r : Store.all(TAKE_OUT))
            if (Store.str(r, "accountId").equals(Store.str(a, "accountId")) && Store.str(r, "kind").equals("" + Records.RED_COINS)
                    && Store.str(r, "state").equals("0")) return r;
        return null;
    }

    private static List<JsonObject> openRecharges(JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.all("recharge"))
            if (Store.str(r, "accountId").equals(Store.str(a, "accountId")) && Store.str(r, "canInvoice").equals("true")) out.add(r);
        return out;
    }

    private static JsonElement sms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiError("P100003", "手机号格式错误");
        if (Accounts.byPhone(phone) == null) throw new ApiError("B000001", "该手机号未注册");
        JsonObject c = new JsonObject();
        c.addProperty("code", String.format("%06d", Store.RANDOM.nextInt(1_000_000)));
        c.addProperty("businessType", "4");
        c.addProperty("sentAt", System.currentTimeMillis());
        Store.put("sms", phone, c);
        System.out.println("[backend SMS] to " + phone + ": verification code " + Store.str(c, "code"));
        return JsonNull.INSTANCE;
    }

    private static String newPassword(JsonObject p, String k) {
        String v = Records.legacyNeed(p, k);
        if (v.length() < 6) throw new ApiError("B000001", "密码不能少于6位数");
        return v;
    }

    private static BigDecimal amount(JsonObject p, String k) {
        try {
            BigDecimal v = new BigDecimal(Records.legacyNeed(p, k)).setScale(2, RoundingMode.HALF_UP);
            if (v.signum() > 0) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError("P100003", "金额格式错误");
    }

    /** Page "page" (from 1) of 10 rows; an empty first page is refused with the message, as the list screens show their empty view on failure. */
    private static JsonArray page(List<JsonObject> rows, JsonObject p, String none) {
        int page = Store.str(p, "page").matches("\\d+") ? Math.max(1, Integer.parseInt(Store.str(p, "page"))) : 1;
        List<JsonObject> out = rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10));
        if (out.isEmpty()) throw new ApiError("B000001", none);
        return Store.array(out);
    }

    /** A resource's region as REGIONS numbers it: its district's POI id (the same numbering), or the city its name starts. */
    private static String regionOf(JsonObject res) {
        JsonElement d = res.get("district");
        if (d != null && d.isJsonObject()) return Store.str(d.getAsJsonObject(), "poiId");
        String city = Store.str(res, "city");
        for (String[] r : REGIONS)
            for (int i = 2; i < r.length; i += 2) if (!city.isEmpty() && r[i + 1].startsWith(city)) return r[i];
        return "";
    }

    private static JsonObject configure(String id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Integer.parseInt(id));
        c.addProperty("configureName", name);
        return c;
    }
}
