/*
 * Converts server resource records into ResourceInfo objects for the order page, and supplies
 * fixed label lists with 1-based lookup codes. Each deal method copies identity fields from every
 * RespQuerySelectedRes, then walks its price list. It keeps only the price codes that match the
 * caller's TYPE, plus a position type in the method that takes a second type argument, and writes
 * them into cost price and show price. Unmatched codes are skipped, and when several matching
 * entries write the same field, the last one in list order wins. The label methods build a new
 * list on each call, and their lookup overloads turn a label into its position plus one.
 */
package net.brasarex.utils.createorder;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.ResourceInfo;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.utils.G;

/**
 * @Description:下单页面专用工具类
 */
public class CreateOrderUtils {

    /**
     * 生放-资源列表,为了适配转换 //TYPE=1代表要价hehe,TYPE=2 代表报价
     *
     * @param zmtBeanList
     * @return
     */
    public static ArrayList<ResourceInfo> dealZmtInfoLiveToResourceInfo(ArrayList<RespQuerySelectedRes> zmtBeanList, int TYPE) {
        // A null or empty input yields an empty, non-null list, so callers can iterate without a
        // check. Otherwise the output has one entry per input record, in the same order.
        ArrayList<ResourceInfo> resourceInfoList = new ArrayList<>();
        if (!G.isListNullOrEmpty(zmtBeanList)) {
            ResourceInfo rb;
            RespQuerySelectedRes bean;
            List<RespPriceInfo> priceList;

            for (int i = 0; i < zmtBeanList.size(); i++) {//资源
                rb = new ResourceInfo();
                bean = zmtBeanList.get(i);
                // Only type, account, resource id and broadcast games are copied here. Name and
                // fan count are left at ResourceInfo's initial values, unlike in
                // dealZmtInfoZhidingToResourceInfo.
                rb.setType(bean.getResType());
                rb.setAccountId(bean.getAccountId());
                rb.setAppointResId(bean.getResId());
                rb.setBroadcastGames(bean.getBroadcastGames());
                if (!G.isListNullOrEmpty(bean.getPriceInfos())) {
                    priceList = bean.getPriceInfos();
                    for (int j = 0; j < priceList.size(); j++) {
                        // For TYPE 1, code 1301 fills cost price and 1302 fills show price; for
                        // TYPE 2, codes 1303 and 1304 do the same. Any other TYPE matches nothing,
                        // so both prices keep their initial values. Example: TYPE 2 with entries
                        // 1301 at 50 and 1303 at 80 gives a cost price of 80.
                        switch (priceList.get(j).getType()) {
                            case 1301:
                                if (TYPE == 1) {//要价hehe
                                    rb.setCostPrice(priceList.get(j).getPrice());
                                }
                                break;
                            case 1302:
                                if (TYPE == 1) {//要价hehe
                                    rb.setShowPrice(priceList.get(j).getPrice());
                                }
                                break;
                            case 1303:
                                if (TYPE == 2) {
                                    rb.setCostPrice(priceList.get(j).getPrice());
                                }
                                break;
                            case 1304:
                                if (TYPE == 2) {
                                    rb.setShowPrice(priceList.get(j).getPrice());
                                }
                                break;
                        }
                    }
                }
                // The record is added even when no price code matched.
                resourceInfoList.add(rb);
            }

        }
        return resourceInfoList;
    }

    /**
     * 微信号,多位置
     */
    public static List<String> getWechatNoPosition() {
        // Builds a new list on each call. Its order fixes the codes 1 to 4 that the lookup
        // overload returns.
        List<String> tp = new ArrayList<>();
        tp.add("单图文");
        tp.add("多图文第一条");
        tp.add("多图文第二条");
        tp.add("多图文第三条");
        return tp;
    }

