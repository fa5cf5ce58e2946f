/*
 * Binds each self-media resource to one of three row layouts, picked by the bean's item type. It
 * fills icon, name, verification text, a five-star score, a completion rate and the prices that
 * layout shows. All rows share the same header fields, then the switch on item type fills only the
 * views that its layout has. Price entries are matched by numeric code, and every price view is
 * blanked first because holders are reused across rows. The row's ll_bottom is registered as a
 * child click, which MyZmtActivity handles.
 */
package net.brasarex.activity.main.mine.zmt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.PriceInfoDto;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.ZYUtils;

public class MediaAdapter extends BaseMultiItemQuickAdapter<ZMediaInfoBean, BaseViewHolder> {

    /**
     * Item types 1, 2 and 3 map to their own layouts, and each bean's getItemType decides which
     * one it gets.
     */
    public MediaAdapter(List<ZMediaInfoBean> data) {
        super(data);
        addItemType(1, R.layout.zmt_item);
        addItemType(2, R.layout.zmt_item2);
        addItemType(3, R.layout.zmt_item3);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZMediaInfoBean item) {
        ImageView imageView = helper.getView(R.id.ic_type);
        ZYUtils.setImageByZyType(item.getResType(), imageView);
        helper.setText(R.id.tv_zmtname, item.getName());
        RoundCornerImageView main_iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getIcon()).into(main_iv);
        TextView tv_zmthasRz = helper.getView(R.id.tv_zmthasRz);
        TextView tv_rz = helper.getView(R.id.tv_rz);
        // Audit status is checked after resource status, so it wins. For example, resStatus 1 with
        // auditStatus 1 shows "审核中". With neither value matching, the text is not set here.
        if (item.getResStatus() == 1) {//1：已认证  2：未认证
            tv_zmthasRz.setText("已认证");
        } else if (item.getResStatus() == 2) {
            tv_zmthasRz.setText("未认证");
        }
        if (item.getAuditStatus() == 1) {
            tv_zmthasRz.setText("审核中");
        } else if (item.getAuditStatus() == 2) {
            tv_zmthasRz.setText("重新认证");
        } else if (item.getAuditStatus() == 3) {
            tv_zmthasRz.setText("审核不通过");
        }
        setScore(helper, item);
        // Integer division truncates first: 7 finished of 9 taken gives 700/9 = 77. Because the
        // other branch is a float, the whole conditional is a float, so this shows "77.0%", and no
        // taken orders shows "0.0%".
        helper.setText(R.id.tv_finish, "接单完成率:" + (item.getTakeOrders() != 0 ? (item.getFinishOrders() * 100 / item.getTakeOrders()) : 0.0f) + "%");
        // Makes taps on ll_bottom reach the activity's onItemChildClick.
        helper.addOnClickListener(R.id.ll_bottom);//点击事件
        switch (item.getItemType()) {
            case 1:
                // Resource type 2 labels the count as fans; every other type labels it as friends.
                if (item.getResType() == 2) {
                    helper.setText(R.id.tv_jiedan, "粉丝数:" + item.getFansCount());
                } else {
                    helper.setText(R.id.tv_jiedan, "好友数:" + item.getFansCount());
                }
                // Blanked first so that a recycled holder does not keep another row's price.
                helper.setText(R.id.tv_price, "");
                if (!G.isListNullOrEmpty(item.getPriceInfos())) {
                    // Each resType accepts only its own price code. If several entries match, the
                    // last one wins. With no match, tv_price stays blank.
                    for (PriceInfoDto priceInfoDto : item.getPriceInfos()) {
                        switch (item.getResType()) {
                            case 1://1	微信好友
                                if (priceInfoDto.getType() == 1001) {
                                    helper.setText(R.id.tv_price, "广告价：¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                }
                                break;
                            case 2://2	新浪微博
                                if (priceInfoDto.getType() == 1101) {
                                    helper.setText(R.id.tv_price, "广告价：¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                }
                                break;
                            case 3://3	QQ空间
                                if (priceInfoDto.getType() == 1201) {
                                    helper.setText(R.id.tv_price, "广告价：¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                }
                                break;

                        }
                    }
                }

                break;
            case 2:
                // Both price views are blanked for the same recycling reason.
                helper.setText(R.id.tv_ktprice, "");
                helper.setText(R.id.tv_xxprice, "");
                if (!G.isListNullOrEmpty(item.getPriceInfos())) {
                    for (PriceInfoDto priceInfoDto : item.getPriceInfos()) {
                        // Codes 1301 and 1303 fill separate views, so one entry list can show both
                        // prices; a repeated code keeps the last entry.
                        if (priceInfoDto.getType() == 1301) {
                            helper.setText(R.id.tv_ktprice, "口头广告：¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                        }
                        if (priceInfoDto.getType() == 1303) {
                            helper.setText(R.id.tv_xxprice, "线下推广：¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                        }
                    }
                }

                helper.setText(R.id.tv_jiedan, "粉丝数:" + item.getFansCount());
                break;
            case 3:
                // All eight price slots are cleared before the codes are matched.
                for (int id : new int[]{R.id.tv_ssingle1, R.id.tv_ysingle1, R.id.tv_smult1, R.id.tv_ymult1,
                        R.id.tv_smult2, R.id.tv_ymult2, R.id.tv_smult3, R.id.tv_ymult3}) {
                    helper.setText(id, "");
                }
                if (!G.isListNullOrEmpty(item.getPriceInfos())) {
                    for (PriceInfoDto priceInfoDto : item.getPriceInfos()) {
                        // Each price code fills its own text view. Unknown codes are skipped, and
                        // slots with no entry stay blank.
                        switch (priceInfoDto.getType()) {
                            case 1501:
                                helper.setText(R.id.tv_ssingle1, "¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                break;
                            case 1503:
                                helper.setText(R.id.tv_ysingle1, "¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                break;
                            case 1505:
                                helper.setText(R.id.tv_smult1, "¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                break;
                            case 1507:
                                helper.setText(R.id.tv_ymult1, "¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                break;
                            case 1509:
                                helper.setText(R.id.tv_smult2, "¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                break;
                            case 1511:
                                helper.setText(R.id.tv_ymult2, "¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                break;
                            case 1513:
                                helper.setText(R.id.tv_smult3, "¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                break;
                            case 1515:
                                helper.setText(R.id.tv_ymult3, "¥" + MoneyUtils.save2Money(priceInfoDto.getPrice()));
                                break;
                        }
                    }
                }
                helper.setText(R.id.tv_jiedan, "粉丝数:" + item.getFansCount());
                break;
        }

    }

    /**
     * Turns resScore into yellow stars: a score from 1 up to but not including 2 lights one star,
     * and so on up to 4 and under 5, which lights four. Exactly 5 lights all five. Anything below
     * 1 or above 5 leaves all stars grey.
     */
    private void setScore(BaseViewHolder helper, ZMediaInfoBean item) {
        ImageView iv1 = helper.getView(R.id.iv_1);
        ImageView iv2 = helper.getView(R.id.iv_2);
        ImageView iv3 = helper.getView(R.id.iv_3);
        ImageView iv4 = helper.getView(R.id.iv_4);
        ImageView iv5 = helper.getView(R.id.iv_5);
        if (item != null) {//判断有值
            //先都设置灰色
            iv1.setBackgroundResource(R.mipmap.grey_star);
            iv2.setBackgroundResource(R.mipmap.grey_star);
            iv3.setBackgroundResource(R.mipmap.grey_star);
            iv4.setBackgroundResource(R.mipmap.grey_star);
            iv5.setBackgroundResource(R.mipmap.grey_star);
            //判断等级设置颜色
            if (item.getResScore() >= 1 && item.getResScore() < 2) {
                iv1.setBackgroundResource(R.mipmap.yellow_star);
            } else if (item.getResScore() >= 2 && item.getResScore() < 3) {
                iv1.setBackgroundResource(R.mipmap.yellow_star);
                iv2.setBackgroundResource(R.mipmap.yellow_star);
            } else if (item.getResScore() >= 3 && item.getResScore() < 4) {
                iv1.setBackgroundResource(R.mipmap.yellow_star);
                iv2.setBackgroundResource(R.mipmap.yellow_star);
                iv3.setBackgroundResource(R.mipmap.yellow_star);

            } else if (item.getResScore() >= 4 && item.getResScore() < 5) {
                iv1.setBackgroundResource(R.mipmap.yellow_star);
                iv2.setBackgroundResource(R.mipmap.yellow_star);
                iv3.setBackgroundResource(R.mipmap.yellow_star);
                iv4.setBackgroundResource(R.mipmap.yellow_star);

            } else if (item.getResScore() == 5) {
                iv1.setBackgroundResource(R.mipmap.yellow_star);
                iv2.setBackgroundResource(R.mipmap.yellow_star);
                iv3.setBackgroundResource(R.mipmap.yellow_star);
                iv4.setBackgroundResource(R.mipmap.yellow_star);
                iv5.setBackgroundResource(R.mipmap.yellow_star);

            }
        } else {//没有值，设置全灰
            iv1.setBackgroundResource(R.mipmap.grey_star);
            iv2.setBackgroundResource(R.mipmap.grey_star);
            iv3.setBackgroundResource(R.mipmap.grey_star);
            iv4.setBackgroundResource(R.mipmap.grey_star);
            iv5.setBackgroundResource(R.mipmap.grey_star);
        }
    }
}
