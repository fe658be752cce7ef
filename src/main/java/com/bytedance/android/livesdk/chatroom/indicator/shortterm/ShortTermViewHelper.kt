package com.bytedance.android.livesdk.chatroom.indicator.shortterm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.livesdk.chatroom.RoomContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The short-term indicators' debug view. */
object ShortTermViewHelper {
    /** A text that shows how many short-term indicators the room has, kept up while [disposables] live. */
    fun createView(dataContext: RoomContext, container: ViewGroup, disposables: CompositeDisposable): TextView {
        val view = TextView(container.context)
        TextColorConfigurer(view)
        addTo(dataContext.shortTermIndicators.map(ListCountFormatter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.text = it }, disposables)
        return view
    }

    fun tint(view: View?, color: Int) {
        view?.setBackgroundColor(color)
    }

    fun addTo(disposable: Disposable, disposables: CompositeDisposable) {
        disposables.add(disposable)
    }
}
