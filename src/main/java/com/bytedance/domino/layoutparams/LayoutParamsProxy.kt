package com.bytedance.domino.layoutparams

/** The layout params that a tile keeps for its view: the layout spec. */
typealias LayoutParamsProxy = com.bytedance.domino.layout.LayoutSpec
