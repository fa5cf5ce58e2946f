/*
 * Builds a two-section picker: site options laid out two per row, and below them the packages of
 * the site currently chosen. setData inflates both sections from a RedVideoInfo and fills the
 * package section from the first option. Tapping a site rebuilds the package section for that
 * site. Tapping a package highlights it and records it as the selection read through
 * getSelectOperCard. The arrays parentViews and childViews hold every tappable cell, so each click
 * listener can reset all highlights before marking the tapped one; icons load asynchronously
 * through the ImageLoader singleton.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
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

import java.util.List;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.OperCardOption;
import net.brasarex.entity.OperCardOptionDetail;
import net.brasarex.entity.RedVideoInfo;

public class ExchangeDataView extends LinearLayout {


    /**
     * Icons are cached in memory only and never written to disk.
     */
    private DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(false)
            .cacheInMemory(true)
            .build();

    MyParentOnClickListener myParentOnClickListener;
    MyChildOnClickListener myChildOnClickListener;

    /**
     * Container of the package section; kept as a field because the site click listener rebuilds
     * its children long after setData returns.
     */
    LinearLayout linearLayout_childGroup;
    Context mContext;
    /**
     * Tappable package cells in list order, replaced on each addChildItem call so it covers only
     * the packages currently shown.
     */
    View[] childViews;
    /**
     * Tappable site cells in list order, one slot per option, used to clear every site highlight
     * when a site is tapped.
     */
    View[] parentViews;
    /**
     * All three constructors do the same setup: listeners bound to this view, vertical stacking of
     * the two sections, and the ImageLoader singleton initialised with default settings before any
     * icon is requested.
     */
    public ExchangeDataView(Context context) {
        super(context);
        mContext=context;
        myParentOnClickListener=new MyParentOnClickListener(mContext);
        myChildOnClickListener=new MyChildOnClickListener(mContext);
        setOrientation(LinearLayout.VERTICAL);
        imageLoader=ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    private ImageLoader imageLoader;
    public ExchangeDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        myParentOnClickListener=new MyParentOnClickListener(mContext);
        myChildOnClickListener=new MyChildOnClickListener(mContext);
        setOrientation(LinearLayout.VERTICAL);
        imageLoader=ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    public ExchangeDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        myParentOnClickListener=new MyParentOnClickListener(mContext);
        myChildOnClickListener=new MyChildOnClickListener(mContext);
        setOrientation(LinearLayout.VERTICAL);
        imageLoader=ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * The package currently chosen; set to the first package each time a package section is built,
     * and replaced on every package tap.
     */
    public OperCardOptionDetail selectOperCard;
    /**
     * Rebuilds the whole view from scratch, so calling it again discards earlier sections and
     * highlights. The option list must be non-empty, because the package section is seeded from
     * get(0).
     */
    public void setData(RedVideoInfo redVideoInfo){
        removeAllViews();
        View viewParent=View.inflate(mContext,R.layout.exchange_view_group,null);
        LinearLayout linearLayout= (LinearLayout) viewParent.findViewById(R.id.ll_parent);
        TextView tv_parent= (TextView) viewParent.findViewById(R.id.tv_parent);
        List<OperCardOption> operCardOptions=redVideoInfo.getOperCardOptionList();
        // Sized to the option count; each row fills slots z and z+1, so with 5 options rows start
        // at 0, 2 and 4 and the last row fills only slot 4.
        parentViews=new View[operCardOptions.size()];
        for ( int z=0;z<operCardOptions.size();z+=2){
            OperCardOption operCardOption1= operCardOptions.get(z);
            // An odd-sized list leaves the last row with a null second option, which
            // creatParentItem renders as an invisible cell.
            OperCardOption operCardOption2=z+1<operCardOptions.size()?operCardOptions.get(z+1):null;
            linearLayout.addView(creatParentItem(z,operCardOption1,operCardOption2));
        }
        tv_parent.setText("您想兑换的网站");
        addView(viewParent);

        for (OperCardOption option: operCardOptions){
            LogUtils.logd("setData  name :"+option.getName()+" subList:"+option.getOperCardOptionDetailList());
        }
        View viewGroup=View.inflate(mContext,R.layout.exchange_view_group,null);
        linearLayout_childGroup = (LinearLayout) viewGroup.findViewById(R.id.ll_parent);
        // The first site starts out selected, matching the highlight creatParentItem gives the
        // cell at index 0.
        addChildItem(linearLayout_childGroup, operCardOptions.get(0));
        TextView  tv_parent2= (TextView) viewGroup.findViewById(R.id.tv_parent);
        tv_parent2.setText("会员套餐");
        addView(viewGroup);
    }

    /**
     * Clears the container and lays out the option's packages two per row. Each package is stamped
     * with its site's name, so a selected package still carries the site it came from. An empty
     * package list builds no rows and leaves selectOperCard unchanged.
     */
    public void addChildItem(LinearLayout viewParent,OperCardOption operCardOption){
        viewParent.removeAllViews();
        List<OperCardOptionDetail> operCardOptionDetails=operCardOption.getOperCardOptionDetailList();
        childViews=new View[operCardOptionDetails.size()];
        for ( int i=0;i<operCardOptionDetails.size();i+=2){
            OperCardOptionDetail operCardOptionDetail1= operCardOptionDetails.get(i);
            operCardOptionDetail1.setSiteName(operCardOption.getName());
            OperCardOptionDetail operCardOptionDetail2=i+1<operCardOptionDetails.size()?operCardOptionDetails.get(i+1):null;
            if (operCardOptionDetail2!=null){
                operCardOptionDetail2.setSiteName(operCardOption.getName());
            }
            viewParent.addView(creatChildItem(i,operCardOptionDetail1,operCardOptionDetail2));
        }
    }
    /**
     * Fills one row with up to two package cells; index is the list position of the first cell and
     * is always even.
     */
    private View creatChildItem(int index,OperCardOptionDetail operCardOptionDetail1,OperCardOptionDetail operCardOptionDetail2){
        View viewitem=View.inflate(mContext,R.layout.exchange_view_item,null);
        View rl_1=viewitem.findViewById(R.id.rl_1);
        View rl_2=viewitem.findViewById(R.id.rl_2);
        TextView t_title1= (TextView) viewitem.findViewById(R.id.tv_name1);
        TextView t_title2= (TextView) viewitem.findViewById(R.id.tv_name2);

        TextView tv_des1= (TextView) viewitem.findViewById(R.id.tv_des1);
        TextView tv_des2= (TextView) viewitem.findViewById(R.id.tv_des2);

        rl_1.setTag(operCardOptionDetail1);
        rl_1.setOnClickListener(myChildOnClickListener);
        // Only the first package of the list is preselected and highlighted, which is why every
        // rebuild resets the selection to it.
        if (index==0){
            selectOperCard=operCardOptionDetail1;
            rl_1.setBackgroundResource(R.drawable.exchange_selected);

        }
        // Cells are stored at their list positions, so the listener's loop over childViews reaches
        // every cell; for example, 3 packages fill slots 0, 1 and 2.
        childViews[index]=rl_1;

        t_title1.setText(operCardOptionDetail1.getMainText());
        tv_des1.setText(operCardOptionDetail1.getDetailText());
        if (operCardOptionDetail2==null){
            // INVISIBLE keeps the empty slot's space in the row, unlike GONE.
            rl_2.setVisibility(View.INVISIBLE);
        }else {
            rl_2.setTag(operCardOptionDetail2);
            rl_2.setOnClickListener(myChildOnClickListener);
            childViews[index+1]=rl_2;
            t_title2.setText(operCardOptionDetail2.getMainText());
            tv_des2.setText(operCardOptionDetail2.getDetailText());
        }
        return viewitem;

    }
    /**
     * Builds one row of up to two site cells. Each cell is tagged with its OperCardOption so the
     * click listener can read the site back, and each icon is loaded asynchronously.
     */
    private View creatParentItem(int index,OperCardOption operCardOption1,OperCardOption operCardOption2){
        View viewitem=View.inflate(mContext,R.layout.exchange_view_parent,null);
        View rl_1=viewitem.findViewById(R.id.rl_1);
        View rl_2=viewitem.findViewById(R.id.rl_2);
        TextView t_name1= (TextView) viewitem.findViewById(R.id.tv_name1);
        TextView t_name2= (TextView) viewitem.findViewById(R.id.tv_name2);
        ImageView iv_icon1 = (ImageView) viewitem.findViewById(R.id.iv_icon1);
        ImageView iv_icon2 = (ImageView) viewitem.findViewById(R.id.iv_icon2);
        t_name1.setText(operCardOption1.getName());
        rl_1.setOnClickListener(myParentOnClickListener);
        rl_1.setTag(operCardOption1);
        // Highlights the first site, matching the package section that setData builds from option
        // 0.
        if (index==0){
            rl_1.setBackgroundResource(R.drawable.exchange_selected);
        }



        // The completion callback puts the bitmap on the view it receives; the other callbacks
        // only log.
        imageLoader.displayImage( operCardOption1.getIconUrl(),iv_icon1 , mImageOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                LogUtils.logd("onLoadingStarted s:"+s);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                LogUtils.logd("onLoadingStarted s:"+s+"   failReason:"+failReason.toString());
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                LogUtils.logd("onLoadingComplete s:"+"   bitmap:"+bitmap);
                ((ImageView)view).setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

        parentViews[index]=rl_1;

        if (operCardOption2==null){
            rl_2.setVisibility(View.INVISIBLE);
        }else {
            t_name2.setText(operCardOption2.getName());
            rl_2.setTag(operCardOption2);
            parentViews[index+1]=rl_2;
            rl_2.setOnClickListener(myParentOnClickListener);
            imageLoader.displayImage(operCardOption2.getIconUrl() ,iv_icon2, mImageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                    LogUtils.logd("onLoadingStarted s:"+s);
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    LogUtils.logd("onLoadingStarted s:"+s+"   failReason:"+failReason.toString());
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    LogUtils.logd("onLoadingComplete s:"+"   bitmap:"+bitmap);
                    ((ImageView)view).setImageBitmap(bitmap);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });

        }
        return viewitem;

    }

    /**
     * Returns the package chosen so far, or null before any package section with at least one
     * package has been built.
     */
    public OperCardOptionDetail getSelectOperCard() {
        return selectOperCard;
    }

    class MyChildOnClickListener implements View.OnClickListener {

        Context mmContext;


        public MyChildOnClickListener(Context context){
            this.mmContext=context;
        }

        /**
         * Resets every cell in childViews to the normal background, then highlights the tapped
         * cell and records its tagged package; the site highlight is left as it is.
         */
        @Override
        public void onClick(View v) {
            OperCardOptionDetail operCardOptionDetail= (OperCardOptionDetail) v.getTag();

            for (View view:childViews){
                view.setBackgroundResource(R.drawable.exchange_select_normal);
            }
            v.setBackgroundResource(R.drawable.exchange_selected);
            selectOperCard=operCardOptionDetail;
        }

    }
    class MyParentOnClickListener implements View.OnClickListener {

        Context mmContext;


        public MyParentOnClickListener(Context context){
            this.mmContext=context;
        }

        /**
         * Rebuilds the package section for the tapped site first, which also moves selectOperCard
         * to that site's first package, and then moves the site highlight to the tapped cell.
         */
        @Override
        public void onClick(View v) {
            OperCardOption operCardOption= (OperCardOption) v.getTag();
            addChildItem(linearLayout_childGroup,operCardOption);
            for (View view:parentViews){
                view.setBackgroundResource(R.drawable.exchange_select_normal);
            }
            v.setBackgroundResource(R.drawable.exchange_selected);
        }

    }

}
