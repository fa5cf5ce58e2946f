/*
 * Implements IDdjBackMoneyDetailModel, which declares no methods, so nothing is required.
 */
package net.brasarex.activity.ddj.mine.model;

public class DdjBackMoneyDetailModel implements IDdjBackMoneyDetailModel {
}
