/*
 * Stand-in for the hot-patch library com.meituan.robust (not served by the registry). A call is
 * handed to the ChangeQuickRedirect set on the class; with none set, or one that does not handle
 * the method, the call is not supported and the original body runs.
 */
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    private static String methodName(Object current, boolean isStatic, int methodNumber) {
        return (isStatic || current == null ? "static" : current.getClass().getName()) + ":" + methodNumber;
    }

    public static boolean isSupport(Object[] params, Object current, ChangeQuickRedirect redirect,
                                    boolean isStatic, int methodNumber) {
        return redirect != null && redirect.isSupport(methodName(current, isStatic, methodNumber), params);
    }

    public static Object accessDispatch(Object[] params, Object current, ChangeQuickRedirect redirect,
                                        boolean isStatic, int methodNumber) {
        return redirect == null ? null : redirect.accessDispatch(methodName(current, isStatic, methodNumber), params);
    }

    public static PatchProxyResult proxy(Object[] params, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(params, current, redirect, isStatic, methodNumber)) {
            result.isSupported = true;
            result.result = accessDispatch(params, current, redirect, isStatic, methodNumber);
        }
        return result;
    }
}
