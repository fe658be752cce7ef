/*
 * Binds one view row to PoiDouDiscountViewModel state: it shows the city name and a current/total
 * count, and it toggles a web display when the row is clicked. The view model is resolved once,
 * lazily. The lookup walks from the owning fragment up through its parents and falls back to the
 * activity. Subscriptions and the click listener are installed in d(), which needs that owner to
 * be a Fragment or FragmentActivity. The JediView overloads and getters forward to JediView's
 * defaults. Each non-trivial method first hands its arguments to PatchProxy.proxy and returns the
 * proxy's result instead when isSupported is true.
 */
package com.ss.android.ugc.aweme.detail.widget

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.a
import com.bytedance.jedi.arch.aa
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ad
import com.bytedance.jedi.arch.ah
import com.bytedance.jedi.arch.ai
import com.bytedance.jedi.arch.aj
import com.bytedance.jedi.arch.ak
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.arch.s
import com.bytedance.widget.Widget
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.viewmodel.AwemeCountAndCurIndex
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountState
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountViewModel
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * The child views are looked up once, when the widget is constructed, so itemView must already
 * contain their ids.
 */
class PoiDouDiscountInfoWidget(itemView: View) : Widget(), JediView {

    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class, including
     * the calls inside the lambdas.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    val infoContainer = itemView.findViewById<ViewGroup>(R.id.info_container)

    val countContainer = itemView.findViewById<ViewGroup>(R.id.count_container)

    val douName = itemView.findViewById<DmtTextView>(R.id.dou_name)

    val douArrow = itemView.findViewById<ImageView>(R.id.dou_arrow)

    val douCount = itemView.findViewById<DmtTextView>(R.id.dou_count)

    /**
     * Kept so the subscribers can reach a Context for string resources, and so the click listener
     * can be set on the whole row.
     */
    val itemView : View = itemView


