/*
 * Exposes a UnifiedChequeModel held in the SavedStateHandle as LiveData, under a key string that
 * is built once when the view model is constructed. The constructor passes packed int words to
 * decryptString, a 16-round Feistel routine, and uses its output as the SavedStateHandle key. That
 * routine gets its key words from tableInts and its per-round value from static methods that
 * MethodLookup finds by number and caches. decodeConstant turns small numeric arguments into the
 * name strings those lookups need.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory.digitalchequedetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.digitalchequemodel.UnifiedChequeModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method

class DigitalChequeDetailsViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {
    /**
     * Everything here is static state shared by every instance, so the key table is filled once
     * per class load.
     */
    companion object {

        private var tableInts: IntArray? = null
        private val encodedBytes17 = byteArrayOf()
        private val seedValue = 69
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var getterSeed = 0
        private var getterCounter = 1
        private var initCounter = 0
        private var initSeed = 1

        /**
         * Runs when the companion first loads, so tableInts is set before any constructor calls
         * decryptString. With initSeed at 1, initCounter becomes 74 % 128 = 74.
         */
        init {
            initKeyTable()
            val next = initSeed + 73
            initCounter = next % 128
        }

        internal fun initKeyTable() {
            tableInts = intArrayOf()
        }

        // Decrypts the packed input words into a string of the given length and stores it in output[0]
        private fun decryptString(length: Int, input: IntArray, output: Array<Any?>) {
            val cipher = IntArrayUtils()
            val buffer = CharArray(4)
            val result = CharArray(input.size * 2)
            var table = tableInts
            // Maps every table entry through one reflected single-int method. Only the size of
            // this first mapped copy is used, as keyCount.
            if (table != null) {
                val size = table.size
                val mapped = IntArray(size)
                for (position in 0 until size) {
                    val entry = table[position]
                    val value = try {
                        // cached returns null until the method for this id has been resolved, so
                        // the lookup arguments are worked out only on the first miss.
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            // seedValue 69 and 3 gives start 1 and shifted 0, so decodeConstant
                            // builds a one-byte name without reading encodedBytes17.
                            val start = (seedValue and 3).toByte()
                            val shifted = (start - 1).toByte()
                            method = MethodLookup.resolve(
                                510 - android.os.Process.getGidForName(""),
                                View.combineMeasuredStates(0, 0) + 3,
                                (ImageFormat.getBitsPerPixel(0) + 37199).toChar(),
                                1742618425,
                                false,
                                decodeConstant(start.toInt(), shifted, shifted.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (throwable: Throwable) {
                        // Reflection wraps what the target throws, so the cause is rethrown to
                        // keep the original exception type visible to callers.
                        throw throwable.cause ?: throwable
                    }
                    mapped[position] = value
                }
                table = mapped
            }
            val keyCount = table!!.size
            val keys = IntArray(keyCount)
            // Maps the table a second time with the same method id. This copy supplies the key
            // words that are copied into keys.
            var source = tableInts
            if (source != null) {
                val next = decodeSeed + 43
                decodeCounter = next % 128
                val sourceSize: Int
                val mapped: IntArray
                if (next % 2 != 0) {
                    sourceSize = source.size
                    mapped = IntArray(sourceSize)
                } else {
                    sourceSize = source.size
                    mapped = IntArray(sourceSize)
                }
                for (position in 0 until sourceSize) {
                    val entry = source[position]
                    val value = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val start = (seedValue and 3).toByte()
                            val shifted = (start - 1).toByte()
                            method = MethodLookup.resolve(
                                510 - TextUtils.lastIndexOf("", '0'),
                                3 - Color.green(0),
                                (37197 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                1742618425,
                                false,
                                decodeConstant(start.toInt(), shifted, shifted.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    mapped[position] = value
                }
                val after = decodeSeed + 125
                decodeCounter = after % 128
                source = mapped
            }
            // keyCount comes from the first mapped table and source from the second. Both have the
            // size of tableInts, so the copy fills keys exactly.
            System.arraycopy(source, 0, keys, 0, keyCount)
            cipher.index = 0
            // Nothing in this loop body advances cipher.index directly. Only the reflected calls
            // that receive cipher can change it, and the loop relies on that to end.
            while (cipher.index < input.size) {
                val next = decodeSeed + 105
                decodeCounter = next % 128
                // Splitting each word into high and low 16-bit chars and joining them back
                // reproduces the same 32-bit value in left and right.
                buffer[0] = (input[cipher.index] shr 16).toChar()
                buffer[1] = input[cipher.index].toChar()
                buffer[2] = (input[cipher.index + 1] shr 16).toChar()
                buffer[3] = input[cipher.index + 1].toChar()
                cipher.left = (buffer[0].code shl 16) + buffer[1].code
                cipher.right = (buffer[2].code shl 16) + buffer[3].code
                IntArrayUtils.transformKeys(keys)
                // Each round XORs left with the round key, mixes it, and gets the new right half
                // from a reflected call that receives the cipher state and the mixed value. Then
                // the halves rotate.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor keys[round]
                    val mixed = IntArrayUtils.mix(cipher.left)
                    val value = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                            // start and shifted are both 0 here, so decodeConstant returns a
                            // single byte worked out from 101 alone.
                            val start: Byte = 0
                            val shifted: Byte = start
                            method = MethodLookup.resolve(
                                535 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                3 - floatSign,
                                degreesSign.toChar(),
                                -65845012,
                                false,
                                decodeConstant(start.toInt(), shifted, shifted.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    cipher.left = cipher.right
                    cipher.right = value
                }
                // Swapping back undoes the last round's rotation before the final XORs. Those XORs
                // read keys[16] and keys[17], so any non-empty input needs at least 18 key words.
                val swapped = cipher.left
                cipher.left = cipher.right
                cipher.right = swapped
                cipher.right = cipher.right xor keys[16]
                cipher.left = cipher.left xor keys[17]
                val leftHalf = cipher.left
                val rightHalf = cipher.right
                // ushr keeps the high half free of sign bits, so each output char holds exactly 16
                // bits of its word.
                buffer[0] = (cipher.left ushr 16).toChar()
                buffer[1] = cipher.left.toChar()
                buffer[2] = (cipher.right ushr 16).toChar()
                buffer[3] = cipher.right.toChar()
                IntArrayUtils.transformKeys(keys)
                // Chars are written at index*2 onward. With the index stepping by two words per
                // block, each block fills four new positions.
                result[cipher.index * 2] = buffer[0]
                result[cipher.index * 2 + 1] = buffer[1]
                result[cipher.index * 2 + 2] = buffer[2]
                result[cipher.index * 2 + 3] = buffer[3]
                try {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0) + 24,
                            6 - KeyEvent.normalizeMetaState(0),
                            ((android.os.Process.getThreadPriority(0) + 20 shr 6) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            output[0] = String(result, 0, length)
        }

        /**
         * The first byte is 101 - base. Each later byte adds the next entry of encodedBytes17,
         * starting at start*3+4, and count*2+1 bytes are produced in total. For example, count 0
         * gives last 0, so the loop returns a one-byte string before reading the table.
         */
        private fun decodeConstant(base: Int, start: Byte, count: Short): String {
            var value = 101 - base
            val last = count * 2
            var position = start * 3 + 4
            val bytes = encodedBytes17
            val decoded = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                position++
                value = last + value
                index = 0
            } else {
                index = 0
            }

            while (true) {
                decoded[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last)
                    // ISO_8859_1 maps each byte to one char with the same code, so the result
                    // length equals count*2+1.
                    return String(decoded, Charsets.ISO_8859_1)

                val step = bytes[position]
                position++
                value += step
                index = nextIndex
            }
        }
    }

    private val filteredDataValue: LiveData<UnifiedChequeModel>

    init {
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The sign of the packed position, -1, 0 or 1, is taken from 24. A negative packed value
        // therefore asks decryptString for 25 chars.
        val length = 24 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val input = intArrayOf()
        val output = arrayOfNulls<Any>(1)
        decryptString(length, input, output)
        // intern gives the same String instance for equal keys built by other instances.
        filteredDataValue = savedStateHandle.getLiveData<UnifiedChequeModel>((output[0] as String).intern())
    }

    val filteredData: LiveData<UnifiedChequeModel>
        get() {
            // getterSeed stays 0 in the code shown, so next is always 47. That is odd, so the
            // throw is skipped and getterCounter is set to 47.
            val next = getterSeed + 47
            getterCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return this.filteredDataValue
        }
}
