/*
 * Robolectric tests of the view-model framework's rules: reducers queued inside a state read,
 * subscriptions tied to a lifecycle owner, and result subscriptions that split an Async field into
 * fail and success calls. View models are built directly, through a host fragment's own factory,
 * or scoped to its activity. State changes land on a background store thread and then reach
 * subscribers on the main looper, so each lifecycle test polls with awaitMain until the expected
 * callbacks arrive.
 */
package com.bytedance.jedi.arch

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.reactivex.schedulers.TestScheduler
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
 * (a ListMiddleware list) and CategoryListLoadMoreTest (a ListViewModel's paging).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JediFrameworkTest {

    /**
     * The count starts at 0, and increment raises it by one through a reducer, so n calls give n.
     */
    data class CountState(val count: Int = 0) : JediState

    class CountViewModel : JediViewModel<CountState>() {
        override fun createInitialState() = CountState()

        fun increment() = reduceState { copy(count = count + 1) }
    }

    /**
     * The load field starts Uninitialized and is replaced whole by set.
     */
    data class LoadState(val load: Async<Int> = Uninitialized) : JediState

    class LoadViewModel : JediViewModel<LoadState>() {
        override fun createInitialState() = LoadState()

        fun set(value: Async<Int>) = setState { copy(load = value) }
    }

    /** A view that creates its view models with its own factory, as the app's fragments do. */
    class HostFragment : Fragment(), JediView, FactoryProvider<ViewModelProvider.Factory> {
        /**
         * NewInstanceFactory builds each view model through its public no-argument constructor,
         * which both nested view models have.
         */
        override val factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }

    private fun host(): HostFragment {
        // setup() takes the activity through create, start and resume, so commitNow adds the
        // fragment to a resumed host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return HostFragment().also {
            // commitNow adds the fragment at once and with no container, so it is attached and its
            // lifecycle is running when host returns.
            activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow()
        }
    }

    private fun <VM : JediViewModel<*>> HostFragment.create(type: Class<VM>): VM =
            ViewModelProviders.of(this, (this as an<*>).a()).get(type)

    /** Lets the store thread and then the main thread run until [done]. */
    private fun awaitMain(done: () -> Boolean) {
        // A 30-second deadline: on timeout the loop ends and assertTrue(done()) fails the test
        // instead of hanging it.
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            // The sleep gives background work time to finish, and idle runs whatever it posted to
            // the main looper.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    @Test
    fun aReducerQueuedWithinAReadAppliesBeforeTheNextRead() {
        val scheduler = TestScheduler()
        val before = JediConfig.schedulerFactory
        // The view model is constructed after this swap, so its queued work runs only when
        // triggerActions is called at 77.
        JediConfig.schedulerFactory = { scheduler }
        try {
            val vm = CountViewModel()
            // The first read sees 0 and queues count = 1. If that reducer applies before the
            // second read runs, the second read sees 1 and queues count = 2. If both reads ran
            // first, both would set 1 and the assertion of 2 would fail.
            repeat(2) { vm.withState { s -> vm.setState { copy(count = s.count + 1) } } }
            scheduler.triggerActions()
            assertEquals(2, vm.state.count)
        } finally {
            // Restores the previous factory so later tests do not get this TestScheduler.
            JediConfig.schedulerFactory = before
        }
    }

    @Test
    fun subscriptionEndsWhenItsOwnerIsDestroyed() {
        val fragment = host()
        val activity = fragment.requireActivity()
        // The view model is scoped to the activity, so it outlives the fragment that subscribes to
        // it below.
        val vm = ViewModelProviders.of(activity, fragment.a()).get(CountViewModel::class.java)
        val seen = mutableListOf<Int>()
        with(fragment) { vm.a(CountState::count) { seen += it } }
        // The first value delivered is the current count, 0.
        awaitMain { seen == listOf(0) }
        // Removing the fragment destroys it, and the fragment is the subscription's owner.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        vm.increment()
        // Waiting until the count is 1 shows the increment was applied, yet seen still holds only
        // the 0 from before the removal.
        awaitMain { vm.state.count == 1 }
        assertEquals(listOf(0), seen)
    }

    @Test
    fun resultSubscriptionSkipsLoadingAndSplitsFailFromSuccess() {
        val fragment = host()
        val vm = fragment.create(LoadViewModel::class.java)
        val seen = mutableListOf<String>()
        // onFail gets the error and onSuccess gets the Success, invoked as value() to read 2.
        // Loading has no callback here.
        fragment.selectSubscribe(vm, LoadState::load, onFail = { _, e -> seen += "fail ${e.message}" },
                onSuccess = { _, value -> seen += "ok ${value()}" })
        vm.set(Loading())
        vm.set(Fail(IOException("x")))
        vm.set(Success(2))
        // Waits for the Success state and two callbacks. Loading added nothing, so seen holds
        // exactly the fail entry and then the ok entry.
        awaitMain { vm.state.load is Success && seen.size >= 2 }
        assertEquals(listOf("fail x", "ok 2"), seen)
    }
}
