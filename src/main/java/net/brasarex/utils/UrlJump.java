/*
 * Turns a map of string parameters into a launch of one Android activity. jump reads the code
 * stored under the jsonType key and compares it with the string codes held in the static fields.
 * On a match it builds an Intent for that screen, copies selected map values into extras (most of
 * them parsed to int) and starts it from the given context. A missing, empty or unrecognised code
 * starts nothing, and the only shared state is the set of static codes.
 */
package net.brasarex.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import net.brasarex.activity.AccountNewActivity;
import net.brasarex.activity.ActivityLiveTaskDetail;
import net.brasarex.activity.ActivityLocationHtml;
import net.brasarex.activity.ActivityTxjl;
import net.brasarex.activity.AddNewYorkActivity;
import net.brasarex.activity.AddQQActivity;
import net.brasarex.activity.AddWbActivity;
import net.brasarex.activity.AddWxActivity;
import net.brasarex.activity.AddWxPublicActivity;
import net.brasarex.activity.MyOrderActivity;
import net.brasarex.activity.OrderDetailActivity;
import net.brasarex.activity.RealNameAuth;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.common.LogUtils;

public class UrlJump {

    /**
     * Codes are compared as exact strings with the map's jsonType value, so "2" matches while "02"
     * or " 2" does not.
     */
    public static String JUMP_JSON_TYPE_ACCOUNT_MONEY_2 = "2";

    public static String JUMP_JSON_TYPE_ORDER_DETAI_8L = "8";

    public static String JUMP_JSON_TYPE_WAIT_PAY_22 = "22";

    public static String JUMP_JSON_TYPE_TASK_DETAIL_3 = "3";

    public static String JUMP_JSON_TYPE_TASK_DETAIL_13 = "13";

    public static String JUMP_JSOM_TYPE_AUTH_1 = "1";

    public static String JUMP_JSON_TYPE_RESOUCE_DETAIL_23 = "23";

    public static String JUMP_JSON_TYPE_CASH_MONEY_24 = "24";

    public static String JUMP_JSON_TYPE_DIDI = "25";


    /**
     * Map key under which jump looks for the type code; every other key jump reads is written as a
     * literal in the method body.
     */
    public static String KEY_JUMP_TYPE = "jsonType";

