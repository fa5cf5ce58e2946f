/*
 * Hosts two fragments, a MYMessageActivity page and a MessageCenterActivity page, in a
 * FragmentTaskViewnotPager, and switches between them with two tab buttons that also restyle each
 * other. The intent extra "MessageType" picks the starting page in initView. A static field points
 * to the live instance while it exists, so other code can reach it.
 */
package net.brasarex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.FragAdapter;
import net.brasarex.view.FragmentTaskViewnotPager;

public class MessageCenterPager extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {
	public FragmentTaskViewnotPager pager;
	private ArrayList<Fragment> fragments; 
	public FragAdapter adapter;
	private FragmentManager fm;
	private ImageView btn_back;
	public Button btn_Friends, btn_Chat;
	private String MessageType;
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no instance has been
	 * created or the last one has been destroyed.
	 */
	public static MessageCenterPager instance=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messagecenterpager);
		instance=this;
		initView();
	}

	@Override
	protected void onDestroy() {
		// Clears the field only when it still points here. If a newer instance has already
		// replaced it, destroying an older one does not wipe that reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	public void initView() {
		MessageType=getIntent().getStringExtra("MessageType");
		pager = (FragmentTaskViewnotPager) findViewById(R.id.pager);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_Friends = (Button) findViewById(R.id.btn_Friends);
		btn_Chat = (Button) findViewById(R.id.btn_Chat);
		fragments = new ArrayList<Fragment>();
		fragments.add(new MYMessageActivity());
		fragments.add(new MessageCenterActivity());
		fm = getSupportFragmentManager();
		adapter = new FragAdapter(fm, fragments);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
		btn_Friends.setOnClickListener(this);
		btn_Chat.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		// Type "12" opens page 1 with the Chat styling, and "15" or a missing extra opens page 0.
		// Any other value leaves the pager where the adapter put it, with the layout's button
		// styling.
		if(MessageType!=null){
			if (MessageType.equals("12")) {
				// open on the second tab and highlight it
				pager.setCurrentItem(1,false);
				btn_Friends.setTextColor(Color.RED);
				btn_Friends.setBackgroundResource(R.drawable.btn_tg4);
				btn_Chat.setTextColor(Color.WHITE);
				btn_Chat.setBackgroundResource(R.drawable.btn_tg2);
			}else if(MessageType.equals("15")){
				
				pager.setCurrentItem(0);
			}
		}else{
			pager.setCurrentItem(0);
		}
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// Each tab click jumps without animation and swaps both buttons' text colors and
		// backgrounds, so the styling matches the page picked by the last button press.
		case R.id.btn_Friends:
			pager.setCurrentItem(0,false);
			btn_Friends.setTextColor(Color.WHITE);
			btn_Friends.setBackgroundResource(R.drawable.btn_tg1);
			btn_Chat.setTextColor(Color.RED);
			btn_Chat.setBackgroundResource(R.drawable.btn_tasktg1);
			break;
		case R.id.btn_Chat:
			pager.setCurrentItem(1,false);
			btn_Friends.setTextColor(Color.RED);
			btn_Friends.setBackgroundResource(R.drawable.btn_tg4);
			btn_Chat.setTextColor(Color.WHITE);
			btn_Chat.setBackgroundResource(R.drawable.btn_tg2);
			break;
		default:
			break;
		}
	}

}
