package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.Notification;
import net.brasarex.task.DetailsMessageTake;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 合伙人公告详情（ActivityPartnerNotice 以 notificationId 打开）：按 id 取公告，显示标题、时间和内容
 */
public class notificationByIdActivity extends BaseActivity {
	private TextView tv_title, tv_time, tv_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_by_id);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_content = (TextView) findViewById(R.id.tv_content);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		String accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		// 公告与 MessageCenterChirder 的消息同为 type "0"
		new DetailsMessageTake(this, accountId, getIntent().getIntExtra("notificationId", 0), handler, "0").execute();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Notification notification = (Notification) msg.obj;
			tv_title.setText(notification.getTitle());
			if (notification.getCreateDate() != null) {
				tv_time.setText(DatetimeUtil.getDateToStringTwo(notification.getCreateDate()));
			}
			tv_content.setText(notification.getContent());
		}
	};
}
