/*
 * Marks a sticker repository model as a Cache, adding no members.
 */
package com.ss.android.ugc.aweme.sticker.repository.model;

public interface StickerRepositoryModel extends com.bytedance.jedi.model.base.Cache {
}
