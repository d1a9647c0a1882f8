/*
 * Holds a payment-submit reply whose two nullable string fields Gson fills from the JSON keys
 * "Response" and "strReturnMessage", and offers accessors, destructuring, copying, equality,
 * hashing and a text form. Most members also move two step counters in the companion, which are
 * shared by every instance and kept in 0..127 by taking each new value modulo 128. toString builds
 * its fixed text pieces at run time through the private decode routine. decode changes each
 * character through a static method that MethodLookup finds by reflection and caches, then rotates
 * the result and can reverse it. The companion init block sets the decode key when the class
 * loads, so the key is ready before any decode runs.
 */
package app.com.brd.data.models.npcmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

class PaySubmitNPC(
    @SerializedName("Response")
    private val response: String?,
    @SerializedName("strReturnMessage")
    private val strReturnMessage: String?
) {
    /**
     * Returns the response field and moves both counters around the read; with counterB at 1,
     * counterA becomes 2 and counterB becomes 67.
     */
    fun getResponse(): String? {
        val next = counterB + 1
        var step = next % 128
        counterA = step
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val value = response
        step += 65
        counterB = step % 128
        return value
    }

    /**
     * Returns strReturnMessage; with counterA at 0, counterB becomes 5 and counterA becomes 126.
     */
    fun getStrReturnMessage(): String? {
        val next = counterA + 5
        val step = next % 128
        counterB = step
        val value = strReturnMessage
        val after = step + 121
        counterA = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Puts the text together as first piece, response, second piece, message, third piece;
     * StringBuilder.append writes a null field as the text "null". Each piece's offset, length and
     * rotation come from platform calls with fixed arguments.
     */
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The comparison chain turns the double into its sign, -1, 0 or 1, before the base is
        // added.
        val firstOffset = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 211
        val firstChars = charArrayOf()
        val firstLength = ExpandableListView.getPackedPositionChild(0L) + 23
        val firstRotation = TextUtils.lastIndexOf("", '0', 0, 0) + 21
        val firstOut = arrayOfNulls<Any>(1)
        decode(firstOffset, firstChars, firstLength, firstRotation, false, firstOut)
        // intern returns the pooled String instance equal to the decoded text, so repeated calls
        // share one object.
        val prefix = (firstOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(response)

        val maxVolume = AudioTrack.getMaxVolume()
        val secondOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 210
        val secondChars = charArrayOf()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val secondLength = 18 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val secondRotation = 10 - Drawable.resolveOpacity(0, 0)
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondOffset, secondChars, secondLength, secondRotation, false, secondOut)
        val withMessage = builder.append((secondOut[0] as String).intern()).append(strReturnMessage)

        val thirdOffset = 155 - ExpandableListView.getPackedPositionChild(0L)
        val thirdChars = charArrayOf('\u0000')
        // Thread priorities on Android lie between -20 and 19, so the sum is 0 to 39, the shift
        // gives 0 and the length is 1.
        val thirdLength = ((Process.getThreadPriority(0) + 20) shr 6) + 1
        val thirdRotation = -TextUtils.indexOf("", '0', 0, 0)
        val thirdOut = arrayOfNulls<Any>(1)
        decode(thirdOffset, thirdChars, thirdLength, thirdRotation, false, thirdOut)
        val text = withMessage.append((thirdOut[0] as String).intern()).toString()

        // The last counter step runs only after the whole string is built; with counterA at 0 it
        // sets counterB to 89.
        val next = counterA + 89
        counterB = next % 128
        return text
    }

    /**
     * With both fields present the result is 31 times the response hash plus the message hash; for
     * response "a" (97) and message "b" (98) that gives 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
        val next = counterB + 115
        var step = next % 128
        counterA = step
        val parity = next % 2
        var responseHash = 1
        // Fallback for a missing message depends on the counter parity
        var messageHash = if (parity != 0) 1 else 0
        val response = this.response
        if (response != null) {
            responseHash = response.hashCode()
        } else {
            step += 41
            var tail = step % 128
            counterB = tail
            if (step % 2 != 0) {
                responseHash = 0
            }
            tail += 103
            counterA = tail % 128
        }
        val strReturnMessage = this.strReturnMessage
        if (strReturnMessage != null) {
            val messageStep = counterB + 59
            counterA = messageStep % 128
            messageHash = strReturnMessage.hashCode()
        }
        return responseHash * 31 + messageHash
    }

    /**
     * After the counter step, equality needs the same class and equal fields; Kotlin's != on
     * String? compares by value and treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        val next = counterA + 53
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) return true
        if (other !is PaySubmitNPC) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) {
            val mismatchStep = counterB + 113
            counterA = mismatchStep % 128
            return false
        }

        return true
    }

    /**
     * Builds a new instance from exactly the two values passed in; the receiver's own fields are
     * not read here.
     */
    fun copy(response: String?, strReturnMessage: String?): PaySubmitNPC {
        val npc = PaySubmitNPC(response, strReturnMessage)
        val next = counterA + 93
        counterB = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return npc
    }

    /**
     * Used as the second value in a destructuring declaration such as val (r, m) = npc, and gives
     * strReturnMessage.
     */
    operator fun component2(): String? {
        val base = counterA
        counterB = (base + 23) % 128
        val value = strReturnMessage
        counterB = (base + 43) % 128
        return value
    }

    /**
     * Used as the first destructuring value and gives response; counterA is set twice, and only
     * base + 75 modulo 128 remains.
     */
    operator fun component1(): String? {
        val base = counterB
        counterA = (base + 89) % 128
        val value = response
        val next = base + 75
        counterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * All state here is static to the class, so the counters and the decode key are shared by
     * every instance.
     */
    companion object {

        /**
         * Passed as the second int argument to the character transform inside decode; it is set
         * only by initDecodeKey.
         */
        private var decodeKey = 0

        /**
         * Read by methodName, which adds its bytes one by one to build a reflective method name.
         */
        private val nameTable = byteArrayOf()

        /**
         * Masking with 3 gives 173 and 3 = 1, so the name bytes built from it are 1 and 0.
         */
        private val nameSeed = 173

        private var decodeCounterA = 0

        private var decodeCounterB = 1

        private var counterA = 0

        private var counterB = 1

        private var initCounterA = 0

        private var initCounterB = 1

        /**
         * Runs once when the companion is initialised, before toString can reach decode.
         */
        init {
            initDecodeKey()
            val step = initCounterA + 61
            initCounterB = step % 128
        }

        /**
         * Reached when copy is called with default arguments. Mask bit 1 keeps this object's
         * response and bit 2 keeps its message; with mask 2 the response comes from the argument
         * and the message from npc.
         */
        @JvmStatic
        fun `copy$default`(
            npc: PaySubmitNPC,
            response: String?,
            strReturnMessage: String?,
            mask: Int,
            marker: Any?
        ): PaySubmitNPC {
            var newResponse = response
            var newMessage = strReturnMessage
            if ((mask and 1) != 0) {
                newResponse = npc.response
                val step = counterB + 99
                counterA = step % 128
            }
            if ((mask and 2) != 0) {
                val step = counterA + 115
                counterB = step % 128
                newMessage = npc.strReturnMessage
            }
            return npc.copy(newResponse, newMessage)
        }

        private fun initDecodeKey() {
            decodeKey = -1215772584
        }

        /**
         * Decodes an obfuscated character array into [out], transforming each character through a
         * reflectively resolved method, then rotating and optionally reversing the result.
         */
        private fun decode(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>,
        ) {
            // The loop body never assigns cursor.index itself, so it moves on only when the
            // reflective call made with the cursor changes the index.
            val cursor = IntTriple()
            var result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val loopStep = decodeCounterA + 83
                decodeCounterB = loopStep % 128
                cursor.current = source[cursor.index].code
                // The source character code plus offset gives the encoded character that is then
                // passed to the transform.
                result[cursor.index] = (offset + cursor.current).toChar()
                val position = cursor.index
                val encoded = result[position]
                val key = decodeKey
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encoded.code
                    // The numeric id looks up a cached Method, and MethodLookup.resolve runs only
                    // on a cache miss; the method is static because null is the receiver.
                    var method = MethodLookup.getCached(590080652)
                    if (method == null) {
                        val nameByte: Byte = 0
                        method = MethodLookup.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 448,
                            6 - Color.alpha(0),
                            (TextUtils.indexOf("", '0', 0) + 59492).toChar(),
                            -1656254702,
                            false,
                            methodName(nameByte, nameByte, nameByte.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException, so the cause is rethrown to show the original
                    // error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                result[position] = decoded
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val first = (nameSeed and 3).toByte()
                        val second = (first - 1).toByte()
                        method = MethodLookup.resolve(
                            Color.argb(0, 0, 0, 0) + 508,
                            3 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (22441 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1554761600,
                            false,
                            methodName(first, second, second.toShort()),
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
                val endStep = decodeCounterB + 43
                decodeCounterA = endStep % 128
            }
            // Rotates left by rotation places; for length 5, "abcde" and rotation 2, the first two
            // characters move to the end and give "cdeab". Rotation must not exceed length, or
            // arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                cursor.shift = rotation
                val temp = CharArray(length)
                System.arraycopy(result, 0, temp, 0, length)
                System.arraycopy(temp, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(temp, cursor.shift, result, 0, length - cursor.shift)
            }
            if (reverse) {
                val reverseStep = decodeCounterA + 37
                decodeCounterB = reverseStep % 128
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val loopStep = decodeCounterA + 67
                    decodeCounterB = loopStep % 128
                    if (loopStep % 2 == 0) {
                        reversed[cursor.index] = result[length % cursor.index]
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.getCached(-490233314)
                            if (method == null) {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val first = (nameSeed and 3).toByte()
                                val second = (first - 1).toByte()
                                method = MethodLookup.resolve(
                                    TextUtils.indexOf("", '0', 0, 0) + 509,
                                    3 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (22442 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                                    1554761600,
                                    false,
                                    methodName(first, second, second.toShort()),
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
                    } else {
                        // Mirrors the position, so for length 5, index 0 reads result[4] and index
                        // 4 reads result[0].
                        reversed[cursor.index] = result[length - cursor.index - 1]
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.getCached(-490233314)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val first = (nameSeed and 3).toByte()
                                val second = (first - 1).toByte()
                                method = MethodLookup.resolve(
                                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 507,
                                    ExpandableListView.getPackedPositionType(0L) + 3,
                                    (22441 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    1554761600,
                                    false,
                                    methodName(first, second, second.toShort()),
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
                }
                // The reversed copy takes the place of result, so only the reversed text is
                // written out.
                result = reversed
            }
            // The decoded text goes back through the one-slot out array, which callers read and
            // cast to String.
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved method from the seed bytes
        private fun methodName(first: Byte, second: Byte, size: Short): String {
            // The byte array has 1 - 4 * size slots, and the loop ends once position reaches -4 *
            // size, so size 0 yields a single byte.
            var index = 3 - second * 2
            var value = 99 - first
            val table = nameTable
            val scaled = size * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (table == null) {
                value = index + last
            }
            // Each pass stores the running value as a byte and then adds the next table byte to
            // it; ISO-8859-1 maps each byte to one character.
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += table[index]
            }
        }
    }
}
