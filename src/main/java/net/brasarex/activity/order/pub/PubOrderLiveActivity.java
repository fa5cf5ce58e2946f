/*
 * Builds and submits a live-broadcast promotion order. A form collects start and end times from
 * picker dialogs, a spread way from dictionary config, broadcast game counts from
 * SetLiveNumsActivity, text fields, a contact phone and up to nine photos. In edit or re-publish
 * mode, the order from the intent fills the form right away, and the presenter is asked for its
 * resources and detail, which come back through setOrderResource and setOrderInfo. On submit, each
 * local photo is uploaded by its own task. Once the returned URL count matches the file count,
 * existing http URLs are appended and the presenter creates or updates the order. The success
 * callbacks send finishing broadcasts and close the screen.
 */
package net.brasarex.activity.order.pub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.order.pub.presenter.PubLivePresenter;
import net.brasarex.activity.order.pub.view.IPubLiveView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.base.BaseMvpActivity2;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.LiveBroadcastInfo;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ResourceInfo;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
import net.brasarex.ui.MyTimePickerViewBuilder;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.TakePhotoUtil;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.createorder.CreateOrderUtils;

/**
 * Serves as both the activity and the IPubLiveView for PubLivePresenter. init and onStart call
 * presenter without a null check, so they rely on initPresenter having assigned it first.
 */
public class PubOrderLiveActivity extends BaseMvpActivity2<IPubLiveView, PubLivePresenter> implements IPubLiveView {
    /**
     * This and the following view fields are filled when init calls ButterKnife.bind, so they stay
     * null until then.
     */
    @Bind ( R.id.btn_submit )
    TextView btnSubmit;
    @Bind ( R.id.tv_starttime )
    TextView tvStarttime;
    @Bind ( R.id.tv_endtime )
    TextView tvEndtime;
    @Bind ( R.id.tv_livechangnums )
    TextView tvLivechangnums;
    @Bind ( R.id.tv_link )
    TextView tvLink;
    @Bind ( R.id.edit_livenums )
    EditText editLivenums;
    @Bind ( R.id.tv_tgmcwords )
    TextView tvTgmcwords;
    @Bind ( R.id.edit_sharewords )
    EditText editSharewords;
    @Bind ( R.id.ll_contactphone )
    LinearLayout llContactphone;
    @Bind ( R.id.edit_task )
    EditText editTask;
    @Bind ( R.id.tv_taskwords )
    TextView tvTaskwords;
    @Bind ( R.id.edit_check )
    EditText editCheck;
    @Bind ( R.id.ll_submit )
    LinearLayout llSubmit;
    @Bind ( R.id.tv_title )
    TextView tvTitle;
    @Bind ( R.id.ll_livenums )
    LinearLayout llLivenums;
    @Bind ( R.id.ll_livechangnums )
    LinearLayout llLivechangnums;
    @Bind ( R.id.ll_starttime )
    LinearLayout llStarttime;
    @Bind ( R.id.ll_endtime )
    LinearLayout llEndtime;
    @Bind ( R.id.tv_checklet )
    TextView tvChecklet;
    /**
     * Editable contact phone. init prefills it with the user's bound mobile, setOrderInfo then
     * overwrites it with the order's contact tel, and submit checks it with Utils.checkPhone.
     */
    @Bind ( R.id.tv_contactphone )
    EditText tvContactphone;
    @Bind ( R.id.ll_photocontent )
    LinearLayout llPhotocontent;
    /**
     * Photo grid whose adapters read photolist directly by position.
     */
    @Bind ( R.id.fl_photocontent )
    TagFlowLayout flPhotocontent;
    @Bind ( R.id.tv_agree )
    TextView tvAgree;
    @Bind ( R.id.ll_sharelink )
    LinearLayout llSharelink;

    private PubLivePresenter presenter;
    /**
     * From the "edit" intent extra; it decides whether a finished submit calls updateOrder or
     * createLiveOrder.
     */
    private boolean edit;
    /**
     * From the "repub" extra; it only picks the title and, like edit, loads the order passed in
     * the intent.
     */
    private boolean rePub;
    /**
     * On each ACTION_REFRESH broadcast, it asks the presenter again for the current order's
     * detail. It is registered in init and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ( presenter != null ) {
                presenter.getOrderDetail(order);
            }
        }
    };
    /**
     * Dates last chosen in the pickers or loaded from the order. Submit uses them only when the
     * shown time text is shorter than 15 characters; otherwise it parses the text.
     */
    Date startTime;
    Date endTime;

