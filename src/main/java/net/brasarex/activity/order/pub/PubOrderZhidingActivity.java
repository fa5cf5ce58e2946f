/*
 * Builds a share-task order of one of three content kinds (image-and-text, link, or video), either
 * from scratch or by loading an existing order from the intent for editing or republishing. It
 * then validates the form and passes the filled OrderInfo to ConfirmZhidingOrderActivity. In edit
 * or republish mode, init hands the order to the presenter, and the view callbacks
 * setOrderResource and setOrderInfo refill the form. Picked images arrive either through the
 * image_receiver broadcast or through the camera result. The singleImage flag, set before each
 * chooser is opened, decides whether a result goes to the single link icon or to the multi-photo
 * list. The type field decides which section is shown, which preview extras are sent, and which
 * validation branch runs on submit.
 */
package net.brasarex.activity.order.pub;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.order.PreviewFriendsActivity;
import net.brasarex.activity.order.pub.presenter.PubzhidingPresenter;
import net.brasarex.activity.order.pub.view.IPubZhidingView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.base.BaseMvpActivity2;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ShareLinkInfo;
import net.brasarex.bean.ShareTextInfo;
import net.brasarex.bean.ShareVideoInfo;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.framwork.util.ImageUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.framwork.widget.ServicePhoneTextView;
import net.brasarex.framwork.widget.Video;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.ui.MyTimePickerViewBuilder;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.TakePhotoUtil;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.createorder.CreateOrderUtils;

/**
 * MVP screen whose base class supplies the `context` used throughout and calls getlayouts,
 * initPresenter and init; the presenter stored by initPresenter is the one init uses to load an
 * existing order.
 */
