/*
 * Turns a signature string into a SeekBarBinder for AppCompatSeekBar by forwarding it to
 * SeekBarBinder.factory.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatSeekBar
import com.bytedance.domino.support.v7.recyclerview.SeekBarBinder

internal object SeekBarBinderSelector : (String) -> SeekBarBinder<AppCompatSeekBar> {

    override fun invoke(sig: String): SeekBarBinder<AppCompatSeekBar> {
        return (SeekBarBinder.factory).create(sig)
    }

}
