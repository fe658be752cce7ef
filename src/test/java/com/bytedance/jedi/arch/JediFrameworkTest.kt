package com.bytedance.jedi.arch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.arch.ext.list.DiffableList
import com.bytedance.jedi.arch.ext.list.ListListener
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.Payload
import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.ext.list.differ.ListDiffer
import com.bytedance.jedi.arch.ext.list.differ.toDifferContext
import com.bytedance.jedi.ext.adapter.EqualsItemCallback
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * Rules of the framework itself. The jobs run from the app's start in setting.ui.AuthManagementTest
 * (a ListMiddleware list); ListViewModel's paging and its error branch are reached by no screen of
 * the app's start, so they are checked here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JediFrameworkTest {

    data class CountState(val count: Int = 0) : JediState

    class CountViewModel : JediViewModel<CountState>() {
        override fun a() = CountState()

        fun increment() = c { copy(count = count + 1) }
    }

    data class LoadState(val load: Async<Int> = Uninitialized) : JediState

    class LoadViewModel : JediViewModel<LoadState>() {
        override fun a() = LoadState()

        fun set(value: Async<Int>) = setState { copy(load = value) }
    }

    /** A view that creates its view models with its own factory, as the app's fragments do. */
    class HostFragment : Fragment(), JediView, FactoryProvider<ViewModelProvider.Factory> {
        override val factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }

    data class NumbersState(override val substate: ListState<Int, Payload> = ListState(Payload())) :
            IListState<Int, Payload> {
        override fun newSubstate(sub: ListState<Int, Payload>) = copy(substate = sub)
    }

    class NumbersViewModel : ListViewModel<Int, Payload, NumbersState>() {
        var failure: Throwable? = null
        override fun a() = NumbersState()

        override val refreshCall: NumbersState.() -> Observable<Pair<List<Int>, Payload?>> = {
            failure?.let { Observable.error(it) } ?: Observable.just(listOf(1, 2) to Payload(true, 2))
        }

        override val loadMoreCall: (NumbersState.() -> Observable<Pair<List<Int>, Payload?>>)? = {
            Observable.just(listOf(3) to Payload(false, 3))
        }
    }

    class NumbersAdapter(vm: NumbersViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffableList<Int> {
        override val differ = ListDiffer(AdapterListUpdateCallback(this), DifferConfig(EqualsItemCallback<Int>()),
                vm.toDifferContext())

        override fun getItemCount() = differ.count()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            getItem(position)
        }
    }

    private fun host(): HostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return HostFragment().also {
            activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow()
        }
    }

    private fun <VM : JediViewModel<*>> HostFragment.create(type: Class<VM>): VM =
            ViewModelProviders.of(this, (this as an<*>).a()).get(type)

    /** Lets the store thread and then the main thread run until [done]. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    @Test
    fun subscriptionEndsWhenItsOwnerIsDestroyed() {
        val fragment = host()
        val activity = fragment.requireActivity()
        val vm = ViewModelProviders.of(activity, fragment.a()).get(CountViewModel::class.java)
        val seen = mutableListOf<Int>()
        with(fragment) { vm.a(CountState::count) { seen += it } }
        awaitMain { seen == listOf(0) }
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        vm.increment()
        awaitMain { vm.state.count == 1 }
        assertEquals(listOf(0), seen)
    }

    @Test
    fun refreshAndLoadMoreReachTheAdapter() {
        val fragment = host()
        val vm = fragment.create(NumbersViewModel::class.java)
        val adapter = NumbersAdapter(vm)
        vm.bindSubscriber(fragment, adapter, null, null, null)
        vm.refresh()
        awaitMain { adapter.itemCount == 2 }
        // Showing the last item asks for the next page.
        adapter.getItem(1)
        awaitMain { adapter.itemCount == 3 }
        assertEquals(listOf(1, 2, 3), adapter.differ.currentList)
    }

    @Test
    fun refreshErrorReachesTheErrorCallback() {
        val fragment = host()
        val vm = fragment.create(NumbersViewModel::class.java)
        vm.failure = IOException("offline")
        val errors = mutableListOf<Throwable>()
        var started = 0
        val listener = object : ListListener<Int, IdentitySubscriber> {
            override fun loadingCallback(): (IdentitySubscriber) -> Unit = { started++ }
            override fun errorCallback(): (IdentitySubscriber, Throwable) -> Unit = { _, e -> errors += e }
            override fun successCallback(): (IdentitySubscriber, List<Int>) -> Unit = { _, _ -> }
        }
        vm.bindSubscriber(fragment, null, listener, null, null)
        vm.refresh()
        awaitMain { errors.size == 1 }
        assertEquals("offline", errors[0].message)
        assertEquals(1, started)
    }

    @Test
    fun resultSubscriptionSkipsLoadingAndSplitsFailFromSuccess() {
        val fragment = host()
        val vm = fragment.create(LoadViewModel::class.java)
        val seen = mutableListOf<String>()
        fragment.selectSubscribe(vm, LoadState::load, onFail = { _, e -> seen += "fail ${e.message}" },
                onSuccess = { _, value -> seen += "ok ${value()}" })
        vm.set(Loading())
        vm.set(Fail(IOException("x")))
        vm.set(Success(2))
        awaitMain { vm.state.load is Success && seen.size >= 2 }
        assertEquals(listOf("fail x", "ok 2"), seen)
    }
}
