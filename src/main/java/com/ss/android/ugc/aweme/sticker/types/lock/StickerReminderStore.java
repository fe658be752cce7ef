/*
 * Remembers, per scope, which sticker ids have already had a reminder, in a preferences file named
 * from the scope plus a fixed suffix. The ids sit in an in-memory set loaded once; reads use that
 * set, and each new id is saved through one editor made up front.
 */
package com.ss.android.ugc.aweme.sticker.types.lock;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.keva.KevaPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StickerReminderStore {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    SharedPreferences.Editor editor;
    public String scope;
    SharedPreferences preferences;
    Set<String> remindedIds;

    public StickerReminderStore(Context context, String scope) {
        this.context = context;
        this.scope = scope;
        SharedPreferences preferences2 = KevaPrefs.getPreferences(this.context, scope + "STICKER_RELATED", 0);
        this.preferences = preferences2;
        this.editor = this.preferences.edit();
        // Keeps a copy of the set returned by the prefs and changes the copy in place.
        this.remindedIds = new HashSet(this.preferences.getStringSet("remindedIds", new HashSet()));
    }

    public final List<String> getRemindedIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 187256);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Returns a new list each call, so callers cannot change the set; the order follows the
        // HashSet and is not fixed.
        return new ArrayList(this.remindedIds);
    }

    public final void addRemindedId(String remindedId) {
        // add returns false for an id already present, so a duplicate causes no write; apply saves
        // in the background without waiting.
        if (!PatchProxy.proxy(new Object[]{remindedId}, this, patchRedirect, false, 187255).isSupported && this.remindedIds.add(remindedId)) {
            this.editor.putStringSet("remindedIds", this.remindedIds);
            this.editor.apply();
        }
    }
}
