/*
 * Shows an account-and-settings screen. Each time the screen starts, it loads the user's phone
 * binding through isRealNameIdentify and masks an 11-character number for display; taps open the
 * real-name, phone, message-setting, feedback, cache, update and about screens. Results arrive on
 * mhandler, which stores the AccountSafetyInfo in card, and the phone row reads card, so it needs
 * a load that succeeded. Logout first asks for confirmation. It then stops the analytics, IM and
 * push SDKs, blanks the stored login and share preferences, opens LoginActivity, and finishes this
 * screen and MainActivity.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.eguan.monitor.EguanMonitorAgent;
import com.galnovex.sns.im.core.YYIMChatManager;

import net.brasarex.R;
import net.brasarex.entity.AccountSafetyInfo;
import net.brasarex.task.isRealNameIdentify;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

@SuppressLint("HandlerLeak")
public class AccountSecurity extends BaseActivity implements View.OnClickListener {

  private ImageView btnAccountBack;
  private LinearLayout llAccountTelphone;
  
  private TextView isTelphone;
  private String accountId;
  private String mobile;
  private String data;
  private Intent intent;
  private SharedPreferencesDB sharedDB;

  private LinearLayout ll_account_reath11, ll_fankui, ll_ql, ll_gx;
  private AccountSafetyInfo card;
  /**
   * Runs on the creating thread's looper. Message 5 opens UpdateWithdrawlsPasswd and message 6
   * opens SettingWithdrawlsPasswd; it returns false, so the Handler's own handleMessage also runs.
   */
  private Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case 5:
          intent = new Intent(AccountSecurity.this, UpdateWithdrawlsPasswd.class);
          startActivity(intent);
          break;
        case 6:
          intent = new Intent(AccountSecurity.this, SettingWithdrawlsPasswd.class);
          startActivity(intent);
          break;
        default:
          break;
      }
      return false;
    }
  });

  /**
   * Assigned in onCreate and cleared in onDestroy. It stays null until the first onCreate.
   */
  public static AccountSecurity instance = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.account_security);
    instance = this;
    sharedDB = SharedPreferencesDB.getInstance(this);
    // An empty accountId is used as the default and is passed on unchanged to isRealNameIdentify
    // and MessageSetActivity.
    accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
    initView();
  }

  /**
   * The load runs on every start, not only in onCreate, so the phone row refreshes after the user
   * returns from a binding screen.
   */
  protected void onStart() {
    super.onStart();
    getData();
  }

  @Override
  protected void onDestroy() {
    // The field is cleared only if it still points at this object, so a newer instance created
    // before this one is destroyed keeps its reference.
    if (instance == this) {
      instance = null;
    }
    super.onDestroy();
  }

  private void initView() {
    btnAccountBack = (ImageView) findViewById(R.id.btn_account_back);
    llAccountTelphone = (LinearLayout) findViewById(R.id.ll_account_telphone);
    ll_account_reath11 = (LinearLayout) findViewById(R.id.ll_account_reath11);
    ll_fankui = (LinearLayout) findViewById(R.id.ll_fankui);
    isTelphone = (TextView) findViewById(R.id.is_telphone);
    ll_ql = (LinearLayout) findViewById(R.id.ll_ql);
    ll_gx = (LinearLayout) findViewById(R.id.ll_gx);
    btnAccountBack.setOnClickListener(this);
    llAccountTelphone.setOnClickListener(this);
    ll_account_reath11.setOnClickListener(this);
    ll_fankui.setOnClickListener(this);
    findViewById(R.id.ll_set).setOnClickListener(this);
    findViewById(R.id.ll_exit).setOnClickListener(this);
    findViewById(R.id.ll_guanyu).setOnClickListener(this);
    ll_ql.setOnClickListener(this);
    ll_gx.setOnClickListener(this);
  }

  private void getData() {
    try {
      // The task reports back through mhandler with what 1. If execute throws, the exception is
      // printed, and card keeps its previous value, which is null before the first success.
      new isRealNameIdentify(this, accountId, "true", mhandler).execute();
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }
  /**
   * 退出
   */
  private void exit() {
    // Steps run in order. Any exception escapes to the dialog listener, which prints it and skips
    // the remaining steps, including the screen changes at the end.
    EguanMonitorAgent.getInstance().onKillProcess();
    //退出imsdk
    YYIMChatManager.getInstance().logout();

    //退出推送sdk
    JPushInterface.stopPush(this);
    // The share keys and login flags are reset to empty or false rather than removed.
    sharedDB.setString("sdklogintype", "");//退出sdk后清空缓存
    sharedDB.setString("shareTitle", "");
    sharedDB.setString("shareLink", "");
    sharedDB.setString("shareWord", "");
    sharedDB.setString("shareThumb", "");
    SharedPreferencesDB.getInstance(this).setString("version", "");
    SharedPreferencesDB.getInstance(this).setBoolean("login", false);
    SharedPreferencesDB.getInstance(this).setString("url", "");
    SharedPreferencesDB.getInstance(this).setString("password", "");
    SharedPreferencesDB.getInstance(this).setBoolean("hasResource", false);
    SharedPreferencesDB.getInstance(this).setString("proviceid", "");
    SharedPreferencesDB.getInstance(this).setString("cityId", "");
    SharedPreferencesDB.getInstance(this).setString("classifyId", "");
    Intent intent = new Intent(AccountSecurity.this, LoginActivity.class);
    this.startActivity(intent);
    finish();
    // This finishes the main screen as well, so the back stack holds only the new LoginActivity.
    MainActivity.instance.finish();//结束掉activity
  }


  /**
   * Only what 1 is handled, and its obj is expected to be an AccountSafetyInfo.
   */
  public Handler mhandler = new Handler() {
    public void handleMessage(android.os.Message msg) {
      switch (msg.what) {
        case 1:
          if (msg.obj != null) {

            card = (AccountSafetyInfo) msg.obj;
            // A null phone is shown as unbound.
            if (card.getTelphone() == null) {
              isTelphone.setText("未绑定");
            } else if (card.getTelphone().length() >= 11
                && card.getTelphone().length() <= 11) {
              if (card.getTelphone().length() == 11) {
                mobile = card.getTelphone();
                String maskNumber = mobile.substring(0, 3) + "****"
                    + mobile.substring(7, mobile.length());
                isTelphone.setText(maskNumber);
              }

            } else {
              // Numbers of any other length are shown unmasked, and mobile is left unchanged.
              isTelphone.setText(card.getTelphone());
            }
          } else {
            ToastUtil.show(AccountSecurity.this, "请求失败");
          }
          break;
        default:
          break;
      }
    }

  };

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_account_back:
        this.finish();
        break;
      case R.id.ll_account_reath11:
        startActivity(new Intent(AccountSecurity.this, RealNameAuth.class));
        break;
      case R.id.ll_account_telphone:
        // card is null until a load succeeds, so a tap before that only shows the network toast.
        if (card != null) {
          if (card.getTelphone() == null) {
            // This local intent shadows the field; the else branch reuses the field instead.
            Intent intent = new Intent(AccountSecurity.this,
                FindPwdFirstActivity.class);
            intent.putExtra("states", "bs");
            startActivity(intent);

          } else {
            intent = new Intent(AccountSecurity.this,
                FindWithdrawlsPwdFirstActivity.class);
            intent.putExtra("types", "as");
            startActivity(intent);
          }


        } else {
          ToastUtil.show(this, "网络加载失败");
        }

        break;
      case R.id.ll_set:
        intent = new Intent(this, MessageSetActivity.class);
        intent.putExtra("accountId", accountId);
        startActivity(intent);
        break;
      case R.id.ll_fankui:
        intent = new Intent(this, ActivityOpinion.class);
        startActivity(intent);
        break;
      case R.id.ll_ql:
        intent = new Intent(this, CleanRamActivity.class);
        startActivity(intent);
        break;
      case R.id.ll_gx:
        intent = new Intent(this, UpdateActivity.class);
        startActivity(intent);
        break;
      case R.id.ll_guanyu:
        startActivity(new Intent(this, AboutActivity.class));
        break;
      case R.id.ll_exit:
        // exit runs only on the confirm button; the cancel button has no listener.
        DialogUtil.createDialog(this,-1, "提示", "确认要退出吗？", "确定",
            "取消",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog,
                                  int which) {
                try {
                  exit();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }, null);
        break;
    }
  }

  /**
   * Returns null before the first onCreate and after the instance is destroyed.
   */
  public static AccountSecurity getInstance() {
    return instance;
  }

}
