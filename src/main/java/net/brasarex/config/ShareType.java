package net.brasarex.config;

/**
 * 分享平台
 */
public enum ShareType {
    WEXIN, QQZONE, WEIBO
}
