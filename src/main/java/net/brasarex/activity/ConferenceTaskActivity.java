/*
 * Collects a venue task's title, headcount, per-person amount and password, validates them, and
 * forwards them inside a FriendsOrder to ActivityTaskDemands. The intent extra "OrderId" selects
 * re-edit mode and "AgainOrderId" selects republish mode. In either mode GetReEditTask loads the
 * existing order and posts it to the handler, whose what 7 case fills the form through
 * setOrderData. The two ids are read once in onCreate and then decide which fields are locked,
 * whether leaving asks for confirmation, and which extras go to the next screen.
 */
package net.brasarex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.task.GetReEditTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.PopWinShare;

public class ConferenceTaskActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private ClearEditText title;
    private ClearEditText peopleNumber;
    private ClearEditText totalMoney;
    private ClearEditText password;

    private TextView text_title;
    private Button next;

    /**
     * Holds the last order delivered to the handler, both for the initial load (what 7) and for
     * the modify-success message (what 1).
     */
    private Order Orderdata;

    /**
     * Static reference set in initView so other screens can reach the live instance; nothing here
     * ever clears it.
     */
    public static ConferenceTaskActivity instance;
    public String OrderId;
    public String AgainOrderId;
    public PopWinShare popWinShare;
    /**
     * Payload for the next screen; it is created once in initView and updated in place on each
     * valid next click, so returning and pressing next again reuses the same object.
     */
    private FriendsOrder PYQEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_task);

        initView();
        // Read after initView so that text_title already exists when the mode title is set below.
        OrderId = getIntent().getStringExtra("OrderId");
        AgainOrderId = getIntent().getStringExtra("AgainOrderId");
        // Re-edit takes priority: when both extras are present, only OrderId is loaded.
        if (OrderId != null) {
            text_title.setText("重新编辑(发布会场任务)");
            try {
                new GetReEditTask(this, OrderId, handler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (AgainOrderId != null) {
            text_title.setText("再次发布(发布会场任务)");
            try {
                new GetReEditTask(this, AgainOrderId, handler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 3dp at density 1.5
     * gives 4.5 + 0.5 = 5.0, cast to 5.
     */
    public static int dip2px(ConferenceTaskActivity context,
                             float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same half-up rounding; for example, 45px at density 3 gives 15 +
     * 0.5 = 15.5, cast to 15.
     */
    public int px2dip(ConferenceTaskActivity context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Accepts any text Double.valueOf can parse, including exponent forms such as "1e3"; only a
     * NumberFormatException maps to false.
     */
    private static boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void initView() {
        instance = this;
        text_title = (TextView) findViewById(R.id.text_title);
        title = (ClearEditText) findViewById(R.id.et_room_title);
        peopleNumber = (ClearEditText) findViewById(R.id.et_people_number);
        totalMoney = (ClearEditText) findViewById(R.id.et_total_money);
        password = (ClearEditText) findViewById(R.id.et_room_password);
        back = (ImageView) findViewById(R.id.btn_back);
        next = (Button) findViewById(R.id.btn_room_next);
        next.setOnClickListener(this);
        back.setOnClickListener(this);
        PYQEntity = new FriendsOrder();
    }

    /**
     * Receives the results posted by GetReEditTask and the order-modify flow; returning false lets
     * the Handler's own handleMessage run afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://订单修改成功
                    ToastUtil.show(ConferenceTaskActivity.this, "订单修改成功!");
                    Orderdata = (Order) msg.obj;
                    // Opens the detail screen of the modified order, then finishes the detail
                    // screen already open behind this one through its static instance, so only the
                    // fresh detail remains.
                    Intent intent = new Intent(ConferenceTaskActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderId", Orderdata.getOrderId().toString());
                    startActivity(intent);
                    OrderDetailActivity.instance.finish();
                    break;

                case 7://初始化数据（Order.class）
                    Orderdata = (Order) msg.obj;
                    setOrderData(Orderdata);


                    break;


            }
            return false;
        }
    });


    /**
     * 展示数据
     *
     * @param data
     */
    private void setOrderData(Order data) {

        // Re-edit locks amount, headcount and password so only the title stays editable; the
        // six-character mask also passes the non-empty and length checks in onClick.
        if (OrderId != null) {
            totalMoney.setEnabled(false);
            peopleNumber.setEnabled(false);
            password.setEnabled(false);
            password.setText("******");
        } else if (AgainOrderId != null) {
        }
        title.setText(data.getpName());
        peopleNumber.setText(data.getTaskNum() + "");
        // The amount field shows the per-person price, order price divided by task number; for
        // example, price 100 with 20 people shows 5.0.
        totalMoney.setText(Double.valueOf(data.getOrderPrice().toString()) / Double.valueOf(data.getTaskNum()) + "");
    }


    /**
     * Closes the screen only when the positive button is chosen; other buttons leave it open.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        if (AgainOrderId != null) {
            DialogUtil.createDialog(ConferenceTaskActivity.this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, null);
        } else if (OrderId != null) {
            DialogUtil.createDialog(ConferenceTaskActivity.this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, null);
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Applies the same discard confirmation as onBackPressed.
            case R.id.btn_back:
                if (AgainOrderId != null) {

                    DialogUtil.createDialog(ConferenceTaskActivity.this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, null);
                } else if (OrderId != null) {
                    DialogUtil.createDialog(ConferenceTaskActivity.this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, null);
                } else {
                    finish();
                }
                break;
            case R.id.btn_room_next:

                // Checks run in order and only the first failure is toasted; a blank title with a
                // blank amount reports only the title.
                if (TextUtils.isEmpty(title.getText().toString().trim())) {
                    ToastUtil.show(ConferenceTaskActivity.this, "请输入会场任务标题");
                } else if (title.getText().toString().trim().length() > 50) {
                    ToastUtil.show(ConferenceTaskActivity.this, "会场任务标题不能超过50个字");
                } else if (TextUtils.isEmpty(peopleNumber.getText().toString().trim())) {
                    ToastUtil.show(ConferenceTaskActivity.this, "请输入任务人数");
                } else if (TextUtils.isEmpty(totalMoney.getText().toString().trim())) {
                    ToastUtil.show(ConferenceTaskActivity.this, "请输入金额");
                } else if (!isNumber(totalMoney.getText().toString().trim()) || Double.valueOf(totalMoney.getText().toString().trim()) < 2) {
                    ToastUtil.show(ConferenceTaskActivity.this, "任务单价必须大于2元");
                } else if (password.getText().toString().trim().equals("")) {
                    ToastUtil.show(ConferenceTaskActivity.this, "密码不能为空");
                } else if (password.getText().toString().trim().length() < 6) {
                    ToastUtil.show(ConferenceTaskActivity.this, "请输入6位数密码");
                } else {

                    PYQEntity.setActivityName(title.getText().toString().trim());
                    // parseInt throws NumberFormatException for a non-integer headcount, since the
                    // field was only checked for being non-empty.
                    PYQEntity.setTaskNum(Integer.parseInt(peopleNumber.getText().toString().trim()));
                    PYQEntity.setTaskPrice(Double.valueOf(totalMoney.getText().toString().trim()));

                    Intent intent = new Intent(ConferenceTaskActivity.this, ActivityTaskDemands.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("PYQEntity", PYQEntity);
                    intent.putExtras(mBundle);
                    intent.putExtra("selecttype", "huichang");
                    // Re-edit sends OrderId and the title but never sets a password on the entity,
                    // because the field only shows the mask; new and republish modes store the
                    // typed password.
                    if (OrderId != null) {
                        if (!OrderId.toString().equals("")) {
                            intent.putExtra("OrderId", OrderId);
                            intent.putExtra("taskname", title.getText().toString().trim());
                        }
                    } else {
                        PYQEntity.setTaskPwd(password.getText().toString().trim());
                    }

                    // Republish adds its id and the title; the else branch above has already
                    // stored its password.
                    if (AgainOrderId != null) {
                        intent.putExtra("AgainOrderId", AgainOrderId);
                        intent.putExtra("taskname", title.getText().toString().trim());
                    }
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
