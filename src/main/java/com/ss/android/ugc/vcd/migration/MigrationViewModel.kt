/*
 * Shares migration state among the flow's fragments through one ViewModel scoped to the activity:
 * stepBundle, resultBundle and enterFrom are MediatorLiveData that fragments read or post to. The
 * companion helpers fetch the ViewModel with ViewModelProviders.of(activity), so callers with the
 * same FragmentActivity get the same instance and the same live data.
 */
package com.ss.android.ugc.vcd.migration

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProviders

class MigrationViewModel(app: Application): AndroidViewModel(app) {

    @JvmField
    val stepBundle = MediatorLiveData<Bundle>()
    @JvmField
    val resultBundle = MediatorLiveData<Bundle>()
    @JvmField
    val enterFrom = MediatorLiveData<String>()

    companion object {

        // Each call looks the ViewModel up again; the provider creates it on first use and returns
        // the stored one after that.
        fun getStepBundle(activity: FragmentActivity): MediatorLiveData<Bundle> {
            return ViewModelProviders.of(activity).get(MigrationViewModel::class.java).stepBundle
        }

        fun getResultBundle(activity: FragmentActivity): MediatorLiveData<Bundle> {
            return ViewModelProviders.of(activity).get(MigrationViewModel::class.java).resultBundle
        }

        fun getEnterFrom(activity: FragmentActivity): MediatorLiveData<String> {
            return ViewModelProviders.of(activity).get(MigrationViewModel::class.java).enterFrom
        }
    }

}
