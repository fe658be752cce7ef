package com.ss.android.ugc.aweme.recommend

/** Closes the recommended users' bottom sheet pop-up once its sheet is no longer shown (slid out). */
class ShowStateChangedListener(private val fragment: RecommendUserModalViewFragment) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        if (!shown) {
            fragment.dismiss()
        }
    }
}
