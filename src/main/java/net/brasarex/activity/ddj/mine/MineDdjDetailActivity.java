/*
 * Shows one purchased ticket, found by the id in KEY_INTENT_ID. load asks the presenter for the
 * detail, and the setView callback fills the layout and picks a status panel from the status code.
 * From this screen the user can dial the store, file a report, apply for a refund or open the
 * refund details. When a refund application returns OK, the screen opens the refund details, sets
 * backSucess and calls load again. The next setView then builds backMoneyObj, which back
 * navigation returns to the caller as RESPONSE_OBJ.
 */
package net.brasarex.activity.ddj.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.activity.ddj.mine.presenter.MineDdjDetailPresenter;
import net.brasarex.activity.ddj.mine.view.IMineDdjDetailView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.QrCodeDialog;
import net.brasarex.network.req.bean.ReqApplyArrivalTicketRefund;
import net.brasarex.network.resp.bean.RespArrivalTicketDetail;

public class MineDdjDetailActivity extends AbsActivity<IMineDdjDetailView, MineDdjDetailPresenter> implements IMineDdjDetailView{

    /**
     * Long extra holding the purchase id. A missing or non-positive value closes the screen at
     * once.
     */
    public static final String KEY_INTENT_ID = "arrivalTicketPurchaseId";
    /**
     * Result extra key that MineDdjActivity.onActivityResult reads to pass the changed ticket to
     * its pages.
     */
    public static final String RESPONSE_OBJ = "mine.ddj.response.obj";
    /**
     * The two request codes tell onActivityResult whether a result came from the report screen or
     * from the refund application screen.
     */
    public static final int REQUEST_CODE_REPORT = 1000;
    public static final int REQUEST_CODE_BACK_MONEY = 1001;
    long arrivalTicketPurchaseId;
    View ll_tab;
    View rl_shi;
    View rl_tui;
    TextView tv_tk;
    TextView tv_use_time;
    TextView tv_rule;
    TextView tv_num;
    TextView tv_create_time;
    TextView tv_phone;
    ImageView iv_icon;
    TextView tv_goTkxq;
    TextView tv_d_name;
    TextView tv_content;
    TextView tv_money;
    TextView tv_money2;

