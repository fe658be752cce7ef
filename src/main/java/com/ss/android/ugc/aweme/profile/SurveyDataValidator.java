package com.ss.android.ugc.aweme.profile;

import com.ss.android.ugc.aweme.survey.SurveyData;

/** Whether a survey from the server can be answered: it names its dialog (a dialog id above 0). */
public final class SurveyDataValidator {
    private SurveyDataValidator() {
    }

    public static boolean isValid(SurveyData data) {
        return data != null && data.dialogId > 0;
    }
}
