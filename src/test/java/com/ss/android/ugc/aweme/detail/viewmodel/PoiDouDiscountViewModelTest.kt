package com.ss.android.ugc.aweme.detail.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The discount header's state: nothing in the app opens the header yet, so its rules are tested alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PoiDouDiscountViewModelTest {

    private fun <T> await(expected: T, read: () -> T) {
        val end = System.currentTimeMillis() + 30000
        while (read() != expected && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(expected, read())
    }

    @Test
    fun updatesAndTogglesFromTheCurrentState() {
        val viewModel = PoiDouDiscountViewModel()
        assertEquals(PoiDouDiscountState(), viewModel.state)
        viewModel.updateCityName("Hangzhou")
        viewModel.updateAwemeCountAndIndex(12, 3)
        viewModel.toggleShowPoiDouWeb()
        await(PoiDouDiscountState("Hangzhou", AwemeCountAndCurIndex(12, 3), true)) { viewModel.state }
        viewModel.toggleShowPoiDouWeb()
        await(false) { viewModel.state.isShowPoiDouWeb }
    }
}
