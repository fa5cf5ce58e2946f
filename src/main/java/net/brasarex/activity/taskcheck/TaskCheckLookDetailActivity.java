/*
 * Shows one task under complaint in read-only form. init reads the order info from the launching
 * intent, fills the header from it and asks the presenter for the task's details. setTaskPic, the
 * view callback taking a TaskInfo, then shows the submitted link and photos, flattens the
 * complaint records into one message list through dealList and rebuilds the message thread.
 * Whether the last message came from the user decides if the ll_finish action, which opens the
 * complaint screen for this task, is visible. otcInfo is set in init and read by setTaskPic,
 * initContent and onClick.
 */
package net.brasarex.activity.taskcheck;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.task.PubComplaintActivity;
import net.brasarex.activity.taskcheck.presenter.LookCheckPresenter;
import net.brasarex.activity.taskcheck.view.IShowTaskView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.BinDealTaskComplaint;
import net.brasarex.bean.OrderTaskCheckInfo;
import net.brasarex.bean.ResTaskDetail;
import net.brasarex.bean.TaskComplaintInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskSubmitInfo;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;

public class TaskCheckLookDetailActivity extends BaseMvpActivity<IShowTaskView, LookCheckPresenter> implements IShowTaskView {

    /**
     * These view fields are filled by TaskCheckLookDetailActivity_ViewBinding and set back to null
     * by its unbind.
     */
    TextView tvTitle;
    RoundCornerImageView ivHead;
    TextView tvName;
    TextView tvPhone;
    TextView tvStatus;
    TextView tvPrice;
    TextView tvRenwutitle;
    TagFlowLayout flRenwuphoto;
    TextView tvWtgreason;
    LinearLayout llShensulist;
    View viewBottom;
    LinearLayout llFinish;
    TextView editTasklink;
    LinearLayout llTasklink;

    /**
     * Order row taken from the intent extra "otcInfo"; it stays null when the extra is missing,
     * and then no task request is made.
     */
    private OrderTaskCheckInfo otcInfo;

    /**
     * Last task received by setTaskPic; only a non-null task replaces it.
     */
    private TaskInfo task;
    /**
     * Setup for this screen is done in init rather than here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Does nothing when task or its submit info is null, leaving the screen as it was.
     */
    @Override
    public void setTaskPic(TaskInfo task) {
        if (task != null) {
            this.task = task;
            if (task.getTaskSubmitInfo() != null) {

                final TaskSubmitInfo taskSubmit = this.task.getTaskSubmitInfo();
                if (taskSubmit != null) {

                    // Only result types 2, 4 and 6 show the link row with the submitted URL. For
                    // other types the row is hidden, but the long-press copy listener below is
                    // still attached.
                    if (otcInfo.getResType() == 2 ||otcInfo.getResType() == 4||otcInfo.getResType()==6) {
                        llTasklink.setVisibility(View.VISIBLE);
                        editTasklink.setText(taskSubmit.getSubmitUrl());
                    } else {
                        llTasklink.setVisibility(View.GONE);
                    }
                    // A long press copies the submitted URL to the clipboard and shows a
                    // confirmation toast. Returning false leaves the long press unconsumed for the
                    // view's other handling.
                    editTasklink.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            clipboardManager.setText(taskSubmit.getSubmitUrl());
                            G.toast("复制链接成功");
                            return false;
                        }
                    });
                }

                tvWtgreason.setText(task.getAuditReason());
                // Photos are set only for a non-empty URL list, so an empty list keeps whatever
                // adapter flRenwuphoto already had.
                if (!G.isListNullOrEmpty(task.getTaskSubmitInfo().getFinishTaskPicUrls())) {
                    flRenwuphoto.setAdapter(new PicAdapter(task.getTaskSubmitInfo().getFinishTaskPicUrls()));
                }

