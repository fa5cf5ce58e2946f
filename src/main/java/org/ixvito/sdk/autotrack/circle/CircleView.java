/*
 * Implements the floating, draggable button of the visual definition mode and its highlight mask,
 * each in its own overlay window. A press snapshots the window root views. Once the finger moves
 * past a small threshold, the button follows it and those roots are walked to collect clickable
 * views under the finger, and the last one collected becomes the hit. The hit is outlined with the
 * mask window or, inside a WebView, by calling page JavaScript. On release the mask is cleared and
 * the hit opens the event edit dialog, or the web view is asked to find the element there. A press
 * without movement counts as a click and opens the mode chooser.
 */
package org.ixvito.sdk.autotrack.circle;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.ixvito.sdk.autotrack.IxvitoAutoTrackApi;
import org.ixvito.sdk.autotrack.annotation.IxvitoIgnoreTrackOnClick;
import org.ixvito.sdk.autotrack.models.ViewNode;
import org.ixvito.sdk.autotrack.models.ViewTraveler;
import org.ixvito.sdk.autotrack.utils.ClassExistHelper;
import org.ixvito.sdk.autotrack.utils.DisplayUtil;
import org.ixvito.sdk.autotrack.utils.FloatWindowManager;
import org.ixvito.sdk.autotrack.utils.SpUtil;
import org.ixvito.sdk.autotrack.utils.Util;
import org.ixvito.sdk.autotrack.utils.ViewHelper;
import org.ixvito.sdk.autotrack.utils.WindowHelper;

/**
 * 可视化按钮
 */
public class CircleView extends FloatViewContainer {


    /**
     * Button side in pixels, recomputed whenever a CircleView is built; if it is 144 px, each
     * corner radius below is 72 px, which turns the rounded rectangle into a circle.
     */
    static int ANCHOR_VIEW_SIZE;

    /**
     * 事件高亮显示
     */
    private FloatViewContainer mMaskView;
    /**
     * Screen rect of the current hit; null means no hit, which on release decides between a click
     * and opening a dialog.
     */
    private Rect mHitRect;
    /**
     * Window roots captured at ACTION_DOWN and reused for every hit search until release sets it
     * back to null.
     */
    private View[] mWindowRootViews;
    private boolean mIsInTouch = false;
    /**
     * xInView and yInView hold the touch offset inside the button, used to keep that same point
     * under the finger while dragging.
     */
    private float xInView, yInView, xDownInScreen, yDownInScreen, xInScreen, yInScreen; // 所在屏幕坐标
    /**
     * Point each traversal tests views against; set just before each hit search.
     */
    private Point mLastMovePoint = null; // 屏幕坐标
    private int mMinMoveDistance; // 触发移动的最小距离

    private ViewNode mTopsideHitView;
    /**
     * Clickable views under the finger; index 0 is the one treated as topmost.
     */
    private List<ViewNode> mViewNodes = new ArrayList<>(); // 事件的View列表

    /**
     * Cached reflective handle to View.isVisibleToUser, shared by all instances.
     */
    private static Method mVisibleMethod;
    /**
     * Reused for each node's visible rect during traversal instead of allocating one per node.
     */
    private Rect mVisibleRectBuffer = new Rect();

    /**
     * Web view whose page currently shows a JavaScript hover, kept so the hover can be cancelled
     * later; null when none.
     */
    private View mShowingMaskInWebView; // 记录用于显示遮罩效果的WebView

    private static final String TAG = "CircleView";

    public CircleView(Context context) {
        super(context);
        init();
    }

    private IxvitoAutoTrackApi getAppState() {
        return IxvitoAutoTrackApi.getInstance();
    }

    private CircleManager getCircleManager() {
        return CircleManager.getInstance();
    }

