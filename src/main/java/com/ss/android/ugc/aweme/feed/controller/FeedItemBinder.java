/*
 * Contract for an object that exposes a feed item's view and description and binds an Aweme item
 * with two display flags.
 */
package com.ss.android.ugc.aweme.feed.controller;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedItemBinder {
    // 获取feed item的view
    View getContentView();

    // 获取feed item的描述
    String getDesc();

    // 绑定feed item
    void bind(Aweme item, boolean immersive, boolean playByAwemeType);

}
