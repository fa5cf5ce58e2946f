/*
 * Shows the user's exchangeable balance and a set of card options, and lets the user exchange the
 * balance for the selected card. onCreate shows the loading overlay and starts GetExchangeData.
 * Results come back to mHandler as message codes: on success the balance is rendered into
 * tv_money, parsed into mMoney and the options go to data_view. The confirm button checks the
 * selected card's price against mMoney, asks for confirmation and then starts GetExchangeCode. A
 * successful exchange shows the code dialog, then a share prompt, and updates the balance from the
 * returned record.
 */
package net.brasarex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.weibo.sdk.utils.UIUtils;

import net.brasarex.R;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.entity.OperCardOptionDetail;
import net.brasarex.entity.RedVideoInfo;
import net.brasarex.entity.RedVideoRecode;
import net.brasarex.task.GetExchangeCode;
import net.brasarex.task.GetExchangeData;
import net.brasarex.html.widget.CustomDialog;
import net.brasarex.view.widget.ExchangeDataView;
import net.brasarex.view.widget.ExchangeDialog;

public class ActivityExchange extends BaseActivity {

    /**
     * Message codes handed to each task, which sends them back to mHandler so one switch tells the
     * data-load result apart from the exchange result.
     */
    private static final int HANDLER_GET_EXDATA_SUCESS = 100;
    private static final int HADNLER_GET_EXDATA_ERROR = 101;

    private static final int HANDLER_GET_EXCODE_SUCESS = 200;
    private static final int HANDLER_GET_EXCODE_ERROR = 201;


    View rl_show;
    View progress;
    View no_data;
    ExchangeDataView data_view;
    Button bt_ok;
    TextView tv_money;
    /**
     * Set when the confirm button is pressed and read again later by the exchange-success dialogs,
     * so it holds the card that was actually exchanged.
     */
    OperCardOptionDetail operCardOptionDetail;

    /**
     * Stays 0.0 until a balance string parses, so before data arrives any card with a positive
     * price is refused as unaffordable.
     */
    public double mMoney;

    /**
     * HTML template whose %s receives the raw balance string; Html.fromHtml turns it into grey
     * label text around the red amount.
     */
    public static final String money = "<font color=\"#8D8E96\">当前可兑换余额 :  </font><font color=\"#DF2321\">%s</font><font color=\"#8D8E96\">元</font>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        rl_show = findViewById(R.id.rl_show);
        progress = findViewById(R.id.progress);
        no_data = findViewById(R.id.no_data);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        data_view = (ExchangeDataView) findViewById(R.id.data_view);

