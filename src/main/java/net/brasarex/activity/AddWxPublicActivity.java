/*
 * Shows one WeChat public account resource and lets the user edit, re-bind or delete it. onCreate
 * starts WxPublicFenleiTask to fetch the category list unless both the account and the categories
 * came back from saved state. Handler case 10 stores the categories and calls Huoqu, which
 * requests the resource by sourceId and locks some fields. Case 6 fills the form through
 * initFrienddata. The amend button validates input and starts AdupterWxPublicResoureTask, and the
 * unbind button confirms and then starts ResouresDeleteTask. MyHandler receives every task reply
 * and shares accou, data, img and the input strings with the click handlers, finishing the screen
 * with result code ACTIVITY_CODE or RESULT_CL.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.entity.WeixinAccount;
import net.brasarex.task.AdupterWxPublicResoureTask;
import net.brasarex.task.ResouresDeleteTask;
import net.brasarex.task.WxPublciResoureJieBangTask;
import net.brasarex.task.WxPublicAddXiangTask;
import net.brasarex.task.WxPublicFenleiTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

/**
 * 添加微信公众号页面
 */
@SuppressLint({"ResourceAsColor", "HandlerLeak"})
public class AddWxPublicActivity extends BaseActivity implements View.OnClickListener {

    //标签
    public static final String IMAGE_UNSPECIFIED = "image/*";//打开图库截图
    public static final int P_NONE = 0;//什么都不做
    public static final int P_CAMERA = 1;//处理拍照
    public static final int P_ZOOM = 2;//处理截图工作
    public static final int P_RESULT = 3;//处理结果
    public static final int RESULT_OK = -1;//表示或者照相成功并前往裁剪
    // Sent to WorkList as the "type" extra when picking a category, and also returned as the
    // result code in handler case 1 when the launching intent's type is "type".
    public static final int RESULT_CL = 67;
    // Bundle key for the loaded account, written in onSaveInstanceState and read back in onCreate.
    public static final String KEY_SAVE_MY_PULIC_ACCON = "key.save.myaccou";
    // Bundle key for the category list, written and restored together with the account.
    public static final String KEY_SAVE_BUUNDLE_PULIC_DATA = "key.save.data";//保存微信公众号绑定的数组

    private TextView text_title;//标题
    private LinearLayout gongzong, ll_amend;// 修改添加微信公众号 添加 id
    private EditText et_weixinname, et_id, et_friend, et_kan, et_lingyu; //修改添加微信公众号
    private Button dahua, amend;// 修改添加微信公众号选择
    private TextView tv_canzhao, tv_fen;// 参照
    private String uPhonenum;//用户手机号
    private String accountId;
    private String accId;//输入的微信公众号ID
    private String weixinName;//输入的微信号ID
    private String fans;//输入的微信粉丝
    private String kan;//经过的广告
    private String shiyong;// 用头像
    private String jiedan;// 是否能接单
    private String zid; //公众号ID
    private String sourceId;//公众号ID
    private WeixinAccount accou;//微信公众号
    private String img;// 图片连接
    private int isUpdatePicture = 0;// 是否添加图片 0 未添加 1 添加
    private Bitmap photo;// 上传头像
    private String imageName;//图片名字
    private String imageDir;//图片路径
    private Intent intent;// 界面传值狂
    private MyHandler mhandler;// 自定义消息处理
    private List<File> files;//文件
    private ImageLoader imageLoader;//图片缓存
    // Category id taken from the WorkList result; it stays null until a category is picked on this
    // screen and is sent as is to the update task.
    private String fenleiid;// 标题id
    private String tvfem;// 标题名字
    private ArrayList<Configure> data;// 微信公众号分类
    private AlertDialog dialog;//提示对话框示例图
    private boolean isok;//是否分类成功

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//软键盘始终隐藏
        setContentView(R.layout.activity_binding_wxpu_account);
        accountId = SharedPreferencesDB.getInstance(this).getString(
                "accountId", "");
        mhandler = new MyHandler();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        intent = getIntent();
        // Resource id from the launching intent, used both to load the details in Huoqu and to
        // delete the resource.
        sourceId = intent.getStringExtra("id");
        files = new ArrayList<File>();
        initView();//初始化
        initLiten();//初始化监听事件

