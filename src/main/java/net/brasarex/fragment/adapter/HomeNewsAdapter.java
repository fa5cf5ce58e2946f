/*
 * Binds each ToutiaoBean to one of two row layouts chosen by its item type. Type 0 shows only a
 * title. Type 1 adds a coloured type tag, a subtitle, and either a price or an in-progress marker,
 * depending on whether the item has been claimed. Both row types register ll_item for the
 * library's child-click callback, so taps are handled by whoever listens on this adapter. doReport
 * sends one background HTTP GET per URL and only logs the response.
 */
package net.brasarex.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.network.TDUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HomeNewsAdapter extends BaseMultiItemQuickAdapter<ToutiaoBean, BaseViewHolder>{
    public HomeNewsAdapter(List<ToutiaoBean> data) {
        super(data);


        // Only item types 0 and 1 are mapped to layouts here; getItemType() must return one of
        // these two values.
        addItemType(0, R.layout.home_uptodate_rewen);
        addItemType(1, R.layout.home_task_item);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final ToutiaoBean item) {
        ImageView riv=(ImageView)helper.getView(R.id.iv);
        switch (item.getItemType()){
            //头条
            case 0:
                helper.setText(R.id.tv_title,item.getOrderName());

                helper.addOnClickListener(R.id.ll_item);


                break;
            case 1:
                setTypeFlag(helper,item);
                helper.setText(R.id.tv_title,item.getOrderName());
                helper.setText(R.id.tv_info,item.getSubtitle());
                // The price text is built once, and the unclaimed branch below may replace it.
                String str= "¥"+ MoneyUtils.save1Money(item.getRedManProfit());
                //判断那个数字是已领
                if(item.getHasClaim()==1){
                    // A claimed item (hasClaim == 1) hides the price and shows tv_ing instead.
                    helper.setVisible(R.id.tv_price,false);
                    helper.setVisible(R.id.tv_ing,true);
                }else {
                    TextView tv=(TextView)helper.getView(R.id.tv_price);

                    // This branch only runs when hasClaim is not 1; a value of exactly 0 with
                    // orderType 4 shows a random-amount label in place of the number.
                    if(item.getHasClaim()==0&&item.getOrderType()==4){
                        str="¥随机";
                    }
                    // The span runs from index 1 to the end, so everything after the "¥" is drawn
                    // 1.2 times larger; for "¥12.5", only "12.5" is enlarged.
                    SpanablestyleUtils.setSpanableBigSizeStyle(mContext,tv,str,1,str.length(),(float)1.2);
                    // Both visibilities are set on every bind because the holder is recycled and
                    // may still carry the state a claimed item left on it.
                    helper.setVisible(R.id.tv_price,true);
                    helper.setVisible(R.id.tv_ing,false);
                }





                helper.addOnClickListener(R.id.ll_item);
                break;
        }

    }





    /**
     * 设置标题之前的类型标签
     * @param helper
     * @param item
     */
    private void setTypeFlag(final BaseViewHolder helper, final ToutiaoBean item) {
        TextView t=(TextView)helper.getView(R.id.tv_type);
        // orderType selects the tag's text, background and text colour. Types other than 1, 2, 3,
        // 4 and 9 set nothing, so the recycled view keeps whatever the previous row left.
        switch (item.getOrderType()) {
            case 1:
                t.setText("转发截图");
                t.setBackgroundResource(R.drawable.rd2_zhiding_btn);
                t.setTextColor(mContext.getResources().getColor(R.color.zhidingcolor));
                break;
            case 2:
                t.setText("转发截图");
                t.setBackgroundResource(R.drawable.rd2_zhuanfa_btn);
                t.setTextColor(mContext.getResources().getColor(R.color.zhuanfacolor));
                break;
            case 3:
                t.setText("转发点击");
                t.setBackgroundResource(R.drawable.rd2_yueduliang_btn);
                t.setTextColor(mContext.getResources().getColor(R.color.yueduliangcolor));
                break;
            case 4:
                t.setText("转发点击");
                t.setBackgroundResource(R.drawable.rd2_yueduliang_btn);
                t.setTextColor(mContext.getResources().getColor(R.color.yueduliangcolor));
                break;
            case 9:
                t.setText("转发点击");
                t.setBackgroundResource(R.drawable.rd2_syd_btn);
                t.setTextColor(mContext.getResources().getColor(R.color.sydcolor));
                break;
        }
    }
    /**
     * A null or empty list does nothing. Otherwise each URL is logged and handed to
     * TDUtils.execute as its own Runnable, so the requests run off the calling thread.
     */
    private void doReport(List<String> list){
        if(!G.isListNullOrEmpty(list)){
            for (String str:list) {
                G.look("str=="+str);
                // The loop variable is copied into a final local so the anonymous Runnable can
                // capture it.
                final String url=str;
                TDUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Each task builds its own DefaultHttpClient, so no client is shared
                        // between requests.
                        HttpClient httpClient=new DefaultHttpClient();
                        HttpGet getRequest=new HttpGet(url);

                        try {
                            // This is a blocking GET; the response is only logged, never read or
                            // checked.
                            HttpResponse hr=httpClient.execute(getRequest);
                            G.look("hr="+hr);

                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Shutting the connection manager down in finally releases the
                            // client's connections whether execute returned or threw.
                            httpClient.getConnectionManager().shutdown();
                        }
                    }
                });

            }

        }
    }
}
