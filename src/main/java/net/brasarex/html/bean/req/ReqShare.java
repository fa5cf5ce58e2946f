/*
 * Request bean for sharing: a URL, a title, a text, an image URL and an int shareType, alongside
 * the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqShare extends BaseParam {

    public String shareUrl;//用于分享的URL

    public String shareTitle;//分享显示的标题

    public String shareText;//分享文本

    public String shareImg;//分享图片的url，网络地址

    public int shareType;

}
