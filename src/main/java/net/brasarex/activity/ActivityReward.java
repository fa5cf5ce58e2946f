package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.ReleasePYQTask;
import net.brasarex.task.ReleaseWeiBoTask;
import net.brasarex.utils.ToastUtil;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 ActivityReward.class 打开它），按调用处补写：
 * 悬赏任务的赏金。ActivityReleasePlatform 传填好的订单（微博 "weiboEntity"，朋友圈 / QQ 空间 "PYQEntity"，isChoose 0）、
 * "mtype"、"bool"（是否自定起止时间）、"btnrelease"；这里填每个任务的赏金和任务数量后发布订单，
 * 与 ActivityReleasePlatform 一样以发布结果（"订单 id,余额"）进入 ActivityConfirm。
 */
public class ActivityReward extends BaseActivity implements View.OnClickListener {
    private EditText et_task_price, et_task_num;
    private String mtype, bool, btnrelease;
    private FriendsOrder PYQEntity;
    private WeiboOrder weiboEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        mtype = getIntent().getStringExtra("mtype");
        bool = getIntent().getStringExtra("bool");
        btnrelease = getIntent().getStringExtra("btnrelease");
        PYQEntity = (FriendsOrder) getIntent().getSerializableExtra("PYQEntity");
        weiboEntity = (WeiboOrder) getIntent().getSerializableExtra("weiboEntity");
        et_task_price = (EditText) findViewById(R.id.et_task_price);
        et_task_num = (EditText) findViewById(R.id.et_task_num);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                String price = et_task_price.getText().toString().trim();
                String num = et_task_num.getText().toString().trim();
                if (TextUtils.isEmpty(price) || !isPositivePrice(price)) {
                    ToastUtil.show(this, "请输入任务赏金");
                } else if (TextUtils.isEmpty(num) || !isPositiveNum(num)) {
                    ToastUtil.show(this, "请输入任务数量");
                } else if ("68".equals(mtype)) {
                    weiboEntity.setTaskPrice(price);
                    weiboEntity.setTaskNum(Integer.parseInt(num));
                    new ReleaseWeiBoTask(this, weiboEntity, "", mtype, handler, bool).execute();
                } else {
                    PYQEntity.setTaskPrice(Double.parseDouble(price));
                    PYQEntity.setTaskNum(Integer.parseInt(num));
                    new ReleasePYQTask(this, PYQEntity, "", mtype, handler, bool).execute();
                }
                break;
            default:
                break;
        }
    }

    private static boolean isPositivePrice(String s) {
        try {
            return Double.parseDouble(s) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean isPositiveNum(String s) {
        try {
            return Integer.parseInt(s) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 1 发布成功，obj 为 "订单 id,余额"；2 失败的说明 */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String[] ids = ((String) msg.obj).split(",");
                    Intent intent = new Intent(ActivityReward.this, ActivityConfirm.class);
                    Bundle bundle = new Bundle();
                    if ("68".equals(mtype)) {
                        bundle.putSerializable("mWeiboOrder", weiboEntity);
                    } else {
                        bundle.putSerializable("PYQEntity", PYQEntity);
                    }
                    intent.putExtras(bundle);
                    intent.putExtra("taskid", ids[0]);
                    intent.putExtra("SumPrice", ids[1]);
                    intent.putExtra("mtype", mtype);
                    intent.putExtra("btnrelease", btnrelease);
                    intent.putExtra("bool", bool);
                    startActivity(intent);
                    break;
                case 2:
                    ToastUtil.show(ActivityReward.this, (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
}
