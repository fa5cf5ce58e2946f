/*
 * Static helpers for an Android app: debug logging, string and number checks, toasts, dialogs,
 * keyboard hiding, file deletion, app and task queries, and TextWatchers that clean up money input
 * and broadcast it. Toasts and the loading dialog are cached in static fields, so repeated calls
 * reuse one Toast or Dialog and change its text rather than creating a new one each time. A
 * Handler created when the class loads carries toast and dismiss requests from other threads back
 * to its looper. The amount watchers share one pattern: onTextChanged rewrites the text into a
 * decimal form with at most two fractional digits, and afterTextChanged broadcasts the amount and
 * shows a toast when a limit is crossed.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.RedPeopleApp;

/**
 * 通用工具类
 */
public class G {
	/**
	 * Gates both look overloads; when false, nothing is written to the log.
	 */
	public static boolean DEBUG = false;
	/**
	 * Writes at error level under a fixed tag so debug output stands out in the log.
	 */
	public static void look(String ssss){
	    if(DEBUG == true) {
            android.util.Log.e("---look--", ssss);
        }
	}
	public static void look(int ssss){
        if(DEBUG == true) {
            android.util.Log.e("---look---", ssss+"");
        }
	}
	/**
	 * Returns true when the whole string parses as a BigDecimal, so "12.5", "-3" and "1e3" pass
	 * while "", " 1" and "1,000" fail; a null argument makes the constructor throw, and the catch
	 * turns that into false as well.
	 */
	public static boolean isNum(String s){
		 try{   
		        BigDecimal bd = new BigDecimal(s);   
		    }catch(Exception e){   
		    	return false;	       
		    }  
		 return true;
	}
    /**
     * Logs every key with its value. With a null bundle only the start marker is logged, because
     * the method returns before the loop and the end marker.
     */
    public static void lookBundleInfo(Bundle bundle){
    		look("-----lookBundleInfo  start-----");
    		if(bundle==null){
    			return;
    		}
    		for (String key: bundle.keySet()) {
    			 look(key+":"+bundle.get(key));
			}
    		look("-----lookBundleInfo  end-----");
    }
    /**
     * Cuts from the first begin to the first end, then strips every occurrence of begin from that
     * piece; for "a[xyz]b" with "[" and "]" the cut is "[xyz" and the result is "xyz". If either
     * marker is missing, indexOf gives -1 and substring throws.
     */
    public static String getStrFromMiddle(String path,String begin,String end){
    	return path.substring(path.indexOf(begin), path.indexOf(end)).replace(begin, "");
    }
	/**
	 * Builds one Toast on the application context at first use, inside a double-checked lock on G,
	 * and afterwards only swaps its text. A quick second message therefore replaces the first on
	 * screen rather than waiting behind it.
	 */
	public static void toast(String msg) {
		if(toast==null){
			synchronized (G.class) {
				if(toast==null){
					toast=Toast.makeText(RedPeopleApp.getInstance(), msg, Toast.LENGTH_SHORT);
				}
			}
		}else{
			toast.setText(msg);
		}
			toast.show();
	}
	/**
	 * The int is written in decimal, so -1 gives color="-1".
	 */
	public static String getHtmlColor(String str,int color){
		return "<font color=\""+color+"\">"+str+"</font>";
	}
	/**
	 * Posts what=1 to the class Handler, which runs dismissProgressDialog on that Handler's looper
	 * thread.
	 */
	public static void dismissProgressDialogInThread(){
		handler.sendEmptyMessage(1);
	}
    /**
     * Shared by both toast overloads that take no Context; it is separate from cacheToast.
     */
    private static Toast toast;
	/**
	 * Resolves the resource through the application instance, so no Activity is needed.
	 */
	public static void toast(int msgId) {
		String msg=RedPeopleApp.getInstance().getString(msgId);
		toast(msg);
	}
	/**
	 * Does nothing unless progressDialog is set and currently showing.
	 */
	public static void dismissProgressDialog(){
		if(progressDialog!= null&&progressDialog.isShowing()){
		    progressDialog.dismiss();
		}
	}
	/**
	 * The single loading dialog reused by showDialog; it is rebuilt when a different Context is
	 * passed.
	 */
	private static Dialog dialog;
	private static Dialog progressDialog;
	/**
	 * Set by toastInThread and read later by the Handler, so the Context of the latest caller is
	 * the one used when the message is handled.
	 */
	private static Context progressContext;
	/**
	 * The Context the cached dialog was built with; showDialog compares against it to decide
	 * whether to reuse the dialog.
	 */
	private static Context dialogContext;

