/*
 * Holds the result of a prepaid bill payment call: six nullable strings that Gson fills from JSON
 * keys, which travel between Android components through a Parcel. Parceling writes and reads the
 * fields in one fixed order. toString builds its text from labels that the companion's decode
 * routine produces at run time. decode depends on the companion's shared key state, which the
 * companion initializer sets up, and on methods it resolves reflectively and caches by numeric id.
 * lookupName assembles a byte-built name string that some of those lookups take as an argument.
 */
package com.veldarex.billsandpayments.domain.models

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Every property is nullable because Gson leaves a field null when its key is absent from the
 * response, and Parcel.readString can also return null.
 */
data class PayPrepaidBill(@SerializedName("Response") val response: String?,
                          @SerializedName("strReturnMessage") val strReturnMessage: String?,
                          @SerializedName("IsOtpRequired") val isOTPRequired: String?,
                          @SerializedName("OtpMessage") val otpMessage: String?,
                          @SerializedName("lblTransAmount") val lblTransAmount: String?,
                          @SerializedName("lblTransactionType") val lblTransactionType: String?) : Parcelable {
    /**
     * The order of these writes must match the reads in Creator.createFromParcel; swapping two
     * lines would silently put one field's value into another.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(isOTPRequired)
        parcel.writeString(otpMessage)
        parcel.writeString(lblTransAmount)
        parcel.writeString(lblTransactionType)
    }

    /**
     * Each label comes from decode through a one-slot out array, followed by the field value; a
     * null field is appended as the text "null".
     */
    override fun toString() =
            buildString {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val out = arrayOfNulls<Any>(1)
                // The seed is the sign of a platform call's result, as -1, 0 or 1, added to a base
                // of 126; the other labels use the same pattern with a base of 126 or 127.
                decode(byteArrayOf(), null,
                        (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 126, null, out)
                // decode stores a String in out[0], so the cast holds; intern returns the
                // canonical pooled instance of that label.
                append((out[0] as String).intern())
                append(response)
                val out1 = arrayOfNulls<Any>(1)
                decode(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0'), null, out1)
                append((out1[0] as String).intern())
                append(strReturnMessage)
                val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                val out2 = arrayOfNulls<Any>(1)
                decode(byteArrayOf(), null,
                        (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 127, null, out2)
                append((out2[0] as String).intern())
                append(isOTPRequired)
                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                val out3 = arrayOfNulls<Any>(1)
                decode(byteArrayOf(), null, 127 - packedGroup.sign, null, out3)
                append((out3[0] as String).intern())
                append(otpMessage)
                val out4 = arrayOfNulls<Any>(1)
                decode(byteArrayOf(), null, TextUtils.indexOf("", "", 0) + 127, null, out4)
                append((out4[0] as String).intern())
                append(lblTransAmount)
                val out5 = arrayOfNulls<Any>(1)
                decode(byteArrayOf(), null, 126 - ExpandableListView.getPackedPositionChild(0L), null, out5)
                append((out5[0] as String).intern())
                append(lblTransactionType)
                val pointLength = PointF.length(0f, 0f)
                val out6 = arrayOfNulls<Any>(1)
                // Unlike the earlier labels, this last piece gets one input byte, so it yields one
                // decoded char.
                decode(byteArrayOf(-98), null,
                        127 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1), null, out6)
                append((out6[0] as String).intern())
            }

    /**
     * This uses the standard 31-multiplier fold with 0 for nulls: if all fields are null the
     * result is 0, and if only lblTransactionType is set the result equals its hashCode.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (isOTPRequired?.hashCode() ?: 0)
        result = 31 * result + (otpMessage?.hashCode() ?: 0)
        result = 31 * result + (lblTransAmount?.hashCode() ?: 0)
        result = 31 * result + (lblTransactionType?.hashCode() ?: 0)
        return result
    }

    /**
     * The javaClass check makes a null or foreign-typed argument unequal before the cast, and the
     * six fields are compared with ==, so nulls compare equal to nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PayPrepaidBill

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (isOTPRequired != other.isOTPRequired) return false
        if (otpMessage != other.otpMessage) return false
        if (lblTransAmount != other.lblTransAmount) return false
        if (lblTransactionType != other.lblTransactionType) return false

        return true
    }

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayPrepaidBill> {
        /**
         * The six readString calls run left to right, matching the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = PayPrepaidBill(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<PayPrepaidBill>(size)
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * stepCounter and branchCounter are shared across all decode calls; because decode reads
         * branchCounter when it picks each step, one call's outcome can depend on earlier calls.
         */
        private var stepCounter = 0
        private var branchCounter = 1
        private var keyTable: CharArray? = null
        private var keyOffset = 0
        private var useCharInput = false
        private var useByteInput = false

        /**
         * This runs on first access to the companion, so the key state is set before CREATOR or
         * decode is used.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PayPrepaidBill> = Creator()

        /**
         * With both flags true, decode takes the byte branch whenever it is reached; the char and
         * int branches run only if these flags are later cleared.
         */
        @JvmStatic
        internal fun initKeys() {
            keyTable = charArrayOf()
            keyOffset = 2083946306
            useCharInput = true
            useByteInput = true
        }

        // Decodes an obfuscated string into out[0] using the key table and reflectively resolved helpers.
        @JvmStatic
        private fun decode(bytes: ByteArray?, ints: IntArray?, seed: Int, chars: CharArray?, out: Array<Any?>) {
            // cursor holds the current position (index) and the input length (limit) for whichever
            // branch runs.
            val cursor = IntPair()
            var table = keyTable
            // When a key table exists, each of its chars is passed through a resolved one-int
            // method, and the results replace the table for the rest of this call.
            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                var i = 0
                while (i < length) {
                    val c = table[i]
                    val value = try {
                        // A resolved Method is cached under a numeric id; on a miss,
                        // MethodLookup.resolve builds it from the given arguments and parameter
                        // types.
                        var method: Any? = MethodLookup.cached(884647761)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            val uptime = SystemClock.uptimeMillis()
                            method = MethodLookup.resolve(47 - packedPosition.sign, elapsedNanos.sign + 5,
                                    (uptime.sign - 1).toChar(), -1965636913, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap thrown errors, so the cause is rethrown, letting
                        // callers see the underlying exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = value
                    i++
                    branchCounter = (stepCounter + 81) % 128
                }
                branchCounter = (stepCounter + 51) % 128
                table = decodedTable
            }
            // The key is the result of invoking a second resolved method on keyOffset, and it is
            // combined with each table char below.
            val key = try {
                var method: Any? = MethodLookup.cached(-527748713)
                if (method == null) {
                    val first = 535 - View.combineMeasuredStates(0, 0)
                    val uptime = SystemClock.uptimeMillis()
                    val second = uptime.sign + 2
                    val c = (MotionEvent.axisFromString("") + 1).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(first, second, c, 1592218633, false, lookupName(b, b1, b1.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Branch precedence is bytes first, then chars, then ints; each of the first two
            // returns after writing out[0].
            if (useByteInput) {
                val input = bytes!!
                cursor.limit = input.size
                val decoded = CharArray(cursor.limit)
                cursor.index = 0
                while (cursor.index < cursor.limit) {
                    // The parity of branchCounter plus a constant picks how the current position
                    // is decoded, and stepCounter records the step modulo 128.
                    val step = branchCounter + 101
                    stepCounter = step % 128
                    if (step % 2 != 0) {
                        decoded[cursor.index] = (table!![input[cursor.limit + cursor.index] % seed].code * key).toChar()
                        try {
                            var method: Any? = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 296
                                val uptime = SystemClock.uptimeMillis()
                                val second = 7 - uptime.sign
                                val c = (Color.rgb(0, 0, 0) + 16777216).toChar()
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.resolve(first, second, c, 2069550276, false,
                                        lookupName(b, b1, b1 - 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // This path reads the input from the end: with limit 3, index 0 reads
                        // input[2]. It then adds the seed, looks up the table, and subtracts the
                        // key.
                        decoded[cursor.index] = (table!![input[cursor.limit - 1 - cursor.index] + seed].code - key).toChar()
                        try {
                            var method: Any? = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = 296 - TextUtils.indexOf("", "", 0, 0)
                                val second = 6 - Drawable.resolveOpacity(0, 0)
                                val c = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.resolve(first, second, c, 2069550276, false,
                                        lookupName(b, b1, b1 - 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The decoded chars become a new String returned through out[0], since the
                // function itself returns Unit.
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                val input = chars!!
                cursor.limit = input.size
                val decoded = CharArray(cursor.limit)
                cursor.index = 0
                while (cursor.index < cursor.limit) {
                    val step = branchCounter + 89
                    stepCounter = step % 128
                    if (step % 2 != 0) {
                        decoded[cursor.index] = (table!![input[cursor.limit % cursor.index].code + seed].code - key).toChar()
                        try {
                            var method: Any? = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = 296 - View.resolveSizeAndState(0, 0, 0)
                                val second = (android.os.Process.myTid() shr 22) + 6
                                val c = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.resolve(first, second, c, 2069550276, false,
                                        lookupName(b, b1, b1 - 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // As in the byte branch, the even-step path walks the input backward, but
                        // it subtracts the seed from each char code before the table lookup.
                        decoded[cursor.index] = (table!![input[cursor.limit - 1 - cursor.index].code - seed].code - key).toChar()
                        try {
                            var method: Any? = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 296
                                val second = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val c = (packedPosition.sign + 1).toChar()
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.resolve(first, second, c, 2069550276, false,
                                        lookupName(b, b1, b1 - 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(decoded)
                return
            }
            // In the int fallback the loop advances the index itself and reads back to front, so
            // with three ints the first output char comes from input[2].
            val input = ints!!
            cursor.limit = input.size
            val decoded = CharArray(cursor.limit)
            cursor.index = 0
            while (cursor.index < cursor.limit) {
                decoded[cursor.index] = (table!![input[cursor.limit - 1 - cursor.index] - seed].code - key).toChar()
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Builds a lookup name from the name bytes; each byte becomes one Latin-1 char.
        @JvmStatic
        private fun lookupName(start: Byte, step: Byte, offset: Int): String {
            // The first byte is step * 4 + 112; for example, step 1 gives 116. The result holds
            // start * 2 + 1 bytes.
            var value = step * 4 + 112
            val source = nameBytes
            val last = start * 2
            var index = offset * 4 + 4
            val result = ByteArray(last + 1)
            var pos = 0
            // With no source bytes, the start index moves one position ahead and the first value
            // drops by last.
            if (source == null) {
                index++
                value += -last
            }
            // When start is 0, last is 0, so the loop writes the first byte and returns before it
            // reads any source byte.
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    // Masking with 0xFF maps each signed byte to a char from 0 to 255, giving a
                    // one-to-one Latin-1 style conversion.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                pos++
                val delta = -source!![index]
                index++
                value += delta
            }
        }
    }
}
