/*
 * Lets the user set up a paid share-article task, with an article link, a budget, a per-read price
 * and a start and end time, and submits it as an order. The click handler checks the form and then
 * takes one of two paths. If the link is unchanged from a loaded order, it builds the request and
 * calls the presenter at once. Otherwise it runs ImageUrlTask, and the rest of the chain starts
 * only when an ACTION_SHOW_CONTENT broadcast reaches the receiver: that download, then
 * BinImageUploadTask, then createOrder. The fields are shared by these asynchronous steps, so they
 * must be set before each step reads them. A successful create opens the payment screen and closes
 * this one.
 */
package net.brasarex.activity.main.popularize.hot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import butterknife.Bind;
import net.brasarex.R;
import net.brasarex.activity.main.popularize.hot.presenter.HotTaskSendPresenter;
import net.brasarex.activity.main.popularize.hot.view.IHotTaskSendView;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.framwork.common.DataUtils;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.network.TDUtils;
import net.brasarex.network.common.GetOrderInfoUtil;
import net.brasarex.network.req.bean.ReqCreatePayPerViewsShareArticleOrder;
import net.brasarex.network.req.bean.ReqGetSystemConfig;
import net.brasarex.network.req.bean.ReqOrderId;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespOrderDetailInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespSystemConfigInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.KeyboardLayout;
import net.brasarex.ui.MyTimePickerViewBuilder;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.ImageUrlTask;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.config.ConfigUtils;
import net.brasarex.utils.download.DownLoadImageService;
import net.brasarex.utils.download.ImageDownLoadCallBack;

public class HotTaskSendActivity extends AbsActivity<IHotTaskSendView, HotTaskSendPresenter> implements IHotTaskSendView, View.OnClickListener {

