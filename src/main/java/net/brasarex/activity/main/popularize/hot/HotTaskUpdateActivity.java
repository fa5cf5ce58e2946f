/*
 * Edits an existing article promotion order whose id arrives in the launching intent. onViewCreate
 * wires the click handlers and a watcher on the money field, then fetches the order details. Those
 * details fill the article link, the per-read price, the read count, the start and end dates and
 * the total money; the order's pay status decides whether the money can still be edited. Typing in
 * the money field recomputes the read count from the unit price, and the minus and plus buttons
 * change the money in steps of 100. Submitting checks the link, the read count and the dates,
 * completes the modify request, disables the submit button and passes the request to the
 * presenter. On success the activity finishes with RESULT_OK; on failure the button is enabled
 * again.
 */
package net.brasarex.activity.main.popularize.hot;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.hot.presenter.HotTaskUpdatePresenter;
import net.brasarex.activity.main.popularize.hot.view.IHotTaskUpdateView;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.network.common.GetOrderInfoUtil;
import net.brasarex.network.req.bean.ReqModifyPayPerViewsShareArticleOrder;
import net.brasarex.network.req.bean.ReqOrderId;
import net.brasarex.network.resp.bean.RespOrderDetailInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.MyTimePickerViewBuilder;

public class HotTaskUpdateActivity extends AbsActivity<IHotTaskUpdateView, HotTaskUpdatePresenter> implements IHotTaskUpdateView, View.OnClickListener {

    /**
     * The intent extra must hold a positive long order id, otherwise onViewCreate finishes the
     * activity and throws.
     */
    public static final String KEY_INTENT_ORDER_ID="key.intent.order.id";

    TextView tv_notify;
    TextView tv_post_task;

    TextView tv_start_time;
    TextView tv_end_time;
    View rl_start_time;
    View rl_end_time;

    EditText edit_link;
    TextView tv_go_wx;

    FrameLayout fl_jian;
    FrameLayout fl_jia;

    EditText edit_input_money;
    /**
     * A read-only display of the total that replaces edit_input_money when the order is already
     * paid.
     */
    TextView tv_input_money;
    private TimePickerView start_time_view;
    private TimePickerView end_time_view;

    TextView pre_read;

    /**
     * The total money currently entered. It starts at 200, is replaced by the order total for
     * unpaid orders, and is changed by the text watcher and by the 100-step buttons.
     */
    BigDecimal pre_money;

    /**
     * The per-read price from the fetched order. It is null until the order details arrive, and
     * the money watcher checks it before recomputing the read count.
     */
    BigDecimal  task_money_single;

    long mOrderId;


    HotTaskUpdatePresenter hotTaskUpdatePresenter;


    /**
     * The chosen start and end dates. They are set by initTimeView and by the picker callbacks,
     * and onClick compares them on submit.
     */
    Date p_start_time;
    Date p_end_time;

    TextView tv_auth;

    /**
     * Set from the fetched order's payStatus. When true, the money is shown read-only, the step
     * buttons get no listeners, and price and quantity are not written on submit.
     */
    boolean isPay; //true : 已经支付
    TextView tv_money_notify;

    /**
     * Built in the order-info success callback with the order, define and article ids. The submit
     * branch writes into this object, so submitting relies on the order details having loaded.
     */
    ReqModifyPayPerViewsShareArticleOrder reqModifyPayPerViewsShareArticleOrder;


    @Override
    protected int getlayouts() {
        return R.layout.activity_hot_update_send;
    }


    /**
     * %1$s receives the per-read price as a string. For example, a price of 0.5 gives a notice
     * that reads 0.5 per read.
     */
    private static final String TEXT_MONEY_NOTIFY = "计费标准: 活动期间%1$s元／阅读，阅读次数最少1000起";

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // A missing extra reads as 0, and 0 is rejected along with negative ids.
        mOrderId=getIntent().getLongExtra(KEY_INTENT_ORDER_ID,0);
        if(mOrderId<=0){
            finish();
            throw new RuntimeException("update activity not order id");
        }
        // The title bar's right text acts as a preview button. It runs the same link checks as
        // submit (not empty, starting with the mp.weixin.qq.com host over http or https) and then
        // opens the link in WebViewActivity with an empty title.
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("预览");
        getRightTv().setOnClickListener(new View.OnClickListener(
        ) {
            @Override
            public void onClick(View view) {

                String link = edit_link.getText().toString();

                if (TextUtils.isEmpty(link)) {
                    UiUtil.showToast(getApplication(), "请填写文章链接地址");
                    return;
                }

                if (!link.startsWith("http://mp.weixin.qq.com") && !link.startsWith("https://mp.weixin.qq.com")) {
                    UiUtil.showToast(getApplication(), "公众号文章链接格式不正确");
                    return;
                }

                Intent mIntent=new Intent(HotTaskUpdateActivity.this,WebViewActivity.class);
                mIntent.putExtra("key.intent.url",link);
                mIntent.putExtra("key.intent.title","");
                startActivity(mIntent);
            }
        });
        rl_start_time.setOnClickListener(this);
        rl_end_time.setOnClickListener(this);
        tv_go_wx.setOnClickListener(this);
        pre_money = new BigDecimal(200);
        // This text is set before the watcher below is attached, so it does not trigger
        // uploadReadCount.
        edit_input_money.setText(pre_money.toString());


