/*
 * Shows the feedback conversation as a list whose rows differ by item type: 1 and 3 use the sent
 * text and picture layouts, 2 and 4 the received ones. The constructor maps each type to its row
 * layout, and convert fills the row, loading the saved user's avatar and nickname for sent rows
 * and the item's service name for received rows.
 */
package net.brasarex.activity.main.mine.settings.feedback.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.SuggestinfoBean;
import net.brasarex.utils.UserInfoSaver;

public class SuggestAdapter extends BaseMultiItemQuickAdapter<SuggestinfoBean,BaseViewHolder> {
    /**
     * Read once when the adapter is built; if it is null, sent rows keep whatever avatar and
     * nickname the row view already shows.
     */
    private User locaUser=UserInfoSaver.getUserInfo();
    @Override
    protected void convert(BaseViewHolder helper, SuggestinfoBean item) {
        switch (item.getItemType()){
            case 1:
                helper.setText(R.id.tv_chatcontent,item.getTextConent());
                ImageView icon=helper.getView(R.id.iv_userhead);
                TextView nickName=helper.getView(R.id.tv_username);
                if(null!=locaUser){
                    Glide.with(mContext)
                            .load(locaUser.getIcon())
                            .into(icon);
                    nickName.setText(locaUser.getNickname());
                }
                break;
            case 2:
                helper.setText(R.id.tv_chatcontent,item.getTextConent());
                ((TextView)helper.getView(R.id.tv_username)).setText(""+item.getCustomerSvrName());
                break;

            case 3:
                ImageView sendPic=helper.getView(R.id.iv_sendPicture);
                Glide.with(mContext).load(item.getPicUrl()).into(sendPic);
                ImageView userhead=helper.getView(R.id.iv_userhead);
                TextView username=helper.getView(R.id.tv_username);
                if(null!=locaUser){
                    Glide.with(mContext)
                            .load(locaUser.getIcon())
                            .into(userhead);
                    username.setText(locaUser.getNickname());
                }
                break;
            case 4:
                // The received-picture layout reuses the iv_sendPicture id for its image view.
                ImageView receivePic=helper.getView(R.id.iv_sendPicture);
                Glide.with(mContext).load(item.getPicUrl()).into(receivePic);
                TextView userName=helper.getView(R.id.tv_username);
                userName.setText(""+item.getCustomerSvrName());
                break;
        }
    }

    public SuggestAdapter(List<SuggestinfoBean> data) {
        super(data);
        addItemType(3,R.layout.row_sent_picture);
        addItemType(1,R.layout.row_sent_message);
        addItemType(4,R.layout.row_received_picture);
        addItemType(2,R.layout.row_received_message);
    }
}
