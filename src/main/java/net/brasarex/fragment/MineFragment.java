package net.brasarex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.ddj.mine.MineDdjActivity;
import net.brasarex.activity.main.mine.invation.NewInvationFriendsActivity;
import net.brasarex.activity.main.mine.message.MessageCenterActivity;
import net.brasarex.activity.main.mine.personinfo.UpdatePersonInfoActivity;
import net.brasarex.activity.main.mine.settings.RedPeopleSettingsActivity;
import net.brasarex.activity.main.mine.zjgl.MineMoneyActivity;
import net.brasarex.activity.main.mine.zmt.MyZmtActivity;
import net.brasarex.activity.mcht.MchtActivity;
import net.brasarex.activity.task.MyTaskListActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.RedImageLoad;
import net.brasarex.utils.UserInfoSaver;

/**
 * 主页"我的"：账号信息(本地保存的用户)和各功能入口
 */
public class MineFragment extends MyFragment implements View.OnClickListener {
    private View convertView;
    ImageView ivIcon;
    TextView tvNickname;
    TextView tvPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_mine, container, false);
            ivIcon = (ImageView) convertView.findViewById(R.id.iv_mine_icon);
            tvNickname = (TextView) convertView.findViewById(R.id.tv_mine_nickname);
            tvPhone = (TextView) convertView.findViewById(R.id.tv_mine_phone);
            int[] ids = {R.id.ll_mine_head, R.id.tv_mine_money, R.id.tv_mine_task, R.id.tv_mine_zmt, R.id.tv_mine_ddj,
                    R.id.tv_mine_message, R.id.tv_mine_invite, R.id.tv_mine_settings, R.id.tv_checkout_iden};
            for (int id : ids) {
                convertView.findViewById(id).setOnClickListener(this);
            }
        }
        return convertView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setUserInfo();
        }
    }

    /**
     * 显示本地保存的用户信息(MainActivity每次onResume时刷新)
     */
    private void setUserInfo() {
        User user = UserInfoSaver.getUserInfo();
        if (user == null || convertView == null) {
            return;
        }
        tvNickname.setText(G.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname());
        tvPhone.setText(user.getBindedMobilephone());
        if (!G.isEmpty(user.getIcon())) {
            RedImageLoad.loadImage(ivIcon, user.getIcon());
        }
    }

    @Override
    public void onClick(View v) {
        Class<?> target = null;
        switch (v.getId()) {
            case R.id.ll_mine_head:
                target = UpdatePersonInfoActivity.class;
                break;
            case R.id.tv_mine_money:
                target = MineMoneyActivity.class;
                break;
            case R.id.tv_mine_task:
                target = MyTaskListActivity.class;
                break;
            case R.id.tv_mine_zmt:
                target = MyZmtActivity.class;
                break;
            case R.id.tv_mine_ddj:
                target = MineDdjActivity.class;
                break;
            case R.id.tv_mine_message:
                target = MessageCenterActivity.class;
                break;
            case R.id.tv_mine_invite:
                target = NewInvationFriendsActivity.class;
                break;
            case R.id.tv_mine_settings:
                target = RedPeopleSettingsActivity.class;
                break;
            case R.id.tv_checkout_iden:
                OperateInfoSaver.setPtUser(false);
                startActivity(new Intent(getActivity(), MchtActivity.class));
                getActivity().finish();
                break;
        }
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }
}
