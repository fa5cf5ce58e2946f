/*
 * Binds each report to a row showing the reporter's avatar, name, time, text and images, plus a
 * reply field with its own image grid, and sends that reply to the server. Tapping the action text
 * either opens the reply area and tells the edit listener, or, when the area is already open,
 * submits the reply. Each local reply image is uploaded in turn through the shared handler, the
 * returned values are joined into a buffer, and then the reply is posted. The fields change_index,
 * imags, upload_index and images carry that one submission across the asynchronous callbacks.
 */
package net.brasarex.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.Listener.AdapterEditListener;
import net.brasarex.Listener.AdapterGridListener;
import net.brasarex.R;
import net.brasarex.activity.ReportDetailActivity;
import net.brasarex.entity.ReportAppActionInfo;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.framwork.widget.MyGridView;

public class ReportDetailAdapter extends BaseAdapter implements View.OnClickListener {
	private List<ReportAppActionInfo> reportInfos;
	private ReportDetailActivity mContext;
	private LayoutInflater inflater;
	private AdapterEditListener change;
	private AdapterGridListener adapterGridListener;
	/**
	 * Row index of the reply being submitted; submit() and the upload-error branch of the handler
	 * both read it.
	 */
	private int change_index;
	private ExecutorThread executorThread;
	private SharedPreferencesDB sharedDB;
	/**
	 * Message codes passed to postReplyInfo; the handler has a case only for the error code, so a
	 * success message falls to default.
	 */
	private static final int SUBMIT_REPRESEN_SUCCEED_CODE = 7;
	private static final int SUBMIT_REPRESEN_ERROR_CODE = 8;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Paths to upload for the current submission; on submit it is pointed at the row's
	 * reportImages list itself, not a copy.
	 */
	private List<String> imags = new ArrayList<String>();
	/**
	 * Index into imags of the upload now in progress; the handler advances it after each success.
	 */
	private int upload_index;
	/**
	 * Message codes for uploadImage results, handled in the handler below.
	 */
	public static final int IMAGE_UPLOAD_ERROR = 4;
	public static final int IMAGE_UPLOAD_SUCCEED = 5;
	/**
	 * Collects each upload result followed by "|" and is sent as report_img; with two results a
	 * and b it holds "a|b|". It is cleared at the start of every submission.
	 */
	private StringBuffer images = new StringBuffer();

