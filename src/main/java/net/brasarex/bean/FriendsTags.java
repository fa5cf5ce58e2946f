/*
 * Empty Serializable class with no fields or methods.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class FriendsTags implements Serializable {
}
