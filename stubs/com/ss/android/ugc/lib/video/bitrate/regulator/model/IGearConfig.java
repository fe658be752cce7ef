/*
 * Stand-in for the video bitrate library's gear configuration type (the library is not served by the
 * registry): a gear set of the player's bitrate choice, as the app's GearConfig implements it.
 */
package com.ss.android.ugc.lib.video.bitrate.regulator.model;

import android.util.Pair;

import java.util.Set;

public interface IGearConfig {
    String getDefaultGearName();

    Set<String> getGearGroup();

    double getDefaultBitrate();

    /** The lowest and highest bitrate of the gear set, or null when it names none. */
    Pair<Double, Double> getBitrateRange();
}
