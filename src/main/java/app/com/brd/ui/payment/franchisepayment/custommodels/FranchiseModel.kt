/*
 * Holds one franchise payment record (a franchisee entry, optional franchise data and five
 * editable text fields) and lets it travel through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order, with an int marker written before
 * the optional franchiseData. The label text in toString and the company name checked by
 * isFaujiFertilizerCoPayment are not stored as literals. They are rebuilt on each call by
 * decodeChars or decodeBytes, which read the companion's key chars, char table and name bytes.
 * Their per-char steps run through helper methods obtained from MethodLookup and invoked by
 * reflection.
 */
package app.com.brd.ui.payment.franchisepayment.custommodels

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.models.paymentsmodels.GetFranchiseData
import app.com.brd.data.models.paymentsmodels.ObjGetFranchiseData
import app.reflect.CounterHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The five String fields are var, so a parcelled copy reflects their values only at the moment
 * writeToParcel runs. equals, hashCode and toString are written out by hand, but they still cover
 * all seven constructor properties.
 */
data class FranchiseModel(

    val item: ObjGetFranchiseData.GnbFranchiseeList,
    val franchiseData: GetFranchiseData? = null,
    var franchiseId: String = "",
    var depositSlipNumber: String = "",
    var amount: String = "",
    var comment: String = "",
    var paymentType: String = ""

) : Parcelable {

    /**
     * This property has no backing field, so every read decodes the reference name again through
     * decodeBytes, interns it and compares it with item.companyName by content.
     */
    val isFaujiFertilizerCoPayment: Boolean
        get() = item.companyName == decodeBytes(intArrayOf(), byteArrayOf(), false).intern()

    companion object {
        // Shared by every decodeBytes call: each char of this table goes through a reflected
        // helper before a slice of it is cut out.
        private var charTable: CharArray = charArrayOf()
        // These four chars act as round keys in decodeChars. charDebug mixes the left half and
        // charAccess the right half, while charCreation and charBoundary are passed to the helper
        // as its fourth argument.
        private var charAccess: Char = '\u3a8c'
        private var charBoundary: Char = '\uf79f'
        private var charDebug: Char = '\uabc1'
        private var charCreation: Char = '\u0da9'
        // Byte source for decodeName: successive bytes are added to a running value to build
        // helper method names. decodeBytes also derives decodeName arguments from its size.
        private val cipherData: ByteArray = byteArrayOf()
        private const val cipherSeed: Int = 121

        // @JvmField exposes this as a static CREATOR field, which the Android Parcelable machinery
        // looks up to rebuild instances.
        @JvmField
        val CREATOR: Parcelable.Creator<FranchiseModel> = Creator()

        // Decodes a protected string from pairs of chars, 16 rounds per pair, through reflected helper methods.
        private fun decodeChars(length: Int, data: CharArray): String {
            val counter = CounterHolder()
            val result = CharArray(data.size)
            counter.index = 0
            val block = CharArray(2)
            // Input is consumed two chars at a time, so data.size must be even. An odd size would
            // read past the end at counter.index + 1.
            while (counter.index < data.size) {
                block[0] = data[counter.index]
                block[1] = data[counter.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every
                // round mixes with a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // A round is two half-steps. The left char, mixed with sum and charDebug,
                    // feeds the helper that produces the new right char. That new right char then
                    // feeds the helper that produces the new left char. The second half-step must
                    // therefore read block[1] only after it has been updated.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + ((charDebug.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0) + 393
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val second = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 9
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val key = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 52782).toChar()
                            method = MethodLookup.load(
                                first, second, key, 742145991, false,
                                decodeName(cipherSeed and 0x14, 0, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, charCreation.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val leftAgain = block[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + ((charAccess.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                392 - Color.red(0),
                                10 - View.getDefaultSize(0, 0),
                                (52782 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                742145991, false,
                                decodeName(cipherSeed and 0x14, 0, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, leftAgain.code, mixedRight, shiftedRight, charBoundary.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // A pair is written to result only after all 16 rounds, so partially mixed chars
                // never reach the output.
                result[counter.index] = block[0]
                result[counter.index + 1] = block[1]
                // Advances the counter to the next pair.
                try {
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val first = 408 - KeyEvent.getDeadChar(0, 0)
                        val second = 6 - TextUtils.getOffsetAfter("", 0)
                        val floatValue = TypedValue.complexToFloat(0)
                        val key = (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1).toChar()
                        method = MethodLookup.load(
                            first, second, key, -1971867332, false,
                            decodeName(19, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length may cut off padding from the last
            // pair but must not exceed data.size.
            return String(result, 0, length)
        }

        // Decodes a protected string cut from the char table, optionally transformed, rotated, reversed and shifted.
        private fun decodeBytes(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val counter = IntHolder2()
            // params holds start, length, shift and rotation in that order, so it needs at least
            // four entries.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            val decodedTable = CharArray(table.size)
            // Every char of charTable is first passed through the one-argument helper. Only then
            // is the slice from start to start + length copied, which must lie inside the table.
            for (index in table.indices) {
                val source = table[index]
                decodedTable[index] = try {
                    var method = MethodLookup.getCached(848394456)
                    if (method == null) {
                        val first = 78 - Color.blue(0)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val second = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 5
                        val key = (10756 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        // Narrowing the table size to Byte wraps sizes above 127, and offsetByte
                        // and the third argument are derived from that narrowed value.
                        val lengthByte = cipherData.size.toByte()
                        val offsetByte = (lengthByte - 4).toByte()
                        method = MethodLookup.load(
                            first, second, key, -1929568954, false,
                            decodeName(lengthByte.toInt(), offsetByte.toInt(), (offsetByte - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, source.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decodedTable
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val transformed = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    val position = counter.index
                    val current = chars[counter.index]
                    // A flag of 1 picks one two-argument helper. Any other byte picks a second
                    // helper with a different cache id.
                    if (flags[counter.index] == 1.toByte()) {
                        transformed[position] = try {
                            var method = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                val first = Color.green(0) + 484
                                val second = 6 - (KeyEvent.getMaxKeyCode() shr 16)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val key = (33513 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                method = MethodLookup.load(
                                    first, second, key, 1810480782, false,
                                    decodeName(0, 0, -1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        transformed[position] = try {
                            var method = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                val first = MotionEvent.axisFromString("") + 73
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodLookup.load(
                                    first,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                                    (KeyEvent.normalizeMetaState(0) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Storing the transformed char, not the input char, chains each step to the
                    // previous result.
                    previous = transformed[counter.index]
                    // Advances the counter to the next char.
                    try {
                        var method = MethodLookup.getCached(541561906)
                        if (method == null) {
                            val first = View.combineMeasuredStates(0, 0) + 460
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                            val key = ((ViewConfiguration.getLongPressTimeout() shr 16) + 54379).toChar()
                            method = MethodLookup.load(
                                first, second, key, -1641287252, false,
                                decodeName(2, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = transformed
            }
            // This rotates left by rotation. For example, "abcde" with rotation 2 puts copy[0..1]
            // "ab" at index 3 and copy[2..4] "cde" at index 0, giving "cdeab". rotation must not
            // exceed length, or split becomes negative.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // The steps run in a fixed order (transform, rotate, reverse, shift), so swapping them
            // gives different text.
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index = counter.index + 1
                }
                chars = reversed
            }
            // Each char code is lowered by params[2]. For example, a shift of 3 turns code 0x44
            // into 0x41. A shift of zero or less leaves the chars unchanged.
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    chars[counter.index] = (chars[counter.index].code - params[2]).toChar()
                    counter.index = counter.index + 1
                }
            }
            return String(chars)
        }

        // Builds a helper method name from the name bytes; each byte is read as a char with a zero high byte.
        private fun decodeName(seed: Int, lengthParam: Int, offsetParam: Int): String {
            // value starts at seed + 102 and is written before any source byte is added. With
            // lengthParam 0, the output has exactly one char and no byte of cipherData is read.
            var value = seed + 102
            val count = lengthParam * 4
            var offset = offsetParam + 4
            val source = cipherData
            // A lengthParam of -n gives count -4n and an output of 4n + 1 bytes, and the loop
            // stops once index reaches 4n.
            val out = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running sum, and the final mapping with
                // and 0xFF turns each byte into a char from 0 to 255.
                out[index] = value.toByte()
                val next = index + 1
                offset++
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                // offset is incremented before this read, so the first byte used is
                // cipherData[offsetParam + 5].
                value += source[offset]
                index = next
            }
        }
    }

    class Creator : Parcelable.Creator<FranchiseModel> {

        /**
         * Reads must follow writeToParcel exactly: item, then the presence int, then franchiseData
         * if present, then the five strings in declaration order.
         */
        override fun createFromParcel(parcel: Parcel): FranchiseModel = FranchiseModel(
            ObjGetFranchiseData.GnbFranchiseeList.CREATOR.createFromParcel(parcel),
            parcel.readInt().takeIf { it != 0 }?.let { GetFranchiseData.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * The array comes back filled with nulls, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<FranchiseModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        item.writeToParcel(parcel, i)
        // The int written before franchiseData tells createFromParcel whether a nested object
        // follows: 0 for null and 1 when present.
        if (franchiseData == null) {
            parcel.writeInt(0x0)
        } else {
            parcel.writeInt(1 shl 0)
            franchiseData.writeToParcel(parcel, i)
        }
        // All five strings are non-null properties, so the readString()!! calls in
        // createFromParcel get values when the parcel came from this method.
        parcel.writeString(franchiseId)
        parcel.writeString(depositSlipNumber)
        parcel.writeString(amount)
        parcel.writeString(comment)
        parcel.writeString(paymentType)
    }

    /**
     * This always evaluates to 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0.toChar().code

    /**
     * Each field value is preceded by a label decoded at call time. item and franchiseData are
     * appended through their own toString, and a null franchiseData is appended as "null".
     */
    override fun toString(): String {
        return StringBuilder().apply {

            // The length argument comes from a platform call. getPackedPositionType(0L) is 0, so
            // 20 chars are requested.
            append(decodeChars(ExpandableListView.getPackedPositionType(0L) + 20, charArrayOf()).intern())
            append(this@FranchiseModel.item)
            append(decodeBytes(intArrayOf(), byteArrayOf(1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0, 0, 0), true).intern())
            append(this@FranchiseModel.franchiseData)
            // With a maximum drawing cache size below 2^24, the shift gives 0 and 14 chars are
            // requested.
            append(decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14, charArrayOf()).intern())
            append(this@FranchiseModel.franchiseId)
            // lastIndexOf on an empty string yields -1, so the length here is 20.
            append(decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 21, charArrayOf()).intern())
            append(this@FranchiseModel.depositSlipNumber)
            append(decodeBytes(intArrayOf(), byteArrayOf(), true).intern())
            append(this@FranchiseModel.amount)
            // Thread priorities run from -20 to 19, so priority + 20 lies between 0 and 39, its
            // shift by 6 is 0, and 10 chars are requested.
            append(decodeChars(10 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern())
            append(this@FranchiseModel.comment)
            append(decodeBytes(intArrayOf(), byteArrayOf(), true).intern())
            append(this@FranchiseModel.paymentType)
            // For any fade duration below 65536 the shift is 0, so only the first char of the
            // decoded two-char pair is kept.
            append(decodeChars((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf('\u8f49', '\u8703')).intern())

        }.toString()
    }

    /**
     * This uses the usual 31-multiplier chain over the fields in declaration order, with a null
     * franchiseData contributing 0. Objects that equals treats as equal therefore get the same
     * hash.
     */
    override fun hashCode(): Int = (((((item.hashCode() * 31 + (franchiseData?.hashCode() ?: 0)) * 31 + franchiseId.hashCode()) * 31 + depositSlipNumber.hashCode()) * 31 + amount.hashCode()) * 31 + comment.hashCode()) * 31 + paymentType.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // For a non-FranchiseModel argument, the safe cast gives null. Since item is never null,
        // the comparison fails and equals returns false.
        if (item != (other as? FranchiseModel)?.item) return false
        if (franchiseData != null) {
            if (franchiseData != (other as? FranchiseModel)?.franchiseData) return false
        } else if ((other as? FranchiseModel)?.franchiseData != null) return false
        if (franchiseId != (other as? FranchiseModel)?.franchiseId) return false
        if (depositSlipNumber != (other as? FranchiseModel)?.depositSlipNumber) return false
        if (amount != (other as? FranchiseModel)?.amount) return false
        // The last two field comparisons are folded into one expression, which is true only when
        // both comment and paymentType match.
        return !(comment != (other as? FranchiseModel)?.comment || paymentType != (other as? FranchiseModel)?.paymentType)
    }
}
