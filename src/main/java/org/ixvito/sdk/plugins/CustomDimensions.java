package org.ixvito.sdk.plugins;

/**
 * 自定义维度（调用方只创建实例）
 */
public class CustomDimensions {
}
