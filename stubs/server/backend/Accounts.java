// Stands in for the app's server, which can't be had here: accounts, sessions (token + userKey),
// SMS verification codes (kept per phone number, readable here as from an SMS inbox), login,
// registration, phone binding and passwords.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Accounts {
    private static final long CODE_TTL_MS = 10 * 60 * 1000;
    private static final Set<String> EDITABLE = Set.of("nickname", "birthday", "ageRange", "industry", "sex", "icon");
    /** Dictionary fields: the account holds the DictionaryDataInfoBean entry. */
    private static final Set<String> DICS = Set.of("ageRange", "industry", "sex");
    /** Kept in the account record, never sent back. */
    private static final Set<String> HIDDEN = Set.of("password", "fund", "auth");
    /** Publishing rights as RespAccountAuthInfo names them: {prefix}Auth 1 granted, with {prefix}AuthSD / {prefix}AuthED. */
    /** Real-name fields as ApplyRealNameAuth sends them and GetAccountSettingData answers them. */
    private static final String[] RNC = {"realName", "idCardNo", "idType", "rncIDFrontPicUrl", "rncIDReversePicUrl", "nativePlace",
            "rncCompanyName", "rncCompanyAddress", "rncBusinessLicenseNo", "rncBusinessLicensePicUrl"};
    private static final String[] AUTHS = {"appointRes", "forwardPerson", "readTimes", "scanTake", "arrivalTicket",
            "sharePurchase", "package", "AllEmpMarket"};

    private Accounts() {}

    // ---- static API for tests and the start command ----

    /** The last code "sent" by GetVerifyCode to this phone number, or null. */
    public static String smsCode(String phone) {
        synchronized (Store.LOCK) {
            JsonObject c = Store.get("sms", phone);
            return c == null ? null : Store.str(c, "code");
        }
    }

    /** Account type as the app reads it from User.accountType: 1 ordinary; 2, 3, 4 company/merchant. */
    public static void setAccountType(String phone, int type) {
        synchronized (Store.LOCK) {
            JsonObject a = byPhone(phone);
            if (a == null) throw new IllegalArgumentException("no account for " + phone);
            a.addProperty("accountType", type);
            Store.save();
        }
    }

    /** Grants a publishing right (an AUTHS prefix) from one day to another (yyyy-MM-dd), as the operator does on an application. */
    public static void grantAuth(String phone, String auth, String from, String to) {
        synchronized (Store.LOCK) {
            JsonObject a = byPhone(phone);
            if (a == null) throw new IllegalArgumentException("no account for " + phone);
            if (!java.util.Arrays.asList(AUTHS).contains(auth)) throw new IllegalArgumentException("no right " + auth);
            if (!a.has("auth")) a.add("auth", new JsonObject());
            JsonObject g = new JsonObject();
            g.addProperty("SD", from);
            g.addProperty("ED", to);
            a.getAsJsonObject("auth").add(auth, g);
            Store.save();
        }
    }

    /** The operator's approval of the account's real-name application (ApplyRealNameAuth): rncAuditStatus 2. */
    public static void approveRealName(String phone) {
        synchronized (Store.LOCK) {
            JsonObject a = byPhone(phone);
            if (a == null || !Store.str(a, "rncAuditStatus").equals("1")) throw new IllegalStateException("no real-name application for " + phone);
            a.addProperty("rncAuditStatus", 2);
            a.addProperty("realNameCertified", true);
            Store.save();
        }
    }

    /** The social score the operator gives the account, as GetAccountSocialScore answers it (0 until set). */
    public static void setSocialScore(String phone, int score) {
        synchronized (Store.LOCK) {
            JsonObject a = byPhone(phone);
            if (a == null) throw new IllegalArgumentException("no account for " + phone);
            a.addProperty("socialScore", score);
            Store.save();
        }
    }

    /** An Alipay payout account bound as the H5 binding page (TixianBindActivity) binds it on the server. */
    public static void bindAlipay(String phone, String accNo, String name) {
        synchronized (Store.LOCK) {
            JsonObject a = byPhone(phone);
            if (a == null) throw new IllegalArgumentException("no account for " + phone);
            a.addProperty("boundAlipay", true);
            a.addProperty("boundAlipayAccNo", accNo);
            a.addProperty("boundAlipayName", name);
            Store.save();
        }
    }

    /** Another device's RegistUser: a new account for the phone, with the invite code it entered (or null); returns its own invite code. */
    public static String registered(String phone, String inviteCode) {
        synchronized (Store.LOCK) {
            if (byPhone(phone) != null) throw new IllegalArgumentException(phone + " is registered");
            JsonObject a = create(phone);
            if (inviteCode != null) {
                if (byInviteCode(inviteCode) == null) throw new IllegalArgumentException("no invite code " + inviteCode);
                a.addProperty("acceptInviteCode", inviteCode.toUpperCase());
            }
            Store.save();
            return Store.str(a, "inviteCode");
        }
    }

    /** Makes every live token stale: the next call with one answers P100001. */
    public static void expireSessions() {
        synchronized (Store.LOCK) {
            for (JsonObject s : Store.all("session"))
                if (Store.str(s, "state").equals("active")) s.addProperty("state", "expired");
            Store.save();
        }
    }

    // ---- interfaces ----

    static JsonElement handle(Req r) {
        switch (r.name) {
            case "GetNewToken": return newToken(r);
            case "SendClientFeatureInfo":
                if (r.session != null) r.session.addProperty("deviceId", r.need("clientFeatureInfo"));
                return null;
            case "GetVerifyCode": return sendCode(r);
            case "CheckVerifyCode":
                checkCode(r.need("mobileNumber"), r.need("smsVerifyCode"), false);
                return null;
            case "RegistUser": return register(r);
            case "UserLogin": return login(r);
            case "BindMobilephone": return bindPhone(r);
            case "JudgeMobilephoneStatus": {
                JsonObject o = new JsonObject();
                o.addProperty("mobileNumber", r.need("mobileNumber"));
                o.addProperty("status", byPhone(r.need("mobileNumber")) == null ? 1 : 2); // 1: not registered
                return o;
            }
            case "CheckInviteCode": {
                JsonObject inviter = byInviteCode(r.need("inviteCode"));
                if (inviter == null) throw new ApiError("B000001", "邀请码不存在");
                JsonObject o = new JsonObject();
                for (String k : new String[] {"accountId", "nickname", "icon", "inviteCode"}) o.add(k, inviter.get(k));
                return o;
            }
            case "SetInviteCode": {
                JsonObject me = r.me(), inviter = byInviteCode(r.need("inviteCode"));
                if (inviter == null || inviter == me) throw new ApiError("B000001", "邀请码不存在");
                if (!Store.str(me, "acceptInviteCode").isEmpty()) throw new ApiError("B000001", "已填写过邀请码");
                me.addProperty("acceptInviteCode", r.s("inviteCode"));
                return null;
            }
            case "SetPassword": return setPassword(r);
            case "UserLogout":
                r.me();
                r.session.addProperty("state", "loggedOut");
                return null;
            case "GetAccountInfo": return view(r.me());
            case "ModifyAccountInfo": {
                JsonObject me = r.me();
                for (String k : EDITABLE)
                    if (r.p.has(k)) {
                        if (k.equals("icon") && !r.s(k).equals(Store.str(me, k))) me.addProperty("hasChangeIcon", true);
                        if (DICS.contains(k)) { // the app sends the dicId and reads the entry back
                            if (dic(r, k) != null) me.add(k, dic(r, k));
                        } else me.add(k, r.p.get(k));
                    }
                return view(me);
            }
            case "AddUserLoginRecord": {
                JsonObject rec = r.p.deepCopy();
                long id = Store.newId();
                rec.addProperty("loginRecordId", id);
                rec.addProperty("accountId", r.myId());
                rec.addProperty("loginTime", Store.now());
                Store.put("loginRecord", id, rec);
                return null;
            }
            case "GetUserShowParamData": return showParams(r);
            case "ApplyRealNameAuth": { // waits for the operator (approveRealName)
                JsonObject me = r.me();
                if (Store.str(me, "rncAuditStatus").matches("1|2")) throw new ApiError("B000001", "实名认证已提交");
                for (String k : RNC) if (r.p.has(k)) me.add(k, k.equals("idType") ? dic(r, k) : r.p.get(k)); // idType: its dictionary entry
                me.add("realNameCertifiedType", r.p.has("RealNameCertifiedType") ? r.p.get("RealNameCertifiedType") : r.p.get("realNameCertifiedType"));
                me.addProperty("rncAuditStatus", 1);
                return r.p;
            }
            case "GetAccountSettingData": { // real name, bound payout accounts, profit balance
                JsonObject me = r.me(), o = new JsonObject();
                for (String k : RNC) if (me.has(k)) o.add(k, me.get(k));
                for (String k : new String[] {"realNameCertifiedType", "realNameCertified", "bindedMobilephone", "rncAuditReason",
                        "boundAlipay", "boundAlipayAccNo", "boundAlipayName", "boundWechatTakeout", "takeOutWeChatRealName"})
                    if (me.has(k)) o.add(k, me.get(k));
                o.addProperty("rncAuditStatus", Store.str(me, "rncAuditStatus").isEmpty() ? 0 : me.get("rncAuditStatus").getAsInt());
                JsonObject company = null;
                for (JsonObject c : Store.all("CompanyAccount")) if (Store.str(c, "accountId").equals(Store.str(me, "accountId"))) company = c;
                o.addProperty("boundCompanyAcc", company != null);
                if (company != null) company.entrySet().forEach(e -> { if (e.getKey().startsWith("bound")) o.add(e.getKey(), e.getValue()); });
                o.add("currentProfitBalance", Store.num(Records.balance(me, Records.PROFIT)));
                java.math.BigDecimal month = java.math.BigDecimal.ZERO;
                for (JsonObject t : Store.all("takeOut"))
                    if (Store.str(t, "accountId").equals(Store.str(me, "accountId")) && Store.str(t, "applyTime").startsWith(Store.now().substring(0, 7)))
                        month = month.add(Store.money(t, "takeOutAmt"));
                o.add("monthTakeOutAmount", Store.num(month));
                return o;
            }
            case "GetAccountInviteInfo": { // who registered with my code, newest first
                JsonObject me = r.me(), stat = new JsonObject(), o = new JsonObject();
                List<JsonObject> rows = new ArrayList<>();
                JsonArray imgs = new JsonArray();
                for (JsonObject f : invitees(me)) {
                    JsonObject row = new JsonObject();
                    row.add("bindedMobilephone", f.get("bindedMobilephone"));
                    row.add("registDate", f.get("registTime"));
                    row.add("status", f.get("status"));
                    rows.add(0, row);
                }
                for (JsonObject x : Store.seed("invitePosters", r.origin)) imgs.add(x.get("picUrl")); // the posters the invite screen draws its QR code on
                stat.addProperty("inviteFriendCount", rows.size());
                stat.addProperty("inviteBonusRedCoinCount", 0);
                stat.add("inviteUserImgs", imgs);
                stat.add("accountType", me.get("accountType"));
                stat.add("personalInviteCode", me.get("personalInviteCode"));
                stat.add("companyInviteCode", me.get("companyInviteCode"));
                o.add("accountInviteInfos", Records.page(r, rows));
                o.add("statisticsInfo", stat);
                return o;
            }
            case "GetFansTeam": { // type 0 all, 1 direct fans (my invitees), 2 recommended (their invitees)
                JsonObject me = r.me(), o = new JsonObject();
                List<JsonObject> direct = new ArrayList<>(), rec = new ArrayList<>();
                for (JsonObject f : invitees(me)) {
                    List<JsonObject> theirs = invitees(f);
                    direct.add(fan(me, f, 1, theirs.size()));
                    for (JsonObject g : theirs) rec.add(fan(me, g, 2, invitees(g).size()));
                }
                List<JsonObject> rows = new ArrayList<>();
                if (!r.s("type").equals("2")) rows.addAll(direct);
                if (!r.s("type").equals("1")) rows.addAll(rec);
                o.addProperty("totalCount", direct.size() + rec.size());
                o.addProperty("directFansCount", direct.size());
                o.addProperty("recFansCount", rec.size());
                o.add("fansTeamInfo", Records.page(r, rows));
                return o;
            }
            case "GetAccountSocialScore": return socialScore(r);
            case "GetAccountAuthInfo": { // every right: 1 while today is within its granted days, else 0
                JsonObject me = r.me(), o = new JsonObject();
                JsonObject granted = me.has("auth") ? me.getAsJsonObject("auth") : new JsonObject();
                String today = Store.now().substring(0, 10);
                for (String k : AUTHS) {
                    JsonObject g = granted.has(k) ? granted.getAsJsonObject(k) : null;
                    boolean on = g != null && today.compareTo(Store.str(g, "SD")) >= 0 && today.compareTo(Store.str(g, "ED")) <= 0;
                    o.addProperty(k + "Auth", on ? 1 : 0);
                    if (g != null) {
                        o.add(k + "AuthSD", g.get("SD"));
                        o.add(k + "AuthED", g.get("ED"));
                    }
                }
                return o;
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    /** The dictionary entry whose dicId the request sends under k (null if none). */
    private static JsonObject dic(Req r, String k) {
        for (JsonObject d : Store.seed("dictionaries", r.origin)) if (Store.str(d, "dicId").equals(r.s(k))) return d;
        return null;
    }

    /** The social-score page (SjfBean): the account's verifications as its items; the score is the operator's (setSocialScore). */
    private static JsonElement socialScore(Req r) {
        JsonObject a = r.s("accountId").isEmpty() || r.s("accountId").equals("0") ? r.me() : Store.get("account", r.s("accountId"));
        if (a == null) throw new ApiError("B000001", "账户不存在");
        String id = Store.str(a, "accountId");
        JsonObject o = new JsonObject();
        o.add("accountId", a.get("accountId"));
        o.addProperty("socialScore", a.has("socialScore") ? a.get("socialScore").getAsInt() : 0);
        for (String k : new String[] {"nickname", "introduction", "sex", "ageRange", "industry", "sesameCreditScore", "sesameCreditCertified"})
            if (a.has(k)) o.add(k, a.get(k));
        if (a.has("icon")) o.add("iconUrl", a.get("icon"));
        boolean realName = Store.str(a, "rncAuditStatus").equals("2"); // approved (approveRealName)
        o.addProperty("realNameCertified", realName);
        if (realName) o.add("realName", a.get("realName"));
        JsonObject position = null; // the latest company/position application (ApplyCompanyPositionAuth), certified once approved
        for (JsonObject c : Store.all("CompanyPositionAuth")) if (Store.str(c, "accountId").equals(id)) position = c;
        o.addProperty("positionCertified", position != null && Store.str(position, "auditStatus").equals("2"));
        if (position != null) o.add("positionName", position.get("positionName"));
        List<JsonObject> tags = new ArrayList<>(), res = new ArrayList<>();
        for (JsonObject l : Store.all("label")) if (Store.str(l, "accountId").equals(id)) tags.add(l);
        for (JsonObject x : Store.all("res")) // bound media, type as resType (1 moments .. 6 news media)
            if (Store.str(x, "accountId").equals(id)) {
                JsonObject m = new JsonObject();
                m.add("resId", x.get("resId"));
                m.add("type", x.get("resType"));
                m.addProperty("nickname", Store.str(x, "name"));
                m.addProperty("resIconUrl", Store.str(x, "icon"));
                m.addProperty("fansCount", Records.parseInt(Store.str(x, x.has("fansCount") ? "fansCount" : "friendsCount"), 0));
                res.add(m);
            }
        o.add("tags", Store.array(tags));
        o.add("resources", Store.array(res));
        return o;
    }

    // ---- tokens ----

    /** type 1: a new token for the session's user, key from the device id; type 2: anonymous, key from the timestamp. */
    private static JsonElement newToken(Req r) {
        JsonObject old = r.session;
        String device = old == null ? "" : Store.str(old, "deviceId");
        JsonObject out;
        if (r.s("type").equals("1")) {
            if (old == null) throw new ApiError("P100001", "token无效");
            if (device.isEmpty()) throw new ApiError("B000002", "缺少设备信息");
            out = issue(r.account, device, device);
        } else {
            out = issue(null, device, APP_KEY_PREFIX + r.ts);
        }
        if (old != null) Store.remove("session", r.token);
        return out;
    }

    private static final String APP_KEY_PREFIX = BackendServer.APP + BackendServer.CHANNEL;

    /** A new session; the result carries the token and the userKey encrypted for keySource. */
    private static JsonObject issue(JsonObject account, String device, String keySource) {
        String token = Store.hex(16), userKey = Store.hex(16);
        JsonObject s = new JsonObject();
        s.addProperty("token", token);
        s.addProperty("userKey", userKey);
        s.addProperty("accountId", account == null ? 0 : account.get("accountId").getAsLong());
        s.addProperty("deviceId", device);
        s.addProperty("state", "active");
        s.addProperty("created", Store.now());
        Store.put("session", token, s);
        JsonObject out = account == null ? new JsonObject() : view(account);
        out.addProperty("token", token);
        out.addProperty("userKey", encrypt(userKey, keySource));
        return out;
    }

    /** The inverse of net.brasarex.utils.ThreeDes.decode. */
    static String encrypt(String plain, String keySource) {
        try {
            String key = Store.md5(keySource).toUpperCase().substring(8, 24);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("A-16-Byte-String".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logins hand out a userKey keyed by the device id sent earlier with SendClientFeatureInfo. */
    private static String device(Req r) {
        String d = Store.str(r.session, "deviceId");
        if (d.isEmpty()) throw new ApiError("B000002", "缺少设备信息");
        return d;
    }

    // ---- SMS codes ----

    private static JsonElement sendCode(Req r) {
        String phone = r.need("mobileNumber"), business = r.s("businessType");
        if (!phone.matches("1\\d{10}")) throw new ApiError("P100003", "手机号格式错误");
        boolean known = byPhone(phone) != null;
        if (business.equals("2") && known) throw new ApiError("B000001", "该手机号已注册");
        if ((business.equals("1") || business.equals("3")) && !known) throw new ApiError("B000001", "该手机号未注册");
        String code = String.format("%06d", Store.RANDOM.nextInt(1_000_000));
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("businessType", business);
        c.addProperty("sentAt", System.currentTimeMillis());
        Store.put("sms", phone, c);
        System.out.println("[backend SMS] to " + phone + ": verification code " + code);
        return null;
    }

    static void checkCode(String phone, String code, boolean consume) {
        JsonObject c = Store.get("sms", phone);
        if (c == null || !Store.str(c, "code").equals(code)
                || System.currentTimeMillis() - c.get("sentAt").getAsLong() > CODE_TTL_MS)
            throw new ApiError("B000001", "验证码错误或已过期");
        if (consume) Store.remove("sms", phone);
    }

    // ---- accounts ----

    static JsonObject byPhone(String phone) { return find("bindedMobilephone", phone); }

    private static JsonObject byInviteCode(String code) { return find("inviteCode", code.toUpperCase()); }

    private static JsonObject find(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject a : Store.all("account")) if (Store.str(a, field).equals(value)) return a;
        return null;
    }

    private static JsonObject create(String phone) {
        long id = Store.newId();
        JsonObject a = new JsonObject();
        a.addProperty("accountId", id);
        a.addProperty("accountType", 1);
        a.addProperty("status", 1);
        String code;
        do code = Store.hex(3).toUpperCase(); while (byInviteCode(code) != null);
        a.addProperty("inviteCode", code);
        a.addProperty("personalInviteCode", code);
        a.addProperty("nickname", phone == null ? "用户" + id : "用户" + phone.substring(phone.length() - 4));
        a.addProperty("hasChangeIcon", false);
        a.addProperty("registTime", Store.now());
        if (phone != null) setPhone(a, phone);
        return Store.put("account", id, a);
    }

    private static void setPhone(JsonObject a, String phone) {
        if (Store.str(a, "loginNo").isEmpty() || Store.str(a, "loginNo").equals(Store.str(a, "phone")))
            a.addProperty("loginNo", phone);
        a.addProperty("phone", phone);
        a.addProperty("bindedMobilephone", phone);
    }

    /** The User the app reads: the account without its password and balances. */
    static JsonObject view(JsonObject a) {
        JsonObject o = new JsonObject();
        a.entrySet().forEach(e -> { if (!HIDDEN.contains(e.getKey())) o.add(e.getKey(), e.getValue()); });
        o.addProperty("username", Store.str(a, "loginNo"));
        return o;
    }

    private static JsonElement register(Req r) {
        String device = device(r), phone = r.need("mobileNumber"), code = r.need("smsVerifyCode");
        String password = r.need("password"), invite = r.s("inviteCode");
        if (byPhone(phone) != null) throw new ApiError("B000001", "该手机号已注册");
        if (!invite.isEmpty() && byInviteCode(invite) == null) throw new ApiError("B000001", "邀请码不存在");
        checkCode(phone, code, true);
        JsonObject a = create(phone);
        a.addProperty("password", password.toLowerCase());
        if (!invite.isEmpty()) a.addProperty("acceptInviteCode", invite.toUpperCase());
        return issue(a, device, device);
    }

    private static JsonElement login(Req r) {
        String device = device(r);
        JsonObject a;
        switch (r.s("type")) {
            case "1": {
                String phone = r.need("mobileNumber");
                a = byPhone(phone);
                if (a == null) throw new ApiError("B000001", "该手机号未注册");
                checkCode(phone, r.need("smsVerifyCode"), true);
                break;
            }
            case "3": {
                String no = r.need("loginNo"), pw = r.need("password");
                a = find("loginNo", no);
                if (a == null) a = byPhone(no);
                if (a == null || !Store.str(a, "password").equalsIgnoreCase(pw))
                    throw new ApiError("B000001", "账号或密码错误");
                break;
            }
            case "4": {
                String union = r.need("weChatUUID");
                a = find("unionid", union);
                if (a == null) {
                    a = create(null);
                    a.addProperty("unionid", union);
                }
                break;
            }
            default: throw new ApiError("P100003", "不支持的登录方式");
        }
        if (Store.str(a, "status").equals("0")) throw new ApiError("B000001", "账号已停用");
        return issue(a, device, device);
    }

    /** type 1: bind a new number (with invite code); 2: change number; 3: bind, joining an account that already has it. */
    private static JsonElement bindPhone(Req r) {
        JsonObject me = r.me();
        String type = r.s("type"), phone = r.need("mobileNumber"), code = r.need("smsVerifyCode");
        JsonObject other = byPhone(phone);
        if (type.equals("3") && other != null && other != me) {
            String union = Store.str(me, "unionid");
            if (!Store.str(other, "unionid").isEmpty() && !Store.str(other, "unionid").equals(union))
                throw new ApiError("B000001", "该手机号已绑定其他微信");
            checkCode(phone, code, true);
            if (!union.isEmpty()) other.addProperty("unionid", union);
            if (Store.str(me, "bindedMobilephone").isEmpty()) Store.remove("account", me.get("accountId").getAsLong());
            r.session.add("accountId", other.get("accountId"));
            return view(other);
        }
        if (other != null && other != me) throw new ApiError("B000001", "该手机号已被绑定");
        if (type.equals("2")) {
            String orig = r.s("originalMobileNumber");
            if (!orig.isEmpty() && !orig.equals(Store.str(me, "bindedMobilephone")))
                throw new ApiError("B000001", "原手机号不正确");
        }
        String invite = r.s("inviteCode");
        if (!invite.isEmpty() && (byInviteCode(invite) == null || byInviteCode(invite) == me))
            throw new ApiError("B000001", "邀请码不存在");
        checkCode(phone, code, true);
        setPhone(me, phone);
        if (!invite.isEmpty() && Store.str(me, "acceptInviteCode").isEmpty())
            me.addProperty("acceptInviteCode", invite.toUpperCase());
        return view(me);
    }

    /** setType 1: change (logged in, old password checked); 2: reset by phone and SMS code. */
    private static JsonElement setPassword(Req r) {
        String password = r.need("password").toLowerCase();
        JsonObject a;
        if (r.s("setType").equals("2")) {
            String phone = r.need("mobileNumber");
            a = byPhone(phone);
            if (a == null) throw new ApiError("B000001", "该手机号未注册");
            checkCode(phone, r.need("smsVerifyCode"), true);
        } else {
            a = r.me();
            String old = Store.str(a, "password");
            if (!old.isEmpty() && !old.equalsIgnoreCase(r.s("originPassword")))
                throw new ApiError("B000001", "原密码错误");
        }
        a.addProperty("password", password);
        return null;
    }

    /** The accounts that registered with (or later entered) this account's invite code, oldest first. */
    static List<JsonObject> invitees(JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : Store.all("account"))
            if (!Store.str(a, "inviteCode").isEmpty() && Store.str(x, "acceptInviteCode").equals(Store.str(a, "inviteCode"))) out.add(x);
        return out;
    }

    /** A FansTeamListBean row: the fan, what their tasks have brought me in rebates. */
    private static JsonObject fan(JsonObject me, JsonObject f, int type, int subordinates) {
        JsonObject row = new JsonObject();
        for (String k : new String[] {"accountId", "nickname", "icon", "bindedMobilephone"}) row.add(k, f.get(k));
        row.add("registDate", f.get("registTime"));
        row.addProperty("fansType", type);
        row.addProperty("recPerTransmit", subordinates);
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (JsonObject x : Store.all("rebate"))
            if (Store.str(x, "accountId").equals(Store.str(me, "accountId")) && Store.str(x, "fromAccountId").equals(Store.str(f, "accountId")))
                sum = sum.add(Store.money(x, "accountProfitAmt"));
        row.add("cumulativeContribution", Store.num(sum));
        return row;
    }

    private static JsonElement showParams(Req r) {
        long me = r.myId();
        JsonObject o = new JsonObject();
        o.addProperty("accountId", me);
        o.add("accountType", r.account.get("accountType"));
        o.addProperty("unReadPushMsgCount", Records.count("pushMsg", me, "readFlag", false));
        o.addProperty("unReadSystemNoticeCount", Records.count("systemNotice", me, "readFlag", false));
        o.addProperty("unReadPartnerNoticeCount", Records.count("partnerNotice", me, "readFlag", false));
        o.addProperty("unClaimAppointTaskCount", Records.count("task", me, "taskStatus", 1));
        o.addProperty("orderCount", Records.count("order", me, null, null));
        o.addProperty("arrivalTicketCount", Records.count("ticket", me, null, null));
        return o;
    }
}
