package org.ixvito.sdk.dispatcher;

import org.ixvito.sdk.TrackerKernel;

/**
 * Factory for creating {@link Dispatcher}s.
 */
public interface DispatcherFactory {
    /**
     * Builds a dispatcher for the given tracker.
     */
    Dispatcher build(TrackerKernel tracker);
}