        if (savedInstanceState != null) {//横屏，数据不会丢失
            accou = (WeixinAccount) savedInstanceState
                    .getSerializable(KEY_SAVE_MY_PULIC_ACCON);
            data = (ArrayList<Configure>) savedInstanceState
                    .getSerializable(KEY_SAVE_BUUNDLE_PULIC_DATA);
            // Only when both the account and the categories were restored is the form rebuilt
            // locally; if either is missing, the categories are fetched again, and the handler's
            // case 10 then reloads the details.
            if (accou != null && data != null) {
                setEditTextReadOnly();
                ll_amend.setVisibility(View.VISIBLE);
                text_title.setText("公众号资源");
                initFrienddata();
            } else {
                try {
                    new WxPublicFenleiTask(this, accountId, mhandler)
                            .execute("http://api.example/configureAction/getWeixinLabel.do");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                new WxPublicFenleiTask(this, accountId, mhandler)
                        .execute("http://api.example/configureAction/getWeixinLabel.do");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 初始化
     */
    public void initView() {
        et_weixinname = (EditText) findViewById(R.id.et_weixinname);
        gongzong = (LinearLayout) findViewById(R.id.gongzong);
        et_id = (EditText) findViewById(R.id.et_id);
        et_friend = (EditText) findViewById(R.id.et_friend);
        et_kan = (EditText) findViewById(R.id.et_kan);
        ll_amend = (LinearLayout) findViewById(R.id.ll_amend);
        amend = (Button) findViewById(R.id.bt_amend);
        dahua = (Button) findViewById(R.id.bt_dahua);
        tv_canzhao = (TextView) findViewById(R.id.tv_canzhao);
        text_title = (TextView) findViewById(R.id.text_title);
        tv_fen = (TextView) findViewById(R.id.tv_fen);
        // The back button finishes without setting a result.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 监听事件
     */
    private void initLiten() {
        dahua.setOnClickListener(this);
        amend.setOnClickListener(this);
        tv_canzhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showinputPassdialog();

            }
        });
        tv_fen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddWxPublicActivity.this,
                        WorkList.class);
                intent.putExtra("type", RESULT_CL);
                // Request code 8; the reply is handled in onActivityResult, which switches on the
                // result code 8 rather than on this request code.
                startActivityForResult(intent, 8);
            }
        });
    }

    /**
     * 弹出提示框
     */
    public void showinputPassdialog() {
        //等到弹出框的布局
        View view = this.getLayoutInflater().inflate(R.layout.wxpubliccanzhao,
                null);
        //窗口
        int width = getWindowManager().getDefaultDisplay().getWidth();
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setWindowAnimations(R.style.mystyle1); // 添加动画
        dialog.show();

        // Called after show(), once the AlertDialog has built its own window content, so the
        // inflated view replaces that content.
        dialog.getWindow().setContentView(view);
        // Sizes the dialog to 90% of the display width; for example, a 720 px screen gives
        // (int)(720 * 0.90) = 648 px, with the height wrapping the content.
        dialog.getWindow().setLayout((int) (width * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 显示加载的图片示例
     */
    public void showinputPassdialogs() {
        //先拿到我们的布局
        View view = this.getLayoutInflater().inflate(R.layout.imageviews2,
                null);
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        iv_image.setImageResource(R.drawable.weibo33);
        // Kept in the dialog field so the image's click listener can dismiss it; tapping the
        // sample image closes the dialog.
        dialog = new AlertDialog.Builder(this).create();
        //增加一个自定义的布局到对话框中
        dialog.show();
        dialog.getWindow().setContentView(view);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 数据初始化，并且进设置编辑为只读
     */
    public void initFrienddata() {
        // Needs accou to be set, and also data whenever the account has a category value, because
        // both are read below.
        gongzong.setVisibility(View.VISIBLE);
        et_weixinname.setText(accou.getWeixinName());
        et_id.setText(accou.getAccId());
        // getFansCount must be non-null here, since toString is called on it directly.
        et_friend.setText(accou.getFansCount().toString());
        if (accou.getShiyonglingyu() != null) {
            for (int i = 0; i < data.size(); i++) {
                if (accou.getShiyonglingyu().toString()
                        .equals(data.get(i).getId().toString())) {
                    tv_fen.setText(data.get(i).getConfigureName());
                }
            }
        }
        tv_fen.setText(accou.getShiyonglingyu());
        // A missing price shows as an empty field instead of the text "null".
        if (accou.getKanliPrice() != null) {
            kan = accou.getKanliPrice().toString();
        } else {
            kan = "";
        }

        et_kan.setText(kan);
        UndapterHeat(accou.getImg());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: bt_dahua asks for confirmation before unbinding, and bt_amend
        // validates the form and submits it.
        switch (v.getId()) {
            case R.id.bt_dahua:
                showDialogDelete();
                break;
            case R.id.bt_amend:
                Udapter();//修改信息事件
                break;
            default:
                break;
        }
    }

    /**
     * 检测微信公众号信息是否填写完整，然后提交上传
     */
    private void Udapter() {
        // All inputs are read before the null check; if no account has been loaded yet, the method
        // returns without any message.
        accId = et_id.getText().toString().trim();
        weixinName = et_weixinname.getText().toString().trim();
        fans = et_friend.getText().toString().trim();
        kan = et_kan.getText().toString().trim();
        tvfem = tv_fen.getText().toString();
        if (accou == null) {
            return;
        }
        // The image URL and zid come from the loaded account, not from the form; case 4 of the
        // handler may already have replaced img.
        img = accou.getImg();
        zid = Integer.toString(accou.getZid());
        // Fields are checked in order and only the first empty one is reported; with both the id
        // and the price empty, only the first toast appears. The fan count is not checked.
        if (accId.equals("")) {
            ToastUtil.show(this, "公众号名称不能为空");
        } else if (weixinName.equals("")) {
            ToastUtil.show(this, "微信号不能为空");
        } else if (kan.equals("")) {
            ToastUtil.show(this, "广告价格不能为空");
        } else if (tvfem.equals("")) {
            ToastUtil.show(this, "分类不能为空");
        } else {
            try {
                // The reply arrives in mhandler; fenleiid is null unless a category was picked on
                // this screen, while tvfem is whatever tv_fen currently shows.
                new AdupterWxPublicResoureTask(this, accountId, zid, accId,
                        weixinName, fans, kan, tvfem, fenleiid, img,
                        isUpdatePicture, mhandler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取消息，跟新界面
     */
    private void Huoqu() {
        try {
            // Loads the resource identified by sourceId; its reply is handled by mhandler.
            new WxPublicAddXiangTask(this, accountId, sourceId, mhandler)
                    .execute();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // These run right after the task starts, not when its reply arrives, so the fields are
        // locked before any data reaches them.
        setEditTextReadOnly();
        ll_amend.setVisibility(View.VISIBLE);
        text_title.setText("公众号资源");
    }

    /**
     * 设置属性为不可编辑状态
     *
     * @param view
     */
    public static void setEditTextReadOnly(TextView view) {
        // Only EditText instances are changed; any other TextView is left as it is.
        if (view instanceof EditText) {
            view.setCursorVisible(false);// 设置输入框中的光标不可见
            view.setFocusable(false);// 无焦点
            view.setFocusableInTouchMode(false);// 触摸时也得不到焦点
            view.setEnabled(false);//不可编辑敲键续
        }
    }

    /**
     * 设置编辑框不可编辑
     */
    private void setEditTextReadOnly() {
        // Only the id, the name and the fan count are locked; the price field et_kan and the
        // category picker tv_fen stay editable.
        setEditTextReadOnly(et_id);
        setEditTextReadOnly(et_weixinname);
        setEditTextReadOnly(et_friend);
    }

    /**
     * 初始化头像
     *
     * @param img
     */
    public void UndapterHeat(String img) {
        // Display options are built only for a non-empty image URL; null or empty skips the block.
        if (!TextUtils.isEmpty(img)) {
            /* 圆角半径 20 像素 */
            DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
            mOptions.displayer(new RoundedBitmapDisplayer(20)).build();
        }
    }

    /**
     * 弹出提示框
     */
    private void showDialogDelete() {
        // There is no listener for the cancel button; confirming starts the delete task for
        // sourceId, and its reply comes back through mhandler.
        DialogUtil.createDialog(this, -1, "提示", "资源解绑及删除资源，确定解绑吗？",
                "确定", "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            new ResouresDeleteTask(AddWxPublicActivity.this,
                                    sourceId, mhandler)
                                    .execute("http://api.example/weixinAccountAction/weixinAccountDelete.do");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
    }

    //保存实例
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each value is saved only when non-null; onCreate needs both of them to skip the network
        // reload.
        if (accou != null) {
            outState.putSerializable(KEY_SAVE_MY_PULIC_ACCON, accou);
        }

        if (data != null) {
            outState.putSerializable(KEY_SAVE_BUUNDLE_PULIC_DATA, data);
        }
    }

    /**
     * 处理分类选择的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing; only result code 8 is handled, and it reads the
        // category id and name from the "proviceId" and "provice" extras.
        if (resultCode != RESULT_CANCELED) {
            switch (resultCode) {
                case 8:
                    Bundle bundle = data.getExtras();
                    fenleiid = bundle.getString("proviceId");
                    tvfem = bundle.getString("provice");
                    tv_fen.setText(tvfem);
                    break;
            }
        }
    }

    // Result code 1 that onIntent returns to the caller.
    public final int ACTIVITY_CODE = 1;

    /**
     * 返回并传递信息
     */
    private void onIntent() {
        // The intent carries no extras, so the caller learns only the result code.
        Intent intent = new Intent();// 创建intent
        setResult(ACTIVITY_CODE, intent);// 设置resultCode
        finish();// 结束该activity
    }

    // 处理后台任务返回的消息
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:// 微信公众号请求解绑后的返回数据
                    String result = (String) msg.obj;
                    onIntent();
                    break;
                case 1:// 修改资源信息
                    // Reads the activity's launching intent, not the local intent declared below:
                    // when its "type" extra is "type", the screen returns RESULT_CL; otherwise it
                    // keeps the returned account and returns ACTIVITY_CODE.
                    if (intent.getStringExtra("type").equals("type")) {
                        Intent intent = new Intent();// 创建intent
                        intent.setClass(AddWxPublicActivity.this,
                                publicDetailActivity.class);
                        setResult(RESULT_CL, intent);// 设置resultCode
                        finish();// 结束该activity
                    } else {
                        accou = (WeixinAccount) msg.obj;
                        onIntent();
                    }

                    break;
                // A duplicate account gives the user two choices: dismiss and edit again, or ask
                // for the existing binding to be released.
                case 2:// 微信号已存在
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            AddWxPublicActivity.this);
                    builder.setMessage("已存在,请勿重复提交")
                            .setTitle("提示")
                            .setPositiveButton("重新添加",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    builder.setNegativeButton("请求解绑",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    try {
                                        // Sends the values last read by Udapter or set by case 8,
                                        // so these fields reflect the latest submit and not
                                        // necessarily the form's current text.
                                        new WxPublciResoureJieBangTask(
                                                AddWxPublicActivity.this,
                                                accountId, accId, weixinName,
                                                fans, kan, shiyong, jiedan, img,
                                                mhandler).execute();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    break;
                case 15:// 解绑成功
                    ToastUtil.show(AddWxPublicActivity.this, "解绑成功！");
                    onIntent();
                    break;
                // Stores the new image URL so the next update submitted through Udapter sends it.
                case 4:// 修改文件
                    img = (String) msg.obj;
                    break;
                case 6:// 微信公众号资源数据更新
                    accou = (WeixinAccount) msg.obj;
                    initFrienddata();
                    break;
                // Categories are stored before Huoqu runs so that initFrienddata can later match
                // the account's category against them.
                case 10:// 初始化分类
                    data = (ArrayList<Configure>) msg.obj;
                    Huoqu();
                    break;
                case 8:// 传递需要跟新的数据
                    accou = (WeixinAccount) msg.obj;
                    weixinName = accou.getWeixinName();
                    accId = accou.getAccId();
                    fans = accou.getFansCount().toString();
                    // Unlike initFrienddata, this line calls toString on getKanliPrice without a
                    // null check, so the price must be present here.
                    kan = accou.getKanliPrice().toString();
                    tvfem = accou.getShiyonglingyu();
                    onIntent();
                    break;
                default:
                    break;
            }
        }
    }
}
