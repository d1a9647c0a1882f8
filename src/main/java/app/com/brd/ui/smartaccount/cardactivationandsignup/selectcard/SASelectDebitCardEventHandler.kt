/*
 * Runs a screen event as a two-argument coroutine lambda whose arguments are an Events value and a
 * continuation. The untyped invoke first hashes a reflectively obtained Long and compares it with
 * a stored int, retrying up to ten times. After ten failures it checks a reflectively fetched
 * report instead. It then calls the typed invoke, which builds a fresh handler through create and
 * runs invokeSuspend; for OnNext, that opens the fragment's mailing screen. Class, method and
 * message names are built at runtime by the companion's decoders. Static counters, updated modulo
 * 128 on every call and shared by all instances, choose branches by their parity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * The arity passed to SuspendLambda is 2, matching the two arguments that invoke(p1, p2) receives.
 */
internal class SASelectDebitCardEventHandler(
    private val fragment: SASelectDebitCardFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Everything here is static, so the key chars and tick/tock counters are shared by every
     * handler instance and persist between events.
     */
    companion object {
        private val KEY_BYTES = byteArrayOf()
        private const val KEY_BYTES_BASE = 142
        private var decodeTick = 0
        private var decodeTock = 1
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_BYTES_BASE = 79
        private var callTick = 0
        private var callTock = 1
        private var secondMixKey = '\u6fb7'
        private var secondRoundKey = '\u6ed6'
        private var firstMixKey = '\u3486'
        private var firstRoundKey = '\u3fd0'

        // Decodes pairs of chars through 16 rounds of reflectively looked-up transforms.
        private fun decodeChars(length: Int, chars: CharArray, out: Array<Any?>) {
            // The cursor is not advanced in this method's own code but through the reflective call
            // further down, which receives the holder.
            val cursor = CounterHolder()
            val ret = CharArray(chars.size)
            cursor.position = 0
            val pair = CharArray(2)
            // Example: with decodeTock at 1, decodeTick becomes 116 % 128 = 116.
            val start = decodeTock + 115
            decodeTick = start % 128
            // Each pass consumes two chars and reads position + 1, so the input array must have an
            // even size.
            while (cursor.position < chars.size) {
                pair[0] = chars[cursor.position]
                pair[1] = chars[cursor.position + 1]
                // The key starts at 58224 and drops by 40503 after each of the 16 rounds, ending
                // at 58224 - 16 * 40503 = -589824 with no overflow.
                var key = 58224
                // Each round first rewrites pair[1] from pair[0] and then rewrites pair[0] from
                // the new pair[1], so swapping the two halves would change every result.
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // The XOR result is narrowed with toInt().toChar(), so only the low 16 bits of
                    // the mixed key constant feed the sum.
                    val firstMix = (first.code + key) xor
                        ((first.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = first.code ushr 5
                    val firstRound = firstRoundKey
                    val newSecond = try {
                        // The transform is looked up by id in a cache first and is resolved only
                        // when that lookup returns null.
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val lookupFirst = 392 - TextUtils.getOffsetAfter("", 0)
                            val lookupSecond = 10 - Color.red(0)
                            val lookupThird = (52783 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(
                                lookupFirst, lookupSecond, lookupThird, 742145991, false,
                                decodeKeyedString(zero.toShort(), one.toInt(), (one - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, second.code, firstMix, firstShift, firstRound.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause lets the callee's own exception reach callers.
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond
                    val current = pair[0]
                    val secondMix = (newSecond.code + key) xor
                        ((newSecond.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = newSecond.code ushr 5
                    val secondRound = secondRoundKey
                    // This half mirrors the first, using secondMixKey and secondRoundKey with the
                    // already updated second char.
                    val newFirst = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val lookupFirst = KeyEvent.getModifierMetaStateMask().toByte() + 393
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val lookupSecond = elapsedRealtime.sign + 9
                            val maxVolume = AudioTrack.getMaxVolume()
                            val lookupThird =
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 52782).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(
                                lookupFirst, lookupSecond, lookupThird, 742145991, false,
                                decodeKeyedString(zero.toShort(), one.toInt(), (one - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, secondMix, secondShift, secondRound.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    key -= 40503
                }
                // The transformed pair is written back to the same two positions it was read from.
                ret[cursor.position] = pair[0]
                ret[cursor.position + 1] = pair[1]
                // Advances the cursor to the next pair.
                try {
                    var method = MethodLookup.find(874239138)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val lookupFirst = elapsedRealtime.sign + 407
                        val length = PointF.length(0.0f, 0.0f)
                        val lookupSecond = 6 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val lookupThird = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val zero: Byte = 0
                        val same = zero
                        method = MethodLookup.resolve(
                            lookupFirst, lookupSecond, lookupThird, -1971867332, false,
                            decodeKeyedString(zero.toShort(), same.toInt(), same.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Keeps the decode counters alternating: decodeTock takes (decodeTick + 45) % 128.
                val end = decodeTick + 45
                decodeTock = end % 128
            }
            // Only the first length chars are kept, so length must not exceed chars.size; any
            // trailing chars are discarded.
            out[0] = String(ret, 0, length)
        }

        /**
         * Builds lengthSeed * 4 + 1 bytes. The first byte is the starting value, and each later
         * byte subtracts the next KEY_BYTES entry from the previous value. With a lengthSeed of 0,
         * as in every call here, the loop returns after one byte without reading the array.
         */
        private fun decodeKeyedString(indexSeed: Short, valueSeed: Int, lengthSeed: Short): String {
            var index = 3 - indexSeed * 3
            val bytes = KEY_BYTES
            var value = 121 - valueSeed * 3
            val last = lengthSeed * 4
            val result = ByteArray(last + 1)
            if (bytes == null) {
                value = -value + last
            }
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value = -bytes[index] + value
            }
        }

        /**
         * Produces 21 - lengthSeed * 3 bytes. Each byte after the first equals the previous value
         * minus the next NAME_BYTES entry plus 3, and the text is returned through out[0].
         */
        private fun decodeByteString(indexSeed: Short, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
            var value = valueSeed * 4 + 97
            val size = 21 - lengthSeed * 3
            val bytes = NAME_BYTES
            var index = indexSeed + 4
            val result = ByteArray(size)
            if (bytes == null) {
                value = size + -value + 3
            }
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value = value + -bytes[index] + 3
                position = next
            }
        }
    }

    /**
     * Set by create and read by invokeSuspend to choose the action.
     */
    private var event: Any? = null
    /**
     * Only read, never assigned, so invokeSuspend always takes the label 0 path.
     */
    private var label: Int = 0

    // Integrity check: compares a hash of a reflectively obtained value with a stored one before dispatching.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts throw ClassCastException if the lambda is invoked with other argument types.
        val events = p1 as SASelectDebitCardViewModel.Events
        val continuation = p2 as Continuation<Unit>
        val cachedField = MethodLookup.find(1540138974)
        var index = 0
        // The stored int that the computed hash must equal, read from a static field found through
        // the cache or resolved by name.
        val expectedHash = ((cachedField ?: MethodLookup.resolve(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
            6 - View.resolveSizeAndState(0, 0, 0),
            KeyEvent.keyCodeFromString("").toChar(),
            -442449344, false, "ArtificialStackFrames", null
        )) as Field).getInt(null)
        val uptimeMillis = SystemClock.uptimeMillis()
        val classNameLength = uptimeMillis.sign + 21
        val classNameOut = arrayOfNulls<Any>(1)
        decodeChars(classNameLength, charArrayOf(), classNameOut)
        val sourceClass = Class.forName((classNameOut[0] as String).intern())
        val methodNameLength = Color.green(0) + 15
        val methodNameOut = arrayOfNulls<Any>(1)
        decodeChars(methodNameLength, charArrayOf(), methodNameOut)
        // Clearing the low 10 bits aligns the value to a multiple of 1024. Each failed attempt
        // below then steps back one block, so 5120 is followed by 4096.
        var baseValue = (sourceClass.getDeclaredMethod((methodNameOut[0] as String).intern())
            .invoke(null) as Long) and 0x3ffL.inv()
        val identityHashCode = System.identityHashCode(this)
        val multiplier = 623L
        val allBits = -1L
        val maskHigh = allBits xor 0xfd33457adbd09124uL.toLong()
        val maskMixed = maskHigh or 0xb9094d8b1e1cd25L
        val identity = identityHashCode.toLong()
        // Folds this instance's identity hash into a Long with fixed constants; it is hashed only
        // on passes that take the second round.
        val identityKey = 624 * 833329589481753893L + -622 * -201741164325334748L +
            ((maskMixed or identity) xor allBits) * multiplier +
            -623 * ((identity xor allBits) or
                (((allBits xor 0xb9094d8b1e1cd25L) or 0xfd33457adbd09124uL.toLong()) xor allBits)) +
            multiplier * ((maskMixed xor allBits) or ((maskHigh or identity) xor allBits) or
                (allBits xor (identity or 0xb9094d8b1e1cd25L)))
        val entry = callTick + 71
        callTock = entry % 128
        var attempt = 0
        // Attempts 0 to 9 compare hashes and break out to the typed invoke on the first match;
        // attempt 10 switches to the report check.
        while (true) {
            if (attempt != 10) {
                val step = callTock + 91
                callTick = step % 128
                var hash: Int
                var passes: Int
                // The parity of step selects the seed path. With passes = 1 only baseValue is
                // hashed; with passes = 0, baseValue and then identityKey are hashed.
                if (step % 2 != 0) {
                    var seedField = MethodLookup.find(835721150)
                    if (seedField == null) {
                        seedField = MethodLookup.resolve(
                            KeyEvent.normalizeMetaState(0),
                            6 - (ViewConfiguration.getWindowTouchSlop() shr 8), Color.green(0).toChar(),
                            -1883475424, false, "ArtificialStackFrames", null
                        )
                    }
                    hash = (seedField as Field).getInt(null)
                    passes = 1
                } else {
                    var seedField = MethodLookup.find(835721150)
                    if (seedField == null) {
                        val lookupFirst = ViewConfiguration.getKeyRepeatDelay() shr 16
                        val lookupSecond = 5 - TextUtils.lastIndexOf("", '0', 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        seedField = MethodLookup.resolve(
                            lookupFirst, lookupSecond, packedPositionForGroup.sign.toChar(),
                            -1883475424, false, "ArtificialStackFrames", null
                        )
                    }
                    hash = (seedField as Field).getInt(null)
                    passes = 0
                }
                var value = baseValue
                while (true) {
                    for (shift in 0 until 8) {
                        val inner = callTick + 119
                        callTock = inner % 128
                        // (hash shl 6) + (hash shl 16) - hash equals hash * 65599, plus one byte
                        // of input per step. The shift grows by one bit, so the eight bytes fed in
                        // overlap.
                        hash = ((value shr shift).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
                    }
                    if (passes != 0) {
                        break
                    }
                    passes++
                    value = identityKey
                }
                if (hash != expectedHash) {
                    // A mismatch lowers the candidate by 1024 and counts one attempt before the
                    // loop runs again.
                    baseValue -= 1024L
                    attempt++
                    continue
                }
            } else {
                val length = PointF.length(0.0f, 0.0f)
                val ownerNameLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 16
                val ownerNameOut = arrayOfNulls<Any>(1)
                decodeChars(ownerNameLength, charArrayOf(), ownerNameOut)
                val ownerClass = Class.forName((ownerNameOut[0] as String).intern())
                val lookupNameLength = 16 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val lookupNameOut = arrayOfNulls<Any>(1)
                decodeChars(lookupNameLength, charArrayOf(), lookupNameOut)
                // Gets an int id for this handler from a method whose class and name are decoded
                // at runtime.
                val ownerId = ownerClass.getMethod((lookupNameOut[0] as String).intern(), Any::class.java)
                    .invoke(null, this) as Int
                val report: Array<Any?> = try {
                    var reportMethod = MethodLookup.find(657497009)
                    if (reportMethod == null) {
                        val lookupFirst = (ViewConfiguration.getTapTimeout() shr 16) + 154
                        val lookupSecond = 5 - TextUtils.lastIndexOf("", '0')
                        val lookupThird = (62043 - TextUtils.indexOf("", "", 0)).toChar()
                        val bytes = NAME_BYTES
                        val nameStart = (-bytes[4]).toByte()
                        val nameSize = bytes[14]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeByteString(nameStart.toShort(), nameSize.toShort(), nameSize.toInt(), nameOut)
                        reportMethod = MethodLookup.resolve(
                            lookupFirst, lookupSecond, lookupThird, -1721958865, false, nameOut[0] as String,
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (reportMethod as Method).invoke(null, ownerId, 0, 1216935044) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val expected = (report[3] as IntArray)[0]
                // When the two first elements match, the code falls through to the typed invoke;
                // otherwise it ends with NullPointerException.
                if ((report[0] as IntArray)[0] != expected) {
                    val list: MutableList<Any?> = ArrayList()
                    val names = report[1] as Array<String>?
                    if (names != null) {
                        val skip = callTock + 67
                        callTick = skip % 128
                        // The counter's parity decides whether copying names starts at index 1 or
                        // index 0.
                        if (skip % 2 != 0) {
                            index = 1
                        }
                        while (index < names.size) {
                            val step = callTock + 77
                            callTick = step % 128
                            list.add(names[index])
                            index++
                        }
                    }
                    throw NullPointerException()
                }
            }
            // Reached after a hash match or after a report whose two values agree.
            return invoke(events, continuation)
        }
    }

    /**
     * Builds a new handler for this event through create and runs it at once with a successful
     * Unit result.
     */
    fun invoke(events: SASelectDebitCardViewModel.Events, continuation: Continuation<Unit>): Any? {
        val entry = callTock + 13
        callTick = entry % 128
        val parity = entry % 2
        val result = (create(events, continuation) as SASelectDebitCardEventHandler)
            .invokeSuspend(Result.success(Unit))
        if (parity != 0) {
            val trap = 57 / 0
        }
        val exit = callTock + 47
        callTick = exit % 128
        return result
    }

    /**
     * Each call returns a new handler with the same fragment and the given completion, storing the
     * event for invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = SASelectDebitCardEventHandler(fragment, completion as Continuation<Any?>)
        handler.event = value
        val exit = callTick + 47
        callTock = exit % 128
        return handler as Continuation<Unit>
    }

    /**
     * Any failure carried in result is rethrown by getOrThrow before dispatching.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val entry = callTick + 19
        callTock = entry % 128
        COROUTINE_SUSPENDED
        if (label == 0) {
            result.getOrThrow()
            // The when has no else branch, so as an expression it compiles only if OnNext covers
            // every Events value.
            return when (event as SASelectDebitCardViewModel.Events) {
                SASelectDebitCardViewModel.Events.OnNext -> {
                    val branch = callTick + 51
                    callTock = branch % 128
                    if (branch % 2 == 0) {
                        fragment.openMailingScreen()
                        val unit = Unit
                        val trap = 66 / 0
                        unit
                    } else {
                        fragment.openMailingScreen()
                        Unit
                    }
                }
            }
        }
        // Any label other than 0 decodes a message and throws IllegalStateException.
        val messageLength = 95 - AndroidCharacter.getMirror('0').code
        val messageOut = arrayOfNulls<Any>(1)
        decodeChars(messageLength, charArrayOf(), messageOut)
        throw IllegalStateException((messageOut[0] as String).intern())
    }
}
