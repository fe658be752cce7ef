/*
 * Two-state flag telling whether an item is collected or not.
 */
package com.ss.android.ugc.aweme.shortvideo.model;

import com.meituan.robust.ChangeQuickRedirect;

public enum CollectionType {
    NOT_COLLECTED,
    COLLECTED;

    public static ChangeQuickRedirect changeQuickRedirect;
}
