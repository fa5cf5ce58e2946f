/*
 * Shows the invite-friends screen: a swipeable gallery of invite posters, each shown with a QR
 * code for the user's invite link, plus buttons to copy the invite code, open an intro page and
 * share. init sizes the poster, picks the invite code and asks the presenter for invite data. The
 * presenter's result arrives in setInvationDetail, which builds the link, fills the shared
 * RedShareContent fields and sets up the pager. Each page change goes through setData, which loads
 * the poster and redraws the QR code. The url and invationCode fields link these steps, and
 * onClick reads them on user actions.
 */
package net.brasarex.activity.main.mine.invation;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.mine.invation.adapter.MyInvationAdapter;
import net.brasarex.activity.main.mine.invation.presenter.InvationMainPresenter;
import net.brasarex.activity.main.mine.invation.view.IInvationMainView;
import net.brasarex.activity.main.popularize.qytc.model.adapter.MyGallyPageTransformer;
import net.brasarex.activity.main.popularize.qytc.view.MyViewPager;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.RedShareContent;
import net.brasarex.bean.ResInvationBean;
import net.brasarex.bean.ResultInvationBean;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.utils.CreateCodeUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.InvationImageDialog;
import net.brasarex.utils.LinkShareDialogUtils;
import net.brasarex.utils.PostShareDialogUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;

public class NewInvationFriendsActivity extends BaseMvpActivity<IInvationMainView, InvationMainPresenter> implements IInvationMainView {
    TextView tvTitle;
    TextView tvRetips;
    MyViewPager vp;
    TextView tvNotify;
    TextView btnSave;
    TextView btnYq;
    /**
     * Request sent to the presenter in init; the account, page and sort values are filled in
     * there.
     */
    private ResInvationBean resInvation = new ResInvationBean();
    /**
     * Holds the last result that passed the check in setInvationDetail.
     */
    private ResultInvationBean okBean = new ResultInvationBean();
    LinearLayout llHead;
    User user;
    ImageView iv;
    ImageView ivCode;
    FrameLayout fl;
    TextView tvCodeCopy;
    TextView tvSeeIntro;
    /**
     * Set by the Glide listener in setData; the poster-share click only proceeds when the latest
     * image load succeeded.
     */
    private boolean isLoadSuccess;
    private SpannableString ss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        //屏幕宽度
        int width = wm.getDefaultDisplay().getWidth();

