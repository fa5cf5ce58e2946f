package org.ixvito.sdk.dispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ixvito.sdk.Ixvito;
import org.ixvito.sdk.TrackerKernel;

/**
 * 离线事件缓存：每行一条事件，超过 getOfflineCacheAge 的文件丢弃
 */
public class EventDiskCache {
    private final TrackerKernel mTracker;
    private final File mFile;

    public EventDiskCache(TrackerKernel tracker) {
        mTracker = tracker;
        File dir = new File(Ixvito.getContext().getCacheDir(), "ixvito_cache");
        dir.mkdirs();
        mFile = new File(dir, tracker.getAPIUrl().getHost() + ".events");
    }

    public synchronized void cache(List<String> events) {
        if (events.isEmpty() || mFile.length() > mTracker.getOfflineCacheSize()) return;
        try (FileWriter writer = new FileWriter(mFile, true)) {
            for (String event : events) {
                writer.write(event + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized List<String> uncache() {
        List<String> events = new ArrayList<>();
        if (!mFile.exists()) return events;
        if (System.currentTimeMillis() - mFile.lastModified() <= mTracker.getOfflineCacheAge()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(mFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.length() > 0) events.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mFile.delete();
        return events;
    }

    public synchronized boolean isEmpty() {
        return !mFile.exists();
    }
}
