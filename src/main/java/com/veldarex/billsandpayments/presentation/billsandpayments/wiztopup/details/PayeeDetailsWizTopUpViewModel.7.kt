/*
 * Defines a closed event type with one event that carries a message string and acts like a data
 * class, with msg, equals, hashCode, copy and component1. Most of its members also advance two
 * companion counters, stateBoundary and stateCreation, each kept modulo 128. toString builds its
 * text by calling decodeText twice, for a prefix and a suffix around the message. decodeText walks
 * its input one char at a time, fetches four helper methods through MethodLookup and invokes them
 * by reflection, and updates a working key and state as it goes. decodeString supplies the method
 * names for three of those four lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import loader.MethodLookup

/**
 * Declares no members of its own beyond the companion; all the behavior shown here runs in the
 * nested event type.
 */
class PayeeDetailsWizTopUpViewModel() : BaseViewModel() {
    companion object {

        private val encodedBytes: ByteArray = byteArrayOf()

        private var frameCounter: Int = 0
    }

    /**
     * Sealed, so only the subclasses declared here can extend it, and a when over it needs no else
     * branch.
     */
    sealed class PayeeDetailsWizTopUpEvents {
        /**
         * Event holding one message; equality, hashing, copy and destructuring all work from
         * msgValue alone.
         */
        class CardDeletedSuccessful(private val msgValue: String) : PayeeDetailsWizTopUpEvents() {
            companion object {

                private const val KEY_SEED: Int = 187

                private var altCounterA: Int = 0

                private var altCounterB: Int = 1

                private var maskChar: Char = '\u4c60'

                private var maskInt: Int = -1873447299

                private var maskLong: Long = 4970463725918451325L

                /**
                 * stateBoundary and stateCreation are paired: each member that touches them adds a
                 * fixed step to one and stores the sum modulo 128 in the other, so from their
                 * starting values both stay within 0..127.
                 */
                private var stateBoundary: Int = 0

                private var stateCreation: Int = 1

                private val encodedData: ByteArray = byteArrayOf()

                // Builds a short string from encodedData, used as a method name for reflective lookup.
                private fun decodeString(n: Int, alpha: Byte, offset: Short): String {
                    // The output holds len + 1 bytes; with alpha 0, len is 0, so the loop writes
                    // one byte, derived from offset, and returns before it reads encodedData.
                    val len = alpha * 3
                    // stepAdvance is incremented before each read, so the first byte read is
                    // data[4 - 4n] and each later read moves one index forward.
                    var stepAdvance = 3 - n * 4
                    var stepDecrement = 122 - offset * 4
                    val data = encodedData
                    val out = ByteArray(len + 1)
                    var idx = 0
                    if (data == null) {
                        stepDecrement = stepAdvance + -len
                    }
                    // Each pass stores the running value, returns once len + 1 bytes are written,
                    // and otherwise subtracts the next data byte; the arithmetic is in Int, so
                    // toByte only truncates at the store.
                    while (true) {
                        stepAdvance++
                        out[idx] = stepDecrement.toByte()
                        val nextIdx = idx + 1
                        if (idx == len) {
                            // Bytes are masked to 0..255 before becoming chars, so negative bytes
                            // give chars 128..255 instead of sign-extended values.
                            return out.map { (it.toInt() and 0xFF).toChar() }.joinToString("")
                        }
                        val step = data[stepAdvance]
                        idx = nextIdx
                        stepDecrement += -step
                    }
                }

                // Decodes input with the given key and state arrays; the result is stored in out[0].
                private fun decodeText(
                    key: CharArray,
                    input: CharArray,
                    keyXor: Char,
                    stateShift: Int,
                    state: CharArray,
                    out: Array<Any?>
                ) {
                    // fields carries the loop position in index and a value that is written into
                    // the key at each step; the reflected helpers receive this same object.
                    val fields = CharIntHolder()
                    val keyLength = key.size
                    val keyCopy = CharArray(keyLength)
                    val stateLength = state.size
                    val stateCopy = CharArray(stateLength)
                    // The loop works on copies, so the caller's key and state arrays are left
                    // unchanged by keyXor, stateShift and the per-char updates.
                    System.arraycopy(key, 0, keyCopy, 0, keyLength)
                    System.arraycopy(state, 0, stateCopy, 0, stateLength)
                    keyCopy[0] = (keyCopy[0].code xor keyXor.code).toChar()
                    stateCopy[2] = stateCopy[2] + stateShift
                    val length = input.size
                    val output = CharArray(length)
                    fields.index = 0
                    // The loop is driven by fields.index rather than a local counter, so the
                    // helpers that receive fields see the current position.
                    while (fields.index < length) {
                        val firstIndex: Int
                        val secondIndex: Int
                        try {
                            // Each helper is first requested by a numeric id; only when that
                            // returns null is it loaded by name, from three arguments computed by
                            // platform calls with fixed inputs.
                            var firstMethod = MethodLookup.invoke(-616750766)
                            if (firstMethod == null) {
                                val first = 362 - TextUtils.indexOf("", "", 0, 0)
                                val second = 6 - KeyEvent.getDeadChar(0, 0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                // The sign of degrees selects 1, 0 or -1, and that value is
                                // subtracted before the result is converted to a char.
                                val third = (48927 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                                firstMethod = MethodLookup.load(first, second, third, 1699824844, false,
                                        decodeString(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
                            }
                            // The helper is invoked as a static method (null receiver) with
                            // fields, and its boxed result is unboxed as the first state index.
                            firstIndex = (firstMethod as Method).invoke(null, fields) as Int
                            var secondMethod = MethodLookup.invoke(-2127209001)
                            if (secondMethod == null) {
                                val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 60
                                val second = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val third = (43249
                                        - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                                secondMethod = MethodLookup.load(first, second, third, 1062811721, false, "",
                                        arrayOf<Class<*>>(Any::class.java))
                            }
                            secondIndex = (secondMethod as Method).invoke(null, fields) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps failures in InvocationTargetException; rethrowing
                            // the cause surfaces the helper's own exception.
                            throw e.cause ?: e
                        }
                        // The key char is picked by fields.index % 4, so only the first four key
                        // slots take part in this product.
                        val keyProduct = keyCopy[fields.index % 4].code * 32718
                        val stateChar = stateCopy[firstIndex]
                        try {
                            var thirdMethod = MethodLookup.invoke(1900689338)
                            if (thirdMethod == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 374
                                val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                                val third = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 58976).toChar()
                                thirdMethod = MethodLookup.load(first, second, third, -819572188, false,
                                        decodeString(0, 0, 14),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                            }
                            (thirdMethod as Method).invoke(null, fields, keyProduct, stateChar.code)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondProduct = keyCopy[secondIndex].code * 32718
                        val secondStateChar = stateCopy[firstIndex]
                        val newStateChar: Char
                        try {
                            var fourthMethod = MethodLookup.invoke(622277679)
                            if (fourthMethod == null) {
                                val first = 448 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val second = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val third = (59491 - Color.argb(0, 0, 0, 0)).toChar()
                                fourthMethod = MethodLookup.load(first, second, third, -1686416975, false,
                                        decodeString(0, 0, 13), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            // The two-int helper returns a boxed Char, which becomes the new state
                            // char at secondIndex.
                            newStateChar = (fourthMethod as Method).invoke(null, secondProduct, secondStateChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // State and key are updated before the output char is computed, so the xor
                        // on the next line uses the key char just written from fields.value.
                        stateCopy[secondIndex] = newStateChar
                        keyCopy[secondIndex] = fields.value
                        // Output char = input char xor the updated key char xor three mask terms,
                        // each first xored with the same 64-bit constant; the int and char terms
                        // are narrowed before joining, and the total is narrowed to 16 bits.
                        output[fields.index] = (input[fields.index].code.toLong()
                                xor keyCopy[secondIndex].code.toLong()
                                xor (maskLong xor 0x44faa26c9055767dL)
                                xor (maskInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                                xor (maskChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                                .toInt().toChar()
                        fields.index++
                        altCounterB = (altCounterA + 103) % 128
                    }
                    // The function returns Unit, so the decoded string is handed back through
                    // out[0], where callers read it.
                    val outputString = String(output)
                    val next = altCounterA + 125
                    altCounterB = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    out[0] = outputString
                }
            }

            /**
             * The getter returns msgValue unchanged, stepping the companion counters before and
             * after the read.
             */
            val msg: String
                get() {
                    val next = stateCreation + 67
                    var current = next % 128
                    stateBoundary = current
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    val result = msgValue
                    current += 27
                    stateCreation = current % 128
                    return result
                }

            /**
             * Hashes only msgValue, matching equals, which compares only msgValue.
             */
            override fun hashCode(): Int {
                val first = stateBoundary + 61
                stateCreation = first % 128
                if (first % 2 == 0) {
                    msgValue.hashCode()
                    throw NullPointerException()
                }
                val result = msgValue.hashCode()
                val second = stateBoundary + 23
                stateCreation = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    val next = stateBoundary + 75
                    stateCreation = next % 128
                    return next % 2 != 0
                }

                // Null and every other type are unequal; otherwise equality rests solely on
                // msgValue.
                if (other !is CardDeletedSuccessful) return false

                if (msgValue != other.msgValue) {
                    val next = stateCreation + 125
                    stateBoundary = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return false
                }

                return true
            }

            /**
             * The result is the decoded prefix, then msgValue, then the decoded suffix; each part
             * comes back through a one-slot array filled by decodeText.
             */
            override fun toString(): String {
                val localText1 = msgValue
                val prefixOut = arrayOfNulls<Any>(1)
                decodeText(charArrayOf(), charArrayOf(), (TextUtils.getOffsetBefore("", 0) + 10841).toChar(),
                        48 - AndroidCharacter.getMirror('0').code, charArrayOf(), prefixOut)
                // intern returns the pooled instance of the decoded prefix, and the builder then
                // appends the message after it.
                val builder = StringBuilder((prefixOut[0] as String).intern()).append(localText1)
                val suffixOut = arrayOfNulls<Any>(1)
                decodeText(charArrayOf(), charArrayOf('\ubc46'),
                        (35207 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 193065395, charArrayOf(), suffixOut)
                val result = builder.append((suffixOut[0] as String).intern()).toString()
                // Only stateCreation is advanced here, from stateBoundary plus 21, modulo 128.
                val next = stateBoundary + 21
                stateCreation = next % 128
                return result
            }

            /**
             * With no argument, the default keeps the current message, so copy() gives a new,
             * equal instance.
             */
            fun copy(msg: String = this.msgValue): CardDeletedSuccessful {
                val copied = CardDeletedSuccessful(msg)
                val next = stateBoundary + 73
                stateCreation = next % 128
                return copied
            }

            /**
             * Enables destructuring such as val (m) = event, with m receiving msgValue.
             */
            operator fun component1(): String {
                val next = stateCreation + 1
                var current = next % 128
                stateBoundary = current
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                val result = msgValue
                current += 91
                stateCreation = current % 128
                if (current % 2 == 0) {
                    throw NullPointerException()
                }
                return result
            }
        }
    }
}