                if (!G.isListNullOrEmpty(this.task.getTaskComplaints())) {
                    // Each complaint record may yield up to two messages; see dealList.
                    List<BinDealTaskComplaint> lis = dealList(this.task.getTaskComplaints());
                    if (!G.isListNullOrEmpty(lis)) {
                        // Old rows are removed only when the new list is non-empty. Repeated calls
                        // with messages replace the thread rather than append to it, but an empty
                        // result leaves the old rows in place.
                        llShensulist.removeAllViews();
                        for (final BinDealTaskComplaint binDealTaskComplaint : lis) {
                            // Inflated without a parent, so the item's root layout attributes are
                            // not applied from the XML when it is added below.
                            View viewshenshu = LayoutInflater.from(context).inflate(R.layout.shengsu_item,null);
                            // isLastUser is overwritten on every row, so after the loop it holds
                            // the sender of the final message. Example: records [reason and reply,
                            // reason only] give user, merchant, user, leaving isLastUser true.
                            isLastUser = binDealTaskComplaint.isUser();
                            TextView tvUser = (TextView) viewshenshu.findViewById(R.id.tv_typeuser);
                            TextView tvcontent = (TextView) viewshenshu.findViewById(R.id.tv_content);
                            final TagFlowLayout flImage = (TagFlowLayout) viewshenshu.findViewById(R.id.fl_image);
                            if (isLastUser) {
                                tvUser.setText("[用户]");
                            } else {
                                tvUser.setText("[商家]");
                            }
                            tvcontent.setText(binDealTaskComplaint.getText());
                            if (!G.isListNullOrEmpty(binDealTaskComplaint.getPic())) {
                                // A row gets images only when its picture list is non-empty.
                                // Text-only rows show their text with no images.
                                flImage.setAdapter(new TagAdapter(binDealTaskComplaint.getPic()) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Object o) {
                                        // Each image comes from the captured message's picture
                                        // list at this position, and its delete icon is hidden so
                                        // the tile is view-only.
                                        final View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flImage, false);
                                        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
                                        Glide.with(context).load(binDealTaskComplaint.getPic().get(position)).into(imageView);
                                        ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);
                                        ivDel.setVisibility(View.GONE);
                                        return view;
                                    }
                                });
                            }
                           llShensulist.addView(viewshenshu);

                        }

                    }
                }
                // With no complaints, isLastUser keeps its previous value, which is false until a
                // thread has been shown, so the finish action stays hidden.
                if (isLastUser) {//最后一条申诉来自用户，商家还没回复
                    llFinish.setVisibility(View.VISIBLE);

                } else {
                    llFinish.setVisibility(View.GONE);

                }

            }
        }

    }

    /**
     * Flattens complaint records into display messages in record order, each record giving its
     * complaint, marked as user, before its reply, marked as merchant. A record with neither text
     * adds nothing, and a null or empty input returns an empty list, never null. Example: three
     * records where only the second has a reply produce four messages: user, user, merchant, user.
     */
    private List<BinDealTaskComplaint> dealList(List<TaskComplaintInfo> taskComplaintInfos) {
        List<BinDealTaskComplaint> binDealTaskComplaints = new ArrayList<>();
        if (!G.isListNullOrEmpty(taskComplaintInfos)) {
            for (int i = 0; i<taskComplaintInfos.size();i++){
                BinDealTaskComplaint binDealTaskComplaint = new BinDealTaskComplaint();
                // An entry is kept when it has text, with or without pictures.
                if (taskComplaintInfos.get(i).getComplaintReason() !=null) {
                    binDealTaskComplaint.setPic(taskComplaintInfos.get(i).getComplaintPicUrls());
                    binDealTaskComplaint.setText(taskComplaintInfos.get(i).getComplaintReason());
                    binDealTaskComplaint.setUser(true);
                    binDealTaskComplaints.add(binDealTaskComplaint);
                }

                // A fresh object is made for the reply so it does not overwrite the complaint
                // entry already added to the list.
                if (taskComplaintInfos.get(i).getReply() !=null) {
                    binDealTaskComplaint = new BinDealTaskComplaint();
                    binDealTaskComplaint.setPic(taskComplaintInfos.get(i).getReplyPicUrls());
                    binDealTaskComplaint.setText(taskComplaintInfos.get(i).getReply());
                    binDealTaskComplaint.setUser(false);
                    binDealTaskComplaints.add(binDealTaskComplaint);
                }
            }
        }
        return binDealTaskComplaints;
    }

    /**
     * Shows the submitted photo URLs as image tiles. Each tile is inflated against flRenwuphoto
     * without attaching it, so adding the tile to the layout is left to the flow layout, and its
     * delete icon is hidden.
     */
    class PicAdapter extends TagAdapter<String> {

        public PicAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int position, String s) {

            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flRenwuphoto, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv);
            Glide.with(context).load(s).into(imageView);
            view.findViewById(R.id.iv_del).setVisibility(View.GONE);
            return view;
        }

    }

    /**
     * Sender of the most recent message shown; shared between the thread loop and the
     * finish-visibility check in setTaskPic.
     */
    private boolean isLastUser = false;
    /**
     * Obtained in init and used by the long-press copy handler, so init must run before any long
     * press.
     */
    private ClipboardManager clipboardManager;

    /**
     * The task request is sent only with a non-null otcInfo, and initContent fills the header from
     * the same object; both skip when the extra is absent. The request carries the account task id
     * and data option 7.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        otcInfo = (OrderTaskCheckInfo) getIntent().getSerializableExtra("otcInfo");
        if (otcInfo != null) {
            ResTaskDetail r = new ResTaskDetail();
            r.setAccountTaskId(otcInfo.getAccountTaskId());
            r.setDataOption(7);
            presenter.getTaskPicImage(r);
        }
        initContent();

    }


    /**
     * Fills the header from otcInfo alone, before any task details arrive. The status text is
     * fixed rather than read from the order, and the price is formatted by MoneyUtils.save2Money
     * behind a yuan sign.
     */
    private void initContent() {
        if (otcInfo != null) {
            Glide.with(context).load(otcInfo.getIcon()).into(ivHead);
            tvName.setText(otcInfo.getResName());
            tvStatus.setText("申诉中");
            tvPrice.setText("¥" + MoneyUtils.save2Money(otcInfo.getRedManProfit()));

        }
    }


    /**
     * Wired to ll_finish by the binding class; ll_finish is the only id handled. The task id and
     * the "sj" flag are added only when otcInfo is present, so without it the complaint screen
     * starts with no extras.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                Intent intent = new Intent(context,PubComplaintActivity.class);

                if (otcInfo != null) {
                    intent.putExtra("taskId", otcInfo.getAccountTaskId());
                    intent.putExtra("sj", true);
                }

                startActivity(intent);
                break;
        }
    }

    /**
     * The success, empty, error and no-network callbacks have no behavior, so a failed task
     * request leaves only the header filled.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void noNetWork() {

    }

    /**
     * Supplies the presenter for this screen; init sends its task request through presenter.
     */
    @Override
    public LookCheckPresenter initPresenter() {
        return new LookCheckPresenter();
    }


    @Override
    protected int getlayouts() {
        return R.layout.activity_task_check_look_detail;
    }
}
