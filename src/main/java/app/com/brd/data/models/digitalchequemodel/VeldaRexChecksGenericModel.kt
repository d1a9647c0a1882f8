/*
 * Holds a cheque-list response parsed with Gson, where @SerializedName maps JSON keys such as
 * "Data" and "errorMessage" onto Kotlin properties. Each entry is a Parcelable Data record that
 * can be passed between Android components. Both toString overrides append field values between
 * label strings that are produced at run time by private decoders, not stored as literals. Each
 * decoder walks a table in its companion and, for each character, invokes java.lang.reflect.Method
 * objects obtained from MethodLookup by a numeric id, then writes its result into slot 0 of a
 * one-element out array. The date properties pass decoded pattern strings to the toDateFormat and
 * toDate extensions.
 */
package app.com.brd.data.models.digitalchequemodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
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
import app.com.brd.utils.toDate
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.extensions.toDateFormat
import app.reflect.CharPermuter
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import java.util.Date

/**
 * Top-level response: response and strReturnMessage carry status text from the keys "response" and
 * "errorMessage", and data holds the cheque entries. All three are nullable because Gson leaves
 * absent keys null. equals is generated by the data class from the same three properties the
 * custom hashCode uses, so the two stay consistent.
 */
data class VeldaRexChecksGenericModel(@SerializedName("response") val response: String?, @SerializedName("errorMessage") val strReturnMessage: String?, @SerializedName("Data") val data: List<Data>?) {

    /**
     * Null-safe view of data: callers can iterate without a null check, and a missing "Data" key
     * yields an empty list rather than null.
     */
    val list: List<VeldaRexChecksGenericModel.Data>
        get() {
            return data ?: emptyList<Data>()
        }

