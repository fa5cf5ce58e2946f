package net.brasarex.html;

/**
 * QQ 空间授权：与 QQ 登录相同
 */
public class loging_tentqzone extends loging_tentqq {
}
