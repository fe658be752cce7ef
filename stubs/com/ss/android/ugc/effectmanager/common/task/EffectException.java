/* Stand-in for the effects platform SDK (effectmanager, not served): the error its calls report. */
package com.ss.android.ugc.effectmanager.common.task;

public class EffectException extends Exception {
    public EffectException(String message) {
        super(message);
    }
}
