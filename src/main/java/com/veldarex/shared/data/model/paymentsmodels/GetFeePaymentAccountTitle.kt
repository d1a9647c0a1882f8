/*
 * Holds a three-field response record (Response, ConsumerTitle, strReturnMessage) that Gson fills
 * by JSON key, with value-style equals, hashCode, copy and componentN operators. Companion-level
 * counters are shared by every instance and advanced modulo 128 by nearly every accessor; several
 * members throw depending on the parity of those counters, so the outcome of a call depends on the
 * order of earlier calls across all instances. toString builds its text from four segments
 * produced by decodeString, which passes each character through a reflectively resolved method
 * keyed by mixSeed. Those reflective methods are found through MethodLookup, cached by an integer
 * key and resolved on first use.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Constructor parameters are stored unchanged in private fields, so Gson can also populate those
 * fields directly by their serialized names.
 */
class GetFeePaymentAccountTitle(
    response: String?,
    consumerTitle: String?,
    strReturnMessage: String?
) {
    /**
     * Gson reads and writes this field under the JSON key "Response" rather than the field name.
     */
    @SerializedName("Response")
    private val response: String? = response

    @SerializedName("ConsumerTitle")
    private val consumerTitle: String? = consumerTitle

    @SerializedName("strReturnMessage")
    private val strReturnMessage: String? = strReturnMessage

    companion object {
        private val xorSeed: Int = 0x9d

        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * stateA and stateB are touched only inside decodeString; each update keeps them in 0..127
         * through the % 128.
         */
        private var stateA: Int = 0x0

        private var stateB: Int = 0x1

        /**
         * These four counters belong to the companion, so they are shared by all instances; every
         * update is taken % 128, which keeps them in 0..127.
         */
        private var counterA: Int = 0x0

        private var counterB: Int = 0x1

        private var counterC: Int = 0x0

        private var counterD: Int = 0x1

        /**
         * decodeString passes this value as the second argument of each per-character reflective
         * call.
         */
        private var mixSeed: Int = 0x0

        /**
         * initMixSeed runs first, so mixSeed is set before any decodeString call can read it.
         */
        init {
            initMixSeed()
            // Traced from the start value: counterC is 0, so next is 91 and counterD becomes 91;
            // 91 is odd, so the throw is skipped.
            val next = counterC + 91
            counterD = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated char array and stores the resulting string in output[0].
        private fun decodeString(offset: Int, source: CharArray, length: Int, shift: Int, reverse: Boolean, output: Array<Any?>) {
            // The index and current fields of this holder act as the loop cursor; the reflective
            // call below receives the holder and advances it.
            val scrambler = IntTriple()
            var result = CharArray(length)
            scrambler.index = 0
            // Termination depends on the reflective call after each character moving
            // scrambler.index forward.
            while (scrambler.index < length) {
                val first = stateB + 59
                stateA = first % 128
                scrambler.current = source[scrambler.index].code
                // Each output character starts as the source character's code plus offset, before
                // the reflective mapping replaces it.
                result[scrambler.index] = (offset + scrambler.current).toChar()
                val position = scrambler.index
                val transformed = result[position]
                val seed = mixSeed
                val mapped: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = seed
                    args[0] = transformed.code
                    // The Method is looked up by an integer key and resolved only when it is not
                    // cached yet; the name argument comes from buildName.
                    var method: Any? = MethodLookup.getCached(590080652)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            448 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 6,
                            (59491 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            -1656254702,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // exception.
                    throw e.cause ?: e
                }
                result[position] = mapped
                // Advances the scrambler to the next position.
                try {
                    val args = arrayOf<Any?>(scrambler, scrambler)
                    var method: Any? = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 508,
                            3 - TextUtils.getCapsMode("", 0, 0),
                            (22441 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            1554761600,
                            false,
                            buildName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val last = stateB + 9
                stateA = last % 128
            }
            // Rotates the result left by shift: for length 5 and shift 2, "abcde" becomes "cdeab".
            // A shift larger than length makes arraycopy throw.
            if (shift > 0) {
                scrambler.shift = shift
                val base = CharArray(length)
                System.arraycopy(result, 0, base, 0, length)
                System.arraycopy(base, 0, result, length - scrambler.shift, scrambler.shift)
                System.arraycopy(base, scrambler.shift, result, 0, length - scrambler.shift)
            }
            // When reverse is set, the rotated result is read back to front into a new array.
            if (reverse) {
                val reversed = CharArray(length)
                scrambler.index = 0
                // As in the first loop, the reflective call on scrambler is what advances the
                // index.
                while (scrambler.index < length) {
                    reversed[scrambler.index] = result[length - scrambler.index - 1]
                    try {
                        val args = arrayOf<Any?>(scrambler, scrambler)
                        var method: Any? = MethodLookup.getCached(-490233314)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.resolve(
                                509 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (22441 - Color.argb(0, 0, 0, 0)).toChar(),
                                1554761600,
                                false,
                                buildName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val next = stateA + 5
                    stateB = next % 128
                }
                result = reversed
            }
            // The caller reads the decoded string from the first slot of its one-element array.
            output[0] = String(result)
        }

        private fun initMixSeed() {
            mixSeed = -1215772562
        }

        // Builds a member name from the encoded byte table.
        private fun buildName(first: Byte, second: Byte, start: Int): String {
            // value starts at 99 minus start and is written as the first byte of the name.
            var value = 99 - start
            val bytes = encodedBytes
            // With first and second both 0, size is 1 and cursor starts at 3, so the loop writes a
            // single byte and returns before ever reading the table.
            val size = 1 - first * 2
            var cursor = 3 - second * 4
            val name = ByteArray(size)
            var index: Int
            if (bytes == null) {
                index = 0
                value = -cursor + size
            } else {
                index = 0
            }
            while (true) {
                cursor++
                val next = index + 1
                name[index] = value.toByte()
                if (next == size) {
                    return String(name, Charsets.ISO_8859_1)
                }
                // For longer names each further byte is the previous value minus the next table
                // entry.
                val delta = bytes[cursor]
                index = next
                value = -delta + value
            }
        }
    }

    /**
     * Returns the field only when counterB plus 11 is even. From counterB's start value of 1 the
     * sum is 12, so counterA becomes 12 and the response is returned.
     */
    fun getResponse(): String? {
        val current = counterB
        counterA = (current + 11) % 128
        val response = this.response
        val next = current + 11
        counterA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return response
    }

    /**
     * Sets counterB to (counterA + 99) % 128, then throws if that value plus 75 is odd; otherwise
     * it returns the title.
     */
    fun getConsumerTitle(): String? {
        val first = counterA + 99
        val current = first % 128
        counterB = current
        val consumerTitle = this.consumerTitle
        val next = current + 75
        counterA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return consumerTitle
    }

    /**
     * Unlike the other accessors, this one never throws; it only overwrites counterB twice, and
     * the later value (counterA + 87) % 128 wins.
     */
    fun getStrReturnMessage(): String? {
        val current = counterA
        counterB = (current + 13) % 128
        val strReturnMessage = this.strReturnMessage
        counterB = (current + 87) % 128
        return strReturnMessage
    }

    /**
     * Interleaves four decoded, interned segments with the three field values, appending each
     * field after the preceding segment; null fields are appended as "null".
     */
    override fun toString(): String {
        val response = this.response
        val consumerTitle = this.consumerTitle
        val strReturnMessage = this.strReturnMessage
        val uptimeMillis = SystemClock.uptimeMillis()
        val first = arrayOfNulls<Any>(1)
        decodeString(
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 168,
            charArrayOf(),
            35 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            Color.green(0) + 21,
            true,
            first
        )
        // Each decoded segment is interned before it is appended, so repeated calls reuse one
        // string instance per distinct segment.
        val builder = StringBuilder((first[0] as String).intern()).append(response)
        val length = PointF.length(0.0f, 0.0f)
        val second = arrayOfNulls<Any>(1)
        decodeString(
            164 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            charArrayOf(),
            16 - ExpandableListView.getPackedPositionGroup(0L),
            7 - Color.red(0),
            true,
            second
        )
        builder.append((second[0] as String).intern()).append(consumerTitle)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val third = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 165,
            charArrayOf(),
            20 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 11,
            true,
            third
        )
        builder.append((third[0] as String).intern()).append(strReturnMessage)
        val fourth = arrayOfNulls<Any>(1)
        decodeString(
            110 - KeyEvent.keyCodeFromString(""),
            charArrayOf('\u0000'),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1,
            -TextUtils.lastIndexOf("", '0', 0),
            false,
            fourth
        )
        val result = builder.append((fourth[0] as String).intern()).toString()
        // The built string is returned only if counterA plus 3 is odd; otherwise
        // ArithmeticException is thrown.
        val next = counterA + 3
        counterB = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Combines the three field hashes with multiplier 31 and uses 0 for a null field; for example,
     * hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        val response = this.response
        var last = 0
        val first: Int
        // A null response adds 0 to the hash and only advances counterA.
        if (response == null) {
            val next = counterB + 15
            counterA = next % 128
            first = 0
        } else {
            first = response.hashCode()
        }
        val consumerTitle = this.consumerTitle
        val second = consumerTitle?.hashCode() ?: 0
        val strReturnMessage = this.strReturnMessage
        // For a non-null message the hash is used only when counterB plus 29 is even; an odd sum
        // throws NullPointerException.
        if (strReturnMessage != null) {
            val next = counterB + 29
            counterA = next % 128
            if (next % 2 != 0) {
                strReturnMessage.hashCode()
                throw NullPointerException()
            }
            last = strReturnMessage.hashCode()
        }
        return (first * 31 + second) * 31 + last
    }

    /**
     * Compares fields in declaration order after a counter check that throws when counterB plus 5
     * is odd.
     */
    override fun equals(other: Any?): Boolean {
        val current = counterB
        val next = current + 5
        counterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // This branch is reached only when current is odd, so current + 121 is even and the
        // identity case returns true.
        if (this === other) {
            val same = current + 121
            counterA = same % 128
            return same % 2 == 0
        }
        if (other !is GetFeePaymentAccountTitle) {
            return false
        }
        // Fields are compared with ==, which in Kotlin is null-safe equals, so two null values
        // count as equal.
        if (response != other.response) {
            val differs = counterA + 31
            counterB = differs % 128
            return false
        }
        if (consumerTitle != other.consumerTitle) {
            return false
        }
        if (strReturnMessage != other.strReturnMessage) {
            return false
        }
        return true
    }

    /**
     * Each argument defaults to this instance's value, so copy() with no arguments builds an equal
     * record; the result is returned only if counterB plus 85 is even.
     */
    fun copy(
        response: String? = this.response,
        consumerTitle: String? = this.consumerTitle,
        strReturnMessage: String? = this.strReturnMessage
    ): GetFeePaymentAccountTitle {
        val title = GetFeePaymentAccountTitle(response, consumerTitle, strReturnMessage)
        val next = counterB + 85
        counterA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return title
    }

    /**
     * Destructuring returns response, consumerTitle and strReturnMessage as components 1, 2 and 3;
     * this one throws when (counterB + 89) % 128 plus 43 is even.
     */
    operator fun component3(): String? {
        val first = counterB + 89
        val current = first % 128
        counterA = current
        val strReturnMessage = this.strReturnMessage
        val next = current + 43
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return strReturnMessage
    }

    /**
     * Throws before reading the field when counterA plus 35 is even.
     */
    operator fun component2(): String? {
        val first = counterA + 35
        var current = first % 128
        counterB = current
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val consumerTitle = this.consumerTitle
        current += 67
        counterA = current % 128
        return consumerTitle
    }

    /**
     * Both checks test counterA + 43 for evenness, so if the first passes the second passes as
     * well.
     */
    operator fun component1(): String? {
        var current = counterA
        val first = current + 43
        counterB = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val response = this.response
        current += 43
        counterB = current % 128
        if (current % 2 == 0) {
            throw NullPointerException()
        }
        return response
    }
}
