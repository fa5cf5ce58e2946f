/*
 * Lets the user pick a data package for a phone number and submit an exchange request against the
 * account balance. onCreate starts GetFundsTelPhoneTask with the stored accountId. Task replies
 * arrive through handler by message code: 1 fills the balance, carrier and package list; 3 shows
 * the success and share dialog; 51 runs initData; 53 offers to bind a phone. Tapping the package
 * row opens a picker that sets type, name and price. The exchange button validates the input and
 * starts ExchangeRateTask.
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
import net.brasarex.task.ExchangeRateTask;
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

/**
 * Leaves lazyLoad empty, so loading is driven by onCreate and handler messages rather than by
 * visibility.
 */
public class LiulFragment extends LazyFragment implements View.OnClickListener {
    private Button exchange;//兑换流量
    private ClearEditText telephone;//电话输入框
    private String str;
    String accountId;
    private List<FlowConfigu> list;
    private TextView service;//运营商
    private TextView tv_flow_package;//流量套餐
    private TextView tv_tip;
    private TextView tv_je;//账户余额
    private ImageView iservice;
    private String phone = "";//手机号
    /**
     * Package id sent with each exchange: 0 until the picker is opened or an item picked, then the
     * picked entry's id.
     */
    private int type = 0;
    /**
     * Position last picked in the package list; -1 means nothing has been picked yet.
     */
    private int iType = -1;
    /**
     * Price of the picked package, shown in the dialog built by initPopupWindow.
     */
    private double money1 = 0;
    private int isPayPwd = 0;
    /**
     * Carrier code "1", "2" or "3", set from the operator reply and sent with every exchange; it
     * keeps its previous value when the reply has any other code.
     */
    private String yysType = "1"; //运营商类型
    private String configuType = "1"; //话费类型
    private AlertDialog dialogzffs1;
    private FlowAdapter adapter;
    private FlowConfigu flowInfo;
    private Spinner flowpackage;
    private LinearLayout sp_flow_package1;
    /**
     * Name of the chosen package, placed in the success and share texts.
     */
    private String traffic;
    private ImageView iv_fiwe;
    private TextView tv_fiwe;
    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the fragment. Its cases write to views bound in onViewCreated and rely on those
     * fields being set.
     */
    Handler handler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 获取话费相关信息
                case 1:
                    YysObject result = (YysObject) msg.obj;
                    // Always two decimals, e.g. 12.5 shows as "12.50" and 3 as "3.00".
                    DecimalFormat df = new DecimalFormat("0.00");
                    //获得是否有支付密码
                    isPayPwd = result.getIsPayPwd();
                    //获得用户余额
                    tv_je.setText(df.format(result.getUserMoney()) + "\u5143");
                    //这里判断运营商的支持类型
                    int index = Integer.valueOf(result.getYysName());
                    // index is getYysName() parsed as an integer, e.g. "2" selects case 2; a
                    // non-numeric value throws before this switch. Each known code sets yysType,
                    // the label and the icon, while any other code only shows a toast.
                    switch (index) {
                        case 1: //移动
                            yysType = "1";
                            service.setText("\u4e2d\u56fd\u79fb\u52a8");
                            iservice.setBackground(iservice.getResources().getDrawable(R.drawable.ic_yidong));
                            break;
                        case 2: //联通
                            yysType = "2";
                            service.setText("\u4e2d\u56fd\u8054\u901a");
                            iservice.setBackground(iservice.getResources().getDrawable(R.drawable.ic_liantong));
                            break;
                        case 3: //电信
                            yysType = "3";
                            service.setText("\u4e2d\u56fd\u7535\u4fe1");
                            iservice.setBackground(iservice.getResources().getDrawable(R.drawable.ic_dianxin));
                            break;
                        default:
                            ToastUtil.show(getActivity(), "\u6570\u636e\u9519\u8bef");
                            break;
                    }
                    // list is replaced by a new object, so an adapter made earlier by the picker
                    // keeps the old list until the picker is opened again.
                    list = Tools.getList(result);
                    // Drops entries whose name equals the fixed string, so they are neither
                    // offered in the picker nor used as the default package below.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getYysName().equals("\u8bf7\u9009\u62e9\u6d41\u91cf\u5305")) {
                            list.remove(i);
                        }
                    }
                    // A package name is preset so the success dialog has one even if the user
                    // never opened the picker. It is skipped when the list has no package.
                    if(TextUtils.isEmpty(traffic) && !list.isEmpty()){
                        traffic = list.get(0).getYysName();
                    }
                    break;
                // 兑换完成
                case 3:
                    // msg.obj is a comma-separated string, and arr[1] is read when the share
                    // button is pressed, so the reply needs at least one comma, e.g. "a,b" gives
                    // arr[1] = "b".
                    final String[] arr = ((String) msg.obj).split("\\,");
                    new DuihuanDialog(getActivity())
                            .setDialogContent("\u60a8\u5df2\u6210\u529f\u5151\u6362"+service.getText().toString().trim()+traffic+"\u6d41\u91cf\uff01")
                            .setLeftButtonHide()
                            .setRightButtonText("\u8f7b\u677e\u4e00\u70b9 \u7acb\u5373\u5206\u4eab")
                            .setDialogRightBtListener(new DuihuanDialog.DialogRightBtListener() {
                                @Override
                                public void onRightBtOnClick(DuihuanDialog dialog, View v) {
                                    // Fires UserDataSourceAnalysisTask with a fixed code before
                                    // dismissing and sharing.
                                    new UserDataSourceAnalysisTask(getActivity(), 13402).execute();
                                    dialog.dismiss();
                                    // Shares with the SHARE_TYPE_WEINXIN_MOMENTS type, passing
                                    // arr[1] and a text that includes traffic.
                                    ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, arr[1], "\u7ea2\u4eba\u70b9\u70b9", "http://images.example/uploadfiles/wechat/ll.jpg", "\u6211\u7528\u7ea2\u4eba\u70b9\u70b9\u7684\u6536\u76ca\u5151\u6362\u4e86"+traffic+"\u6d41\u91cf\uff0c\u6700\u4f4e\u8c03\u7684\u5bcc\u6709\u5c31\u662f\u5f00\u7740\u6d41\u91cf\u770b\u7535\u5f71\uff01");
                                }
                            })
                            .show();
                    break;

                case 51://提醒绑定手机号
                    initData();
                    break;
                case 53://提示绑定手机号弹框
                    showDialogDelete();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so the picker has a list to show before any operator reply.
        list = new ArrayList<>();
        // An absent account id falls back to an empty string, which is still passed to the task.
        accountId = SharedPreferencesDB.getInstance(getActivity()).getString("accountId", "");
        flowInfo = new FlowConfigu();
        try {
            // Started before onCreateView, so the views that handler's cases write to are not
            // bound yet when this call is made.
            new GetFundsTelPhoneTask(getActivity(), handler, accountId).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the phone from preferences, not from the field; the local phone shadows the field of
     * the same name, which stays unchanged. With no stored phone it returns early, so no operator
     * data is fetched and the balance and list stay unfilled.
     */
    private void initData() {
        //获取用户信息
        String phone = SharedPreferencesDB.getInstance(getActivity()).getString("phone", "");
        //为空说明用户没有绑定手机号
        if(TextUtils.isEmpty(phone)){
            return;
        }
		telephone.setText(phone);
        try {
            new GetOperatorInfoTask(getActivity(), configuType, handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_liulang, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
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
        // Goes through onClick below, which opens the package picker.
        sp_flow_package1.setOnClickListener(this);
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();

            }

        });
    }

    /**
     * 数据验证
     */
    private void check() {

        // The number sent is what is typed at tap time, not the stored bound phone.
        phone = telephone.getEditableText().toString().trim();
        String tv_flow_package1 = tv_flow_package.getText().toString().trim();

        // Checks run in order and stop at the first failure: empty phone, then the format test,
        // then whether the package label still contains a fixed string that the picker overwrites
        // on selection.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getActivity(), "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        } else if (!CheckMobileAndEmail.isMobileNO(phone)) {
            ToastUtil.show(getActivity(), "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef!");
        } else if (tv_flow_package1.contains("\u8bf7\u9009\u62e9")) {
            ToastUtil.show(getActivity(), "\u8bf7\u9009\u62e9\u6d41\u91cf\u5305");
        } else {
            try {
                LogUtil.e("type", type + "sssss");
                // Passes an empty password, unlike the call in initPopupWindow, which sends the
                // typed one.
                new ExchangeRateTask(getActivity(), phone, type + "", "", yysType, handler).execute();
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
     * Shows a full-width dialog with money1 and a password field. A non-empty password starts
     * ExchangeRateTask with it and closes the dialog, and an empty one only shows a toast.
     */
    public void initPopupWindow(Context mcontext) {
        View view = LayoutInflater.from(mcontext).inflate(
                R.layout.dialog_exchange_rate, null);
        TextView money = (TextView) view.findViewById(R.id.money);
        final EditText password = (EditText) view.findViewById(R.id.password);
        Button exchange = (Button) view.findViewById(R.id.btn_exchange);
        final Dialog dialog = new Dialog(mcontext, R.style.Mydialog);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
        // Double's default formatting is used here, so 10 shows as "10.0", not "10.00".
        money.setText(money1 + " \u5143");
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(password.getEditableText().toString())) {
                    try {
                        new ExchangeRateTask(getActivity(), phone, type + "", password.getEditableText().toString(), yysType, handler).execute();
                        Log.e("type", type + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                } else {
                    ToastUtil.show(getActivity(), "\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
                }
            }
        });
    }
    /**
     * Builds a new adapter and dialog each time, both bound to list as it is at that moment.
     */
    public void showinputPassdialog1(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.select_duihuan_liulang, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_liulang);
        adapter = new FlowAdapter(getActivity());
        adapter.setFlowConfigus(list);
        listView.setAdapter(adapter);
        dialogzffs1 = new AlertDialog.Builder(context,
                R.style.Mydialog).create();
        dialogzffs1.show();
        // The content is set after show(), because an AlertDialog installs its own layout when
        // first shown and would replace a view set earlier.
        dialogzffs1.getWindow().setContentView(view);
        // If nothing has been picked yet and the dialog is dismissed, type stays 1.
        if (iType == -1) {
            type = 1;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // All four values come from the same entry, e.g. position 2 sets type, price, name
                // and label from list.get(2). The price text is parsed as a double, so a
                // non-numeric price throws here.
                iType = position;
                type = list.get(position).getId();
                money1 = Double.parseDouble(list.get(position).getMoney().toString());
                traffic = list.get(position).getYysName();
                str = Tools.getFlowInfo(list.get(position));
                tv_flow_package.setText(str);
                dialogzffs1.dismiss();
                LogUtil.e("type", position + "-" + type);
                adapter.notifyDataSetInvalidated();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 绑定手机号页面返回
        if (requestCode == 588 && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("isPhone").equals("NO")) {
                ToastUtil.show(getActivity(),"\u624b\u673a\u53f7\u7801\u672a\u7ed1\u5b9a\u6210\u529f");
                getActivity().finish();
            }else {
                initData();
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Only the package row uses this listener; the exchange button has its own.
        switch (v.getId()){
            case R.id.sp_flow_package1:
                showinputPassdialog1(getActivity());
                break;
            default:
                break;
        }
    }
    /**
     * Picker adapter: each row shows Tools.getFlowInfo of its entry, and rows are recycled through
     * a ViewHolder kept in the view tag.
     */
    class FlowAdapter extends BaseAdapter{

        private Context mContext;
        private LayoutInflater inflater;
        private List<FlowConfigu> flowConfigus;

        public void setFlowConfigus(List<FlowConfigu> list) {
            flowConfigus = list;
        }

        public FlowAdapter(Context mContext) {
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // flowConfigus starts null, so setFlowConfigus must run before the list is attached.
            return flowConfigus.size();
        }

        @Override
        public Object getItem(int i) {
            return flowConfigus.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions stand in as ids; the picker reads the real package id from the list.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            FlowConfigu flowInfo = flowConfigus.get(i);
            ViewHolder holder;
            // A new row inflates list_item_flow and caches its TextView in the tag, while a
            // recycled row reuses the tag and only its text is reset.
            if(view == null){
                view = inflater.inflate(R.layout.list_item_flow,null);
                holder = new ViewHolder();
                holder.flow = (TextView) view.findViewById(R.id.tv_flow);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }

            holder.flow.setText(Tools.getFlowInfo(flowInfo));

            return view;
        }

        class ViewHolder{
            public TextView flow;
        }
    }
/**
 * The first listener opens FindPwdFirstActivity with states "phone" under request 588, which
 * onActivityResult handles; the second closes the activity.
 */
private void showDialogDelete() {
    DialogUtil.createDialog(getActivity(), -1, "\u63d0\u793a", "\u60a8\u8fd8\u6ca1\u6709\u7ed1\u5b9a\u624b\u673a\u53f7\u7801\uff0c\u662f\u5426\u524d\u5f80\uff1f", "\u662f", "\u5426", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(getActivity(), FindPwdFirstActivity.class);
            intent.putExtra("states", "phone");
            startActivityForResult(intent, 588);
        }
    }, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            getActivity().finish();
        }
    });
}
}
