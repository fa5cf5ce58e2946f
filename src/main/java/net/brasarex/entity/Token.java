package net.brasarex.entity;

/**
 * 微博授权令牌（WeiboPushTask 的结果）
 */
public class Token {
}
