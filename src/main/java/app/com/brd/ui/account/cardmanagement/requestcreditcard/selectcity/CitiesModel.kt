/*
 * Holds a list of city names that Gson reads from the "cities" key, and passes that list between
 * Android components as a Parcelable. The companion's initializer sets the key table and flags
 * before any other companion member is used. toString then calls decode twice to build the text
 * placed before and after the list. decode maps the key table and a key value through methods
 * found by MethodLookup, then reads its input from back to front. Parceling, equality and hashing
 * all use only citiesList.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.selectcity

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * citiesList is a var, so replacing it changes what equals and hashCode return for the same
 * instance.
 */
data class CitiesModel(@SerializedName("cities") var citiesList: List<String>) : Parcelable {
    companion object {
        // Key table and flags used to decode the encoded text in toString()
        private var keyChars: CharArray? = null
        private var keyOffset: Int = 0
        private var reverseChars: Boolean = false
        private var useBytes: Boolean = false
        private val lookupBytes: ByteArray = byteArrayOf()

        /**
         * Companion initializers run in the order they are written, so the flags are set before
         * CREATOR is built and before decode can run.
         */
        init {
            stateOther()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CitiesModel> = Creator()

        /**
         * useBytes and reverseChars are both true here, so decode takes its byte branch whenever
         * toString calls it.
         */
        private fun stateOther() {
            keyChars = charArrayOf()
            keyOffset = 2083946380
            reverseChars = true
            useBytes = true
        }

        // Runs a reflective call and rethrows the underlying cause of any failure
        private inline fun <T> unwrapping(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string from bytes, ints or chars using the key table
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // pair holds the loop position and length that the reflective step call in the loops
            // below reads and changes.
            val pair = IntPair()
            var table = keyChars
            // Each table character is replaced by the Char that a resolved static method returns
            // for its code; decode uses this mapped copy and leaves keyChars unchanged.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    val c = table[position]
                    mapped[position] = unwrapping {
                        // A non-null cached Method is reused, and resolve runs only when the cache
                        // returns null; invoke gets a null receiver, so the method must be static.
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                47 - Process.getGidForName(""),
                                ImageFormat.getBitsPerPixel(0) + 7,
                                View.MeasureSpec.getMode(0).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                table = mapped
            }
            // keyValue is taken from the Int that a resolved static method returns for keyOffset,
            // and it is subtracted from every table code below.
            val keyValue = unwrapping {
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    method = MethodLookup.resolve(
                        535 - Color.red(0),
                        2 - TextUtils.lastIndexOf("", '0', 0),
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        1592218633, false, lookupName(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, keyOffset) as Int
            }
            // The branch is chosen by the flags: bytes when useBytes is true, otherwise chars when
            // reverseChars is true, otherwise ints; only the chosen argument is unwrapped with !!,
            // so passing null for it throws.
            if (!useBytes) {
                if (reverseChars) {
                    pair.count = chars!!.size
                    val result = CharArray(pair.count)
                    pair.index = 0
                    while (pair.index < pair.count) {
                        // Output slot i reads input element count-1-i, so the text comes out
                        // reversed; with count 3, result[0] comes from chars[2] and result[2] from
                        // chars[0].
                        result[pair.index] =
                            (table!![chars[pair.count - 1 - pair.index].code - offset].code - keyValue).toChar()
                        // Advances the pair's index
                        unwrapping {
                            // This loop has no increment of its own and ends only once the invoked
                            // method raises pair.index to pair.count.
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val sign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                                method = MethodLookup.resolve(
                                    (Process.myTid() shr 22) + 296,
                                    sign + 5,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    2069550276, false, lookupName(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, pair, pair)
                        }
                    }
                    return String(result)
                }
                pair.count = ints!!.size
                val result = CharArray(pair.count)
                pair.index = 0
                while (pair.index < pair.count) {
                    // Unlike the other two branches, this branch advances the index directly.
                    result[pair.index] = (table!![ints[pair.count - 1 - pair.index] - offset].code - keyValue).toChar()
                    pair.index++
                }
                return String(result)
            }
            pair.count = bytes!!.size
            val result = CharArray(pair.count)
            pair.index = 0
            while (true) {
                if (pair.index >= pair.count) {
                    return String(result)
                }
                // Bytes are signed, from -128 to 127, and offset is added to them; for example, a
                // byte of -1 with an offset of 127 indexes table slot 126.
                result[pair.index] = (table!![bytes[pair.count - 1 - pair.index] + offset].code - keyValue).toChar()
                // Advances the pair's index
                unwrapping {
                    var method = MethodLookup.getCached(-986271398)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            295 - TextUtils.lastIndexOf("", '0'),
                            Color.argb(0, 0, 0, 0) + 6,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            2069550276, false, lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, pair, pair)
                }
            }
        }

        // Builds the name used to look up a reflective method
        private fun lookupName(seed: Int, lengthSeed: Byte, start: Short): String {
            // The output holds 1 - 3*lengthSeed bytes, each one the previous value plus the next
            // lookupBytes entry; when lengthSeed is zero, a single byte is stored and lookupBytes
            // is never read.
            var position = seed * 2 + 4
            val count = lengthSeed * 3
            val source = lookupBytes
            var value = start * 4 + 112
            val out = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns each signed byte into a char from 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val next = source[position]
                index++
                position++
                value += next
            }
        }
    }

    class Creator : Parcelable.Creator<CitiesModel> {
        override fun newArray(size: Int): Array<CitiesModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CitiesModel {
            // Reads the list written by writeToParcel and throws if the parcel holds a null list
            // there.
            return CitiesModel(parcel.createStringArrayList()!!)
        }
    }

    override fun toString(): String {
        val citiesList = this.citiesList
        // The decoded text is interned, so repeated toString calls share one String instance for
        // it.
        val prefix = decode(byteArrayOf(), null, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127, null).intern()
        val builder = StringBuilder(prefix).append(citiesList)
        val suffix = decode(byteArrayOf(-114), null, 127 - TextUtils.getOffsetBefore("", 0), null).intern()
        return builder.append(suffix).toString()
    }

    override fun hashCode(): Int {
        return citiesList.hashCode()
    }

    /**
     * Two instances are equal when their lists have the same elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitiesModel) return false
        return citiesList == other.citiesList
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the list, which is the single value createFromParcel reads back.
        parcel.writeStringList(citiesList)
    }
}
