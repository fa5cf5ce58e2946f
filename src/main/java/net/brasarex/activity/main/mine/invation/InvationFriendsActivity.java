/*
 * Shows the user's invite code and a QR code for an invite link, and lets the user save that QR
 * code as an image, share, or open the list of invited friends. init binds views, registers a
 * broadcast receiver and asks the presenter for invite data; the presenter answers through
 * setInvationDetail, which fills the code, builds the invite URL and share text, and renders the
 * QR code. The url field written there is reused when saving, so a saved image carries the link
 * from the latest callback.
 */
package net.brasarex.activity.main.mine.invation;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;

import net.brasarex.R;
import net.brasarex.activity.contact.ContactInfoActivity;
import net.brasarex.activity.main.mine.invation.list.InvationListActivity;
import net.brasarex.activity.main.mine.invation.presenter.InvationMainPresenter;
import net.brasarex.activity.main.mine.invation.view.IInvationMainView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.RedShareContent;
import net.brasarex.bean.ResInvationBean;
import net.brasarex.bean.ResultInvationBean;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.SaveQrDialogUtils;
import net.brasarex.utils.ShareDialogUtils;
import net.brasarex.utils.UserInfoSaver;

public class InvationFriendsActivity extends  BaseMvpActivity<IInvationMainView, InvationMainPresenter> implements IInvationMainView {

