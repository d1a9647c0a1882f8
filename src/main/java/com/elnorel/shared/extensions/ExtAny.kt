package com.elnorel.shared.extensions

import android.util.Log
import com.elnorel.utility.FusionUtils

/**
 * Logs the current instance as an error message along with an optional prefix.
 *
 * This function does the following:
 * - Concatenates the provided [prefix] with the string representation of the current instance.
 * - Logs the resulting message as an error, only in dev builds of the SDK.
 *
 * @param prefix An optional string that will be prepended to the instance's string representation in the log message.
 * Defaults to an empty string.
 * @receiver The current non-null instance of any type [T].
 * @return The same instance [T] that this extension function was called on, allowing for method chaining.
 */
inline fun <reified T : Any> T.applyLogError(prefix: String = ""): T {
    // The message string is built even when nothing is logged.
    val message = "$prefix${this}"
    if (FusionUtils.isDevBuildSDK()) {
        // The tag comes from the reified static type T at the call site, not the runtime class.
        // Anonymous types fall back to "TAG".
        Log.e(T::class.simpleName ?: "TAG", message)
    }
    return this
}

/**
 * Checks if the current [Any] instance is not null.
 *
 * This property delegates to [fiIsNull] and inverts its result.
 *
 * @return Boolean True if the instance is not null; false if it is null.
 * @see fiIsNull
 */
val Any?.fiIsNotNull
    get() = !fiIsNull

/**
 * Executes the given block if the current [Any] instance is null.
 *
 * This function checks if the instance is null using [fiIsNull] and executes the provided block
 * if the instance is null.
 *
 * @param block A lambda or function to be executed if the instance is null.
 * @see fiIsNull
 */
fun Any?.ifNull(block: () -> Unit) {
    // The block receives no value, so the receiver is not smart-cast inside it.
    if (fiIsNull) block()
}

/**
 * Executes the given block if the current [Any] instance is not null.
 *
 * This function checks if the instance is not null using [fiIsNotNull] and executes the provided block
 * if the instance is not null.
 *
 * @param block A lambda or function to be executed if the instance is not null.
 * @see fiIsNotNull
 */
fun Any?.ifNotNull(block: () -> Unit) {
    // The block receives no value, so callers still need their own null check to use the receiver.
    if (fiIsNotNull) block()
}

/**
 * Checks if the current [Any] instance is null.
 *
 * This property returns `true` if the instance is `null`, and `false` otherwise.
 *
 * @return Boolean True if the instance is null; false if it is not null.
 */
val Any?.fiIsNull
    get() = this == null