    /**
     * The codes are tested in a fixed order and at most one activity is started per call; each
     * branch reads only the map keys it needs.
     */
    public static void jump(Context context, HashMap<String,String> hm, SharedPreferencesDB sharedDB){
        String jumpType = hm.get(KEY_JUMP_TYPE);
        // TextUtils.isEmpty treats both an absent entry (null) and "" as having no type, and in
        // either case the method returns without doing anything.
        if(!TextUtils.isEmpty(jumpType)){
            if(TextUtils.equals(jumpType,JUMP_JSON_TYPE_ACCOUNT_MONEY_2)){
                // Types 2, 22, 1, 24 and 25 start their screen with no extras; the type code is
                // the only value they read from the map.
                Intent intentAccount = new Intent(context, AccountNewActivity.class);
                context.startActivity(intentAccount);
            }else if(TextUtils.equals(jumpType,JUMP_JSON_TYPE_ORDER_DETAI_8L)){
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // orderId is passed on as an unparsed String, so it is null in the extras when the
                // map has no such key.
                intent.putExtra("orderId", hm.get("orderId"));
                context.startActivity(intent);
            }else if(TextUtils.equals(jumpType,JUMP_JSON_TYPE_WAIT_PAY_22)){
                Intent intent= new Intent(context, MyOrderActivity.class);
                context.startActivity(intent);
            }else if(TextUtils.equals(jumpType,JUMP_JSON_TYPE_TASK_DETAIL_3)) {

                // Type 3 expects categoryId in the map, because its value is dereferenced before
                // the emptiness check; an empty string skips the launch, and any other value must
                // be a decimal integer because it is parsed next.
                if(!TextUtils.isEmpty(hm.get("categoryId").toString())) {

                    Intent intent;
                    // category 98 is a live task
                    if (Integer.parseInt(hm.get("categoryId").toString()) == 98) {
                        // This branch fixes choose at 1 rather than reading it, and passes
                        // orderSourceAppId under the extra name "id"; the optional extras are
                        // added only when their map value is non-empty.
                        intent = new Intent(context, ActivityLiveTaskDetail.class);
                        if (!TextUtils.isEmpty(hm.get("orderSourceAppId")))
                            intent.putExtra("id", Integer.parseInt(hm.get("orderSourceAppId")));
                        // categoryId is already known to be non-empty here, so it is parsed
                        // without a check; for example "98" becomes the int extra 98.
                        intent.putExtra("categoryid", Integer.parseInt(hm.get("categoryId")));
                        intent.putExtra("choose", 1);
                        if(!TextUtils.isEmpty(hm.get("state"))) {
                            intent.putExtra("State", Integer.parseInt(hm.get("state")));
                        }
                        if(!TextUtils.isEmpty(hm.get("userType")))
                            intent.putExtra("userType", Integer.parseInt(hm.get("userType")));
                    } else {
                        // Regular tasks copy choose from the map and send orderSourceAppId twice,
                        // as "id" and as "orderSourceAppId", both as ints.
                        intent = new Intent(context, TaskDetailActivity.class);
                        if(!TextUtils.isEmpty(hm.get("categoryId")))
                            intent.putExtra("categoryid", Integer.parseInt(hm.get("categoryId")));
                        if(!TextUtils.isEmpty(hm.get("choose")))
                        intent.putExtra("choose", Integer.parseInt(hm.get("choose")));
                        if(!TextUtils.isEmpty(hm.get("orderSourceAppId")))
                            intent.putExtra("id", Integer.parseInt(hm.get("orderSourceAppId")));
                        if(!TextUtils.isEmpty(hm.get("state")))
                            intent.putExtra("State", Integer.parseInt(hm.get("state")));
                        // taskType is set to an empty string on every regular-task launch, but on
                        // neither live-task branch.
                        intent.putExtra("taskType", "");
                        if(!TextUtils.isEmpty(hm.get("orderSourceAppId")))
                            intent.putExtra("orderSourceAppId", Integer.parseInt(hm.get("orderSourceAppId")));
                    }
                    context.startActivity(intent);


                }

            }else if(TextUtils.equals(jumpType,JUMP_JSON_TYPE_TASK_DETAIL_13)) {

                // Routing matches type 3, including the categoryId precondition, except that the
                // task identifier comes from taskId, which is sent as "id" and, for regular tasks,
                // also as "taskId".
                if(!TextUtils.isEmpty(hm.get("categoryId").toString())) {

                    Intent intent;
                    // category 98 is a live task
                    if (Integer.parseInt(hm.get("categoryId").toString()) == 98) {
                        intent = new Intent(context, ActivityLiveTaskDetail.class);
                        if(!TextUtils.isEmpty(hm.get("taskId")))
                            intent.putExtra("id", Integer.parseInt(hm.get("taskId")));
                        intent.putExtra("categoryid", Integer.parseInt(hm.get("categoryId")));
                        // As with type 3, live tasks get a fixed choose of 1 whatever the map
                        // holds.
                        intent.putExtra("choose", 1);
                        if(!TextUtils.isEmpty(hm.get("state")))
                            intent.putExtra("State", Integer.parseInt(hm.get("state")));
                        if(!TextUtils.isEmpty(hm.get("userType")))
                            intent.putExtra("userType", Integer.parseInt(hm.get("userType")));
                    } else {
                        intent = new Intent(context, TaskDetailActivity.class);
                        if(!TextUtils.isEmpty(hm.get("categoryId")))
                            intent.putExtra("categoryid", Integer.parseInt(hm.get("categoryId")));
                        if(!TextUtils.isEmpty(hm.get("choose")))
                            intent.putExtra("choose", Integer.parseInt(hm.get("choose")));
                        if(!TextUtils.isEmpty(hm.get("taskId")))
                            intent.putExtra("id", Integer.parseInt(hm.get("taskId")));
                        if(!TextUtils.isEmpty(hm.get("state")))
                            intent.putExtra("State", Integer.parseInt(hm.get("state")));
                        intent.putExtra("taskType", "");
                        if(!TextUtils.isEmpty(hm.get("taskId")))
                            intent.putExtra("taskId", Integer.parseInt(hm.get("taskId")));
                        LogUtils.logd("JUMP_JSON_TYPE_TASK_DETAIL_13  start taskId:"+hm.get("taskId")+"  categoryId:"+hm.get("categoryId"));
                    }
                    context.startActivity(intent);


                }

            }else if(TextUtils.equals(jumpType,JUMP_JSOM_TYPE_AUTH_1)){
                Intent intent = new Intent(context,RealNameAuth.class);
                context.startActivity(intent);
            }else if(TextUtils.equals(jumpType,JUMP_JSON_TYPE_RESOUCE_DETAIL_23)){
                // Both sourceId and categoryId must be non-empty; categoryId picks the screen,
                // while sourceId is passed on unparsed as the String extra "id".
                if(!TextUtils.isEmpty(hm.get("sourceId")) && !TextUtils.isEmpty(hm.get("categoryId"))){

                    // categoryId must be a decimal integer here, since it is parsed without
                    // further checks.
                    int productCategoryId=Integer.parseInt(hm.get("categoryId"));
                    String mid = hm.get("sourceId");
                    // Only categories 67, 68, 69, 70 and 88 start a screen; for example "71"
                    // matches no branch and the call ends with no launch.
                    if (productCategoryId==67){
                        Intent intent = new Intent(context, AddWxPublicActivity.class);
                        intent.putExtra("id",mid);
                        context.startActivity(intent);
                    }else if (productCategoryId==68){
                        Intent intent = new Intent(context, AddWbActivity.class);
                        intent.putExtra("id",mid);
                        context.startActivity(intent);
                    }else if (productCategoryId==69){
                        Intent intent = new Intent(context, AddWxActivity.class);
                        intent.putExtra("id",mid);
                        context.startActivity(intent);
                    }else if (productCategoryId==70){
                        Intent intent = new Intent(context, AddNewYorkActivity.class);
                        intent.putExtra("id",mid);
                        context.startActivity(intent);
                    }else if(productCategoryId == 88){
                        Intent intent = new Intent(context, AddQQActivity.class);
                        intent.putExtra("id",mid);
                        context.startActivity(intent);

                    }

                }
            }else if(TextUtils.equals(jumpType,JUMP_JSON_TYPE_CASH_MONEY_24)){
                Intent intent = new Intent(context, ActivityTxjl.class);
                context.startActivity(intent);
            }else if(TextUtils.equals(jumpType,JUMP_JSON_TYPE_DIDI)){
                Intent intent = new Intent(context, ActivityLocationHtml.class);
                context.startActivity(intent);
            }

        }
    }

}
