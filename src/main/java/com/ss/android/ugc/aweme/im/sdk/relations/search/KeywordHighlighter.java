/*
 * Builds a SpannableString of data in which the first literal occurrence of query is colored with
 * keywordColor, provided that occurrence begins at or after minIndex. Only the first match is
 * considered: for data "anna", query "n" and minIndex 2, the first match at index 1 is rejected,
 * and the later "n" at 2 is never tried, so the result is uncolored.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.search;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class KeywordHighlighter {
    public static ChangeQuickRedirect redirect;

    public static SpannableString highlightKeyword(int keywordColor, String data, String query, final int minIndex) {
        SpannableString spannableString;
        String s;
        Matcher matcher;
        int keywordStart;
        int keywordEnd;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keywordColor, data, query, Integer.valueOf(minIndex)}, null, redirect, true, 124751);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }

        s = query;
        // Quote the keyword so all of its characters match literally
        s = Pattern.quote(s);
        spannableString = new SpannableString(data);
        try {
            Pattern pattern = Pattern.compile(s);
            matcher = pattern.matcher(spannableString);
            // find() runs once, so at most one span is added.
            if (matcher.find()) {
                keywordStart = matcher.start();
                keywordEnd = matcher.end();
                if (keywordStart >= minIndex) {

                    KeywordSpanHolder.setSpan(spannableString, new ForegroundColorSpan(keywordColor), keywordStart, keywordEnd);
                }

            }
        } catch (PatternSyntaxException e) {
            return spannableString;
        }
        return spannableString;
    }

}
