/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package net.brasarex.bean;

public class ChooseMediaBean {
}