        tv_post_task.setOnClickListener(this);
        edit_input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so pre_money keeps its last value. The read count is
                // recomputed only once the unit price has arrived from the server.
                if (!TextUtils.isEmpty(s.toString())) {
                    pre_money = new BigDecimal(s.toString());
                    if (task_money_single != null) {
                        uploadReadCount();
                    }
                }
            }
        });

        getOrderInfo();
    }

    private void getOrderInfo(){

        // A loading indicator is shown here. Both callbacks dismiss it, and the failure path also
        // re-enables the submit button through vOnFail.
        loading("",0);
        ReqOrderId mOrderId=new ReqOrderId();
        mOrderId.setOrderId(this.mOrderId);
        GetOrderInfoUtil.getOrderInfo(mOrderId, new ResultCallback<RespOrderDetailInfo>() {
            @Override
            public void onSuccess(RespOrderDetailInfo o, RespPageInfo pageInfo) {


                int payStatus = o.getPayStatus();
                // The order counts as paid only when payStatus is 2.
                isPay = payStatus == 2;

                reqModifyPayPerViewsShareArticleOrder=new ReqModifyPayPerViewsShareArticleOrder();
                reqModifyPayPerViewsShareArticleOrder.setOrderId(o.getOrderId());
                reqModifyPayPerViewsShareArticleOrder.setDefineId(o.getOrderTaskDefines().getDefineId());
                reqModifyPayPerViewsShareArticleOrder.setShareArticleId(o.getOrderTaskDefines().getShareArticleInfo().getShareArticleId());

                String articleUrl = o.getOrderTaskDefines().getShareArticleInfo().getArticleUrl();

                edit_link.setText(articleUrl);
                // The cursor is placed after the last character of the loaded link.
                edit_link.setSelection(articleUrl.length());


                // The unit price must be set before the edit_input_money.setText below, because
                // that text change fires the watcher, which needs the price.
                task_money_single=o.getOrderTaskDefines().getShareArticleInfo().getPrice();

                tv_money_notify.setText(String.format(TEXT_MONEY_NOTIFY,task_money_single.toString()));





                // pre_read first shows the order's stored quantity.
                pre_read.setText(o.getOrderTaskDefines().getShareArticleInfo().getQty()+"");


                //设置时间选择器的值
                initTimeView(o.getOrderTaskDefines().getStartDate(),o.getOrderTaskDefines().getEndDate());

                // The total is price times quantity, truncated by intValue. For example, 0.5 ×
                // 1001 = 500.5 is shown as "500".
                String s=task_money_single.multiply(new BigDecimal(o.getOrderTaskDefines().getShareArticleInfo().getQty()))
                        .intValue()+"";


                // For a paid order, the total is shown read-only. pre_money stays at 200 and
                // pre_read keeps the stored quantity, because no watched text changes.
                if(isPay){
                    tv_input_money.setText(s);
                    tv_input_money.setVisibility(View.VISIBLE);
                    edit_input_money.setVisibility(View.GONE);
                }else{

                    // For an unpaid order, this setText fires the watcher. pre_money becomes the
                    // total, and pre_read is recomputed from it. For example, 500 / 0.5 gives
                    // 1000, replacing the stored 1001.
                    edit_input_money.setText(s);
                    edit_input_money.setSelection(s.length());
                    edit_input_money.setVisibility(View.VISIBLE);
                    tv_input_money.setVisibility(View.GONE);

                    // The step buttons get click listeners only for unpaid orders, so a paid
                    // order's amount cannot be stepped.
                    fl_jian.setOnClickListener(HotTaskUpdateActivity.this);
                    fl_jia.setOnClickListener(HotTaskUpdateActivity.this);

                }



                missLoad();
            }


            @Override
            public void onFail(String errorCode, String errorMessage) {
                // The loading indicator is dismissed first, then vOnFail re-enables submit and
                // runs the base failure handling.
                missLoad();
                vOnFail(errorCode,errorMessage,0);
            }
        });
    }

    public void uploadReadCount() {
        // The read count is money divided by unit price, rounded to a whole number with HALF_DOWN,
        // so exact halves round down. For example, 200 / 0.3 = 666.67 gives 667, and 1 / 0.4 = 2.5
        // gives 2.
        String readCount = pre_money.divide(task_money_single, 0, BigDecimal.ROUND_HALF_DOWN).toString();
        pre_read.setText(readCount);
    }


    /**
     * Shows the given order dates and stores them as the current choices, then builds the start
     * and end pickers. Both pickers allow dates up to ten years from now. The end picker's lower
     * bound is one day after the start picker's.
     */
    public void initTimeView(Date date1,Date date2) {

        p_start_time=date1;
        p_end_time=date2;


        tv_start_time.setText(DateUtils.dateForString(date1, "yyyy-MM-dd HH:mm:ss"));
        tv_end_time.setText(DateUtils.dateForString(date2, "yyyy-MM-dd HH:mm:ss"));


        // 时间选择器区间: 从当前时间到十年后; 结束时间选择器的区间从一天后开始
        Calendar selectedDate = Calendar.getInstance();            //系统当前时间
        // The set calls copy the current year through second into each Calendar. endDate takes the
        // same fields with the year increased by 10.
        selectedDate.setTime(new Date());
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE),
                selectedDate.get(Calendar.HOUR_OF_DAY),selectedDate.get(Calendar.MINUTE),selectedDate.get(Calendar.SECOND));


        final Calendar startDate = Calendar.getInstance();       //设置起始时间
        startDate.setTime(new Date());
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE),
                selectedDate.get(Calendar.HOUR_OF_DAY),selectedDate.get(Calendar.MINUTE),selectedDate.get(Calendar.SECOND));

        Calendar endDate = Calendar.getInstance();     //设置结束时间
        endDate.set(selectedDate.get(Calendar.YEAR)+10, selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE),
                selectedDate.get(Calendar.HOUR_OF_DAY),selectedDate.get(Calendar.MINUTE),selectedDate.get(Calendar.SECOND));


        //开始时间选择器
        start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                p_start_time=date;
                tv_start_time.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm:ss"));

            }

        }, true, true).setRangDate(startDate, endDate).build();



        // startDate is moved forward one day after the start picker has been built and before it
        // is given to the end picker. Because Calendar is lenient, a month end rolls over; for
        // example, Jan 31 plus one day becomes Feb 1.
        startDate.set(Calendar.DATE,startDate.get(Calendar.DATE)+1);
        //结束时间选择器
        end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                p_end_time=date;
                tv_end_time.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm:ss"));
            }

        }, true, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(startDate, endDate).build();

    }


    /**
     * Does the same work as initTimeView(Date, Date), but starts from the two DateUtils pairs
     * instead of order dates. The builders here receive a single boolean.
     */
    public void initTimeView() {

        //设置当前时间
        Pair<String, Date> curentTimeforStringHHMMSS = DateUtils.getCurentTimeforStringHHMMSS();
        Pair<String, Date> wekkTimeforStringHHMMSS = DateUtils.getWekkTimeforStringHHMMSS();

        // Each Pair carries a formatted label in first and its Date in second. The Date becomes
        // the current choice, and the label is shown as text.
        p_start_time = curentTimeforStringHHMMSS.second;
        p_end_time = wekkTimeforStringHHMMSS.second;

        tv_start_time.setText(curentTimeforStringHHMMSS.first);
        tv_end_time.setText(wekkTimeforStringHHMMSS.first);


        // 时间选择器区间: 从当前时间到十年后; 结束时间选择器的区间从一天后开始
        Calendar selectedDate = Calendar.getInstance();            //系统当前时间
        selectedDate.setTime(new Date());
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE),
                selectedDate.get(Calendar.HOUR_OF_DAY),selectedDate.get(Calendar.MINUTE),selectedDate.get(Calendar.SECOND));


        final Calendar startDate = Calendar.getInstance();       //设置起始时间
        startDate.setTime(new Date());
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE),
                selectedDate.get(Calendar.HOUR_OF_DAY),selectedDate.get(Calendar.MINUTE),selectedDate.get(Calendar.SECOND));

        Calendar endDate = Calendar.getInstance();     //设置结束时间
        endDate.set(selectedDate.get(Calendar.YEAR)+10, selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE),
                selectedDate.get(Calendar.HOUR_OF_DAY),selectedDate.get(Calendar.MINUTE),selectedDate.get(Calendar.SECOND));


        //开始时间选择器
        start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                p_start_time=date;
                tv_start_time.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm:ss"));

            }

        }, true).setRangDate(startDate, endDate).build();



        // As in the other overload, the end picker's lower bound starts one day after now.
        startDate.set(Calendar.DATE,startDate.get(Calendar.DATE)+1);
        //结束时间选择器
        end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                p_end_time=date;
                tv_end_time.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm:ss"));
            }

        }, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(startDate, endDate).build();

    }



    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. The two step buttons reach this method only for unpaid
        // orders.
        switch (v.getId()) {
            case R.id.rl_start_time: {
                start_time_view.show(v, true);
                break;
            }
            case R.id.rl_end_time: {
                end_time_view.show(v, true);
                break;
            }
            case R.id.tv_go_wx: {
                // Launches the app for that package if it is installed; otherwise a toast is
                // shown.
                if (Utils.isAvilible(this, "com.tencent.mm")) {
                    Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(intent);
                }else {
                    UiUtil.showToast(getApplication(), "尚未安装微信");
                }
                break;
            }
            case R.id.fl_jian: {
                // Subtracts 100 with no lower bound, for example 200 → 100 → 0 → -100. The setText
                // fires the watcher, so the read count follows; with a price of 0.5, going from
                // 300 to 200 gives 400 reads.
                pre_money = pre_money.subtract(new BigDecimal(100));
                edit_input_money.setText(pre_money.toString());
                edit_input_money.setSelection(pre_money.toString().length());
                break;
            }
            case R.id.fl_jia: {
                // Adds 100, and the watcher updates the read count. For example, 200 → 300 at a
                // price of 0.5 gives 600 reads.
                pre_money = pre_money.add(new BigDecimal(100));
                edit_input_money.setText(pre_money.toString());
                edit_input_money.setSelection(pre_money.toString().length());
                break;
            }
            // The checks run in this order: link present, link prefix, read count of at least
            // 1000, then the dates. The first check that fails shows a toast and stops the submit.
            case R.id.tv_post_task: {

                String link = edit_link.getText().toString();

                if (TextUtils.isEmpty(link)) {
                    UiUtil.showToast(getApplication(), "请填写文章链接地址");
                    return;
                }


                if (!link.startsWith("http://mp.weixin.qq.com") && !link.startsWith("https://mp.weixin.qq.com")) {
                    UiUtil.showToast(getApplication(), "公众号文章链接格式不正确");
                    return;
                }


                // This reads whatever pre_read shows, which is either the order's stored quantity
                // or the value from uploadReadCount.
                int readCount = Integer.valueOf(pre_read.getText().toString());

                // For example, 400 at a price of 0.5 gives 800 reads, which is rejected.
                if(readCount < 1000){
                    UiUtil.showToast(getApplication(), "阅读次数不能小于1000");
                    return;
                }


                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    UiUtil.showToast(getApplication(), "请填写正确的文章链接地址");
                    return;
                }

                LogUtils.logd("p_start_time.getTime() :" + p_start_time.getTime() + "    p_end_time.getTime(): " +p_end_time.getTime());
                // Equal start and end times are rejected as well.
                if (p_start_time.getTime() >= p_end_time.getTime()) {
                    UiUtil.showToast(getApplication(), "开始时间不能大于结束时间");
                    return;
                }

                // The end time must be later than the moment of submitting.
                if (p_end_time.getTime() <= new Date().getTime()) {
                    UiUtil.showToast(getApplication(), "结束时间不能小于当前时间");
                    return;
                }

                // Price and quantity are written only for unpaid orders. For paid orders they are
                // left unset on the request.
                if(!isPay){
                    reqModifyPayPerViewsShareArticleOrder.setPrice(task_money_single);
                    reqModifyPayPerViewsShareArticleOrder.setQty(readCount);
                }

                reqModifyPayPerViewsShareArticleOrder.setArticleUrl(link);
                // The order name is made unique each time by appending the current epoch
                // milliseconds.
                reqModifyPayPerViewsShareArticleOrder.setOrderName("修改后的orderName:" + System.currentTimeMillis());

                reqModifyPayPerViewsShareArticleOrder.setStartDate(p_start_time);
                reqModifyPayPerViewsShareArticleOrder.setEndDate(p_end_time);

                // The button stays disabled until vOnFail re-enables it or updateSucess finishes
                // the activity, which blocks duplicate submits.
                tv_post_task.setEnabled(false);

                hotTaskUpdatePresenter.updateOrder(reqModifyPayPerViewsShareArticleOrder);
                break;
            }
        }
    }


    /**
     * This override only delegates to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public HotTaskUpdatePresenter initPresenter() {
        // The presenter is kept in a field so that the submit branch of onClick can call
        // updateOrder on it.
        hotTaskUpdatePresenter=new HotTaskUpdatePresenter();
        return hotTaskUpdatePresenter;
    }

    @Override
    public void updateSucess(String s) {
        // Returns RESULT_OK to the caller before closing the activity.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void vOnFail(String errorCode, String errorMessage, long delay) {
        // The submit button is re-enabled before the base class handles the error.
        tv_post_task.setEnabled(true);
        super.vOnFail(errorCode, errorMessage, delay);
    }
}
