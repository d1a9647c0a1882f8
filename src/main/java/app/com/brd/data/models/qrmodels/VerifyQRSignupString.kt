/*
 * Holds three nullable strings that Gson maps from the JSON keys Response, strReturnMessage and
 * QRId, and gives them data-class style members: getters, equality, hashing, copy, destructuring
 * and a readable toString. Every accessor and member first advances two counters kept in the
 * companion object, counter and state, modulo 128, and several of them throw when the advanced
 * value has a given parity. toString joins the three fields with text segments that the
 * companion's decodeSegment rebuilds at runtime. decodeSegment gets its lengths and first
 * character through reflective calls, and then derives each further character from the one before
 * it, reading keyed tables backwards.
 */
package app.com.brd.data.models.qrmodels

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflection.MethodLookup
import app.reflect.PositionHolder

/**
 * Constructor values are kept only in private backing fields, so every read goes through a member
 * below that also updates the shared counters.
 */
class VerifyQRSignupString(
    response: String?,
    strReturnMessage: String?,
    qrId: String?
)
{
    /**
     * The annotation names match the server's JSON keys, while the Kotlin field names carry an
     * underscore prefix.
     */
    @SerializedName("Response")
    private val _response: String? = response
    @SerializedName("strReturnMessage")
    private val _strReturnMessage: String? = strReturnMessage
    @SerializedName("QRId")
    private val _qrId: String? = qrId

    /**
     * Advances the shared counters by fixed steps and returns the stored value without any parity
     * check, so this getter never throws.
     */
    val response: String?
        get() {
            val next = counter + 5
            val nextState = next % 128
            state = nextState
            val value = _response
            counter = (nextState + 79) % 128
            return value
        }

    /**
     * Throws NullPointerException when counter + 5 is even; otherwise it returns the field and
     * stores nextState + 1 modulo 128 into counter.
     */
    val strReturnMessage: String?
        get() {
            val next = counter + 5
            var nextState = next % 128
            state = nextState
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val value = _strReturnMessage
            nextState++
            counter = nextState % 128
            return value
        }

    /**
     * Follows the same pattern as strReturnMessage with steps 21 and 115, for example counter 0
     * gives 21, which is odd, so the value is returned and counter becomes 8.
     */
    val qrId: String?
        get() {
            val next = counter + 21
            var nextState = next % 128
            state = nextState
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val value = _qrId
            nextState += 115
            counter = nextState % 128
            return value
        }

    // The text is assembled from encoded segments decoded at runtime.
    override fun toString(): String {
        // The fields are read before the segments are decoded, so the final text always lists
        // response, then strReturnMessage, then qrId.
        val response = _response
        val strReturnMessage = _strReturnMessage
        val qrId = _qrId

        val uptime = SystemClock.uptimeMillis()
        val first = arrayOfNulls<Any>(1)
        decodeSegment(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 51,
            -831038383 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
            (-84 - ExpandableListView.getPackedPositionType(0L)).toShort(),
            (KeyEvent.normalizeMetaState(0) + 24).toByte(),
            1863595846 + TextUtils.indexOf("", "", 0, 0),
            first
        )
        // Each decoded segment is interned and then followed by one field, so the result
        // alternates segment, value, segment, value and ends with a fourth segment; a null field
        // is appended as the text "null".
        val builder = StringBuilder((first[0] as String).intern()).append(response)

        val second = arrayOfNulls<Any>(1)
        decodeSegment(
            -62 - TextUtils.indexOf("", ""),
            View.getDefaultSize(0, 0) - 831038355,
            (50 - TextUtils.lastIndexOf("", '0')).toShort(),
            (TextUtils.getTrimmedLength("") + 82).toByte(),
            1863595804 - TextUtils.getTrimmedLength(""),
            second
        )
        builder.append((second[0] as String).intern()).append(strReturnMessage)

        val third = arrayOfNulls<Any>(1)
        decodeSegment(
            -74 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            View.getDefaultSize(0, 0) - 831038337,
            (TextUtils.getOffsetAfter("", 0) - 42).toShort(),
            (-34 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(),
            1863595804 - Color.blue(0),
            third
        )
        builder.append((third[0] as String).intern()).append(qrId)

        // The fourth segment's arguments are computed into locals first, but they feed
        // decodeSegment exactly as the first three do.
        val fourthOffset = -80 - View.getDefaultSize(0, 0)
        val fourthKey = TextUtils.indexOf("", "", 0) - 831038331
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign expression yields 0 and fourthTableOffset becomes
        // -107; the same reasoning gives fourthTableIndex = -34.
        val fourthTableOffset = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 107).toShort()
        val length1 = PointF.length(0.0f, 0.0f)
        val fourthTableIndex = ((if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) - 34).toByte()
        val fourth = arrayOfNulls<Any>(1)
        decodeSegment(
            fourthOffset,
            fourthKey,
            fourthTableOffset,
            fourthTableIndex,
            View.MeasureSpec.getSize(0) + 1863595801,
            fourth
        )
        val result = builder.append((fourth[0] as String).intern()).toString()

        // The text is built before this check runs, so a throw here discards the finished string.
        val next = state + 101
        counter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }


    /**
     * Combines the three hashes with the usual 31 multiplier while stepping the shared counters
     * along the way.
     */
    override fun hashCode(): Int {
        var counterCopy = counter
        val next = counterCopy + 59
        state = next % 128
        val responseHash: Int
        val response = _response
        // A null response contributes 0 to the hash and also moves state by 69.
        if (response != null) {
            responseHash = response.hashCode()
        } else {
            counterCopy += 69
            state = counterCopy % 128
            responseHash = 0
        }
        val strReturnMessage = _strReturnMessage
        val messageHash: Int
        // A null strReturnMessage contributes 0 or 1 depending on the parity of counter + 111; for
        // example counter 17 gives 128, which is even, so it contributes 1.
        if (strReturnMessage == null) {
            val step = counter + 111
            state = step % 128
            messageHash = if (step % 2 == 0) 1 else 0
        } else {
            messageHash = strReturnMessage.hashCode()
        }
        val qrId = _qrId
        // A null qrId contributes 0 through the elvis operator.
        return (responseHash * 31 + messageHash) * 31 + (qrId?.hashCode() ?: 0)
    }
    /**
     * The parity check runs before the identity test, so even comparing an object with itself can
     * throw when counter + 119 is even.
     */
    override fun equals(other: Any?): Boolean {
        val next = counter + 119
        state = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) return true
        // Only another VerifyQRSignupString can be equal; subclasses aren't possible because the
        // class is final by default.
        if (other !is VerifyQRSignupString) return false

        // String != is null-safe structural comparison; a mismatch on response writes counter
        // twice, and only the second value, state + 53, is kept.
        if (_response != other._response) {
            val current = state
            counter = (current + 9) % 128
            counter = (current + 53) % 128
            return false
        }

        // The remaining fields are compared in order and short-circuit, so qrId is skipped once
        // the messages differ.
        return _strReturnMessage == other._strReturnMessage && _qrId == other._qrId
    }

    /**
     * Each parameter defaults to the current backing field, so copy(qrId = x) keeps the other two
     * values; the new object is built before the parity check that may throw.
     */
    fun copy(
        response: String? = _response,
        strReturnMessage: String? = _strReturnMessage,
        qrId: String? = _qrId
    ): VerifyQRSignupString {
        val copied = VerifyQRSignupString(response, strReturnMessage, qrId)
        val next = counter + 73
        state = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return copied
    }

    /**
     * Advances state first and counter second, the reverse of the other accessors, and throws
     * ArithmeticException when nextCounter + 85 is even.
     */
    operator fun component1(): String? {
        val next = state + 49
        val nextCounter = next % 128
        counter = nextCounter
        val value = _response
        val step = nextCounter + 85
        state = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Has two checks: an even counter + 15 throws NullPointerException, and an odd nextState + 7
     * throws ArithmeticException.
     */
    operator fun component2(): String? {
        val next = counter + 15
        var nextState = next % 128
        state = nextState
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val value = _strReturnMessage
        nextState += 7
        counter = nextState % 128
        if (nextState % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Returns qrId unless counter + 79 is even.
     */
    operator fun component3(): String? {
        val next = counter + 79
        state = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return _qrId
    }


    /**
     * All counters and tables live here, so every instance shares them and each call to any member
     * changes what the next call sees.
     */
    companion object {
        /**
         * Only the low 32 bits survive the toInt() calls below, and toByte or toShort keeps fewer
         * still.
         */
        private const val XOR_MASK: Long = 0x2B0EAABDAF2D6D33L
        /**
         * decodeTable is only read when byteTable is null, and byteTable is set by initKeys, so
         * the short path applies only when no byte table is loaded.
         */
        private var decodeTable: ShortArray? = null
        private var keyA: Int = 0x0
        private var keyB: Int = 0x0
        private var keyC: Int = 0x0
        private var byteTable: ByteArray? = null
        private val encodedData = byteArrayOf()
        private const val KEY_SEED: Int = 0xC9
        private var altCounterA: Int = 0x0
        private var altCounterB: Int = 0x1
        /**
         * Stays within 0 to 127 because every write goes through % 128.
         */
        private var counter: Int = 0x0
        private var state: Int = 0x1
        private var stateIndex: Int = 0x0
        private var seed: Int = 0x1
        /**
         * Loads the keys before any decodeSegment call can run; with seed 1, next is 44, which is
         * even, so no exception is thrown and stateIndex becomes 44.
         */
        init {
            initKeys()
            val next = seed + 43
            stateIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * keyA, keyB and keyC are written once here and only read afterwards.
         */
        private fun initKeys() {
            keyB = -1633300861
            keyA = -1355977374
            keyC = 1069982755
            byteTable = byteArrayOf()
        }

        // Decodes one encoded text segment and stores it in outputs[0].
        private fun decodeSegment(offset: Int, key: Int, tableOffset: Short, tableIndex: Byte, method: Int, outputs: Array<Any?>) {
            // The holder carries the read position, the current and previous characters and the
            // loop index between this method and the reflective appender.
            val holder = PositionHolder()
            val resultString = StringBuilder()
            val firstKey = keyA
            // The target Method is looked up by numeric id and created on first use; a failing
            // call rethrows the underlying cause, such as the target exception of an
            // InvocationTargetException, instead of the reflection wrapper.
            var length: Int = try {
                var lookup = MethodLookup.reflectCall(-1536757839)
                if (lookup == null) {
                    val x = TextUtils.indexOf("", '0', 0) + 185
                    val y = 6 - View.resolveSizeAndState(0, 0, 0)
                    val marker = Drawable.resolveOpacity(0, 0).toChar()
                    val first = encodedData[1]
                    val second = (first - 1).toByte()
                    lookup = MethodLookup.createMethod(x, y, marker, 436898351, false,
                        decodeString(first, second.toInt(), second.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (lookup as Method).invoke(null, offset, firstKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // A first length of -1 means the length must be read from a table, and lengthFlag also
            // shifts the start position by one further down.
            val lengthFlag = if (length == -1) 1 else 0
            if (lengthFlag != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Each entry of the byte table is passed through another reflective method
                    // into a fresh array, leaving the shared byteTable itself unchanged.
                    val step = altCounterA + 103
                    altCounterB = step % 128
                    for (i in 0 until size) {
                        val raw = table[i]
                        val value = try {
                            var lookup = MethodLookup.reflectCall(1027704143)
                            if (lookup == null) {
                                val len1 = PointF.length(0.0f, 0.0f)
                                val len2 = PointF.length(0.0f, 0.0f)
                                lookup = MethodLookup.createMethod(
                                    (if (len1 > 0.0f) 1 else if (len1 == 0.0f) 0 else -1) + 344,
                                    6 - (if (len2 > 0.0f) 1 else if (len2 == 0.0f) 0 else -1),
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (lookup as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    val secondKey = keyB
                    // The table index comes from the same reflective method as the first length,
                    // this time called with key and keyB.
                    val index = try {
                        var lookup = MethodLookup.reflectCall(-1536757839)
                        if (lookup == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val x = 185 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                            val y = 6 - Color.green(0)
                            val marker = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val first = encodedData[1]
                            val second = (first - 1).toByte()
                            lookup = MethodLookup.createMethod(x, y, marker, 436898351, false,
                                decodeString(first, second.toInt(), second.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (lookup as Method).invoke(null, key, secondKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the stored entry unmasked, plus the unmasked keyA, truncated
                    // to a byte, so it falls within -128 to 127.
                    length = ((source!![index].toLong() xor XOR_MASK).toInt().toByte()
                            + (keyA.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // The short-table variant adds the unmasked keyB to key to form the index and
                    // truncates to a short instead.
                    length = ((decodeTable!![key + (keyB.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                            + (keyA.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips all decoding, and the output becomes an empty string.
            if (length > 0) {
                // Reading starts at the far end of the segment and moves backwards, because
                // position is decremented on each read.
                holder.position = key + length - 2 + (keyB.toLong() xor XOR_MASK).toInt() + lengthFlag
                val thirdKey = keyC
                // This reflective call produces the segment's first character in holder.current
                // and returns the builder, which receives that character.
                val appended = try {
                    var lookup = MethodLookup.reflectCall(1851659315)
                    if (lookup == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val x = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 142
                        val y = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6
                        val uptime = SystemClock.uptimeMillis()
                        val marker = (28756 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                        val first = (encodedData[1] - 1).toByte()
                        val second = first
                        lookup = MethodLookup.createMethod(x, y, marker, -802000467, false,
                            decodeString(first, second.toInt(), second.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (lookup as Method).invoke(null, holder, method, thirdKey, resultString)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.current)
                holder.previous = holder.current

                // A masked copy of byteTable is made here; only whether it exists, not its
                // contents, decides which table the loop reads.
                var table = byteTable
                if (table != null) {
                    val step = altCounterB + 109
                    altCounterA = step % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val next = altCounterA + 33
                        altCounterB = next % 128
                        if (next % 2 == 0) {
                            decoded[i] = (table[i] - XOR_MASK).toInt().toByte()
                            continue
                        }
                        decoded[i] = (table[i].toLong() xor XOR_MASK).toInt().toByte()
                        i++
                    }
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0

                // Index starts at 1 because the first character was already appended, so the loop
                // adds length - 1 more characters.
                holder.index = 1
                while (holder.index < length) {
                    var step = altCounterB
                    val next = step + 53
                    altCounterA = next % 128
                    if (useBytes != 0) {
                        step += 27
                        altCounterA = step % 128
                        val value = (byteTable!![holder.position--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is the previous character's code plus ((entry +
                        // tableOffset) xor tableIndex), so an error in one character carries into
                        // all later ones.
                        holder.current = (holder.previous.code
                                + ((value + tableOffset).toByte().toInt() xor tableIndex.toInt())).toChar()
                    } else {
                        val value = (decodeTable!![holder.position--].toLong() xor XOR_MASK).toInt().toShort()
                        holder.current = (holder.previous.code
                                + ((value + tableOffset).toShort().toInt() xor tableIndex.toInt())).toChar()
                    }
                    resultString.append(holder.current)
                    holder.previous = holder.current
                    holder.index++
                }
            }

            // Writing through the one-element array lets callers get the text back.
            outputs[0x0] = resultString.toString()
        }

        /**
         * Rebuilds a Latin-1 string whose bytes are a running sum of deltas taken from
         * encodedData.
         */
        private fun decodeString(tableIndex: Byte, length: Int, offset: Short): String {
            // For example tableIndex 2, length -1 and offset 0 give a first byte of 106, a read
            // start of 4 and a size of 5.
            var value = 110 - tableIndex * 2
            var position = 4 - offset * 4
            val data = encodedData
            // A non-negative length gives a size of 1 or less; with size 1 the first byte alone is
            // returned.
            val size = 1 - length * 4
            val decoded = ByteArray(size)
            var index = 0x0

            // The size check comes after the write, so the first byte is always stored and exactly
            // size - 1 deltas are read.
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                if (next == size) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                val delta = data[position]
                position++
                index = next
                // Byte deltas are added to an Int, and only the low 8 bits are kept when the value
                // is stored.
                value += delta
            }
        }
    }
}
