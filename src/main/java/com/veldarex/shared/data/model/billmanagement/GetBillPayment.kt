/*
 * Holds one bill payment response mapped from JSON by Gson, and can be passed through an Android
 * Parcel. writeToParcel writes the six string fields in a fixed order, and Creator reads them back
 * in that same order. Two derived properties turn the raw minimum payment texts into rounded-up
 * numbers. toString joins the fields with labels that the companion object builds at runtime from
 * a character table, a key and methods looked up by reflection, all set up when the class loads.
 */
package com.veldarex.shared.data.model.billmanagement

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Every field is nullable, so a JSON response that lacks a key still parses. The derived
 * properties below are the only code that needs a value to be present.
 */
data class GetBillPayment(

    @SerializedName("Response")
    val response: String?,

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,

    @SerializedName("lblDueDate")
    val dueDate: String?,

    @SerializedName("lblStatementDate")
    val statementDate: String?,

    @SerializedName("")
    val _minPaymentBeforeDueDate: String?,

    @SerializedName("lblMinPaymentAfterDueDate")
    val _minPaymentAfterDueDate: String?, ) : Parcelable {
/**
 * Keeps only digits and dots, parses the result and rounds it up. For example, "1,234.5" becomes
 * "1234.5", then 1235.0, then "1235.0". A null field throws NullPointerException. Text with no
 * digits, or with two dots, throws NumberFormatException. A minus sign is dropped, so "-5" gives
 * "5.0".
 */
val miniPaymentBeforeDueDate:String
    get() = Math.ceil(_minPaymentBeforeDueDate!!.filter{ it.isDigit() || it=='.' }.toDouble()).toString()

    /**
     * Works the same way as miniPaymentBeforeDueDate, but reads the after-due-date amount.
     */
    val miniPaymentAfterDueDate:String
    get() = Math.ceil(_minPaymentAfterDueDate!!.filter{ it.isDigit() || it=='.' }.toDouble()).toString()

    /**
     * The write order here must match the read order in Creator.createFromParcel, or the fields
     * come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(dueDate)
        parcel.writeString(statementDate)
        parcel.writeString(_minPaymentBeforeDueDate)
        parcel.writeString(_minPaymentAfterDueDate)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The labels between the values are decoded at runtime.
    override fun toString(): String =
        StringBuilder(decode(byteArrayOf(), null, 127, null).intern()).append(response)
            .append(decode(byteArrayOf(), null, 127, null).intern()).append(strReturnMessage)
            .append(decode(byteArrayOf(), null, 127, null).intern()).append(dueDate)
            .append(decode(byteArrayOf(), null, 127, null).intern()).append(statementDate)
            .append(decode(byteArrayOf(), null, 127, null).intern()).append(_minPaymentBeforeDueDate)
            .append(decode(byteArrayOf(), null, 127, null).intern()).append(_minPaymentAfterDueDate)
            .append(decode(byteArrayOf(-99), null, 127, null).intern())
            .toString()

    /**
     * The table, the key and the two flags are shared by every decode call. The init block sets
     * them before any other companion member is used.
     */
    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private var charTable: CharArray? = null
        private var charKey: Int = 0
        private var useCharInput = false
        private var useByteInput = false

        init {
            initTables()
        }

        // Android looks up a static field named CREATOR, and @JvmField makes this property that
        // plain static field.
        @JvmField
        val CREATOR: Parcelable.Creator<GetBillPayment> = Creator()

        // Both flags are set to true, so decode always takes its byte-array path.
        private fun initTables() {
            charTable = CharArray(0)
            charKey = 2083946399
            useCharInput = true
            useByteInput = true
        }

        // Rebuilds a string from the character table; the input is read back to front.
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // state.first holds the input length, and state.second holds the current output
            // position.
            val state = IntPair()
            var table = charTable
            // When a table is present, each of its characters is sent through the looked-up method
            // into a new array. charTable itself stays unchanged.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (k in table.indices) {
                    try {
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                48, 6, 0.toChar(), -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        mapped[k] = (method as Method).invoke(null, table[k].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions that the called method throws, so the
                        // cause is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val key: Int
            try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    method = MethodLookup.resolve(
                        535, 3, 0.toChar(), 1592218633, false, methodName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                // The key used to shift every output character comes from charKey, passed through
                // a second looked-up method.
                key = (method as Method).invoke(null, charKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Bytes are used when useByteInput is set, characters when only useCharInput is set,
            // and the int array otherwise. Each path needs its own input to be non-null.
            if (!useByteInput) {
                if (!useCharInput) {
                    state.first = ints!!.size
                    val out = CharArray(state.first)
                    state.second = 0
                    while (state.second < state.first) {
                        // Input is read back to front. For length 3, out[0] takes input[2], and
                        // each value minus offset picks a table entry that is then lowered by key.
                        out[state.second] = (table!![ints[state.first - 1 - state.second] - offset].code - key).toChar()
                        state.second++
                    }
                    return String(out)
                }
                state.first = chars!!.size
                val out = CharArray(state.first)
                state.second = 0
                while (state.second < state.first) {
                    out[state.second] = (table!![chars[state.first - 1 - state.second].code - offset].code - key).toChar()
                    advance(state)
                }
                return String(out)
            }
            state.first = bytes!!.size
            val out = CharArray(state.first)
            state.second = 0
            while (state.second < state.first) {
                // The byte path adds offset to each byte instead of subtracting it, so a negative
                // byte can still give a table index of zero or more.
                out[state.second] = (table!![bytes[state.first - 1 - state.second] + offset].code - key).toChar()
                advance(state)
            }
            return String(out)
        }

        // Moves the decoding position on through a looked-up method.
        private fun advance(state: IntPair) {
            // The character and byte loops in decode end only when state.second reaches
            // state.first, so they depend on this call moving the position forward.
            try {
                var method = MethodLookup.cached(-986271398)
                if (method == null) {
                    method = MethodLookup.resolve(
                        296, 6, 0.toChar(), 2069550276, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds count * 3 + 1 bytes. The first byte is 116 - seed * 4, and each later byte adds
        // the next nameBytes entry, starting at index start * 4 + 4. With count 0 it returns after
        // one byte and never reads nameBytes.
        private fun methodName(seed: Short, start: Int, count: Int): String {
            val last = count * 3
            val source = nameBytes
            var value = 116 - seed * 4
            var pos = start * 4 + 4
            val out = ByteArray(last + 1)
            var k = 0
            while (true) {
                out[k] = value.toByte()
                if (k == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extended values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                k++
                value += source[pos]
                pos++
            }
        }
    }


    class Creator : Parcelable.Creator<GetBillPayment> {
        override fun createFromParcel(parcel: Parcel): GetBillPayment {
            // readString returns null where null was written, so nullable fields survive the round
            // trip.
            return GetBillPayment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives an array of nulls for Parcel code to fill with entries.
         */
        override fun newArray(size: Int): Array<GetBillPayment?> {
            return arrayOfNulls(size)
        }
    }
}
