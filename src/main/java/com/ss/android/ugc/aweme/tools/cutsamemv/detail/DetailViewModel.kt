/*
 * Holds three independent LiveData streams, two of DetailModel and one Boolean flag; each is
 * created only when its getter is first called and is then returned as the same instance every
 * time.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.tools.cutsamemv.model.DetailModel

class DetailViewModel : ViewModel() {
    /**
     * lazy's default synchronized mode means that first access from several threads still builds
     * only one holder.
     */
    private val firstLiveData: Lazy<MutableLiveData<DetailModel>> = lazy(FirstLiveDataFactory)
    private val secondLiveData: Lazy<MutableLiveData<DetailModel>> = lazy(SecondLiveDataFactory)
    private val flagLiveData: Lazy<MutableLiveData<Boolean>> = lazy(FlagLiveDataFactory)

    fun getFirstLiveData(): MutableLiveData<DetailModel> = firstLiveData.value

    fun getSecondLiveData(): MutableLiveData<DetailModel> = secondLiveData.value

    fun getFlagLiveData(): MutableLiveData<Boolean> = flagLiveData.value

    /**
     * A singleton implementing the function type serves as the lazy initializer.
     */
    private object FirstLiveDataFactory : () -> MutableLiveData<DetailModel> {
        override fun invoke() = MutableLiveData<DetailModel>()
    }

    private object SecondLiveDataFactory : () -> MutableLiveData<DetailModel> {
        override fun invoke() = MutableLiveData<DetailModel>()
    }

    private object FlagLiveDataFactory : () -> MutableLiveData<Boolean> {
        override fun invoke() = MutableLiveData<Boolean>()
    }
}