        // Gives the poster an aspect ratio of 1.78, height to width; for example, a screen 1080
        // pixels wide gives a height of 1922.4, cut to 1922 by the int cast.
        double l = width * (1.78);

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) iv.getLayoutParams();
        param.width = width;
        param.height = (int) l;
        iv.setLayoutParams(param);
        resInvation.setAccountId(UserInfoSaver.getAccountId());
        ReqSortDto sort = new ReqSortDto();
        sort.setMode(1);
        sort.setDirection(2);
        ReqPageDto page = new ReqPageDto();
        page.setPageIndex(1);
        page.setPageSize(0);
        resInvation.setPage(page);
        resInvation.setSort(sort);
        presenter.invationInfo(resInvation);
        // Sends touches on the header to the pager, so swiping over the header also turns the
        // pages.
        llHead.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               return vp.dispatchTouchEvent(event);
            }
        });
        User userInfo = UserInfoSaver.getUserInfo();
        // Account types 2, 3 and 4 get the company invite code and every other type gets the
        // personal one; with no stored user the field stays null and the copy text is not set.
        if (userInfo!=null)
        {
            if (userInfo.getAccountType()!= 2&& userInfo.getAccountType()!= 3
                    && userInfo.getAccountType()!= 4){
                invationCode = userInfo.getPersonalInviteCode();
                tvCodeCopy.setText("点击复制邀请码\n"+invationCode);
            }
            else {
                invationCode = userInfo.getCompanyInviteCode();
                tvCodeCopy.setText("点击复制邀请码\n"+invationCode);
            }
        }
        ss = new SpannableString("什么是红人团长? >");
        // The span covers characters 0 to 7, which is the question text and its question mark, and
        // leaves the trailing " >" without an underline.
        ss.setSpan(new UnderlineSpan(),0,8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSeeIntro.setText(ss);
    }

    private TaskShareInfo shareInfo1;
    private Dialog shareDialog;
    private InvationImageDialog dialog;

    @Override
    public void setInvationDetail(ResultInvationBean result) {
        if (result != null && result.getStatisticsInfo() != null && !G.isListNullOrEmpty(result.getStatisticsInfo().getInviteUserImgs())) {
            okBean = result;
            user = UserInfoSaver.getUserInfo();
            String nickname;
            // This local shadows the field and is used only to build the link; the field keeps the
            // value set in init, which the copy button uses.
            String invationCode = null;
            if (user != null) {
                if (user.getAccountType() == 2 || user.getAccountType() == 3 || user.getAccountType() == 4)//企业账号
                    invationCode = result.getStatisticsInfo().getCompanyInviteCode();
                else
                    invationCode = result.getStatisticsInfo().getPersonalInviteCode();
            }
            if (user != null && !G.isEmpty(user.getNickname()))
                nickname = user.getNickname();
            else
                nickname = user != null ? user.getBindedMobilephone() : "";
            G.look("nickname=" + nickname);
            // The link must be set before any setData call, because setData draws the QR code from
            // this field.
            url = RedContant.invation + "?accountId=" + (user != null ? user.getAccountId() : UserInfoSaver.getAccountId()) + "&code=" + invationCode;
            // These are static fields, so every share dialog that reads RedShareContent afterwards
            // uses this link and title.
            RedShareContent.title = nickname + "邀你加入红人点点";
            RedShareContent.siteurl = url;
            RedShareContent.text = "来红人点点app，省钱更赚钱";
            RedShareContent.titleUrl = url;
            RedShareContent.url = url;
            RedShareContent.imageurl = RedContant.appicon;
            vp.setPageTransformer(true, new MyGallyPageTransformer());
            // Keeps as many pages alive off screen as there are images.
            vp.setOffscreenPageLimit(result.getStatisticsInfo().getInviteUserImgs().size());
            vp.setAdapter(new MyInvationAdapter(vp, result.getStatisticsInfo().getInviteUserImgs(), url, this));
            // Starts far from position 0 so the user can swipe left as well. With 3 images the
            // start is item 30, and 30 % 3 = 0 maps it to the first image.
            vp.setCurrentItem(result.getStatisticsInfo().getInviteUserImgs().size() * 10, false);
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Maps any pager position back into the image list with modulo.
                    setData(result.getStatisticsInfo().getInviteUserImgs().get(position % result.getStatisticsInfo().getInviteUserImgs().size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Needed because the listener was added after setCurrentItem, so it did not fire for
            // the first page. 0 % size is always index 0.
            setData(result.getStatisticsInfo().getInviteUserImgs().get(0 % result.getStatisticsInfo().getInviteUserImgs().size()));
        }
    }



    private String url;

    /**
     * Loads imageUrl into the large image and redraws the QR code from the field url, not from imageUrl.
     */
    private void setData(String imageUrl) {
        // Returning false from both callbacks lets Glide go on to show the image, or its failure,
        // in iv as usual.
        Glide.with(context).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isLoadSuccess = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isLoadSuccess = true;
                return false;
            }
        }).into(iv);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.rdicon);
        // Draws a 400 by 400 QR code for the invite link with the app icon in it. The image is the
        // same for every page.
        Bitmap bitmap = CreateCodeUtil.createQRImage(url, 400, 400, logo);
        ivCode.setImageBitmap(bitmap);
    }

    private String invationCode;
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code_copy:
                // Copies the invite code chosen in init, not the one returned by the presenter.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", invationCode);
                clipboard.setPrimaryClip(clip);
                G.toast("已复制");
                break;
            case R.id.tv_see_intro:
                Intent introIntent = new Intent(context, H5JSNativeActivity.class);
                String url = RedContant.kszq_url;
                User userInfo = UserInfoSaver.getUserInfo();
                if (userInfo!=null){
                    // Uses the same account-type rule as init; with no stored user the intro page
                    // opens without a code.
                    if (userInfo.getAccountType()!= 2&& userInfo.getAccountType()!= 3
                            && userInfo.getAccountType()!= 4){
                        url+="?code="+userInfo.getPersonalInviteCode();
                    }
                    else {
                        url+="?code="+userInfo.getCompanyInviteCode();
                    }
                }
                introIntent.putExtra("url",url);
                introIntent.putExtra("title","红人团长");
                startActivity(introIntent);
                break;
            case R.id.tv_share_link:
                LinkShareDialogUtils l = new LinkShareDialogUtils();
                l.showDialog(this, shareInfo1).show();
                break;
            case R.id.tv_share_post:
                if (isLoadSuccess) {
                    TaskShareInfo taskShareInfo = new TaskShareInfo();
                    taskShareInfo.setType(1);
                    // Captures the whole poster frame, QR code included, as the bitmap to share.
                    taskShareInfo.setShareBm(NetAide.getBitmapFromView(fl, context));
                    // user is set only in setInvationDetail, so the title is left out if no result
                    // has arrived yet.
                    if (user != null)
                        taskShareInfo.setTitle(user.getNickname() + "邀你加入红人点点");
                    taskShareInfo.setPinduoduo(true);
                    PostShareDialogUtils p = new PostShareDialogUtils();
                    p.showDialog(this, taskShareInfo).show();
                } else
                    G.toast("获取图片资源失败，请稍后重试");
                break;
        }
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_new_invation_friends;
    }

    @Override
    public InvationMainPresenter initPresenter() {
        return new InvationMainPresenter();
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onErrorMsg(String errorMsg) {

    }

    @Override
    public void onSuccess() {

    }

}
