package net.brasarex.entity;

import java.io.Serializable;

/**
 * 滴滴订单的费用明细
 */
public class RedDDMoneyDetails implements Serializable {
}
