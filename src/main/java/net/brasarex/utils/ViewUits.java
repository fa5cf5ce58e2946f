/*
 * Gathers UI helpers for an Android app: an image-crop intent, a share popup, a blocking image
 * download, several styled dialogs, background image savers, an ad strip and a social share call.
 * Most dialogs follow one pattern: inflate a layout, put it in a Dialog with sign_in_dialog_style,
 * size the window to a fraction of the screen width, and wire buttons that dismiss and report a
 * choice through DialogListener codes or SignBackCall. The three save methods run the same
 * download-and-write loop on a new thread and send progress Messages to the caller's Handler; they
 * differ only in the what code of the final message, which is how the Handler tells them apart.
 * The only instance state is the share text, the share URL and the platform-name constants read by
 * the private share method, which reports every outcome to its Handler as message 23.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.entity.RedSign;
import net.brasarex.sortlistview.SortRecommendActivity;
import net.brasarex.view.Ad_line;
import net.brasarex.html.widget.DetailTaskSharePop;
import net.brasarex.html.widget.DetailTaskSharePop.DetailTaskShareListener;

/**
 * Every helper except the share method is static, so the no-argument constructor is only needed to
 * reach the instance fields that the share method reads.
 */
public class ViewUits {
	/**
	 * These names are compared with Platform.getName() in the share listener to choose the success
	 * text; a platform whose name matches none of them gets a message with a null obj.
	 */
	private final String platformWM = "WechatMoments"; // 微信朋友圈
	private final String platformWX = "Wechat";// 微信好友
	private final String platformFR = "WechatFavorite";// 微信收藏
	private final String platformXL = "SinaWeibo";// 新浪微博
	private final String platformQZone = "QZone"; // QQ空间
	private final String platformQQ= "QQ";//QQ
	
	private EditText et_intention_name;
	private EditText et_intention_tel;
	/**
	 * The share method reads this URL and the message below for the title link, the body text, the
	 * page URL and the site URL.
	 */
	private String fengxiangUrl;
	private String fengxiangMessage;
	/**
	 * This is the request code ShowRecommend passes when it starts SortRecommendActivity, so the
	 * calling Activity's onActivityResult must check for this value.
	 */
	public static final int REQ_CODE = 10000;

	public ViewUits() {

	}

	/**
	 * 裁剪图片
	 * 
	 * @param uri
	 *            需要裁剪图片的Uri
	 */
	public static void startPhotoZoom(Activity context, Uri uri) {
		// The crop request asks for a 1:1 aspect ratio, a 300x300 output and the bitmap in the
		// result extras ("return-data"); the result arrives under request code 3, which the caller
		// must match.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		context.startActivityForResult(intent, 3);
	}
	/**
	 * 分享pop
	 *  
	 * @param mContext
	 * @param link
	 * @param shareUrl
	 */
	public static void sharePop(final Activity mContext, final String link, final String shareUrl) {
		// The popup is skipped while the Activity is finishing, because showing a window on a
		// dying Activity's decor view would fail.
		if (!mContext.isFinishing()) {
			final ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			DetailTaskSharePop detailTaskSharePop = new DetailTaskSharePop(mContext, link, shareUrl);
			detailTaskSharePop.showAtLocationGoneBottomNoty(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

			detailTaskSharePop.setDetailTaskShareOkListener(new DetailTaskShareListener() {
				@Override
				public void onClick(int type, final TextView tv, DetailTaskSharePop popupWindow, Bitmap qrCodeImg) {
					// Type 100 copies the shown text to the clipboard and then opens the app with
					// the hard-coded package name; getLaunchIntentForPackage returns null when
					// that app is not installed, and then nothing is launched. Type 102 opens the
					// text as a link; any other type is ignored.
					if (type == 100) {
						clipboardManager.setText(tv.getText().toString());
						ToastUtil.show(mContext, "保存成功!");
						Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
						if (intent != null) {
							mContext.startActivity(intent);
						}
					} else if (type == 102) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						// Only text accepted by StringUtil.IspanUrl becomes an ACTION_VIEW intent;
						// anything else shows a format error toast, so an unparsable link never
						// reaches startActivity.
						if (StringUtil.IspanUrl(tv.getText().toString()) == false) {
							ToastUtil.show(mContext, "链接格式不正确!");
						} else {
							Uri content_url = Uri.parse(tv.getText().toString());
							intent.setData(content_url);
							mContext.startActivity(intent);
						}
					}
				}

				@Override
				public void LinkOnClick(TextView tv) {

				}
			});
		}
	}
	
