/*
 * Adapts the fragment's `navigateBack` extension into a no-argument function object, so calling
 * `invoke` runs `navigateBack` on the bound `BranchTransactionFragment`. The superclass needs a
 * reference name and signature, and the constructor builds both with `decrypt`. `decrypt` walks
 * its data one character at a time. Four steps, looked up reflectively through `MethodLookup` and
 * cached by id, update a shared `CharIntHolder` and working copies of the key and table. `invoke`
 * and `invoke_2` share the companion's `invokeSeed` and `invokeToggle` counters, and `decrypt`
 * uses `decryptSeed` and `decryptToggle`.
 */
package app.com.brd.ui.sidemenu.settings.branchtransaction

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.extensions.navigateBack

import java.lang.reflect.Method

import kotlin.jvm.internal.AdaptedFunctionReference

import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * Bound reference to `navigateBack` on the fragment, used as the back-press handler.
 */
@Suppress("FunctionName", "PropertyName", "UNUSED_VARIABLE", "DIVISION_BY_ZERO", "SENSELESS_COMPARISON", "DEPRECATION")
internal class `BranchTransactionFragment$onBackPress$1`(boundReceiver: Any?) :
    AdaptedFunctionReference(
        0,
        boundReceiver,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        referenceName(),
        referenceSignature(),
        9
    ),
    Function0<Any?> {

    override fun invoke(): Any? {
        // With `invokeSeed` at its start value of 1, step is 30, so `invokeToggle` becomes 30 and
        // parity is 0.
        val step = invokeSeed + 29
        invokeToggle = step % 128
        val parity = step % 2
        invoke_2()
        val unit = Unit
        // Opaque counters: the seed stays odd, so this branch is never taken.
        if (parity != 0) {
            val trap = 4 / 0
        }
        // The result is `Unit`; the visible effect comes from `invoke_2` having run `navigateBack`
        // on the receiver.
        return unit
    }

    fun invoke_2() {
        // On the first call step is 1 + 65 = 66, which is even, so the plain path below runs.
        val step = invokeSeed + 65
        invokeToggle = step % 128
        if (step % 2 != 0) {
            (receiver as BranchTransactionFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as BranchTransactionFragment).navigateBack()
        val next = invokeToggle + 13
        // Reseeds the shared counter from the toggle; on the first call this gives (66 + 13) % 128
        // = 79.
        invokeSeed = next % 128
    }

    companion object {
        private val SEED_BYTES = byteArrayOf()
        private const val SEED_TAG = 181
        /**
         * These four counters are only ever written as a value % 128, so they stay within 0..127.
         */
        private var decryptToggle = 0
        private var decryptSeed = 1
        private var invokeToggle = 0
        private var invokeSeed = 1
        /**
         * `keyLong`, `keyInt` and `keyChar` are each xored with one fixed long mask inside
         * `decrypt` before being folded into every output character.
         */
        private val keyLong = 4970463725918451325L
        private val keyInt = -1873447299
        private val keyChar = '\ua7b6'

        private fun referenceName(): String {
            val key = charArrayOf()
            val data = charArrayOf()
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            // The mask is the sign of the packed position plus one, so it is 0, 1 or 2.
            val mask = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()
            val shift = 48 - AndroidCharacter.getMirror('0').code
            val table = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decrypt(key, data, mask, shift, table, out)
            // Reads the single slot `decrypt` filled; `intern` returns the pooled instance of that
            // string.
            return (out[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val key = charArrayOf()
            val data = charArrayOf()
            val uptime = SystemClock.uptimeMillis()
            val mask = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 56734).toChar()
            // Shifting right by 16 gives 0 for any velocity below 65536.
            val shift = ViewConfiguration.getMinimumFlingVelocity() shr 16
            val table = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decrypt(key, data, mask, shift, table, out)
            return (out[0] as String).intern()
        }

        /**
         * Decodes an obfuscated string into `out[0]`; the cipher steps are resolved
         * reflectively through [MethodLookup], and their exceptions are unwrapped.
         */
        private fun decrypt(key: CharArray, data: CharArray, keyMask: Char, keyShift: Int, table: CharArray, out: Array<Any?>) {
            // The loop index lives in `state.intValue`, and `state` is the object passed to the
            // first three reflective steps; its `charValue` is copied into the key each round.
            val state = CharIntHolder()
            val length = key.size
            val keyCopy = CharArray(length)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // The caller's arrays are copied first, so only `keyCopy` and `tableCopy` are
            // rewritten as the rounds proceed.
            System.arraycopy(key, 0, keyCopy, 0, length)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Indexing 0 here and 2 below means the key needs at least one entry and the table at
            // least three, or `ArrayIndexOutOfBoundsException` is thrown.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + keyShift).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.intValue = 0
            val step = decryptSeed + 31
            decryptToggle = step % 128
            // Runs once per data character, filling `result` at the same position, so the output
            // has the same length as `data`.
            while (state.intValue < dataLength) {
                val loopStep = decryptToggle + 115
                decryptSeed = loopStep % 128

                val tableIndex: Int = try {
                    // A cache hit returns the `Method` from an earlier `resolve`; only on a miss
                    // are the lookup arguments computed from platform calls.
                    var first = MethodLookup.cached(-616750766)
                    if (first == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val firstA = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 361
                        val firstB = 6 - KeyEvent.normalizeMetaState(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val firstC = (48927 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        first = MethodLookup.resolve(firstA, firstB, firstC, 1699824844, false, decodeBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    (first as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // `Method.invoke` wraps exceptions thrown by the target in
                    // `InvocationTargetException`, so the cause is rethrown; a failure without a
                    // cause is rethrown as is.
                    throw e.cause ?: e
                }

                val keyIndex: Int = try {
                    var second = MethodLookup.cached(-2127209001)
                    if (second == null) {
                        second = MethodLookup.resolve(60 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            6 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (43249 - View.resolveSizeAndState(0, 0, 0)).toChar(), 1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    (second as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key is read at the loop index % 4, so with index 5 this uses `keyCopy[1]`;
                // the key needs at least min(4, data length) entries.
                val mixed = keyCopy[state.intValue % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // The third step's return value is discarded; any effect it has on later rounds
                // can only pass through `state`.
                try {
                    var third = MethodLookup.cached(1900689338)
                    if (third == null) {
                        val thirdA = 374 - Color.argb(0, 0, 0, 0)
                        val thirdB = (Process.myTid() shr 22) + 6
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val thirdC = (58976 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                        third = MethodLookup.resolve(thirdA, thirdB, thirdC, -819572188, false, decodeBytes(0, 14, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (third as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixedNext = keyCopy[keyIndex].code * 32718
                val tableCharNext = tableCopy[tableIndex]
                // The fourth step combines the weighted key character with the table character to
                // produce the new table entry written below.
                val nextChar: Char = try {
                    var fourth = MethodLookup.cached(622277679)
                    if (fourth == null) {
                        val fourthA = 447 - KeyEvent.getModifierMetaStateMask().toByte()
                        val fourthB = ExpandableListView.getPackedPositionGroup(0L) + 6
                        val fourthC = (59490 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        fourth = MethodLookup.resolve(fourthA, fourthB, fourthC, -1686416975, false, decodeBytes(0, 13, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (fourth as Method).invoke(null, mixedNext, tableCharNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Both copies change at `keyIndex`, so each later round works from the key and
                // table as this round left them.
                tableCopy[keyIndex] = nextChar
                keyCopy[keyIndex] = state.charValue
                // Each output character is the data character xored with the updated key character
                // and three derived constants; the final `toInt().toChar()` keeps only the low 16
                // bits.
                result[state.intValue] = (data[state.intValue].code.toLong()
                        xor keyCopy[keyIndex].code.toLong()
                        xor (keyLong xor 0x44faa26c9055767dL)
                        xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                state.intValue++
            }
            // Returns through the caller's array slot rather than a return value.
            out[0] = String(result)
        }

        /** Builds a short method name from [SEED_BYTES] and the given offsets. */
        private fun decodeBytes(first: Int, second: Int, third: Short): String {
            var value = 122 - second * 4
            val last = first * 4
            var position = 4 - third * 4
            val source = SEED_BYTES
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                val start = position
                index = 0
                position++
                value = start + last
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                // The loop stops once `index` reaches `last`, so when `first` is 0 only one byte
                // is written and the source is never read.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val delta = source[position]
                position++
                value += delta
            }
        }
    }
}
