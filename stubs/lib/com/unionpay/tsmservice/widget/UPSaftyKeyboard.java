// Stand-in for UnionPay's safety keyboard com.unionpay.tsmservice.widget.UPSaftyKeyboard: only the
// listeners and state its message callback (UPSaftyKeyboard$1) reads.
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorListener {
        void onEditorChanged(int index);
    }

    OnShowListener showListener;
    OnHideListener hideListener;
    OnEditorListener editorListener;
    int editorIndex;

    void resetState() {
        editorIndex = 0;
    }
}
