/*
 * Receives drag, fling and scale gesture callbacks, with two, four and three float arguments
 * respectively.
 */
package net.brasarex.view.gestures;

public abstract interface OnGestureListener {
    public abstract void onDrag(float paramFloat1, float paramFloat2);

    public abstract void onFling(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4);

    public abstract void onScale(float paramFloat1, float paramFloat2, float paramFloat3);
}
