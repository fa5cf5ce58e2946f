/*
 * Same options as ReqShowUploadImg plus upload_tyoe, which, like maxSize, defaults to 1.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqUploadImg extends BaseParam {


    public int upload_tyoe = 1;

    public int maxSize = 1;

    public boolean isCrop;

    public boolean onlyJpg;

}
