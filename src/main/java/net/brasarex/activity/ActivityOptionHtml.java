package net.brasarex.activity;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 ActivityOptionHtml.class 打开它），按调用处补写：
 * FragmentOptional（精挑细选） 点开一篇文章时的网页页面，载入调用处给的 "url"，标题为 "title"（还带 myUrl、myImgUrl，本页不用）。
 * 与 WebViewActivityZSJM 同一页面。
 */
public class ActivityOptionHtml extends WebViewActivityZSJM {
}
