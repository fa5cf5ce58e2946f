package net.brasarex.activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.TaskImageGridAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.config.ShareType;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.GetDidiNoPayResult;
import net.brasarex.task.NewFindSourceNumTask;
import net.brasarex.task.TaskRedPackageSubmitTask;
import net.brasarex.task.TaskSubmitTask;
import net.brasarex.task.UpdateArticleTask;
import net.brasarex.task.findSourceNumTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.DialogView;

/**
 * 任务中心->任务详情界面
 *
 */
@SuppressWarnings({"deprecation"})
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        View.OnLongClickListener, TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage,
        DialogListener, TaskDetailView, GestureDetector.OnGestureListener, View.OnTouchListener {
    private GridView gv_claim;
    private LinearLayout layout;
    private LinearLayout lltbz;
    private TextView tv_shili, tv_shili_fen;
    private TextView tv_preview, tv_copy;
    private String accountId;
    private String orderId;
    private WeiboOrder weiboEntity;
    private FriendsOrder weixinEntity;
    private String uri = null;
    private WeiboOrder weiboOrder;
    private FriendsOrder weixinOrder;
    private FriendsOrder qqOrder;
    private Button btn_resupplement;
    private Button detailBtn;
    private TextView platform;
    private TextView shareContent;
    private FrameLayout ll_claim;
    private TaskImageGridAdapter adapter4;
    private Button btn_AgainAudit;
    private Button btn_Confirm;
    private Button btn_commitAgain;
    private Button btn_end;
    private Button btn_update;
    private int categoryid;
    private int choose;
    private ClipboardManager clipboardManager;
    private Dialog dialog;
    private EditText edit_command;
    private String editcommand;
    private ExecutorThread executorThread;
    private int id;
    private int isEnvelope;
    private List<String> listImageUpload;
    private List<String> listImages;
    private Context mContext;
    private Myhandler mHandler;
    DialogView saveDialog;
    private Thread saveThread;
    private SharedPreferencesDB sharedDB;
    private int stateInt;
    private int taskId;
    private int taskType;
    private TextView task_cancel_tv;
    private TextView tv_complaint;
    private TextView tv_more;
    private TextView tv_recommend_all;
    private EditText uploadLink;
    private String shareLinkHidden = "";
    private StringBuffer images = new StringBuffer();
    private int supplement;
    private int userType;
    private ArrayList<String> originImgs;
    private int superImageState;
    private int reportMerchantsNum;
    private Integer isShar;
    Handler handler;
    private boolean isSave;
    SaveHanlder saveHanlder;
    private ArrayList<Uri> uris;
    private int fromType;

    @Override
    public void onClick(View v) {
        // Any exception from a click action is caught and printed. The screen stays as it was and
        // the user gets no message.
        try {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.tv_copy:
                    clipboardManager.setText(shareLinkHidden);
                    ToastUtil.show(this, "链接已复制");
                    break;
                case R.id.tv_preview:
                    // Type 8 tasks preview the entity's own share link. All others use the hidden
                    // share link.
                    if (taskType == 8) {
                        intentToWeb(this, "分享链接", weixinEntity.getShareLink());
                    } else {
                        intentToWeb(this, "分享链接", shareLinkHidden);
                    }
                    ToastUtil.show(this, "链接已打开");
                    break;
                case R.id.task_representation_btn:
                case R.id.btn_resupplement:
                    // Supplements are allowed only while fewer than three have been filed. At
                    // three or more the click does nothing. The result comes back under request
                    // code 19.
                    if (supplement < 3) {
                        Intent intent = new Intent();
                        intent.setClass(this, RepresentationActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("reportMerchantsNum", reportMerchantsNum);
                        intent.putExtra("supplement", supplement);
                        intent.putExtra("replyType", userType);
                        startActivityForResult(intent, 19);
                    }
                    break;
                case R.id.task_detail_btn:
                    goFinish();
                    break;
                case R.id.copy_content:
                    if (!TextUtils.isEmpty(shareContent.getText())) {
                        // The "[广告]" marker is removed from the copied text. The on-screen text
                        // keeps it.
                        String copyS = shareContent.getText().toString().replace("[广告]", "");
                        clipboardManager.setText(copyS);
                        ToastUtil.show(this, "文本已复制");
                    }
                    break;
                case R.id.save_pictures:
                    savepictures();
                    break;
                case R.id.tv_shili:
                    // The example picture is chosen by matching the platform label text. A label
                    // matching none of the three shows nothing.
                    if (platform.getText().toString().contains("微信朋友圈")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_wechat);
                    } else if (platform.getText().toString().contains("QQ空间")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_zoom);
                    } else if (platform.getText().toString().contains("新浪微博")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_sina);
                    }
                    break;
                case R.id.tv_complaint: {
                    Intent intent_complaint = new Intent(mContext, ReportDetailActivity.class);
                    intent_complaint.putExtra("orderId", orderId);
                    startActivity(intent_complaint);
                    break;
                }
                case R.id.ll_claim:
                    goClaimActivity();
                    break;
                case R.id.gv_claim:
                    goClaimActivity();
                    break;
                case R.id.tv_claim_more:
                    goClaimActivity();
                    break;
                case R.id.tv_shili_fen:
                    if (platform.getText().toString().contains("微信朋友圈")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_wechat_fen);
                    } else if (platform.getText().toString().contains("QQ空间")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_zoom_fen);
                    } else if (platform.getText().toString().contains("新浪微博")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_sina_fen);
                    }
                    break;
                case R.id.task_super_image_detail_btn: {
                    // In super-image states 1 and 10 the button queries received resources instead
                    // of submitting. The reply goes to mHandler, not handler.
                    if (superImageState != 1 && superImageState != 10) {
                        commitTask();
                        break;
                    }
                    Map<String, String> parms = new HashMap<String, String>();
                    // The category is always sent as "69" here, whatever categoryid holds.
                    parms.put("categoryid", "69");
                    parms.put("accid", sharedDB.getString("accountId", ""));
                    executorThread.getSumReceiveResource(parms, mHandler);
                    break;
                }
                case R.id.btn_task_super_image_detail:
                    sharePop(shareLinkHidden, shareLinkHidden);
                    break;
                case R.id.task_cancel_tv:
                case R.id.task_detail_no_claim:
                    ViewUits.showCancelDialog(mContext, this);
                    break;
                case R.id.btn_my_recommend:
                    startActivityForResult(new Intent(this, RecommendDialogActivity.class), 10098);
                    break;
                case R.id.btn_share: {
                    Map<String, String> parms = new HashMap<String, String>();
                    parms.put("orderId", orderId);
                    parms.put("accountId", accountId);
                    executorThread.getShareLink(parms, handler);
                    break;
                }
                case R.id.tv_cps_task_detail_btn:
                    // fromType 1 shares the CPS task. Otherwise pictures are saved when the grid
                    // adapter exists, and the share popup opens when it does not.
                    if (fromType == 1) {
                        shareCPSTask();
                    } else if (adapter4 != null) {
                        saveDialog = new DialogView(this);
                        saveDialog.show();
                        saveDialog.setMessage(R.string.text_loading);
                        saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (saveThread != null) {
                                    ToastUtil.show(mContext, "保存取消！");
                                    saveThread.isInterrupted();
                                    isSave = false;
                                }
                            }
                        });
                        ViewUits.saveCPSPicture(listImages, isSave, this, saveHanlder);
                    } else {
                        sharePop(shareLinkHidden, shareLinkHidden);
                    }
                    break;
                case R.id.btn_end:
                    oneKeyShare();
                    break;
                case R.id.btn_update:
                    updateArticle();
                    break;
                case R.id.btn_AgainAudit: {
                    ArrayList<String> cache = new ArrayList<String>();
                    for (String url : originImgs) {
                        cache.add(genImgPath(url));
                    }
                    // List.equals compares element by element in order, so a reorder counts as a
                    // change. For example, originals [a, b] mapped through genImgPath do not equal
                    // uploads [b, a], and the task is resubmitted.
                    if (listImageUpload.equals(cache)) {
                        ToastUtil.show(this, "您的任务图片未做变更，不能重新提交");
                    } else {
                        commitTask();
                    }
                    break;
                }
                case R.id.btn_commitAgain: {
                    ArrayList<String> cache1 = new ArrayList<String>();
                    for (String url : originImgs) {
                        cache1.add(genImgPath(url));
                    }
                    // Same rule as the audit button: resubmission needs at least one image added,
                    // removed, replaced or moved.
                    if (listImageUpload.equals(cache1)) {
                        ToastUtil.show(this, "您的任务图片未做变更，不能重新提交");
                    } else {
                        commitTask();
                    }
                    break;
                }
                case R.id.tv_more: {
                    Intent qianggou = new Intent(this, QianggouReceivedActivity.class);
                    qianggou.putExtra("orderId", orderId);
                    startActivity(qianggou);
                    break;
                }
                case R.id.tv_tsall: {
                    Intent recommend_intent2 = new Intent(mContext, ComplainActivity.class);
                    recommend_intent2.putExtra("accountId", accountId);
                    recommend_intent2.putExtra("orderId", orderId);
                    startActivity(recommend_intent2);
                    break;
                }
                case R.id.tv_recommend_all: {
                    LogUtils.logd("tv_recommend_all onClick");
                    Intent recommend_intent = new Intent(mContext, RecommendActivity.class);
                    recommend_intent.putExtra("accountId", accountId);
                    recommend_intent.putExtra("orderId", orderId);
                    startActivity(recommend_intent);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareCPSTask() {
        // The task id is sent as a decimal string.
        HashMap<String, String> parms = new HashMap<String, String>();
        parms.put("accountId", accountId);
        parms.put("taskId", taskId + "");
        executorThread.shareCPSDetail(parms, 34, 35, handler);
    }

    @SuppressWarnings("deprecation")
    private void sharePop(String link, String shareUrl) {
        ViewUits.sharePop(this, link, shareUrl);
    }

    private void updateArticle() {
        // The article update expects the account id, ad id and article id, in that order, all as
        // strings.
        String[] params = {accountId, weixinEntity.getAdvId() + "", weixinEntity.getRenwenArticleId() + ""};
        new UpdateArticleTask(mContext, saveHanlder).execute(params);
    }

    private void showDetailBtn() {
        if (taskType != 4) {
            String accountId = sharedDB.getString("accountId", "");
            String userId = "";
            if (weixinOrder != null) {
                userId = weixinOrder.getUserId();
            } else if (qqOrder != null) {
                userId = qqOrder.getUserId();
            } else if (weiboOrder != null) {
                userId = weiboOrder.getUserId();
            }
            // Hides the explanation, detail button, edit button and bottom reminder when the order
            // belongs to the logged-in account. The owner comes from the first non-null order,
            // checked in the order WeChat, QQ, Weibo. Task type 4 never hides them.
            if (userId.equalsIgnoreCase(accountId)) {
                findViewById(R.id.ll_shuoming).setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);// 修改按钮
                lltbz.setVisibility(View.GONE); // 底部提醒
            }
        }
    }

    private void getDidiNo(int have_data) {
        new GetDidiNoPayResult(this, mHandler, 98, have_data).execute(new Void[0]);
    }

    private void goFinish() throws Exception {
        // State 0 starts the claim flow, 1 shares and 2 submits. Any other state makes the button
        // do nothing.
        switch (stateInt) {
            case 0:
                // Only task types 6 and 8 branch on choose: 0 looks up the source number directly,
                // 2 first asks for a claim command, and 1 goes through getDidiNo. Other types show
                // the generic task dialog.
                if (taskType == 6 || taskType == 8) {
                    if (choose == 0) {
                        // Choose 0 sends empty id, choose and command values.
                        new NewFindSourceNumTask(this, categoryid, "", "", "", handler)
                                .execute(new String[]{"http://api.example/redSkinTaskAction/findSourceNum.do"});
                    } else if (choose == 2) {
                        showcommanddialog();
                    } else if (choose == 1) {
                        getDidiNo(99);
                    }
                } else {
                    showTaskDialog();
                }
                break;
            case 1:
                oneKeyShare();
                break;
            case 2:
                commitTask();
                break;
        }
    }

    private void commitTask() throws Exception {
        // Category ids pick the submission form: 91, 69 and 88 require images, and 68 accepts
        // images, a link or both. The ids differ, so at most one branch runs per call.
        if (categoryid == 91) {
            if (images.length() == 0) {
                ToastUtil.show(this, "上传图片为空或未修改！");
            } else {
                // Only one trailing comma is dropped, in place, so "a.jpg,b.jpg," is submitted as
                // "a.jpg,b.jpg". The buffer keeps the trimmed form for any later submit.
                if (images.toString().endsWith(",")) {
                    images.deleteCharAt(images.length() - 1);
                }
                new TaskSubmitTask(this, id + "", images.toString(), handler).execute(new Void[0]);
            }
        }
        if (categoryid == 69) {
            if (images.length() == 0) {
                ToastUtil.show(this, "上传图片不能为空");
            } else {
                if (images.toString().endsWith(",")) {
                    images.deleteCharAt(images.length() - 1);
                }
                // Task type 4 goes through the red-package submit task. Every other type uses the
                // plain submit task with the same arguments.
                if (taskType == 4) {
                    new TaskRedPackageSubmitTask(this, id + "", isEnvelope, "", images.toString(), handler)
                            .execute(new Void[0]);
                } else {
                    new TaskSubmitTask(this, id + "", isEnvelope, "", images.toString(), handler)
                            .execute(new Void[0]);
                }
            }
        }
        if (categoryid == 88) {
            if (images.length() == 0) {
                ToastUtil.show(this, "上传图片不能为空");
            } else {
                if (images.toString().endsWith(",")) {
                    images.deleteCharAt(images.length() - 1);
                }
                if (taskType == 4) {
                    new TaskRedPackageSubmitTask(this, id + "", isEnvelope, "", images.toString(), handler)
                            .execute(new Void[0]);
                } else {
                    new TaskSubmitTask(this, id + "", isEnvelope, "", images.toString(), handler)
                            .execute(new Void[0]);
                }
            }
        } else if (categoryid == 68) {
            // A link typed as "无" is treated as no link at all.
            String uri = uploadLink.getText().toString().trim();
            if (uri.equals("无") || uri == null) {
                uri = "";
            }
            // The submit needs at least one image or a link. A link that is present must also pass
            // isWebsiteChain, or nothing is sent.
            if (images.length() == 0 && uri.equals("")) {
                ToastUtil.show(this, "请填写正确资料");
            } else if (uri.equals("") || CheckMobileAndEmail.isWebsiteChain(uri)) {
                if (images.toString().endsWith(",")) {
                    images.deleteCharAt(images.length() - 1);
                }
                if (taskType == 4) {
                    new TaskRedPackageSubmitTask(this, id + "", isEnvelope, images.toString(), toDES(uploadLink.getText().toString()), handler)
                            .execute(new Void[0]);
                } else {
                    new TaskSubmitTask(this, id + "", isEnvelope, images.toString(), toDES(uploadLink.getText().toString()), handler)
                            .execute(new Void[0]);
                }
            } else {
                ToastUtil.show(this, "链接格式不正确");
            }
        }
    }

    private void shareToTimeLine(String title, ArrayList<Uri> uris) {
        LogUtil.d("title : " + title + " uris  " + uris);
        // The "[广告]" marker is stripped so it does not appear in the shared caption.
        title = title.replace("[广告]", "");
        Intent intent = new Intent();
        // The explicit component makes this intent start only that app's timeline-share screen. If
        // that app is not installed, startActivity throws ActivityNotFoundException.
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // The caption travels in the "Kdescription" extra, while the images go in EXTRA_STREAM as
        // a multi-send.
        intent.putExtra("Kdescription", title);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(intent);
    }

    private void oneKeyShare() {
        // Activity type 0 saves pictures (category 69) or shares directly (88, 68). Type 1 runs
        // one-key share on the platform tied to the category. Any other activity type does
        // nothing.
        if (categoryid == 69) {
            if (weixinEntity.getActivityType().intValue() == 0) {
                savepictures();
            } else if (weixinEntity.getActivityType().intValue() == 1) {
                String imgurl;
                // With no images on the order, a fixed default image URL is used. Otherwise the
                // first image in the list is used.
                if (weixinEntity.getImgList().size() == 0) {
                    imgurl = "http://img.example/images/ppp_03.jpg";
                } else {
                    imgurl = (String) weixinEntity.getImgList().get(0);
                }
                if (isShar.intValue() == 1) {
                    // Type 8 tasks share the entity's hidden link and article title. Other types
                    // share the activity's hidden link and activity name.
                    if (taskType == 8) {
                        initOnekeyShare1(ShareType.WEXIN, weixinEntity.getShareLinkHidden(), weixinEntity.getShareWord(), imgurl, weixinEntity.getRewenArticleTitle());
                    } else {
                        initOnekeyShare1(ShareType.WEXIN, shareLinkHidden, weixinEntity.getShareWord(), imgurl, weixinEntity.getActivityName());
                    }
                } else if (taskType == 8) {
                    initOnekeyShare1(ShareType.WEXIN, weixinEntity.getShareLinkHidden(), weixinEntity.getShareWord(), imgurl, weixinEntity.getRewenArticleTitle());
                } else {
                    initOnekeyShare1(ShareType.WEXIN, shareLinkHidden, weixinEntity.getShareWord(), imgurl, weixinEntity.getActivityName());
                }
            }
        } else if (categoryid == 88) {
            if (weixinEntity.getActivityType().intValue() == 0) {
                zhifaShare();
            } else if (weixinEntity.getActivityType().intValue() == 1) {
                String imgurl;
                if (weixinEntity.getImgList().size() == 0) {
                    imgurl = "http://img.example/images/ppp_03.jpg";
                } else {
                    imgurl = (String) weixinEntity.getImgList().get(0);
                }
                if (taskType == 8) {
                    initOnekeyShare1(ShareType.QQZONE, weixinEntity.getShareLinkHidden(), weixinEntity.getShareWord(), imgurl, weixinEntity.getRewenArticleTitle());
                } else {
                    initOnekeyShare1(ShareType.QQZONE, shareLinkHidden, weixinEntity.getShareWord(), imgurl, weixinEntity.getActivityName());
                }
            }
        } else if (categoryid == 68) {
            if (weiboEntity.getActivityType().intValue() == 0) {
                zhifaShare();
            } else if (weiboEntity.getActivityType().intValue() == 1) {
                String imgurl;
                if (weiboEntity.getImgList().size() == 0) {
                    imgurl = "http://img.example/images/ppp_03.jpg";
                } else {
                    imgurl = (String) weiboEntity.getImgList().get(0);
                }
                // Weibo uses the order's own repost wording as the share text.
                initOnekeyShare1(ShareType.WEIBO, shareLinkHidden, weiboEntity.getZflanguage(), imgurl, weiboEntity.getActivityName());
            }
        }
    }

    private void zhifaShare() {
        straitghtShare();
    }

    private void savepictures() {
        saveDialog = new DialogView(this);
        saveDialog.show();
        saveDialog.setMessage(R.string.text_loading);
        saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (saveThread != null) {
                    ToastUtil.show(mContext, "保存取消！");
                    saveThread.isInterrupted();
                    isSave = false;
                }
            }
        });
        // With nothing to save, the loading dialog is closed at once and the flow falls through to
        // the direct share.
        if (listImages != null && listImages.size() > 0) {
            ViewUits.savePicture(listImages, isSave, this, saveHanlder);
        } else {
            saveDialog.dismiss();
            zhifaShare();
        }
    }

    /**
     * 在内置网页界面中打开链接
     */
    public void intentToWeb(Context context, String title, String url) {
        // A null context or an empty URL opens nothing.
        if (context != null) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(TaskDetailActivity.this,
                        WebViewActivity.class);
                // NEW_TASK lets a non-activity context start the web screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        }
    }

    public void showcommanddialog() {
        View view = this.getLayoutInflater().inflate(R.layout.commandtask, null);
        btn_Confirm = (Button) view.findViewById(R.id.btn_Confirm);
        edit_command = (EditText) view.findViewById(R.id.edit_command);
        dialog = new Dialog(this, R.style.MyDialogStyle2);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        // The dialog fills the screen, so the root view covers everything.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(true);
        // A tap anywhere on the root view outside the confirm button therefore closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.btn_Confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editcommand = edit_command.getText().toString().trim();
                // An empty command only shows a toast. The dialog stays open so the user can
                // retry.
                if (TextUtils.isEmpty(editcommand)) {
                    ToastUtil.show(TaskDetailActivity.this, "请输入认领口令");
                } else {
                    try {
                        // The command is submitted only when choose is 2. The dialog is dismissed
                        // before the lookup starts.
                        if (choose == 2) {
                            dialog.dismiss();
                            new findSourceNumTask(TaskDetailActivity.this, categoryid, id + "", choose + "", editcommand, handler)
                                    .execute(new String[]{"http://api.example/redSkinTaskAction/findSourceNum.do"});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });
    }
}
