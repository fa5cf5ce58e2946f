/*
 * Shows a credit score on a SesameCreditPanel, labelled with one of five rating bands and the time
 * it was last assessed. init reads the starting score and timestamp from the launching intent,
 * builds the panel model with getData and registers the update button. Tapping that button runs
 * ScoreUpdateTask with this activity's handler. When the task posts message 1 carrying a
 * ZhimaScore, the handler replaces the score and time fields and rebuilds the model, so the
 * handler, getData and these two fields share state on the main thread.
 */
package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;

/**
 * @Summary:展示芝麻信息
 */
public class PanelActivity extends BaseActivity implements View.OnClickListener {

    private ImageView btn_back;
    SesameCreditPanel panel;

    private Button btn_zm_update;
    /**
     * Current score and assessment time in seconds. init and the handler write both fields, and
     * getData reads them.
     */
    private int zmxf = 0;
    private int updateTime;
    String parms;

    /**
     * Only what 1 is handled; any other value is ignored, including the 3 that ScoreUpdateTask
     * sends on failure. Returning false passes the message on to the plain Handler's
     * handleMessage, which does nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ZhimaScore zhimaScore = (ZhimaScore) msg.obj;
                    zmxf = zhimaScore.getScore();
                    updateTime = zhimaScore.getUpdateTime();
                    panel.setDataModel(getData());
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void init() {
        ButterKnife.bind(context);
        // The defaults are 350, the bottom of the scale, and 0, which getData shows as the epoch
        // instant in the device's time zone.
        zmxf = getIntent().getIntExtra("score", 350);
        updateTime = getIntent().getIntExtra("time", 0);
        panel = (SesameCreditPanel) findViewById(R.id.panel);
        panel.setDataModel(getData());
        findViewById(R.id.btn_zm_update).setOnClickListener(this);
    }

    private SesameModel getData() {
        SesameModel sesameModel = new SesameModel();
        sesameModel.setUserTotal(zmxf);
        // Neighbouring bands share their end points and the first matching branch wins, so 550 is
        // rated 信用较差 and 600 is rated 信用中等. A score below 350 or above 950 matches no branch and
        // leaves the assessment unset.
        if (zmxf >= 350 && zmxf <= 550) {
            sesameModel.setAssess("信用较差");
        } else if (zmxf >= 550 && zmxf <= 600) {
            sesameModel.setAssess("信用中等");
        } else if (zmxf >= 600 && zmxf <= 650) {
            sesameModel.setAssess("信用良好");
        } else if (zmxf >= 650 && zmxf <= 700) {
            sesameModel.setAssess("信用优秀");
        } else if (zmxf >= 700 && zmxf <= 950) {
            sesameModel.setAssess("信用极好");
        }
        sesameModel.setTotalMin(350);
        sesameModel.setTotalMax(950);
        sesameModel.setFirstText("BETA");
        sesameModel.setTopText("因为信用，所以简单");
        // updateTime is in seconds; appending "000" turns it into milliseconds
        sesameModel.setFourText("评估时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.valueOf(updateTime + "000"))));

        // Five fixed bands with the same limits as the rating above, from which the panel draws
        // its scale. Together they cover exactly the 350–950 total range set earlier.
        List<SesameItemModel> sesameItemModels = new ArrayList<SesameItemModel>();
        SesameItemModel sesameItemModel = new SesameItemModel();
        sesameItemModel.setArea("信用较差");
        sesameItemModel.setMin(350);
        sesameItemModel.setMax(550);
        sesameItemModels.add(sesameItemModel);

        sesameItemModel = new SesameItemModel();
        sesameItemModel.setArea("信用中等");
        sesameItemModel.setMin(550);
        sesameItemModel.setMax(600);
        sesameItemModels.add(sesameItemModel);

        sesameItemModel = new SesameItemModel();
        sesameItemModel.setArea("信用良好");
        sesameItemModel.setMin(600);
        sesameItemModel.setMax(650);
        sesameItemModels.add(sesameItemModel);

        sesameItemModel = new SesameItemModel();
        sesameItemModel.setArea("信用优秀");
        sesameItemModel.setMin(650);
        sesameItemModel.setMax(700);
        sesameItemModels.add(sesameItemModel);

        sesameItemModel = new SesameItemModel();
        sesameItemModel.setArea("信用极好");
        sesameItemModel.setMin(700);
        sesameItemModel.setMax(950);
        sesameItemModels.add(sesameItemModel);
        sesameModel.setSesameItemModels(sesameItemModels);
        return sesameModel;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_zm_update:
                try {
                   // A new task runs on each tap, and its result reaches this activity only
                   // through handler. The try is needed because the constructor is declared to
                   // throw Exception.
                   new ScoreUpdateTask(PanelActivity.this, handler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.panel_activity;
    }
}
