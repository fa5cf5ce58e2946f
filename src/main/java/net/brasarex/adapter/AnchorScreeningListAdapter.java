/*
 * Binds a list of per-row maps to rows that show a name, fan count, platform, price, avatar and an
 * editable quantity with plus and minus buttons. Typing and both buttons write the row's quantity
 * back into its map under "szcc" and then call jiajian. jiajian rescans every row, sums quantity
 * times priceSell over rows whose quantity is not "0", and writes the total and row count into
 * views of the owning AnchorScreeningList. The row list, the total count and the second list
 * reference are static, so every instance of this adapter shares them.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.activity.AnchorScreeningList;
import net.brasarex.view.ClearEditText;

public class AnchorScreeningListAdapter extends BaseAdapter {
	public AnchorScreeningList context;
	private LayoutInflater inflater;
	/**
	 * Running total recomputed from zero on each jiajian call.
	 */
	public Double dbl=0.0;
	private Map<String ,Object> mapstr;
	private ViewHolder mHolder;
	/**
	 * The constructor points both static lists at the same list object, and setData later replaces
	 * only redlist.
	 */
	public static 	ArrayList<Map<String, Object>> redlistold=new ArrayList<Map<String, Object>>();
	public static 	ArrayList<Map<String, Object>> redlist=new ArrayList<Map<String, Object>>();
	/**
	 * Number of rows with a non-zero quantity at the last jiajian call.
	 */
	public static int itcount=0;
	private ImageLoader imageLoader;
	DisplayImageOptions options;
	public AnchorScreeningListAdapter(AnchorScreeningList context,ArrayList<Map<String, Object>> redlist) {
		this.context = context;
		this.redlist=redlist;
		inflater = LayoutInflater.from(this.context);
		this.redlistold=redlist;
		this.redlist=redlist;
		imageLoader = ImageLoader.getInstance();
		// Each construction initialises the shared ImageLoader with default settings; the options
		// give rounded corners of radius 10 and the default head drawable for a null URI or a
		// failed load.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).displayer(new RoundedBitmapDisplayer(10)).showImageForEmptyUri(R.drawable.ic_cityer_head_default).showImageOnFail(R.drawable.ic_cityer_head_default).build();

	}

	/**
	 * Swaps the backing list without calling notifyDataSetChanged.
	 */
	public void setData(ArrayList<Map<String, Object>> redlist) {
		this.redlist = redlist;
	}

	@Override
	public int getCount() {
		return redlist.size();
	}

	@Override
	public Object getItem(int position) {
		return redlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position.
		return position;
	}
	private void noOp(){}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		final ViewHolder mHolder;
		if (v == null) {
			v = inflater.inflate(R.layout.anchorscreeninglistadapter, null);
			mHolder = new ViewHolder();
			mHolder.tv_name = (TextView) v.findViewById(R.id.tv_name);
			mHolder.tv_fens = (TextView) v.findViewById(R.id.tv_fens);
			mHolder.iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
			mHolder.iv_imagejian = (ImageView) v.findViewById(R.id.iv_imagejian);
			mHolder.iv_imagejia = (ImageView) v.findViewById(R.id.iv_imagejia);
			mHolder.tv_ptmc = (TextView) v.findViewById(R.id.tv_ptmc);
			mHolder.tv_price = (TextView) v.findViewById(R.id.tv_price);
			mHolder.et_qty = (ClearEditText) v.findViewById(R.id.et_qty);
			v.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) v.getTag();
		}
		// detach the old watcher before refilling a recycled row
		mHolder.et_qty.setTextMyWatcher(null);
		// The position is stored on the EditText so the plus and minus handlers, which receive
		// only the EditText through their own tags, can find the row it currently shows.
		mHolder.et_qty.setTag(position);
		mHolder.tv_name.setText(redlist.get(position).get("uname").toString());
		mHolder.tv_fens.setText(redlist.get(position).get("fans").toString());
		// This runs while no watcher is attached, so filling a row does not write back into the
		// map or trigger a recount.
		mHolder.et_qty.setText(redlist.get(position).get("szcc").toString());
		mHolder.et_qty.setTextMyWatcher(new MyTextWatcher(position,mHolder.et_qty));
		// An empty field becomes "0" on both gaining and losing focus; that setText fires the
		// watcher, which stores 0.
		mHolder.et_qty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				EditText et=(EditText)view;
				if (TextUtils.isEmpty(et.getText().toString()))
					et.setText("0");
			}
		});
		mHolder.tv_ptmc.setText(redlist.get(position).get("platformType").toString());
		mHolder.tv_price.setText(redlist.get(position).get("priceSell").toString());
		// A missing headImg passes a null URI, which the options turn into the default head
		// drawable.
		if (redlist.get(position).get("headImg")!=null)

			imageLoader.displayImage(redlist.get(position).get("headImg").toString(), mHolder.iv_icon, options);
		else
			imageLoader.displayImage(null, mHolder.iv_icon, options);
		mHolder.iv_imagejia.setTag(mHolder.et_qty);
		mHolder.iv_imagejia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText et_qty=(EditText)view.getTag();
				// Empty text becomes "1", which the watcher stores; otherwise the text is parsed,
				// raised by one (for example "4" becomes "5"), and also put into the map directly.
				// Integer.parseInt throws if the text is not a whole number.
				if (et_qty.getText().toString().trim().equals("")){
					et_qty.setText("1");
				}else{
					String str=(Integer.parseInt(et_qty.getText().toString().trim())+Integer.parseInt("1"))+"";
					et_qty.setText(str);
					int position=(Integer) et_qty.getTag();
					redlist.get(position).put("szcc", Integer.parseInt(et_qty.getText().toString().trim()));
				}
				jiajian();


			}
		});
		mHolder.iv_imagejian.setTag(mHolder.et_qty);
		mHolder.iv_imagejian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText et_qty=(EditText)view.getTag();
				// Empty text becomes "0". A value of zero or less is left unchanged, so this
				// button never lowers the quantity below 0. Otherwise "1" becomes "0", for
				// example.
				if (et_qty.getText().toString().trim().equals("")){
					et_qty.setText("0");
					jiajian();
				}else if (Double.parseDouble(et_qty.getText().toString().trim())<=Double.parseDouble("0")){

				}else{
					String str=(Integer.parseInt(et_qty.getText().toString().trim())-Integer.parseInt("1"))+"";
					et_qty.setText(str);
					int position=(Integer) et_qty.getTag();
					redlist.get(position).put("szcc", Integer.parseInt(et_qty.getText().toString().trim()));
					jiajian();
				}
			}
		});
		return v;
	}
	public void jiajian(){
		dbl=0.0;
		itcount=0;
		for (int i = 0; i < redlist.size(); i++) {
			// The quantity is compared as a string, so only a stored value whose text is exactly
			// "0" is skipped.
			if(!redlist.get(i).get("szcc").toString().equals("0")){
				BigDecimal b1=new BigDecimal(Double.parseDouble(redlist.get(i).get("szcc").toString()));
				// priceSell must hold a BigDecimal because of the cast. For example, szcc 2 and
				// priceSell 9.50 add 19.0.
				dbl=dbl+(b1.multiply((BigDecimal)redlist.get(i).get("priceSell"))).doubleValue();
				itcount++;
			}
		}

		// This pattern always prints two decimals and at least one integer digit, so 19.0 shows as
		// "19.00" and 0.0 shows as "0.00".
		DecimalFormat df = new DecimalFormat("######0.00");
		context.tvdfjiner.setText(df.format(dbl));
		context.selectNum_tv.setText(itcount+"");
	}


	/**
	 * Holds the row position captured at bind time. getView replaces this watcher every time a row
	 * is rebound, so an edit is written to the row the field currently shows.
	 */
	class MyTextWatcher implements ClearEditText.TextMyWatcher{
		int positions;
		ClearEditText et;

		public MyTextWatcher(int position, ClearEditText et) {
			this.positions=position;
			this.et=et;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// resetEt on the activity runs before the quantity is stored and the totals are
			// recomputed.
			context.resetEt();

			// Non-empty text is stored as an int, and empty text is stored as 0. Either way the
			// totals are then recomputed.
			if (!s.toString().equals("")&&s!=null) {
				redlist.get(positions).put("szcc",
						Integer.parseInt(s.toString()));
			} else {
				redlist.get(positions).put("szcc",
						0);
			}
			jiajian();
		}
	}

	/**
	 * Caches the row's views in the row's tag so a recycled row skips findViewById.
	 */
	class ViewHolder {
		public TextView tv_name;
		public TextView tv_fens;
		public ImageView iv_icon;
		public ImageView iv_imagejian;
		public ImageView iv_imagejia;
		public TextView tv_ptmc;
		public TextView tv_price;
		public ClearEditText et_qty;
	}
}
