/*
 * Declares one callback, changePhotos, which takes a single int argument.
 */
package net.brasarex.adapter;

public interface ChangePhotos {

	public void changePhotos(int arg);
}
