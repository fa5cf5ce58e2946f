/*
 * Declares no methods; OrderDetailWXGZHModel implements it with an empty body.
 */
package net.brasarex.activity.order.detail.model;

public interface IOrderDetailWXGZHModel {
}
