/*
 * Request bean with maxSize defaulting to 1, plus isCrop and onlyJpg flags.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqShowUploadImg extends BaseParam {
    public int maxSize = 1;

    public boolean isCrop;

    public boolean onlyJpg;

}
