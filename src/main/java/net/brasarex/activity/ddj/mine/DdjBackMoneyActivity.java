/*
 * Refund-application screen for one ticket. It takes a RespArrivalTicketDetail from the launching
 * intent, shows its number and price, loads refund reasons through DdjBackMoneyPresenter and lets
 * the user pick one. setConfig builds the reason list and appends a local "other" entry (dicId
 * -1), which reveals a free-text box limited to maxContent characters. Tapping tv_tk validates the
 * choice, fills a ReqApplyArrivalTicketRefund and posts it. On success, postBackMoneySucess
 * returns that request to the caller with RESULT_OK. DdjBackMoneyActivity_ViewBinding fills the
 * view fields.
 */
package net.brasarex.activity.ddj.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ddj.mine.presenter.DdjBackMoneyPresenter;
import net.brasarex.activity.ddj.mine.view.IDdjBackMoneyView;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.choiceDialog.model.ChoiceM;
import net.brasarex.network.req.bean.ReqApplyArrivalTicketRefund;
import net.brasarex.network.resp.bean.RespArrivalTicketDetail;

public class DdjBackMoneyActivity extends AbsActivity<IDdjBackMoneyView, DdjBackMoneyPresenter> implements IDdjBackMoneyView {
    /**
     * Key for both the incoming ticket detail and the refund request put in the result intent.
     * DdjBackMoneyDetailActivity reads the same string.
     */
    public static final String KEY_INTENT_OBJ = "key.intent.obj";
    DdjBackMoneyPresenter ddjBackMonkeyPresenter;

    TextView tv_tk;

    EditText et_content;

    ListView lv;

    TextView tv_t_num;

    TextView tv_tag4;

    TextView tv_jnum;

    TextView tv_money;

    View rl_num;

    MyAdapter myAdapter;


    RespArrivalTicketDetail respArrivalTicketDetail;
    ReqApplyArrivalTicketRefund reqApplyArrivalTicketRefund;


    /**
     * Character limit for the free-text reason. It is checked only on submit, not while typing,
     * and is shown as the "/100" label.
     */
    int maxContent = 100;

    /**
     * Length of the free-text reason. The TextWatcher updates it, and it is reset to 0 whenever
     * "other" is picked.
     */
    int currentNum = 0;

    /**
     * Reason rows in display order. This stays null until setConfig runs, and the submit tap does
     * nothing while it is null.
     */
    List<ChoiceM> choiceMs;


    public DdjBackMoneyActivity() {

    }


    @Override
    protected int getlayouts() {
        return R.layout.activity_ddj_back_moneky;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        respArrivalTicketDetail = (RespArrivalTicketDetail) intent.getSerializableExtra(KEY_INTENT_OBJ);
        // Without the ticket detail there is nothing to show or refund, so the screen closes
        // before any listener is attached.
        if (respArrivalTicketDetail == null) {
            finish();
            return;
        }
        tv_jnum.setText(respArrivalTicketDetail.getTicketNo());
        tv_money.setText(respArrivalTicketDetail.getSalePrice().toString() + " 元");

        tv_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reasons are not loaded yet, so the tap is ignored silently.
                if (choiceMs == null) {
                    return;
                }
                // The length limit applies only while the text box is visible, that is, when
                // "other" is selected. For example, 101 characters typed there block the submit
                // with a toast.
                if (currentNum > maxContent && et_content.getVisibility() == View.VISIBLE) {
                    UiUtil.showToast(getApplication(), "字数超过限制");
                    return;
                }
                reqApplyArrivalTicketRefund = new ReqApplyArrivalTicketRefund();
                reqApplyArrivalTicketRefund.setArrivalTicketPurchaseId(respArrivalTicketDetail.getArrivalTicketPurchaseId());
                // The refund amount is the full sale price of the ticket.
                reqApplyArrivalTicketRefund.setRefundAmt(respArrivalTicketDetail.getSalePrice());
                ChoiceM choiceM = null;
                // Keeps the last selected entry. The item click handler clears every other row, so
                // at most one is ever selected.
                for (ChoiceM m : choiceMs) {
                    if (m.isSelect()) {
                        choiceM = m;
                    }
                }
                if (choiceM == null) {
                    UiUtil.showToast(getApplication(), "请选择退款原因");
                    return;
                }
                // dicId -1 marks the local "other" entry: its text is required and sent as the
                // remark, with reason -1. Any reason from the server sends only its dicId.
                if (choiceM.getDictionaryDataInfoBean().getDicId() == -1) {
                    String content = et_content.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        UiUtil.showToast(getApplication(), "请填写退款原因");
                        return;
                    }
                    reqApplyArrivalTicketRefund.setRefundReason(-1l);
                    reqApplyArrivalTicketRefund.setRefundRemark(content);
                } else {
                    reqApplyArrivalTicketRefund.setRefundReason(choiceM.getDictionaryDataInfoBean().getDicId());
                }


