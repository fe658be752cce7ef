/*
 * Stand-in for the hot-patch library com.meituan.robust (not served by the registry): whether a
 * patch handled a call, and what it returned.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
