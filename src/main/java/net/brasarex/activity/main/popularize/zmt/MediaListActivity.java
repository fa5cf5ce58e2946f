/*
 * Shows a searchable, paged list of media resources for one of five platforms at a time. The field
 * type, 1 to 5, picks the platform, and each platform has its own request object and adapter.
 * Every search path fills the matching request with the edit text, recommend, mode and a page of
 * ten, then hands it to the presenter. That includes the enter key, the search button,
 * pull-to-refresh, load-more, tab taps, sort taps and the filter broadcast. Results come back
 * through setResList or setWxgzhList into setSearchAdapter. Three receivers registered in init and
 * released in onDestroy let other screens change selection status, clear the select-all flag and
 * apply filters.
 */
package net.brasarex.activity.main.popularize.zmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zmt.adapter.SearchLiveAdapter;
import net.brasarex.activity.main.popularize.zmt.adapter.SearchQQZoneAdapter;
import net.brasarex.activity.main.popularize.zmt.adapter.SearchWechatAdapter;
import net.brasarex.activity.main.popularize.zmt.adapter.SearchWechatPubNoAdapter;
import net.brasarex.activity.main.popularize.zmt.adapter.SearchWeiboAdapter;
import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.activity.main.popularize.zmt.bean.SearchWXGZHBean;
import net.brasarex.activity.main.popularize.zmt.prestener.MediaListPrestener;
import net.brasarex.activity.main.popularize.zmt.view.IMediaListView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.SearchInfo;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqPriceRanges;
import net.brasarex.network.req.bean.ReqSearchLiveBroadcastInfo;
import net.brasarex.network.req.bean.ReqSearchMicroblogInfo;
import net.brasarex.network.req.bean.ReqSearchQQZoneInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatFriendsInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatPubNumInfo;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespGlobalPoi;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.search.PyqMoreSearchMediaDialog;
import net.brasarex.utils.search.QQzoneMoreSearchMediaDialog;
import net.brasarex.utils.search.WeiboMoreSearchMediaDialog;
import net.brasarex.utils.search.WhLiveMoreSearchMediaDialog;
import net.brasarex.utils.search.WxgzhMoreSearchMediaDialog;

