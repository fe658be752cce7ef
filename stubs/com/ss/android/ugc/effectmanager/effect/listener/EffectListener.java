/* Stand-in for the effects platform SDK (effectmanager, not served): the callback of one of its calls. */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.EffectException;

public interface EffectListener<T> {
    void onSuccess(T result);

    void onFailed(EffectException e);
}
