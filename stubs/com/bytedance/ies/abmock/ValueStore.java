/*
 * Stand-in for the experiment/settings library com.bytedance.ies.abmock (not served by the
 * registry): the value store behind ABTestManager and SettingsManager. A lookup gives the value
 * set for the key (numbers, booleans and strings converted; a JSON string read into the wanted
 * class), else the default group that the owner class declares with @Group, else the caller's
 * fallback.
 */
package com.bytedance.ies.abmock;

import com.bytedance.ies.abmock.annotations.Group;
import com.google.gson.Gson;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ValueStore {
    private static final Object NONE = new Object();
    private static final Gson GSON = new Gson();
    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> defaults = new ConcurrentHashMap<>();

    /** Sets the value the server gave for a key; null clears it. */
    public void setValue(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    protected final <T> T lookup(Class<?> owner, String key, T fallback, Class<?> type) {
        Object v = convert(values.get(key), type);
        if (v == null && owner != null) {
            // The declared group counts only when it is of the wanted kind.
            Object d = declaredDefault(owner);
            if (type == Object.class || type.isInstance(d) || d instanceof Number && Number.class.isAssignableFrom(type)) {
                v = convert(d, type);
            }
        }
        return v != null ? (T) v : fallback;
    }

    protected static Class<?> typeOf(Object fallback) {
        return fallback == null ? Object.class : fallback.getClass();
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null || v == NONE) {
            return null;
        }
        try {
            if (type == Object.class || type.isInstance(v) && !(v instanceof Number)) {
                return v;
            }
            if (Number.class.isAssignableFrom(type)) {
                Number n = v instanceof Number ? (Number) v
                        : v instanceof String ? Double.valueOf(((String) v).trim()) : null;
                if (n == null) {
                    return null;
                }
                if (type == Integer.class) return n.intValue();
                if (type == Long.class) return n.longValue();
                if (type == Double.class) return n.doubleValue();
                if (type == Float.class) return n.floatValue();
                if (type == Short.class) return n.shortValue();
                if (type == Byte.class) return n.byteValue();
                return type.isInstance(n) ? n : null;
            }
            if (type == Boolean.class) {
                if (v instanceof Number) return ((Number) v).intValue() != 0;
                if ("true".equalsIgnoreCase(v.toString()) || "false".equalsIgnoreCase(v.toString())) {
                    return Boolean.valueOf(v.toString());
                }
                return null;
            }
            if (type == String.class) {
                return v instanceof String ? v : GSON.toJson(v);
            }
            if (v instanceof String) {
                return GSON.fromJson((String) v, type);
            }
            return GSON.fromJson(GSON.toJsonTree(v), type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The value of the owner's group marked default, from a Java field or a Kotlin property. */
    private Object declaredDefault(Class<?> owner) {
        Object d = defaults.get(owner);
        if (d == null) {
            d = findDefault(owner);
            defaults.put(owner, d);
        }
        return d;
    }

    private static boolean isDefault(AnnotatedElement e) {
        Group g = e.getAnnotation(Group.class);
        return g != null && (g.value() || g.isDefault() || g.a() || g.defaultGroup());
    }

    private static Object findDefault(Class<?> owner) {
        try {
            for (Field f : owner.getDeclaredFields()) {
                if (isDefault(f)) {
                    return read(owner, f);
                }
            }
            // Kotlin keeps property annotations on synthetic getX$annotations methods, of the class
            // or of its companion object; the value is in the backing field, else the getter.
            for (Class<?> c : new Class<?>[]{owner, companionOf(owner)}) {
                for (Method m : c == null ? new Method[0] : c.getDeclaredMethods()) {
                    String name = m.getName();
                    if (!name.endsWith("$annotations") || !isDefault(m)) {
                        continue;
                    }
                    String getter = name.substring(0, name.length() - "$annotations".length());
                    String prop = getter.startsWith("get") ? getter.substring(3) : getter;
                    for (Class<?> holder : new Class<?>[]{c, owner, c.getEnclosingClass()}) {
                        for (Field f : holder == null ? new Field[0] : holder.getDeclaredFields()) {
                            if (f.getName().equalsIgnoreCase(prop) || f.getName().equals(getter)) {
                                return read(holder, f);
                            }
                        }
                    }
                    for (Method g : c.getDeclaredMethods()) {
                        if (g.getName().equals(getter) && g.getParameterCount() == 0) {
                            g.setAccessible(true);
                            return g.invoke(Modifier.isStatic(g.getModifiers()) ? null : instance(c));
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return NONE;
        }
        return NONE;
    }

    private static Class<?> companionOf(Class<?> owner) {
        for (Class<?> c : owner.getDeclaredClasses()) {
            if (c.getSimpleName().equals("Companion")) {
                return c;
            }
        }
        return null;
    }

    private static Object read(Class<?> c, Field f) throws ReflectiveOperationException {
        f.setAccessible(true);
        Object v = f.get(Modifier.isStatic(f.getModifiers()) ? null : instance(c));
        return v == null ? NONE : v;
    }

    private static Object instance(Class<?> c) throws ReflectiveOperationException {
        if (c.getSimpleName().equals("Companion") && c.getEnclosingClass() != null) {
            Field companion = c.getEnclosingClass().getDeclaredField("Companion");
            companion.setAccessible(true);
            return companion.get(null);
        }
        Field i = c.getDeclaredField("INSTANCE");
        i.setAccessible(true);
        return i.get(null);
    }
}
