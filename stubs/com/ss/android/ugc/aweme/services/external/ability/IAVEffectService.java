/*
 * Stand-in for the recording SDK's effect service (not served): it hands out the effects platform.
 */
package com.ss.android.ugc.aweme.services.external.ability;

public interface IAVEffectService {
    /** What a sticker screen is handed to reach the effects platform. */
    interface EffectPlatformLoader {
    }
}
