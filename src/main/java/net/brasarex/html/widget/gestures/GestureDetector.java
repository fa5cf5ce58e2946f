/*
 * Contract for a detector that turns fed MotionEvents into gestures reported to an
 * OnGestureListener.
 */
package net.brasarex.html.widget.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	public abstract boolean onTouchEvent(MotionEvent ev);

	public abstract boolean isScaling();

	public abstract void setOnGestureListener(OnGestureListener listener);

}
