/*
 * Models a cheque book response as nested data classes that Gson can fill and that can also pass
 * through Android Parcels. ChequeBookData holds three strings and an optional DsChqBook, which in
 * turn holds three optional lists of DtTemp1, DtTemp2 and DtTemp3 records. At every level
 * writeToParcel writes the fields in a fixed order and the matching CREATOR reads them back in
 * that same order, so a change on one side must be made on the other as well. toString builds its
 * labels with the private decode helper, which turns a seed and a char array into text by invoking
 * methods obtained through MethodLookup.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

/**-----------------------------------------------------------------------------------------
|| Class          : ChequeBookData
|| Description    : Data model for cheque book responses
*------------------------------------------------------------------------------------------*/
data class ChequeBookData(

    @SerializedName("Response") private val _response: String?,
    @SerializedName("strReturnMessage") private val _strReturnMessage: String?,
    @SerializedName("Note") private val _note: String?,
    @SerializedName("dsChqBook") private val _dsChequeBook: DsChqBook?
) : Parcelable {

    val response: String? get() = _response
    val strReturnMessage: String? get() = _strReturnMessage
    val note: String? get() = _note
    val dsChequeBook: DsChqBook? get() = _dsChequeBook

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are written into the
     * parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The three strings are written first, then the nested set; Creator.createFromParcel must read
     * them in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_response)
        dest.writeString(_strReturnMessage)
        dest.writeString(_note)
        // The property is read once into a local, so the null check and the nested write act on
        // the same value.
        val dsChequeBook = _dsChequeBook
        if (dsChequeBook == null) {
            // A 0 marker stands for a missing set, and nothing follows it; the reader turns this 0
            // back into null.
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dsChequeBook.writeToParcel(dest, flags)
    }

    // The labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        // Each label's seed is a fixed constant shifted by the sign or bits of a platform call's
        // result, and each label uses its own seed.
        val complexToFloat = TypedValue.complexToFloat(0)
        val responseLabel = arrayOfNulls<Any>(1)
        decode(29611 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1), charArrayOf(), responseLabel)
        // StringBuilder.append writes "null" for a null field, so missing values still appear
        // after their label.
        val builder = StringBuilder((responseLabel[0] as String).intern()).append(_response)
        val returnMessageLabel = arrayOfNulls<Any>(1)
        decode(15391 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), returnMessageLabel)
        builder.append((returnMessageLabel[0] as String).intern()).append(_strReturnMessage)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val noteLabel = arrayOfNulls<Any>(1)
        decode((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 30342, charArrayOf(), noteLabel)
        builder.append((noteLabel[0] as String).intern()).append(_note)
        val chequeBookLabel = arrayOfNulls<Any>(1)
        decode(32117 - Color.alpha(0), charArrayOf(), chequeBookLabel)
        // The nested set is appended through its own data-class toString, which in turn prints its
        // three lists.
        builder.append((chequeBookLabel[0] as String).intern()).append(_dsChequeBook)
        val suffix = arrayOfNulls<Any>(1)
        // decode always returns exactly as many chars as its input array holds, so this closing
        // suffix is one character long.
        decode(TextUtils.lastIndexOf("", '0', 0, 0) + 63738, charArrayOf('\u8b81'), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Reads the values in the same order as writeToParcel: three strings, then an int marker, then
     * the nested set when that marker is not 0.
     */
    class Creator : Parcelable.Creator<ChequeBookData> {
        override fun createFromParcel(parcel: Parcel): ChequeBookData {
            val response = parcel.readString()
            val strReturnMessage = parcel.readString()
            val note = parcel.readString()
            // Any nonzero marker counts as present, but writeToParcel only ever writes 0 or 1.
            val dsChequeBook = if (parcel.readInt() == 0) null else DsChqBook.CREATOR.createFromParcel(parcel)
            return ChequeBookData(response, strReturnMessage, note, dsChequeBook)
        }

        /**
         * Android uses this to size arrays of parcelled objects; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ChequeBookData?> = arrayOfNulls(size)
    }

    companion object {
        private var decodeKey: Long = -1933629109541265585L

        @JvmField
        val CREATOR: Parcelable.Creator<ChequeBookData> = ChequeBookData.Creator()

        /** Decodes [chars] with the given seed through reflectively resolved helpers and stores the text in out[0]. */
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The holder carries the seed and the loop index, and it is passed to each
            // reflectively invoked method, so those methods can read and change both.
            val holder = PairHolder()
            holder.seed = seed
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // The slot is captured before the transform call, because that call receives the
                // holder; the result is then stored for the character that was actually read.
                val position = holder.index
                val c = chars[holder.index]
                val value = try {
                    // A method is first looked up by id; only when that returns null is one
                    // resolved from the computed arguments, and its declared parameter types (int,
                    // Object, Object) match the arguments passed to invoke.
                    var transform: Any? = MethodLookup.lookup(-80743950)
                    if (transform == null) {
                        transform = MethodLookup.resolve(
                            36 - TextUtils.getOffsetAfter("", 0),
                            ImageFormat.getBitsPerPixel(0) + 7,
                            (36909 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (transform as Method).invoke(null, c.code, holder, holder) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception from the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error; when there is no cause, the caught throwable itself is rethrown.
                    throw e.cause ?: e
                }
                // Every character in one call is XORed with the same mask, decodeKey XOR the fixed
                // constant.
                values[position] = value xor (decodeKey xor 0x2513b1a0286094e7L)
                try {
                    // The advance method is found under the same id, 2115236661, as in the second
                    // loop, and takes the holder for both of its Object parameters.
                    var advance: Any? = MethodLookup.lookup(2115236661)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0) + 30,
                            6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the shared index and again relies on the advance call to step
            // through the computed values.
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each long; any higher bits left
                // by the transform and the mask are dropped.
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var advance: Any? = MethodLookup.lookup(2115236661)
                    if (advance == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        advance = MethodLookup.resolve(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 30,
                            KeyEvent.normalizeMetaState(0) + 6,
                            TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through out[0]; every caller in toString casts that slot to
            // String.
            out[0] = String(result)
        }
    }

    /*-----------------------------------------------------------------------------------------
    || Class          : DsChqBook
    || Description    : Holds cheque book collections
    *------------------------------------------------------------------------------------------*/
    data class DsChqBook(
        @SerializedName("dtTemp1") private val _dtTemp1: List<DtTemp1>?,
        @SerializedName("dtTemp2") private val _dtTemp2: List<DtTemp2>?,
        @SerializedName("dtTemp3") private val _dtTemp3: List<DtTemp3>?
    ) : Parcelable {

        /**
         * Each list is null when its key is absent from the JSON or when the parcel carried a 0
         * marker for it.
         */
        val dtTemp1: List<DtTemp1>? get() = _dtTemp1
        val dtTemp2: List<DtTemp2>? get() = _dtTemp2
        val dtTemp3: List<DtTemp3>? get() = _dtTemp3

        override fun describeContents(): Int = 0

        /**
         * The lists are written in the order 1, 2, 3, and Creator.createFromParcel reads them back
         * in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            writeItems(dest, _dtTemp1, flags)
            writeItems(dest, _dtTemp2, flags)
            writeItems(dest, _dtTemp3, flags)
        }

        class Creator : Parcelable.Creator<DsChqBook> {
            /**
             * Each list is rebuilt with the CREATOR of its own element type; using the wrong
             * creator would misread every field after it.
             */
            override fun createFromParcel(parcel: Parcel): DsChqBook = DsChqBook(
                readItems(parcel, DtTemp1.CREATOR),
                readItems(parcel, DtTemp2.CREATOR),
                readItems(parcel, DtTemp3.CREATOR)
            )

            override fun newArray(size: Int): Array<DsChqBook?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DsChqBook> = DsChqBook.Creator()

            // A null list is written as 0; otherwise 1, the size and then each item.
            private fun writeItems(dest: Parcel, items: List<Parcelable>?, flags: Int) {
                if (items == null) {
                    dest.writeInt(0)
                    return
                }
                dest.writeInt(1)
                dest.writeInt(items.size)
                // Items are written inline, with no type information, so the reader has to know
                // the element type and pass the matching creator.
                for (item in items) {
                    item.writeToParcel(dest, flags)
                }
            }

            /**
             * Mirrors writeItems, so null and empty lists stay distinct: null is written as 0 and
             * read back as null, while an empty list is written as 1, 0 and read back as an empty
             * list.
             */
            private fun <T> readItems(parcel: Parcel, creator: Parcelable.Creator<T>): List<T>? {
                if (parcel.readInt() == 0) {
                    return null
                }
                val size = parcel.readInt()
                // The size read from the parcel is used as the initial capacity; a negative value
                // makes ArrayList throw IllegalArgumentException. For example, two DtTemp3 records
                // arrive as 1, 2, then 20 strings.
                val items = ArrayList<T>(size)
                repeat(size) { items.add(creator.createFromParcel(parcel)) }
                return items
            }
        }

        /*-----------------------------------------------------------------------------------------
        || Class          : DtTemp1
        || Description    : Transaction / Account info
        *------------------------------------------------------------------------------------------*/
        data class DtTemp1(
            @SerializedName("N") private val _n: String?,
            @SerializedName("ID") private val _id: String?,
            @SerializedName("SCHM_CODE") private val _schmCode: String?,
            @SerializedName("Trn_Amount") private val _trnAmount: String?,
            @SerializedName("Cancel_Flag") private val _cancelFlag: String?,
            @SerializedName("SchmType") private val _schmType: String?,
            @SerializedName("CURR_CODE") private val _currCode: String?,
            @SerializedName("DispatchLocCode") private val _dispatchLocCode: String?,
            @SerializedName("Total_Charges") private val _totalCharges: String?,
            @SerializedName("FORACID") private val _foracid: String?,
            @SerializedName("Nextonly") private val _nextOnly: String?,
            @SerializedName("TranId") private val _tranId: String?,
            @SerializedName("CourierCharges") private val _courierCharges: String?,
            @SerializedName("isvibc") private val _isVibc: String?,
            @SerializedName("Title") private val _title: String?
        ) : Parcelable {

            /**
             * Gson fills the private underscored properties through their serialized names; these
             * getters only expose them.
             */
            val n: String? get() = _n
            val id: String? get() = _id
            val schmCode: String? get() = _schmCode
            val trnAmount: String? get() = _trnAmount
            val cancelFlag: String? get() = _cancelFlag
            val schmType: String? get() = _schmType
            val currCode: String? get() = _currCode
            val dispatchLocCode: String? get() = _dispatchLocCode
            val totalCharges: String? get() = _totalCharges
            val foracid: String? get() = _foracid
            val nextOnly: String? get() = _nextOnly
            val tranId: String? get() = _tranId
            val courierCharges: String? get() = _courierCharges
            val isVibc: String? get() = _isVibc
            val title: String? get() = _title
            /**
             * These three are declared in the class body, not the constructor, so the data-class
             * equals, hashCode, copy and toString ignore them, and writeToParcel never writes
             * them; after a parcel round trip they are null.
             */
            @SerializedName("HOMEADDR") val homeAddress: String? = null
            @SerializedName("CUSTNO") val customerNumber: String? = null
            @SerializedName("BRANCHCODE") val branchCode: String? = null

            constructor(parcel: Parcel) : this(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )

            /**
             * Returning 0 declares that no file descriptors or other special objects are written.
             */
            override fun describeContents(): Int = 0

            /**
             * Writes the 15 constructor strings, in constructor order, five lines of three; the
             * three body properties are not included.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(_n); dest.writeString(_id); dest.writeString(_schmCode)
                dest.writeString(_trnAmount); dest.writeString(_cancelFlag); dest.writeString(_schmType)
                dest.writeString(_currCode); dest.writeString(_dispatchLocCode); dest.writeString(_totalCharges)
                dest.writeString(_foracid); dest.writeString(_nextOnly); dest.writeString(_tranId)
                dest.writeString(_courierCharges); dest.writeString(_isVibc); dest.writeString(_title)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DtTemp1> = object : Parcelable.Creator<DtTemp1> {
                    override fun createFromParcel(parcel: Parcel): DtTemp1 = DtTemp1(parcel)
                    override fun newArray(size: Int): Array<DtTemp1?> = arrayOfNulls(size)
                }
            }
        }

        /*-----------------------------------------------------------------------------------------
        || Class          : DtTemp2
        || Description    : Cheque Book details
        *------------------------------------------------------------------------------------------*/
        data class DtTemp2(
            @SerializedName("No") private val _no: String?,
            @SerializedName("N") private val _n: String?,
            @SerializedName("ID") private val _id: String?,
            @SerializedName("REQUEST_ID") private val _requestId: String?,
            @SerializedName("BOOK_TYPE_CODE") private val _bookTypeCode: String?,
            @SerializedName("LINK_ID") private val _linkId: String?,
            @SerializedName("NEW_BOOK_PREF") private val _newBookPref: String?,
            @SerializedName("ENTERED_BY_USER") private val _enteredByUser: String?,
            @SerializedName("PAYMENT_MODE") private val _paymentMode: String?,
            @SerializedName("ENTRY_DATE") private val _entryDate: String?,
            @SerializedName("NO_OF_LEAVES") private val _noOfLeaves: String?,
            @SerializedName("NEW_ACCT_STMT_FQC_CL") private val _newAcctStmtFqcCl: String?,
            @SerializedName("SCHED_START_DATE") private val _schedStartDate: String?,
            @SerializedName("SCHED_START_DATE1") private val _schedStartDate1: String?,
            @SerializedName("SCHED_STOP") private val _schedStop: String?,
            @SerializedName("CODE") private val _code: String?,
            @SerializedName("NXR_COUNT") private val _nxrCount: String?,
            @SerializedName("PAY_MODE") private val _payMode: String?,
            @SerializedName("REQUEST_SOURCE") private val _requestSource: String?,
            @SerializedName("PAYMENT_REFERENCE_DATA") private val _paymentRefData: String?,
            @SerializedName("PAYMENT_REFERENCE_STATUS") private val _paymentRefStatus: String?,
            @SerializedName("WEB_TRANSACTIONREFERENCENO") private val _webTransactionRefNo: String?,
            @SerializedName("DELIVERY_CHANNEL_ID") private val _deliveryChannelId: String?,
            @SerializedName("ENTITY_LAST_UPDATED_ON") private val _entityLastUpdatedOn: String?,
            @SerializedName("REQ_ACCT") private val _reqAcct: String?
        ) : Parcelable {

            // Plain getters over the 25 private constructor properties, which Gson fills through
            // their serialized names.
            val no: String? get() = _no
            val n: String? get() = _n
            val id: String? get() = _id
            val requestId: String? get() = _requestId
            val bookTypeCode: String? get() = _bookTypeCode
            val linkId: String? get() = _linkId
            val newBookPref: String? get() = _newBookPref
            val enteredByUser: String? get() = _enteredByUser
            val paymentMode: String? get() = _paymentMode
            val entryDate: String? get() = _entryDate
            val noOfLeaves: String? get() = _noOfLeaves
            val newAcctStmtFqcCl: String? get() = _newAcctStmtFqcCl
            val schedStartDate: String? get() = _schedStartDate
            val schedStartDate1: String? get() = _schedStartDate1
            val schedStop: String? get() = _schedStop
            val code: String? get() = _code
            val nxrCount: String? get() = _nxrCount
            val payMode: String? get() = _payMode
            val requestSource: String? get() = _requestSource
            val paymentRefData: String? get() = _paymentRefData
            val paymentRefStatus: String? get() = _paymentRefStatus
            val webTransactionRefNo: String? get() = _webTransactionRefNo
            val deliveryChannelId: String? get() = _deliveryChannelId
            val entityLastUpdatedOn: String? get() = _entityLastUpdatedOn
            val reqAcct: String? get() = _reqAcct

            // Reads 25 strings, six lines of four plus one, in constructor order; adding a field
            // means adding a read here and a write below at the same position.
            constructor(parcel: Parcel) : this(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString()
            )

            override fun describeContents(): Int = 0
            // Writes the 25 strings in the same order as the Parcel constructor reads them; a
            // mismatch would shift every later field by one.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(_no); dest.writeString(_n); dest.writeString(_id); dest.writeString(_requestId)
                dest.writeString(_bookTypeCode); dest.writeString(_linkId); dest.writeString(_newBookPref)
                dest.writeString(_enteredByUser); dest.writeString(_paymentMode); dest.writeString(_entryDate)
                dest.writeString(_noOfLeaves); dest.writeString(_newAcctStmtFqcCl); dest.writeString(_schedStartDate)
                dest.writeString(_schedStartDate1); dest.writeString(_schedStop); dest.writeString(_code)
                dest.writeString(_nxrCount); dest.writeString(_payMode); dest.writeString(_requestSource)
                dest.writeString(_paymentRefData); dest.writeString(_paymentRefStatus); dest.writeString(_webTransactionRefNo)
                dest.writeString(_deliveryChannelId); dest.writeString(_entityLastUpdatedOn); dest.writeString(_reqAcct)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DtTemp2> = object : Parcelable.Creator<DtTemp2> {
                    // Builds each record through the Parcel constructor above; DsChqBook.readItems
                    // calls this once for each element.
                    override fun createFromParcel(parcel: Parcel): DtTemp2 = DtTemp2(parcel)
                    override fun newArray(size: Int): Array<DtTemp2?> = arrayOfNulls(size)
                }
            }
        }

        /*-----------------------------------------------------------------------------------------
        || Class          : DtTemp3
        || Description    : Response / error information
        *------------------------------------------------------------------------------------------*/
        data class DtTemp3(
            @SerializedName("Response") private val _response: String?,
            @SerializedName("Errorcode") private val _errorCode: String?,
            @SerializedName("txnid") private val _txnId: String?,
            @SerializedName("message") private val _message: String?,
            @SerializedName("vinumber") private val _viNumber: String?,
            @SerializedName("st") private val _st: String?,
            @SerializedName("dispatchLocCd") private val _dispatchLocCd: String?,
            @SerializedName("SmsTemplate1") private val _smsTemplate1: String?,
            @SerializedName("SmsTemplate2") private val _smsTemplate2: String?,
            @SerializedName("retailerID") private val _retailerId: String?
        ) : Parcelable {

            /**
             * Getters over the ten private constructor properties, named after their JSON keys.
             */
            val response: String? get() = _response
            val errorCode: String? get() = _errorCode
            val txnId: String? get() = _txnId
            val message: String? get() = _message
            val viNumber: String? get() = _viNumber
            val st: String? get() = _st
            val dispatchLocCd: String? get() = _dispatchLocCd
            val smsTemplate1: String? get() = _smsTemplate1
            val smsTemplate2: String? get() = _smsTemplate2
            val retailerId: String? get() = _retailerId

            constructor(parcel: Parcel) : this(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )

            override fun describeContents(): Int = 0
            /**
             * Writes the ten strings in constructor order; each record therefore takes exactly ten
             * string entries in the parcel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(_response); dest.writeString(_errorCode); dest.writeString(_txnId)
                dest.writeString(_message); dest.writeString(_viNumber); dest.writeString(_st)
                dest.writeString(_dispatchLocCd); dest.writeString(_smsTemplate1); dest.writeString(_smsTemplate2)
                dest.writeString(_retailerId)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DtTemp3> = object : Parcelable.Creator<DtTemp3> {
                    override fun createFromParcel(parcel: Parcel): DtTemp3 = DtTemp3(parcel)
                    override fun newArray(size: Int): Array<DtTemp3?> = arrayOfNulls(size)
                }
            }
        }

    }
}
