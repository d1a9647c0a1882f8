/*
 * Forwards each BundlePackagesDetailsEvent collected from the view model to
 * BundlePackagesDetailFragment.handleEvent, using a two-argument suspend lambda. The typed invoke
 * builds a fresh instance through create, which stores the event in savedEvent, and then starts
 * invokeSuspend with a successful Unit result. Label 0 handles the event, and any other label
 * throws IllegalStateException. Every step also updates the companion counters flowCounter and
 * flowParity, which all instances share. decodeString builds the exception message from
 * encodedChars using three helper methods, each looked up by an integer id through MethodLookup
 * and resolved by name when the lookup returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * The arity 2 passed to SuspendLambda matches the (event, continuation) shape that the untyped
 * invoke receives.
 */
internal class EventObserversLambda(val fragment: BundlePackagesDetailFragment, p: Continuation<Any?>?) :
    SuspendLambda(2, p), Function2<Any?, Any?, Any?> {
    /**
     * No member of this class assigns label, so it stays 0 unless changed from outside.
     */
    private var label = 0
    /* renamed from: L$0 */
    private var savedEvent: Any? = null

    /**
     * Binds a new instance to the same fragment and stores the event in savedEvent, so each run
     * reads its event from its own instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = EventObserversLambda(fragment, completion as Continuation<Any?>)
        lambda.savedEvent = value
        val result = lambda as Continuation<Unit>
        // flowCounter plus 19, modulo 128, becomes flowParity. For example, flowCounter 0 gives
        // step 19, which is odd, so the method returns.
        val step = flowCounter + 19
        flowParity = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun invoke(v1: Any?, v2: Any?): Any? {
        val step = flowCounter + 87
        flowParity = step % 128
        val parity = step % 2
        // These casts throw ClassCastException when v1 is not a BundlePackagesDetailsEvent or v2
        // is not a Continuation.
        val event = v1 as BundlePackagesDetailsVM.BundlePackagesDetailsEvent
        val continuation = v2 as Continuation<Unit>
        // When step is even, the typed invoke still runs and handles the event before
        // NullPointerException is thrown.
        if (parity == 0) {
            invoke(event, continuation)
            throw NullPointerException()
        }
        val result = invoke(event, continuation)
        // flowParity plus 91, modulo 128, goes back into flowCounter, so the two counters feed
        // each other.
        val next = flowParity + 91
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Runs the event through at once: create gives a fresh instance holding p1, and invokeSuspend
     * starts it with Result.success(Unit).
     */
    operator fun invoke(p1: BundlePackagesDetailsVM.BundlePackagesDetailsEvent, p2: Continuation<Unit>): Any? {
        val step = flowParity + 105
        flowCounter = step % 128
        val result = (create(p1, p2) as EventObserversLambda)
                .invokeSuspend(Result.success(Unit))
        // The parity check comes after invokeSuspend, so handleEvent has already run even when
        // ArithmeticException is thrown here.
        val next = flowParity + 101
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                val step = flowCounter + 101
                flowParity = step % 128
                // If the coroutine was resumed with a failure, this rethrows that exception before
                // the event is read.
                result.throwOnFailure()
                // savedEvent was set by create, so this cast only holds for instances made through
                // create.
                val event = savedEvent as BundlePackagesDetailsVM.BundlePackagesDetailsEvent
                fragment.handleEvent(event)
                val unit = Unit
                val next = flowCounter + 51
                flowParity = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return unit
            }
            else -> {
                // Any label other than 0 takes this branch. It computes decodeString's offset, key
                // and length from platform calls and throws with the resulting text.
                val minVolume = AudioTrack.getMinVolume()
                // Maps the float to its sign: 1 for positive, 0 for zero and -1 for negative.
                val offset = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                // Keeps the top 8 bits of the drawing cache size as the key character.
                val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val length = 47 - Drawable.resolveOpacity(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString(offset, key, length, out)
                // decodeString leaves its result in out[0], which is read back here and interned.
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
        }
    }

    /**
     * State here is shared by every instance and by both decoding functions.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private var decodeStep = 0
        private var decodeParity = 1
        /**
         * Each step adds a constant to one of these counters and stores the sum modulo 128 in the
         * other.
         */
        private var flowCounter = 0
        private var flowParity = 1
        /**
         * decodeString reads from this array, starting at its offset argument.
         */
        private var encodedChars = charArrayOf()
        /**
         * For every character, this value is passed as the third argument to the second helper.
         */
        private var decodeKey = -3708763099194121356L

        // Rebuilds an obfuscated string from encodedChars using reflectively resolved helper methods.
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The shown code never increments counter.index directly. Only the helper that
            // receives counter can change it, so both loops depend on that call to advance.
            val counter = CounterHolder()
            // Holds one decoded long per character until the second pass turns them into chars.
            val values = LongArray(length)
            counter.index = 0
            // First pass: each char goes through the first helper (int to long), then the second
            // helper (mixed, position, decodeKey, key), and the result is stored in values.
            while (counter.index < length) {
                val i = counter.index
                val c = encodedChars[offset + i]
                val mixed: Long
                try {
                    // The method is looked up by id first. When the lookup returns null,
                    // resolveMethod is called with values computed at runtime, the same kind of
                    // integer id, and a name from decodeName.
                    var method: Any? = MethodLookup.cachedMethod(-723015336)
                    if (method == null) {
                        val first = KeyEvent.getModifierMetaStateMask().toByte() + 113
                        val second = 6 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        // Maps the packed position to its sign and subtracts that from -1.
                        val third = (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            first, second, third, 1787546822, false, decodeName(b, b1, b1.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    // A null receiver means a static method. The char code is passed as an Int,
                    // and the result is unboxed as a Long.
                    mixed = (method as Method).invoke(null, c.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the real exception, and exceptions without a
                    // cause are rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The index is passed as a long, so each position can give a different result for
                // the same input char.
                val position = i.toLong()
                val currentKey = decodeKey
                val decoded: Long
                try {
                    var method: Any? = MethodLookup.cachedMethod(-1106379734)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 535
                        val second = 2 - KeyEvent.getModifierMetaStateMask().toByte()
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val third = ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            first, second, third, 6396340, false, decodeName(b, b1, (b1 + 1).toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    decoded = (method as Method).invoke(null, mixed, position, currentKey, key.code) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Fills slot i before counter is handed to the third helper.
                values[i] = decoded
                try {
                    // This id is the same one used in both branches of the second loop, so all
                    // three calls use one counter-handling method.
                    var method: Any? = MethodLookup.cachedMethod(-1087935850)
                    if (method == null) {
                        val first = View.combineMeasuredStates(0, 0) + 414
                        val second = 58 - AndroidCharacter.getMirror('0').code
                        val third = Color.red(0).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            first, second, third, 21696264, false, decodeName(b, b1, (b1 + 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // decodeStep plus 31, modulo 128, goes into decodeParity, which picks the branch
                // in the second loop.
                val step = decodeStep + 31
                decodeParity = step % 128
            }
            // Second pass: each stored long becomes one char of the result.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                val step = decodeParity + 117
                decodeStep = step % 128
                // On an odd step, the char is stored and counter is passed to the helper, and then
                // NullPointerException is thrown.
                if (step % 2 != 0) {
                    // toInt().toChar() keeps the low 16 bits. For example, 0x10041 becomes 0x0041.
                    chars[counter.index] = values[counter.index].toInt().toChar()
                    try {
                        var method: Any? = MethodLookup.cachedMethod(-1087935850)
                        if (method == null) {
                            val first = KeyEvent.normalizeMetaState(0) + 414
                            val second = TextUtils.indexOf("", "", 0, 0) + 10
                            val third = TextUtils.getOffsetBefore("", 0).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolveMethod(
                                first, second, third, 21696264, false, decodeName(b, b1, (b1 + 2).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                // On an even step, the char is stored the same way and the loop goes on through
                // the helper call.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cachedMethod(-1087935850)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 414
                        val second = 10 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val third = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            first, second, third, 21696264, false, decodeName(b, b1, (b1 + 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The caller reads out[0] as a String.
            out[0] = String(chars)
        }

        // Builds a method name from nameBytes for the reflective lookup.
        private fun decodeName(b: Byte, b1: Byte, s: Short): String {
            // value starts at s*2 + 105, and this is the first byte written.
            var value = s * 2 + 105
            val data = nameBytes
            // index is incremented before each read, so the first byte read from nameBytes is at b
            // + 5.
            var index = b + 4
            val count = b1 * 3
            // The name has 1 - 3*b1 bytes, and the loop returns once position reaches the last
            // index.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // char with the same unsigned value, from 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                val next = data[index]
                position++
                value = -next + value
            }
        }
    }
}
