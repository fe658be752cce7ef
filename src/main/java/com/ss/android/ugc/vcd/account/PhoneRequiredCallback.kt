/*
 * Applies a phone-check answer to an AccountDialog: null counts as false, and the flag picks the
 * confirm button label. Unlike the dialog's own callback, it attaches no click listeners.
 */
package com.ss.android.ugc.vcd.account

import com.google.common.base.Function

class PhoneRequiredCallback(val dialog: AccountDialog) : Function<Boolean, Unit> {
    override fun apply(input: Boolean?): Unit? {
        dialog.isPhoneBound = input ?: false
        dialog.confirmBtn.text =
                dialog.context.getString(
                        if (dialog.isPhoneBound) {
                            R.string.rn
                        } else {
                            R.string.rm
                        }
                )
        return null
    }
}
