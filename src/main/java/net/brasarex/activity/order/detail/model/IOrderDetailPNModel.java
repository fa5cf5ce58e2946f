/*
 * Declares no methods; OrderDetailPNModel implements it with an empty body.
 */
package net.brasarex.activity.order.detail.model;

public interface IOrderDetailPNModel {
}
