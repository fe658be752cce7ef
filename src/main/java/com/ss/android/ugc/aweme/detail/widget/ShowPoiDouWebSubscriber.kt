package com.ss.android.ugc.aweme.detail.widget

import com.bytedance.jedi.arch.IdentitySubscriber

/**
 * Follows the model's isShowPoiDouWeb for the discount header: the arrow turns from where it stands
 * to point up while the web panel is shown, and back down when it is hidden.
 */
class ShowPoiDouWebSubscriber internal constructor(private val widget: PoiDouDiscountInfoWidget) :
    Function2<IdentitySubscriber, Boolean, Unit> {

    override fun invoke(dummy: IdentitySubscriber, isShowPoiDouWeb: Boolean) {
        widget.rotateArrow(widget.douArrow.rotation, if (isShowPoiDouWeb) 180f else 0f)
    }
}
