/*
 * Dispatches keyboard messages to the outer keyboard's listeners by their what code. Recognized
 * codes return true, and any other code returns false so that the Handler falls back to its own
 * handleMessage.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1 implements Handler.Callback {
    final UPSaftyKeyboard outerKeyboard;

    UPSaftyKeyboard$1(UPSaftyKeyboard keyboard) {
        this.outerKeyboard = keyboard;
    }

    // 0: keyboard shown, 1: keyboard hidden, 2: active editor changed (index in arg1)
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (this.outerKeyboard.showListener != null) {
                    this.outerKeyboard.showListener.onShow();
                    break;
                }
                break;
            case 1:
                if (this.outerKeyboard.hideListener != null) {
                    this.outerKeyboard.hideListener.onHide();
                }
                // Runs whether or not a hide listener is set, and only after that listener has
                // been notified.
                this.outerKeyboard.resetState();
                break;
            case 2:
                if (this.outerKeyboard.editorListener != null) {
                    // The editor index is stored only when an editor listener exists, so without
                    // one the index in arg1 is dropped.
                    this.outerKeyboard.editorIndex = msg.arg1;
                    this.outerKeyboard.editorListener.onEditorChanged(this.outerKeyboard.editorIndex);
                    break;
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
