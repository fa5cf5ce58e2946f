/*
 * Shows the quick-check pictures handed over by the grid screen in a swipeable pager. The user can
 * step through them, toggle each picture's selection and submit the selected tasks as passed or
 * rejected. init reads the "list" and "position" extras, then sets the title counter and selection
 * icon. It installs the page listener before the adapter, so swipes keep index, title and icon in
 * step. onClick, wired by the binding class, handles every button; both audit paths end in
 * dealCheck, which sends selected task ids to the presenter.
 */
package net.brasarex.activity.taskcheck;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.taskcheck.adapter.PreviewCheckPicAdapter;
import net.brasarex.activity.taskcheck.presenter.QuickCheckPresenter;
import net.brasarex.activity.taskcheck.view.IQuickCheckView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.BinQucikPicInfo;
import net.brasarex.bean.CheckPicInfo;
import net.brasarex.bean.ResQuickCheckInfo;
import net.brasarex.utils.CheckNoPassListener;
import net.brasarex.utils.EnterNopassReasonDialog;
import net.brasarex.utils.G;

public class PreviewCheckActivity extends BaseMvpActivity<IQuickCheckView, QuickCheckPresenter> implements IQuickCheckView {
    TextView tvTitle;
    TextView tvCountnums;
    ViewPager vp;
    TextView tvPre;
    TextView tvNext;
    TextView tvReject;
    TextView tvOk;
    LinearLayout bottom;
    ImageView ivChoose;
    /**
     * Replaced in init by the "list" extra; each item's choose flag is the only place selection
     * state is kept.
     */
    private List<BinQucikPicInfo> arrlist = new ArrayList<>();
    private List<Long> list;
    /**
     * Position of the picture on screen. The page listener and the previous/next buttons keep it
     * equal to the pager's current item, and the selection toggle acts on it.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_preview_check;
    }

    @Override
    protected void init() {
        // Must run first, because the view fields above stay null until the binding fills them.
        ButterKnife.bind(context);
        arrlist = (ArrayList<BinQucikPicInfo>) getIntent().getSerializableExtra("list");
        index = getIntent().getIntExtra("position", 0);
        // The short-circuit keeps get(index) from running on a null or empty list; in that case
        // the icon falls back to unselected.
        if (!G.isListNullOrEmpty(arrlist) && arrlist.get(index).isChoose()) {
            this.ivChoose.setBackgroundResource(R.mipmap.rd_s);
        } else {
            this.ivChoose.setBackgroundResource(R.mipmap.rd_n);
        }
        G.look("index=" + index);
        if (!G.isListNullOrEmpty(arrlist)) {
            // The title is one-based, so index 2 of 5 pictures reads "3/5".
            tvTitle.setText((index + 1 )+ "/" + arrlist.size());
        }
        // The label reads "Selected:" followed by the count of flagged pictures.
        tvCountnums.setText("已选:" + countNums());
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates index on every swipe so the buttons and toggle below act on the picture
                // actually shown.
                index = position;
                vp.setCurrentItem(index);
                tvTitle.setText((position + 1) + "/" + arrlist.size());
                BinQucikPicInfo picInfo=arrlist.get(index);
                if (picInfo.isChoose()) {
                    ivChoose.setBackgroundResource(R.mipmap.rd_s);
                } else {
                    ivChoose.setBackgroundResource(R.mipmap.rd_n);
                }
            }
        });
        // Set after the listener, so the page selected on open is also reported to it.
        vp.setAdapter(new PreviewCheckPicAdapter(this, arrlist));
        // Opens on the picture that was tapped in the grid.
        vp.setCurrentItem(index);
    }

    /**
     * Counts pictures whose choose flag is set, giving 0 for a null or empty list.
     */
    private int countNums() {
        int i = 0;
        if (!G.isListNullOrEmpty(arrlist)) {
            for (BinQucikPicInfo picInfo:arrlist
                 ) {
                if (picInfo.isChoose()) {
                    i++;
                }
            }
        }
        return i;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pre://上一张
                // At the first picture it only shows a toast. Otherwise the pre-decrement moves
                // index and the pager together, e.g. from 3 to 2.
                if (index == 0) {
                    G.toast("已经是第一张了");
                } else {
                    if (!G.isListNullOrEmpty(arrlist)) {
                        vp.setCurrentItem(--index);
                    }
                }
                break;
            case R.id.tv_next://下一张
                // The last valid index is size minus one, so with 5 pictures the button stops at
                // index 4.
                if (index == arrlist.size() - 1) {
                    G.toast("已经是最后一张了");
                } else {
                    if (!G.isListNullOrEmpty(arrlist)) {
                        vp.setCurrentItem(++index);
                    }
                }
                break;
            case R.id.tv_reject://拒绝
                // The dialog is created once and reused. Its listener sends the typed reason to
                // dealCheck with status 2.
                if (dialog==null) {
                    dialog = new EnterNopassReasonDialog(context, listener);
                }
                dialog.show();
                break;
            case R.id.tv_ok://通过
                // Status 1 with an empty reason, as opposed to status 2 from the reject dialog.
                dealCheck(1, "");
                break;
            case R.id.iv_choose://切换选中
                if (!G.isListNullOrEmpty(arrlist)) {
                    // Flips the shown picture's flag, swaps the icon between rd_s and rd_n, then
                    // refreshes the counter.
                    BinQucikPicInfo picInfo = arrlist.get(index);
                    if (picInfo.isChoose()) {
                        picInfo.setChoose(false);
                        ivChoose.setBackgroundResource(R.mipmap.rd_n);
                    } else {
                        picInfo.setChoose(true);
                        ivChoose.setBackgroundResource(R.mipmap.rd_s);
                    }
                }
                tvCountnums.setText("已选:" + countNums());
                break;
        }
    }
    /**
     * Called by the reason dialog with the entered text.
     */
    private CheckNoPassListener listener = new CheckNoPassListener() {
        @Override
        public void checkNoPass(String content) {
            dealCheck(2, content);
        }
    };

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void setBinCheck(List<BinQucikPicInfo> picList, List<CheckPicInfo> checkPicList) {

    }

    EnterNopassReasonDialog dialog = null;

    @Override
    public void onSuccess() {
    }

    /**
     * The pass button opens no dialog, so the null checks also cover that path.
     */
    @Override
    public void checkSuccess() {
        if (dialog!=null && dialog.getDialog()!=null) {
            dialog.getDialog().dismiss();
        }
    }

    @Override
    public void checkFail(String s) {
        G.toast(s);
    }

    /**
     * Collects each selected picture's account task id once. Several pictures may share one task,
     * so selected pictures from tasks 7, 7 and 9 send [7, 9]. Sends nothing when the list is null
     * or empty.
     */
    private void dealCheck(int status, String content) {
        ResQuickCheckInfo resQuickCheckInfo=new ResQuickCheckInfo();
        if (arrlist!=null && !G.isListNullOrEmpty(arrlist)) {
            // The id list is rebuilt on every call, so earlier submissions never leak into it.
            list = new ArrayList<>();
            for (BinQucikPicInfo picInfo:arrlist
                 ) {
                if (picInfo.isChoose()) {
                    if (!list.contains(picInfo.getAccountTaskId())) {
                        list.add(picInfo.getAccountTaskId());
                    }
                }
            }
            resQuickCheckInfo.setAuditReason(content);
            resQuickCheckInfo.setAccountTaskIds(list);
            resQuickCheckInfo.setAuditResult(status);
            presenter.checkTask(resQuickCheckInfo);
        }
    }

    @Override
    public QuickCheckPresenter initPresenter() {
        return new QuickCheckPresenter();
    }
}
