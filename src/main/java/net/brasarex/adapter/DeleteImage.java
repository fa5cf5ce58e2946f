/*
 * Callback for deleting the image of a list row, given its view and position.
 */
package net.brasarex.adapter;

import android.view.View;

public interface DeleteImage {
	public void deleteImage(View v, int position);
}
