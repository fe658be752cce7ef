package com.ss.android.ugc.aweme.base

import android.os.Looper
import com.ss.android.ugc.aweme.common.BaseModel
import com.ss.android.ugc.aweme.common.BasePresenter
import com.ss.android.ugc.aweme.common.IView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TaskExecutorTest {
    /** Wired as the app's presenters wire their models: the model's task runs on TaskExecutor. */
    private class CountPresenter(private val task: Callable<Any>) : BasePresenter<BaseModel<Int>, IView>() {
        var taskThread: Thread? = null
        var resultThread: Thread? = null
        var failure: Exception? = null

        init {
            bindModel(object : BaseModel<Int>() {
                override fun checkParams(vararg params: Any?) = true

                override fun sendRequest(vararg params: Any?): Boolean {
                    if (!super.sendRequest(*params)) return false
                    TaskExecutor.getInstance().submit(mHandler, Callable { taskThread = Thread.currentThread(); task.call() }, 0)
                    return true
                }
            })
        }

        override fun onSuccess() { resultThread = Thread.currentThread() }

        override fun onFailed(e: Exception) { resultThread = Thread.currentThread(); failure = e }
    }

    private fun awaitResult(p: CountPresenter) {
        val end = System.currentTimeMillis() + 5000
        while (p.resultThread == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun resultComesBackOnTheMainThread() {
        val presenter = CountPresenter(Callable { 6 * 7 })
        presenter.sendRequest()
        awaitResult(presenter)

        assertSame(Looper.getMainLooper().thread, presenter.resultThread)
        assertNotSame(Looper.getMainLooper().thread, presenter.taskThread)
        assertEquals(42, presenter.model.data)
    }

    @Test
    fun thrownExceptionComesBackAsFailure() {
        val error = IllegalStateException("offline")
        val presenter = CountPresenter(Callable { throw error })
        presenter.sendRequest()
        awaitResult(presenter)

        assertSame(Looper.getMainLooper().thread, presenter.resultThread)
        assertSame(error, presenter.failure)
    }
}
