/*
 * Holds the details of one bill or payment entry as 24 string properties and lets it travel
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel move the
 * fields in one fixed order, and CREATOR hands the Creator to the framework. The text used by
 * toString and getFormattedConsumerNo comes from two private decoders in the companion. Both
 * decoders call helper methods that invokeStatic finds by reflection, and decodeTable passes
 * helper names built by nameOf.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.Method
import app.reflect.IntHolder
import lookup.MethodLookup
import app.reflect.PairHolder

/**
 * Because this is a data class, equals, hashCode and copy cover all 24 constructor properties. The
 * first eight default to null. The next nine are nullable and default to empty strings. The last
 * seven are non-null, and createFromParcel depends on that split.
 */
data class MTagDetailModel(
    var accessKey: String? = null,
    var paymentModeId: String? = null,
    var paymentModeDescription: String? = null,
    var companyCode: String? = null,
    var paymentMode: String? = null,
    var consumerName: String? = null,
    var consumerNumber: String? = null,
    var companyName: String? = null,
    var ttId:String? = "",
    var amount:String? = "",
    var registeredConsumerId:String? = "",
    val actualAmount:String? = "",
    val payableAmount:String? = "",
    val inquiryId:String? = "",
    val dueDate:String? = "",
    val billStatus:String? = "",
    val billingMonth:String? = "",
    val inputConsumerNumber:String = "",
    val ePaySubCategory:String = "",
    val inquiry:String = "",
    val billId:String = "",
    val transactionType:String  = "",
    val date:String = "",
    var nick: String = "",
) : Parcelable {

    /**
     * A null consumerNumber is treated as empty. The six-character string from decodeTable is
     * stripped only when the number starts with it; otherwise the number comes back unchanged.
     */
    fun getFormattedConsumerNo(): String {
        return (consumerNumber ?: "").removePrefix(decodeTable(0, 0.toChar(), 6).intern())
    }

    /**
     * Writes the fields in constructor declaration order. Creator.createFromParcel reads them back
     * by position, so adding, removing or reordering a field here must be mirrored there, or every
     * later value shifts into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessKey)
        parcel.writeString(paymentModeId)
        parcel.writeString(paymentModeDescription)
        parcel.writeString(companyCode)
        parcel.writeString(paymentMode)
        parcel.writeString(consumerName)
        parcel.writeString(consumerNumber)
        parcel.writeString(companyName)
        parcel.writeString(ttId)
        parcel.writeString(amount)
        parcel.writeString(registeredConsumerId)
        parcel.writeString(actualAmount)
        parcel.writeString(payableAmount)
        parcel.writeString(inquiryId)
        parcel.writeString(dueDate)
        parcel.writeString(billStatus)
        parcel.writeString(billingMonth)
        parcel.writeString(inputConsumerNumber)
        parcel.writeString(ePaySubCategory)
        parcel.writeString(inquiry)
        parcel.writeString(billId)
        parcel.writeString(transactionType)
        parcel.writeString(date)
        parcel.writeString(nick)
    }

    /**
     * Alternates decoded label strings with the field values, in declaration order.
     * StringBuilder.append writes a null field as the text null rather than failing.
     */
    override fun toString(): String {
        return StringBuilder(decodeArray(55763, charArrayOf()).intern())
            .append(accessKey)
            .append(decodeTable(6, 29115.toChar(), 16).intern())
            .append(paymentModeId)
            .append(decodeArray(23549, charArrayOf()).intern())
            .append(paymentModeDescription)
            .append(decodeTable(22, 0.toChar(), 14).intern())
            .append(companyCode)
            .append(decodeArray(2531, charArrayOf()).intern())
            .append(paymentMode)
            .append(decodeTable(36, 27021.toChar(), 15).intern())
            .append(consumerName)
            .append(decodeArray(52181, charArrayOf()).intern())
            .append(consumerNumber)
            .append(decodeTable(51, 0.toChar(), 14).intern())
            .append(companyName)
            .append(decodeTable(65, 0.toChar(), 7).intern())
            .append(ttId)
            .append(decodeTable(72, 0.toChar(), 9).intern())
            .append(amount)
            .append(decodeTable(81, 0.toChar(), 23).intern())
            .append(registeredConsumerId)
            .append(decodeTable(104, 0.toChar(), 15).intern())
            .append(actualAmount)
            .append(decodeTable(119, 0.toChar(), 16).intern())
            .append(payableAmount)
            .append(decodeArray(63439, charArrayOf()).intern())
            .append(inquiryId)
            .append(decodeTable(135, 0.toChar(), 10).intern())
            .append(dueDate)
            .append(decodeArray(26154, charArrayOf()).intern())
            .append(billStatus)
            .append(decodeArray(20333, charArrayOf()).intern())
            .append(billingMonth)
            .append(decodeArray(16111, charArrayOf()).intern())
            .append(inputConsumerNumber)
            .append(decodeArray(48563, charArrayOf()).intern())
            .append(ePaySubCategory)
            .append(decodeTable(145, 0.toChar(), 10).intern())
            .append(inquiry)
            .append(decodeArray(34841, charArrayOf()).intern())
            .append(billId)
            .append(decodeArray(45161, charArrayOf()).intern())
            .append(transactionType)
            .append(decodeArray(30293, charArrayOf()).intern())
            .append(date)
            .append(decodeArray(37273, charArrayOf()).intern())
            .append(nick)
            .append(decodeArray(3347, charArrayOf('\ued53')).intern())
            .toString()
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads each value in the same order writeToParcel wrote it.
     */
    class Creator : Parcelable.Creator<MTagDetailModel> {
        override fun createFromParcel(parcel: Parcel): MTagDetailModel {
            // The first 17 reads may yield null, matching the nullable properties. The last seven
            // use !!, so a parcel with a null in any of those slots throws NullPointerException.
            return MTagDetailModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * The framework fills the array itself, so it starts with every slot null.
         */
        override fun newArray(size: Int): Array<MTagDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MTagDetailModel> = Creator()

        private val tableChars = charArrayOf()
        /**
         * Passed unchanged to the mixing helper for every character decodeTable builds.
         */
        private const val tableKey = 183695943094319084L
        private const val arrayKey = 5555111786823842205L
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 195

        /**
         * These Class objects describe the parameter lists of the helper methods that invokeStatic
         * looks up.
         */
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
        private val LONG_TYPE: Class<*> = Long::class.javaPrimitiveType!!
        private val OBJECT_TYPE: Class<*> = Any::class.java

        // Looks up a static helper method by id and calls it, rethrowing the underlying cause of a failure
        private fun invokeStatic(
            id: Int,
            first: Int,
            second: Int,
            third: Char,
            salt: Int,
            name: String,
            types: Array<Class<*>>,
            vararg args: Any?,
        ): Any? {
            // The id is tried against the lookup cache first, and the other arguments go to
            // resolve only on a miss. The null receiver means the method is invoked as static.
            try {
                val method = MethodLookup.cached(id) ?: MethodLookup.resolve(first, second, third, salt, false, name, types)
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a helper's own exception in InvocationTargetException.
                // Rethrowing the cause lets callers see the original exception; if there is no
                // cause, the caught Throwable itself is rethrown.
                throw e.cause ?: e
            }
        }

        // Rebuilds a string of the given length from the shared char table, starting at offset
        private fun decodeTable(offset: Int, key: Char, length: Int): String {
            // NAME_SEED is 195 (binary 11000011). Masking gives advanceSeed = 195 and 14 = 2 and
            // mixSeed = 195 and 5 = 1.
            val advanceSeed = NAME_SEED and 0xe
            val mixSeed = NAME_SEED and 5
            // The counter is passed to the advancing helper as both arguments, and nothing else in
            // either loop changes counter.index. Each loop ends only if that helper moves the
            // index forward.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val i = counter.index
                // Reads tableChars[offset + i], so offset + length must not exceed the table size.
                // nameOf(0, 0, 0) yields a one-character name with code 105.
                val code = invokeStatic(
                    -723015336, 112, 6, 0.toChar(), 1787546822, nameOf(0, 0, 0),
                    arrayOf(INT_TYPE), tableChars[offset + i].code
                ) as Long
                // Each value depends on the fetched code, its position i, tableKey and the
                // caller's key. The same table slot can therefore produce different results at
                // different positions or with different keys.
                values[i] = invokeStatic(
                    -1106379734, 535, 3, 0.toChar(), 6396340, nameOf(mixSeed, mixSeed - 1, mixSeed - 1),
                    arrayOf(LONG_TYPE, LONG_TYPE, LONG_TYPE, INT_TYPE), code, i.toLong(), tableKey, key.code
                ) as Long
                invokeStatic(
                    -1087935850, 414, 10, 0.toChar(), 21696264, nameOf(advanceSeed, advanceSeed - 2, advanceSeed - 2),
                    arrayOf(OBJECT_TYPE, OBJECT_TYPE), counter, counter
                )
            }
            // The second pass narrows each Long to Int and then to Char, keeping only the low 16
            // bits. For example, 65601 (0x10041) becomes char code 65.
            val result = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                result[counter.index] = values[counter.index].toInt().toChar()
                invokeStatic(
                    -1087935850, 414, 10, 0.toChar(), 21696264, nameOf(advanceSeed, advanceSeed - 2, advanceSeed - 2),
                    arrayOf(OBJECT_TYPE, OBJECT_TYPE), counter, counter
                )
            }
            return String(result)
        }

        // Rebuilds a string from the given encoded chars
        private fun decodeArray(key: Int, chars: CharArray): String {
            // The holder carries both the caller's key and the loop index into the helpers. Both
            // helpers receive it twice, so they can read and update the shared state.
            val state = PairHolder()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                val mixed = invokeStatic(
                    -80743950, 36, 6, 36910.toChar(), 1162056812, "",
                    arrayOf(INT_TYPE, OBJECT_TYPE, OBJECT_TYPE), chars[state.index].code, state, state
                ) as Long
                // Every mixed value is XORed with the same mask, which is derived from arrayKey
                // and one fixed constant.
                values[i] = mixed xor (arrayKey xor 0x2513b1a0286094e7L)
                // As in decodeTable, this call is the only thing that advances state.index, so the
                // loop relies on it to finish.
                invokeStatic(
                    2115236661, 30, 6, 0.toChar(), -1065380181, "",
                    arrayOf(OBJECT_TYPE, OBJECT_TYPE), state, state
                )
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                invokeStatic(
                    2115236661, 30, 6, 0.toChar(), -1065380181, "",
                    arrayOf(OBJECT_TYPE, OBJECT_TYPE), state, state
                )
            }
            return String(result)
        }

        // Builds a method name from nameBytes
        private fun nameOf(seed: Int, start: Int, count: Int): String {
            // With count 0, last is 0 and the loop never runs, so the name is one byte, seed * 2 +
            // 105. This is how nameOf(1, 0, 0) and nameOf(2, 0, 0) give codes 107 and 109.
            var position = start * 3 + 4
            val last = count * 3
            var value = seed * 2 + 105
            val out = ByteArray(last + 1)
            var i = 0
            out[0] = value.toByte()
            // Each output byte is the previous value minus the next nameBytes entry, read from
            // index start * 3 + 4 onward. That makes count * 3 reads, and any result outside the
            // byte range wraps on toByte.
            while (i != last) {
                i++
                value -= nameBytes[position]
                position++
                out[i] = value.toByte()
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }

}