	/**
	 * Wires two listeners so the command runs when Enter comes from either a hardware key or the
	 * soft keyboard action. Afterwards it hides the keyboard when the field belongs to an
	 * Activity.
	 */
	public static void setEditTextEnterListener(final EditText et, final Runnable command){
		et.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key release triggers, so one Enter press runs the command once;
				// returning true consumes the event.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    command.run();
					if(et.getContext() instanceof Activity)
						closeKeyboard((Activity) et.getContext());
					return true;
				}
				return false;
			}
		});
		et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Fires only when actionId equals the field's whole imeOptions value. A hardware
				// Enter key is left to the key listener above.
				if (actionId == et.getImeOptions() && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    command.run();
					if(et.getContext() instanceof Activity)
						closeKeyboard((Activity) et.getContext());
					return true;
				}
				return false;
			}
		});

	}
	/**
	 * Built with the no-argument constructor, so it binds to the looper of the thread that
	 * initialises class G and handles messages there. A what of 0 shows msg.obj as a toast on
	 * progressContext, 1 dismisses the progress dialog, and any other value is ignored.
	 */
	private static final Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			int what = msg.what;
			switch (what) {
			case 0:
				toast(progressContext,msg.obj.toString());
				break;

			case 1:
				dismissProgressDialog();
				break;

			default:
				break;
			}
		};
	};
	/**
	 * Records the Context first because the message carries only the text; the Handler reads
	 * progressContext when it handles message 0.
	 */
	public static void toastInThread(Context context,String msg) {
		progressContext=context;
		android.os.Message message= handler.obtainMessage();
		message.what=0;
		message.obj=msg;
		message.sendToTarget();
	}
	/**
	 * Hides the soft keyboard only when the Activity has a focused view with a window token;
	 * otherwise it does nothing.
	 */
	public static final void closeKeyboard(Activity con) {
		InputMethodManager imm= (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);
		if ((con.getCurrentFocus() != null && con.getCurrentFocus().getWindowToken() != null)) {
			imm.hideSoftInputFromWindow(con.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 递归删除文件夹
	 * @param dir
	 * @return
	 */
	public static boolean deleteFileDir(File dir) {
		// Returns false without deleting anything when the path is missing or is a plain file.
		// Files are deleted directly and subdirectories recursively. The first failure returns
		// false at once, and entries already removed stay removed. The directory itself is deleted
		// only after every child succeeds.
		if (dir.exists() && dir.isDirectory()) {
			// 递归删除目录中的子目录下

			String[] children=null;
			File[] listFiles = dir.listFiles();
			children = new String[listFiles.length];
			for (int i = 0; i < listFiles.length; i++) {
				children[i] = listFiles[i].getName();
			}
			int len = children.length;
			boolean success=true;
			for (int i = 0; i < len; i++) {
				if (listFiles[i].isFile()) {
					success = listFiles[i].delete();
				} else
					success = deleteFileDir(listFiles[i]);
				if (!success) {
					return false;
				}
			}
			if (success && dir.delete())
				return true;
			else
				return false;
		} else {
			return false;
		}
	}


	/**
	 * Unlike toast(String), the cached Toast keeps the Context of the first call; later contexts
	 * only change the text.
	 */
	public static void toast(Context context,String msg) {
		if(cacheToast == null)
			cacheToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		else
			cacheToast.setText(msg);
		cacheToast.show();
	}
	private static Toast cacheToast;


	/**
	 * Builds the cached loading dialog from layout_dialog, centred and wrapping its content, and
	 * records the Context so showDialog can tell when to rebuild.
	 */
	private static void initDialog(Context con){
		dialogContext=con;
		dialog = new Dialog(con, R.style.dialog_style);
		dialog.setContentView(R.layout.layout_dialog);
		Window win = dialog.getWindow();
		win.setGravity(Gravity.CENTER);
		win.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
	}
	
	public static void showDialog(Context con, String msg) {
		// Rebuilds when no dialog exists yet or the caller passes another Context, so the dialog
		// is always built on the caller's Context.
		if(dialog==null||!dialogContext.equals(con)){
			initDialog(con);
		}

		// While the dialog is up, a new call neither changes the message nor shows it again.
		if(dialog.isShowing()){
			return;
		}
		TextView  tv = (TextView) dialog.findViewById(R.id.content);
		tv.setText(msg);
		dialog.show();
	}
	/**
	 * Starts an explicit Intent that targets clz, with no extras or flags.
	 */
	public static void startActivity(Context con,Class<?> clz){
		Intent it=new Intent();
		it.setClass(con, clz);
		con.startActivity(it);
	}
	// "null"、空串及只含空白的字符串都视为空
	public static boolean isEmpty(String str){
		// For example, null, "", "   " and "null" all give true, while " a " gives false.
		if("null".equals(str)){
			return true;
		}
		if("".equals(str)){
			return true;
		}
		// The null check comes before trim, so null returns true instead of throwing.
		return str==null||str.trim().equals("");
	}
	public static boolean isListNullOrEmpty(List<?> list){
		return list==null||list.isEmpty();
	}
	/**
	 * Applies the same rules to the view's current text, so a field showing "null" counts as
	 * empty.
	 */
	public static boolean isEmpty(TextView tv){
		return isEmpty(tv.getText().toString());
	}
	/**
	 * Shows a fixed network-check message through the application-wide toast.
	 */
	public static void toastCheckNetWork() {
		toast("请检查网络连接");
	}
	
	 /**
	 * @param context
	 * @param layoutViewId
	 * @param noCancel  强制用户操作，点击空白处或点back键 不消失
	 * @return
	 */
	public static Dialog getCommonCenterDialog(Context context, int layoutViewId,final boolean noCancel){
    	// Centred, full width and wrap height, with the dialogWindowAnim animation. When noCancel
    	// is true, touches outside do not close it and the key listener consumes BACK by returning
    	// true. When noCancel is false, both close it as usual.
    	final Dialog dialog=new Dialog(context, R.style.dialog_style);
         dialog.setContentView(layoutViewId);
         Window window = dialog.getWindow();
         window.setGravity(Gravity.CENTER);
         window.setWindowAnimations(R.style.dialogWindowAnim);
         window.setLayout( LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
         dialog.setCanceledOnTouchOutside(!noCancel);
         dialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {

 			@Override
 			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
 				if (keyCode == KeyEvent.KEYCODE_BACK) {
 					if(noCancel){
 						return true;
 					}
 				}
 				return false;
 			}
 		});

         return dialog;
    }
    /**
     * Same as the three-argument form with noCancel false, but without a key listener.
     */
    public static Dialog getCommonCenterDialog(Context context, int layoutViewId){
    	Dialog dialog=new Dialog(context, R.style.dialog_style);
         dialog.setContentView(layoutViewId);
         Window window = dialog.getWindow();
         window.setGravity(Gravity.CENTER);
         window.setWindowAnimations(R.style.dialogWindowAnim);
         window.setLayout( LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
         dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
    /**
     * 不带窗口动画的居中弹窗
     */
    public static Dialog getOpenCommonCenterDialog(Context context, int layoutViewId){
        // Same layout and cancel rules as getCommonCenterDialog(Context, int), but no window
        // animation is set.
        Dialog dialog=new Dialog(context, R.style.dialog_style);
        dialog.setContentView(layoutViewId);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout( LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
    
    /**
     * Looks only at the top Activity of the most recent task. It returns true when that class name
     * contains className as a substring, so "Chat" matches "net.brasarex.ui.ChatActivity". It also
     * returns true whenever className is exactly "MainActivity" and the task list has an entry
     * with a class name.
     */
    public static boolean isForeground(Context context,String className){
		if(context==null||TextUtils.isEmpty(className)){
			return false;
		}

		ActivityManager am=(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list=am.getRunningTasks(1);
		if(list!=null&&list.size()>0){
			ComponentName cpn=list.get(0).topActivity;
	        	
			 look("cpn.getClassName()="+cpn.getClassName());
			 look("className="+className);
	         if(G.isEmpty(cpn.getClassName()))
	        	 return false;
	         if(cpn.getClassName().indexOf(className)!=-1||"MainActivity".equals(className)){
	        	 return true;
	         }
		}
        return false;
    }
    /**
     * 中心弹窗  choosemediastyle
     * @param context
     * @param layoutid
     * @return
     */
    public static Dialog getFullScressDialog(Context context,View layoutid){
    	// Fills the screen in both directions, using the choosemediastyle theme and its enter
    	// animation; touches outside do not dismiss it.
    	final Dialog dialog=new Dialog(context, R.style.choosemediastyle);
    	 dialog.setContentView(layoutid);
         Window window = dialog.getWindow();
         window.setGravity(Gravity.CENTER);
         window.setWindowAnimations(R.style.choosedialogenterAnim);
         window.setLayout( LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
         dialog.setCanceledOnTouchOutside(false);
        	
        return dialog;
    }

    /**
	 * @param id
	 * 
	 * 创建进度条
	 */
	public static void showDialog(Context con, int id) {
		// Resolves the string resource and reuses the cached dialog through showDialog(Context,
		// String).
		showDialog(con,con.getString(id));
	}
	public static void showDialog(Context con) {
		// The default message is the please_wait string.
		showDialog(con,con.getString(R.string.please_wait));
	}
	/**
	 * Does nothing when the dialog was never built or is already hidden.
	 */
	public static void dismissDialog(){
		if(dialog!= null&&dialog.isShowing()){
			dialog.dismiss();
		}
	}
	/**
	 * Checks installation without showing a toast.
	 */
	public static final boolean checkAppExist(Context context,String packName){
		return checkAppExist(context,packName,false);
	}
	// 检测某个应用是否安装
	public static final boolean checkAppExist(Context context,String packName,boolean showToast){
		// Scans every installed package for an exact packageName match. When none matches and
		// showToast is set, it shows find_app_failed through cacheToast.
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);
		if(packages!=null){
			for (int i = 0; i < packages.size(); i++) {
				
				if (packages.get(i).packageName
						.equals(packName)) {
					return true;
				}
			}
		}
		if(showToast){
		   toast(context, context.getResources().getString(R.string.find_app_failed));//显示toast信息
		}
		return false;
	}
	

	/**
	 * 验证手机号码长度，不是11位时返回true
	 * 
	 * @param et
	 * @return
	 */
	public static boolean checkPhoneLength(EditText et) {
		// Counts characters after trimming, so " 12345678901 " has length 11 and returns false;
		// any other length, including empty, returns true.
		int phoneLength = et.getText().toString().trim().length();
		if (phoneLength != 11) {
			return true;
		} 
			return false;
	}
	/**
	 * 转半角
	 * 
	 * @param QJstr
	 * @return
	 */
	public static String ToDBC(String QJstr) {
		// Converts full-width characters to half-width in one pass. The ideographic space 12288
		// becomes an ASCII space, and 65281 to 65374 are shifted down by 65248, so 65281 becomes
		// 33, the '!' character. Every other character is left unchanged.
		char[] c = QJstr.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}
	/**
	 * 
	 * 将日期改为 格式 化 如 1 转 01
	 * @param date   
	 * monthornot true 表示月份 特殊处理 
	 * @return
	 */
	public static String changeDateFormat(int date,boolean monthornot){
		// When monthornot is true, the input is treated as zero-based and increased by one before
		// padding: 0 gives "01", 8 gives "09" and 11 gives "12". Otherwise the value is only
		// padded: 5 gives "05" and 23 gives "23".
		String result;
		if(monthornot){
			if(date<9){
				result="0"+(date+1);
			}else{
				result=String.valueOf(date+1);
			}
		}else{
			if(date<10){
				result="0"+date;
			}else{
				result=String.valueOf(date);
			}
		}

		return result;
	}
	/**
	 * 获取设备id
	 * @param con
	 * @return
	 */
	public static String getDeviceId(Context con){
        // Reads Settings.Secure.ANDROID_ID and returns it as is, with no fallback value.
        String android_id = Settings.Secure.getString(con.getContentResolver(),  
                Settings.Secure.ANDROID_ID);  
        return android_id;
	}
	
	/**
	 * EditText的字数统计 
	 * 
	 * @param context
	 *            上下文
	 * @param et
	 *            :edittext 引用对象
	 * @param tv
	 *            ： Textview 引用对象
	 * @param MaxNumber
	 *            edittext最大的输入字数限制
	 */
	public static void setEtWordCount(final Context context,final EditText et, final TextView tv, final int MaxNumber) {

		// tv shows the fixed text "140" whatever MaxNumber is, until the first edit.
		tv.setText("140");
		et.addTextChangedListener(new TextWatcher() {

			// Holds the sequence passed to beforeTextChanged; afterTextChanged compares its length
			// against MaxNumber.
			private CharSequence temp;

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp = s;
			}

			public void afterTextChanged(Editable s) {
				if (s != null) {

					// For example, 12 characters with MaxNumber 140 give "12/140", and the span
					// colours only "12", from index 0 up to the slash.
					String text = s.length() + "/" + MaxNumber;
					SpannableString spanText = new SpannableString(text);
					look("text="+text);
					int end = text.indexOf("/");
					spanText.setSpan(new ForegroundColorSpan(context
							.getResources().getColor(R.color.colorPrimary)), 0,
							end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tv.setText(spanText);
				} 
				// Cuts the Editable back to MaxNumber characters, writes it into the field and
				// moves the cursor to the end; setText fires this watcher again with the shortened
				// text.
				if (temp.length() > MaxNumber) {
					toast("不能超过140个字数");
					s.delete(MaxNumber, s.length());
				
					et.setText(s);
					
					et.setSelection(s.length());// 设置光标在最后

				}

			}
		});

	}

	/**
	 * 限制Edit最大输入金额为
	 * @param context
	 * @param et
	 * @param 最大数值 maxValue
	 */
	public static void setEditMaxValue(final Context context,final EditText et,	final float maxValue) {
		// Keeps typed amounts in a plain decimal form. After each change it broadcasts the amount
		// on net.brasarex.countmonty and shows toasts for these limits: 6 or more characters,
		// above maxValue, above 1000 and below 1. The toasts only inform the user;
		// afterTextChanged does not change the text.
		et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String entr = s.toString();
				//小数点后面小于等于2位
				if (entr.contains(".") && s.length() - 1 - entr.indexOf(".") > 2) {
					
					s = entr.subSequence(0, entr.indexOf(".") + 3);
					et.setText(s);
					et.setSelection(s.length());
				}
				// A lone "." becomes "0." with the cursor placed after the dot.
				if (entr.trim().substring(0).equals(".")) {
					s = "0" + s;
					et.setText(s);
					et.setSelection(2);
				}

				// A leading zero not followed by a dot keeps only the zero, so "05" becomes "0",
				// while "0.5" is left alone.
				if (entr.startsWith("0") && entr.trim().length() > 1) {
					if (!entr.substring(1, 2).equals(".")) {
						et.setText(s.subSequence(0, 1));
						et.setSelection(1);
					}
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp=s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				
				// Every change sends a broadcast: the trimmed text when it is non-empty by
				// isEmpty, otherwise an empty string, so receivers can follow the field.
				if (s != null && !G.isEmpty(s.toString())) {
					Intent countMontyIntent = new Intent("net.brasarex.countmonty");
					countMontyIntent.putExtra("money", s.toString().trim());
					context.sendBroadcast(countMontyIntent);
					if (isNum(s.toString().trim())) {

						// The length check counts every character, so "1000.5" triggers it while
						// "999.99" does not.
						if (s.toString().trim().length() >= 6) {
							toast("最大数值为999999");
								et.setSelection(et.getText().length());
						}

						BigDecimal bd = new BigDecimal(s.toString().trim());
						// Going through Float.toString gives the short decimal form of maxValue,
						// such as "99.9", rather than the exact binary value of the float.
						BigDecimal limit = new BigDecimal(Float.toString(maxValue));
						if (s.toString().trim().length() >= 6) {
								toast("最大数值为999999");
								et.setSelection(et.getText().length());
						}
						// Every matching toast fires in order on the one shared Toast, so only the
						// last message stays visible. With maxValue 2000, "1500" shows the 1000
						// limit, and "0.5" shows the minimum of 1.
						if (bd.subtract(limit).floatValue() > 0) {
								toast("金额已超过可提现余额");
								et.setSelection(et.getText().length());
						} 
						if (bd.subtract(new BigDecimal("1000")).floatValue() > 0) {
							toast("每天最高提现1000元");
							et.setSelection(et.getText().length());
					    }
						if (bd.subtract(new BigDecimal("1")).floatValue() < 0) {
							toast("每次最低1元");
							et.setSelection(et.getText().length());
					    }
					}
				}else{
					Intent countMontyIntent = new Intent("net.brasarex.countmonty");
					countMontyIntent.putExtra("money", "");
					context.sendBroadcast(countMontyIntent);
				}
			}
		});
	}
	/**
	 * 最大输入金额为福品代购账户金额
	 * @param context
	 * @param et
	 * @param 最大数值 maxValue
	 */
	public static void setEditFpdgzhValue(final Context context,final EditText et,	final float maxValue) {
		// Same input cleanup and maxValue check as setEditMaxValue, but it broadcasts on
		// net.brasarex.tuikuan and has no fixed upper or lower amount.
		et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String entr = s.toString();
				//小数点后面小于等于2位
				if (entr.contains(".") && s.length() - 1 - entr.indexOf(".") > 2) {
					
					s = entr.subSequence(0, entr.indexOf(".") + 3);
					et.setText(s);
					et.setSelection(s.length());
				}
				if (entr.trim().substring(0).equals(".")) {
					s = "0" + s;
					et.setText(s);
					et.setSelection(2);
				}

				if (entr.startsWith("0") && entr.trim().length() > 1) {
					if (!entr.substring(1, 2).equals(".")) {
						et.setText(s.subSequence(0, 1));
						et.setSelection(1);
					}
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp=s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				
				// The broadcast carries the trimmed text, or an empty string when the field is
				// empty by isEmpty.
				if (s != null && !G.isEmpty(s.toString())) {
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					countMontyIntent.putExtra("money", s.toString().trim());
					context.sendBroadcast(countMontyIntent);
					if (isNum(s.toString().trim())) {

						if (s.toString().trim().length() >= 6) {
							toast("最大数值为999999");
								et.setSelection(et.getText().length());
						}

						BigDecimal bd = new BigDecimal(s.toString().trim());
						BigDecimal limit = new BigDecimal(Float.toString(maxValue));
						// Only the comparison against maxValue applies here.
						if (bd.subtract(limit).floatValue() > 0) {
								toast("金额已超过可提现余额");
								et.setSelection(et.getText().length());
						} 
					}
				}else{
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					countMontyIntent.putExtra("money", "");
					context.sendBroadcast(countMontyIntent);
				}
			}
		});
	}
	/**
	 * 限制Edit最大输入金额为微信可退款余额
	 * @param context
	 * @param et
	 * @param 最大数值 maxValue
	 */
	public static void setEditMaxWechatTuikuanValue(final Context context,final EditText et,	final float maxValue) {
		// Same pattern as setEditMaxValue, but on net.brasarex.tuikuan, with an upper limit of
		// 20000 and a minimum of 2.
		et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String entr = s.toString();
				//小数点后面小于等于2位
				if (entr.contains(".") && s.length() - 1 - entr.indexOf(".") > 2) {
					
					s = entr.subSequence(0, entr.indexOf(".") + 3);
					et.setText(s);
					et.setSelection(s.length());
				}
				if (entr.trim().substring(0).equals(".")) {
					s = "0" + s;
					et.setText(s);
					et.setSelection(2);
				}

				if (entr.startsWith("0") && entr.trim().length() > 1) {
					if (!entr.substring(1, 2).equals(".")) {
						et.setText(s.subSequence(0, 1));
						et.setSelection(1);
					}
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp=s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				
				if (s != null && !G.isEmpty(s.toString())) {
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					countMontyIntent.putExtra("money", s.toString().trim());
					context.sendBroadcast(countMontyIntent);
					if (isNum(s.toString().trim())) {

						if (s.toString().trim().length() >= 6) {
							toast("最大数值为999999");
								et.setSelection(et.getText().length());
						}

						BigDecimal bd = new BigDecimal(s.toString().trim());
						BigDecimal limit = new BigDecimal(Float.toString(maxValue));
						if (bd.subtract(limit).floatValue() > 0) {
								toast("金额已超过可退款余额");
								et.setSelection(et.getText().length());
						}
						if (bd.subtract(new BigDecimal("20000")).floatValue() > 0) {
							toast("每天最高退款20000元");
							et.setSelection(et.getText().length());
						}
						if (bd.subtract(new BigDecimal("2")).floatValue() < 0) {
							toast("每次最低2元");
								et.setSelection(et.getText().length());
						}
					}
				}else{
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					// Unlike the other watchers, the empty case puts the int 0 into the money
					// extra, not a String.
					countMontyIntent.putExtra("money", 0);
					context.sendBroadcast(countMontyIntent);
				}
			}
		});
	}
	/**
	 * 限制 alipay Edit最大输入金额为可提现余额
	 * @param context
	 * @param et
	 * @param 最大数值 maxValue
	 */
	public static void setEditMaxAlipayTixianValue(final Context context,final EditText et,	final float maxValue) {
		// Same pattern as setEditMaxValue on net.brasarex.countmonty. It checks maxValue and a
		// minimum of 10, with no fixed upper limit.
		et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String entr = s.toString();
				//小数点后面小于等于2位
				if (entr.contains(".") && s.length() - 1 - entr.indexOf(".") > 2) {

					s = entr.subSequence(0, entr.indexOf(".") + 3);
					et.setText(s);
					et.setSelection(s.length());
				}
				if (entr.trim().substring(0).equals(".")) {
					s = "0" + s;
					et.setText(s);
					et.setSelection(2);
				}

				if (entr.startsWith("0") && entr.trim().length() > 1) {
					if (!entr.substring(1, 2).equals(".")) {
						et.setText(s.subSequence(0, 1));
						et.setSelection(1);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp=s;
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (s != null && !G.isEmpty(s.toString())) {
					Intent countMontyIntent = new Intent("net.brasarex.countmonty");
					countMontyIntent.putExtra("money", s.toString().trim());
					context.sendBroadcast(countMontyIntent);
					if (isNum(s.toString().trim())) {

						if (s.toString().trim().length() >= 6) {
							toast("最大数值为999999");
							et.setSelection(et.getText().length());
						}

						BigDecimal bd = new BigDecimal(s.toString().trim());
						BigDecimal limit = new BigDecimal(Float.toString(maxValue));
						if (bd.subtract(limit).floatValue() > 0) {
							toast("金额已超过可提现余额");
							et.setSelection(et.getText().length());
						}
						if (bd.subtract(new BigDecimal("10")).floatValue() < 0) {
							toast("每次最低10元");
							et.setSelection(et.getText().length());
						}
					}
				}else{
					Intent countMontyIntent = new Intent("net.brasarex.countmonty");
					countMontyIntent.putExtra("money", "");
					context.sendBroadcast(countMontyIntent);
				}
			}
		});
	}
	/**
	 * 限制 alipay Edit最大输入金额为可退款余额
	 * @param context
	 * @param et
	 * @param 最大数值 maxValue
	 */
	public static void setEditMaxAlipayTuikuanValue(final Context context,final EditText et,	final float maxValue) {
		// Same pattern on net.brasarex.tuikuan, with maxValue and a minimum of 10; here both
		// BigDecimal values are built before the length toast.
		et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String entr = s.toString();
				//小数点后面小于等于2位
				if (entr.contains(".") && s.length() - 1 - entr.indexOf(".") > 2) {

					s = entr.subSequence(0, entr.indexOf(".") + 3);
					et.setText(s);
					et.setSelection(s.length());
				}
				if (entr.trim().substring(0).equals(".")) {
					s = "0" + s;
					et.setText(s);
					et.setSelection(2);
				}

				if (entr.startsWith("0") && entr.trim().length() > 1) {
					if (!entr.substring(1, 2).equals(".")) {
						et.setText(s.subSequence(0, 1));
						et.setSelection(1);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp=s;
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (s != null && !G.isEmpty(s.toString())) {
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					countMontyIntent.putExtra("money", s.toString().trim());
					context.sendBroadcast(countMontyIntent);
					if (isNum(s.toString().trim())) {

						BigDecimal bd = new BigDecimal(s.toString().trim());
						BigDecimal limit = new BigDecimal(Float.toString(maxValue));

						if (s.toString().trim().length() >= 6) {
							toast("最大数值为999999");
								et.setSelection(et.getText().length());
						}
						if (bd.subtract(limit).floatValue() > 0) {
							toast("金额已超过可退款余额");
							et.setSelection(et.getText().length());
						}
						if (bd.subtract(new BigDecimal("10")).floatValue() < 0) {
							toast("每次最低10元");
							et.setSelection(et.getText().length());
						}
					}
				}else{
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					countMontyIntent.putExtra("money", "");
					context.sendBroadcast(countMontyIntent);
				}
			}
		});
	}
	/**
	 * 限制Edit最大输入金额为可退款余额
	 * @param context
	 * @param et
	 * @param 最大数值 maxValue
	 */
	public static void setEditMaxBankTuikuanValue(final Context context,final EditText et,	final float maxValue) {
		// Same pattern on net.brasarex.tuikuan, with maxValue and a minimum of 50.
		et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String entr = s.toString();
				//小数点后面小于等于2位
				if (entr.contains(".") && s.length() - 1 - entr.indexOf(".") > 2) {
					
					s = entr.subSequence(0, entr.indexOf(".") + 3);
					et.setText(s);
					et.setSelection(s.length());
				}
				if (entr.trim().substring(0).equals(".")) {
					s = "0" + s;
					et.setText(s);
					et.setSelection(2);
				}

				if (entr.startsWith("0") && entr.trim().length() > 1) {
					if (!entr.substring(1, 2).equals(".")) {
						et.setText(s.subSequence(0, 1));
						et.setSelection(1);
					}
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp=s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				
				if (s != null && !G.isEmpty(s.toString())) {
					// Each change sends two broadcasts with the same action and extra, both here
					// and in the empty branch.
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					countMontyIntent.putExtra("money", s.toString().trim());
					context.sendBroadcast(countMontyIntent);
					
					Intent countMontyIntent2 = new Intent("net.brasarex.tuikuan");
					countMontyIntent2.putExtra("money", s.toString().trim());
					context.sendBroadcast(countMontyIntent2);
					if (isNum(s.toString().trim())) {

						if (s.toString().trim().length() >= 6) {
							toast("最大数值为999999");
								et.setSelection(et.getText().length());
						}

						BigDecimal bd = new BigDecimal(s.toString().trim());
						BigDecimal limit = new BigDecimal(Float.toString(maxValue));
						if (bd.subtract(limit).floatValue() > 0) {
							toast("金额已超过可退款余额");
							et.setSelection(et.getText().length());
						}
						if (bd.subtract(new BigDecimal("50")).floatValue() < 0) {
							toast("每次最低50元");
							et.setSelection(et.getText().length());
						}
					}
				}else{
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					countMontyIntent.putExtra("money", "");
					context.sendBroadcast(countMontyIntent);
					
					Intent countMontyIntent2 = new Intent("net.brasarex.tuikuan");
					countMontyIntent2.putExtra("money", "");
					context.sendBroadcast(countMontyIntent2);
				}
			}
		});
	}
	/**
	 *限制银行卡提现金额
	 * @param context
	 * @param et
	 * @param 最大数值 maxValue
	 */
	public static void setEditMaxBankTixianValue(final Context context,final EditText et,	final float maxValue) {
		// Same pattern as setEditMaxBankTuikuanValue, with a minimum of 50 and the
		// withdrawal-balance message.
		et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String entr = s.toString();
				//小数点后面小于等于2位
				if (entr.contains(".") && s.length() - 1 - entr.indexOf(".") > 2) {
					s = entr.subSequence(0, entr.indexOf(".") + 3);
					et.setText(s);
					et.setSelection(s.length());
				}
				if (entr.trim().substring(0).equals(".")) {
					s = "0" + s;
					et.setText(s);
					et.setSelection(2);
				}

				if (entr.startsWith("0") && entr.trim().length() > 1) {
					if (!entr.substring(1, 2).equals(".")) {
						et.setText(s.subSequence(0, 1));
						et.setSelection(1);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp=s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				
				if (s != null && !G.isEmpty(s.toString())) {
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					// The extra holds the text untrimmed, unlike the other amount watchers.
					countMontyIntent.putExtra("money", s.toString());
					context.sendBroadcast(countMontyIntent);
					
					Intent countMontyIntent2 = new Intent("net.brasarex.tuikuan");
					countMontyIntent2.putExtra("money", s.toString());
					context.sendBroadcast(countMontyIntent2);
					if (isNum(s.toString().trim())) {

						if (s.toString().trim().length() >= 6) {
							toast("最大数值为999999");
								et.setSelection(et.getText().length());
						}

						BigDecimal bd = new BigDecimal(s.toString().trim());
						BigDecimal limit = new BigDecimal(Float.toString(maxValue));
						if (bd.subtract(limit).floatValue() > 0) {
							toast("金额已超过可提现余额");
							et.setSelection(et.getText().length());
						}
						if (bd.subtract(new BigDecimal("50")).floatValue() < 0) {
							toast("每次最低50元");
							et.setSelection(et.getText().length());
						}
					}
				}else{
					Intent countMontyIntent = new Intent("net.brasarex.tuikuan");
					countMontyIntent.putExtra("money", "");
					context.sendBroadcast(countMontyIntent);
					
					Intent countMontyIntent2 = new Intent("net.brasarex.tuikuan");
					countMontyIntent2.putExtra("money", "");
					context.sendBroadcast(countMontyIntent2);
				}
			}
		});
	}
	/**
	 * 输入框有内容时显示清空按钮，否则隐藏
	 * @param context
	 * @param Name
	 * @param iv 清空按钮
	 */
	public static void setIvVisableByEd(final Context context,final EditText Name,	final ImageView iv) {

		// Shows iv only while the text is non-empty by isEmpty, so whitespace alone or "null"
		// hides it.
		Name.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp = s;
			}

			public void afterTextChanged(Editable s) {
				if (s != null && !G.isEmpty(s.toString())) {
					iv.setVisibility(View.VISIBLE);
				} else
					iv.setVisibility(View.GONE);

			}
		});
	}
	/**
	 * url转换成可以保存本地的文件名
	 */
	public static String urlToFileName(String url) {
		return url.replace("/", "").replace(":", "");
	}
	/**
	 * 判断外链是否合法（不以WWW或HTTP开头时返回true）
	 */
	public static boolean isLinkRight(String link) {
		if(link.toUpperCase().startsWith("WWW")||link.toUpperCase().startsWith("HTTP")) {
			return false;
		}else {
			return true;
		}	
	}
	/**
	 * 判断表格外链是否合法（不以HTTP开头时返回true）
	 */
	public static boolean isSydLinkRight(String link) {
		if(link.toUpperCase().startsWith("HTTP")) {
			return false;
		}else {
			return true;
		}	
	}
	/**
	 * 设置富文本格式字体及大小  9B
	 */
	public static String setSup9bStyle(String content) {
		// Wraps content in a superscript font tag with a fixed colour and a font-size attribute.
		return "<sup><font color='#4a4a4a' font-size='10px' >"+content+"</font></sup>";
	}
	/**
	 * 设置富文本格式字体及大小  红色
	 */
	public static String setSupRedStyle(String content) {
		// Same wrapping as setSup9bStyle, with a different fixed colour and size.
		return "<sup><font color='#E84C4C' font-size='20px' >"+content+"</font></sup>";
	}
}
