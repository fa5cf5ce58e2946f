/*
 * Callbacks for drag deltas, a fling's start point and velocities, and scaling about a focus
 * point.
 */
package net.brasarex.framwork.widget.gestures;

public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
