/*
 * Declares no methods, so any class can implement it without adding members.
 */
package net.brasarex.activity.ddj.mine.model;

public interface IDdjBackMoneyDetailModel {
}
