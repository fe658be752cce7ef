package com.ss.android.ugc.aweme.tools.mvtemplate

import androidx.lifecycle.ViewModel

/** The MV recording scene's view model, made by its activity; the scene's pieces look it up there. */
class RecordMVViewModel : ViewModel()
