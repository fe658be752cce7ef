package com.ss.android.ugc.aweme.widget.flowlayout

// The flow layout of tags stands in the shop's widget package; these are its names here.
typealias FlowLayout = com.bytedance.android.ec.core.widget.flow.FlowLayout
typealias TagAdapter<T> = com.bytedance.android.ec.core.widget.flow.TagAdapter<T>
typealias TagFlowLayout = com.bytedance.android.ec.core.widget.flow.TagFlowLayout
