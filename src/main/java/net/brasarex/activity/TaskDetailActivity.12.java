package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.brasarex.App;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.presenter.TaskDetailPresenter;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.config.Constant;
import net.brasarex.entity.ArticleBean;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.MyMicroblogBean;
import net.brasarex.entity.MyWechatBean;
import net.brasarex.entity.QqAccount;
import net.brasarex.entity.RedDDOrder;
import net.brasarex.entity.SuperrImageTaskInfo;
import net.brasarex.entity.WeiboAccount;
import net.brasarex.fragment.FragementResoures;
import net.brasarex.framwork.util.Utils;
import net.brasarex.task.ClaimReWenTask;
import net.brasarex.task.TaskDetailBtnTask;
import net.brasarex.task.TaskDetailTask;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.view.DialogView;
import org.json.JSONObject;

/**
 * Detail screen for a task. It handles claim, close and share messages from background tasks
 * through handlers, and finishes when the user flings to the right.
 */
public class TaskDetailActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, View.OnLongClickListener,
        TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage,
        DialogListener, TaskDetailView,
        GestureDetector.OnGestureListener, View.OnTouchListener{
    private TextView state, title, link;
    private Context mContext;
    private String accountId ;
    private int choose;
    private int taskType;

    private String editcommand;
    private int sourceId;
    private String sourceName;
    private int id;
    private String introduceOrderId;

    private FriendsOrder weixinEntity;

    private SharedPreferencesDB sharedDB; // 数据库
    private MyWechatBean myWechat;
    private MyMicroblogBean myMicroblog;
    private WeiboAccount wbaccount;
    private QqAccount qqAccount;
    private String message;
    private String wMessage;
    private ExecutorThread executorThread;

    private Dialog showinputDialog;
    private String uri = null;

    DialogView saveDialog;
    private Myhandler mHandler;
    Handler handler;

    private Button detailBtn;

    private int categoryid;
    private String shareLinkHidden="";
    SuperrImageTaskInfo superrImageTaskInfo;

    private Oauth2AccessToken mAccessToken;
    private SsoHandler mSsoHandler;
    private TaskDetailPresenter taskDetailPresenter;
    private ArrayList<Uri> uris;

    /**
     * position picks the action. For 1, obj must be a mutable Map<String, String>, and the three
     * keys put here overwrite any the caller set.
     */
    @Override
    public void dialogBackCall(int position, Object obj) {
        switch (position) {
            case 1:
                Map<String, String> parms = (Map<String, String>) obj;
                parms.put("introduceType", "0");
                parms.put("accountId", accountId);
                parms.put("orderId", introduceOrderId);
                executorThread.submitIntroduceUserInfo(parms, handler);
                break;
            case 2:
                // Request code 10098 has to match the one checked when the result comes back.
                startActivityForResult(new Intent(this,
                        RecommendDialogActivity.class), 10098);
                break;
            case 3:
                try {
                    new TaskDetailBtnTask(this, "" + id, categoryid, choose,
                            handler)
                            .execute("http://app.example/redSkinTaskAction/closeTask.do");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                taskDetailPresenter.getData();
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.d("onFling", "e1.getX():" + e1.getX() +
                "   e2.getX():" + e2.getX()+
                "\ne1.getY():" + e1.getY()+
                "   e2.getY():" + e2.getY()+
                "\n   velocityX:" + velocityX+
                 "   velocityY:" + velocityY);

        // Only a rightward fling acts. The finger must travel more than verticalMinDistance along
        // X and move faster than minVelocity. For example, with a threshold of 100, going from
        // x=50 to x=400 covers 350 and closes the screen if the speed is high enough. A leftward
        // fling does nothing.
        if(e1.getX() - e2.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity){
            //向左滑动

        }else if(e2.getX() - e1.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity){
            //向右滑动
            this.finish();
        }


        // Returning false leaves the fling unconsumed, so views that also track it still get it.
        return false;

    }

    /**
     * This feeds the same detector that dispatchTouchEvent already feeds.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils.logd("onTouch event.getX():"+event.getX());

        return mGestureDetector.onTouchEvent(event);
    }

    GestureDetector mGestureDetector;
    private int verticalMinDistance;
    private int minVelocity;

    /**
     * Every touch event goes to the gesture detector before normal dispatch, so a fling is seen
     * even when a child view consumes the touch. Returning the super result leaves child handling
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
            return super.dispatchTouchEvent(ev);

    }

    @SuppressLint("HandlerLeak")
    public class Myhandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    myWechat = (MyWechatBean) msg.obj;
                    break;
                case 2:
                    myMicroblog = (MyMicroblogBean) msg.obj;
                    // The bind uses the account id saved in preferences, not the accountId field.
                    // It falls back to "" when nothing is stored.
                    try {
                        bindMicrblogPower("" + myMicroblog.getId(),
                                myMicroblog.getScreen_name(),
                                myMicroblog.getLocation(),
                                myMicroblog.getGender(),
                                "" + myMicroblog.getFollowers_count(),
                                myMicroblog.getAvatar_large(), "2",
                                sharedDB.getString("accountId", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 6:
                    wMessage = (String) msg.obj;
                    break;
                case 7:
                    wbaccount = (WeiboAccount) msg.obj;
                    // Cases 7 and 9 run the same analysis task and differ only in the code passed
                    // to BackLoad. FragementResoures.instance must already exist when either
                    // message arrives.
                    new UserDataSourceAnalysisTask(TaskDetailActivity.this,14504).execute();
                    FragementResoures.instance.BackLoad("68");
                    break;
                case 8:
                    message = (String) msg.obj;
                    break;
                case 9:
                    qqAccount = (QqAccount) msg.obj;
                    new UserDataSourceAnalysisTask(TaskDetailActivity.this,14504).execute();
                    FragementResoures.instance.BackLoad("88");
                    break;
                case 13:
                    ToastUtil.show(mContext,msg.obj+"");
                    break;

                // Cases 96, 97 and 99 start the same claim but differ in what they pass. 96 sends
                // sourceId and sourceName, 97 sends nulls in their place, and 99 for taskType 8
                // skips the button-tag check.
                case 96:
                    if (taskType==8) {
                        // The tag must hold integer text, or Integer.valueOf throws. The claim is
                        // sent only when the tag equals 1.
                        if(detailBtn.getTag()!=null && Integer.valueOf(detailBtn.getTag().toString()) == 1){
                            String[] params = new String[]{
                                    String.valueOf(id),
                                    accountId, String.valueOf(69),
                                    String.valueOf(0),String.valueOf(sourceId),sourceName,
                                    weixinEntity.getRenwenArticleId(),
                                    weixinEntity.getRewenArticleTitle()};
                            // weixinEntity must be set before this message arrives. Its article id
                            // and title are read here without a null check.
                            new ClaimReWenTask(mContext, handler)
                                    .execute(params);
                        }
                    }else {
                        try {
                            new TaskDetailTask(TaskDetailActivity.this, "" + id, categoryid,
                                    choose, handler, "" + sourceId , sourceName, editcommand, taskType).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case 97:
                    if (taskType==8) {
                        if(detailBtn.getTag()!=null && Integer.valueOf(detailBtn.getTag().toString()) == 1){
                            String[] params = new String[]{
                                    String.valueOf(id),
                                    accountId, String.valueOf(69),
                                    String.valueOf(0),null,null,
                                    weixinEntity.getRenwenArticleId(),
                                    weixinEntity.getRewenArticleTitle()};
                            new ClaimReWenTask(mContext, handler)
                                    .execute(params);
                        }
                    }else {
                        try {
                            new TaskDetailTask(TaskDetailActivity.this, "" + id, categoryid,
                                    choose, handler, editcommand, taskType).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 98:
                    // Opens the payment screen only when the payload is a RedDDOrder. Other
                    // payloads are ignored.
                    if ( msg.obj instanceof RedDDOrder){
                        RedDDOrder order = (RedDDOrder) msg.obj;
                        Intent intent = new Intent(mContext, ActivityDidiPay.class);
                        intent.putExtra("intent.key.data",order);
                        startActivity(intent);
                    }
                    break;
                case 99:
                    if (taskType==8) {
                        String[] params = new String[]{
                                String.valueOf(id),
                                accountId, String.valueOf(69),
                                String.valueOf(0),String.valueOf(sourceId),
                                sourceName,
                                String.valueOf(weixinEntity.getRenwenArticleId()),
                                weixinEntity.getRewenArticleTitle()};
                        new ClaimReWenTask(mContext, handler)
                                .execute(params);
                    }else {
                        try {
                            new TaskDetailTask(TaskDetailActivity.this, "" + id, categoryid,
                                    choose, handler, taskType).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Toasts only when a message is attached. Case 13 toasts whatever it gets,
                // including the text "null".
                case 105:
                    if(msg.obj != null)
                        ToastUtil.show(mContext,msg.obj+"");
                    break;
                // msg.obj must be non-null here. "3" or "1" starts the super-image share and any
                // other value binds source 69. The data reload runs first in both cases.
                case 104:
                    taskDetailPresenter.getData();
                    if(msg.obj.equals("3")||msg.obj.equals("1")){
                        sharSuperImageTask();
                    }else {
                        bindSouce(69);
                    }
                    break;
                // The state is set to 2 before the task info is stored back, so the stored copy
                // already has the new state when sharing starts. The hidden link is passed as both
                // share arguments.
                case 12:
                    setResult(Activity.RESULT_OK);
                    superrImageTaskInfo.setState(2);
                    setSuperrImageTask(superrImageTaskInfo);
                    sharePop(shareLinkHidden, shareLinkHidden);
                    break;
            }
        }

    }

    /** 登录方式选择对话框的点击处理 */
    class InputPassDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.im_close:
                    if (showinputDialog != null) {
                        showinputDialog.dismiss();
                    }
                    break;
                case R.id.bt_wechat_register: // 微信登录按钮
                    // The login request is sent only when the com.tencent.mm package is installed.
                    // showinputDialog is dismissed here without a null check, so it must be
                    // showing.
                    if ((Tools.isAvilible(TaskDetailActivity.this,
                            "com.tencent.mm"))) {
                        final SendAuth.Req req = new SendAuth.Req();
                        // The snsapi_userinfo scope asks for the user's profile, not just a silent
                        // login.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        App.api.sendReq(req);
                        // The flag is cleared after the request is sent, so code that reads it
                        // sees false when the login result returns.
                        Constant.WEIXINFENXIANG = false;
                        showinputDialog.dismiss();
                    } else {
                        ToastUtil.show(TaskDetailActivity.this, "你未安装微信，请安装");
                        showinputDialog.dismiss();
                    }
                    break;
                case R.id.bt_microblog_register: // 微博登录按钮

                    // Weibo SSO is started only when the com.sina.weibo package is installed.
                    // Otherwise the user is told to install it and the dialog still closes.
                    if ((Tools.isAvilible(TaskDetailActivity.this,
                            "com.sina.weibo"))) {
                        mSsoHandler.authorize(new AuthListener());
                        if (showinputDialog != null) {
                            showinputDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(TaskDetailActivity.this, "你未安装微博，请安装");
                        if (showinputDialog != null) {
                            showinputDialog.dismiss();
                        }
                    }
                    break;
                case R.id.bt_qq_register:  // QQ登录按钮
                    onClickLogin();
                    if (showinputDialog != null) {
                        showinputDialog.dismiss();
                    }
                    break;
                // This branch also dismisses without a null check, before opening the live profile
                // screen.
                case R.id.bt_live_register:
                    showinputDialog.dismiss();
                    Intent intentLive = new Intent(TaskDetailActivity.this,
                            LivePerfectActivity.class);
                    startActivity(intentLive);
                    break;
            }
        }
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // A null response or an empty JSON object both count as a failed login. Any other
            // response must be a JSONObject, or the cast throws.
            if (null == response) {
                showResultDialog(TaskDetailActivity.this, "返回为空", "登录失败");
            } else {
                JSONObject  jsonResponse = (JSONObject) response;
                LogUtil.e("JSONObject",jsonResponse.toString());
                if (null != jsonResponse && jsonResponse.length() == 0) {
                    showResultDialog(TaskDetailActivity.this, "返回为空", "登录失败");
                } else
                    doComplete((JSONObject) response);
            }
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Handles results of saving images and choosing an article. The image cases append to uris, so
     * Uris from earlier saves stay in the list.
     */
    class SaveHanlder extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtil.show(mContext, "保存成功!");
                    Utils.startWechatIntent(mContext);
                    break;
                case 1:
                    ToastUtil.show(mContext, "保存失败!");
                    break;
                case 3:
                    if (msg.obj instanceof ArticleBean) {
                        ArticleBean articleBean = (ArticleBean) msg.obj;
                        String head_title = articleBean.getTitle();
                        // This local id hides the activity's id field inside this case.
                        String id = articleBean.getId();
                        String shareLink = articleBean.getLink();
                        title.setText(head_title);
                        weixinEntity.setRenwenArticleId(articleBean.getId());
                        weixinEntity.setShareWord(head_title);
                        // The article id must be numeric text, or Integer.valueOf throws after the
                        // title and id fields are already updated.
                        weixinEntity.setArticleId(Integer.valueOf(id));
                        weixinEntity.setShareLink(shareLink);
                        weixinEntity.setRewenArticleTitle(head_title);
                        link.setText(shareLink);

                    } else {
                        ToastUtil.show(mContext, " 格式不对");
                    }

                    break;
                case 4:
                    saveDialog.setMessage("第" + msg.arg2 + "张图片保存完成");
                    break;
                case 8:
                    if (saveDialog != null) {
                        saveDialog.dismiss();
                    }
                    // Cases 891 and 4238 reuse this local, because a declaration inside a switch
                    // is in scope for the later cases. Each case assigns it before reading it.
                    List<Uri> uri = (List<Uri>) msg.obj;
                    uris.addAll(uri);
                    zhifaShare();
                    break;
                case 891://直接保存至朋友圈
                    if (saveDialog != null) {
                        saveDialog.dismiss();
                    }
                     uri = (List<Uri>) msg.obj;
                    uris.addAll(uri);
                    // The empty string is passed as the share text, so only the collected images
                    // go to the timeline.
                    shareToTimeLine("",uris);
                    break;
                case 4238:
                    if (saveDialog != null) {
                        saveDialog.dismiss();
                    }
                    uri = (List<Uri>) msg.obj;
                    uris.addAll(uri);
                    break;
            }
        }
    }

    /**
     * 微博授权
     */
    class AuthListener implements WeiboAuthListener {

        /**
         * A valid session with both token and uid fetches the profile through mHandler. A valid
         * session missing either one shows a login failure.
         */
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            mAccessToken.getPhoneNum();
            if (mAccessToken.isSessionValid()) {
                if (null != mAccessToken.getToken()
                        && null != mAccessToken.getUid()) {
                    try {
                        getWeiboData(mAccessToken.getToken(),
                                mAccessToken.getUid(), mHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(TaskDetailActivity.this, "登录失败");
                }
                LogUtil.d("mAccessToken", mAccessToken.toString());
            } else {
                // When the session is invalid, any code returned in the bundle is appended to the
                // failure toast.
                String code = values.getString("code");
                String message = TaskDetailActivity.this
                        .getString(R.string.weibosdk_demo_toast_auth_failed);
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                ToastUtil.show(TaskDetailActivity.this, message);
            }
        }

        @Override
        public void onCancel() {
            ToastUtil.show(TaskDetailActivity.this, TaskDetailActivity.this
                    .getString(R.string.weibosdk_demo_toast_auth_canceled));
        }

        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtil.show(TaskDetailActivity.this,
                    "Auth exception : " + e.getMessage());

        }

    }

}
