/*
 * Holds a cheque-book response (code, message, status and an optional nested DsChqBook of three
 * record lists) whose JSON keys are mapped by Gson's @SerializedName, and lets it travel between
 * Android components as a Parcelable. Every writeToParcel and the matching
 * Creator.createFromParcel use the same order: strings in declaration order, a 0/1 presence flag
 * before each nullable nested object or list, and a size before each list's elements.
 * ChequeBookData writes its strings and then hands off to DsChqBook.writeToParcel, which hands
 * each element to DtTemp1, DtTemp2 or DtTemp3. Many DsChqBook methods also update two counters
 * shared in its companion, and its toString builds text from pieces produced by decrypt.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * Because this is a data class, the generated equals, hashCode, toString and copy cover all four
 * constructor fields even though they are private.
 */
data class ChequeBookData(
    private val code: String?,
    private val message: String?,
    private val status: String?,
    @SerializedName("DSCHQBOOK")
    private val dsChqBook: DsChqBook?
) : Parcelable {
    /**
     * Writes code, message and status, then a flag: 0 alone when dsChqBook is null, or 1 followed
     * by the nested object's own data. Creator.createFromParcel reads in exactly this order, so
     * with a null dsChqBook the reader sees 0 and stops without reading anything more.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(status)
        if (dsChqBook == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dsChqBook.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, meaning none of the special content flags, such as a file descriptor, apply to
     * this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A plain class, not a data class, so equals, hashCode, toString, copy and the componentN
     * operators are all written out by hand below.
     */
    class DsChqBook(
        @SerializedName("dtTemp1")
        private val dtTemp1: List<DtTemp1>?,
        @SerializedName("dtTemp2")
        private val dtTemp2: List<DtTemp2>?,
        @SerializedName("dtTemp3")
        private val dtTemp3: List<DtTemp3>?
    ) : Parcelable {
        /**
         * Each list is written as 0 when null, or as 1, then its size, then every element's own
         * writeToParcel. For example, a two-item dtTemp1 writes 1, 2, item, item. The counter
         * updates in this method do not change what is written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            counterState = (counter + 105) % 128
            if (dtTemp1 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(dtTemp1.size)
                for (temp in dtTemp1) {
                    temp.writeToParcel(parcel, flags)
                    // counterState does not change inside this loop, so every pass stores the same
                    // value. For example, counterState 1 gives counter (1 + 115) % 128 = 116.
                    counter = (counterState + 115) % 128
                }
            }
            if (dtTemp2 == null) {
                counter = (counterState + 1) % 128
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(dtTemp2.size)
                for (temp in dtTemp2) {
                    temp.writeToParcel(parcel, flags)
                }
            }
            if (dtTemp3 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(dtTemp3.size)
                for (temp in dtTemp3) {
                    temp.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * The fields are copied into locals first. Four decrypt calls then each produce a text
         * piece, and the three lists are appended between those pieces in order. Each call's seed
         * char and shift come from Android utility calls on zero inputs combined with fixed
         * numbers.
         */
        override fun toString(): String {
            val dtTemp1 = this.dtTemp1
            val dtTemp2 = this.dtTemp2
            val dtTemp3 = this.dtTemp3
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The sign of the fraction decides whether 1, 0 or -1 is subtracted from the base
            // before the result is narrowed to a Char.
            val c = (62598 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
            val size = View.MeasureSpec.getSize(0)
            val out = arrayOfNulls<Any>(1)
            decrypt(charArrayOf(), charArrayOf(), c, size, charArrayOf(), out)
            // decrypt returns its text through out[0], which is cast to String. intern() gives
            // back the pooled copy of that string before it is appended.
            val builder = StringBuilder((out[0] as String).intern()).append(dtTemp1)
            val c1 = View.getDefaultSize(0, 0).toChar()
            val shift1 = ImageFormat.getBitsPerPixel(0) + 1
            val out2 = arrayOfNulls<Any>(1)
            decrypt(charArrayOf(), charArrayOf(), c1, shift1, charArrayOf(), out2)
            val builder1 = builder.append((out2[0] as String).intern()).append(dtTemp2)
            val c2 = Color.alpha(0).toChar()
            val normalizeMetaState = KeyEvent.normalizeMetaState(0)
            val out3 = arrayOfNulls<Any>(1)
            decrypt(charArrayOf(), charArrayOf(), c2, normalizeMetaState, charArrayOf(), out3)
            val builder2 = builder1.append((out3[0] as String).intern()).append(dtTemp3)
            val c3 = (48233 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            val shift2 = -680717756 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val out4 = arrayOfNulls<Any>(1)
            decrypt(charArrayOf(), charArrayOf('\u625a'), c3, shift2, charArrayOf(), out4)
            val result = builder2.append((out4[0] as String).intern()).toString()
            // Only counter changes here, so the string returned does not depend on either counter.
            counter = (counterState + 31) % 128
            return result
        }

        /**
         * Combines the three lists' hashes in order as ((h1 * 31) + h2) * 31 + h3, using Kotlin's
         * nullable hashCode, which gives 0 for null. For example, hashes 1, 2 and 3 give (31 + 2)
         * * 31 + 3 = 1026. The counter updates do not change the result.
         */
        override fun hashCode(): Int {
            if (dtTemp1 == null) {
                counterState = (counter + 41) % 128
            }
            val i: Int = dtTemp1.hashCode()
            if (dtTemp2 == null) {
                counterState = (counter + 115) % 128
            }
            return (((i * 31) + dtTemp2.hashCode()) * 31) + dtTemp3.hashCode()
        }

        /**
         * After the identity and type checks, the lists are compared in order with ==, which is
         * null-safe and compares list contents element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DsChqBook) {
                return false
            }
            if (dtTemp1 != other.dtTemp1) {
                return false
            }
            if (dtTemp2 != other.dtTemp2) {
                val next = counterState + 123
                counter = next % 128
                return next % 2 != 0
            }
            if (dtTemp3 != other.dtTemp3) {
                counterState = (counter + 11) % 128
                return false
            }
            return true
        }

        /**
         * Both assignments start from the same saved counter, so the second replaces the first.
         * For example, counter 0 leaves counterState at 71. The return value is 0, as in the other
         * describeContents methods.
         */
        override fun describeContents(): Int {
            val current = counter
            counterState = (current + 27) % 128
            counterState = (current + 71) % 128
            return 0
        }

        /**
         * Each argument defaults to the current list, so copy(dtTemp2 = x) keeps lists 1 and 3.
         * The new object holds the same list references, not new lists.
         */
        fun copy(
            dtTemp1: List<DtTemp1>? = this.dtTemp1,
            dtTemp2: List<DtTemp2>? = this.dtTemp2,
            dtTemp3: List<DtTemp3>? = this.dtTemp3
        ): DsChqBook {
            val book = DsChqBook(dtTemp1, dtTemp2, dtTemp3)
            counter = (counterState + 63) % 128
            return book
        }

        /**
         * Returns dtTemp3 and advances both counters in a chain. For example, counterState 1 gives
         * counter 76, then counterState (76 + 111) % 128 = 59.
         */
        operator fun component3(): List<DtTemp3>? {
            val next = (counterState + 75) % 128
            counter = next
            val dtTemp3 = this.dtTemp3
            counterState = (next + 111) % 128
            return dtTemp3
        }

        operator fun component2(): List<DtTemp2>? {
            val next = counter + 9
            counterState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return dtTemp2
        }

        operator fun component1(): List<DtTemp1>? {
            val next = (counter + 49) % 128
            counterState = next
            val dtTemp1 = this.dtTemp1
            val after = next + 5
            counter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return dtTemp1
        }

        /**
         * Because these fields live in the companion, the key values and both counters are shared
         * by every DsChqBook instance rather than held per object.
         */
        companion object {
            private var keyChar: Char = '\u0000'
            private var keyInt: Int = 0
            private var keyLong: Long = 0L
            private val nameBytes = byteArrayOf()
            private var decodeState: Int = 0
            private var decodeSeed: Int = 1
            /**
             * Every update to counter and counterState takes % 128 of a non-negative sum, so once
             * updated they stay within 0..127.
             */
            private var counter: Int = 0
            private var counterState: Int = 1

            /**
             * Runs when the companion is first initialised, so keyLong, keyInt and keyChar are set
             * before decrypt, reached from toString, reads them.
             */
            init {
                initKeys()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<DsChqBook> = Creator()

            internal fun initKeys() {
                keyLong = 6422451127012820378L
                keyInt = -1873447299
                keyChar = '\u767d'
            }

            // Decodes a protected string into out[0]; helper methods are resolved reflectively.
            private fun decrypt(
                key: CharArray,
                data: CharArray,
                seedChar: Char,
                shift: Int,
                table: CharArray,
                out: Array<Any?>
            ) {
                // The holder carries the current index and a char value between the reflectively
                // called helpers. key and table are copied so the caller's arrays are not changed
                // by the edits below.
                val holder = CharIntHolder()
                val keyLength = key.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                keyCopy[0] = (keyCopy[0].code xor seedChar.code).toChar()
                tableCopy[2] = (tableCopy[2].code + shift).toChar()
                val dataLength = data.size
                val result = CharArray(dataLength)
                holder.index = 0
                decodeState = (decodeSeed + 119) % 128
                // One pass per data char, with holder.index as the position in both data and
                // result.
                while (holder.index < dataLength) {
                    decodeState = (decodeSeed + 81) % 128
                    val tableIndex: Int
                    try {
                        // When MethodLookup.find gives null for this id, MethodLookup.resolve is
                        // called with a descriptor and the parameter types. Either way the result
                        // is then cast to Method.
                        var method: Any? = MethodLookup.find(-616750766)
                        if (method == null) {
                            val b: Byte = 0
                            method = MethodLookup.resolve(
                                Color.argb(0, 0, 0, 0) + 362,
                                5 - TextUtils.indexOf("", '0', 0, 0),
                                (48926 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                1699824844,
                                false,
                                decodeName(b.toShort(), b, b.toShort()),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // Invoking with a null receiver calls a static method. Its boxed result is
                        // the index used to read tableCopy in this pass.
                        tableIndex = (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause lets the helper's own exception reach the caller,
                        // and the original throwable is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    val keyIndex: Int
                    try {
                        var method: Any? = MethodLookup.find(-2127209001)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                Drawable.resolveOpacity(0, 0) + 60,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                (TextUtils.indexOf("", '0', 0) + 43250).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        keyIndex = (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char is chosen by holder.index % 4, so the key positions read this
                    // way cycle 0, 1, 2, 3. The product goes to the third helper together with the
                    // holder and the table char, and that helper's return value is not used.
                    val scrambled = keyCopy[holder.index % 4].code * 32718
                    val tableChar = tableCopy[tableIndex]
                    try {
                        var method: Any? = MethodLookup.find(1900689338)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val b: Byte = 0
                            method = MethodLookup.resolve(
                                Color.alpha(0) + 374,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                (58977 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                -819572188,
                                false,
                                decodeName(b.toShort(), (b.toInt() or 0xe).toByte(), b.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, holder, scrambled, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = keyCopy[keyIndex].code * 32718
                    val tableChar2 = tableCopy[tableIndex]
                    val charValue: Char
                    try {
                        var method: Any? = MethodLookup.find(622277679)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val b: Byte = 0
                            method = MethodLookup.resolve(
                                449 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                6 - ExpandableListView.getPackedPositionGroup(0L),
                                (TextUtils.getTrimmedLength("") + 59491).toChar(),
                                -1686416975,
                                false,
                                decodeName(b.toShort(), (b.toInt() or 0xd).toByte(), b.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        // The fourth helper turns the scaled key char and the table char into a
                        // Char, which is written back into tableCopy at keyIndex.
                        charValue = (method as Method).invoke(null, mixed, tableChar2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // tableCopy and keyCopy are updated at keyIndex before the output char is
                    // computed, so this pass's output and every later pass read the new values.
                    tableCopy[keyIndex] = charValue
                    keyCopy[keyIndex] = holder.value
                    // The output char is the data char XORed with the updated key char and with
                    // three values derived from keyLong, keyInt and keyChar. Each of those three
                    // is XORed with the same mask and narrowed first, and the whole result is then
                    // cut to a Char.
                    result[holder.index] = (data[holder.index].code.toLong()
                            xor keyCopy[keyIndex].code.toLong()
                            xor (keyLong xor 0x44faa26c9055767dL)
                            xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    holder.index++
                }
                // result has one char per data char, in data order.
                out[0] = String(result)
            }

            // Builds a lookup name from nameBytes.
            private fun decodeName(s: Short, b: Byte, s1: Short): String {
                var value = 122 - b * 4
                var index = s1 * 4 + 4
                val length = s * 4 + 1
                val bytes: ByteArray? = nameBytes
                val built = ByteArray(length)
                var position: Int
                if (bytes == null) {
                    val start = index
                    position = 0
                    index++
                    value = start + length
                } else {
                    position = 0
                }
                while (true) {
                    built[position] = value.toByte()
                    if (++position == length) {
                        // ISO-8859-1 maps each byte to the char with the same low 8 bits
                        return String(built, Charsets.ISO_8859_1)
                    }
                    val next = bytes!![index]
                    index++
                    value += next
                }
            }
        }

        /**
         * Reads a DsChqBook back in the exact order that DsChqBook.writeToParcel wrote it.
         */
        class Creator : Parcelable.Creator<DsChqBook> {
            override fun newArray(size: Int): Array<DsChqBook?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): DsChqBook {
                // A flag of 0 gives null. Any other value is followed by a size and that many
                // elements, and the size also presizes the ArrayList. For example, 1, 2, a, b
                // yields a two-item list.
                val readInt = parcel.readInt()
                val temp1List: List<DtTemp1>? = if (readInt == 0) {
                    null
                } else {
                    val readInt2 = parcel.readInt()
                    ArrayList<DtTemp1>(readInt2).also { list ->
                        var i = 0
                        while (i != readInt2) {
                            list.add(DtTemp1.CREATOR.createFromParcel(parcel))
                            i++
                        }
                    }
                }
                // The second and third lists use the same flag, size and elements pattern, read
                // directly after the previous list's last element.
                val temp2List: List<DtTemp2>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val readInt3 = parcel.readInt()
                    ArrayList<DtTemp2>(readInt3).also { list2 ->
                        var i2 = 0
                        while (i2 != readInt3) {
                            list2.add(DtTemp2.CREATOR.createFromParcel(parcel))
                            i2++
                        }
                    }
                }
                val temp3List: List<DtTemp3>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val readInt4 = parcel.readInt()
                    ArrayList<DtTemp3>(readInt4).also { list3 ->
                        for (i3 in 0 until readInt4) {
                            list3.add(DtTemp3.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // An empty but present list is read back as an empty list, not as null, because
                // only the flag decides null.
                return DsChqBook(temp1List, temp2List, temp3List)
            }
        }
        data class DtTemp1(
            @SerializedName("NICNEW")
            private val nicNew: String?,
            @SerializedName("HOMEADDR")
            private val homeAddress: String?,
            @SerializedName("CUSTNO")
            private val customerNumber: String?,
            @SerializedName("CUSTNAME")
            private val customerName: String?,
            @SerializedName("ACOPDATE")
            private val accountOpeningDate: String?,
            @SerializedName("BRANCHCODE")
            private val branchCode: String?,
            @SerializedName("BR_NAM")
            private val branchName: String?,
            @SerializedName("BR_ADDR")
            private val branchAddress: String?,
            @SerializedName("MOBILENO")
            private val mobileNumber: String?,
            @SerializedName("RESPHONE")
            private val residencePhone: String?,
            @SerializedName("PERPHONE")
            private val personalPhone: String?,
            @SerializedName("OFFPHONE")
            private val officePhone: String?,
            @SerializedName("CAT_CODE1")
            private val catCode1: String?,
            @SerializedName("SLCODE")
            private val slCode: String?,
            @SerializedName("CCY")
            private val ccy: String?,
            @SerializedName("CAT_DESC")
            private val catDescription: String?,
            @SerializedName("STATUS_DESC")
            private val statusDescription: String?,
            @SerializedName("CUST_BAL")
            private val customerBalance: String?,
            @SerializedName("CUST_FLAG")
            private val customerFlag: String?,
            @SerializedName("ACCT_TYPE")
            private val accountType: String?,
            @SerializedName("ACOPDATESOA")
            private val accountOpeningDateSOA: String?
        ) : Parcelable {
            // Writes all 21 strings in declaration order. writeString also accepts null, and
            // readString returns it as null.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(nicNew)
                parcel.writeString(homeAddress)
                parcel.writeString(customerNumber)
                parcel.writeString(customerName)
                parcel.writeString(accountOpeningDate)
                parcel.writeString(branchCode)
                parcel.writeString(branchName)
                parcel.writeString(branchAddress)
                parcel.writeString(mobileNumber)
                parcel.writeString(residencePhone)
                parcel.writeString(personalPhone)
                parcel.writeString(officePhone)
                parcel.writeString(catCode1)
                parcel.writeString(slCode)
                parcel.writeString(ccy)
                parcel.writeString(catDescription)
                parcel.writeString(statusDescription)
                parcel.writeString(customerBalance)
                parcel.writeString(customerFlag)
                parcel.writeString(accountType)
                parcel.writeString(accountOpeningDateSOA)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DtTemp1> = Creator()
            }

            class Creator : Parcelable.Creator<DtTemp1> {
                override fun newArray(size: Int): Array<DtTemp1?> {
                    return arrayOfNulls(size)
                }

                /**
                 * The constructor arguments are positional, so these 21 reads must stay in the
                 * same order as the writes. Swapping two fields on one side would silently put
                 * values in the wrong properties.
                 */
                override fun createFromParcel(parcel: Parcel): DtTemp1 {
                    return DtTemp1(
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
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChequeBookData> = Creator()
    }

    class Creator : Parcelable.Creator<ChequeBookData> {
        /**
         * Reads code, message and status in order, then a flag. 0 means no nested data and leaves
         * dsChqBook null, while any other value passes the parcel to DsChqBook.CREATOR to read the
         * rest.
         */
        override fun createFromParcel(parcel: Parcel): ChequeBookData {
            return ChequeBookData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DsChqBook.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, ready for the caller to
         * fill.
         */
        override fun newArray(size: Int): Array<ChequeBookData?> {
            return arrayOfNulls(size)
        }
    }
}
