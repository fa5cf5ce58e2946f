/*
 * Callback for the choose dialogs: getText receives the tapped option's label, and getIntCode
 * takes an int code.
 */
package net.brasarex.utils;

public interface ChooseDilogListener {
  public void   getText(String text);
  public void   getIntCode(int code);
}
