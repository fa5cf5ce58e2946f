package org.ixvito.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置参数集合，参数是Key-Value形式的键值对，并将它们保存在一个{@link HashMap} 中
 */
public class TrackMe {

    /**
     * Only the starting capacity of the map; more parameters can be stored and the map grows as
     * needed.
     */
    private static final int DEFAULT_QUERY_CAPACITY = 14;

    /**
     * 使用 HashMap 保存 ：参数名(key):参数值(value) 形式的键值对
     */
    private final HashMap<String, String> mQueryParams = new HashMap<String, String>(
            DEFAULT_QUERY_CAPACITY);

    /**
     * 一个空的构造函数，生成一个默认的容量为 DEFAULT_QUERY_CAPACITY 的 queryParams 对象
     */
    public TrackMe() {
    }

    /**
     * 用另一个 TrackMe 参数对象的 Map 集合参数 mQueryParams 填充此 TrackMe 的 mQueryParams
     */
    public TrackMe(TrackMe param) {
        // Copies the entries once, so later sets on either object don't show in the other. A null
        // argument throws NullPointerException.
        mQueryParams.putAll(param.mQueryParams);
    }


    /**
     * 将给定的键与指定的值关联起来保存到 mQueryParams 中覆盖原有的键值对；值为 null 时移除该键
     * @param key 键
     * @param value 值
     * @return 当前 TrackMe 对象
     */
    protected synchronized TrackMe set(final String key, final String value) {
        // Null removes the key rather than storing it, so the map never holds a null value and a
        // null from get always means the key is absent. An empty string is stored like any other
        // value.
        if (value == null) {
            mQueryParams.remove(key);
        } else if (value.length() >= 0) {
            mQueryParams.put(key, value);
        }
        return this;
    }

    /**
     * 将给定的键与指定的值关联起来保存到 mQueryParams 中覆盖原有的键值对
     * @param fieldKey 键
     * @param value 值
     * @return 当前 TrackMe 对象
     */
    public synchronized TrackMe set(final QueryParams fieldKey, final String value) {
        return set(fieldKey.toString(), value);
    }

    /**
     * 将给定的键与指定的值关联起来保存到 mQueryParams 中覆盖原有的键值对
     * @param fieldKey 键
     * @param value 值
     * @return 当前 TrackMe 对象
     */
    public synchronized TrackMe set(
            final QueryParams fieldKey,
            final int value) {
        return set(fieldKey, Integer.toString(value));
    }

    /**
     * 将给定的键与指定的值关联起来保存到 mQueryParams 中覆盖原有的键值对
     * @param fieldKey 键
     * @param value 值
     * @return 当前 TrackMe 对象
     */
    public synchronized TrackMe set(
            final QueryParams fieldKey,
            final float value) {
        // The text comes from Float.toString, e.g. 100f gives "100.0" and 1.5f gives "1.5".
        return set(fieldKey, Float.toString(value));
    }

    /**
     * 将给定的键与指定的值关联起来保存到 mQueryParams 中覆盖原有的键值对
     * @param fieldKey 键
     * @param value 值
     * @return 当前 TrackMe 对象
     */
    public synchronized TrackMe set(
            final QueryParams fieldKey,
            final long value) {
        return set(fieldKey, Long.toString(value));
    }

    /**
     * 判断是否存在这个fieldKey的对应的键值对
     * @param fieldKey 键
     * @return 如果这个 map 存在这个键值，则返回 true；否则返回 false
     */
    public synchronized boolean has(final QueryParams fieldKey) {
        return mQueryParams.containsKey(fieldKey.toString());
    }

    /**
     * 尝试将给定的键与指定的值关联起来保存到 mQueryParams 中，如果原本的参数中存在这个键则忽略该赋值
     * @param fieldKey 键
     * @param value 值（int类型）
     * @return 当前 TrackMe 对象
     */
    public synchronized TrackMe trySet(final QueryParams fieldKey, final int value) {
        return trySet(fieldKey, String.valueOf(value));
    }

    /**
     * 尝试将给定的键与指定的值关联起来保存到 mQueryParams 中，如果原本的参数中存在这个键则忽略该赋值
     * @param fieldKey 键
     * @param value 值（float 类型）
     * @return 当前 TrackMe 对象
     */
    public synchronized TrackMe trySet(final QueryParams fieldKey, final float value) {
        return trySet(fieldKey, String.valueOf(value));
    }

    /**
     * 尝试将给定的键与指定的值关联起来保存到 mQueryParams 中，如果原本的参数中存在这个键则忽略该赋值
     * @param fieldKey 键
     * @param value 值（long 类型）
     * @return 当前 TrackMe 对象
     */
    public synchronized TrackMe trySet(final QueryParams fieldKey, final long value) {
        return trySet(fieldKey, String.valueOf(value));
    }

    /**
     * 尝试将给定的键与指定的值关联起来保存到 mQueryParams 中，如果原本的参数中有此键则忽略该赋值
     * @param fieldKey 键
     * @param value 值（String 类型）
     * @return 当前 TrackMe 对象
     */
    public synchronized TrackMe trySet(final QueryParams fieldKey, final String value) {
        // The check and the set run under one lock on this object, as the nested synchronized
        // calls re-enter it, so no other thread can add the key in between.
        if (!has(fieldKey)) {
            set(fieldKey, value);
        }
        return this;
    }

    /**
     * 将 mQueryParams 中映射的键值映射到 HashMap 中
     * @return HashMap
     */
    public synchronized Map<String, String> toMap() {
        // Returns a copy taken under the lock, so changes to the returned map and to this object
        // don't affect each other.
        return new HashMap<String, String>(mQueryParams);
    }

    /**
     * 从 mQueryParams 中获取该键对应的值
     * @param fieldKey 键
     * @return 按键（String 类型）映射值，如果 Map 没有键映射，返回null
     */
    public synchronized String get(final QueryParams fieldKey) {
        return mQueryParams.get(fieldKey.toString());
    }
}
