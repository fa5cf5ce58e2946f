/*
 * Backs a list of invoice application records. Each row shows the creation date, a status label
 * mapped from the numeric invoice status, and the total amount prefixed with ￥. The row's details
 * button starts InvoiceParticularsActivity with the record's fields packed as string extras. The
 * list lives in one field: setData replaces it and triggers a refresh, and addItem appends to it
 * in place. getView and the click handler both read that field by position, and rows are recycled
 * through a ViewHodler stored as each view's tag.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.InvoiceParticularsActivity;
import net.brasarex.entity.BrasaRexTakeInvoice;
import net.brasarex.utils.StringUtil;

public class ApplicationRecordAdapter extends BaseAdapter{
	/**
	 * Kept by reference, so addItem changes the caller's list too. getCount treats null as empty,
	 * but getItem, getView and addItem dereference it, so it must be non-null once rows are drawn.
	 */
	private List<BrasaRexTakeInvoice> data;
	private Activity context;
	private LayoutInflater inflater;
	/**
	 * status is overwritten on every getView call and only read within that call.
	 */
	private String status,express;
	
	public ApplicationRecordAdapter(List<BrasaRexTakeInvoice> data, Activity context) {
		this.data = data;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	public List<BrasaRexTakeInvoice> getData() {
		return data;
	}
	public void setData(List<BrasaRexTakeInvoice> data) {
		this.data = data;
		// Notifying after the swap makes the list re-query getCount and redraw every visible row.
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list and an empty list both report 0 rows, so an adapter built before data
		// arrives shows nothing instead of throwing.
		return data!=null&&data.size()>0?data.size():0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay attached to a record across setData.
		return position;
	}
	
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHodler hodler ;
		// Only a new row inflates the layout and looks up its four views; a recycled row takes
		// them from its tag. Every field is reset below in both cases, so a recycled row never
		// keeps a previous record's text.
		if(convertView == null){
			hodler = new ViewHodler();
			convertView = inflater.inflate(R.layout.application_record_item, null);
			hodler.date = (TextView) convertView.findViewById(R.id.tv_date);
			hodler.state = (TextView) convertView.findViewById(R.id.tv_state);
			hodler.monney = (TextView) convertView.findViewById(R.id.tv_monney);
			hodler.particulars = (Button) convertView.findViewById(R.id.btn_particulars);
			convertView.setTag(hodler);
		}else{
			hodler = (ViewHodler) convertView.getTag();
		}
		if(data.get(position).getCreateDate() != null){
			hodler.date.setText(StringUtil.toCalendar(data.get(position).getCreateDate().toString(), null));
		}else{
			hodler.date.setText("");
		}
		// Statuses 0, 1 and 2 get their own labels, and null or any other value falls through to
		// the last label. The click handler repeats the same mapping for the status extra.
		if(data.get(position).getInvoiceStatus() != null && data.get(position).getInvoiceStatus() == 0 ){
			status = "申请中";
		}else if(data.get(position).getInvoiceStatus() != null && data.get(position).getInvoiceStatus() ==1){
			status = "已开票";
		}else if(data.get(position).getInvoiceStatus() != null && data.get(position).getInvoiceStatus() ==2){
			status = "拒绝开票";
		}else{
			status = "用户取消申请";
		}
		hodler.state.setText(status);
		// An amount whose toString gives 12.5 displays as ￥12.5; a null amount leaves the field
		// blank.
		if(data.get(position).getInvoiceAllMoney() != null){
			hodler.monney.setText("￥" + data.get(position).getInvoiceAllMoney().toString());
		}else{
			hodler.monney.setText("");
		}
		// A new listener is set on every bind, replacing the one left from the row's previous use.
		// position is captured, but data is read at click time, so after setData the click opens
		// whatever record now sits at that position.
		hodler.particulars.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, InvoiceParticularsActivity.class);
				// Express ids 1 through 8 each pick a courier label. Null or any other id gets the
				// same placeholder label that missing text fields get below.
				if(data.get(position).getInvoiceExpressId() != null && data.get(position).getInvoiceExpressId()==1){
					intent.putExtra("express", "顺丰");
				}else if(data.get(position).getInvoiceExpressId() != null && data.get(position).getInvoiceExpressId()==2){
					intent.putExtra("express", "申通");
				}else if(data.get(position).getInvoiceExpressId() != null && data.get(position).getInvoiceExpressId()==3){
					intent.putExtra("express", "顺丰");
				}else if(data.get(position).getInvoiceExpressId() != null && data.get(position).getInvoiceExpressId()==4){
					intent.putExtra("express", "EMS");
				}else if(data.get(position).getInvoiceExpressId() != null && data.get(position).getInvoiceExpressId()==5){
					intent.putExtra("express", "天天");
				}else if(data.get(position).getInvoiceExpressId() != null && data.get(position).getInvoiceExpressId()==6){
					intent.putExtra("express", "中通");
				}else if(data.get(position).getInvoiceExpressId() != null && data.get(position).getInvoiceExpressId()==7){
					intent.putExtra("express", "国通");
				}else if(data.get(position).getInvoiceExpressId() != null && data.get(position).getInvoiceExpressId()==8){
					intent.putExtra("express", "其他");
				}else{
					intent.putExtra("express", "暂无");
				}
				
				if(data.get(position).getInvoiceStatus() != null&&data.get(position).getInvoiceStatus()==0){
					intent.putExtra("status", "申请中");
				}else if(data.get(position).getInvoiceStatus() != null&& data.get(position).getInvoiceStatus()==1){
					intent.putExtra("status", "已开票");
				}else if(data.get(position).getInvoiceStatus() != null&& data.get(position).getInvoiceStatus()==2){
					intent.putExtra("status", "拒绝开票");
				}else{
					intent.putExtra("status", "用户取消申请");
				}
				
				// Text extras are trimmed, and each null gets a fallback (0.0 for money, the
				// placeholder label for text), so every key is always put.
				if(data.get(position).getInvoiceAllMoney()!=null){
					intent.putExtra("money", data.get(position).getInvoiceAllMoney().toString().trim());
				}else{
					intent.putExtra("money", "0.0");
				}
				if(data.get(position).getStreet()!=null){
					intent.putExtra("street", data.get(position).getStreet().trim());
				}else{
					intent.putExtra("street", "暂无");
				}
				
				if(data.get(position).getContact()!=null){
					intent.putExtra("contact", data.get(position).getContact().trim());
				}else{
					intent.putExtra("contact", "暂无");
				}
				
				if(data.get(position).getTel()!=null){
					intent.putExtra("tel", data.get(position).getTel().trim());
				}else{
					intent.putExtra("tel", "暂无");
				}
				
				if(data.get(position).getCreateDate()!=null){
					// A null result from toCalendar is handled like a null date: the extra gets
					// the 0000-00-00 placeholder.
					if(StringUtil.toCalendar(data.get(position).getCreateDate().toString(), null)!=null){
						intent.putExtra("createDate", StringUtil.toCalendar(data.get(position).getCreateDate().toString(), null));
					}else{
						intent.putExtra("createDate", "0000-00-00");
					}
				}else{
					intent.putExtra("createDate", "0000-00-00");
				}
				
				if(data.get(position).getInvoiceExpressNumber()!=null){
					intent.putExtra("invoiceExpressNumber", data.get(position).getInvoiceExpressNumber().trim());
				}else{
					intent.putExtra("invoiceExpressNumber", "暂无");
				}
				
				if(data.get(position).getInvoiceNumber()!=null){
					intent.putExtra("invoiceNumber", data.get(position).getInvoiceNumber().trim());
				}else{
					intent.putExtra("invoiceNumber", "暂无");
				}
				
				if(data.get(position).getInvoiceHead()!=null){
					intent.putExtra("invoiceHead", data.get(position).getInvoiceHead().trim());
				}else{
					intent.putExtra("invoiceHead", "暂无");
				}
				
				if(data.get(position).getInvoiceImg()!=null){
					// The image value is passed untrimmed, and a null image becomes an empty
					// string.
					intent.putExtra("invoiceImg", data.get(position).getInvoiceImg());
				}else{
					intent.putExtra("invoiceImg", "");
				}
				
				// Started from the Activity held by the adapter, so no new-task flag is needed.
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	
	public void addItem(BrasaRexTakeInvoice item){
		// Appends without notifyDataSetChanged, so the caller must notify before the new row
		// appears.
		this.data.add(item);
	}
	
	/**
	 * 内部类,列表项的引用
	 */
	class ViewHodler{
		/**
		 * Filled once when a row is inflated and then kept as that row's tag.
		 */
		private TextView date,state;
		private TextView monney;
		private Button particulars;
	}
}
