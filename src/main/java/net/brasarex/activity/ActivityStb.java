/*
 * Collects up to three ad sections for one activity, each with uploaded images, a link, a link
 * type and three numeric amounts, and checks them before moving to the next screen. initview wires
 * the widgets: focus listeners refill emptied fields, TextWatchers recompute each section's total
 * as pthb*tfsl + fxyj*tfsl, and the insert and delete controls show, hide or shift sections two
 * and three through sectionTwoShown and sectionThreeShown. Tapping btn_next runs a chain of
 * checks. Only when all of them pass does DialogAccountAllMoneyTask run with the handler, whose
 * what 33 case packs the shown sections into a JSON array and starts StbHdxqActivity.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.entity.LiveResource;
import net.brasarex.entity.Order;
import net.brasarex.task.DialogAccountAllMoneyTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.WheelMain;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.DialogView;
import net.brasarex.html.widget.UploadImgView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//活动设置
public class ActivityStb extends BaseActivity implements OnClickListener {
	public String OrderId;
	public Order Orderdata;
	/**
	 * 是否同意协议，默认同意
	 */
	public Boolean boolwenan = true;
	/**
	 * Rebuilt on each submission rather than kept across taps: the what 33 handler sets it to
	 * null, and ToJson recreates it before appending one object per shown section.
	 */
	public JSONArray jsonarray = new JSONArray();
	public Order order;
	public Order  morder;
	//获取jsonarray格式
	public String jsonresult="";
	/**
	 * 左上角的返回键
	 */
	private ImageView back;
	private Button btn_next;
	private DialogView dialog;
	private ScrollView sview;
	/**
	 * 活动名称
	 */
	ClearEditText et_Taskname;
	/**
	 * 手机号
	 */
	ClearEditText et_mobile;
	/**
	 * 计费一
	 */
	private TextView dt_money;
	/**
	 * 计费二
	 */
	private TextView dt_money2;
	/**
	 * 计费三
	 */
	private TextView dt_money3;
	/**
	 * 删除活动设置二、三
	 */
	private TextView edit_bt2;
	private TextView edit_bt3;
	/**
	 * 取订单标题
	 */
	private String productName;
	private String telphone;
	/**
	 * 产品详情
	 */
	private String productDetail;
	/**
	 * 产品图片地址
	 */
	private String productImageUrls;
	/**
	 * 产品类型
	 */
	private String productType;
	/**
	 * 跳转链接一
	 */
	private ClearEditText et_link1;
	/**
	 * 拍图红包
	 */
	private EditText et_pthb1;
	/**
	 * 分享佣金
	 */
	private EditText et_fxyj1;
	/**
	 * 投放数量
	 */
	private EditText et_tfsl1;
	private SharedPreferencesDB sharedDB;
	/**
	 * 上传一图片
	 */
	private UploadImgView iv_license;
	/**
	 * 上传二图片
	 */
	private UploadImgView iv_license2;
	/**
	 * 上传三图片
	 */
	private UploadImgView iv_license3;
	/**
	 * 跳转链接二
	 */
	private ClearEditText et_link2;
	/**
	 * 拍图红包二
	 */
	private EditText et_pthb2;
	/**
	 * 分享佣金二
	 */
	private EditText et_fxyj2;
	/**
	 * 投放数量二
	 */
	private EditText et_tfsl2;
	/**
	 * 跳转链接三
	 */
	private ClearEditText et_link3;
	/**
	 * 拍图红包、分享佣金、投放数量三
	 */
	private EditText et_pthb3;
	private EditText et_fxyj3;
	private EditText et_tfsl3;
	/**
	 * 拍图红包加减
	 */
	private ImageView pthb_jia1;
	private ImageView pthb1_jian;
	/**
	 * 分享佣金加减
	 */
	private ImageView fxyj1_jian;
	private ImageView fxyj_jia1;
	/**
	 * 投放数量加减
	 */
	private ImageView tfsl1_jian;
	private ImageView tfsl_jia1;
	private ImageView pthb2_jian;
	private ImageView pthb_jia2;
	/**
	 * 计费加减
	 */
	private ImageView fxyj2_jian;
	private ImageView fxyj_jia2;
	/**
	 * 投放加减
	 */
	private ImageView tfsl2_jian;
	private ImageView tfsl_jia2;
	private ImageView pthb3_jian;
	private ImageView pthb_jia3;
	/**
	 * 计费加减
	 */
	private ImageView fxyj3_jian;
	private ImageView fxyj_jia3;
	/**
	 * 投放加减
	 */
	private ImageView tfsl3_jian;
	private ImageView tfsl_jia3;
	private File f;
	private Bitmap image;
	private String imageName;
	private ImageView iv_okmodify;
	private LinearLayout llt_btninset;
	private LinearLayout llt_ptyh;
	/**
	 * 活动设置二、三的布局
	 */
	private LinearLayout llthdsz2;
	private LinearLayout llthdsz3;
	/**
	 * 链接类型选择入口
	 */
	private LinearLayout lltjky2;
	private LinearLayout lltjky3;
	private LinearLayout lltjkyl;
	private String str1;
	private String str2;
	/**
	 * 链接类型显示
	 */
	public TextView tv_jkyl;
	public TextView tv_jkyl2;
	public TextView tv_jkyl3;
	private Handler uploadHandler;
	private HandlerThread uploadThread;
	/**
	 * 分享标题字数
	 */
	TextView tv1;
	WheelMain wheelMain;
	LayoutInflater inflater;
	/**
	 * 链接类型编号，及活动设置二、三是否显示
	 */
	private String jkyl = "1";
	/**
	 * sectionTwoShown and sectionThreeShown record whether sections two and three are shown. sectionThreeShown only becomes true
	 * while sectionTwoShown is true, and deleting section two while three is shown keeps sectionTwoShown and clears
	 * sectionThreeShown, so "three shown, two hidden" never occurs.
	 */
	private Boolean sectionTwoShown = false;
	/**
	 * Link type code for section two, "1" to "5", set by the lltjky2 dialog. Deleting section two
	 * resets it to "1", or replaces it with jkyl3 when section three moves up into section two.
	 */
	private String jkyl2 = "1";
	private Boolean sectionThreeShown = false;
	/**
	 * Link type code for section three, set by the lltjky3 dialog and reset to "1" whenever
	 * section three is deleted or moved into section two.
	 */
	private String jkyl3 = "1";
	private int imageCount = 0;
	/**
	 * Added to the share-text length shown in tv1. Nothing here changes it from 0, so the counter
	 * shows the plain length, e.g. 12 characters gives "12".
	 */
	int num1 = 0;
	private int index = 0;
	private String uri = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ArrayList<LiveResource> LiveResourceS = new ArrayList<LiveResource>();

	private String KEY_SVAE_DATA_TYPE="SVA";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initview has to run before the et_pthb fields are seeded below, because it is what finds
		// those fields and attaches their watchers. Running it afterwards would leave the fields
		// null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stb);
		inflater = LayoutInflater.from(this);
		//uil初始化加载图片
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		//sharedDB用来获取sharedpreference中的保存信息
		sharedDB=SharedPreferencesDB.getInstance(this);
		//初始化控件
		initview(savedInstanceState);
		iv_license = (UploadImgView) findViewById(R.id.iv_license);
		// Each upload view gets the saved Bundle so it can restore whatever onSaveInstanceState
		// wrote through that same view when the activity is recreated.
		iv_license.initData(this, savedInstanceState, 9, 9,null, true,true);
		iv_license2 = (UploadImgView) findViewById(R.id.iv_license2);
		iv_license2.initData(this, savedInstanceState, 9, 18,null, true,true);
		iv_license3 = (UploadImgView) findViewById(R.id.iv_license3);
		iv_license3.initData(this, savedInstanceState, 9, 36,null, true,true);

		// setText fires the TextWatchers attached in initview, so each section's dt_money total is
		// recomputed from the seeded value together with whatever the other two fields already
		// hold.
		et_pthb1.setText("2");
		et_pthb2.setText("2");
		et_pthb3.setText("2");
		iv_okmodify = (ImageView) findViewById(R.id.iv_okmodify);
		llt_ptyh=(LinearLayout) findViewById(R.id.llt_ptyh);
		// The agreement row is routed to the shared onClick, where the llt_ptyh case flips
		// boolwenan and swaps the check icon.
		llt_ptyh.setOnClickListener(this);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each upload view writes its own state into the shared Bundle. The matching restore
		// happens through initData in onCreate.
		iv_license.onSaveInstanceState(outState);
		iv_license2.onSaveInstanceState(outState);
		iv_license3.onSaveInstanceState(outState);
	}

	/**
	 * 初始化
	 * @param savedInstanceStates
	 */
	private void initview(final Bundle savedInstanceStates) {
		llt_btninset = (LinearLayout) findViewById(R.id.llt_btninset);
		// This button reveals at most one hidden section per tap, and the delete handlers show it
		// again when a section is removed.
		llt_btninset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order of these checks matters. The "two shown, three hidden" case is tested
				// before the "none shown" case, so one click reveals exactly one section. If they
				// were swapped, a click with both hidden would set sectionTwoShown and then, in the same
				// click, show section three too.
				if (sectionTwoShown == true && sectionThreeShown == false) {
					llthdsz3.setVisibility(View.VISIBLE);
					sectionThreeShown = true;
				}
				if (sectionTwoShown == false && sectionThreeShown == false) {
					llthdsz2.setVisibility(View.VISIBLE);
					sectionTwoShown = true;
				}
				// Once both extra sections are visible there is nothing left to add, so the insert
				// button is hidden until one of the delete handlers shows it again.
				if (sectionTwoShown == true && sectionThreeShown== true) {
					llt_btninset.setVisibility(View.GONE);
				}
			}
		});

		et_link1 = (ClearEditText) findViewById(R.id.et_link1);

		//计费1
		dt_money = (TextView) findViewById(R.id.dt_money);
		pthb1_jian = (ImageView) findViewById(R.id.pthb1_jian);
		pthb_jia1 = (ImageView) findViewById(R.id.pthb_jia1);
		fxyj1_jian = (ImageView) findViewById(R.id.fxyj1_jian);
		fxyj_jia1 = (ImageView) findViewById(R.id.fxyj_jia1);
		tfsl1_jian = (ImageView) findViewById(R.id.tfsl1_jian);
		tfsl_jia1 = (ImageView) findViewById(R.id.tfsl_jia1);
		pthb1_jian.setOnClickListener(this);
		pthb_jia1.setOnClickListener(this);
		fxyj1_jian.setOnClickListener(this);
		fxyj_jia1.setOnClickListener(this);
		tfsl1_jian.setOnClickListener(this);
		tfsl_jia1.setOnClickListener(this);
		et_pthb1 = (EditText) findViewById(R.id.et_pthb1);
		et_fxyj1= (EditText)findViewById(R.id.et_fxyj1);
		et_tfsl1= (EditText)findViewById(R.id.et_tfsl1);

		// Leaving an emptied field puts its default back: 2 for et_pthb1 and et_fxyj1, and 500 for
		// et_tfsl1. setText then fires the TextWatchers, so dt_money follows the restored value.
		et_pthb1.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (TextUtils.isEmpty(et_pthb1.getText())) {
						et_pthb1.setText("2");
					}
				}
			}
		});

		et_fxyj1.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (TextUtils.isEmpty(et_fxyj1.getText())) {
						et_fxyj1.setText("2");
					}
				}
			}
		});

		et_tfsl1.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (TextUtils.isEmpty(et_tfsl1.getText())) {
						et_tfsl1.setText("500");
					}
				}
			}
		});

		// Recomputes dt_money after each edit of et_pthb1, since onTextChanged runs once the new
		// text is in place. If et_fxyj1 and et_tfsl1 are both empty it shows "0.00". If et_pthb1
		// itself is empty only fxyj1*tfsl1 is used. Otherwise the full sum is shown, e.g. 3, 2 and
		// 500 give 3*500+2*500, displayed as "2500.0" because a double is concatenated.
		et_pthb1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {

				if (TextUtils.isEmpty(et_fxyj1.getText()) && TextUtils.isEmpty(et_tfsl1.getText())) {
					dt_money.setText("0.00");
				}
				else if (TextUtils.isEmpty(et_pthb1.getText())){
					dt_money.setText(""
							+ (Double.valueOf(et_fxyj1.getText().toString())
							* Double.valueOf(et_tfsl1.getText().toString())));

				} else {
					dt_money.setText(
							""
									+ (Double.valueOf(et_pthb1.getText().toString())
									* Double.valueOf(et_tfsl1.getText().toString())
									+ Double.valueOf(et_fxyj1.getText().toString())
									* Double.valueOf(et_tfsl1.getText().toString())));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Same total as the et_pthb1 watcher, with different guards: it shows "0.00" if either
		// et_pthb1 or et_tfsl1 is empty, and when et_fxyj1 is empty it shows only pthb1*tfsl1,
		// e.g. 2 and 500 give "1000.0".
		et_fxyj1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {

				if (TextUtils.isEmpty(et_pthb1.getText()) || TextUtils.isEmpty(et_tfsl1.getText())) {
					dt_money.setText("0.00");
				}
				else if (TextUtils.isEmpty(et_fxyj1.getText())){
					dt_money.setText(""
							+ (Double.valueOf(et_pthb1.getText().toString())
							* Double.valueOf(et_tfsl1.getText().toString())));

				} else {
					dt_money.setText(
							""
									+ (Double.valueOf(et_pthb1.getText().toString())
									* Double.valueOf(et_tfsl1.getText().toString())
									+ Double.valueOf(et_fxyj1.getText().toString())
									* Double.valueOf(et_tfsl1.getText().toString())));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		//投放的数量
		et_tfsl1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {
				// Shows "0.00" only when both trimmed amounts are empty or the count is empty.
				// Otherwise valueOrZero treats an empty et_fxyj1 as 0, so 2, empty and 500 give
				// 2*500+0*500, shown as "1000.0".
				if (TextUtils.isEmpty(et_fxyj1.getText().toString().trim()) && TextUtils.isEmpty(et_pthb1.getText().toString().trim())) {
					dt_money.setText("0.00");
				} else {
					if (!TextUtils.isEmpty(et_tfsl1.getText())) {
						dt_money.setText(
								""
										+ (Double.valueOf(et_pthb1.getText().toString())
										* Double.valueOf(et_tfsl1.getText().toString())
										+ valueOrZero(et_fxyj1.getText())
										* Double.valueOf(et_tfsl1.getText().toString())));
					} else
						dt_money.setText("0.00");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
		//选择链接类型
		lltjkyl = (LinearLayout) findViewById(R.id.lltjkyl);
		// Opens a chooser with five buttons. Each button writes its label into tv_jkyl and a code
		// from "1" to "5" into jkyl, then closes the dialog.
		lltjkyl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = LayoutInflater.from(ActivityStb.this).inflate(
						R.layout.stbljlx_dialog, null);
				Button radio1 = (Button) view.findViewById(R.id.radio1);
				Button radio2 = (Button) view.findViewById(R.id.radio2);
				Button radio3 = (Button) view.findViewById(R.id.radio3);
				Button radio4 = (Button) view.findViewById(R.id.radio4);
				Button radio5 = (Button) view.findViewById(R.id.radio5);
				radio1.setText("图文");
				radio2.setText("视频");
				radio3.setText("游戏");
				radio4.setText("购买");
				radio5.setText("其他类型");
				// A fresh dialog and view are created on every tap, so the radio listeners close
				// over this instance only.
				final AlertDialog builder = new AlertDialog.Builder(
						ActivityStb.this).create();
				radio1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						tv_jkyl.setText("图文");
						jkyl="1";
						builder.dismiss();
					}
				});
				radio2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_jkyl.setText("视频");
						jkyl="2";
						builder.dismiss();
					}
				});
				radio3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						tv_jkyl.setText("游戏");
						jkyl="3";
						builder.dismiss();

					}
				});
				radio4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_jkyl.setText("购买");
						jkyl="4";
						builder.dismiss();

					}
				});
				radio5.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_jkyl.setText("其他类型");
						jkyl="5";
						builder.dismiss();

					}
				});
				Window w = builder.getWindow();
				w.setWindowAnimations(R.style.mystyle1);
				// The content view is set after show(), because AlertDialog installs its own
				// layout when it is first shown, and that would replace a view set earlier.
				builder.show();
				builder.getWindow().setContentView(view);
				WindowManager windowManager = getWindowManager();
				Display display = windowManager.getDefaultDisplay();
				WindowManager.LayoutParams lp = w.getAttributes();
				// The dialog is 87% of the display width, cast down to whole pixels, e.g. a
				// 1080-pixel-wide display gives 939.
				lp.width = (int) (display.getWidth() * 0.87);
				builder.getWindow().setAttributes(lp);
			}
		});
		//二
		et_link2 = (ClearEditText) findViewById(R.id.et_link2);

		// Container for section two. Its visibility, together with sectionTwoShown, decides
		// whether btn_next validates the section and whether the handler sends it.
		llthdsz2 = (LinearLayout) findViewById(R.id.llthdsz2);

		dt_money2 = (TextView) findViewById(R.id.dt_money2);
		pthb2_jian = (ImageView) findViewById(R.id.pthb2_jian);
		pthb_jia2 = (ImageView) findViewById(R.id.pthb_jia2);
		fxyj2_jian = (ImageView) findViewById(R.id.fxyj2_jian);
		fxyj_jia2 = (ImageView) findViewById(R.id.fxyj_jia2);
		tfsl2_jian = (ImageView) findViewById(R.id.tfsl2_jian);
		tfsl_jia2 = (ImageView) findViewById(R.id.tfsl_jia2);
		pthb2_jian.setOnClickListener(this);
		pthb_jia2.setOnClickListener(this);
		fxyj2_jian.setOnClickListener(this);
		fxyj_jia2.setOnClickListener(this);
		tfsl2_jian.setOnClickListener(this);
		tfsl_jia2.setOnClickListener(this);

		//计费、分享价、投放数量
		et_pthb2 = (EditText) findViewById(R.id.et_pthb2);
		et_fxyj2 = (EditText) findViewById(R.id.et_fxyj2);
		et_tfsl2 = (EditText) findViewById(R.id.et_tfsl2);
		//是否为空，为空设为默认值
		edit_bt2 = (TextView) findViewById(R.id.edit_bt2);
		// Section two uses the same focus defaults as section one: 2, 2 and 500.
		et_pthb2.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (TextUtils.isEmpty(et_pthb2.getText())) {
						et_pthb2.setText("2");
					}
				}
			}
		});

		et_fxyj2.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (TextUtils.isEmpty(et_fxyj2.getText())) {
						et_fxyj2.setText("2");
					}
				}
			}
		});

		et_tfsl2.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (TextUtils.isEmpty(et_tfsl2.getText())) {
						et_tfsl2.setText("500");
					}
				}
			}
		});

		//删除活动设置触发器
		edit_bt2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The deletion runs only after the user confirms in the dialog. The null final
				// argument leaves the cancel button without a listener.
				DialogUtil.createDialog(ActivityStb.this, -1, "提示",
						"是否要删除该活动设置？", "确定", "取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
													int which) {
								try {
									// With section three hidden, section two is cleared and hidden
									// outright. Otherwise section two stays visible and section
									// three's data is moved into it, so the visible sections stay
									// contiguous.
									if (sectionThreeShown== false) {
										sectionTwoShown = false;
										llthdsz2.setVisibility(View.GONE);
										iv_license2.clear();
										tv_jkyl2.setText("图文");
										jkyl2 = "1";
										et_link2.setText("");
										et_pthb2.setText("2");
										et_fxyj2.setText("2");
										et_tfsl2.setText("500");
									} else {
										// 活动设置三前移到活动设置二
										sectionThreeShown = false;
										llthdsz3.setVisibility(View.GONE);
										iv_license2.clear();
										// The images are moved before iv_license3 is cleared
										// further down, since clearing first would leave no upload
										// data to copy.
										if(!TextUtils.isEmpty(iv_license3.getUploadData().toString())) {
											String[] words = iv_license3.getUploadData().toString().split(",");
											ArrayList<String> split = new ArrayList<String>(words.length);
											for (String string : words) {
												// Each comma-separated entry of section three's
												// upload data is turned into a full image address by
												// prefixing a fixed location. The list is then
												// passed to iv_license2.initData, which is how the
												// moved images reach section two.
												split.add("http://img.app.example/show_min_pic.aspx?source_path=/"+string);
											}
											iv_license2.initData(ActivityStb.this, savedInstanceStates, 9, 101,split, true);
										}
										// The link type label and its code are copied together, so
										// tv_jkyl2 and jkyl2 stay in step. Copying the three
										// amounts fires section two's watchers, which recompute
										// dt_money2.
										tv_jkyl2.setText(tv_jkyl3.getText().toString());
										jkyl2 = jkyl3;
										et_link2.setText(et_link3
												.getText().toString());
										et_pthb2.setText(et_pthb3
												.getText().toString());
										et_fxyj2.setText(et_fxyj3
												.getText().toString());
										et_tfsl2.setText(et_tfsl3
												.getText().toString());
										// After the move, section three is reset to the same
										// defaults that a direct delete uses: images cleared, type
										// "图文"/"1", empty link, and 2, 2, 500.
										iv_license3.clear();
										tv_jkyl3.setText("图文");
										jkyl3 = "1";
										et_link3.setText("");

										et_pthb3.setText("2");
										et_fxyj3.setText("2");
										et_tfsl3.setText("500");
									}
									// At least one section flag is false after either branch, so
									// the insert button always reappears.
									if (sectionTwoShown== false || sectionThreeShown== false) {
										llt_btninset.setVisibility(View.VISIBLE);
									}
									ToastUtil.show(ActivityStb.this, "活动设置删除成功");
								} catch (Exception e) {
									// 捕获异常
									e.printStackTrace();
								}
							}

						}, null);

			}
		});
		//同时计算金额
		et_pthb2.addTextChangedListener(new TextWatcher() {

			// Mirror of section one's et_pthb1 watcher, writing dt_money2 from the section-two
			// fields with the same empty-field cases.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {

				if (TextUtils.isEmpty(et_fxyj2.getText()) && TextUtils.isEmpty(et_tfsl2.getText())) {
					dt_money2.setText("0.00");
				}
				else if (TextUtils.isEmpty(et_pthb2.getText())){
					dt_money2.setText(""
							+ (Double.valueOf(et_fxyj2.getText().toString())
							* Double.valueOf(et_tfsl2.getText().toString())));

				} else {
					dt_money2.setText(
							""
									+ (Double.valueOf(et_pthb2.getText().toString())
									* Double.valueOf(et_tfsl2.getText().toString())
									+ Double.valueOf(et_fxyj2.getText().toString())
									* Double.valueOf(et_tfsl2.getText().toString())));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		et_fxyj2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {

				// Mirror of section one's et_fxyj1 watcher: "0.00" if et_pthb2 or et_tfsl2 is
				// empty, and only pthb2*tfsl2 when et_fxyj2 is empty.
				if (TextUtils.isEmpty(et_pthb2.getText()) || TextUtils.isEmpty(et_tfsl2.getText())) {
					dt_money2.setText("0.00");
				}
				else if (TextUtils.isEmpty(et_fxyj2.getText())){
					dt_money2.setText(""
							+ (Double.valueOf(et_pthb2.getText().toString())
							* Double.valueOf(et_tfsl2.getText().toString())));

				} else {
					dt_money2.setText(
							""
									+ (Double.valueOf(et_pthb2.getText().toString())
									* Double.valueOf(et_tfsl2.getText().toString())
									+ Double.valueOf(et_fxyj2.getText().toString())
									* Double.valueOf(et_tfsl2.getText().toString())));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		//投放的数量
		et_tfsl2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {
				// Mirror of section one's count watcher. valueOrZero lets an empty et_fxyj2 count
				// as 0 instead of failing the parse.
				if (TextUtils.isEmpty(et_fxyj2.getText().toString().trim()) && TextUtils.isEmpty(et_pthb2.getText().toString().trim())) {
					dt_money2.setText("0.00");
				} else {
					if (!TextUtils.isEmpty(et_tfsl2.getText())) {
						dt_money2.setText(
								""
										+ (Double.valueOf(et_pthb2.getText().toString())
										* Double.valueOf(et_tfsl2.getText().toString())
										+ valueOrZero(et_fxyj2.getText())
										* Double.valueOf(et_tfsl2.getText().toString())));
					} else
						dt_money2.setText("0.00");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});


		//链接类型
		lltjky2 = (LinearLayout) findViewById(R.id.lltjky2);
		// Same chooser as section one's, writing to tv_jkyl2 and jkyl2 instead.
		lltjky2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = LayoutInflater.from(ActivityStb.this).inflate(
						R.layout.stbljlx_dialog, null);
				Button radio1 = (Button) view.findViewById(R.id.radio1);
				Button radio2 = (Button) view.findViewById(R.id.radio2);
				Button radio3 = (Button) view.findViewById(R.id.radio3);
				Button radio4 = (Button) view.findViewById(R.id.radio4);
				Button radio5 = (Button) view.findViewById(R.id.radio5);
				radio1.setText("图文");
				radio2.setText("视频");
				radio3.setText("游戏");
				radio4.setText("购买");
				radio5.setText("其他类型");
				final AlertDialog builder2 = new AlertDialog.Builder(
						ActivityStb.this).create();
				radio1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						tv_jkyl2.setText("图文");
						jkyl2 = "1";
						builder2.dismiss();
					}
				});
				radio2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_jkyl2.setText("视频");
						jkyl2="2";
						builder2.dismiss();
					}
				});
				radio3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						tv_jkyl2.setText("游戏");
						jkyl2="3";
						builder2.dismiss();

					}
				});
				radio4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_jkyl2.setText("购买");
						jkyl2="4";
						builder2.dismiss();

					}
				});
				radio5.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_jkyl2.setText("其他类型");
						jkyl2="5";
						builder2.dismiss();

					}
				});
				Window w = builder2.getWindow();
				w.setWindowAnimations(R.style.mystyle1);
				builder2.show();
				builder2.getWindow().setContentView(view);
				WindowManager windowManager = getWindowManager();
				Display display = windowManager.getDefaultDisplay();
				WindowManager.LayoutParams lp = w.getAttributes();
				lp.width = (int) (display.getWidth() * 0.87);
				builder2.getWindow().setAttributes(lp);
			}
		});
		//第三个获取界面
		llthdsz3 = (LinearLayout) findViewById(R.id.llthdsz3);

		// The section-three widgets are looked up here, and the section-two delete handler reads
		// them at click time. That works because no click can arrive before initview finishes.
		et_link3 = (ClearEditText) findViewById(R.id.et_link3);

		dt_money3 = (TextView) findViewById(R.id.dt_money3);
		pthb3_jian = (ImageView) findViewById(R.id.pthb3_jian);
		pthb_jia3 = (ImageView) findViewById(R.id.pthb_jia3);
		fxyj3_jian = (ImageView) findViewById(R.id.fxyj3_jian);
		fxyj_jia3 = (ImageView) findViewById(R.id.fxyj_jia3);
		tfsl3_jian = (ImageView) findViewById(R.id.tfsl3_jian);
		tfsl_jia3 = (ImageView) findViewById(R.id.tfsl_jia3);
		pthb3_jian.setOnClickListener(this);
		pthb_jia3.setOnClickListener(this);
		fxyj3_jian.setOnClickListener(this);
		fxyj_jia3.setOnClickListener(this);
		tfsl3_jian.setOnClickListener(this);
		tfsl_jia3.setOnClickListener(this);
		//第三个获取界面
		et_pthb3 = (EditText) findViewById(R.id.et_pthb3);
		et_fxyj3 = (EditText) findViewById(R.id.et_fxyj3);
		et_tfsl3 = (EditText) findViewById(R.id.et_tfsl3);

		edit_bt3 = (TextView) findViewById(R.id.edit_bt3);
		// Section three uses the same focus defaults as the other sections: 2, 2 and 500.
		et_pthb3.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (TextUtils.isEmpty(et_pthb3.getText())) {
						et_pthb3.setText("2");
					}
				}
			}
		});

		et_fxyj3.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (TextUtils.isEmpty(et_fxyj3.getText())) {
						et_fxyj3.setText("2");
					}
				}
			}
		});

		et_tfsl3.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (TextUtils.isEmpty(et_tfsl3.getText())) {
						et_tfsl3.setText("500");
					}
				}
			}
		});

		// Deleting section three only resets and hides section three. sectionTwoShown is left as
		// it is, so section two stays visible.
		edit_bt3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				DialogUtil.createDialog(ActivityStb.this, -1, "提示",
						"是否要删除该活动设置？", "确定", "取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
													int which) {
								try {
									sectionThreeShown = false;
									llthdsz3.setVisibility(View.GONE);
									iv_license3.clear();
									et_pthb3.setText("2");
									et_fxyj3.setText("2");
									et_tfsl3.setText("500");
									et_link3.setText("");
									tv_jkyl3.setText("图文");
									jkyl3 = "1";

									// sectionThreeShown has just been cleared, so this condition
									// holds and the insert button is shown again.
									if (sectionTwoShown== false	|| sectionThreeShown== false) {
										llt_btninset.setVisibility(View.VISIBLE);
									}
									ToastUtil.show(ActivityStb.this, "活动设置删除成功");
								} catch (Exception e) {
									// 捕获异常
									e.printStackTrace();
								}
							}

						}, null);

			}
		});

		// Mirror of section one's et_pthb1 watcher, writing dt_money3.
		et_pthb3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {

				if (TextUtils.isEmpty(et_fxyj3.getText()) && TextUtils.isEmpty(et_tfsl3.getText())) {
					dt_money3.setText("0.00");
				}
				else if (TextUtils.isEmpty(et_pthb3.getText())){
					dt_money3.setText(""
							+ (Double.valueOf(et_fxyj3.getText().toString())
							* Double.valueOf(et_tfsl3.getText().toString())));

				} else {
					dt_money3.setText(
							""
									+ (Double.valueOf(et_pthb3.getText().toString())
									* Double.valueOf(et_tfsl3.getText().toString())
									+ Double.valueOf(et_fxyj3.getText().toString())
									* Double.valueOf(et_tfsl3.getText().toString())));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		et_fxyj3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {

				// Mirror of section one's et_fxyj1 watcher for section three.
				if (TextUtils.isEmpty(et_pthb3.getText()) || TextUtils.isEmpty(et_tfsl3.getText())) {
					dt_money3.setText("0.00");
				}
				else if (TextUtils.isEmpty(et_fxyj3.getText())){
					dt_money3.setText(""
							+ (Double.valueOf(et_pthb3.getText().toString())
							* Double.valueOf(et_tfsl3.getText().toString())));

				} else {
					dt_money3.setText(
							""
									+ (Double.valueOf(et_pthb3.getText().toString())
									* Double.valueOf(et_tfsl3.getText().toString())
									+ Double.valueOf(et_fxyj3.getText().toString())
									* Double.valueOf(et_tfsl3.getText().toString())));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		et_tfsl3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {
				// Mirror of section one's count watcher for section three, with an empty et_fxyj3
				// counted as 0 through valueOrZero.
				if (TextUtils.isEmpty(et_fxyj3.getText().toString().trim()) && TextUtils.isEmpty(et_pthb3.getText().toString().trim())) {
					dt_money3.setText("0.00");
				} else {
					if (!TextUtils.isEmpty(et_tfsl3.getText())) {
						dt_money3.setText(
								""
										+ (Double.valueOf(et_pthb3.getText().toString())
										* Double.valueOf(et_tfsl3.getText().toString())
										+ valueOrZero(et_fxyj3.getText())
										* Double.valueOf(et_tfsl3.getText().toString())));
					} else
						dt_money3.setText("0.00");
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}

		});
		//点击触发机制
		lltjky3 = (LinearLayout) findViewById(R.id.lltjky3);
		// Same chooser again, writing to tv_jkyl3 and jkyl3.
		lltjky3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = LayoutInflater.from(ActivityStb.this).inflate(
						R.layout.stbljlx_dialog, null);
				Button radio1 = (Button) view.findViewById(R.id.radio1);
				Button radio2 = (Button) view.findViewById(R.id.radio2);
				Button radio3 = (Button) view.findViewById(R.id.radio3);
				Button radio4 = (Button) view.findViewById(R.id.radio4);
				Button radio5 = (Button) view.findViewById(R.id.radio5);
				radio1.setText("图文");
				radio2.setText("视频");
				radio3.setText("游戏");
				radio4.setText("购买");
				radio5.setText("其他类型");
				//点击单个的在对话框点击
				final AlertDialog builder3 = new AlertDialog.Builder(
						ActivityStb.this).create();
				radio1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						tv_jkyl3.setText("图文");
						jkyl3 = "1";
						builder3.dismiss();
					}
				});
				radio2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_jkyl3.setText("视频");
						jkyl3="2";
						builder3.dismiss();
					}
				});
				radio3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						tv_jkyl3.setText("游戏");
						jkyl3="3";
						builder3.dismiss();

					}
				});
				radio4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_jkyl3.setText("购买");
						jkyl3="4";
						builder3.dismiss();

					}
				});
				radio5.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_jkyl3.setText("其他类型");
						jkyl3="5";
						builder3.dismiss();

					}
				});
				Window w = builder3.getWindow();
				w.setWindowAnimations(R.style.mystyle1);
				builder3.show();
				builder3.getWindow().setContentView(view);
				WindowManager windowManager = getWindowManager();
				Display display = windowManager.getDefaultDisplay();
				WindowManager.LayoutParams lp = w.getAttributes();
				lp.width = (int) (display.getWidth() * 0.87);
				builder3.getWindow().setAttributes(lp);
			}
		});


		tv1 = (TextView) findViewById(R.id.tv1);

		// The dialogs and the handler read tv_jkyl, tv_jkyl2 and tv_jkyl3 only when a click or
		// message arrives, so it is enough to assign them here at the end of initview.
		et_mobile = (ClearEditText) findViewById(R.id.et_Mobile);
		et_Taskname = (ClearEditText) findViewById(R.id.et_Taskname);
		tv_jkyl = (TextView) findViewById(R.id.tv_jkyl);
		tv_jkyl2 = (TextView) findViewById(R.id.tv_jkyl2);
		tv_jkyl3 = (TextView) findViewById(R.id.tv_jkyl3);
		back = (ImageView)findViewById(R.id.btn_back);
		//下一步的
		btn_next = (Button) findViewById(R.id.btn_next);
		sview = (ScrollView) findViewById(R.id.sview);

		btn_next.setOnClickListener(this);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the screen without validating or saving anything entered.
				ActivityStb.this.finish();


			}
		});

		et_Taskname.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
										  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit of the share text, so tv1 always shows the current
				// character count, including spaces that the trimmed 140-character check in
				// btn_next ignores.
				int number = num1 + s.length();
				tv1.setText("" + number);

			}

		});

	}

	/**
	 * Empty or null text gives 0, and anything else is parsed, e.g. "3" gives 3.0. Text that isn't
	 * a number still makes Double.valueOf throw NumberFormatException.
	 */
	private double valueOrZero(CharSequence text) {
		return TextUtils.isEmpty(text) ? 0 : Double.valueOf(text.toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is handed to all three upload views. The activity does no request-code
		// routing of its own.
		iv_license.onActivityResult(requestCode,resultCode,data);
		iv_license2.onActivityResult(requestCode,resultCode,data);
		iv_license3.onActivityResult(requestCode,resultCode,data);
	}

	/**
	 * jsonarray添加
	 * @param advImg 广告图片upload url
	 * @param linkType 链接类型
	 * @param link 链接link1
	 * @param redPrice 拍图红包pthb
	 * @param sharPrice 分享价fxyj
	 * @param taskNum 投放数量tfsl
	 */
	private void ToJson(String advImg, String linkType, String link, String redPrice, String sharPrice, String taskNum){
		// Appends one section object to jsonarray and refreshes jsonresult after each call, so
		// after the last call jsonresult holds every section appended so far, in call order.
		try {
			// The what 33 handler sets jsonarray to null before building, and this check recreates
			// it, so each submission starts from an empty array.
			if(jsonarray==null){
				jsonarray = new JSONArray();
			}
			JSONObject jsonObj=new JSONObject();
			jsonObj.put("advImg", advImg);
			jsonObj.put("linkType", linkType);
			jsonObj.put("link", link);
			jsonObj.put("redPrice", redPrice);
			jsonObj.put("sharPrice", sharPrice);
			jsonObj.put("taskNum", taskNum);
			jsonarray.put(jsonObj);
			jsonresult=jsonarray.toString();
		} catch (JSONException e) {
			e.printStackTrace();

		}
	}
	/**
	 * Receives the result of DialogAccountAllMoneyTask, which btn_next starts with this handler
	 * once every check has passed.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 33:
					// msg.obj is passed on as SumPrice through toString(), so it must be non-null
					// when this case runs.
					Object SumPrice = msg.obj;
					Intent intent = new Intent(ActivityStb.this, StbHdxqActivity.class);
					intent.putExtra("taskTitle", et_Taskname.getText().toString().trim());
					// The JSON state is reset here, so a second tap on btn_next does not send the
					// sections of the first tap again.
					jsonresult = "";
					jsonarray = null;
					// Section one is always sent. Its upload data has commas replaced by "|", and
					// the link type is sent as the label in tv_jkyl, not the jkyl code.
					ToJson(iv_license.getUploadData().toString().replace(",", "|"), tv_jkyl.getText().toString(), et_link1.getText().toString(),
							et_pthb1.getText().toString(), et_fxyj1.getText().toString(), et_tfsl1.getText().toString());
					// Sections two and three are appended only while their flags are set, so the
					// array holds one, two or three objects in section order.
					if (sectionTwoShown) {
						ToJson(iv_license2.getUploadData().toString().replace(",", "|"), tv_jkyl2.getText().toString(), et_link2.getText().toString(),
								et_pthb2.getText().toString(), et_fxyj2.getText().toString(), et_tfsl2.getText().toString());
					}
					if (sectionThreeShown) {
						ToJson(iv_license3.getUploadData().toString().replace(",", "|"), tv_jkyl3.getText().toString(), et_link3.getText().toString(),
								et_pthb3.getText().toString(), et_fxyj3.getText().toString(), et_tfsl3.getText().toString());
					}
					// agreeOrder is "0" when boolwenan is true, i.e. the agreement box is checked,
					// which is the default, and "1" when the user has unchecked it.
					if (boolwenan) {
						intent.putExtra("agreeOrder", "0");
					} else {
						intent.putExtra("agreeOrder", "1");
					}
					intent.putExtra("message", jsonresult);
					intent.putExtra("SumPrice", SumPrice.toString());
					startActivity(intent);
					break;
			}
			// Returning false lets Handler.handleMessage run as well, which does nothing here
			// because the Handler is not subclassed.
			return false;
		}
	});


	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId())
			{
				case R.id.llt_ptyh:
					// Each tap flips the agreement flag and swaps the icon to match. The flag is
					// read only when the handler builds the intent.
					if (boolwenan == true) {
						boolwenan = false;
						iv_okmodify
								.setImageResource(R.drawable.iconfont_tuoyuan);
					} else {
						boolwenan = true;
						iv_okmodify
								.setImageResource(R.drawable.iconfont_chenggong);
					}
					break;
				case R.id.btn_next:
					// The checks run in order and the first failure shows its toast and stops the
					// chain: share text, then section one, then section two and section three only
					// while their flags are set. Only when nothing fails is the task started.
					if (TextUtils.isEmpty(et_Taskname.getText().toString().trim())) {
						ToastUtil.show(ActivityStb.this, "分享语不能为空");
					} else if (et_Taskname.getText().toString().trim().length() > 140) {
                        ToastUtil.show(ActivityStb.this, "分享语不能超过140个字");
                    }else if (TextUtils.isEmpty(iv_license.getUploadData().toString())) {
						ToastUtil
								.show(ActivityStb.this, "活动设置广告图片不能为空");

					} else if (TextUtils.isEmpty(et_link1.getText())) {
						ToastUtil
								.show(ActivityStb.this, "活动设置跳转链接不能为空");

					} else if (!CheckMobileAndEmail.isWebsiteChain(et_link1.getText().toString())) {
						ToastUtil
								.show(ActivityStb.this, "活动设置跳转链接格式不正确");

					} else if (TextUtils.isEmpty(et_pthb1.getText())) {
						ToastUtil
								.show(ActivityStb.this, "活动设置拍图红包不能为空");

					} else if (Double.valueOf(et_pthb1.getText().toString()) < 2) {
						ToastUtil
								.show(ActivityStb.this, "活动设置拍图红包不能低于2元!");

					} else if (TextUtils.isEmpty(et_fxyj1.getText())) {
						ToastUtil
								.show(ActivityStb.this, "活动设置分享佣金不能为空");

					} else if (Double.valueOf(et_fxyj1.getText().toString()) < 2) {
						ToastUtil
								.show(ActivityStb.this, "活动设置分享佣金不能低于2元!");

					} else if (TextUtils.isEmpty(et_tfsl1.getText())) {
						ToastUtil
								.show(ActivityStb.this, "活动设置投放数量不能为空");

					} else if ((Double.valueOf(et_pthb1.getText().toString()))
							* Double.valueOf(et_tfsl1.getText().toString())
							+ Double.valueOf(et_fxyj1.getText().toString())
							* Double.valueOf(et_tfsl1.getText().toString()) < 500) {
						// Reached when pthb1*tfsl1 + fxyj1*tfsl1 is below 500. For example 2, 2
						// and 100 give 400 and land here, while the default count of 500 gives
						// 2000. With both amounts at their minimum of 2, the count must be at
						// least 125.
						ToastUtil
								.show(ActivityStb.this, "活动设置金额不能低于500元");

					}  else if (sectionTwoShown == true
							&& TextUtils
							.isEmpty(iv_license2.getUploadData().toString())) {
						// The section-two checks repeat section one's rules behind
						// sectionTwoShown, so a hidden section with leftover values never blocks
						// submission.
						ToastUtil.show(ActivityStb.this,
								"活动设置二广告图片不能为空");
					} else if (sectionTwoShown == true
							&& TextUtils.isEmpty(et_link2.getText())) {
						ToastUtil.show(ActivityStb.this,
								"活动设置二跳转链接不能为空");
					} else if (sectionTwoShown == true && !CheckMobileAndEmail.isWebsiteChain(et_link2.getText().toString())) {
						ToastUtil
								.show(ActivityStb.this, "活动设置二跳转链接格式不正确");

					} else if (sectionTwoShown == true
							&& TextUtils.isEmpty(et_pthb2.getText())) {
						ToastUtil.show(ActivityStb.this,
								"活动设置二拍图红包不能为空");
					} else if (sectionTwoShown == true
							&& Double.valueOf(et_pthb2.getText().toString()) < 2) {
						ToastUtil.show(ActivityStb.this,
								"活动设置二拍图红包不能低于2元!");

					} else if (sectionTwoShown == true
							&& TextUtils.isEmpty(et_fxyj2.getText())) {
						ToastUtil.show(ActivityStb.this,
								"活动设置二分享佣金不能为空");
					} else if (sectionTwoShown == true
							&& Double.valueOf(et_fxyj2.getText().toString()) < 2) {
						ToastUtil.show(ActivityStb.this,
								"活动设置二分享佣金不能低于2元!");

					} else if (sectionTwoShown == true
							&& TextUtils.isEmpty(et_tfsl2.getText())) {
						ToastUtil.show(ActivityStb.this,
								"活动设置二投放数量不能为空");
					} else if (sectionTwoShown == true && (Double.valueOf(et_pthb2
							.getText().toString())
							* Double.valueOf(et_tfsl2.getText().toString())
							+ Double.valueOf(et_fxyj2.getText().toString())
							* Double.valueOf(et_tfsl2.getText().toString())) < 500) {
						ToastUtil
								.show(ActivityStb.this, "活动设置二金额不能低于500元");
					} else if (sectionThreeShown == true
							&& TextUtils
							.isEmpty(iv_license3.getUploadData().toString())) {
						// The section-three checks follow the same rules behind sectionThreeShown.
						ToastUtil.show(ActivityStb.this,
								"活动设置三广告图片不能为空");
					} else if (sectionThreeShown == true
							&& TextUtils.isEmpty(et_link3.getText())) {
						ToastUtil.show(ActivityStb.this,
								"活动设置三跳转链接不能为空");
					} else if (sectionThreeShown == true && !CheckMobileAndEmail.isWebsiteChain(et_link3.getText().toString())) {
						ToastUtil
								.show(ActivityStb.this, "活动设置三跳转链接格式不正确");

					} else if (sectionThreeShown == true
							&& TextUtils.isEmpty(et_pthb3.getText())) {
						ToastUtil.show(ActivityStb.this,
								"活动设置三拍图红包不能为空");
					} else if (sectionThreeShown == true
							&& Double.valueOf(et_pthb3.getText().toString()) < 2) {
						ToastUtil.show(ActivityStb.this,
								"活动设置三拍图红包不能低于2元!");

					} else if (sectionThreeShown == true
							&& TextUtils.isEmpty(et_fxyj3.getText())) {
						ToastUtil.show(ActivityStb.this,
								"活动设置三分享佣金不能为空");
					} else if (sectionThreeShown == true
							&& Double.valueOf(et_fxyj3.getText().toString()) < 2) {
						ToastUtil.show(ActivityStb.this,
								"活动设置三分享佣金不能低于2元!");

					} else if (sectionThreeShown == true
							&& TextUtils.isEmpty(et_tfsl3.getText())) {
						ToastUtil.show(ActivityStb.this,
								"活动设置三投放数量不能为空");
					} else if (sectionThreeShown == true
							&& (Double.valueOf(et_pthb3.getText().toString())
							* Double.valueOf(et_tfsl3.getText().toString()) + Double
							.valueOf(et_fxyj3.getText().toString())
							* Double.valueOf(et_tfsl3.getText().toString())) < 500) {
						ToastUtil
								.show(ActivityStb.this, "活动设置三金额不能低于500元");

					} else {

						// The task receives the handler, and the screen moves on only when the
						// handler gets its what 33 message.
						new DialogAccountAllMoneyTask(ActivityStb.this, handler)
								.execute(new String[] {
										"http://api.app.example/accountSystemAction/accountAllMoney.do"});

					}
					break;
				case R.id.pthb1_jian:
					// The minus button never takes the value below 2: 3 becomes 2 and 2 stays 2.
					// An empty field becomes "2". Non-integer text such as "2.5" makes parseInt
					// throw, which the outer catch swallows.
					if (TextUtils.isEmpty(et_pthb1.getText())) {
						et_pthb1.setText("2");
					} else if (Integer.parseInt(et_pthb1.getText().toString()
							.trim()) > 2) {
						if (Integer.parseInt(et_pthb1.getText().toString()
								.trim()) >= 3)
							et_pthb1.setText(""
									+ (Integer.parseInt(et_pthb1.getText()
									.toString().trim()) - 1));
					}
					break;
				case R.id.pthb_jia1:
					if (TextUtils.isEmpty(et_pthb1.getText())) {
						et_pthb1.setText("2");
					} else {
						// Adds 1 to the integer value, e.g. 4 becomes 5. setText fires the
						// watcher, so dt_money updates with it.
						et_pthb1.setText(""
								+ (Integer.parseInt(et_pthb1.getText()
								.toString().trim()) + 1));
					}
					break;
				case R.id.fxyj1_jian:
					if (TextUtils.isEmpty(et_fxyj1.getText())) {
						et_fxyj1.setText("2");
					} else if (Integer.parseInt(et_fxyj1.getText().toString()
							.trim()) > 2) {
						if (Integer.parseInt(et_fxyj1.getText().toString()
								.trim()) >= 3)
							et_fxyj1.setText(""
									+ (Integer.parseInt(et_fxyj1.getText()
									.toString().trim()) - 1));
					}
					break;
				case R.id.fxyj_jia1:
					if (TextUtils.isEmpty(et_fxyj1.getText())) {
						et_fxyj1.setText("2");
					} else {
						et_fxyj1.setText(""
								+ (Integer.parseInt(et_fxyj1.getText().toString()
								.trim()) + 1));
					}
					break;
				// The count moves in steps of 50, and an empty field becomes "50". The minus
				// button only subtracts when the value is at least 100, so 100 becomes 50 while 75
				// stays 75.
				case R.id.tfsl1_jian:
					if (TextUtils.isEmpty(et_tfsl1.getText())) {
						et_tfsl1.setText("50");
					} else if (Integer.parseInt(et_tfsl1.getText().toString()
							.trim()) > 50) {
						if (Integer.parseInt(et_tfsl1.getText().toString()
								.trim()) >= 100)
							et_tfsl1.setText(""
									+ (Integer.parseInt(et_tfsl1.getText()
									.toString().trim()) - 50));
					}
					break;
				case R.id.tfsl_jia1:
					if (TextUtils.isEmpty(et_tfsl1.getText())) {
						et_tfsl1.setText("50");
					} else {
						// Adds 50, e.g. 500 becomes 550, which raises the default section total
						// from 2000 to 2200.
						et_tfsl1.setText(""
								+ (Integer.parseInt(et_tfsl1.getText().toString()
								.trim()) + 50));
					}
					break;
				// The cases for sections two and three repeat section one's stepper rules on their
				// own fields.
				case R.id.pthb2_jian:
					if (TextUtils.isEmpty(et_pthb2.getText())) {
						et_pthb2.setText("2");
					} else if (Integer.parseInt(et_pthb2.getText().toString()
							.trim()) > 2) {
						if (Integer.parseInt(et_pthb2.getText().toString()
								.trim()) >= 3)
							et_pthb2.setText(""
									+ (Integer.parseInt(et_pthb2.getText()
									.toString().trim()) - 1));
					}
					break;
				case R.id.pthb_jia2:
					if (TextUtils.isEmpty(et_pthb2.getText())) {
						et_pthb2.setText("2");
					} else {
						et_pthb2.setText(""
								+ (Integer.parseInt(et_pthb2.getText()
								.toString().trim()) + 1));
					}
					break;
				case R.id.fxyj2_jian:
					if (TextUtils.isEmpty(et_fxyj2.getText())) {
						et_fxyj2.setText("2");
					} else if (Integer.parseInt(et_fxyj2.getText().toString()
							.trim()) > 2) {
						if (Integer.parseInt(et_fxyj2.getText().toString()
								.trim()) >= 3)
							et_fxyj2.setText(""
									+ (Integer.parseInt(et_fxyj2.getText()
									.toString().trim()) - 1));
					}
					break;
				case R.id.fxyj_jia2:
					if (TextUtils.isEmpty(et_fxyj2.getText())) {
						et_fxyj2.setText("2");
					} else {
						et_fxyj2.setText(""
								+ (Integer.parseInt(et_fxyj2.getText().toString()
								.trim()) + 1));
					}
					break;
				case R.id.tfsl2_jian:
					if (TextUtils.isEmpty(et_tfsl2.getText())) {
						et_tfsl2.setText("50");
					} else if (Integer.parseInt(et_tfsl2.getText().toString()
							.trim()) > 50) {
						if (Integer.parseInt(et_tfsl2.getText().toString()
								.trim()) >= 100)
							et_tfsl2.setText(""
									+ (Integer.parseInt(et_tfsl2.getText()
									.toString().trim()) - 50));
					}
					break;
				case R.id.tfsl_jia2:
					if (TextUtils.isEmpty(et_tfsl2.getText())) {
						et_tfsl2.setText("50");
					} else {
						et_tfsl2.setText(""
								+ (Integer.parseInt(et_tfsl2.getText().toString()
								.trim()) + 50));
					}

					break;
				case R.id.pthb3_jian:
					if (TextUtils.isEmpty(et_pthb3.getText())) {
						et_pthb3.setText("2");
					} else if (Integer.parseInt(et_pthb3.getText().toString()
							.trim()) > 2) {
						if (Integer.parseInt(et_pthb3.getText().toString()
								.trim()) >= 3)
							et_pthb3.setText(""
									+ (Integer.parseInt(et_pthb3.getText()
									.toString().trim()) - 1));
					}
					break;
				case R.id.pthb_jia3:
					if (TextUtils.isEmpty(et_pthb3.getText())) {
						et_pthb3.setText("2");
					} else {
						et_pthb3.setText(""
								+ (Integer.parseInt(et_pthb3.getText()
								.toString().trim()) + 1));
					}
					break;
				case R.id.fxyj3_jian:
					if (TextUtils.isEmpty(et_fxyj3.getText())) {
						et_fxyj3.setText("2");
					} else if (Integer.parseInt(et_fxyj3.getText().toString()
							.trim()) > 2) {
						if (Integer.parseInt(et_fxyj3.getText().toString()
								.trim()) >= 3)
							et_fxyj3.setText(""
									+ (Integer.parseInt(et_fxyj3.getText()
									.toString().trim()) - 1));
					}
					break;
				case R.id.fxyj_jia3:
					if (TextUtils.isEmpty(et_fxyj3.getText())) {
						et_fxyj3.setText("2");
					} else {
						et_fxyj3.setText(""
								+ (Integer.parseInt(et_fxyj3.getText().toString()
								.trim()) + 1));
					}
					break;
				case R.id.tfsl3_jian:
					if (TextUtils.isEmpty(et_tfsl3.getText())) {
						et_tfsl3.setText("50");
					} else if (Integer.parseInt(et_tfsl3.getText().toString()
							.trim()) > 50) {
						if (Integer.parseInt(et_tfsl3.getText().toString()
								.trim()) >= 100)
							et_tfsl3.setText(""
									+ (Integer.parseInt(et_tfsl3.getText()
									.toString().trim()) - 50));
					}
					break;
				case R.id.tfsl_jia3:
					if (TextUtils.isEmpty(et_tfsl3.getText())) {
						et_tfsl3.setText("50");
					} else {
						et_tfsl3.setText(""
								+ (Integer.parseInt(et_tfsl3.getText().toString()
								.trim()) + 50));
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			// Any parse failure in this switch ends the click here. The stack trace is printed and
			// the fields stay as they were.
			e.printStackTrace();
		}
	}


}
