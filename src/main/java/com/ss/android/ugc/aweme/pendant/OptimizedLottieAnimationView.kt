package com.ss.android.ugc.aweme.pendant

import com.airbnb.lottie.LottieAnimationView

/** The lottie animation view, under the name the decorations use. */
typealias OptimizedLottieAnimationView = LottieAnimationView
