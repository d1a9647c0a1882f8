/*
 * Holds the identifiers, amount, account choice, flags and bill list of a corporate payment as one
 * Parcelable value. writeToParcel flattens the fields into an Android Parcel, and
 * Creator.createFromParcel rebuilds them, so both must keep the same field order and types. The
 * companion exposes the CREATOR instance and computes the default inquiryId. It does so by running
 * decode, which resolves helper methods through MethodLookup and invokes them reflectively for
 * every character, with lookupName building the names they are resolved by.
 */
package com.veldarex.billsandpayments.domain.models

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDetails

import java.lang.reflect.Method

import app.reflect.CharIntHolder
import app.reflect.MethodLookup

/**
 * Most fields are var with non-null defaults. A model built without arguments has empty strings,
 * position 0, isPayable true, the other two flags false and no bills; only inquiryId is computed.
 */
data class CorporatePaymentsNavModel(
    var companyName : String = "",
    val referenceNumber: String = "",
    var name: String = "",
    val tcAccessKey: String = "",
    val ttAccessKey: String = "",
    var accessKey: String = "",
    var ttId : String = "",
    var amount: String = "",
    var uniqueId : String = "",
    var inquiryId: String = defaultInquiryId(),
    var voucherNumber: String = "",
    var payAccType: String = "",
    var selectedAccountPosition : Int = 0,
    var consumerAccessKey: String = "",
    var consumerStrAccessKey: String = "",
    var registeredConsumersId: String = "",
    var consumerTTId: String = "",
    var isPayable: Boolean = true,
    var isAccountType454: Boolean = false,
    var isFromAddFlow : Boolean = false,
    var bills: List<GetFCPBillsDetails.DtFCPBill> = emptyList()
) : Parcelable {

    /**
     * Zero sets no content flags, since no field written below is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel. Adding, removing or reordering a
     * field on one side only shifts every later read onto the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(referenceNumber)
        parcel.writeString(name)
        parcel.writeString(tcAccessKey)
        parcel.writeString(ttAccessKey)
        parcel.writeString(accessKey)
        parcel.writeString(ttId)
        parcel.writeString(amount)
        parcel.writeString(uniqueId)
        parcel.writeString(inquiryId)
        parcel.writeString(voucherNumber)
        parcel.writeString(payAccType)
        // A plain int, not a string, so the reader must use readInt at exactly this slot.
        parcel.writeInt(selectedAccountPosition)
        parcel.writeString(consumerAccessKey)
        parcel.writeString(consumerStrAccessKey)
        parcel.writeString(registeredConsumersId)
        parcel.writeString(consumerTTId)
        // Parcel has no boolean write here, so each flag is stored as 1 or 0 and read back as "not
        // zero".
        parcel.writeInt(if (isPayable) 1 else 0)
        parcel.writeInt(if (isAccountType454) 1 else 0)
        parcel.writeInt(if (isFromAddFlow) 1 else 0)
        // The count goes first so the reader knows how many parcelables follow; an empty list
        // writes only 0.
        parcel.writeInt(bills.size)
        bills.forEach { bill ->
            parcel.writeParcelable(bill, flags)
        }
    }

    /**
     * Each readString()!! throws if the parcel holds null at that slot. writeToParcel only writes
     * non-null fields, so a parcel it produced satisfies this.
     */
    class Creator : Parcelable.Creator<CorporatePaymentsNavModel> {
        override fun createFromParcel(parcel: Parcel): CorporatePaymentsNavModel = CorporatePaymentsNavModel(
            companyName = parcel.readString()!!,
            referenceNumber = parcel.readString()!!,
            name = parcel.readString()!!,
            tcAccessKey = parcel.readString()!!,
            ttAccessKey = parcel.readString()!!,
            accessKey = parcel.readString()!!,
            ttId = parcel.readString()!!,
            amount = parcel.readString()!!,
            uniqueId = parcel.readString()!!,
            inquiryId = parcel.readString()!!,
            voucherNumber = parcel.readString()!!,
            payAccType = parcel.readString()!!,
            selectedAccountPosition = parcel.readInt(),
            consumerAccessKey = parcel.readString()!!,
            consumerStrAccessKey = parcel.readString()!!,
            registeredConsumersId = parcel.readString()!!,
            consumerTTId = parcel.readString()!!,
            isPayable = parcel.readInt() != 0,
            isAccountType454 = parcel.readInt() != 0,
            isFromAddFlow = parcel.readInt() != 0,
            bills = run {
                // Reads the count written by writeToParcel, so for a size of 3 the loop reads
                // exactly 3 bills and stops before any later data.
                val size = parcel.readInt()
                val list = ArrayList<GetFCPBillsDetails.DtFCPBill?>(size)
                for (i in 0 until size) {
                    // This class's loader is passed so the bill type can be found when
                    // unparcelling.
                    list.add(parcel.readParcelable<GetFCPBillsDetails.DtFCPBill>(CorporatePaymentsNavModel::class.java.classLoader))
                }
                // The cast is not checked at runtime; the list keeps each element exactly as
                // readParcelable returned it.
                @Suppress("UNCHECKED_CAST")
                list as List<GetFCPBillsDetails.DtFCPBill>
            }
        )

        /**
         * Used by the framework to allocate typed arrays of this model; every slot starts null.
         */
        override fun newArray(size: Int): Array<CorporatePaymentsNavModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field on the class, which is where Android looks it
         * up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CorporatePaymentsNavModel> = Creator()

        /**
         * Read only by lookupName; it is an empty, non-null array.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * These three keys are each xored with the same 64-bit constant inside decode's final
         * step.
         */
        private val longKey = 4970463725918451325L
        private val intKey = -1873447299
        private val charKey = '\u8c3c'

        /**
         * Runs as the default argument each time a model is built without an inquiryId.
         * createFromParcel always passes one, so unparcelling never calls it.
         */
        private fun defaultInquiryId(): String {
            val out = arrayOfNulls<Any>(1)
            // decode writes its result into out[0] instead of returning it; the arguments come
            // from literals and platform calls on empty or zero inputs.
            decode(
                charArrayOf(),
                charArrayOf('\ub84d'),
                (52268 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                1261753134 - TextUtils.lastIndexOf("", '0'),
                charArrayOf(),
                out
            )
            // intern returns the pooled instance, so equal default ids share one String object.
            return (out[0] as String).intern()
        }

        // Decodes an encoded char sequence into out[0], using reflectively resolved helper methods.
        private fun decode(
            seed: CharArray,
            data: CharArray,
            seedMask: Char,
            offset: Int,
            state: CharArray,
            out: Array<Any?>
        ) {
            val holder = CharIntHolder()
            val seedLength = seed.size
            // Working copies keep the caller's arrays unchanged while the loop rewrites entries.
            val seedCopy = CharArray(seedLength)
            val stateLength = state.size
            val stateCopy = CharArray(stateLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(state, 0, stateCopy, 0, stateLength)
            // The mask and offset only touch seedCopy[0] and stateCopy[2] before the loop starts.
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            // offset.toChar() keeps the low 16 bits of the int, and the sum is truncated back to a
            // char.
            stateCopy[2] = (stateCopy[2].code + offset.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            holder.index = 0
            // holder.index is the loop position, and the same holder goes to the helpers, so they
            // see the current index.
            while (holder.index < dataLength) {
                val first = try {
                    // cached(id) is tried first, and resolve runs only when it returns null. The
                    // helper is invoked with a null receiver, so it is a static method.
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val b: Byte = -1
                        method = MethodLookup.resolve(
                            ImageFormat.getBitsPerPixel(0) + 363,
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (48928 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            1699824844,
                            false,
                            lookupName(b.toInt(), b.toInt() and 0x1c, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap the helper's own exception, so its cause is rethrown
                    // when there is one; otherwise the caught throwable itself propagates.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            59 - TextUtils.indexOf("", '0', 0, 0),
                            7 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (43249 - Color.blue(0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Picks one of the first four seed chars by index modulo 4; at index 5, for
                // example, it uses seedCopy[1].
                val mix = seedCopy[holder.index % 4].code * 32718
                val stateChar = stateCopy[first]
                try {
                    // This helper's return value is discarded; it is called with the holder, mix
                    // and state char.
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolve(
                            374 - TextUtils.getOffsetAfter("", 0),
                            TextUtils.getTrimmedLength("") + 6,
                            (58976 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            -819572188,
                            false,
                            lookupName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, mix, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Here the second helper's index selects the seed char, while the state char still
                // comes from the first index.
                val mix2 = seedCopy[second].code * 32718
                val stateChar2 = stateCopy[first]
                val charValue = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 3).toByte()
                        method = MethodLookup.resolve(
                            447 - TextUtils.lastIndexOf("", '0', 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (59490 - android.os.Process.getGidForName("")).toChar(),
                            -1686416975,
                            false,
                            lookupName(b.toInt(), b1.toInt(), b1 - 2),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mix2, stateChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are updated at the second index, so later iterations read the values
                // written here.
                stateCopy[second] = charValue
                seedCopy[second] = holder.value
                // The data char is xored with the updated seed char and the three derived keys,
                // then the long is cut to Int and to Char, keeping the low 16 bits.
                result[holder.index] = (data[holder.index].code.toLong()
                        xor seedCopy[second].code.toLong()
                        xor (longKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            // One output char per input char, so the result is as long as data.
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved helper method from nameBytes.
        private fun lookupName(start: Int, step: Int, lengthSeed: Int): String {
            // Every call in this file passes 0 here, so count is 0, the buffer below holds one
            // byte and last is 0.
            val count = lengthSeed * 3
            // The first byte is derived from step alone: step times two plus 66.
            var current = step * 2 + 66
            val source = nameBytes
            var position = start + 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            // nameBytes is never null, so this negation does not run for the shown field.
            if (source == null) {
                current = -current + last
            }
            while (true) {
                // With last at 0, the first pass writes bytes[0], matches the exit test and
                // returns, so source is never indexed.
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    // Each byte is masked to 0..255 before becoming a char, so negative bytes turn
                    // into chars 128 to 255 instead of sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                current = -source!![position] + current
            }
        }
    }
}
