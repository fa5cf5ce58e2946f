/*
 * Captures app windows and single views as bitmaps, crops regions, draws a highlight rectangle and
 * encodes the results as JPEG bytes. initial() must run first. It reads the real screen size from
 * the application context and stores, in static fields that the other methods read, a factor that
 * maps screen pixels onto a 720-pixel-wide capture, thumbnail limits and a placeholder bitmap.
 * mergeViewLayers draws the window root views into one scaled canvas, and compressViewsCapture and
 * captureAllWindows encode it. getDomainBitmap and addSignOnBitmap take screen coordinates and
 * apply the same factor so they land inside that capture.
 */
package org.ixvito.sdk.autotrack.circle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.ixvito.sdk.autotrack.IxvitoAppState;
import org.ixvito.sdk.autotrack.utils.DisplayUtil;
import org.ixvito.sdk.autotrack.utils.Util;

/**
 * 用于截取屏幕界面Bitmap的帮助类
 */

public class ScreenshotHelper {
    /**
     * Capture factor and the screen size scaled by it; all three stay -1 until initial() succeeds.
     */
    private static double sScaledFactor = -1;
    private static int sScaledWidth = -1;
    private static int sScaledHeight = -1;

    /**
     * Thumbnail limits in pixels for getScaleFactorForView: 100dp tall, and the screen width less
     * 50dp wide.
     */
    private static float sThumbnailMaxHeight = -1;
    private static float sThumbnailMaxWidth = -1;

    private static int sScreenWidth = -1;
    private static int sScreenHeight = -1;

    /**
     * Placeholder drawn with failure text, used when a capture cannot be produced; null until
     * initial() finds a context.
     */
    private static Bitmap sErrorBitmap;

    /**
     * Set only after the screen values are computed, so a call made with no global context leaves
     * everything unset and a later call tries again.
     */
    private static boolean hasInitial = false;

    static void initial() {
        if (!hasInitial) {
            IxvitoAppState mApp = IxvitoAppState.getInstance();
            if (mApp != null && mApp.getGlobalContext() != null) {
                Context mContext = mApp.getGlobalContext();
                DisplayMetrics metrics = new DisplayMetrics();
                Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                // getRealMetrics, from API 17, reports the whole display including decor areas;
                // older versions only offer getMetrics.
                if (Build.VERSION.SDK_INT >= 17) {
                    display.getRealMetrics(metrics);
                } else {
                    display.getMetrics(metrics);
                }
                sScreenWidth = metrics.widthPixels;
                sScreenHeight = metrics.heightPixels;

                // Normalises the capture width to 720 pixels on any device: a 1440x2560 screen
                // gives factor 0.5 and a 720x1280 capture.
                sScaledFactor = 720.0 / ((double) sScreenWidth);
                sScaledWidth = (int) ((double) sScreenWidth * sScaledFactor);
                sScaledHeight = (int) ((double) sScreenHeight * sScaledFactor);
                hasInitial = true;

                sThumbnailMaxHeight = DisplayUtil.dp2Px(mContext, 100f);
                sThumbnailMaxWidth = sScreenWidth - DisplayUtil.dp2Px(mContext, 50f);

                TextPaint paint = new TextPaint();
                float density = metrics.density;
                String text = "截图失败";
                // The bitmap is the measured text bounds plus 2dp padding on each side. ALPHA_8
                // stores only alpha, so the text's coverage is kept but not its colour.
                int paddingSize = (int) (2 * density);
                float textSize = 14 * density;
                Rect textBounds = new Rect();
                paint.setAntiAlias(true);
                paint.setColor(0xFFCCCCCD);
                paint.setTextSize(textSize);
                paint.getTextBounds(text, 0, text.length(), textBounds);
                sErrorBitmap = Bitmap.createBitmap(textBounds.width() + paddingSize * 2,
                        textBounds.height() + paddingSize * 2, Bitmap.Config.ALPHA_8);
                Canvas canvas = new Canvas(sErrorBitmap);
                // The baseline sits at the bounds' height, so glyphs above the baseline fall
                // inside the bitmap.
                canvas.drawText(text, paddingSize, textBounds.height(), paint);
            }
        }
    }

    public static Bitmap getErrorBitmap() {
        return sErrorBitmap;
    }

