/*
 * Runs Runnables on the main thread through one Handler on the main Looper, after an optional
 * millisecond delay; queued tasks can be removed one at a time or all at once.
 */
package app.com.brd.tapandpay.executor

import android.os.Handler
import android.os.Looper

object PaymentExecutor {

    fun execute(task: Runnable, delay: Long = 0L) {
        mainThreadHandler.postDelayed(task, delay)
    }

    fun cancel(task: Runnable) {
        mainThreadHandler.removeCallbacks(task)
    }

    fun cancelAllPendingOps() {
        mainThreadHandler.removeCallbacksAndMessages(null)
    }

    private val mainThreadHandler = Handler(Looper.getMainLooper())
}
