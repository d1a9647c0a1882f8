package app.com.brd.utils.extensions

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes with [value] once: a callback that answers again, or after cancellation, is ignored. */
fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) resume(value)
}
