/*
 * Builds a compact place label on top of NearByPoiLocationLayout by inflating its own layout and
 * then restyling the inherited name, subtitle, icon and divider views. initView inflates the
 * layout, sets horizontal orientation, a 2 dp end padding and the spacing, and fetches the child
 * views through a small id cache. The view starts hidden, and the caller shows it and fills it
 * through the inherited setData.
 */
package com.ss.android.ugc.aweme.tabs.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.feed.widget.NearByPoiLocationLayout

class ChannelPoiLayout : NearByPoiLocationLayout {

    companion object

    /**
     * The cache is created on the first lookup.
     */
    private var cache: HashMap<Int, View?>? = null

    constructor(context: Context?) : this(context, null, 0)
    constructor(context: Context?, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Returns the cached view for the id, or runs findViewById once and stores the result. A null
     * result is stored too, but it counts as a miss, so that id is looked up again next time.
     */
    private fun getViewById(id: Int): View? {
        if (cache == null) {
            cache = HashMap()
        }
        var view = cache!![id]
        if (view == null) {
            view = findViewById(id)
            cache!![id] = view
        }
        return view
    }

    override fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_channel_poi, this)

        orientation = LinearLayout.HORIZONTAL
        setPadding(0, 0, UIUtils.dip2Px(context, 2f).toInt(), 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and above, the relative padding makes the 2 dp gap follow the layout
            // direction instead of staying on the right.
            setPaddingRelative(0, 0, UIUtils.dip2Px(context, 2f).toInt(), 0)
        }
        spacing = UIUtils.dip2Px(context, 5f).toInt()

        nameView = getViewById(R.id.poi_name) as DmtTextView?
        subtitleView = getViewById(R.id.subtitle) as TextView?
        iconView = getViewById(R.id.poi_icon) as RemoteImageView?
        dividerView = getViewById(R.id.divider) as LinearLayout?

        visibility = View.GONE

        // Removes any background the divider has.
        dividerView.background = null
        nameView.paint.isFakeBoldText = true
        nameView.textSize = 13f
        val layoutParams = iconView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Only the right margin changes, to 4 dp, and the other margins are kept; this happens
            // only when the icon's layout params support margins.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, UnitUtils.dp2px(4.0), layoutParams.bottomMargin)
        }
    }

}
