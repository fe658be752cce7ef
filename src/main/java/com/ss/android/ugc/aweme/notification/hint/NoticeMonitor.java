package com.ss.android.ugc.aweme.notification.hint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

import org.json.JSONObject;

public final class NoticeMonitor {
    public static ChangeQuickRedirect quickRedirect;

    public static void reportAbnormal(int noticeGroup, int originCount, String requestId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(noticeGroup), Integer.valueOf(originCount), requestId}, null, quickRedirect, true, 146252).isSupported) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("notice_group", noticeGroup);
            String type = "client_filter_empty";
            if (originCount == 0) {
                type = "server_empty";
            }
            try {
                json.put("type", type);
                json.put("origin_count", originCount);
                json.put("request_id", requestId);
                String tag = "NoticeMonitor";
                StringBuilder sb = new StringBuilder();
                sb.append("notice_list_abnormal_monitor, ");
                sb.append(json.toString());
                ExceptionReporter.log(3, tag, sb.toString());
                com.bytedance.apm.b.a("notice_list_abnormal_monitor", null, null, json);
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }
}
