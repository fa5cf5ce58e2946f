/*
 * Checked exception carrying a user-facing message, with shared message constants and the code 500
 * used for malformed responses.
 */
package org.ixvito.sdk.autotrack.circle.net;

public class HttpException extends Exception {

    public static final int ERROR_REQUEST_CODE = 500;
    public static final String ERROR_NOT_CONNECT = "网络连接异常";
    public static final String ERROR_REQUEST = "请求失败";
    public static final String ERROR_DATA = "数据错误";

    public HttpException(String detailMessage) {
        super(detailMessage);
    }
}
