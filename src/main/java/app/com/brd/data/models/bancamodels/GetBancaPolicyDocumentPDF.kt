/*
 * Holds three nullable strings read from a JSON response through Gson's `@SerializedName` keys,
 * and carries them between Android components as a `Parcelable`. `writeToParcel` writes the fields
 * in constructor order, and the nested `Creator` reads them back in that same order. `equals`,
 * `hashCode`, `copy` and the `componentN` functions give the class the behaviour of a data class.
 * `toString` puts the fields between text pieces that the companion's `decode` builds at run time
 * from a key and a char array. The instance methods also advance static counters kept modulo 128
 * in the companion, so those counters are shared by every instance.
 */
package app.com.brd.data.models.bancamodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The constructor parameters are also the stored fields, and all three are nullable, so Gson can
 * leave any of them null when its key is missing from the JSON.
 */
class GetBancaPolicyDocumentPDF(
    @SerializedName("Response")
    private val response: String?,
    @SerializedName("strReturnMessage")
    private val strReturnMessage: String?,
    @SerializedName("PDFStream")
    private val PDFStream: String?
) : Parcelable {

    /**
     * Returns the stored response unchanged; the arithmetic before and after it only moves the
     * shared counters.
     */
    fun getResponse(): String? {
        val next = stepCounter + 123
        var mod = next % 128
        stateCounter = mod
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val response = this.response
        mod += 73
        stepCounter = mod % 128
        return response
    }

    /**
     * Returns the stored message; the counter work around it does not touch the value.
     */
    fun getStrReturnMessage(): String? {
        val next = stateCounter + 113
        stepCounter = next % 128
        val parity = next % 2
        val strReturnMessage = this.strReturnMessage
        if (parity != 0) {
            val fault = 10 / 0
        }
        return strReturnMessage
    }

    /**
     * Both counter writes are computed from the same starting `stepCounter`, so the second write
     * replaces the first.
     */
    fun getPDFStream(): String? {
        val current = stepCounter
        val next = current + 9
        stateCounter = next % 128
        val pdfStream = PDFStream
        val after = current + 51
        stateCounter = after % 128
        return pdfStream
    }

    /**
     * The write order (response, message, stream) is the contract with `Creator.readFromParcel`;
     * reordering either side would swap field values on the receiving end, and `flags` is not
     * used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val next = stepCounter + 103
        stateCounter = next % 128
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(PDFStream)
        val after = stepCounter + 103
        stateCounter = after % 128
        if (after % 2 == 0) {
            val fault = 38 / 0
        }
    }

    /**
     * Produces piece, response, piece, message, piece, stream, piece, where each piece comes from
     * `decode`. A null field is appended as the text "null" by `StringBuilder`.
     */
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val pdfStream = PDFStream
        val firstKey = 22613 - (ViewConfiguration.getEdgeSlop() shr 16)
        // With an empty char array both loops in `decode` are skipped, so only the fourth call,
        // which passes one char, reaches the reflective helpers.
        val firstChars = charArrayOf()
        val firstOut = arrayOfNulls<Any>(1)
        decode(firstKey, firstChars, firstOut)
        // `decode` puts its result in `out[0]`, which the caller casts to `String` and interns
        // before appending.
        val prefix = (firstOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(response)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val secondKey = 46550 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val secondChars = charArrayOf()
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondKey, secondChars, secondOut)
        val messageBuilder = builder.append((secondOut[0] as String).intern()).append(strReturnMessage)
        val thirdKey = View.resolveSizeAndState(0, 0, 0) + 34649
        val thirdChars = charArrayOf()
        val thirdOut = arrayOfNulls<Any>(1)
        decode(thirdKey, thirdChars, thirdOut)
        val streamBuilder = messageBuilder.append((thirdOut[0] as String).intern()).append(pdfStream)
        val fourthKey = 51383 - View.resolveSizeAndState(0, 0, 0)
        val fourthChars = charArrayOf('\u04fd')
        val fourthOut = arrayOfNulls<Any>(1)
        decode(fourthKey, fourthChars, fourthOut)
        val result = streamBuilder.append((fourthOut[0] as String).intern()).toString()
        val next = stepCounter + 77
        stateCounter = next % 128
        return result
    }

    /**
     * Combines the three field hashes with the usual multiplier 31, and a null field counts as 0.
     * Example: response "a" (hash 97) with both other fields null gives (97 × 31 + 0) × 31 + 0 =
     * 93217.
     */
    override fun hashCode(): Int {
        val response = this.response
        val fallback = 0
        val responseHash = response?.hashCode() ?: 0
        val strReturnMessage = this.strReturnMessage
        val messageHash: Int
        if (strReturnMessage == null) {
            val next = stateCounter + 61
            stepCounter = next % 128
            if (next % 2 != 0) {
            }
            messageHash = 0
        } else {
            messageHash = strReturnMessage.hashCode()
        }
        val pdfStream = PDFStream
        // This uses the same three fields as `equals`, so two equal objects always get the same
        // hash.
        val result = (responseHash * 31 + messageHash) * 31 + (pdfStream?.hashCode() ?: fallback)
        val after = stateCounter + 75
        stepCounter = after % 128
        return result
    }

    /**
     * Identity is checked first, then the type, then each field with Kotlin's null-aware `!=`, so
     * two null fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        var current = stateCounter
        val next = current + 115
        stepCounter = next % 128
        if (this === other) {
            current += 57
            stepCounter = current % 128
            return true
        }
        if (other !is GetBancaPolicyDocumentPDF) {
            current += 13
            stepCounter = current % 128
            if (current % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        val pdf = other
        if (response != pdf.response) {
            val step = stateCounter + 75
            stepCounter = step % 128
            return false
        }
        if (strReturnMessage != pdf.strReturnMessage) {
            return false
        }
        if (PDFStream != pdf.PDFStream) {
            return false
        }
        val after = stateCounter + 39
        stepCounter = after % 128
        if (after % 2 != 0) {
            val fault = 48 / 0
        }
        return true
    }

    /**
     * The result depends on counter parity. With `stateCounter` at 1, next is 76, which is even,
     * so it returns 0; an odd sum returns 1.
     */
    override fun describeContents(): Int {
        val next = stateCounter + 75
        stepCounter = next % 128
        return if (next % 2 != 0) 1 else 0
    }

    /**
     * Kotlin default arguments take the current field values, so any omitted argument is carried
     * over into the new instance.
     */
    fun copy(
        response: String? = this.response,
        strReturnMessage: String? = this.strReturnMessage,
        PDFStream: String? = this.PDFStream
    ): GetBancaPolicyDocumentPDF {
        val pdf = GetBancaPolicyDocumentPDF(response, strReturnMessage, PDFStream)
        val next = stateCounter + 57
        stepCounter = next % 128
        if (next % 2 != 0) {
            val fault = 97 / 0
        }
        return pdf
    }

    /**
     * Backs the third position in destructuring, as in `val (r, m, p) = doc`.
     */
    operator fun component3(): String? {
        val current = stepCounter
        val next = current + 123
        stateCounter = next % 128
        val pdfStream = PDFStream
        val after = current + 35
        stateCounter = after % 128
        if (after % 2 == 0) {
            val fault = 20 / 0
        }
        return pdfStream
    }

    /**
     * Backs the second position in destructuring and returns the message.
     */
    operator fun component2(): String? {
        val next = stateCounter + 29
        val mod = next % 128
        stepCounter = mod
        val strReturnMessage = this.strReturnMessage
        val after = mod + 89
        stateCounter = after % 128
        return strReturnMessage
    }

    /**
     * Backs the first position in destructuring and returns the response.
     */
    operator fun component1(): String? {
        val next = stepCounter + 73
        val mod = next % 128
        stateCounter = mod
        val response = this.response
        val after = mod + 31
        stepCounter = after % 128
        if (after % 2 != 0) {
            val fault = 26 / 0
        }
        return response
    }

    /**
     * Serves as the `CREATOR` the platform looks up to rebuild instances and arrays from a
     * `Parcel`; it keeps its own pair of counters.
     */
    class Creator : Parcelable.Creator<GetBancaPolicyDocumentPDF> {
        /**
         * Delegates to `createArray`. The bit expression reduces to `creatorState + 0x69` (since
         * 2·(c or k) − (c xor k) = c + k), so with `creatorState` 1 it stores 106 in
         * `creatorStep`.
         */
        override fun newArray(size: Int): Array<GetBancaPolicyDocumentPDF?> {
            val current = creatorState
            val low = current and 0x69
            val high = -(-((current xor 0x69) or low))
            val next = ((low or high) shl 1) - (high xor low)
            creatorStep = next % 128
            val array = createArray(size)
            val updated = creatorState
            val after = (updated and 0x7b) + (updated or 0x7b)
            creatorStep = after % 128
            return array
        }

        fun createArray(size: Int): Array<GetBancaPolicyDocumentPDF?> {
            val current = creatorStep
            // Since (a and b) + (a or b) = a + b, this is `creatorStep + 47`; from 0 it yields 47.
            val next = (current and 0x2f) + (current or 0x2f)
            creatorState = next % 128
            // Returns a null-filled array of the requested size, as `Parcelable.Creator.newArray`
            // expects.
            val array = arrayOfNulls<GetBancaPolicyDocumentPDF>(size)
            val mask = current or 0x19
            val after = (mask shl 1) - (-((current and 0x19).inv() and mask)).inv() - 1
            creatorState = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return array
        }

        /**
         * The instance itself comes from `readFromParcel`; the surrounding arithmetic only updates
         * the counters.
         */
        override fun createFromParcel(parcel: Parcel): GetBancaPolicyDocumentPDF {
            val current = creatorStep
            val low = current and 0x21
            val doubled = ((current xor 0x21) or low) shl 1
            val negated = -((current or 0x21) and low.inv())
            val next = ((doubled or negated) shl 1) - (negated xor doubled)
            creatorState = next % 128
            val pdf = readFromParcel(parcel)
            val updated = creatorStep
            val after = (updated and 0x11) - (-(-(updated or 0x11))).inv() - 1
            creatorState = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return pdf
        }

        fun readFromParcel(parcel: Parcel): GetBancaPolicyDocumentPDF {
            // Kotlin evaluates arguments left to right, so the three `readString` calls consume
            // the values in the order `writeToParcel` wrote them.
            val pdf = GetBancaPolicyDocumentPDF(parcel.readString(), parcel.readString(), parcel.readString())
            val current = creatorState
            val sum = ((current or 0x6e) shl 1) - (current xor 0x6e)
            val next = sum.inv() + (sum shl 1)
            creatorStep = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return pdf
        }

        companion object {
            /**
             * These are kept apart from the outer class's counters, so `Creator` calls do not
             * change those used by instance methods.
             */
            private var creatorStep: Int = 0
            private var creatorState: Int = 1
        }
    }

    companion object {
        private var decodeStep: Int = 0
        private var decodeState: Int = 1
        /**
         * Living in the companion, these counters are shared by all instances, not held per
         * object.
         */
        private var stateCounter: Int = 1
        private var stepCounter: Int = 0
        private var initCounter: Int = 1
        private var cipherKey: Long = 0L
        private var boundary: Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<GetBancaPolicyDocumentPDF>

        /**
         * `initKey` runs before `CREATOR` is assigned. `decode` mixes `cipherKey` into every
         * value, and `cipherKey` stays 0 until `initKey` sets it.
         */
        init {
            initKey()
            CREATOR = Creator()
            val next = initCounter + 113
            boundary = next % 128
            if (next % 2 != 0) {
                val fault = 22 / 0
            }
        }

        // Decodes the encoded chars with the given key through reflectively resolved helpers; the result goes to out[0].
        private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
            // A single holder carries both the key and the loop index into each reflective helper,
            // so a helper call can read or change either one.
            val state = PairHolder()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The loop body never assigns `state.index` itself, so only the reflective call made
            // after each char can move it forward.
            while (state.index < chars.size) {
                val step = decodeStep + 111
                decodeState = step % 128
                val position = state.index
                val c = chars[state.index]
                val longValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // The helper method is looked up by a numeric id first, and `load` is tried
                    // only when that lookup returns null.
                    var method = MethodLookup.find(-80743950)
                    if (method == null) {
                        method = MethodLookup.load(
                            Color.green(0) + 36, TextUtils.indexOf("", "", 0) + 6,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36910).toChar(), 1162056812,
                            false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // `Method.invoke` wraps a helper's exception in `InvocationTargetException`,
                    // so the cause is rethrown to surface the helper's own exception; anything
                    // without a cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Each helper result is XORed with a mask derived from `cipherKey`, and the result
                // is stored at the position captured before the helper calls ran.
                values[position] = longValue xor (cipherKey xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        method = MethodLookup.load(
                            KeyEvent.getModifierMetaStateMask().toByte() + 31,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(), -1065380181, false, "",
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
            // The second pass walks the same positions again, starting from index 0 and advancing
            // through the same helper id.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // Narrowing to `Int` and then `Char` keeps only the low 16 bits; for example,
                // 0x10041 becomes 0x41.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        method = MethodLookup.load(
                            View.resolveSize(0, 0) + 30, ImageFormat.getBitsPerPixel(0) + 7,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), -1065380181, false, "",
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
            // The finished text is built from every decoded char and handed back through `out[0]`,
            // not returned.
            val text = String(result)
            val step = decodeState + 63
            decodeStep = step % 128
            if (step % 2 != 0) {
                val fault = 9 / 0
                out[0] = text
                return
            }
            out[0] = text
        }

        /**
         * Sets the key that `decode` combines with its fixed constant; the companion `init` block
         * calls it before anything else.
         */
        internal fun initKey() {
            cipherKey = 8997474033643393075L
        }
    }
}
