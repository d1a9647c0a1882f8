/*
 * Runs the coroutine body that marks an inbox message as clicked. When `label` is 0 it rethrows
 * any failure carried in the incoming result, calls `Telnenix.setInboxMessageAsClicked` with `id`
 * and finishes with `Unit`. Any other label builds a message with `decode` and throws it as an
 * `IllegalStateException`. `decode` turns each character with a method it gets at run time from
 * `MethodCache`, then may rotate and reverse the text, and `methodName` builds the names passed to
 * `MethodCache.resolve`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.com.brd.ui.sidemenu.notifications.inbox

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import codec.DecodeState
import codec.MethodCache
import com.telnenix.sdk.Telnenix
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * A two-argument suspend lambda that keeps the message `id`, so each copy made by `create` targets
 * the same message.
 */
internal class NotificationInboxViewModelOnNotificationClick1(
    val id: String, completion: Continuation<Any?>
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume state read by `invokeSuspend`; only 0 leads to the clicked call.
     */
    var label = 0

    companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val KEY = -1215772566

        // Rebuilds an encoded string; the per-character transform and the index step are resolved reflectively.
        private fun decode(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // Shared cursor, passed twice to the reflective step method, which must move
            // `state.index` forward for the loop to end.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            // This loop has no increment of its own; it relies on the second invoked method to
            // advance `state.index`.
            while (state.index < length) {
                state.current = encoded[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = chars[index]
                val key = KEY
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // Looked up by key first; only when `cached` returns null is `resolve` called
                    // to supply it.
                    var method = MethodCache.cached(590080652)
                    if (method == null) {
                        val first = 448 - TextUtils.indexOf("", "")
                        val second = 6 - TextUtils.getCapsMode("", 0, 0)
                        val third = (59490 - TextUtils.indexOf("", '0')).toChar()
                        val b: Byte = 1
                        val b1 = (-b).toByte()
                        method = MethodCache.resolve(first, second, third, -1656254702, false,
                            methodName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    // The resolved method takes the char code and `KEY` and returns the
                    // replacement char.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the caller sees the invoked method's own
                    // exception.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.cached(-490233314)
                    if (method == null) {
                        val first = TextUtils.indexOf("", '0', 0, 0) + 509
                        val second = 3 - TextUtils.indexOf("", "")
                        val third = (22441 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(first, second, third, 1554761600, false,
                            methodName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by `rotation`: for "abcde" with rotation 2, "ab" moves to the end,
            // giving "cdeab". `rotation` must not exceed `length`, or `arraycopy` throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // Same as the first loop: `state.index` only advances through the reflective call
                // below.
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.cached(-490233314)
                        if (method == null) {
                            val first = TextUtils.indexOf("", '0', 0) + 509
                            val second = ExpandableListView.getPackedPositionType(0L) + 3
                            val third = (View.resolveSizeAndState(0, 0, 0) + 22441).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodCache.resolve(first, second, third, 1554761600, false,
                                methodName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result goes back through `out[0]` rather than a return value.
            out[0] = String(chars)
        }

        /**
         * Builds a name of `1 - count * 4` bytes read as ISO-8859-1. The first byte is `start +
         * 98`, and each later byte subtracts the next byte of `NAME_BYTES`. Both callers pass
         * `count` 0, so the loop writes only one byte and returns before reading the source. With
         * `start` 1 that byte is 99.
         */
        private fun methodName(start: Short, offset: Short, count: Byte): String {
            var value = start + 98
            val length = 1 - count * 4
            val source = NAME_BYTES
            var position = offset + 4
            val result = ByteArray(length)
            var written: Int
            // With no source, the starting value is taken from `position - length` instead of
            // `start + 98`.
            if (source == null) {
                written = 0
                value = position + -length
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                written = next
                value += -step
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // Rethrows a failed result before doing any work.
            result.getOrThrow()
            Telnenix.setInboxMessageAsClicked(id)
            return Unit
        }
        // Reached only on a label other than 0, which this class never sets.
        val out = arrayOfNulls<Any>(1)
        decode(157 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(),
            47 - TextUtils.getOffsetAfter("", 0),
            8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), false, out)
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Makes a fresh instance through `create` and runs it at once with a successful `Unit` result,
     * so its `label` starts at 0.
     */
    operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = (create(scope, continuation) as NotificationInboxViewModelOnNotificationClick1).invokeSuspend(
        Result.success(Unit))

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Bridges the untyped `Function2` call to the typed `invoke`. A wrong argument type fails
        // at the cast.
        return invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies only `id`; the new instance starts with its own `label` of 0.
        return NotificationInboxViewModelOnNotificationClick1(id, completion as Continuation<Any?>)
    }
}
