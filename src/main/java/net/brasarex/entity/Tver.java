/*
 * Empty serializable type with no fields or methods, so every instance carries no state.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class Tver implements Serializable {

}
