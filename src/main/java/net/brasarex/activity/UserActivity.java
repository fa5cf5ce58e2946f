/*
 * Shows a user's profile from the IM SDK. onCreate reads the "accountId" extra, prepares the
 * bitmap cache, and takes the locally stored user from queryUser. It then builds one row per class
 * in userFuncArray, registering each func in htFunc by its func id, and asks loadUser for fresh
 * data. SDK callbacks post messages to UserHandler, which on the main thread rebinds the header
 * and every func row, or shows a toast. Clicks are looked up in htFunc so each row reaches its own
 * func. removeRoster and addRoster are public entry points for the friend actions.
 */
package net.brasarex.activity;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.sns.im.core.YYIMCallBack;
import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.core.YYIMRosterManager;
import com.galnovex.sns.im.entity.YYRoster;
import com.galnovex.sns.im.entity.YYUser;
import com.galnovex.sns.im.util.common.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

import net.brasarex.R;
import net.brasarex.adapter.chat.BaseFunc;
import net.brasarex.adapter.chat.BitmapCacheManager;
import net.brasarex.adapter.chat.IMHelper;
import net.brasarex.ui.component.user.UserAddressFunc;
import net.brasarex.ui.component.user.UserDeptFunc;
import net.brasarex.ui.component.user.UserDescFunc;
import net.brasarex.ui.component.user.UserEmailFunc;
import net.brasarex.ui.component.user.UserGnederFunc;
import net.brasarex.ui.component.user.UserJobNumFunc;
import net.brasarex.ui.component.user.UserMobileFunc;
import net.brasarex.ui.component.user.UserNameFunc;
import net.brasarex.ui.component.user.UserPositionFunc;
import net.brasarex.ui.component.user.UserTelFunc;

/**
 * 用户信息详情
 */
public class UserActivity extends SimpleTopbarActivity {
    // 消息类型定义
    private static final int MESSAGE_BIND_USER = 0, SHOW_FAILED_MSG = 1, REMOVE_ROSTER_SUCCESS = 2, REMOVE_ROSTER_FAILED = 3;
    public static final String EXTRA_ID = "EXTRA_ID";
    private ImageView imageHead, userBg;
    private TextView textName;
    private LinearLayout userFuncView;
    View mSendMessage;
    private LinearLayout userFuncList;
    /**
     * Created during field initialisation on the UI thread, so its messages are handled there; it
     * holds the activity only weakly.
     */
    private UserHandler handler = new UserHandler(this);
    /**
     * Keyed by func id, and onClick looks up the clicked view's id, so a row only reaches its func
     * if its view id equals getFuncId. If two funcs share an id, the later put replaces the
     * earlier one for both clicks and bindFuncView.
     */
    private Hashtable<Integer, BaseFunc> htFunc = new Hashtable<Integer, BaseFunc>();
    public String accountId;

    private YYRoster yyRoster;
    private YYUser yyUser;

    private BitmapCacheManager bitmapCacheManager;

    /**
     * Rows are added in this array order.
     */
    private static Class<?>[] userFuncArray = new Class<?>[]{UserNameFunc.class, UserEmailFunc.class,
            UserDeptFunc.class, UserMobileFunc.class, UserPositionFunc.class,
            UserGnederFunc.class, UserJobNumFunc.class, UserTelFunc.class,
            UserAddressFunc.class, UserDescFunc.class};

    @Override
    protected Object getTopbarTitle() {
        // Returns a string resource id as the title object.
        return R.string.user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        imageHead = (ImageView) findViewById(R.id.user_head);
        textName = (TextView) findViewById(R.id.user_name);
        userFuncView = (LinearLayout) findViewById(R.id.user_func_view);
        userFuncList = (LinearLayout) findViewById(R.id.user_func_list);
        mSendMessage = findViewById(R.id.user_send_message);
        userBg = (ImageView) findViewById(R.id.user_bg);
        // The extra must be present, because the calls below dereference accountId directly.
        this.accountId = getIntent().getStringExtra("accountId");
        initBitmapCacheManager();
        // This local result may be null. initUserFunc runs with it before the refresh, so rows are
        // first built from possibly stale or missing data.
        yyUser = YYIMChatManager.getInstance().queryUser(accountId.toString());
        initUserFunc();
        mSendMessage.setOnClickListener(this);
        // 刷新用户信息
        YYIMChatManager.getInstance().loadUser(accountId.toString(), new YYIMCallBack() {

            @Override
            public void onSuccess(Object object) {
                yyUser = (YYUser) object;
                handler.sendEmptyMessage(MESSAGE_BIND_USER);
            }

            @Override
            public void onError(int errno, String errmsg) {
                // Only codes 4001 and 2000 produce a toast; every other error is silent.
                switch (errno) {
                    case 4001:
                        handler.obtainMessage(SHOW_FAILED_MSG, "已断开连接").sendToTarget();
                        break;
                    case 2000:
                        handler.obtainMessage(SHOW_FAILED_MSG, "服务器未响应").sendToTarget();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }

        });
    }

    private void bindView() {
        String nameShow = "";
        // A blank name falls back to the account id. With no user at all, the name view is left as
        // it was and an empty name is passed to the cache below.
        if (yyUser != null) {
            nameShow = yyUser.getName();
            if (TextUtils.isEmpty(nameShow)) {
                nameShow = accountId.toString();
            }
            textName.setText(nameShow);

        }

        bitmapCacheManager.loadFormCache(nameShow, yyUser != null ? yyUser.getIcon() : null, imageHead);
        // The background image is only loaded on API level 16 and above; earlier versions keep the
        // layout's background.
        if (Build.VERSION.SDK_INT >= 16) {
            final String finalNameShow = nameShow;
            // syncLoadFormCache blocks, so it runs on a new thread, and the decoded bitmap is
            // handed back through runOnUiThread because views may only be touched on the UI
            // thread. Each bindView call starts another such thread.
            new Thread(){
                @Override
                public void run() {
                    final byte[] buffers = bitmapCacheManager.syncLoadFormCache((yyUser != null ? IMHelper.getFullFilePath(yyUser.getAvatar()) : null), finalNameShow);
                    if (buffers != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                userBg.setImageBitmap(BitmapFactory.decodeByteArray(buffers, 0, buffers.length));
                            }
                        });

                    }
                }

            }.start();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initBitmapCacheManager() {
        bitmapCacheManager = new BitmapCacheManager(this, true, 1, 120);
        // Must run before any bindView, which onCreate guarantees by calling this ahead of
        // loadUser.
        bitmapCacheManager.generateBitmapCacheWork();
    }

