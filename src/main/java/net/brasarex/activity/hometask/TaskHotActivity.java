/*
 * Shows one hot-article sharing task. It reads a ToutiaoBean from the intent, asks
 * HomeOtherTaskPresenter for either the order or the task detail, and fills the header and a
 * WebView from the presenter's callbacks. The "type" extra and the hasClaim flag decide the first
 * request, and also decide whether the get-task button claims the task through toFinishTask or
 * opens a share dialog. An ACTION_REFRESH broadcast or a successful claim reloads the task detail.
 * After a claim, leaving the screen sends refresh broadcasts. art, accountTaskId and operatorType
 * are set by the callbacks and read when the share link is built.
 */
package net.brasarex.activity.hometask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.activity.hometask.presenter.HomeOtherTaskPresenter;
import net.brasarex.activity.hometask.view.IHomeOtherTaskView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.ShareArticleInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.utils.DrawableGetUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.TaskShareDialog;
import net.brasarex.utils.zfb.Base64;

public class TaskHotActivity extends BaseMvpActivity<IHomeOtherTaskView, HomeOtherTaskPresenter> implements IHomeOtherTaskView {

    TextView tvForwardingClick;
    TextView tvTaskType;
    TextView tvState;
    TextView tvMoneyValue;
    TextView tvCount;
    TextView tvIntro;
    TextView tvGetTask;
    WebView wv;

    /**
     * Screen mode from the "type" extra. Only 1 and 2 are handled; any other value, including the
     * default 0, skips every request.
     */
    private int type;
    private ToutiaoBean rewen;
    private Long orderId;
    private Long defineId;
    /**
     * Set to 1 when the share link should carry the share id and to 2 for plain sharing. init,
     * setOrderInfo and toDetailTask set it; only doAboutShare reads it.
     */
    private int operatorType;
    /**
     * Starts from the bean and is forced to 1 after a claim or a refresh, so later taps share
     * instead of claiming again.
     */
    private int hasClaim;// 任务是否可以领取 0：可以领取
    /**
     * Id of the user's task record. It starts from the bean, is replaced by the id returned from a
     * claim, and is used for detail requests and as shareId.
     */
    private long accountTaskId;
    private ShareArticleInfo art;
    private String taskType;
    private String typeStr;
    public static final String ACTION_REFRESH = "action.refresh.data";
    private boolean needRefresh=false;//判断是否需要刷新数据

    /**
     * On ACTION_REFRESH, marks the task as claimed and reloads its detail. The null check skips
     * the request while no presenter is set.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(presenter!=null){
                hasClaim=1;
                presenter.getDetailTask(accountTaskId,0L);
            }


        }
    };

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // Paired with unregisterReceiver in onDestroy, so the receiver does not outlive the
        // activity.
        context.registerReceiver(receiver, new IntentFilter(ACTION_REFRESH));
        float[] outerRadii=new float[8];
        float[] inerRadii=new float[8];
        for (int i=0;i<8;i++){
            outerRadii[i]=10;
            inerRadii[i]=50;
        }
        android.graphics.drawable.GradientDrawable needDrawable = DrawableGetUtil.getNeedDrawable(outerRadii, Color.rgb(255, 255, 255), 1, Color.rgb(255,46,37));
        DrawableGetUtil.setBackground(needDrawable,tvForwardingClick);

        tvTaskType.setText("热文");
        type = getIntent().getIntExtra("type",0);
        //获取rewen
        ToutiaoBean serializableExtra = (ToutiaoBean) getIntent().getSerializableExtra("rewen");
        rewen=serializableExtra;
        if(rewen!=null){
            orderId = rewen.getOrderId();
            defineId = rewen.getDefineId();
            hasClaim = rewen.getHasClaim();
            accountTaskId = rewen.getAccountTaskId();

            // Mode 1: an unclaimed task (hasClaim 0) loads the order so it can be claimed; a
            // claimed task loads the detail by accountTaskId.
            if(type==1){
                if (hasClaim==0)//可以领取
                {
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setOrderId(orderId);
                    presenter.getOrderDetail(orderInfo);

                }else{
                    presenter.getDetailTask(accountTaskId,0L);
                }

            }else if(type==2){
                // Mode 2 fills the header at once as expired with free sharing and the paid
                // amount, and hides the intro. It then loads the order only to get the article,
                // because setOrderInfo leaves the header alone in this mode.
                showTopDetail("已过期","无偿分享","4.00","已到账: "+ MoneyUtils.save2Money(rewen.getRedManProfit())+"元",View.GONE);
                operatorType = 2;
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setOrderId(orderId);
                presenter.getOrderDetail(orderInfo);

            }
        }else {
            G.toast("传入的数据有误");
        }

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        // If the share article itself is null, the WebView stays empty but the header below is
        // still set.
        if(orderInfo!=null&&orderInfo.getOrderTaskDefines()!=null){

            art = orderInfo.getOrderTaskDefines().getShareArticleInfo();
            if(art!=null){
                wv.loadUrl(art.getArticleUrl());
                G.look("setOrderInfo title="+art.getTitle());
                G.look("url="+art.getArticleUrl());

            }
            if(type==1){
                operatorType = 1;
                tvState.setText("待认领");
                tvGetTask.setText("领取任务");
                tvCount.setText("预计到账: 0.00元");
                tvMoneyValue.setText( "0.00" );
            }

        }

    }

    @Override
    public void delOrder() {

    }

    /**
     * Receives the new task id as a string; Long.parseLong throws if it is not numeric.
     * accountTaskId must be set before doAboutShare, because the share link uses it as shareId.
     */
    @Override
    public void toFinishTask(String s) {
        G.toast("创建任务成功");
        sendBroadcast(new Intent("net.brasarex.state.change"));
        needRefresh=true;
        accountTaskId = Long.parseLong(s);
        //弹出分享框
        doAboutShare();
        //刷新记录
        hasClaim=1;
        presenter.getDetailTask(accountTaskId,0L);
    }

