/*
 * Holds a share value and an item list; the list starts empty, not null, and nothing checks the
 * 0–1 range.
 */
package net.brasarex.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * wap广告配置信息
 * 
 * wap不带“推广”标记的广告
 */
public class WapAdInfos {
	public double config;   // 配置百分比 0 - 1
	public List infos = new ArrayList();
}
