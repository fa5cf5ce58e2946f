/*
 * Shows one article-sharing task and lets the user share its link, or leave the screen once the
 * task is expired or finished. init reads accountTaskId from the launching intent and asks the
 * presenter for the task. The presenter answers through setTaskDetail, which fills the text views,
 * sets which action views are visible and keeps the article info that the share action later
 * needs. onClick is reached through the binding's listeners and acts on the share and zq views
 * only.
 */
package net.brasarex.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.activity.task.presenter.TaskReWenPresenter;
import net.brasarex.activity.task.view.ITaskRewenVieW;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ShareArticleInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.TaskShareDialog;
import net.brasarex.utils.zfb.Base64;

public class MyTaskDetailRewenActivity extends BaseMvpActivity<ITaskRewenVieW, TaskReWenPresenter> implements ITaskRewenVieW{

    /**
     * Package-visible so the binding class in this package can assign them; they are null before
     * binding and after unbind.
     */
    TextView tvTitle;
    TextView tvStatus;
    TextView tvTasktype;
    TextView tvWenzhangbt;//文章标题
    TextView tvTwo;
    TextView tvShouyi;
    TextView tvSharewords;
    TextView tvLink;
    LinearLayout llLink;
    TextView tvTaskinfo;
    LinearLayout llRequirement;
    TextView tvPubisher;
    TextView tvPlatname;
    View viewBottom;
    TextView tvZq;
    TextView tvShow;
    TextView tvShare;
    LinearLayout llFinish;

    /**
     * Zero when the intent carries no accountTaskId extra; it is sent to the presenter and
     * embedded in the share link.
     */
    private long accountTaskId;
    private TaskInfo task;
    /**
     * Null until a task with share article info arrives; a share tap returns early while it is
     * null.
     */
    private ShareArticleInfo art;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void init() {
        // Binding happens before the presenter call so the view fields exist when setTaskDetail
        // fills them.
        ButterKnife.bind(context);
        accountTaskId=getIntent().getLongExtra("accountTaskId",0L);
        G.look("详情accountTaskID:"+accountTaskId);
        presenter.getTaskDetail(accountTaskId,0L);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void setTaskDetail(TaskInfo task) {
        // The task is stored even when null; the null check then returns and the views keep their
        // layout state.
        this.task=task;
        if (task==null)
            return;
        tvTasktype.setText("热文分享");
        tvShouyi.setText("¥"+this.task.getRedManProfit());
        // Shows click and buy counts, e.g. 3 and 10 give "3/10"; when orderTaskDefines is present,
        // the order name set below replaces this text.
        tvWenzhangbt.setText(this.task.getClickTimes()+"/"+this.task.getBuyTimes());
        // Only statuses 2, 4, 6 and 7 change the label and visibility; any other status leaves the
        // status text and action views as laid out.
        switch (this.task.getTaskStatus()){
            case 2://进行中
                tvShare.setVisibility(View.VISIBLE);
                tvStatus.setText("进行中");
                break;
            // 6 falls through to 7, so both show tvZq and hide tvShow, the same visibility as
            // completed.
            case 6://已过期
            case 7:
                tvStatus.setText("已过期");
                tvZq.setVisibility(View.VISIBLE);
                tvShow.setVisibility(View.GONE);
                break;
            case 4://已完成
                tvZq.setVisibility(View.VISIBLE);
                tvShow.setVisibility(View.GONE);
                tvStatus.setText("已完成");
                break;
        }
        if (this.task.getOrderTaskDefines()!=null){
            if (!G.isEmpty(this.task.getOrderTaskDefines().getSpreadDemand())){
                // trim removes outer whitespace and replace removes every inner space, while tabs
                // and line breaks inside the text remain.
                tvTaskinfo.setText(this.task.getOrderTaskDefines().getSpreadDemand().trim().replace(" ",""));
            }
            tvPubisher.setText(this.task.getSellerNickName());
            tvWenzhangbt.setText(this.task.getOrderName());

            art=this.task.getOrderTaskDefines().getShareArticleInfo();
            if (art!=null){
                tvSharewords.setText(art.getArticleUrl());
            }

            String name=null;
            // resType 1 to 6 each pick a platform label; any other value leaves name null, which
            // string concatenation renders as "null".
            switch (this.task.getOrderTaskDefines().getResType()){
                case 1:
                    name="微信朋友圈";
                    break;
                case 2:
                    name="微博";
                    break;
                case 3:
                    name="QQ空间";
                    break;
                case 4:
                    name="微信公众号";
                    break;
                case 5:
                    name="直播";
                    break;
                case 6:
                    name="新闻媒体";
                    break;
            }
            tvPlatname.setText(name+"/"+"分享链接");

        }
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public TaskReWenPresenter initPresenter() {
        return new TaskReWenPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_renwu_rewen_detail;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                if (art==null)
                    return;
                TaskShareInfo shareInfo =new TaskShareInfo();
                shareInfo.setType(2);
                // title holds the article URL, not its title; its bytes in the platform default
                // charset are Base64-encoded into the link parameter.
                String title= art.getArticleUrl();

                // Example: jump page P and accountTaskId 42 give "P?shareId=42&link=" followed by
                // the encoded article URL.
                String url=art.getJumpPageUrl()+"?shareId="+accountTaskId+"&link="+Base64.encode(title.getBytes());
                G.look("url="+url);
                G.look("title="+ art.getTitle());
                shareInfo.setLinkUrl(url);
                String icon= art.getIconUrl();
                // An empty icon URL falls back to the app icon constant, and an empty article
                // title falls back to fixed placeholder share text.
                if (G.isEmpty(icon))
                    icon=RedContant.appicon;
                shareInfo.setIconUrl(icon);
                if(G.isEmpty(art.getTitle()))
                    shareInfo.setShareWords("热文标题");
                else
                    shareInfo.setShareWords(art.getTitle());

                new TaskShareDialog().showDialog(context,shareInfo);
                break;
            case R.id.tv_zq:
                // The page-switch broadcast carrying code 1 and the finish broadcast are both sent
                // before finish() closes this screen.
                sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code",1));
                sendFinishBroadcastReceiver();
                finish();
                break;
            default:
                break;
        }
    }


}
