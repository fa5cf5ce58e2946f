/*
 * Groups an appeal id, text and an image array in package-private fields that have no accessors.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class ComplainItem implements Serializable {

    int appealId;
    String content;
    String[] appearImages;
}
