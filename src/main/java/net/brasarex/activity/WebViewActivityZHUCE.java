package net.brasarex.activity;

/**
 * 注册用户协议网页（RegisterActivity.intentToWebZHUCE 以 url、title 打开）
 * 与 WebViewActivityZSJM 同一页面。
 */
public class WebViewActivityZHUCE extends WebViewActivityZSJM {
}
