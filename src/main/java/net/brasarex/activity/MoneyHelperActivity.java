/*
 * Shows a full-screen help image chosen by the caller and closes on either button. The intent
 * extra "imgId" sets the layout background, and a "btnimage" extra equal to "btnimage" swaps the
 * next button's image.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import net.brasarex.R;

public class MoneyHelperActivity extends BaseActivity implements View.OnClickListener{

	private Button btn_bztx,btn_next;
	private RelativeLayout layout;
	public int sumcount=1;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moneyhelper);
		btn_bztx=(Button)findViewById(R.id.btn_bztx);
		btn_next=(Button)findViewById(R.id.btn_next);
		layout=(RelativeLayout)findViewById(R.id.layout);
		btn_bztx.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		Bundle bundle=getIntent().getExtras();
		if (bundle!=null) {
			// getInt yields 0 when the key is absent, and a resource id of 0 removes the
			// background.
			int id=bundle.getInt("imgId");
			layout.setBackgroundResource(id);
			String btnimage=bundle.getString("btnimage");
			if(btnimage!=null){
				if(btnimage.toString().equals("btnimage")){
					btn_next.setBackgroundResource(R.drawable.btn_start);
				}
			}
			
		}
	}

	@Override
	public void onClick(View v) {

		// Both buttons only close the screen.
		switch (v.getId()) {
		case R.id.btn_next:
			finish();
			break;
        case R.id.btn_bztx:
        	finish();
			break;
		}
	}


}