    /**
     * Returns the position plus one of the label equal to type, or -1 if no label matches. A null
     * type never equals a label, so it also yields -1. Example: the third label, 多图文第二条, gives 3.
     */
    public static int getWechatNoPosition(String type) {
        List<String> typeList = getWechatNoPosition();
        int index = -1;
        if (!G.isListNullOrEmpty(typeList)) {
            for (String s : typeList) {
                if (!G.isEmpty(s)) {
                    if (s.equals(type)) {
                        // indexOf finds the first equal entry, which is s itself because the four
                        // labels are distinct.
                        index = typeList.indexOf(s) + 1;
                    }
                }
            }
        }
        return index;
    }

    /**
     * 微信号,类型
     */
    public static List<String> getWechatNoType() {
        // Builds a new two-entry list on each call. Its order fixes the codes 1 and 2 that the
        // lookup overload returns.
        List<String> tp = new ArrayList<>();
        tp.add("软推广");
        tp.add("硬推广");
        return tp;
    }

    /**
     * Works like the position lookup but over two labels: the first gives 1, the second gives 2,
     * and anything else gives -1. Here the emptiness test is on the argument, so an empty type
     * returns -1 without any comparison.
     */
    public static int getWechatNoType(String type) {
        List<String> typeList = getWechatNoType();
        int index = -1;
        if (!G.isListNullOrEmpty(typeList)) {
            for (String s : typeList) {
                if (!G.isEmpty(type)) {
                    if (s.equals(type)) {
                        index = typeList.indexOf(s) + 1;
                    }
                }
            }
            // Clears only the list built at the start of this call. getWechatNoType creates a new
            // list every time, so later lookups still see both labels.
            typeList.removeAll(typeList);
        }
        return index;
    }

    /**
     * 生拍,自广
     *
     * @param zmtBeanList
     * @return
     */
    public static ArrayList<ResourceInfo> dealZmtInfoZhidingToResourceInfo(ArrayList<RespQuerySelectedRes> zmtBeanList, int TYPE) {
        // Has the same shape and empty-input behaviour as the first conversion. It also copies fan
        // count and name, accepts a wider set of price codes, and leaves broadcast games unset.
        ArrayList<ResourceInfo> resourceInfoList = new ArrayList<>();
        if (!G.isListNullOrEmpty(zmtBeanList)) {
            ResourceInfo rb;
            RespQuerySelectedRes bean;
            List<RespPriceInfo> priceList;

            for (int i = 0; i < zmtBeanList.size(); i++) {//资源
                rb = new ResourceInfo();
                bean = zmtBeanList.get(i);
                rb.setFansCount(bean.getFansCount());//粉丝数
                rb.setType(bean.getResType());
                rb.setName(bean.getName());
                rb.setAccountId(bean.getAccountId());
                rb.setAppointResId(bean.getResId());
                if (!G.isListNullOrEmpty(bean.getPriceInfos())) {
                    priceList = bean.getPriceInfos();
                    for (RespPriceInfo priceInfo : priceList) {
                        // 1101 and 1102 apply for any TYPE other than 2, so 0 or 3 behave like 1;
                        // 1103 and 1104 apply only for TYPE 2; 1201, 1202, 1001 and 1002 apply
                        // whatever TYPE is. All of them write the same two fields, so list order
                        // decides the result. With TYPE 2, entries 1103 at 30 then 1201 at 45
                        // leave a cost price of 45; in the reverse order it ends as 30.
                        switch (priceInfo.getType()) {
                            case 1101:
                                if (TYPE != 2) {//要价hehe
                                    rb.setCostPrice(priceInfo.getPrice());
                                }
                                break;
                            case 1102:
                                if (TYPE != 2) {//要价hehe
                                    rb.setShowPrice(priceInfo.getPrice());
                                }
                                break;

                            case 1103:
                                if (TYPE == 2) {
                                    rb.setCostPrice(priceInfo.getPrice());
                                }
                                break;

                            case 1104:
                                if (TYPE == 2) {
                                    rb.setShowPrice(priceInfo.getPrice());
                                }
                                break;

                            case 1201:
                                rb.setCostPrice(priceInfo.getPrice());
                                break;
                            case 1202:
                                rb.setShowPrice(priceInfo.getPrice());
                                break;

                            case 1001:
                                rb.setCostPrice(priceInfo.getPrice());
                                break;
                            case 1002:
                                rb.setShowPrice(priceInfo.getPrice());
                                break;
                        }
                    }
                }
                resourceInfoList.add(rb);
            }

        }
        return resourceInfoList;
    }

