/*
 * Collects a referrer's name, phone and optional vocation and returns them to the calling screen.
 * The name and phone can be typed in or filled from SortRecommendActivity, which is started for
 * result and answers with name and num extras. On submit, if the name and phone are present, the
 * three values go back with RESULT_OK under the INTENT_JSF_* keys and the screen closes.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.sortlistview.SortRecommendActivity;
import net.brasarex.utils.ToastUtil;

public class RecommendDialogActivity extends BaseActivity implements OnClickListener {
	private TextView tv_my_recommend;
	private Button btn_recommend_submit;
	private EditText et_intention_tel, et_intention_name,
			et_intention_vocation; // 推荐人的电话、姓名、职业
	private ImageView btn_back;
	/**
	 * Request code for the SortRecommendActivity pick; onActivityResult matches it.
	 */
	public static final int REQ_CODE_1 = 10010;
	public static final int REQ_CODE = 10098;
	/**
	 * Extra keys under which subRecommend returns the three fields to the caller.
	 */
	public static final String INTENT_JSF_NAME = "intent.jsf.name";
	public static final String INTENT_JSF_TEL = "intent.jsf.tel";
	public static final String INTENT_JSF_VOCATION = "intent.jsf.vocation";
	
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recommend_dialog_layout1);
		et_intention_tel = (EditText) findViewById(R.id.et_intention_tel);
		et_intention_name = (EditText) findViewById(R.id.et_intention_name);
		et_intention_vocation = (EditText) findViewById(R.id.et_intention_vocation);
		tv_my_recommend = (TextView) findViewById(R.id.tv_my_recommend);
		btn_recommend_submit = (Button) findViewById(R.id.btn_recommend_submit);
		btn_recommend_submit.setOnClickListener(this);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		tv_my_recommend.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}
	
	
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick fills the form; a cancelled pick leaves the typed values alone.
		if (requestCode == REQ_CODE_1 && resultCode == RESULT_OK) {
			
			String name = data.getStringExtra("name");  //选择推荐人后返回的姓名
			String num = data.getStringExtra("num");    //选择推荐人后返回的电话号码
			// Surrounding whitespace is trimmed from the number before it is shown; the name is
			// used as returned.
			num = num.trim();
			et_intention_name.setText(name);
			et_intention_tel.setText(num);
		}
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_recommend_submit:
			//意向单提交
			subRecommend();
			break;
		case R.id.tv_my_recommend:
			//选择推荐人
			startActivityForResult(new Intent(this, SortRecommendActivity.class), REQ_CODE_1);
			break;
		default:
			break;
		}

	}
	
	private void subRecommend(){
		String intention_name = et_intention_name.getText().toString();
		String intention_tel = et_intention_tel.getText().toString();
		// Only a zero-length field is rejected, so a name made of spaces passes. The phone check's
		// message asks the user to pick a referrer.
		if (intention_name.isEmpty()) {
			ToastUtil.show(this, "请输入推荐人的姓名");
			return;
		}
		if (intention_tel.isEmpty()) {
			ToastUtil.show(this, "请选择推荐人");
			return;
	
		}
		//获取职业
		String vocation = et_intention_vocation.getText().toString();
										
		// Re-reads the fields that were just checked; vocation is not checked and may be empty.
		String name  = et_intention_name.getText().toString();
		String tel = et_intention_tel.getText().toString();
		Intent intent = new Intent();
		intent.putExtra(INTENT_JSF_NAME, name);
		intent.putExtra(INTENT_JSF_TEL, tel);
		intent.putExtra(INTENT_JSF_VOCATION, vocation);
		// setResult comes before finish so that the caller receives RESULT_OK with these extras.
		setResult(RESULT_OK, intent);
		finish();
	}
}
