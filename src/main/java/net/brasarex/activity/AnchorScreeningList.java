/*
 * Lists live resources from the serialized "das" extra, lets the user set one session count for
 * every row, and shows how many rows have a nonzero count and their summed amount. The "jkyl"
 * extra chooses the row price: "1" uses priceSell and "2" uses downPrice. dfje computes the first
 * total from the LiveResource objects; after that, search box edits write szcc into every row of
 * AnchorScreeningListAdapter.redlist and dfje2 recomputes from those rows. Confirming copies the
 * counts back into the resources and returns them with result code 100.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.AnchorScreeningListAdapter;
import net.brasarex.entity.LiveResource;
import net.brasarex.view.ClearEditText;
import net.brasarex.xlistview.XListView;

public class AnchorScreeningList extends BaseActivity implements View.OnClickListener{

	private ImageView iv_back;
	/**
	 * Static view fields refer to the most recently created instance of this screen.
	 */
	public static TextView sure_tv;
	public static TextView selectNum_tv;
	public static TextView tvdfjiner;
	@SuppressWarnings("unchecked")
	private ArrayList<Map<String, Object>> list = null;  
	public static AnchorScreeningListAdapter adapter; 
	private XListView mlistview;
	public static ClearEditText et_Taskname ;
	/**
	 * Running amount, reset to zero at the start of both dfje and dfje2.
	 */
	public Double dbl=0.0;
	public static Boolean bool = true;
	public String str_jkyl="";
	private ArrayList<LiveResource> LiveResourceS,LiveResourceSNew;
			
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anchorscreeninglist);
		inintview();
	}
	private void inintview() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		sure_tv = (TextView) findViewById(R.id.sure_tv);//确定
		tvdfjiner = (TextView) findViewById(R.id.tvdfjiner);//地方金额
		mlistview = (XListView) findViewById(R.id.mlistView);
		et_Taskname = (ClearEditText) findViewById(R.id.et_Taskname);//搜索框
		selectNum_tv = (TextView) findViewById(R.id.selectNum_tv);//场次
		iv_back.setOnClickListener(this);
		sure_tv.setOnClickListener(this);
		
		Bundle bundodas=getIntent().getExtras();
		adapter.itcount = 0;
		// The starting intent must carry extras holding a "das" list of LiveResource.
		LiveResourceS = (ArrayList<LiveResource>)bundodas.getSerializable("das");
		
		
		str_jkyl=getIntent().getStringExtra("jkyl");
		list=new ArrayList<Map<String, Object>>();
		//按报价方式 判断展示赋值的是地板价还是浮动价 通过传进来的str判断
		if (!TextUtils.isEmpty(str_jkyl)) {
			if (str_jkyl.toString().equals("1")) {
				for(LiveResource userScore:LiveResourceS){
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("uname", userScore.getUname());
					map.put("fans", userScore.getFans());
					map.put("platformType", userScore.getPlatformType());
					map.put("priceSell",userScore.getPriceSell());
					map.put("headImg", userScore.getHeadImg());
					map.put("szcc", userScore.getSzcc());
					list.add(map);
				}
			}else if (str_jkyl.toString().equals("2")){
				for(LiveResource userScore:LiveResourceS){
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("uname", userScore.getUname());
					map.put("fans", userScore.getFans());
					map.put("platformType", userScore.getPlatformType());
					// A missing floor price is shown as zero rather than left out of the row.
					if (userScore.getDownPrice()!=null) {
							map.put("priceSell",userScore.getDownPrice());
					}else{
							map.put("priceSell",new BigDecimal(0));
					}
					
					map.put("headImg", userScore.getHeadImg());
					map.put("szcc", userScore.getSzcc());
					list.add(map);
				}
			}
		}
		
		//算一次地方金额
		dfje();
		adapter=new AnchorScreeningListAdapter(AnchorScreeningList.this,list);
		mlistview.setAdapter(adapter);
		et_Taskname.hideClearIcon();//去掉叉号
		et_Taskname.setTextMyWatcher(new MyTextWatcherthis());
		
	}
	
	/**
	 * Detaching the watcher while clearing keeps setText from calling afterTextChanged again; a
	 * new watcher is attached afterwards.
	 */
	public void resetEt() {
		et_Taskname.setTextMyWatcher(null);
		et_Taskname.setText("");
		et_Taskname.setTextMyWatcher(new MyTextWatcherthis());
	}
	
	
	public void dfje2(){
		dbl=0.0;
		adapter.itcount = 0;
		for (int i = 0; i < AnchorScreeningListAdapter.redlist.size(); i++) {
			// Rows with szcc "0" add nothing and are not counted; each priceSell must be a
			// BigDecimal for the cast, e.g. rows (2, 15.50) and (0, 9) give 31.00 and a count of
			// 1.
			if (!AnchorScreeningListAdapter.redlist.get(i).get("szcc").toString().equals("0")) {//地方金额不数量为零 数量为零不加
				Double douszighs = Double.parseDouble(AnchorScreeningListAdapter.redlist.get(i).get("szcc").toString());
				BigDecimal bigDecimal = new BigDecimal(douszighs);
				dbl += bigDecimal.multiply((BigDecimal) AnchorScreeningListAdapter.redlist.get(i).get("priceSell")).doubleValue();
				adapter.itcount++;
			}
		}
		// The pattern always keeps one integer digit and two decimals, so 0.5 shows as "0.50".
		DecimalFormat df=new DecimalFormat("######0.00");
		tvdfjiner.setText(""+df.format(dbl));
		selectNum_tv.setText(""+adapter.itcount);
	}
	
	
	public void dfje(){
		dbl=0.0;//地方金额
		adapter.itcount = 0;
		for (int i = 0; i < LiveResourceS.size(); i++) {
			// Any nonzero count raises itcount, even when the matching price is null or jkyl picks
			// neither price; such rows add nothing to the amount.
			if (LiveResourceS.get(i).getSzcc().intValue()!=0) {
				BigDecimal big = new BigDecimal(Double.parseDouble(LiveResourceS.get(i).getSzcc().toString()));
				if (!TextUtils.isEmpty(str_jkyl)) {
					if (str_jkyl.toString().equals("1")) {//浮动报价
						if (LiveResourceS.get(i).getPriceSell()!=null) {
							dbl+=big.multiply(LiveResourceS.get(i).getPriceSell()).doubleValue(); 
						}
					}else if (str_jkyl.toString().equals("2")) {//地板价
						if (LiveResourceS.get(i).getDownPrice() != null) {
							dbl+=big.multiply(LiveResourceS.get(i).getDownPrice()).doubleValue();
						}
					}
				}
				adapter.itcount++;
			}
		}
		DecimalFormat df=new DecimalFormat("######0.00");
		tvdfjiner.setText(""+df.format(dbl));
		selectNum_tv.setText(""+adapter.itcount);
		
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_back:
			AnchorScreeningList.this.finish();
			break;
		case R.id.sure_tv:
			// With no counted rows, the screen stays open and shows a toast; before that, itcount
			// is recounted from redlist.
			if (adapter.itcount==0) {
				for (int i = 0; i < AnchorScreeningListAdapter.redlist.size(); i++) {
					if (!AnchorScreeningListAdapter.redlist.get(i).get("szcc").toString().equals("0")) {
						adapter.itcount++;
					}
				}
				Toast.makeText(this, "场次设定最少要设置一场", Toast.LENGTH_SHORT).show();
			}else {
				// Relies on redlist position i matching LiveResourceS position i; each szcc is
				// parsed as an int.
				for (int i = 0; i < AnchorScreeningListAdapter.redlist.size(); i++) {
					LiveResourceS.get(i).setSzcc(Integer.parseInt(AnchorScreeningListAdapter.redlist.get(i).get("szcc").toString())); 
				}
				//确定 要返回 用startactivityforresult 返回前一个界面
				intent = new Intent();
				intent.setClass(AnchorScreeningList.this, ActivityAnchorReceipts.class);
				intent.putExtra("adapterredlist", LiveResourceS);
				// The updated list goes back under "adapterredlist" with code 100, which reaches
				// the caller only if it started this screen for a result.
				setResult(100,intent);
				AnchorScreeningList.this.finish();
			}
			break;
		default:
			break;
		}
	}
	//用于搜索框
	class MyTextWatcherthis implements ClearEditText.TextMyWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		@Override
		public void afterTextChanged(Editable s) {
			// Text starting with "0" is wiped without touching any row, so the counts keep their
			// previous values.
			if (et_Taskname.getText() != null && !TextUtils.isEmpty(et_Taskname.getText().toString()) 
					&& et_Taskname.getText().toString().startsWith("0")) {
				resetEt();
				return;
			}
			// Non-empty text is stored as a String and empty text as Integer 0; dfje2 and onClick
			// read szcc through toString, so either form works.
			if (s!=null&&!"".equals(s.toString())) {
				for (int i = 0; i < AnchorScreeningListAdapter.redlist.size(); i++) {
					AnchorScreeningListAdapter.redlist.get(i).put("szcc", s.toString().toString());
				}
				
			}else{
				for (int i = 0; i < AnchorScreeningListAdapter.redlist.size(); i++) {
					AnchorScreeningListAdapter.redlist.get(i).put("szcc", 0);
				}
			}
			// The list is refreshed first, then dfje2 recomputes the amount and count from the new
			// values.
			adapter.notifyDataSetChanged();
			dfje2();
		}
	}
		
}
