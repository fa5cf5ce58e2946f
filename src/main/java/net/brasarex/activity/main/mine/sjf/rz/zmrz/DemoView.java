/*
 * Callback the presenter uses to show a message to the user.
 */
package net.brasarex.activity.main.mine.sjf.rz.zmrz;

public interface DemoView {
    void toastMessage(String paramStr);
}
