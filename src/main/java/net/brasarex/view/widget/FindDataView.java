package net.brasarex.view.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.entity.YYRecentChat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.brasarex.R;
import net.brasarex.activity.ActivityExchange;
import net.brasarex.activity.ActivityLocationHtml;
import net.brasarex.activity.ActivityOpinion;
import net.brasarex.activity.ActivitySameCity;
import net.brasarex.activity.ExchangeRateActivity;
import net.brasarex.activity.HongRenNumberActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.WebViewActivityWHZBDY;
import net.brasarex.activity.WebViewActivityZSJM;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.FindData;
import net.brasarex.entity.FindItem;
import net.brasarex.utils.ToastUtil;

/**
 * 发现页面的自定义view
 */

public class FindDataView extends LinearLayout {
    /**
     * Each constructor repeats the same setup: the click listener, vertical stacking and the
     * shared ImageLoader. ImageLoader is a process-wide singleton, so later init calls keep the
     * configuration from the first one.
     */
    Context mContext;
    MainActivity mainActivity;
    private ImageLoader imageLoader;
    MyOnClickListener myOnClickListener;

    public FindDataView(Context context) {
        super(context);
        mContext = context;
        myOnClickListener = new MyOnClickListener(mContext);
        setOrientation(VERTICAL);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    public FindDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        myOnClickListener = new MyOnClickListener(mContext);
        setOrientation(VERTICAL);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    public FindDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        myOnClickListener = new MyOnClickListener(mContext);
        setOrientation(VERTICAL);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * Points at the badge of the type-9 item from the most recent setData. It stays null until
     * such an item is built, and setNum does nothing while it is null.
     */
    TextView cityNum;

    /**
     * Hides the badge when num is zero or negative. Otherwise the badge shows num capped at 99, so
     * 150 is shown as "99".
     */
    public void setNum(int num) {
        if (cityNum != null) {
            if (num <= 0) {
                cityNum.setVisibility(GONE);
            } else {
                cityNum.setVisibility(VISIBLE);
                if (num > 99) {
                    num = 99;
                }
                cityNum.setText(num + "");
            }
        }
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Images are cached in memory only. They are fetched again after the process is restarted.
     */
    private DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(false).cacheInMemory(true)
            .build();

    /**
     * Rebuilds everything from scratch, so calling this twice does not duplicate sections.
     * findData must not be null. Each of the two sections is added only when its list is
     * non-empty.
     */
    public void setData(FindData findData) {
        removeAllViews();
        ArrayList<FindItem> findItems = findData.getFunctions_one();
        if (findItems != null && findItems.size() > 0) {
            View view = View.inflate(mContext, R.layout.find_view_parent, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_parent);
            TextView tv_parent = (TextView) view.findViewById(R.id.tv_parent);
            // Items are laid out two per row. With 5 items the rows are (0,1), (2,3) and (4,null),
            // and the last row hides its right cell.
            for (int z = 0; z < findItems.size(); z = z + 2) {
                FindItem findItem1 = findItems.get(z);
                FindItem findItem2 = null;
                if (z + 1 < findItems.size()) {
                    findItem2 = findItems.get(z + 1);
                }
                ll.addView(creatItem(findItem1, findItem2));
            }
            tv_parent.setText("点点生活");
            addView(view);
        }

        findItems = findData.getFunctions_two();
        if (findItems != null && findItems.size() > 0) {
            View view = View.inflate(mContext, R.layout.find_view_parent, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_parent);
            TextView tv_parent = (TextView) view.findViewById(R.id.tv_parent);
            for (int z = 0; z < findItems.size(); z = z + 2) {
                FindItem findItem1 = findItems.get(z);
                FindItem findItem2 = null;
                if (z + 1 < findItems.size()) {
                    findItem2 = findItems.get(z + 1);
                }
                ll.addView(creatItem(findItem1, findItem2));
            }
            tv_parent.setText("点点为你");
            addView(view);
        }
    }

    /**
     * Builds one row. findItem1 must not be null; findItem2 may be null. Each cell's tag holds its
     * FindItem, which MyOnClickListener reads back on click.
     */
    private View creatItem(FindItem findItem1, FindItem findItem2) {
        View view = View.inflate(mContext, R.layout.find_view_item, null);
        TextView tv_name1 = (TextView) view.findViewById(R.id.tv_name1);
        TextView tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
        TextView tv_des1 = (TextView) view.findViewById(R.id.tv_des1);
        TextView tv_des2 = (TextView) view.findViewById(R.id.tv_des2);
        ImageView iv_1 = (ImageView) view.findViewById(R.id.iv_1);
        ImageView iv_2 = (ImageView) view.findViewById(R.id.iv_2);
        View rl_1 = view.findViewById(R.id.rl_1);
        View rl_2 = view.findViewById(R.id.rl_2);
        TextView tv_p_2 = (TextView) view.findViewById(R.id.tv_p_2);
        TextView tv_p_1 = (TextView) view.findViewById(R.id.tv_p_1);

        rl_1.setTag(findItem1);
        tv_name1.setText(findItem1.getFunctionTitle());
        tv_des1.setText(findItem1.getFunctionDetail());
        String img = findItem1.getFunctionImage();
        LogUtils.logd("img1 :" + img);
        imageLoader.displayImage(img,
                iv_1, mImageOptions,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String s, View view) {
                        LogUtils.logd("onLoadingStarted s:" + s);
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        LogUtils.logd("onLoadingStarted s:" + s + "   failReason:" + failReason.toString());
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        LogUtils.logd("onLoadingComplete s:   bitmap:" + bitmap);
                        ((ImageView) view).setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }

                });
        // Type 9 gets the unread-message badge, and cityNum is re-pointed here so setNum updates
        // this row. The badge is only made visible when the count is above zero. Otherwise it
        // keeps its visibility from the layout.
        if (findItem1.getFunctionType() == 9) {
            cityNum = tv_p_1;
            if (getNum() > 0) {
                tv_p_1.setVisibility(VISIBLE);
                tv_p_1.setText(getNum() + "");
            }
        }
        rl_1.setOnClickListener(myOnClickListener);
        // INVISIBLE rather than GONE keeps the empty cell's space in the row.
        if (findItem2 == null) {
            rl_2.setVisibility(INVISIBLE);
        } else {
            img = findItem2.getFunctionImage();
            LogUtils.logd("img2 :" + img);
            imageLoader.displayImage(img,
                    iv_2, mImageOptions,
                    new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String s, View view) {
                            LogUtils.logd("onLoadingStarted s:" + s);
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            LogUtils.logd("onLoadingStarted s:" + s + "   failReason:" + failReason.toString() + " :" + failReason.getCause() + "  type:" + failReason.getType());
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            LogUtils.logd("onLoadingComplete s:   bitmap:" + bitmap);
                            ((ImageView) view).setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }

                    });
            if (findItem2.getFunctionType() == 9) {
                cityNum = tv_p_2;
                if (getNum() > 0) {
                    tv_p_2.setVisibility(VISIBLE);
                    tv_p_2.setText(getNum() + "");
                }
            }
            tv_name2.setText(findItem2.getFunctionTitle());
            tv_des2.setText(findItem2.getFunctionDetail());
            rl_2.setTag(findItem2);
            rl_2.setOnClickListener(myOnClickListener);
        }
        return view;
    }

    /**
     * Click target for both cells of every row. The clicked view must carry a FindItem tag, which
     * creatItem sets.
     */
    class MyOnClickListener implements View.OnClickListener {
        Context mmContext;

        public MyOnClickListener(Context context) {
            mmContext = context;
        }

        @Override
        public void onClick(View view) {
            FindItem findItem = (FindItem) view.getTag();
            // Jump mode 0 always opens the item's link in the web page and ignores functionType.
            // When the link is empty, the click does nothing.
            if (findItem.getJunpMode() == 0) {
                if (mContext != null && !TextUtils.isEmpty(findItem.getJumpLink())) {
                    Intent intent = new Intent(mContext, WebViewActivityZSJM.class);
                    // NEW_TASK lets startActivity work even when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", findItem.getJumpLink());
                    intent.putExtra("title", findItem.getFunctionTitle());
                    mContext.startActivity(intent);
                }
                return;
            }
            // All other jump modes dispatch on functionType. Types not listed here do nothing on
            // click.
            switch (findItem.getFunctionType()) {
                case 9:
                    Intent intent = new Intent(mmContext, ActivitySameCity.class);
                    mContext.startActivity(intent);
                    break;
                case 8:
                    ArrayList<String> qq = new ArrayList<>();
                    qq.add(0, "1000000001");
                    qq.add(1, "1000000002");
                    qq.add(2, "1000000003");
                    qq.add(3, "1000000004");
                    String url = null;
                    Random random = new Random();
                    // Opens a QQ chat with one of the four entries chosen at random; nextInt(4)
                    // gives an index from 0 to 3. When QQ is not installed, a toast is shown
                    // instead.
                    if (isAvilible(mContext, "com.tencent.mobileqq")) {
                        url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq.get(random.nextInt(4));
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        ToastUtil.show(mContext, "你未安装QQ，请安装");
                    }
                    break;
                case 7:
                    mContext.startActivity(new Intent(mContext, ActivityOpinion.class));
                    break;
                case 6:
                    mContext.startActivity(new Intent(mContext, HongRenNumberActivity.class));
                    break;
                case 5:
                    intentToWebWHZBDY(mContext, "网红直播代言", "http://poster.company.example//html/706139/201605238813.html");
                    break;

                case 4:
                    intentToWebZSJM(mContext, "招商加盟", "http://www.company.example/red/hongren_single/index.html");
                    break;
                case 2://汇率换算
                    Intent exchangeRateIntent = new Intent(mContext, ExchangeRateActivity.class);
                    mContext.startActivity(exchangeRateIntent);
                    break;
                case 3:
                    Intent mi = new Intent(mmContext, ActivityExchange.class);
                    mmContext.startActivity(mi);
                    break;
                case 1:
                    Intent locationHtmlIntent = new Intent(mContext, ActivityLocationHtml.class);
                    // With a MainActivity set, the page is started for request code 998 so
                    // MainActivity receives the result. Without one, it starts with no result.
                    if (mainActivity != null) {
                        mainActivity.startActivityForResult(locationHtmlIntent, 998);
                    } else {
                        mContext.startActivity(locationHtmlIntent);
                    }
                    break;
            }
        }
    }

    //判断应用是否已安装
    private boolean isAvilible(Context context, String packageName) {
        // Returns false for an empty package name or when the package manager does not know the
        // package.
        boolean flag = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                flag = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return flag;
    }


    public void intentToWebZSJM(Context mContext, String nextTitle, String nextUrl) {
        if (mContext != null && !TextUtils.isEmpty(nextUrl)) {
            Intent intent = new Intent(mContext, WebViewActivityZSJM.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", nextUrl);
            intent.putExtra("title", nextTitle);
            mContext.startActivity(intent);
        }
    }

    public void intentToWebWHZBDY(Context mContext, String nextTitle, String nextUrl) {
        if (mContext != null && !TextUtils.isEmpty(nextUrl)) {
            Intent intent = new Intent(mContext, WebViewActivityWHZBDY.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", nextUrl);
            intent.putExtra("title", nextTitle);
            mContext.startActivity(intent);
        }
    }

    /**
     * Total of unread counts over all recent chats. Chats with a null count are skipped, and the
     * total is 0 when there are none. The value is not capped here.
     */
    public int getNum() {
        int sumqty = 0;
        List<YYRecentChat> recents = YYIMChatManager.getInstance()
                .getRecentChat();
        if (recents != null && recents.size() > 0) {
            for (int i = 0; i < recents.size(); i++) {
                YYRecentChat chat = recents.get(i);
                if (chat.getNewmsg_count() != null) {
                    sumqty += chat.getNewmsg_count();
                }
            }
        }
        return sumqty;
    }
}
