/*
 * Holds Gson-mapped bitrate gear settings exposed through IGearConfig: a default gear name, the
 * set of gear names in the group, a default bitrate and an optional bitrate range. Fields are
 * filled from the JSON keys, and the range list is turned into a Pair only when asked for.
 */
package com.ss.android.ugc.aweme.video.bitrate.bean;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.lib.video.bitrate.regulator.model.IGearConfig;

import java.util.List;
import java.util.Set;

public final class GearConfig implements IGearConfig {
    @SerializedName("default_bitrate")
    private double defaultBitrate;
    @SerializedName("default_gear_name")
    public String defaultGearName;
    @SerializedName("gear_group")
    public Set<String> gearGroup;
    @SerializedName("bitrate_range")
    private List<Double> bitrateRange;

    @Override
    public String getDefaultGearName() {
        return defaultGearName;
    }

    @Override
    public Set<String> getGearGroup() {
        return gearGroup;
    }

    @Override
    public double getDefaultBitrate() {
        return defaultBitrate;
    }

    @Override
    public Pair<Double, Double> getBitrateRange() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 200457);
        if (result.isSupported) {
            return (Pair<Double, Double>) result.result;
        }
        // Exactly two entries are needed: [500.0, 2000.0] gives the pair (500.0, 2000.0), while a
        // missing list, one entry or three entries give null. The order of the two values isn't
        // checked.
        if (bitrateRange != null && bitrateRange.size() == 2) {
            return new Pair<>(bitrateRange.get(0), bitrateRange.get(1));
        }
        return null;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 200458);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the gear name and group are printed; the bitrate values are left out.
        return "GearConfig{" +
                "defaultGearName='" + defaultGearName + '\'' +
                ", gearGroup=" + gearGroup +
                '}';
    }

    public static ChangeQuickRedirect patchRedirect;
}
