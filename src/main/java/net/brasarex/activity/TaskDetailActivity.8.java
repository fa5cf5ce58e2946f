package net.brasarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.App;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.common.ShareUtils;
import net.brasarex.config.Constant;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.DelTask;
import net.brasarex.task.MicroblogBindTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.view.SignWarnningPopupwindow;
import net.brasarex.view.widget.CustomDialog;

/**
 * Detail screen for a single task. setBtnState shows, hides and relabels the action buttons and
 * upload areas according to the task state, task type and categoryid.
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnTouchListener, View.OnLongClickListener,
                                                                GestureDetector.OnGestureListener, TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage, DialogListener,TaskDetailView {
    private int categoryid = 0;
    private int choose;
    private LinearLayout layoutUpload;
    private LinearLayout layoutUploaded;
    private LinearLayout layoutUploadLink;
    private Button detailBtn;
    private Button btn_end;
    private LinearLayout lltbz;
    private WeiboOrder weiboEntity;
    private FriendsOrder weixinEntity;
    private FriendsOrder qqOrder;
    private WeiboOrder weiboOrder;
    private FriendsOrder weixinOrder;
    private TextView stateText;
    private TextView Audit_text;
    private TextView time;
    private int completeTaskNum;
    private int taskNum;
    private LinearLayout lltReason;
    private TextView state;
    private View ll_send_or_share;
    private View ll_fengchuan_jifei;
    private View ll_beizhu;
    private TextView tv_begined;
    private TextView tv_link_text;
    private TextView tv_image_text_one;
    private RelativeLayout tv_taskStatu;
    private int states;
    private TextView task_cancel_tv;		// 取消任务(用于setBtnState）
    private Button btn_update;
    private Button btn_AgainAudit;
    private ExecutorThread executorThread;
    private int taskId;
    private String accountId;
    private int id;
    private TextView star;
    private TaskImageGridUploadedAdapter adapter;
    private Dialog dialog;
    private Context mContext;
    private Myhandler mHandler;
    private List<String> list = new ArrayList<>();
    Handler handler;
    
    /**
     * stateInt is a task state code: -1, 0 to 9, or 999. Any other code falls to default and
     * changes nothing. Each case only touches some views, so any view a case leaves alone keeps
     * the visibility an earlier call gave it. categoryid selects the order in use: 69 uses
     * weixinOrder, 88 uses qqOrder and 68 uses weiboOrder. With the default of 0, none of the
     * category branches run.
     */
    public void setBtnState(int stateInt,int taskType,String orderId) {
        LogUtils.logd("setBtnState stateInt:" + stateInt);
            switch (stateInt) {
            case -1:// 已取消
                btn_update.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("已取消的任务");
                break;

            case 0:// 去完成
                detailBtn.setText("去完成");
                layoutUpload.setVisibility(View.GONE);
            	btn_end.setVisibility(View.GONE);
            	lltbz.setVisibility(View.VISIBLE);
            	layoutUploaded.setVisibility(View.GONE);
            	layoutUploadLink.setVisibility(View.GONE);
            	// The sold-out check below is skipped when choose is 1. Otherwise, once
            	// completeTaskNum reaches taskNum (for example 10 of 10), the button is disabled
            	// and greyed out.
            	Log.i("choose", "choose :"+choose);
            	// 任务已领完
            	if (choose!=1&& completeTaskNum >= taskNum) {	
            		tv_begined.setVisibility(View.VISIBLE);
            		tv_begined.setText("已领完");                        
            		tv_taskStatu.setVisibility(View.GONE);
            		detailBtn.setEnabled(false);
            		detailBtn.setBackgroundResource(R.drawable.bg_enablefalse);
            	}
                if (taskType == 5) { // 抢购商品
                    time.setText("抢购中");
                }
                LogUtil.d("categoryid  "+categoryid);
                if (categoryid  == 69) {                                    //微信
					fengChuan(weixinOrder);
				}
                 
                // For task types 6 and 8 this label replaces the "去完成" text set at the top of this
                // case.
                if (taskType ==6 || taskType==8) {
                    detailBtn.setText("立即分享");
                }
                break;
            case 1:// 已认领
            	// This is the default label. Task types 6 and 8 overwrite it just below.
            	detailBtn.setText("去完成");
                if (taskType ==6 || taskType==8) {
                	detailBtn.setText("再次分享");
                	state.setText("[按效果计费]");
                	if(taskType==6){                              
                		ll_send_or_share.setVisibility(View.GONE);
                	}	
                	ll_fengchuan_jifei.setVisibility(View.VISIBLE);
                	ll_beizhu.setVisibility(View.GONE);
                }else{															  //其他任务
                	state.setText("已认领");
                }
                if(categoryid == 69){
                	 fengChuan(weixinOrder);
                }
                layoutUpload.setVisibility(View.GONE);
            	layoutUploaded.setVisibility(View.GONE);
            	btn_end.setVisibility(View.GONE);
              break;

            case 2:// 提交审核
                btn_end.setVisibility(View.VISIBLE);
                detailBtn.setText("提交审核");
                layoutUploaded.setVisibility(View.GONE);
                if (categoryid == 69) {           
                    layoutUpload.setVisibility(View.VISIBLE);
                    updateData(weixinOrder, null);
                } else if (categoryid == 88) {
                    layoutUpload.setVisibility(View.VISIBLE);
                    updateData(qqOrder, null);
                } else if (categoryid == 68) {
                    layoutUploadLink.setVisibility(View.VISIBLE);
                    updateData(null, weiboOrder);
                }
                LogUtil.d("if (taskType == 6||taskType ==FC_TASK_TYPE) 提交审核");
                // For task types 6 and 8, submitting is not offered. btn_end is restyled as a
                // white-text "再次分享" button, and the submit and update buttons are hidden.
                if (taskType == 6 || taskType == 8) {
                    findViewById(R.id.ll_preview_income).setVisibility(View.VISIBLE);
                    btn_end.setVisibility(View.VISIBLE);
                    btn_end.setBackgroundResource(R.drawable.btn_detail_selector);
                    btn_end.setTextColor(Color.WHITE);
                    btn_end.setText("再次分享");
                    detailBtn.setVisibility(View.GONE);
                    btn_update.setVisibility(View.GONE);
                }
                break;
            case 3:// 已提交，待审核
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                Audit_text.setVisibility(View.VISIBLE);
                layoutUpload.setVisibility(View.GONE);
                stateText.setText("提交成功，客户会尽快审核！");
                Audit_text.setText("如审核不及时，三天后自动通过。");
                if (categoryid == 69) {
                    layoutUploaded.setVisibility(View.VISIBLE);
                }
                // 69 is handled by the separate if above, so this else only applies to 68.
                if (categoryid == 88) {
                    layoutUploaded.setVisibility(View.VISIBLE);
                }else if (categoryid == 68) {
                    tv_link_text.setText("已上传链接");
                    tv_image_text_one.setText("已上传图片");
                    layoutUploadLink.setVisibility(View.VISIBLE);
                }
                break;
            case 4:// 审核失败
                if (categoryid == 69) {
                    layoutUploaded.setVisibility(View.VISIBLE);
                }
                if (categoryid == 88) {
                    layoutUploaded.setVisibility(View.VISIBLE);
                }else if (categoryid == 68) {
                    tv_link_text.setText("已上传链接");
                    tv_image_text_one.setText("已上传图片");
                    layoutUploadLink.setVisibility(View.VISIBLE);
                }
                layoutUpload.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                stateText.setText("任务未通过审核");
                break;
            case 5:// 任务未提交
                layoutUpload.setVisibility(View.GONE);
                layoutUploaded.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("任务未提交");
                break;
            case 6:// 订单结束
                layoutUploaded.setVisibility(View.VISIBLE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("订单已结束");
                // The delete entry is only offered while tv_shuoming is not shown. Each call
                // attaches a new listener, which replaces the previous one.
                if(findViewById(R.id.tv_shuoming).getVisibility() != View.VISIBLE){
                	final View view = findViewById(R.id.tv_del);
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							new CustomDialog(TaskDetailActivity.this).setTitleHide()
							.setDialogContent("确定删除任务?")
							.setLeftButtonText("否")
			                .setRightButtonText("是")
			                .setDialogLeftBtListener(new CustomDialog.DialogLeftBtListener() {
			                    @Override
			                    public void onLeftBtOnClick(CustomDialog dialog, View v) {
			                        dialog.dismiss();
			                    }
			                }).setDialogRightBtListener(new CustomDialog.DialogRightBtListener() {
			                    @Override
			                    public void onRightBtOnClick(CustomDialog dialog, View v) {
			                        dialog.dismiss();
			                        // The "id" extra takes priority. If it is 0 or absent,
			                        // "taskId" is used instead, and -1 is sent when neither is
			                        // present. DelTask reports back through handler with message
			                        // codes 9009 and 9010.
			                        int i = getIntent().getIntExtra("id", 0) == 0 ? getIntent().getIntExtra(
			                        		"taskId", -1) : getIntent().getIntExtra("id", 0);
			                        DelTask delTaskTask = new DelTask(TaskDetailActivity.this, i + "", "0", handler,
			                        		9009, 9010);
			                        delTaskTask.execute();
			                        
			                    }
			                }).show();
							
						}
					});
                }
                // For these three categories, the plain "订单已结束" text gives way to the ll_ywc panel
                // with its two buttons.
                if (categoryid == 69 || categoryid == 88|| categoryid == 68) {
                	stateText.setVisibility(View.GONE);
                	findViewById(R.id.ll_ywc).setVisibility(View.VISIBLE);
					findViewById(R.id.bt_jxzq).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(TaskDetailActivity.this,MainActivity.class);
							intent.putExtra("toFirst", true);
							startActivity(intent);
							
						}
					});
					findViewById(R.id.bt_xyyx).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String imgurl = "http://showimg.example/uploadfiles/wechat/xy.jpg";
							String sharString ="" ;
							String url = "";
							// The share text and link come from weixinEntity for 69 and qqOrder
							// for 88. Every other category, including 68, uses weiboEntity.
							if (categoryid==69) {
								sharString="我在红人点点做任务又赚了"+weixinEntity.getMoney()+"元，发家致富就在眼前！" ;
								url = weixinEntity.getRegisterUrl();
							} else if (categoryid==88) {
								sharString="我在红人点点做任务又赚了"+qqOrder.getMoney()+"元，发家致富就在眼前！";
								url = qqOrder.getRegisterUrl();
							} else {
								sharString = "我在红人点点做任务又赚了"+weiboEntity.getMoney()+"元，发家致富就在眼前！";
								url = weiboEntity.getRegisterUrl();
							}
							// Only a completed share gives feedback. Errors and cancels are
							// ignored without notice.
							ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, url, sharString, imgurl, sharString,
									new PlatformActionListener() {// 设置分享监听

										@Override
										public void onComplete(Platform plat,
												int action, HashMap<String, Object> res) {
											Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
										}

										@Override
										public void onError(Platform plat,
												int action, Throwable t) {
										}

										@Override
										public void onCancel(Platform plat,
												int action) {
										}
									});
						}
					});
                }
                break;
                
            case 7:// 取消认领
                task_cancel_tv.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("取消认领的任务");
                break;

            case 8:// 申诉中
                layoutUpload.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                btn_AgainAudit.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("申诉中");
                lltReason.setVisibility(View.VISIBLE);
                // Together the two conditions reduce to categoryid == 68.
                if(categoryid!=69&&categoryid!=88){
                	if (categoryid==68) {
                        layoutUploadLink.setVisibility(View.VISIBLE);
                    }
                }

                break;

            case 9:// 申诉未通过
                layoutUpload.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                layoutUploaded.setVisibility(View.VISIBLE);
                stateText.setText("申诉未通过");
                lltReason.setVisibility(View.VISIBLE);
                
                	if (categoryid==68) {
                		layoutUploadLink.setVisibility(View.VISIBLE);
                	}
                break;

            // This case matches state 6 but adds no delete or share actions. For 68 it shows the
            // link area instead of the uploaded images.
            case 999:// 订单结束
                layoutUploaded.setVisibility(View.VISIBLE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("订单已结束");
                if (categoryid == 68) {
                    layoutUploaded.setVisibility(View.GONE);
                    layoutUploadLink.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;

        }
            if (choose==0&&states==0) {
			}
        }

    /**
     * Keeps the add-image marker string as the last list item while more images can be added. The
     * marker is a literal text value, not a resource id, and it is matched ignoring case.
     */
    private void setImage(BaseAdapter baseAdapter) {
        // The marker is added only when the list is empty, or when it is below Constant.maxImgNum
        // and does not already end with the marker, so it never appears twice at the end. With a
        // limit of 3: [a] becomes [a, marker], while [a, b, c] and [a, marker] stay as they are.
        if (list.size() == 0 || ((list.size() < Constant.maxImgNum)
                && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add"))) {
            list.add("R.drawable.img_add");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * taskId is sent as text. Results come back to mHandler as message codes 12 and 13.
     */
    private void sharSuperImageTask() {
        Map<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("taskId", taskId + "");
        paraMap.put("accountId", accountId);
        executorThread.sharSuperImageTask(mContext, paraMap, 12, 13, mHandler);
    }
    /**
     * The popup is centred over the window's decor view. ADJUST_RESIZE makes the layout shrink
     * rather than be covered when the soft keyboard opens.
     */
    public void showSignWarnningPopup() {
        SignWarnningPopupwindow tview = new SignWarnningPopupwindow(this, R.layout.sign_popup_warning,
                1, "请先绑定资源！");
        tview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tview.setAnimationStyle(R.style.mystyle);
        tview.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    private void bindMicrblogPower(String idstr, String screenName, String location, String gender,
            String followersCount, String avatarLarge,String appType ,String accountId) throws Exception {
        // When App.address is null, an empty string is passed as the city. The result is delivered
        // to mHandler.
        new MicroblogBindTask(TaskDetailActivity.this, idstr, screenName, location, gender, followersCount, avatarLarge,
        		appType,accountId, ((App) getApplication()).address == null ? "" : ((App) getApplication()).address.city,
                mHandler).execute();
    }
    // 名字超过三个字时，后三个字用*代替
    private void setBatchUserName(String name) {
        // A null name leaves star with its previous text. Names of three characters or fewer are
        // shown unchanged.
        if (name != null) {
            if (name.length() > 3) {
                String strname = name;
                // The last three characters are replaced by three asterisks and the rest is kept.
                // For example, "abcdef" becomes "abc***" and "abcd" becomes "a***".
                strname = strname.substring(0, strname.length() - 3) + "***";
                star.setText(strname);
            } else {
                star.setText(name);
            }
        }
    }
}
