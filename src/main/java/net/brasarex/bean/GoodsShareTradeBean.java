/*
 * Empty class with no fields, methods or interfaces.
 */
package net.brasarex.bean;

public class GoodsShareTradeBean {
}