public class PubOrderZhidingActivity extends BaseMvpActivity2<IPubZhidingView, PubzhidingPresenter> implements IPubZhidingView {
    @BindView(R.id.ll_linkflag)
    TextView llLinkflag;
    @BindView(R.id.ll_txflag)
    TextView llTxflag;
    @BindView(R.id.ll_videoflag)
    TextView llVideoflag;
    @BindView(R.id.tv_yaoqiu1)
    TextView tvYaoqiu1;
    @BindView(R.id.ll_contenttype)
    LinearLayout llContenttype;
    @BindView(R.id.ll_editsharewords)
    LinearLayout llEditsharewords;
    @BindView(R.id.edit_sharewords)
    EditText editSharewords;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.ll_sharelink)
    LinearLayout llSharelink;
    @BindView(R.id.fr_image)
    FrameLayout frImage;
    @BindView(R.id.iv_delimage)
    ImageView ivDelimage;
    @BindView(R.id.iv_addimage)
    ImageView ivAddimage;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.edit_link)
    EditText editLink;
    @BindView(R.id.fl_photocontent)
    TagFlowLayout flPhotocontent;
    @BindView(R.id.ll_photocontent)
    LinearLayout llPhotocontent;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_checklet)
    TextView tvChecklet;
    @BindView(R.id.tv_yl)
    TextView tvYl;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.ll_requirement)
    LinearLayout llRequirement;
    @BindView(R.id.ll_edittaskneeds)
    LinearLayout llEdittaskneeds;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.ll_contactphone)
    LinearLayout llContactphone;
    @BindView(R.id.tv_notify)
    ServicePhoneTextView tvNotify;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_delvideo)
    ImageView ivDelvideo;
    @BindView(R.id.iv_addvideo)
    ImageView ivAddvideo;
    @BindView(R.id.fr_video)
    FrameLayout frVideo;
    @BindView(R.id.tv_yaoqiu2)
    TextView tvYaoqiu2;
    @BindView(R.id.tv_yaoqiu3)
    TextView tvYaoqiu3;

    /**
     * Both pickers stay null until initPickerView or initViewVisable builds them, which is why the
     * start and end time clicks check for null before showing them.
     */
    TimePickerView start_time_view;
    TimePickerView end_time_view;
    private PubzhidingPresenter presenter;
    /**
     * Routes image results: true sends them to singleimagelist (the link icon, at most one), false
     * sends them to photolist. It is assigned just before a chooser dialog opens and read again by
     * image_receiver, onActivityResult and mPermissionGrant, so it must be set before each pick
     * starts.
     */
    private boolean singleImage=false;
    /**
     * Holds the chosen link icon; the add-icon click refuses a second entry, so in practice it
     * holds zero or one image.
     */
    private ArrayList<ImageInfoBean> singleimagelist=new ArrayList<>();
    /**
     * Chosen photos followed by a trailing placeholder entry that the adapter draws as the plus
     * tile, so the real photo count is size minus one; ten entries means nine photos, which is the
     * limit enforced on the plus tile and the camera path.
     */
    private ArrayList<ImageInfoBean> photolist = new ArrayList<>();
    private boolean edit;//编辑指定单
    private boolean rePub;//重新发布指定单

    /**
     * Finishes this screen when the CLOSE_ACTION broadcast arrives, registered at the end of init.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PubOrderZhidingActivity.this.finish();
        }
    };
    /**
     * Shared placeholder that ends photolist; the new-order path sets its path to "addimage", and
     * onResume and submit recognise it by identity as well as by that path.
     */
    ImageInfoBean bean = new ImageInfoBean();
    private TagAdapter<List<ImageInfoBean>> adapter;
    private String currentPhotoPath;
    /**
     * Receives the chooser's result as a serialized "images" list; a non-empty list replaces the
     * current selection, while a null or empty list clears it, for whichever target singleImage
     * names.
     */
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<ImageInfoBean> imagelist = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
            if (!G.isListNullOrEmpty(imagelist)) {
                if (singleImage) {
                    singleimagelist = new ArrayList<>();
                    singleimagelist.addAll(imagelist);
                    if (!G.isListNullOrEmpty(singleimagelist)) {
                        frImage.setVisibility(View.VISIBLE);
                        Glide.with(context).load(singleimagelist.get(0).path).into(ivImage);
                    }
                } else {
                    // removeAll on itself empties the list; the selection is then appended and the
                    // placeholder re-added so the plus tile stays last, e.g. three returned images
                    // give [a, b, c, bean], size 4.
                    photolist.removeAll(photolist);
                    photolist.addAll(imagelist);
                    photolist.add(bean);
                    if (adapter != null) {
                        adapter.notifyDataChanged();
                    }
                }
            } else {
                // Empty result: the icon list is replaced with an empty one and its frame hidden,
                // or photolist is reset to just the placeholder so the plus tile still renders.
                if (singleImage) {
                    singleimagelist = new ArrayList<>();
                    frImage.setVisibility(View.GONE);
                } else {
                    photolist.clear();
                    photolist.add(bean);
                    if (adapter != null) {
                        adapter.notifyDataChanged();
                    }
                }
            }
        }
    };

    /**
     * Empty for a new order; replaced by the intent's "order" extra or by setOrderInfo in edit and
     * republish modes. Submit writes the form into this same object before sending it on.
     */
    private OrderInfo order = new OrderInfo();
    Date startTime;
    Date endTime;
    /**
     * Defaults to the link kind; besides the tab highlight it selects the preview extras and the
     * validation branch in onClick.
     */
    private int type = 2;//1图文 2 分享链接 3视频
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled from the "reslist" extra for a new order or by setOrderResource later; submit
     * converts it into the order's resources only when it is non-empty.
     */
    ArrayList<RespQuerySelectedRes> resourceInfos = new ArrayList<>();
    // 是否允许平台修改文案
    private boolean canFlag = true;
    /**
     * State of the agreement checkbox, initially checked; submit stops with a toast while it is
     * false.
     */
    private boolean aggre = true;
    @BindView(R.id.tv_contactphone)
    EditText tvContactphone;


    @Override
    protected int getlayouts() {
        return R.layout.activity_pub_order_zhiding;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // The 140-character counter matches the length limit that submit enforces on the share
        // words for each type.
        G.setEtWordCount(context, editSharewords, tvWords, 140);
        User info = UserInfoSaver.getUserInfo();
        if (info != null && !G.isEmpty(info.getBindedMobilephone()))
            tvContactphone.setText(info.getBindedMobilephone());
        //推广规则协议
        String aggrement = context.getResources().getString(R.string.tuiguangaggrement);
        // The clickable span covers the text between the first pair of book-title brackets; when
        // either bracket is missing the agreement text stays plain.
        int indexStart = aggrement.indexOf("《");
        int indexEnd = aggrement.indexOf("》");
        if (indexStart != -1 && indexEnd != -1) {
            SpanablestyleUtils.setTuiguangClickSpan(context, tvAgree, aggrement, indexStart, indexEnd);
        }
        // Both flags are read once here and forwarded unchanged to the confirm screen on submit.
        edit = getIntent().getBooleanExtra("edit", false);
        rePub = getIntent().getBooleanExtra("repub", false);
        if (edit || rePub) {
            if (edit) {
                tvTitle.setText("编辑订单");
            } else {
                tvTitle.setText("发布订单");
            }
            // With the three type tabs unclickable, type in these modes comes only from the loaded
            // order's spread type inside initViewVisable.
            llLinkflag.setClickable(false);
            llTxflag.setClickable(false);
            llVideoflag.setClickable(false);
            OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("order");
            order = orderInfo;
            // The presenter receives the intent's order; setOrderResource and setOrderInfo are the
            // view callbacks, and setOrderInfo re-runs initViewVisable on whatever order it is
            // given.
            if (order != null) {
                presenter.getOrderResource(orderInfo);
                presenter.getOrderDetail(orderInfo);
            }
            // Runs at once with the intent's order so the form is filled before any presenter
            // callback; a null order leaves the form untouched and the pickers unbuilt.
            initViewVisable(order);
        } else {
            // New order: the placeholder gets its "addimage" path and becomes the only entry, the
            // photo adapter is built, and the pickers default to now and about a week ahead.
            bean.path = "addimage";
            photolist.add(bean);
            setPhotoWen();
            resourceInfos = (ArrayList<RespQuerySelectedRes>) getIntent().getSerializableExtra("reslist");
            initPickerView();
        }
        // From Android 13 a runtime receiver must declare its export state, so it is registered
        // not exported; on older releases senders must instead hold BROADCAST_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
        registerReceiver(finishReceiver, new IntentFilter(CLOSE_ACTION));

    }

    @Override
    public void setOrderInfo(OrderInfo orderinfo) {
        this.order = orderinfo;
        initViewVisable(order);
    }

    @Override
    public PubzhidingPresenter initPresenter() {
        presenter = new PubzhidingPresenter();
        return presenter;
    }

    /**
     * Broadcasts the order-status refresh action so other screens can reload, then closes this
     * one.
     */
    @Override
    public void updateSuccess() {
        sendBroadcast(new Intent("netbing.refreash.order.status"));
        finish();
    }

    private void initViewVisable(OrderInfo order) {
        if (order != null) {
            // The start picker's range runs from the current moment to the same clock time ten
            // years later, e.g. opening at 14:30:05 allows 14:30:05 today up to 14:30:05 on the
            // same date ten years on.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());//活动开始日期，同时作为当前时刻
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(calendar.get(Calendar.YEAR) + 10, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            /**
             * 开始时间 未处理时间格式
             */
            start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    startTime = date;
                    tvStarttime.setText(DateUtils.dateForString(startTime, true));
                }

            }, true).setRangDate(calendar, endCalendar).build();

            // Lenient Calendar rolls an overflowing day into the next month, so on the 30th of a
            // 30-day month the end range starts on the 2nd of the next month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 2);//结束时间的可选范围从两天后开始
            end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    endTime = date;
                    tvEndtime.setText(DateUtils.dateForString(endTime, true));

                }

            }, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(calendar, endCalendar).build();
            // The "may platform modify copy" flag and its checkbox icon are taken from the loaded
            // order rather than kept at the default true.
            tvContactphone.setText(order.getContactTel());
            if (order.isCanPlatformModifyCopy()) {
                canFlag = true;
                tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
            } else {
                canFlag = false;
                tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
            }
