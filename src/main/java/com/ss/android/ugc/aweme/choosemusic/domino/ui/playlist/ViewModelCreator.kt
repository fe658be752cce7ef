/*
 * Creates or fetches a JediViewModel through the AndroidX ViewModelProvider, using the key from
 * keyFactory and the factory the fragment supplies. It then seeds the model's state from the
 * fragment's arguments via argumentsAcceptor.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.an
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListViewModel
import kotlin.reflect.KClass

internal class ViewModelCreator<S : ab, VM : JediViewModel<S>>(private val thisViewModel: Fragment,
                                private val keyFactory: () -> String,
                                private val viewModelClass: KClass<VM>,
                                private val argumentsAcceptor: (S, Bundle?) -> S) : () -> VM {
    override fun invoke(): VM {
        // The fragment must also implement an, whose a() result serves as the provider factory;
        // otherwise the cast throws.
        val retVal = ViewModelProviders.of(thisViewModel, (thisViewModel as an<*>).a()).get(keyFactory(), viewModelClass.java)
        // If j_3.a gives a non-null result for MusicPlayListViewModel, its binding receives the
        // new view model.
        retVal.j_3.a(MusicPlayListViewModel::class.java)?.binding(retVal)
        // Initial state is derived from the fragment arguments.
        retVal.initializeState { argumentsAcceptor(this, thisViewModel.arguments) }
        return retVal
    }
}
