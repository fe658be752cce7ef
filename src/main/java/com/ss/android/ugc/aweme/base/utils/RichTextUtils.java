/*
 * Measures and cuts text in display units, where digits and lowercase Latin letters count half and
 * most other characters count one, and colors index ranges of a SpannableString. getTextWidth and
 * truncateWithSuffix both use getEmojiType and isWordCharAt to split text into atoms of one or two
 * chars. The highlight methods turn inclusive Position ranges into end-exclusive spans and hand
 * each one to applyColorSpan, which drops any range outside the text. Most methods first ask
 * PatchProxy with their own id and return the proxy's result when it reports isSupported.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.discover.model.Position;

import java.util.List;

/**
 * 富文本工具类，提供富文本的各种基础方法
 */
public final class RichTextUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static final String ELLIPSIS = new String(Character.toChars(8230));

    public static float getTextWidth(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, patchRedirect, true, 57267);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        float linelen = 0.0f;
        if (text == null) {
            return 0.0f;
        }
        // i is the index of the last char consumed, so each pass starts at i + 1. Example: "ab中"
        // gives 0.5 + 0.5 + 1.0 = 2.0, and a surrogate pair that is not type 2 counts 1.0 for each
        // half.
        for (int i = -1; i + 1 < text.length(); ) {
            int emojiType = getEmojiType(text, i + 1);
            float fontSize;
            int atomLength;
            // Type 1 gets no special width here; such a char is measured like any other, at 1.0.
            if (emojiType == 2) {
                fontSize = 1.0f;
                atomLength = 2;
            } else {
                fontSize = isWordCharAt(text, i + 1) ? 0.5f : 1.0f;
                atomLength = 1;
            }
            i += atomLength;
            linelen += fontSize;
        }
        return linelen;
    }

    /**
     * 计算emoji类型
     */
    public static int getEmojiType(String text, int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, index}, null, patchRedirect, true, 57278);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The index must lie inside text, or charAt throws. The method returns 2 for a two-char
        // atom, 1 for a single symbol char and -1 for anything else.
        char firstChar = text.charAt(index);
        if ('\ud800' <= firstChar && firstChar <= '\udbff') {
            if (index + 1 < text.length()) {
                // Standard UTF-16 decoding of a surrogate pair into one code point. Only code
                // points from 118784 to 128895 give type 2; a high surrogate with no next char, or
                // one outside that range, falls through to -1.
                int fullCode = 65536 + ((firstChar - '\ud800') * 1024) + (text.charAt(index + 1) - '\udc00');
                if (118784 <= fullCode && fullCode <= 128895) {
                    return 2;
                }
            }
        } else if ('\u2100' <= firstChar && firstChar <= '\u27ff') {
            return 1;
        } else {
            if ('\u2b05' <= firstChar && firstChar <= '\u2b07') {
                return 1;
            }
            if ('\u2934' <= firstChar && firstChar <= '\u2935') {
                return 1;
            }
            if ('\u3297' <= firstChar && firstChar <= '\u3299') {
                return 1;
            }
            if (firstChar == 169 || firstChar == 174 || firstChar == 12349 || firstChar == 12336) {
                return 1;
            }
            if (firstChar == 11093 || firstChar == 11036 || firstChar == 11035) {
                return 1;
            }
            if (firstChar == 11088) {
                return 1;
            }
            // A char followed by code 8419 forms a two-char type-2 atom; this check is only
            // reached when none of the single-char checks above matched.
            if (index + 1 < text.length() && text.charAt(index + 1) == 8419) {
                return 2;
            }
        }
        return -1;
    }

    /**
     * 富文本设置位置前景色
     */
    public static SpannableString highlightPositions(Context context, String oriText, List<Position> positions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, oriText, positions}, null, patchRedirect, true, 57273);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        return highlightPositionsAtOffset(context, oriText, positions, 0);
    }

    /**
     * 富文本设置位置前景色
     */
    public static SpannableString highlightPositionsAtOffset(Context context, String oriText, List<Position> positions, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, oriText, positions, offset}, null, patchRedirect, true, 57271);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        if (oriText == null) {
            oriText = "";
        }
        // An absent context, empty text or no positions return the text uncolored instead of
        // failing.
        if (context == null || TextUtils.isEmpty(oriText) || CollectionUtils.isEmpty(positions)) {
            return new SpannableString(oriText);
        }
        SpannableString result = new SpannableString(oriText);
        for (Position pos : positions) {
            if (pos != null) {
                // Position ends are inclusive, hence the + 1. Example: begin 2, end 4 and offset 3
                // give the span [5, 8), coloring chars 5 to 7. Every position's span is added to
                // the same SpannableString.
                result = applyColorSpan(result, pos.getBegin() + offset, pos.getEnd() + 1 + offset, context.getResources().getColor(2131625719));
            }
        }
        return result;
    }

    public static SpannableString highlightPositionsWithColorRes(Context context, String oriText, List<Position> positions, int offset, int colorRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, oriText, positions, 3, 2131625708}, null, patchRedirect, true, 57277);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        if (oriText == null) {
            oriText = "";
        }
        if (context == null || TextUtils.isEmpty(oriText) || CollectionUtils.isEmpty(positions)) {
            return new SpannableString(oriText);
        }
        SpannableString result = new SpannableString(oriText);
        int colorRes2 = context.getResources().getColor(2131625708);
        for (Position pos : positions) {
            if (pos != null) {
                result = applyColorSpan(result, pos.getBegin() + 3, pos.getEnd() + 3 + 1, colorRes2);
            }
        }
        return result;
    }

    public static SpannableString highlightPositionsWithHexColor(Context context, String oriText, List<Position> positions, int offset, String hexColor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, oriText, positions, 0, hexColor}, null, patchRedirect, true, 57274);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        if (oriText == null) {
            oriText = "";
        }
        if (context == null || TextUtils.isEmpty(oriText) || CollectionUtils.isEmpty(positions)) {
            return new SpannableString(oriText);
        }
        SpannableString result = new SpannableString(oriText);
        int colorRes = context.getResources().getColor(2131625719);
        // An empty hexColor also keeps the resource default.
        if (!TextUtils.isEmpty(hexColor)) {
            try {
                colorRes = Color.parseColor(hexColor);
            } catch (Exception e) {
                // 解析失败时保留默认颜色
            }
        }
        for (Position pos : positions) {
            if (pos != null) {
                result = applyColorSpan(result, pos.getBegin() + 0, pos.getEnd() + 1 + 0, colorRes);
            }
        }
        return result;
    }

    public static SpannableString applyColorSpan(SpannableString spannableString, int start, int end, int color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{spannableString, start, end, color}, null, patchRedirect, true, 57279);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        int start2 = Math.max(0, start);
        // start is clamped to 0, but the span must still begin inside the text and must not end
        // before it starts. An end past the length drops the span instead of clipping it. Example:
        // with length 5, start -2 and end 3 color [0, 3), while start 1 and end 6 add nothing.
        if (!TextUtils.isEmpty(spannableString) && start2 <= end && start2 < spannableString.length()) {
            if (end > spannableString.length()) {
                return spannableString;
            }
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // 设置 span 的操作也可被热修复替换
            if (!PatchProxy.proxy(new Object[]{spannableString, span, start2, end, 17}, null, ColorSpanPatchHook.patchRedirect, true, 57265).isSupported) {
                spannableString.setSpan(span, start2, end, 17);
            }
        }
        // Returns the argument itself, whether or not a span was added, so callers can reassign
        // the result in a loop.
        return spannableString;
    }

    /** truncateWithSuffix under the name TagLayout uses. */
    public static String truncate(String text, int cutLength, String suffix) {
        return truncateWithSuffix(text, cutLength, suffix);
    }

    /** Cuts text to cutLength display units (as getTextWidth counts) and ends it with an ellipsis. */
    public static String ellipsize(String text, int cutLength) {
        return truncateWithSuffix(text, cutLength, ELLIPSIS);
    }

    /** getTextWidth under the name TagLayout uses. */
    public static float measureLength(String text) {
        return getTextWidth(text);
    }

    /** The text on one line: line breaks become spaces and the ends are trimmed; null gives "". */
    public static String filter(String text) {
        return text == null ? "" : text.replaceAll("[\\r\\n]+", " ").trim();
    }

    public static String truncateWithSuffix(String text, int cutLength, String suffix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, cutLength, suffix}, null, patchRedirect, true, 57270);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null or empty text comes back unchanged; a cutLength of zero or less gives "" with no
        // suffix.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (cutLength <= 0) {
            return "";
        }
        // Every atom adds at most 1.0 per char, so a text no longer than cutLength chars is
        // returned as is.
        if (text.length() <= cutLength) {
            return text;
        }
        float fontSize = 0.0f;
        int i = -1;
        int atomStart;
        // Adds atom widths until the total exceeds cutLength by more than 0.01, a margin for float
        // rounding. atomStart then marks the atom that overflowed, and the text is cut just before
        // it. Example: "abcdefghij" with cutLength 3 reaches 3.5 at index 6, giving "abcdef" plus
        // the suffix. "abcdef" with cutLength 4 only reaches 3.0, so atomStart runs past the end
        // and the text is returned whole.
        do {
            atomStart = i + 1;
            if (atomStart >= text.length()) {
                break;
            }
            float atomFontSize = 1.0f;
            int atomLength = 1;
            if (getEmojiType(text, atomStart) == 2) {
                atomLength = 2;
            } else if (Character.isHighSurrogate(text.charAt(atomStart)) && atomStart + 1 < text.length() && Character.isLowSurrogate(text.charAt(atomStart + 1))) {
                atomLength = 2;
                atomFontSize = 2.0f;
            } else if (isWordCharAt(text, atomStart)) {
                atomFontSize = 0.5f;
            }
            i += atomLength;
            if (i >= text.length()) {
                break;
            }
            fontSize += atomFontSize;
        } while (!(fontSize > 0.01f + ((float) cutLength)));
        if (atomStart >= text.length()) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        // The suffix goes after the cut, so the result can be wider than cutLength by the suffix's
        // own width.
        sb.append(text.substring(0, atomStart));
        sb.append(suffix);
        return sb.toString();
    }

    private static boolean isLatinLetter(char c) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, null, patchRedirect, true, 57269);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        // Only the char's Unicode block is tested, so digits, punctuation and uppercase letters in
        // these blocks also return true.
        if (ub == Character.UnicodeBlock.BASIC_LATIN || ub == Character.UnicodeBlock.LATIN_1_SUPPLEMENT || ub == Character.UnicodeBlock.LATIN_EXTENDED_A || ub == Character.UnicodeBlock.LATIN_EXTENDED_B) {
            return true;
        }
        if (ub == Character.UnicodeBlock.LATIN_EXTENDED_ADDITIONAL) {
            return true;
        }
        return false;
    }

    public static boolean isEqualOrBothEmpty(String a, String b) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{a, b}, null, patchRedirect, true, 57280);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (TextUtils.isEmpty(a)) {
            return TextUtils.isEmpty(b);
        } else {
            return a.equals(b);
        }
    }

    private static boolean isWordCharAt(String text, int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, index}, null, patchRedirect, true, 57266);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (index >= text.length()) {
            return false;
        } else {
            char c = text.charAt(index);
            if (Character.isDigit(c)) {
                return true;
            }
            // Any Unicode digit counts, but a letter counts only when it is lowercase and in a
            // Latin block, so uppercase Latin and CJK stay full width; an index past the end gives
            // false.
            return Character.isLowerCase(c) && isLatinLetter(c);
        }
    }

    public static SpannableString highlightPositionsWithOffsetAndColor(Context context, String oriText, List<Position> positions, int offset, int colorRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, oriText, positions, offset, 2131624105}, null, patchRedirect, true, 57268);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        if (oriText == null) {
            oriText = "";
        }
        if (context == null || TextUtils.isEmpty(oriText) || CollectionUtils.isEmpty(positions)) {
            return new SpannableString(oriText);
        }
        SpannableString result = new SpannableString(oriText);
        int colorRes2 = context.getResources().getColor(2131624105);
        for (Position pos : positions) {
            if (pos != null) {
                result = applyColorSpan(result, pos.getBegin() + offset, pos.getEnd() + 1 + offset, colorRes2);
            }
        }
        return result;
    }
}
