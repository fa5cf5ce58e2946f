package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Summary:芝麻信用仪表盘，显示分数、评价与评估时间
 */
public class SesameCreditPanel extends View {
    private SesameModel dataModel;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SesameCreditPanel(Context context) {
        this(context, null);
    }

    public SesameCreditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataModel(SesameModel dataModel) {
        this.dataModel = dataModel;
        invalidate();
    }

    public SesameModel getDataModel() {
        return dataModel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataModel == null) {
            return;
        }
        float x = getWidth() / 2f;
        float size = getHeight() / 10f;
        paint.setTextSize(size / 2);
        canvas.drawText(dataModel.getTopText() == null ? "" : dataModel.getTopText(), x, size * 2, paint);
        paint.setTextSize(size * 2);
        canvas.drawText(String.valueOf(dataModel.getUserTotal()), x, size * 5, paint);
        paint.setTextSize(size / 1.5f);
        canvas.drawText(dataModel.getAssess() == null ? "" : dataModel.getAssess(), x, size * 6.5f, paint);
        paint.setTextSize(size / 2);
        canvas.drawText(dataModel.getFourText() == null ? "" : dataModel.getFourText(), x, size * 8, paint);
    }
}
