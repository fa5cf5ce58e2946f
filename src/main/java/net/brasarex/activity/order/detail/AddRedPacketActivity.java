/*
 * Collects a red-packet form (random or normal type, amount, count, time window, region limits,
 * contact phone and two tick-box flags) and submits it through the presenter along one of two
 * paths. When the intent's "fromorder" flag is set, the form is attached to an existing order as a
 * ResRedPacketBean via presenter.addRedPacket, and onSuccess opens the pay screen with an order
 * summary built locally from that order and the validated amount. Otherwise a
 * ReqCreateScanTakeOrder is built from intent extras plus the form and sent via
 * presenter.createSyd, and createSuccess opens the pay screen with the order the server returns.
 * The picker callbacks, the region-picker result and onClick write shared fields (startTime,
 * endTime, respGlobalPois, redPacketType, canFlag, aggre) that addRedPacket reads at submit time.
 * The submit button is disabled while a request is running and re-enabled by onErrorMsg or back
 * navigation.
 */
package net.brasarex.activity.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.order.detail.presenter.RedPacketPresenter;
import net.brasarex.activity.order.detail.view.IRedPacketView;
import net.brasarex.activity.poi.SelectPoiActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.OrderTaskLabelMatchInfo;
import net.brasarex.bean.ResRedPacketBean;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqCreateScanTakeOrder;
import net.brasarex.network.req.bean.ReqTaskMatchLabel;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespGlobalPoi;
import net.brasarex.ui.MyTimePickerViewBuilder;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.UserInfoSaver;

/**
 * Implements IRedPacketView so the presenter can report back through onSuccess, createSuccess and
 * onErrorMsg.
 */
public class AddRedPacketActivity extends BaseMvpActivity<IRedPacketView,RedPacketPresenter> implements IRedPacketView{

    /**
     * These views are filled by ButterKnife.bind in init, so they are null until init has run.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_suiji)
    TextView tvSuiji;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_choosearea)
    TextView tvChoosearea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_checklet)
    TextView tvChecklet;
    @BindView(R.id.tv_zhidingtips)
    TextView tvZhidingtips;
    @BindView(R.id.iv_left_message)
    ImageView ivLeftMessage;
    @BindView(R.id.edit_sjje)
    EditText editSjje;
    @BindView(R.id.edit_sjnums)
    EditText editSjnums;
    @BindView(R.id.edit_contactphone)
    EditText editContactphone;
    @BindView(R.id.iv_right_message)
    ImageView ivRightMessage;
    @BindView(R.id.ll_zhidingarea)
    LinearLayout llZhidingarea;
    @BindView(R.id.iv_b_message)
    ImageView ivBMessage;
    @BindView(R.id.tv_check_info)
    TextView tvCheckInfo;
    @BindView(R.id.ll_requirement)
    LinearLayout llRequirement;
    @BindView(R.id.fl_redmessage)
    FrameLayout flRedmessage;
    @BindView(R.id.ll_contactphone)
    LinearLayout llContactphone;
    @BindView(R.id.tv_sjtips)
    TextView tvSjtips;
    @BindView(R.id.edit_ptje)
    EditText editPtje;
    @BindView(R.id.edit_ptnums)
    EditText editPtnums;
    @BindView(R.id.tv_ptred)
    TextView tvPtred;
    @BindView(R.id.ll_sjdetail)
    LinearLayout llSjdetail;
    @BindView(R.id.ll_ptdetail)
    LinearLayout llPtdetail;
    @BindView(R.id.tv_pttips)
    TextView tvPttips;
    @BindView(R.id.ll_setime)
    LinearLayout llSetime;
    @BindView(R.id.ll_zdytime)
    LinearLayout llZdytime;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.iv_zdytime)
    ImageView ivZdytime;
    @BindView(R.id.iv_seven)
    ImageView ivSeven;
    @BindView(R.id.iv_suiji)
    ImageView ivSuiji;
    @BindView(R.id.ll_suiji)
    LinearLayout llSuiji;
    @BindView(R.id.iv_ptred)
    ImageView ivPtred;
    @BindView(R.id.ll_ptred)
    LinearLayout llPtred;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    private boolean fromOrder = false;//是否是从订单页过来添加红包
    private OrderInfo order;//订单信息
    /**
     * Only read in init, where its fields replace the separate scan-order extras.
     */
    private ReqCreateScanTakeOrder scanOrderInfo;
    /**
     * Captured once when the activity is created and used only for the start and end labels at the
     * end of init.
     */
    private Date date = new Date();
    /**
     * Tracks whether the region section and its tip are shown; flipped only by the fl_redmessage
     * click.
     */
    private boolean zhidingAreaFlag = false;
    /**
     * Sent as canPlatformModifyCopy on both submit paths; starts true and is flipped by the
     * tv_checklet click.
     */
    private boolean canFlag = true;
    /**
     * Agreement tick state; submit only proceeds while it is true.
     */
    private boolean aggre = true;
    /**
     * Amount accepted by the order-path validation and reused as the pay total in onSuccess. It
     * keeps its previous value (initially 0) when the random amount field is left empty.
     */
    private float money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_add_red_packet;
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onErrorMsg(String msg) {
        // Re-enables the submit button that addRedPacket disabled before calling the presenter, so
        // the user can retry.
        G.toast(msg);
        btnSubmit.setClickable(true);
    }

