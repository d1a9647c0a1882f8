/*
 * Holds one exchange-rate response, read from JSON by Gson and passed between Android components
 * as a Parcelable. Its toString builds text by joining the three properties with labels that
 * decryptString produces at runtime. decryptString fills a one-slot result array, using helper
 * methods fetched through MethodLookup and key fields in the companion object. The companion's
 * init sets those keys through initKeys before decryptString can run, and every call reads the
 * same shared keys.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Parcelize generates the parcel code from the three constructor properties, and Gson fills them
 * by the SerializedName keys. The key "dtExcangeRates" must keep the spelling the JSON uses, even
 * though the property is spelled differently. Any property can be null when its key is absent.
 */
@Parcelize
data class GetExchangeRatesModel(
    @SerializedName("Response") val response: String?,
    @SerializedName("dtExcangeRates") val dtExchangeRates: List<ExchangeRate>?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?
) : Parcelable {

    /**
     * The result is made in this order: a label, response, a label, the rates list, a label, the
     * message, then a closing label. StringBuilder appends null properties as "null". Each label
     * comes back in a one-element array because decryptString returns nothing.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            (48107 - android.os.Process.getGidForName("")).toChar(),
            -1529343680 - MotionEvent.axisFromString(""),
            charArrayOf(),
            prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)

        // complexToFloat(0) gives 0.0f, so scaleSign is 0 here and is passed as the table offset.
        val scale = TypedValue.complexToFloat(0)
        val scaleSign = if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1
        val listLabel = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            (View.resolveSize(0, 0) + 24626).toChar(),
            scaleSign,
            charArrayOf(),
            listLabel
        )
        builder.append((listLabel[0] as String).intern()).append(dtExchangeRates)

        val messageLabel = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            (View.resolveSizeAndState(0, 0, 0) + 54029).toChar(),
            -781853106 - Color.alpha(0),
            charArrayOf(),
            messageLabel
        )
        builder.append((messageLabel[0] as String).intern()).append(strReturnMessage)

        val suffix = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf('\u6e7e'),
            (45656 - Color.red(0)).toChar(),
            1761388759 - (ViewConfiguration.getScrollBarSize() shr 8),
            charArrayOf(),
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * These key fields are shared by every decryptString call, and the static initializer sets
     * them before first use.
     */
    companion object {
        private var keyInt = 0
        private var keyChar = '\u0000'
        private var keyLong = 0L
        private val methodNameData = byteArrayOf()

        init {
            initKeys()
        }

        /**
         * Writes fixed values into all three keys. Because it is internal, calling it again resets
         * them.
         */
        internal fun initKeys() {
            keyLong = 4970463725918451325L
            keyInt = -901051186
            keyChar = '\u767d'
        }

        // Builds a reflective method name from the encoded byte table.
        private fun methodName(first: Byte, count: Short, offset: Byte): String {
            // The loop produces count*4+1 bytes. Each byte after the first is the previous value
            // minus the next methodNameData entry, starting at position 4 - offset*3. With count
            // 0, last is 0, so it returns at once a one-byte string holding first*4+66. ISO-8859-1
            // maps each byte to one char.
            var value = first * 4 + 66
            var position = 4 - offset * 3
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -methodNameData[position] + value
                position++
            }
        }

        // Decodes an encrypted string using helper methods resolved by reflection; the result is stored in result[0].
        private fun decryptString(
            seed: CharArray,
            encrypted: CharArray,
            seedMask: Char,
            tableOffset: Int,
            table: CharArray,
            result: Array<Any?>
        ) {
            // state holds the loop index and a char. It is passed to the reflected helpers, and
            // its charValue is read back after them.
            val state = CharIntHolder()
            val seedLength = seed.size
            // Working copies leave the caller's arrays untouched while the loop overwrites
            // entries.
            val seedCopy = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableOffset).toChar()
            val length = encrypted.size
            val decrypted = CharArray(length)
            state.index = 0
            // For each index, two helpers derive tableIndex and seedIndex from state, and a third
            // receives state and two ints. A fourth mixes two ints into the char stored in
            // tableCopy. The output char then combines the encrypted char, the updated seed entry
            // and the keys.
            while (state.index < length) {
                val tableIndex = try {
                    // Each helper is taken from MethodLookup's cache by its id and looked up only
                    // on a miss. It is then invoked statically with a null receiver.
                    var method = MethodLookup.getCached(-616750766)
                    if (method == null) {
                        method = MethodLookup.lookup(
                            362 - View.resolveSizeAndState(0, 0, 0),
                            6 - Color.alpha(0),
                            (48926 - android.os.Process.getGidForName("")).toChar(),
                            1699824844,
                            false,
                            methodName(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original error. Failures without a
                    // cause are rethrown unchanged.
                    throw e.cause ?: e
                }
                val seedIndex = try {
                    var method = MethodLookup.getCached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.lookup(
                            60 - KeyEvent.getDeadChar(0, 0),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (43249 - Color.argb(0, 0, 0, 0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Because the index is taken modulo 4, only the first four seed chars feed this
                // step.
                val seedValue = seedCopy[state.index % 4].code * 32718
                val tableValue = tableCopy[tableIndex]
                try {
                    var method = MethodLookup.getCached(1900689338)
                    if (method == null) {
                        method = MethodLookup.lookup(
                            Color.green(0) + 374,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 58976).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, seedValue, tableValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSeed = seedCopy[seedIndex].code * 32718
                val mixedTable = tableCopy[tableIndex]
                val mixed = try {
                    var method = MethodLookup.getCached(622277679)
                    if (method == null) {
                        method = MethodLookup.lookup(
                            447 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59491).toChar(),
                            -1686416975,
                            false,
                            methodName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedSeed, mixedTable.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both copies change on each pass, so later indices depend on earlier ones, and
                // the loop must run in ascending order.
                tableCopy[seedIndex] = mixed
                seedCopy[seedIndex] = state.charValue
                // Each key is XORed with the same constant before use. The int and char key terms
                // are cut to Int, and then to Char for the char term, before widening again, so
                // only their low bits count. The final toInt().toChar() keeps the low 16 bits.
                decrypted[state.index] = (encrypted[state.index].code.toLong()
                        xor seedCopy[seedIndex].code.toLong()
                        xor (keyLong xor 0x44faa26c9055767dL)
                        xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // The string is stored only after every index has been processed, so a helper failure
            // leaves result[0] unset.
            result[0] = String(decrypted)
        }
    }
}
