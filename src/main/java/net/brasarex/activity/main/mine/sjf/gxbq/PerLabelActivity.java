/*
 * Shows the user's own labels and friends' labels in two TagFlowLayouts, which the presenter fills
 * after init requests them. Selecting a friend label reveals its check icon, and tapping that icon
 * removes the label from view and queues it in delLabelList. The save button hands that queue to
 * the presenter. refreshFrriendsLabel broadcasts the labels that remain and closes the screen.
 */
package net.brasarex.activity.main.mine.sjf.gxbq;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.gxbq.presenter.PerLabelPresenter;
import net.brasarex.activity.main.mine.sjf.gxbq.view.IPerLabelView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.LabelInfo;
import net.brasarex.utils.G;

public class PerLabelActivity extends BaseMvpActivity<IPerLabelView, PerLabelPresenter> implements IPerLabelView {

    TextView llNoFriendsBq;

    TextView tvTitle;
    TextView btnSave;
    TagFlowLayout flPer;
    TagFlowLayout flFriend;

    private TagAdapter<List<LabelInfo>> friendAdapter;
    private TagAdapter<List<LabelInfo>> mAdapter;


    ArrayList<LabelInfo> tagList;

    /**
     * Holds the friend labels the user removed, in tap order; the list is sent to the presenter on
     * save.
     */
    private List<LabelInfo> delLabelList = new ArrayList<>();
    /**
     * Lists passed to setMyLabel and setFrriendsLabel are appended here with addAll, so these
     * lists hold references to the same LabelInfo objects shown on screen.
     */
    private ArrayList<LabelInfo> myLabelInfoList = new ArrayList<>();
    private ArrayList<LabelInfo> friendsInfoList = new ArrayList<>();

    @Override
    public PerLabelPresenter initPresenter() {
        return new PerLabelPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ButterKnife.bind(this.context);
        presenter.getPerLabel(context);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_per_label;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String v_info) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    /**
     * 设置我的标签
     */
    @Override
    public void setMyLabel(List<LabelInfo> tags) {
        myLabelInfoList.addAll(tags);
        // Each tag view is inflated from R.layout.tv; concatenating with an empty string turns a
        // null tag into the text null rather than failing.
        mAdapter = new TagAdapter(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                TextView tv = null;
                View viewRoot = mInflater.inflate(R.layout.tv, flPer, false);
                tv = (TextView) viewRoot.findViewById(R.id.tv_bq);

                LabelInfo temp = (LabelInfo) o;
                if (temp != null) {
                    tv.setText("" + temp.getTag());
                }
                return viewRoot;
            }
        };

        flPer.setAdapter(mAdapter);
        // Both listeners are empty, so the user's own labels offer no action beyond display.
        flPer.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        flPer.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

    }

    private void setLlNoFriendsBq(List<LabelInfo> tags) {
        // Called after a removal: when the last friend label is gone, this shows the placeholder
        // text and hides the layout; otherwise it leaves both as they are.
        if (G.isListNullOrEmpty(tags)) {
            llNoFriendsBq.setVisibility(View.VISIBLE);
            flFriend.setVisibility(View.GONE);
        }
    }

    /**
     * 设置朋友的标签，可通过点击操作进行删除
     */
    @Override
    public void setFrriendsLabel(List<LabelInfo> tags) {
        if (!G.isListNullOrEmpty(tags)) {
            // Only a non-empty list builds the adapter; a null or empty list shows the placeholder
            // instead.
            friendsInfoList.addAll(tags);
            llNoFriendsBq.setVisibility(View.GONE);
            flFriend.setVisibility(View.VISIBLE);
            friendAdapter = new TagAdapter(tags) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    LayoutInflater mInflater = LayoutInflater.from(context);
                    TextView tv = null;
                    View viewRoot = mInflater.inflate(R.layout.tv, flFriend, false);
                    tv = (TextView) viewRoot.findViewById(R.id.tv_bq);

                    LabelInfo temp = (LabelInfo) o;
                    ImageView ivCheck = (ImageView) viewRoot.findViewById(R.id.iv_choose);


                    if (temp != null) {
                        tv.setText("" + temp.getTag());
                    }

                    ivCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag marks the shared LabelInfo as deleted. setExitsLabel relies
                            // on it, because friendsInfoList is a separate list and still holds
                            // the object after tags.remove.
                            temp.setDelFlag(true);

                            // position is the one this view was built for, and notifyDataChanged
                            // redraws the layout from tags, so later positions shift down. For
                            // example, removing B from [A, B, C] leaves tags [A, C], delLabelList
                            // [B] and friendsInfoList still [A, B, C].
                            tags.remove(position);
                            notifyDataChanged();
                            setLlNoFriendsBq(tags);
                            setDelbQ(temp);
                        }
                    });


                    return viewRoot;
                }

                @Override
                public void onSelected(int position, View view) {
                    // Selecting a tag shows its check icon, and deselecting it hides the icon
                    // again.
                    ImageView ivCheck = (ImageView) view.findViewById(R.id.iv_choose);
                    ivCheck.setVisibility(View.VISIBLE);
                    super.onSelected(position, view);
                }

                @Override
                public void unSelected(int position, View view) {
                    ImageView ivCheck = (ImageView) view.findViewById(R.id.iv_choose);
                    ivCheck.setVisibility(View.GONE);
                    super.unSelected(position, view);
                }
            };
            flFriend.setAdapter(friendAdapter);

            flFriend.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return true;
                }
            });
            flFriend.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });
        } else {
            llNoFriendsBq.setVisibility(View.VISIBLE);
            flFriend.setVisibility(View.GONE);
        }
    }


    private void setDelbQ(LabelInfo tag) {
        delLabelList.add(tag);
    }


    /**
     * Reached through the binding's debounced listener on btn_save; the deletions are sent even
     * when delLabelList is empty.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                presenter.delFriendsBq(delLabelList, context);
                break;
        }
    }


    /**
     * 获取已存在的标签集合（不包括已删除的）
     */
    private ArrayList<LabelInfo> setExitsLabel() {
        // newTag is myLabelInfoList itself, not a copy, so friend labels whose delFlag is unset
        // are appended to that list, and that list is what gets returned. Continuing the example,
        // my labels [X] become [X, A, C].
        ArrayList<LabelInfo> newTag = this.myLabelInfoList;
        if (!G.isListNullOrEmpty(this.friendsInfoList))
            for (LabelInfo tag : this.friendsInfoList) {
                if (!tag.isDelFlag()) {
                    newTag.add(tag);
                }
            }
        return newTag;
    }


    @Override
    public void refreshFrriendsLabel() {

        // The remaining labels travel as the tags extra of a com.refresh.tags broadcast, which is
        // sent before the screen finishes.
        context.sendBroadcast(new Intent("com.refresh.tags")
                .putExtra("tags", setExitsLabel()));

        finish();
    }
}
