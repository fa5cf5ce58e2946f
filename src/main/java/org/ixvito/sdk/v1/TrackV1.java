/*
 * Builds analytics hits as TrackMe objects through fluent builders and hands them to a TrackerV1.
 * A TrackV1 holds one base TrackMe, and each factory method returns a BaseEvent subclass whose
 * setters return the builder itself. Calling with(tracker) runs build() and tracks the result
 * unless it is null. Most builders fold their visit properties into custom variable slot 4 and a
 * lifetime sequence number into slot 5, each written as a JSON array with its quotes removed.
 * Order and Goal also send a second hit from buildBack() after the main one, and AppTracking turns
 * Activity lifecycle callbacks into screen hits.
 */
package org.ixvito.sdk.v1;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URL;
import java.util.Map;

import org.ixvito.sdk.CustomVariables;
import org.ixvito.sdk.Ixvito;
import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.QueryParams;
import org.ixvito.sdk.TrackMe;
import org.ixvito.sdk.ecommerce.EcommerceItems;
import org.ixvito.sdk.plugins.CustomDimensions;
import org.ixvito.sdk.tools.ActivityHelper;
import org.ixvito.sdk.tools.CurrencyFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class TrackV1 {

    /**
     * Name stored with custom variable slot 4 by addCustomValues; that slot's value is the
     * serialized list of visit properties.
     */
    private static String index4Name = "customvariable";
    /**
     * Name stored with custom variable slot 5 by addSequenceCount; that slot's value holds the
     * Lifetime_seq entry.
     */
    private static String index5Name = "systemvariable";
    /**
     * Shared by every builder created from this TrackV1; builders reach it through getBaseTrackMe
     * and each build starts a new TrackMe from it.
     */
    private final TrackMe mBaseTrackMe;

    private TrackV1() {
        this(null);
    }

    private TrackV1(TrackMe baseTrackMe) {
        // A null base falls back to a new empty TrackMe, so builders always have a base object to
        // start from.
        mBaseTrackMe = baseTrackMe == null ? new TrackMe() : baseTrackMe;
    }

    /**
     * Start building a track action
     * 
     * @return
     */
    public static TrackV1 track() {
        // Uses an empty base TrackMe, so every hit from this builder starts with no preset fields.
        return new TrackV1();
    }

    /**
     * Start building a tracking action from the base {@link TrackMe}
     * 
     * @param baseTrackMe the base {@link TrackMe}
     * @return
     */
    public static TrackV1 track(TrackMe baseTrackMe) {
        // Builders made here start each hit from the given base; passing null behaves like
        // track().
        return new TrackV1(baseTrackMe);
    }

    /**
     * Track a screen view.
     * <p>
     * The term &quot;actions&quot; designates the various activities of users
     * that can be tracked such as the downloads, outlinks, and screen views etc.
     * <p>
     * Note: A view may consist of multiple screens.
     *
     * @param path path to identify the &quot;screen&quot; in the app. e.g:
     *             Category/Sub-category/Name
     * @return {@link org.ixvito.sdk.v1.TrackV1.Screen} used to build the
     *         screen view
     */
    public Screen screen(String path) {
        // A null path is accepted here, but Screen.build then returns null and nothing is sent.
        return new Screen(this, path);
    }

    /**
     * Helper for {@link #screen(String)}. Provide an activity to this method
     * and it will handle the path creation.
     *
     * @param activity activity being tracked.
     * @return
     */
    public Screen screen(Activity activity) {
        // The same breadcrumbs string produces the path through breadcrumbsToPath and is also used
        // unchanged as the title, which build writes as ACTION_NAME.
        String breadcrumbs = ActivityHelper.getBreadcrumbs(activity);
        String path = ActivityHelper.breadcrumbsToPath(breadcrumbs);
        return new Screen(this, path).title(breadcrumbs);
    }

    /**
     * Name and value are added as visit properties as soon as the Channel is constructed; build
     * returns null if either is null.
     */
    public Channel channel(String name, String value) {
        return new Channel(this, name, value);
    }

    /**
     * Track an event.
     * <p>
     * An event is type of action that is tracked along with URL path
     *
     * @param category The Event Category (Videos, Music, Games...)
     * @param action   The Event's Action (Play, Pause, Duration, Add Playlist,
     *                 Downloaded, Clicked...)
     * @return
     */
    public EventBuilder event(String category, String action) {
        // Category and action are written as given; name and path are optional and are written
        // even when null.
        return new EventBuilder(this, category, action);
    }

    /**
     * Api event
     * 
     * @param path
     * @param startTime
     * @param durationTime
     * @param result
     * @return
     */
    public ApiEvent apiEvent(String path, String startTime, Integer durationTime, Integer result) {
        // The result is unboxed into the ApiEvent constructor's int parameter, so a null result
        // throws NullPointerException; a null durationTime becomes the text "null".
        return new ApiEvent(this, path, startTime, durationTime, result);
    }

    /**
     * Track a goal
     *
     * @param idGoal the goal id
     * @return
     */
    public Goal goal(int idGoal) {
        // A negative id makes build return null, so neither the goal hit nor its follow-up is
        // sent; 0 and above pass.
        return new Goal(this, idGoal);
    }

    /**
     * Track an outlink URL
     *
     * @param url the outlink url.
     * @return
     */
    public Outlink outlink(URL url) {
        // The URL's protocol decides at build time whether any hit is produced.
        return new Outlink(this, url);
    }

    /**
     * Track an impression of an ad
     *
     * @param contendName the content name
     * @return
     */
    public ContentImpression impression(String contendName) {
        // An empty or null name makes build return null.
        return new ContentImpression(this, contendName);
    }

    /**
     * Track an Ad block interaction
     *
     * @param contentName the content name.
     * @param interaction the interaction
     * @return
     */
    public ContentInteraction interaction(String contentName, String interaction) {
        // Both arguments must be non-empty or build returns null.
        return new ContentInteraction(this, contentName, interaction);
    }

    /**
     * Track a CartUpdate, every time an item is added, updated or remove from
     * the cart.
     *
     * @param grandTotal cart total
     * @return
     */
    public CartUpdate cartUpdate(int grandTotal) {
        // grandTotal is formatted by CurrencyFormatter.priceString at build time, and the cart hit
        // carries no lifetime sequence number.
        return new CartUpdate(this, grandTotal);
    }

    /**
     * Track an order.
     *
     * @param orderId    (required) A unique ID for the transaction.
     * @param grandTotal (required) The final total of the order.
     * @return
     */
    public Order order(String orderId, int grandTotal) {
        // Produces two hits: the order itself, then a follow-up from buildBack that carries the
        // order id as an ec_id visit property.
        return new Order(this, orderId, grandTotal);
    }

    /**
     * Track a crash/exception
     *
     * @param throwable the exception to track.
     * @return
     */
    public Exception exception(Throwable throwable) {
        // The throwable's first stack frame, its fatal flag and its description are combined into
        // the action name and event fields at build time.
        return new Exception(this, throwable);
    }

    /**
     * Track push notification receive/open
     * 
     * @return
     */
    public PushInfo push() {
        // Call pushReceive or pushOpen to send a push event; without either, build writes only the
        // client id and type from setCID.
        return new PushInfo(this);
    }

    /**
     * Automatically track the Android activities as screen views. An activity
     * is tracked as a screen view when resumed, and pending events are
     * dispatched when the task root activity stops.
     * <p>
     * Call {@link AppTracking#with(TrackerV1)} to configure the
     * tracking on your tracker. Use
     * {@link android.app.Application#unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks)}
     * with the returned callbacks to stop tracking.
     * 
     * @param application
     */
    public AppTracking screens(Application application) {
        // Nothing is registered until with is called on the returned AppTracking.
        return new AppTracking(this, application);

    }

    /**
     * Pairs a TrackV1 with an Application so that resumed activities become Screen hits built from
     * that TrackV1's base.
     */
    public static class AppTracking {
        private final TrackV1 mBaseBuilder;
        private final Application mApplication;

        public AppTracking(TrackV1 baseBuilder, Application application) {
            mBaseBuilder = baseBuilder;
            mApplication = application;
        }

        /**
         * Registers the callbacks at once and returns them for unregistering; every call registers
         * another set, so two calls send two screen hits per resume until one set is removed.
         */
        public Application.ActivityLifecycleCallbacks with(final TrackerV1 tracker) {
            Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // No op
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // No op
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // No op
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    // No op
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // No op
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Every resume, including a return from another activity or from the
                    // background, builds and sends a new Screen hit and uses up one lifetime
                    // sequence number.
                    mBaseBuilder.screen(activity).with(tracker);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (activity != null) {
                        // Only the stop of the task's root activity triggers dispatch, so moving
                        // between activities inside the task does not flush queued hits.
                        if (activity.isTaskRoot()) {
                            // The app is in the background and is stopped.
                            tracker.dispatch();
                        }
                    }
                }

            };

            // Registration happens before the callbacks are returned, so tracking starts with the
            // next lifecycle event.
            mApplication.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            return lifecycleCallbacks;
        }
    }

    /**
     * State set by pushReceive, pushOpen and setCID decides which fields build writes; mCategory
     * is the switch between the two kinds of hit.
     */
    public static class PushInfo  extends BaseEvent {
        /**
         * Last target_group_id read from a push payload; it stays 0 when the payload lacks that
         * key.
         */
        private int target_group_id = 0;
        private String clientId = null;
        private String clientType = null;
        private String mAction;
        private String mCategory;

        PushInfo(TrackV1 baseBuilder) {
            super(baseBuilder);
        }

        public PushInfo pushReceive(JSONObject pushInfo) {
            if (pushInfo != null) {
                try {
                    // getInt throws JSONException when the key is missing or can't be read as an
                    // int; no property pair is added then, but the category and action are still
                    // set below.
                    target_group_id = pushInfo.getInt("target_group_id");
                    // The id goes in as two separate entries, {keyName:target_group_id} and
                    // {keyValue:<id>}, because each addVisitProperty call appends its own one-key
                    // object.
                    addVisitProperty("keyName", "target_group_id");
                    addVisitProperty("keyValue", String.valueOf(target_group_id));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs even when pushInfo is null, so a receive event is sent without target group
            // properties.
            return pushReceive("push", "receive");
        }

        private PushInfo pushReceive(String category, String action) {
            mCategory = category;
            mAction = action;
            return this;
        }

        public PushInfo pushOpen(JSONObject pushInfo) {
            if (pushInfo != null) {
                try {
                    target_group_id = pushInfo.getInt("target_group_id");
                    addVisitProperty("keyName", "target_group_id");
                    addVisitProperty("keyValue", String.valueOf(target_group_id));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // As with pushReceive, a null or unreadable payload still yields an open event with
            // category "push".
            return pushOpen("push", "open");

        }

        private PushInfo pushOpen(String category, String action) {
            mCategory = category;
            mAction = action;
            return this;
        }

        public PushInfo setCID(String clientId, String clientType) {
            this.clientId = clientId;
            this.clientType = clientType;
            return this;
        }

        /**
         * The int type is stored as its decimal text, so 2 is sent as "2".
         */
        public PushInfo setCID(String clientId, int clientType) {
            this.clientId = clientId;
            this.clientType = String.valueOf(clientType);
            return this;
        }

        private PushInfo variable(int id, String name, String value) {
            mCustomVariables.put(id, name, value);
            return this;
        }

        private PushInfo addVisitProperty(String key, String value) {
            // A new one-key object is appended on every call and keys are never merged, so a
            // repeated key appears as separate entries in call order.
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        private PushInfo addVisitProperty(Map<String, String> properties) {
            // Entries are appended in the map's iteration order, so a HashMap gives no fixed order
            // in the array.
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            return this;
        }

        @Override
        public TrackMe build() {
            TrackMe clone = new TrackMe(getBaseTrackMe());
            // set the ixvito API according to the current state of the builder
            if (mCategory == null) {
                clone.set(QueryParams.PUSH_CLIENTID, clientId).set(QueryParams.PUSH_CLIENTTYPE, clientType);
            }
            else {
                clone.set(QueryParams.EVENT_CATEGORY, mCategory)
                        .set(QueryParams.EVENT_ACTION, mAction);
            }
            // addCustomValues fills slot 4 and addSequenceCount fills slot 5 and takes one
            // sequence number; both must run before the toString below or their slots are missing.
            addCustomValues();
            addSequenceCount();
            clone.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, mCustomVariables.toString());
            return clone;
        }

    }

    /**
     * Ixvito tracker extension for tracking crashes/exceptions in your apps
     */
    public static class Exception extends BaseEvent {

        /**
         * build reads only the first element of this throwable's stack trace.
         */
        private final Throwable mThrowable;
        private boolean mIsFatal;
        private String mDescription;

        Exception(TrackV1 baseBuilder, Throwable throwable) {
            super(baseBuilder);

            mThrowable = throwable;
        }

        /**
         * Description of the exception (Optional)
         *
         * @param description
         * @return
         */
        public Exception description(String description) {
            mDescription = description;
            return this;
        }

        /**
         * true if this exception is fatal and caused the app to crash
         *
         * @param isFatal
         * @return
         */
        public Exception fatal(boolean isFatal) {
            mIsFatal = isFatal;

            return this;
        }

        public Exception addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }

            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public Exception addVisitProperty(Map<String, String> properties) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            return this;
        }

        @Override
        public TrackMe build() {
            String className;
            try {
                // Index 0 is the innermost frame; an empty stack trace throws
                // ArrayIndexOutOfBoundsException, which the catch below handles.
                StackTraceElement ste = mThrowable.getStackTrace()[0];
                className = ste.getClassName() + "/" + ste.getMethodName() + ":" + ste.getLineNumber();
            } catch (java.lang.Exception e) {
                Timber.tag("IXVITO:TrackerV1").w(e, "Couldn't get stack info");
                // Falls back to the throwable's class name, for example
                // java.lang.IllegalStateException.
                className = mThrowable.getClass().getName();
            }

            // A fatal throwable at "a.B/run:12" with description "boot" gives
            // "exception/fatal/a.B/run:12/boot"; with no description the string ends in "/null"
            // through string concatenation.
            String actionName = "exception/" +
                    (mIsFatal ? "fatal/" : "") +
                    className + "/" + mDescription;

            // EVENT_ACTION repeats the frame text and EVENT_VALUE is 1 for fatal and 0 otherwise,
            // so fatal crashes can be counted by value.
            TrackMe trackMe = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.ACTION_NAME, actionName)
                    .set(QueryParams.EVENT_CATEGORY, "Exception")
                    .set(QueryParams.EVENT_ACTION, className)
                    .set(QueryParams.EVENT_NAME, mDescription)
                    .set(QueryParams.EVENT_VALUE, mIsFatal ? 1 : 0);

            addCustomValues();
            addSequenceCount();
            trackMe.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return trackMe;
        }
    }

    /**
     * Ixvito tracker extension for E-commerce order
     */
    public static class Order extends BaseEvent {
        private final String mOrderId;
        private final int mGrandTotal;
        /**
         * Tax starts at 0 while shipping, discount and subtotal start null; build passes these
         * fields to priceString as they are.
         */
        private Integer mTax = 0;
        private Integer mShipping;
        private Integer mDiscount;
        private Integer mSubTotal;

        private EcommerceItems mEcommerceItems;

        Order(TrackV1 baseBuilder, String orderId, int grandTotal) {
            super(baseBuilder);

            mOrderId = orderId;
            mGrandTotal = grandTotal;
        }

        private Order subTotal(Integer subTotal) {
            mSubTotal = subTotal;
            return this;
        }

        private Order tax(Integer tax) {
            mTax = tax;
            return this;
        }

        /**
         * Set shipping cost.
         *
         * @param shipping cost
         * @return
         */
        public Order shipping(Integer shipping) {
            mShipping = shipping;
            return this;
        }

        /**
         * Set discount offered
         *
         * @param discount
         * @return
         */
        public Order discount(Integer discount) {
            mDiscount = discount;
            return this;
        }

        /**
         * Set the list ecommerce items.
         *
         * @param items
         * @return
         */
        public Order items(EcommerceItems items) {
            // A null list is replaced by an empty EcommerceItems at build time.
            mEcommerceItems = items;
            return this;
        }

        /**
         * Properties added here go only into the follow-up hit from buildBack, because the order
         * hit's build never calls addCustomValues.
         */
        public Order addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public Order addVisitProperty(Map<String, String> properties) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            return this;
        }

        @Override
        public void with(TrackerV1 tracker) {
            // The follow-up is sent only when the order hit was built, and always after it.
            TrackMe trackMe = build();
            if (null != trackMe) {
                tracker.track(trackMe);
                // buildBack appends ec_id to this builder's properties on every call, so calling
                // with twice adds ec_id twice.
                TrackMe backTrackMe = buildBack();
                if (null != backTrackMe) {
                    tracker.track(backTrackMe);
                }
            }
        }

        @Override
        protected TrackMe buildBack() {
            // URL_PATH is set to null on the follow-up hit.
            TrackMe clone = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.URL_PATH, null);
            // The caller's properties plus {ec_id:<orderId>} become slot 4 of this follow-up hit.
            addVisitProperty("ec_id", mOrderId);
            addCustomValues();
            // The action name "screen/OrderCreation" is set only when custom variables hold at
            // least one entry.
            if (mCustomVariables.size() > 0) {
                clone.set(QueryParams.ACTION_NAME, "screen/OrderCreation");
            }
            addSequenceCount();
            clone.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return clone;
        }

        @Override
        public TrackMe build() {
            // A missing item list is replaced by an empty EcommerceItems, so toJson can always be
            // called.
            if (mEcommerceItems == null) {
                mEcommerceItems = new EcommerceItems();
            }

            // The order hit carries no custom variables and no sequence number; those travel on
            // the follow-up hit.
            return new TrackMe(getBaseTrackMe())
                    .set(QueryParams.GOAL_ID, 0)
                    .set(QueryParams.ORDER_ID, mOrderId)
                    .set(QueryParams.REVENUE,
                            CurrencyFormatter.priceString(mGrandTotal))
                    .set(QueryParams.ECOMMERCE_ITEMS,
                            mEcommerceItems.toJson())
                    .set(QueryParams.SUBTOTAL,
                            CurrencyFormatter.priceString(mGrandTotal - (mShipping == null ? 0 : mShipping)))
                    .set(QueryParams.TAX, CurrencyFormatter.priceString(mTax))
                    .set(QueryParams.SHIPPING,
                            CurrencyFormatter.priceString(mShipping))
                    .set(QueryParams.DISCOUNT,
                            CurrencyFormatter.priceString(mDiscount));
        }
    }

    /**
     * Ixvito tracker extension for E-commerce cart update
     */
    public static class CartUpdate extends BaseEvent {

        private final int mGrandTotal;

        private EcommerceItems mEcommerceItems;

        CartUpdate(TrackV1 baseBuilder, int grandTotal) {
            super(baseBuilder);
            mGrandTotal = grandTotal;
        }

        /**
         * add per-item product
         *
         * @param items
         * @return
         */
        public CartUpdate items(EcommerceItems items) {
            mEcommerceItems = items;
            return this;
        }

        /**
         * This string overload is private, so outside callers can add cart properties only through
         * the map overload.
         */
        private CartUpdate addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public CartUpdate addVisitProperty(Map<String, String> properties) {

            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            return this;
        }

        @Override
        public TrackMe build() {
            // As in Order, a missing item list becomes an empty one before toJson.
            if (mEcommerceItems == null) {
                mEcommerceItems = new EcommerceItems();
            }
            TrackMe clone = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.GOAL_ID, 0)
                    .set(QueryParams.REVENUE,
                            CurrencyFormatter.priceString(mGrandTotal))
                    .set(QueryParams.ECOMMERCE_ITEMS,
                            mEcommerceItems.toJson());
            // Only slot 4 is filled here; addSequenceCount is not called, so cart hits carry no
            // Lifetime_seq and don't advance the counter.
            addCustomValues();
            clone.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return clone;
        }
    }

    public static class ContentInteraction extends BaseEvent {

        private final String mContentName;
        private final String mInteraction;
        private String mContentPiece;
        private String mContentTarget;

        ContentInteraction(TrackV1 baseBuilder, String contentName,
                String interaction) {
            super(baseBuilder);
            mContentName = contentName;
            mInteraction = interaction;
        }

        public ContentInteraction piece(String contentPiece) {
            mContentPiece = contentPiece;
            return this;
        }

        public ContentInteraction target(String contentTarget) {
            mContentTarget = contentTarget;
            return this;
        }

        public ContentInteraction addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public ContentInteraction addVisitProperty(Map<String, String> properties) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            return this;
        }

        @Override
        public TrackMe build() {
            // A null or empty name or interaction returns null, so with sends nothing; piece and
            // target are optional and are written even when null.
            if (TextUtils.isEmpty(mContentName)
                    || TextUtils.isEmpty(mInteraction)) {
                return null;
            }

            TrackMe trackMe = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.CONTENT_NAME, mContentName)
                    .set(QueryParams.CONTENT_PIECE, mContentPiece)
                    .set(QueryParams.CONTENT_TARGET, mContentTarget)
                    .set(QueryParams.CONTENT_INTERACTION, mInteraction);

            // Properties must be folded into slot 4 before the toString call below, or they are
            // left out of the hit.
            addCustomValues();
            addSequenceCount();
            trackMe.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return trackMe;
        }
    }

    public static class ContentImpression extends BaseEvent {

        private final String mContentName;
        private String mContentPiece;
        private String mContentTarget;

        ContentImpression(TrackV1 baseBuilder, String contentName) {
            super(baseBuilder);
            mContentName = contentName;

        }

        public ContentImpression piece(String contentPiece) {
            mContentPiece = contentPiece;
            return this;
        }

        public ContentImpression target(String contentTarget) {
            mContentTarget = contentTarget;
            return this;
        }

        public ContentImpression addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public ContentImpression addVisitProperty(Map<String, String> properties) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            return this;
        }

        @Override
        public TrackMe build() {
            // Only the name is required here; unlike ContentInteraction, no interaction field is
            // written.
            if (TextUtils.isEmpty(mContentName)) {
                return null;
            }

            TrackMe trackMe = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.CONTENT_NAME, mContentName)
                    .set(QueryParams.CONTENT_PIECE, mContentPiece)
                    .set(QueryParams.CONTENT_TARGET, mContentTarget);

            addCustomValues();
            addSequenceCount();
            trackMe.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return trackMe;
        }
    }

    /**
     * Track an outlink. Track a click on some links
     */
    public static class Outlink extends BaseEvent {

        private final URL mURL;

        Outlink(TrackV1 baseBuilder, URL url) {
            super(baseBuilder);
            mURL = url;
        }

        public Outlink addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public Outlink addVisitProperty(Map<String, String> properties) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            return this;
        }

        @Override
        public TrackMe build() {
            @SuppressWarnings("ConstantConditions")
            String protocol = mURL.getProtocol();
            // Only http, https and ftp URLs produce a hit; for any other protocol, such as mailto,
            // build returns null and nothing is sent.
            if (protocol.equals("http") || protocol.equals("https") ||
                    protocol.equals("ftp")) {

                // LINK and URL_PATH both receive the URL's full external form, query string
                // included.
                TrackMe trackMe = new TrackMe(getBaseTrackMe())
                        .set(QueryParams.LINK, mURL.toExternalForm())
                        .set(QueryParams.URL_PATH, mURL.toExternalForm());
                addCustomValues();
                addSequenceCount();
                trackMe.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                        mCustomVariables.toString());
                return trackMe;
            }
            else {
                return null;
            }
        }
    }

    /**
     * Ixvito tracker extension for tracking goal
     */
    public static class Goal extends BaseEvent {

        private final int mIdGoal;

        /**
         * Revenue is written as the raw Float, not through CurrencyFormatter, and only when it has
         * been set.
         */
        private Float mRevenue;

        Goal(TrackV1 baseBuilder, int idGoal) {
            super(baseBuilder);
            mIdGoal = idGoal;

        }

        /**
         * A monetary value was generated as revenue by this goal conversion.
         *
         * @param revenue
         * @return
         */
        public Goal revenue(Float revenue) {
            mRevenue = revenue;
            return this;
        }

        public Goal addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public Goal addVisitProperty(Map<String, String> properties) {

            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

            return this;
        }

        @Override
        public void with(TrackerV1 tracker) {
            // Same two-step send as Order: the goal hit first, then the follow-up with the idgoal
            // property.
            TrackMe trackMe = build();
            if (null != trackMe) {
                tracker.track(trackMe);
                TrackMe backTrackMe = buildBack();
                if (null != backTrackMe) {
                    tracker.track(backTrackMe);
                }
            }
        }

        @Override
        public TrackMe build() {
            // The id 0 passes this check; only negative ids stop both hits.
            if (mIdGoal < 0) {
                // negative goal ids are invalid.
                return null;
            }

            TrackMe trackMe = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.GOAL_ID, mIdGoal);

            if (mRevenue != null) {
                trackMe.set(QueryParams.REVENUE, mRevenue);
            }

            // The goal hit carries no custom variables or sequence number; they go with the
            // buildBack hit.
            return trackMe;
        }

        @Override
        protected TrackMe buildBack() {
            TrackMe clone = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.URL_PATH, null);
            // Goal 3, for example, appends {idgoal:3} after any properties the caller added.
            addVisitProperty("idgoal", String.valueOf(mIdGoal));
            addCustomValues();
            // The action name "screen/GoalCreation" is set only when custom variables are
            // non-empty.
            if (mCustomVariables.size() > 0) {
                clone.set(QueryParams.ACTION_NAME, "screen/GoalCreation");
            }

            addSequenceCount();
            clone.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return clone;
        }

    }

    public static class ApiEvent extends BaseEvent {

        /**
         * Copied from the static CATEGORY when the instance is created, so changing CATEGORY later
         * affects only events created afterwards.
         */
        private final String mCategory = CATEGORY;
        private String startTime, durationTime, result;
        private String mPath;
        public static String CATEGORY = "API";
        public static int RESULT_SUCCESS = 0;
        public static int RESULT_FAIL = 1;

        /**
         * Takes int result, so the Integer passed by apiEvent is unboxed at this call.
         */
        public ApiEvent(TrackV1 baseBuilder, String path,
                String startTime, Integer durationTime, int result) {
            super(baseBuilder);

            mPath = path;
            setStartTime(startTime);
            // String.valueOf on an Integer gives its digits, so 250 becomes "250", and null
            // becomes "null".
            seturationTime(String.valueOf(durationTime));
            setResult(String.valueOf(result));
        }

        public ApiEvent setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public ApiEvent seturationTime(String durationTime) {
            this.durationTime = durationTime;
            return this;
        }

        public ApiEvent setResult(String result) {
            this.result = result;
            return this;
        }

        public ApiEvent addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public ApiEvent addVisitProperty(Map<String, String> properties) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            return this;
        }

        @Override
        public TrackMe build() {
            // These three entries are appended on every build call, so building the same ApiEvent
            // twice lists each of them twice in slot 4.
            addVisitProperty("Start_Time", startTime);
            addVisitProperty("duration", durationTime);
            addVisitProperty("Result", result);
            // Only the category and path are written as hit fields; the timing and result travel
            // inside slot 4.
            TrackMe clone = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.EVENT_CATEGORY, mCategory)
                    .set(QueryParams.URL_PATH, mPath);
            addCustomValues();
            addSequenceCount();
            clone.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return clone;
        }

    }

    public static class EventBuilder extends BaseEvent {

        private final String mCategory;
        private final String mAction;
        private String mName;
        private Float mValue;
        private String mPath;

        EventBuilder(TrackV1 baseBuilder, String category, String action) {
            super(baseBuilder);

            mCategory = category;
            mAction = action;
        }

        /**
         * Written as URL_PATH; a null path is written as null.
         */
        public EventBuilder path(String path) {
            mPath = path;
            return this;
        }

        public EventBuilder name(String name) {
            mName = name;
            return this;
        }

        private EventBuilder value(Float value) {
            mValue = value;
            return this;
        }

        public EventBuilder addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public EventBuilder addVisitProperty(Map<String, String> properties) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            return this;
        }

        @Override
        public TrackMe build() {
            // The name is written even when null; the value is added only when set.
            TrackMe clone = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.URL_PATH, mPath)
                    .set(QueryParams.EVENT_CATEGORY, mCategory)
                    .set(QueryParams.EVENT_ACTION, mAction)
                    .set(QueryParams.EVENT_NAME, mName);

            if (mValue != null) {
                clone.set(QueryParams.EVENT_VALUE, mValue);
            }

            addCustomValues();
            addSequenceCount();
            clone.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return clone;
        }
    }

    public static class Channel extends BaseEvent {

        private String mName;
        private String mValue;

        Channel(TrackV1 baseBuilder, String mName, String mValue) {
            super(baseBuilder);
            this.mName = mName;
            this.mValue = mValue;
            // Channel name and id go in at construction, so they sit at the start of slot 4, ahead
            // of any properties added later.
            addVisitProperty("Channel_Name", this.mName);
            addVisitProperty("Channel_Id", this.mValue);

        }

        @SuppressWarnings("unused")
        private Channel variable(int id, String key, String value) {
            addVisitProperty(key, value);
            return this;
        }

        public Channel addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public Channel addVisitProperty(Map<String, String> properties) {

            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

            return this;
        }

        @Override
        public TrackMe build() {
            // The hit has no event fields of its own; the channel name and value travel only
            // inside slot 4.
            if (mName == null || mValue == null) {
                return null;
            }
            TrackMe clone = new TrackMe(getBaseTrackMe());
            addCustomValues();
            addSequenceCount();
            clone.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return clone;
        }
    }

    public static class Screen extends BaseEvent {

        /**
         * A null path makes build return null; an empty path is still sent.
         */
        private final String mPath;
        private String mTitle;

        Screen(TrackV1 baseBuilder, String path) {
            super(baseBuilder);
            mPath = path;
        }

        /**
         * Written as ACTION_NAME on the screen hit; screen(Activity) sets it to the breadcrumbs.
         */
        public Screen title(String title) {
            mTitle = title;
            return this;
        }

        private Screen variable(int id, String key, String value) {
            mCustomVariables.put(id, key, value);
            return this;
        }

        public Screen addVisitProperty(String key, String value) {
            jsonObject = new JSONObject();
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            try {
                jsonObject.put(key, value);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return this;
        }

        public Screen addVisitProperty(Map<String, String> properties) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                jsonObject = new JSONObject();
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

            return this;
        }

        @Override
        public TrackMe build() {
            // Only a null path is rejected here, not an empty one.
            if (mPath == null) {
                return null;
            }
            TrackMe clone = new TrackMe(getBaseTrackMe())
                    .set(QueryParams.URL_PATH, mPath)
                    .set(QueryParams.ACTION_NAME, mTitle);
            addCustomValues();
            addSequenceCount();
            clone.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES,
                    mCustomVariables.toString());
            return clone;
        }
    }

    /**
     * Holds state shared by all builders: the visit-property array for slot 4, the system array
     * for slot 5, the CustomVariables both are serialized into, and the Ixvito instance read once
     * when the builder is created.
     */
    static abstract class BaseEvent {
        private final TrackV1 mBaseBuilder;
        /**
         * Filled by addCustomValues and addSequenceCount, then written as
         * SCREEN_SCOPE_CUSTOM_VARIABLES by each build that uses it.
         */
        protected CustomVariables mCustomVariables;
        /**
         * Scratch object replaced on every addVisitProperty call; the list that persists is
         * jsonArray.
         */
        protected JSONObject jsonObject;
        /**
         * Created on the first property; if it stays null, customVariableToString returns null and
         * slot 4 is not written.
         */
        protected JSONArray jsonArray;
        private Ixvito mIxvito;
        /**
         * Last sequence value taken from Ixvito; it stays 0 until a value is taken.
         */
        private long curCount = 0;
        private CustomDimensions customDimensions;

        /**
         * Rebuilt on every addSequenceCount call, so by serialization time it holds only that
         * call's Lifetime_seq entry.
         */
        protected JSONArray jsonArraySys;
        protected JSONObject jsonObjectSys;

        public abstract TrackMe build();

        BaseEvent(TrackV1 baseBuilder) {
            mBaseBuilder = baseBuilder;
            mCustomVariables = new CustomVariables();

            // Read once per builder. If TrackerV1 has no Ixvito yet, this builder never advances
            // the lifetime sequence.
            mIxvito = TrackerV1.getIxvito();
        }

        /**
         * Every builder made from the same TrackV1 returns the same object here.
         */
        TrackMe getBaseTrackMe() {
            return mBaseBuilder.mBaseTrackMe;
        }

        /**
         * Dispatch the track information to the {@link IxvitoSDK}'s single
         * tracker.
         * Prefer {@link #with(TrackerV1)}.
         *
         * @param sdk the {@link IxvitoSDK} the track information will be
         *            sent to
         */
        public void with(IxvitoSDK sdk) {
            // The sdk argument is not read; the event always goes to the tracker returned by
            // IxvitoSDK.getTrackerV1().
            with(IxvitoSDK.getTrackerV1());
        }

        /**
         * Dispatch the track information to {@link TrackerV1}.
         * 
         * @param tracker the {@link TrackerV1} the track information will be
         *            sent to
         */
        public void with(TrackerV1 tracker) {
            // A null from build is how subclasses reject bad input, and nothing is tracked then;
            // buildBack is not called here, so only Order and Goal, which override with, send a
            // follow-up.
            TrackMe trackMe = build();
            if (null != trackMe) {
                tracker.track(trackMe);
            }
        }

        /**
         * Builds a follow-up event; subclasses may override.
         * 
         * @return null
         */
        protected TrackMe buildBack() {
            // By default there is no follow-up hit.
            return null;
        }

        /**
         * Clears the system array on every call, so anything added through customVariableSeq
         * before a build is lost and only Lifetime_seq reaches slot 5. Each call uses up one
         * sequence number when a Ixvito instance exists, so building the same event twice sends
         * two different counts.
         */
        protected void addSequenceCount() {
            customDimensions = new CustomDimensions();
            jsonArraySys = new JSONArray();
            jsonObjectSys = new JSONObject();
            // Without a Ixvito instance the counter is never read, and Lifetime_seq keeps this
            // builder's last value, which is 0 the first time.
            if (mIxvito != null) {
                // Takes the next lifetime sequence value from Ixvito and advances the shared
                // counter, so each tracked hit that calls this method gets its own number.
                curCount = Ixvito.getLiftimeSeqAndIncrease();
            }

            // A curCount of 7, for example, adds the entry {"Lifetime_seq":"7"}, which is
            // serialized as [{Lifetime_seq:7}].
            customVariableSeq("Lifetime_seq",
                    String.valueOf(curCount));
            if (mCustomVariables != null) {
                String sysString = customVariableToStringSys();
                if (sysString != null) {
                    // The system array always holds the Lifetime_seq entry here, so slot 5 is
                    // written on every call.
                    mCustomVariables.put(5, index5Name, sysString);
                }
            }
        }

        /**
         * Slot 4 is written only when at least one visit property exists; otherwise
         * mCustomVariables is left unchanged.
         */
        protected void addCustomValues() {
            if (mCustomVariables != null) {
                String listString = customVariableToString();
                if (listString != null) {
                    mCustomVariables.put(4, index4Name, listString);
                }
            }

        }

        /**
         * Appends one-key objects the same way addVisitProperty does, but into the system array
         * that feeds slot 5.
         */
        public void customVariableSeq(String key, String value) {
            jsonObjectSys = new JSONObject();
            if (jsonArraySys == null) {
                jsonArraySys = new JSONArray();
            }
            try {
                jsonObjectSys.put(key, value);
                jsonArraySys.put(jsonObjectSys);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        protected String customVariableToString() {
            String jsonStr = null;
            if (jsonArray != null) {

                // An empty array gives null, so the caller writes no slot.
                if (jsonArray.length() > 0) {
                    jsonStr = jsonArray.toString();
                }

                if (jsonStr != null) {
                    // Removes every double quote, so [{"a":"b"}] becomes [{a:b}]; quotes inside
                    // keys or values are removed as well.
                    jsonStr = jsonStr.replace("\"", "");
                }
            }

            return jsonStr;
        }

        protected String customVariableToStringSys() {
            String jsonStr = null;
            if (jsonArraySys != null) {

                // Same empty-array rule as customVariableToString: no entries means null and slot
                // 5 is not written.
                if (jsonArraySys.length() > 0) {
                    jsonStr = jsonArraySys.toString();
                }

                if (jsonStr != null) {
                    // Quote removal turns [{"Lifetime_seq":"7"}] into [{Lifetime_seq:7}].
                    jsonStr = jsonStr.replace("\"", "");
                }
            }

            return jsonStr;
        }
    }
}