public class MediaListActivity
        extends BaseMvpActivity<IMediaListView, MediaListPrestener>
        implements IMediaListView {

    /**
     * Action strings for the three receivers that init registers. Choose_resource carries resId
     * and choose for chooseResourceReceiver, SET_SEARCH carries the filter extras read by
     * setreceiver, and SET_DIANJIQUANXUAN only clears dianjiquanxuan.
     */
    public static final String Choose_resource = "net.brasarex.choose.resource";
    public static final String SET_SEARCH = "net.brasarex.setsearch";
    public static final String SET_DIANJIQUANXUAN = "net.brasarex.dianjiquanxuan";
    @BindView(R.id.iv_friends)
    ImageView ivFriends;
    @BindView(R.id.iv_sinasmall)
    ImageView ivSinasmall;
    @BindView(R.id.iv_qqzone)
    ImageView ivQqzone;
    @BindView(R.id.iv_wechatpubno)
    ImageView ivWechatpubno;
    @BindView(R.id.iv_redliver)
    ImageView ivRedliver;
    @BindView(R.id.iv_sortall)
    ImageView ivSortall;
    @BindView(R.id.iv_sortgoodcomment)
    ImageView ivSortgoodcomment;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.ll_top)
    FrameLayout llTop;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_allchoose)
    ImageView ivAllchoose;
    @BindView(R.id.tv_allchoose)
    TextView tvAllchoose;
    @BindView(R.id.ll_allchoose)
    LinearLayout llAllchoose;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_orderstaus)
    TextView tvOrderstaus;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.tv_sinasmall)
    TextView tvSinasmall;
    @BindView(R.id.tv_qqzone)
    TextView tvQqzone;
    @BindView(R.id.tv_wechatpubno)
    TextView tvWechatpubno;
    @BindView(R.id.tv_redliver)
    TextView tvRedliver;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;
    @BindView(R.id.ll_sinasmall)
    LinearLayout llSinasmall;
    @BindView(R.id.ll_qqzone)
    LinearLayout llQqzone;
    @BindView(R.id.ll_wechatpubno)
    LinearLayout llWechatpubno;
    @BindView(R.id.ll_redliver)
    LinearLayout llRedliver;
    @BindView(R.id.tv_sortall)
    TextView tvSortall;
    @BindView(R.id.tv_sortgoodcomment)
    TextView tvSortgoodcomment;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_sortall)
    LinearLayout llSortall;
    @BindView(R.id.ll_sortgoodcomment)
    LinearLayout llSortgoodcomment;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_statusdetail)
    LinearLayout llStatusdetail;
    @BindView(R.id.ll_typedetail)
    LinearLayout llTypedetail;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.view_ordertype)
    View viewOrdertype;
    @BindView(R.id.view_ordertime)
    View viewOrdertime;
    @BindView(R.id.view_statusdetail)
    View viewStatusdetail;
    @BindView(R.id.view_typedetail)
    View viewTypedetail;
    private ArrayList<RespQuerySelectedRes> reslist = new ArrayList<>();
    @BindView(R.id.ll_orderstaus)
    LinearLayout llOrderstaus;
    @BindView(R.id.ll_ordertype)
    LinearLayout llOrdertype;
    @BindView(R.id.ll_ordertime)
    LinearLayout llOrdertime;
    //选择资源后
    private BroadcastReceiver chooseResourceReceiver = new BroadcastReceiver() {
        // Only the adapter of the platform shown when the broadcast arrives is updated, so an item
        // loaded under another tab keeps its old select status until that tab is reloaded.
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without resId falls back to 0, and one without choose falls back to
            // true: the resource screens send only the id of the resource just chosen.
            long resId = intent.getLongExtra("resId", 0L);
            boolean choose = intent.getBooleanExtra("choose", true);
            //这里手动的把adapter里的数据改一下
            refreshDataChooseStatus(resId, choose);
            G.look("chooseResourceReceiver");
        }
    };
    //点击全选后
    private BroadcastReceiver dianjireceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // dealAllChoose sets this flag to true; the broadcast carries no extras that are read
            // here, its arrival alone resets the flag.
            dianjiquanxuan = false;
        }
    };
    //点了筛选之后
    private BroadcastReceiver setreceiver = new BroadcastReceiver() {
        // Every filter extra is read whatever the platform, but each case writes only the fields
        // its own request uses. An extra the sender left out comes back null and is handled like
        // the 全部 choice, clearing that field. Each case ends by resetting select-all, setting page
        // to 1 and running a fresh first-page search.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The casts require the sender to put ArrayLists and these bean types under these
            // keys; a different Serializable under one of them fails here with a
            // ClassCastException.
            List<RespGlobalPoi> arealist = (ArrayList<RespGlobalPoi>) intent
                    .getSerializableExtra("arealist");
            DictionaryDataInfoBean sex = (DictionaryDataInfoBean) intent
                    .getSerializableExtra("sex");
            SearchInfo zima = (SearchInfo) intent.getSerializableExtra("zima");
            SearchInfo jd = (SearchInfo) intent.getSerializableExtra("jd");
            SearchInfo price = (SearchInfo) intent.getSerializableExtra("price");
            SearchInfo fans = (SearchInfo) intent.getSerializableExtra("fans");
            List<DictionaryDataInfoBean> hylist = (ArrayList<DictionaryDataInfoBean>) intent
                    .getSerializableExtra("hylist");
            DictionaryDataInfoBean age = (DictionaryDataInfoBean) intent
                    .getSerializableExtra("age");
            DictionaryDataInfoBean plat = (DictionaryDataInfoBean) intent
                    .getSerializableExtra("plat");
            DictionaryDataInfoBean fenlei = (DictionaryDataInfoBean) intent
                    .getSerializableExtra("fenlei");
            // The cases use different subsets of the extras. Case 4 ignores sex, credit,
            // take-orders and age. Case 5 ignores area, credit, take-orders, industries and age.
            // Cases 2 and 3 ignore age. A type outside 1 to 5 matches no case, so the broadcast
            // changes nothing.
            switch (type) {
                case 1:
                    G.look("arealist=" + (arealist == null ? 0 : arealist.size()));
                    // An empty or missing area list clears districts; otherwise each poi id is
                    // copied in list order, so three chosen areas give three ids, duplicates
                    // included.
                    if (!G.isListNullOrEmpty(arealist)) {
                        List<Long> districts = new ArrayList<>();
                        for (RespGlobalPoi respGlobalPoi : arealist) {
                            districts.add(respGlobalPoi.getPoiId());
                        }
                        wxreq.setDistricts(districts);
                    } else {
                        wxreq.setDistricts(null);
                    }
                    // The 全部 entry means no sex filter and is sent as null; any other entry is
                    // sent as its dictionary id.
                    if (sex == null || "全部".equals(sex.getName())) {
                        wxreq.setSex(null);
                    } else {
                        wxreq.setSex(sex.getDicId());
                    }
                    if (zima == null || "全部".equals(zima.getText())) {
                        wxreq.setSesameCreditScoreED(null);
                        wxreq.setSesameCreditScoreST(null);
                    } else {
                        // Once a range is chosen, both bounds are sent as given, so a null bound
                        // clears whatever the request already had.
                        wxreq.setSesameCreditScoreED(zima.getMaxValue());
                        wxreq.setSesameCreditScoreST(zima.getMinValue());
                    }
                    // Take-order bounds follow the same pattern as the credit range: both are
                    // cleared for 全部, otherwise min and max are copied as they are, nulls
                    // included.
                    if (jd == null || "全部".equals(jd.getText())) {
                        wxreq.setTakeOrdersST(null);
                        wxreq.setTakeOrdersED(null);
                    } else {
                        wxreq.setTakeOrdersST(jd.getMinValue());
                        wxreq.setTakeOrdersED(jd.getMaxValue());
                    }
                    // Price becomes one range per price slot of the platform, each tagged with a
                    // fixed type code (here 1002). Each bound goes through intValue() before
                    // becoming a float, so any fraction is dropped: a bound of 50 is sent as
                    // 50.0f. A null bound leaves that side of the range unset.
                    if (price == null || "全部".equals(price.getText())) {
                        wxreq.setPriceRanges(null);
                    } else {
                        List<ReqPriceRanges> pricelist = new ArrayList<>();
                        ReqPriceRanges chuangyi = new ReqPriceRanges();
                        if (price.getMinValue() != null) chuangyi.setPriceST((float) price.getMinValue().intValue());
                        if (price.getMaxValue() != null) chuangyi.setPriceED((float) price.getMaxValue().intValue());
                        chuangyi.setType(1002);
                        pricelist.add(chuangyi);
                        wxreq.setPriceRanges(pricelist);
                    }
                    if (fans == null || "全部".equals(fans.getText())) {
                        wxreq.setFansCountST(null);
                        wxreq.setFansCountED(null);
                    } else {
                        wxreq.setFansCountST(fans.getMinValue());
                        wxreq.setFansCountED(fans.getMaxValue());
                    }
                    // Only a list whose single entry is 全部 clears the filter. A 全部 entry alongside
                    // other entries is not singled out, so its dicId is sent with the rest.
                    if (!G.isListNullOrEmpty(hylist)) {
                        if (hylist.size() == 1 && "全部".equals(hylist.get(0).getName())) {
                            wxreq.setIndustrys(null);
                        } else {
                            List<Long> industrys = new ArrayList<>();
                            for (DictionaryDataInfoBean dictionaryDataInfoBean : hylist) {
                                industrys.add(dictionaryDataInfoBean.getDicId());
                            }
                            wxreq.setIndustrys(industrys);
                        }
                    } else {
                        wxreq.setIndustrys(null);
                    }
                    // Age is read only for this platform; the other cases leave their requests
                    // without an age range.
                    if (age == null || "全部".equals(age.getName())) {
                        wxreq.setAgeRange(null);
                    } else {
                        wxreq.setAgeRange(age.getDicId());
                    }
                    // The select-all marker is cleared and page reset before searching, because a
                    // page-1 result replaces the adapter's items in setSearchAdapter rather than
                    // appending to them.
                    initnoChoose();
                    page = 1;
                    setWechatSearch(page);
                    break;
                // Same field handling as case 1 except that age is not applied. Price expands into
                // two ranges with codes 1102 and 1104 that share the same bounds.
                case 2:
                    if (!G.isListNullOrEmpty(arealist)) {
                        List<Long> districts = new ArrayList<>();
                        for (RespGlobalPoi respGlobalPoi : arealist) {
                            districts.add(respGlobalPoi.getPoiId());
                        }
                        wbreq.setDistricts(districts);
                    } else {
                        wbreq.setDistricts(null);
                    }
                    if (sex == null || "全部".equals(sex.getName())) {
                        wbreq.setSex(null);
                    } else {
                        wbreq.setSex(sex.getDicId());
                    }
                    if (zima == null || "全部".equals(zima.getText())) {
                        wbreq.setSesameCreditScoreED(null);
                        wbreq.setSesameCreditScoreST(null);
                    } else {
                        wbreq.setSesameCreditScoreED(zima.getMaxValue());
                        wbreq.setSesameCreditScoreST(zima.getMinValue());
                    }
                    if (jd == null || "全部".equals(jd.getText())) {
                        wbreq.setTakeOrdersST(null);
                        wbreq.setTakeOrdersED(null);
                    } else {
                        wbreq.setTakeOrdersST(jd.getMinValue());
                        wbreq.setTakeOrdersED(jd.getMaxValue());
                    }
                    if (price == null || "全部".equals(price.getText())) {
                        wbreq.setPriceRanges(null);
                    } else {
                        // Both ranges get identical bounds, so one price choice filters both slots
                        // alike; only the type code differs.
                        List<ReqPriceRanges> pricelist = new ArrayList<>();
                        ReqPriceRanges zhuanfa = new ReqPriceRanges();
                        ReqPriceRanges yuanchuang = new ReqPriceRanges();
                        if (price.getMinValue() != null) {
                            zhuanfa.setPriceST((float) price.getMinValue().intValue());
                            yuanchuang.setPriceST((float) price.getMinValue().intValue());
                        }
                        if (price.getMaxValue() != null) {
                            zhuanfa.setPriceED((float) price.getMaxValue().intValue());
                            yuanchuang.setPriceED((float) price.getMaxValue().intValue());
                        }
                        zhuanfa.setType(1102);
                        yuanchuang.setType(1104);
                        pricelist.add(zhuanfa);
                        pricelist.add(yuanchuang);
                        wbreq.setPriceRanges(pricelist);
                    }
                    if (fans == null || "全部".equals(fans.getText())) {
                        wbreq.setFansCountST(null);
                        wbreq.setFansCountED(null);
                    } else {
                        wbreq.setFansCountST(fans.getMinValue());
                        wbreq.setFansCountED(fans.getMaxValue());
                    }
                    if (!G.isListNullOrEmpty(hylist)) {
                        if (hylist.size() == 1 && "全部".equals(hylist.get(0).getName())) {
                            wbreq.setIndustrys(null);
                        } else {
                            List<Long> industrys = new ArrayList<>();
                            for (DictionaryDataInfoBean dictionaryDataInfoBean : hylist) {
                                industrys.add(dictionaryDataInfoBean.getDicId());
                            }
                            wbreq.setIndustrys(industrys);
                        }
                    } else {
                        wbreq.setIndustrys(null);
                    }
                    initnoChoose();
                    page = 1;
                    setWeiboSearch(page);
                    break;
                // QQ zone uses the same fields as microblog and a single price range tagged 1202.
                case 3:
                    if (!G.isListNullOrEmpty(arealist)) {
                        List<Long> districts = new ArrayList<>();
                        for (RespGlobalPoi respGlobalPoi : arealist) {
                            districts.add(respGlobalPoi.getPoiId());
                        }
                        qqreq.setDistricts(districts);
                    } else {
                        qqreq.setDistricts(null);
                    }
                    if (sex == null || "全部".equals(sex.getName())) {
                        qqreq.setSex(null);
                    } else {
                        qqreq.setSex(sex.getDicId());
                    }
                    if (zima == null || "全部".equals(zima.getText())) {
                        qqreq.setSesameCreditScoreED(null);
                        qqreq.setSesameCreditScoreST(null);
                    } else {
                        qqreq.setSesameCreditScoreED(zima.getMaxValue());
                        qqreq.setSesameCreditScoreST(zima.getMinValue());
                    }
                    if (jd == null || "全部".equals(jd.getText())) {
                        qqreq.setTakeOrdersST(null);
                        qqreq.setTakeOrdersED(null);
                    } else {
                        qqreq.setTakeOrdersST(jd.getMinValue());
                        qqreq.setTakeOrdersED(jd.getMaxValue());
                    }
                    if (price == null || "全部".equals(price.getText())) {
                        qqreq.setPriceRanges(null);
                    } else {
                        List<ReqPriceRanges> pricelist = new ArrayList<>();
                        ReqPriceRanges qq = new ReqPriceRanges();
                        if (price.getMinValue() != null) qq.setPriceST((float) price.getMinValue().intValue());
                        if (price.getMaxValue() != null) qq.setPriceED((float) price.getMaxValue().intValue());
                        qq.setType(1202);
                        pricelist.add(qq);
                        qqreq.setPriceRanges(pricelist);
                    }
                    if (fans == null || "全部".equals(fans.getText())) {
                        qqreq.setFansCountST(null);
                        qqreq.setFansCountED(null);
                    } else {
                        qqreq.setFansCountST(fans.getMinValue());
                        qqreq.setFansCountED(fans.getMaxValue());
                    }
                    if (!G.isListNullOrEmpty(hylist)) {
                        if (hylist.size() == 1 && "全部".equals(hylist.get(0).getName())) {
                            qqreq.setIndustrys(null);
                        } else {
                            List<Long> industrys = new ArrayList<>();
                            for (DictionaryDataInfoBean dictionaryDataInfoBean : hylist) {
                                industrys.add(dictionaryDataInfoBean.getDicId());
                            }
                            qqreq.setIndustrys(industrys);
                        }
                    } else {
                        qqreq.setIndustrys(null);
                    }
                    initnoChoose();
                    page = 1;
                    setQQSearch(page);
                    break;
                // The public-number request takes only area, fans, industries and price. Sex,
                // credit, take-orders and age from the broadcast are dropped.
                case 4:
                    if (!G.isListNullOrEmpty(arealist)) {
                        List<Long> districts = new ArrayList<>();
                        for (RespGlobalPoi respGlobalPoi : arealist) {
                            districts.add(respGlobalPoi.getPoiId());
                        }
                        wxgzhreq.setDistricts(districts);
                    } else {
                        wxgzhreq.setDistricts(null);
                    }
                    if (fans == null || "全部".equals(fans.getText())) {
                        wxgzhreq.setFansCountST(null);
                        wxgzhreq.setFansCountED(null);
                    } else {
                        wxgzhreq.setFansCountST(fans.getMinValue());
                        wxgzhreq.setFansCountED(fans.getMaxValue());
                    }
                    if (!G.isListNullOrEmpty(hylist)) {
                        if (hylist.size() == 1 && "全部".equals(hylist.get(0).getName())) {
                            wxgzhreq.setIndustrys(null);
                        } else {
                            List<Long> industrys = new ArrayList<>();
                            for (DictionaryDataInfoBean dictionaryDataInfoBean : hylist) {
                                industrys.add(dictionaryDataInfoBean.getDicId());
                            }
                            wxgzhreq.setIndustrys(industrys);
                        }
                    } else {
                        wxgzhreq.setIndustrys(null);
                    }
                    if (price == null || "全部".equals(price.getText())) {
                        wxgzhreq.setPriceRanges(null);
                    } else {
                        // Eight ranges are built with codes 1502 to 1516 in steps of 2, all
                        // carrying the same min and max. A price choice of 100 to 500 therefore
                        // yields eight ranges of 100.0f to 500.0f each.
                        List<ReqPriceRanges> pricelist = new ArrayList<>();
                        ReqPriceRanges guifeng = new ReqPriceRanges();
                        ReqPriceRanges guifan = new ReqPriceRanges();
                        ReqPriceRanges shidu = new ReqPriceRanges();
                        ReqPriceRanges buchang = new ReqPriceRanges();
                        ReqPriceRanges shanhu = new ReqPriceRanges();
                        ReqPriceRanges guihua = new ReqPriceRanges();
                        ReqPriceRanges jieshao = new ReqPriceRanges();
                        ReqPriceRanges sx = new ReqPriceRanges();
                        if (price.getMinValue() != null) {
                            guifeng.setPriceST((float) price.getMinValue().intValue());
                            guifan.setPriceST((float) price.getMinValue().intValue());
                            shidu.setPriceST((float) price.getMinValue().intValue());
                            buchang.setPriceST((float) price.getMinValue().intValue());
                            shanhu.setPriceST((float) price.getMinValue().intValue());
                            guihua.setPriceST((float) price.getMinValue().intValue());
                            jieshao.setPriceST((float) price.getMinValue().intValue());
                            sx.setPriceST((float) price.getMinValue().intValue());
                        }
                        if (price.getMaxValue() != null) {
                            guifeng.setPriceED((float) price.getMaxValue().intValue());
                            guifan.setPriceED((float) price.getMaxValue().intValue());
                            shidu.setPriceED((float) price.getMaxValue().intValue());
                            buchang.setPriceED((float) price.getMaxValue().intValue());
                            shanhu.setPriceED((float) price.getMaxValue().intValue());
                            guihua.setPriceED((float) price.getMaxValue().intValue());
                            jieshao.setPriceED((float) price.getMaxValue().intValue());
                            sx.setPriceED((float) price.getMaxValue().intValue());
                        }
                        guifeng.setType(1502);
                        guifan.setType(1504);
                        shidu.setType(1506);
                        buchang.setType(1508);
                        shanhu.setType(1510);
                        guihua.setType(1512);
                        jieshao.setType(1514);
                        sx.setType(1516);
                        pricelist.add(guifeng);
                        pricelist.add(guifan);
                        pricelist.add(shidu);
                        pricelist.add(buchang);
                        pricelist.add(shanhu);
                        pricelist.add(guihua);
                        pricelist.add(jieshao);
                        pricelist.add(sx);
                        wxgzhreq.setPriceRanges(pricelist);
                    }
                    initnoChoose();
                    page = 1;
                    setWXGZHSearch(page);
                    break;
                // Live broadcast applies sex, price as two ranges (1302 and 1304), fans, platform
                // type from fenlei and platform name from plat; the area, credit, take-order and
                // industry extras are not used.
                case 5:
                    if (sex == null || "全部".equals(sex.getName())) {
                        livereq.setSex(null);
                    } else {
                        livereq.setSex(sex.getDicId());
                    }
                    if (price == null || "全部".equals(price.getText())) {
                        livereq.setPriceRanges(null);
                    } else {
                        List<ReqPriceRanges> pricelist = new ArrayList<>();
                        ReqPriceRanges chuangyi = new ReqPriceRanges();
                        ReqPriceRanges zhuanfa = new ReqPriceRanges();
                        if (price.getMinValue() != null) {
                            chuangyi.setPriceST((float) price.getMinValue().intValue());
                            zhuanfa.setPriceST((float) price.getMinValue().intValue());
                        }
                        if (price.getMaxValue() != null) {
                            chuangyi.setPriceED((float) price.getMaxValue().intValue());
                            zhuanfa.setPriceED((float) price.getMaxValue().intValue());
                        }
                        chuangyi.setType(1302);
                        zhuanfa.setType(1304);
                        pricelist.add(chuangyi);
                        pricelist.add(zhuanfa);
                        livereq.setPriceRanges(pricelist);
                    }

                    if (fans == null || "全部".equals(fans.getText())) {
                        livereq.setFansCountED(null);
                        livereq.setFansCountST(null);
                    } else {
                        livereq.setFansCountST(fans.getMinValue());
                        livereq.setFansCountED(fans.getMaxValue());
                    }
                    // Like the other fields, a missing or 全部 choice clears platform type and name.
                    if (fenlei != null && !"全部".equals(fenlei.getName()))
                        livereq.setPlatformType(fenlei.getDicId());
                    else
                        livereq.setPlatformType(null);
                    if (plat != null && !"全部".equals(plat.getName()))
                        livereq.setPlatformName(plat.getDicId());
                    else
                        livereq.setPlatformName(null);
                    initnoChoose();
                    page = 1;
                    setLiveSearch(page);
                    break;
            }
        }
    };
    private String keyword = "";
    //1:朋友圈，2：微博，3：qq空间，4：微信公众号，5：网红直播
    private int type = 1;
    /**
     * Left as an Integer so it stays null until the first tab or sort tap; searches before that
     * send a null recommend. Tab taps and two of the sort taps set 0, the recommend tap sets 2.
     */
    private Integer recommend;
    /**
     * page is the last page index requested for the current platform. Load-more pre-increments it,
     * onErrorMsg steps it back after a failed load-more, and every fresh search sets it to 1. mode
     * is copied into each request's sort; the sort taps set 0 or 4.
     */
    private int page = 1, mode = 0;
    //当前选中的广子，点了确定后去选
    private List<AccountResInfo> accList = new ArrayList<>();
    //是否是点击全选事件
    private boolean dianjiquanxuan = false;
    //该获取列表的全选状态还是全不选状态
    private boolean allChoose = false;
    /**
     * typeOpen tracks the llStatusdetail panel and paixuOpen the llTypedetail panel. Header taps
     * toggle them, and the backdrop views set them back to false.
     */
    private boolean paixuOpen, typeOpen;
    /**
     * Each filter dialog is created on the first filter tap for its platform and then reused, so
     * choices made in it are kept between openings.
     */
    WeiboMoreSearchMediaDialog weiboDialog;
    PyqMoreSearchMediaDialog pyqdialog;
    WhLiveMoreSearchMediaDialog whDialog;
    QQzoneMoreSearchMediaDialog qqDialog;
    WxgzhMoreSearchMediaDialog wxgzhDialog;
    /**
     * Only weChatadapter exists after init; the others are created on their first tab tap. That is
     * why every lookup checks for null. Each tab tap swaps in a new empty adapter for that
     * platform.
     */
    private SearchWechatAdapter weChatadapter;
    private SearchWeiboAdapter weiboAdapter;
    private SearchWechatPubNoAdapter wxgzhAdapter;
    private SearchLiveAdapter liveAdapter;
    private SearchQQZoneAdapter qqZoneAdapter;
    /**
     * One request per platform, created once and kept for the activity's life. Filters written by
     * setreceiver survive tab switches, refreshes and load-more until a later filter broadcast
     * overwrites them. Nickname, recommend, page and sort are rewritten on every search.
     */
    ReqSearchMicroblogInfo wbreq = new ReqSearchMicroblogInfo();
    ReqSearchWeChatFriendsInfo wxreq = new ReqSearchWeChatFriendsInfo();
    ReqSearchQQZoneInfo qqreq = new ReqSearchQQZoneInfo();
    ReqSearchWeChatPubNumInfo wxgzhreq = new ReqSearchWeChatPubNumInfo();
    ReqSearchLiveBroadcastInfo livereq = new ReqSearchLiveBroadcastInfo();

    //resId为点击的这一项 ，choose代表是选择了还是未选择
    private void refreshDataChooseStatus(long resId, boolean choose) {
        switch (type) {
            case 1:
                if (weChatadapter != null && !G.isListNullOrEmpty(weChatadapter.getData())) {
                    for (SearchResBean respSearchAccountInfo : weChatadapter.getData()) {
                        if (respSearchAccountInfo != null) {
                            if (respSearchAccountInfo.getResId() == resId) {
                                if (!choose) {
                                    respSearchAccountInfo.setSelectStatus(0);
                                } else {
                                    respSearchAccountInfo.setSelectStatus(1);
                                }
                            }
                        }
                    }
                    weChatadapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (weiboAdapter != null && !G.isListNullOrEmpty(weiboAdapter.getData())) {
                    for (SearchResBean respSearchAccountInfo : weiboAdapter.getData()) {
                        if (respSearchAccountInfo != null) {
                            if (respSearchAccountInfo.getResId() == resId) {
                                if (!choose) {
                                    respSearchAccountInfo.setSelectStatus(0);
                                } else {
                                    respSearchAccountInfo.setSelectStatus(1);
                                }
                            }
                        }
                    }
                    weiboAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (qqZoneAdapter != null && !G.isListNullOrEmpty(qqZoneAdapter.getData())) {
                    for (SearchResBean respSearchAccountInfo : qqZoneAdapter.getData()) {
                        if (respSearchAccountInfo != null) {
                            if (respSearchAccountInfo.getResId() == resId) {
                                if (!choose) {
                                    respSearchAccountInfo.setSelectStatus(0);
                                } else {
                                    respSearchAccountInfo.setSelectStatus(1);
                                }
                            }
                        }
                    }
                    qqZoneAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (wxgzhAdapter != null && !G.isListNullOrEmpty(wxgzhAdapter.getData())) {
                    for (SearchWXGZHBean respSearchAccountInfo : wxgzhAdapter.getData()) {
                        if (respSearchAccountInfo != null) {
                            if (respSearchAccountInfo.getResId() == resId) {
                                if (!choose) {
                                    respSearchAccountInfo.setSelectStatus(0);
                                } else {
                                    respSearchAccountInfo.setSelectStatus(1);
                                }
                            }
                        }
                    }
                    wxgzhAdapter.notifyDataSetChanged();
                }
                break;
            case 5:
                if (liveAdapter != null && !G.isListNullOrEmpty(liveAdapter.getData())) {
                    for (SearchResBean respSearchAccountInfo : liveAdapter.getData()) {
                        if (respSearchAccountInfo != null) {
                            if (respSearchAccountInfo.getResId() == resId) {
                                if (!choose) {
                                    respSearchAccountInfo.setSelectStatus(0);
                                } else {
                                    respSearchAccountInfo.setSelectStatus(1);
                                }
                            }
                        }
                    }
                    liveAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * These four presenter callbacks have empty bodies. Item statuses shown in the list come from
     * the local edits in dealAllChoose and from chooseResourceReceiver.
     */
    @Override
    public void cancelChooseRes(List<AccountResInfo> resList) {

    }

    @Override
    public void cancelChooseResError(String message) {

    }

    @Override
    public void choosetRes(List<AccountResInfo> accountId) {

    }

    @Override
    public void chooseResError(String message) {

    }

    /**
     * Marks collect status 1 on every loaded item of the current platform whose resId matches,
     * then redraws. Items held by another tab's adapter are not touched.
     */
    @Override
    public void collectRes(long resId) {
        switch (type) {
            case 1:
                if (weChatadapter != null && !G.isListNullOrEmpty(weChatadapter.getData())) {
                    for (int i = 0; i < weChatadapter.getData().size(); i++) {
                        if (weChatadapter.getData().get(i).getResId() == resId) {
                            weChatadapter.getData().get(i).setCollectStatus(1);
                        }
                    }
                    weChatadapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (weiboAdapter != null && !G.isListNullOrEmpty(weiboAdapter.getData())) {
                    for (int i = 0; i < weiboAdapter.getData().size(); i++) {
                        if (weiboAdapter.getData().get(i).getResId() == resId) {
                            weiboAdapter.getData().get(i).setCollectStatus(1);
                        }
                    }
                    weiboAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (qqZoneAdapter != null && !G.isListNullOrEmpty(qqZoneAdapter.getData())) {
                    for (int i = 0; i < qqZoneAdapter.getData().size(); i++) {
                        if (qqZoneAdapter.getData().get(i).getResId() == resId) {
                            qqZoneAdapter.getData().get(i).setCollectStatus(1);
                        }
                    }
                    qqZoneAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (wxgzhAdapter != null && !G.isListNullOrEmpty(wxgzhAdapter.getData())) {
                    for (int i = 0; i < wxgzhAdapter.getData().size(); i++) {
                        if (wxgzhAdapter.getData().get(i).getResId() == resId) {
                            wxgzhAdapter.getData().get(i).setCollectStatus(1);
                        }
                    }
                    wxgzhAdapter.notifyDataSetChanged();
                }
                break;
            case 5:
                if (liveAdapter != null && !G.isListNullOrEmpty(liveAdapter.getData())) {
                    for (int i = 0; i < liveAdapter.getData().size(); i++) {
                        if (liveAdapter.getData().get(i).getResId() == resId) {
                            liveAdapter.getData().get(i).setCollectStatus(1);
                        }
                    }
                    liveAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Same scan as collectRes but sets collect status 0. The toast is shown after the switch for
     * every call, including when no item matched or the adapter is null.
     */
    @Override
    public void cancelcollectRes(long resId) {
        switch (type) {
            case 1:
                if (weChatadapter != null && !G.isListNullOrEmpty(weChatadapter.getData())) {
                    for (int i = 0; i < weChatadapter.getData().size(); i++) {
                        G.look("weChatadapter.getData().get(i).getResId()=" + weChatadapter.getData().get(i).getResId());
                        G.look("resid=" + resId);
                        if (weChatadapter.getData().get(i).getResId() == resId) {
                            weChatadapter.getData().get(i).setCollectStatus(0);
                        }
                    }
                    weChatadapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (weiboAdapter != null && !G.isListNullOrEmpty(weiboAdapter.getData())) {
                    for (int i = 0; i < weiboAdapter.getData().size(); i++) {
                        G.look("weiboAdapter.getData().get(i).getResId()=" + weiboAdapter.getData().get(i).getResId());
                        G.look("resid=" + resId);
                        if (weiboAdapter.getData().get(i).getResId() == resId) {
                            weiboAdapter.getData().get(i).setCollectStatus(0);
                        }
                    }
                    weiboAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (qqZoneAdapter != null && !G.isListNullOrEmpty(qqZoneAdapter.getData())) {
                    for (int i = 0; i < qqZoneAdapter.getData().size(); i++) {
                        if (qqZoneAdapter.getData().get(i).getResId() == resId) {
                            qqZoneAdapter.getData().get(i).setCollectStatus(0);
                        }
                    }
                    qqZoneAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (wxgzhAdapter != null && !G.isListNullOrEmpty(wxgzhAdapter.getData())) {
                    for (int i = 0; i < wxgzhAdapter.getData().size(); i++) {
                        if (wxgzhAdapter.getData().get(i).getResId() == resId) {
                            wxgzhAdapter.getData().get(i).setCollectStatus(0);
                        }
                    }
                    wxgzhAdapter.notifyDataSetChanged();
                }
                break;
            case 5:
                if (liveAdapter != null && !G.isListNullOrEmpty(liveAdapter.getData())) {
                    for (int i = 0; i < liveAdapter.getData().size(); i++) {
                        if (liveAdapter.getData().get(i).getResId() == resId) {
                            liveAdapter.getData().get(i).setCollectStatus(0);
                        }
                    }
                    liveAdapter.notifyDataSetChanged();
                }
                break;
        }
        G.toast("取消收藏");
    }

    /**
     * Handles platforms 1, 2, 3 and 5; platform 4 results arrive through setWxgzhList with a
     * different bean type. On a first page the adapter is reattached to the list and its headers
     * are reset before the data goes through setSearchAdapter.
     */
    @Override
    public void setResList(List<SearchResBean> reslist, RespPageInfo pageInfo) {
        switch (type) {
            case 1:
                if (page == 1) {
                    weChatadapter.removeAllHeaderView();
                    recyclerview.setAdapter(weChatadapter);
                }
                setSearchAdapter(weChatadapter, reslist);
                break;
            case 2:
                if (page == 1) {
                    // For microblog and QQ zone the tip header is rebuilt on each first page while
                    // the saved flag is set. Once it has been closed through topView the flag is
                    // false and no header is added.
                    if (OperateInfoSaver.getIntroWeiboQQzoneTipsShow()) {
                        weiboAdapter.removeAllHeaderView();
                        weiboAdapter.addHeaderView(topView(0));
                    }
                    recyclerview.setAdapter(weiboAdapter);
                }
                setSearchAdapter(weiboAdapter, reslist);
                break;
            case 3:
                if (page == 1) {
                    if (OperateInfoSaver.getIntroWeiboQQzoneTipsShow()) {
                        qqZoneAdapter.removeAllHeaderView();
                        qqZoneAdapter.addHeaderView(topView(0));
                    }
                    recyclerview.setAdapter(qqZoneAdapter);
                }
                setSearchAdapter(qqZoneAdapter, reslist);
                break;
            case 5:
                if (page == 1) {
                    liveAdapter.removeAllHeaderView();
                    recyclerview.setAdapter(liveAdapter);
                }
                setSearchAdapter(liveAdapter, reslist);
                break;
        }
    }

    /**
     * Inflates the tip layout with the list's parent supplying layout params but without attaching
     * it; addHeaderView attaches it. Closing it saves the flag as false and strips headers from
     * both the microblog and QQ zone adapters, since one saved flag governs both.
     */
    private View topView(int top) {
        View view = LayoutInflater.from(context).inflate(R.layout.weiboqq_top,
                (ViewGroup) recyclerview.getParent(), false);
        LinearLayout ll_close = (LinearLayout) view.findViewById(R.id.ll_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateInfoSaver.saveIntroWeiboQQzoneTipsShow(false);
                if (weiboAdapter != null) {
                    weiboAdapter.removeAllHeaderView();
                }
                if (qqZoneAdapter != null) {
                    qqZoneAdapter.removeAllHeaderView();
                }
            }
        });
        return view;
    }

    /**
     * Results are dropped unless the public-number tab is current. Otherwise it follows the same
     * first-page reattach and setSearchAdapter path as setResList.
     */
    @Override
    public void setWxgzhList(List<SearchWXGZHBean> reslist, RespPageInfo pageInfo) {
        if (type == 4) {
            if (page == 1) {
                wxgzhAdapter.removeAllHeaderView();
                recyclerview.setAdapter(wxgzhAdapter);
            }
            G.look("setSearchAdaptersetSearchAdaptersetSearchAdaptersetSearchAdapter");
            setSearchAdapter(wxgzhAdapter, reslist);
        }
    }

    //界面输入的条件
    private void setWechatSearch(int p) {
        wxreq.setNickname(editSearch.getText().toString());
        wxreq.setRecommend(recommend);
        ReqSortDto sort = new ReqSortDto();
        sort.setDirection(2);
        sort.setMode(mode);
        ReqPageDto page = new ReqPageDto();
        page.setPageIndex(p);
        page.setPageSize(10);
        wxreq.setPage(page);
        wxreq.setSort(sort);
        presenter.SearchWeChatFriendsInfo(wxreq);
    }

    //搜索新浪小微博
    private void setWeiboSearch(int p) {
        wbreq.setRecommend(recommend);
        wbreq.setNickname(editSearch.getText().toString());
        ReqSortDto sort = new ReqSortDto();
        sort.setDirection(2);
        sort.setMode(mode);
        ReqPageDto page = new ReqPageDto();
        page.setPageIndex(p);
        page.setPageSize(10);
        wbreq.setPage(page);
        wbreq.setSort(sort);
        presenter.SearchWeibo(wbreq);
    }

    //搜索QQ空间
    private void setQQSearch(int p) {
        qqreq.setRecommend(recommend);
        qqreq.setNickname(editSearch.getText().toString());
        ReqSortDto sort = new ReqSortDto();
        sort.setDirection(2);
        sort.setMode(mode);
        ReqPageDto page = new ReqPageDto();
        page.setPageIndex(p);
        page.setPageSize(10);
        qqreq.setPage(page);
        qqreq.setSort(sort);
        presenter.SearchQQZone(qqreq);
    }

    //搜索微信公众号
    private void setWXGZHSearch(int p) {
        wxgzhreq.setWeChatPubNumName(editSearch.getText().toString());
        wxgzhreq.setRecommend(recommend);
        ReqSortDto sort = new ReqSortDto();
        sort.setDirection(2);
        sort.setMode(mode);
        ReqPageDto page = new ReqPageDto();
        page.setPageIndex(p);
        page.setPageSize(10);
        wxgzhreq.setPage(page);
        wxgzhreq.setSort(sort);
        presenter.SearchWXGZHInfo(wxgzhreq);
    }

    //搜索网红直播
    private void setLiveSearch(int p) {
        livereq.setNickname(editSearch.getText().toString());
        livereq.setRecommend(recommend);
        ReqSortDto sort = new ReqSortDto();
        sort.setDirection(2);
        sort.setMode(mode);
        ReqPageDto page = new ReqPageDto();
        page.setPageIndex(p);
        page.setPageSize(10);
        livereq.setPage(page);
        livereq.setSort(sort);
        presenter.SearchLiveInfo(livereq);
    }

    /**
     * Only delegates to the base class; receivers, views and the first search are set up in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorMsg(String msg) {
        // The spinner is stopped and the list stays as it was; a failed next page is stepped back.
        swipeRefreshLayout.setRefreshing(false);
        // The cast holds because initRecyclerView and setResList only ever attach BaseQuickAdapter
        // subclasses. A first-page failure is not a load-more, so page stays at 1. If load-more
        // had raised page from 2 to 3, it drops back to 2 and the retry asks for 3 again.
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerview.getAdapter();
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        // These are the three receivers init registered. Each must be unregistered exactly once,
        // so they are released here and nowhere else.
        unregisterReceiver(setreceiver);
        unregisterReceiver(dianjireceiver);
        unregisterReceiver(chooseResourceReceiver);
        // A tab tap releases the receiver of the adapter it replaces, so only the adapters still
        // held in the fields have receivers left to release.
        if (weiboAdapter != null && weiboAdapter.getReceiver() != null)
            unregisterReceiver(weiboAdapter.getReceiver());
        if (wxgzhAdapter != null && wxgzhAdapter.getReceiver() != null)
            unregisterReceiver(wxgzhAdapter.getReceiver());
        if (liveAdapter != null && liveAdapter.getReceiver() != null)
            unregisterReceiver(liveAdapter.getReceiver());
        if (qqZoneAdapter != null && qqZoneAdapter.getReceiver() != null)
            unregisterReceiver(qqZoneAdapter.getReceiver());
        if (weChatadapter != null && weChatadapter.getReceiver() != null)
            unregisterReceiver(weChatadapter.getReceiver());
        super.onDestroy();
    }

    @Override
    protected void init() {
        // Receivers are registered before views are bound and before the first search, so
        // broadcasts sent while the first page loads are already received. ButterKnife.bind must
        // precede every view access below.
        registerFinishReceiver();
        registerReceiver(chooseResourceReceiver, new IntentFilter(Choose_resource));
        registerReceiver(dianjireceiver, new IntentFilter(SET_DIANJIQUANXUAN));
        registerReceiver(setreceiver, new IntentFilter(SET_SEARCH));
        ButterKnife.bind(context);//绑定butterknife
        // The enter key searches only when the trimmed text is non-empty; otherwise it shows a
        // prompt. The search button has no such check.
        G.setEditTextEnterListener(editSearch, new Runnable() {
            @Override
            public void run() {
                if (!G.isEmpty(editSearch.getText().toString().trim())) {
                    switch (type) {
                        case 1:
                            page = 1;
                            setWechatSearch(page);
                            break;
                        case 2:
                            page = 1;
                            setWeiboSearch(page);
                            break;
                        case 3:
                            page = 1;
                            setQQSearch(page);
                            break;
                        case 4:
                            page = 1;
                            setWXGZHSearch(page);
                            break;
                        case 5:
                            page = 1;
                            setLiveSearch(page);
                            break;
                    }
                } else {
                    G.toast(context, "请输入关键词");
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Each case passes page = 1 into the search, so the field is reset before the request is
        // built. The spinner is switched on after the request goes out; setSearchAdapter or
        // onErrorMsg turn it off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (type) {
                    case 1:
                        setWechatSearch(page = 1);
                        initnoChoose();
                        break;
                    case 2:
                        setWeiboSearch(page = 1);
                        initnoChoose();
                        break;
                    case 3:
                        setQQSearch(page = 1);
                        initnoChoose();
                        break;
                    case 4:
                        setWXGZHSearch(page = 1);
                        initnoChoose();
                        break;
                    case 5:
                        setLiveSearch(page = 1);
                        initnoChoose();
                        break;
                }
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        llTop.setVisibility(View.VISIBLE);
        llChoose.setVisibility(View.VISIBLE);
        llStatusdetail.setVisibility(View.GONE);
        llTypedetail.setVisibility(View.GONE);
        // The starting platform's adapter is built here. Its receiver is registered for the same
        // action used by every tab tap, so the onDestroy and tab-switch unregister calls find it.
        weChatadapter = new SearchWechatAdapter(new ArrayList<SearchResBean>());
        initRecyclerView(weChatadapter);
        registerReceiver(weChatadapter.getReceiver(), new IntentFilter("netbing.collect.choose"));
        // page is set before the search so that the result is handled as a first page, replacing
        // the adapter's items.
        page = 1;
        setWechatSearch(page);
        G.setIvVisableByEd(context, editSearch, ivClear);
    }

    /**
     * Called for each new adapter, on start and on every tab tap. It installs the load-more view
     * and listener and replaces the layout manager and item animator each time. The preload count
     * of 2 makes the adapter ask for more before the last row is reached.
     */
    public void initRecyclerView(BaseQuickAdapter adapter) {
        //全局设置
        G.look("initRecyclerView ==");
        adapter.openLoadAnimation(1);//调整打开动画
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting defers the search until after the adapter's load-more callback has
                // returned. The switch reads type when the runnable runs.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        switch (type) {
                            case 1:
                                initnoChoose();
                                // The pre-increment raises the field before it is passed: after
                                // page 1 the request asks for page 2, and a failure later steps
                                // the field back in onErrorMsg.
                                setWechatSearch(++page);
                                break;
                            case 2:
                                initnoChoose();
                                setWeiboSearch(++page);
                                break;
                            case 3:
                                initnoChoose();
                                setQQSearch(++page);
                                break;
                            case 4:
                                initnoChoose();
                                setWXGZHSearch(++page);
                                break;
                            case 5:
                                initnoChoose();
                                setLiveSearch(++page);
                                break;
                        }
                    }
                });
            }
        });
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    /**
     * Works only on items already loaded into the current adapter. Selecting sends the items that
     * were at 0 and sets every item to 1; clearing sends the items that were at 1 and sets every
     * item to 0. From statuses [1, 0, 1], select-all sends one item and leaves [1, 1, 1]. Items
     * with any other status are overwritten but not sent.
     */
    private void dealAllChoose() {
        dianjiquanxuan = true;
        if (allChoose) {//取消全选
            ivAllchoose.setBackgroundResource(R.mipmap.rd_n);
            switch (type) {
                case 1:
                    accList = new ArrayList<>();
                    if (weChatadapter != null) {
                        for (SearchResBean respSearchAccountInfo : weChatadapter.getData()) {
                            if (respSearchAccountInfo.getSelectStatus() == 1) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                // The result type sent is the platform number itself, 1 to 5,
                                // taken from type.
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respSearchAccountInfo.setSelectStatus(0);
                        }
                        weChatadapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    accList = new ArrayList<>();
                    if (weiboAdapter != null) {
                        for (SearchResBean respSearchAccountInfo : weiboAdapter.getData()) {
                            if (respSearchAccountInfo.getSelectStatus() == 1) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respSearchAccountInfo.setSelectStatus(0);
                        }
                        weiboAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    accList = new ArrayList<>();
                    if (qqZoneAdapter != null) {
                        for (SearchResBean respSearchAccountInfo : qqZoneAdapter.getData()) {
                            if (respSearchAccountInfo.getSelectStatus() == 1) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respSearchAccountInfo.setSelectStatus(0);
                        }
                        qqZoneAdapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    accList = new ArrayList<>();
                    if (wxgzhAdapter != null) {
                        for (SearchWXGZHBean respSearchAccountInfo : wxgzhAdapter.getData()) {
                            if (respSearchAccountInfo.getSelectStatus() == 1) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respSearchAccountInfo.setSelectStatus(0);
                        }
                        wxgzhAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    accList = new ArrayList<>();
                    if (liveAdapter != null) {
                        for (SearchResBean respSearchAccountInfo : liveAdapter.getData()) {
                            if (respSearchAccountInfo.getSelectStatus() == 1) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respSearchAccountInfo.setSelectStatus(0);
                        }
                        liveAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            // The presenter is called even when accList is empty, for example when the adapter is
            // null or no item was at 1.
            presenter.cancelselectRes(accList);
            allChoose = false;
        } else {//全选
            ivAllchoose.setBackgroundResource(R.mipmap.rd_s);
            switch (type) {
                case 1:
                    accList = new ArrayList<>();
                    if (weChatadapter != null) {
                        for (SearchResBean respInfoSearchAccountInfo : weChatadapter.getData()) {
                            if (respInfoSearchAccountInfo.getSelectStatus() == 0) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respInfoSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respInfoSearchAccountInfo.setSelectStatus(1);
                        }
                        weChatadapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    accList = new ArrayList<>();
                    if (weiboAdapter != null) {
                        for (SearchResBean respInfoSearchAccountInfo : weiboAdapter.getData()) {
                            if (respInfoSearchAccountInfo.getSelectStatus() == 0) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respInfoSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respInfoSearchAccountInfo.setSelectStatus(1);
                        }
                        weiboAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    accList = new ArrayList<>();
                    if (qqZoneAdapter != null) {
                        for (SearchResBean respInfoSearchAccountInfo : qqZoneAdapter.getData()) {
                            if (respInfoSearchAccountInfo.getSelectStatus() == 0) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respInfoSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respInfoSearchAccountInfo.setSelectStatus(1);
                        }
                        qqZoneAdapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    accList = new ArrayList<>();
                    if (wxgzhAdapter != null) {
                        for (SearchWXGZHBean respInfoSearchAccountInfo : wxgzhAdapter.getData()) {
                            if (respInfoSearchAccountInfo.getSelectStatus() == 0) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respInfoSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respInfoSearchAccountInfo.setSelectStatus(1);
                        }
                        wxgzhAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    accList = new ArrayList<>();
                    if (liveAdapter != null) {
                        for (SearchResBean respInfoSearchAccountInfo : liveAdapter.getData()) {
                            if (respInfoSearchAccountInfo.getSelectStatus() == 0) {
                                AccountResInfo accountResInfo = new AccountResInfo();
                                accountResInfo.setResType(type);
                                accountResInfo.setResId(respInfoSearchAccountInfo.getResId());
                                accList.add(accountResInfo);
                            }
                            respInfoSearchAccountInfo.setSelectStatus(1);
                        }
                        liveAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            presenter.selectRes(accList);
            allChoose = true;
        }
    }

    /**
     * On page 1 the data replaces the list. Exactly 10 items leave load-more on, 1 to 9 end it,
     * and none clears the list and shows the empty view. Later pages append, and fewer than 10
     * items or none end load-more. For 25 results the pages hold 10, 10 and 5 items, and the third
     * ends loading. For exactly 20, a third request returns empty and takes the else branch.
     */
    private void setSearchAdapter(BaseQuickAdapter adapter, List datas) {
        if (page == 1) {//第一次进来
            adapter.setNewData(datas);
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);//停止动画
            if (!G.isListNullOrEmpty(datas) && datas.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else if (G.isListNullOrEmpty(datas)) {
                if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {//去调用他的清除数据的方法
                    adapter.getData().removeAll(adapter.getData());
                    adapter.notifyDataSetChanged();//这里自己去刷新，不然新数据刷不进来
                }
                // The empty view is inflated with the list's parent as layout params, so it takes
                // the list's size.
                adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
        } else {//第一页之后
            if (!G.isListNullOrEmpty(datas)) {
                adapter.addData(datas);
                if (datas.size() < 10) {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);//停止动画
        }
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    /**
     * Resets only the select-all flag and its icon; the select status of loaded items is left as
     * it is.
     */
    private void initnoChoose() {
        allChoose = false;
        ivAllchoose.setBackgroundResource(R.mipmap.rd_n);
    }

    /**
     * Routes every tap in the screen. Tab taps replace the platform's adapter and receiver, set
     * type, reset sort, recommend and page, and search. Sort taps set mode and recommend and
     * re-search. Header and backdrop taps open and close the two panels. The filter tap opens that
     * platform's dialog.
     */
    @OnClick({R.id.ll_allchoose, R.id.iv_clear, R.id.tv_totalmoney, R.id.tv_ok,
            R.id.ll_friends, R.id.ll_sinasmall,
            R.id.ll_qqzone, R.id.ll_wechatpubno, R.id.ll_redliver, R.id.ll_sortall, R.id.ll_sortgoodcomment,
            R.id.ll_recommend, R.id.ll_orderstaus, R.id.ll_ordertype, R.id.ll_ordertime, R.id.view_statusdetail,
            R.id.view_typedetail, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing empties the edit text but does not run a search; the list keeps its
                // current results until the next search.
                keyword = "";
                editSearch.setText("");
                break;
            case R.id.ll_allchoose:
                dealAllChoose();
                break;
            // Both the total and the confirm views open HasChooseMediaListActivity without extras.
            case R.id.tv_totalmoney:
            case R.id.tv_ok:
                G.startActivity(context, HasChooseMediaListActivity.class);
                break;
            case R.id.ll_friends://注册微信
                // The old adapter's receiver is unregistered before the field is overwritten.
                // onDestroy only sees the current field, so a replaced adapter's receiver would
                // otherwise stay registered. The same order is kept in the other four tab cases.
                if (weChatadapter != null && weChatadapter.getReceiver() != null)
                    unregisterReceiver(weChatadapter.getReceiver());
                weChatadapter = new SearchWechatAdapter(new ArrayList<SearchResBean>());
                initRecyclerView(weChatadapter);
                registerReceiver(weChatadapter.getReceiver(), new IntentFilter("netbing.collect.choose"));
                type = 1;
                resumeOrderStatus();
                ivFriends.setVisibility(View.VISIBLE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvFriends.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("朋友圈");
                llStatusdetail.setVisibility(View.GONE);
                // A tab switch resets sort to mode 0 and recommend to 0 but keeps that platform's
                // filters stored in its request object. The sort label in tvOrdertype is not reset
                // here.
                recommend = 0;
                mode = 0;
                page = 1;
                setWechatSearch(page);
                initnoChoose();
                break;
            case R.id.ll_sinasmall://注册微博
                if (weiboAdapter != null && weiboAdapter.getReceiver() != null)
                    unregisterReceiver(weiboAdapter.getReceiver());
                weiboAdapter = new SearchWeiboAdapter(new ArrayList<SearchResBean>());
                initRecyclerView(weiboAdapter);
                registerReceiver(weiboAdapter.getReceiver(), new IntentFilter("netbing.collect.choose"));
                G.look("注册新浪微博");
                type = 2;
                resumeOrderStatus();
                ivSinasmall.setVisibility(View.VISIBLE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvSinasmall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("微博");
                llStatusdetail.setVisibility(View.GONE);
                recommend = 0;
                mode = 0;
                page = 1;
                setWeiboSearch(page);
                initnoChoose();
                break;
            case R.id.ll_qqzone://注册qq空间
                if (qqZoneAdapter != null && qqZoneAdapter.getReceiver() != null)
                    unregisterReceiver(qqZoneAdapter.getReceiver());
                qqZoneAdapter = new SearchQQZoneAdapter(new ArrayList<SearchResBean>());
                initRecyclerView(qqZoneAdapter);
                registerReceiver(qqZoneAdapter.getReceiver(), new IntentFilter("netbing.collect.choose"));
                type = 3;
                resumeOrderStatus();
                ivQqzone.setVisibility(View.VISIBLE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvQqzone.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("QQ空间");
                llStatusdetail.setVisibility(View.GONE);
                recommend = 0;
                mode = 0;
                page = 1;
                setQQSearch(page);
                initnoChoose();
                break;
            case R.id.ll_wechatpubno://注册微信公众号
                if (wxgzhAdapter != null && wxgzhAdapter.getReceiver() != null)
                    unregisterReceiver(wxgzhAdapter.getReceiver());
                wxgzhAdapter = new SearchWechatPubNoAdapter(new ArrayList<SearchWXGZHBean>());
                initRecyclerView(wxgzhAdapter);
                registerReceiver(wxgzhAdapter.getReceiver(), new IntentFilter("netbing.collect.choose"));
                // Here type is set after the header is restyled; resumeOrderStatus and the styling
                // calls do not read type, so the order does not change the search below.
                resumeOrderStatus();
                ivWechatpubno.setVisibility(View.VISIBLE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvWechatpubno.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("微信公众号");
                llStatusdetail.setVisibility(View.GONE);
                type = 4;
                recommend = 0;
                mode = 0;
                page = 1;
                setWXGZHSearch(page);
                initnoChoose();
                break;
            case R.id.ll_redliver://注册网红直播
                if (liveAdapter != null && liveAdapter.getReceiver() != null)
                    unregisterReceiver(liveAdapter.getReceiver());
                liveAdapter = new SearchLiveAdapter(new ArrayList<SearchResBean>());
                initRecyclerView(liveAdapter);
                registerReceiver(liveAdapter.getReceiver(), new IntentFilter("netbing.collect.choose"));
                type = 5;
                resumeOrderStatus();
                ivRedliver.setVisibility(View.VISIBLE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvRedliver.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("网红直播");
                llStatusdetail.setVisibility(View.GONE);
                mode = 0;
                recommend = 0;
                page = 1;
                setLiveSearch(page);
                initnoChoose();
                break;
            // Runs a first-page search for the current platform. Unlike the enter key, an empty
            // edit text is allowed and sent as an empty name. Unlike refresh, the select-all
            // marker is not reset.
            case R.id.tv_search:
                switch (type) {
                    case 1:
                        page = 1;
                        setWechatSearch(page);
                        break;
                    case 2:
                        page = 1;
                        setWeiboSearch(page);
                        break;
                    case 3:
                        page = 1;
                        setQQSearch(page);
                        break;
                    case 4:
                        page = 1;
                        setWXGZHSearch(page);
                        break;
                    case 5:
                        page = 1;
                        setLiveSearch(page);
                        break;
                }
                break;
            case R.id.ll_orderstaus:
                // resumeTop hides both panels and greys both headers first. typeOpen then decides
                // whether this panel is shown again, so repeated taps toggle it.
                resumeTop();
                if (typeOpen) {
                    llStatusdetail.setVisibility(View.GONE);
                    typeOpen = false;
                } else {
                    llStatusdetail.setVisibility(View.VISIBLE);
                    typeOpen = true;
                }
                viewStatus.setVisibility(View.VISIBLE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
            // Tapping the dim area behind a panel closes it and clears its flag so the next header
            // tap reopens it.
            case R.id.view_statusdetail:
                typeOpen = false;
                llStatusdetail.setVisibility(View.GONE);
                break;
            case R.id.view_typedetail:
                paixuOpen = false;
                llTypedetail.setVisibility(View.GONE);
                break;
            case R.id.ll_ordertype:
                resumeTop();
                if (paixuOpen) {
                    llTypedetail.setVisibility(View.GONE);
                    paixuOpen = false;
                } else {
                    llTypedetail.setVisibility(View.VISIBLE);
                    paixuOpen = true;
                }
                viewOrdertype.setVisibility(View.VISIBLE);
                tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
            // The three sort taps set mode and recommend as pairs: all gives 0 and 0, good rating
            // gives 4 and 0, and recommended gives 0 and 2. Each then reruns the first page
            // through setSearchByType.
            case R.id.ll_sortall:
                resumeOrderStatus();
                ivSortall.setVisibility(View.VISIBLE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvSortall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrdertype.setText("全部");
                llStatusdetail.setVisibility(View.GONE);
                llTypedetail.setVisibility(View.GONE);
                recommend = 0;
                mode = 0;
                setSearchByType();
                break;
            case R.id.ll_sortgoodcomment:
                resumeOrderStatus();
                ivSortgoodcomment.setVisibility(View.VISIBLE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvSortgoodcomment.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrdertype.setText("好评率");
                llStatusdetail.setVisibility(View.GONE);
                llTypedetail.setVisibility(View.GONE);
                mode = 4;
                recommend = 0;
                setSearchByType();
                break;
            case R.id.ll_recommend:
                resumeOrderStatus();
                ivRecommend.setVisibility(View.VISIBLE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvRecommend.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrdertype.setText("官方力荐");
                llStatusdetail.setVisibility(View.GONE);
                llTypedetail.setVisibility(View.GONE);
                mode = 0;
                recommend = 2;
                setSearchByType();
                break;
            case R.id.ll_ordertime:
                resumeTop();
                // The dialog is built with the current type and cached per platform, so each
                // platform keeps its own filter dialog state.
                switch (type) {
                    case 1:
                        if (pyqdialog == null)
                            pyqdialog = new PyqMoreSearchMediaDialog(MediaListActivity.this.context, type);
                        pyqdialog.show();
                        break;
                    case 2:
                        if (weiboDialog == null)
                            weiboDialog = new WeiboMoreSearchMediaDialog(MediaListActivity.this.context, type);
                        weiboDialog.show();
                        break;
                    case 3:
                        if (qqDialog == null)
                            qqDialog = new QQzoneMoreSearchMediaDialog(MediaListActivity.this.context, type);
                        qqDialog.show();
                        break;
                    case 4:
                        if (wxgzhDialog == null)
                            wxgzhDialog = new WxgzhMoreSearchMediaDialog(MediaListActivity.this.context, type);
                        wxgzhDialog.show();
                        break;
                    case 5:
                        if (whDialog == null)
                            whDialog = new WhLiveMoreSearchMediaDialog(MediaListActivity.this.context, type);
                        whDialog.show();
                        break;
                }
                break;
        }
    }

    private ArrayList<RespQuerySelectedRes> dealRedPeople() {
        ArrayList<RespQuerySelectedRes> list = new ArrayList<>();
        if (weChatadapter == null || G.isListNullOrEmpty(weChatadapter.getData())) {
            return list;
        }
        for (SearchResBean bean : weChatadapter.getData()) {
            RespQuerySelectedRes res = new RespQuerySelectedRes();
            res.setAccountId(bean.getAccountId());

        }
        return list;
    }

    /**
     * Starts a first-page search for the current platform, then clears the select-all marker since
     * the list is about to be replaced.
     */
    private void setSearchByType() {
        switch (type) {
            case 1:
                page = 1;
                setWechatSearch(page);
                initnoChoose();
                break;
            case 2:
                page = 1;
                setWeiboSearch(page);
                initnoChoose();
                break;
            case 3:
                page = 1;
                setQQSearch(page);
                initnoChoose();
                break;
            case 4:
                page = 1;
                setWXGZHSearch(page);
                initnoChoose();
                break;
            case 5:
                page = 1;
                setLiveSearch(page);
                initnoChoose();
                break;
        }
    }

    /**
     * Greys all five tab labels and three sort labels and hides their eight markers; each caller
     * then highlights only the chosen one. A tab tap therefore also clears the sort highlight.
     */
    private void resumeOrderStatus() {
        tvFriends.setTextColor(context.getResources().getColor(R.color.color9b));
        tvSinasmall.setTextColor(context.getResources().getColor(R.color.color9b));
        tvQqzone.setTextColor(context.getResources().getColor(R.color.color9b));
        tvWechatpubno.setTextColor(context.getResources().getColor(R.color.color9b));
        tvRedliver.setTextColor(context.getResources().getColor(R.color.color9b));
        tvSortall.setTextColor(context.getResources().getColor(R.color.color9b));
        tvSortgoodcomment.setTextColor(context.getResources().getColor(R.color.color9b));
        tvRecommend.setTextColor(context.getResources().getColor(R.color.color9b));
        ivFriends.setVisibility(View.INVISIBLE);
        ivSinasmall.setVisibility(View.INVISIBLE);
        ivQqzone.setVisibility(View.INVISIBLE);
        ivWechatpubno.setVisibility(View.INVISIBLE);
        ivRedliver.setVisibility(View.INVISIBLE);
        ivSortall.setVisibility(View.INVISIBLE);
        ivSortgoodcomment.setVisibility(View.INVISIBLE);
        ivRecommend.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides both panels and resets header colours and underline views but leaves typeOpen and
     * paixuOpen unchanged; the header tap handlers rely on those flags to toggle.
     */
    private void resumeTop() {
        llStatusdetail.setVisibility(View.GONE);
        llTypedetail.setVisibility(View.GONE);
        tvOrderstaus.setTextColor(context.getResources().getColor(R.color.color4a));
        tvOrdertype.setTextColor(context.getResources().getColor(R.color.color4a));
        viewOrdertype.setVisibility(View.INVISIBLE);
        viewStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * Supplies the presenter whose search and select methods this screen calls.
     */
    @Override
    public MediaListPrestener initPresenter() {
        return new MediaListPrestener();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_tuiguang_media_list;
    }
}
