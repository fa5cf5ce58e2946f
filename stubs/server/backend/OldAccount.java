// Part of the backend stand-in (see BackendServer): the older .do paths of the older start, login, registration, password and security screens and help pages.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

final class OldAccount {
    private OldAccount() {}

    /** How long a checked code lets the phone set a new password (FindPwdFirstActivity → FindPwdSecondActivity). */
    private static final long RESET_TTL_MS = 10 * 60 * 1000;

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "accountSystemAction/sendTelCode": { // RequestCodeTask: type 8 SMS login, 2 forgotten password (both: a known phone), 3 phone binding
                String phone = phone(p), type = Store.str(p, "type");
                if ((type.equals("8") || type.equals("2")) && Accounts.byPhone(phone) == null) throw new BackendServer.ApiError("B000001", "该手机号未注册");
                return sms(phone, type);
            }
            case "accountSystemAction/getCodeCheck": { // RegisterActivity's picture code: a new code for the phone, drawn; its address
                String phone = phone(p), code = String.format("%04d", Store.RANDOM.nextInt(10_000));
                JsonObject c = new JsonObject();
                c.addProperty("code", code);
                Store.put("imgCode", phone, c);
                return new JsonPrimitive(origin + "/files/" + picture(code));
            }
            case "accountSystemAction/getImgCode": { // GetImgCodeTask: the picture code the phone was shown
                JsonObject c = Store.get("imgCode", phone(p));
                if (c == null) throw new BackendServer.ApiError("B000001", "请先获取图形验证码");
                return c.get("code");
            }
            case "accountSystemAction/sendRegisteredCode": { // NewRequestVoiceCodeTask: a new phone, with the picture code it was shown
                String phone = phone(p);
                if (Accounts.byPhone(phone) != null) throw new BackendServer.ApiError("B000001", "该手机号已注册");
                JsonObject c = Store.get("imgCode", phone);
                if (c == null || !Store.str(c, "code").equals(Store.str(p, "imgCode"))) throw new BackendServer.ApiError("B000001", "图形验证码错误");
                Store.remove("imgCode", phone);
                return sms(phone, Store.str(p, "type"));
            }
            case "accountSystemAction/accountRegister": { // RegisterTask: phone, SMS code, invite code (may be empty); an AccountSystem
                String phone = phone(p), invite = Store.str(p, "inviteCode");
                if (Accounts.byPhone(phone) != null) throw new BackendServer.ApiError("B000001", "该手机号已注册");
                boolean known = invite.isEmpty();
                for (JsonObject a : Store.all("account")) known |= Store.str(a, "inviteCode").equalsIgnoreCase(invite);
                if (!known) throw new BackendServer.ApiError("B000001", "邀请码不存在");
                Accounts.checkCode(phone, Records.legacyNeed(p, "code"), true);
                Accounts.registered(phone, invite.isEmpty() ? null : invite);
                return accountSystem(Accounts.byPhone(phone));
            }
            case "accountSystemAction/accountTelPhoneCodeLogin": { // SmsLoginTask: phone and SMS code; an AccountSystem as the password login hands out
                String phone = phone(p);
                JsonObject a = Accounts.byPhone(phone);
                if (a == null) throw new BackendServer.ApiError("B000001", "该手机号未注册");
                Accounts.checkCode(phone, Records.legacyNeed(p, "code"), true);
                if (Store.str(a, "status").equals("0")) throw new BackendServer.ApiError("B000001", "账号已停用");
                return accountSystem(a);
            }
            case "accountSystemAction/accountFindPwd": { // FindUpdatePassTask / FindPassWordFirstTask: the SMS code checked; states bs/phone also bind the phone to accountId
                String phone = phone(p);
                JsonObject a = Accounts.byPhone(phone);
                if (!Store.str(p, "states").equals("logina") && !Store.str(p, "accountId").isEmpty()) {
                    JsonObject me = Records.legacyAccount(p);
                    if (a != null && a != me) throw new BackendServer.ApiError("B000001", "该手机号已被绑定");
                    Accounts.checkCode(phone, Records.legacyNeed(p, "code"), true);
                    if (Store.str(me, "loginNo").isEmpty()) me.addProperty("loginNo", phone);
                    me.addProperty("phone", phone);
                    me.addProperty("bindedMobilephone", phone);
                } else {
                    if (a == null) throw new BackendServer.ApiError("B000001", "该手机号未注册");
                    Accounts.checkCode(phone, Records.legacyNeed(p, "code"), true);
                }
                JsonObject ok = new JsonObject();
                ok.addProperty("checkedAt", System.currentTimeMillis());
                Store.put("pwdReset", phone, ok);
                return JsonNull.INSTANCE;
            }
            case "accountSystemAction/accountResertPwd": { // FindPassWordSecondTask: the new password of a phone whose code was checked just before
                String phone = phone(p), pw = Records.legacyNeed(p, "password");
                JsonObject ok = Store.get("pwdReset", phone), a = Accounts.byPhone(phone);
                if (ok == null || a == null || System.currentTimeMillis() - ok.get("checkedAt").getAsLong() > RESET_TTL_MS)
                    throw new BackendServer.ApiError("B000001", "请先验证手机号");
                Store.remove("pwdReset", phone);
                a.addProperty("password", Store.md5(pw));
                return JsonNull.INSTANCE;
            }
            case "accountSystemAction/accountUpdatePwd": { // UdapterPassWordTask: the old password checked, the new one kept as MD5
                JsonObject a = Records.legacyAccount(p);
                if (!Store.str(a, "password").equalsIgnoreCase(Store.md5(Records.legacyNeed(p, "oldPwd")))) throw new BackendServer.ApiError("B000001", "原密码错误");
                a.addProperty("password", Store.md5(Records.legacyNeed(p, "newPwd")));
                return JsonNull.INSTANCE;
            }
            case "reportAction/report": { // SdkReportTask: a third-party app's login; p11 "1" is the user's consent, kept per partner; isNotice 1 once consented
                JsonObject a = Records.legacyAccount(p);
                String partner = Records.legacyNeed(p, "partner"), key = Store.str(a, "accountId") + ":" + partner;
                if (Store.str(p, "p11").equals("1")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("accountId", Store.str(a, "accountId"));
                    c.addProperty("partner", partner);
                    c.addProperty("uid", Store.str(p, "uid"));
                    c.addProperty("time", Store.now());
                    Store.put("sdkConsent", key, c);
                }
                JsonObject r = new JsonObject(); // ReportInfo
                for (String k : new String[] {"partner", "uid", "notifyUrl", "thirdUrlScheme", "shareTitle", "shareWord", "shareLink", "shareThumb"})
                    r.addProperty(k, Store.str(p, k));
                r.addProperty("accountId", Store.str(a, "accountId"));
                r.addProperty("isNotice", Store.get("sdkConsent", key) != null ? 1 : 0);
                return r;
            }
            default: return BackendServer.UNHANDLED;
        }
    }

    private static String phone(JsonObject p) {
        String phone = Records.legacyNeed(p, "phone");
        if (!phone.matches("1\\d{10}")) throw new BackendServer.ApiError("P100003", "手机号格式错误");
        return phone;
    }

    /** "Sends" a code to the phone, where Accounts.smsCode and Accounts.checkCode find it. */
    private static JsonElement sms(String phone, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("code", String.format("%06d", Store.RANDOM.nextInt(1_000_000)));
        c.addProperty("businessType", type);
        c.addProperty("sentAt", System.currentTimeMillis());
        Store.put("sms", phone, c);
        System.out.println("[backend SMS] to " + phone + ": verification code " + Store.str(c, "code"));
        return JsonNull.INSTANCE;
    }

    /** The AccountSystem the older logins hand out; encryption is the stored password (empty when none is set). */
    private static JsonObject accountSystem(JsonObject a) {
        JsonObject r = new JsonObject();
        r.add("accountId", a.get("accountId"));
        r.addProperty("account", Store.str(a, "loginNo"));
        r.addProperty("telphone", Store.str(a, "phone"));
        r.addProperty("encryption", Store.str(a, "password"));
        return r;
    }

    /** The picture code drawn into a PNG under the stored files; its name. */
    private static String picture(String code) {
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        g.drawString(code, 20, 20);
        g.dispose();
        String name = Store.newId() + ".png";
        try {
            ImageIO.write(img, "png", Store.file(name));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return name;
    }
}
