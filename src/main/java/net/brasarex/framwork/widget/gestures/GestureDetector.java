/*
 * Contract for a detector that takes MotionEvents and reports gestures to an OnGestureListener.
 */
package net.brasarex.framwork.widget.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);

}
