/*
 * Looks up a dictionary entry's id by exact name match, scanning the list in order, skipping null
 * beans and returning the first match's id or -1.
 */
package net.brasarex.utils;

import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;

public class DealDicUtils {

    /**
     * 根据名字获取dicid，找不到返回-1
     */
    public static long getDicIdByName(List<DictionaryDataInfoBean> dics,String name){
        if(!G.isListNullOrEmpty(dics)){
            for(DictionaryDataInfoBean bean:dics){
                if(bean!=null&&bean.getName().equals(name)){
                    return bean.getDicId();
                }
            }
        }
        return -1;
    }
}
