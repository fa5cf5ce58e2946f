package net.brasarex.fragment;

/**
 * 主页"推广"：资讯栏目加悬赏任务列表(栏目-1为任务)，即News0720ToutiaoFragment的页面。
 */
public class NewsTaskFragment extends News0720ToutiaoFragment {
}
