/*
 * Wraps a ViewStub so that the real view is inflated only when it is first shown. A visibility
 * other than GONE triggers inflate, which stores the view, drops the stub, registers this holder
 * as attach listener and then calls the hooks. Until then, getViewOrStub returns the stub.
 */
package com.ss.android.ugc.exview

import android.view.View
import android.view.ViewStub

abstract class ViewStubHolder(@JvmField var viewStub: ViewStub?) : View.OnAttachStateChangeListener {

    @JvmField
    var view: View? = null

    fun getViewOrStub(): View? = view ?: viewStub


    /**
     * GONE never inflates, so it does nothing before inflation.
     */
    fun setVisibility(visibility: Int) {
        when (visibility) {
            View.GONE -> view?.let { v ->
                v.visibility = View.GONE
                view?.clearAnimation()
            }
            else -> {
                inflate()
                view?.visibility = visibility
            }
        }
    }

    /**
     * Returns false when this call inflated the view and true when the view already existed. The
     * attach hook is called once by hand before onViewInflated.
     */
    fun inflate(): Boolean {
        return if (view == null) {
            viewStub!!.inflate().apply {
                view = this
                view?.also { view ->
                    view.addOnAttachStateChangeListener(this@ViewStubHolder)
                    // The stub's translationY is copied here before viewStub is cleared below.
                    view.translationY = viewStub!!.translationY
                    onViewAttachedToWindow(view)
                    onViewInflated(view)
                }
            }
            viewStub = null
            false
        } else true
    }

    protected abstract fun onViewInflated(view: View)
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {}
}