    /**
     * 初始化FloatView
     */
    private void init() {
        ANCHOR_VIEW_SIZE = DisplayUtil.dp2Px(getContext(), 48);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(new RoundRectShape(new float[]{ANCHOR_VIEW_SIZE / 2.0F, ANCHOR_VIEW_SIZE / 2.0F,
                ANCHOR_VIEW_SIZE / 2.0F, ANCHOR_VIEW_SIZE / 2.0F,
                ANCHOR_VIEW_SIZE / 2.0F, ANCHOR_VIEW_SIZE / 2.0F,
                ANCHOR_VIEW_SIZE / 2.0F, ANCHOR_VIEW_SIZE / 2.0F}, null, null));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(0x78FF0000); // 半透明
        shapeDrawable.getPaint().setAntiAlias(true);


        setBackgroundDrawable(shapeDrawable);
        // A move shorter than this on both axes counts as a tap; reaching it on either axis counts
        // as a drag.
        mMinMoveDistance = DisplayUtil.dp2Px(getContext(), 4);
        setOnClickListener(new View.OnClickListener() {
            @Override
            @IxvitoIgnoreTrackOnClick
            public void onClick(View v) {
                // The tag is the dialog's class name, so showDialog refuses a second chooser while
                // one is present.
                CircleManager.getInstance().showDialog(new CircleModeChooserDialog(), CircleModeChooserDialog.class.getSimpleName());
            }
        });

        // The mask window is added at construction, before the button window itself is shown.
        initMaskView();
    }