        bt_ok = (Button) findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when data_view reports no selection.
                operCardOptionDetail = data_view.getSelectOperCard();
                if (operCardOptionDetail != null) {
                    // For example, a price of 30 against a balance of 25.5 shows the
                    // insufficient-balance toast, while a price of 25.5 proceeds to the
                    // confirmation dialog.
                    if (operCardOptionDetail.getCardPrice() > mMoney) {
                        UIUtils.showToast(ActivityExchange.this.getApplication(), "您的余额不足", Toast.LENGTH_SHORT);
                    } else {
                        new CustomDialog(ActivityExchange.this).setTitleHide().setDialogContent("您将兑换[" + operCardOptionDetail.getSiteName() + "-会员" + operCardOptionDetail.getMainText() + "-" + operCardOptionDetail.getCardPrice() + "元],是否继续?")
                                .setLeftButtonText("否").setRightButtonText("是").setDialogLeftBtListener(new CustomDialog.DialogLeftBtListener() {
                            @Override
                            public void onLeftBtOnClick(CustomDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        }).setDialogRightBtListener(new CustomDialog.DialogRightBtListener() {
                            @Override
                            public void onRightBtOnClick(CustomDialog dialog, View v) {
                                dialog.dismiss();
                                // The card id is turned into a String by concatenation, and the
                                // request only starts once the user picks the right-hand button.
                                new GetExchangeCode(ActivityExchange.this, mHandler, operCardOptionDetail.getId() + "", operCardOptionDetail.getSiteName(), HANDLER_GET_EXCODE_SUCESS, HANDLER_GET_EXCODE_ERROR)
                                        .execute();
                            }
                        }).show();
                    }
                }
            }
        });

        tv_money = (TextView) findViewById(R.id.tv_money);
        // The overlay is shown before the request starts so it is visible for the whole load; the
        // handler later hides it or switches it to the no-data state.
        showLoading();
        new GetExchangeData(this, mHandler, HANDLER_GET_EXDATA_SUCESS, HADNLER_GET_EXDATA_ERROR).execute();

        findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() { // 兑换记录
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityExchange.this, ActivityExchangeRecode.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Hides only rl_show; showLoading and showNodata make it visible again and toggle progress and
     * no_data inside it.
     */
    public void showData() {
        rl_show.setVisibility(View.GONE);
    }

    public void showLoading() {
        rl_show.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        no_data.setVisibility(View.GONE);
    }

    public void showNodata() {
        rl_show.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Created during construction on the main thread, so messages from the tasks are handled there
     * and may touch views directly.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_GET_EXDATA_SUCESS:
                    showData();
                    RedVideoInfo redVideoInfo = (RedVideoInfo)msg.obj;
                    // The text shows the server's string as given, even when it does not parse as
                    // a number.
                    tv_money.setText(Html.fromHtml(String.format(money, redVideoInfo.getMoney())));
                    try {
                        // A parse failure is swallowed, leaving mMoney at its previous value, so
                        // the shown text and the value used for price checks can differ.
                        mMoney = Double.valueOf(redVideoInfo.getMoney());
                    } catch (NumberFormatException e){}
                    data_view.setData(redVideoInfo);
                break;
                case HADNLER_GET_EXDATA_ERROR:
                    showNodata();
                break;

                case HANDLER_GET_EXCODE_SUCESS:
                    // Kept final so the share listener below can read the share URL after the
                    // dialogs have closed.
                    final RedVideoRecode redVideoRecode = (RedVideoRecode)msg.obj;
                    ExchangeDialog exchangeDialog = new ExchangeDialog(ActivityExchange.this);
                    exchangeDialog.setData((RedVideoRecode)msg.obj);
                    exchangeDialog.showLeftBtn();
                    exchangeDialog.show();
                    // Attached after show, which still works because dismissal happens only later,
                    // by user action; the share prompt appears only after the code dialog closes.
                    exchangeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Builds its text from operCardOptionDetail, which was set when this
                            // exchange was confirmed.
                            new CustomDialog(ActivityExchange.this).setTitleHide().showCancel()
                                    .setDialogContentC(Color.BLACK)
                                    .setDialogContent("您已成功兑换" + operCardOptionDetail.getSiteName() + "-会员" + operCardOptionDetail.getMainText() + "\n有钱一起赚,优惠一起享")
                                    .setLeftButtonHide().setRightButtonText("轻松一点 立即分享")
                                    .setDialogRightBtListener(new CustomDialog.DialogRightBtListener() {
                                @Override
                                public void onRightBtOnClick(CustomDialog dialog, View v) {
                                    dialog.dismiss();
                                    String text = "我用红人点点收益兑换了" + operCardOptionDetail.getSiteName() + "的会员，集齐所有在线视频网站会员召唤神龙！";
                                    // Shares to WeChat Moments with the record's share URL and the
                                    // same text passed in two argument positions.
                                    ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
                                                    redVideoRecode.getShareUrl(),
                                            text,
                                                    "http://images.example/uploadfiles/wechat/sp.jpg",
                                            text);
                                }
                            }).show();
                        }
                    });

                    // After an exchange the balance comes from the returned record, parsed first
                    // and then formatted the same way as on the first load.
                    String m = redVideoRecode.getMoney();
                    try {
                        mMoney = Double.valueOf(m);
                    } catch (NumberFormatException e){}
                    tv_money.setText(Html.fromHtml(String.format(money, m)));
                break;
                case HANDLER_GET_EXCODE_ERROR:
                    // The failure case also uses ExchangeDialog with the message object, but
                    // without the left button and without changing the balance.
                    exchangeDialog = new ExchangeDialog(ActivityExchange.this);
                    exchangeDialog.setData((RedVideoRecode)msg.obj);
                    exchangeDialog.show();
                break;
            }
        }
    };
}
