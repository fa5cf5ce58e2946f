/*
 * Callback with one int argument: newdeleteImage(int i).
 */
package net.brasarex.adapter;

public interface NewDeleteImage {

    public void newdeleteImage(int i);
}
