package com.ss.android.ugc.aweme.framework.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The registry of optional services: a module binds its implementation, others look it up. */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceManager get() { return INSTANCE; }

    public <T> void bind(Class<T> type, T implementation) {
        if (implementation == null) services.remove(type); else services.put(type, implementation);
    }

    /** The bound implementation, or null when the module providing it is not present. */
    public <T> T getService(Class<T> type) { return type.cast(services.get(type)); }
}