    /**
     * 初始化遮罩
     */
    private void initMaskView() {
        mMaskView = new FloatViewContainer(getContext());
        float radius = DisplayUtil.dp2Px(getContext(), 3);
        ShapeDrawable maskDrawable = new ShapeDrawable(new RoundRectShape(new float[]{
                radius, radius, radius, radius, radius, radius, radius, radius
        }, null, null));
        maskDrawable.getPaint().setColor(0x3BFF0202); // 半透明
        maskDrawable.getPaint().setStrokeWidth(DisplayUtil.dp2Px(getContext(), 1));
        maskDrawable.getPaint().setAntiAlias(true);
        mMaskView.setBackgroundDrawable(maskDrawable);
        //定义遮罩大小
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                0, 0, CircleManager.FLOAT_VIEW_TYPE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                , PixelFormat.TRANSLUCENT);
        // The mask starts at size 0 and is not touchable, so it never takes touches meant for the
        // app beneath; updateMaskViewPosition later sets its size and position.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.setTitle("MaskWindow:" + getContext().getPackageName());
        FloatWindowManager.getInstance().addView(mMaskView, layoutParams);
    }


    /**
     * 显示按钮
     */
    public void show() {
        // getParent stays null until the window manager has added this view, so the first show
        // adds the window and later shows only make it visible again.
        if (getParent() == null) {
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(ANCHOR_VIEW_SIZE, ANCHOR_VIEW_SIZE, CircleManager.FLOAT_VIEW_TYPE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    , PixelFormat.TRANSLUCENT);

            Point lastFloatPosition = SpUtil.getInstance().getFloatPosition();
            // -1,-1 marks no saved position and the button is centred, e.g. a 1080 px wide screen
            // and a 144 px button give x = (1080 - 144) / 2 = 468.
            if (lastFloatPosition.x == -1 && lastFloatPosition.y == -1) { // 没有保存过位置，居中
                lastFloatPosition.x = (DisplayUtil.getScreenWidth(getContext()) - ANCHOR_VIEW_SIZE) / 2;
                lastFloatPosition.y = (DisplayUtil.getScreenHeight(getContext()) - ANCHOR_VIEW_SIZE) / 2;

            }

            windowParams.gravity = Gravity.LEFT | Gravity.TOP;
            windowParams.x = lastFloatPosition.x;
            windowParams.y = lastFloatPosition.y;

            windowParams.setTitle("AnchorWindow:" + getContext().getPackageName());
            FloatWindowManager.getInstance().addView(this, windowParams);
        } else {
            setVisibility(View.VISIBLE);
            bringToFront();
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏按钮
     */
    public void dismiss() {
        setVisibility(View.GONE);
    }

    /**
     * 移除按钮
     */
    public void remove() {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
        // When there are no layout params, only the mask window is removed and no position is saved.
        if (lp == null) {
            FloatWindowManager.getInstance().removeView(mMaskView);
            return;
        }

        Point point = new Point();
        point.x = lp.x;
        point.y = lp.y;

        SpUtil.getInstance().saveFloatPosition(point.x, point.y);
        FloatWindowManager.getInstance().removeView(this);
        FloatWindowManager.getInstance().removeView(mMaskView);
    }


    /**
     * 可视化按钮的Touch事件
     *
     * @param event MotionEvent
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handleTouch = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The down point is also stored as the current point, so a tap with no move reads
                // as zero distance on release.
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();

                mIsInTouch = true;
                // Window roots are captured once per press, so windows that appear during the drag
                // are not searched.
                WindowHelper.init();
                mWindowRootViews = WindowHelper.getSortedWindowViews();

                // DOWN is never reported as handled.
                handleTouch = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!mIsInTouch) break;

                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                // Either axis reaching the threshold counts as a drag: with a 12 px threshold, a
                // move of 5 px right and 12 px down moves the button.
                if (Math.abs(xInScreen - xDownInScreen) >= mMinMoveDistance
                        || Math.abs(yInScreen - yDownInScreen) >= mMinMoveDistance) {

                    updateViewPosition();

                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    if (!rect.contains((int) xDownInScreen, (int) yDownInScreen)) { // 按住浮贴滑动时不处理
                        // The search point is the current finger position, not the button's
                        // position.
                        mLastMovePoint = new Point((int) xInScreen, (int) yInScreen);
                        findTopsideHitView();
                    }
                    // Only moves past the threshold are reported as handled.
                    handleTouch = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mIsInTouch = false;

                // 取消蒙层
                mMaskView.setVisibility(View.GONE);
                // Width is reset to 0 so the next hit, even on the same view, no longer matches
                // the stored size and the mask window gets re-added.
                mMaskView.getLayoutParams().width = 0;
                hideMaskInWebView();

                // With no hit, the release is a click only when the finger stayed within the
                // threshold on both axes, so a drag over empty space does nothing.
                if (mHitRect == null) {
                    if (Math.abs(xInScreen - xDownInScreen) < mMinMoveDistance
                            && Math.abs(yInScreen - yDownInScreen) < mMinMoveDistance) {
                        performClick(); // click事件
                    }
                } else {
                    handleTouch = true;

                    // 弹出事件对话框
                    if (mViewNodes.size() > 0) {
                        View view = mViewNodes.get(0).mView;
                        // Web views get a JavaScript lookup at the touch point instead of the
                        // native edit dialog.
                        if (view instanceof WebView || ClassExistHelper.instanceOfX5WebView(view)) {
                            findElementAt(view);
                        } else {
                            showEventDetailsDialog();
                        }
                    }

                    // Cleared so the next press starts with no hit.
                    mHitRect = null;
                }

                mWindowRootViews = null;

                break;
            }
            default:
                break;
        }

        return handleTouch;
    }

    private void showEventDetailsDialog() {
        CircleEventEditDialog dialog = new CircleEventEditDialog();
        // The dialog receives the node chosen as topmost by the last hit search.
        dialog.setData(mTopsideHitView);
        getCircleManager().showDialog(dialog, CircleEventEditDialog.class.getSimpleName());
        // 隐藏可视化按钮
        dismiss();
    }

    private void updateViewPosition() {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
        // Keeps the grab point under the finger: raw x 500 with an in-view offset of 40 gives a
        // window x of 460.
        int x = (int) (xInScreen - xInView);
        int y = (int) (yInScreen - yInView);

        if (x < 0) x = 0;
        if (y < 0) y = 0;

        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // In landscape the limits swap screen width and height; in portrait the limit is the
        // screen width less the button width, e.g. 1080 - 144 = 936.
        int screenWidth = isPortrait ? DisplayUtil.getScreenWidth(getContext()) - getWidth() : DisplayUtil.getScreenHeight(getContext()) - getHeight();
        if (x > screenWidth) x = screenWidth;

        int screenHeight = isPortrait ? DisplayUtil.getScreenHeight(getContext()) - getHeight() : DisplayUtil.getScreenWidth(getContext()) - getWidth();
        if (y > screenHeight) y = screenHeight;

        // When the upper limit is below zero, the clamp above can make y negative, so the lower
        // bound is applied again.
        if (y < 0) y = 0;

        lp.x = x;
        lp.y = y;
        FloatWindowManager.getInstance().updateViewLayout(this, lp);
    }

    // 查找正在显示的view
    private void findTopsideHitView() {
        // 重置
        mHitRect = null;
        mTopsideHitView = null;
        mViewNodes.clear();

        //遍历当前页面所有
        ViewHelper.traverseWindows(mWindowRootViews, mTraverseHover);
        // The mask follows whatever the traversal collected, and is hidden when nothing was found.
        updateMaskViewPosition();
    }

    /**
     * 更新并显示蒙层位置
     */
    private void updateMaskViewPosition() {
        if (mViewNodes.size() > 0) {
            // The node at index 0, added last during traversal, is taken as topmost.
            mTopsideHitView = mViewNodes.get(0);
            View view = mTopsideHitView.mView;
            mHitRect = new Rect();

            //获取该mView在屏幕中的可见区域
            Util.getVisibleRectOnScreen(view, mHitRect, mTopsideHitView.mFullScreen);

            // Inside a web view no native mask is drawn; the touch is passed to the page as
            // fractions of the view's size.
            if (view instanceof WebView || ClassExistHelper.instanceOfX5WebView(view)) { // H5 走js注入
                mMaskView.setVisibility(View.GONE);

                int[] viewScreenLocation = new int[2];
                mTopsideHitView.mView.getLocationOnScreen(viewScreenLocation);
                float x = (xInScreen - viewScreenLocation[0]);
                float y = (yInScreen - viewScreenLocation[1]);
                // e.g. a web view at screen x 100 that is 800 px wide, touched at x 500, gives
                // ratioX = 400 / 800 = 0.5.
                float ratioX = x / mTopsideHitView.mView.getWidth();
                float ratioY = y / mTopsideHitView.mView.getHeight();
                hoverOn(mTopsideHitView.mView, ratioX, ratioY);
                mShowingMaskInWebView = mTopsideHitView.mView;
            } else { //兜底
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mMaskView.getLayoutParams();
                mMaskView.setVisibility(View.VISIBLE);

                if (mHitRect.left == layoutParams.x && mHitRect.top == layoutParams.y
                        && mHitRect.width() == layoutParams.width && mHitRect.height() == layoutParams.height) {
                    //此次绘制的mask 其位置和大小没有变化，就不更新了
                    return;
                }
                //更新 position
                layoutParams.width = mHitRect.width();
                layoutParams.height = mHitRect.height();
                layoutParams.x = mHitRect.left;
                layoutParams.y = mHitRect.top;
                // Removed and re-added with the new size and position rather than updated in
                // place.
                FloatWindowManager.getInstance().removeView(mMaskView);
                FloatWindowManager.getInstance().addView(mMaskView, layoutParams);

            }
        } else {
            mMaskView.setVisibility(View.GONE);

            // Also cancels any web hover left from an earlier hit.
            hideMaskInWebView();
        }
    }

    private ViewTraveler mTraverseHover = new ViewTraveler() {
        @Override
        public boolean needTraverse(ViewNode node) {
            // Nodes not visible to the user are rejected before their rect is measured.
            if (!isVisibleToUser(node.mView)) { // 屏幕可视判断
                return false;
            }
            //判断该mView是否显示在最上层
            Util.getVisibleRectOnScreen(node.mView, mVisibleRectBuffer, node.mFullScreen);
            // Only nodes whose visible screen rect contains the search point pass.
            return mVisibleRectBuffer.contains(mLastMovePoint.x, mLastMovePoint.y);

        }

        @Override
        public void traverseCallBack(ViewNode node) {
            if (ViewHelper.isViewClickable(node.mView)) {
                // Inserted at the front, so the clickable node visited last ends up at index 0.
                mViewNodes.add(0, node);
            }
        }
    };

    // 浮动效果
    public void hoverOn(View view, float ratioX, float ratioY) {
        // Passes both fractions and true to the page function defineApp.hoverOn.
        Util.callJavaScript(view, "defineApp.hoverOn", ratioX, ratioY, true);
    }

    // 查找触点处的元素
    public void findElementAt(View view) {
        Util.callJavaScript(view, "defineApp.findElementAtPoint");
        // Recorded so that a later release or hit change can cancel the page's hover.
        mShowingMaskInWebView = view;
    }

    // 取消浮动效果
    public void hideMaskInWebView() {
        // Does nothing when no web view has a hover; otherwise cancels it and forgets the view.
        if (mShowingMaskInWebView != null) {
            Util.callJavaScript(mShowingMaskInWebView, "defineApp.cancelHover");

            mShowingMaskInWebView = null;
        }
    }

    /**
     * 判断View是否处于可视化状态
     *
     * @param view View
     * @return boolean
     */
    private static boolean isVisibleToUser(View view) {
        boolean visibleToUser = false;
        try {
            // The hidden method is looked up once by reflection and cached in the static field for
            // all later calls.
            if (mVisibleMethod == null) {
                Class<?> viewClass = Class.forName("android.view.View");
                mVisibleMethod = viewClass.getDeclaredMethod("isVisibleToUser");
                mVisibleMethod.setAccessible(true);
            }
            visibleToUser = (boolean) mVisibleMethod.invoke(view);
        } catch (IllegalAccessException | ClassNotFoundException | NoSuchMethodException | InvocationTargetException e) {
            visibleToUser = false;
        }
        return visibleToUser;
    }
}
