/*
 * Checks how StickerHolderRegistry maps item types to view types. Registrations are tried in the
 * order they were made, and a type that no predicate accepts gets the fallback value.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sticker panel's holder registry: the first registration that takes an item type gives its view type, else the fallback. */
@RunWith(RobolectricTestRunner.class)
public class StickerHolderRegistryTest {
    static final class Holder extends BaseStickerViewHolder<Object> {
        Holder(View view) {
            super(view);
        }
    }

    @Test
    public void earlierRegistrationWinsAndUnknownTypesFallBack() {
        StickerHolderRegistry<Object, BaseStickerViewHolder<Object>> registry = new StickerHolderRegistry<>();
        // On an empty registry any type resolves to the fallback, which the asserts then use as a
        // base.
        int fallback = registry.resolveViewType(9);

        registry.register(type -> type == 1, parent -> new Holder(new View(parent.getContext())));
        registry.register(type -> type >= 1, parent -> new Holder(new View(parent.getContext())));
        int one = registry.resolveViewType(1);
        int three = registry.resolveViewType(3);

        assertEquals(fallback, registry.resolveViewType(0));
        // Registrations take the view types after the fallback, in order. Type 1 matches the first
        // (fallback + 1), type 3 fails it and matches the second (fallback + 2), and type 0
        // matches neither.
        assertEquals(fallback + 1, one);
        assertEquals(fallback + 2, three);
        assertEquals(one, registry.resolveViewType(1));
    }
}
