/*
 * Turns a distance number into display text by applying string-resource formats through
 * String.format. One method uses a single format; the other picks one of four by the size of the
 * value. Both methods first let PatchProxy return a replacement string.
 */
package com.ss.android.ugc.aweme.poi.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 距离格式转化器
 */
public final class DistanceFormatter {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * @param context  上下文
     * @param distance 距离
     * @return 返回格式后的字符串
     */
    public static String formatDistance(Context context, double distance) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, distance}, null, quickRedirect, true, 149828);
        if (proxyResult.isSupported) {
            return ((String) proxyResult.result);
        }
        // The double is passed unrounded, so any rounding comes from the format held by that
        // resource.
        return String.format(context.getResources().getString(2131566546), distance);
    }

    /**
     * 超过10公里的取整数输出
     * 超过1公里的按小数输出
     * 超过100米的以米为单位取整输出
     * 其余按很近输出
     *
     * @param context  上下文
     * @param distance 距离：单位千米
     * @return 返回格式后的字符串
     */
    public static String formatDistanceTiered(Context context, double distance) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, distance}, null, quickRedirect, true, 149829);
        if (proxyResult.isSupported) {
            return ((String) proxyResult.result);
        }
        // The thresholds are strict, so exactly 10 takes the decimal branch, exactly 1 the metre
        // branch, and exactly 0.1 the last branch. For 12.7 the cast truncates to 12; for 0.25 the
        // metre value is (int) 250.0 = 250.
        if (distance > 10) {
            return String.format(context.getResources().getString(2131566549), (int) distance);
        } else if (distance > 1) {
            return String.format(context.getResources().getString(2131566547), distance);
        } else if (distance > 0.1) {
            return String.format(context.getResources().getString(2131566550), (int) (distance * 1000));
        } else {
            // Zero, negative values and everything up to 0.1 land here, with the literal "<" as
            // the only format argument.
            return String.format(context.getResources().getString(2131566548), "<");
        }
    }
}