    /**
     * 微信公众号-资源列表,为了适配转换
     *
     * @param zmtBeanList
     * @return
     */
    public static ArrayList<ResourceInfo> dealZmtInfoWxgzhToResourceInfo(ArrayList<RespQuerySelectedRes> zmtBeanList, int TYPE, int type) {
        // type picks one of four blocks of price codes, and TYPE picks the half within that block.
        // A type outside 1 to 4, or a TYPE outside 1 to 2, leaves both prices at their initial
        // values. Fan count, name and broadcast games are not copied.
        ArrayList<ResourceInfo> resourceInfoList = new ArrayList<>();
        if (!G.isListNullOrEmpty(zmtBeanList)) {
            ResourceInfo rb;
            RespQuerySelectedRes bean;
            List<RespPriceInfo> priceList;

            for (int i = 0; i < zmtBeanList.size(); i++) {//资源
                rb = new ResourceInfo();
                bean = zmtBeanList.get(i);
                rb.setType(bean.getResType());
                rb.setAccountId(bean.getAccountId());
                rb.setAppointResId(bean.getResId());
                if (!G.isListNullOrEmpty(bean.getPriceInfos())) {
                    priceList = bean.getPriceInfos();
                    for (RespPriceInfo priceInfo : priceList) {
                        // price codes come in pairs (cost, show) per position type 1..4 and TYPE 1..2
                        switch (priceInfo.getType()) {
                            // The block for a given type starts at 1501 + 4 × (type − 1). Its
                            // first two codes are cost and show for TYPE 1, and its last two are
                            // cost and show for TYPE 2. Example: type 3 with TYPE 2 gives base
                            // 1509, so 1511 sets cost price and 1512 sets show price.
                            case 1501:
                                if (type == 1) {
                                    if (TYPE == 1) {//要价hehe
                                        rb.setCostPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1502:
                                if (type == 1) {
                                    if (TYPE == 1) {//要价hehe
                                        rb.setShowPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1503:
                                if (type == 1) {
                                    if (TYPE == 2) {
                                        rb.setCostPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1504:
                                if (type == 1) {
                                    if (TYPE == 2) {
                                        rb.setShowPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1505:
                                if (type == 2) {
                                    if (TYPE == 1) {//要价hehe
                                        rb.setCostPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1506:
                                if (type == 2) {
                                    if (TYPE == 1) {//要价hehe
                                        rb.setShowPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1507:
                                if (type == 2) {
                                    if (TYPE == 2) {
                                        rb.setCostPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1508:
                                if (type == 2) {
                                    if (TYPE == 2) {
                                        rb.setShowPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1509:
                                if (type == 3) {
                                    if (TYPE == 1) {//要价hehe
                                        rb.setCostPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1510:
                                if (type == 3) {
                                    if (TYPE == 1) {//要价hehe
                                        rb.setShowPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1511:
                                if (type == 3) {
                                    if (TYPE == 2) {
                                        rb.setCostPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1512:
                                if (type == 3) {
                                    if (TYPE == 2) {
                                        rb.setShowPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1513:
                                if (type == 4) {
                                    if (TYPE == 1) {//要价hehe
                                        rb.setCostPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1514:
                                if (type == 4) {
                                    if (TYPE == 1) {//要价hehe
                                        rb.setShowPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1515:
                                if (type == 4) {
                                    if (TYPE == 2) {
                                        rb.setCostPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                            case 1516:
                                if (type == 4) {
                                    if (TYPE == 2) {
                                        rb.setShowPrice(priceInfo.getPrice());
                                    }
                                }
                                break;
                        }
                    }
                }
                // Records with no matching price are still added, so the output always has the
                // same length as a non-empty input.
                resourceInfoList.add(rb);
            }

        }
        return resourceInfoList;
    }


}
