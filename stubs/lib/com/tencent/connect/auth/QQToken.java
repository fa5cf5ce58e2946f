// Stand-in for the QQ SDK's com.tencent.connect.auth.QQToken: the session handed to UserInfo
// (only its type is used).
package com.tencent.connect.auth;

public class QQToken {
}