    public YYUser getYYUser() {
        return yyUser;
    }

    /**
     * Subclasses may override this list; a null or empty array hides the whole func section.
     */
    protected Class<?>[] getUserFuncArray() {
        return userFuncArray;
    }

    protected void initUserFunc() {
        Class<?>[] userFuncs = getUserFuncArray();
        if (userFuncs == null || userFuncs.length == 0) {
            userFuncView.setVisibility(View.GONE);
        } else {
            // The first row that actually produces a view gets false and every later one gets
            // true. For example, if UserNameFunc returned no view, the email row would be the one
            // built without a separator.
            boolean isSeparator = false;
            for (Class<?> clazz : userFuncs) {
                View funcView = getFuncView(getLayoutInflater(), clazz, isSeparator);
                if (funcView != null) {
                    isSeparator = true;
                    funcView.setOnClickListener(this);
                    userFuncList.addView(funcView);
                }
            }
            userFuncList.setVisibility(View.VISIBLE);
        }
    }

    private View getFuncView(LayoutInflater inflater, Class<?> funcClazz,
                             boolean isSeparator) {
        // A func is registered in htFunc even when initFuncView returns no view, so it still
        // receives bindView calls later.
        BaseFunc func = BaseFunc.newInstance(funcClazz, this);
        if (func == null) {
            return null;
        }
        htFunc.put(func.getFuncId(), func);
        return func.initFuncView(isSeparator, yyUser);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, then the func lookup, then the send-message check;
        // both the func and the chat branch run if a func id equals the send-message id.
        super.onClick(v);
        BaseFunc func = htFunc.get(v.getId());
        if (func != null) {
            func.onclick();
        }
        if (v.getId() == R.id.user_send_message) {
            startChatActivity();
        }
    }

    /**
     * Opening the chat amounts to closing this screen.
     */
    private void startChatActivity() {
        finish();
    }

    /**
     * 删除好友
     */
    public void removeRoster() {
        YYIMRosterManager.getInstance().removeRoster(accountId.toString(), new YYIMCallBack() {
            @Override
            public void onSuccess(Object o) {
                handler.sendEmptyMessage(REMOVE_ROSTER_SUCCESS);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int errno, String errmsg) {
                // Codes 0, 1007, 4001 and 2000 map to toasts; any other code is silent.
                switch (errno) {
                    case 0:
                        handler.obtainMessage(REMOVE_ROSTER_FAILED, "未知异常").sendToTarget();
                        break;
                    case 1007:
                        handler.obtainMessage(REMOVE_ROSTER_FAILED, "删除失败").sendToTarget();
                        break;
                    case 4001:
                        handler.obtainMessage(REMOVE_ROSTER_FAILED, "连接已断开").sendToTarget();
                        break;
                    case 2000:
                        handler.obtainMessage(REMOVE_ROSTER_FAILED, "服务器未响应").sendToTarget();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 添加好友
     */
    public void addRoster() {
        // All callbacks are empty, so adding a roster gives the user no feedback either way.
        YYIMRosterManager.getInstance().addRoster(accountId.toString(), new YYIMCallBack() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int errno, String errmsg) {

            }
        });
    }

    /**
     * Static, and holding only a WeakReference, so queued messages do not keep a destroyed
     * activity alive; handleMessage drops messages once the activity is collected.
     */
    private static class UserHandler extends Handler {
        WeakReference<UserActivity> refActivity;

        UserHandler(UserActivity activity) {
            this.refActivity = new WeakReference<UserActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UserActivity activity = refActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_BIND_USER:
                    activity.bindView();
                    activity.bindFuncView();
                    break;
                case SHOW_FAILED_MSG:
                    // msg.obj must be non-null here; every sender in this class supplies a string
                    // through obtainMessage.
                    ToastUtil.showLong(activity, msg.obj.toString());
                    break;
                case REMOVE_ROSTER_SUCCESS:
                    activity.mSendMessage.setVisibility(View.GONE);
                    ToastUtil.showLong(activity, "删除成功");
                    break;
                case REMOVE_ROSTER_FAILED:
                    ToastUtil.showLong(activity, msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }


    private void bindFuncView() {
        // Hashtable values come in no defined order, so funcs are rebound in an arbitrary order.
        for (BaseFunc func : htFunc.values()) {
            func.bindView();
        }
    }
}
