/*
 * Lets the user pick a hot article in one of two swappable fragments and submit it. The article or
 * search result held by the top-list fragment is handed to a background task together with
 * accountId and saveId. The task's reply arrives on mhandler, which opens InsaneSpread with the
 * returned FengChuang. Both fragments are built once in onCreate and swapped into fl_content by
 * replace, and the header buttons restyle themselves on each switch.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.brasarex.R;
import net.brasarex.entity.FengChuang;
import net.brasarex.entity.FengChuangArticle;
import net.brasarex.fragment.FragmentOptional;
import net.brasarex.fragment.FragmentTopList;
import net.brasarex.task.ClassifyModuleSearchTask;
import net.brasarex.task.ClassifyModuleTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class ActivityTopList extends BaseActivity implements View.OnClickListener {

	private Button topList, optional;
	private FrameLayout content;// 切换的view
	private LinearLayout ll_frenzied;// 头部的父控件
	private ImageView back;// 返回
	private FragmentTopList fragmentTopList;// 天下第一
	private FragmentOptional fragmentOptional;// 精挑细选
	private Button btn_comit;// 提交
	private String accountId;// 用户id
	/**
	 * Id passed to both tasks and forwarded to InsaneSpread; stays -1 unless onCreate reads
	 * another value from the launching intent.
	 */
	public int saveId = -1;
	public static ActivityTopList instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.frenzied_implantation);// fragment+view
		// A -1 extra leaves the field at its initial -1, so saveId ends up equal to the extra
		// either way, or 0 when the key is absent.
		if (getIntent().getExtras().getInt("key.intent.feng.c.id", 0) != -1) {
			saveId = getIntent().getExtras().getInt("key.intent.feng.c.id", 0);
		}
		// The default passed here is the field itself, which is still null at this point.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", accountId);
		fragmentTopList = new FragmentTopList();// 天下第一
		fragmentOptional = new FragmentOptional();// 精挑细选
		// The top-list fragment is shown first; its article, search and catalogId fields are what
		// the submit button reads later.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragmentTopList).commit();
		initView();
		// Set only after the views are wired, so a reader of the static field gets an initialised
		// activity; nothing in this class clears it.
		instance = this;
	}

	private void initView() {
		topList = (Button) findViewById(R.id.rbtn_toplist);
		optional = (Button) findViewById(R.id.rbtn_optional);
		ll_frenzied = (LinearLayout) findViewById(R.id.ll_frenzied);
		btn_comit = (Button) findViewById(R.id.btn_comit);
		back = (ImageView) findViewById(R.id.btn_back);
		topList.setOnClickListener(this);
		optional.setOnClickListener(this);
		back.setOnClickListener(this);
		btn_comit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rbtn_toplist:
			topList.setBackgroundResource(R.drawable.frenzied_toplist_red);
			optional.setBackgroundResource(R.drawable.frenzied_me_white);
			ll_frenzied.setBackgroundResource(R.drawable.frenzied_bg);
			// Swaps back the same instance built in onCreate rather than a new fragment.
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragmentTopList).commit();
			btn_comit.setVisibility(View.VISIBLE);
			break;
		case R.id.rbtn_optional:
			topList.setBackgroundResource(R.drawable.frenzied_toplist_white);
			ll_frenzied.setBackgroundResource(0);
			optional.setBackgroundResource(R.drawable.frenzied_me_red);
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragmentOptional).commit();
			// Submit is hidden on this tab, since submitting only looks at the top-list fragment's
			// selection.
			btn_comit.setVisibility(View.GONE);
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_comit:
			// 判断天下第一、精挑细选哪个选中。
			if (fragmentTopList.article == null && fragmentTopList.search == null) {
				ToastUtil.show(this, "请选择疯传热文");
			} else {
				// When both an article and a search result are set, the article wins, so only
				// ClassifyModuleTask runs.
				if (fragmentTopList.article != null) {
					try {
						// Failures while building or starting the task are only logged; no toast
						// is shown to the user.
						new ClassifyModuleTask(this, accountId, saveId, fragmentTopList.catalogId,
								fragmentTopList.article, mhandler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (fragmentTopList.search != null) {
					try {
						new ClassifyModuleSearchTask(this, accountId, saveId, fragmentTopList.search, mhandler)
								.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Bound to the thread that constructs the activity; what 1 and what 2 are handled identically,
	 * each packing the FengChuang result and saveId into an intent for InsaneSpread, and a null
	 * obj is ignored.
	 */
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (msg.obj != null) {
					FengChuang fengChuang = (FengChuang) msg.obj;
					Intent intent = new Intent();
					Bundle mBundle = new Bundle();
					mBundle.putSerializable(FengChuangArticle.KEY_INTENT_FENG_C_ARTICLE, fengChuang);
					intent.putExtras(mBundle);
					intent.putExtra("key.intent.feng.c.id", saveId);
					intent.setClass(ActivityTopList.this, InsaneSpread.class);
					startActivity(intent);
				}
				break;
			case 2:
				if (msg.obj != null) {
					FengChuang fengChuang = (FengChuang) msg.obj;
					Intent intent = new Intent();
					Bundle mBundle = new Bundle();
					mBundle.putSerializable(FengChuangArticle.KEY_INTENT_FENG_C_ARTICLE, fengChuang);
					intent.putExtras(mBundle);
					intent.putExtra("key.intent.feng.c.id", saveId);
					intent.setClass(ActivityTopList.this, InsaneSpread.class);
					startActivity(intent);
				}
				break;
			default:
				break;
			}
		}
	};
}
