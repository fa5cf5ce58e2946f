package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.html.widget.UploadImgView;
import net.brasarex.task.TaskDetailTask;
import net.brasarex.task.TaskDetailWeiBoTask;
import net.brasarex.task.TaskDetailWeiXinTask;
import net.brasarex.task.TaskRedPackageSubmitTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 ActivityRedTask.class 打开它），按调用处补写：
 * 任务大厅（FragmentGetTaskHome / Cps / Introduce）里红包任务（taskType 4）的详情，带 "taskId"、"categoryid"、
 * "choose"、"State"、"isInvalid"：领取红包（TaskDetailTask），再上传截图提交审核（TaskRedPackageSubmitTask，
 * 截图放的位置同 FragmentGetTaskHome.comitTask：微博 68 在 images，其它在 link）。
 */
public class ActivityRedTask extends BaseActivity implements View.OnClickListener {

	private TextView tv_title, tv_type, tv_money, tv_state, tv_ok;
	private UploadImgView uploadImgView;
	private int id, categoryid, choose, state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_red_task);
		id = getIntent().getIntExtra("taskId", 0);
		categoryid = getIntent().getIntExtra("categoryid", 0);
		choose = getIntent().getIntExtra("choose", 0);
		state = getIntent().getIntExtra("State", 0);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_type = (TextView) findViewById(R.id.tv_type);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_state = (TextView) findViewById(R.id.tv_state);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		uploadImgView = (UploadImgView) findViewById(R.id.task_img_grid_upload);
		uploadImgView.initData(this, savedInstanceState, 9, 0, null, true, true);
		getData();
	}

	private void getData() {
		if (categoryid == 68) {
			new TaskDetailWeiBoTask(this, "" + id, choose, "" + categoryid, state, 0, handler).execute();
		} else {
			String accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
			new TaskDetailWeiXinTask(handler, this).execute(accountId, "" + id, "" + choose, "" + categoryid, "" + state, "0");
		}
	}

	private void show(String title, int isRandomEnvelope, Float money, int state) {
		this.state = state;
		tv_title.setText(title);
		tv_type.setText(isRandomEnvelope == 0 ? "普通红包" : "随机红包");
		tv_money.setText(money + "元");
		String[] states = {"未认领", "已认领", "进行中", "审核中", "未通过", "未提交", "已完成"};
		tv_state.setText(state >= 0 && state < states.length ? states[state] : "");
		tv_ok.setText(state == 0 ? "领取红包" : state == 2 || state == 4 ? "提交审核" : states[Math.max(0, Math.min(state, 6))]);
		tv_ok.setEnabled(!getIntent().getBooleanExtra("isInvalid", false) && (state == 0 || state == 2 || state == 4));
		uploadImgView.setVisibility(state == 2 || state == 4 ? View.VISIBLE : View.GONE);
	}

	/** 1 详情，10 领取成功（"状态,任务 id"），5 提交成功，2 / 23 失败的提示 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (msg.obj instanceof FriendsOrder) {
					FriendsOrder o = (FriendsOrder) msg.obj;
					show(o.getActivityName(), o.getIsRandomEnvelope() == null ? 0 : o.getIsRandomEnvelope(), o.getMoney(), o.getState());
				} else {
					WeiboOrder o = (WeiboOrder) msg.obj;
					show(o.getActivityName(), o.getIsRandomEnvelope(), o.getMoney(), o.getState());
				}
				break;
			case 10:
				ToastUtil.show(ActivityRedTask.this, "领取成功，请上传截图提交审核");
				setResult(RESULT_OK);
				getData();
				break;
			case 5:
				ToastUtil.show(ActivityRedTask.this, "提交成功，请等待审核");
				setResult(RESULT_OK);
				finish();
				break;
			case 2:
			case 23:
				ToastUtil.show(ActivityRedTask.this, msg.obj + "");
				break;
			}
			return false;
		}
	});

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_ok:
			if (state == 0) {
				new TaskDetailTask(this, "" + id, categoryid, choose, handler, 4).execute();
			} else {
				String images = uploadImgView.getUploadData().toString();
				if (TextUtils.isEmpty(images)) {
					ToastUtil.show(this, "上传图片不能为空");
				} else if (categoryid == 68) {
					new TaskRedPackageSubmitTask(this, "" + id, 1, images, "", handler).execute();
				} else {
					new TaskRedPackageSubmitTask(this, "" + id, 1, "", images, handler).execute();
				}
			}
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uploadImgView.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uploadImgView.onActivityResult(requestCode, resultCode, data);
	}
}
