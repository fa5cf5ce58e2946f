/*
 * Lists a user's bound resource accounts, one SourceInformation per row. Each row gets an icon, a
 * task count, an optional score and action views chosen by product category id and check status.
 * Tapping the approve view records the row in fields, then starts one of two async tasks that
 * report back to the shared handler. The handler matches the message code and opens a scanner, an
 * approval page via the fragment, or the advanced approval screen, or shows a toast. setFragment
 * must have been called before a code-1 message arrives, since that page is started through the
 * fragment.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityAdvancedVIP;
import net.brasarex.html.activity.ActivityApproveHtml;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Friends;
import net.brasarex.entity.SaveImageEntity;
import net.brasarex.entity.SourceInformation;
import net.brasarex.task.ResourceApproveTask;
import net.brasarex.task.WxAddXiangTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class ForRedBigUserAdapter extends BaseAdapter {
	/**
	 * 用户认证成功
	 */
	public final static int HANDLER_WEIXIN_AUTH_SUCESS = 900;
	/**
	 * Codes the handler matches alongside 1, 2 and 6: a 900 message opens the scan screen, and an
	 * 800 message shows msg.obj as a toast.
	 */
	public final static int HANDLER_WEIXIN_AUTH_ERROR = 800;
	
	private List<SourceInformation> data ;
	private Activity context;
	private LayoutInflater inflater;
	private static  int	postions ;
	/**
	 * These fields hold the values of whichever row getView bound last, not per-row state. The
	 * approve click re-reads its own row before it sends anything.
	 */
	private String  id,status,sourceBoundRecordId,mid,message;
	private ViewHolder holder;
	private Intent intent=new Intent();
	/**
	 * ids and approveMid are written by the approve click and read later when the task's message
	 * reaches handler. A second click before that message changes what the first result opens.
	 */
	private int ids=0;
	private String approveMid;
	private String url,type ;
	private String accountId;
	Fragment mFragment ;
	
	/**
	 * The fragment receives the result of the approval page (request code 1001), so it has to be
	 * set before any approve click.
	 */
	public void setFragment(Fragment fragment) {
		mFragment = fragment ;
	}

	public ForRedBigUserAdapter(ArrayList<SourceInformation> data, Activity context) {
		this.data = data;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null or empty list both count as zero rows.
		return data != null && data.size() != 0 ? data.size() : 0;

	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The stored account id is re-read on each bind, using the current field value as the
		// fallback, and the approve click passes it to WxAddXiangTask.
		accountId = SharedPreferencesDB.getInstance(context).getString("accountId", accountId);
		// A single holder field is reused for whichever row is being bound. It is created with the
		// view lookups for a new row, or taken from the tag of a recycled one.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView=inflater.inflate(R.layout.my_user_manger_itm, null);
			holder.iv_bgwei=(ImageView)convertView.findViewById(R.id.iv_bgwei);
			holder.dahao_name=(TextView)convertView.findViewById(R.id.dahao_name);
			holder.dahao_take=(TextView)convertView.findViewById(R.id.dahao_take);
			holder.bt_bang=(TextView)convertView.findViewById(R.id.bt_bang);
			holder.iv_rz=(ImageView)convertView.findViewById(R.id.iv_rz);
			holder.tv_enva=(TextView)convertView.findViewById(R.id.tv_enva);
			holder.message_complete=(TextView)convertView.findViewById(R.id.tv_message_complete);
			holder.bt_approve=(TextView)convertView.findViewById(R.id.bt_approve);
			holder.tv_xiegan=(TextView)convertView.findViewById(R.id.tv_xiegan);
			holder.view=(TextView)convertView.findViewById(R.id.view_bold);
			convertView.setTag(holder);
		}else
			holder = (ViewHolder) convertView.getTag();
		SourceInformation sourceInformation=data.get(position);
		// The numbers are turned into strings so the branches below can compare them with equals.
		// type must be non-null, because it is compared by calling equals on it.
		status=Integer.toString(sourceInformation.getCheckStatus());
		mid=Integer.toString(sourceInformation.getId());
		id=Integer.toString(sourceInformation.getProductCategoryId());
		sourceBoundRecordId=Integer.toString(sourceInformation.getSourceBoundRecordId());
		type = sourceInformation.getType() ;
		
		// Type "1" hides the notes views whatever the category is. Other types hide them only for
		// category 98.
		if(type.equals("1")){
			holder.message_complete.setVisibility(View.GONE);
			holder.tv_xiegan.setVisibility(View.GONE);
		}else{
			//直播没有笔记
			if(id.equals("98")){
				holder.tv_xiegan.setVisibility(View.GONE);
				holder.message_complete.setVisibility(View.GONE);
			}else{
				holder.tv_xiegan.setVisibility(View.VISIBLE);
				holder.message_complete.setVisibility(View.VISIBLE);
			}
		}
		
		//新版图片资源替换
         if("67".equals(id)){
        	 holder.iv_bgwei.setImageResource(R.drawable.newwx15);
         }else if("68".equals(id)){
        	 holder.iv_bgwei.setImageResource(R.drawable.newwb15);
         }else if("69".equals(id)){
        	 holder.iv_bgwei.setImageResource(R.drawable.newpyq15);
         }else if("70".equals(id)){
        	 holder.iv_bgwei.setImageResource(R.drawable.newxw15);
         }else if("88".equals(id)){
        	 holder.iv_bgwei.setImageResource(R.drawable.newqqkj15);
         }else if("98".equals(id)){
        	 holder.iv_bgwei.setImageResource(R.drawable.live);
         }
         
			
			LogUtil.e("status",status);
			// The score line is shown only for categories 68, 69 and 88.
			if(id.equals("68")||id.equals("69")||id.equals("88")){
				holder.tv_enva.setVisibility(View.VISIBLE);
			}else{
				holder.tv_enva.setVisibility(View.GONE);
			}
         
          // Statuses 0, 1 and -1 share a rule. Categories 67, 70 and 88 hide both action views.
          // Categories 68 and 69 show only the approve view, with its label set by category.
          // Category 98 shows only bt_bang as a white label whose text depends on status. For
          // example, category 69 with status -1 shows the approve view reading "高级认证" and hides
          // bt_bang.
          if("0".equals(status)){
        	  if(id.equals("67")||id.equals("70")||id.equals("88")){
      			//不需要高级认证的 
      			holder.bt_bang.setVisibility(View.GONE);
      			holder.bt_approve.setVisibility(View.GONE);
      		}else if(id.equals("68")||id.equals("69")){
      				holder.bt_approve.setVisibility(View.VISIBLE);
      				holder.bt_bang.setVisibility(View.GONE);
      				if(id.equals("68")){
      					holder.bt_approve.setText("立即认证");
      				}else
      					holder.bt_approve.setText("高级认证");
      		}else if(id.equals("98")){
      				holder.bt_bang.setText("审核中");
      				holder.bt_bang.setTextColor(context.getResources().getColor(R.color.pop_black));
      				holder.bt_bang.setBackgroundResource(R.color.white);
      				holder.bt_bang.setVisibility(View.VISIBLE);
      				holder.bt_approve.setVisibility(View.GONE);
      		}
          }else if("1".equals(status)){
      		if(id.equals("67")||id.equals("70")||id.equals("88")){
      			//不需要高级认证的 
      			holder.bt_bang.setVisibility(View.GONE);
      			holder.bt_approve.setVisibility(View.GONE);
      		}else if(id.equals("68")||id.equals("69")){
      				holder.bt_approve.setVisibility(View.VISIBLE);
      				if(id.equals("68")){
      					holder.bt_approve.setText("立即认证");
      				}else
      					holder.bt_approve.setText("高级认证");
      				holder.bt_bang.setVisibility(View.GONE);
      		}else if(id.equals("98")){
      				holder.bt_bang.setText("审核中");
      				holder.bt_bang.setTextColor(context.getResources().getColor(R.color.pop_black));
      				holder.bt_bang.setBackgroundResource(R.color.white);
      				holder.bt_bang.setVisibility(View.VISIBLE);
      				holder.bt_approve.setVisibility(View.GONE);
      		}
      	}else if("-1".equals(status)){
      		if(id.equals("67")||id.equals("70")||id.equals("88")){
      			//不需要高级认证的 
      			holder.bt_bang.setVisibility(View.GONE);
      			holder.bt_approve.setVisibility(View.GONE);
      		}else if(id.equals("68")||id.equals("69")){
      				holder.bt_approve.setVisibility(View.VISIBLE);
      				if(id.equals("68")){
      					holder.bt_approve.setText("立即认证");
      				}else
      					holder.bt_approve.setText("高级认证");
      				holder.bt_bang.setVisibility(View.GONE);
      		}else if(id.equals("98")){
      				holder.bt_bang.setText("审核不通过");
      				holder.bt_bang.setTextColor(context.getResources().getColor(R.color.pop_black));
      				holder.bt_bang.setBackgroundResource(R.color.white);
      				holder.bt_bang.setVisibility(View.VISIBLE);
      				holder.bt_approve.setVisibility(View.GONE);
      		}
      	}else if("2".equals(status)){
      		if(id.equals("67")||id.equals("70")||id.equals("88")){
      			//不需要高级认证的 
      			holder.bt_bang.setVisibility(View.GONE);
      			holder.bt_approve.setVisibility(View.GONE);
      		}else{
      				holder.bt_bang.setText("已认证");
      				holder.bt_bang.setTextColor(context.getResources().getColor(R.color.pop_black));
      				holder.bt_bang.setBackgroundResource(R.color.white);
      				holder.bt_bang.setVisibility(View.VISIBLE);
      				holder.bt_approve.setVisibility(View.GONE);
      		}
      	}
		
		// getUname must be non-null, because equals is called on it.
		if(sourceInformation.getUname().equals("")){
			holder.dahao_name.setText("");
		}else{
			holder.dahao_name.setText(sourceInformation.getUname());
		}
		// The score text is set only when a score is present and its text is non-empty.
		if (sourceInformation.getEvaluateScore() != null && !sourceInformation.getEvaluateScore().toString().equals("")) {
			holder.tv_enva.setText("(评分:"+sourceInformation.getEvaluateScore().toString() + " )");
		}
		holder.dahao_take.setText( Integer.toString(sourceInformation.getTaskCount()));
		
		
		//立即认证 如果是置顶加香的话  就到wxAddXiang界面
		holder.bt_approve.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// The clicked row is read into ids and approveMid, which handler later uses as the
					// "id" extra (case 1) and the "sourceId" extra (case 6).
					ids = data.get(position).getProductCategoryId();
					mid = Integer.toString(data.get(position).getId());
					approveMid = mid;
					// Category 69 sends the account id and row id to WxAddXiangTask. Every other
					// category sends the row id to ResourceApproveTask. Both report to handler,
					// and the try blocks only print an exception thrown while creating or starting
					// a task.
					if(ids == 69 ){//朋友圈就到置顶加香界面
						try {
							new WxAddXiangTask(context,accountId,mid+"","1",handler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						try {
							new ResourceApproveTask(context,data.get(position).getId()+"", "2", "1", handler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
			}
		});
		
				// The last row gets a full-width 0.3dp divider. Every other row gets a screen-wide
				// 0.5dp line indented 50dp from the left.
				if (position == getCount() - 1) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dip2px(context, 0.3f));
					holder.view.setLayoutParams(lp);
					holder.view.setBackgroundColor(context.getResources().getColor(R.color.devider));
				} else {
					@SuppressWarnings("deprecation")
					int width = context.getWindowManager().getDefaultDisplay().getWidth();
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, UiUtil.dip2px(context, 0.5f));
					lp.setMargins(UiUtil.dip2px(context, 50), 0, 0, 0);
					holder.view.setLayoutParams(lp);
					holder.view.setBackgroundColor(context.getResources().getColor(R.color.ll_gray));
				}
				return convertView ;

	}
	
	
	/**
	 * Created with no Looper argument, so it is bound to the thread that constructs the adapter,
	 * and task results are handled there.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_WEIXIN_AUTH_SUCESS:
				Intent j = new Intent(context, CaptureActivity.class);
				j.putExtra("intent.key.scan.type", 2);
				context.startActivity(j);
				break;
			case HANDLER_WEIXIN_AUTH_ERROR:
				message = (String) msg.obj;
				ToastUtil.show(context,""+message);
				break;
			// Reuses the single intent field, overwriting its id and url extras each time, and
			// starts the approval page from the fragment with request code 1001.
			case 1://普通认证成功
				url = (String) msg.obj;
				intent.putExtra("id", ids);//高级认证的资源类型
				intent.putExtra("url", url);//html的url
				intent.setClass(context, ActivityApproveHtml.class);
				mFragment.startActivityForResult(intent, 1001);
				break;
			// Copies the non-empty fields of the returned Friends into a SaveImageEntity. It then
			// opens the advanced approval screen with the row id saved at click time as sourceId,
			// using request code 556 on the Activity.
			case 6: //朋友圈认证成功
				Friends mfriends = (Friends) msg.obj;
				SaveImageEntity saveImageEntity = new SaveImageEntity();
				if(!TextUtils.isEmpty(mfriends.getFansNumImg())){
					saveImageEntity.setFansNumImg(mfriends.getFansNumImg());
				}
				if(mfriends.getIsSaveImg()!=null){
					saveImageEntity.setIsSaveImg(mfriends.getIsSaveImg());
				}
				if(mfriends.getResourcesGrade()!=null){
					// The grade is converted by parsing its text form into a Double.
					saveImageEntity.setResourcesGrade(Double.valueOf(mfriends.getResourcesGrade().toString()));
				}
				if(!TextUtils.isEmpty(mfriends.getSeniorCheckReason())){
					saveImageEntity.setSeniorCheckReason(mfriends.getSeniorCheckReason());
				}
				saveImageEntity.setSeniorCheckStatus(mfriends.getSeniorCheckStatus());
				if(!TextUtils.isEmpty(mfriends.getServiceWeixinAccount())){
					saveImageEntity.setServiceWeixinAccount(mfriends.getServiceWeixinAccount());
				}
				if(!TextUtils.isEmpty(mfriends.getServiceWeixinCode())){
					saveImageEntity.setServiceWeixinCode(mfriends.getServiceWeixinCode());
				}
				
				Intent intentGj = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("saveImageEntity", saveImageEntity);
				intentGj.putExtra("sourceId", approveMid);
				intentGj.putExtras(bundle);
				intentGj.setClass(context, ActivityAdvancedVIP.class);
				context.startActivityForResult(intentGj, 556);
				break;
			// "" + message turns a null message object into the text "null" instead of failing.
			case 2:
				message = (String) msg.obj;
				ToastUtil.show(context, "" + message);
				break;
			default:
				break;
			}
			}
	};
	
	
	
	
	static class ViewHolder{//静态类
		private ImageView iv_bgwei,iv_rz;
		private TextView bt_bang,bt_approve,tv_enva,dahao_name,dahao_take,message_complete,tv_xiegan,view;
	}

	/**
	 * 加载更多
	 */
	public void addList(List<SourceInformation> list) {
		notifyDataSetChanged();
	}
}