                ddjBackMonkeyPresenter.postBackMoney(reqApplyArrivalTicketRefund);
            }
        });

        // Start with the text box and counter hidden. They appear only after "other" is picked.
        maxContent = 100;
        currentNum = 0;
        rl_num.setVisibility(View.GONE);
        et_content.setVisibility(View.GONE);

        uploadTextNum();
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the whole text in UTF-16 chars after each edit, so pasting and deleting
                // also update the counter.
                String content = et_content.getText().toString();
                currentNum = content.length();
                uploadTextNum();
            }
        });
        // Requests the reason list. setConfig builds the rows once the list is delivered.
        loadConfig();
    }


    /**
     * Renders the counter as two labels. For example, currentNum 12 and maxContent 100 give "12"
     * and "/100".
     */
    public void uploadTextNum() {
        tv_t_num.setText(currentNum + "");
        tv_tag4.setText("/" + maxContent);
    }


    public void loadConfig() {
        ddjBackMonkeyPresenter.getConfig();
    }


    @Override
    public MyBasePresenter initPresenter() {
        ddjBackMonkeyPresenter = new DdjBackMoneyPresenter();
        return ddjBackMonkeyPresenter;
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * Builds choiceMs from the server reasons, all unselected, then appends the "other" entry with
     * dicId -1, so that entry is always last. A null list leaves choiceMs null and the submit tap
     * inert.
     */
    @Override
    public void setConfig(List<DictionaryDataInfoBean> dictionaryDataInfoBeen) {
        if (dictionaryDataInfoBeen != null) {

            choiceMs = new ArrayList<>();
            for (DictionaryDataInfoBean b : dictionaryDataInfoBeen) {
                ChoiceM choiceM = new ChoiceM(false, b);
                choiceMs.add(choiceM);
            }
            DictionaryDataInfoBean b = new DictionaryDataInfoBean();
            b.setDicId(-1L);
            b.setName("其他");
            ChoiceM choiceM = new ChoiceM(false, b);
            choiceMs.add(choiceM);

            myAdapter = new MyAdapter();
            lv.setAdapter(myAdapter);
            LogUtils.logd("setConfig");
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single selection: clear every row, mark the tapped one, then redraw the
                    // list.
                    for (ChoiceM m : choiceMs) {
                        m.setSelect(false);
                    }
                    ChoiceM choiceM = choiceMs.get(position);
                    choiceM.setSelect(true);
                    myAdapter.notifyDataSetChanged();
                    // Choosing "other" clears any earlier text and resets the counter to 0 before
                    // the box is shown. Picking another reason hides the box but leaves its text
                    // until "other" is chosen again.
                    if (choiceM.getDictionaryDataInfoBean().getDicId() == -1) {
                        //其他
                        et_content.setText("");
                        currentNum = 0;
                        uploadTextNum();
                        rl_num.setVisibility(View.VISIBLE);
                        et_content.setVisibility(View.VISIBLE);
                    } else {
                        rl_num.setVisibility(View.GONE);
                        et_content.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Adapter over choiceMs. Each row shows the reason name and an on or off check icon, and
     * getView inflates a new row on every call.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return choiceMs.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChoiceM m = choiceMs.get(position);
            convertView = View.inflate(DdjBackMoneyActivity.this, R.layout.item_ddj_back_money, null);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
            View v_line = convertView.findViewById(R.id.v_line);
            tv_name.setText(m.getDictionaryDataInfoBean().getName());
            if (m.isSelect()) {
                iv.setImageResource(R.drawable.ic_item_ddj_check_on);
            } else {
                iv.setImageResource(R.drawable.ic_item_ddj_check_off);
            }
            // The divider is hidden only on the last row, which is the "other" entry.
            if (position == choiceMs.size() - 1) {
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    @Override
    public void postBackMoneySucess() {
        Intent intent = new Intent();
        // Stamps the apply time with the device clock. DdjBackMoneyDetailActivity adds 72 hours to
        // this time to show an expected refund time.
        reqApplyArrivalTicketRefund.setApplyRefundTime(new Date());
        intent.putExtra(DdjBackMoneyActivity.KEY_INTENT_OBJ, reqApplyArrivalTicketRefund);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
