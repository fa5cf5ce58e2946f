/*
 * Implements IOrderDetailRewenModel with no members, so it adds no behavior.
 */
package net.brasarex.activity.order.detail.model;

public class OrderDetailReWenModel implements IOrderDetailRewenModel {
}