    /**
     * Builds prefix + response + separator + strReturnMessage + separator + data + suffix, taking
     * all four labels from decodeText. A null property is appended as "null" by
     * StringBuilder.append. The data list is rendered with List.toString, which calls
     * Data.toString on each entry.
     */
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val data = this.data
        val cs = CharArray(0)
        val os = arrayOfNulls<Any>(1)
        // The seed folds to 1 because Color.blue(0) is 0; the char array passed in is empty.
        decodeText(1 - Color.blue(0), cs, os)
        // decodeText must have stored a String in os[0], and the !! turns a missing result into a
        // NullPointerException. intern() returns the pooled canonical instance of the label.
        val s = (os[0] as String?)!!.intern()
        val builder = StringBuilder(s).append(response)
        val messageChars = CharArray(0)
        val messageOut = arrayOfNulls<Any>(1)
        // Second label, decoded with its own seed; the same out-slot pattern repeats for each
        // later label.
        decodeText((ViewConfiguration.getWindowTouchSlop() shr 8) + 1, messageChars, messageOut)
        val messageBuilder = builder.append((messageOut[0] as String?)!!.intern()).append(strReturnMessage)
        val dataChars = CharArray(0)
        val dataOut = arrayOfNulls<Any>(1)
        decodeText(1 - TextUtils.getOffsetBefore("", 0), dataChars, dataOut)
        val dataBuilder = messageBuilder.append((dataOut[0] as String?)!!.intern()).append(data)
        val tailChars = CharArray(0)
        val tailOut = arrayOfNulls<Any>(1)
        decodeText(ExpandableListView.getPackedPositionGroup(0L) + 1, tailChars, tailOut)
        // The last decoded label closes the text after the data list.
        return dataBuilder.append((tailOut[0] as String?)!!.intern()).toString()
    }

    /**
     * Uses the same 31-based combination a data class generates, and each null property
     * contributes 0. With all three null the hash is 0; with only response set it is
     * response.hashCode() * 961, because (h * 31 + 0) * 31 + 0 = 961h.
     */
    override fun hashCode(): Int {
        val response = this.response
        val responseHash = response?.hashCode() ?: 0
        val strReturnMessage = this.strReturnMessage
        val messageHash = strReturnMessage?.hashCode() ?: 0
        val data = this.data
        return (responseHash * 31 + messageHash) * 31 + (data?.hashCode() ?: 0)
    }

    data class Data(@SerializedName("Amount") val amount: String?, @SerializedName("ChequeDate") val chequeDate: String?, @SerializedName("ChequeNo") val chequeNo: String?, @SerializedName("CreatedDate") val createdDate: String?, @SerializedName("DepositorAccountNo") val depositorAccountNo: String?, @SerializedName("DepositorAccountTitle") val depositorAccountTitle: String?, @SerializedName("PayerAccountNo") val payerAccountNo: String?, @SerializedName("PayerAccountTitle") val payerAccountTitle: String?, @SerializedName("PayerBranchCode") val payerBranchCode: String?, @SerializedName("PayerIBAN") val payerIBAN: String?, @SerializedName("RejectedReason") val rejectionReason: String?, @SerializedName("TransactionStatus") val transactionStatus: String?) : Parcelable {

        /**
         * Decodes two strings with decodeChars and passes them, in that order, to toDateFormat on
         * chequeDate. chequeDate!! throws when the cheque date is missing, and the final !! throws
         * if toDateFormat yields null.
         */
        val formattedDate: String
            get() {
                val size = View.MeasureSpec.getSize(0)
                val c = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an Int, so count
                // folds to 10.
                val count = Color.rgb(0, 0, 0) + 16777226
                val os = arrayOfNulls<Any>(1)
                decodeChars(size, c, count, os)
                val s = (os[0] as String?)!!.intern()
                val start = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // key is 1 minus a three-way sign of the thread CPU time. It is 0 for any reading
                // above -1, including 0, it is 1 for exactly -1, and it is 2 below that.
                val key = (1 - if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1).toChar()
                val length = 13 - Color.blue(0)
                val out = arrayOfNulls<Any>(1)
                decodeChars(start, key, length, out)
                return chequeDate!!.toDateFormat(s, (out[0] as String?)!!.intern())!!
            }

        /**
         * Parses chequeDate into a Date through the toDate extension, using a single decoded
         * pattern. Like formattedDate, it throws on a null chequeDate or a null parse result.
         */
        val chequeDate2: Date
            get() {
                val chequeDate = this.chequeDate!!
                val length = PointF.length(0f, 0f)
                // PointF.length(0f, 0f) is 0, so start folds to 0 through the three-way sign.
                val start = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
                val c = (android.os.Process.myPid() shr 22).toChar()
                val count = 10 - KeyEvent.keyCodeFromString("")
                val os = arrayOfNulls<Any>(1)
                decodeChars(start, c, count, os)
                return chequeDate.toDate((os[0] as String?)!!.intern())!!
            }

        /**
         * Builds a prefix, then each field after its own label in declaration order, then a
         * closing label. The order is amount, chequeDate, chequeNo, createdDate, the two depositor
         * fields, the four payer fields, rejectionReason and transactionStatus. Labels alternate
         * between decodeChars, which takes a start index, a key char and a length, and
         * decodeBytes, which takes five numeric parameters. Each label is interned, and null
         * fields append as "null". Each label's arguments belong to its own field, so moving a
         * field means moving its whole block.
         */
        override fun toString(): String {
            val start = View.combineMeasuredStates(0, 0) + 23
            val c = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 35352).toChar()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // count is 13 minus the sign of the elapsed CPU time: 12 for a positive reading, 13
            // for zero.
            val count = 13 - if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
            val os = arrayOfNulls<Any>(1)
            decodeChars(start, c, count, os)
            val s = (os[0] as String?)!!.intern()
            val builder = StringBuilder(s).append(amount)

            val chequeDateStart = 35 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val chequeDateKey = (TextUtils.getOffsetAfter("", 0) + 60615).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val chequeDateLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 13
            val chequeDateOut = arrayOfNulls<Any>(1)
            decodeChars(chequeDateStart, chequeDateKey, chequeDateLength, chequeDateOut)
            val withChequeDate = builder.append((chequeDateOut[0] as String?)!!.intern()).append(chequeDate)

            // The arguments follow decodeBytes' parameter order: a length seed, a seed for the
            // first-character call, an XOR mask, a table offset and an additive shift.
            val chequeNoSeed = TextUtils.getOffsetBefore("", 0) - 18
            val chequeNoBuilderSeed = (ViewConfiguration.getTapTimeout() shr 16) + 805051492
            val chequeNoMask = (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte()
            val chequeNoOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1597980117
            val chequeNoShift = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort()
            val chequeNoOut = arrayOfNulls<Any>(1)
            decodeBytes(chequeNoSeed, chequeNoBuilderSeed, chequeNoMask, chequeNoOffset, chequeNoShift, chequeNoOut)
            val withChequeNo = withChequeDate.append((chequeNoOut[0] as String?)!!.intern()).append(chequeNo)

            val createdDateSeed = View.MeasureSpec.getMode(0) - 15
            val createdDateBuilderSeed = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 805051492
            val createdDateMask = (TextUtils.lastIndexOf("", '0') + 1).toByte()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val createdDateOffset = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1597980128
            val createdDateShift = (-1 - MotionEvent.axisFromString("")).toShort()
            val createdDateOut = arrayOfNulls<Any>(1)
            decodeBytes(createdDateSeed, createdDateBuilderSeed, createdDateMask, createdDateOffset, createdDateShift, createdDateOut)
            val withCreatedDate = withChequeNo.append((createdDateOut[0] as String?)!!.intern()).append(createdDate)

            // Color.argb(0, 0, 0, 0) is 0, so accountNoStart is 48.
            val accountNoStart = 48 - Color.argb(0, 0, 0, 0)
            val accountNoKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val accountNoLength = View.combineMeasuredStates(0, 0) + 21
            val accountNoOut = arrayOfNulls<Any>(1)
            decodeChars(accountNoStart, accountNoKey, accountNoLength, accountNoOut)
            val withAccountNo = withCreatedDate.append((accountNoOut[0] as String?)!!.intern()).append(depositorAccountNo)

            val accountTitleSeed = (ViewConfiguration.getWindowTouchSlop() shr 8) - 5
            val accountTitleBuilderSeed = 805051492 - View.MeasureSpec.getMode(0)
            val complexToFloat = TypedValue.complexToFloat(0)
            val accountTitleMask = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toByte()
            val accountTitleOffset = (android.os.Process.myPid() shr 22) + 1597980140
            val accountTitleShift = (ViewConfiguration.getJumpTapTimeout() shr 16).toShort()
            val accountTitleOut = arrayOfNulls<Any>(1)
            decodeBytes(accountTitleSeed, accountTitleBuilderSeed, accountTitleMask, accountTitleOffset, accountTitleShift, accountTitleOut)
            val withAccountTitle = withAccountNo.append((accountTitleOut[0] as String?)!!.intern()).append(depositorAccountTitle)

            val payerNoSeed = -12 - View.MeasureSpec.getMode(0)
            val payerNoBuilderSeed = 805051492 - TextUtils.getOffsetAfter("", 0)
            val payerNoMask = TextUtils.getCapsMode("", 0, 0).toByte()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val payerNoOffset = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 1597980162
            val payerNoShift = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
            val payerNoOut = arrayOfNulls<Any>(1)
            decodeBytes(payerNoSeed, payerNoBuilderSeed, payerNoMask, payerNoOffset, payerNoShift, payerNoOut)
            val withPayerNo = withAccountTitle.append((payerNoOut[0] as String?)!!.intern()).append(payerAccountNo)

            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val payerTitleStart = 69 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val payerTitleKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            // Folds to 20, because Color.rgb(0, 0, 0) is -16777216 and -16777216 + 16777236 = 20.
            val payerTitleLength = Color.rgb(0, 0, 0) + 16777236
            val payerTitleOut = arrayOfNulls<Any>(1)
            decodeChars(payerTitleStart, payerTitleKey, payerTitleLength, payerTitleOut)
            val withPayerTitle = withPayerNo.append((payerTitleOut[0] as String?)!!.intern()).append(payerAccountTitle)

            val branchCodeStart = 89 - Color.alpha(0)
            val branchCodeKey = (View.resolveSize(0, 0) + 40545).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // AudioTrack.getMinVolume() returns 0.0f, so the sign is 0 and the length is 18.
            val branchCodeLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 18
            val branchCodeOut = arrayOfNulls<Any>(1)
            decodeChars(branchCodeStart, branchCodeKey, branchCodeLength, branchCodeOut)
            val withBranchCode = withPayerTitle.append((branchCodeOut[0] as String?)!!.intern()).append(payerBranchCode)

            val ibanStart = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 107
            val ibanKey = TextUtils.getTrimmedLength("").toChar()
            val ibanLength = 12 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val ibanOut = arrayOfNulls<Any>(1)
            decodeChars(ibanStart, ibanKey, ibanLength, ibanOut)
            val withIban = withBranchCode.append((ibanOut[0] as String?)!!.intern()).append(payerIBAN)

            val reasonStart = ExpandableListView.getPackedPositionChild(0L) + 120
            val reasonKey = View.resolveSize(0, 0).toChar()
            val reasonLength = 17 - ExpandableListView.getPackedPositionChild(0L)
            val reasonOut = arrayOfNulls<Any>(1)
            decodeChars(reasonStart, reasonKey, reasonLength, reasonOut)
            val withReason = withIban.append((reasonOut[0] as String?)!!.intern()).append(rejectionReason)

            val statusSeed = -9 - (ViewConfiguration.getScrollBarSize() shr 8)
            val statusBuilderSeed = 805051491 - TextUtils.lastIndexOf("", '0', 0)
            val statusMask = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte()
            val statusOffset = View.resolveSizeAndState(0, 0, 0) + 1597980179
            val statusShift = (-1 - TextUtils.lastIndexOf("", '0')).toShort()
            val statusOut = arrayOfNulls<Any>(1)
            decodeBytes(statusSeed, statusBuilderSeed, statusMask, statusOffset, statusShift, statusOut)
            val withStatus = withReason.append((statusOut[0] as String?)!!.intern()).append(transactionStatus)

            val tailStart = View.resolveSizeAndState(0, 0, 0) + 137
            val tailKey = (39573 - TextUtils.getOffsetBefore("", 0)).toChar()
            val tailCpuTime = android.os.Process.getElapsedCpuTime()
            // tailLength is the sign of the elapsed CPU time. It is 1 for a positive reading and 0
            // for zero, and a length of 0 makes decodeChars return an empty string.
            val tailLength = if (tailCpuTime < 0L) -1 else if (tailCpuTime == 0L) 0 else 1
            val tailOut = arrayOfNulls<Any>(1)
            decodeChars(tailStart, tailKey, tailLength, tailOut)
            return withStatus.append((tailOut[0] as String?)!!.intern()).toString()
        }


        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the twelve fields as nullable strings in declaration order. createFromParcel
         * reads them back by position, so the two orders must stay identical.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(amount)
                parcel.writeString(chequeDate)
                parcel.writeString(chequeNo)
                parcel.writeString(createdDate)
                parcel.writeString(depositorAccountNo)
                parcel.writeString(depositorAccountTitle)
                parcel.writeString(payerAccountNo)
                parcel.writeString(payerAccountTitle)
                parcel.writeString(payerBranchCode)
                parcel.writeString(payerIBAN)
                parcel.writeString(rejectionReason)
                parcel.writeString(transactionStatus)

            }

        /**
         * Rebuilds a Data for the Parcelable framework by reading twelve strings in the same order
         * writeToParcel wrote them.
         */
        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(`in`: Parcel): Data {
                return Data(`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString())
            }

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator requires when
             * unmarshalling typed arrays.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()

            /**
             * Tables and keys read by decodeChars and decodeBytes: charTable supplies encoded
             * chars by position, and charKey goes to the per-char combining call. tableOffset and
             * lengthKey are XORed with the same 64-bit constant before use.
             */
            private val charTable = CharArray(0)
            private val charKey = 7068226454672998991L
            private val tableOffset = 267235096
            private val lengthKey = -1355977426
            private val builderKey = 2133757691
            private val byteTable: ByteArray? = ByteArray(0)
            private val shortTable: ShortArray? = null
            private val nameBytes = ByteArray(0)

            /**
             * Decodes length characters starting at charTable[start] in two passes and writes the
             * String to out[0]. The first pass turns each encoded char into a Long through two
             * reflected calls; the second call also takes the char's position, charKey and the
             * caller's key. The second pass narrows each Long to Int and then to Char, keeping its
             * low 16 bits. A length of 0 skips both loops and yields an empty string.
             */
            private fun decodeChars(start: Int, key: Char, length: Int, out: Array<Any?>) {
                // The loop counter lives in an IntHolder rather than a local because a reflected
                // call that receives the holder advances it. The loop ends only once that call
                // moves value up to length.
                val holder = IntHolder()
                val values = LongArray(length)
                holder.value = 0
                while (holder.value < length) {
                    val index = holder.value
                    val encoded = charTable[start + index]
                    val mixed = try {
                        // Each reflected target is first looked up by its numeric id. Only when
                        // that returns null are the id-specific arguments, a decoded name and the
                        // parameter types passed to MethodLookup.resolve. The Method is then
                        // invoked with a null receiver, as a static call.
                        var method = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 113, 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(), 1787546822, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in an
                        // InvocationTargetException, so rethrowing the cause lets the original
                        // exception reach the caller. The same unwrapping follows every reflected
                        // call in this file.
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val decoded = try {
                        var method = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            method = MethodLookup.resolve(535 - View.MeasureSpec.getSize(0), 3 - (KeyEvent.getMaxKeyCode() shr 16), View.getDefaultSize(0, 0).toChar(), 6396340, false, decodeName(2, 0, 0), arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, mixed, position, charKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Values are buffered as Longs and only narrowed to chars in the second pass.
                    values[index] = decoded
                    try {
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            // The name for the advancing call is built from nameBytes' size: base
                            // is that size and count is base minus 4, both passed to decodeName.
                            val base = nameBytes.size.toByte()
                            val count = (base - 4).toByte()
                            method = MethodLookup.resolve(ExpandableListView.getPackedPositionType(0L) + 414, Color.argb(0, 0, 0, 0) + 10, TextUtils.indexOf("", "").toChar(), 21696264, false, decodeName(base.toInt(), count.toInt(), count.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        // advances holder.value
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val chars = CharArray(length)
                // The counter is reset and then advanced by the same target id, -1087935850, as in
                // the first pass.
                holder.value = 0
                while (holder.value < length) {
                    chars[holder.value] = values[holder.value].toInt().toChar()
                    try {
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val base = nameBytes.size.toByte()
                            val count = (base - 4).toByte()
                            method = MethodLookup.resolve(414 - View.MeasureSpec.makeMeasureSpec(0, 0), Color.rgb(0, 0, 0) + 16777226, (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(), 21696264, false, decodeName(base.toInt(), count.toInt(), count.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(chars)
            }

            /**
             * Produces a string whose characters are stored as differences. After the first
             * character, each one equals the previous character's code plus ((table value + shift)
             * narrowed, XOR mask). The length comes from a reflected call on lengthSeed and
             * lengthKey, or from the tables when that call returns -1. A length of 0 or less
             * leaves the builder empty, so out[0] gets an empty string.
             */
            private fun decodeBytes(lengthSeed: Int, builderSeed: Int, mask: Byte, offset: Int, shift: Short, out: Array<Any?>) {
                // PositionHolder carries the read position, the current and previous characters
                // and the loop count. It is shared with the reflected call that emits the first
                // character.
                val holder = PositionHolder()
                val builder = StringBuilder()
                var length = try {
                    var method = MethodLookup.cached(-1536757839)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(184 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), (ViewConfiguration.getWindowTouchSlop() shr 8) + 6, (ViewConfiguration.getTouchSlop() shr 8).toChar(), 436898351, false, decodeName(3, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, lengthSeed, lengthKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // -1 means the length itself is stored in the tables
                val fromBytes = length == -1
                if (fromBytes) {
                    // byteTable is passed byte by byte through a reflected call into a fresh array
                    // held in the local table; the field itself is not modified.
                    var table = byteTable
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (index in decoded.indices) {
                            val value = table[index]
                            decoded[index] = try {
                                var method = MethodLookup.cached(1027704143)
                                if (method == null) {
                                    method = MethodLookup.resolve(344 - View.getDefaultSize(0, 0), 6 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), -2094145327, false, "", arrayOf<Class<*>>(Int::class.java))
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        table = decoded
                    }
                    if (table != null) {
                        // The table index comes from a reflected call on offset and tableOffset,
                        // using the same target id as the length call.
                        val index = try {
                            var method = MethodLookup.cached(-1536757839)
                            if (method == null) {
                                method = MethodLookup.resolve(Color.blue(0) + 184, TextUtils.getCapsMode("", 0, 0) + 6, (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), 436898351, false, decodeName(3, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, offset, tableOffset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Only the low 8 bits of each XOR survive toByte(), and the sum is
                        // narrowed to a byte again, so a length read from byteTable is always
                        // within -128..127.
                        length = ((byteTable!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                    } else {
                        // The short-table branch uses the same scheme with 16-bit narrowing,
                        // giving a length within -32768..32767.
                        length = ((shortTable!![offset + (tableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    // Reading starts near the far end of the entry and moves downwards, since
                    // holder.position is post-decremented on every read. The byte-table case
                    // starts one slot higher.
                    val start = offset + length - 2 + (tableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    holder.position = start + if (fromBytes) 1 else 0
                    // This call receives the holder, builderSeed, builderKey and the builder. It
                    // returns the StringBuilder, to which holder.current is then appended as the
                    // first character.
                    val result = try {
                        var method = MethodLookup.cached(1851659315)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodLookup.resolve((KeyEvent.getMaxKeyCode() shr 16) + 142, View.resolveSizeAndState(0, 0, 0) + 6, (28754 - if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1).toChar(), -802000467, false, decodeName(5, 0, 0), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, builderSeed, builderKey, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(holder.current)
                    // previous must be set before the loop, because every later character is
                    // computed relative to it.
                    holder.previous = holder.current
                    var table = byteTable
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        var index = 0
                        while (index < table.size) {
                            decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            index++
                        }
                        table = decoded
                    }
                    val hasBytes = table != null
                    // count starts at 1 because the first character is already in the builder, so
                    // the loop adds length - 1 more.
                    holder.count = 1
                    while (holder.count < length) {
                        if (hasBytes) {
                            val value = (byteTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            // Worked example: previous code 100, table value 3, shift 2 and mask 0
                            // give 100 + ((3 + 2) xor 0) = 105. The sum is narrowed to a byte
                            // before the XOR, so 127 + 1 wraps to -128 and that step goes
                            // downwards.
                            holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            // Same step with 16-bit narrowing for short-table entries.
                            holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(holder.current)
                        holder.previous = holder.current
                        holder.count++
                    }
                }
                out[0] = builder.toString()
            }

            /**
             * Builds an ISO-8859-1 string of 1 - 3 * count bytes. The first byte is base + 105,
             * and each following byte subtracts the next nameBytes entry from the running value.
             * For decodeName(0, 0, 0) the array has one slot and last is 0, so the method returns
             * right after the first byte without reading nameBytes.
             */
            private fun decodeName(base: Int, count: Int, position: Short): String {
                val scaled = count * 3
                val table = nameBytes
                var index = 3 - position * 3
                var value = base + 105
                // A negative count gives a longer result: count -4 makes scaled -12, so 13 bytes
                // are written and last is 12.
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var written = 0
                while (true) {
                    // index is incremented before each byte is written, so the first table read
                    // uses index 4 - 3 * position.
                    index++
                    result[written] = value.toByte()
                    if (written == last) {
                        // each byte becomes the char of the same unsigned value
                        return String(result, Charsets.ISO_8859_1)
                    }
                    written++
                    value += -table[index]
                }
            }
        }
    }

    /**
     * State for decodeText: keyLong is the 64-bit key passed to CharPermuter and to the
     * per-character call. decodeTable feeds decodeStringBytes, which builds the name for one of
     * the reflected targets.
     */
    companion object {

        private var keyLong: Long
        private val decodeTable: ByteArray

        /**
         * Both values are assigned here during companion initialisation, which runs before
         * toString can reach decodeText.
         */
        init {
            keyLong = 835929427360677237L
            decodeTable = ByteArray(0)
        }

        /**
         * CharPermuter.decodeChars, given keyLong XOR a second constant, the input chars and the
         * seed, returns an array whose first four chars serve as a key. Each later char is XORed
         * with the key char at cursor % 4. It is then passed, with its index past the key and
         * keyLong, to a reflected call whose Char result replaces it in place. out[0] drops the
         * four key chars, so a 9-char array gives 5 characters, and position 6 is mixed with key
         * char 2.
         */
        private fun decodeText(seed: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            val permuted = CharPermuter.decodeChars(keyLong xor -0x25bb913bc27165a8L, chars, seed)
            // cursor starts at 4 so the key chars are never rewritten; the loop relies on the
            // reflected call at the end of each pass to move it on.
            permuter.cursor = 4
            while (permuter.cursor < permuted.size) {
                // index counts from the first non-key char, so position 4 maps to index 0.
                permuter.index = permuter.cursor - 4
                val position = permuter.cursor
                val mixed = (permuted[permuter.cursor].code xor permuted[permuter.cursor % 4].code).toLong()
                val index = permuter.index.toLong()
                val key = keyLong
                val decoded = try {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.resolve((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 105, 5 - ExpandableListView.getPackedPositionChild(0L), (53785 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), 1294041955, false, decodeStringBytes(0, 0, 0), arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, mixed, index, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back in place does not affect later steps, because cursor % 4 only reads
                // positions 0..3, which the loop never writes.
                permuted[position] = decoded
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(60 - View.resolveSizeAndState(0, 0, 0), 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16), (43249 - TextUtils.getTrimmedLength("")).toChar(), -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    // advances permuter.cursor
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(permuted, 4, permuted.size - 4)
        }

        /**
         * Uses the same running-difference scheme as decodeName. The result holds count * 3 + 1
         * bytes, starting from 67 - 3 * base, and each later byte subtracts decodeTable[index] as
         * index moves up from 4 + 2 * position. decodeStringBytes(0, 0, 0) writes a single byte
         * and returns before reading decodeTable.
         */
        private fun decodeStringBytes(base: Byte, count: Byte, position: Byte): String {
            val last = count * 3
            val table = decodeTable
            var index = position * 2 + 4
            var value = 67 - base * 3
            val result = ByteArray(last + 1)
            var written = 0
            while (true) {
                result[written] = value.toByte()
                if (written == last) {
                    // each byte becomes the char of the same unsigned value
                    return String(result, Charsets.ISO_8859_1)
                }
                written++
                value += -table[index]
                index++
            }
        }
    }
}
