/*
 * Builds a form-encoded query string from an ordered list of name/value pairs. buildQuery walks
 * the list and passes each name and value through encodeComponent, which runs URLEncoder with the
 * given charset name. Both static methods first ask the patch redirect whether it supplies a
 * result, and return that instead of running their own code.
 */
package com.bytedance.android.live.network;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public abstract class UrlQuery {
    public static ChangeQuickRedirect patchRedirect;

    private static String encodeComponent(final String s, final String s2) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, s2}, null, changeQuickRedirect, true, 14634);
        if (result.isSupported) {
            return (String) result.result;
        }
        String s3;
        // A null charset name falls back to ISO-8859-1.
        if (s2 == null) {
            s3 = "ISO-8859-1";
        } else {
            s3 = s2;
        }
        try {
            return URLEncoder.encode(s, s3);
        }
        catch (UnsupportedEncodingException ex) {
            // An unknown charset name surfaces as an unchecked IllegalArgumentException that wraps
            // the original exception.
            throw new IllegalArgumentException(ex);
        }
    }

    public static String buildQuery(final List<Pair<String, String>> list, final String s) {
        ChangeQuickRedirect patchRedirect = UrlQuery.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, s}, null, patchRedirect, true, 14633);
        if (result.isSupported) {
            return (String) result.result;
        }
        final StringBuilder sb = new StringBuilder();
        // Output keeps list order, and duplicate names are all written. With UTF-8, ("a b","1")
        // then ("k",null) gives "a+b=1&k=".
        for (final Pair<String, String> pair : list) {
            final String encodeComponent = encodeComponent(pair.first, s);
            String encodeComponent2;
            if (pair.second != null) {
                encodeComponent2 = encodeComponent(pair.second, s);
            }
            else {
                // A null value still writes the name followed by "=".
                encodeComponent2 = "";
            }
            // The separator goes only before the second and later pairs, so an empty list returns
            // "".
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(encodeComponent);
            sb.append("=");
            sb.append(encodeComponent2);
        }
        return sb.toString();
    }
}
