/*
 * Response model for the discipline vote, exposing the inherited message field through getMessage
 * and setStatusMessage.
 */
package com.ss.android.ugc.aweme.report.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public class Report extends BaseResponse {
    public String getMessage() {
        return this.message;
    }

    public void setStatusMessage(String message) {
        this.message = message;
    }
}