    TextView tv_name;
    TextView tv_address;
    TextView tv_time;
    TextView tv_use_range;
    ImageView iv_qrcode;
    TextView tv_valid_end_time;
    TextView tv_state;
    TextView tv_no;
    View ll_state;
    View ll_state2;
    TextView tv_jno;
    TextView tv_j;
    TextView tv_time_date;
    View iv_phone;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    /**
     * Shared by the refund-detail click handlers and onActivityResult. Each of them overwrites it
     * just before putting it into an intent.
     */
    ReqApplyArrivalTicketRefund reqApplyArrivalTicketRefund;
    /**
     * Set once a refund application returns OK. After that, each setView rebuilds backMoneyObj and
     * back navigation returns a result.
     */
    boolean backSucess;
    /**
     * Holds only a status and a purchase id. It stays null until a setView runs while backSucess
     * is true.
     */
    RespArrivalTicketDetail backMoneyObj;
    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        backSucess = false;
       // The extra defaults to 0 when absent, so it fails the <= 0 check. The return stops the
       // listeners, the image loader and load from being set up for a screen that is closing.
       arrivalTicketPurchaseId =   getIntent().getLongExtra(KEY_INTENT_ID,0);
        if(arrivalTicketPurchaseId <= 0){
            finish();
            return;
        }
        // Reads respArrivalTicketDetail at click time, so it sends whatever detail setView stored
        // last.
        tv_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineDdjDetailActivity.this,DdjBackMoneyActivity.class);
                intent.putExtra("key.intent.obj",respArrivalTicketDetail);
                startActivityForResult(intent,REQUEST_CODE_BACK_MONEY);
            }
        });

        // The loader and options must be ready before setView calls displayImage. The options use
        // the builder's defaults.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        options = new DisplayImageOptions.Builder().build();
        // Called last, so the listeners and image loader are in place before any detail arrives.
        load();
    }
    /**
     * Also called after a successful refund application, so setView redraws the screen with the
     * new status.
     */
    public void load(){
        mineDdjDetailPresenter.getDetail(arrivalTicketPurchaseId);
    }
    /**
     * The detail from the most recent setView. The refund-application and report click handlers
     * read it.
     */
    RespArrivalTicketDetail respArrivalTicketDetail;
    @Override
    public void setView(final RespArrivalTicketDetail ticketDetail) {
        // Order matters here. The id is taken from the previous detail in respArrivalTicketDetail,
        // before that field is replaced further down, while the status comes from the new
        // response. For example, if the reload after a refund returns status 2, backMoneyObj gets
        // status 2 and the id of the detail shown before.
        if(backSucess){
            backMoneyObj = new RespArrivalTicketDetail();
            backMoneyObj.setStatus(ticketDetail.getStatus());
            backMoneyObj.setArrivalTicketPurchaseId(respArrivalTicketDetail.getArrivalTicketPurchaseId());
        }
        // Prefers the customer service number and falls back to the contact number. If both are
        // empty the click does nothing. ACTION_DIAL only opens the dialer with the number filled
        // in.
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data  = null;
                if (!TextUtils.isEmpty(ticketDetail.getStoreCustomerSvcTel())) {
                    data = Uri.parse("tel:" + ticketDetail.getStoreCustomerSvcTel());
                }else if (!TextUtils.isEmpty(ticketDetail.getStoreContactTel())){
                    data = Uri.parse("tel:" + ticketDetail.getStoreContactTel());
                }
                if(data == null){
                    return;
                }
                intent.setData(data);
                startActivity(intent);
            }
        });
        this.respArrivalTicketDetail = ticketDetail;
        // The report action is shown only when the report flag is false. onActivityResult hides it
        // again after a successful report.
        if(!ticketDetail.isReportFlag()){
            getRightTv().setText("举报");
            getRightTv().setVisibility(View.VISIBLE);
            getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MineDdjDetailActivity.this,DdjReportActivity.class);
                    intent.putExtra("key.intent.ddj.id",respArrivalTicketDetail.getArrivalTicketPurchaseId());
                    startActivityForResult(intent,REQUEST_CODE_REPORT);
                }
            });
        }
        tv_d_name.setText(ticketDetail.getStoreName());
        setTitle(ticketDetail.getStoreName());
        tv_content.setText(ticketDetail.getArrivalTicketName());
        tv_money.setText(ticketDetail.getSalePrice().toString());
        tv_money2.setText(ticketDetail.getMarketPrice().toString());
        // ORs in the strike-through flag, so the paint's other flags are kept and the market price
        // is drawn struck through.
        tv_money2.getPaint().setFlags(tv_money2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        imageLoader.displayImage(ticketDetail.getCoverUrl(),iv_icon,options);
        tv_name.setText(ticketDetail.getStoreName());
        tv_address.setText(ticketDetail.getStoreAddress());
        tv_use_range.setText(ticketDetail.getApplicateScope());
        // Shows the valid date range as two yyyy-MM-dd dates joined by the separator text.
        tv_time_date.setText(DateUtils.dateForString(ticketDetail.getValidStartDate(),"yyyy-MM-dd")+" 至 "+DateUtils.dateForString(ticketDetail.getValidEndDate(),"yyyy-MM-dd"));
        tv_time.setText(ticketDetail.getStartUseTime()+" 至 "+ticketDetail.getEndUseTime());
        // The refund row shows when either flag is true. Each item uses INVISIBLE rather than
        // GONE, so it keeps its space. When both flags are false, ll_tab keeps whatever visibility
        // the layout gives it.
        if(ticketDetail.isCanAnyTimeRefund() || ticketDetail.isCanExpireAutoRefund()){
            ll_tab.setVisibility(View.VISIBLE);
            rl_shi.setVisibility(ticketDetail.isCanAnyTimeRefund()?View.VISIBLE:View.INVISIBLE);
            rl_tui.setVisibility(ticketDetail.isCanExpireAutoRefund()?View.VISIBLE:View.INVISIBLE);
        }
        tv_rule.setText(ticketDetail.getUsageRule());
        tv_num.setText(ticketDetail.getOrderInfo().getOrderNo());
        tv_create_time.setText(DateUtils.dateForString(ticketDetail.getOrderInfo().getOrderDate()));
        tv_phone.setText(ticketDetail.getOrderInfo().getContactTel());


        // The status code picks the panel. Status 0 shows ll_state2 with the QR code and tv_tk.
        // Every other value styles ll_state instead, and statuses 2 to 5 also show tv_goTkxq,
        // which opens the refund details.
        switch (ticketDetail.getStatus()){
            case 0:
                ll_state2.setVisibility(View.VISIBLE);
                ll_state.setVisibility(View.GONE);
                tv_tk.setVisibility(View.VISIBLE);
               // The QR code is built from the ticket number at 225 dp square, converted to
               // pixels. The bitmap is final so the click listener can capture it and hand the
               // same bitmap to the dialog without building it again.
               final Bitmap b =  net.brasarex.framwork.util.Utils.getQrCodeBitmap(ticketDetail.getTicketNo(),
                       UiUtil.dip2px(this,225),
                       UiUtil.dip2px(this,225));
                iv_qrcode.setImageBitmap(b);
                iv_qrcode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog gets the valid start date, formatted as yyyy-MM-dd, and the
                        // QR bitmap built above.
                        QrCodeDialog qrCodeDialog = new QrCodeDialog(MineDdjDetailActivity.this,
                                DateUtils.dateForString(ticketDetail.getValidStartDate(),"yyyy-MM-dd"),
                                b
                                );
                        qrCodeDialog.show();
                    }
                });

                tv_valid_end_time.setText("有效期至："+DateUtils.dateForString(ticketDetail.getValidEndDate(),"yyyy-MM-dd"));
                tv_no.setText("券码："+ticketDetail.getTicketNo());
                tv_state.setText("未使用");
                break;
            case 1:
                tv_use_time.setVisibility(View.VISIBLE);
                tv_use_time.setText("消费时间："+DateUtils.dateForString(ticketDetail.getWriteOffTime(),"yyyy-MM-dd"));
                tv_j.setBackgroundResource(R.drawable.tv_bg2);
                ll_state.setBackgroundResource(R.drawable.bg_ddj_detail_stat_ysf);
                tv_state.setText("已消费");
                tv_jno.setText("券码："+ticketDetail.getTicketNo());
                break;
            case 2:
                // Swaps ll_state2 for ll_state and hides tv_tk, so the refund-application entry is
                // not offered while this status shows.
                ll_state.setVisibility(View.VISIBLE);
                ll_state2.setVisibility(View.GONE);
                tv_tk.setVisibility(View.GONE);
                tv_goTkxq.setVisibility(View.VISIBLE);
                tv_goTkxq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilt on every click from the ticketDetail captured by this setView
                        // call. The sale price is copied in as the refund amount, along with the
                        // refund times and the failure remark.
                        reqApplyArrivalTicketRefund = new ReqApplyArrivalTicketRefund();
                        reqApplyArrivalTicketRefund.setArrivalTicketPurchaseId(ticketDetail.getArrivalTicketPurchaseId());
                        reqApplyArrivalTicketRefund.setRefundAmt(ticketDetail.getSalePrice());
                        reqApplyArrivalTicketRefund.setApplyRefundTime(ticketDetail.getApplyRefundTime());
                        reqApplyArrivalTicketRefund.setRefundFinishTime(ticketDetail.getRefundFinishTime());
                        reqApplyArrivalTicketRefund.setRefundFailRemark(ticketDetail.getRefundFailRemark());
                        Intent intent = new Intent(MineDdjDetailActivity.this,DdjBackMoneyDetailActivity.class);
                        intent.putExtra("key.intent.obj",reqApplyArrivalTicketRefund);
                        startActivity(intent);
                    }
                });
                tv_state.setText("退款中");
                tv_jno.setText("券码："+ticketDetail.getTicketNo());
                tv_j.setBackgroundResource(R.drawable.tv_bg1);
                ll_state.setBackgroundResource(R.drawable.bg_ddj_detail_stat_tk);
                break;
            case 3:
                // Cases 3, 4 and 5 repeat the case 2 click handler and differ only in label and
                // background. Unlike case 2, they leave ll_state, ll_state2 and tv_tk with their
                // current visibility.
                tv_goTkxq.setVisibility(View.VISIBLE);
                tv_goTkxq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reqApplyArrivalTicketRefund = new ReqApplyArrivalTicketRefund();
                        reqApplyArrivalTicketRefund.setArrivalTicketPurchaseId(ticketDetail.getArrivalTicketPurchaseId());
                        reqApplyArrivalTicketRefund.setRefundAmt(ticketDetail.getSalePrice());
                        reqApplyArrivalTicketRefund.setApplyRefundTime(ticketDetail.getApplyRefundTime());
                        reqApplyArrivalTicketRefund.setRefundFinishTime(ticketDetail.getRefundFinishTime());
                        reqApplyArrivalTicketRefund.setRefundFailRemark(ticketDetail.getRefundFailRemark());
                        Intent intent = new Intent(MineDdjDetailActivity.this,DdjBackMoneyDetailActivity.class);
                        intent.putExtra("key.intent.obj",reqApplyArrivalTicketRefund);
                        startActivity(intent);
                    }
                });
                tv_state.setText("已退款");
                tv_jno.setText("券码："+ticketDetail.getTicketNo());
                tv_j.setBackgroundResource(R.drawable.tv_bg3);
                ll_state.setBackgroundResource(R.drawable.bg_ddj_detail_stat_tked);
                break;
            case 4:
                tv_goTkxq.setVisibility(View.VISIBLE);
                tv_goTkxq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reqApplyArrivalTicketRefund = new ReqApplyArrivalTicketRefund();
                        reqApplyArrivalTicketRefund.setArrivalTicketPurchaseId(ticketDetail.getArrivalTicketPurchaseId());
                        reqApplyArrivalTicketRefund.setRefundAmt(ticketDetail.getSalePrice());
                        reqApplyArrivalTicketRefund.setApplyRefundTime(ticketDetail.getApplyRefundTime());
                        reqApplyArrivalTicketRefund.setRefundFinishTime(ticketDetail.getRefundFinishTime());
                        reqApplyArrivalTicketRefund.setRefundFailRemark(ticketDetail.getRefundFailRemark());
                        Intent intent = new Intent(MineDdjDetailActivity.this,DdjBackMoneyDetailActivity.class);
                        intent.putExtra("key.intent.obj",reqApplyArrivalTicketRefund);
                        startActivity(intent);
                    }
                });
                tv_state.setText("退款失败");
                tv_jno.setText("券码："+ticketDetail.getTicketNo());
                tv_j.setBackgroundResource(R.drawable.tv_bg3);
                ll_state.setBackgroundResource(R.drawable.bg_ddj_detail_stat_tked);
                break;
            case 5:
                tv_goTkxq.setVisibility(View.VISIBLE);
                tv_state.setText("已退款");
                tv_goTkxq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reqApplyArrivalTicketRefund = new ReqApplyArrivalTicketRefund();
                        reqApplyArrivalTicketRefund.setArrivalTicketPurchaseId(ticketDetail.getArrivalTicketPurchaseId());
                        reqApplyArrivalTicketRefund.setRefundAmt(ticketDetail.getSalePrice());
                        reqApplyArrivalTicketRefund.setApplyRefundTime(ticketDetail.getApplyRefundTime());
                        reqApplyArrivalTicketRefund.setRefundFinishTime(ticketDetail.getRefundFinishTime());
                        reqApplyArrivalTicketRefund.setRefundFailRemark(ticketDetail.getRefundFailRemark());
                        Intent intent = new Intent(MineDdjDetailActivity.this,DdjBackMoneyDetailActivity.class);
                        intent.putExtra("key.intent.obj",reqApplyArrivalTicketRefund);
                        startActivity(intent);
                    }
                });
                tv_state.setText("已退款");
                tv_jno.setText("券码："+ticketDetail.getTicketNo());
                tv_j.setBackgroundResource(R.drawable.tv_bg3);
                ll_state.setBackgroundResource(R.drawable.bg_ddj_detail_stat_tked);
                break;
            case 6:
                // Status 6, status 7 and any unknown value all share the same error background.
                // Status 7 and the default case also show the same label.
                tv_state.setText("已过期");
                tv_jno.setText("券码："+ticketDetail.getTicketNo());
                tv_j.setBackgroundResource(R.drawable.tv_bg4);
                ll_state.setBackgroundResource(R.drawable.bg_ddj_detail_stat_error);
                break;
            case 7:
                tv_state.setText("异常");
                tv_jno.setText("券码："+ticketDetail.getTicketNo());
                tv_j.setBackgroundResource(R.drawable.tv_bg4);
                ll_state.setBackgroundResource(R.drawable.bg_ddj_detail_stat_error);
                break;
            default:
                tv_state.setText("异常");
                tv_jno.setText("券码："+ticketDetail.getTicketNo());
                tv_j.setBackgroundResource(R.drawable.tv_bg4);
                ll_state.setBackgroundResource(R.drawable.bg_ddj_detail_stat_error);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first. Then a result is acted on only when its code
        // matches and the result is RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_REPORT && resultCode == RESULT_OK){
            // After a successful report, opens the success screen and hides the report action.
            startActivity(new Intent(MineDdjDetailActivity.this,DdjReportSucessActivity.class));
            getRightTv().setVisibility(View.GONE);
        }else  if(requestCode == REQUEST_CODE_BACK_MONEY && resultCode == RESULT_OK){
            Intent intent = new Intent(MineDdjDetailActivity.this,DdjBackMoneyDetailActivity.class);
            // Takes the refund request from the result and forwards it to the refund detail
            // screen. backSucess is set before load, so the setView that follows builds
            // backMoneyObj.
            reqApplyArrivalTicketRefund = (ReqApplyArrivalTicketRefund) data.getSerializableExtra("key.intent.obj");
            intent.putExtra("key.intent.obj",reqApplyArrivalTicketRefund);
            startActivity(intent);
            backSucess = true;
            this.load();
        }
    }
    @Override
    public void onBackPressed() {
        // Returns a result only after a refund succeeded and the reload has produced backMoneyObj.
        // Otherwise the default back handling runs and no result is set.
        if(backSucess && backMoneyObj != null){

            Intent intent = new Intent();
            intent.putExtra(RESPONSE_OBJ,backMoneyObj);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            super.onBackPressed();
        }
    }


    @Override
    protected void backOnClick() {
        // Same result rule as onBackPressed, but this handler finishes the screen in every case.
        if(backSucess && backMoneyObj != null){
            Intent intent = new Intent();
            intent.putExtra(RESPONSE_OBJ,backMoneyObj);
            setResult(RESULT_OK,intent);
        }
        finish();

    }

    MineDdjDetailPresenter mineDdjDetailPresenter;
    @Override
    public MyBasePresenter initPresenter() {
        // load calls through this field, so it must be assigned before onViewCreate reaches load.
        return mineDdjDetailPresenter = new MineDdjDetailPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_mine_ddj_detail;
    }
}
