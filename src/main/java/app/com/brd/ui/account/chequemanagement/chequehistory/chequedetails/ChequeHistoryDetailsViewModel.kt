/*
 * Exposes a cheque history record, read once from the saved navigation state, as LiveData for the
 * details screen. The constructor builds the saved-state key with decryptString. That method runs
 * a per-character loop over copies of its key and table arrays, calls three helper methods found
 * through MethodLookup, and combines each encoded character with key material and the companion's
 * masks. decodeName builds the name arguments passed to MethodLookup. Companion initialisation
 * sets the masks before any instance is constructed. The modulo-128 counters are updated alongside
 * this work but feed into neither the key nor the exposed table.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.chequedetails

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.DsChq
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * View model for cheque history details screen.
 */
class ChequeHistoryDetailsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Holds the LiveData built in init. It gets a value only when the saved state carried a table,
     * and otherwise stays without one.
     */
    private val dsChqTableValue: LiveData<DsChq.Table>

    val dsChqTable: LiveData<DsChq.Table>
        get() {
            // The guardState writes around the read leave the returned LiveData unchanged.
            val start = boundary
            guardState = (start + 75) % 128
            val table = dsChqTableValue
            guardState = (start + 21) % 128
            return table
        }

    init {
        val result = MutableLiveData<DsChq.Table>()
        val uptimeMillis = SystemClock.uptimeMillis()
        val decrypted = arrayOfNulls<Any>(1)
        // Decodes the saved-state key into decrypted[0]. This must run before the lookup below,
        // which casts that slot to String.
        decryptString(
            charArrayOf(),
            charArrayOf(),
            (7589 - ExpandableListView.getPackedPositionType(0L)).toChar(),
            1549115841 - uptimeMillis.compareTo(0L),
            charArrayOf(),
            decrypted
        )
        // A missing entry yields null, which leaves result empty instead of failing.
        val table = savedStateHandle.get<DsChq.Table>((decrypted[0] as String).intern())
        if (table != null) {
            // setValue delivers synchronously, so this constructor has to run on the main thread.
            result.value = table
            guardState = (boundary + 1) % 128
        }
        dsChqTableValue = result
        val counter = boundary + 95
        guardState = counter % 128
        // With boundary at its initial 0, counter is 95, which is odd, so construction finishes
        // normally.
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        /**
         * These masks feed the decoding XOR and hold their zero defaults until initStatics runs.
         */
        private var maskLong = 0L
        private var maskChar = '\u0000'
        private var maskInt = 0
        private val encodedBytes15 = byteArrayOf()
        private const val encodedLength = 152

        /**
         * These counters stay in 0..127 through the modulo steps and never influence decoded
         * output.
         */
        private var nextStateIndex = 0

        private var stateIndex = 1

        private var boundary = 0

        private var guardState = 1

        private var frameCounter = 0

        private var debugIndex = 1

        init {
            // This runs first in the companion's initialiser, so the masks are set before init or
            // decryptString can read them.
            initStatics()
            val counter = debugIndex + 41
            frameCounter = counter % 128
        }

        @JvmStatic
        private fun initStatics() {
            maskLong = 4970463725918451325L
            maskInt = 193618025
            maskChar = '\u767d'
        }

        /**
         * Decodes [encoded] with the given key material through reflectively resolved helpers
         * and stores the resulting string in result[0].
         */
        @JvmStatic
        private fun decryptString(
            key: CharArray,
            encoded: CharArray,
            seed: Char,
            offset: Int,
            table: CharArray,
            result: Array<Any?>
        ) {
            // holder is passed to every helper, and its index drives the loop and selects the key
            // and encoded positions.
            val holder = CharIntHolder()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // The inputs are copied so the in-place mixing below leaves the caller's arrays
            // untouched. Index 0 of key and index 2 of table are adjusted, so key needs at least
            // one element and table at least three.
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val encodedLength = encoded.size
            val decoded = CharArray(encodedLength)
            holder.index = 0
            val startCounter = nextStateIndex + 125
            stateIndex = startCounter % 128
            while (holder.index < encodedLength) {
                val loopCounter = stateIndex + 91
                nextStateIndex = loopCounter % 128
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // Each helper is fetched from MethodLookup by a fixed ID, and it is resolved
                    // from name parameters only when getCached returns null.
                    var lookup: Any? = MethodLookup.getCached(-616750766)
                    if (lookup == null) {
                        // getMode(0) returns 0, so nameOffset is 362 and nameLength is 6. The
                        // nameKey term is the sign of the scroll friction, which is 1 when the
                        // friction is positive.
                        val nameOffset = View.MeasureSpec.getMode(0) + 362
                        val nameLength = 6 - View.MeasureSpec.getMode(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val nameKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 48926).toChar()
                        val zero: Byte = 0
                        lookup = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, 1699824844, false,
                            decodeName(zero.toShort(), zero, zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // firstIndex selects the table entry, and secondIndex selects the key and
                    // table slots that are rewritten at the end of this iteration.
                    firstIndex = (lookup as Method).invoke(null, holder) as Int
                    var secondLookup: Any? = MethodLookup.getCached(-2127209001)
                    if (secondLookup == null) {
                        secondLookup = MethodLookup.resolve(
                            60 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                            (ImageFormat.getBitsPerPixel(0) + 43250).toChar(), 1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    secondIndex = (secondLookup as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, and
                    // unwrapping the cause rethrows the helper's own exception.
                    throw e.cause ?: e
                }
                // index % 4 cycles through the first four key entries, so key needs at least four
                // elements.
                val keyProduct = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    var lookup: Any? = MethodLookup.getCached(1900689338)
                    if (lookup == null) {
                        // lastIndexOf on an empty string gives -1 and the trimmed length of an
                        // empty string is 0, so nameOffset is 374 and nameLength is 6.
                        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term below is 0.
                        val nameOffset = 373 - TextUtils.lastIndexOf("", '0', 0)
                        val nameLength = 6 - TextUtils.getTrimmedLength("")
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameKey = (58976 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        val zero: Byte = 0
                        lookup = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, -819572188, false,
                            decodeName(14.toShort(), zero, zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyCopy[secondIndex].code * 32718
                val secondTableChar = tableCopy[firstIndex]
                val mixedChar: Char
                try {
                    var lookup: Any? = MethodLookup.getCached(622277679)
                    if (lookup == null) {
                        val nameOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 448
                        val nameLength = KeyEvent.getModifierMetaStateMask().toByte() + 7
                        val nameKey = (59491 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                        val zero: Byte = 0
                        lookup = MethodLookup.resolve(
                            nameOffset, nameLength, nameKey, -1686416975, false,
                            decodeName(13.toShort(), zero, zero.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // mixedChar comes from the helper that combines secondProduct with the table
                    // character.
                    mixedChar = (lookup as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the copies means each iteration works on the state left by the
                // previous ones, so characters must be processed in order.
                tableCopy[secondIndex] = mixedChar
                keyCopy[secondIndex] = holder.charValue
                // Each mask is XORed with the same 64-bit constant, and the int and char masks are
                // narrowed first. The combined value is then cut to a Char, which keeps its low 16
                // bits.
                decoded[holder.index] = (encoded[holder.index].code.toLong()
                        xor keyCopy[secondIndex].code.toLong()
                        xor (maskLong xor 0x44faa26c9055767dL)
                        xor (maskInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (maskChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            val decodedString = String(decoded)
            val endCounter = nextStateIndex + 93
            stateIndex = endCounter % 128
            // The result goes into the caller's array slot instead of being returned.
            result[0] = decodedString
        }

        /** Builds a method name from [encodedBytes15], one byte per character. */
        @JvmStatic
        private fun decodeName(start: Short, position: Byte, length: Short): String {
            // out holds length*4 + 1 bytes. The first byte is 122 - start*4, and each later byte
            // subtracts the next source byte from the previous value. With length 0, which every
            // call here passes, the loop writes one byte and returns without reading source.
            val end = length * 4
            var index = position * 4 + 4
            val source = encodedBytes15
            var value = 122 - start * 4
            val out = ByteArray(end + 1)
            var outIndex: Int
            if (source == null) {
                value = -value + end
                index++
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                out[outIndex] = value.toByte()
                if (outIndex == end) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // equals end + 1.
                    return String(out, Charsets.ISO_8859_1)
                }
                outIndex++
                value = -source[index] + value
                index++
            }
        }
    }
}
