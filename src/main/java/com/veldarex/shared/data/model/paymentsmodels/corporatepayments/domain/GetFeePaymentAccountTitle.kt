/*
 * Holds three strings (a response, a consumer title and a return message) behind data-class style
 * members: getters, componentN, copy, equals, hashCode and toString. Every one of these members
 * except toString's own text building advances two counters kept in the companion object, each
 * stored modulo 128. toString builds its text by putting the three values between four pieces
 * rebuilt by decodeBytes. decodeBytes reads the companion's character table and key, and calls
 * helper methods that MethodLookup resolves by reflection and caches under numeric ids. The
 * companion's init block sets that table and key before any decodeBytes call can run.
 */
package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The constructor parameters are copied into private backing fields without checks; the public
 * properties below read them back.
 */
class GetFeePaymentAccountTitle(
    response: String,
    consumerTitle: String,
    strReturnMessage: String
) {
    /**
     * equals, hashCode, copy defaults and toString read these fields directly, not through the
     * getters.
     */
    private val responseValue: String = response

    private val consumerTitleValue: String = consumerTitle

    private val strReturnMessageValue: String = strReturnMessage

    val response: String
        get() {
            // The sum is reduced modulo 128 before it is stored, so a counter that starts in
            // 0..127 stays there; for example 10 + 123 = 133 stores 5.
            val step = linkedListInstance + 123
            linkedHashMapInstance = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return responseValue
        }

    val consumerTitle: String
        get() {
            // The getter chains two steps across both counters: from linkedHashMapInstance = 1 it
            // stores 44 in linkedListInstance, then 44 + 61 = 105 in linkedHashMapInstance.
            val step = linkedHashMapInstance + 43
            val wrapped = step % 128
            linkedListInstance = wrapped
            val value = consumerTitleValue
            val next = wrapped + 61
            linkedHashMapInstance = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    val strReturnMessage: String
        get() {
            // Same two-step chain as consumerTitle with other increments: from 1, 98 goes to
            // linkedListInstance and 98 + 25 = 123 to linkedHashMapInstance.
            val step = linkedHashMapInstance + 97
            val wrapped = step % 128
            linkedListInstance = wrapped
            val value = strReturnMessageValue
            val next = wrapped + 25
            linkedHashMapInstance = next % 128
            return value
        }

    companion object {

        /**
         * methodName reads this array as a sequence of byte deltas.
         */
        private val encodedBytes = byteArrayOf()

        private val tableSize = 27

        // Flow counters stepped by the members of this class
        private var rotatingIndexA = 0

        private var rotatingIndexB = 1

        /**
         * This pair of counters is stepped by the instance members; the rotatingIndex pair is
         * stepped only inside decodeBytes.
         */
        private var linkedListInstance = 0

        private var linkedHashMapInstance = 1

        /**
         * This pair is touched only by the init block.
         */
        private var mutableMapInstance = 0

        private var mutableListInstance = 1

        // Character table and key read by decodeBytes
        private var stableMemory = CharArray(0)

        /**
         * decodeBytes passes this key to its second reflective call for every position.
         */
        private var persistentMemory: Long = 0L

        /**
         * Runs once, when the companion is initialized, so the table and key are in place before
         * toString first calls decodeBytes.
         */
        init {
            initStackFrames()
            val step = mutableListInstance + 97
            mutableMapInstance = step % 128
        }

        private fun initStackFrames() {
            stableMemory = CharArray(0)
            persistentMemory = 473129311692845663L
        }

        // Rebuilds a string from the character table through reflectively resolved methods
        private fun decodeBytes(start: Int, key: Char, length: Int, out: Array<Any?>) {
            // holder is handed to the third reflective call, which is the only code here that can
            // change holder.index, so both loops end only if that call advances it.
            val holder = IntHolder()
            val decoded = LongArray(length)
            holder.index = 0
            var step = rotatingIndexB + 51
            rotatingIndexA = step % 128
            // The pass reads stableMemory[start + position] for each position, so start + length
            // must not exceed the table size, or the array access throws.
            while (holder.index < length) {
                step = rotatingIndexB + 93
                rotatingIndexA = step % 128
                val position = holder.index
                val tableChar = stableMemory[start + position]
                val mixed = try {
                    val args = arrayOf<Any?>(tableChar.code)
                    // On a cache miss the method is resolved from a descriptor computed at run
                    // time, then invoked with a null receiver, so it must be static.
                    var method: Any? = MethodLookup.findCached(-723015336)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        // The sign of the clock value gives -1, 0 or 1 before the offset is added;
                        // a positive reading gives 1 + 111 = 112.
                        val modifiers = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 111
                        val nameLength = 5 - ExpandableListView.getPackedPositionChild(0L)
                        val marker = (-1 - android.os.Process.getGidForName("")).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            modifiers, nameLength, marker, 1787546822, false,
                            methodName(zero.toShort(), minusOne, (minusOne + 3).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the invoked method; rethrowing the cause
                    // makes callers see the original exception, and anything without a cause is
                    // rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val positionValue = position.toLong()
                val keyValue = persistentMemory
                val mixedWithKey = try {
                    // Combines the table-derived value with the position, the key and the caller's
                    // key char.
                    val args = arrayOf<Any?>(mixed, positionValue, keyValue, key.code)
                    var method: Any? = MethodLookup.findCached(-1106379734)
                    if (method == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val modifiers = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 534
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameLength = 3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val marker = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            modifiers, nameLength, marker, 6396340, false,
                            methodName(zero.toShort(), minusOne, (-minusOne).toByte()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Each position keeps its own value, so the second pass converts them in the same
                // order.
                decoded[position] = mixedWithKey
                try {
                    // Uses the same cached id as the call in the second loop, with holder passed
                    // as both arguments.
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.findCached(-1087935850)
                    if (method == null) {
                        // getMirror('0') returns '0' because a digit has no mirror, giving 48 +
                        // 366 = 414, the same value the second loop's lookup computes.
                        val modifiers = AndroidCharacter.getMirror('0').code + 366
                        val uptime = SystemClock.uptimeMillis()
                        val nameLength = 11 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                        val minVolume = AudioTrack.getMinVolume()
                        val marker = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            modifiers, nameLength, marker, 21696264, false,
                            methodName(zero.toShort(), minusOne, (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Each long is cut to its low 16 bits by toInt().toChar() to form one character.
            val chars = CharArray(length)
            // The index is reset so the second pass walks from position 0 again.
            holder.index = 0
            step = rotatingIndexA + 113
            rotatingIndexB = step % 128
            while (holder.index < length) {
                chars[holder.index] = decoded[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.findCached(-1087935850)
                    if (method == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, and -16777216 + 16777630
                        // = 414, matching the lookup in the first loop.
                        val modifiers = Color.rgb(0, 0, 0) + 16777630
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameLength = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 9
                        val marker = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            modifiers, nameLength, marker, 21696264, false,
                            methodName(zero.toShort(), minusOne, (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The result goes back through out[0], not a return value; toString reads it from
            // there and casts it to String.
            val result = String(chars)
            step = rotatingIndexB + 11
            rotatingIndexA = step % 128
            out[0] = result
        }

        // Builds a method name from the encoded bytes
        private fun methodName(seed: Short, shift: Byte, base: Byte): String {
            // The output holds 1 - 2 * seed bytes. With seed 0, as every call here passes, span
            // and last are 0, so the loop writes one byte, hits position == last at once and
            // returns before reading source.
            var index = shift + 4
            val span = seed * 2
            val source = encodedBytes
            var value = 109 - base * 2
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position = -1
            if (source == null) {
                value += -last
            }
            while (true) {
                position++
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // ISO_8859_1 turns each byte into exactly one character.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source[index]
            }
        }
    }

    /**
     * Advances linkedListInstance from linkedHashMapInstance before returning the stored response.
     */
    operator fun component1(): String {
        val step = linkedHashMapInstance + 119
        linkedListInstance = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return responseValue
    }

    operator fun component2(): String {
        val step = linkedListInstance + 21
        linkedHashMapInstance = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return consumerTitleValue
    }

    /**
     * The value stored last in linkedListInstance is (base + 65) % 128.
     */
    operator fun component3(): String {
        val base = linkedHashMapInstance
        val step = base + 89
        linkedListInstance = step % 128
        val value = strReturnMessageValue
        val next = base + 65
        linkedListInstance = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Each default runs only when its argument is left out, so the counter steps inside the
     * defaults happen only then; consumerTitle's default has no step.
     */
    fun copy(
        response: String = run {
            val step = linkedListInstance + 83
            linkedHashMapInstance = step % 128
            if (step % 2 == 0) {
                val value = responseValue
                throw ArithmeticException("/ by zero")
            } else {
                responseValue
            }
        },
        consumerTitle: String = consumerTitleValue,
        strReturnMessage: String = run {
            val step = linkedHashMapInstance + 47
            linkedListInstance = step % 128
            if (step % 2 != 0) {
                val value = strReturnMessageValue
                throw NullPointerException()
            }
            strReturnMessageValue
        }
    ): GetFeePaymentAccountTitle {
        // The new instance is built before the counter step, and the step's parity decides whether
        // it is returned.
        val title = GetFeePaymentAccountTitle(response, consumerTitle, strReturnMessage)
        val step = linkedHashMapInstance + 113
        linkedListInstance = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return title
    }

    override fun hashCode(): Int {
        var step = linkedListInstance + 67
        linkedHashMapInstance = step % 128
        // The parity of step picks the formula. The odd branch is the usual 31-multiplier
        // combination: field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        val result = if (step % 2 == 0) {
            (((responseValue.hashCode() shr 79) * consumerTitleValue.hashCode()) ushr 29) - strReturnMessageValue.hashCode()
        } else {
            (responseValue.hashCode() * 31 + consumerTitleValue.hashCode()) * 31 + strReturnMessageValue.hashCode()
        }
        step = linkedListInstance + 57
        linkedHashMapInstance = step % 128
        return result
    }

    /**
     * Checks identity first, then the type, then each field by string equality in constructor
     * order, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        val step = linkedHashMapInstance + 7
        var wrapped = step % 128
        linkedListInstance = wrapped
        if (this === other) {
            wrapped += 3
            linkedHashMapInstance = wrapped % 128
            return true
        }
        if (other !is GetFeePaymentAccountTitle) return false
        if (responseValue != other.responseValue) return false
        if (consumerTitleValue != other.consumerTitleValue) return false
        if (strReturnMessageValue != other.strReturnMessageValue) {
            val next = linkedListInstance + 103
            linkedHashMapInstance = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        return true
    }

    override fun toString(): String {
        val response = responseValue
        val consumerTitle = consumerTitleValue
        val strReturnMessage = strReturnMessageValue
        // Each of the four decodeBytes calls gets its start, key and length from platform calls.
        // With the usual platform values the table slices are 0..34 (35 chars), 35..50 (16),
        // 51..69 (19) and 70 (1), so they lie end to end.
        val firstStart = ExpandableListView.getPackedPositionGroup(0L)
        val firstKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val firstLength = 35 - (KeyEvent.getMaxKeyCode() shr 16)
        val firstOut = arrayOfNulls<Any>(1)
        decodeBytes(firstStart, firstKey, firstLength, firstOut)
        // The decoded text is interned, so repeated toString calls share one instance of each
        // piece.
        val prefix = (firstOut[0] as String).intern()
        // Each field is appended right after the piece decoded before it, so the text alternates
        // between decoded pieces and field values.
        val builder = StringBuilder(prefix).append(response)
        val minVolume = AudioTrack.getMinVolume()
        val secondStart = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 35
        val secondKey = (6877 - TextUtils.getCapsMode("", 0, 0)).toChar()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val secondLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 16
        val secondOut = arrayOfNulls<Any>(1)
        decodeBytes(secondStart, secondKey, secondLength, secondOut)
        val builder1 = builder.append((secondOut[0] as String).intern()).append(consumerTitle)
        val thirdStart = KeyEvent.getDeadChar(0, 0) + 51
        val thirdKey = TextUtils.getOffsetBefore("", 0).toChar()
        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val thirdLength = 20 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
        val thirdOut = arrayOfNulls<Any>(1)
        decodeBytes(thirdStart, thirdKey, thirdLength, thirdOut)
        val builder2 = builder1.append((thirdOut[0] as String).intern()).append(strReturnMessage)
        // '0' has no mirror, so the start is 118 - 48 = 70, just after the third slice.
        val fourthStart = 118 - AndroidCharacter.getMirror('0').code
        val fourthKey = (25183 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val complex = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0, so the sign term is 0 and the length is 1.
        val fourthLength = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1
        val fourthOut = arrayOfNulls<Any>(1)
        decodeBytes(fourthStart, fourthKey, fourthLength, fourthOut)
        val result = builder2.append((fourthOut[0] as String).intern()).toString()
        // Steps linkedListInstance from linkedHashMapInstance after the text is built, and its
        // parity decides whether the text is returned.
        val step = linkedHashMapInstance + 15
        linkedListInstance = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }
}
