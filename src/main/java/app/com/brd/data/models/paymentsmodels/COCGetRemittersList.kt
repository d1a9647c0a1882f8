/*
 * Holds a remitter-list response read by Gson: a response field, a return message and an optional
 * list of remitter rows. It lets the response and each row cross process boundaries as
 * Parcelables. writeToParcel writes the two strings, then a presence flag, then a count followed
 * by each row's four strings, and the nested Creator classes read them back in that same order, so
 * both sides must change together. Each toString builds label text through its companion
 * decodeString, which uses seed fields set by the companion init and helper methods fetched
 * through MethodLookup, then places those labels between the field values.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Every property is nullable, so a JSON key that is missing leaves null rather than failing the
 * parse; the JSON key dtRemitterList fills dtOut.
 */
data class COCGetRemittersList(
    @SerializedName(value = "Response") val response: String?,
    @SerializedName(value = "strReturnMessage") val strReturnMessage: String?,

    @SerializedName(value = "dtRemitterList") val dtOut: List<DataTable>?

):Parcelable
{
    // Reads the fields in exactly the order writeToParcel writes them: response, message, list
    // flag, then count and rows.
    class Creator : Parcelable.Creator<COCGetRemittersList> {
        override fun createFromParcel(parcel: Parcel): COCGetRemittersList {
            val response = parcel.readString()
            val strReturnMessage = parcel.readString()
            val dtOut: ArrayList<DataTable>?
            if (parcel.readInt() == 0) {
                dtOut = null
            } else {
                // A count of 0 gives an empty list, not null. For example, flag 1 and count 2 read
                // two DataTable records. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val size = parcel.readInt()
                dtOut = ArrayList(size)
                var index = 0
                while (index != size) {
                    // Each row is read through DataTable.CREATOR, which takes exactly four
                    // strings, so the parcel position stays in step with what writeToParcel wrote
                    // for each table.
                    dtOut.add(DataTable.CREATOR.createFromParcel(parcel))
                    index++
                }
                System.identityHashCode(this)
            }
            return COCGetRemittersList(response, strReturnMessage, dtOut)
        }

        /**
         * Android uses this when it unparcels typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<COCGetRemittersList?> {
            return arrayOfNulls<COCGetRemittersList>(size)
        }
    }

    companion object {
        /**
         * The seed is set by initSeed during companion init. decodeString uses it twice: once,
         * XORed with a constant, as the permute key, and again as the third argument to the first
         * helper method.
         */
        private var temp: Long = 0L
        private val encodedBytes = byteArrayOf()

        /**
         * Setting the seed again restores the same fixed value, so calling this again does not
         * change later decoding.
         */
        internal fun initSeed() {
            temp = -3982727465896713226L
        }

        init {
            initSeed()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<COCGetRemittersList> = Creator()

        // Decrypts an obfuscated string literal; the helper methods are resolved reflectively and cached by id.
        private fun decodeString(length: Int, input: CharArray, output: Array<Any?>) {
            val permuter = CharPermuter()
            // Scrambles the input into a new working array; the first four characters that come
            // out act as the key prefix for the loop below.
            val chars = CharPermuter.permute(temp xor 0xda446ec43d8e9a58uL.toLong(), input, length)
            // Decoding starts after the four-character prefix. Each position is XORed with
            // chars[index % 4], so the prefix is reused in a cycle; for example, index 6 uses
            // chars[2].
            permuter.index = 4
            while (permuter.index < chars.size) {
                // offset is the position inside the decoded result, which is index minus the
                // four-character prefix.
                permuter.offset = permuter.index - 4
                val position = permuter.index
                val value = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = temp
                val charValue = try {
                    val args = arrayOf<Any?>(value, offset, key)
                    // The resolved Method is cached by this id. Only a cache miss computes the
                    // lookup arguments from framework calls and resolves it.
                    var method: Any? = MethodLookup.findCached(-212998403)
                    if (method == null) {
                        val first = 105 - ExpandableListView.getPackedPositionChild(0L)
                        val second = View.MeasureSpec.getMode(0) + 6
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val third = (53786 - zoomControlsTimeout.compareTo(0L)).toChar()
                        method = MethodLookup.resolve(
                            first, second, third, 1294041955, false, decodeChunk(0, 0, 0),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException;
                    // rethrowing the cause makes the helper's own exception reach the caller.
                    throw e.cause ?: e
                }
                // The decoded character replaces the scrambled one in place, so the final String
                // is built straight from this array.
                chars[position] = charValue
                try {
                    // The loop body never increments permuter.index itself, so the loop only moves
                    // forward because this helper changes the permuter it is given.
                    var method: Any? = MethodLookup.findCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 60, 6 - Color.red(0),
                            (43249 - Color.alpha(0)).toChar(), -780494246, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-character key prefix. The method returns Unit, so the caller reads
            // the text from output[0].
            output[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a string of k*4+1 characters. It starts from a value computed from j and adds
         * later bytes of encodedBytes starting at index n*2+4. With k = 0, last is 0, so the loop
         * writes one character and returns before it reads encodedBytes.
         */
        private fun decodeChunk(n: Byte, j: Byte, k: Short): String {
            var index = n * 2 + 4
            val last = k * 4
            var value = j * 4 + 67
            val byteArray = encodedBytes
            val rslt = ByteArray(last + 1)
            var counter = -1
            if (byteArray == null) {
                value += index++
            }
            while (true) {
                counter++
                rslt[counter] = value.toByte()
                if (counter == last) {
                    // Masking with 0xFF maps each byte to a char from 0 to 255 rather than to a
                    // negative code.
                    return String(CharArray(rslt.size) { (rslt[it].toInt() and 0xFF).toChar() })
                }
                val b = byteArray[index]
                index++
                value += b
            }
        }
    }
    // Each label is decoded again on every call. Its length argument comes from a framework call,
    // and interning gives back the pooled instance of equal text.
    override fun toString(): String {
        val tempResponse: String? = response

        val tempReturnMsg: String? = strReturnMessage

        val tempDataTable: List<DataTable>? = dtOut

        val output = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.getDeadChar(0, 0), charArrayOf(), output)
        val omit00: String = (output[0] as String).intern()

        val output2 = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), output2)
        val omit01: String = (output2[0] as String).intern()

        val output3 = arrayOfNulls<Any>(1)
        decodeString(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), output3)
        val omit02: String = (output3[0] as String).intern()

        val output4 = arrayOfNulls<Any>(1)
        decodeString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), output4)
        val omit03: String = (output4[0] as String).intern()

        // Labels and values alternate. A null field prints as "null", and the list prints through
        // each DataTable's own toString.
        return "$omit00$tempResponse$omit01$tempReturnMsg$omit02$tempDataTable$omit03"
    }

    // Kotlin's hashCode on a nullable value gives 0 for null, so an instance whose fields are all
    // null hashes to 0. Combining with 31 keeps equal instances hashing equally, in line with
    // equals.
    override fun hashCode(): Int {

        var result = response.hashCode()
        result = 31 * result + strReturnMessage.hashCode()
        result = 31 * result + dtOut.hashCode()

        return result
    }
    // The fields are compared in order and the first mismatch returns false. == treats two nulls
    // as equal, and list equality compares rows with DataTable.equals.
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        when {
            this === other -> return true
            other is COCGetRemittersList -> {
                if (response != other.response)  return false
                else
                    if (strReturnMessage != other.strReturnMessage) return false
                else
                    if (dtOut != other.dtOut)  return false
                else return true
            }
        }
        return false
    }
    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        val tables = dtOut
        // A null list writes only the flag 0 and stops, which is the case createFromParcel reads
        // back as null.
        if (tables == null) {
            parcel.writeInt(0)
            return
        }
        // An empty list writes 1 and then 0, so it comes back as an empty list, kept apart from
        // null.
        parcel.writeInt(1)
        parcel.writeInt(tables.size)
        for (table in tables) {
            // Rows are written inline through the row's own writeToParcel, matching the CREATOR
            // reads in createFromParcel.
            table.writeToParcel(parcel, flags)
        }
    }
    // One remitter row. Its four nullable strings are filled by Gson from the keys named in
    // @SerializedName.
    data class DataTable(
        @SerializedName(value = "remitterKey") val remitterKey: String?,
        @SerializedName(value = "remitterName") val remitterName: String?,
        @SerializedName(value = "remitterSource") val remitterSource: String?,
        @SerializedName(value = "remitterId") val remitterId: String?

        ) : Parcelable {

        class Creator : Parcelable.Creator<DataTable> {
            override fun createFromParcel(parcel: Parcel):  DataTable {
                // Kotlin evaluates these arguments left to right, so the four reads match the
                // order of the four writes in writeToParcel.
                return DataTable(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<DataTable?> {
                return arrayOfNulls<DataTable>(size)
            }
        }

        companion object {
            /**
             * The three seeds are set by initSeed at companion init. Each is XORed with a shared
             * constant when decodeString builds the final mask.
             */
            private var dl: Long = 0L
            private var kit: Int = 0
            private var temp: Char = '\u0000'
            private val encodedBytes = byteArrayOf()

            internal fun initSeed() {
                dl = 6912954518144862778L
                kit = -1873447299
                temp = '\u767d'
            }

            init {
                initSeed()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<DataTable> = Creator()

            // Decrypts an obfuscated string literal; the helper methods are resolved reflectively and cached by id.
            private fun decodeString(
                p: CharArray,
                src: CharArray,
                keyX: Char,
                keyY: Int,
                key: CharArray,
                output: Array<Any?>
            ) {
                // p and key are copied first so the caller's arrays are not changed. holder
                // carries the current index and a value that the helper methods read and write.
                val holder = CharIntHolder()
                val charArrayP = CharArray(p.size)
                val charArrayKey = CharArray(key.size)
                System.arraycopy(p, 0, charArrayP, 0, p.size)
                System.arraycopy(key, 0, charArrayKey, 0, key.size)
                // Before the loop, keyX is mixed into the first character of p and keyY is added
                // to the third character of key.
                charArrayP[0] = (charArrayP[0].code xor keyX.code).toChar()
                charArrayKey[2] = (charArrayKey[2].code + keyY).toChar()
                // The result has exactly one character for each character of src.
                val length = src.size
                val charArray = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    // This helper's result is used as an index into the key copy, so it must stay
                    // within charArrayKey's bounds.
                    val first = try {
                        var method: Any? = MethodLookup.findCached(-616750766)
                        if (method == null) {
                            val arg0 = 362 - View.resolveSizeAndState(0, 0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val arg1 = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val arg2 = (KeyEvent.getModifierMetaStateMask().toByte() + 48928).toChar()
                            method = MethodLookup.resolve(
                                arg0, arg1, arg2, 1699824844, false, decodeChunk(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This result indexes charArrayP below, both for reading and for storing the
                    // updated value.
                    val second = try {
                        var method: Any? = MethodLookup.findCached(-2127209001)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                59 - TextUtils.lastIndexOf("", '0', 0, 0),
                                TextUtils.getTrimmedLength("") + 6,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 43250).toChar(), 1062811721, false, "",
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val scaledP = charArrayP[holder.index % 4].code * 32718
                    val keyChar = charArrayKey[first]
                    // This call returns nothing used here. It matters for its effect on holder,
                    // whose value is stored into charArrayP a few steps later.
                    try {
                        val args = arrayOf<Any?>(holder, scaledP, keyChar.code)
                        var method: Any? = MethodLookup.findCached(1900689338)
                        if (method == null) {
                            val arg0 = 374 - KeyEvent.normalizeMetaState(0)
                            val arg1 = 6 - TextUtils.indexOf("", "")
                            val arg2 = (58975 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            method = MethodLookup.resolve(
                                arg0, arg1, arg2, -819572188, false, decodeChunk(0, 0xe, 0),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val scaledSecond = charArrayP[second].code * 32718
                    val keyChar2 = charArrayKey[first]
                    val charValue = try {
                        val args = arrayOf<Any?>(scaledSecond, keyChar2.code)
                        var method: Any? = MethodLookup.findCached(622277679)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val arg0 = 449 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val arg1 = TextUtils.lastIndexOf("", '0', 0) + 7
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val arg2 = (59491 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                            method = MethodLookup.resolve(
                                arg0, arg1, arg2, -1686416975, false, decodeChunk(0, 0xd, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    charArrayKey[second] = charValue
                    // holder.value is written only by the helper calls and never in this method,
                    // so the order of the calls above decides what gets stored here.
                    charArrayP[second] = holder.value
                    // The output character is src XOR the updated p entry XOR three terms built
                    // from the seeds, each first XORed with the same constant. The kit and temp
                    // terms are cut down to Int, and temp's term further to a char, before they
                    // are combined.
                    charArray[holder.index] = (src[holder.index].code.toLong() xor
                            charArrayP[second].code.toLong() xor
                            (dl xor 0x44faa26c9055767dL) xor
                            (kit.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (temp.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    // Unlike the outer decoder, this loop moves its own index forward.
                    holder.index++
                }

                output[0] = String(charArray)
            }

            /**
             * Like the outer decodeChunk, but it starts from a value computed from j and subtracts
             * each byte. The length is 1 - 3k, so with k = 0 it returns one character without
             * reading encodedBytes.
             */
            private fun decodeChunk(n: Int, j: Short, k: Int): String {
                val byteArray = encodedBytes
                var index = n * 2 + 4
                val shortInt = k * 3
                var short = 122 - j * 4
                val rslt = ByteArray(1 - shortInt)
                val last = 0 - shortInt
                var counter = -1
                if (byteArray == null) {
                    val next = index + 1
                    short = -index + short
                    index = next
                }
                while (true) {
                    counter++
                    rslt[counter] = short.toByte()
                    if (counter == last) {
                        return String(CharArray(rslt.size) { (rslt[it].toInt() and 0xFF).toChar() })
                    }
                    val b = byteArray[index]
                    index++
                    short = -b + short
                }
            }


        }
        /**
         * Each label's length equals the size of the src array passed to decodeString; the keyX
         * and keyY arguments come from framework calls made at the time of the call.
         */
        override fun toString(): String {
            val tempRemitterKey: String? = remitterKey

            val tempRemitterName: String? = remitterName

            val tempRemitterSource: String? = remitterSource

            val tempRemitterId: String? = remitterId

            val output = arrayOfNulls<Any>(1)
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            decodeString(
                charArrayOf(), charArrayOf(), (1 - actionKeyTimeout.compareTo(0L)).toChar(),
                ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), output,
            )
            val omit00: String = (output[0] as String).intern()

            val output2 = arrayOfNulls<Any>(1)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            decodeString(
                charArrayOf(), charArrayOf(), (44434 - packedPosition.compareTo(0L)).toChar(),
                1557956946 - Color.red(0), charArrayOf(), output2,
            )
            val omit01: String = (output2[0] as String).intern()

            val output3 = arrayOfNulls<Any>(1)
            val keyChar3 = (Color.red(0) + 16841).toChar()
            val actionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout()
            decodeString(
                charArrayOf(), charArrayOf(), keyChar3,
                actionKeyTimeout2.compareTo(0L) - 1133635827, charArrayOf(), output3,
            )
            val omit02: String = (output3[0] as String).intern()

            val output4 = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(), charArrayOf(), ((android.os.Process.myTid() shr 22) + 39261).toChar(),
                -1562396942 - Color.alpha(0), charArrayOf(), output4,
            )
            val omit03: String = (output4[0] as String).intern()

            val output5 = arrayOfNulls<Any>(1)
            val threadTime = SystemClock.currentThreadTimeMillis()
            decodeString(
                charArrayOf(), charArrayOf('\u5070'), (17219 - threadTime.compareTo(-1L)).toChar(),
                -2007029909 - KeyEvent.keyCodeFromString(""), charArrayOf(), output5,
            )
            val omit04: String = (output5[0] as String).intern()

            // Five labels alternate with the four fields, and a null field prints as "null".
            return "$omit00$tempRemitterKey$omit01$tempRemitterName$omit02$tempRemitterSource$omit03$tempRemitterId$omit04"
        }

        /**
         * Null fields count as 0, so a row with all fields null hashes to 0. This matches equals,
         * which compares the same four fields.
         */
        override fun hashCode(): Int {

            var result = remitterKey.hashCode()
            result = 31 * result + remitterName.hashCode()
            result = 31 * result + remitterSource.hashCode()
            result = 31 * result + remitterId.hashCode()

            return result
        }
        /**
         * The when checks the four fields in order and returns false at the first one that
         * differs.
         */
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            return when {
                this === other -> true
                other is DataTable ->
                    when {
                        remitterKey != other.remitterKey -> false
                        remitterName != other.remitterName -> false
                        remitterSource != other.remitterSource -> false
                        remitterId != other.remitterId -> false
                        else -> true
                    }


                else -> false
            }
        }
        /**
         * 0 means no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }
        /**
         * The four writes must keep this order, because DataTable.Creator reads the strings back
         * in the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(remitterKey)
            parcel.writeString(remitterName)
            parcel.writeString(remitterSource)
            parcel.writeString(remitterId)

        }


    }

}
