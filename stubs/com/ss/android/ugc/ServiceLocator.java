/*
 * Stand-in for the service-lookup library com.ss.android.ugc.ServiceLocator (not served by the
 * registry). An implementation registered for an interface is handed out by getService /
 * findService; the static fields hold the fallback singletons that service classes create for
 * themselves when none is registered.
 */
package com.ss.android.ugc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static volatile Object singleton;
    public static volatile Object familiarDependentService;
    public static volatile Object userService;

    private ServiceLocator() {
    }

    public static <T> void registerService(Class<T> type, T implementation) {
        SERVICES.put(type, implementation);
    }

    /** The implementation registered for the type; null if none (allowNull is the library's flag). */
    public static <T> T getService(Class<T> type, boolean allowNull) {
        return type.cast(SERVICES.get(type));
    }

    public static <T> T findService(Class<T> type, boolean allowNull) {
        return getService(type, allowNull);
    }
}