    @Override
    public HomeOtherTaskPresenter initPresenter() {
        return new HomeOtherTaskPresenter();
    }

    @Override
    public void toDetailTask(TaskInfo info) {

        art = info.getOrderTaskDefines().getShareArticleInfo();
        if(art!=null){
            wv.loadUrl(art.getArticleUrl());
            G.look("setOrderInfo title="+art.getTitle());
            G.look("url="+art.getArticleUrl());

        }

        // Maps status to labels: 1 awaiting claim, 2 in progress (share again), 4 completed, 7
        // expired. Only 4 and 7 switch to plain sharing. Any unlisted status keeps the labels from
        // the previous call, which are null on the first call.
        int status = info.getTaskStatus();
        float redManProfit = info.getRedManProfit();
        int flag = info.getProfitDistributeFlag();
        boolean  needShowIntro=false;
        switch (status){
            case 1:
                taskType = "领取任务";
                typeStr = "待领取";
                needShowIntro=true;
                break;

            case 2:
                //未过期，进行中
                operatorType = 1;
                taskType = "再次分享";
                typeStr = "进行中";
                needShowIntro=true;
                break;

            case 4:
                operatorType = 2;
                taskType = "无偿分享";
                typeStr = "已完成";
                break;
            case 7:
                operatorType = 2;
                taskType = "无偿分享";
                typeStr = "已过期";
                break;
            default:
                needShowIntro=true;
                break;

        }


        // flag 0 labels the amount as expected and any other value as paid. For example, flag 0
        // gives "预计到账: ", then redManProfit as formatted by MoneyUtils.save2Money, then "元".
        showTopDetail(typeStr,taskType,"4.00",(flag==0?"预计到账: ":"已到账: ")+ MoneyUtils.save2Money(redManProfit)+"元",needShowIntro?View.VISIBLE:View.GONE);

    }

    /**
     * 展示头部任务信息
     * @param tvState
     * @param tvGetTask
     * @param tvMoneyValue
     * @param tvCount
     * @param tvIntro
     */
    private void showTopDetail(String tvState,String tvGetTask,String tvMoneyValue,String tvCount,int tvIntro) {
        // The parameters reuse the view names but hold the text for each view; the last one is a
        // View visibility constant such as View.GONE.
        this.tvState.setText(tvState);
        this.tvGetTask.setText(tvGetTask);
        this.tvMoneyValue.setText(tvMoneyValue);
        this.tvCount.setText(tvCount);
        this.tvIntro.setVisibility(tvIntro);
    }

    /**
     * 弹出分享框
     */
    private void doAboutShare() {
        // Does nothing until setOrderInfo or toDetailTask has loaded an article.
        if(art!=null){
            TaskShareInfo taskinfo = new TaskShareInfo();
            taskinfo.setType(2);
            String url = art.getArticleUrl();
            G.look("热文url="+url);
            // In mode 1 the article URL is wrapped. For example, jump page P, id 42 and URL U give
            // "P?shareId=42&link=" followed by the Base64 encoding of U's bytes.
            if(operatorType == 1){
                StringBuffer sb = new StringBuffer();
                sb.append(art.getJumpPageUrl()).append("?shareId=").append(accountTaskId).append("&link=").append(Base64.encode(url.getBytes()));

                url = sb.toString();
            }

            taskinfo.setLinkUrl(url);
            String s = art.getIconUrl();

            // Falls back to RedContant.appicon when the icon is empty. The replace turns each "=
            // \"" sequence into one space, and the title gets the same treatment.
            taskinfo.setIconUrl((G.isEmpty(s)?RedContant.appicon:s).replace("= \"", " "));
            if(G.isEmpty(art.getTitle())){
                taskinfo.setShareWords("热文标题");
            }else{
                taskinfo.setShareWords(art.getTitle().replace("= \"", " "));
            }
            
            new TaskShareDialog().showDialog(context,taskinfo);

        }
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_task_hot;
    }

    /**
     * Bound to tv_forwarding_click, tv_intro and tv_get_task, but only the last two ids have a
     * case here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_intro:
                //弹出小窗口
                TaskIntroFragment introFragment = new TaskIntroFragment();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                introFragment.show(transaction, "df");

                break;
            case R.id.tv_get_task:

                // Follows init: in mode 1 an unclaimed task is claimed, and the result arrives in
                // toFinishTask. A claimed task, or mode 2, opens the share dialog directly.
                if(type==1){
                    if (hasClaim==0)//可以领取
                    {
                        presenter.toFinishTask(orderId,defineId);

                    }
                    else{
                        doAboutShare();
                    }
                }else if(type==2){
                    //分享
                    doAboutShare();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        refreshData();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends nothing unless a claim succeeded on this screen; both back and the toolbar home button
     * call it.
     */
    private void refreshData(){
        if(needRefresh){
            context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
            context.sendBroadcast(new Intent("netbingjun.getdata.refreash"));
            context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
        }
    }
}
