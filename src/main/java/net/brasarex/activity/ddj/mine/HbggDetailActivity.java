/*
 * Displays one notice passed as a serializable extra, showing its title, content and notice time
 * formatted as yyyy-MM-dd HH:mm:ss. Views are bound in onCreate and again in init.
 */
package net.brasarex.activity.ddj.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.network.resp.bean.RespQueryPartnerNotice;
import net.brasarex.utils.G;

public class HbggDetailActivity extends BaseActivity {

	public static final String INTENT_KEY_OBJ = "intent_keu.obj";
	LinearLayout ll;
	Toolbar toolBar;
	TextView tvTitles;
	TextView tvTime;
	TextView tvContent;
	RespQueryPartnerNotice respQueryPartnerNotice;

	@Override
	protected void init() {
		ButterKnife.bind(context);
		// This is the notice object HbggActivity puts under INTENT_KEY_OBJ when a list row is
		// tapped.
		respQueryPartnerNotice = (RespQueryPartnerNotice) getIntent()
				.getSerializableExtra(INTENT_KEY_OBJ);
		G.look("onViewCreate respQueryPartnerNotice.getTitle()=" +
				respQueryPartnerNotice.getTitle());
		tvTitles.setText(respQueryPartnerNotice.getTitle());
		tvContent.setText(respQueryPartnerNotice.getContent());
		// Shows the notice time as year-month-day and 24-hour time with seconds.
		tvTime.setText(DateUtils.dateForString(respQueryPartnerNotice.getNoticeTime(), "yyyy-MM-dd HH:mm:ss"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_hbgg_detail;
	}
}
