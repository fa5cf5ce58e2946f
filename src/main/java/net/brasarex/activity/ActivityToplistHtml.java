package net.brasarex.activity;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 ActivityToplistHtml.class 打开它），按调用处补写：
 * FragmentTopList（疯传热文榜） 点开一篇文章时的网页页面，载入调用处给的 "url"，标题为 "title"（还带 catalogId 和选中的 article / search，本页不用）。
 * 与 WebViewActivityZSJM 同一页面。
 */
public class ActivityToplistHtml extends WebViewActivityZSJM {
}
