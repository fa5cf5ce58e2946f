/*
 * Declares no fields or methods, so an instance carries no data besides its type.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class TagBean implements Serializable {
}
