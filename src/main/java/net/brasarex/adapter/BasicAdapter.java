package net.brasarex.adapter;

/**
 * 资源详情页的基本信息列表（页面只声明了它）
 */
public class BasicAdapter {
}