	public ReportDetailAdapter(List<ReportAppActionInfo> reportInfos,
			ReportDetailActivity mContext, AdapterEditListener change,
			AdapterGridListener adapterGridListener) {
		super();
		this.reportInfos = reportInfos;
		this.inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.change = change;
		this.executorThread = ExecutorThread.getExecutorThread();
		this.sharedDB = SharedPreferencesDB.getInstance(mContext);
		this.adapterGridListener = adapterGridListener;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
		// Shows a loading stub while fetching, a default picture for an empty or failed address,
		// and caches on disk.
		options = new DisplayImageOptions.Builder().cacheOnDisc(true)
				.showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.ic_default_fengc)
				.showImageOnFail(R.drawable.ic_default_fengc).cacheOnDisc(true)
				.build();
	}

	@Override
	public int getCount() {
		return reportInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return reportInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep the previous row's widget state, so every branch below has to set
		// visibility, text and enabled state itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.report_item_layout, null);
		}
		// Rebuilt on each bind from the first reply's images; the grid adapter, the grid listener
		// and the submit path all share this one list.
		final List<String> reportImages = new ArrayList<String>();
		// Final copy of the row index for the listeners, since onItemClick's own position
		// parameter hides the outer one.
		final int p = position;
		
		final TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		final TextView tv_report_title = ViewHolder.get(convertView, R.id.tv_report_title);
		ImageView iv_report = ViewHolder.get(convertView, R.id.iv_report);
		TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
		
		final MyGridView gv_report_image = ViewHolder.get(convertView,
				R.id.gv_report_image);
		
		final EditText et_operate = ViewHolder.get(convertView, R.id.et_operate);
		final ViewGroup ll_operate = ViewHolder.get(convertView, R.id.ll_operate);
		final MyGridView gv_operate_image = ViewHolder.get(convertView, R.id.gv_operate_image);
		
		final ReportAppActionInfo reportInfo = reportInfos.get(position);
		imageLoader.displayImage(reportInfo.getSourceHead(),iv_report,options);
		final TextView tv_operate = ViewHolder.get(convertView, R.id.tv_operate);
		// The action text starts out visible only when isaddReply is 1; the blocks below may
		// override this.
		if(reportInfo.getIsaddReply()==1){
			tv_operate.setVisibility(View.VISIBLE);
		}else{
			tv_operate.setVisibility(View.GONE);
		}
		tv_name.setText(reportInfo.getSourceName());
		tv_time.setText(reportInfo.getReportTime());
		final List<String> img = reportInfo.getReportImgs();
		tv_report_title.setText(reportInfo.getReportConten());
		// The report's own images are shown read-only; no maxSize is given, so getCount shows them
		// all.
		if (img != null && img.size() > 0) {
			gv_report_image.setVisibility(View.VISIBLE);
			String[] imgs = new String[img.size()];
			imgs = img.toArray(imgs);
			ReportTaskImageGridAdapter liveTaskImageGridAdapter = new ReportTaskImageGridAdapter(
					mContext, imgs, null, null);
			gv_report_image.setAdapter(liveTaskImageGridAdapter);
		} else {
			gv_report_image.setVisibility(View.GONE);
		}
		gv_operate_image.setTag(position);
		List<ReportAppActionInfo.ReplyConten> replyContens = reportInfo.getReplyContens();
		// Only the first reply is ever used. With isShow 0 it shows prefixed by a reply label on
		// one line; otherwise it shows plain, with two minimum lines when replying is allowed.
		if(replyContens!=null && replyContens.size()>0){
			ReportAppActionInfo.ReplyConten reply = reportInfo.getReplyContens().get(0);
			if(reportInfo.getIsShow()==0){
				tv_operate.setVisibility(View.GONE);
				et_operate.setText("商家回复:"+reply.getReplyContent());
				et_operate.setMinLines(1);
			}else if(reportInfo.getIsaddReply()==1){
					tv_operate.setVisibility(View.VISIBLE);
					et_operate.setMinLines(2);
				et_operate.setText(""+reply.getReplyContent());
			}else{
				et_operate.setText(""+reply.getReplyContent());
			}
			if(reply.getImages()!=null)
			reportImages.addAll(reply.getImages());
			
		}else{
			// Clears text left over from the row this view showed before.
			et_operate.setText("");
		}
		final ReportDetailImageGridAdapter reportDetailImageGridAdapter = new ReportDetailImageGridAdapter(mContext, reportImages);
		gv_operate_image.setAdapter(reportDetailImageGridAdapter); 
		
		// Passes the row index, the tapped image index, the shared image list, the tapped view and
		// the current field text to the grid listener.
		gv_operate_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapterGridListener.backCall(p,position, reportImages,view,et_operate.getText().toString());
				
			}
		});
		// When isShow is 0 the row is read-only. A reply with non-empty text is shown locked, with
		// no add slot and no grid listener. A reply that exists but whose text is empty is hidden
		// and its grid keeps the add slot. With no reply and isaddReply 1, only the reply action
		// is shown.
		if(reportInfo.getIsShow()==0){
			ll_operate.setVisibility(View.GONE);
			if(replyContens!=null && replyContens.size()>0 && replyContens.get(0).getReplyContent()!=null && !replyContens.get(0).getReplyContent().isEmpty()){
				et_operate.setEnabled(false);
				ll_operate.setEnabled(false);
				reportDetailImageGridAdapter.setTag(false);
				gv_operate_image.setOnItemClickListener(null); 
				ll_operate.setVisibility(View.VISIBLE);
				tv_operate.setVisibility(View.GONE);
			}else{
				if(replyContens!=null && replyContens.size()>0){
					et_operate.setEnabled(false);
					ll_operate.setEnabled(false);
					reportDetailImageGridAdapter.setTag(true);
					tv_operate.setVisibility(View.GONE);
					ll_operate.setVisibility(View.GONE);
				}else if(reportInfo.getIsaddReply()==1){
					et_operate.setEnabled(true);
					ll_operate.setEnabled(true);
					reportDetailImageGridAdapter.setTag(false);
					gv_operate_image.setOnItemClickListener(null); 
					ll_operate.setVisibility(View.GONE);
					tv_operate.setVisibility(View.VISIBLE);
				}
				// In every isShow 0 case without reply text, the action is labelled as reply.
				tv_operate.setText("回复");
			}
			
		}else {
			// When isShow is not 0 and replying is allowed, the row is in editing mode. The grid
			// shows its add slot, the action becomes submit, and the field takes focus.
			if(reportInfo.getIsaddReply()==1){
				et_operate.setEnabled(true);
				tv_operate.setVisibility(View.VISIBLE);
				ll_operate.setEnabled(true);
				reportDetailImageGridAdapter.setTag(true);
				ll_operate.setVisibility(View.VISIBLE);
				tv_operate.setText("提交");
				et_operate.requestFocus();
			}
			
		}
		tv_operate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An open reply area means the tap is a submit; a closed one means it is a request
				// to start replying.
				if (ll_operate.getVisibility() == View.VISIBLE) {
					List<ReportAppActionInfo.ReplyConten> replyContens = reportInfo.getReplyContens();
					// The check reads the stored reply object, not the field, so the text must
					// already have reached reportInfo through the edit listener. A null text gives
					// a "fill in the reply" toast and nothing is sent.
					if(replyContens!=null && replyContens.size()>=1){
						if(replyContens.get(0).getReplyContent()==null){
							ToastUtil.show(mContext, "请填写回复内容!");
						}else{
						change_index = p;
						images.setLength(0);
						// With images, the upload chain starts at index 0 and submit() runs only
						// after the last upload succeeds; without images the reply is posted at
						// once.
						if(reportImages!=null
								&& reportImages.size() > 0){
							imags = reportImages;
							upload_index=0;
							uploadImage(upload_index);
						}else{
							submit();
						}
						
						// The row is locked straight away, without waiting for the server. Setting
						// isShow to 0 makes later binds draw it read-only, and an upload error
						// sets it back to 1.
						et_operate.setEnabled(false);
						ll_operate.setEnabled(false);
						reportInfo.setIsShow(0); 
						reportInfos.set(p, reportInfo);
						reportDetailImageGridAdapter.setTag(false);
						gv_operate_image.setOnItemClickListener(null);			
						reportDetailImageGridAdapter.notifyDataSetChanged();
						ll_operate.setVisibility(View.VISIBLE);
						tv_operate.setVisibility(View.GONE);
						}
					}else{
						ToastUtil.show(mContext, "沒有內容提交!");
					}
				} else {
					// Opens the reply area, tells the edit listener, and sets isShow to 1 so later
					// binds draw the editing layout. Any exception is printed and otherwise
					// ignored.
					try{
						ll_operate.setVisibility(View.VISIBLE);
						change.backCall(p, v);
						reportInfo.setIsShow(1); 
						reportInfos.set(p, reportInfo);
						tv_operate.setTag(p); 
						tv_operate.setText("提交");
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}
			}
		});
		// The edit listener hears about both gaining and losing focus, each time with this row's
		// index.
		et_operate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				tv_operate.setTag(p); 
				change.backCall(p, v);
			}
		});

		return convertView;
	}

	
	/**
	 * Uploads the single file at imags[i], keyed by its path, with fileType "2". The index is
	 * passed along, and the result comes back to the handler. i must lie within imags.
	 */
	private void uploadImage(int i) {
		LogUtil.d("  imags  "+imags);
		Map<String, File> filMap = new HashMap<String, File>();
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("fileType", "2");
		filMap.put(imags.get(i), new File(imags.get(i)));
		executorThread.ImageUploadTask(mContext, parms, filMap,
				IMAGE_UPLOAD_SUCCEED, IMAGE_UPLOAD_ERROR, handler, i);
	}

	
	/**
	 * Chains uploads one at a time. For 3 images it uploads indices 0, 1 and 2, then calls
	 * submit(). An upload error stops the chain, so submit() is not called; the error is shown and
	 * the row is made editable again.
	 */
	private Handler handler = new Handler() { 
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case IMAGE_UPLOAD_SUCCEED:
				// Each success records the server's returned value before the next upload or the
				// final submit.
				images.append(msg.obj.toString()).append("|");
				if (upload_index < imags.size() - 1) {
					upload_index++;
					uploadImage(upload_index);
				} else {
					submit();
				}
				break;
			case IMAGE_UPLOAD_ERROR:
				ToastUtil.show(mContext, "" + msg.obj);
				// After a failed upload the row is reopened for editing and the list redrawn; the
				// partly filled buffer is reset on the next submit.
				reportInfos.get(change_index).setIsShow(1);
				notifyDataSetChanged();
				break;
			// A failed post only shows the message; the row stays locked with isShow 0.
			case SUBMIT_REPRESEN_ERROR_CODE:
				ToastUtil.show(mContext, "" + msg.obj);
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Needs the row at change_index to have at least one reply, which the click path checks before
	 * calling. The account id comes from shared preferences, defaulting to "", and report_img is
	 * the buffer text, empty when there were no images.
	 */
	private void submit() {
		ReportAppActionInfo info =reportInfos.get(change_index);
		ReportAppActionInfo.ReplyConten reply = info.getReplyContens().get(0);
		Map<String, String> map = new HashMap<String, String>();
		map.put("accountId", sharedDB.getString("accountId", ""));
		map.put("report_id",
				info.getReportId());
		map.put("report_conten", "" + reply.getReplyContent());
		map.put("report_img", "" + images);
		executorThread.postReplyInfo(mContext, map,
				SUBMIT_REPRESEN_SUCCEED_CODE, SUBMIT_REPRESEN_ERROR_CODE,
				handler);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			default :
				break;
		}
	}
}