//            内容方式判断
            if (order.getOrderTaskDefines() != null) {
                //开始日期不为空
                if (order.getOrderTaskDefines().getStartDate() != null) {
                    // Dates from the loaded order replace the picker defaults in startTime and
                    // endTime; submit copies these fields back into the order.
                    startTime = order.getOrderTaskDefines().getStartDate();
                    tvStarttime.setText(DUtils.getDHm(startTime));
                }
                //结束日期不为空
                if (order.getOrderTaskDefines().getEndDate() != null) {
                    endTime = order.getOrderTaskDefines().getEndDate();
                    tvEndtime.setText(DUtils.getDHm(endTime));
                }
                //具体要求
                if (!G.isEmpty(order.getOrderTaskDefines().getSpreadDemand())) {
                    // All spaces are removed, not just the outer ones, e.g. " a b " becomes "ab".
                    tvYaoqiu1.setText(order.getOrderTaskDefines().getSpreadDemand().trim().replace(" ", ""));
                }
                // Cases 1 to 3 match the type codes; any other spread type leaves type at its
                // prior value and only initStatus adjusts visibility.
                switch (order.getOrderTaskDefines().getSpreadType()) {
                    case 1:
                        type = 1;
                        // resumeFlag hides every section and greys every tab first, so only the
                        // tab and section chosen below remain highlighted and visible.
                        resumeFlag();
                        llTxflag.setBackgroundResource(R.drawable.center_red_bg);
                        llTxflag.setTextColor(context.getResources().getColor(R.color.white));
                        llPhotocontent.setVisibility(View.VISIBLE);
                        ShareTextInfo shareTextInfo = order.getOrderTaskDefines().getShareTextInfo();
                        if (shareTextInfo != null) {
                            editSharewords.setText(shareTextInfo.getContext());
                            if (!G.isListNullOrEmpty(shareTextInfo.getPicUrls())) {
                                // The server's picture URLs become a fresh list ending in a new
                                // "addimage" placeholder rather than the shared bean, e.g. two
                                // URLs give [u1, u2, add], size 3; this is why onResume and submit
                                // also match the placeholder by its path.
                                if (!G.isListNullOrEmpty(photolist)) {
                                    photolist.removeAll(photolist);
                                }
                                photolist = new ArrayList<>();
                                for (PicUrlInfo purl : shareTextInfo.getPicUrls()) {
                                    ImageInfoBean bean = new ImageInfoBean();
                                    bean.path = purl.getUrl();
                                    photolist.add(bean);
                                }
                                ImageInfoBean bean = new ImageInfoBean();
                                bean.path = "addimage";
                                photolist.add(bean);
                                // The adapter field is not reassigned here; onResume later calls
                                // setPhotoWen, which builds a new adapter over the current
                                // photolist.
                                flPhotocontent.setAdapter(new TagAdapter(photolist) {
                                    @Override
                                    public View getView(FlowLayout parent, final int index, Object o) {
                                        View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
                                        final ImageView iv = (ImageView) view.findViewById(R.id.iv);
                                        Glide.with(context).load(photolist.get(index).path).into(iv);
                                        ImageView ivdel = (ImageView) view.findViewById(R.id.iv_del);
                                        // The last tile is the placeholder, so its delete button
                                        // is hidden.
                                        ivdel.setVisibility(index == photolist.size() - 1 ? View.GONE : View.VISIBLE);
                                        ivdel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (!G.isListNullOrEmpty(photolist)) {
                                                    // Removes by the index captured when this tile was
                                                    // built, then redraws the flow layout from
                                                    // photolist.
                                                    photolist.remove(index);
                                                    notifyDataChanged();
                                                }
                                            }
                                        });
                                        return view;
                                    }
                                });
                            }
                        }
                        break;
                    case 2:
                        type = 2;
                        resumeFlag();
                        llLinkflag.setBackgroundResource(R.drawable.red_05r_right_bg);
                        llLinkflag.setTextColor(context.getResources().getColor(R.color.white));
                        llLinkflag.setClickable(false);
                        llLink.setVisibility(View.VISIBLE);
                        ShareLinkInfo shareLinkInfo = order.getOrderTaskDefines().getShareLinkInfo();
                        if (shareLinkInfo != null) {
                            editLink.setText(shareLinkInfo.getLinkUrl());
                            // A present icon URL becomes the single entry of singleimagelist, so
                            // preview and submit treat it like a picked icon; without one the icon
                            // frame is hidden and submit will ask for an image.
                            if (shareLinkInfo.getIconUrl() != null){
                                if (!G.isListNullOrEmpty(singleimagelist))
                                    singleimagelist.removeAll(singleimagelist);
                                singleimagelist=new ArrayList<>();
                                ImageInfoBean infoBean=new ImageInfoBean();
                                infoBean.path=shareLinkInfo.getIconUrl();
                                singleimagelist.add(infoBean);
                                Glide.with(context).load(shareLinkInfo.getIconUrl()).into(ivImage);
                                frImage.setVisibility(View.VISIBLE);
                            }else {
                                frImage.setVisibility(View.GONE);
                            }
                            // The one share-words field serves all three types; for links it holds
                            // the title, which submit writes back with setTitle.
                            editSharewords.setText(shareLinkInfo.getTitle());
                        }
                        break;
                    case 3:
                        type = 3;
                        resumeFlag();
                        llVideoflag.setBackgroundResource(R.drawable.red_05r_right_bg);
                        llVideoflag.setTextColor(context.getResources().getColor(R.color.white));
                        llVideoflag.setClickable(false);
                        llVideo.setVisibility(View.VISIBLE);
                        ShareVideoInfo shareVideoInfo = order.getOrderTaskDefines().getShareVideoInfo();
                        if (shareVideoInfo != null) {
                            editSharewords.setText(shareVideoInfo.getTitle());
                            if (shareVideoInfo.getVideoUrl() != null) {
                                // Keeping the URL in videoUrl lets preview and submit accept the
                                // existing video without a new pick.
                                videoUrl = shareVideoInfo.getVideoUrl();
                                frVideo.setVisibility(View.VISIBLE);
                                Glide.with(context).load(ImageUtils.getVideoThumbnail(shareVideoInfo.getVideoUrl())).into(ivVideo);
                            } else {
                                frVideo.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }

            // Re-applies section visibility from the spread type after the switch above.
            initStatus();
        }
    }

    /**
     * Only reads the spread type when the order has task definitions, avoiding a null dereference.
     */
    private void initStatus() {
        if (order.getOrderTaskDefines() != null) {
            initContentType();
        }
    }

    /**
     * 初始化内容
     */
    private void initContentType() {
        // Shows exactly one of the three content sections for spread types 1 to 3; llLink is not
        // touched here, so its visibility comes from the switch in initViewVisable.
        switch (order.getOrderTaskDefines().getSpreadType()) {
            case 1:
                llSharelink.setVisibility(View.GONE);
                llPhotocontent.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.GONE);
                break;
            case 2:
                llSharelink.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.GONE);
                llPhotocontent.setVisibility(View.GONE);
                break;
            case 3:
                llSharelink.setVisibility(View.GONE);
                llPhotocontent.setVisibility(View.GONE);
                llVideo.setVisibility(View.VISIBLE);
                break;
        }
    }

    ArrayList<String> mVideoUrls;
    private String videoUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the video chooser started with REQUEST_CODE_VIDEO; only the first selected path
        // is used and the result code is not checked, just that data exists.
        if (requestCode == REQUEST_CODE_VIDEO && data != null) {
            mVideoUrls = (ArrayList<String>) data.getSerializableExtra("mSelectedVideo");
            if (mVideoUrls != null && mVideoUrls.size() > 0) {
                videoUrl = mVideoUrls.get(0);
                order.setVideoUrl(videoUrl);
                frVideo.setVisibility(View.VISIBLE);
                ivAddvideo.setVisibility(View.GONE);
                // The thumbnail is decoded from the file path by ImageUtils and set directly as a
                // bitmap.
                ivVideo.setImageBitmap(ImageUtils.getVideoThumbnail(mVideoUrls.get(0)));
            } else {
                frVideo.setVisibility(View.GONE);
                ivAddvideo.setVisibility(View.VISIBLE);
            }

        }
        // The request code the camera intent is launched with in mPermissionGrant;
        // currentPhotoPath was stored just before that launch.
        if (requestCode == 10086) {
            G.look("10086");
            // An empty path stops here with a toast whatever the result code; a cancelled capture
            // with a stored path simply does nothing.
            if (G.isEmpty(currentPhotoPath)) {
                G.toast(context, "拍照失败");
                return;
            }
            if (resultCode == RESULT_OK) {
                G.look("currentPhotoPath=" + currentPhotoPath);
                // Single mode replaces the link icon with the new photo and shows its frame.
                if(singleImage){
                    singleimagelist=new ArrayList<>();
                    ImageInfoBean  photoBean = new ImageInfoBean();
                    photoBean.path = currentPhotoPath;
                    singleimagelist.add(photoBean);
                    if (!G.isListNullOrEmpty(singleimagelist)) {
                        frImage.setVisibility(View.VISIBLE);
                        Glide.with(context).load(singleimagelist.get(0).path).into(ivImage);
                    }
                }else {
                    // The last entry (the placeholder) is overwritten by the photo and the shared
                    // placeholder appended again, e.g. [a, bean] becomes [a, photo] and then [a,
                    // photo, bean].
                    if (!G.isListNullOrEmpty(photolist)) {
                        int i = photolist.size();
                        ImageInfoBean photoBean = new ImageInfoBean();
                        photoBean.path = currentPhotoPath;
                        photolist.set(i - 1, photoBean);

                        photolist.add(bean);
                        if (adapter != null) {
                            adapter.notifyDataChanged();
                        }
                        for (ImageInfoBean info : photolist) {
                            G.look("info str=" + info.path);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Presenter errors are only logged; the user sees nothing.
     */
    @Override
    public void onErrorMsg(String msg) {
        G.look(msg);
    }

    /**
     * Replaces the resource list that submit converts into the order's resources.
     */
    @Override
    public void setOrderResource(ArrayList<RespQuerySelectedRes> result) {
        this.resourceInfos = result;
    }

    /**
     * 初始化时间选择器
     */
    private void initPickerView() {
        //初始化时间
        Pair<String, Date> stringDatePair = DateUtils.getCurentTimeforStringHHMMSS();
        // Each Pair carries display text in first and the Date in second; the start defaults to
        // now and the end to the time returned by getWekkTimeforStringHHMMSS.
        Pair<String, Date> weekDate = DateUtils.getWekkTimeforStringHHMMSS();
        startTime = stringDatePair.second;
        endTime = weekDate.second;

        tvStarttime.setText(stringDatePair.first);
        tvEndtime.setText(weekDate.first);

        // Same ranges as in initViewVisable: start from now to ten years ahead, end from two days
        // ahead to the same upper bound.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());//活动开始日期，同时作为当前时刻
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(calendar.get(Calendar.YEAR) + 10, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        /**
         * 开始时间 未处理时间格式
         */
        start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startTime = date;
                tvStarttime.setText(DateUtils.dateForString(startTime, true));
            }

        }, true).setRangDate(calendar, endCalendar).build();

        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 2);//结束时间的可选范围从两天后开始
        // The end picker opens on the calendar from getWekkTimeCalendar, matching the default end
        // text shown above.
        end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endTime = date;
                tvEndtime.setText(DateUtils.dateForString(endTime, true));

            }

        }, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(calendar, endCalendar).build();

    }

    @Override
    protected void onDestroy() {
        // Both receivers are registered unconditionally in init, so both are unregistered here
        // before the base class tears down.
        unregisterReceiver(image_receiver);
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Guarantees photolist ends in a placeholder: the shared bean is appended unless the last
        // entry already is that bean or carries the "addimage" path; an empty list gets the bean.
        // The adapter is then rebuilt on every resume.
        ImageInfoBean last = photolist.isEmpty() ? null : photolist.get(photolist.size() - 1);
        if (last != bean && (last == null || !"addimage".equals(last.path))) {
            photolist.add(bean);
        }
        setPhotoWen();
        super.onResume();
    }

    private void setPhotoWen() {
        // Builds the tiles from photolist; the last position always draws the plus image with no
        // delete button, and every other position loads its photo path.
        adapter = new TagAdapter(photolist) {
            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                ImageView ivdel = (ImageView) view.findViewById(R.id.iv_del);
                if (position == photolist.size() - 1) {//最后一个显示默认加号的对话框
                    iv.setBackgroundResource(R.mipmap.add_image);
                    ivdel.setVisibility(View.GONE);
                } else {
                    ivdel.setVisibility(View.VISIBLE);
                    Glide.with(context).load(photolist.get(position).path).into(iv);
                }
                G.look("photolist.get(position).path=" + photolist.get(position).path);
                ivdel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the entry at the position this tile was built for and redraws
                        // the tiles.
                        photolist.remove(position);
                        notifyDataChanged();
                    }
                });
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == photolist.size() - 1) {//通过size-1是因为有一个默认的+号对话框，假如有9张图片 再次加号对话框上传最好9张图片
                            // Ten entries mean nine photos plus the placeholder, so a further pick
                            // is refused.
                            if (!G.isListNullOrEmpty(photolist) && photolist.size() == 10) {
                                G.toast(context, "最多上传9张图片");
                                return;
                            }
                            // Marks the pick as multi-photo before the dialog so every result path
                            // fills photolist.
                            singleImage=false;
                            ChoosePhotoUtil choosePhotoUtil = new ChoosePhotoUtil(context, listener);
                            choosePhotoUtil.showDialog();
                        }
                    }
                });
                return view;
            }
        };
        flPhotocontent.setAdapter(adapter);
    }


    /**
     * One handler for all the bound clicks, dispatched by view id.
     */
    @OnClick({R.id.iv_delimage, R.id.iv_addimage, R.id.iv_delvideo, R.id.iv_addvideo, R.id.ll_linkflag, R.id.ll_txflag, R.id.ll_videoflag, R.id.tv_starttime, R.id.tv_endtime, R.id.tv_checklet, R.id.tv_yl, R.id.btn_submit,R.id.tv_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delimage:
                // Hides the icon frame and empties the icon list, leaving singleimagelist empty,
                // which submit for links rejects.
                if(!G.isListNullOrEmpty(singleimagelist)){
                    frImage.setVisibility(View.GONE);
                    singleimagelist.removeAll(singleimagelist);
                }
                break;
            case R.id.iv_addimage:
                // Only one link icon is allowed; otherwise the pick is marked single before the
                // photo source dialog opens.
                if(!G.isListNullOrEmpty(singleimagelist)&&singleimagelist.size()==1){
                    G.toast(context,"最多上传1张图片");
                    return;
                }
                singleImage=true;
                ChoosePhotoUtil choosePhotoUtil = new ChoosePhotoUtil(context, listener);
                choosePhotoUtil.showDialog();
                break;
            case R.id.iv_addvideo:
                // Opens the video chooser for one file; its result comes back through
                // onActivityResult with REQUEST_CODE_VIDEO.
                Video vdo = new Video(this);
                vdo.choicephotos(1, "MP4,3gp", "11",
                        REQUEST_CODE_VIDEO);
                break;
            case R.id.iv_delvideo:
                break;
            // Each tab switch first resets all tabs and sections, then sets type, updates the
            // share-words hint and shows its own section.
            case R.id.ll_linkflag:
                type = 2;
                resumeFlag();
                editSharewords.setHint("红人分享链接时，要说点什么呢～");
                llLinkflag.setBackgroundResource(R.drawable.red_05r_left_bg);
                llLinkflag.setTextColor(context.getResources().getColor(R.color.white));
                llLink.setVisibility(View.VISIBLE);
                llSharelink.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_txflag:
                resumeFlag();
                type = 1;
                editSharewords.setHint("红人分享图文时，要说点什么呢～");
                llTxflag.setBackgroundResource(R.drawable.center_red_bg);
                llTxflag.setTextColor(context.getResources().getColor(R.color.white));
                llPhotocontent.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_videoflag:
                type = 3;
                resumeFlag();
                editSharewords.setHint("红人分享视频时，要说点什么呢～");
                llVideoflag.setBackgroundResource(R.drawable.red_05r_right_bg);
                llVideoflag.setTextColor(context.getResources().getColor(R.color.white));
                llVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_starttime:
                // Pickers exist only after initPickerView or initViewVisable has run.
                if (start_time_view != null) {
                    start_time_view.show(tvStarttime, true);
                }
                break;
            case R.id.tv_endtime:
                if (end_time_view != null) {
                    end_time_view.show(tvEndtime, true);
                }
                break;
            case R.id.tv_checklet:
                // Toggles whether the platform may modify the copy; the icon is swapped to mirror
                // the flag, and submit copies the flag into the order.
                if (canFlag) {
                    tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
                    canFlag = false;
                } else {
                    tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
                    canFlag = true;
                }
                break;
            case R.id.tv_agree:
                if (aggre) {
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
                    aggre = false;
                } else {
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
                    aggre = true;
                }
                break;
            case R.id.tv_yl:
                // The preview always receives type and the share words; each branch below adds its
                // content, and the default branch covers type 3 and any other value.
                Intent i = new Intent(context, PreviewFriendsActivity.class);
                i.putExtra("type", type);
                i.putExtra("shareWords", editSharewords.getText().toString());
                switch (type) {
                    case 1:
                        // Fewer than two entries means only the placeholder is present, so there
                        // are no real photos to preview.
                        if (G.isListNullOrEmpty(photolist) || photolist.size()<2) {
                            G.toast("请选择照片");
                            return;
                        }
                        ArrayList<String> picimgList = new ArrayList<>();
                        if (!G.isListNullOrEmpty(photolist)) {
                            if (photolist.size() >= 1) {
                                // The loop stops one short of the end so the placeholder is never
                                // sent, e.g. [a, b, bean] sends [a, b].
                                for (int j = 0; j < photolist.size() - 1; j++) {//-1是不将最后的默认图片传过去
                                    picimgList.add(photolist.get(j).path);
                                }
                            }
                        }
                        i.putExtra("picimgList", picimgList);
                        break;
                    case 2:
                        if (!G.isListNullOrEmpty(singleimagelist)) {
                            i.putExtra("iconimg", singleimagelist.get(0).path);
                        }
                        i.putExtra("linkUrl", editLink.getText().toString());
                        break;
                    default:
                        if (videoUrl == null) {
                            G.toast("请选择视频");
                            return;
                        }
                        i.putExtra("videoimg", videoUrl);
                        break;
                }
                startActivity(i);
                break;
            // Checks run in order: agreement, then phone format, then the rules of the current
            // type; the first failure shows a toast and stops.
            case R.id.btn_submit:
                //提交订单
                String link = editLink.getText().toString();
                String words = editSharewords.getText().toString();
                String phone = tvContactphone.getText().toString();
                if (!aggre) {
                    UiUtil.showToast(getApplication(), "请同意星桥推广规则");
                    return;
                }
                if (!Utils.checkPhone(phone)) {
                    UiUtil.showToast(getApplication(), "联系电话格式错误");
                    return;
                }
                switch (type) {
                    case 1:
                        if (TextUtils.isEmpty(words)) {
                            UiUtil.showToast(getApplication(), "请填写分享语");
                            return;
                        }
                        if (words.length() > 140) {
                            UiUtil.showToast(getApplication(), "分享语超过了字数");
                            return;
                        }
                        // Image-and-text needs non-empty words of at most 140 characters plus at
                        // least one real picture before the order is filled.
                        order.setStartDate(startTime);
                        order.setEndDate(endTime);
                        order.setCanPlatformModifyCopy(canFlag);
                        order.setContext(words);
                        List<String> picurls = new ArrayList<>();
                        // Drops the placeholder whether it is the shared bean or a fresh
                        // "addimage" entry built from a loaded order.
                        for (ImageInfoBean info : photolist) {
                            if (info != bean && !"addimage".equals(info.path)) {
                                picurls.add(info.path);
                            }
                        }
                        if (picurls.isEmpty()) {
                            G.toast("请选择图片");
                            return;
                        }
                        order.setPicUrls(picurls);
                        order.setContactTel(phone);
                        order.setSpreadDemand(tvYaoqiu1.getText().toString());
                        order.setBinType(1);//转赚表传参类型 1图文 2 分享连接 3视频
                        // When resourceInfos is empty the order keeps whatever resources it
                        // already held.
                        if (!G.isListNullOrEmpty(resourceInfos)) {
                            order.setResources(CreateOrderUtils.dealZmtInfoZhidingToResourceInfo(resourceInfos, 1));
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(link)) {
                            UiUtil.showToast(getApplication(), "请填写链接地址");
                            return;
                        }
                        // For links the words are optional, but any text given must still fit in
                        // 140 characters.
                        if (!TextUtils.isEmpty(words)&&words.length()>140) {
                            UiUtil.showToast(getApplication(), "分享语超过了字数");
                            return;
                        }
                        // A link order needs its icon; the first entry of singleimagelist becomes
                        // the icon URL.
                        if(G.isListNullOrEmpty(singleimagelist)){
                            G.toast("请添加图片");
                            return;
                        }
                        order.setIconUrl(singleimagelist.get(0).path);
                        order.setStartDate(startTime);
                        order.setEndDate(endTime);
                        order.setCanPlatformModifyCopy(canFlag);
                        order.setLinkUrl(link);
                        order.setTitle(words);
                        order.setContactTel(phone);
                        order.setSpreadDemand(tvYaoqiu1.getText().toString());
                        order.setBinType(2);//转赚表传参类型 1图文 2 分享连接 3视频
                        if (!G.isListNullOrEmpty(resourceInfos)) {
                            order.setResources(CreateOrderUtils.dealZmtInfoZhidingToResourceInfo(resourceInfos, 2));
                        }
                        break;
                    case 3:
                        // Video requires words first, then a video URL, then the length limit, so
                        // the toasts appear in that order.
                        if (TextUtils.isEmpty(words)) {
                            UiUtil.showToast(getApplication(), "请填写分享语");
                            return;
                        }
                        if(TextUtils.isEmpty(videoUrl)){
                            UiUtil.showToast(getApplication(), "请上传视频");
                            return;
                        }
                        if (words.length() > 140) {
                            UiUtil.showToast(getApplication(), "分享语超过了字数");
                            return;
                        }
                        order.setStartDate(startTime);
                        order.setEndDate(endTime);
                        order.setCanPlatformModifyCopy(canFlag);
                        order.setTitle(words);
                        order.setVideoUrl(videoUrl);
                        order.setContactTel(phone);
                        order.setBinType(3);//转赚表传参类型 1图文 2 分享连接 3视频
                        order.setSpreadDemand(tvYaoqiu1.getText().toString());
                        if (!G.isListNullOrEmpty(resourceInfos)) {
                            order.setResources(CreateOrderUtils.dealZmtInfoZhidingToResourceInfo(resourceInfos, 3));
                        }
                        break;
                }
                // The confirm screen receives the filled order plus both mode flags, so it can
                // tell a new order from an edit or a republish.
                Intent intent = new Intent(context, ConfirmZhidingOrderActivity.class);
                intent.putExtra("orderinfo", order);
                intent.putExtra("edit", edit);
                intent.putExtra("repub", rePub);
                startActivity(intent);
                break;
        }
    }

    /**
     * 复位外观
     */
    private void resumeFlag() {
        // Returns all three tabs to their unselected background and grey text and hides all four
        // content sections; callers then highlight one tab and show its section.
        llLinkflag.setBackgroundResource(R.drawable.white_05r_left_bg);
        llTxflag.setBackgroundResource(R.drawable.center_white_bg);
        llVideoflag.setBackgroundResource(R.drawable.white_05r_right_bg);
        llLinkflag.setTextColor(context.getResources().getColor(R.color.color9b));
        llTxflag.setTextColor(context.getResources().getColor(R.color.color9b));
        llVideoflag.setTextColor(context.getResources().getColor(R.color.color9b));
        llSharelink.setVisibility(View.GONE);
        llLink.setVisibility(View.GONE);
        llPhotocontent.setVisibility(View.GONE);
        llVideo.setVisibility(View.GONE);
    }

    /**
     * Maps the chosen dialog text to a permission request: album text asks with code 8, camera
     * text with code 4, and any other text does nothing.
     */
    private ChooseDilogListener listener = new ChooseDilogListener() {
        @Override
        public void getText(String text) {
            // 8：相册权限，4：相机权限
            if (getString(R.string.fromphoto).equals(text)) {
                PermissionUtils.requestPermission(context, 8, mPermissionGrant);
            } else if (getString(R.string.takephoto).equals(text)) {
                PermissionUtils.requestPermission(context, 4, mPermissionGrant);
            }
        }

        @Override
        public void getIntCode(int postion) {
        }
    };
    /**
     * Request code for the video chooser, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_VIDEO = 101;
    /**
     * Action that finishReceiver listens for; sending it closes this screen.
     */
    public static final String CLOSE_ACTION = "com.pub.close";
    /**
     * Runs after PermissionUtils reports a grant; each branch re-checks the real permission and
     * stops with a toast if it is still missing.
     */
    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 8:
                    // The album path checks WRITE_EXTERNAL_STORAGE before opening the chooser.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相册权限，请打开权限");
                        return;
                    }
                    if(singleImage){
                        // The chooser is started with startActivity, so no onActivityResult comes
                        // from it; image_receiver is what handles an "images" list in this class.
                        // Single mode passes the current icon list and a limit of one.
                        Intent i = new Intent(context, ChooseImageMainActivity.class);
                        i.putExtra("images", singleimagelist);
                        ChooseUtils.setMaxCount(1);
                        startActivity(i);
                    }else {
                        Intent i = new Intent(context, ChooseImageMainActivity.class);
                        ArrayList<ImageInfoBean> imagelist = new ArrayList<>();
                        if (!G.isListNullOrEmpty(photolist) && photolist.size() >= 1) {
                            // Passes only the real photos, excluding the trailing placeholder,
                            // with a limit of nine, so the chooser can pre-select what is already
                            // chosen.
                            for (int photoIndex = 0; photoIndex < photolist.size() - 1; photoIndex++) {
                                imagelist.add(photolist.get(photoIndex));
                            }
                        }
                        i.putExtra("images", imagelist);
                        ChooseUtils.setMaxCount(9);
                        startActivity(i);
                    }

                    break;
                case 4:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相机权限，请打开权限");
                        return;
                    }
                    // Ten entries means nine photos plus the placeholder, so no capture is
                    // started.
                    if (photolist.size() - 1 == 9) {//-1是因为有1张是默认的 当达到9个时不在添加
                        G.toast(context, "最多9张");
                        return;
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The output path is stored before launching so the camera result can read it;
                    // if no file can be created, a storage toast is shown and the camera is not
                    // opened.
                    File file = TakePhotoUtil.createNewFile();
                    if (file != null) {

                        G.look("file.getAbsolutePath():" + file.getAbsolutePath());
                        currentPhotoPath = file.getAbsolutePath();
                        // The camera app writes the full-size image to this file URI instead of
                        // returning a thumbnail.
                        Uri uri = Uri.fromFile(file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, 10086);
                    } else {
                        G.toast(context, getResources().getString(R.string.noSdcard));
                    }
                    break;
            }
        }
    };
}
