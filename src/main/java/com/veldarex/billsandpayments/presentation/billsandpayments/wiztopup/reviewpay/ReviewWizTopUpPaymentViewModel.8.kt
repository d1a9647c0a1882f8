/*
 * Holds the event types of the Wiz top-up review-and-pay view model, of which only
 * ShowTransactionSuccessMessage is shown, a wrapper around a PaymentSuccessDialogFragment.Model
 * with hand-written copy, component1, equals, hashCode and toString. Its copy runs a reflective
 * check before building the new instance: it hashes a value read from a reflected static method
 * against a stored int, and after ten misses asks a reflected checker for two codes. Class, method
 * and text names come from decodeString or decodeName, which fill a one-slot array that the caller
 * reads as a String. Most methods also step the shared flowCounter and flowMirror counters, which
 * stay in 0..127.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import reflection.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Random

class ReviewWizTopUpPaymentViewModel : BaseViewModel() {

    companion object {
        private val encodedBytes = byteArrayOf()
        private var stateCounter = 0
        private var stateValue = 0L
    }

    sealed class ReviewWizTopUpPaymentEvents {

        /**
         * Immutable event carrying the model for the success dialog; equality and hashing depend
         * only on that model.
         */
        class ShowTransactionSuccessMessage(private val model: PaymentSuccessDialogFragment.Model) :
            ReviewWizTopUpPaymentEvents() {

            /**
             * Returns a new event holding the given model, or this one's by default. It returns
             * only after the hash loop finds a match or the reflected codes agree, and throws
             * otherwise.
             */
            fun copy(model: PaymentSuccessDialogFragment.Model = this.model): ShowTransactionSuccessMessage {
                val parity = 2 % 2
                val cachedHashField = ReflectionCache.cached(1540138974)
                // Target hash, read as a static int from a reflected field; resolve is tried only
                // when cached yields null.
                val expectedHash = ((cachedHashField
                    ?: ReflectionCache.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                        6 - View.resolveSize(0, 0), View.combineMeasuredStates(0, 0).toChar(), -442449344, false,
                        "ArtificialStackFrames", null
                    )) as Field).getInt(null)
                val sourceClassChars = charArrayOf()
                val sourceClassLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22
                val sourceClassKey = (View.combineMeasuredStates(0, 0) + 122).toByte()
                val sourceClassName = arrayOfNulls<Any>(1)
                decodeString(sourceClassChars, sourceClassLength, sourceClassKey, sourceClassName)
                // The decoded name is interned and loaded, so a wrong decode surfaces as
                // ClassNotFoundException from here.
                val sourceClass = Class.forName((sourceClassName[0] as String).intern())
                val sourceMethodChars = charArrayOf()
                val sourceMethodLength = ImageFormat.getBitsPerPixel(0) + 16
                val sourceMethodKey = (44 - View.getDefaultSize(0, 0)).toByte()
                val sourceMethodName = arrayOfNulls<Any>(1)
                decodeString(sourceMethodChars, sourceMethodLength, sourceMethodKey, sourceMethodName)
                // Value from the decoded static method, rounded down to a multiple of 1024
                var sourceValue = (sourceClass.getDeclaredMethod((sourceMethodName[0] as String).intern())
                    .invoke(null) as Long) and 0x3ffL.inv()
                val allBits = -1L
                // Xor with allBits, where every bit is set, flips every bit, so maskA is the
                // bitwise complement of the constant.
                val maskA = 0x238962020773d24eL xor allBits
                val randomValue = Random().nextInt(1554236925).toLong()
                val maskB = randomValue or 0xe53a7851863e8bfbuL.toLong()
                // Second hash input, built from fixed constants, maskA and the random-based maskB,
                // and fed to the hash after sourceValue.
                val secondSeed = -464 * 2560685623991325262L + -929 * -1929097198834906117L +
                    -465 * (maskA or (maskB xor allBits)) +
                    930 * ((allBits xor (randomValue or maskA)) or 0xe53a7851863e8bfbuL.toLong()) +
                    465 * (maskB or maskA)
                // Allows ten hash attempts, each 1024 lower than the last; a match on the third
                // attempt means the value read was 2048 above the matching one.
                var attempt = 0
                while (true) {
                    if (attempt != 10) {
                        var cachedSeedField = ReflectionCache.cached(835721150)
                        cachedSeedField = cachedSeedField
                            ?: ReflectionCache.resolve(
                                ViewConfiguration.getFadingEdgeLength() shr 16,
                                6 - (android.os.Process.myTid() shr 22), Color.red(0).toChar(), -1883475424, false,
                                "ArtificialStackFrames", null
                            )
                        // Starting state of the hash, read from a second reflected static field on
                        // each attempt.
                        var hash = (cachedSeedField as Field).getInt(null)
                        var input = sourceValue
                        var round = 0
                        // Hashes the source value, then the second seed, into the stored seed
                        while (true) {
                            // Moves flowMirror to (flowCounter + 11) mod 128; the parity branch
                            // changes no state.
                            val step = flowCounter + 11
                            flowMirror = step % 128
                            if (step % 2 == 0) {
                                val remainder = 5 % 2
                            }
                            // Mixes eight low bytes of input, shifted by 0 through 7 bits, so
                            // neighbouring bytes overlap. From hash 5, a next byte b gives b + 320
                            // + 327680 - 5 = b + 327995.
                            for (shift in 0 until 8) {
                                hash = ((input shr shift).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
                            }
                            // Exactly two rounds run: round 0 hashes sourceValue, round 1 hashes
                            // secondSeed, then the loop breaks.
                            if (round != 0) {
                                break
                            }
                            round++
                            input = secondSeed
                        }
                        // On a mismatch the candidate drops by 1024, the attempt count rises, and
                        // the next pass rereads the seed field.
                        if (hash != expectedHash) {
                            sourceValue -= 1024L
                            attempt++
                            continue
                        }
                    } else {
                        // Reached only after ten mismatches; the decision then moves to a
                        // reflected checker class.
                        val checkerChars = charArrayOf()
                        val checkerLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 16
                        val checkerKey = (79 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
                        val checkerName = arrayOfNulls<Any>(1)
                        decodeString(checkerChars, checkerLength, checkerKey, checkerName)
                        val checkerClass = Class.forName((checkerName[0] as String).intern())
                        val queryChars = charArrayOf()
                        val queryLength = 16 - (ViewConfiguration.getTapTimeout() shr 16)
                        val queryKey = (11 - View.getDefaultSize(0, 0)).toByte()
                        val queryName = arrayOfNulls<Any>(1)
                        decodeString(queryChars, queryLength, queryKey, queryName)
                        // Calls a static one-argument method of the checker with this event and
                        // takes its result as an Int.
                        val instanceValue = checkerClass.getMethod((queryName[0] as String).intern(), Any::class.java)
                            .invoke(null, this) as Int
                        val result = try {
                            // Arguments are filled from the back but passed in index order:
                            // instanceValue, 0, then the fixed int.
                            val arguments = arrayOfNulls<Any>(3)
                            arguments[2] = 215379296
                            arguments[1] = 0
                            arguments[0] = instanceValue
                            // The checker method takes three int parameters and returns an array
                            // whose slots 0 and 3 hold IntArrays.
                            var cachedCheck = ReflectionCache.cached(657497009)
                            if (cachedCheck == null) {
                                val memberIndex = (ViewConfiguration.getFadingEdgeLength() shr 16) + 154
                                val maxVolume = AudioTrack.getMaxVolume()
                                // Gives 6 when the maximum volume is positive, 7 when it is zero
                                // and 8 when it is negative.
                                val memberLength = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Gives 62043 for a positive elapsed time, 62044 for zero and
                                // 62045 for a negative value.
                                val memberKey = (62044 -
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                val table = decodeTable
                                val firstByte = table[4]
                                val secondByte = table[14]
                                val memberName = arrayOfNulls<Any>(1)
                                // Passes byte 14 of the table both as decodeName's index and as
                                // its length, with byte 4 as the offset.
                                decodeName(firstByte, secondByte.toInt(), secondByte.toShort(), memberName)
                                cachedCheck = ReflectionCache.resolve(
                                    memberIndex, memberLength, memberKey, -1721958865, false,
                                    memberName[0] as String,
                                    arrayOf(
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (cachedCheck as Method).invoke(null, *arguments) as Array<Any?>
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target, so rethrowing
                            // the cause lets callers see the original exception.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // Slot 3 holds the stored code; when slot 0 differs, the entries of slot 1
                        // are copied and a NullPointerException ends copy.
                        val storedCode = (result[3] as IntArray)[0]
                        if ((result[0] as IntArray)[0] != storedCode) {
                            val list = ArrayList<String>()
                            val entries = result[1] as Array<String>?
                            if (entries != null) {
                                val step = flowCounter + 123
                                var next = step % 128
                                flowMirror = next
                                var index = if (step % 2 == 0) 1 else 0
                                next += 47
                                flowCounter = next % 128
                                val remainder = next % 2
                                while (index < entries.size) {
                                    list.add(entries[index])
                                    index++
                                }
                            }
                            throw NullPointerException()
                        }
                    }
                    // Shared exit for a hash match and for agreeing checker codes.
                    return ShowTransactionSuccessMessage(model)
                }
            }

            /**
             * Places the model's text between a decoded prefix and a one-character decoded suffix.
             */
            override fun toString(): String {
                val parity = 2 % 2
                val model = this.model
                val prefixChars = charArrayOf()
                val maxVolume = AudioTrack.getMaxVolume()
                // Prefix length is 36, 35 or 34 as the maximum volume is positive, zero or
                // negative.
                val prefixLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 35
                val prefixKey = (MotionEvent.axisFromString("") + 10).toByte()
                val prefix = arrayOfNulls<Any>(1)
                decodeString(prefixChars, prefixLength, prefixKey, prefix)
                val builder = StringBuilder((prefix[0] as String).intern()).append(model)
                val suffixChars = charArrayOf('\u35e0')
                val suffixLength = TextUtils.getOffsetBefore("", 0) + 1
                val suffixKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 45).toByte()
                val suffix = arrayOfNulls<Any>(1)
                decodeString(suffixChars, suffixLength, suffixKey, suffix)
                val text = builder.append((suffix[0] as String).intern()).toString()
                // Moves flowMirror to (flowCounter + 85) mod 128 after the string is built.
                val step = flowCounter + 85
                flowMirror = step % 128
                val remainder = step % 2
                return text
            }

            /**
             * Returns the model's hash, matching equals, which also compares only the model.
             */
            override fun hashCode(): Int {
                val parity = 2 % 2
                val step = flowCounter + 63
                flowMirror = step % 128
                val remainder = step % 2
                val model = this.model
                if (remainder == 0) {
                    model.hashCode()
                    throw NullPointerException()
                }
                return model.hashCode()
            }

            /**
             * True for the same instance or another ShowTransactionSuccessMessage whose model is
             * equal; any other type, null included, gives false.
             */
            override fun equals(other: Any?): Boolean {
                val parity = 2 % 2
                if (this === other) {
                    return true
                }
                if (other !is ShowTransactionSuccessMessage) {
                    return false
                }
                if (model != other.model) {
                    // Both outcomes move flowCounter, by 95 when the models differ and by 107 when
                    // they match, mod 128.
                    val step = flowMirror + 95
                    flowCounter = step % 128
                    val remainder = step % 2
                    return false
                }
                val step = flowMirror + 107
                flowCounter = step % 128
                val remainder = step % 2
                return true
            }

            /**
             * Destructuring accessor for the model; it moves flowCounter by 73 and then flowMirror
             * by 51 more, each mod 128.
             */
            operator fun component1(): PaymentSuccessDialogFragment.Model {
                val parity = 2 % 2
                val step = flowMirror + 73
                val next = step % 128
                flowCounter = next
                val remainder = step % 2
                val model = this.model
                val nextStep = next + 51
                flowMirror = nextStep % 128
                if (nextStep % 2 == 0) {
                    throw NullPointerException()
                }
                return model
            }

            /**
             * State shared by every event instance, so the counter updates of one call change the
             * parity that later calls see.
             */
            companion object {
                private val nameBytes = byteArrayOf()
                /**
                 * Reading it before assignment throws UninitializedPropertyAccessException; copy
                 * reads it when the cached checker method is missing.
                 */
                private lateinit var decodeTable: ByteArray
                /**
                 * Always stored mod 128, so together with flowMirror it stays in 0..127.
                 */
                private var flowCounter = 0
                private var flowMirror = 0
                private var charTable: CharArray? = null
                private var charKey = '\u0000'

                // Builds a string by accumulating the deltas stored in nameBytes
                private fun buildName(start: Int, position: Int, count: Byte): String {
                    var index = 4 - position * 4
                    val span = count * 3
                    val source = nameBytes
                    var value = start + 117
                    val bytes = ByteArray(1 - span)
                    val last = 0 - span
                    var cursor: Int
                    if (source == null) {
                        cursor = 0
                        value += last
                        index++
                    } else {
                        cursor = 0
                    }
                    while (true) {
                        bytes[cursor] = value.toByte()
                        if (cursor == last) {
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        cursor++
                        value += source[index]
                        index++
                    }
                }

                // Builds a member name by accumulating the deltas stored in decodeTable
                private fun decodeName(offset: Byte, index: Int, length: Short, out: Array<Any?>) {
                    // Writes length * 4 + 21 bytes. The first is 97 - index * 4, and each later
                    // byte is the previous one plus the next table byte plus 3. A length of 0
                    // gives 21 bytes.
                    val scaled = length * 4
                    val table = decodeTable
                    var position = offset + 4
                    var value = 97 - index * 4
                    val bytes = ByteArray(scaled + 21)
                    val last = scaled + 20
                    var cursor: Int
                    if (table == null) {
                        cursor = 0
                        value = value + position + 3
                    } else {
                        cursor = 0
                    }
                    while (true) {
                        // Position is raised before any read, so the first delta comes from
                        // table[offset + 5].
                        position++
                        bytes[cursor] = value.toByte()
                        // Stops once index last is written, so every slot of the array is filled.
                        if (cursor == last) {
                            // ISO-8859-1 maps each byte to one character, so the string keeps the
                            // byte count.
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        cursor++
                        value = value + table[position] + 3
                    }
                }
            }
        }
    }
}
