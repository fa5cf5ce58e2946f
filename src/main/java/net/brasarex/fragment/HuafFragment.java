/*
 * Lets the user exchange their account balance for a phone-credit package chosen from a list. The
 * fragment passes one shared handler to each task it starts, and all replies are handled in
 * handleMessage. In onCreate it starts GetFundsTelPhoneTask. Message 51 runs initData, which fills
 * in the saved phone and requests operator data. Message 53 offers to bind a phone. Message 1
 * fills the balance, carrier and package list that the picker dialog reads. A pick sets type and
 * money1, then check() validates the input and starts ExchangeRateHuafTask. Message 3 shows the
 * success dialog with a share button.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.FindPwdFirstActivity;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.entity.FlowConfigu;
import net.brasarex.entity.YysObject;
import net.brasarex.task.ExchangeRateHuafTask;
import net.brasarex.task.GetFundsTelPhoneTask;
import net.brasarex.task.GetOperatorInfoTask;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.DuihuanDialog;

public class HuafFragment extends LazyFragment implements View.OnClickListener {
    private Button exchange;
    String accountId;
    private String phone = "";
    private ClearEditText telephone;
    private TextView service;
    private ImageView  iservice;
    private Spinner flowpackage;
    private TextView tv_flow_package;
    private ImageView iv_fiwe;
    private TextView tv_fiwe;
    private TextView tv_tip;
    /**
     * Replaced as a whole in handler case 1, so an adapter built earlier keeps the old list;
     * showinputPassdialog1 builds a new adapter from this field on each open.
     */
    private List<FlowConfigu> list;
    /**
     * Holds the id of the picked package and is sent to ExchangeRateHuafTask as a string. Opening
     * the picker before any pick sets it to 1.
     */
    private int type = 0;
    /**
     * Row position of the last pick, -1 until the first pick; while negative, opening the picker
     * forces type to 1.
     */
    private int iType = -1;
    private FlowConfigu flowInfo;
    private FlowAdapter adapter;
    /**
     * Price of the picked package, parsed from FlowConfigu.getMoney and shown in the password
     * dialog.
     */
    private double money1 = 0.0;
    private TextView tv_je;
    private String str;
    /**
     * Copied from the message-1 result.
     */
    private int isPayPwd = 0;
    /**
     * Carrier code "1", "2" or "3", sent with every exchange request; an unknown code in message 1
     * leaves the previous value.
     */
    private String yysType = "1";
    private LinearLayout sp_flow_package1;
    private AlertDialog dialogzffs1;
    /**
     * Name of the picked package, or the first package's name when the list arrives before any
     * pick.
     */
    private String traffic;
    /**
     * Passed unchanged to GetOperatorInfoTask.
     */
    private String configuType = "2";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<FlowConfigu>();
        // Read before the task is created because the task takes the account id.
        accountId = SharedPreferencesDB.getInstance(getActivity()).getString("accountId", "");
        flowInfo = new FlowConfigu();

        // A failure to start the task is only printed, so the fragment stays up with no balance or
        // package data.
        try {
            new GetFundsTelPhoneTask(getActivity(), handler,accountId).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Does nothing when no phone is saved. It touches the telephone view, so it may only run after
     * onViewCreated; here it runs from handler message 51 and onActivityResult.
     */
    private void initData() {
        String phone = SharedPreferencesDB.getInstance(getActivity()).getString("phone", "");
        if (!TextUtils.isEmpty(phone)) {

            telephone.setText(phone);
            try {
                new GetOperatorInfoTask(getActivity(),configuType,handler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_huaf, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        exchange = (Button) view.findViewById(R.id.btn_exchange);
        telephone = (ClearEditText) view.findViewById(R.id.et_telephone);
        service = (TextView) view.findViewById(R.id.tv_service_provider);
        tv_flow_package = (TextView) view.findViewById(R.id.tv_flow_package);
        iv_fiwe = (ImageView) view.findViewById(R.id.iv_fiwe);
        tv_fiwe = (TextView) view.findViewById(R.id.tv_fiwe);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_je = (TextView) view.findViewById(R.id.tv_je);
        iservice = (ImageView) view.findViewById(R.id.image_service_provider);
        flowpackage = (Spinner) view.findViewById(R.id.sp_flow_package);
        sp_flow_package1 = (LinearLayout) view.findViewById(R.id.sp_flow_package1);
        // The fragment itself is the listener; onClick routes by view id.
        sp_flow_package1.setOnClickListener(this);
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });

    }

    /**
     * 对电话限制判断
     */
    private void check() {
        // Trimmed so surrounding spaces do not make isMobileNO fail.
        phone = telephone.getEditableText().toString().trim();
        String tv_flow_package1 = tv_flow_package.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getActivity(), "请输入手机号");

        } else if (!CheckMobileAndEmail.isMobileNO(phone)) {
            ToastUtil.show(getActivity(), "手机号码格式错误!");
        } else if (tv_flow_package1.contains("请选择")) {
            ToastUtil.show(getActivity(), "请选择话费包");
        } else {
            try {
                LogUtil.e("type", type + "sssss");
                // Sends an empty pay password. The id is sent as text, so id 7 becomes "7";
                // initPopupWindow sends the typed password instead.
                new ExchangeRateHuafTask(getActivity(), phone, type + "", "", yysType, handler).execute();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void lazyLoad() {

    }

    public void tachuang() {
    }

    /**
     * Shows the money1 price, for example 30.0 as "30.0 元". Confirming with a non-empty password
     * starts the exchange and closes the dialog; an empty password shows a toast and keeps the
     * dialog open.
     */
    public void initPopupWindow(Context mcontext) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_exchange_rate, null);
        TextView money = (TextView) view.findViewById(R.id.money);
        final EditText password = (EditText) view.findViewById(R.id.password);
        Button exchange = (Button) view.findViewById(R.id.btn_exchange);
        final Dialog dialog = new Dialog(mcontext, R.style.Mydialog);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Makes the dialog span the full display width and the full height.
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
        money.setText(money1 + " 元");
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(password.getEditableText().toString())) {
                    try {

                        new ExchangeRateHuafTask(getActivity(), phone, type + "", password.getEditableText().toString(), yysType, handler).execute();

                        Log.e("type", type + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                } else {
                    ToastUtil.show(getActivity(), "请输入支付密码");
                }
            }
        });
    }

    /**
     * 弹出话费包选择框
     *
     * @param context
     */
    public void showinputPassdialog1(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_duihuan_liulang, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_liulang);

        // A new adapter over the current list on every open, so the rows reflect the latest
        // message-1 data.
        adapter = new FlowAdapter(getActivity());
        adapter.setFlowConfigus(list);
        listView.setAdapter(adapter);

        dialogzffs1 = new AlertDialog.Builder(context, R.style.Mydialog)
                .create();
        dialogzffs1.show();
        dialogzffs1.getWindow().setContentView(view);
        // Set to 1 only until a package is picked. Closing without a pick keeps the previous id.
        if (iType < 0) {
            type = 1;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Stored so later opens of the picker no longer reset type to 1.
                iType = i;
                type = list.get(i).getId();
                // The money value goes through toString and parseDouble, so "12.50" gives 12.5; a
                // non-numeric value throws inside the click handler.
                money1 = Double.parseDouble(list.get(i).getMoney().toString());
                traffic = list.get(i).getYysName();
                str = list.get(i).getYysName();
                tv_flow_package.setText(str);
                dialogzffs1.dismiss();
                LogUtil.e("type", i + "-" + type);
                adapter.notifyDataSetInvalidated();
            }
        });

    }


    /**
     * Created with no looper argument, so it uses the looper of the creating thread, the UI thread
     * for a fragment, and can update views directly.
     */
    Handler handler = new Handler() {
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // obj is a YysObject; the balance is formatted to two decimals, so 5 shows as
                // "5.00元".
                case 1: {
                    YysObject result = (YysObject) msg.obj;
                    DecimalFormat df = new DecimalFormat("0.00");
                    isPayPwd = result.getIsPayPwd();
                    tv_je.setText(df.format(result.getUserMoney()) + "元");

                    // The carrier code arrives as text and is parsed to an int; non-numeric text
                    // throws here.
                    int index = Integer.valueOf(result.getYysName()); // 运营商类型(1：移动，2：联通，3：电信)
                    switch (index) {
                        case 1:
                            yysType = "1";
                            service.setText("中国移动");
                            // setBackground needs API 16, which is why NewApi is suppressed on
                            // this method.
                            iservice.setBackground(iservice.getResources().getDrawable(R.drawable.ic_yidong));
                            break;
                        case 2:
                            yysType = "2";
                            service.setText("中国联通");
                            iservice.setBackground(iservice.getResources().getDrawable(R.drawable.ic_liantong));
                            break;
                        case 3:
                            yysType = "3";
                            service.setText("中国电信");
                            iservice.setBackground(iservice.getResources().getDrawable(R.drawable.ic_dianxin));
                            break;
                        default:
                            ToastUtil.show(getActivity(), "数据错误");
                            break;
                    }


                    // Replaces the package list and drops rows named "请选择流量包", so the picker shows
                    // only real packages.
                    list = Tools.getList(result);
                    for (int i = 0; i < list.size(); i++){
                        if (list.get(i).getYysName().equals("请选择流量包")){
                            list.remove(i);
                        }
                    }
                    // Fills traffic only when nothing has been picked yet and the first row has a
                    // name.
                    if (TextUtils.isEmpty(traffic) && !list.isEmpty() && !TextUtils.isEmpty(list.get(0).getYysName())){
                        traffic = list.get(0).getYysName();
                    }
                }
                break;
                case 3: {
                    // obj is a comma-separated string. For "a,b", arr[1] is "b"; with fewer than
                    // two parts, tapping share throws.
                    final String[] arr = ((String) msg.obj).split("\\,");
                    // The message is built from the carrier and package labels as they stand when
                    // the reply arrives.
                    new DuihuanDialog(getActivity()).setDialogContent("您已成功兑换" + service.getText().toString().trim() + tv_flow_package.getText().toString().trim() + "话费！")
                            .setLeftButtonHide()
                            .setRightButtonText("轻松一点 立即分享")
                            .setDialogRightBtListener(new DuihuanDialog.DialogRightBtListener() {
                                @Override
                                public void onRightBtOnClick(DuihuanDialog dialog, View v) {
                                    // 记录来源
                                    new UserDataSourceAnalysisTask(getActivity(), 13402).execute();
                                    dialog.dismiss();
                                    // Shares to the moments target with a fixed title, image and
                                    // text, and with the package label in the text.
                                    ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, arr[1], "红人点点", "http://img.example/uploadfiles/wechat/hf.jpg", "我用红人点点的收益兑换了" + tv_flow_package.getText().toString().trim() + "话费，再也不用担心手机会停机了！壕！");
                                }
                            }).show();
                }
                break;
                case 51: {
                    // Loads the saved phone and operator data once the handler gets message 51.
                    initData();
                }
                break;
                case 53: {
                    // Message 53 leads to the bind-phone prompt.
                    showDialogDelete();
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * 绑定手机页面返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 588 is the request code used by showDialogDelete; a cancelled result does nothing.
        if (requestCode == 588 && resultCode == Activity.RESULT_OK) {
            String isPhone = data.getStringExtra("isPhone");
            // A missing isPhone extra makes this equals call throw. "NO" closes the host activity,
            // and any other value reloads the data.
            if (isPhone.equals("NO")) {
                ToastUtil.show(getActivity(), "手机号码未绑定成功");
                getActivity().finish();
            } else {
                initData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the package row is handled here; the exchange button has its own listener.
        switch (v.getId()) {
            case R.id.sp_flow_package1:
                showinputPassdialog1(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * "是" opens FindPwdFirstActivity with states=phone for result code 588; "否" closes the host
     * activity.
     */
    private void showDialogDelete() {
        DialogUtil.createDialog(getActivity(), -1, "提示", "您还没有绑定手机号码，是否前往？", "是", "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), FindPwdFirstActivity.class);
                        intent.putExtra("states", "phone");
                        startActivityForResult(intent, 588);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });
    }

    /**
     * Renders each package as one text row with its getYysName; setFlowConfigus must run before
     * the list view asks for the count.
     */
    class FlowAdapter extends BaseAdapter {

        private Context mContext;
        private List<FlowConfigu> flowConfigus;
        private LayoutInflater inflater;

        public void setFlowConfigus(List<FlowConfigu> flowConfigus) {
            this.flowConfigus = flowConfigus;
        }

        public FlowAdapter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return flowConfigus.size();
        }

        @Override
        public Object getItem(int position) {
            return flowConfigus.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses the recycled row and its cached TextView through the tag, so findViewById
            // runs only when a row is first inflated.
            ViewHolder holder = null;
            FlowConfigu flowInfo = flowConfigus.get(position);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_flow, null);
                holder = new ViewHolder();
                holder.flow = (TextView) convertView.findViewById(R.id.tv_flow);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.flow.setText(flowInfo.getYysName());
            return convertView;
        }

        class ViewHolder {
            public TextView flow;
        }
    }
}
