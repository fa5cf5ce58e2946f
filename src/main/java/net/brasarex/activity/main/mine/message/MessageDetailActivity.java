/*
 * Shows one message in detail and lets the user open the screen that message points to. The
 * message comes either as a serialized system notice or push message in the launching intent, or,
 * on a push launch, is fetched from the server by its push task id. Either way the title,
 * formatted time and HTML body fill the bound text views, and the push message's jump page decides
 * whether the forward link is visible. A tap on that link parses the message's pushPara string
 * with getDataMap and starts an order, task, verification or money screen chosen from the jump
 * page and the parsed keys. accountPushMsgInfo is the state that loading and clicking share.
 */
package net.brasarex.activity.main.mine.message;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.name.NameRZActivity;
import net.brasarex.activity.main.mine.sjf.rz.qiye.QiyeNameRzActivity;
import net.brasarex.activity.main.mine.zjgl.MoneyManageActivity;
import net.brasarex.activity.main.popularize.qytc.FissionTaskFinishActivity;
import net.brasarex.activity.order.detail.OrderDetailDaodianCardActivity;
import net.brasarex.activity.order.detail.OrderDetailSYDActivity;
import net.brasarex.activity.order.detail.OrderDetailShareBuyActivity;
import net.brasarex.activity.order.detail.OrderDetailsByPerNumsActivity;
import net.brasarex.activity.order.detail.OrderDetailsLiveActivity;
import net.brasarex.activity.order.detail.OrderDetailsNewmediasActivity;
import net.brasarex.activity.order.detail.OrderDetailsReWenActivity;
import net.brasarex.activity.order.detail.OrderDetailsWXGZHActivity;
import net.brasarex.activity.order.detail.OrderDetailsZhidingActivity;
import net.brasarex.activity.task.MyTaskDetailLiveActivity;
import net.brasarex.activity.task.MyTaskDetailNewsMediasActivity;
import net.brasarex.activity.task.NewTaskDetailLiebianActivity;
import net.brasarex.activity.task.NewTaskDetailRenciActivity;
import net.brasarex.activity.task.NewTaskDetailWxgzhActivity;
import net.brasarex.activity.task.NewTaskDetailZhidingActivity;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.bean.AccountSystemNoticeInfo;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.AppDateMgr;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

public class MessageDetailActivity extends BaseActivity {
    TextView tvTopTitle;
    TextView tvTitle;
    TextView tvDate;
    TextView tvContent;
    TextView tvForwardSee;

