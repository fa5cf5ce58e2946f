/*
 * Draws a profit line chart from a list of `ExpectProfit` entries. The chart has a grid of seven
 * vertical lines and six horizontal lines, a date label under each point, and ringed points scaled
 * so the largest amount touches the top. The points are joined by segments, and each carries a
 * "+amount" label. `setData` stores the list and triggers a redraw. The drawing code is sized for
 * exactly seven entries, each with a date of at least three dash-separated parts. The style
 * setters only change fields, so their values are used at the next draw.
 */
package net.brasarex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.ExpectProfit;

/**
 * 收益折线图
 */
public class RedPeopleLineView extends View {

    private int textSize;
    private int textColor;
    private int radius; //点的半径
    private int sideDistance;  //折线两边距离
    private int lineWitdh;
    private int lineColor;
    private int circleWitdh;
    private int bgColor;
    private int circleRingColor;
    private int linesColor;
    private int textOnLineColor;  //线上字体颜色
    private List<ExpectProfit> preLineInfos;

    /**
     * One paint serves the date text, the rings, the connecting segments and the filled centres.
     * Its style and colour are reset before each of those steps.
     */
    private Paint mPaint;
    private Paint mLinesPaint;
    private Paint paint;

    public RedPeopleLineView(Context context) {
        this(context, null);
    }

    public RedPeopleLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPeopleLineView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index within the `RedPeopleLineView` styleable. The dimension
        // defaults are raw pixel numbers, not scaled values.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.RedPeopleLineView);
        bgColor = array.getColor(0,Color.rgb(245,245,245));
        lineColor = array.getColor(4,Color.rgb(255, 255,255));
        lineWitdh = (int) array.getDimension(5,2);
        radius = (int) array.getDimension(8,10);
        textSize = (int) array.getDimension(11,12);
        textColor = array.getColor(9,Color.rgb(0, 0,0));
        sideDistance = (int) array.getDimension(7,20);
        linesColor = array.getColor(4,Color.rgb(0, 0,0));
        circleWitdh = (int) array.getDimension(2,2);
        textOnLineColor = array.getColor(10,Color.rgb(255,255,255));
        circleRingColor = array.getColor(1,Color.rgb(255,0,0));
        array.recycle();

        mPaint = new Paint();
        mLinesPaint = new Paint();
        paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only `WRAP_CONTENT` sides get a fixed fallback: 900 for width, 600 for height. For
        // example, `match_parent` × `wrap_content` measures as the spec width by 600. Any other
        // sizing keeps the result of `super.onMeasure`.
        if (getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(900,600);
        }else if (getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(900,heightMeasureSize);
        }else if (getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(widthMeasureSize,600);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (preLineInfos==null)
            return;
        int pointCount = preLineInfos.size();//小圆点数量
        // Seeding the maximum from element 0 requires a non-empty list.
        double max = preLineInfos.get(0).getProfitAmount().doubleValue();
        for (int i = 1; i < pointCount; i++) {
            if (max<preLineInfos.get(i).getProfitAmount().doubleValue()){
                max = preLineInfos.get(i).getProfitAmount().doubleValue();
            }
        }

        int w = getWidth();
        int h = getHeight();
        // The top three quarters of the height hold the grid, and the bottom quarter holds the
        // date labels. For example, h = 600 gives `lineH` = 450, and the labels' baseline sits at
        // 450 + 150/3 = 500.
        int lineH = h*3/4;  //折线高度
        int marginLine = h/4;  //折线底部边际距离
        int start = sideDistance;  //左右间距
        // The width left after both side margins and the line strokes is shared by the gaps. For
        // example, w = 900, sideDistance = 20, lineWitdh = 2 and seven points give (900 − 40 −
        // 14)/6 = 141.
        int lineSpace = (w-sideDistance*2-lineWitdh*pointCount)/(pointCount-1);  //竖线间隔
        /***        绘制7条竖线          ***/
        mLinesPaint.setColor(linesColor);
        mLinesPaint.setStrokeWidth(lineWitdh);  //每条线的宽度
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(start,0,start,lineH,mLinesPaint);
            start += (lineSpace+lineWitdh);
        }

        int hLines = 5;  //水平线数量
        for (int j = 0; j < hLines+1; j++) {
            if (j==hLines){
                canvas.drawLine(0,lineH-lineWitdh,w,lineH-lineWitdh,mLinesPaint);
            }else{
                // Rows are spaced by `lineH/hLines − lineWitdh`, and the last row is pinned to
                // `lineH − lineWitdh`. For example, `lineH` = 450 and stroke 2 give rows at 0, 88,
                // 176, 264 and 352, then 448.
                canvas.drawLine(0,j*(lineH/hLines-lineWitdh),w,j*(lineH/hLines-lineWitdh),mLinesPaint);
            }
        }
        /***        以上绘制网格线          ***/

