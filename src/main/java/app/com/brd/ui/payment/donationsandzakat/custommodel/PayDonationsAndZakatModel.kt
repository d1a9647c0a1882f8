/*
 * Holds a bill list entry and an amount comment as one Parcelable value: writeToParcel stores both
 * fields, and the nested Creator reads them back in the same order. equals and hashCode compare
 * only those two fields. toString joins the fields between three text pieces built at runtime by
 * the companion's decrypt. decrypt depends on stringKey being set by the companion's init, and it
 * obtains its per-character helper methods through reflection.
 */
package app.com.brd.ui.payment.donationsandzakat.custommodel

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.lang.reflect.Method

data class PayDonationsAndZakatModel(
    val gnbBillList: GetBillData.GnbBillList,
    val amountComment: AmountComment
) : Parcelable {

    /**
     * Reports an empty bitmask, so no special contents such as file descriptors are declared for
     * this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both fields are cast to Parcelable, so a field whose runtime type does not implement it
        // fails here with ClassCastException; this write order must match the read order in
        // Creator.createFromParcel.
        parcel.writeParcelable(gnbBillList as Parcelable, flags)
        parcel.writeParcelable(amountComment as Parcelable, flags)
    }

    override fun toString(): String {
        // combineMeasuredStates(0, 0) ORs two zero states and returns 0, so the count passed here
        // is 1.
        val prefix = decrypt(1 - View.combineMeasuredStates(0, 0), charArrayOf()).intern()
        val builder = StringBuilder(prefix).append(gnbBillList)
        val separator = decrypt(1 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern()
        val builder1 = builder.append(separator).append(amountComment)
        val suffix = decrypt(ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf()).intern()
        return builder1.append(suffix).toString()
    }

    override fun hashCode(): Int {
        // Combines the two field hashes, e.g. hashes 2 and 5 give 2 * 31 + 5 = 67; large values
        // wrap around on Int overflow.
        return gnbBillList.hashCode() * 31 +
                amountComment.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also rejects null, so no separate null test is needed.
        if (other !is PayDonationsAndZakatModel) return false
        if (gnbBillList != other.gnbBillList) return false
        if (amountComment != other.amountComment) return false
        return true
    }

    class Creator : Parcelable.Creator<PayDonationsAndZakatModel> {
        override fun newArray(size: Int): Array<PayDonationsAndZakatModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PayDonationsAndZakatModel {
            // The first parcelable read is the bill list and the second the amount comment,
            // matching writeToParcel; this class's class loader is used to find the nested types,
            // and a mismatched type throws ClassCastException.
            return PayDonationsAndZakatModel(
                gnbBillList = parcel.readParcelable<Parcelable>(PayDonationsAndZakatModel::class.java.classLoader) as GetBillData.GnbBillList,
                amountComment = parcel.readParcelable<Parcelable>(PayDonationsAndZakatModel::class.java.classLoader) as AmountComment
            )
        }
    }

    companion object {
        private var stringKey: Long = 0L
        private val NAME_TABLE: ByteArray = byteArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<PayDonationsAndZakatModel> = Creator()

        /**
         * Runs when the companion is initialized, so stringKey is set before any decrypt call
         * reads it.
         */
        init {
            initStringKey()
        }

        internal fun initStringKey() {
            stringKey = -8909747308417435563L
        }

        // Decodes an obfuscated string constant through reflectively resolved helpers.
        private fun decrypt(count: Int, chars: CharArray): String {
            val state = CharPermuter()
            val buffer = CharPermuter.expand(stringKey xor 0xda446ec43d8e9a58uL.toLong(), chars, count)
            // The first four buffer entries are never rewritten; they act as the xor partner
            // chosen by position % 4 (position 6 pairs with entry 2) and are left out of the
            // string returned at the end.
            state.position = 4
            while (state.position < buffer.size) {
                state.offset = state.position - 4
                val index = state.position
                val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = stringKey
                val decoded: Char
                try {
                    var permute = MethodLookup.cached(-212998403)
                    if (permute == null) {
                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 106
                        val second = android.os.Process.getElapsedCpuTime().compareTo(0L) + 5
                        val third = (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 53786).toChar()
                        val flag: Byte = 0
                        permute = MethodLookup.resolve(
                            first, second, third, 1294041955, false, decodeName(flag, flag, flag),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The helper receives the xor-mixed char value, its offset from the start of
                    // the decoded region and the key, and the Char it returns replaces that buffer
                    // entry.
                    decoded = (permute as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                buffer[index] = decoded
                try {
                    // Nothing else in the loop changes state.position, so the loop ends only if
                    // this helper, called with the state object twice, moves it forward.
                    var advance = MethodLookup.cached(1863778244)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 60,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 43248).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(buffer, 4, buffer.size - 4)
        }

        /**
         * Produces last + 1 bytes, where last = third * 2: the first byte is second * 3 + 67, and
         * each later byte subtracts the next NAME_TABLE entry, read from index 4 - first * 2
         * onward.
         */
        private fun decodeName(first: Byte, second: Byte, third: Byte): String {
            val last = third * 2
            var source = 4 - first * 2
            var value = second * 3 + 67
            val table = NAME_TABLE
            val out = ByteArray(last + 1)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                i++
                val step = table[source]
                source++
                value += -step
            }
        }
    }
}
