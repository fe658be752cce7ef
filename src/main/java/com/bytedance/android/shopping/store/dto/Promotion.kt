package com.bytedance.android.shopping.store.dto

/** Where a promotion's product is sold. */
class Promotion {
    /** A promotion's promotion_source. */
    enum class Source(val type: Int) {
        /** The author's own small shop: its row shows the sales. */
        XIAO_DIAN(4)
    }
}