        mPaint.setTextSize(textSize);
        mPaint.setColor(textColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float[] x = new float[7];  //7个小圆点横坐标
        // Each x is `sideDistance + lineWitdh*(2i+1)/2 + lineSpace*i`, which places the points
        // along the vertical grid lines. With stroke 2 and gap 141, the points fall at 21, 164,
        // 307 and so on.
        x[0] = sideDistance+lineWitdh/2;
        x[1] = sideDistance+lineWitdh*3/2+lineSpace;
        x[2] = sideDistance+lineWitdh*5/2+lineSpace*2;
        x[3] = sideDistance+lineWitdh*7/2+lineSpace*3;
        x[4] = sideDistance+lineWitdh*9/2+lineSpace*4;
        x[5] = sideDistance+lineWitdh*11/2+lineSpace*5;
        x[6] = sideDistance+lineWitdh*13/2+lineSpace*6;


        int[] y = new int[pointCount];  //小圆点纵坐标
        int yHight = lineH-2*radius;  //小圆点纵坐标可用高度
        for (int i = 0; i <pointCount ; i++) {
            ExpectProfit pre = preLineInfos.get(i);
            double yValue = pre.getProfitAmount().doubleValue();
            String date = pre.getProfitDate();
            String[] dates = date.split("-");
            if (max!=0) {
                // This maps the amount linearly so that the maximum lands at y = `radius` and zero
                // lands at `lineH − radius`. For example, with `lineH` = 450 and radius 10
                // (`yHight` = 430), half the maximum gives 10 + 215 = 225. When the maximum is 0,
                // every point sits on the bottom position.
                y[i] = (int) (yHight - yValue / max * yHight + radius);
            }else{
                y[i] = radius+yHight;
            }

            // Only the second and third dash-separated parts of the date are shown, joined by a
            // dot. A date string with fewer than three parts would fail here.
            canvas.drawText(dates[1]+"."+dates[2],x[i],lineH+marginLine/3,mPaint);
        }

        /***        以下为绘制7个圆圈          ***/
        mPaint.setColor(circleRingColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(circleWitdh);  //圆圈宽度
        for (int i = 0; i < 7; i++) {
            canvas.drawCircle(x[i],y[i],radius,mPaint);
        }

        for (int i = 0; i < 6; i++) {
            // The segments use the ring paint, so they share the ring colour and width. They run
            // centre to centre and so cross into each ring.
            canvas.drawLine(x[i],y[i],x[i+1],y[i+1],mPaint);
        }
        /***        以下为重绘7个圆心          ***/
        mPaint.setStyle(Paint.Style.FILL);
        // Drawing filled discs in the background colour after the segments hides the segment ends
        // inside each ring, which leaves hollow points. This step has to come last.
        mPaint.setColor(bgColor);
        for (int i = 0; i < 7; i++) {
            canvas.drawCircle(x[i],y[i],radius-circleWitdh,mPaint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(textOnLineColor);

        for (int i = 0; i < 7; i++) {
            String temp = "+" + preLineInfos.get(i).getProfitAmount().doubleValue();
            // The label normally sits 30px above the point. Points within 60px of the top get
            // their label 60px below instead, so it stays inside the view.
            if (y[i]<60){
                canvas.drawText(temp,x[i],y[i]+60,paint);
            }else{
                canvas.drawText(temp,x[i],y[i]-30,paint);
            }
        }
    }

    public void setData(List<ExpectProfit> preLineInfos) {
        this.preLineInfos = preLineInfos;
        // `invalidate()` is needed here so the new data is drawn. The other setters do not call
        // it.
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWitdh(int lineWitdh) {
        this.lineWitdh = lineWitdh;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setCircleWitdh(int circleWitdh) {
        this.circleWitdh = circleWitdh;
    }

    public void setCircleRingColor(int circleRingColor) {
        this.circleRingColor = circleRingColor;
    }

    public void setLinesColor(int linesColor) {
        this.linesColor = linesColor;
    }

    public void setSideDistance(int sideDistance) {
        this.sideDistance = sideDistance;
    }

    public void setTextOnLineColor(int textOnLineColor) {
        this.textOnLineColor = textOnLineColor;
    }
}