    /**
     * 1 when tvLink's text contains "口头", otherwise 2. It is recomputed before SetLiveNumsActivity
     * is launched and again on submit.
     */
    int mode;

    /**
     * Action that refreshReceiver listens for.
     */
    public static final String ACTION_REFRESH = "netbing.refreash.order.status";

    /**
     * Presenter callback after an edit is saved: shows a toast, broadcasts the finish action so
     * listening screens can close, then closes this one.
     */
    @Override
    public void updateSuccess() {
        G.toast("编辑资料成功");
        sendBroadcast(new Intent("net.brasarex.bcardmanager.activitys.finish"));
        finish();
    }
    /**
     * 日历选择控件 开始时间
     */
    TimePickerView start_time_view;

    /**
     * 日历选择控件 结束时间
     */
    TimePickerView end_time_view;

    /**
     * Spread-way picker, built in setWay only when config is non-empty; a tv_link click does
     * nothing while it is null.
     */
    private OptionsPickerView wayadsView;
    List<DictionaryDataInfoBean> waylisttemp;

    /**
     * Images shown in the grid. The last element is the placeholder bean whose path is "addimage",
     * so real photos sit at indices 0 to size-2, and size 10 means the nine-photo cap is reached.
     */
    private ArrayList<ImageInfoBean> photolist = new ArrayList<ImageInfoBean>();

    Calendar startDate;

    Calendar endDate;

    Calendar initendDate;

    /**
     * Single shared placeholder entry. Every branch that rebuilds photolist appends this same
     * object last, and onResume tests contains(bean) before re-adding it.
     */
    private ImageInfoBean bean = new ImageInfoBean();

    /**
     * Selected media resources. They come from the "reslist" extra in new mode, from the presenter
     * in edit mode, or from SetLiveNumsActivity's result, and are converted into order resources
     * on submit.
     */
    ArrayList<RespQuerySelectedRes> resourceInfos = new ArrayList<>();

    /**
     * Interactive grid adapter built by setPhotoWen; it is null before that, so the receivers
     * check it before notifying.
     */
    private TagAdapter<List<ImageInfoBean>> adapter;

    /**
     * Local files found by the last submit; its size is the URL count uploadSucess waits for
     * before it sends the order.
     */
    List<File> fileList = new ArrayList<File>();

    /**
     * Whether the platform may modify the copy. The rd_s icon marks true and rd_n marks false;
     * tv_checklet toggles it.
     */
    private boolean canFlag = true;

    /**
     * Agreement checkbox state; submit stops with a toast while it is false.
     */
    private boolean aggre = true;

    /**
     * Order being built. In edit or re-publish mode it is replaced by the intent's "order" extra.
     */
    private OrderInfo order = new OrderInfo();

    /**
     * Remote URLs gathered from upload tasks. Several tasks add to it, and it is reset on each
     * submit and after an upload error.
     */
    private List<String> list = new ArrayList<String>();

    /**
     * Shared by every upload task that one submit starts.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadSucess(List<String> imgUlrList, String smallPicPath) {
            // Each single-file task adds its URLs. For example, three local files start three
            // tasks, and the third success brings list to size 3, which equals fileList.size(), so
            // the order is sent.
            list.addAll(imgUlrList);
            if ( list.size() == fileList.size() ) {
                // Adds the http URLs already in the order, so photos uploaded earlier stay in the
                // order next to the new uploads.
                List<String> templist = appendPicList();
                if ( !G.isListNullOrEmpty(templist) ) {
                    list.addAll(templist);
                }
                order.setPicUrls(list);
                // Hides the loading indicator that uploadPre shows when a task starts.
                missLoad();
                if ( edit ) {
                    presenter.updateOrder(order);
                } else {
                    presenter.createLiveOrder(order);
                }

            }

        }

        @Override
        public void uploadPre(String result) {
            // Called for each task start, so several tasks show loading several times.
            loading("", 0L);

        }

        @Override
        public void uploadOnError(String error, String errorDescription) {
            // Discards the URLs collected so far and makes submit clickable again so the user can
            // retry.
            list = new ArrayList<String>();
            list.removeAll(list);
            missLoad();
            btnSubmit.setClickable(true);
            G.toast(error);
        }
    };

    /**
     * Presenter callback; the list replaces the one that submit and SetLiveNumsActivity use.
     */
    @Override
    public void setOrderResource(ArrayList<RespQuerySelectedRes> resourceInfos) {
        this.resourceInfos = resourceInfos;
    }

