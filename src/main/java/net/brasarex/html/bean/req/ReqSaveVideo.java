/*
 * Request bean with a video url and a toast string beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqSaveVideo extends BaseParam {
    public String url;
    public String toastStr;
}