    /**
     * Intent extra naming an existing order; a value above zero puts the screen in edit mode and
     * loads that order.
     */
    public static final String KEY_INTENT_ORDER_ID = "key.intent.order.id";
    @Bind(R.id.rl_start_time)
    View rl_start_time;
    @Bind(R.id.rl_end_time)
    View rl_end_time;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_auth)
    TextView tv_auth;
    @Bind(R.id.tv_notify)
    TextView tv_notify;
    @Bind(R.id.fl_jian)
    FrameLayout fl_jian;
    @Bind(R.id.fl_jia)
    FrameLayout fl_jia;
    @Bind(R.id.pre_read)
    TextView pre_read;
    @Bind(R.id.edit_input_money)
    EditText edit_input_money;
    @Bind(R.id.tv_post_task)
    TextView tv_post_task;
    @Bind(R.id.main)
    KeyboardLayout main;
    @Bind(R.id.edit_link)
    EditText edit_link;
    @Bind(R.id.tv_money_notify)
    TextView tv_money_notify;
    @Bind(R.id.tv_go_wx)
    TextView tv_go_wx;

    /**
     * Format for the price notice: "%1$s" takes the per-read price, and the text says reads start
     * at a minimum of 1000.
     */
    private static final String TEXT_MONEY_NOTIFY = "计费标准: 活动期间%1$s元／阅读，阅读次数最少1000起";
    private TimePickerView start_time_view, end_time_view;
    /**
     * Action the receiver is registered for in onViewCreate; its extras "imageurl" and "title"
     * carry the flow on after ImageUrlTask runs.
     */
    public static final String ACTION_SHOW_CONTENT = "com.show.content";
    HotTaskSendPresenter hotTaskSendPresenter;
    private String url;//图片地址
    private String title;//文章标题
    /**
     * Read count taken from pre_read when the task is posted, and reused by the receiver when it
     * builds the request.
     */
    int num;//预阅读数
    /**
     * Chosen start and end; they are set from default or loaded values by initTimeView, then
     * replaced by each picker selection.
     */
    Date p_start_time, p_end_time;
    /**
     * Budget in whole units, starting at 200 and moved in steps of 100 only by the minus and plus
     * buttons; typed text in edit_input_money is not read back into it.
     */
    BigDecimal pre_money;
    /**
     * Zero when the extra is absent, which selects the new-task path.
     */
    long mOrderId;
    /**
     * Link and icon of the loaded order, used to skip the image download and upload when the link
     * is submitted unchanged.
     */
    String oldlink, oldIconUrl;
    String link;
    /**
     * Per-read price, null until the config request or the order load sets it; whichever callback
     * runs last decides the value.
     */
    BigDecimal task_money_single;
    private BroadcastReceiver receive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            G.look("onReceive");
            // Builds the order request from fields that onClick set before it started
            // ImageUrlTask, namely link, num and the two times; then it downloads the image.
            if (intent != null) {
                url = intent.getStringExtra("imageurl");
                title = intent.getStringExtra("title");
                if (url != null) {
                    reqCreatePayPerViewsShareArticleOrder = new ReqCreatePayPerViewsShareArticleOrder();
                    reqCreatePayPerViewsShareArticleOrder.setArticleUrl(link);
                    reqCreatePayPerViewsShareArticleOrder.setPrice(task_money_single);
                    reqCreatePayPerViewsShareArticleOrder.setOrderName("");
                    reqCreatePayPerViewsShareArticleOrder.setQty(num);
                    reqCreatePayPerViewsShareArticleOrder.setStartDate(p_start_time);
                    // The end date goes through a DUtils format-and-parse round trip rather than
                    // being passed directly, unlike the start date.
                    reqCreatePayPerViewsShareArticleOrder.setEndDate(DUtils.StrToDate(DUtils.getyMdHms(p_end_time)));
                    reqCreatePayPerViewsShareArticleOrder.setTitle(title);
                    downLoad();
                } else {
                    // With no image URL the chain stops here, so the post button, disabled in
                    // onClick, is enabled again so the user can retry.
                    tv_post_task.setEnabled(true);
                    G.toast("导入图片失败");
                }
            }
        }
    };
    /**
     * Request shared between the receiver, which creates it, and uploadSucess, which adds the
     * uploaded icon URL and submits it.
     */
    ReqCreatePayPerViewsShareArticleOrder reqCreatePayPerViewsShareArticleOrder;

    /**
     * Fetches the image at url through TDUtils. On success, the file is passed as a one-element
     * list to BinImageUploadTask, whose listener finishes the order.
     */
    private void downLoad() {
        DownLoadImageService service = new DownLoadImageService(this, url, new ImageDownLoadCallBack() {

            @Override
            public void onDownLoadSuccess(File file) {
                // A null file ends the chain here without a toast and without enabling the button
                // again.
                if (file != null) {
                    ArrayList<File> fileList = new ArrayList<File>();
                    fileList.add(file);
                    //上传图片
                    new BinImageUploadTask(context, fileList, uploadImageListener, "0").executeOnExecutor(Executors.newCachedThreadPool());
                }
            }

            // This callback may run off the main thread, so the button and toast changes are
            // posted with runOnUiThread.
            @Override
            public void onDownLoadFailed() {
                // 图片下载不成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_post_task.setEnabled(true);
                        G.toast("导入图片失败");
                    }
                });
            }

        });

        TDUtils.execute(service);
    }


    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // Android 13 and later need an explicit export flag, so the receiver is registered as not
        // exported; older versions guard it with the app's broadcast permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receive, new IntentFilter(ACTION_SHOW_CONTENT), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receive, new IntentFilter(ACTION_SHOW_CONTENT), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
        // Only the text between the first "《" and the first "》" of the agreement string becomes a
        // clickable span, and only when both marks are found.
        String agresssStr = context.getResources().getString(R.string.tuiguangaggrement);
        int start = agresssStr.indexOf("《");
        G.look("start=" + start);
        int end = agresssStr.indexOf("》");
        G.look("end=" + end);
        if (start != -1 && end != -1) {
            SpanablestyleUtils.setTuiguangClickSpan(context, tv_auth, agresssStr, start, end);
        }
        mOrderId = getIntent().getLongExtra(KEY_INTENT_ORDER_ID, 0);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("预览");
        // Preview applies the same empty and prefix checks as posting, then opens the link in
        // WebViewActivity; title is still null if neither an order nor a broadcast has set it yet.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String curentContent = edit_link.getText().toString();
                if (TextUtils.isEmpty(curentContent)) {
                    UiUtil.showToast(getApplication(), "请填写文章链接地址");
                    return;
                } else if (!curentContent.startsWith("http://mp.weixin.qq.com") && !curentContent.startsWith("https://mp.weixin.qq.com")) {
                    UiUtil.showToast(getApplication(), "公众号文章链接格式不正确");
                    return;
                }else{
                    Intent mIntent = new Intent(HotTaskSendActivity.this, WebViewActivity.class);
                    mIntent.putExtra("key.intent.url", curentContent);
                    mIntent.putExtra("key.intent.title", title);
                    startActivity(mIntent);
                }
            }
        });
        rl_start_time.setOnClickListener(this);
        rl_end_time.setOnClickListener(this);
        fl_jian.setOnClickListener(this);
        fl_jia.setOnClickListener(this);
        tv_auth.setOnClickListener(this);
        tv_go_wx.setOnClickListener(this);
        // Default budget is 200, which is also the lowest value the minus button and the post
        // check allow.
        pre_money = new BigDecimal(200);
        edit_input_money.setText(pre_money.toString());
        tv_post_task.setOnClickListener(this);
        // Fetches the per-read price at once; when it arrives, the read count is derived from the
        // default budget.
        getTaskSigleMoney();
        // Agreement starts selected; its selected state is the flag the post check reads.
        setAuthSelect(true);
        // New tasks get default times right away, while edit mode builds the pickers only after
        // the order loads, using its dates.
        if (mOrderId <= 0) {
            initTimeView();
        } else {
            getOrderInfo();
        }
    }

    /**
     * 获取订单信息 用于修改推广
     */
    private void getOrderInfo() {
        loading("", 0);
        ReqOrderId mReqOrderId = new ReqOrderId();
        mReqOrderId.setOrderId(mOrderId);
        GetOrderInfoUtil.getOrderInfo(mReqOrderId, new ResultCallback<RespOrderDetailInfo>() {
            @Override
            public void onSuccess(RespOrderDetailInfo respOrderDetailInfo, RespPageInfo mpageInfo) {
                // Skips all UI work if the activity is already destroyed when the response
                // arrives.
                if (isDestory()) return;
                respOrderDetailInfo.getPayStatus();
                // The form is filled only when the order has share-article data; otherwise the
                // loader is dismissed with the form left unchanged.
                if (respOrderDetailInfo.getOrderTaskDefines() != null && respOrderDetailInfo.getOrderTaskDefines().getShareArticleInfo() != null) {
                    String articleUrl = respOrderDetailInfo.getOrderTaskDefines().getShareArticleInfo().getArticleUrl();
                    oldlink = articleUrl;
                    oldIconUrl = respOrderDetailInfo.getOrderTaskDefines().getShareArticleInfo().getIconUrl();
                    edit_link.setText(articleUrl);
                    title = respOrderDetailInfo.getOrderTaskDefines().getShareArticleInfo().getTitle();
                    edit_link.setSelection(articleUrl.length());
                    task_money_single = respOrderDetailInfo.getOrderTaskDefines().getShareArticleInfo().getPrice();
                    tv_money_notify.setText(String.format(TEXT_MONEY_NOTIFY, task_money_single.toString()));
                    pre_read.setText("" + respOrderDetailInfo.getOrderTaskDefines().getShareArticleInfo().getQty());

                    initTimeView(respOrderDetailInfo.getOrderTaskDefines().getStartDate(), respOrderDetailInfo.getOrderTaskDefines().getEndDate());
                    // Total shown is price times quantity, truncated by intValue; for example 0.35
                    // × 1000 gives 350, and 0.355 × 1000 also gives 355 only after truncating
                    // 355.0.
                    String money = "" + task_money_single.multiply(new BigDecimal(respOrderDetailInfo.getOrderTaskDefines().getShareArticleInfo().getQty())).intValue();
                    edit_input_money.setText(money);
                    edit_input_money.setSelection(money.length());
                    edit_input_money.setVisibility(View.VISIBLE);
                }
                // The loader is dismissed on both branches of the success path, and before vOnFail
                // on the failure path.
                missLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                if (isDestory()) return;
                missLoad();
                vOnFail(code, msg, 0);
            }
        });
    }

    public void getTaskSigleMoney() {
        ReqGetSystemConfig system = new ReqGetSystemConfig();
        List<String> codeStr = new ArrayList<String>();
        // Asks the config service for the single code "110002" and reads the first entry of the
        // result as the per-read price.
        codeStr.add("110002");
        system.setCode(codeStr);
        ConfigUtils.getConfig(system, new ResultCallback<List<RespSystemConfigInfo>>() {
            @Override
            public void onSuccess(List<RespSystemConfigInfo> respSystemConfigInfos, RespPageInfo mpageInfo) {
                if (isDestory()) return;
                // The entry value is parsed as a BigDecimal, so a non-numeric value makes the
                // constructor throw NumberFormatException.
                RespSystemConfigInfo readPrice = respSystemConfigInfos.get(0);
                task_money_single = new BigDecimal(readPrice.getValue());
                tv_money_notify.setText(String.format(TEXT_MONEY_NOTIFY, task_money_single.toString()));
                // The read count is recomputed with the new price, and the entry is then stored
                // through DataUtils under the request's MD5 key.
                uploadReadCount();
                DataUtils.saveResponseToSdcard(HotTaskSendActivity.this, system.getKeyMd5(), readPrice);
            }

            @Override
            public void onFail(String code, String msg) {
                if (isDestory()) return;
            }
        });
    }

    public void uploadReadCount() {
        // Read count is the budget divided by the price at scale 0 with rounding mode 5
        // (HALF_DOWN): 200 / 0.2 gives 1000, and 250 / 0.3 = 833.33 gives 833. It needs
        // task_money_single to be non-null, and a zero price makes divide throw
        // ArithmeticException.
        String readcount = pre_money.divide(task_money_single, 0, 5).toString();
        pre_read.setText(readcount);
    }

    /**
     * Edit-mode version: it shows the order's own dates, while the picker ranges are still
     * measured from now, as in the no-argument version.
     */
    public void initTimeView(Date mstartTime, Date mendtime) {
        p_start_time = mstartTime;
        p_end_time = mendtime;
        tv_start_time.setText(DateUtils.dateForString(p_start_time, "yyyy-MM-dd HH:mm:ss"));
        tv_end_time.setText(DateUtils.dateForString(p_end_time, "yyyy-MM-dd HH:mm:ss"));
        Calendar startTime = Calendar.getInstance();
        startTime.setTime(new Date());
        startTime.set(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DAY_OF_MONTH), startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), startTime.get(Calendar.SECOND));
        final Calendar endTime = Calendar.getInstance();
        // Picker ranges end ten years after the current time.
        endTime.set(startTime.get(Calendar.YEAR) + 10, startTime.get(Calendar.MONTH), startTime.get(Calendar.DAY_OF_MONTH), startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), startTime.get(Calendar.SECOND));
        start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                p_start_time = date;
                tv_start_time.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }, true, true).setRangDate(startTime, endTime).build();
        // startTime is moved two days forward after the start picker is built, so the end picker's
        // range begins two days from now; lenient Calendar rolls the month over, so January 30
        // becomes February 1.
        startTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH) + 2);
        end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                p_end_time = date;
                tv_end_time.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }, true, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(startTime, endTime).build();
    }

    /**
     * 输入时间控件初始化
     */
    public void initTimeView() {
        // Default values come from DateUtils: the current time as the start and the pair it names
        // a week time as the end, each with its display string.
        Pair<String, Date> startPair = DateUtils.getCurentTimeforStringHHMMSS();
        Pair<String, Date> endpair = DateUtils.getWekkTimeforStringHHMMSS();
        p_start_time = startPair.second;
        p_end_time = endpair.second;
        tv_start_time.setText(startPair.first);
        tv_end_time.setText(endpair.first);
        Calendar startTime = Calendar.getInstance();
        startTime.setTime(new Date());
        startTime.set(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DAY_OF_MONTH), startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), startTime.get(Calendar.SECOND));
        final Calendar endTime = Calendar.getInstance();
        endTime.set(startTime.get(Calendar.YEAR) + 10, startTime.get(Calendar.MONTH), startTime.get(Calendar.DAY_OF_MONTH), startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), startTime.get(Calendar.SECOND));
        start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                p_start_time = date;
                tv_start_time.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }, true, true).setRangDate(startTime, endTime).build();
        // Same two-day shift as in the edit-mode version, done only after the start picker is
        // built.
        startTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH) + 2);
        end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                p_end_time = date;
                tv_end_time.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }, true, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(startTime, endTime).build();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time://输入开始时间
                start_time_view.show(v, true);
                break;
            case R.id.rl_end_time:
                end_time_view.show(v, true);
                break;
            case R.id.tv_auth:
                setAuthSelect(!tv_auth.isSelected());
                break;
            case R.id.fl_jian:
                // The budget only goes down while it is above 200, so 300 becomes 200, and at 200
                // a toast is shown instead.
                if (pre_money.intValue() > 200) {
                    pre_money = pre_money.subtract(new BigDecimal(100));
                    edit_input_money.setText(pre_money.toString());
                    edit_input_money.setSelection(pre_money.toString().length());
                    if (task_money_single != null) {
                        uploadReadCount();
                    } else {
                        getTaskSigleMoney();
                    }
                } else {
                    G.toast("预算不能少于200");
                }
                break;
            case R.id.fl_jia:
                // No upper bound. If the price has not loaded yet, it is requested again, and its
                // callback then updates the read count.
                pre_money = pre_money.add(new BigDecimal(100));
                edit_input_money.setText(pre_money.toString());
                edit_input_money.setSelection(pre_money.toString().length());//定位到最后
                if (task_money_single != null) {
                    uploadReadCount();
                } else {
                    getTaskSigleMoney();
                }
                break;
            case R.id.tv_post_task:
                // Checks run in this order: budget, agreement, link empty, link prefix, read
                // count, start before end, end not in the past; the first failure shows a toast
                // and returns.
                if (pre_money.intValue() < 200) {
                    G.toast("预算不能少于200");
                    return;
                } else if (!tv_auth.isSelected()) {
                    UiUtil.showToast(getApplication(), "请同意示例平台推广规则");
                    return;
                } else {
                    link = edit_link.getText().toString();
                    if (TextUtils.isEmpty(link)) {
                        UiUtil.showToast(getApplication(), "请填写文章链接地址");
                        return;
                    } else if (!link.startsWith("http://mp.weixin.qq.com") && !link.startsWith("https://mp.weixin.qq.com")) {
                        UiUtil.showToast(getApplication(), "公众号文章链接格式不正确");
                        return;
                    } else {
                        // If the read-count text is not numeric, the minimum check is skipped and
                        // num keeps its previous value.
                        if (G.isNum(pre_read.getText().toString())) {
                            num = Integer.valueOf(pre_read.getText().toString());
                            if (num < 1000) {
                                UiUtil.showToast(getApplication(), "阅读次数不能小于1000");
                                return;
                            }
                        }
                        // Equal start and end times are rejected as well as a start after the end.
                        if (p_start_time.getTime() >= p_end_time.getTime()) {
                            UiUtil.showToast(getApplication(), "开始时间不能大于结束时间");
                            return;
                        }
                        if (p_end_time.getTime() < (new Date()).getTime()) {
                            UiUtil.showToast(getApplication(), "结束时间不能小于当前时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(link)) {
                            tv_post_task.setEnabled(false);
                            // The button stays disabled until a failure callback or a null image
                            // URL enables it again. An unchanged link reuses the stored icon and
                            // submits directly, while a new link goes through ImageUrlTask and
                            // then waits for the ACTION_SHOW_CONTENT broadcast.
                            if (!G.isEmpty(oldlink) && oldlink.equals(link)) {//修改推广提交之前的链接
                                reqCreatePayPerViewsShareArticleOrder = new ReqCreatePayPerViewsShareArticleOrder();
                                reqCreatePayPerViewsShareArticleOrder.setArticleUrl(oldlink);
                                reqCreatePayPerViewsShareArticleOrder.setPrice(task_money_single);
                                reqCreatePayPerViewsShareArticleOrder.setOrderName("");
                                reqCreatePayPerViewsShareArticleOrder.setQty(num);
                                reqCreatePayPerViewsShareArticleOrder.setStartDate(p_start_time);
                                reqCreatePayPerViewsShareArticleOrder.setEndDate(DUtils.StrToDate(DUtils.getyMdHms(p_end_time)));
                                reqCreatePayPerViewsShareArticleOrder.setTitle(title);
                                reqCreatePayPerViewsShareArticleOrder.setIconUrl(oldIconUrl);
                                hotTaskSendPresenter.createOrder(reqCreatePayPerViewsShareArticleOrder);
                            } else {
                                new ImageUrlTask(context, link).execute();
                            }
                        }
                    }

                }
                break;
            case R.id.tv_go_wx:
                // Opens the installed app found under this package name with its launch intent, or
                // shows a toast when it is missing.
                if (Utils.isAvilible(HotTaskSendActivity.this, "com.tencent.mm")) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                } else {
                    UiUtil.showToast(getApplication(), "尚未安装微信");
                }
                break;
        }
    }

    /**
     * The selected state doubles as the agreement flag, and the left icon switches between the two
     * mipmaps to match it.
     */
    public void setAuthSelect(boolean selected) {
        if (!selected) {
            tv_auth.setSelected(false);
            tv_auth.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
        } else {
            tv_auth.setSelected(true);
            tv_auth.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
        }
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_hot_send;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public HotTaskSendPresenter initPresenter() {
        // The reference is kept so the click handler and the upload listener can call createOrder.
        hotTaskSendPresenter = new HotTaskSendPresenter();
        return hotTaskSendPresenter;
    }

    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String info) {

        }

        @Override
        public void uploadOnError(String infoId, String info) {
            // Upload failure ends the chain, so the post button is enabled again for another
            // attempt.
            tv_post_task.setEnabled(true);
        }

        @Override
        public void uploadSucess(List<String> imgurls, String info) {
            // Only the first returned URL is used as the icon, on the request the receiver built
            // before the download.
            String string = imgurls.get(0);
            reqCreatePayPerViewsShareArticleOrder.setIconUrl(string);
            hotTaskSendPresenter.createOrder(reqCreatePayPerViewsShareArticleOrder);
        }

    };

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onViewCreate, so broadcasts stop reaching a
        // destroyed activity.
        unregisterReceiver(receive);
        super.onDestroy();
    }

    @Override
    public void createSucess(RespCreateOrder respCreateOrder) {
        // A null response does nothing. Otherwise the created order is passed to OrderPayActivity,
        // and this screen finishes.
        if (respCreateOrder != null) {
            Intent pay = new Intent(this, OrderPayActivity.class);
            pay.putExtra("key.intent.order", respCreateOrder);
            startActivity(pay);
            finish();
        }
    }

    @Override
    public void vOnFail(String errorCode, String errorMessage, long failTag) {
        // Enables the post button again before the base class handles the error, since every
        // failed request ends the submit chain.
        tv_post_task.setEnabled(true);
        super.vOnFail(errorCode, errorMessage, failTag);
    }


}
