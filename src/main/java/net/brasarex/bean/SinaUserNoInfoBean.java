/*
 * Carries token, refresh, expiry and secret values plus public social-profile fields as public
 * Strings with no accessors; counts such as followerCount are text, so callers must parse them
 * before doing arithmetic.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class SinaUserNoInfoBean implements Serializable{

    public String token;
    public String refresh_token;
    public String remind_in;
    public String expiresIn;
    public String expiresTime;
    public String secret;
    public String secretType;
    public String userID;
    public String snsUserUrl;
    public String snsregat;
    public String resume;
    public String followerCount;
    public String shareCount;
    public String favouriteCount;
    public String gender;
    public String nickname;
    public String icon;

}
