package net.brasarex.activity;

/**
 * 网红直播代言网页（FragmentCenter、FindDataView 以 url、title 打开），与 WebViewActivityZSJM 同一页面
 */
public class WebViewActivityWHZBDY extends WebViewActivityZSJM {
}
