/*
 * Builds two page URLs once, when the class initializes, by appending fixed paths to the value
 * Api.baseUrl holds at that moment; applyEnterUrl ends in a slash, while regulationsUrl names an
 * index page.
 */
package com.ss.android.ugc.aweme.report;

import com.ss.android.ugc.aweme.app.api.Api;

public final class ReportUrls {
    public static final String applyEnterUrl;
    public static final String regulationsUrl;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append(Api.baseUrl);
        sb.append("/falcon/douyin_falcon/discipline/regulations/index.html");
        regulationsUrl = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(Api.baseUrl);
        sb2.append("/falcon/douyin_falcon/discipline/applyEnter/");
        applyEnterUrl = sb2.toString();
    }
}
