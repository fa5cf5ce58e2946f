/*
 * Takes touch events, reports gestures to an OnGestureListener, and tells whether scaling is
 * active.
 */
package net.brasarex.view.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent event);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
