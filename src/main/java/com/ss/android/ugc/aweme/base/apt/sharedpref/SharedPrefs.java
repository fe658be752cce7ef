package com.ss.android.ugc.aweme.base.apt.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Proxy;

/**
 * Preference interfaces over the app's SharedPreferences: get(context, T.class) gives a T whose
 * setX(value) stores value under "x" (and getX() reads it) in the file named after T.
 */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, Class<T> type) {
        SharedPreferences prefs = context.getSharedPreferences(type.getName(), Context.MODE_PRIVATE);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.startsWith("set") && args != null && args.length == 1) {
                prefs.edit().putString(key(name), args[0] == null ? null : String.valueOf(args[0])).apply();
                return null;
            }
            if (name.startsWith("get") && (args == null || args.length == 0)) {
                return prefs.getString(key(name), null);
            }
            if (name.equals("toString")) {
                return type.getName();
            }
            throw new UnsupportedOperationException(name);
        });
    }

    private static String key(String method) {
        return Character.toLowerCase(method.charAt(3)) + method.substring(4);
    }
}
