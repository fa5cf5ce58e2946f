/*
 * A feedback conversation screen. It loads message pages through the presenter: page 1 at start,
 * again after one second, and the next page on each pull. It tags every SuggestinfoBean with one
 * of four item types for SuggestAdapter, and it sends the typed text along with pictures. Pictures
 * come from two sources. One is a strip of up to ten recent JPEGs, queried on a background
 * executor and built by MyHandler, and tracked in localImages and tvList. The other is an album
 * picker whose result arrives by broadcast into chooseimages. getPicUrl chooses between the two by
 * isReceive, which the send broadcast sets and the send button clears.
 */
package net.brasarex.activity.main.mine.settings.feedback;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.brasarex.R;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.main.mine.settings.feedback.adapter.SuggestAdapter;
import net.brasarex.activity.main.mine.settings.feedback.prestener.SuggestFeedBackPresenter;
import net.brasarex.activity.main.mine.settings.feedback.view.ISuggestFeedBackView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.SuggestinfoBean;
import net.brasarex.network.TDUtils;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.G;

public class SuggestFeedbackActivity extends BaseMvpActivity<ISuggestFeedBackView, SuggestFeedBackPresenter> implements ISuggestFeedBackView {

    @BindView(R.id.top_tltle_layout)
    LinearLayout topTitleLayout;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.tv_dissend)
    TextView tvDissend;
    @BindView(R.id.tv_imagenums)
    TextView tvImagenums;
    @BindView(R.id.fl_haschooseimage)
    FrameLayout flHaschooseimage;

    private List<SuggestinfoBean> sugglist = new ArrayList<>();//结果的信息
    private SuggestAdapter adapter;
    @BindView(R.id.swipe_rl)
    SwipeRefreshLayout swipeRl;


    private LayoutInflater inflate;

    /**
     * 最近图片
     */
    private List<ImageInfoBean> list;
    /**
     * Set in onDestroy and checked by MyHandler's message 2, so a delayed refresh that arrives
     * after destruction sends no request.
     */
    private boolean stop = false;

    private MyHandler mHandler;

    @Override
    protected int getlayouts() {
        return R.layout.activity_suggest_feedback;
    }

    @Override
    public SuggestFeedBackPresenter initPresenter() {
        return new SuggestFeedBackPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Starts at 1 and goes up before each pull request, so the first pull asks for page 2. The
     * start-up and delayed loads always ask for page 1 and leave this counter unchanged.
     */
    private int page = 1;

    /**
     * Sets itemType in place from recType and contentType. recType 1 gives 1 when contentType is 1
     * and 3 otherwise. Any other recType gives 2 or 4 the same way. For example, recType 2 with
     * contentType 5 gives 4. The same list comes back, and a null or empty list is returned
     * untouched.
     */
    private List<SuggestinfoBean> delData(List<SuggestinfoBean> sugglist) {
        if (!G.isListNullOrEmpty(sugglist)) {
            for (SuggestinfoBean bean : sugglist) {

                if (bean.getRecType() == 1) {
                    if (bean.getContentType() == 1) {
                        bean.setItemType(1);
                    } else {
                        bean.setItemType(3);
                    }
                } else {
                    if (bean.getContentType() == 1) {
                        bean.setItemType(2);
                    } else {
                        bean.setItemType(4);
                    }
                }
            }
        }
        return sugglist;
    }

    @Override
    public void setNewData(List<SuggestinfoBean> results) {
        // Replaces the shown data with the tagged page. A page of fewer than 10 items is treated
        // as the end, so load-more is turned off.
        adapter.setNewData(delData(results));
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
        if (results.size() < 10) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void addData(List<SuggestinfoBean> results) {
        // Clears the input, then clears whichever pick list getPicUrl read from: chooseimages when
        // isReceive is set, otherwise the strip picks and their badges.
        etSendmessage.setText("");
        if (!G.isListNullOrEmpty(this.getPicUrl())) {
            if (isReceive) {
                chooseimages.clear();
            } else {
                clearLocalPicks();
            }
        }
        List<SuggestinfoBean> delData = delData(results);
        // With an empty result, the list, the refresh spinner and the load-more state are all left
        // as they were.
        if (!G.isListNullOrEmpty(delData)) {
            // The new items go ahead of the current ones. Existing [A, B] plus result [C] becomes
            // [C, A, B]. The adapter's own list is then emptied and refilled in place instead of
            // being swapped for another object.
            delData.addAll(adapter.getData());
            adapter.getData().removeAll(adapter.getData());
            adapter.getData().addAll(delData);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            swipeRl.setRefreshing(false);
        }

    }

    @Override
    public void noNetWork() {
        swipeRl.setRefreshing(false);
    }

    @Override
    public void isEmpty() {
        // The empty view appears only when nothing is shown yet. When items are already shown,
        // only the load-more footer is marked as failed.
        if (G.isListNullOrEmpty(adapter.getData())) {
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
        } else {
            adapter.loadMoreFail();
        }
        swipeRl.setRefreshing(false);
    }

    @Override
    public void onErrorMsg(String errorMsg) {
        G.toast(errorMsg);
        swipeRl.setRefreshing(false);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void sendMessageSuccess(SuggestinfoBean sugg) {
    }


    /**
     * 视图
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_main)

    TextView rlMain;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.hsc)
    HorizontalScrollView hsc;
    @BindView(R.id.tv_noimage)
    TextView tvNoimage;
    @BindView(R.id.tv_ablum)
    TextView tvAblum;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.btn_image)
    ImageButton btnImage;
    @BindView(R.id.et_sendmessage)
    EditText etSendmessage;
    @BindView(R.id.edittext_layout)
    RelativeLayout edittextLayout;
    @BindView(R.id.rl_bottom)


    LinearLayout rlBottom;

    /**
     * Toggled by the origin button and reset when the album opens. The shown code reads it only to
     * choose that button's icon.
     */
    private boolean isOrigin = false;
    /**
     * Broadcasting this action makes the screen send its message using the album picks in
     * chooseimages.
     */
    public static final String SendMessageAction = "com.send.message.action";//BroadcastReceiver

    /**
     * Replaces chooseimages with the "images" extra and skips entries whose path is the
     * "PICADDPATH" placeholder. A null or empty extra leaves the current picks in place.
     */
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<ImageInfoBean> images = (ArrayList<ImageInfoBean>) intent
                    .getSerializableExtra("images");
            if (!G.isListNullOrEmpty(images)) {
                chooseimages.removeAll(chooseimages);
                for (int i = 0; i < images.size(); i++) {
                    if (!"PICADDPATH".equals(images.get(i).path)) {
                        chooseimages.add(images.get(i));
                    }
                }
            }
        }
    };

    /**
     * 已选择的图片数据
     */
    private ArrayList<ImageInfoBean> chooseimages;

    private boolean isReceive = false;
    /**
     * Sets isReceive before sending, so getPicUrl and the later clearing in addData both use
     * chooseimages.
     */
    private BroadcastReceiver sendMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isReceive = true;
            sendmessage(true);
        }

    };
    /**
     * Whether the picture panel "more" is open. Only the image button flips it.
     */
    boolean isShow = false;


    @Override
    protected void onDestroy() {
        // stop is set before the receivers are removed, so a message 2 still queued on the Handler
        // does nothing.
        stop = true;
        unregisterReceiver(image_receiver);
        unregisterReceiver(sendMessageReceiver);

        super.onDestroy();
    }

    /**
     * 本地图片
     */
    private ArrayList<ImageInfoBean> localImages = new ArrayList<>();

    @Override
    protected void init() {
        ButterKnife.bind(context);
        mHandler = new MyHandler(this);
        inflate = LayoutInflater.from(context);
        chooseimages = new ArrayList<ImageInfoBean>();
        // From API 33 a receiver can be registered with RECEIVER_NOT_EXPORTED, which accepts only
        // broadcasts from this app. Earlier versions restrict senders with
        // BaseMvpActivity.BROADCAST_PERMISSION instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
        registerReceiver(sendMessageReceiver, new IntentFilter(SendMessageAction));//注册发送信息广播

        ///设置刷新球颜色
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        // The adapter must exist before initRecycleView hands it to the RecyclerView.
        initAdapter();
        initRecycleView();


//        加入刷新功能
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                page += 1;
                presenter.getMessage(page, context);

            }
        });

        etSendmessage.clearFocus();

