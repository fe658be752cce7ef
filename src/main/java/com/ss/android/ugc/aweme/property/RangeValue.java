/*
 * Holds an inclusive range between two comparable bounds and answers membership, equality, hashing
 * and printing from them. The bounds are public mutable fields with no check that lower is at most
 * upper; if lower exceeds upper, contains returns false for every value. Each method first asks
 * the patch proxy and returns its result whenever the proxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.property;

import com.google.common.base.Preconditions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RangeValue<T extends Comparable<? super T>> {
    public static ChangeQuickRedirect patchRedirect;
    public T lower;
    public T upper;

    public final boolean contains(T value) {
        boolean belowUpper = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 161594);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null value throws here, before any compareTo runs.
        Preconditions.checkNotNull(value, "value must not be null");
        // Both ends are inclusive: with bounds 1 and 5, the values 1 and 5 are contained, while 0
        // and 6 are not.
        boolean aboveLower = value.compareTo(this.lower) >= 0;
        if (value.compareTo(this.upper) <= 0) {
            belowUpper = true;
        }
        if (!aboveLower || !belowUpper) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 161598);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (other == null) {
            return false;
        } else {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RangeValue)) {
                return false;
            }
            RangeValue rangeValue = (RangeValue) other;
            // Bounds are compared with equals, so two ranges match only when lower equals lower
            // and upper equals upper.
            if (!this.lower.equals(rangeValue.lower) || !this.upper.equals(rangeValue.upper)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 161591);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Comparable[] bounds = new Comparable[]{this.lower, this.upper};
        // A second, static hook on the hashing helper can also supply the result.
        PatchProxyResult boundsResult = PatchProxy.proxy(new Object[]{bounds}, null, patchRedirect, true, 161592);
        if (boundsResult.isSupported) {
            return ((Integer) boundsResult.result).intValue();
        }
        // Combines the hash codes of both bounds, null counting as 0
        int hash = 1;
        for (int index = 0; index < 2; index++) {
            Comparable bound = bounds[index];
            int boundHash = bound == null ? 0 : bound.hashCode();
            // Shifting left by 5 and subtracting hash multiplies it by 31 before the XOR. For
            // bound hashes 2 and 3: 1*31=31, 31^2=29, then 29*31=899, 899^3=896.
            hash = ((hash << 5) - hash) ^ boundHash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 161601);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints the range in inclusive brackets, so bounds 1 and 5 give "[1, 5]".
        return String.format("[%s, %s]", this.lower, this.upper);
    }
}
