/*
 * Confirmation screen for a red-packet task, either new or edited: it shows the amounts passed in
 * by the previous screen, submits the order, and routes the returned order into payment. initview
 * reads the extras and fills the views. The next button starts an edit task when OrderId is
 * present and a create task otherwise, and both report to handler. handler stores the returned
 * Order in morder and opens a payment or order-confirmation screen. onActivityResult handles the
 * result of an external payment request (code 1000). It queries the bill status with billId and
 * then starts ylOrderPayCallbackTask with morder, so it relies on billId and morder being set
 * earlier.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsaza.AppHelper;
import com.dorsaza.tms.SDK.main.AppRequestHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.neweditshareSuperimageOrder;
import net.brasarex.task.newshareSuperimageOrder;
import net.brasarex.task.ylOrderPayCallbackTask;
import net.brasarex.utils.SharedPreferencesDB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewStbPlatformConfirm extends BaseActivity implements View.OnClickListener {
	private ImageView list_iv;
	private ImageView iv_back;
	private Button btn_next;// 确认下一步
	private Intent intent;
	public Order morder;
	public WeiboOrder mWeiboOrder;
	public FriendsOrder PYQEntity;
	private TextView tv_task_start, tv_task_stop,tv_task_criterion, tvBalance, tvPrice,tvrwbz;
	/**
	 * Set only inside the payment-request callback in handler; onActivityResult reads it later to
	 * query the payment result.
	 */
	private String billId;	// 请求返回的账单号
	public String OrderId;	// 待修改的订单号，为空时发布新订单
	private String orderId;	// 请求返回的订单号
	private TextView tv_task_type;
	private String accountId;
	private String productName = "",str_wenan="",str_nextimage="",str_next_Home="";
	private String productTimeType = "",productStartTime = "",provincesName = "";
	private String setIsArea="",provinces="",cities="";
	
	private String strDdlx="";//抢单类型
	private String cb_hrdd="";//开启行为是否隐藏
	
	private String productEndTime = "";
	private String et_Remarks = "";
	private TextView tv_remark1;
	private String SumPrice = "";
	private String telphone="";
	
   BigDecimal pricesum = new BigDecimal("0");
   
	public String jsonresult = "";
	public JSONArray jsonarray = new JSONArray();

	public JSONObject object = new JSONObject();

	public String sourceIds = "";
	private TextView tv_zfy,tv_dq;
	private TextView tv_task_money;
	
	/**
	 * Integer extras, both defaulting to 0; the total cost is yongjin × toufang unless strDdlx is
	 * "1".
	 */
	private int yongjin,toufang;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitynewstbplatformconfirm);
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		initview();
	}
	// 提供精确的乘法运算。
	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}
	private void initview() {
		try {
			tv_dq = (TextView) findViewById(R.id.tv_dq);
			cb_hrdd=getIntent().getStringExtra("cb_hrdd");
			strDdlx=getIntent().getStringExtra("strDdlx");
			OrderId=getIntent().getStringExtra("OrderId");
			setIsArea=getIntent().getStringExtra("setIsArea");
			provinces=getIntent().getStringExtra("provinces");
			cities=getIntent().getStringExtra("cities");
			provincesName=getIntent().getStringExtra("provincesName");
			yongjin=getIntent().getIntExtra("yongjin", 0);//佣金
			
			
			toufang=getIntent().getIntExtra("toufang", 0);//投放量
			
			productName=getIntent().getStringExtra("productName");
			
			telphone=getIntent().getStringExtra("telphone");
			et_Remarks = getIntent().getStringExtra("et_Remarks");
			productStartTime = getIntent().getStringExtra("productStartTime");
			productEndTime = getIntent().getStringExtra("productEndTime");
			str_wenan = getIntent().getStringExtra("str_wenan");
			productTimeType = getIntent().getStringExtra("productTimeType");
			SumPrice = getIntent().getStringExtra("SumPrice");
			str_nextimage=getIntent().getStringExtra("str_nextimage");
			str_next_Home=getIntent().getStringExtra("str_next_Home");
			
			tv_task_money = (TextView) findViewById(R.id.tv_task_money);
			tv_task_criterion = (TextView) findViewById(R.id.tv_task_criterion);
			tvrwbz=(TextView) findViewById(R.id.tvrwbz);
			iv_back = (ImageView) findViewById(R.id.iv_back);
			tv_remark1 = (TextView) findViewById(R.id.tv_remark);
			
			tv_zfy= (TextView) findViewById(R.id.tv_zfy);
			tv_task_stop = (TextView) findViewById(R.id.tv_task_stop);// 任务结束时间
			tv_task_type = (TextView) findViewById(R.id.tv_task_type);// 任务类型
			tv_task_start = (TextView) findViewById(R.id.tv_task_start);// 任务开始时间
			tvBalance = (TextView) findViewById(R.id.tv_balance);// 当前待办积分
			tvPrice = (TextView) findViewById(R.id.tv_price);// 消耗积分
			btn_next = (Button) findViewById(R.id.btn_next);// 下一步按钮
			iv_back.setOnClickListener(this);
			btn_next.setOnClickListener(this);

			tv_remark1.setText(et_Remarks);
			
			// Always two decimals, e.g. 5 becomes "5.00".
			DecimalFormat df=new DecimalFormat("0.00");

			// If strDdlx is null, toString throws, and the catch skips every view update after
			// this point.
			if (strDdlx.toString().equals("1")) {
				
				// For type "1", yongjin alone is shown as the total.
				tvPrice.setText(df.format(Double.valueOf(yongjin)));//抢单总金额
				tvrwbz.setText("总金额：  ");
			}else {
				
				tvrwbz.setText("单个奖金：");
				// Otherwise the total is the per-item bonus times the count, e.g. 2 × 50 gives
				// "100.00". mul works through decimal strings to avoid binary rounding.
				tvPrice.setText(df.format(mul(Double.parseDouble(""+yongjin), Double.parseDouble(""+toufang))));
			}
			
			
			// A missing or non-numeric SumPrice throws here and leaves the fields below unset.
			tvBalance.setText(df.format(Double.parseDouble(SumPrice)));
			tv_task_start.setText(productStartTime);
			tv_task_stop.setText(productEndTime);
			tv_task_criterion.setText( df.format(Double.valueOf(""+yongjin)));
			tv_task_money.setText(""+ toufang);
			tv_zfy.setText(productName);

			// A null region name shows the "unspecified" label instead.
			if (provincesName!=null) {
				
				tv_dq.setText(provincesName);
			}else {
				tv_dq.setText("未指定");
			}
			
			if (strDdlx.toString().equals("1")) {
				tv_task_type.setText("随机红包");	
			}else {
				tv_task_type.setText("普通红包");	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
	 
	 /**
	  * Shared across every toMap call and never cleared. The second parse in onActivityResult
	  * therefore still holds the keys from the first, such as resCode.
	  */
	 Map mapjsfresult = new HashMap();
		 /**
		  * Puts every top-level key of the JSON object into mapjsfresult as a string and returns
		  * that same map; invalid JSON is logged and the map is returned as is.
		  */
		 public Map toMap(String jsonString)  {
		        try {
					JSONObject jsonObject = new JSONObject(jsonString);
					Iterator keyIter = jsonObject.keys();
					String key;
					String value;
					
					while (keyIter.hasNext()) {
						key = (String) keyIter.next();
						value = jsonObject.getString(key);
						mapjsfresult.put(key, value);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
		        return mapjsfresult;
		    }
	 
	 Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Reads morder, so it depends on an earlier 290 or 309 message having stored an
				// Order. Null name, order number and amount are sent as empty strings.
				case 324:
	    			Intent confirmOrdersIntent = new Intent(ActivityNewStbPlatformConfirm.this,ActivityConfirmorders.class);
    				confirmOrdersIntent.putExtra("syd", ""+morder.getProductCategoryId());
    				
    				if (!TextUtils.isEmpty(morder.getpName())) {
						confirmOrdersIntent.putExtra("str1", morder.getpName());
					}else {
						confirmOrdersIntent.putExtra("str1", "");
					}
    		    	if (morder.getOrderNo()!=null) {
    		    		confirmOrdersIntent.putExtra("str2", morder.getOrderNo());
					}else{
						confirmOrdersIntent.putExtra("str2","");
					}
    		    	if (morder.getYfMoney()!=null) {
    		    		confirmOrdersIntent.putExtra("str3",morder.getYfMoney().toString().trim());
					}else{
						confirmOrdersIntent.putExtra("str3","");
					}
    				
	    			confirmOrdersIntent.putExtra("allplatform", "all");
					startActivity(confirmOrdersIntent);
	    			break;
				case 290:// 拿到订单之后去支付确认
					// Stored for onActivityResult, which later reads its order ids and price.
					morder = (Order) msg.obj;
					if ("7".toString().equals("43")) {
						
						// In this branch the amount is taken from the text of tvPrice. It must
						// therefore be a plain number, which the "0.00" format guarantees when
						// initview finished.
						AppRequestHelper appRequesrHelper = new AppRequestHelper();
		
						JSONObject paramData = new JSONObject();
						try {
							paramData.put("dataType", "07");
							paramData.put("appKey", "YOUR_APP_KEY");
							paramData.put("packName", getPackageName());
							paramData.put("amount", Double.parseDouble(tvPrice.getText().toString()));
							SimpleDateFormat df = new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss");
							paramData.put("curtime", df.format(new Date()));
							appRequesrHelper.queryData(
					                ActivityNewStbPlatformConfirm.this.getApplicationContext(),
					                paramData.toString(), new AppRequestHelper.IRequestCallback() {
					                    @Override
					                    public void getCallbackData(String dataReturn) {
					                        try {
					                        	  JSONObject dataReturnJson = new JSONObject(dataReturn);
					                        	  String state = dataReturnJson.getString("state");
					                        	  JSONObject data = (JSONObject) dataReturnJson.get("data");
					                        	  // State "01" means the bill was created. billId must
					                        	  // be saved before the payment app returns, because
					                        	  // onActivityResult queries with it.
					                        	  if (state.toString().equals("01")) {
													
					                        		  billId=data.getString("billId");
					                        		  orderId=data.getString("orderId");
					                      	
					                        		  
					       						    try {
										            	JSONObject jsonObj = new JSONObject();
										            	jsonObj.put("billNo", billId);
										            	// Hands the bill number to the external payment app;
										            	// its result comes back through onActivityResult.
										            	AppHelper.callTrans(ActivityNewStbPlatformConfirm.this, "全民付", "账单号支付", jsonObj);
										            } catch (JSONException e1) {
										                e1.printStackTrace();
										            }
					       						   
													
												} else {
													Toast.makeText(ActivityNewStbPlatformConfirm.this, data.getString("msg"), Toast.LENGTH_SHORT).show();
												}
					                     
					                        	
					                        } catch (JSONException e) {
												e.printStackTrace();
											}
					                    
					                    }
					                });
							
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}else{
						// Passes the order, the balance string and the "saoyide" flag to the
						// payment-confirmation screen.
						Intent	intent = new Intent(ActivityNewStbPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("orderEntity", morder);
						intent.putExtras(mBundle);
						intent.putExtra("SumPrice", SumPrice);
						intent.putExtra("saoyide", "saoyide");
						intent.putExtra("mtype", "69");
						startActivity(intent);
					}
					break;
				// Same hand-off as the alternative branch of 290: the returned Order goes straight
				// to the payment-confirmation screen.
				case 309:
					morder = (Order) msg.obj;
					Intent  intent = new Intent(ActivityNewStbPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("orderEntity", morder);
					intent.putExtras(mBundle);
					intent.putExtra("SumPrice", SumPrice);
					intent.putExtra("saoyide", "saoyide");
					intent.putExtra("mtype", "69");
					startActivity(intent);
					break;
				
				}
			}
		};

		
		
		 @Override
		    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		        // Only request code 1000 is handled; any other code goes straight to the
		        // superclass.
		        if (1000 == requestCode) {
		            if (RESULT_OK == resultCode) {
		                if (null != data) {
		                 	StringBuilder result = new StringBuilder();
		                 	
		                	// Reduces the returned Intent to a string map; transData holds the
		                	// JSON that carries resCode and resDesc.
		                	Map<String, String> map = AppHelper.filterTransResult(data);
		      
		                	result.append("appName:" + map.get("appName") + "\r\n");
		                    result.append("transId:" + map.get("transId") + "\r\n");
		                    result.append("resultCode:" + map.get("resultCode") + "\r\n");
		                    result.append("resultMsg:" + map.get("resultMsg") + "\r\n");
		                    result.append("transData:" + map.get("transData") + "\r\n");
		                    
		              
		        			if (result!=null) {
		        			
		        				Map map1 = toMap(map.get("transData"));
			        			// "00" means the payment app reports success; only then is the
			        			// bill status queried.
			        			if (map1.get("resCode").toString().equals("00")) {
			    					
				        			// 查询账单支付结果
				        			AppRequestHelper appRequesrHelper3 = new AppRequestHelper();
			    					JSONObject paramData3 = new JSONObject();
			    					try {
			    					
			    					
			    						// Type "08" with billId queries the payment status of the
			    						// bill created earlier in handler.
			    						paramData3.put("dataType", "08");
			    						paramData3.put("appKey", "YOUR_APP_KEY");
			    						paramData3.put("packName", getPackageName());
			    						paramData3.put("billId", billId);
			    						appRequesrHelper3.queryData(getApplicationContext(), paramData3.toString(), new AppRequestHelper.IRequestCallback() {
			    		                    @Override
			    		                    public void getCallbackData(String dataReturn) {
			    		                        try {
			    		                        
			    		                        	
			    		                        	  JSONObject dataReturnJson = new JSONObject(dataReturn);
			    		                        	  String state = dataReturnJson.getString("state");
			    		                        	  JSONObject data = (JSONObject) dataReturnJson.get("data");
			    		                        	  // Both state "01" and payResult "01" must hold
			    		                        	  // before the order callback task runs. A state other
			    		                        	  // than "01" shows the server's message, while other
			    		                        	  // payResult values do nothing.
			    		                        	  if (state.toString().equals("01")) {
			    		  							Map	map2=toMap(data.toString());
			    		  							if (map2.get("payResult").toString().equals("01")) {
			    		  								 
			    		  								// Posting to handler starts the task on the thread
			    		  								// that created handler, which is the activity's main
			    		  								// thread, whatever thread delivered this callback.
			    		  								handler.post(new Runnable() {
			    		  									
			    		  									@Override
			    		  									public void run() {
			    		  										// Reports the paid order ids, the order price and
			    		  										// billId, all taken from the morder set by handler.
			    		  										new ylOrderPayCallbackTask(ActivityNewStbPlatformConfirm.this, morder.getOrderIds().toString(), morder.getOrderPrice().toString(), billId, handler).execute();
			    		  									}
			    		  								});
			    												
			   												
			    										}
			    		                        	

			    										
			    									} else {
			    										Toast.makeText(ActivityNewStbPlatformConfirm.this, data.getString("msg"), Toast.LENGTH_SHORT).show();
			    									}
			    		                     
			    		                        	
			    		                        } catch (JSONException e) {
			    											e.printStackTrace();
			    										}
			    		                    
			    		                    }
			    		                });
			    					} catch (JSONException e) {
			    						e.printStackTrace();
			    					}
			    					  
                                 
                                
								} else {
									// Shows the payment app's failure description from transData.
									Toast.makeText(this, map1.get("resDesc").toString(), Toast.LENGTH_SHORT).show();
								}
		        			}
		        			

		                }   else {
		                    // Both a missing result Intent and a non-OK result code are shown as a
		                    // cancelled payment.
		                    Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
		                }
		            } else {
		                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
		            }
		        }
		        super.onActivityResult(requestCode, resultCode, data);
		    }
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.iv_back: // 返回
				finish();
				break;
			case R.id.btn_next:// 下一步 支付积分
				
				// A non-null OrderId sends it with the same fields to the edit task, so the
				// existing order is changed. Otherwise a new order is created. Amounts go as
				// strings, and handler receives either task's reply.
				if (OrderId!=null) {
					new neweditshareSuperimageOrder(this, setIsArea, provinces, cities, str_next_Home, str_nextimage, ""+yongjin, ""+toufang, productName, telphone, et_Remarks, productStartTime, productEndTime, str_wenan, OrderId, strDdlx, cb_hrdd, handler).execute();
				}else {
					new newshareSuperimageOrder(this, setIsArea, provinces, cities, str_next_Home, str_nextimage, ""+yongjin, ""+toufang, productName, telphone, et_Remarks, productStartTime, productEndTime, str_wenan,strDdlx,cb_hrdd, handler).execute();
					
				}
				
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	


}
