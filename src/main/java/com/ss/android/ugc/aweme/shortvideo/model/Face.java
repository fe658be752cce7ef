/*
 * Value holder for an image entry: two path strings, pixel width and height, and a long data_added
 * field, all public and mutable. Value equality covers all five fields. equals and hashCode read
 * the same fields, so equal instances hash alike and can be used as hash map keys or set members.
 * Changing a field after insertion into such a collection changes its hash.
 */
package com.ss.android.ugc.aweme.shortvideo.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Face {
    public String path;
    public String origin_path;

    public Face() {
    }

    public Face(String path, String origin_path, int width, int height, long data_added) {
        this.path = path;
        this.origin_path = origin_path;
        this.width = width;
        this.height = height;
        this.data_added = data_added;
    }

    public int width;
    public int height;

    public long data_added;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean equals(Object o) {
        // When the Robust patch redirect reports the call as supported, its result is returned and
        // the field comparison is skipped; hashCode does the same.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 176987);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact same class rather than instanceof, so an instance of a subclass never
        // equals a plain Face.
        if (getClass() != o.getClass()) {
            return false;
        }

        Face face = (Face) o;

        if (width != face.width) return false;
        if (height != face.height) return false;
        if (data_added != face.data_added) return false;
        // Null-safe comparison: two null paths count as equal, while null against non-null does
        // not.
        if (path != null ? !path.equals(face.path) : face.path != null) return false;
        return origin_path != null ? origin_path.equals(face.origin_path) : face.origin_path == null;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 176986);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Standard 31-multiplier accumulation starting from path's hash, with 0 standing in for a
        // null string.
        int result = path != null ? path.hashCode() : 0;
        result = 31 * result + (origin_path != null ? origin_path.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        // Folds the long into an int by XOR of its high and low 32 bits; e.g. data_added = (1L <<
        // 32) | 1 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (data_added ^ (data_added >>> 32));
        return result;
    }
}
