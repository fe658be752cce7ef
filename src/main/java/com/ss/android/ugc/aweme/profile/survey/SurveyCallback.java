/*
 * Receives a survey card's events: shown, answered with an action type and answer text, or
 * dismissed.
 */
package com.ss.android.ugc.aweme.profile.survey;

import com.ss.android.ugc.aweme.survey.SurveyData;

public interface SurveyCallback {
    void onAnswer(SurveyData surveyData, int actionType, String answer);

    void onDismiss();

    void onShown(SurveyData surveyData);
}
