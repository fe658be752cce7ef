/*
 * Stand-in for the hot-patch library com.meituan.robust (not served by the registry): the
 * interface of a patch that may take over a method's call.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    /** Whether this patch handles the named method. */
    boolean isSupport(String methodName, Object[] params);

    /** Runs the patched method and returns its result. */
    Object accessDispatch(String methodName, Object[] params);
}
