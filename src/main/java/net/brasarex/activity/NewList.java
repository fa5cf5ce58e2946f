package net.brasarex.activity;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 NewList.class 打开它）
 */
public class NewList extends BaseActivity {
}
