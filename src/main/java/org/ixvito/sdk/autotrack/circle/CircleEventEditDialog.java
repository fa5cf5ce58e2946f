/*
 * Shows a frameless list dialog of event targets that can be defined from one view picked on
 * screen. It offers a page entry and rows for the view, its clickable direct children, or the web
 * page and H5 element under it. setData stores the picked ViewNode and captures every window into
 * one screenshot before the dialog is shown. onCreateView then starts a background task that
 * builds the rows from that capture and hands them to the adapter on the main thread. Tapping the
 * page button or a row opens CircleEventEditDetailsDialog for that target through CircleManager.
 * show and dismiss toggle CircleManager's edit-dialog state and its floating views.
 */
package org.ixvito.sdk.autotrack.circle;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.ixvito.sdk.R;
import org.ixvito.sdk.autotrack.IxvitoAppState;
import org.ixvito.sdk.autotrack.annotation.IxvitoIgnoreTrackOnClick;
import org.ixvito.sdk.autotrack.circle.bean.EventTargetBean;
import org.ixvito.sdk.autotrack.models.ViewNode;
import org.ixvito.sdk.autotrack.utils.AopUtil;
import org.ixvito.sdk.autotrack.utils.ClassExistHelper;
import org.ixvito.sdk.autotrack.utils.IxvitoUtils;
import org.ixvito.sdk.autotrack.utils.DisplayUtil;
import org.ixvito.sdk.autotrack.utils.Util;
import org.ixvito.sdk.autotrack.utils.ViewHelper;
import org.ixvito.sdk.autotrack.utils.WindowHelper;
import org.ixvito.sdk.tools.Checksum;
import org.json.JSONObject;

/**
 * 自定义事件编辑信息弹窗
 */
public class CircleEventEditDialog extends DialogFragment {

    /**
     * Target chosen by the user; set only through setData, so it is null when the system recreates
     * the fragment.
     */
    private ViewNode mViewNode;
    /**
     * Page entry (type 1), built by the background task and kept apart from the row list.
     */
    private EventTargetBean pageActivity;
    /**
     * Set on the main thread in onPostExecute once pageActivity and the rows are complete.
     */
    private boolean pageReady;
    /**
     * Row list shared by reference with MyAdapter, so it is changed in place and never reassigned.
     */
    private List<EventTargetBean> datas = new ArrayList<>();
    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    /**
     * Encoded image of all windows taken in setData; the background task decodes it once and crops
     * every row's screenshot from it.
     */
    private byte[] bytesFullScreen;

