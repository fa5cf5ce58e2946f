/*
 * Implements IOrderDetailLiveModel with no members, so it adds no behavior.
 */
package net.brasarex.activity.order.detail.model;

public class OrderDetailLiveModel implements IOrderDetailLiveModel {
}