    @Override
    public void onBackPressed() {
        // Restores the button before leaving, in case a request is still pending.
        btnSubmit.setClickable(true);
        super.onBackPressed();
    }

    /**
     * Reached only after presenter.addRedPacket succeeds. It builds a single-order pay summary
     * locally instead of using a server response. If order is null, only the toast is shown and
     * the screen stays open.
     */
    @Override
    public void onSuccess() {
        G.toast("添加红包成功");
        if (order != null) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            RespCreateOrder mSydOrderInfo = new RespCreateOrder();
            ArrayList<Long> orderIds = new ArrayList<Long>();
            orderIds.add(order.getOrderId());
            mSydOrderInfo.setOrderIds(orderIds);
            // Goes through String.valueOf so the decimal matches the float's printed form; for
            // example 150.5f gives 150.5 rather than the float's binary expansion.
            BigDecimal totOrderAmt = new BigDecimal(String.valueOf(money));
            mSydOrderInfo.setTotOrderAmt(totOrderAmt);
            mSydOrderInfo.setOrderName(order.getOrderName());
            mSydOrderInfo.setOrderNo(order.getOrderNo());
            mSydOrderInfo.setOrderDate(order.getOrderDate());
            intent.putExtra("fromorderlist", true);
            intent.putExtra("key.intent.order", mSydOrderInfo);
            startActivity(intent);
            // Broadcasts before finishing, so listening screens close together with this one.
            sendFinishBroadcastReceiver();
            finish();
        }
    }

    /**
     * Scan-order inputs read from intent extras in init; when a scanOrderInfo extra is present,
     * its fields override them.
     */
    private String linkUrl;
    private boolean needZf;
    private List<String> picPath;
    private ArrayList<String> picTargetIds;
    private int type;
    @Override
    protected void init() {
        ButterKnife.bind(context);
        User userInfo = UserInfoSaver.getUserInfo();
        if (userInfo != null) {
            String bindedMobilephone = userInfo.getBindedMobilephone();
            if (G.isEmpty(bindedMobilephone) == false) {
                editContactphone.setText(bindedMobilephone);
            }
        }
        String agreement = context.getResources().getString(R.string.tuiguangaggrement);
        // The clickable span covers the part between the first 《 and the first 》. It is applied
        // only when both marks exist in the string.
        int f = agreement.indexOf("《");
        int l = agreement.indexOf("》");
        if (f!=-1&&l!=-1){
            SpanablestyleUtils.setTuiguangClickSpan(context, tvAgree, agreement, f, l);
        }
        // Selects the submit branch in addRedPacket and the success callback that will fire.
        fromOrder = getIntent().getBooleanExtra("fromorder",false);
        initPickerView();
        if (fromOrder){
            order= (OrderInfo) getIntent().getSerializableExtra("order");
        }else {
            needZf = getIntent().getBooleanExtra("needZf", false);
            linkUrl = getIntent().getStringExtra("linkUrl");
            type = getIntent().getIntExtra("type", -1);
            picPath = getIntent().getStringArrayListExtra("picPath");
            picTargetIds = (ArrayList<String>) getIntent().getSerializableExtra("picTargetIds");

            scanOrderInfo = (ReqCreateScanTakeOrder) getIntent().getSerializableExtra("scanOrderInfo");
            // Scan-order values override the loose extras read just above, so a caller may send
            // either form.
            if (scanOrderInfo != null) {
                needZf = scanOrderInfo.isCanPlatformModifyCopy();
                linkUrl = scanOrderInfo.getSpreadUrl();
                picPath = scanOrderInfo.getPicUrls();
                picTargetIds = (ArrayList<String>) scanOrderInfo.getTargetIds();
            }
        }
        // Runs after initPickerView, so these labels replace the ones it set. startTime and
        // endTime still hold the picker's default values.
        tvStarttime.setText(DUtils.getNowYMdHm(date) + "");
        tvEndtime.setText(DUtils.getNowadd7YMdHm(date) + "");
    }

    /**
     * Default to now and one week ahead from initPickerView, and are replaced by the picker
     * callbacks. They are sent as-is as the packet's start and end dates.
     */
    Date startTime,endTime;

    @Override
    public RedPacketPresenter initPresenter() {
        return new RedPacketPresenter();
    }

    TimePickerView start_time_view;
    TimePickerView end_time_view;
    /**
     * Builds the start and end pickers with a range running from the current moment to ten years
     * later. Each picker's callback writes both the Date field and its label.
     */
    private void initPickerView() {
        Pair<String, Date> curentTimeforString = DateUtils.getCurentTimeforString();
        Pair<String, Date> wekkTimeforString = DateUtils.getWekkTimeforString();
        startTime = curentTimeforString.second;
        endTime = wekkTimeforString.second;
        tvStarttime.setText(curentTimeforString.first);
        tvEndtime.setText(wekkTimeforString.first);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        // Re-sets each field to its current value, so startDate keeps the current moment to the
        // second.
        startDate.set(startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH),
                startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE),
                startDate.get(Calendar.SECOND));
        Calendar endDate = Calendar.getInstance();
        // Same month, day and time, ten years later; this is the upper bound for both pickers.
        endDate.set(startDate.get(Calendar.YEAR) + 10,
                startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH),
                startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE),
                startDate.get(Calendar.SECOND));
        start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                AddRedPacketActivity.this.startTime = date;
                String dateForString = DateUtils.dateForString(date);
                tvStarttime.setText(dateForString);
            }
        }, true)
                .setRangDate(startDate, endDate)
                .build();

        // Moves the lower bound one day ahead before building the end picker. The lenient Calendar
        // rolls day 31 into the first day of the next month.
        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) + 1);
        end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                AddRedPacketActivity.this.endTime = date;
                String dateForString = DateUtils.dateForString(date);
                tvEndtime.setText(dateForString);
            }
        }, true)
                .setDate(DateUtils.getWekkTimeCalendar())
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * Click dispatcher; each case either opens a picker, toggles one piece of UI state, or
     * submits.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_starttime:
                if (start_time_view!=null){
                    start_time_view.show(tvStarttime,true);
                }
                break;
            case R.id.tv_endtime:
                if (end_time_view!=null){
                    end_time_view.show(tvEndtime,true);
                }
                break;
            case R.id.tv_choosearea:
                Intent intent = new Intent(this, SelectPoiActivity.class);
                // Passes the current selection so the picker can show it; the result returns under
                // request code 1000.
                intent.putExtra("key.intent.obj", (ArrayList<RespGlobalPoi>) respGlobalPois);
                startActivityForResult(intent, 1000);
                break;
            case R.id.fl_redmessage:
                // The on/off switch icon and the two side icons swap together with the region
                // section's visibility.
                if (zhidingAreaFlag) {
                    ivBMessage.setBackgroundResource(R.mipmap.btn_off);
                    ivLeftMessage.setVisibility(View.VISIBLE);
                    ivRightMessage.setVisibility(View.GONE);
                    llZhidingarea.setVisibility(View.GONE);
                    tvZhidingtips.setVisibility(View.GONE);
                    zhidingAreaFlag = false;
                } else {
                    ivBMessage.setBackgroundResource(R.mipmap.btn_on);
                    ivLeftMessage.setVisibility(View.GONE);
                    ivRightMessage.setVisibility(View.VISIBLE);
                    llZhidingarea.setVisibility(View.VISIBLE);
                    tvZhidingtips.setVisibility(View.VISIBLE);
                    zhidingAreaFlag = true;
                }
                break;
            case R.id.tv_checklet:
                // The rd_s icon marks the true state, here and for the agreement tick below.
                if (canFlag) {
                    tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
                    canFlag = false;
                } else {
                    tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
                    canFlag = true;
                }
                break;
            case R.id.btn_submit:
                // Submit is refused while the agreement is unticked; no request is made.
                if (aggre == false) {
                    G.toast("请同意《星桥推广规则》");
                } else {
                    addRedPacket();
                }
                break;
            case R.id.tv_agree:
                if (aggre) {
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
                    aggre = false;
                } else {
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
                    aggre = true;
                }
                break;
            case R.id.ll_suiji:
                // Type 1 is the random packet: its amount and count inputs are shown and the
                // normal ones are hidden.
                redPacketType = 1;
                llSjdetail.setVisibility(View.VISIBLE);
                llPtdetail.setVisibility(View.GONE);
                ivSuiji.setBackgroundResource(R.mipmap.rd_s);
                ivPtred.setBackgroundResource(R.mipmap.rd_n);
                break;
            case R.id.ll_ptred:
                // Type 2 is the normal packet: a unit price times a count.
                redPacketType = 2;
                llSjdetail.setVisibility(View.GONE);
                llPtdetail.setVisibility(View.VISIBLE);
                ivSuiji.setBackgroundResource(R.mipmap.rd_n);
                ivPtred.setBackgroundResource(R.mipmap.rd_s);

                break;
            default:
                break;
        }
    }

    /**
     * Validates the form and submits it. Both branches apply the same amount rules: random needs
     * an amount of at least 100, and normal needs price times count of at least 100.
     */
    private void addRedPacket() {
        ResRedPacketBean redPacket = new ResRedPacketBean();
        if (fromOrder){
            // With a null order the amount fields are skipped, but the shared fields below are
            // still filled and submitted.
            if (order != null) {
                redPacket.setOrderId(order.getOrderId());
                redPacket.setRedPacketType(redPacketType);
                float price = 0f;
                // Non-numeric text leaves sjje at 0, which fails the check. An empty field skips
                // the check entirely and leaves amt unset. For example, "99.5" shows the toast and
                // returns.
                if (redPacketType == 1) {//随机红包校验
                    float sjje = 0f;
                    if (G.isEmpty(editSjje) == false) {
                        if (G.isNum(editSjje.getText().toString().trim())) {
                            sjje = Float.valueOf(editSjje.getText().toString().trim());
                        }
                        String b = "100";
                        if (sjje < Float.valueOf(b)) {
                            G.toast("订单金额不能少于100");
                            return;
                        }
                        money = sjje;
                        redPacket.setAmt(sjje);
                    }
                    // The count is set only when the text is numeric; otherwise totalQty is left
                    // unset.
                    if (!G.isEmpty(editSjnums)) {
                        if (G.isNum(editSjnums.getText().toString().trim())) {
                            redPacket.setTotalQty(Integer.parseInt(editSjnums.getText().toString().trim()));
                        }
                    }
                } else {//普通红包校验
                    // Unparsed or empty fields leave price or qty at 0, so the total is 0 and
                    // fails. For example, price 2.5 with qty 40 gives 100 and passes, while qty 39
                    // gives 97.5 and fails.
                    int qty = 0;
                    if (!G.isEmpty(editPtje)) {
                        if (G.isNum(editPtje.getText().toString().trim().trim())) {
                            price = Float.valueOf(editPtje.getText().toString().trim());
                            redPacket.setPrice(price);
                        }
                    }

                    if (!G.isEmpty(editPtnums)) {
                        if (G.isNum(editPtnums.getText().toString().trim().trim())) {
                            qty = Integer.parseInt(editPtnums.getText().toString());
                            redPacket.setTotalQty(qty);
                        }
                    }
                    Float totalPrice = qty * price;
                    // Compares through BigDecimal built from the float's string, so a total of
                    // exactly 100.0 gives 0 and passes.
                    BigDecimal b = new BigDecimal(String.valueOf(totalPrice));
                    BigDecimal minAmt = new BigDecimal("100");
                    if (b.subtract(minAmt).floatValue() < 0) {
                        G.toast("订单金额不能少于100");
                        return;
                    }
                    money = totalPrice;
                    redPacket.setAmt(totalPrice);
                }
            }
            // Shared fields are filled for both packet types; the contact name is always sent
            // empty.
            redPacket.setSpreadDemand(tvCheckInfo.getText().toString());
            redPacket.setContactMan("");
            redPacket.setContactTel(editContactphone.getText().toString());
            redPacket.setCanPlatformModifyCopy(canFlag);
            redPacket.setStartDate(startTime);
            redPacket.setEndDate(endTime);
            // Each chosen region becomes a label with type 1. Region types 3, 4 and 5 map to
            // province, city and district; any other type is still added, with no property name
            // set.
            if (!G.isListNullOrEmpty(respGlobalPois)) {
                List<OrderTaskLabelMatchInfo> list = new ArrayList<OrderTaskLabelMatchInfo>();
                for (RespGlobalPoi m : respGlobalPois) {
                    OrderTaskLabelMatchInfo info = new OrderTaskLabelMatchInfo();
                    switch (m.getType()) {
                        case 3:
                            info.setPropertyLabelName("province");
                            break;
                        case 4:
                            info.setPropertyLabelName("city");
                            break;
                        case 5:
                            info.setPropertyLabelName("district");
                            break;
                    }
                    info.setLabelType(1);
                    info.setLabelValueId(m.getPoiId());
                    list.add(info);
                }
                redPacket.setTaskMatchLabel(list);
            }
            // Checks the network before disabling the button, so an offline tap leaves it
            // clickable.
            if (!NetAide.isNetworkAvailable()) {
                G.toastCheckNetWork();
                return;
            } else {
                btnSubmit.setClickable(false);
                presenter.addRedPacket(redPacket);
            }
        }else {
            //创建扫一扫订单
            ReqCreateScanTakeOrder info=new ReqCreateScanTakeOrder();
            info.setOrderName("扫易得");
            info.setNeedUserTransmitFlag(needZf);
            info.setPicUrls(picPath);
            info.setTargetIds(picTargetIds);
            info.setSpreadUrl(linkUrl);
            redPacket.setCanPlatformModifyCopy(canFlag);
            info.setRedPacketType(redPacketType);
            float price = 0f;
            // Same amount rules as the order path, but amounts are stored as BigDecimal and money
            // is not updated.
            if (redPacketType == 1) {//随机红包校验
                float sjje = 0f;
                if (G.isEmpty(editSjje) == false) {
                    if (G.isNum(editSjje.getText().toString().trim())) {
                        sjje = Float.valueOf(editSjje.getText().toString().trim());
                    }
                    String b = "100";
                    if (sjje < Float.valueOf(b)) {
                        G.toast("订单金额不能少于100");
                        return;
                    }
                    info.setAmt(new BigDecimal(String.valueOf(sjje)));
                }
                if (!G.isEmpty(editSjnums)) {
                    if (G.isNum(editSjnums.getText().toString().trim())) {
                        info.setTotalQty(Integer.parseInt(editSjnums.getText().toString().trim()));
                    }
                }
            } else {//普通红包校验
                int qty = 0;
                if (!G.isEmpty(editPtje)) {
                    if (G.isNum(editPtje.getText().toString().trim().trim())) {
                        price = Float.valueOf(editPtje.getText().toString().trim());
                        info.setPrice(new BigDecimal(String.valueOf(price)));
                    }
                }

                if (!G.isEmpty(editPtnums)) {
                    if (G.isNum(editPtnums.getText().toString().trim().trim())) {
                        qty = Integer.parseInt(editPtnums.getText().toString());
                        info.setTotalQty(qty);
                    }
                }
                Float totalPrice = qty * price;
                BigDecimal b = new BigDecimal(String.valueOf(totalPrice));
                BigDecimal minAmt = new BigDecimal("100");
                if (b.subtract(minAmt).floatValue() < 0) {
                    G.toast("订单金额不能少于100");
                    return;
                }
                info.setAmt(new BigDecimal(String.valueOf(totalPrice)));
            }
            info.setSpreadDemand(tvCheckInfo.getText().toString());
            info.setContactMan("");
            info.setContactTel(editContactphone.getText().toString());
            info.setCanPlatformModifyCopy(canFlag);
            info.setStartDate(startTime);
            info.setEndDate(endTime);
            if (!G.isListNullOrEmpty(respGlobalPois)) {
                List<ReqTaskMatchLabel> list = new ArrayList<ReqTaskMatchLabel>();
                for (RespGlobalPoi m : respGlobalPois) {
                    ReqTaskMatchLabel mInfo = new ReqTaskMatchLabel();
                    switch (m.getType()) {
                        case 3:
                            mInfo.setPropertyLabelName("province");
                            break;
                        case 4:
                            mInfo.setPropertyLabelName("city");
                            break;
                        case 5:
                            mInfo.setPropertyLabelName("district");
                            break;
                    }
                    mInfo.setLabelType(1);
                    // Only the scan request sets an explicit automatic label id of 0.
                    mInfo.setAutoLabelId(0l);
                    mInfo.setLabelValueId(m.getPoiId());
                    list.add(mInfo);
                }
                info.setTaskMatchLabel(list);
            }
            if (!NetAide.isNetworkAvailable()) {
                G.toastCheckNetWork();
                return;
            } else {
                btnSubmit.setClickable(false);
                // The button stays disabled until onErrorMsg, back navigation, or createSuccess
                // closes the screen.
                presenter.createSyd(info);
            }
        }
    }

    /**
     * The chosen regions, starting empty. It is replaced by the picker result and read at submit
     * to build match labels.
     */
    List<RespGlobalPoi> respGlobalPois = new ArrayList<>();

    /**
     * Joins the region names with commas and drops the trailing one: [A, B] builds "A,B," and
     * shows "A,B". An empty list shows the unrestricted label instead.
     */
    public void setAddrContent(List<RespGlobalPoi> ids) {
        respGlobalPois = ids;
        StringBuilder sb = new StringBuilder();
        for (RespGlobalPoi m : ids) {
            sb.append(m.getPoiName()).append(",");
        }
        if (TextUtils.isEmpty(sb.toString())) {
            tvArea.setText("不限");
        } else {
            String content = sb.toString().substring(0, sb.toString().length() - 1);
            tvArea.setText(content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the region picker (request 1000) updates the selection.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                List<RespGlobalPoi> ids = (List<RespGlobalPoi>) data.getSerializableExtra("key.result.obj");
                respGlobalPois = ids;
                setAddrContent(ids);
            }
        }
    }

    /**
     * 1 selects the random packet (ll_suiji) and 2 the normal one (ll_ptred); the default is 1.
     */
    private int redPacketType = 1;
    @Override
    public void createSuccess(RespCreateOrder orderInfo) {
        if (orderInfo != null) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("key.intent.order", orderInfo);
            startActivity(intent);
            // Unlike onSuccess, this finishes first and broadcasts afterwards.
            finish();
            sendFinishBroadcastReceiver();
        }
    }
}