    /**
     * 根据指定的区域将对应的图像截取出来
     *
     * @param source       原图像
     * @param domainOnView 指定的图像区域
     * @return 指定的图像区域截取出来的图像
     */
    public static Bitmap getDomainBitmap(Bitmap source, Rect domainOnView) {
        // Each edge is multiplied by the capture factor, then clamped so the crop stays inside
        // source. With factor 0.5, a left of 100 and a width of 2000 on a 720-wide source give
        // startX 50 and width 1000, which is cut to 670.
        double scaledFactor = ScreenshotHelper.getScaledFactor();
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        int startX = (int) ((double) domainOnView.left * scaledFactor);
        if (startX < 0) {
            startX = 0;
        }

        int startY = (int) ((double) domainOnView.top * scaledFactor);
        if (startY < 0) {
            startY = 0;
        }

        int domainWidth = (int) ((double) domainOnView.width() * scaledFactor);
        if ((startX + domainWidth) > sourceWidth) {
            domainWidth = sourceWidth - startX;
        }
        // A region wholly outside the source ends with zero width or height, and
        // Bitmap.createBitmap throws IllegalArgumentException for that.
        if (domainWidth < 0) {
            domainWidth = 0;
        }

        int domainHeight = (int) ((double) domainOnView.height() * scaledFactor);
        if ((startY + domainHeight) > sourceHeight) {
            domainHeight = sourceHeight - startY;
        }
        if (domainHeight < 0) {
            domainHeight = 0;
        }

        return Bitmap.createBitmap(source, startX, startY, domainWidth, domainHeight);
    }

    /**
     * 根据指定的区域将对应的图像截取出来
     *
     * @param source 原图像
     * @param view   指定的图像区域
     * @return 指定的图像区域截取出来的图像
     */
    public static Bitmap getDomainBitmap(Bitmap source, View view) {
        Rect rect = new Rect();
        Util.getVisibleRectOnScreen(view, rect, false);
        return getDomainBitmap(source, rect);
    }


    /**
     * 获取View可见的区域
     *
     * @param view         传入的View
     * @param fixRect      输出的rect
     * @param isRelativeSc 是否按顶级父布局的左上角作为参考视图，若为false则按屏幕作为参照
     */
    private static void getVisibleRect(View view, Rect fixRect, boolean isRelativeSc) {
        // true gives the visible rectangle in root-view coordinates; false shifts the local
        // visible rectangle by the view's on-screen position, giving screen coordinates.
        if (isRelativeSc) {
            view.getGlobalVisibleRect(fixRect);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            view.getLocalVisibleRect(fixRect);
            fixRect.offset(location[0], location[1]);
        }
    }


    /**
     * 对传入的View进行截图,截取的结果是View原始尺寸下的截图
     *
     * @param view {@link View} view
     * @return 对View截图所得到的{@link Bitmap}，截图可能出现异常
     */
    public static Bitmap getBitmap(View view) {
        return getBitmap(view, view.getWidth(), view.getHeight());
    }

    /**
     * 对传入的View进行截图
     *
     * @param view       进行截图的view
     * @param desWidth   期望获取的截图的宽
     * @param desHeight  期望获取的截图的高
     * @return 对View截图所得到的{@link Bitmap}，截图可能出现异常
     */
    public static Bitmap getBitmap(View view, int desWidth, int desHeight) {
        // Non-positive target sizes, such as an unlaid-out view, return null; getScaledBitmap
        // swaps this for the placeholder.
        if (desWidth > 0 && desHeight > 0) {
            Bitmap destBitmap = Bitmap.createBitmap(desWidth, desHeight, Bitmap.Config.ARGB_8888);
            int originWidth = view.getWidth();
            int originHeight = view.getHeight();
            Canvas c = new Canvas(destBitmap);
            // The canvas scale maps the view's own size onto the target size, so the view draws at
            // its usual dimensions and comes out resized.
            float widthScale = (float) desWidth / originWidth;
            float heightScale = (float) desHeight / originHeight;
            c.scale(widthScale, heightScale);
            try {
                // Drawing errors are swallowed, so a partly drawn or blank bitmap can come back
                // instead of null.
                view.draw(c);
            } catch (Exception ignored) {}
            return destBitmap;
        } else {
            return null;
        }
    }




    public static Bitmap getScaledBitmap(View view) {
        double scaleFactor = getScaleFactorForView(view);
        int originWidth = view.getWidth();
        int originHeight = view.getHeight();
        int desWidth = (int) ((double) originWidth / scaleFactor);
        int desHeight = (int) ((double) originHeight / scaleFactor);
        Bitmap viewBitmap = getBitmap(view, desWidth, desHeight);
        if (viewBitmap == null)
            return sErrorBitmap;
        return viewBitmap;
    }

    private static double getScaleFactorForView(View view) {
        double scaleFactor;
        // xTimes holds the height ratio and yTimes the width ratio. With limits of 300 high and
        // 1290 wide, a 2580x300 view gives 1 and 2, so the factor is 2 and the thumbnail is
        // 1290x150.
        double xTimes = view.getHeight() / sThumbnailMaxHeight;
        double yTimes = view.getWidth() / sThumbnailMaxWidth;
        if (xTimes <= 1 && yTimes <= 1) {
            scaleFactor = 1;
        } else {
            scaleFactor = Math.max(xTimes, yTimes);
        }
        return scaleFactor;
    }

