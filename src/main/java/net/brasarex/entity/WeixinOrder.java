package net.brasarex.entity;

/** A WeChat order's income detail (IncomeDetail): the same fields as a news order's. */
public class WeixinOrder extends NewsOrder {
}
