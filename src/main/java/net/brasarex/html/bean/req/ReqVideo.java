/*
 * Request bean carrying two video strings beside the BaseParam fields.
 */
package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

public class ReqVideo extends BaseParam {

    public String videoTime;//视频时长

    public String videoType;//视频类型
}