    public CircleEventEditDialog() {
        // Runs on every construction, so ScreenshotHelper is prepared before setData calls
        // captureAllWindows.
        ScreenshotHelper.initial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives a frameless Holo Light dialog; it must be set in onCreate, before the dialog
        // window exists.
        int style = STYLE_NO_FRAME, theme = android.R.style.Theme_Holo_Light;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title feature must be requested before the content view is added to the window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mDialogView = inflater.inflate(R.layout.dialog_fragment_event_edit_list, container, false);
        mDialogView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @IxvitoIgnoreTrackOnClick
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = (RecyclerView) mDialogView.findViewById(R.id.rv_eventType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same datas list that onPostExecute later fills, so
        // notifyDataSetChanged is enough to show the rows.
        myAdapter = new MyAdapter(datas);
        recyclerView.setAdapter(myAdapter);
        mDialogView.findViewById(R.id.btn_definePage).setOnClickListener(new View.OnClickListener() {
            @Override
            @IxvitoIgnoreTrackOnClick
            public void onClick(View v) {
                // pageActivity is filled in by the background task. Until it has finished, clicks
                // are ignored.
                if (!pageReady) return;
                // Opens the details dialog for the page entry rather than for a list row.
                CircleEventEditDetailsDialog dialog = new CircleEventEditDetailsDialog();
                dialog.setData(pageActivity);
                getCircleManager().showDialog(dialog, CircleEventEditDetailsDialog.class.getSimpleName());
            }
        });
        // setData has to run before the view is created; otherwise no rows are built and
        // onActivityCreated closes the dialog.
        if (mViewNode != null) initData(mViewNode);
        return mDialogView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog recreated by the system has lost its target, as setData was not called, so it
        // closes.
        if (mViewNode == null) dismiss();
    }

    /**
     * Call before show: the capture happens here, while the picked screen is still visible, not
     * when the dialog draws.
     */
    public void setData(ViewNode viewNode) {
        this.mViewNode = viewNode;
        // Windows are passed in the order returned by getSortedWindowViews, so the result is a
        // single image of the whole stacked screen.
        bytesFullScreen = ScreenshotHelper.captureAllWindows(WindowHelper.getSortedWindowViews());
    }

    /**
     * Builds the rows on a background thread into a separate list, which onPostExecute copies into
     * the adapter's datas list before calling notifyDataSetChanged. pageActivity, the
     * type 1 page entry, is kept in its own field and never added to datas.
     */
    private void initData(final ViewNode viewNode) {
        new AsyncTask<String, String, String>() {
            // Rows go into this private list off the main thread, so the adapter's list only
            // changes on the main thread.
            private final List<EventTargetBean> rows = new ArrayList<>();

            @Override
            protected String doInBackground(String... strings) {
                // Shadows the field on purpose, so every add below goes to the private rows list.
                List<EventTargetBean> datas = rows;
                View mView = viewNode.mView;
                Activity activity = IxvitoAppState.getInstance().getForegroundActivity();
                pageActivity = new EventTargetBean();
                pageActivity.setType(1);
                // The page title is reused as the title of every native row built below.
                String activityTitle = IxvitoUtils.getActivityTitle(activity);
                pageActivity.setContent(activityTitle);
                pageActivity.setClassName(activity.getClass().getSimpleName());
                // Canonical activity name, later the url of the page and native rows; the fragment
                // name is appended when one is found.
                String activityName = activity.getClass().getCanonicalName();
                String fragmentName = AopUtil.getFragmentNameFromView(mView, new JSONObject());
                if (!TextUtils.isEmpty(fragmentName)) {
                    // With a fragment the url becomes "a.b.MainActivity|a.b.HomeFragment", and the
                    // split below makes the class name "HomeFragment".
                    activityName = String.format(Locale.CHINA, "%s|%s", activityName, fragmentName);
                    String split[] = fragmentName.split("\\.");
                    if (split.length > 0) pageActivity.setClassName(split[split.length - 1]);
                }
                // The page entry uploads the whole screen unmarked, while each row below uploads
                // the same image with its own area marked.
                pageActivity.setUploadScreenShot(Base64.encodeToString(bytesFullScreen, Base64.DEFAULT));
                Bitmap bmp = BitmapFactory.decodeByteArray(bytesFullScreen, 0, bytesFullScreen.length);
                pageActivity.setScreenshot(bmp);
                String appName = IxvitoAppState.getInstance().getGlobalContext().getPackageName();
                pageActivity.setDomain(appName);
                pageActivity.setUrl(activityName);
                pageActivity.setTitle(activityTitle);
                EventTargetBean nativeEventInfo = null;
                // A web view (system or X5) yields one type 3 web page row; any other view yields
                // native type 2 rows.
                if (mView instanceof WebView || ClassExistHelper.instanceOfX5WebView(mView)) {
                    nativeEventInfo = new EventTargetBean();
                    nativeEventInfo.setType(3);
                    nativeEventInfo.setUrl(viewNode.url);
                    nativeEventInfo.setTitle(viewNode.title);
                    String className = pageActivity.getClassName();
                    // Stays "::" if the URL fails to parse, so the class name becomes "Activity::"
                    // and domain, path and query stay unset.
                    String pageURL = "::";
                    try {
                        URL url = new URL(viewNode.url);
                        String Domain = url.getHost();
                        int port = url.getPort();
                        String path = url.getPath();
                        String query = url.getQuery();
                        pageURL = pageURL + path;
                        // getPort returns -1 when the URL has no explicit port, so the domain is
                        // "host" or, with port 8080, "host:8080".
                        nativeEventInfo.setDomain(Domain + (port == -1 ? "" : ":" + port));
                        nativeEventInfo.setPath(path);
                        nativeEventInfo.setQuery(query);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // Joins class name and path, so MainActivity with path /a/b gives
                    // "MainActivity::/a/b".
                    nativeEventInfo.setClassName(className + pageURL);
                    nativeEventInfo.setScreenshot(ScreenshotHelper.getDomainBitmap(bmp, mView));
                    Rect mRect = new Rect();
                    // The visible on-screen rectangle of the view locates it in the full-screen
                    // capture for the marked upload image.
                    Util.getVisibleRectOnScreen(mView, mRect, false);
                    nativeEventInfo.setUploadScreenShot(Base64.encodeToString(ScreenshotHelper.addSignOnBitmap(bmp, new RectF(mRect.left, mRect.top, mRect.right, mRect.bottom)), Base64.DEFAULT));
                    datas.add(nativeEventInfo);
                } else {
                    EventTargetBean mActivityEventInfo = new EventTargetBean();
                    mActivityEventInfo.setType(2);
                    mActivityEventInfo.setUrl(activityName);
                    mActivityEventInfo.setTitle(activityTitle);
                    mActivityEventInfo.setClassName(pageActivity.getClassName());
                    mActivityEventInfo.setScreenshot(ScreenshotHelper.getDomainBitmap(bmp, mView));
                    Rect mRect = new Rect();
                    Util.getVisibleRectOnScreen(mView, mRect, false);
                    mActivityEventInfo.setUploadScreenShot(Base64.encodeToString(ScreenshotHelper.addSignOnBitmap(bmp, new RectF(mRect.left, mRect.top, mRect.right, mRect.bottom)), Base64.DEFAULT));
                    // Fills view path, position, id, type, content and autoTrackId; it reads
                    // pageActivity's url, which is set above.
                    setViewInfo(mView, mActivityEventInfo);
                    datas.add(mActivityEventInfo);
                    // Only direct children are checked, and only those ViewHelper reports
                    // clickable become extra rows flagged as children.
                    if (mView instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) mView;
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            View itemView = viewGroup.getChildAt(i);
                            if (ViewHelper.isViewClickable(itemView)) {
                                EventTargetBean itemEventInfo = new EventTargetBean();
                                itemEventInfo.setType(2);
                                itemEventInfo.setUrl(activityName);
                                itemEventInfo.setTitle(activityTitle);
                                itemEventInfo.setClassName(pageActivity.getClassName());
                                // The child flag lets the adapter show the level label once, at
                                // the first child row.
                                itemEventInfo.setChild(true);
                                itemEventInfo.setScreenshot(ScreenshotHelper.getDomainBitmap(bmp, itemView));
                                Rect itemRect = new Rect();
                                Util.getVisibleRectOnScreen(itemView, itemRect, false);
                                itemEventInfo.setUploadScreenShot(Base64.encodeToString(ScreenshotHelper.addSignOnBitmap(bmp, new RectF(itemRect.left, itemRect.top, itemRect.right, itemRect.bottom)), Base64.DEFAULT));
                                setViewInfo(itemView, itemEventInfo);
                                datas.add(itemEventInfo);
                            }
                        }
                    }
                }
                // An H5 element row needs the web page row built above, so it is added only for a
                // web view that also carries an H5 node.
                if (viewNode.isH5 && null != nativeEventInfo) {
                    EventTargetBean mH5ActivityEventInfo = new EventTargetBean();
                    mH5ActivityEventInfo.setType(4);
                    mH5ActivityEventInfo.setUrl(nativeEventInfo.getUrl());
                    mH5ActivityEventInfo.setTitle(nativeEventInfo.getTitle());
                    mH5ActivityEventInfo.setClassName(nativeEventInfo.getClassName());
                    mH5ActivityEventInfo.setDomain(nativeEventInfo.getDomain());
                    mH5ActivityEventInfo.setPath(nativeEventInfo.getPath());
                    mH5ActivityEventInfo.setQuery(nativeEventInfo.getQuery());
                    JSONObject h5Node = viewNode.h5Node;
                    mH5ActivityEventInfo.setContent(h5Node.optString("eContent"));
                    mH5ActivityEventInfo.setViewType(h5Node.optString("eType"));
                    mH5ActivityEventInfo.setViewId(h5Node.optString("eId"));
                    mH5ActivityEventInfo.setAutoTrackId(h5Node.optString("id"));
                    mH5ActivityEventInfo.setPosition(h5Node.optString("ePosition"));
                    mH5ActivityEventInfo.setViewPath(h5Node.optString("ePath"));
                    mH5ActivityEventInfo.setHref(h5Node.optString("href"));
                    // Image elements get define type 1, like a native ImageView; every other
                    // element gets 2.
                    mH5ActivityEventInfo.setViewDefineType("IMG".equals(mH5ActivityEventInfo.getViewType()) ? 1 : 2);
                    int[] location = new int[2];
                    Rect mRect = new Rect();
                    mView.getLocationOnScreen(location);
                    // The node's box is in dp relative to the web view; it is converted to pixels
                    // and shifted by the web view's screen position.
                    double left = h5Node.optDouble("left");
                    double top = h5Node.optDouble("top");
                    double width = h5Node.optDouble("width");
                    double height = h5Node.optDouble("height");
                    Context context = IxvitoAppState.getInstance().getGlobalContext();
                    int l = DisplayUtil.dp2Px(context, left);
                    int t = DisplayUtil.dp2Px(context, top);
                    mRect.set(0, 0, DisplayUtil.dp2Px(context, width), DisplayUtil.dp2Px(context, height));
                    // If dp2Px scales by 2 and the web view sits at (0, 200), left 10, top 20,
                    // width 100 and height 50 give a 200x100 box placed at (20, 240).
                    mRect.offset(location[0] + l, location[1] + t);
                    mH5ActivityEventInfo.setScreenshot(ScreenshotHelper.getDomainBitmap(bmp, mRect));
                    mH5ActivityEventInfo.setUploadScreenShot(Base64.encodeToString(ScreenshotHelper.addSignOnBitmap(bmp, new RectF(mRect.left, mRect.top, mRect.right, mRect.bottom)), Base64.DEFAULT));
                    datas.add(mH5ActivityEventInfo);
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Replaces the shown rows in one main-thread step; pageReady opens the page button
                // only after pageActivity is filled.
                datas.clear();
                datas.addAll(rows);
                pageReady = true;
                // The adapter may not exist yet, but it gets the same list when created, so the
                // rows still appear.
                if (myAdapter != null) myAdapter.notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * Walks from the view up through each ViewGroup parent, recording one "Class[index]" step per
     * level, then derives the remaining fields from the view's own type.
     */
    private void setViewInfo(View mView, EventTargetBean eventTargetBean) {
        List<String> urls = new ArrayList<>();
        View itemView = mView;
        ViewParent mGroup;
        int index;
        String groupIndex;
        do {
            mGroup = itemView.getParent();
            // Default index is the child slot in the parent; list parents below replace it with
            // the adapter position.
            index = AopUtil.getChildIndex(mGroup, itemView);
            groupIndex = "";
            if (mGroup instanceof ExpandableListView) {
                ExpandableListView expandableListView = (ExpandableListView) mGroup;
                long packedPosition = expandableListView.getExpandableListPosition(expandableListView.getPositionForView(itemView));
                int flatListPosition = ExpandableListView.getPackedPositionType(packedPosition);
                // A group row gives its group index; a child row gives "group:child", so child 2
                // of group 1 becomes "1:2".
                if (flatListPosition == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
                    index = ExpandableListView.getPackedPositionGroup(packedPosition);
                    groupIndex = "";
                } else if (flatListPosition == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                    index = ExpandableListView.getPackedPositionGroup(packedPosition);
                    groupIndex = ":" + ExpandableListView.getPackedPositionChild(packedPosition);
                }
            } else if (mGroup instanceof AdapterView) {
                AdapterView listView = (AdapterView) mGroup;
                index = listView.getPositionForView(itemView);
                groupIndex = "";
            } else if (mGroup instanceof RecyclerView) {
                RecyclerView listView = (RecyclerView) mGroup;
                // Uses the layout position, so the index follows the item's place in the adapter
                // rather than its slot among the children attached to the RecyclerView.
                index = listView.getChildLayoutPosition(itemView);
                groupIndex = "";
            }
            // The first pass, for the view itself, fills the position; later passes find it set
            // and leave it.
            if (TextUtils.isEmpty(eventTargetBean.getPosition())) {
                eventTargetBean.setPosition(index + groupIndex);
            }
            urls.add(itemView.getClass().getSimpleName() + "[" + index + groupIndex + "]");
            // The walk ends at the first parent that is not a ViewGroup, so the last step recorded
            // is the top view of the window.
            itemView = mGroup instanceof ViewGroup ? (ViewGroup) mGroup : null;
        } while (itemView != null);
        // Reversed so the path runs from the top down; the loop starts at 1 to drop the top view's
        // step.
        Collections.reverse(urls);
        StringBuilder viewPath = new StringBuilder();
        // For recorded steps Button[3], LinearLayout[0], DecorView[0], the path is
        // "LinearLayout[0]/Button[3]".
        for (int i = 1; i < urls.size(); i++) {
            viewPath.append(urls.get(i));
            if (i != urls.size() - 1) viewPath.append("/");
        }
        eventTargetBean.setViewPath(viewPath.toString());
        String viewId = AopUtil.getViewId(mView);
        if (!TextUtils.isEmpty(viewId)) eventTargetBean.setViewId(viewId);
        String viewType = mView.getClass().getSimpleName();
        CharSequence content = null;
        int defineType = 2;
        // Order matters: subclasses are tested before their bases (CheckBox, RadioButton and
        // ToggleButton before Button, Button before TextView, ImageButton before ImageView).
        if (mView instanceof CheckBox) {
            content = ((CheckBox) mView).getText();
            viewType = "CheckBox";
            defineType = 2;
        } else if (mView instanceof SwitchCompat) {
            // A SwitchCompat always reports its "on" text, whatever its state.
            content = ((SwitchCompat) mView).getTextOn();
            viewType = "SwitchCompat";
            defineType = 2;
        } else if (mView instanceof RadioButton) {
            content = ((RadioButton) mView).getText();
            viewType = "RadioButton";
            defineType = 2;
        } else if (mView instanceof ToggleButton) {
            ToggleButton toggleButton = (ToggleButton) mView;
            boolean isChecked = toggleButton.isChecked();
            // A ToggleButton reports the text for its current state.
            content = isChecked ? toggleButton.getTextOn() : toggleButton.getTextOff();
            viewType = "ToggleButton";
            defineType = 2;
        } else if (mView instanceof Button) {
            content = ((Button) mView).getText();
            viewType = "Button";
            defineType = 2;
        } else if (mView instanceof CheckedTextView) {
            content = ((CheckedTextView) mView).getText();
            viewType = "CheckedTextView";
            defineType = 2;
        } else if (mView instanceof TextView) {
            content = ((TextView) mView).getText();
            viewType = "TextView";
            defineType = 2;
        } else if (mView instanceof ImageButton) {
            viewType = "ImageButton";
            defineType = 2;
        } else if (mView instanceof ImageView) {
            viewType = "ImageView";
            defineType = 1;
        } else if (mView instanceof RatingBar) {
            // Rating and progress become content as plain text, such as "3.5" or "40"; the view
            // type keeps the class name.
            content = ((RatingBar) mView).getRating() + "";
            defineType = 2;
        } else if (mView instanceof SeekBar) {
            content = ((SeekBar) mView).getProgress() + "";
            defineType = 2;
        } else if (mView instanceof ViewGroup) {
            CharSequence contentText;
            try {
                // Text gathered from the group's descendants; the final character is cut off, so
                // "a,b," becomes "a,b".
                contentText = AopUtil.traverseView(new StringBuilder(), (ViewGroup) mView);
                if (!TextUtils.isEmpty(contentText)) {
                    content = contentText.toString().substring(0, contentText.length() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A view placed directly in an AdapterView or RecyclerView is marked as a list item (3),
        // overriding the type chosen above.
        if (mView.getParent() instanceof AdapterView || mView.getParent() instanceof RecyclerView) {
            defineType = 3;// 列表
        }
        eventTargetBean.setViewDefineType(defineType);
        if (!TextUtils.isEmpty(content)) eventTargetBean.setContent(content.toString());
        eventTargetBean.setViewType(viewType);
        String domainUrl = Util.getApplicationBaseURL(IxvitoAppState.getInstance().getGlobalContext());
        // Page url joined with the application base URL; this and the view path are the inputs to
        // the id.
        String pageUrl = Util.fixUrl(pageActivity.getUrl(), domainUrl);
        try {
            // MD5 of "ixvito", page url and view path, so the same view at the same place on the
            // same page always gets the same id.
            String id = Checksum.getMD5Checksum("ixvito" + pageUrl + eventTargetBean.getViewPath());
            // Keeps at most the first 16 characters of the checksum.
            String autoTrackId = id.length() > 16 ? id.substring(0, 16) : id;
            eventTargetBean.setAutoTrackId(autoTrackId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the five views of one item_event_edit row so binding does not look them up again.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        TextView tvEventType;
        TextView tvClassName;
        TextView tvEventLevel;
        TextView tvEventContent;
        ImageView ivScreenshot;

        public MyHolder(View itemView) {
            super(itemView);
            tvEventType = (TextView) itemView.findViewById(R.id.tv_eventType);
            tvEventContent = (TextView) itemView.findViewById(R.id.tv_eventContent);
            tvClassName = (TextView) itemView.findViewById(R.id.tv_className);
            ivScreenshot = (ImageView) itemView.findViewById(R.id.iv_screenshot);
            tvEventLevel = (TextView) itemView.findViewById(R.id.tv_eventLevel);
        }

    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        /**
         * Same list object as the dialog's datas field, so changes made in onPostExecute reach the
         * adapter.
         */
        private List<EventTargetBean> datas;

        public MyAdapter(List<EventTargetBean> datas) {
            this.datas = datas;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_event_edit, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            final EventTargetBean targetBean = datas.get(position);
            // Labels by target type: 1 page, 2 native view, 3 H5 page, 4 H5 element, each with its
            // own class name or href line.
            if (targetBean.getType() == 1) {
                holder.tvEventType.setText("页面");
                holder.tvClassName.setVisibility(View.VISIBLE);
                holder.tvEventLevel.setVisibility(View.GONE);
                holder.tvClassName.setText(targetBean.getClassName());
            } else if (targetBean.getType() == 2) {
                holder.tvEventType.setText("按钮");
                boolean visible = true;
                // Row 0 is the picked view and always shows the level label; later rows show it
                // only where the child flag changes, that is on the first child row.
                if (position > 0) {
                    visible = !(targetBean.isChild() == datas.get(position - 1).isChild());
                    holder.tvEventLevel.setText("包含子元素");
                } else {
                    holder.tvEventLevel.setText("目标元素");
                }
                holder.tvEventLevel.setVisibility(visible ? View.VISIBLE : View.GONE);
                holder.tvClassName.setVisibility(View.INVISIBLE);
            } else if (targetBean.getType() == 3) {
                holder.tvEventType.setText("H5页面");
                holder.tvEventLevel.setVisibility(View.GONE);
                holder.tvClassName.setVisibility(View.VISIBLE);
                holder.tvClassName.setText(targetBean.getClassName());
            } else if (targetBean.getType() == 4) {
                holder.tvEventType.setText("H5元素");
                holder.tvEventLevel.setVisibility(View.GONE);
                holder.tvClassName.setVisibility(View.VISIBLE);
                holder.tvClassName.setText(targetBean.getHref());
            }
            // Falls back to a stock icon when a target has no cropped screenshot.
            if (null != targetBean.getScreenshot()) {
                holder.ivScreenshot.setImageBitmap(targetBean.getScreenshot());
            } else {
                holder.ivScreenshot.setImageResource(R.drawable.ic_android);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @IxvitoIgnoreTrackOnClick
                public void onClick(View v) {
                    // Each row opens the details dialog for its own bean, captured as a final
                    // local.
                    CircleEventEditDetailsDialog dialog = new CircleEventEditDetailsDialog();
                    dialog.setData(targetBean);
                    getCircleManager().showDialog(dialog, CircleEventEditDetailsDialog.class.getSimpleName());
                }
            });
            // The content line is hidden when the target has no text.
            int invisible = TextUtils.isEmpty(targetBean.getContent()) ? View.GONE : View.VISIBLE;
            holder.tvEventContent.setVisibility(invisible);
            holder.tvEventContent.setText(targetBean.getContent());
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

    }

    private CircleManager getCircleManager() {
        return CircleManager.getInstance();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The state is recorded after the dialog is added, and the floating circle views are
        // hidden while it is open.
        getCircleManager().setHasEditDialog(true);
        getCircleManager().dismissFloatViews();
    }

    @Override
    public void dismiss() {
        // Closing restores the circle view and recycles the rows' bitmaps, so rows must not be
        // shown again after this.
        super.dismiss();
        getCircleManager().setHasEditDialog(false);
        getCircleManager().showCircleView();
        recycleBp();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Clears the edit-dialog flag and shows the circle view again, without calling recycleBp.
        getCircleManager().setHasEditDialog(false);
        getCircleManager().showCircleView();
    }

    private void recycleBp() {
        // Recycles only the beans in the row list; pageActivity is never in that list.
        for (EventTargetBean targetBean : datas) {
            targetBean.recycle();
        }
    }

}