	/**
	 * 根据url生成bitmap
	 * 
	 * @param imageUri
	 * @return
	 */
	public static Bitmap getbitmap(String imageUri) {
		// This method blocks on the network, so it must run off the main thread, where Android
		// throws NetworkOnMainThreadException. It returns null when an IOException occurs or when
		// BitmapFactory cannot decode the stream.
		Bitmap bitmap = null;
		try {
			URL myFileUrl = new URL(imageUri);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * 展示继续推荐提示框
	 * 
	 * @param mContext
	 * @param l
	 */
	public static void ShowRecommend2(Context mContext, DialogListener l) {
		// The result codes are 2 for "continue recommending" and 4 for any dismissal. Every close
		// path dismisses the dialog, so the continue button reports 4 as well as 2.
		View view = LayoutInflater.from(mContext).inflate(R.layout.recommend2_dialog_layout, null);
		final Dialog dialog = new Dialog(mContext, R.style.sign_in_dialog_style); // 自定义风格

		dialog.setContentView(view);
		view.findViewById(R.id.btn_continue_recommend).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				l.dialogBackCall(2, null);
			}
		});
		view.findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		view.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				
				l.dialogBackCall(4, null);
			}
		});

		// The window width is 80% of the screen width: for example, a 1080 px screen gives
		// (int)(1080 * 0.8) = 864 px. The height wraps the content.
		int width = ScreenUtils.getScreenWidth(mContext);
		dialog.getWindow().setLayout((int) (width * 0.8), LayoutParams.WRAP_CONTENT);

		dialog.show();
	}
	
	/**
	 * 展示取消意向提示框
	 * 
	 * @param mContext
	 * @param l
	 */
	public static void showCancelDialog(Context mContext, final DialogListener l) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.cancel_dialog_layout, null);
		final Dialog dialog = new Dialog(mContext, R.style.sign_in_dialog_style); // 自定义风格
		dialog.setContentView(view);
		int width = ScreenUtils.getScreenWidth(mContext);
		dialog.getWindow().setLayout((int) (width * 0.8), LayoutParams.WRAP_CONTENT);

		// Unlike ShowRecommend2, this dialog is shown before its listeners are attached; both
		// happen on the same thread, so a click cannot arrive in between.
		dialog.show();
		view.findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		view.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Only the OK button reports to the listener, with code 3; closing the dialog
				// reports nothing.
				l.dialogBackCall(3, null);
			}
		});
	}
	
	/**
	 * 展示AR提示框
	 * 
	 * @param mContext
	 * @param l
	 */
	public static void showHintArDialog(Context mContext, final DialogListener l) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.ar_hint_dialog_layout, null);
		final Dialog dialog = new Dialog(mContext, R.style.sign_in_dialog_style); // 自定义风格
		dialog.setContentView(view);
		int width = ScreenUtils.getScreenWidth(mContext);
		// The AR hint dialog wraps its content in both directions and has a single button that
		// only dismisses it.
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		dialog.show();
		view.findViewById(R.id.btn_know).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		List<Integer> imageIdList=new ArrayList<Integer>();
		imageIdList.add(R.drawable.home_menu3);
		imageIdList.add(R.drawable.home_menu2);
		imageIdList.add(R.drawable.home_menu4);
		imageIdList.add(R.drawable.home_menu5);
	}
	
	/**
	 * 图片保存到本地相册
	 * 
	 * @param urls
	 * @param isSave
	 * @param mContext
	 * @param saveHanlder
	 */
	public static void savePicture(final List<String> urls, final boolean isSave,
			final Context mContext, final Handler saveHanlder) {
		final List<Uri> uris = new ArrayList<Uri>();
		// When the list is null or empty, no thread starts and the Handler receives no message at
		// all. When isSave is false, a thread starts but does nothing.
		if (null != urls && urls.size() > 0) {
			Thread saveThread = new Thread(new Runnable() {
				@Override
				public void run() {
					if (isSave) {
						for (int i = 0; i < urls.size(); i++) {
							// Each image gets its own Message: what is SAVE_IMG_ING (4), with arg2
							// holding the 1-based count of images processed (the third image gives
							// arg2 = 3). A thrown exception sends what = 1 instead.
							final Message msg = new Message();
							try {
								Bitmap bmp = SaveImagesUtil.getBitMap(urls.get(i));
								// 保存地址
								File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
								if (!appDir.exists()) {
									appDir.mkdirs();
								}
								// The file name is the current time in milliseconds plus ".jpg",
								// inside "brasarex_images" on external storage; the directory is
								// created on first use.
								String fileName = System.currentTimeMillis() + ".jpg";
								File file = new File(appDir, fileName);
								String url = null;
								try {
									FileOutputStream fos = new FileOutputStream(file);
									try {
										// The bitmap is written as a JPEG at quality 100, and the
										// stream is closed in finally even when compress or flush
										// throws.
										bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
										fos.flush();
									} finally {
										fos.close();
									}
								} catch (FileNotFoundException e) {
									msg.what = 1;
									e.printStackTrace();
								} catch (IOException e) {
									msg.what = 1;
									e.printStackTrace();
								}
								url = Environment.getExternalStorageDirectory() + "/brasarex_images/" + fileName;
								uris.add(Uri.fromFile(new File(url)));
								// 把文件插入到系统图库
								MediaStore.Images.Media.insertImage(mContext.getContentResolver(), url, fileName, null);
								// 发送广播通知更新图库，这样系统图库可以找到这张图片
								mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/brasarex_images/" + fileName))));
								
								msg.what = SAVE_IMG_ING;
								msg.arg2 = i + 1;
							} catch (Exception e) {
								// Any other failure, such as a null bitmap, sends an error
								// message for this image and moves on to the next one.
								msg.what = 1;
								saveHanlder.sendMessage(msg);
								continue;
							}
							saveHanlder.sendMessage(msg);
						}
						try {
							// After the loop there is a 500 ms pause, and then the final message
							// carries the list of file Uris in obj with what = 8. The list is not
							// touched after this send, so the Handler can read it on its own
							// thread.
							Thread.sleep(500);
							final Message msg = new Message();
							msg.obj = uris;
							msg.what = 8;
							saveHanlder.sendMessage(msg);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			});
			saveThread.start();
		}
	}
	
	/**
	 * 图片保存到本地相册
	 * 
	 * @param urls
	 * @param isSave
	 * @param mContext
	 * @param saveHanlder
	 */
	public static void saveCPSPicture(final List<String> urls, final boolean isSave,
			final Context mContext, final Handler saveHanlder) {
		// This runs the same per-image loop as savePicture; only the final message code differs,
		// SAVE_CPS_IMG_FINISH (891) instead of 8.
		final List<Uri> uris = new ArrayList<Uri>();
		if (null != urls && urls.size() > 0) {
			Thread saveThread = new Thread(new Runnable() {
				@Override
				public void run() {
					if (isSave) {
						for (int i = 0; i < urls.size(); i++) {
							final Message msg = new Message();
							try {
								Bitmap bmp = SaveImagesUtil.getBitMap(urls.get(i));
								// 保存地址
								File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
								if (!appDir.exists()) {
									appDir.mkdirs();
								}
								String fileName = System.currentTimeMillis() + ".jpg";
								File file = new File(appDir, fileName);
								String url = null;
								try {
									FileOutputStream fos = new FileOutputStream(file);
									try {
										bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
										fos.flush();
									} finally {
										fos.close();
									}
								} catch (FileNotFoundException e) {
									msg.what = 1;
									e.printStackTrace();
								} catch (IOException e) {
									msg.what = 1;
									e.printStackTrace();
								}
								url = Environment.getExternalStorageDirectory() + "/brasarex_images/" + fileName;
								uris.add(Uri.fromFile(new File(url)));
								// 把文件插入到系统图库
								MediaStore.Images.Media.insertImage(mContext.getContentResolver(), url, fileName, null);
								// 发送广播通知更新图库，这样系统图库可以找到这张图片
								mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/brasarex_images/" + fileName))));
								
								msg.what = SAVE_IMG_ING;
								msg.arg2 = i + 1;
							} catch (Exception e) {
								msg.what = 1;
								saveHanlder.sendMessage(msg);
								continue;
							}
							saveHanlder.sendMessage(msg);
						}
						try {
							Thread.sleep(500);
							final Message msg = new Message();
							msg.obj = uris;
							// The Handler receives 891 here, which separates this save from
							// savePicture (8) and saveOnlyPicture (4238) when several share one
							// Handler.
							msg.what = SAVE_CPS_IMG_FINISH;
							saveHanlder.sendMessage(msg);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			});
			saveThread.start();
		}
	}
	
	/**
	 * These are the Message.what codes for the savers. Per-image progress is 4, and the finish
	 * codes are 891 and SAVE_IMG_ING + 4234 = 4238. Code 1, used for errors, and code 8 are plain
	 * literals in the methods.
	 */
	public static final int SAVE_CPS_IMG_FINISH=891;
	public static final int SAVE_IMG_ING=4;
	public static final int SAVE_IMG_FINISH=SAVE_IMG_ING+4234;
	
	/**
	 * 图片保存到本地相册
	 * 
	 * @param urls
	 * @param isSave
	 * @param mContext
	 * @param saveHanlder
	 */
	public static void saveOnlyPicture(final List<String> urls, final boolean isSave,
			final Context mContext, final Handler saveHanlder) {
		// This is the third copy of the save loop; its final message uses SAVE_IMG_FINISH (4238).
		final List<Uri> uris = new ArrayList<Uri>();
		if (null != urls && urls.size() > 0) {
			Thread saveThread = new Thread(new Runnable() {
				@Override
				public void run() {
					if (isSave) {
						for (int i = 0; i < urls.size(); i++) {
							final Message msg = new Message();
							try {
								Bitmap bmp = SaveImagesUtil.getBitMap(urls.get(i));
								// 保存地址
								File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
								if (!appDir.exists()) {
									appDir.mkdirs();
								}
								String fileName = System.currentTimeMillis() + ".jpg";
								File file = new File(appDir, fileName);
								String url = null;
								try {
									FileOutputStream fos = new FileOutputStream(file);
									try {
										bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
										fos.flush();
									} finally {
										fos.close();
									}
								} catch (FileNotFoundException e) {
									msg.what = 1;
									e.printStackTrace();
								} catch (IOException e) {
									msg.what = 1;
									e.printStackTrace();
								}
								url = Environment.getExternalStorageDirectory() + "/brasarex_images/" + fileName;
								uris.add(Uri.fromFile(new File(url)));
								// 把文件插入到系统图库
								MediaStore.Images.Media.insertImage(mContext.getContentResolver(), url, fileName, null);
								// 发送广播通知更新图库，这样系统图库可以找到这张图片
								mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/brasarex_images/" + fileName))));
								
								msg.what = SAVE_IMG_ING;
								msg.arg2 = i + 1;
							} catch (Exception e) {
								msg.what = 1;
								saveHanlder.sendMessage(msg);
								continue;
							}
							saveHanlder.sendMessage(msg);
						}
						try {
							Thread.sleep(500);
							final Message msg = new Message();
							msg.obj = uris;
							msg.what = SAVE_IMG_FINISH;
							saveHanlder.sendMessage(msg);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			});
			saveThread.start();
		}
	}

	/**
	 * 展示推荐人信息提交dialog
	 * 
	 * @param mContext
	 * @param l
	 */
	public static void ShowRecommend(final Context mContext,final DialogListener l,final EditText[] editTexts) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_dialog_layout, null);
		final Dialog dialog = new Dialog(mContext, R.style.sign_in_dialog_style); // 自定义风格
		// These are local variables that shadow the same-named instance fields. The caller's
		// editTexts array must have at least two slots; it receives the name field at [0] and the
		// phone field at [1] so the caller can fill or read them later.
		final EditText et_intention_name=(EditText) view.findViewById(R.id.et_intention_name);
		editTexts[0]=et_intention_name;
		final EditText et_intention_tel=(EditText) view.findViewById(R.id.et_intention_tel);
		editTexts[1]=et_intention_tel;
		final EditText et_intention_remark=(EditText) view.findViewById(R.id.et_intention_remark);
		final EditText et_intention_age=(EditText) view.findViewById(R.id.et_intention_age);
		final EditText et_intention_vocation=(EditText) view.findViewById(R.id.et_intention_vocation);
		final EditText et_intention_role=(EditText) view.findViewById(R.id.et_intention_role);
		dialog.setContentView(view);
		// The click handler casts mContext to Activity, so this dialog must be opened from an
		// Activity for the "my recommend" row to work.
		view.findViewById(R.id.ll_my_recommend).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent mIntent=new Intent();
				mIntent.setClass((Activity) mContext, SortRecommendActivity.class);
				((Activity) mContext).startActivityForResult(mIntent, ViewUits.REQ_CODE);
			}
		});
		view.findViewById(R.id.btn_recommend_submit).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String intention_name=et_intention_name.getText().toString();
				String intention_tel;
				// Text starting with "+86" loses that three-character prefix before it is
				// checked.
				if(et_intention_tel.getText().toString().startsWith("+86")){
					intention_tel=et_intention_tel.getText().toString().substring(3);
				}else{
					intention_tel=et_intention_tel.getText().toString();
				}
				String intention_remark=et_intention_remark.getText().toString();
				// The checks run in order and stop at the first failure: name missing, then phone
				// missing, then StringUtil.isMobileNo rejecting the phone. Each failure shows a
				// toast and keeps the dialog open.
				if (intention_name.isEmpty()) {
					ToastUtil.show(mContext, "请填写意向人姓名!");
				}else if (intention_tel.isEmpty()) {
					ToastUtil.show(mContext, "请填写意向人联系方式!");
				} else if(StringUtil.isMobileNo(intention_tel)==false){
					ToastUtil.show(mContext, "手机号码格式不正确!");
				}else {
					String age=et_intention_age.getText().toString();
					String vocation=et_intention_vocation.getText().toString();
					String role=et_intention_role.getText().toString();
					// userName and telPhone are always sent. The remark, age, industry and
					// position keys are added only when their field is non-empty, so the receiver
					// must treat them as optional.
					Map<String, String> map=new HashMap<String, String>();
					map.put("userName", intention_name);//意向人姓名
					map.put("telPhone", intention_tel);//意向人联系方式
					if(!intention_remark.isEmpty()){
						map.put("introduceDesc", intention_remark);//意向人简介
					}
					if(!TextUtils.isEmpty(age)){
						map.put("age", age);//意向人年龄
					}
					if(!TextUtils.isEmpty(vocation)){
						map.put("industry", vocation);//意向人所处行业
					}
					if(!TextUtils.isEmpty(role)){
						map.put("position", role);//意向人所处职务
					}
					dialog.dismiss();
					// The dialog is dismissed before the listener gets code 1 and the map, so the
					// listener never sees it still open.
					l.dialogBackCall(1, map);//线下推荐
				}
			}
		});
		view.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		int width = ScreenUtils.getScreenWidth(mContext);
		dialog.getWindow().setLayout((int) (width * 0.8), LayoutParams.WRAP_CONTENT);
		dialog.show();
	}


    /**
     * 显示广告弹窗
     * @param mContext
     * @param frameLayout
     * @param scrollView
     * @param url
     */
    public static void showAdView(Context mContext, FrameLayout frameLayout, ScrollView scrollView, String url){
        LogUtil.d("showAdView"+url);
        // A null container makes this a no-op. Otherwise the container is set INVISIBLE, and
        // nothing in this method makes it visible again.
        if (frameLayout != null) {
            frameLayout.setVisibility(View.INVISIBLE);
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
            }
            WebView webView = new WebView(mContext);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
                webView.loadUrl("http://" + url);
            } else {
                webView.loadUrl(url);
            }
            // The WebView is 65 dp tall and pinned to the bottom of the container.
            FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(mContext, 65));
            webParams.gravity = Gravity.BOTTOM;
            webView.setLayoutParams(webParams);

            frameLayout.addView(webView);

            Ad_line adLine = new Ad_line(frameLayout.getContext());
            FrameLayout.LayoutParams adLineLParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext, 30));
            adLineLParams.gravity = Gravity.BOTTOM;
            // The bottom margin equals the WebView's 65 dp height, so the 30 dp Ad_line strip sits
            // directly on top of the WebView rather than over it.
            adLineLParams.bottomMargin = DisplayUtil.dp2px(mContext, 65);
            adLine.setLayoutParams(adLineLParams);

            frameLayout.addView(adLine);
        }

    }
    
    /**
     * 签到鼓励dialog
     * 
     * @param mContext
     * 
     */
    public static void dialogSignIn(Context mContext,RedSign redSign) {
        Dialog dialog = new Dialog(mContext, R.style.sign_in_dialog_style); // 自定义风格
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_in_layout, null);
        dialog.setContentView(dialogView);
        dialog.getWindow().setWindowAnimations(R.style.mystyle1);
        // Here mContext is cast to Activity to read the display width, so a non-Activity Context
        // throws ClassCastException. The dialog is 90% wide: for example, 1080 px gives 972 px.
        int width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth(); // 获取屏幕宽度
        dialog.getWindow().setLayout((int) (width * 0.9), LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        
        TextView tv_money = (TextView) dialogView.findViewById(R.id.tv_money);
        TextView tv_sign_in_day = (TextView) dialogView.findViewById(R.id.tv_sign_in_day);
        TextView tv_money_day = (TextView) dialogView.findViewById(R.id.tv_money_day);
        if (redSign != null) {
            Log.i("test", "redSign :" + redSign.toString());
            if (redSign.getSignAward() != null) {
                // The money label is hidden only when the award is present and 0 or less; a null
                // award leaves it visible but unchanged.
                if (redSign.getSignAward().intValue() <= 0) {
                    tv_money.setVisibility(View.INVISIBLE);
                } else {
                    tv_money.setVisibility(View.VISIBLE);
                }
            } else {
                tv_money.setVisibility(View.VISIBLE);
            }
            if (redSign.getSignAward() != null) {
                tv_money.setText("系统已赠送" + redSign.getSignAward().intValue() + "元");
            }
            // Both setText calls run when the award is non-null, so the label ends up showing the
            // float form, for example "奖励金额5.0" for an award of 5.
            if (redSign.getSignAward() != null) {
                tv_money.setText("奖励金额" + redSign.getSignAward().floatValue());
            }
            tv_sign_in_day.setText("恭喜您,签到成功" + redSign.getContinuouTimes() + "天");
            tv_money_day.setText("连续签到" + redSign.getContinuouFlag() + "天\n立即获取" + redSign.getAwardMoney() + "元现金");
        }
        dialogView.findViewById(R.id.ib_colse).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
	
	/**
	 * 新版签到鼓励dialog
	 * 
	 * @param mContext
	 * 
	 */
    public static void newDialogSignIn(Context mContext,SignBackCall backCall){
    	Dialog dialog = new Dialog(mContext, R.style.sign_in_dialog_style); // 自定义风格
    	View dialogView = LayoutInflater.from(mContext).inflate(R.layout.new_dialog_sign_in_layout, null);
        dialog.setContentView(dialogView);
        dialog.getWindow().setWindowAnimations(R.style.mystyle1);
        // This cast to Activity carries the same requirement as in dialogSignIn; the width here is
        // 80% of the screen.
        int width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth(); // 获取屏幕宽度
        dialog.getWindow().setLayout((int) (width * 0.8), LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        
        Animation anim=AnimationUtils.loadAnimation(mContext, R.anim.cycle1);
        
        final View tv_shake=dialogView.findViewById(R.id.tv_shake);
        final View tv_try=dialogView.findViewById(R.id.tv_try);
        
        tv_shake.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons are disabled before the animation starts, so a second tap cannot
				// start another delayed callback.
				tv_shake.setEnabled(false);
				tv_try.setEnabled(false);
				dialogView.startAnimation(anim);
				// This Handler is created on the clicking (main) thread, so the delayed callback
				// and the dismiss run there. The "shake" button waits 800 ms and reports type 0.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if(backCall!=null){
							backCall.getType(0);
						}
						dialog.dismiss();
					}
				},800);
			}
		});
        tv_try.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_shake.setEnabled(false);
				tv_try.setEnabled(false);
				dialogView.startAnimation(anim);
				// The "try" button waits 1000 ms instead of 800 and reports type 1. In both cases
				// the callback runs before the dismiss.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if(backCall!=null){
							backCall.getType(1);
						}
						dialog.dismiss();
					}
				},1000);
			}
		});
        dialog.show();
	}
	/**
	 * This callback receives 0 when the user picks "shake" and 1 when the user picks "try" in
	 * newDialogSignIn.
	 */
	public interface SignBackCall{
		public void getType(int type);
	}

	// --------------------分享------------------------------//
	private void initOnekeyShare1(Activity activity,String name, final Handler mHandler) {
		
		
		// Every share attaches this fixed image URL, whatever the platform.
		String imgurl = "http://app.company.example/images/ppp_03.jpg";       
		Platform.ShareParams sp = new Platform.ShareParams();     
		// Only the platform name equal to WechatMoments.NAME gets the share message as its title;
		// every other platform gets the fixed download title.
		if (name==WechatMoments.NAME) {
			sp.setTitle(fengxiangMessage);
			Log.e("fengxiangMessage参数", "参数为:"+fengxiangMessage);
		}else {
			sp.setTitle("下载红人点点APP");
		}     
		sp.setShareType(Platform.SHARE_TEXT);        
		sp.setShareType(Platform.SHARE_WEBPAGE);       
		sp.setTitleUrl(fengxiangUrl); 		// 标题的超链接      
		sp.setText(fengxiangMessage+",下载链接："+fengxiangUrl);     
		sp.setUrl(fengxiangUrl);        
		sp.setSite(activity.getString(R.string.app_name));       
		sp.setSiteUrl(fengxiangUrl);
		sp.setImageUrl(imgurl);

		Platform platform = ShareSDK.getPlatform(name);
		// Any stored account for the platform is removed before the share.
		platform.removeAccount();
		// All three outcomes post message 23 to the Handler, with the user-facing text in obj; the
		// Handler has to tell success, failure and cancel apart by that text.
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int arg1, Throwable arg2) {
				Message msg = mHandler.obtainMessage(23);
				msg.obj = "分享失败";
				mHandler.sendMessage(msg);
			}

			@Override
			public void onComplete(Platform platform, int arg1,HashMap<String, Object> arg2) {
				Message msg = mHandler.obtainMessage(23);
				String platformName=platform.getName();
				
				if(platformName.equals(platformXL)){//新浪
					msg.obj = "新浪微博分享成功";
				}else if (platformName.equals(platformWX)) {//微信
					msg.obj = "微信分享成功";
				}else if (platformName.equals(platformWM)) {//微信朋友圈
					msg.obj = "微信朋友圈分享成功";
				}else if (platformName.equals(platformFR)) {//微信收藏
					msg.obj = "微信收藏成功";
				}else if (platformName.equals(platformQZone)) {//QQ空间
					msg.obj = "QQ空间分享成功";
				}else if (platformName.equals(platformQQ)) {//QQ
					msg.obj = "QQ分享成功";
				}
				mHandler.sendMessage(msg);
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
				Message msg = mHandler.obtainMessage(23);
				msg.obj = "取消分享";
				mHandler.sendMessage(msg);
			}
		});
		// 执行图文分享     
		platform.share(sp);
	}
}
