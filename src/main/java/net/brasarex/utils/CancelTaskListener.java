/*
 * Callback that CancleTaskDialog calls when its cancel button is tapped.
 */
package net.brasarex.utils;

public interface CancelTaskListener {
    	void confirmCancel();
}
