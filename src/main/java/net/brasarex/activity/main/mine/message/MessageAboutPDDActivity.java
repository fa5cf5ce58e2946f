/*
 * Shows the detail of an order-related push message, filled in one of two ways chosen by the
 * "from" intent extra. For "jpush" the serialized bean in the intent fills the views at once. For
 * any other source the code and task id extras go to the presenter, and the detail comes back
 * later through onMessageReadSucc. The two buttons either broadcast a page switch and close, or
 * open the goods detail for goodsId. The finish receiver is registered in init and unregistered in
 * onDestroy.
 */
package net.brasarex.activity.main.mine.message;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.activity.main.mine.message.presenter.MessageAboutPddPresenter;
import net.brasarex.activity.main.mine.message.view.IMessageAboutPdd;
import net.brasarex.activity.pinduoduo.PinduoduoGoodsDetailActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.bean.ResultJpushDetail;
import net.brasarex.utils.AppDateMgr;
import net.brasarex.utils.G;

public class MessageAboutPDDActivity extends BaseMvpActivity<IMessageAboutPdd, MessageAboutPddPresenter> implements IMessageAboutPdd {

    TextView tvTitle;

    TextView tvType;

    TextView tvDate;
    TextView tvIntroduce;

    TextView tvGoodName;

    TextView tvAmtValue;

    TextView tvPercentValue;

    TextView tvPreValue;

    TextView tvMoreHot;

    TextView tvShareAgain;

    /**
     * Set only on the message-center path, and it picks the intro text colour in
     * onMessageReadSucc.
     */
    private String code;
    private long msgPushTaskId;

    /**
     * Set by either path and read by the share button, so it stays null until one of the paths has
     * filled it.
     */
    private String goodsId;
    private String from;
    /**
     * Date pattern shared by both paths, e.g. month-day then 24-hour time with seconds.
     */
    private String Detail_Format = "MM-dd HH:mm:ss";

    @Override public MessageAboutPddPresenter initPresenter() {
        return new MessageAboutPddPresenter();
    }

    @Override protected int getlayouts() {
        return R.layout.activity_message_pinduoduo_detail;
    }

