/*
 * Receives detected gestures: drag offsets, fling start point and velocity, and a scale factor
 * with its focus point.
 */
package net.brasarex.html.widget.gestures;

public interface OnGestureListener
{
	public abstract void onDrag(float dx, float dy);

	public abstract void onFling(float startX, float startY, float velocityX,
			float velocityY);

	public abstract void onScale(float scaleFactor, float focusX, float focusY);
}
