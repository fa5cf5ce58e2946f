/*
 * Request bean with an image URL and a toast string beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqSaveImg extends BaseParam {
    public String imgUrl;
    public String toastStr;

}