    // Looks the view model up in the hosting fragment chain first, then falls back to the activity
    private val hostViewModel: JediViewModel<*> by lazy {
        // The lazy block runs only on first access. Whatever it returns, including a
        // proxy-supplied result, is cached for the widget's lifetime.
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 82594)
        if (result.isSupported) {
            return@lazy result.result as JediViewModel<*>
        }
        // The runtime type of the object n() returns picks the lookup path. Anything other than a
        // Fragment or FragmentActivity ends in IllegalStateException.
        val owner = n()
        // The class name is the store key on every path, so a fragment and its activity are asked
        // for the same entry.
        val viewModelClassName = PoiDouDiscountViewModel::class.java.name
        return@lazy when (owner) {
            is Fragment -> {
                var findOwner: Fragment? = owner
                var vm: JediViewModel<*>? = null
                // Example: with the widget in fragment C nested in fragment P, a lookup in C that
                // throws ao moves on to P. If P's lookup also throws, findOwner becomes P's
                // parent. When that parent is null, the loop ends with vm still null.
                while (findOwner != null) {
                    try {
                        // The first store that answers without throwing wins. The break stops the
                        // walk there.
                        vm = ViewModelProviders.of(findOwner, com.bytedance.jedi.arch.d.a())[viewModelClassName, PoiDouDiscountViewModel::class.java]
                        break
                    } catch (e: ao) {
                        findOwner = findOwner.parentFragment
                    }
                }
                // Only reached when no fragment in the chain produced a view model. The activity's
                // store is then used, and requireActivity throws if the fragment is detached.
                vm ?: ViewModelProviders.of(owner.requireActivity(), com.bytedance.jedi.arch.d.a())[viewModelClassName, PoiDouDiscountViewModel::class.java]
            }
            is FragmentActivity -> ViewModelProviders.of(owner, com.bytedance.jedi.arch.d.a())[viewModelClassName, PoiDouDiscountViewModel::class.java]
            else -> throw IllegalStateException()
        }
    }

    val viewModel: PoiDouDiscountViewModel
        get() {
            var changeQuickRedirect = changeQuickRedirect
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 82629)
            // Each access goes through the proxy, but the unpatched path returns the cached
            // hostViewModel rather than repeating the lookup.
            return (if (result.isSupported) result.result else hostViewModel) as PoiDouDiscountViewModel
        }


    /**
     * Inside these extension overloads, plain this is the receiving view model. The widget must
     * therefore be named as this@PoiDouDiscountInfoWidget, both for the proxy and as the view
     * passed to the defaults.
     */
    override fun <S : ab> JediViewModel<S>.a(
        prop: ad<S>,
        subscriber: (IdentitySubscriber, S) -> Unit
    ): Disposable {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any>(this, prop, subscriber),
            this@PoiDouDiscountInfoWidget,
            changeQuickRedirect,
            false,
            82620
        )
        return (if (result.isSupported) result.result else JediView.Defaults.subscribe(this@PoiDouDiscountInfoWidget, this, prop, subscriber)) as Disposable
    }

    /**
     * One-property select: the subscriber receives the selected value of prop1 rather than the
     * whole state.
     */
    override fun <S : ab, A> JediViewModel<S>.a(
        prop1: kotlin.reflect.KProperty1<S, A>,
        prop2: ad<ah<A>>,
        subscriber: (IdentitySubscriber, A) -> Unit
    ): Disposable {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any>(this, prop1, prop2, subscriber),
            this@PoiDouDiscountInfoWidget,
            changeQuickRedirect,
            false,
            82616
        )
        return (if (result.isSupported) result.result else JediView.Defaults.selectSubscribe(this@PoiDouDiscountInfoWidget, this, prop1, prop2, subscriber)) as Disposable
    }

    /**
     * Async variant with three optional callbacks. The first receives a Throwable, the second only
     * the subscriber, and the third a value of type T.
     */
    override fun <S : ab, T> JediViewModel<S>.a(
        prop: kotlin.reflect.KProperty1<S, a<T>>,
        prop1: ad<ah<a<T>>>,
        subscriber: ((IdentitySubscriber, Throwable) -> Unit)?,
        subscriber1: ((IdentitySubscriber) -> Unit)?,
        subscriber2: ((IdentitySubscriber, T) -> Unit)?
    ): Disposable {
        var changeQuickRedirect = changeQuickRedirect
        // The array is typed Any? here, unlike the other overloads, because any of the three
        // callbacks may be null.
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                this,
                prop,
                prop1,
                subscriber,
                subscriber1,
                subscriber2
            ), this@PoiDouDiscountInfoWidget, changeQuickRedirect, false, 82625
        )
        return (if (result.isSupported) result.result else JediView.Defaults.asyncSubscribe(this@PoiDouDiscountInfoWidget, this,
            prop,
            prop1,
            subscriber,
            subscriber1,
            subscriber2
        )) as Disposable
    }

    /**
     * Two-property select: the subscriber receives both selected values together in one call.
     */
    override fun <S : ab, A, B> JediViewModel<S>.a(
        prop1: kotlin.reflect.KProperty1<S, A>,
        prop2: kotlin.reflect.KProperty1<S, B>,
        prop3: ad<ai<A, B>>,
        subscriber: (IdentitySubscriber, A, B) -> Unit
    ): Disposable {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any>(
                this,
                prop1,
                prop2,
                prop3,
                subscriber
            ), this@PoiDouDiscountInfoWidget, changeQuickRedirect, false, 82615
        )
        return (if (result.isSupported) result.result else JediView.Defaults.selectSubscribe(this@PoiDouDiscountInfoWidget, this, prop1, prop2, prop3, subscriber)) as Disposable
    }

    /**
     * Three-property form of the same select, forwarding all three properties and the ad argument
     * unchanged.
     */
    override fun <S : ab, A, B, C> JediViewModel<S>.a(
        prop1: kotlin.reflect.KProperty1<S, A>,
        prop2: kotlin.reflect.KProperty1<S, B>,
        prop3: kotlin.reflect.KProperty1<S, C>,
        prop4: ad<aj<A, B, C>>,
        subscriber: (IdentitySubscriber, A, B, C) -> Unit
    ): Disposable {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any>(
                this,
                prop1,
                prop2,
                prop3,
                prop4,
                subscriber
            ), this@PoiDouDiscountInfoWidget, changeQuickRedirect, false, 82606
        )
        return (if (result.isSupported) result.result else JediView.Defaults.selectSubscribe(this@PoiDouDiscountInfoWidget, this, prop1, prop2, prop3, prop4, subscriber)) as Disposable
    }

    /**
     * Four-property form. Its shape matches the two- and three-property overloads, with one more
     * KProperty1 and a wider ak tuple.
     */
    override fun <S : ab, A, B, C, D> JediViewModel<S>.a(
        prop1: kotlin.reflect.KProperty1<S, A>,
        prop2: kotlin.reflect.KProperty1<S, B>,
        prop3: kotlin.reflect.KProperty1<S, C>,
        prop4: kotlin.reflect.KProperty1<S, D>,
        prop5: ad<ak<A, B, C, D>>,
        subscriber: (IdentitySubscriber, A, B, C, D) -> Unit
    ): Disposable {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any>(
                this,
                prop1,
                prop2,
                prop3,
                prop4,
                prop5,
                subscriber
            ), this@PoiDouDiscountInfoWidget, changeQuickRedirect, false,
            82628
        )
        return (if (result.isSupported) result.result else JediView.Defaults.selectSubscribe(this@PoiDouDiscountInfoWidget, this,
            prop1,
            prop2,
            prop3,
            prop4,
            prop5,
            subscriber
        )) as Disposable
    }

    /**
     * Applies selector to the state of vm1 and returns its value. super<JediView> selects the
     * interface's default implementation.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ab, R> a(
        vm1: VM1,
        selector: (S1) -> R
    ): R {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any>(vm1, selector),
            this,
            changeQuickRedirect,
            false,
            82623
        )
        return (if (result.isSupported) result.result else super<JediView>.a(vm1, selector)) as R
    }

    /**
     * Animates the arrow's rotation from the given start angle, in degrees, to the end angle. For
     * example, rotateArrow(0f, 180f) turns it half a circle.
     */
    fun rotateArrow(from: Float,to: Float){
        var changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(from,to), this, changeQuickRedirect, false, 82614).isSupported) {
            return
        }

        // The animation always starts at from rather than at the arrow's current rotation, so a
        // mismatched start makes the arrow jump first.
        val animator = ObjectAnimator.ofFloat(douArrow, "rotation", from, to)
        // Duration in milliseconds.
        animator.duration = 300
        animator.start()
    }
    /**
     * Runs super.d() before installing the three state subscriptions and the row click listener.
     */
    override fun d() {
        var changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 82609).isSupported) {
            return
        }

        super.d()

        //切换城市时，刷新city和dou count
        viewModel.a(
            CityNameProperty as KProperty1<PoiDouDiscountState, String>,
        ) { subscriber, cityName ->
            var changeQuickRedirect = changeQuickRedirect
            // The subscriber body runs only when the proxy does not claim the call.
            if (!PatchProxy.proxy(arrayOf<Any?>(subscriber, cityName), this, changeQuickRedirect, false, 82597).isSupported) {
                // The resource string is used as a format pattern, with the city name as its
                // single argument.
                douName.text = String.format(itemView.context.resources.getString(2131561848), cityName)
            }
        }
        // Drives the count row from the combined count and current-index state.
        viewModel.a(
            AwemeCountAndCurIndexProperty as KProperty1<PoiDouDiscountState, AwemeCountAndCurIndex>
        ) { subscriber, it ->
            var changeQuickRedirect = changeQuickRedirect
            if (!PatchProxy.proxy(arrayOf<Any?>(subscriber, it), this, changeQuickRedirect, false, 82600).isSupported) {
                // A count of zero or below hides the whole count container, and the previous text
                // is left as it was.
                if(it.douAwemeCount<=0)
                    countContainer.setVisibility(View.GONE)
                else {
                    countContainer.setVisibility(View.VISIBLE)
                    // Example: currentItem 3 and douAwemeCount 12 give "3/12", which is then
                    // passed into the format resource.
                    val args = "${it.currentItem}/${it.douAwemeCount}"
                    douCount.text = String.format(itemView.context.resources.getString(2131561849), args)
                }

            }
        }
        // Visibility changes are handled by a separate subscriber object that holds this widget,
        // rather than by an inline lambda.
        viewModel.a(IsShowPoiDouWebProperty as KProperty1<PoiDouDiscountState, Boolean>, subscriber = ShowPoiDouWebSubscriber(this@PoiDouDiscountInfoWidget))


        // The listener covers the whole row, not just the arrow or the name.
        itemView.setOnClickListener {
            var changeQuickRedirect = changeQuickRedirect
            if (!PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 82604).isSupported) {
                // The click is handed to ClickAgent before the view model is asked to toggle.
                ClickAgent.onClick(it)
                // The widget changes no views here. Any visible change has to come through the
                // state subscriptions set up above.
                viewModel.toggleShowPoiDouWeb()
            }
        }

    }

    /**
     * Lifecycle owner for the subscriptions made through the overloads above, taken from
     * JediView's default.
     */
    override fun getSubscriptionLifecycleOwner(): androidx.lifecycle.LifecycleOwner {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 82613)
        return (if (result.isSupported) result.result else super<JediView>.getSubscriptionLifecycleOwner()) as androidx.lifecycle.LifecycleOwner
    }

    /**
     * State holder taken from JediView's default and cast to s.
     */
    override fun getViewStateHolder(): s {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 82610)
        return (if (result.isSupported) result.result else super<JediView>.getViewStateHolder()) as s
    }

    /**
     * Subscriber object taken from JediView's default and cast to f.
     */
    override fun getSubscriber(): f {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 82607)
        return (if (result.isSupported) result.result else super<JediView>.getSubscriber()) as f
    }

    /**
     * Action container taken from JediView's default and cast to aa of IdentitySubscriber.
     */
    override fun getActionContainer(): aa<IdentitySubscriber> {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 82626)
        return (if (result.isSupported) result.result else super<JediView>.getActionContainer()) as aa<IdentitySubscriber>
    }

    /**
     * The default flag comes from JediView. A proxy result that is not a Boolean would fail the
     * cast.
     */
    override fun isUniqueOnlyByDefault(): Boolean {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 82627)
        return (if (result.isSupported) result.result else super<JediView>.isUniqueOnlyByDefault()) as Boolean
    }
}
