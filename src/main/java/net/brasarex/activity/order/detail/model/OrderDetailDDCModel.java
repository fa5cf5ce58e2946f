/*
 * Implements IOrderDetailDDCModel with no members, so it adds no behavior.
 */
package net.brasarex.activity.order.detail.model;

public class OrderDetailDDCModel implements IOrderDetailDDCModel {
}
