/*
 * Binds message_center_item rows for a list that mixes two kinds of message. Type 1 rows read a
 * system notice, and every other type reads a push message. Each row shows an icon, title, time
 * and content, styled grey when read and darker when unread. updateItem redraws a single row, e.g.
 * after its read flag changes.
 */
package net.brasarex.activity.main.mine.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.bean.AccountSystemNoticeInfo;
import net.brasarex.bean.MessageBean;
import net.brasarex.utils.AppDateMgr;
import net.brasarex.utils.G;

public class MessageAdapter extends BaseQuickAdapter<MessageBean,BaseViewHolder> {

private Context context;
/**
 * The context is kept so convert can reach resources.
 */
public MessageAdapter(Context context,List<MessageBean> data) {
    super(R.layout.message_center_item, data);
    this.context=context;
}

@Override
protected void convert(BaseViewHolder helper, MessageBean item) {
    int type=item.getMsgType();
    Drawable draShoukuan = context.getResources().getDrawable(R.mipmap.huij);       //已读
    Drawable draTuikuan = context.getResources().getDrawable(R.mipmap.liangj);      //未读
    // These resource ids are the icons actually set on the row, chosen by the read flag.
    int draShoukuan2 = R.mipmap.hui;
    int draTuikuan2 = R.mipmap.liang;
    // Any type other than 1 falls to the else branch, so those items must carry push-message info.
    if(type==1){           //系统通知
        AccountSystemNoticeInfo info=item.getAccountSystemNoticeInfo();
        boolean isRead=info.isReadFlag();
        ImageView ivIcon=helper.getView(R.id.iv_icon);
        TextView tvDetail=helper.getView(R.id.tv_detail);
        ivIcon.setImageResource(isRead?draShoukuan2:draTuikuan2);
        helper.setText(R.id.tv_title,info.getTitle());
        // Read rows use grey (155,155,155) and unread rows use the darker (74,74,74), and the
        // content line below follows the same rule.
        helper.setTextColor(R.id.tv_title,isRead?Color.rgb(155, 155, 155):Color.rgb(74, 74, 74));
        helper.setText(R.id.tv_time, AppDateMgr.formatDateToStr(info.getNoticeTime(),"MM-dd HH:mm:ss"));
        // Content is parsed as HTML only when it is non-empty, and an empty value leaves the row's
        // previous content text as it was.
        if(!G.isEmpty(info.getContent())){
            helper.setText(R.id.tv_content, Html.fromHtml(info.getContent()));
        }
        helper.setTextColor(R.id.tv_content,isRead?Color.rgb(155, 155, 155):Color.rgb(74, 74, 74));
    }else{
        AccountPushMsgInfo info=item.getAccountPushMsgInfo();
        boolean isRead=info.isReadFlag();
        ImageView ivIcon=helper.getView(R.id.iv_icon);
        ivIcon.setImageResource(isRead?draShoukuan2:draTuikuan2);
        helper.setText(R.id.tv_title,info.getTitle());
        helper.setTextColor(R.id.tv_title,isRead?Color.rgb(155, 155, 155):Color.rgb(74, 74, 74));
        helper.setText(R.id.tv_time, AppDateMgr.formatDateToStr(info.getMsgGenTime(),"MM-dd HH:mm:ss"));
        // Push content is set as plain text, with no HTML parsing.
        helper.setText(R.id.tv_content,info.getPushContent());
        helper.setTextColor(R.id.tv_content,isRead?Color.rgb(155, 155, 155):Color.rgb(74, 74, 74));
    }

}

/**
 * @param pos
 *
 *  根据指定位置更新item
 */
public void updateItem(int pos){
    // Makes the adapter rebind the row at pos through convert.
    notifyItemChanged(pos);
}

}