    /**
     * 向界面的截图增加一个标记
     *
     * @param source  原图片
     * @param markRect 标记区域
     * @return 向原界面图片增加一个标记所对应的图像二进制码
     */
    public static byte[] addSignOnBitmap(Bitmap source, RectF markRect) {
        byte[] bitmapByteArray = null;
        try {
            // Draws on a mutable RGB_565 copy rather than on source; the copy is recycled once
            // encoded.
            Bitmap copyBitmap = source.copy(Bitmap.Config.RGB_565, true);
            if (markRect != null) {
                Canvas canvas = new Canvas(copyBitmap);
                // markRect is in screen pixels, and scaling the canvas by the capture factor puts
                // it on the matching spot of a mergeViewLayers capture. The 3dp radius and 1dp
                // stroke are scaled too.
                canvas.scale((float) ScreenshotHelper.getScaledFactor(), (float) ScreenshotHelper.getScaledFactor());

                Context context = IxvitoAppState.getInstance().getGlobalContext();

                // The same paint fills a translucent rounded rectangle first, then becomes a
                // stroke in a second colour for the outline.
                Paint mPaint = new Paint();
                float radius = DisplayUtil.dp2Px(IxvitoAppState.getInstance().getGlobalContext(), 3);
                mPaint.setColor(0x3BFF0202);
                canvas.drawRoundRect(markRect, radius, radius, mPaint);

                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(DisplayUtil.dp2Px(context, 1));
                mPaint.setColor(0x1A00B7DC);
                canvas.drawRoundRect(markRect, radius, radius, mPaint);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            copyBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            copyBitmap.recycle();
            bitmapByteArray = baos.toByteArray();
            baos.close();
            return bitmapByteArray;
        } catch (Exception e) {
            if (sErrorBitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                sErrorBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                bitmapByteArray = baos.toByteArray();
            }
        }
        return bitmapByteArray;
    }

    /**
     * 截屏所有的窗口
     */
    public static byte[] captureAllWindows(final View[] allWindowViews) {
        // Turns a null result into an empty array so callers get a non-null value.
        byte[] bitmap = compressViewsCapture(allWindowViews);
        if (bitmap == null) {
            return new byte[0];
        } else {
            return bitmap;
        }
    }

    /**
     * 对传入的所有Views进行截图并拼接操作
     *
     * @param decorViews {@link View} 所有views
     * @return 经过截图等操作后的所得到的最终图像数据
     */
    private static byte[] compressViewsCapture(final View[] decorViews) {
        byte[] bytes = null;
        try {
            Bitmap root = mergeViewLayers(decorViews);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Before initial(), the -1 sizes make createBitmap in mergeViewLayers throw, and the
            // catch below supplies the fallback. The merged bitmap is recycled once encoded.
            root.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            root.recycle();
            bytes = baos.toByteArray();
            baos.close();
        } catch (Exception e) {
            if (sErrorBitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                sErrorBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                bytes = baos.toByteArray();
            }
        }
        return bytes;
    }

    /**
     * Views are drawn in array order, so later windows paint over earlier ones. save/restore keeps
     * each view's translation from adding to the next.
     */
    static Bitmap mergeViewLayers(View[] decorViews) {
        Bitmap root = Bitmap.createBitmap(
                getScaledWidth(),
                getScaledHeight(),
                Bitmap.Config.RGB_565
        );
        Canvas canvas = new Canvas(root);
        canvas.scale(
                (float) ScreenshotHelper.getScaledFactor(),
                (float) ScreenshotHelper.getScaledFactor()
        );

        int[] locations = new int[2];
        // Besides the overlay container and invisible or zero-size views, any view whose tag
        // equals "DO_NOT_DRAW" is left out.
        for (View decorView : decorViews) {
            //忽略掉floatViewContainer和不可见的
            if (!(decorView instanceof FloatViewContainer)
                    && decorView.getVisibility() == View.VISIBLE
                    && !(decorView.getWidth() == 0 || decorView.getHeight() == 0)
                    && !"DO_NOT_DRAW".equals(decorView.getTag())) {
                decorView.getLocationOnScreen(locations);
                canvas.save();
                canvas.translate(locations[0], locations[1]);
                decorView.draw(canvas);
                canvas.restore();
            }
        }
        return root;
    }

    /**
     * Reads the platform status_bar_height dimension. When no id is found it falls back to 24dp
     * rounded up, e.g. 72 px at density 3.
     */
    private static int initStatusBarHeight(Context context) {
        int statusBarHeight;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
        );
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = (int) Math.ceil(res.getDisplayMetrics().density * 24);
        }
        return statusBarHeight;
    }

    /**
     * Resizes without filtering and encodes at quality 80. A null bitmap or a non-positive size
     * gives an empty array, not null.
     */
    static byte[] compress(Bitmap bitmap, int desWidth, int desHeight) {
        if (bitmap == null || desWidth <= 0 || desHeight <= 0) {
            return new byte[0];
        }
        Bitmap originBitmap = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, false);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        originBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        originBitmap.recycle();
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException ignored) { }
        return bytes;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static int getScaledWidth() {
        return sScaledWidth;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    public static int getScaledHeight() {
        return sScaledHeight;
    }

    /**
     * Capture pixels per screen pixel, 720 divided by the screen width; -1 before initial().
     */
    public static double getScaledFactor() {
        return sScaledFactor;
    }
}
