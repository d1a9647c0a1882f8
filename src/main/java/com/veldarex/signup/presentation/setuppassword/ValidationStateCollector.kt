/*
 * Applies password validation states to the sign-up fragment's UI as a two-argument suspend
 * lambda. A state enters through invoke(p1, p2), which casts the arguments and calls the typed
 * invoke; that calls create to build a fresh instance holding the state, then runs invokeSuspend
 * on it directly. At label 0, invokeSuspend passes the state to setPasswordToggleBackground on the
 * validator's username circle and returns Unit. Any other label builds a message through the
 * companion's decode and throws it. All instances share the companion's counters and tables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.signup.presentation.setuppassword

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.bmvbase.extension.setPasswordToggleBackground
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress(
        "DEPRECATION",
        "MAGIC_NUMBER",
        "SwallowedException",
        "UNCHECKED_CAST",
        "DIVISION_BY_ZERO",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "UNUSED_VARIABLE"
)
/**
 * Holds only the fragment; the state to apply is put into stateValue by create, so an instance
 * built by the constructor alone carries a null state.
 */
internal class ValidationStateCollector(
        private val fragment: SignUpECSetUpPasswordFragment,
        continuation: Continuation<ValidationStateCollector>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit directly rather than a suspension marker, so the whole body runs in one call on
     * the caller's thread.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Steps the shared counter modulo 128; with stepCounter 0, stepState becomes 121.
        val step = stepCounter + 121
        stepState = step % 128
        if (label == 0) {
            // A failed Result rethrows its exception here, before any view is touched.
            result.throwOnFailure()
            // stateValue is typed Any?, so a value of another type fails here with
            // ClassCastException.
            val isValid = stateValue as PasswordViewModel.ValidationState

            // The fragment's binding is read at the moment a state arrives, so states must be
            // delivered only while its views exist.
            val circleUsername =
                    fragment.binding.componentPasswordValidator.circleUsername
            circleUsername.setPasswordToggleBackground(isValid)
            val done = Unit
            val next = stepCounter + 39
            stepState = next % 128
            return done
        }
        // The decode arguments come from platform calls on empty or zero inputs;
        // getTrimmedLength("") is 0, so offsetSeed is -119.
        val offsetSeed = TextUtils.getTrimmedLength("") - 119
        val start = 1637462749 - ExpandableListView.getPackedPositionType(0L)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of the boot clock minus 124 yields -123 for any positive elapsedRealtime.
        val adjust = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 124).toShort()
        val length = PointF.length(0.0F, 0.0F)
        // The length of a zero vector is 0, so mask is (0 - 103), that is -103.
        val mask = ((if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) - 103).toByte()
        val charSeed = -615565839 - TextUtils.getOffsetAfter("", 0)
        // decode returns its text through this one-slot array rather than as a return value.
        val out = arrayOfNulls<Any>(1)
        decode(offsetSeed, start, adjust, mask, charSeed, out)
        // The decoded text is interned and becomes the exception message.
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Entry point used through Function2; both arguments are cast unchecked, so wrong types throw
     * ClassCastException before any work.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both invoke overloads and create update stepCounter and stepState, which are shared
        // companion fields with no locking.
        val step = stepState + 11
        stepCounter = step % 128
        val value = invoke(p1 as PasswordViewModel.ValidationState, p2 as Continuation<Unit>)
        val next = stepCounter + 71
        stepState = next % 128
        if (next % 2 == 0) {
            val unused = 52 / 0
        }
        return value
    }

    /**
     * Every call gets a new instance from create, so states from separate calls never share
     * stateValue.
     */
    operator fun invoke(value: PasswordViewModel.ValidationState, completion: Continuation<Unit>): Any? {
        val step = stepCounter + 47
        stepState = step % 128
        // The instance from create is resumed at once with a successful Unit result, so the typed
        // state reaches invokeSuspend only through stateValue.
        val result = (create(value, completion) as ValidationStateCollector).invokeSuspend(Result.success(Unit))
        val next = stepCounter + 105
        stepState = next % 128
        if (next % 2 == 0) {
            val unused = 67 / 0
        }
        return result
    }

    /**
     * Leaves this instance unchanged and returns a new one bound to the same fragment, with
     * completion as its continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val b = ValidationStateCollector(fragment, completion as Continuation<ValidationStateCollector>?)
        // This assignment is the only place stateValue is set before invokeSuspend reads it.
        b.stateValue = value
        val created = b as Continuation<Unit>
        val step = stepCounter + 73
        stepState = step % 128
        if (step % 2 == 0) {
            val unused = 15 / 0
        }
        return created
    }

    /**
     * Stored as Any? and cast in invokeSuspend.
     */
    private var stateValue: Any? = null
    /**
     * invokeSuspend takes its UI branch only while this is 0.
     */
    private var label: Int = 0

    companion object {
        /**
         * Companion fields are shared by every instance, so the step counters advance across all
         * collectors.
         */
        private var shortTable: ShortArray? = null
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 212
        private var decodeStep: Int = 0
        private var decodeState: Int = 1
        private var stepCounter: Int = 0
        private var stepState: Int = 1
        /**
         * These three keys are combined by XOR with a 64-bit constant whose result is truncated
         * with toInt, so only the constant's low 32 bits matter.
         */
        private var indexKey: Int = 827006992
        private var offsetKey: Int = -1355977403
        private var charKey: Int = -1952602303
        private var byteTable: ByteArray? = byteArrayOf()

        // Rebuilds an obfuscated string from the tables and stores it in out[0].
        private fun decode(offsetSeed: Int, start: Int, adjust: Short, mask: Byte, charSeed: Int, out: Array<Any?>) {
            // holder carries the read position, loop counter and current and previous characters
            // between decode and the reflective helper.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val offsetKeyValue = offsetKey
            // The character count comes from a reflective two-int method called with offsetSeed
            // and offsetKey; it is cached under one id, and on a miss it is resolved through
            // byteSwap with a name from buildName.
            var count: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = offsetKeyValue
                args[0] = offsetSeed
                var method: Any? = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val edge = 184 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val group = 6 - ExpandableListView.getPackedPositionGroup(0L)
                    val caps = TextUtils.getCapsMode("", 0, 0).toChar()
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    method = MethodLookup.byteSwap(
                            edge, group, caps, 436898351, false,
                            buildName(first.toInt(), second.toInt(), (-second).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown when present and
                // the Throwable itself otherwise.
                throw e.cause ?: e
            }
            // flag is 1 only when the count is -1; it then also shifts the start position by one
            // below.
            val flag = if (count == -1) 1 else 0
            if (flag != 0) {
                // Each byte of byteTable is passed through a reflective one-int method cached
                // under a single id; both branches resolve that same id.
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    var index = 0
                    while (index < length) {
                        val step = decodeState + 53
                        decodeStep = step % 128
                        if (step % 2 != 0) {
                            val value = bytes[index]
                            val decodedByte: Byte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method: Any? = MethodLookup.getCached(1027704143)
                                if (method == null) {
                                    val base = TextUtils.indexOf("", "", 0) + 344
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = MethodLookup.byteSwap(
                                            base,
                                            7 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1),
                                            ExpandableListView.getPackedPositionGroup(0L).toChar(), -2094145327,
                                            false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedByte
                            continue
                        }
                        val value = bytes[index]
                        val decodedByte: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = MethodLookup.byteSwap(
                                        345 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                        6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -2094145327, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                        index++
                    }
                    // Only the null check of bytes is used after this; the reads below index
                    // byteTable and shortTable directly.
                    bytes = decoded
                }
                // With a byte table, the count is read at a position returned by the two-int
                // method for (start, indexKey); otherwise it is read from shortTable at start plus
                // the unmasked indexKey.
                if (bytes != null) {
                    val step = decodeState + 103
                    decodeStep = step % 128
                    val source = byteTable
                    val indexKeyValue = indexKey
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKeyValue
                        args[0] = start
                        var method: Any? = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            val base = 184 - Gravity.getAbsoluteGravity(0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val span = 7 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
                            val marker = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = MethodLookup.byteSwap(
                                    base, span, marker, 436898351, false,
                                    buildName(first.toInt(), second.toInt(), (-second).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The masked entry is narrowed to a byte and added to the unmasked offsetKey;
                    // the sum is narrowed to a byte again, so the count stays within -128..127.
                    count = ((source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    count = ((shortTable!![start + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less appends nothing, so out[0] gets an empty string.
            if (count > 0) {
                // Sets the first read position for the loop below, which walks the table downward
                // from it.
                holder.position = start + count - 2 +
                        (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + flag
                val charKeyValue = charKey
                // A reflective four-argument method gets the holder, charSeed, charKey and
                // builder; its return value is cast to StringBuilder and receives the first
                // character.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKeyValue
                    args[1] = charSeed
                    args[0] = holder
                    var method: Any? = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val base = (ViewConfiguration.getPressedStateDuration() shr 16) + 142
                        val maxVolume = AudioTrack.getMaxVolume()
                        val span = (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 5
                        val marker = ((KeyEvent.getMaxKeyCode() shr 16) + 28755).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.byteSwap(
                                base, span, marker, -802000467, false,
                                buildName(first.toInt(), second.toInt(), (second - 1).toByte()),
                                arrayOf<Class<*>>(
                                        Any::class.java, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Any::class.java
                                )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.currentChar)
                holder.previousChar = holder.currentChar
                // This decoded copy is used only for the null test in hasBytes; the loop reads
                // byteTable again and unmasks each entry itself.
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        decoded[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val hasBytes = if (bytes != null) 1 else 0
                holder.counter = 1
                // Appends count - 1 more characters, reading backward with position--; each one is
                // the previous character plus ((entry + adjust), narrowed, XOR mask). For example,
                // with previous 'A' (65), entry 5, adjust -123 and mask -103, (5 - 123) as a byte
                // is -118, and -118 XOR -103 is 19, giving 84.
                while (holder.counter < count) {
                    if (hasBytes != 0) {
                        val value = (byteTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        holder.currentChar =
                                (holder.previousChar.code + ((value + adjust).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The short path differs only in narrowing to Short, so the sum can span
                        // 16 bits before the XOR.
                        val value = (shortTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.currentChar =
                                (holder.previousChar.code + ((value + adjust).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.currentChar)
                    holder.previousChar = holder.currentChar
                    holder.counter++
                }
            }
            val text = builder.toString()
            // Steps the decode counters modulo 128; both branches store the same text in out[0].
            val step = decodeStep + 11
            decodeState = step % 128
            if (step % 2 == 0) {
                val unused = 68 / 0
                out[0] = text
                return
            }
            out[0] = text
        }

        // Builds a method name for MethodLookup from nameTable.
        private fun buildName(first: Int, second: Int, third: Byte): String {
            // With second = 1 the first byte is 108, and cursor starts at third + 4.
            var value = 110 - second * 2
            val source = nameTable
            var cursor = third + 4
            // The result holds first * 3 + 1 bytes; every caller passes first = 0, so the loop
            // stores one byte and returns before reading nameTable.
            val last = first * 3
            val result = ByteArray(last + 1)
            var index: Int
            // With no table, the first byte becomes cursor + last instead.
            if (source == null) {
                index = 0
                value = cursor + last
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // The two-argument String constructor takes a high byte, so with 0 each byte
                    // becomes the character of the same unsigned value.
                    return java.lang.String(result, 0).toString()
                }
                cursor++
                val step = source!![cursor]
                index = next
                // Each later byte is the previous value plus the next nameTable entry, found by
                // advancing cursor first.
                value += step
            }
        }
    }
}
