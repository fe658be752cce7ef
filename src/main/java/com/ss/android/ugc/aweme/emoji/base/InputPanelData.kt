package com.ss.android.ugc.aweme.emoji.base

/** The data kind of an input panel that holds its own views. */
interface InputPanelData
