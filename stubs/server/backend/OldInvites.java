// Part of the backend stand-in (see BackendServer): the older .do paths of the older invite screens: the invitees with their
// reward state (InvitedListActivity), the rewards one invitee brought me (InvitationLookActivity), whether my name is entered
// for the address-book invitation. The invite page's counts (inviteFriendCount) are OldWallet's.
package backend;

import backend.BackendServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An invitee is an account registered with (or later given) my invite code (Accounts.invitees). What the platform pays me for an
 * invitee's tasks is an "inviteReward" (accountId mine, inviteeId, productCategoryId of the task, price, createTime in seconds),
 * paid in red coins as fund detail businessType 8 (the total OldWallet's inviteFriendCount shows).
 */
public final class OldInvites {
    private OldInvites() {}

    private static final int PAGE = 10;

    /** Hook: the platform rewarded the invitee's (by phone) inviter for the invitee's task of the category: coins red coins. */
    public static void reward(String inviteePhone, int categoryId, String coins) {
        synchronized (Store.LOCK) {
            JsonObject invitee = Accounts.byPhone(inviteePhone), inviter = null;
            for (JsonObject a : Store.all("account")) if (Accounts.invitees(a).contains(invitee)) inviter = a;
            if (inviter == null) throw new IllegalArgumentException(inviteePhone + " was invited by no one");
            Records.move(inviter, Records.RED_COINS, new BigDecimal(coins), 8, "邀请奖励");
            JsonObject r = new JsonObject();
            long id = Store.newId();
            r.addProperty("id", id);
            r.add("accountId", inviter.get("accountId"));
            r.add("inviteeId", invitee.get("accountId"));
            r.addProperty("productCategoryId", categoryId);
            r.add("price", Store.num(new BigDecimal(coins)));
            r.addProperty("createTime", System.currentTimeMillis() / 1000);
            Store.put("inviteReward", id, r);
        }
    }

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            case "redSkinTaskAction/inviteFriend": { // TheInvitation rows; getReward 1 rewarded, 2 no resource bound, 4 no task done yet
                JsonObject me = Records.legacyAccount(p);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject f : Accounts.invitees(me)) rows.add(row(me, f));
                return page(rows, p, "暂无邀请好友");
            }
            case "redSkinTaskAction/inviteLook": { // InvitationMoney rows: what the invitee's tasks brought me, newest first
                JsonObject me = Records.legacyAccount(p);
                String invitee = Records.legacyNeed(p, "invitationByAccountId");
                boolean mine = false;
                for (JsonObject f : Accounts.invitees(me)) mine |= Store.str(f, "accountId").equals(invitee);
                if (!mine) throw new ApiError("B000001", "不是您邀请的好友");
                List<JsonObject> rows = rewards(me, invitee);
                java.util.Collections.reverse(rows);
                return page(rows, p, "暂无奖励");
            }
            case "accountSystemAction/sendIsInputName": // FragmentInviteFriends' address-book invitation: 1 my real name is entered, else 0
                return new JsonPrimitive(Store.str(Records.legacyAccount(p), "realName").isEmpty() ? 0 : 1);
            default: return BackendServer.UNHANDLED;
        }
    }

    /** TheInvitation of my invitee f (also the invite page's rows). */
    static JsonObject row(JsonObject me, JsonObject f) {
        JsonObject row = new JsonObject();
        row.add("accountId", f.get("accountId"));
        row.addProperty("customer", Store.str(f, "nickname"));
        row.addProperty("telphone", Store.str(f, "bindedMobilephone"));
        row.addProperty("appPictureUrl", Store.str(f, "icon"));
        row.addProperty("getReward", !rewards(me, Store.str(f, "accountId")).isEmpty() ? 1 : bound(f) ? 4 : 2);
        row.addProperty("time", Store.str(f, "registTime"));
        return row;
    }

    private static List<JsonObject> rewards(JsonObject me, String inviteeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.all("inviteReward"))
            if (Store.str(r, "accountId").equals(Store.str(me, "accountId")) && Store.str(r, "inviteeId").equals(inviteeId)) out.add(r);
        return out;
    }

    /** The account has bound a self-media resource (OldMedia's "res"). */
    private static boolean bound(JsonObject a) {
        for (JsonObject r : Store.all("res")) if (Store.str(r, "accountId").equals(Store.str(a, "accountId"))) return true;
        return false;
    }

    /** Page (from 1) of 10; none on it: refused with the message (the screens show their empty view). */
    private static JsonArray page(List<JsonObject> rows, JsonObject p, String none) {
        int page = Math.max(1, Store.str(p, "page").isEmpty() ? 1 : Integer.parseInt(Store.str(p, "page")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) out.add(rows.get(i));
        if (out.size() == 0) throw new ApiError("B000001", none);
        return out;
    }
}
