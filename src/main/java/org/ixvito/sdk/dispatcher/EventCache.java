package org.ixvito.sdk.dispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 内存中的事件队列；发送失败的事件交给磁盘缓存，下次发送前取回
 */
public class EventCache {
    private final LinkedBlockingQueue<String> mQueue = new LinkedBlockingQueue<>();
    private final EventDiskCache mDiskCache;

    public EventCache(EventDiskCache diskCache) {
        mDiskCache = diskCache;
    }

    public void add(String event) {
        mQueue.add(event);
    }

    /**
     * 取出最多 max 条事件（先取磁盘缓存中的）
     */
    public List<String> drain(int max) {
        List<String> cached = mDiskCache.uncache();
        int take = Math.max(0, Math.min(max, cached.size()));
        List<String> events = new ArrayList<>(cached.subList(0, take));
        if (take < cached.size()) {
            mDiskCache.cache(new ArrayList<>(cached.subList(take, cached.size())));
        }
        mQueue.drainTo(events, Math.max(0, max - events.size()));
        return events;
    }

    public void requeue(List<String> events) {
        mDiskCache.cache(events);
    }

    public boolean isEmpty() {
        return mQueue.isEmpty() && mDiskCache.isEmpty();
    }
}
