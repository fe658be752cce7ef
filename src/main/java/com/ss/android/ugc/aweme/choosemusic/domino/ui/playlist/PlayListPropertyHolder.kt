/*
 * Sets up the music playlist RecyclerView as a chain of nested function objects, each holding a
 * reference to the object that created it. Inner steps reach the fragment and the list view model
 * by walking back up that chain, for example configurer to adapterFactory to setup. Control flows
 * from the setup to the adapter factory, then to the binding configurer and the per-item binder.
 * Last come the item view builder, the state updater and the key provider.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.dsl.frameLayout
import com.bytedance.domino.dsl.resolveContext
import com.bytedance.domino.effects.stash
import com.bytedance.domino.ext.jedi.recyclerview.ItemScope
import com.bytedance.domino.ext.jedi.recyclerview.JediListItemScope
import com.bytedance.domino.ext.jedi.recyclerview.JediAdapter
import com.bytedance.domino.ext.jedi.recyclerview.JediDominoScope
import com.bytedance.domino.layout.FrameParams
import com.bytedance.domino.support.v7.recyclerview.RecyclerViewBinder
import com.bytedance.domino.viewprops.FrameLayoutNode
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.ss.android.ugc.aweme.choosemusic.adapter.PlayListDiffer
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicItemState
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicItemViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.ui.status.ListViewSetup
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

internal object PlayListPropertyHolder {

    /**
     * Applied to the list binder: installs a vertical, non-reversed linear layout manager, then an
     * adapter whose creation is deferred to PlayListAdapterFactory.
     */
    class PlayListRecyclerSetup(
        private val fragment: MusicPlayListFragment,
        private val lvm: MusicPlayListViewModel
    ) : (RecyclerViewBinder<RecyclerView>) -> Unit {
        override fun invoke(recyclerView: RecyclerViewBinder<RecyclerView>) {
            recyclerView.setLayoutManager(recyclerView.stash {
                LinearLayoutManager(recyclerView.resolveContext(), RecyclerView.VERTICAL, false)
            })
            // The factory object is passed rather than an adapter, so the JediAdapter is built
            // only when stash invokes it.
            recyclerView.setAdapter(recyclerView.stash(PlayListAdapterFactory(this, recyclerView)))
        }

        class PlayListAdapterFactory(
            private val setup: PlayListRecyclerSetup,
            private val recyclerView: RecyclerViewBinder<RecyclerView>
        ) : () -> RecyclerView.Adapter<*> {
            override fun invoke(): RecyclerView.Adapter<*> {
                // The adapter is tied to the fragment, compares items with PlayListDiffer and
                // builds its differ context over the list view model.
                return recyclerView.JediAdapter(
                    setup.fragment,
                    PlayListDiffer(),
                    DifferContext.Builder(setup.lvm),
                    PlayListBindingConfigurer(this)
                )
            }

            class PlayListBindingConfigurer(
                private val adapterFactory: PlayListAdapterFactory
            ) : (JediListItemScope<MusicPlayListFragment, IdentitySubscriber, MusicModel>) -> Unit {
                override fun invoke(scope: JediListItemScope<MusicPlayListFragment, IdentitySubscriber, MusicModel>) {
                    // The base list settings are applied before item binding is registered, using
                    // the same list view model the adapter was built over.
                    ListViewSetup.applyBaseSetting(scope, adapterFactory.setup.lvm)
                    scope.bindItem(block = PlayListItemBinder(this))
                }

                class PlayListItemBinder(
                    private val configurer: PlayListBindingConfigurer
                ) : (ItemScope, MusicModel) -> Unit {
                    override fun invoke(itemScope: ItemScope, model: MusicModel) {
                        // Both casts assume the item scope is also a JediDominoScope and a
                        // LayoutDsl; any other scope type throws ClassCastException here.
                        val vmDelegate = (itemScope as JediDominoScope).viewModel(
                            MusicItemViewModel::class,
                            ViewModelKeyProvider(itemScope, MusicItemViewModel::class),
                            MusicItemStateUpdater(model)
                        )
                        (itemScope as LayoutDsl<*>).frameLayout(
                            render = PlayListItemViewBuilder(
                                this, itemScope,
                                vmDelegate
                            )
                        )
                    }

                    class MusicItemStateUpdater(private val model: MusicModel) : (MusicItemState) -> MusicItemState {
                        override fun invoke(state: MusicItemState): MusicItemState {
                            // Passes the bound MusicModel as the first copy argument, so every
                            // other state field keeps its current value.
                            return state.copy(model)
                        }
                    }

                    class ViewModelKeyProvider(
                        private val itemScope: ItemScope,
                        private val viewModelClass: KClass<*>
                    ) : () -> String {
                        override fun invoke(): String {
                            // The key depends only on the two class names, not on item position.
                            // For example, a scope class x.Scope yields
                            // "x.Scope_com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicItemViewModel"
                            // for every item whose scope has that class.
                            return buildString {
                                append(itemScope.javaClass.name)
                                append('_')
                                append(viewModelClass.java.name)
                            }
                        }
                    }

                    class PlayListItemViewBuilder(
                        private val binder: PlayListItemBinder,
                        private val holder: ItemScope,
                        private val vmDelegate: ReadOnlyProperty<Any?, MusicItemViewModel>
                    ) : (FrameLayoutNode<FrameLayout, FrameParams>) -> Unit {
                        override fun invoke(itemView: FrameLayoutNode<FrameLayout, FrameParams>) {
                            // The view model is read from the delegate each time the item view is built
                            val vm: MusicItemViewModel by vmDelegate
                            // adapterPosition is read at render time, so it reflects the holder's
                            // position when the view is built. The list view model is reached
                            // through the configurer, factory and setup chain.
                            itemView.MusicPlayListItemView(
                                holder.adapterPosition, vm, binder.configurer.adapterFactory.setup.lvm)
                        }
                    }
                }
            }
        }
    }
}
