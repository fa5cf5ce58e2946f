/*
 * Builds analytics event records and hands them to tracker objects. A Track holds base TrackMe
 * parameter sets, and each factory method returns a new BaseEvent subclass whose records start
 * from those bases. A track... method fills in the event name and a JSON body, and submit sends
 * whatever build returns. When Ixvito.bSupportV1 is on, many builders also fill trackMeV1 with
 * category event1.0, an action and custom-variable slots, and Order also fills a third record;
 * BaseEvent.submit passes these to the TrackerV1 from IxvitoSDK. State is shared through static
 * fields: the page URL and times used to throttle pageviews, and the utm_campaign and pushContent
 * values that push and channel events set on TrackerKernel and TrackerV1 and that Pageview.setUrl
 * appends to URLs.
 */
package org.ixvito.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixvito.sdk.data.CouponInfo;
import org.ixvito.sdk.data.OrderInfo;
import org.ixvito.sdk.data.ProductInfo;
import org.ixvito.sdk.data.ProductItem;
import org.ixvito.sdk.data.PushInfo;
import org.ixvito.sdk.ecommerce.EcommerceItems;
import org.ixvito.sdk.plugins.CustomDimensions;
import org.ixvito.sdk.v1.TrackerV1;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Track {
	
	public static final String LOGGER_TAG = "IXVITO:Track";
    
	/**
	 * Last URL given to Pageview.setUrl, shared by every Track and builder; trackPageview compares
	 * it with pageUrlOld to drop repeated pageviews.
	 */
	public static String pageUrl = "";
	/**
	 * URL of the previous trackPageview that got past the 50 ms check; it is updated only after
	 * that check passes.
	 */
	public static String pageUrlOld = "";
	/**
	 * Time in milliseconds of the current trackPageview call, written only when the URL matched
	 * pageUrlOld.
	 */
	public static long intervalTime = 0;
	/**
	 * Time in milliseconds of the last trackPageview that was not throttled; the next call
	 * measures its gap from this value.
	 */
	public static long intervalTimeOld = 0;
	
	//自定义变量index
    private static String index3Name = "trackDownloadChannel";
    /**
     * Label stored with custom-variable slot 4, which Search, Pagestart, Pageend, Pageview and
     * addCustomValues fill from the builder's jsonArray.
     */
    private static String index4Name = "customvariable";
    /**
     * Label stored with slot 5, which addSequenceCount fills with the lifetime sequence entry.
     */
    private static String index5Name = "systemvariable";
    
    /**
     * Base parameters for the main tracker; each event builder starts its trackMe from this, so
     * values placed on a base passed to track(TrackMe) reach every event made from this Track.
     */
    private final TrackMe mBaseTrackMe;
    /**
     * Base for the V1 record; it starts as a new empty TrackMe and is read through
     * getBaseTrackMeV1 when V1 support is on at construction.
     */
    public final TrackMe mBaseTrackMeV1;
    /**
     * Base for the extra V1 record trackMeV1Back, which only Order creates.
     */
    public final TrackMe mBaseTrackMeV1Back;
    
	/**
	 * Passes null so that the other constructor supplies an empty base.
	 */
	private Track() {		
        this(null);
    }
    
    private Track(TrackMe base) {
        // A null base is replaced with an empty TrackMe, so getBaseTrackMe does not return null
        // for a Track built here.
        this.mBaseTrackMe = base == null ? new TrackMe() : base;
        this.mBaseTrackMeV1 = new TrackMe();
        this.mBaseTrackMeV1Back = new TrackMe();
    }
    
    /**
     * Each call builds a new Track with fresh empty bases; nothing carries over between calls
     * except the static fields.
     */
    public static Track track() {
    	return new Track();
    }
    
    /**
     * Only the main base comes from the caller; both V1 bases still start empty.
     */
    public static Track track(TrackMe base) {
    	return new Track(base);
    }

    /**
     * 获取实例
     * @return {@link org.ixvito.sdk.Track.Tracker}
     */
    public Tracker tracker() {
    	// The returned builder applies user id and user properties to the trackers right away; its
    	// submit sends no event record.
    	return new Tracker(this);
    }
    
    /**
     * 页面访问
     * @return {@link org.ixvito.sdk.Track.Pageview}
     */
    public Pageview pageview() {
    	// Typical chain is pageview().setTitle(..).setUrl(..).trackPageview().submit(..); setUrl
    	// goes before trackPageview because the throttle reads the URL it stores in the static
    	// pageUrl.
    	return new Pageview(this);
    }
    
    /**
     * 页面开始
     * @return {@link org.ixvito.sdk.Track.Pagestart}
     */
    public Pagestart pagestart() {
        // A builder is meant for one event: its records are created in the constructor and filled
        // by a single track call.
        return new Pagestart(this);
    }	

    /**
     * 页面结束
     * @return {@link org.ixvito.sdk.Track.Pageend}
     */
    public Pageend pageend() {
        return new Pageend(this);
    }

    /**
     * 搜索内容
     * @return {@link org.ixvito.sdk.Track.Search}
     */
    public Search search() {
    	return new Search(this);
    }

    /**
     * 注册行为
     * @return {@link org.ixvito.sdk.Track.Register}
     */
    public Track.Register register() {
    	return new Track.Register(this);
    }

    /**
     * 查看产品
     * @return {@link org.ixvito.sdk.Track.ProductPage}
     */
    public ProductPage productPage() {
    	return new ProductPage(this);
    }

    /**
     * 添加购物车
     * @return {@link org.ixvito.sdk.Track.Cart}
     */
    public Cart cart() {
    	return new Cart(this);
    }

    /**
     * 下单行为
     * @return {@link org.ixvito.sdk.Track.Order}
     */
    public Order order() {
    	// With V1 support on, the order builder yields three records on submit: the main one,
    	// trackMeV1 with ecommerce fields and trackMeV1Back with the full body.
    	return new Order(this);
    }

    /**
     * 支付事件
     * @return {@link org.ixvito.sdk.Track.Payment}
     */
    public Payment payment() {
    	// The payment body stores payStatus as 1 or 0 rather than a boolean.
    	return new Payment(this);
    }

    /**
     * 触发预支付事件（充值）
     * @return {@link org.ixvito.sdk.Track.PreCharge}
     */
    public PreCharge preCharge() {
    	// The pre-charge body records amount, method, coupon amount and a 1 or 0 pay status.
    	return new PreCharge(this);
    }
    /**
     * 登陆行为
     * @return {@link org.ixvito.sdk.Track.Login}
     */
    public Login login() {
    	// Login includes the registration id stored by an earlier initJPushEvent call, when there
    	// is one.
    	return new Login(this);
    }

    /**
     * 登出行为
     * @return {@link org.ixvito.sdk.Track.Logout}
     */
    public Logout logout() {
    	return new Logout(this);
    }
    

    //event接口
    /**
     * event接口
     * @return {@link org.ixvito.sdk.Track.Event}
     */
    public Event event() {
    	// Event sends the caller's name as the event name; names with characters other than
    	// letters, digits and underscores cancel the next submit.
    	return new Event(this);
    }    
    /**
     * 自定义事件接口，eventName直接作为事件名，事件属性直接作为eventBody
     * @return {@link org.ixvito.sdk.Track.CustomerEvent}
     */
    public CustomerEvent customerEvent() {
    	// CustomerEvent accepts attribute values of any type, unlike Event, which takes only
    	// strings.
    	return new CustomerEvent(this);
    }

    /**
     * Besides recording the push, this builder makes the push the current campaign, so later
     * pageview URLs carry utm_campaign and pushContent.
     */
    public JPushEvent jpushEvent() {
    	return new JPushEvent(this);
    }

    /**
     * Records receipt of a push but leaves the campaign values as they are.
     */
    public JPushReceiveEvent jpushReceiveEvent() {
    	return new JPushReceiveEvent(this);
    }

    /**
     * Stores the push registration id, which later login and register events read and include.
     */
    public InitJPushEvent initJPushEvent() {
    	return new InitJPushEvent(this);
    }

    /**
     * Records the download channel and saves its name through Ixvito.setDownloadChannelName.
     */
    public DownloadChannel downloadChannel() {
    	return new DownloadChannel(this);
    }

    /**
     * Records an app open from a channel and makes that channel the campaign for later pageview
     * URLs.
     */
    public OpenChannel openChannel() {
    	return new OpenChannel(this);
    }
        
    /**
     * Forwards an event from a web page while keeping the SDK's own project and site ids, noting
     * the page's ids in bridgeInfo.
     */
    public H5Event h5event() {
    	return new H5Event(this);
    }
    
    /**
     * Forwards an event from a web page under the page's own project and site ids, replacing the
     * base values.
     */
    public H5EventToH5 h5eventToH5() {
    	return new H5EventToH5(this);
    }
    
    /**
     * Click tracking that only sends when Ixvito.isOpenAutoTrack() returns true.
     */
    public AutoTrack autoTrack() {
    	return new AutoTrack(this);
    }
    
    /**
     * 无埋点
     */
    public static class AutoTrack extends BaseEvent {
    	
        /**
         * Declares its own trackMe alongside the inherited one; build returns this field, so
         * BaseEvent.submit sends it while the inherited trackMe stays empty.
         */
        private TrackMe trackMe = null;
        
    	AutoTrack(Track builder){
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        /**
         * userProperty must be non-null; its JSON text goes into USERPROPERTY on this builder's
         * own record, not the inherited one.
         */
        public AutoTrack setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
        /**
         * Fills and submits a click event in one call: url and title from properties become URL
         * and TITLE and the remaining keys become the body. properties must be non-null, and its
         * url and title keys are removed, so the caller's object changes.
         */
        public void trackClick(String action,JSONObject properties,TrackerKernel tracker, ICallBackFunction callBackFunction) {  
        	
        	// With auto tracking off, the callback (if any) gets code 2 and a message,
        	// submitCancel is set and nothing is sent; a later submit on this builder then returns
        	// once and clears the flag.
        	if(Ixvito.isOpenAutoTrack() == false)
        	{
        		if(callBackFunction != null) {
        			callBackFunction.IxvitoCallBack(2,"Please open auto track");
        		}
        		
        		this.submitCancel = true;
        		return;
        	}
        	
        	if(action != null) {
        		trackMe.set(QueryParams.EVENT_NAME, action);
        	}

    		// optString gives empty text, not null, for a missing key, so URL and TITLE are set to
    		// empty text when the keys are absent.
    		String param_url = properties.optString("url");
    		String param_title = properties.optString("title");
    		if(param_url != null)
    		{
                trackMe.set(QueryParams.URL, param_url);
    		}
    		if(param_title != null)
    		{ 
    			trackMe.set(QueryParams.TITLE, param_title);
    		}

    		// Removing the two keys before serialising keeps url and title out of the event body.
    		properties.remove("url");
    		properties.remove("title");
    		String eventBody = properties.toString();
    		// JSONObject.toString writes a slash as a backslash and slash; this regex matches that
    		// pair and puts back the plain slash, so a\/b becomes a/b in the body.
    		eventBody = eventBody.replaceAll("\\\\/", "/");
    		
    		trackMe.set(QueryParams.EVENT_BODY, eventBody);
        	// With a null tracker the record is filled but nothing is sent.
        	if(tracker != null) {
        		// BaseEvent.submit sends this record and, with V1 support and a V1 tracker
        		// present, the inherited V1 record too.
        		submit(tracker);
        	}
        }
 
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	    
    }
    
    /**
     * H5转发事件
     */
    public static class H5EventToH5 extends BaseEvent {
    	
        /**
         * Declared separately from the inherited trackMe; build returns this one, so setters and
         * trackEvent must write here.
         */
        private TrackMe trackMe = null;
        
    	H5EventToH5(Track builder){
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        public H5EventToH5 setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
        /**
         * Copies a web page event into this record under the page's project and site. properties
         * must be non-null; each key read below yields empty text when missing.
         */
        public H5EventToH5 trackEvent(JSONObject properties) {  
        	
    		String param_eventTime = properties.optString("eventTime");
    		String param_pluginType = properties.optString("plugin");
    		String param_url = properties.optString("url");
    		String param_title = properties.optString("title");
    		String param_referer = properties.optString("referer");
            String param_customerVar = properties.optString("customerVar");
    		String param_eventName = properties.optString("eventName");
    		String param_eventBody = properties.optString("eventBody");
    		
    		// Same backslash-slash cleanup as AutoTrack, applied to the body text the page sent.
    		param_eventBody = param_eventBody.replaceAll("\\\\/", "/");
    		String param_language = properties.optString("language");
    		String param_seStartTime = properties.optString("seStartTime");
    		String param_resolution = properties.optString("resolution");
    		String param_deviceID = properties.optString("deviceId");
    		String param_sessionID = properties.optString("sessionId");
    		String param_projectId = properties.optString("projectId");
    		String param_siteId = properties.optString("siteId");
    		
    		//overwrite参数
            trackMe.set(QueryParams.PROJECTID, param_projectId);
            // Project and site are replaced by the page's values even when those are empty, so the
            // forwarded event belongs to the page's project rather than the SDK's.
            trackMe.set(QueryParams.SITE_ID, param_siteId);
    		
    		//renew one param:bridgeInfo
            JSONObject joBridgeInfo = new JSONObject();
            // bridgeInfo names the page's project and site as source and the SDK's as destination;
            // a page with p2 and s2 in an SDK set to p1 and s1 gives sourceProjectId p2,
            // sourceSiteId s2, destProjectId p1, destSiteId s1.
            try {
				joBridgeInfo.put("sourceProjectId", param_projectId);
				joBridgeInfo.put("sourceSiteId", param_siteId);
				joBridgeInfo.put("destProjectId", IxvitoSDK.getProjectId());
				joBridgeInfo.put("destSiteId", IxvitoSDK.getSiteId());
				
	            // Set inside the try, so a JSON failure leaves BRIDGE_INFO at its base value.
	            trackMe.set(QueryParams.BRIDGE_INFO, joBridgeInfo.toString());
            } catch (JSONException e) {
				e.printStackTrace();
			}    

    		// optString does not return null, so each field in this run is set, possibly to empty
    		// text, replacing whatever the base held.
    		if(param_eventTime != null)
    		{
    			trackMe.set(QueryParams.EVENT_TIME, param_eventTime);
    		}
    		if(param_pluginType != null)
    		{     		
    			trackMe.set(QueryParams.PLUGIN,param_pluginType);
    		}
    		if(param_url != null)
    		{
                trackMe.set(QueryParams.URL, param_url);
    		}
    		if(param_title != null)
    		{ 
    			trackMe.set(QueryParams.TITLE, param_title);
    		}
    		if(param_referer != null)
    		{ 
    			trackMe.set(QueryParams.REFERER, param_referer);
    		} 
    		if(param_customerVar != null)
    		{ 
    			trackMe.set(QueryParams.CUSTOMER_VAR, param_customerVar);
    		}
    		if(param_eventName != null)
    		{ 
    			trackMe.set(QueryParams.EVENT_NAME, param_eventName);
    		}
    		if(param_eventBody != null)
    		{ 
    			trackMe.set(QueryParams.EVENT_BODY, param_eventBody);
    		}
    		
    		//H5中传入
    		if (!TextUtils.isEmpty(param_language))
    		{
    			// The language, session start, resolution, device and session fields only replace
    			// base values when the page sent non-empty text, so the app's own values survive
    			// otherwise.
    			trackMe.set(QueryParams.LANGUAGE, param_language);
    		}  
    		if (!TextUtils.isEmpty(param_seStartTime))
    		{
    			trackMe.set(QueryParams.EVENT_SESTART, param_seStartTime);
    		}
    		if (!TextUtils.isEmpty(param_resolution))
    		{
    			trackMe.set(QueryParams.RESOLUTION, param_resolution);
    		}
    		if (!TextUtils.isEmpty(param_deviceID))
    		{
    			trackMe.set(QueryParams.DEVICE_ID, param_deviceID);
    		}
    		if (!TextUtils.isEmpty(param_sessionID))
    		{
    			trackMe.set(QueryParams.SESSION_ID, param_sessionID);
    		}
    		
        	return this;
        }
 
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	    
    }
    
    /**
     * H5Event
     */
    public static class H5Event extends BaseEvent {
    	
        /**
         * Declared separately from the inherited trackMe; build returns this field.
         */
        private TrackMe trackMe = null;
        
    	H5Event(Track builder) {
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        public H5Event setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
        /**
         * Plain variant that sets name and body text as given, skipping a null argument, with no
         * bridgeInfo and no slash cleanup.
         */
        public H5Event trackEvent(String action, String properties)
        {
            if(action != null){
            	trackMe.set(QueryParams.EVENT_NAME, action);
            }
            if(properties != null){
            	trackMe.set(QueryParams.EVENT_BODY, properties);
            }
            return this;
        }

        
        /**
         * Unlike H5EventToH5, this keeps the SDK's project and site ids and does not copy referer,
         * language, device or session fields; properties must be non-null.
         */
        public H5Event trackEvent(JSONObject properties)
        {

    		String param_eventTime = properties.optString("eventTime");
    		String param_pluginType = properties.optString("plugin");
    		String param_url = properties.optString("url");
    		String param_title = properties.optString("title");
    		String param_referer = properties.optString("referer");
            String param_customerVar = properties.optString("customerVar");
    		String param_eventName = properties.optString("eventName");
    		String param_eventBody = properties.optString("eventBody");
    		
    		// Turns backslash-slash pairs from JSON escaping back into plain slashes in the body
    		// text.
    		param_eventBody = param_eventBody.replaceAll("\\\\/", "/");

    		String param_projectId = properties.optString("projectId");
    		String param_siteId = properties.optString("siteId");
    		
    		
    		//H5传入
    		 JSONObject joBridgeInfo = new JSONObject();
            try {
    			joBridgeInfo.put("sourceProjectId", param_projectId);
    			joBridgeInfo.put("sourceSiteId", param_siteId);
    			joBridgeInfo.put("destProjectId", IxvitoSDK.getProjectId());
    			joBridgeInfo.put("destSiteId", IxvitoSDK.getSiteId());
    			// dupFlag 1 marks a page whose non-empty projectId differs from the SDK's; page p2
    			// in SDK p1 adds it, while an empty or equal projectId leaves the key out.
    			if(!TextUtils.isEmpty(param_projectId) && !param_projectId.equals(IxvitoSDK.getProjectId())) {
    			    joBridgeInfo.put("dupFlag", 1);
    			}
	            trackMe.set(QueryParams.BRIDGE_INFO, joBridgeInfo.toString());
            } catch (JSONException e) {
    			e.printStackTrace();
    		}    

    		// optString yields empty text for missing keys, so these fields are set even when the
    		// page left them out.
    		if(param_eventTime != null)
    		{
    			trackMe.set(QueryParams.EVENT_TIME, param_eventTime);
    		}
    		if(param_pluginType != null)
    		{     		
    			trackMe.set(QueryParams.PLUGIN,param_pluginType);
    		}
    		if(param_url != null)
    		{
                trackMe.set(QueryParams.URL, param_url);
    		}
    		if(param_title != null)
    		{ 
    			trackMe.set(QueryParams.TITLE, param_title);
    		}
    		if(param_customerVar != null)
    		{ 
    			trackMe.set(QueryParams.CUSTOMER_VAR, param_customerVar);
    		}
    		if(param_eventName != null)
    		{ 
    			trackMe.set(QueryParams.EVENT_NAME, param_eventName);
    		}
    		if(param_eventBody != null)
    		{ 
    			trackMe.set(QueryParams.EVENT_BODY, param_eventBody);
    		}
    		
        	return this;
        }
 
        @Override
        public TrackMe build()
        {
    		return trackMe;
        }
    }

    /**
     * 打开渠道接口
     */
    public static class OpenChannel extends BaseEvent {
        /**
         * Separate from the inherited trackMe; build returns this one.
         */
        private TrackMe trackMe = null;
        
    	OpenChannel(Track builder) {
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        public OpenChannel setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
    	
    	public OpenChannel trackOpenChannel(String openChannelName) {
            return trackOpenChannel(openChannelName, null);
    	}   	
    	
    	/**
    	 * Records openChannel with a body of openChannelName and, when map4UD is non-null,
    	 * udVariable holding its pairs.
    	 */
    	public OpenChannel trackOpenChannel(String openChannelName, Map<String, String> map4UD)
    	{
    		JSONObject eventBody = new JSONObject();
    		// Null when map4UD is null, so the udVariable key is skipped.
    		JSONObject content = map2JsonObject(map4UD);

			try {				
				eventBody.put("openChannelName", openChannelName);
	  			if(content != null) {
	        	    eventBody.put("udVariable",content);
	            }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		  	trackMe.set(QueryParams.EVENT_NAME, "openChannel");

            // The body stays empty only when openChannelName is null, since JSONObject.put stores
            // nothing for a null value; EVENT_BODY then keeps its base value.
            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }
            
            // Makes this channel the campaign for later pageviews and clears any push text, so
            // Pageview.setUrl turns home into home?utm_campaign=store for channel store, with no
            // pushContent.
            TrackerKernel.utm_campaign = openChannelName;
            TrackerKernel.pushContent = "";
            // The V1 copies of the campaign are updated only while V1 support is on.
            if(Ixvito.bSupportV1) {
            	TrackerV1.utm_campaign = openChannelName;
            	TrackerV1.pushContent = "";
            }
            
        	return this;
    	}  
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	
    }
    
    /**
     * 下载渠道接口
     */
    public static class DownloadChannel extends BaseEvent {
        /**
         * Separate from the inherited trackMe; build returns this one.
         */
        private TrackMe trackMe = null;
        
    	DownloadChannel(Track builder) {
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        public DownloadChannel setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
    	
    	public DownloadChannel trackDownloadChannel(String downloadChannelName) {
            return trackDownloadChannel(downloadChannelName, null);
    	}   	
    	

    	/**
    	 * Records downloadChannel; with V1 support it also builds custom-variable slot 3 from the
    	 * channel name and attributes.
    	 */
    	public DownloadChannel trackDownloadChannel(String downloadChannelName, Map<String, String> map4UD)
    	{
    		JSONObject eventBody = new JSONObject();
    		JSONObject content = map2JsonObject(map4UD);

			try {				
				eventBody.put("downloadChannelName", downloadChannelName);
	  			if(content != null) {
	        	    eventBody.put("udVariable",content);
	            }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		  	trackMe.set(QueryParams.EVENT_NAME, "downloadChannel");

		  	// Only a non-empty name is saved, so an empty or null name does not call
		  	// Ixvito.setDownloadChannelName.
		  	if(downloadChannelName != null && downloadChannelName.length()>0)
		  	{
		  		Ixvito.setDownloadChannelName(downloadChannelName);//保存下载渠道名称
		  	}
		  	
            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }
            
            if(Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1=new JSONObject();
            		// jsonArray persists on the builder, so a second call on the same builder adds
            		// to the entries of the first.
            		if (jsonArray == null) jsonArray = new JSONArray();
                	eventBodyV1.put("downloadChannelName", downloadChannelName);
                	// Each value becomes its own one-key object; channel store without attributes
                	// gives slot 3 the text [{downloadChannelName:store}] once quotes are
                	// stripped.
                	jsonArray.put(eventBodyV1);
                	
    	  			if(content != null) {
    	          	    JSONObject udContent = new JSONObject();
    	          	    udContent.put("udVariable",content);
    	          	    jsonArray.put(udContent);
    	            }
    	  			
                	if(mCustomVariables != null) {
	            		String customValue = customVariableToString();
	             		if(customValue != null) {
	             			mCustomVariables.put(3, index3Name,customValue);
	             		}
	                    // addSequenceCount runs before mCustomVariables is turned to text, so slot
	                    // 5 is part of SCREEN_SCOPE_CUSTOM_VARIABLES; reversing the two would
	                    // leave it out.
	                    addSequenceCount();
	                    trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
                	}
                	
            		// trackMeV1 gets no event body here; the channel name reaches V1 only through
            		// slot 3.
            		trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
            		trackMeV1.set(QueryParams.EVENT_ACTION, "downloadChannel");
            		
            	} catch (JSONException e) {
	    			e.printStackTrace();
	    		}
            }        
        	return this;
    	}  	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	
    }
    
    /**
     * 初始化推送
     */
    public static class InitJPushEvent extends BaseEvent {

        /**
         * Separate from the inherited trackMe; build returns this one.
         */
        private TrackMe trackMe = null;
        
    	InitJPushEvent(Track builder) {
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        private  InitJPushEvent setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }
    	
        public InitJPushEvent setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public InitJPushEvent trackInitJPush(String registrationID){
            return trackInitJPush(registrationID, null);
    	}   	
    	
    	/**
    	 * Saves registrationID, then records initJPush with a body holding pushManager, with
    	 * registrationID and empty alias and tag, plus udVariable when map4UD is given.
    	 */
    	public InitJPushEvent trackInitJPush(String registrationID, Map<String, String> map4UD)
    	{
    		// Stored before the record is built, so login and register events created afterwards
    		// include this id.
    		Ixvito.setRegistrationID(registrationID);
    		
    		JSONObject eventBody = new JSONObject();
    		JSONObject pushManager = new JSONObject();
    		JSONObject content = map2JsonObject(map4UD);

			try {				
				pushManager.put("registrationID",registrationID);
				pushManager.put("alias","");
				pushManager.put("tag","");
	
				eventBody.put("pushManager", pushManager);
	  			if(content != null) {
	        	    eventBody.put("udVariable",content);
	            }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		  	trackMe.set(QueryParams.EVENT_NAME, "initJPush");

            // pushManager is present in every case, so the body is set even for a null
            // registrationID.
            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }
        	return this;
    	}  	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }
        
		@Override
		public void submit(TrackerKernel tracker) {
            if (tracker != null) {
                if (userId != null) {
                    tracker.setUserId(userId);
                }
            }

            TrackMe trackMe = build();
            if (tracker != null && trackMe != null)
                tracker.track(trackMe);
		}    	
    }
    
    /**
     * 接受推送
     */
    public static class JPushReceiveEvent extends BaseEvent {
    	
        /**
         * Separate from the inherited trackMe; build returns this one.
         */
        private TrackMe trackMe = null;
        
    	JPushReceiveEvent(Track builder){
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        public JPushReceiveEvent setUserProperty(JSONObject userProperty){
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public JPushReceiveEvent trackReceiveJPush(PushInfo pushInfo, Intent data) {
            return trackReceiveJPush(pushInfo, data,null);
    	}  
    	
    	/**
    	 * Reads the push text and the dcid and dtg ids from the intent extras, then records
    	 * receiveJPush. pushInfo must be non-null because getJsonObj is called on it; data may be
    	 * null.
    	 */
    	public JPushReceiveEvent trackReceiveJPush(PushInfo pushInfo, Intent data, Map<String, String> map4UD){
    		
    		String pushContent = null, dcid = null, dtg = null;
    		
    		if(data != null) {	
                Bundle pushBundle = data.getExtras();
                if(pushBundle != null) {
                    String title = pushBundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                    String content = pushBundle.getString("cn.jpush.android.ALERT");
    	
                    try {
            			// The extra holds a JSON object whose keys are matched case-insensitively,
            			// so DCID or Dtg also count, and when two spellings are present the one
            			// iterated last wins.
            			JSONObject extraJson = new JSONObject(pushBundle.getString("cn.jpush.android.EXTRA"));
            			Iterator<String> itor = extraJson.keys();
            			while (itor.hasNext()) {
            			    String strItem = itor.next().toString();
            			    if(strItem.equalsIgnoreCase("dcid") == true) {
            			    	dcid = extraJson.optString(strItem);
            			    } else if(strItem.equalsIgnoreCase("dtg") == true) {
            			    	dtg = extraJson.optString(strItem);
            			    }
            			}
            			 
                    } catch (JSONException e) {
            			// A malformed extra is only logged; dcid and dtg stay null and fall back
            			// to 0 below, while the push text is still taken.
            			e.printStackTrace();
            		}
                    pushContent = content;
                }
       		}
     
    		JSONObject eventBody = new JSONObject();
    		JSONObject pInfo = pushInfo.getJsonObj();
    		JSONObject content = map2JsonObject(map4UD);
    		boolean bNoDcid = false;
    		boolean bNoDtg = false;
			try {				
    			// Missing push text is sent as an empty string, so the pushContent key is present
    			// in every body.
    			if(pushContent != null)
    			{
    				eventBody.put("pushContent", pushContent);
    			}
    			else
    			{
    				eventBody.put("pushContent", "");
    			}
	            if(pInfo != null){
	            	eventBody.put("pushInfo", pInfo);
	            }
	            
    			// A missing or empty id is sent as 0, and a flag records that it was missing.
    			if(dcid != null && !dcid.isEmpty())
    			{
    				eventBody.put("dcid",dcid);
    			}
    			else
    			{
        			eventBody.put("dcid","0");
        			bNoDcid = true;
    			}
	            
    			if(dtg != null && !dtg.isEmpty())
    			{
    				eventBody.put("dtg", dtg);
    			}
    			else
    			{
    				eventBody.put("dtg", "0");
    				bNoDtg = true;
    			}

		  	    if(content != null)
		  	    {
		            eventBody.put("udVariable",content);
		        }
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// Only when both ids are missing are the stored ids cleared on both tracker kernels,
			// even without V1 support; one present id leaves them unchanged.
			if(bNoDcid == true && bNoDtg == true) {
				TrackerKernel.setDcidAndDtgEmpty();
				TrackerV1.setDcidAndDtgEmpty();
			}
			
		  	trackMe.set(QueryParams.EVENT_NAME, "receiveJPush");

            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }
            
            // The V1 record carries the whole body under EVENT_NAME_V1 and only slot 5 from
            // addSequenceCount, without slots 3 or 4.
            if (Ixvito.bSupportV1) {
            	trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
        		trackMeV1.set(QueryParams.EVENT_ACTION, "receiveJPush");
        		if (eventBody.length() > 0) {
        			trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBody.toString());
            	}
        		addSequenceCount();
                trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            }
            
        	return this;
    	} 
        
        @Override
        public TrackMe build() {
    		return trackMe;
        }
    }
    
    /**
     * 推送事件
     */
    public static class JPushEvent extends BaseEvent {
    	
        /**
         * Separate from the inherited trackMe; build returns this one.
         */
        private TrackMe trackMe = null;
        
    	JPushEvent(Track builder){
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        public JPushEvent setUserProperty(JSONObject userProperty){
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public JPushEvent trackJPush(PushInfo pushInfo, Intent data) {
            return trackJPush(pushInfo, data,null);
    	}  
    	
    	/**
    	 * Same extraction and body as trackReceiveJPush, recorded as jPush; it also makes the push
    	 * the current campaign for later pageview URLs.
    	 */
    	public JPushEvent trackJPush(PushInfo pushInfo, Intent data, Map<String, String> map4UD){
    		
    		String pushContent = null, dcid = null, dtg = null;
    	
    		if(data != null) {	
                Bundle pushBundle = data.getExtras();
                if(pushBundle != null) {
                    String title = pushBundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                    String content = pushBundle.getString("cn.jpush.android.ALERT");
    	
                    try {
            			// Keys of the extra JSON object are compared case-insensitively against
            			// dcid and dtg.
            			JSONObject extraJson = new JSONObject(pushBundle.getString("cn.jpush.android.EXTRA"));
            			Iterator<String> itor = extraJson.keys();
            			while (itor.hasNext()) {
            			    String strItem = itor.next().toString();
            			    if(strItem.equalsIgnoreCase("dcid") == true) {
            			    	dcid = extraJson.optString(strItem);
            			    } else if(strItem.equalsIgnoreCase("dtg") == true) {
            			    	dtg = extraJson.optString(strItem);
            			    }
            			}
            			 
                    } catch (JSONException e) {
            			e.printStackTrace();
            		}
                    pushContent = content;
                }
       		}
     
    		JSONObject eventBody = new JSONObject();
    		JSONObject pInfo = pushInfo.getJsonObj();
    		JSONObject content = map2JsonObject(map4UD);
    		
    		boolean bNoDcid = false;
    		boolean bNoDtg = false;
			try {				
    			if(pushContent != null)
    			{
    				eventBody.put("pushContent", pushContent);
    			}
    			else
    			{
    				eventBody.put("pushContent", "");
    			}
	            if(pInfo != null){
	            	eventBody.put("pushInfo", pInfo);
	            }
	            
    			if(dcid != null && !dcid.isEmpty())
    			{
    				eventBody.put("dcid",dcid);
    			}
    			else
    			{
        			eventBody.put("dcid","0");
        			bNoDcid = true;
    			}
	            
    			if(dtg != null && !dtg.isEmpty())
    			{
    				eventBody.put("dtg", dtg);
    			}
    			else
    			{
    				eventBody.put("dtg", "0");
    				bNoDtg = true;
    			}

		  	    if(content != null)
		  	    {
		            eventBody.put("udVariable",content);
		        }
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Both kernels' stored ids are cleared only when neither id came with the push.
			if(bNoDcid == true && bNoDtg == true) {
				TrackerKernel.setDcidAndDtgEmpty();
				TrackerV1.setDcidAndDtgEmpty();
			}
			
		  	trackMe.set(QueryParams.EVENT_NAME, "jPush");

            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }
            
            // Pageview.setUrl looks for this value to append pushContent as well; url home with
            // push text Hi becomes home?utm_campaign=trackJPush&pushContent=Hi.
            TrackerKernel.utm_campaign = "trackJPush";
            if(pushContent != null) {
            	TrackerKernel.pushContent = pushContent;
            } else {
                TrackerKernel.pushContent = "";            	
            }
            // The V1 campaign values follow only with V1 support on; this class fills no V1 record
            // and its submit sends none.
            if(Ixvito.bSupportV1) {
            	TrackerV1.utm_campaign = "trackJPush";
                if(pushContent != null) {
                	TrackerV1.pushContent = pushContent;
                } else {
                    TrackerV1.pushContent = "";            	
                }
            }            
            
        	return this;
    	} 
        
        @Override
        public TrackMe build() {
    		return trackMe;
        }

		@Override
		public void submit(TrackerKernel tracker) {
            if (tracker != null) {
                if (userId != null) {
                    tracker.setUserId(userId);
                }
            }

            TrackMe trackMe = build();
            if (tracker != null && trackMe != null)
                tracker.track(trackMe);
		}
    }
    
    
    /**
     * customerEvent接口
     */
    public static class CustomerEvent extends BaseEvent {
    	
        /**
         * Separate from the inherited trackMe; build returns this one.
         */
        private TrackMe trackMe = null;
        
    	CustomerEvent(Track builder){
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        private CustomerEvent setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private CustomerEvent setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private CustomerEvent setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }  
        
        private CustomerEvent setUserId(String userId) {
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            return this;
        }      
        
        private  CustomerEvent setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }

        public CustomerEvent setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	/**
    	 * Uses eventName itself as the event name and the attribute map, with values of any type,
    	 * as the body; an empty or null name leaves the record unfilled and the submit not
    	 * cancelled.
    	 */
    	public CustomerEvent customerTrack(String eventName, Map<String, Object> attributes){
    		if(!TextUtils.isEmpty(eventName)) {
    			trackMe.set(QueryParams.EVENT_NAME,eventName);

    			// Null only when attributes is null; EVENT_BODY then keeps its base value.
    			JSONObject eventBody = map2JsonObject2(attributes);
    			if(eventBody != null) {
    			    trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
    			}

        	    // matches needs the whole name to be letters, digits or underscores: buy_now1 is
        	    // sent, while buy-now sets submitCancel so the next BaseEvent.submit sends nothing
        	    // and clears the flag.
        	    Pattern pattern = Pattern.compile("[a-zA-Z_0-9]+$");
        	    Matcher matcher = pattern.matcher(eventName);
        	    if(matcher.matches() ==false) {
        		    this.submitCancel = true;
        	    }
        	}
        	
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	    
    }

    /**
     * event接口
     */
    public static class Event extends BaseEvent {
    	
        /**
         * Separate from the inherited trackMe; build returns this one.
         */
        private TrackMe trackMe = null;
        
    	Event(Track builder){
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        private Event setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private Event setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private Event setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }  
        
        private Event setUserId(String userId) {
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            return this;
        }      
        
        private  Event setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }

        public Event setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	/**
    	 * Sends eventName as the event name and the attribute map as the body of the main record,
    	 * and wraps both as eventName and udVariable for the V1 record; an empty or null name does
    	 * nothing.
    	 */
    	public Event trackEvent(String eventName, Map<String, String> attributes){
    		if(!TextUtils.isEmpty(eventName)) {
    		JSONObject eventBody = new JSONObject();
    		JSONObject ud_var = map2JsonObject(attributes);
    		
			try {
				eventBody.put("eventName", eventName);
				if(ud_var != null)
				{
					eventBody.put("udVariable",ud_var);
				}        		
			} catch (JSONException e) {
				e.printStackTrace();
			}
    		
			// The generic name and wrapped body set here are replaced a few lines down, so the
			// main record ends with eventName and the bare attributes object.
			trackMe.set(QueryParams.EVENT_NAME,"event");
            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }
             
    		if(eventName!= null && !eventName.isEmpty()) {
    			trackMe.set(QueryParams.EVENT_NAME,eventName);
    		}
    		// Without attributes EVENT_BODY is set to null instead of keeping the base value.
    		if(ud_var != null) {
    			trackMe.set(QueryParams.EVENT_BODY,ud_var.toString());
    		}else {
    			trackMe.set(QueryParams.EVENT_BODY,null);
    		}

    	    // Same name rule as customerTrack; the V1 record below is still filled, but a
    	    // cancelled submit returns before sending either record.
    	    Pattern pattern = Pattern.compile("[a-zA-Z_0-9]+$");
    	    Matcher matcher = pattern.matcher(eventName);
    	    if(!matcher.matches()) {
    		    this.submitCancel = true;
    	    }
            
            // The V1 record carries the wrapped body under EVENT_NAME_V1, action event and slot 5.
            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1 = new JSONObject();        		
    	            eventBodyV1.put("eventName", eventName);
    	            if(ud_var != null)
    				{
    					eventBodyV1.put("udVariable",ud_var);
    				} 
    	            
    	            trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
    	            trackMeV1.set(QueryParams.EVENT_ACTION, "event");
    	            
    		       	if (eventBodyV1.length() > 0) {
    		       			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
    	            	 }
    	            
    	            addSequenceCount();
    	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
    		}
    		
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	    
    }
	
    /**
     * 登出行为
     */
    public static class Logout extends BaseEvent {

    	Logout(Track Builder){
    		super(Builder);
    	}
    	
        public Logout setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	/**
    	 * Logs out a named user: userId is set so BaseEvent.submit passes it to both trackers
    	 * before sending, and the V1 body carries it as uid.
    	 */
    	public Logout trackLogout(String userID,Map<String, String> attributes){
    	    this.userId = userID;    		
    	    JSONObject eventBody = new JSONObject();
    		JSONObject ud_var = map2JsonObject(attributes);
    			
			if(ud_var != null)
			{
				try {
					eventBody.put("udVariable",ud_var);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}        		
          
            // USER_ID is written from the argument, so a null userID stores null here.
            trackMe.set(QueryParams.USER_ID,userId);
			trackMe.set(QueryParams.EVENT_NAME,"logout");
            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }
           
            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1 = new JSONObject();        		
    	            eventBodyV1.put("uid", userId);
    	            if(ud_var != null)
    				{
    	            	eventBodyV1.put("udVariable",ud_var);
    				} 
    	            
    	            trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
    	            trackMeV1.set(QueryParams.EVENT_ACTION, "logout");
    	            // The V1 record also gets the user id in its own USER_ID_V1 field.
    	            trackMeV1.set(QueryParams.USER_ID_V1, userId);
    	            
    		       	if (eventBodyV1.length() > 0) {
    		       			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
    	            	 }
    	            
    	            addSequenceCount();
    	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
            
            return this;
    	}
    	
    	public Logout trackLogout(){
            return trackLogout(null);
    	}
    	/**
    	 * Logout without a user id: userId stays null, so submit leaves the trackers' current user
    	 * unchanged.
    	 */
    	public Logout trackLogout(Map<String, String> attributes)
    	{
		  	JSONObject eventBody = new JSONObject();
		    JSONObject ud_var = map2JsonObject(attributes);
			
			if(ud_var != null)
			{
				try {
					eventBody.put("udVariable",ud_var);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		  	trackMe.set(QueryParams.EVENT_NAME,"logout");
		  	if (eventBody.length() > 0) {
		  		  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
		  	}

            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1=new JSONObject();
    	  			if(ud_var != null) {
    	        	    eventBodyV1.put("udVariable",ud_var);
    	            }
    	  			
    	            trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
    	            trackMeV1.set(QueryParams.EVENT_ACTION, "logout");
    	            
    		       	// The V1 body is empty and EVENT_NAME_V1 is unset when no attributes were
    		       	// given.
    		       	if (eventBodyV1.length() > 0) {
    		       			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
    	            	 }
    	            
    	            addSequenceCount();
    	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
		  	
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	
        
    }
    
    /**
     * 登陆行为
     */
    public static class Login extends BaseEvent {
        
    	Login(Track builder){
    		super(builder);
    	}
    	
        private Login setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private Login setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private Login setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }   
        
        private  Login setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }

        public Login setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public Login trackLogin(String userID){
            return trackLogin(userID, null);
    	}   	
    	
    	/**
    	 * Records login for userID and adds the registration id stored by InitJPushEvent when
    	 * present; userId is kept so submit passes it to both trackers.
    	 */
    	public Login trackLogin(String userID, Map<String, String> attributes)
    	{
    		this.userId = userID;
    		
    		String registrationID = Ixvito.getRegistrationID();//获取后台推送服务器返回的RegistrationID
    		JSONObject eventBody = new JSONObject();
    		JSONObject ud_var = map2JsonObject(attributes);
    			
			try {				
				if(registrationID != null)
	            {
					eventBody.put("registrationID",registrationID);
	            }
  			    if(ud_var != null)
				{
					eventBody.put("udVariable",ud_var);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}        		
          
            // Written from the argument rather than from the builder's userId field, though both
            // hold the same value here.
            trackMe.set(QueryParams.USER_ID,userID);

			trackMe.set(QueryParams.EVENT_NAME,"login");
            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }

            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1=new JSONObject();
            		// JSONObject.put stores nothing for a null userID, so uid is then left out of
            		// the V1 body.
            		eventBodyV1.put("uid", userID);
    	  			if(ud_var != null) {
    	        	    eventBodyV1.put("udVariable",ud_var);
    	            }
    	  			
    	  			if(registrationID != null) {
    	        	    eventBodyV1.put("registrationID",registrationID);
    	            }
    	  			
    	            trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
    	            trackMeV1.set(QueryParams.EVENT_ACTION, "login");
    	            // The V1 record also takes the user id in USER_ID_V1, next to the uid inside
    	            // its body.
    	            trackMeV1.set(QueryParams.USER_ID_V1, userID);
    	            
    		       	if (eventBodyV1.length() > 0) {
    		       			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
    	            	 }
    	            
    	            addSequenceCount();
    	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
		  	
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	    
    }
    
    /**
     * 触发预支付事件（充值）
     */
    public static class PreCharge extends BaseEvent {
        
    	PreCharge(Track builder){
    		super(builder);
    	}
    	
        private PreCharge setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private PreCharge setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private PreCharge setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }  
        
        private PreCharge setUserId(String userId) {
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            return this;
        }      
        
        private  PreCharge setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }

        public PreCharge setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public PreCharge trackPreCharge(double chargeAMT, String chargeMethod, double couponAMT, boolean payStatus){
            return trackPreCharge(chargeAMT, chargeMethod, couponAMT, payStatus, null);
    	}   	
    	
    	/**
    	 * Records preCharge with amounts, method and payStatus as 1 or 0; 49.9, wallet, 4.5 and
    	 * true give chargeAMT 49.9, chargeMethod wallet, couponAMT 4.5, payStatus 1. A NaN or
    	 * infinite amount makes put throw, which is only logged and leaves the later keys out.
    	 */
    	public PreCharge trackPreCharge(double chargeAMT, String chargeMethod, double couponAMT, boolean payStatus, Map<String, String> attributes)
    	{

    		JSONObject eventBody = new JSONObject();
    		JSONObject ud_var = map2JsonObject(attributes);
    			
			try {				
      				eventBody.put("chargeAMT", chargeAMT);
                    eventBody.put("chargeMethod", chargeMethod);
                    eventBody.put("couponAMT", couponAMT);
                    eventBody.put("payStatus", payStatus==true?1:0);
                    
        		  	if(ud_var != null)
        		  	{
        			    eventBody.put("udVariable",ud_var);
        		    }
			} catch (JSONException e) {
				e.printStackTrace();
			}        		
          
			trackMe.set(QueryParams.EVENT_NAME,"preCharge");
            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }

            // The V1 body repeats the same keys, with action preCharge and slot 5.
            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1=new JSONObject();
            		
            		eventBodyV1.put("chargeAMT", chargeAMT);
                    eventBodyV1.put("chargeMethod", chargeMethod);
                    eventBodyV1.put("couponAMT", couponAMT);
                    eventBodyV1.put("payStatus", payStatus==true?1:0);
                  	if(ud_var != null)
                  	{
            		    eventBodyV1.put("udVariable",ud_var);
            	    }
                  	
    	  			
    	            trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
    	            trackMeV1.set(QueryParams.EVENT_ACTION, "preCharge");
    	            
    		       	if (eventBodyV1.length() > 0) {
    		       			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
    	            	 }
    	            
    	            addSequenceCount();
    	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
		  	
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	    
    }
    
    /**
     * 支付事件
     */
    public static class Payment extends BaseEvent {
        
    	Payment(Track builder){
    		super(builder);
    	}
    	
        private Payment setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private Payment setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private Payment setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }  
        
        private Payment setUserId(String userId) {
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            return this;
        }      
        
        private  Payment setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }

        public Payment setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public Payment trackPayment(String orderID,String payMethod, boolean payStatus, double payAMT){
            return trackPayment(orderID, payMethod, payStatus, payAMT,null);
    	}   	
    	
    	/**
    	 * Records payment with orderID, payMethod, payStatus as 1 or 0 and payAMT, plus udVariable
    	 * when attributes is given; a null orderID or payMethod is left out by JSONObject.put.
    	 */
    	public Payment trackPayment(String orderID,String payMethod, boolean payStatus, double payAMT, Map<String, String> attributes)
    	{

    		JSONObject eventBody = new JSONObject();
    		JSONObject ud_var = map2JsonObject(attributes);
    			
			try {				
      				eventBody.put("orderID",orderID);
                    eventBody.put("payMethod", payMethod);
                    eventBody.put("payStatus", payStatus==true?1:0);
                    eventBody.put("payAMT", payAMT);
                    
        		  	if(ud_var != null)
        		  	{
        			    eventBody.put("udVariable",ud_var);
        		    }
			} catch (JSONException e) {
				e.printStackTrace();
			}        		
          
			trackMe.set(QueryParams.EVENT_NAME,"payment");
            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }

            // The V1 body repeats the main body's keys under action payment.
            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1=new JSONObject();
            		
            		eventBodyV1.put("orderID",orderID);
                    eventBodyV1.put("payMethod", payMethod);
                    eventBodyV1.put("payStatus", payStatus==true?1:0);
                    eventBodyV1.put("payAMT", payAMT);
                  	if(ud_var != null)
                  	{
            		    eventBodyV1.put("udVariable",ud_var);
            	    }
                  	
    	  			
    	            trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
    	            trackMeV1.set(QueryParams.EVENT_ACTION, "payment");
    	            
    		       	if (eventBodyV1.length() > 0) {
    		       			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
    	            	 }
    	            
    	            addSequenceCount();
    	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
		  	
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	    
    }
	
    /**
     * 下单行为
     */
    public static class Order extends BaseEvent {
        
    	Order(Track builder){
    		super(builder);
    	}
    	
        private Order setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private Order setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private Order setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }  
        
        private Order setUserId(String userId) {
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            return this;
        }      
        
        private  Order setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }

        public Order setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
    	
    	public Order trackOrder(OrderInfo orderInfo, CouponInfo couponInfo, ProductInfo productInfo){
            return trackOrder(orderInfo, couponInfo, productInfo,null);
    	}   	
    	
    	/**
    	 * Records order with order, coupon and product details; with V1 support it fills trackMeV1
    	 * with ecommerce fields and creates trackMeV1Back holding the full body. orderInfo,
    	 * couponInfo and productInfo must be non-null.
    	 */
    	public Order trackOrder(OrderInfo orderInfo, CouponInfo couponInfo, ProductInfo productInfo, Map<String, String> attributes)
    	{
    		JSONObject ud_var = map2JsonObject(attributes);
    		JSONObject eventBody = new JSONObject();
    		List<Map<String, Object>> couponList = null;

			try {				
      				// Each coupon map and product map becomes one object in a JSON array through
      				// list2JsonObj, in list order.
      				eventBody.put("orderInfo", map2JsonObject2(orderInfo.getMap()));
      				couponList = couponInfo.getList();
      				eventBody.put("couponInfo", list2JsonObj(couponList));
      				eventBody.put("productInfo", list2JsonObj(productInfo.getList()));

      				
        		  	if(ud_var != null)
        		  	{
        			    eventBody.put("udVariable",ud_var);
        		    }
			  	    
			  	    // Set inside the try, so a JSON failure above leaves EVENT_NAME and EVENT_BODY
			  	    // at their base values.
			  	    trackMe.set(QueryParams.EVENT_NAME,"order");
			  	    if (eventBody.length() > 0) {
			  	    	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
			  	    }
			} catch (JSONException e) {
				e.printStackTrace();
			}        		

		    
		  	if (Ixvito.bSupportV1) {
		  		JSONObject eventBodyV1=new JSONObject();
		  		double couponAMT = 0;
		  		// DISCOUNT is the sum of couponAMT over all coupons; each value must be a non-null
		  		// Double for the cast, so 5.0 and 2.5 give 7.5.
		  		for(Map<String, Object> couponInfoT : couponList) {
		  			couponAMT += (double)couponInfoT.get("couponAMT");
		  		}
		    			
		  		//商品信息
	  			EcommerceItems items = new EcommerceItems();
	  		
		  		List<ProductItem> productList = productInfo.getItemList();
		  		for(ProductItem productItem: productList){
		  			String sku = "";		  			
		  			String productSourceSku = productItem.getProductSourceSku();
		  			// The V1 SKU joins product SKU and source SKU with an underscore, so A1 and S9
		  			// give A1_S9 and an empty source SKU leaves A1; the source SKU must be
		  			// non-null.
		  			if(productSourceSku.isEmpty()) {
		  				sku = productItem.getProductSKU();
		  			} else {
		  				sku = productItem.getProductSKU() + "_" + productSourceSku;
		  			}
		  			// Price is given in whole cents by truncation, so 12.5 becomes 1250, and the
		  			// quantity is cast to int.
		  			EcommerceItems.Item thirdItem = new EcommerceItems.Item(sku)
		  					.name(productItem.getProductTitle())
		  					.category("")
							.price((int)(productItem.getProductRealPrice()*100))//转换为分 
						    .quantity((int)productItem.getProductQuantity());
		  			items.addItem(thirdItem);
		  		}
		  		

		  		// Created on first use from the Track's back base; BaseEvent.submit sends it after
		  		// trackMeV1.
		  		if(trackMeV1Back == null) {
		  			TrackMe baseTrackMe = getBaseTrackMeV1Back();
		  			trackMeV1Back = new TrackMe(baseTrackMe);
		  		}
		  		
	            trackMeV1Back.set(QueryParams.EVENT_CATEGORY,"event1.0");
	            trackMeV1Back.set(QueryParams.EVENT_ACTION,"order");
		  		
		       	if (eventBody.length() > 0) {
		       			    // The back record takes the full main-record body, while trackMeV1
		       			    // below gets only udVariable.
		       			    trackMeV1Back.set(QueryParams.EVENT_NAME_V1, eventBody.toString());
	            	 }
		  		
		    	// GOAL_ID and TAX are fixed at 0; REVENUE is the order amount and SUBTOTAL the
		    	// order amount minus shipping, so 100 and 8 give 92.
		    	trackMeV1.set(QueryParams.GOAL_ID, 0);
				trackMeV1.set(QueryParams.ORDER_ID,orderInfo.getOrderID());
				trackMeV1.set(QueryParams.REVENUE,String.valueOf(orderInfo.getOrderAMT()));
				trackMeV1.set(QueryParams.ECOMMERCE_ITEMS,items.toJson());
				trackMeV1.set(QueryParams.SUBTOTAL,String.valueOf(orderInfo.getOrderAMT()-orderInfo.getShipAMT()));//订单金额减去运费
		  		trackMeV1.set(QueryParams.TAX, 0);
				trackMeV1.set(QueryParams.SHIPPING, String.valueOf(orderInfo.getShipAMT()));
		  		trackMeV1.set(QueryParams.DISCOUNT,String.valueOf(couponAMT));
		    	
		        trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
		        trackMeV1.set(QueryParams.EVENT_ACTION, "order");
		        
		        try {
		            // A null ud_var stores nothing, so without attributes EVENT_NAME_V1 stays
		            // unset on trackMeV1.
		            eventBodyV1.put("udVariable",ud_var);
		        } catch (JSONException e) {
		            e.printStackTrace();
		        }
		       	if (eventBodyV1.length() > 0) {
		    			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
		       	}
		        
		        addSequenceCount();
	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());   	
			}	
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	    
    }

    /**
     * Cart 添加购物车行为
     */
    public static class Cart extends BaseEvent {
    	
        /**
         * Separate from the inherited trackMe; build returns this one.
         */
        private TrackMe trackMe = null;
        
    	Cart(Track builder)	{
    		super(builder);
    		trackMe = new TrackMe(getBaseTrackMe());
    	}
    	
        private Cart setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private Cart setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private Cart setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }  
        
        private Cart setUserId(String userId) {
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            return this;
        }      
        
        private  Cart setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }

        public Cart setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
    	
    	public Cart trackAddCart(String productSKU, long productQuantity, double productRealPrice){
          return trackAddCart(productSKU, productQuantity, productRealPrice, null);
        }
    	
        /**
         * Records addCart with sku, productQuantity and productRealPrice; name and body are set
         * inside the try, so a failed put leaves both at their base values.
         */
        public Cart trackAddCart(String productSKU, long productQuantity, double productRealPrice, Map<String, String> attributes) {
    		JSONObject eventBody = new JSONObject();
    		JSONObject ud_var = map2JsonObject(attributes);
    			
			try {				
                    eventBody.put("sku",productSKU);
                    eventBody.put("productQuantity",productQuantity);
                    eventBody.put("productRealPrice",productRealPrice);
                    
        		  	if(ud_var != null) {
        			    eventBody.put("udVariable",ud_var);
        		    }
                    
			  	    trackMe.set(QueryParams.EVENT_NAME,"addCart");
			  	    if (eventBody.length() > 0) {
			  	    	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
			  	    }
			} catch (JSONException e) {
				e.printStackTrace();
			}        		

            
            // The V1 body repeats sku, quantity and price under action addCart.
            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1=new JSONObject();
            		eventBodyV1.put("sku",productSKU);
                    eventBodyV1.put("productQuantity",productQuantity);
                    eventBodyV1.put("productRealPrice",productRealPrice);
    	  			if(ud_var != null) {
    	        	    eventBodyV1.put("udVariable",ud_var);
    	            }
    	  			
    	            trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
    	            trackMeV1.set(QueryParams.EVENT_ACTION, "addCart");
    	            
    		       	if (eventBodyV1.length() > 0) {
    		       			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
    	            	 }
    	            
    	            addSequenceCount();
    	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
	  	
    	    return this;
        }	
       
        @Override
        public TrackMe build() {
    		return trackMe;
        }    	
        
    }
    
    /**
     * 查看产品
     */
    public static class ProductPage extends BaseEvent {
        
    	ProductPage(Track builder){
    		super(builder);
    	}
    	
        private ProductPage setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private ProductPage setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private ProductPage setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }  
        
        private ProductPage setUserId(String userId) {
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            return this;
        }      
        
        private  ProductPage setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }

        public ProductPage setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
    	
    	public ProductPage trackProductPage(String productSKU,String productCategory1, String productCategory2,String productCategory3,double productOriginalPrice, double productRealPrice){
          return trackProductPage(productSKU,productCategory1,productCategory2,productCategory3,productOriginalPrice,productRealPrice,null);
        }   	
    	
    	/**
    	 * Records productPage with SKU, three category levels and original and real price; a null
    	 * category is left out because JSONObject.put stores nothing for null.
    	 */
    	public ProductPage trackProductPage(String productSKU,String productCategory1, String productCategory2,String productCategory3,double productOriginalPrice, double productRealPrice, Map<String, String> attributes)
    	{
    		JSONObject eventBody = new JSONObject();
    		JSONObject ud_var = map2JsonObject(attributes);
    			
			try {				
                    eventBody.put("sku",productSKU);
                    eventBody.put("productCategory1",productCategory1);
                    eventBody.put("productCategory2",productCategory2);
                    eventBody.put("productCategory3",productCategory3);
                    eventBody.put("productOriginalPrice",productOriginalPrice);
                    eventBody.put("productRealPrice",productRealPrice);
        		  	if(ud_var != null)
        		  	{
        			    eventBody.put("udVariable",ud_var);
        		    }
        		  	
			  	    trackMe.set(QueryParams.EVENT_NAME,"productPage");
			  	    if (eventBody.length() > 0) {
			  	    	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
			  	    }
			} catch (JSONException e) {
				e.printStackTrace();
			}        		
		    
            // The V1 body mirrors the main body under action productPage.
            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1=new JSONObject();
            		eventBodyV1.put("sku",productSKU);
                    eventBodyV1.put("productCategory1",productCategory1);
                    eventBodyV1.put("productCategory2",productCategory2);
                    eventBodyV1.put("productCategory3",productCategory3);

                    eventBodyV1.put("productOriginalPrice",productOriginalPrice);
                    eventBodyV1.put("productRealPrice",productRealPrice);
    	  			if(ud_var != null) {
    	        	    eventBodyV1.put("udVariable",ud_var);
    	            }
    	  			
    	            trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
    	            trackMeV1.set(QueryParams.EVENT_ACTION, "productPage");
    	            
    		       	if (eventBodyV1.length() > 0) {
    		       			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
    	            	 }
    	            
    	            addSequenceCount();
    	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
		  	
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	    
    }

    /**
     * 注册行为
     */
    public static class Register extends BaseEvent {
        
    	Register(Track builder){
    		super(builder);
    	}
    	
        private Register setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private Register setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private Register setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }   
        
        private  Register setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }

        public Register setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public Register trackRegister(String userID, String regirsterType, boolean authenticatedSuccess){
            return trackRegister(userID, regirsterType, authenticatedSuccess, null);
    	}   	
    	
    	/**
    	 * Records register with type, uid, authenticated as 1 or 0 and the stored registration id
    	 * when present; userId is kept, though this class's submit does not pass it to the
    	 * trackers.
    	 */
    	public Register trackRegister(String userID, String regirsterType, boolean authenticatedSuccess, Map<String, String> attributes)
    	{
    		this.userId = userID;
    		
    		String registrationID = Ixvito.getRegistrationID();//获取后台推送服务器返回的RegistrationID
    		JSONObject eventBody = new JSONObject();
    		JSONObject ud_var = map2JsonObject(attributes);
    			
			try {				
                    eventBody.put("type",regirsterType);
                    eventBody.put("uid", userID);
                    // authenticated is sent as 1 for true and 0 for false.
                    eventBody.put("authenticated", authenticatedSuccess==true?1:0);
  				    if(registrationID != null)
  		            {
  						eventBody.put("registrationID",registrationID);
  		            }
  			        if(ud_var != null)
  					{
  						eventBody.put("udVariable",ud_var);
  					}
			} catch (JSONException e) {
				e.printStackTrace();
			}        		
		  
			trackMe.set(QueryParams.EVENT_NAME,"register");
            if (eventBody.length() > 0) {
            	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
            }

            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1=new JSONObject();
            		// The V1 body holds the same keys in its own order under action register.
            		eventBodyV1.put("uid",userID);
                    eventBodyV1.put("type",regirsterType);
                    eventBodyV1.put("authenticated", authenticatedSuccess==true?1:0);
    	  			if(registrationID != null) {
    	        	    eventBodyV1.put("registrationID",registrationID);
    	            }
    	  			if(ud_var != null) {
    	        	    eventBodyV1.put("udVariable",ud_var);
    	            }
    	  			
    	            trackMeV1.set(QueryParams.EVENT_CATEGORY,"event1.0");
    	            trackMeV1.set(QueryParams.EVENT_ACTION, "register");
    	            
    		       	if (eventBodyV1.length() > 0) {
    		       			    trackMeV1.set(QueryParams.EVENT_NAME_V1, eventBodyV1.toString());
    	            	 }
    	            
    	            addSequenceCount();
    	            trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
		  	
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	  
        
        @Override
	    public void submit(TrackerKernel tracker) {
	        TrackMe trackMe = build();
	        if (tracker != null && trackMe != null)
	            tracker.track(trackMe);
	
	        if (Ixvito.bSupportV1) {
	        	if (trackMeV1 != null) {
	        			TrackerV1 trackerV1 = IxvitoSDK.getTrackerV1();
        			    if (trackerV1 == null) return;
	        			trackerV1.track(trackMeV1);
	        	}
	        	
	        	if (trackMeV1Back != null) {
		        		TrackerV1 trackerV1 = IxvitoSDK.getTrackerV1();
		        		if (trackerV1 == null) return;
		        		trackerV1.track(trackMeV1Back);
	        	}
	        }	        
	    }
    }
    
    /**
     * 搜索内容
     */
    public static class Search extends BaseEvent {
        
    	Search(Track builder){
    		super(builder);
    	}

        public Search setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
        private Search setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            return this;
        }

        private Search setUrl(String pageUrl) {
            trackMe.set(QueryParams.URL, pageUrl);
            return this;
        }

        private Search setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }   
        
        private Search setUserId(String userId) {
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            return this;
        }      
        
        private  Search setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }
    	
    	public Search trackSearch(String keyword, boolean recommendationSearch, boolean historySearch){
            return trackSearch(keyword,recommendationSearch,historySearch,null);
    	}   	
    	
    	/**
    	 * Records search with keyword and both flags as 1 or 0; with V1 support the keyword also
    	 * goes into SEARCH_KEYWORD and the values into slot 4.
    	 */
    	public Search trackSearch(String keyword, boolean recommendationSearch, boolean historySearch, Map<String, String> attributes)
    	{
    		JSONObject eventBody = new JSONObject();
    		JSONObject ud_var = map2JsonObject(attributes);
    			
			try {				
                    eventBody.put("keyword",keyword);
                    eventBody.put("recommendationSearchFlag", recommendationSearch==true?1:0);
                    eventBody.put("historySearchFlag", historySearch==true?1:0);
        		  	if(ud_var != null)
        		  	{
        			    eventBody.put("udVariable",ud_var);
        		    }
        		  	
			  	    trackMe.set(QueryParams.EVENT_NAME,"search");
			  	    if (eventBody.length() > 0) {
			  	    	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
			  	    }
			} catch (JSONException e) {
				e.printStackTrace();
			}        		
		    
            if (Ixvito.bSupportV1) {
            	try {
            		JSONObject eventBodyV1=new JSONObject();
            		// Each value becomes its own one-key object; keyword shoes with flags true and
            		// false gives slot 4 the text
            		// [{keyword:shoes},{recommendationSearchFlag:true},{historySearchFlag:0}] once
            		// quotes are stripped.
            		if(jsonArray == null) {
                    	jsonArray = new JSONArray();
		    	    }
                    eventBodyV1.put("keyword",keyword);
                    jsonArray.put(eventBodyV1);
            		
            		JSONObject recommendationObj = new JSONObject();
            		recommendationObj.put("recommendationSearchFlag", recommendationSearch);
        		    jsonArray.put(recommendationObj);
        		    
        		    JSONObject historyObj = new JSONObject();
        		    historyObj.put("historySearchFlag", historySearch==true?1:0);
        		    jsonArray.put(historyObj);   	
      	    				
    	  			if(ud_var != null) {
        			    JSONObject udVariableObj = new JSONObject();
        		        udVariableObj.put("udVariable",ud_var);
        		        jsonArray.put(udVariableObj);
    	            }
    	  			
            	    // Slot 4 and slot 5 are only written when mCustomVariables exists;
            	    // SEARCH_KEYWORD is set either way.
            	    trackMeV1.set(QueryParams.SEARCH_KEYWORD, keyword);
		        	if(mCustomVariables != null) {
	    	    		String customValue = customVariableToString();
	    	    		if(customValue !=null) {
	    	    			mCustomVariables.put(4, index4Name, customValue);
	    	    		}
	    	    		addSequenceCount();
	    	    		trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
	    	       }   	  
            	}
            	catch(JSONException jsone) {
    	            jsone.printStackTrace();
    	        }
            }
		  	
        	return this;
    	}   	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        }  	        
        
    }

    /**
     * 页面开始
     */
    public static class Pagestart extends BaseEvent {
        
    	Pagestart(Track builder){
    		super(builder);
    	}
        
        public Pagestart setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public Pagestart trackPageStart(String pageTitle,String pageUrl){
            return trackPageStart(pageTitle,pageUrl,null);
    	}   	
    	
    	/**
    	 * Records pageStart with title and URL; concatenation with an empty string turns a null
    	 * title or URL into the text null.
    	 */
    	public Pagestart trackPageStart(String pageTitle,String pageUrl, Map<String, String> attributes)
    	{
    		JSONObject ud_var = map2JsonObject(attributes);
    		JSONObject eventBody = new JSONObject();   
    	
          trackMe.set(QueryParams.EVENT_NAME,"pageStart");
  		  if(ud_var != null)
  		  {
				try {
					eventBody.put("udVariable",ud_var);
				} catch (JSONException e) {
					e.printStackTrace();
				}
  		  }        		
        
  		  trackMe.set(QueryParams.TITLE,""+pageTitle);
  		  trackMe.set(QueryParams.URL,""+pageUrl);
  		  if (eventBody.length() > 0) {
			  	    	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
  		  }
  		  
          if (Ixvito.bSupportV1) {
	        	// The V1 record uses the title both as TITLE and ACTION_NAME and the URL as
	        	// URL_PATH.
	        	trackMeV1.set(QueryParams.EVENT_NAME,"pageStart");
	        	trackMeV1.set(QueryParams.TITLE,""+pageTitle);
	        	trackMeV1.set(QueryParams.ACTION_NAME,""+pageTitle);
	        	trackMeV1.set(QueryParams.URL_PATH,""+pageUrl);
	        	
		       	// Each attribute becomes a one-key object in jsonArray, so sku A1 gives slot 4 the
		       	// text [{sku:A1}] once quotes are stripped.
		       	if (attributes != null) {
		       	 		Iterator<Map.Entry<String, String>> iter = attributes.entrySet().iterator();
		    			while (iter.hasNext()) {
		    				Map.Entry<String, String> entry = iter.next();
		    				// jsonObject is replaced for each entry so each pair lands in its own
		    				// array element.
		    				jsonObject = new JSONObject();
		    				if(jsonArray == null) jsonArray = new JSONArray();
		    				try {
		    					jsonObject.put(entry.getKey(), entry.getValue());
								jsonArray.put(jsonObject);
							} catch (JSONException e) {
								e.printStackTrace();
							}
		    						    			 		
		    			}      
		       	 	}
		       	
	        	if(mCustomVariables != null) {
	        		String customValue = customVariableToString();
	        		if(customValue !=null) {
	        			mCustomVariables.put(4, index4Name,customValue);
	        		}
	        		addSequenceCount();
	        		trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
	        	}
          }
		  		  
	      return this;
    	}       
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        } 
        
    }

    /**
     * 页面结束
     */
    public static class Pageend extends BaseEvent {
        
    	Pageend(Track builder){
    		super(builder);
    	}
    	
        public Pageend setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public Pageend trackPageEnd(String pageTitle,String pageUrl){
            return trackPageEnd(pageTitle,pageUrl,null);
    	}   	
    	
    	/**
    	 * Same steps as trackPageStart with event name pageEnd; the two share no state, so each
    	 * call needs its own title and URL.
    	 */
    	public Pageend trackPageEnd(String pageTitle,String pageUrl, Map<String, String> attributes)
    	{
    		JSONObject ud_var = map2JsonObject(attributes);
    		JSONObject eventBody = new JSONObject();   
    	                
          trackMe.set(QueryParams.EVENT_NAME,"pageEnd");
  		  if(ud_var != null)
  		  {
				try {
					eventBody.put("udVariable",ud_var);
				} catch (JSONException e) {
					e.printStackTrace();
				}
  		  }        		
          
  		  trackMe.set(QueryParams.TITLE,""+pageTitle);
  		  trackMe.set(QueryParams.URL,""+pageUrl);
  		  
  		  if (eventBody.length() > 0) {
			  	    	  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
  		  }

        if (Ixvito.bSupportV1) {
	        	// V1 fields match those of pageStart apart from the event name.
	        	trackMeV1.set(QueryParams.EVENT_NAME,"pageEnd");
	        	trackMeV1.set(QueryParams.TITLE,""+pageTitle);
	        	trackMeV1.set(QueryParams.ACTION_NAME,""+pageTitle);
	        	trackMeV1.set(QueryParams.URL_PATH,""+pageUrl);
	        	
		       	if (attributes != null) {
		       	 		Iterator<Map.Entry<String, String>> iter = attributes.entrySet().iterator();
		    			while (iter.hasNext()) {
		    				Map.Entry<String, String> entry = iter.next();
		    				jsonObject = new JSONObject();
		    				if(jsonArray == null) jsonArray = new JSONArray();
		    				try {
		    					jsonObject.put(entry.getKey(), entry.getValue());
								jsonArray.put(jsonObject);
							} catch (JSONException e) {
								e.printStackTrace();
							}
		    						    			 		
		    			}      
		       	 	}

	        	if(mCustomVariables != null) {
	        		String customValue = customVariableToString();
	        		if(customValue != null) {
	        			mCustomVariables.put(4, index4Name, customValue);
	        		}
	        		
	        		addSequenceCount();
	        		trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
	        	}
        }
		  	
        	return this;
    	}    	
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        } 
        
    }

    /**
     * 页面访问
     */
    public static class Pageview extends BaseEvent  {
        
    	Pageview(Track builder) {
    		super(builder);
    	}
    	
        /**
         * Sets the title on the main record and, with V1 support, as both TITLE and ACTION_NAME on
         * the V1 record.
         */
        public Pageview setTitle(String pageTitle) {
            trackMe.set(QueryParams.TITLE, pageTitle);
            
	        if (Ixvito.bSupportV1) {
		        trackMeV1.set(QueryParams.TITLE, pageTitle);
		        trackMeV1.set(QueryParams.ACTION_NAME,pageTitle);
	        }
	        
            return this;
        }
        
        /**
         * Appends the current campaign from TrackerKernel to the main record's URL and from
         * TrackerV1 to the V1 URL_PATH, and stores the bare URL in the static pageUrl for
         * trackPageview. strPageUrl must be non-null.
         */
        public Pageview setUrl(String strPageUrl) {
        	pageUrl = strPageUrl;
            
        	// Chooses & or ? as joiner: shop?id=3 with campaign spring becomes
        	// shop?id=3&utm_campaign=spring, while shop becomes shop?utm_campaign=spring.
        	boolean hasQuery = strPageUrl.contains("?");
            if((TrackerKernel.utm_campaign != null) && (TrackerKernel.utm_campaign != "")) {      
            	String strUrl = strPageUrl;
            	// Only the push campaign set by JPushEvent also carries pushContent.
            	if(TrackerKernel.utm_campaign == "trackJPush") {
                  if(hasQuery == true) {
                	  strUrl += "&utm_campaign="+ TrackerKernel.utm_campaign  + "&pushContent="+  TrackerKernel.pushContent;
                  } else {
                	  strUrl += "?utm_campaign="+ TrackerKernel.utm_campaign  + "&pushContent="+  TrackerKernel.pushContent;
                  }                                    
            	} else {
                  if(hasQuery == true)
                  {
                	  strUrl += "&utm_campaign="+ TrackerKernel.utm_campaign;
                  }
                  else
                  {
                	  strUrl += "?utm_campaign="+ TrackerKernel.utm_campaign;
                  }
            	}
            	trackMe.set(QueryParams.URL,strUrl);
            } else {
            	// With no campaign set the URL goes out unchanged.
            	trackMe.set(QueryParams.URL, strPageUrl);
            }
        	
	        if (Ixvito.bSupportV1) {
	            if((TrackerV1.utm_campaign != null) && (TrackerV1.utm_campaign != "")) {      
	            	if(TrackerV1.utm_campaign == "trackJPush") {
	            		// strPageUrl is extended here after pageUrl was already assigned, so
	            		// pageUrl keeps the bare URL.
	            		strPageUrl += (hasQuery ? "&" : "?") + "utm_campaign="+ TrackerV1.utm_campaign + "&pushContent="+  TrackerV1.pushContent;
	            	} else {
	            		strPageUrl += (hasQuery ? "&" : "?") + "utm_campaign="+ TrackerV1.utm_campaign;
	            	}                                    	
	            	trackMeV1.set(QueryParams.URL_PATH,strPageUrl);
	            } else {
	            	trackMeV1.set(QueryParams.URL_PATH, strPageUrl);
	            }
	        }
	        
            return this;
        }
        
        public Pageview setReferer(String pageReferer) {
            trackMe.set(QueryParams.REFERER, pageReferer);
            return this;
        }  
        
        /**
         * Affects only the V1 record, setting utm_campaign to the channel behind a fixed label;
         * without V1 support it does nothing.
         */
        public Pageview setChannel(String channel) {
	        if (Ixvito.bSupportV1) {
	        	trackMeV1.set("utm_campaign","测试来源渠道:"+channel);
	        }
        	return this;
        }
        
        private Pageview setUserId(String userId) {
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            return this;
        }      
        
        private  Pageview setCustomerVar(String strVar) {
            trackMe.set(QueryParams.CUSTOMER_VAR, strVar);
            return this;
        }
        
        public Pageview setUserProperty(JSONObject userProperty)
        {
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	return this;
        }
        
    	public Pageview trackPageview(){
          return trackPageview(null);
    	}   
    	
    	/**
    	 * Drops a pageview repeated within 50 ms for the same URL, then records pageview with
    	 * optional udVariable; with V1 support the attributes also go into slot 4.
    	 */
    	public Pageview trackPageview(Map<String, String> attributes){
    	    	
            // The URL check compares references; when setUrl stored the same String object twice
            // and the calls are 30 ms apart, the second sets submitCancel and returns, so its
            // submit sends nothing.
            if(Track.pageUrl == Track.pageUrlOld) {
        	    Track.intervalTime = System.currentTimeMillis();
        	
        	    if(Track.intervalTime - Track.intervalTimeOld <50) {
        	    	this.submitCancel = true;
        		    return this;
        	    }
            }
      
            // Reached only when not throttled; stores this URL and time for the next call's check.
            Track.pageUrlOld = Track.pageUrl;
            Track.intervalTimeOld = System.currentTimeMillis();
    		JSONObject ud_var = map2JsonObject(attributes);
    		JSONObject eventBody = new JSONObject();   
    	
    		  trackMe.set(QueryParams.EVENT_NAME,"pageview");
    		  if(ud_var != null)
    		  {
            	    try {
						eventBody.put("udVariable",ud_var);
					} catch (JSONException e) {
						e.printStackTrace();
					}
    		  }       
    			  
    		  if (eventBody.length() > 0) {
    			  trackMe.set(QueryParams.EVENT_BODY,eventBody.toString());
    		  }
    		  
	          if (Ixvito.bSupportV1) {
	        	trackMeV1.set(QueryParams.EVENT_NAME,"pageview");
	        	
		       	// Each attribute pair becomes its own element of jsonArray, which feeds slot 4
		       	// below.
		       	if (attributes != null) {
		       	 		Iterator<Map.Entry<String, String>> iter = attributes.entrySet().iterator();
		    			while (iter.hasNext()) {
		    				Map.Entry<String, String> entry = iter.next();
		    				jsonObject = new JSONObject();
		    				if(jsonArray == null) jsonArray = new JSONArray();
		    				try {
		    					jsonObject.put(entry.getKey(), entry.getValue());
								jsonArray.put(jsonObject);
							} catch (JSONException e) {
								e.printStackTrace();
							}
		    						    			 		
		    			}      
		       	 	}
		       	
	        	if(mCustomVariables != null) {
	        		String customValue = customVariableToString();
	        		if(customValue !=null) {
	        			mCustomVariables.put(4, index4Name,customValue);
	        		}
	        		
	        		addSequenceCount();
	        		trackMeV1.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
	        	}
            }	       
    		  
    		return this;
    	} 
    	
        @Override
        public TrackMe build() {
    		return trackMe;
        } 
    	
    }    
    
    /**
     * 实例
     */
    public static class Tracker extends BaseEvent
    {
        Tracker(Track Builder, String userId){
    		super(Builder);
        }

        Tracker(Track Builder) {
    		super(Builder);
        }
    	
        /**
         * 用户属性
         */
        public Tracker setUserProperty(JSONObject userProperty)
        {
        	// userProperty must be non-null; it is stored here and forwarded at once to the global
        	// tracker, so it applies without a submit.
        	trackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        	IxvitoSDK.getTracker().setUserProperty(userProperty);
        	return this;
        }
        
        /**
         * Applies the user id at once to the global TrackerKernel and, with V1 support and a V1
         * tracker present, to TrackerV1.
         */
        public Tracker setUserId(String userId){
        	this.userId = userId;
            trackMe.set(QueryParams.USER_ID, userId);
            
            TrackerKernel tracker = IxvitoSDK.getTracker();
            tracker.setUserId(this.userId);

	        if (Ixvito.bSupportV1) {
		        trackMeV1.set(QueryParams.USER_ID_V1, userId);
		        
	            TrackerV1 trackerV1 = IxvitoSDK.getTrackerV1();
	            if (trackerV1 == null) return this;
	            if(tracker != null && this.userId != null){
	            	
            		//设置用户
	            	trackerV1.setUserId(this.userId);
	            }
	        }            
            return this;
        }

		@Override
		public void submit(IxvitoSDK account) {
			// Ignores the argument and uses the global tracker.
			submit(IxvitoSDK.getTracker());
		}
		
        @Override
        public void submit(TrackerKernel tracker) {
            if (tracker != null) {
                if (userId != null) {
                    tracker.setUserId(userId);
                }

            }

	        if (Ixvito.bSupportV1) {
	        	if (trackMeV1 != null) {
	        		
	        		TrackerV1 trackerV1 = IxvitoSDK.getTrackerV1();
	        		
	        		if (trackerV1 == null) return;
	        		if(tracker != null && userId != null){
	                //设置用户
	        			trackerV1.setUserId(userId);
		            }
	        	}
	        }

        }

        @Override
        public TrackMe build() {
    		return trackMe;
        }    	
        
    }
    
    /**
     * 基础事件
     */
    abstract static class BaseEvent {
    	/**
    	 * The Track whose base TrackMe objects seed this event's records.
    	 */
    	private final Track mBaseBuilder;
    	/**
    	 * Created per event; slots 3 and 4 come from jsonArray, slot 5 from addSequenceCount, and
    	 * its text becomes SCREEN_SCOPE_CUSTOM_VARIABLES.
    	 */
    	protected CustomVariables mCustomVariables;
    	private CustomDimensions customDimensions;
    	
        //当前发送序号
        private long curCount = 0;
        
        /**
         * When non-null, submit applies it to the trackers before sending.
         */
        protected String userId = null;
        /**
         * Main record; subclasses that declare their own trackMe field leave this one empty.
         */
        protected TrackMe trackMe = null;
        /**
         * Created only when V1 support is on at construction; BaseEvent.submit sends it whenever
         * it is non-null.
         */
        protected TrackMe trackMeV1 = null;
        /**
         * Only Order creates this record; BaseEvent.submit and Register.submit send it when
         * present.
         */
        protected TrackMe trackMeV1Back = null;
        
        protected Map<String, Object> trackMap = new HashMap<String, Object>();
        /**
         * Set by builders to skip the next BaseEvent.submit; that submit clears it, so a second
         * submit would send.
         */
        protected boolean submitCancel = false;
        
        /**
         * Entries for slot 5, replaced on each addSequenceCount call.
         */
        protected JSONArray jsonArraySys;
        protected JSONObject jsonObjectSys;
        
        /**
         * Entries for slots 3 and 4; nothing clears it, so repeated track calls on one builder add
         * up.
         */
        protected JSONArray jsonArray;
        protected JSONObject jsonObject;
        
        /**
         * Looked up once at construction; when null, addSequenceCount does not advance the
         * sequence.
         */
        private Ixvito mIxvito;   

        /**
         * 用于Tracker执行事件采集时
         *
         * @param Builder {@link Track} 提供默认 {@link TrackMe}
         */
        protected BaseEvent(Track Builder){
            this.mBaseBuilder = Builder;
            mCustomVariables = new CustomVariables();
            
            mIxvito = TrackerKernel.getIxvito();
            
            // Both records start from the Track's bases, so values put on those bases appear in
            // every event from that Track.
            trackMe = new TrackMe(getBaseTrackMe());
            // V1 support is read once here, so switching it on after construction leaves trackMeV1
            // null for this event.
            if(Ixvito.bSupportV1) {
            	trackMeV1 = new TrackMe(getBaseTrackMeV1());
            }
        }

        protected TrackMe getBaseTrackMe() {
            return mBaseBuilder.mBaseTrackMe;
        }
        
        protected TrackMe getBaseTrackMeV1() {
        	return mBaseBuilder.mBaseTrackMeV1;
        }
        
        protected TrackMe getBaseTrackMeV1Back() {
        	return mBaseBuilder.mBaseTrackMeV1Back;
        }
        
        @Deprecated
        protected void with(IxvitoSDK ixvito) {
            // Deprecated path that forwards to the global tracker.
            with(IxvitoSDK.getTracker());
        }
        
		@Deprecated
        protected void with(TrackerKernel tracker) {
			// Sends only the main record, with no submitCancel check, no userId and no V1 records;
			// tracker must be non-null.
			TrackMe trackMe = build();
            if (trackMe != null)
                tracker.track(trackMe);
        }

        /**
         * 提交事件到默认的 Tracker
         *
         * @param account IxvitoSDK
         */
        public void submit(IxvitoSDK account) {
        	// The argument is not used; events go to IxvitoSDK.getTracker().
        	submit(IxvitoSDK.getTracker());
        }
        
        /**
         * 提交事件到指定 Tracker
         *
         * @param tracker Tracker
         */        
        public void submit(TrackerKernel tracker) {
        	
        	// A cancelled event sends nothing, not even the V1 records, and the flag resets for
        	// the next submit.
        	if(submitCancel == true) {
        		submitCancel = false;
        		return;
        	}
        	
            // userId goes to the tracker before the record so the event is attributed to that
            // user.
            if (tracker != null) {
                if (userId != null) {
                    tracker.setUserId(userId);
                }
            }
            // build is the subclass's, which may return a field other than the inherited trackMe.
            TrackMe trackMe = build();
            if (tracker != null && trackMe != null)
                tracker.track(trackMe);
            
            if (Ixvito.bSupportV1) {
            	if (trackMeV1 != null) {
            		
            		TrackerV1 trackerV1 = IxvitoSDK.getTrackerV1();
            		// Without a V1 tracker the method returns here, so trackMeV1Back is not sent
            		// either.
            		if(trackerV1 == null) return;
            		
            		if(tracker != null && userId != null){
		              //设置用户
            		  trackerV1.setUserId(userId);
		            }
            		
		            trackerV1.track(trackMeV1);
            	}
            	
            	// Sent after trackMeV1; only Order fills it.
            	if (trackMeV1Back != null) {
            		
            		TrackerV1 trackerV1 = IxvitoSDK.getTrackerV1();
            		if(trackerV1 == null) return;
		             
		            trackerV1.track(trackMeV1Back);
            	}            	
            }
        }
        
        public abstract TrackMe build();
        
        protected TrackMe buildBack() {
    		return null;
        }
        
        /**
         * Each call starts a fresh system array. It then takes the next lifetime sequence number,
         * but only when a Ixvito instance was found at construction; otherwise the previous
         * curCount (initially 0) is reused. The result goes into custom-variable slot 5.
         */
        protected void addSequenceCount() {
        	// V1 paths call this just before turning mCustomVariables to text; calling it
        	// afterwards would leave slot 5 out of the sent value.
        	customDimensions = new CustomDimensions();
		    
    	    jsonArraySys = new JSONArray();
    	    jsonObjectSys = new JSONObject();        
    	    
    	    if(mIxvito != null)
    	    {
    	    	curCount = Ixvito.getLiftimeSeqAndIncrease();
    	    }
    	    // If Ixvito.getLiftimeSeqAndIncrease returned 7, slot 5 gets [{Lifetime_seq:7}] after
    	    // quote stripping.
    	    customVariableSeq("Lifetime_seq", String.valueOf(curCount));
    	    
    	    if(mCustomVariables != null) {
	    		String customValue = customVariableToStringSys();
	    		if(customValue !=null) {
	    			mCustomVariables.put(5, index5Name, customValue);
	    		}
	    	}
        }

        /**
         * Puts jsonArray into slot 4 as the page builders do, without adding the sequence number.
         */
        protected void addCustomValues() {
        	if(mCustomVariables != null) {
	    		String customValue = customVariableToString();
	    		if(customValue !=null) {
	    			mCustomVariables.put(4, index4Name, customValue);
	    		}
	    	}
        }

	    /**
	     * Adds one name and value object to jsonArraySys per call; addSequenceCount resets the
	     * array first, so after it only the sequence entry remains.
	     */
	    public void customVariableSeq(String name, String value) {
		
		    jsonObjectSys = new JSONObject();		
            if(jsonArraySys == null) {
            	jsonArraySys = new JSONArray();
		    }
		
		    try {
			    jsonObjectSys.put(name, value);
				jsonArraySys.put(jsonObjectSys);
            } catch(JSONException jsone) {
			    jsone.printStackTrace();
		    }
	    } 
	    
	    /**
	     * Returns null for a null or empty jsonArray, so callers leave the slot unset. Every
	     * double quote is removed, including those inside values, so [{"a":"x"}] becomes [{a:x}].
	     */
	    protected String customVariableToString() {
	    	String strValue = null;
	    	
	    	if(jsonArray != null) {    		
				if(jsonArray.length()>0) {
					strValue = jsonArray.toString();
				}
		    		
		    	if(strValue != null) {
		    		//去除双引号
		    		strValue = strValue.replace("\"", "");
   		        }	    		
	    	}
	    	
	    	return strValue;
	    }
	    
	    /**
	     * Same conversion as customVariableToString, applied to jsonArraySys for slot 5.
	     */
	    protected String customVariableToStringSys() {
	    	String strValue = null;
	    	
	    	if(jsonArraySys != null) {
				if(jsonArraySys.length()>0) {
					strValue = jsonArraySys.toString();
				}
		    		
		    	if(strValue != null) {
		    		//去除双引号
		    		strValue = strValue.replace("\"", "");
   		        }	    		
	    	}
	    	
	    	return strValue;
	    }	    
        //工具方法
    	protected String map2JsonString(Map<String, String> map)
    	{
    		// A null map gives null; otherwise Gson writes the map with HTML escaping off, so
    		// characters such as < and & stay literal.
    		if(map == null)
    		{
    			return null;
    		}
    		
    		GsonBuilder gsonBuilder = new GsonBuilder();
    		gsonBuilder.disableHtmlEscaping();
    		return gsonBuilder.create().toJson(map);
    	}
    	
    	protected JSONObject map2JsonObject(Map<String, String> map)
    	{
    		// A null map gives null so callers leave udVariable out; an empty map gives an empty
    		// object that is still added. An entry with a null value is not kept, because
    		// JSONObject.put removes the key for null.
    		if(map == null)
    		{
    			return null;
    		}
    		
    		JSONObject jo = new JSONObject();  
    		for (Map.Entry<String, String> entry : map.entrySet()) {
    			try {
    				jo.put(entry.getKey(), entry.getValue());
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
    		}
    		
    		return jo;
    	}
    	
    	protected JSONObject map2JsonObject2(Map<String, Object> map)
    	{
    		// Same as map2JsonObject for values of any type, which JSONObject.put stores as given.
    		if(map == null)
    		{
    			return null;
    		}
    		JSONObject jo = new JSONObject();  
    		for (Map.Entry<String, Object> entry : map.entrySet()) {
    			try {
    				jo.put(entry.getKey(), entry.getValue());
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
    		}

    		return jo;
    	}
    	
    	protected String map2JsonObj(Map<String, Object> map)
    	{
    		// Same Gson conversion as map2JsonString, for Object values.
    		if(map == null)
    		{
    			return null;
    		}
    		
    		GsonBuilder gsonBuilder = new GsonBuilder();
    		gsonBuilder.disableHtmlEscaping();
    		return gsonBuilder.create().toJson(map);
    	}
    	
    	protected String list2JsonString(List<Map<String, String>> list)
    	{
    		// Writes the list of maps as JSON array text with HTML escaping off.
    		GsonBuilder gsonBuilder = new GsonBuilder();
    		gsonBuilder.disableHtmlEscaping();
    		return gsonBuilder.create().toJson(list);
    	}	
    	
    	protected JSONArray list2JsonObj(List<Map<String, Object>> list)
    	{
    		// Each map becomes one array element in list order, and a null map adds a null element
    		// through map2JsonObject2; list must be non-null.
    		JSONArray ja = new JSONArray();  
    		for (Map<String, Object> item : list) {
    			JSONObject jo = map2JsonObject2(item);
    			ja.put(jo);
    		}

    		return ja;
    	}
    	
    	private void flush() {
    	}
    }

}