    /**
     * Message kind read from the "msgType" extra: 1 reads a system notice and 2 a push message; a
     * missing extra gives 0, which fills nothing in init.
     */
    private int msgType;
    /**
     * Push message on screen; set in init for msgType 2 or by the server reply in
     * getMessageDetail, and read by onViewClicked to pick the target screen.
     */
    private AccountPushMsgInfo accountPushMsgInfo;
    /**
     * System notice shown for msgType 1; notices carry no jump target, so the forward link is
     * hidden for them.
     */
    private AccountSystemNoticeInfo accountSystemNoticeInfo;
    // 详情时间format
    private String Detail_Format = "yyyy-MM-dd HH:mm:ss";
    /**
     * Id sent to the server when the screen is opened from a push; not set on the intent-extra
     * path.
     */
    private String msgPushTaskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void init() {
        // Fills the view fields through the generated MessageDetailActivity_ViewBinding, which has
        // to happen before any setText below.
        ButterKnife.bind(this);
        msgType = getIntent().getIntExtra("msgType", 0);
        // A push launch carries only the task id, so the message body comes from the network
        // instead of from intent extras.
        boolean frompush = getIntent().getBooleanExtra("frompush", false);
        if(frompush){
            msgPushTaskId = getIntent().getStringExtra("msgPushTaskId");
            getMessageDetail();
        }else{
            if (msgType == 1) {
                accountSystemNoticeInfo = (AccountSystemNoticeInfo) getIntent().getSerializableExtra("accountSystemNoticeInfo");
                tvTitle.setText(accountSystemNoticeInfo.getTitle());
                tvDate.setText(
                        AppDateMgr.formatDateToStr(accountSystemNoticeInfo.getNoticeTime(), Detail_Format));
                setContent(accountSystemNoticeInfo.getContent());
                tvForwardSee.setVisibility(View.INVISIBLE);
            } else if (msgType == 2) {
                // The push message is expected as a Serializable extra under this key; unlike the
                // notice path, its jump page decides the link's visibility.
                accountPushMsgInfo = (AccountPushMsgInfo) getIntent().getSerializableExtra("accountPushMsgInfo");
                tvTitle.setText(accountPushMsgInfo.getTitle());
                tvDate.setText(AppDateMgr.formatDateToStr(accountPushMsgInfo.getMsgGenTime(), Detail_Format));
                setContent(accountPushMsgInfo.getPushContent());
                // jump pages 0, 3, 5 and 6 have no target page
                if (accountPushMsgInfo.getPushJumpPage() == 0) {
                    tvForwardSee.setVisibility(View.INVISIBLE);
                } else if (accountPushMsgInfo.getPushJumpPage() == 3) {
                    tvForwardSee.setVisibility(View.INVISIBLE);
                } else if (accountPushMsgInfo.getPushJumpPage() == 5) {
                    tvForwardSee.setVisibility(View.INVISIBLE);
                } else if (accountPushMsgInfo.getPushJumpPage() == 6) {
                    tvForwardSee.setVisibility(View.INVISIBLE);
                } else {
                    // Every other jump page gets a visible link; onViewClicked has branches for 1,
                    // 2, 4 and 7, so other values shown here start nothing when tapped.
                    tvForwardSee.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * Asks the server for one push message by msgPushTaskId and fills the screen when the reply
     * arrives. The body is a RedRequestBody named GetAccountPushMsgInfo, serialized to JSON, and
     * its v_name and interface name select the endpoint. enqueue runs the call asynchronously, so
     * init returns before the views are filled and the forward link keeps its layout state until
     * the reply comes.
     */
    private void getMessageDetail() {
        RedRequestBody requestBody = new RedRequestBody("GetAccountPushMsgInfo");
        requestBody.put("msgPushTaskId",msgPushTaskId);
        RequestBody body = RequestBody.create(NetAide.JSON,requestBody.toString());
        NetAide.getRequestServes()
                .post(requestBody.getV_name(),requestBody.getInterfacename(),body)
                .enqueue(new RespWrapperCallback<AccountPushMsgInfo>(new ResultCallback<AccountPushMsgInfo>() {
                    @Override
                    public void onSuccess(AccountPushMsgInfo data, RespPageInfo p) {
                        // A null payload leaves both the views and accountPushMsgInfo as they
                        // were.
                        if(data != null){
                            // Stored before the views are set so that a later tap on the forward
                            // link routes by this message.
                            accountPushMsgInfo = data;
                            tvTitle.setText(data.getTitle());
                            tvDate.setText(AppDateMgr.formatDateToStr(data.getMsgGenTime(), Detail_Format));
                            setContent(data.getPushContent());
                            // Mirrors the intent-path rule in init, so both launch routes show the
                            // link for the same jump pages.
                            if (data.getPushJumpPage() == 0) {
                                tvForwardSee.setVisibility(View.INVISIBLE);
                            } else if (data.getPushJumpPage() == 3) {
                                tvForwardSee.setVisibility(View.INVISIBLE);
                            } else if (data.getPushJumpPage() == 5) {
                                tvForwardSee.setVisibility(View.INVISIBLE);
                            } else if (data.getPushJumpPage() == 6) {
                                tvForwardSee.setVisibility(View.INVISIBLE);
                            } else {
                                tvForwardSee.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // A failed request changes nothing on screen; the views keep their laid-out
                    // text.
                    @Override
                    public void onFail(String code, String msg) {

                    }

                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Renders the message body as HTML, so tags in the content become styled text rather than
     * literal markup. On API 24 and later the two-argument fromHtml with FROM_HTML_MODE_LEGACY is
     * used, which keeps the older layout of blank lines between block elements; below API 24 only
     * the single-argument form exists.
     */
    private void setContent(String content) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText((Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)));
        } else {
            tvContent.setText((Html.fromHtml(content)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles taps routed by the view binding, where only the forward link is wired to it. The
     * push message's pushPara is parsed into a key/value map, and its jump page picks the branch:
     * 1 opens an order detail screen, 2 a task detail screen, 4 a verification screen and 7 the
     * money management screen. Every parsed value is a String converted as needed; an absent key
     * keeps the default 0, while a value that is not a valid number makes the parse throw.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forward_see:
                G.look("accountPushMsgInfo.getPushPara()=" + accountPushMsgInfo.getPushPara());
                HashMap<String, Object> dataMap = new HashMap<>();
                // If G.isEmpty rejects pushPara, the map stays empty, so every lookup below
                // returns null and each id or type keeps its default 0.
                if (!G.isEmpty(accountPushMsgInfo.getPushPara())) {
                    dataMap = getDataMap(accountPushMsgInfo.getPushPara());
                }
                switch (accountPushMsgInfo.getPushJumpPage()) {
                    case 1:
                        int orderType1 = 0;
                        long orderId1 = 0;
                        int spreadType1 = 0;
                        if (dataMap.get("orderType") != null) {
                            orderType1 = Integer.parseInt((String) dataMap.get("orderType"));
                        }
                        if (dataMap.get("orderId") != null) {
                            orderId1 = Long.parseLong((String) dataMap.get("orderId"));
                        }
                        if (dataMap.get("spreadType") != null) {
                            spreadType1 = Integer.parseInt((String) dataMap.get("spreadType"));
                        }
                        // Order screens receive an OrderInfo whose only field set here is orderId,
                        // passed under the "order" extra.
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderId(orderId1);
                        // orderType1 picks the screen, and values without a case, such as 0 when
                        // the key is missing, start nothing. Example: pushPara
                        // "orderType=1&orderId=42&spreadType=6" gives orderType1 1, orderId1 42
                        // and spreadType1 6, and opens OrderDetailsNewmediasActivity.
                        switch (orderType1) {
                            case 1:
                                // Within orderType 1, spreadType groups 4–5, 6 and 7–9 have their
                                // own screens; every other value, including a missing one (0),
                                // opens OrderDetailsZhidingActivity.
                                switch (spreadType1) {
                                    case 4:
                                    case 5:
                                        Intent wxgzhIntent = new Intent(context, OrderDetailsWXGZHActivity.class);
                                        wxgzhIntent.putExtra("order", orderInfo);
                                        context.startActivity(wxgzhIntent);
                                        break;
                                    case 6:
                                        Intent newmediasIntent = new Intent(context, OrderDetailsNewmediasActivity.class);
                                        newmediasIntent.putExtra("order", orderInfo);
                                        context.startActivity(newmediasIntent);
                                        break;
                                    case 7:
                                    case 8:
                                    case 9:
                                        Intent liveIntent = new Intent(context, OrderDetailsLiveActivity.class);
                                        liveIntent.putExtra("order", orderInfo);
                                        context.startActivity(liveIntent);
                                        break;
                                    default:
                                        Intent zhidingIntent = new Intent(context, OrderDetailsZhidingActivity.class);
                                        zhidingIntent.putExtra("order", orderInfo);
                                        context.startActivity(zhidingIntent);
                                }
                                break;
                            case 2:
                                Intent perNumsIntent = new Intent(context, OrderDetailsByPerNumsActivity.class);
                                perNumsIntent.putExtra("order", orderInfo);
                                context.startActivity(perNumsIntent);
                                break;
                            case 3:
                                Intent rewenIntent = new Intent(context, OrderDetailsReWenActivity.class);
                                rewenIntent.putExtra("order", orderInfo);
                                context.startActivity(rewenIntent);
                                break;
                            case 4:
                                Intent sydIntent = new Intent(context, OrderDetailSYDActivity.class);
                                sydIntent.putExtra("order", orderInfo);
                                context.startActivity(sydIntent);
                                break;
                            case 5:
                                Intent daodianCardIntent = new Intent(context, OrderDetailDaodianCardActivity.class);
                                daodianCardIntent.putExtra("order", orderInfo);
                                context.startActivity(daodianCardIntent);
                                break;
                            case 6:
                                Intent shareBuyIntent = new Intent(context, OrderDetailShareBuyActivity.class);
                                shareBuyIntent.putExtra("order", orderInfo);
                                context.startActivity(shareBuyIntent);
                                break;
                            case 9:
                                // This branch passes the raw orderId and a fixed defineId of 0
                                // instead of an OrderInfo.
                                Intent fissionIntent = new Intent(context, FissionTaskFinishActivity.class);
                                fissionIntent.putExtra("orderId", orderId1);
                                fissionIntent.putExtra("defineId", 0L);
                                context.startActivity(fissionIntent);
                                break;
                        }

                        break;
                    case 2:
                        int orderType = 0;
                        long orderId = 0;
                        int spreadType = 0;
                        long accountTaskId = 0;
                        long defineId = 0;
                        // Parsed with Float.valueOf, so a decimal string such as "1.5" is accepted
                        // here, while the other keys must be whole numbers.
                        float redManProfit = 0;
                        if (dataMap.get("orderType") != null) {
                            orderType = Integer.parseInt((String) dataMap.get("orderType"));
                        }
                        if (dataMap.get("orderId") != null) {
                            orderId = Long.parseLong((String) dataMap.get("orderId"));
                        }
                        if (dataMap.get("spreadType") != null) {
                            spreadType = Integer.parseInt((String) dataMap.get("spreadType"));
                        }
                        if (dataMap.get("accountTaskId") != null) {
                            accountTaskId = Long.parseLong((String) dataMap.get("accountTaskId"));
                        }
                        if (dataMap.get("defineId") != null) {
                            defineId = Long.parseLong((String) dataMap.get("defineId"));
                        }
                        if (dataMap.get("redManProfit") != null) {
                            redManProfit = Float.valueOf((String) dataMap.get("redManProfit"));
                        }
                        // Task screens are keyed by accountTaskId; orderType 2 also passes
                        // orderId, defineId and redManProfit, and orderType 9 passes orderId and
                        // defineId. Other orderType values start nothing.
                        switch (orderType) {
                            case 1:
                                // Same spreadType grouping as the order branch above, mapped to
                                // the matching task detail screens.
                                switch (spreadType) {
                                    case 4:
                                    case 5:
                                        Intent wxgzhIntent = new Intent(context, NewTaskDetailWxgzhActivity.class);
                                        wxgzhIntent.putExtra("accountTaskId", accountTaskId);
                                        context.startActivity(wxgzhIntent);
                                        break;
                                    case 6:
                                        Intent newsMediasIntent = new Intent(context, MyTaskDetailNewsMediasActivity.class);
                                        newsMediasIntent.putExtra("accountTaskId", accountTaskId);
                                        context.startActivity(newsMediasIntent);
                                        break;
                                    case 7:
                                    case 8:
                                    case 9:
                                        Intent liveIntent = new Intent(context, MyTaskDetailLiveActivity.class);
                                        liveIntent.putExtra("accountTaskId", accountTaskId);
                                        context.startActivity(liveIntent);
                                        break;
                                    default:
                                        Intent zhidingIntent = new Intent(context, NewTaskDetailZhidingActivity.class);
                                        zhidingIntent.putExtra("accountTaskId", accountTaskId);
                                        context.startActivity(zhidingIntent);
                                }
                                break;
                            case 2:
                                Intent renciIntent = new Intent(context, NewTaskDetailRenciActivity.class);
                                renciIntent.putExtra("accountTaskId", accountTaskId);
                                renciIntent.putExtra("orderId", orderId);
                                renciIntent.putExtra("defineId", defineId);
                                renciIntent.putExtra("redManProfit", redManProfit);
                                context.startActivity(renciIntent);

                                break;
                            case 9:
                                Intent liebianIntent = new Intent(context, NewTaskDetailLiebianActivity.class);
                                liebianIntent.putExtra("orderId", orderId);
                                liebianIntent.putExtra("defineId", defineId);
                                liebianIntent.putExtra("accountTaskId", accountTaskId);
                                context.startActivity(liebianIntent);
                                break;
                        }
                        break;
                    case 4:
                        int isRealName = 0;
                        // A missing key leaves isRealName at 0 and so opens QiyeNameRzActivity.
                        if (dataMap.get("realNameCertifiedType") != null) {
                            isRealName = Integer.parseInt((String) dataMap.get("realNameCertifiedType"));
                        }
                        if (isRealName == 1) {  //实名认证
                            Intent nameRzIntent = new Intent(context, NameRZActivity.class);
                            context.startActivity(nameRzIntent);
                        } else {  //企业认证
                            Intent qiyeRzIntent = new Intent(context, QiyeNameRzActivity.class);
                            context.startActivity(qiyeRzIntent);
                        }
                        break;
                    case 7:
                        // No parameters are read for this jump page, and the screen opens with no
                        // extras.
                        Intent intent = new Intent(context, MoneyManageActivity.class);
                        context.startActivity(intent);
                        break;
                }
                break;
        }
    }

    // parses "key=value" pairs joined by "&" into a map
    public static HashMap<String, Object> getDataMap(String param) {
        // Values are stored as Strings, which is why callers cast before parsing. Each piece must
        // split into exactly two parts: "a=b=c" gives three and "a=" gives one because split drops
        // trailing empty strings, so both are skipped. Example: "orderType=2&orderId=42&x" yields
        // orderType "2" and orderId "42"; a repeated key keeps its last value.
        HashMap<String, Object> map = new HashMap<>();
        if (!G.isEmpty(param) && param.indexOf("&") != -1) {
            String[] str = param.split("&");
            if (str != null) {
                for (int i = 0; i < str.length; i++) {
                    String strsub = str[i];
                    if (!G.isEmpty(strsub) && strsub.indexOf("=") != -1) {
                        String[] sub = strsub.split("=");
                        if (sub != null && sub.length == 2) {
                            map.put(sub[0], sub[1]);
                        }
                    }
                }
            }
        } else if (!G.isEmpty(param) && param.indexOf("=") != -1) {
            // A string with no '&' is treated as a single pair, so "orderType=4" gives one entry.
            String[] sub = param.split("=");
            if (sub != null && sub.length == 2) {
                map.put(sub[0], sub[1]);
            }
        }
        // Returns an empty map, never null, when nothing parses, so callers can call get without a
        // null check.
        return map;
    }
}