	/**
	 * Action the activity listens for from init until onDestroy; receiving it opens the contact
	 * info screen.
	 */
	public static final String Action_contact="net.brasarex.startcontactactivity";
	@Override
	protected int getlayouts() {
		return R.layout.activity_invation_friends;
	}

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tool_bar)
	Toolbar toolBar;
	@BindView(R.id.iv_qr)
	ImageView ivQr;
	@BindView(R.id.tv_code)
	TextView tvCode;
	@BindView(R.id.btn_save)
	TextView btnSave;
	@BindView(R.id.btn_yq)
	TextView btnYq;
	@BindView(R.id.tv_hasyqfriends)
	TextView tvHasyqfriends;
	@BindView(R.id.tv_lookdetails)
	TextView tvLookdetails;
	@BindView(R.id.tv_retips)
	TextView tvRetips;
	/**
	 * Invite link built in setInvationDetail; it stays null until a callback with a user runs, and
	 * both the on-screen and saved QR codes encode it.
	 */
	String url;
	private Dialog shareDialog;
	private User user;
	private ResInvationBean resInvation = new ResInvationBean();
	@Override
	public InvationMainPresenter initPresenter() {
		return new InvationMainPresenter();
	}
	/**
	 * Latest invite result; it starts as an empty bean but may become null, hence the null checks
	 * in onClick and saveBitmapAsPng.
	 */
	private ResultInvationBean okBean = new ResultInvationBean();

	@Override
	public void setInvationDetail(ResultInvationBean okBean) {
		// Assigned before the null check, so a null result replaces the previous bean.
		this.okBean = okBean;
		if (okBean != null && okBean.getStatisticsInfo() != null) {
			tvHasyqfriends.setText("我已邀请了" + this.okBean.getStatisticsInfo().getInviteFriendCount() + "个好友");
			user = UserInfoSaver.getUserInfo();
			if (user != null){
				//账号类型2、3、4使用企业邀请码
				if (user.getAccountType()==2 || user.getAccountType()==3 || user.getAccountType()==4 ){
					tvCode.setText(this.okBean.getStatisticsInfo().getCompanyInviteCode());
				}else {
					//其他账号使用个人邀请码
					tvCode.setText(this.okBean.getStatisticsInfo().getPersonalInviteCode());
				}
			}
			// The link takes the code just written into tvCode, so account types 2, 3 and 4 share
			// the company code and any other type shares the personal code.
			if (user != null){
				url = RedContant.invation+"?imageUrl="+user.getIcon()+"&accountId="+user.getAccountId()+"&code="+tvCode.getText().toString().trim();
				G.look("url="+url);
				// Share title, text and links are written into static fields of RedShareContent,
				// so each callback overwrites them for the whole app.
				RedShareContent.title = user.getNickname()+"邀你加入红人点点";
				RedShareContent.siteurl=url;
				RedShareContent.text="让社交圈创造价值";
				RedShareContent.titleUrl=url;
				RedShareContent.url=url;
				RedShareContent.imageurl = RedContant.appicon;
			}

			// Square QR of 110 dp converted to pixels; this also runs when user is null, in which
			// case url keeps its earlier value, null on the first call.
			Bitmap qr = Utils.getQrCodeBitmap(url, UiUtil.dip2px(this, 110),UiUtil.dip2px(this, 110));
			ivQr.setImageBitmap(qr);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		// Views must be bound before tvRetips is used below.
		ButterKnife.bind(context);
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(receiver,new IntentFilter(Action_contact));
		tvRetips.setText(Html.fromHtml("邀请好友可获得<br>好友收益"+ G.getHtmlColor("3%", context.getResources().getColor(R.color.colorPrimary))+"的返点"));
		resInvation.setAccountId(UserInfoSaver.getAccountId());
		ReqSortDto sort = new ReqSortDto();
		sort.setMode(1);
		sort.setDirection(2);
		ReqPageDto pager = new ReqPageDto();
		pager.setPageIndex(1);
		pager.setPageSize(0);
		resInvation.setPage(pager);
		resInvation.setSort(sort);
        // The result comes back through setInvationDetail.
        presenter.invationInfo(resInvation);

	}

	@OnClick({R.id.btn_save, R.id.btn_yq,R.id.tv_lookdetails})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_save:
				SaveQrDialogUtils qrDialogUtils = new SaveQrDialogUtils(new MyChooseListener());
				qrDialogUtils.showDialog(context);
				break;
			case R.id.btn_yq:
				// A new dialog is built on each tap; the field keeps the last one so onDestroy can
				// dismiss it.
				shareDialog = new ShareDialogUtils().showDialog(this);
				shareDialog.show();
				break;
			case R.id.tv_lookdetails:
				Intent intent = new Intent(context,InvationListActivity.class);
				// okBean can be null after a null callback, and the extra is then left out.
				if (okBean != null ){
					intent.putExtra("bean",okBean);
				}
				startActivity(intent);
				break;
		}
	}
	//保存二维码时的尺寸选择回调
	private class MyChooseListener implements ChooseDilogListener {

		/**
		 * Maps the chosen label to a pixel size: "big" gives 1000, "middle" gives 500, any other
		 * non-empty text gives 300; empty text saves nothing.
		 */
		@Override
		public void getText(String text) {
			if (!G.isEmpty(text)) {
				if (text.equals("big")) {
					saveBitmapAsPng(1000);
				} else if (text.equals("middle")) {
					saveBitmapAsPng(500);
				} else {
					saveBitmapAsPng(300);
				}
			}

		}

		/**
		 * Integer codes from the dialog are ignored.
		 */
		@Override
		public void getIntCode(int code) {

		}
	}

	/**
	 * Encodes url into a size by size QR bitmap and writes it as PNG data; nothing happens unless
	 * the latest result has statistics with a personal invite code.
	 */
	public void saveBitmapAsPng(int size){
		if (okBean != null && okBean.getStatisticsInfo() != null &&okBean.getStatisticsInfo().getPersonalInviteCode() != null){
			Bitmap qr = Utils.getQrCodeBitmap(url, size,size);
			// Name is the directory path, the current millis and the size run together; millis 123
			// with size 500 gives 123500.jpg.
			File file = new File(RedContant.DIR_PATH +System.currentTimeMillis()+size+ ".jpg");
			if (!file.exists()) {
				File dir = new File(RedContant.DIR_PATH );
				if (! dir.exists()){   //因为有sd卡可能没挂载所以要判断一哈
				dir.mkdir();      //第一次必须先创建那文件夹、、
				}
				try {
					file.createNewFile();  //创建文件
					FileOutputStream fos = new FileOutputStream(file);
					// The finally block closes the stream even if compress or flush throws.
					try {
						qr.compress(Bitmap.CompressFormat.PNG, 100, fos);
						fos.flush();
					} finally {
						fos.close();
					}
					G.toast("保存成功");
					// Asks the media scanner to index the new file so other apps can find the
					// image.
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri uri = Uri.fromFile(file);
					intent.setData(uri);
					context.sendBroadcast(intent);
				} catch (Exception e) {
					G.toast(context,context.getResources().getString(R.string.noSdcard));
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Anonymous receiver that opens the contact screen for any intent it gets.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			startContactActivity();
		}
	};

	public void startContactActivity() {
		G.startActivity(context, ContactInfoActivity.class);
	}



	/**
	 * Success, error, no-network and empty callbacks from the presenter do nothing on this screen.
	 */
	@Override
	public void onSuccess() {
	}

	@Override
	public void onErrorMsg(String message) {
	}

	@Override
	public void noNetWork() {

	}

	@Override
	protected void onDestroy() {
		// Dismissing the dialog before the activity goes away keeps its window from outliving the
		// activity.
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		}
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void isEmpty() {

	}
}
