/*
 * Exposes the plan detail kept in the saved state, read under a key string that the companion's
 * decodeChars produces at construction. decodeChars steps through its encoded input one character
 * at a time, sharing a CharIntHolder with four helper methods fetched through MethodLookup, whose
 * results give indexes and a replacement character that update private copies of a key and a
 * table. Each output character is the input XORed with a key entry and with values derived from
 * the companion's three key fields. Those fields are set by initKeys when the companion
 * initializes, so they are in place before any instance is built.
 */
package app.com.brd.ui.payment.banca.beneficiarydetails

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.bancamodels.ExistingByCnicModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

class BeneficiaryDetailViewModel(
    state: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Null when the saved state holds no value under the derived key, since SavedStateHandle.get
     * returns null for a missing key.
     */
    val curPlan: ExistingByCnicModel.CurPlanDetail?

    init {
        val mask = (44057 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // Maps the timeout to its sign (-1, 0 or 1) and subtracts one, so offset lies between -2
        // and 0; a positive timeout gives 0.
        val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1
        // One-slot array that decodeChars fills with its resulting String, read back two lines
        // below.
        val out = arrayOfNulls<Any>(1)
        decodeChars(charArrayOf(), charArrayOf(), mask, offset, charArrayOf(), out)
        // The decoded key is interned before use, and the cast relies on decodeChars having stored
        // a String in out[0].
        curPlan = state.get<ExistingByCnicModel.CurPlanDetail>((out[0] as String).intern())
    }

    private companion object Culture {
        private val lookupBytes = byteArrayOf()
        /**
         * These key fields hold their zero defaults until initKeys runs from the companion's init
         * block.
         */
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        init {
            initKeys()
        }

        fun initKeys() {
            keyLong = 7681449126906849308L
            keyInt = -1873447299
            keyChar = '\u767d'
        }

        // Decodes [encoded] into out[0] with the help of reflectively looked-up helper methods.
        private fun decodeChars(
            keyChars: CharArray,
            encoded: CharArray,
            mask: Char,
            offset: Int,
            table: CharArray,
            out: Array<Any?>,
        ) {
            val holder = CharIntHolder()
            // Copies let key and table entries be rewritten below while the caller's arrays stay
            // unchanged.
            val key = keyChars.copyOf()
            val tableCopy = table.copyOf()
            // Mask is mixed into the first key char only, and offset into the third table entry
            // only.
            key[0] = (key[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + offset
            val result = CharArray(encoded.size)
            holder.index = 0
            while (holder.index < encoded.size) {
                // findMethod is tried first and lookupMethod is called only when it returns null;
                // the Method is then invoked statically with holder, and its Int result becomes
                // the table index used in this pass.
                val first = try {
                    var method = MethodLookup.findMethod(-616750766)
                    if (method == null) {
                        // Each lookup argument pairs a constant with a platform call result or
                        // with the sign of one, mapped to -1, 0 or 1 before being added.
                        val nameOffset = 362 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val nameLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameKey = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 48927).toChar()
                        method = MethodLookup.lookupMethod(
                            nameOffset,
                            nameLength,
                            nameKey,
                            1699824844,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Rethrows the cause so an exception raised inside the invoked method surfaces
                    // as itself rather than wrapped by reflection; a Throwable with no cause is
                    // rethrown as it is.
                    throw e.cause ?: e
                }
                // The second helper's Int picks which key and table slot this pass reads and
                // rewrites later on.
                val second = try {
                    var method = MethodLookup.findMethod(-2127209001)
                    if (method == null) {
                        method = MethodLookup.lookupMethod(
                            60 - KeyEvent.getDeadChar(0, 0),
                            6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (43248 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // holder.index % 4 cycles through the first four key chars; for example index 5
                // reads key[1].
                val scaledKey = key[holder.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // The third helper's return value is discarded, so anything it contributes reaches
                // this loop only through holder.
                try {
                    var method = MethodLookup.findMethod(1900689338)
                    if (method == null) {
                        val nameOffset = 373 - TextUtils.lastIndexOf("", '0', 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val nameLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameKey = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 58977).toChar()
                        method = MethodLookup.lookupMethod(
                            nameOffset,
                            nameLength,
                            nameKey,
                            -819572188,
                            false,
                            lookupName(14, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, holder, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // key[second] is scaled by the same factor as scaledKey, and tableCopy[first] is
                // read again after the third helper has run.
                val scaledEntry = key[second].code * 32718
                val nextTableChar = tableCopy[first]
                // The fourth helper turns the scaled entry and table char into the Char that is
                // written into tableCopy[second].
                val swapped = try {
                    var method = MethodLookup.findMethod(622277679)
                    if (method == null) {
                        val nameOffset = 448 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val nameLength = 6 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val minVolume = AudioTrack.getMinVolume()
                        val nameKey = (59491 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                        method = MethodLookup.lookupMethod(
                            nameOffset,
                            nameLength,
                            nameKey,
                            -1686416975,
                            false,
                            lookupName(13, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, scaledEntry, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = swapped
                // holder.key is read only after all four helpers have run, and it replaces
                // key[second] for later passes.
                key[second] = holder.key
                // Only the low 16 bits survive the final toChar, so each key field counts just
                // through those bits after its XOR with the shared constant; keyInt and keyChar
                // are also narrowed through Int and Char before joining the XOR.
                result[holder.index] = (encoded[holder.index].code.toLong()
                        xor key[second].code.toLong()
                        xor (keyLong xor 0x44faa26c9055767dL)
                        xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The index advances only after result[holder.index] is written, so each pass
                // fills exactly one position, and the helpers that receive holder see this same
                // index.
                holder.index++
            }
            // The resulting String has exactly encoded.size characters, one per loop pass.
            out[0] = String(result)
        }

        // Builds the name used for a reflective method lookup from [lookupBytes].
        private fun lookupName(valueSeed: Int, start: Int, lengthSeed: Int): String {
            val bytes = lookupBytes
            // The name has lengthSeed*4+1 chars: it starts at 122 - 4*valueSeed, and each later
            // char adds the next byte of lookupBytes, read from position 4 - 4*start; with
            // lengthSeed 0, as in every call here, the loop returns after one char and reads no
            // bytes.
            val last = lengthSeed * 4
            var value = 122 - valueSeed * 4
            var position = 4 - start * 4
            val chars = ByteArray(last + 1)
            var index = 0
            while (true) {
                chars[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xFF maps every byte to a char from 0 to 255 instead of a
                    // negative code.
                    return String(CharArray(chars.size) { (chars[it].toInt() and 0xFF).toChar() })
                }
                index++
                val step = bytes[position]
                position++
                value += step
            }
        }
    }
}
