/*
 * Collects a star rating and a free-text review for an order and submits them through
 * UserEvaluationTask. The rating bar mirrors its value into tv_score, and that text, not the bar
 * itself, is what submission checks and sends. Four phrase buttons append their own label to the
 * review text. When the task posts a non-null result to mhandler, the activity broadcasts
 * BROADCAST_ORDER_EVALUATION carrying the position it was started with, then closes.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovex.sns.im.util.common.ToastUtil;

import net.brasarex.R;
import net.brasarex.config.Constant;
import net.brasarex.entity.RedEvaluateApp;
import net.brasarex.task.UserEvaluationTask;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 活动-用户评价
 */
public class ActivityUserEvaluation extends BaseActivity implements View.OnClickListener {
	private ImageView back;
	private RatingBar rating;
	private TextView tv_score;
	private Button submit;
	private Button one, two, three, four;
	private EditText et_evaluation_content;
	/**
	 * Index received from the launching screen, 0 if absent; only echoed back in the completion
	 * broadcast.
	 */
	private int position;
	private Intent intent; // 接收上一页面传过来的值
	private String orderSourceId;
	private String accountId;
	private RedEvaluateApp red;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_evaluation);
		
		initView();

		intent = getIntent();// 获得上一页面的值

		position = intent.getIntExtra("position", 0);
		orderSourceId = intent.getStringExtra("orderSourceId");
		// Empty string when no account id has been stored; passed to the task unchanged.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.btn_back);
		rating = (RatingBar) findViewById(R.id.rating);
		tv_score = (TextView) findViewById(R.id.tv_score);
		submit = (Button) findViewById(R.id.btn_submit);
		one = (Button) findViewById(R.id.bt_one);
		two = (Button) findViewById(R.id.bt_two);
		three = (Button) findViewById(R.id.bt_three);
		four = (Button) findViewById(R.id.bt_four);
		et_evaluation_content = (EditText) findViewById(R.id.et_evaluation_content);

		rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// The rating is written as float text, e.g. 3.5 stars becomes "3.5", which submit
				// later parses back.
				tv_score.setText("" + rating);
			}
		});
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
		one.setOnClickListener(this);
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_submit:
			// Parses the displayed score; a value of 0.0 or below blocks submission with a toast
			// instead of starting the task.
			if (Float.valueOf(tv_score.getText().toString()) <= 0) {
				ToastUtil.show(ActivityUserEvaluation.this, "请提交评分", Toast.LENGTH_SHORT);
			} else {
				try {
					// The score is sent as the same text shown in tv_score; exceptions from
					// building or starting the task are only logged.
					new UserEvaluationTask(this, accountId, orderSourceId, et_evaluation_content.getText().toString(),
							tv_score.getText().toString(), mhandler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.bt_one:
			// Appends the label plus a period only if the text does not already contain it, e.g.
			// empty text and the label "Fast" gives "Fast.", and a second tap changes nothing.
			String etContent = et_evaluation_content.getText().toString();
			String ones = one.getText().toString().trim();
			if (!etContent.contains(ones)) {
				et_evaluation_content.setText(etContent + ones + ".");
			}
			break;
		case R.id.bt_two:
			// Same append-once rule as the first phrase button.
			String etContent2 = et_evaluation_content.getText().toString();
			String twos = two.getText().toString().trim();
			if (!etContent2.contains(twos)) {
				et_evaluation_content.setText(etContent2 + twos + ".");
			}
			break;
		case R.id.bt_three:
			// Same append-once rule as the first phrase button.
			String etContent3 = et_evaluation_content.getText().toString();
			String threes = three.getText().toString().trim();
			if (!etContent3.contains(threes)) {
				et_evaluation_content.setText(etContent3 + threes + ".");
			}
			break;
		case R.id.bt_four:
			// Same append-once rule as the first phrase button.
			String etContent4 = et_evaluation_content.getText().toString();
			String fours = four.getText().toString().trim();
			if (!etContent4.contains(fours)) {
				et_evaluation_content.setText(etContent4 + fours + ".");
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Only what 1 with a non-null obj is acted on; the local intent below shadows the field
	 * holding the launch intent.
	 */
	public Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (msg.obj != null) {
					red = (RedEvaluateApp) msg.obj;
					Intent intent = new Intent();
					intent.setAction(Constant.BROADCAST_ORDER_EVALUATION);
					intent.putExtra("position", position);

					// The broadcast goes out before finish, carrying the original position back to
					// whoever listens for this action.
					sendBroadcast(intent);
					finish();
				}
				break;
			default:
				break;
			}
		}

	};

}
