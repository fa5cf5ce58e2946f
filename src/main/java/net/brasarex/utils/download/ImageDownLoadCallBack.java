/*
 * Reports how an image save ended: the saved file, or a plain failure.
 */
package net.brasarex.utils.download;

import java.io.File;

public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(File file);
    void onDownLoadFailed();
}
