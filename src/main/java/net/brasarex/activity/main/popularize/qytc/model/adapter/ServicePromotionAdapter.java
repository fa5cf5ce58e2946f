/*
 * Shows package detail rows in a RecyclerView, each with the package type name, a price with a
 * yuan sign, the service content and a type image loaded by Glide. Tapping a row stores the type
 * name in RedContant.taocanName and opens H5JSNativeActivity with a URL built from
 * RedContant.allpass_url plus setType and price query parameters, and the name as its title.
 * setType comes from getSelectType, a fixed table keyed by the package type's dictionary id.
 */
package net.brasarex.activity.main.popularize.qytc.model.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.network.resp.bean.RespPackageDefineDetailDto;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class ServicePromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<RespPackageDefineDetailDto> respPackageDefineDetailDtos;

    public ServicePromotionAdapter(Context mContext, List<RespPackageDefineDetailDto> respPackageDefineDetailDtos) {
        this.mContext = mContext;
        this.respPackageDefineDetailDtos = respPackageDefineDetailDtos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_promotion, parent, false);
        ServicePromotionViewHolder viewHolder = new ServicePromotionViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServicePromotionViewHolder servicePromotionViewHolder = (ServicePromotionViewHolder) holder;
        // A null entry skips all binding, so the holder keeps the text, image and listener it had
        // for its previous position.
        final RespPackageDefineDetailDto bean = respPackageDefineDetailDtos.get(position);
        if (bean != null) {
            // With no package type the title is left unchanged rather than cleared.
            if (bean.getPackageType()!=null){
                servicePromotionViewHolder.tvTitle.setText(bean.getPackageType().getName());
            }
            BigDecimal price = bean.getPrice();
            // A null price shows "¥0.00元"; otherwise the double's string follows the sign with no
            // 元, so a BigDecimal of 12.50 becomes 12.5 and shows "¥12.5".
            servicePromotionViewHolder.tvPrice.setText("¥" + (price == null ? "0.00元" : price.doubleValue()));
            servicePromotionViewHolder.tvContent.setText(bean.getServiceContent());
            Glide.with(mContext).load(bean.getPackageTypeUrl()).into(servicePromotionViewHolder.ivPromotionType);
            // The listener captures this row's bean. A tap does nothing when packageType or
            // price is null.
            servicePromotionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getPackageType() == null || bean.getPrice() == null) {
                        return;
                    }
                    G.look("packageType:" + bean.getPackageType().getDicId() + ",price:" + bean.getPrice().doubleValue());

                    // This static field is written before the activity starts.
                    RedContant.taocanName = bean.getPackageType().getName();
                    Intent intent = new Intent(mContext, H5JSNativeActivity.class);
                    String urlStr;
                    String url = RedContant.allpass_url;
                    // For dicId 5191 and price 99 the result is allpass_url followed by
                    // "?setType=1&price=99.0", since Double.toString keeps one decimal place.
                    StringBuilder sb = new StringBuilder();
                    sb.append(url);
                    sb.append("?setType=");
                    // The dictionary id is cast to int to match getSelectType's parameter.
                    sb.append(getSelectType((int) (bean.getPackageType().getDicId())));
                    sb.append("&price=");
                    sb.append(bean.getPrice().doubleValue());
                    urlStr = sb.toString();
                    intent.putExtra("url", urlStr);
                    intent.putExtra("title", bean.getPackageType().getName());
                    mContext.startActivity(intent);
                    G.look("拼接的地址为:" + urlStr);
                }
            });
        }
    }

    /**
     * Takes the list reference without copying and redraws every row; null is accepted and
     * getItemCount treats it as empty.
     */
    public void setData(List<RespPackageDefineDetailDto> respPackageDefineDetailDtos) {
        this.respPackageDefineDetailDtos = respPackageDefineDetailDtos;
        notifyDataSetChanged();
    }

    class ServicePromotionViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvPrice;
        ImageView ivPromotionType;
        ConstraintLayout promotionType;

        public ServicePromotionViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            ivPromotionType = (ImageView) itemView.findViewById(R.id.iv_promotion_type);
            promotionType = (ConstraintLayout) itemView.findViewById(R.id.promotion_item);
        }
    }


    @Override
    public int getItemCount() {
        // Null counts as no rows, matching setData's acceptance of null.
        return respPackageDefineDetailDtos == null ? 0 : respPackageDefineDetailDtos.size();
    }

    // 把套餐类型的字典 id 转换为 H5 页面使用的 setType
    private int getSelectType(int typeDicId){
        // Ids missing from the table, such as 5208 through 5213, return 0, and that 0 still goes
        // into the URL as setType=0.
        switch (typeDicId) {
            case 5188:
                return 5;

            case 5189:
                return 4;

            case 5190:
                return 3;

            case 5191:
                return 1;

            case 5192:
                return 19;

            case 5193:
                return 18;

            case 5194:
                return 2;

            case 5195:
                return 21;

            case 5196:
                return 17;

            case 5197:
                return 20;

            case 5198:
                return 14;

            case 5199:
                return 15;

            case 5200:
                return 12;

            case 5201:
                return 13;

            case 5202:
                return 10;

            case 5203:
                return 11;

            case 5204:
                return 9;

            case 5205:
                return 6;

            case 5206:
                return 7;

            case 5207:
                return 8;

            case 5214:
                return 16;

            default:
                return 0;

        }
    }
}
