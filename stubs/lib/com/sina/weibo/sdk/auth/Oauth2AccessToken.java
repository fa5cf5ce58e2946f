// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.Oauth2AccessToken: the token read from a
// sign-in result bundle (uid, access_token, expires_in in seconds, phone_num).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
    private String uid;
    private String token;
    private String phoneNum;
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null) return null;
        Oauth2AccessToken t = new Oauth2AccessToken();
        t.uid = bundle.getString("uid");
        t.token = bundle.getString("access_token");
        t.phoneNum = bundle.getString("phone_num");
        try {
            String expires = bundle.getString("expires_in");
            if (expires != null) t.expiresTime = System.currentTimeMillis() + Long.parseLong(expires) * 1000L;
        } catch (NumberFormatException ignored) {
        }
        return t;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public boolean isSessionValid() {
        return token != null && !token.isEmpty() && expiresTime > System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "uid: " + uid + ", access_token: " + token + ", phone_num: " + phoneNum + ", expires_in: " + expiresTime;
    }
}