// 默认初始化时获取数据
        presenter.getMessage(1, context);
        etSendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSendmessage.requestFocus();
                more.setVisibility(View.GONE);
            }
        });

        // Sends only text that is not blank after trimming. Unlike the send button, this path
        // leaves isReceive as it was.
        G.setEditTextEnterListener(etSendmessage, new Runnable() {
            @Override
            public void run() {
                if (!G.isEmpty(etSendmessage.getText().toString().trim())) {
                    presenter.sendMessage(context);
                } else {
                    G.toast(context, "请输入内容");
                }
            }
        });
        // 一秒后再刷新一次消息
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rlv.setLayoutManager(manager);
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setHasFixedSize(true);
        rlv.setAdapter(adapter);
    }

    public void initAdapter() {
        adapter = new SuggestAdapter(sugglist);
        adapter.openLoadAnimation(1);
    }

    /**
     * Returns "" while the views are not yet bound.
     */
    @Override
    public String getDescription() {
        return etSendmessage != null ? etSendmessage.getText().toString() : "";
    }

    /**
     * Builds a new list each call, so callers get an empty list rather than null when nothing is
     * picked.
     */
    @Override
    public List<String> getPicUrl() {
        List<String> picUrls = new ArrayList<>();
        if (isReceive) {
            if (!G.isListNullOrEmpty(chooseimages)) {
                for (ImageInfoBean bean : chooseimages) {
                    picUrls.add(bean.path);
                }
            }
        } else {
            if (!G.isListNullOrEmpty(localImages)) {
                for (ImageInfoBean bean : localImages) {
                    picUrls.add(bean.path);
                }
            }
        }
        return picUrls;
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.btn_image, R.id.tv_ablum, R.id.tv_origin, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_image:
                G.closeKeyboard(context);
                etSendmessage.clearFocus();
                // The panel toggles on each tap, and each opening runs the recent-image query
                // again.
                if (isShow) {
                    more.setVisibility(View.GONE);
                    btnImage.setBackgroundResource(R.mipmap.btn_image_n);
                    isShow = false;
                } else {
                    more.setVisibility(View.VISIBLE);
                    btnImage.setBackgroundResource(R.mipmap.btn_image_s);
                    isShow = true;
                    getRecentlyImage();
                }
                break;
            case R.id.tv_ablum:
                // Opening the album drops the strip picks and the origin choice. It passes the
                // current album picks so they can be shown again, and sets the pick limit to 9
                // through ChooseUtils before the picker starts.
                clearLocalPicks();
                isOrigin = false;

                tvOrigin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
                Intent intent = new Intent(context, ChooseImageMainActivity.class);
                intent.putExtra("images", chooseimages);
                ChooseUtils.setMaxCount(9);
                startActivity(intent);
                break;
            case R.id.tv_origin:
                if (isOrigin) {
                    isOrigin = false;
                    tvOrigin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
                } else {
                    tvOrigin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
                    isOrigin = true;
                }
                break;
            case R.id.tv_send:
                // The send button always sends the strip pictures, localImages.
                isReceive = false;
                sendmessage(false);
                break;

        }
    }


    /**
     * A static class with a WeakReference, so queued messages do not keep a finished activity
     * reachable. It is created on the main thread in init, which is why the background query posts
     * message 0 here before any view is touched.
     */
    private static class MyHandler extends Handler {
        private WeakReference<SuggestFeedbackActivity> mActivity;

        public MyHandler(SuggestFeedbackActivity activity) {
            mActivity = new WeakReference<SuggestFeedbackActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final SuggestFeedbackActivity activity = mActivity.get();
            switch (msg.what) {
                case 0:
                    if (activity != null) {
                        // Rebuilds the strip from scratch. Earlier picks and views are cleared,
                        // then one item is inflated per image in list, newest first.
                        if (!G.isListNullOrEmpty(activity.list)) {
                            activity.tvNoimage.setVisibility(View.GONE);
                            activity.hsc.setVisibility(View.VISIBLE);
                            activity.clearLocalPicks();
                            activity.llImage.removeAllViews();
                            activity.iamgecount = 0;
                            for (int k = 0, len = activity.list.size(); k < len; k++) {
                                final ImageInfoBean bean = activity.list.get(k);
                                View view = activity.inflate.inflate(R.layout.image,
                                        null);
                                ImageView ivImage = (ImageView) view.findViewById(R.id.iv);
                                final TextView tv = (TextView) view
                                        .findViewById(R.id.tv_nums);
                                G.look("bean.path=" + bean.path);
                                Glide.with(activity.context).load(bean.path).into(ivImage);
                                activity.llImage.addView(view);
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping toggles a picture. Picking appends the bean and
                                        // its badge, so tap order sets the numbers. Unpicking
                                        // removes both.
                                        if (bean.isChoose) {
                                            activity.localImages.remove(bean);
                                            bean.isChoose = false;
                                            activity.tvList.remove(tv);
                                            tv.setText("");
                                            tv.setBackgroundResource(R.mipmap.image_n);
                                        } else {
                                            activity.localImages.add(bean);
                                            bean.isChoose = true;
                                            activity.tvList.add(tv);
                                            tv.setBackgroundResource(R.mipmap.image_s);
                                        }
                                        setTextMums();
                                        activity.setSendUI();
                                    }
                                });
                            }
                        } else {
                            activity.tvNoimage.setVisibility(View.VISIBLE);
                            activity.hsc.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    // Skipped once the activity is gone, destroyed, or has no presenter.
                    if (activity != null && !activity.stop && activity.presenter != null) {
                        activity.presenter.getMessage(1,activity.context);
                    }
                    break;
            }
        }

        /**
         * Numbers each badge by its position in tvList. If A, B and C are picked and B is then
         * unpicked, A shows 1 and C shows 2.
         */
        private void setTextMums() {
            SuggestFeedbackActivity activity = mActivity.get();
            if (!G.isListNullOrEmpty(activity.tvList)) {
                for (TextView tv : activity.tvList) {
                    tv.setText("" + (activity.tvList.indexOf(tv) + 1));
                }
            }
        }

    }

    /**
     * 查询最近的10张图片
     */
    private void getRecentlyImage() {

        // The query is ordered by DATE_TAKEN ascending and read from the last row backwards, so
        // the newest JPEGs come first. Reading stops after ten images or at the first row, and
        // every exit sends message 0 exactly once.
        TDUtils.execute(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();
                Cursor cursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg"}, MediaStore.Images.Media.DATE_TAKEN);
                // A new list is assigned for each query, and the main thread reads it while
                // handling message 0.
                list = new CopyOnWriteArrayList<ImageInfoBean>();
                if (list != null)
                    list.clear();
                boolean hasRow = cursor.moveToLast();

                while (hasRow) {
                    ImageInfoBean bean = new ImageInfoBean();
                    String thumbId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    bean.id = thumbId;
                    bean.path = path;
                    list.add(bean);

                    if (list.size() >= 10) {
                        mHandler.sendEmptyMessage(0);
                        cursor.close();
                        break;
                    }
                    if (cursor.isFirst()) {
                        mHandler.sendEmptyMessage(0);
                        cursor.close();
                        break;
                    }
                    hasRow = cursor.moveToPrevious();
                }
                // Reached with the cursor still open only when it had no rows and the loop never
                // ran. Message 0 then sees an empty list and shows the no-image text.
                if (!cursor.isClosed()) {
                    mHandler.sendEmptyMessage(0);
                    cursor.close();
                }
            }
        });
    }

    /**
     * 发送按钮视图
     */
    private void setSendUI() {
        // With three strip picks, the count badge shows "3" in place of the disabled send view.
        if (G.isListNullOrEmpty(localImages) || localImages.size() == 0) {
            tvDissend.setVisibility(View.VISIBLE);
            flHaschooseimage.setVisibility(View.GONE);
        } else {
            tvDissend.setVisibility(View.GONE);
            flHaschooseimage.setVisibility(View.VISIBLE);
            tvImagenums.setText("" + localImages.size());
        }
    }

    /**
     * Beans are unmarked and badges reset before the lists are cleared, since both loops need the
     * current entries.
     */
    private void clearLocalPicks() {
        for (ImageInfoBean bean : localImages) {
            bean.isChoose = false;
        }
        for (TextView tv : tvList) {
            tv.setText("");
            tv.setBackgroundResource(R.mipmap.image_n);
        }
        localImages.clear();
        tvList.clear();
        setSendUI();
    }

    private int iamgecount = 0;

    private List<TextView> tvList = new ArrayList<>();

    /**
     * The flag is not read here. Which pictures go out depends on isReceive, which the caller has
     * already set.
     */
    private void sendmessage(boolean isReceiveImage) {
        presenter.sendMessage(context);

    }
}
