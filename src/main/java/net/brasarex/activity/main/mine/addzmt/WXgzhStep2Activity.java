/*
 * Lets the user edit two groups of four prices for a media entry carried in the intent extra
 * "wxgzh", then submits it through IWXgzhStep2Presenter. init fills the fields from the bean. The
 * presenter pulls values back through the view getters, which read account data from the bean and
 * prices from the edit fields. Submit first uploads any icon or audit image given as a local path
 * and writes the returned URLs into the bean. Once every started upload has succeeded, it calls
 * addWxgzh for a new entry or the update and apply calls for an existing one.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.main.mine.addzmt.presenter.IWXgzhStep2Presenter;
import net.brasarex.activity.main.mine.addzmt.view.IWXgzhStep2View;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.utils.G;

public class WXgzhStep2Activity extends BaseMvpActivity<IWXgzhStep2View, IWXgzhStep2Presenter>
        implements IWXgzhStep2View {

    TextView tvTitle;
    ImageView ivSoft;
    LinearLayout llSoft;
    ImageView ivHard;
    LinearLayout llHard;
    EditText editS0;
    EditText editS1;
    EditText editS2;
    EditText editS3;
    LinearLayout llSoftDetail;
    EditText editY0;
    EditText editY1;
    EditText editY2;
    EditText editY3;
    LinearLayout llHardDetail;
    EditText editReason;
    LinearLayout llReason;
    TextView tvSubmit;
    LinearLayout llSubmit;

    private ZMediaInfoBean bean;
    private boolean updateSuccess = false;
    private boolean applySuccess = false;
    /**
     * Resource id copied from the bean in init. Zero marks a new entry, and the upload listeners
     * then call addWxgzh instead of the update and apply calls.
     */
    long RedID = 0;//资源ID
    /**
     * Local files waiting for upload. The sum of both list sizes is the number of successful
     * uploads to wait for.
     */
    List<File> iconList=new ArrayList<>();
    List<File> pzList=new ArrayList<>();
    /**
     * Gains one entry for each upload that returned a URL. Comparing its size with iconList.size()
     * + pzList.size() tells the listeners when every started upload is done.
     */
    private List<String> list=new ArrayList<>();
    @Override
    public long disId() {
        if (bean != null) {
            return bean.getDisId();
        } else {
            G.look("WXgzhStep2Activity " + "disId=" + 0);
            return 0;
        }

    }

    @Override
    public void updateSuccess() {
        updateSuccess = true;
        if (applySuccess && true) {
          sendFinishBroadcastReceiver();
          finish();
        }
    }

    @Override
    public void applySuccess() {
        applySuccess = true;
        if (true && updateSuccess) {
          sendFinishBroadcastReceiver();
          finish();
        }

    }

    /**
     * The account getters read the bean directly and need it to be non-null. getIconUrl and
     * getPzUrl return the uploaded URL once the listeners have written it back.
     */
    @Override
    public String getIconUrl() {
        return bean.getIcon();
    }

    @Override
    public String getWXgzh() {
        return bean.getWeChatPubNumName();
    }

    @Override
    public String getWechatNo() {
        return bean.getWeChatNo();
    }

    @Override
    public String getIndustry() {
        return bean.getIndustryStr();
    }

    @Override
    public int getFansCount() {
        return bean.getFansCount();
    }

    @Override
    public int getReadCount() {
        return bean.getReadCount();
    }

    @Override
    public int getDigCount() {
        return bean.getThumbsCount();
    }

    @Override
    public String getIntroduce() {
        return bean.getIntroduction();
    }

    @Override
    public String getPzUrl() {
        return bean.getAuditImgUrl();
    }

    /**
     * Each price getter parses its field with Float.valueOf. Empty or non-numeric text throws
     * NumberFormatException, and the null check only covers a field already cleared by unbind.
     * editS0 to editS3 back getdTWRGPrice, getdTWYTRGPrice, getdTWDRTRGPrice and getdTWDNTRGPrice,
     * and editY0 to editY3 back the four YG getters in the same order, matching how init fills
     * them.
     */
    @Override
    public float getdTWYTRGPrice() {
        if (editS1 != null) {
            return Float.valueOf(editS1.getText().toString());
        } else {
            return 0;
        }
    }

    @Override
    public float getdTWDRTRGPrice() {
        if (editS2 != null) {
            return Float.valueOf(editS2.getText().toString());
        } else {
            return 0;
        }
    }

    @Override
    public float getdTWDNTRGPrice() {
        if (editS3 != null) {
            return Float.valueOf(editS3.getText().toString());
        } else {
            return 0;
        }
    }

    @Override
    public float getdTWYGPrice() {
        if (editY0 != null) {
            return Float.valueOf(editY0.getText().toString());
        } else {
            return 0;
        }
    }

    @Override
    public float getdTWDYTYGPrice() {
        if (editY1 != null) {
            return Float.valueOf(editY1.getText().toString());
        } else {
            return 0;
        }
    }

    @Override
    public float getdTWDRTYGPrice() {
        if (editY2 != null) {
            return Float.valueOf(editY2.getText().toString());
        } else {
            return 0;
        }
    }

    @Override
    public float getdTWDNTYGPrice() {
        if (editY3 != null) {
            return Float.valueOf(editY3.getText().toString());
        } else {
            return 0;
        }
    }

    @Override
    public float getdTWRGPrice() {
        if (editS0 != null) {
            return Float.valueOf(editS0.getText().toString());
        } else {
            return 0;
        }
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {
        // finish only schedules the close, so the broadcast after it is still sent.
        G.toast("添加公众号成功");
        finish();
      sendFinishBroadcastReceiver();
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public long getRelId() {
        return RedID;
    }

    @Override
    public int getRelType() {
        return 4;
    }


    @Override
    public IWXgzhStep2Presenter initPresenter() {
        return new IWXgzhStep2Presenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_wxgzh_step2;
    }

    /**
     * ll_soft and ll_hard switch which detail group is visible and swap the rd_s and rd_n images
     * on the two markers. Hiding a group does not clear its fields.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_soft:
                llSoftDetail.setVisibility(View.VISIBLE);
                llHardDetail.setVisibility(View.GONE);
                ivHard.setBackgroundResource(R.mipmap.rd_n);
                ivSoft.setBackgroundResource(R.mipmap.rd_s);
                break;
            case R.id.ll_hard:
                llSoftDetail.setVisibility(View.GONE);
                llHardDetail.setVisibility(View.VISIBLE);
                ivHard.setBackgroundResource(R.mipmap.rd_s);
                ivSoft.setBackgroundResource(R.mipmap.rd_n);
                break;
            case R.id.tv_submit:
              uploadImage();
                break;
        }
    }

    /**
     * Empty input, and any string containing "http", count as already remote and add nothing. A
     * local path such as /data/icon.png is added only if the file exists. If the file is missing,
     * this shows a toast and returns false, so uploadImage stops.
     */
    private boolean seticonList(String icon){
      G.look("icon url="+icon);
      if(!G.isEmpty(icon)){
        if(icon.indexOf("http") == -1){
          File file = new File(icon);
          if (!file.exists()) {
            G.toast("图片不存在，请重新选择");
            return false;
          }
          iconList.add(file);
        }
      }
      return true;
    }
    /**
     * Applies the same rule as seticonList to the audit image path and pzList.
     */
    private boolean setPzList(String pz){
      G.look("pz url="+pz);
       if(!G.isEmpty(pz))  {
         if(pz.indexOf("http") == -1){
           File file = new File(pz);
           if (!file.exists()) {
             G.toast("图片不存在，请重新选择");
             return false;
           }
           pzList.add(file);
         }
       }
       return true;
    }

    /**
     * The lists are cleared first so a repeated submit does not count old files or results. The ||
     * short-circuits, so a missing icon file stops the submit before the audit path is checked.
     * Each list gets its own upload task and listener, and each task runs on a new cached thread
     * pool.
     */
    private void uploadImage(){
        iconList.clear();
        pzList.clear();
        list.clear();
        if (!seticonList(bean.getIcon()) || !setPzList(bean.getAuditImgUrl())) {
            return;
        }

        if (!G.isListNullOrEmpty(iconList)) {
            BinImageUploadTask task = new BinImageUploadTask(context, iconList, uploadImageListener1,"0");
            task.executeOnExecutor(Executors.newCachedThreadPool());
        }
        if (!G.isListNullOrEmpty(pzList)) {
            BinImageUploadTask task = new BinImageUploadTask(context, pzList, uploadImageListener2,"0");
            task.executeOnExecutor(Executors.newCachedThreadPool());
        }


    }

    @Override
    protected void init() {
     // Binding must come before the prefill below, since it assigns the edit fields written there.
     // The finish receiver registered here is released in onDestroy.
     ButterKnife.bind(context);
      registerFinishReceiver();
        // A missing extra leaves bean null, RedID 0 and every field empty.
        bean = (ZMediaInfoBean) getIntent().getSerializableExtra("wxgzh");
        if (bean != null) {
            RedID = bean.getResId();
            // Each non-null stored price goes into its field through setScale(2, 4), giving two
            // decimal places. A null price leaves its field empty.
            if(bean.getDtWRGCostPrice()!=null){
                editS0.setText(bean.getDtWRGCostPrice().setScale(2, 4) + "");
            }

            if (bean.getDtWYTRGCostPrice() != null) {
                editS1.setText(bean.getDtWYTRGCostPrice().setScale(2, 4) + "");
            }
            if (bean.getDtWDRTRGCostPrice() != null) {
                editS2.setText(bean.getDtWDRTRGCostPrice().setScale(2, 4) + "");
            }
            if (bean.getDtWDNTRGCostPrice() != null) {
                editS3.setText(bean.getDtWDNTRGCostPrice().setScale(2, 4) + "");
            }
            if (bean.getDtWYGCostPrice() != null) {
                editY0.setText(bean.getDtWYGCostPrice().setScale(2, 4) + "");
            }
            if (bean.getDtWDYTYGCostPrice() != null) {
                editY1.setText(bean.getDtWDYTYGCostPrice().setScale(2, 4) + "");
            }
            if (bean.getDtWDRTYGCostPrice() != null) {
                editY2.setText(bean.getDtWDRTYGCostPrice().setScale(2, 4) + "");
            }
            if (bean.getDtWDNTYGCostPrice() != null) {
                editY3.setText(bean.getDtWDNTYGCostPrice().setScale(2, 4) + "");
            }
        }

    }

    @Override
    protected void onDestroy() {
      // Releases the receiver before the base teardown, pairing the registration in init.
      unregisterFinishReceiver();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Handles the icon upload. It hides the loading state, stores the first returned URL as the
     * bean's icon and records one finished upload.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener1 = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String msg) {
            loading("", 0);
        }

        @Override
        public void uploadSucess(List<String> urlList, String msg) {
            missLoad();
            if (!G.isListNullOrEmpty(urlList)) {
                bean.setIcon(urlList.get(0));
                list.add("1");
            }
            // Example: a local icon and a remote audit image give a target of 1, so this first
            // result submits. With both images local the target is 2, and only the second listener
            // to finish submits. A nonzero RedID updates the entry and sends both apply requests,
            // and zero adds a new entry.
            if((list.size()==(iconList.size()+pzList.size()))){
                if(RedID!=0) {
                    presenter.updateWxgzh(context);
                    presenter.applygzhPRz(context);
                    presenter.applygzhPrice(context);
                }else{
                    presenter.addWxgzh(context);
                }
            }

        }

        @Override
        public void uploadOnError(String code, String msg) {
            // On failure the count is not advanced, so this upload leads to no submission.
            missLoad();
            G.toast(code);

        }
    };
    /**
     * Follows the same flow for the audit image, writing the returned URL into AuditImgUrl. Here
     * loading is hidden after the submit calls start.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener2 = new
            BinImageUploadTask.UploadImageListener() {

        @Override
        public void uploadPre(String msg) {
            loading("", 0);
        }

        @Override
        public void uploadSucess(List<String> urlList, String msg) {
            if (!G.isListNullOrEmpty(urlList)) {

                bean.setAuditImgUrl(urlList.get(0));
                list.add("2");
            }
      if((list.size()==(iconList.size()+pzList.size()))){
        if(RedID!=0) {
          presenter.updateWxgzh(context);
          presenter.applygzhPRz(context);
          presenter.applygzhPrice(context);
        }else{
          presenter.addWxgzh(context);
        }
      }
            missLoad();

        }

        @Override
        public void uploadOnError(String code, String msg) {
            G.toast(code);
            missLoad();
        }
    };
}
