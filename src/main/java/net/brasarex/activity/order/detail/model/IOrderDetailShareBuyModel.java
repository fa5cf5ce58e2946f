/*
 * Declares no methods; OrderDetailShareBuyModel implements it with an empty body.
 */
package net.brasarex.activity.order.detail.model;

public interface IOrderDetailShareBuyModel {
}