    @Override protected void init() {
        // Views must be bound before any of the text setters below run.
        ButterKnife.bind(this);
        registerFinishReceiver();
        from = getIntent().getStringExtra("from");
        // The "from" extra must be present, because calling equals on a missing extra throws
        // NullPointerException.
        if (from.equals("jpush")) {                //从极光推送过来的
            ResultJpushDetail resultJpushDetail = (ResultJpushDetail) getIntent().getSerializableExtra("bean");
            String profit = resultJpushDetail.getProfit();
            String note = resultJpushDetail.getNote();
            String productName = resultJpushDetail.getProductName();
            String orderAmount = resultJpushDetail.getOrderAmount();
            String accountPromotionRate = resultJpushDetail.getAccountPromotionRate();
            String platformPromotionRate = resultJpushDetail.getPlatformPromotionRate();
            String title = resultJpushDetail.getTitle();
            goodsId = resultJpushDetail.getGoodsId();
            long orderTime = resultJpushDetail.getOrderTime();
            if (!G.isEmpty(title)) {
                // A title containing "未" shows the intro in red, and any other title or an empty
                // one shows it in grey.
                if (title.indexOf("未") != -1) {
                    tvIntroduce.setTextColor(Color.rgb(232, 74, 74));
                } else {
                    tvIntroduce.setTextColor(Color.rgb(155, 155, 155));
                }
            } else {
                tvIntroduce.setTextColor(Color.rgb(155, 155, 155));
            }
            tvType.setText(title);
            tvIntroduce.setText(note);
            // orderTime is in seconds, and the long multiplication by 1000 gives the milliseconds
            // Date expects.
            tvDate.setText(AppDateMgr.formatDateToStr(new Date(orderTime * 1000), Detail_Format));
            if (!G.isEmpty(productName)) {
                tvGoodName.setText(productName.trim());
            }
            if (!G.isEmpty(orderAmount)) {
                BigDecimal orderAmountbigDecimal = new BigDecimal(orderAmount);
                // Rounds half-up to two places, e.g. "12.345" becomes "12.35元".
                tvAmtValue.setText(orderAmountbigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            }
            if (!G.isEmpty(accountPromotionRate) && !G.isEmpty(platformPromotionRate)) {
                BigDecimal accountRate = new BigDecimal(String.valueOf(accountPromotionRate));
                BigDecimal platformRate = new BigDecimal(String.valueOf(platformPromotionRate));
                // The shown rate is the product of both rates as a whole percent, e.g. 0.9 × 0.2 =
                // 0.18, then × 100 and scale 0 gives "18%". It appears only when both rates are
                // present.
                tvPercentValue.setText(accountRate.multiply(platformRate).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%");
            }
            if (!G.isEmpty(profit)) {
                BigDecimal profitDecimal = new BigDecimal(profit);
                tvPreValue.setText(profitDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            }
        } else {                                   //从消息中心过来的
            code = getIntent().getStringExtra("code");
            msgPushTaskId = getIntent().getLongExtra("msgPushTaskId", 0L);
            // The presenter's answer arrives in onMessageReadSucc.
            presenter.getMessageDetail(code, msgPushTaskId);
        }
    }

    /**
     * Pairs with registerFinishReceiver in init and runs before the base teardown.
     */
    @Override protected void onDestroy() {
        unregisterFinishReceiver();
        super.onDestroy();
    }

    /**
     * These base-view callbacks are empty, so an empty, failed or offline load causes no visible
     * change on this screen.
     */
    @Override public void isEmpty() {

    }

    @Override public void onSuccess() {

    }

    @Override public void noNetWork() {

    }

    @Override public void onErrorMsg(String msg) {

    }

    /**
     * 标记成功
     */
    @Override public void onMessageReadSucc(AccountPushMsgInfo accountPushMsgInfo) {
        goodsId = accountPushMsgInfo.getGoodsId();
        Log.e("brasarex", "pushContent:" + accountPushMsgInfo.getPushContent());
        DecimalFormat df = new DecimalFormat("0.00");
        // Any code outside these three cases keeps the intro text colour from the layout.
        switch (code) {
            case "BJNB10129":
                tvIntroduce.setTextColor(Color.rgb(155, 155, 155));
                break;
            case "BJNB10130":
                tvIntroduce.setTextColor(Color.rgb(232, 74, 74));
                break;
            case "BJNB10131":
                tvIntroduce.setTextColor(Color.rgb(155, 155, 155));
                break;
        }
        tvType.setText(accountPushMsgInfo.getTitle());
        tvDate.setText(AppDateMgr.formatDateToStr(accountPushMsgInfo.getMsgGenTime(), Detail_Format));
        tvIntroduce.setText(accountPushMsgInfo.getPushContent());
        if (!G.isEmpty(accountPushMsgInfo.getGoodsName()))
            tvGoodName.setText(accountPushMsgInfo.getGoodsName().trim());
        // Values pass through toString and parseDouble, then "0.00" formatting, e.g. 12.5 becomes
        // "12.50元".
        tvAmtValue.setText(df.format(Double.parseDouble(accountPushMsgInfo.getOrderAmount()
                .toString())) + "元");
        double percentValue = Double.parseDouble(accountPushMsgInfo.getAccountPromotionRate()
                .toString());
        // Only the account rate is used here, and the product is printed unformatted, e.g. 0.5
        // becomes "50.0%".
        tvPercentValue.setText(percentValue * 100 + "%");
        tvPreValue.setText(df.format(Double.parseDouble(accountPushMsgInfo.getProfit()
                .toString())) + "元");
    }

    @Override public void onMessageReadFail() {

    }

    /**
     * Cuts s into pieces of length characters while at least 14 characters remain, putting a
     * newline after a piece whenever the text before that cut was longer than 14. With length 14,
     * a 30-character string becomes 14, newline, 14, newline, 2, and a 14-character string comes
     * back with no newline. When length exceeds the remaining text, substring throws.
     */
    private String formatStringToRight(String s, int length) {
        StringBuffer sb = new StringBuffer();
        int star = length;

        while (s.length() >= 14) {
            int old_spp_ms = s.length();
            String tempStr = s.substring(0, length);
            sb.append(tempStr);
            if (old_spp_ms > star) {
                s = s.substring(star, s.length());
            } else {
                s = "";
            }
            if (old_spp_ms > 14) {
                sb.append("\n");
            }
        }
        if (s.length() > 0) {
            sb.append(s);
        }
        return sb.toString();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_hot:             //更多热销
                // Broadcasts the page-switch intent with code 1 and home 1, sends the finish
                // broadcast, and then closes this screen.
                sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 1).putExtra("home", 1));
                sendFinishBroadcastReceiver();
                finish();
                break;

            case R.id.tv_share_again:
                Intent intent = new Intent(context, PinduoduoGoodsDetailActivity.class);
                // The goods screen receives the id under the key "gid".
                intent.putExtra("gid", goodsId);
                startActivity(intent);
                break;
        }
    }
}
