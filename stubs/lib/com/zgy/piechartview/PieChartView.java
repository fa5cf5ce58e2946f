// Stand-in for PieChartView (com.zgy.piechartview): draws setItemsSizes as pie slices (each its
// share of the total) in the setItemsColors colours, in turn, with a stroke between them. A tap
// on a slice selects it (pushed out by setSeparateDistence) or deselects it, and tells the
// listener. Slices are drawn at once (no animation).
package com.zgy.piechartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class PieChartView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String[] colors = {"#999999"};
    private float[] sizes = new float[0];
    private float radius = -1;
    private float separateDistance;
    private int selected = -1;
    private OnPieChartItemSelectedLinstener listener;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setColor(Color.WHITE);
    }

    public void setItemsColors(String[] colors) {
        if (colors != null && colors.length > 0) this.colors = colors.clone();
        invalidate();
    }

    public void setItemsSizes(float[] sizes) {
        this.sizes = sizes == null ? new float[0] : sizes.clone();
        selected = -1;
        invalidate();
    }

    /** Kept for the callers; slices are drawn without an animation. */
    public void setAnimSpeed(float speed) {
    }

    /** Radius in px (capped to fit the view). */
    public void setRaduis(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        stroke.setStrokeWidth(width);
        invalidate();
    }

    public void setStrokeColor(String color) {
        stroke.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setSeparateDistence(float distance) {
        separateDistance = distance;
        invalidate();
    }

    public void setOnItemSelectedListener(OnPieChartItemSelectedLinstener listener) {
        this.listener = listener;
    }

    private float total() {
        float total = 0;
        for (float s : sizes) total += Math.max(0, s);
        return total;
    }

    private float radius() {
        float max = Math.min(getWidth(), getHeight()) / 2f - separateDistance;
        return radius > 0 ? Math.min(radius, max) : max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = total();
        if (total <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        float start = 0;
        for (int i = 0; i < sizes.length; i++) {
            float sweep = Math.max(0, sizes[i]) / total * 360f;
            float dx = 0, dy = 0;
            if (i == selected) {
                double mid = Math.toRadians(start + sweep / 2);
                dx = (float) Math.cos(mid) * separateDistance;
                dy = (float) Math.sin(mid) * separateDistance;
            }
            oval.set(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy);
            fill.setColor(Color.parseColor(colors[i % colors.length]));
            canvas.drawArc(oval, start, sweep, true, fill);
            if (stroke.getStrokeWidth() > 0) canvas.drawArc(oval, start, sweep, true, stroke);
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float total = total();
        if (total <= 0) return super.onTouchEvent(event);
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        if (Math.hypot(dx, dy) > radius() + separateDistance) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            if (angle < 0) angle += 360;
            float start = 0;
            for (int i = 0; i < sizes.length; i++) {
                float sweep = Math.max(0, sizes[i]) / total * 360f;
                if (angle >= start && angle < start + sweep) {
                    selected = selected == i ? -1 : i;
                    invalidate();
                    if (listener != null) {
                        String text = String.format(Locale.US, "%.1f%%", Math.max(0, sizes[i]) / total * 100);
                        listener.onPieChartItemSelected(this, i, text, start, sweep, selected == i, sweep);
                    }
                    break;
                }
                start += sweep;
            }
        }
        return true;
    }
}