    /**
     * Called with the presenter's loaded detail, and also directly from init with the intent's
     * copy of the order.
     */
    @Override
    public void setOrderInfo(OrderInfo order) {
        initViewVisable(order);
    }

    /**
     * Rebuilds both time pickers and fills the form from the order; a null order changes nothing.
     * Fields the order lacks keep their current text.
     */
    private void initViewVisable(OrderInfo order) {
        if ( order != null ) {

            Calendar curentdatetime = Calendar.getInstance();// 当 前 时 间
            curentdatetime.setTime(new Date());
            curentdatetime.set(curentdatetime.get(Calendar.YEAR), curentdatetime.get(Calendar.MONTH), curentdatetime.get(Calendar.DATE), curentdatetime.get(Calendar.HOUR_OF_DAY), curentdatetime.get(Calendar.MINUTE),
                    curentdatetime.get(Calendar.SECOND));
            // Ten years ahead of now; this is the upper bound of both pickers' ranges.
            Calendar afteryear = Calendar.getInstance();// 10年 后 的 当 前 时 间
            afteryear.set(curentdatetime.get(Calendar.YEAR) + 10, curentdatetime.get(Calendar.MONTH), curentdatetime.get(Calendar.DATE), curentdatetime.get(Calendar.HOUR_OF_DAY), curentdatetime
                    .get(Calendar.MINUTE), curentdatetime.get(Calendar.SECOND));

            // Start picker allows now up to ten years ahead. A choice updates startTime and shows
            // it in DateUtils.dateForString's default format.
            start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    PubOrderLiveActivity.this.startTime = date;
                    tvStarttime.setText(DateUtils.dateForString(date));
                }
            }, true).setRangDate(curentdatetime, afteryear).build();

            // The same calendar is moved one day forward and used as the end picker's lower bound;
            // Calendar's lenient set rolls over, so day 31 plus one becomes the next month's 1st.
            curentdatetime.set(Calendar.DATE, curentdatetime.get(Calendar.DATE) + 1);
            end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    PubOrderLiveActivity.this.endTime = date;
                    tvEndtime.setText(DateUtils.dateForString(date));
                }
            }, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(curentdatetime, afteryear).build();

            tvContactphone.setText(order.getContactTel());
            // Copies the order's modify-copy flag into canFlag and shows the matching icon.
            if ( order.isCanPlatformModifyCopy() ) {
                canFlag = true;
                tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
            } else {
                canFlag = false;
                tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
            }
            if ( order.getOrderTaskDefines() != null ) {
                if ( order.getOrderTaskDefines().getStartDate() != null ) {//初始化开始时间-如果有
                    startTime = order.getOrderTaskDefines().getStartDate();
                    tvStarttime.setText(DUtils.getDHm(startTime));
                }
                if ( order.getOrderTaskDefines().getEndDate() != null ) {//初始化结束时间-如果有
                    endTime = order.getOrderTaskDefines().getEndDate();
                    tvEndtime.setText(DUtils.getDHm(endTime));
                }
                // Spread types 7 and 8 set fixed labels in tvLink, and other types leave its text
                // alone. Because mode is derived from this text, only the type 7 label, which
                // contains "口头", later gives mode 1.
                switch ( order.getOrderTaskDefines().getSpreadType() ) {
                    case 7:
                        tvLink.setText("口头播报");
                        break;
                    case 8:
                        tvLink.setText("线下推广");
                        break;
                    default:
                        break;
                }

                LiveBroadcastInfo lbi = order.getOrderTaskDefines().getLiveBroadcastInfo();//初始化直播相关
                if ( lbi != null ) {
                    editTask.setText(lbi.getTaskDemand());
                    editSharewords.setText(lbi.getSpreadName());
                    // Appending an empty string turns the numeric game and time counts into text
                    // for the views.
                    tvLivechangnums.setText(lbi.getBroadcastGames() + "");
                    editLivenums.setText(lbi.getBroadcastTimes() + "");
                }
                // Replaces the photo list with the order's picture URLs only when there are some;
                // otherwise the current list stays.
                if ( lbi != null && !G.isListNullOrEmpty(lbi.getPicUrls()) ) {
                    if ( !G.isListNullOrEmpty(photolist) ) {
                        photolist.removeAll(photolist);
                    }
                    photolist = new ArrayList<>();
                    for ( PicUrlInfo info : lbi.getPicUrls() ) {
                        ImageInfoBean bean = new ImageInfoBean();
                        bean.path = info.getUrl();
                        photolist.add(bean);
                    }
                    // This is the shared placeholder field; the loop's local bean hides it only
                    // inside the loop.
                    bean.path = "addimage";
                    photolist.add(bean);

                    // This anonymous adapter is not stored in the adapter field, shows delete
                    // icons on every tile and sets no click handlers; setPhotoWen, called from
                    // onResume, installs the interactive adapter in its place.
                    flPhotocontent.setAdapter(new TagAdapter(photolist) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object imageInfoBeen) {
                            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
                            ImageView iv = (ImageView) view.findViewById(R.id.iv);
                            Glide.with(context).load(photolist.get(position).path).into(iv);
                            ImageView del = (ImageView) view.findViewById(R.id.iv_del);
                            del.setVisibility(View.VISIBLE);
                            return view;
                        }
                    });


                }
            }


        }

    }

    /**
     * Presenter callback carrying the dictionary entries for spread ways.
     */
    @Override
    public void setConfig(List<DictionaryDataInfoBean> config) {
        G.look("PubOrderLiveActivity setconfig");
        setWay(config);
    }

    List<String> wayList = new ArrayList<>();

    /**
     * Picker option i shows config entry i's name, so a selection index maps straight into
     * wayList. A null or empty config clears wayList but keeps any earlier picker.
     */
    private void setWay(List<DictionaryDataInfoBean> config) {
        wayList = new ArrayList<>();
        if ( !G.isListNullOrEmpty(config) ) {
            for ( DictionaryDataInfoBean bean : config ) {
                wayList.add(bean.getName());
            }
            wayadsView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tvLink.setText(wayList.get(options1));
                }
            }).setTitleText("选择方式").build();
            wayadsView.setPicker(wayList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Requests config on every start, so the spread-way picker is rebuilt each time the screen
     * comes back.
     */
    @Override
    protected void onStart() {
        presenter.getConfig();
        super.onStart();
    }

    @Override
    public void noNetWork() {

    }

    /**
     * Re-enables submit, which the submit handler disables while a request is running.
     */
    @Override
    public void onErrorMsg(String error) {
        G.toast(error);
        btnSubmit.setClickable(true);
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * Opens OrderPayActivity with the response under "key.intent.order", closes this screen and
     * sends the "com.pub.close" broadcast plus the base class's finish broadcast. A null response
     * does nothing.
     */
    @Override
    public void createSuccess(RespCreateOrder orderinfo) {
        if ( orderinfo != null ) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("key.intent.order", orderinfo);
            startActivity(intent);
            finish();
            sendBroadcast(new Intent("com.pub.close"));
            sendFinishBroadcastReceiver();
        }
    }

    @Override
    protected void init() {
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(context);
        G.setEtWordCount(context, editSharewords, tvTgmcwords, 140);
        G.setEtWordCount(context, editTask, tvTaskwords, 140);

        User user = UserInfoSaver.getUserInfo();
        if ( user != null ) {
            if ( !G.isEmpty(user.getBindedMobilephone()) ) {
                tvContactphone.setText(user.getBindedMobilephone());
            }
        }

        // Derives mode from tvLink's initial text before any way is picked.
        mode = tvLink.getText().toString().indexOf("口头") != -1 ? 1 : 2;
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
        // Makes the part of the agreement text from the first 《 to the first 》 clickable; if
        // either bracket is missing, no span is set.
        String agre = context.getResources().getString(R.string.tuiguangaggrement);
        int index1 = agre.indexOf("《");
        int index2 = agre.indexOf("》");
        if ( index1 != -1 && index2 != -1 ) {
            SpanablestyleUtils.setTuiguangClickSpan(context, tvAgree, agre, index1, index2);
        }
        edit = getIntent().getBooleanExtra("edit", false);
        rePub = getIntent().getBooleanExtra("repub", false);
        // Edit and re-publish fill the form from the intent's order right away and ask for
        // resources and detail, which refresh the form through the presenter callbacks. New orders
        // start with only the placeholder, the grid, the passed resources and the default pickers.
        if ( edit || rePub ) {
            if ( edit ) {
                tvTitle.setText("编辑订单");
            } else {
                tvTitle.setText("发布订单");
            }
            order = (OrderInfo) getIntent().getSerializableExtra("order");
            presenter.getOrderResource(order);
            presenter.getOrderDetail(order);
            setOrderInfo(order);

        } else {
            bean.path = "addimage";
            photolist.add(bean);
            setPhotoWen();
            resourceInfos = (ArrayList<RespQuerySelectedRes>) getIntent().getSerializableExtra("reslist");
            if ( !G.isListNullOrEmpty(resourceInfos) ) {
                // In new mode this shows the number of resources; after SetLiveNumsActivity
                // returns, it shows their summed broadcast games instead.
                tvLivechangnums.setText(resourceInfos.size() + "");
            }
            initPickerView();
        }
        // Counters start at the 140-character limit before the counting listeners are attached.
        tvTgmcwords.setText(140 + "");
        tvTaskwords.setText(140 + "");
        G.setEtWordCount(context, editSharewords, tvTgmcwords, 140);
        G.setEtWordCount(context, editTask, tvTaskwords, 140);
        // On Android 13 and later, RECEIVER_NOT_EXPORTED keeps other apps from reaching the image
        // receiver. Older versions require the base class's broadcast permission from senders
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
    }

    /**
     * 初始化 PickerView
     */
    private void initPickerView() {
        // Default range starts now and ends at DateUtils' week value. Both dates and their display
        // strings are set before either picker is used.
        Pair<String, Date> start = DateUtils.getCurentTimeforStringHHMMSS();
        Pair<String, Date> end = DateUtils.getWekkTimeforStringHHMMSS();
        startTime = start.second;
        endTime = end.second;
        tvStarttime.setText(start.first);
        tvEndtime.setText(end.first);

        Calendar curentdatetime = Calendar.getInstance();// 当 前 时 间
        curentdatetime.setTime(new Date());
        curentdatetime.set(curentdatetime.get(Calendar.YEAR), curentdatetime.get(Calendar.MONTH), curentdatetime.get(Calendar.DATE), curentdatetime.get(Calendar.HOUR_OF_DAY), curentdatetime.get(Calendar.MINUTE), curentdatetime
                .get(Calendar.SECOND));
        Calendar afteryear = Calendar.getInstance();// 10年 后 的 当 前 时 间
        afteryear.set(curentdatetime.get(Calendar.YEAR) + 10, curentdatetime.get(Calendar.MONTH), curentdatetime.get(Calendar.DATE), curentdatetime.get(Calendar.HOUR_OF_DAY), curentdatetime.get(Calendar
                .MINUTE), curentdatetime.get(Calendar.SECOND));
        start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                PubOrderLiveActivity.this.startTime = date;
                // "yyyy-MM-dd HH:mm" gives 16 characters, so on submit a picked time is parsed
                // from this text rather than read from startTime.
                tvStarttime.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm"));
            }
        }, true).setRangDate(curentdatetime, afteryear).build();
        // Moves the shared calendar one day forward so the end picker's earliest choice is
        // tomorrow.
        curentdatetime.set(Calendar.DATE, curentdatetime.get(Calendar.DATE) + 1);
        end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                PubOrderLiveActivity.this.endTime = date;
                tvEndtime.setText(DateUtils.dateForString(date, "yyyy-MM-dd HH:mm"));
            }
        }, true).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(curentdatetime, afteryear).build();
    }

    /**
     * Builds a new interactive adapter over photolist. The last position is the add tile, and the
     * others show loaded images with a delete button.
     */
    private void setPhotoWen() {
        adapter = new TagAdapter(photolist) {
            @Override
            public View getView(FlowLayout parent, final int position, Object infoBeen) {
                View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                ImageView del = (ImageView) view.findViewById(R.id.iv_del);
                if ( position == photolist.size() - 1 ) {
                    iv.setBackgroundResource(R.mipmap.add_image);
                    del.setVisibility(View.GONE);
                } else {
                    del.setVisibility(View.VISIBLE);
                    Glide.with(context).load(photolist.get(position).path).into(iv);
                }
                // Removes the entry at the position captured when this tile was built;
                // notifyDataChanged rebuilds the tiles so the captured positions match the list
                // again.
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photolist.remove(position);
                        notifyDataChanged();
                    }
                });
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        G.look("index=" + position);
                        G.look("photolist.size()-1=" + (photolist.size() - 1));
                        // the last item is the "add image" placeholder
                        if ( position == photolist.size() - 1 ) {
                            if ( !G.isListNullOrEmpty(photolist) ) {
                                // Ten entries means nine photos plus the placeholder, which is the
                                // upload limit.
                                if ( photolist.size() == 10 ) {
                                    G.toast(context, "最多上传9张图片");
                                    return;
                                }
                            }
                            ChoosePhotoUtil util = new ChoosePhotoUtil(context, listener);
                            util.showDialog();
                        }
                    }
                });

                return view;
            }
        };

        flPhotocontent.setAdapter(adapter);
    }

    /**
     * Dispatches clicks by view id; ids that are not listed fall through and do nothing.
     */
    public void onClick(View v) {
        switch ( v.getId() ) {
            case R.id.tv_checklet:
                if ( canFlag ) {
                    canFlag = false;
                    tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
                } else {
                    canFlag = true;
                    tvChecklet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
                }
                break;
            case R.id.tv_agree:
                if ( aggre ) {
                    aggre = false;
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n, 0, 0, 0);
                } else {
                    aggre = true;
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s, 0, 0, 0);
                }
                break;
            case R.id.tv_link:
                if ( wayadsView != null ) {
                    wayadsView.show(tvLink, true);
                }
                break;
            case R.id.tv_starttime:
                start_time_view.show(tvStarttime, true);
                break;
            case R.id.tv_endtime:
                end_time_view.show(tvEndtime, true);
                break;

            // Passes the resources and the current mode to SetLiveNumsActivity; request code 1001
            // is handled in onActivityResult.
            case R.id.tv_livechangnums:
                Intent intent = new Intent(context, SetLiveNumsActivity.class);
                mode = tvLink.getText().toString().indexOf("口头") != -1 ? 1 : 2;
                intent.putExtra("mediaList", resourceInfos);
                intent.putExtra("type", mode);
                startActivityForResult(intent, 1001);
                break;
            case R.id.btn_submit:
                // Checks run in order, and the first failing one shows a toast and stops:
                // agreement, phone format, promotion name, then task text.
                if ( !aggre ) {
                    UiUtil.showToast(getApplication(), "请同意示例平台推广规则");
                    return;
                }
                if ( !Utils.checkPhone(tvContactphone.getText().toString()) ) {
                    UiUtil.showToast(getApplication(), "联系电话格式错误");
                    return;
                }
                if ( G.isEmpty(editSharewords) ) {
                    G.toast("请输入推广名称");
                    return;
                }
                if ( G.isEmpty(editTask) ) {
                    G.toast("请输入任务要求");
                    return;
                }
                // A numeric non-zero count is stored and zero is rejected. Empty or non-numeric
                // text skips this step and leaves the order's previous games value.
                if ( !G.isEmpty(tvLivechangnums) ) {
                    if ( G.isNum(tvLivechangnums.getText().toString()) ) {
                        int num = Integer.parseInt(tvLivechangnums.getText().toString());
                        if ( num != 0 ) {
                            order.setBroadcastGames(num);
                        } else {
                            G.toast("单场次数不能为0");
                            return;
                        }
                    }

                }
                // Mode is derived again so the order and the resource conversion use the way
                // currently shown in tvLink.
                mode = tvLink.getText().toString().indexOf("口头") != -1 ? 1 : 2;
                order.setBroadcastMode(mode);
                order.setSpreadName(editSharewords.getText().toString());
                order.setTaskDemand(editTask.getText().toString());
                ArrayList<ResourceInfo> resourceInfoList = CreateOrderUtils.dealZmtInfoLiveToResourceInfo(resourceInfos, mode);
                order.setResources(resourceInfoList);
                order.setBroadcastTimes(3);
                order.setContactTel(tvContactphone.getText().toString());
                // Drops URLs left over from an earlier attempt before new uploads begin.
                list = new ArrayList<>();
                list.removeAll(list);
                // Short or empty text uses the stored date. Longer text, such as a 16-character
                // picker result, is parsed with DUtils.StrToStartEndTime.
                if ( !G.isEmpty(tvStarttime.getText().toString().trim()) && tvStarttime.getText().toString().trim().length() < 15 ) {
                    order.setStartDate(startTime);
                } else {
                    order.setStartDate(DUtils.StrToStartEndTime(tvStarttime.getText().toString()));
                }
                if ( !G.isEmpty(tvEndtime.getText().toString().trim()) && tvEndtime.getText().toString().trim().length() < 15 ) {
                    order.setEndDate(endTime);
                } else {
                    order.setEndDate(DUtils.StrToStartEndTime(tvEndtime.getText().toString()));
                }
                order.setSpreadDemand(editCheck.getText().toString());
                order.setCanPlatformModifyCopy(canFlag);
                // Collects upload candidates from every entry except the last (the placeholder).
                // It keeps non-empty paths that do not start with http and exist on disk; missing
                // files are skipped without a message.
                fileList.clear();
                if ( !G.isListNullOrEmpty(photolist) ) {
                    if ( !G.isListNullOrEmpty(photolist) ) {
                        int size = photolist.size();
                        for (int i = 0; i < size - 1; i++) {
                            if (!G.isEmpty(photolist.get(i).path) && !photolist.get(i).path.startsWith("http") ) {
                                File f = new File(photolist.get(i).path);
                                if (!f.exists()) continue;
                                fileList.add(f);
                            }
                        }
                    }

                    // Each file gets its own task on a new cached thread pool, and all tasks
                    // report to uploadImageListener, which sends the order after the last URL
                    // arrives.
                    if ( !G.isListNullOrEmpty(fileList) ) {
                        for ( File file : fileList ) {
                            ArrayList<File> files=new ArrayList<>();
                            files.add(file);
                            BinImageUploadTask task = new BinImageUploadTask(context, files, uploadImageListener, "0");
                            task.executeOnExecutor(Executors.newCachedThreadPool());
                        }
                    } else {
                        // With nothing local to upload, only the http URLs already in the order
                        // are used. If there are none, submit stops and asks for photos before it
                        // is disabled.
                        order.setPicUrls(appendPicList());
                        if ( G.isListNullOrEmpty(order.getPicUrls()) ) {
                            G.toast("请选择照片");
                            return;
                        }
                        if ( edit ) {
                            presenter.updateOrder(order);
                        } else {
                            presenter.createLiveOrder(order);
                        }
                    }
                    // Submit stays unclickable until onErrorMsg or an upload error enables it
                    // again.
                    btnSubmit.setClickable(false);
                } else {
                    G.toast("请选择照片");
                }


                break;
            default:
                break;
        }

    }

    /**
     * Returns the order's picture URLs that are non-empty and start with http. For example, three
     * entries where only one starts with http give a one-element list; a null or empty list gives
     * an empty list.
     */
    private List<String> appendPicList() {
        List<String> pics = new ArrayList<>();
        if ( !G.isListNullOrEmpty(order.getPicUrls()) ) {
            int size = order.getPicUrls().size();
            for ( int i = 0; i < size; i++ ) {
                if ( !G.isEmpty(order.getPicUrls().get(i)) ) {
                    if ( order.getPicUrls().get(i).startsWith("http") ) {
                        pics.add(order.getPicUrls().get(i));
                    }
                }
            }
        }
        return pics;
    }


    private void createOrder() {
        presenter.createLiveOrder(order);
    }

    /**
     * Handles the photo source picked in ChoosePhotoUtil's dialog; any other text does nothing.
     */
    private ChooseDilogListener listener = new ChooseDilogListener() {
        @Override
        public void getText(String string) {
            // Passes the current real photos, without the placeholder, to the gallery picker with
            // a limit of nine. This uses startActivity, so the chosen images can reach this screen
            // only through a broadcast such as the one image_receiver handles.
            if ( getString(R.string.fromphoto).equals(string) ) {
                Intent intent = new Intent(context, ChooseImageMainActivity.class);
                ArrayList<ImageInfoBean> lists = new ArrayList<ImageInfoBean>();
                if ( !G.isListNullOrEmpty(photolist) && photolist.size() >= 1 ) {
                    for ( int i = 0; i < photolist.size() - 1; i++ ) {
                        lists.add(photolist.get(i));
                    }

                }
                intent.putExtra("images", lists);
                ChooseUtils.setMaxCount(9);
                startActivity(intent);
            } else if ( getString(R.string.takephoto).equals(string) ) {
                // photolist.size() - 1 counts real photos, so nine means the limit is reached.
                if ( photolist.size() - 1 == 9 ) {
                    G.toast(context, "最多9张");
                } else {
                    Intent intent = new Intent
                            (MediaStore.ACTION_IMAGE_CAPTURE);
                    // The target path is stored before the camera starts, because onActivityResult
                    // reads it under request code 10086 to add the taken photo.
                    File file = TakePhotoUtil.createNewFile();
                    if ( file != null ) {
                        G.look("file.getAbsolutePath():" + file.getAbsolutePath());
                        currentPhotoPath = file.getAbsolutePath();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, 10086);
                    } else {
                        G.toast(context, getResources().getString(R.string.noSdcard));
                    }
                }
            }
        }

        @Override
        public void getIntCode(int code) {

        }
    };

    /**
     * Replaces every photo with the received list and then appends the placeholder again. Null or
     * empty extras leave only the placeholder.
     */
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<ImageInfoBean> lists = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
            if ( !G.isListNullOrEmpty(lists) ) {
                photolist.removeAll(photolist);
                photolist.addAll(lists);
                photolist.add(bean);
                G.look("photolist size=" + photolist.size());

                if ( adapter != null ) {
                    adapter.notifyDataChanged();
                }

            } else {
                photolist.clear();
                photolist.add(bean);
                if ( adapter != null ) {
                    adapter.notifyDataChanged();
                }
            }

        }
    };

    /**
     * Path of the pending camera capture; it is empty until the camera is first launched.
     */
    private String currentPhotoPath;

    /**
     * Restores the placeholder if it is missing and rebuilds the interactive adapter, so the grid
     * matches photolist after the user returns from a picker.
     */
    @Override
    protected void onResume() {
        if ( !photolist.contains(bean) ) {
            photolist.add(bean);
        }
        setPhotoWen();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both receivers were registered in init, so both are unregistered here.
        unregisterReceiver(image_receiver);
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_pub_order_live;
    }


    @Override
    public PubLivePresenter initPresenter() {
        presenter = new PubLivePresenter();
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        G.look("onActivityResult!!!!!!");
        switch ( requestCode ) {
            // Camera result: the new photo takes the placeholder's slot and the placeholder is
            // appended after it, so [p1, add] becomes [p1, new, add]. A canceled capture changes
            // nothing.
            case 10086:
                G.look("10086");
                if ( G.isEmpty(currentPhotoPath) ) {
                    G.toast(context, "拍照失败");
                } else {
                    if ( resultCode == RESULT_OK ) {
                        G.look("currentPhotoPath=" + currentPhotoPath);
                        ImageInfoBean photoBean = new ImageInfoBean();
                        photoBean.path = currentPhotoPath;
                        if ( !G.isListNullOrEmpty(photolist) ) {
                            int size = photolist.size();
                            photolist.set(size - 1, photoBean);
                            photolist.add(bean);
                            G.look("photolist size=" + photolist.size());
                            if ( adapter != null ) {
                                adapter.notifyDataChanged();
                            }

                        }
                    }
                }
                break;
            // A returned intent replaces resourceInfos even when its "medialist" is null or empty.
            // The shown count changes only for a non-empty list: resources with 3 and 4 games show
            // "7".
            case 1001:
                if ( data != null ) {
                    resourceInfos = (ArrayList<RespQuerySelectedRes>) data.getSerializableExtra("medialist");
                    if ( !G.isListNullOrEmpty(resourceInfos) ) {
                        int sum = 0;
                        for ( RespQuerySelectedRes res : resourceInfos ) {
                            G.look("broadgames=" + res.getBroadcastGames());
                            sum += res.getBroadcastGames();
                        }
                        tvLivechangnums.setText(sum + "");
                    }
                }
                break;
            default:
                break;
        }

    }
}
