package org.ixvito.sdk.dispatcher;

import android.content.Context;

import java.net.URL;

import org.ixvito.sdk.Ixvito;
import org.ixvito.sdk.TrackerKernel;
import org.ixvito.sdk.tools.Connectivity;

/**
 * The factory for building a fully initialised {@link Dispatcher}.
 */
public class DefaultDispatcherFactory implements DispatcherFactory {
    /**
     * Each call builds a new dispatcher with its own caches and sender.
     */
    @Override
    public Dispatcher build(TrackerKernel tracker) {
        // The EventCache sits on top of a disk cache bound to this tracker.
        EventDiskCache diskCache = new EventDiskCache(tracker);
        EventCache eventCache = new EventCache(diskCache);
        // The return value is discarded; the Context comes from Ixvito.getContext() below.
        TrackerKernel.getIxvito();
        Context context = Ixvito.getContext();
        Connectivity connectivity = new Connectivity(context);
        // The API URL is read once here and handed to the packet factory.
        URL apiUrl = tracker.getAPIUrl();
        PacketFactory packetFactory = new PacketFactory(apiUrl);

        DefaultPacketSender packetSender = new DefaultPacketSender();
        return new DefaultDispatcher(eventCache, connectivity, packetFactory, packetSender);
    }
}
