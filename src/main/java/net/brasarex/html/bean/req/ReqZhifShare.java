/*
 * Request bean with an int shareType, a shareWord and an imgUrl.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqZhifShare extends BaseParam {
    public int shareType;

    public String shareWord;

    public String imgUrl;
}
