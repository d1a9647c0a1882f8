/*
 * ApiDataModel holds the five nullable text fields of a credit card request and passes them
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the private Parcel constructor, reached through CREATOR.createFromParcel, reads them back in
 * that same order, so the two must change together. equals and hashCode both use all five fields
 * and treat two nulls as equal. toString interleaves the fields with six labels from decodeString,
 * which keys its work on xorSeed, set in the companion's init, and passes each character through
 * two methods fetched from MethodLookup and called by reflection.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import decoder.DecodeState
import decoder.MethodLookup
import java.lang.reflect.Method

/**
 * Every property is a mutable var, so changing one after the object is used as a hash key changes
 * its hashCode.
 */
data class ApiDataModel(
    var cardType: String? = null,
    var employmentType: String? = null,
    var companyName: String? = null,
    var monthlyIncome: String? = null,
    var city: String? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so a field that was written as null is read
     * back as null.
     */
    private constructor(parcel: Parcel) : this(
        cardType = parcel.readString(),
        employmentType = parcel.readString(),
        companyName = parcel.readString(),
        monthlyIncome = parcel.readString(),
        city = parcel.readString()
    )

    /**
     * The labels between the values are stored encoded and decoded on each call.
     */
    override fun toString(): String {
        // Each label gets a one-element array that decodeString fills at index 0, and the String
        // casts below need that slot filled.
        val opening = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 1, charArrayOf(), opening)
        val afterCardType = arrayOfNulls<Any>(1)
        decodeString(1 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), afterCardType)
        val afterEmploymentType = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.getDeadChar(0, 0) + 1, charArrayOf(), afterEmploymentType)
        val afterCompanyName = arrayOfNulls<Any>(1)
        decodeString((Process.myPid() shr 22) + 1, charArrayOf(), afterCompanyName)
        val afterMonthlyIncome = arrayOfNulls<Any>(1)
        decodeString(1 - Color.green(0), charArrayOf(), afterMonthlyIncome)
        val closing = arrayOfNulls<Any>(1)
        decodeString(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), closing)
        // A null field is appended by StringBuilder as the text null.
        return StringBuilder((opening[0] as String).intern()).append(cardType)
            .append((afterCardType[0] as String).intern()).append(employmentType)
            .append((afterEmploymentType[0] as String).intern()).append(companyName)
            .append((afterCompanyName[0] as String).intern()).append(monthlyIncome)
            .append((afterMonthlyIncome[0] as String).intern()).append(city)
            .append((closing[0] as String).intern())
            .toString()
    }

    /**
     * Null fields count as 0, which keeps equal objects at equal hashes; with only cardType set,
     * the result is cardType.hashCode() times 31 to the fourth, that is 923521.
     */
    override fun hashCode(): Int {
        var result = cardType?.hashCode() ?: 0
        result = 31 * result + (employmentType?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (monthlyIncome?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns early on identity, then compares field by field; null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiDataModel) return false
        if (cardType != other.cardType) return false
        if (employmentType != other.employmentType) return false
        if (companyName != other.companyName) return false
        if (monthlyIncome != other.monthlyIncome) return false
        if (city != other.city) return false
        return true
    }

    /**
     * flags is ignored, and the write order here is the read order of the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(employmentType)
        parcel.writeString(companyName)
        parcel.writeString(monthlyIncome)
        parcel.writeString(city)
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * The companion is named CREATOR, the static field the Android framework looks up on a
     * Parcelable class; it also holds the decoding helpers.
     */
    companion object CREATOR : Parcelable.Creator<ApiDataModel> {

        override fun createFromParcel(parcel: Parcel) =
            ApiDataModel(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<ApiDataModel?>(size)

        private val keyBytes = byteArrayOf()
        private var xorSeed = 0L

        /**
         * Runs when the companion is initialized, so xorSeed is set before toString can reach
         * decodeString.
         */
        init {
            setXorSeed()
        }

        private fun setXorSeed() {
            xorSeed = 8352367969800752969L
        }

        /**
         * Decodes [charArray] from position 4 on, one character at a time through
         * reflectively resolved helpers, and stores the result in `array[0]`.
         */
        private fun decodeString(offset: Int, charArray: CharArray, array: Array<Any?>) {
            val state = DecodeState()
            // The key given to prepare is xorSeed combined with a fixed 64-bit constant; the loop
            // treats the first four chars of the returned buffer as a header that keys the rest.
            val buffer = DecodeState.prepare(xorSeed xor 0xda446ec43d8e9a58UL.toLong(), charArray, offset)
            state.index = 4
            // This loop never advances state.index itself, so ending the loop depends on the
            // second reflective call.
            while (state.index < buffer.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is mixed with header char index % 4; position 6 uses header char 2 and
                // offset 2.
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val shift = state.offset.toLong()
                val seed = xorSeed
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, shift, seed)
                    // A cached Method is used when present; only on a miss is it resolved, with a
                    // signature of three long parameters.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            106 - View.resolveSizeAndState(0, 0, 0),
                            Process.getGidForName("") + 7,
                            ((ViewConfiguration.getTapTimeout() shr 16) + 53785).toChar(),
                            1294041955,
                            false,
                            decodeKeyBytes(zero.toShort(), zero, zero),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the invoked method's own exception rather than the reflection
                    // wrapper around it.
                    throw e.cause ?: e
                }
                buffer[position] = decoded
                try {
                    // The same state object is passed as both arguments.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            View.resolveSizeAndState(0, 0, 0) + 6,
                            (43249 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars and keeps the decoded rest.
            array[0] = String(buffer, 4, buffer.size - 4)
        }

        /**
         * Builds a lookup name from [keyBytes]; each byte maps to the character of the same low byte.
         */
        private fun decodeKeyBytes(first: Short, second: Byte, third: Byte): String {
            // The output length is 1 minus 3 times third, and reading starts at source index 4
            // minus 3 times first.
            val length = 1 - third * 3
            var index = 4 - first * 3
            var value = 67 - second * 3
            val source = keyBytes
            val result = ByteArray(length)
            if (source == null) {
                index++
                value = -value + length
            }
            var count = 0
            while (true) {
                val next = count + 1
                // Each output byte is the running value, and each later value is the previous one
                // minus the next source byte.
                result[count] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val current = source[index]
                index++
                value = -current + value
                count = next
            }
        }
    }

}
