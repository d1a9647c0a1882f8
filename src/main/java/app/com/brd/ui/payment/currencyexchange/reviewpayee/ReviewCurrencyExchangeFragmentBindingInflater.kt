/*
 * Supplies the inflate function for the currency exchange review screen as a single three-argument
 * function object, INSTANCE, built on FunctionReferenceImpl with
 * FragmentReviewCurrencyExchangeBinding as the owner class. The reference's name and signature
 * strings are produced while INSTANCE is constructed. Each is written by decryptString into a
 * one-slot array. decryptString reads charTable and seedChar, and calls helper methods that
 * MethodLookup returns by numeric id. The untyped invoke casts its arguments and forwards them to
 * the typed invoke, which returns the generated binding's inflate result. Companion counters are
 * stepped modulo 128 on each call.
 */
package app.com.brd.ui.payment.currencyexchange.reviewpayee

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentReviewCurrencyExchangeBinding
import reflect.MethodLookup
import app.reflect.ParsedFields
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import java.lang.reflect.Method

/**
 * Arity 3 matches the (LayoutInflater, ViewGroup?, Boolean) inflate shape. The two run blocks give
 * the reference's name and signature, and the trailing 0 is its flags.
 */
internal class ReviewCurrencyExchangeFragmentBindingInflater private constructor() : FunctionReferenceImpl(
    3,
    FragmentReviewCurrencyExchangeBinding::class.java,
    run {
        /**
         * convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and length is 7. For any
         * key-repeat timeout below 65536 ms, the shift is 0 and seed is 27.
         */
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 7
        val seed = (27 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
        val dest = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), length, seed, dest)
        (dest[0] as String).intern()
    },
    run {
        // Elapsed CPU time is positive once the process has run, which makes length 126. It is 125
        // only when the time is exactly 0. The seed is 103 whenever the fade duration is below
        // 65536.
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val length = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 125
        val seed = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 103).toByte()
        val dest = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), length, seed, dest)
        (dest[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {
    // Advances stateI from stateJ on every call. The returned binding comes straight from the
    // generated inflate with the same three arguments.
    fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentReviewCurrencyExchangeBinding {
        val step = stateJ + 49
        stateI = step % 128
        if (step % 2 != 0) {
            FragmentReviewCurrencyExchangeBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        return FragmentReviewCurrencyExchangeBinding.inflate(inflater, parent, attachToParent)
    }

    // Entry point used through Function3. parent may be null, but an inflater that is not a
    // LayoutInflater, or a flag that is not a Boolean, fails its cast and throws. Both counter
    // writes set stateJ, the second from stateI + 31.
    override fun invoke(inflater: Any?, parent: Any?, attachToParent: Any?): Any? {
        val before = stateI + 7
        stateJ = before % 128
        val binding = invoke(inflater as LayoutInflater, parent as ViewGroup?, attachToParent as Boolean)
        val after = stateI + 31
        stateJ = after % 128
        return binding
    }

    companion object {
        private val encodedData = byteArrayOf()
        private const val maskValue = 0x3f
        /**
         * rotationIndex and rotationStep are rewritten from each other modulo 128 inside
         * decryptString. Their parity picks the starting pair index and the branch used for equal
         * pairs.
         */
        private var rotationIndex = 0
        private var rotationStep = 1
        /**
         * stateI and stateJ are stepped only by the invoke pair. stateK and stateL are touched
         * only by the second init block.
         */
        private var stateI = 0
        private var stateJ = 1
        private var stateK = 0
        private var stateL = 1

        /**
         * Stays null until initCharTable runs. While it is null, decryptString keeps key as null
         * and skips the per-character remap.
         */
        private var charTable: CharArray? = null
        private var seedChar: Char = '\u0000'

        /**
         * Companion initializers run in text order. This block must come before INSTANCE, because
         * building INSTANCE runs decryptString, which reads charTable and seedChar.
         */
        init {
            initCharTable()
        }

        @JvmField
        val INSTANCE = ReviewCurrencyExchangeFragmentBindingInflater()

        /**
         * Runs after INSTANCE is built. With stateK at 0, step is 33 and stateL becomes 33.
         */
        init {
            val step = stateK + 33
            stateL = step % 128
            if (step % 2 == 0) {
                val quotient = 60 / 0
            }
        }

        /**
         * Sets the table and seed character that decryptString maps before decoding. An empty
         * table makes the remap loop run zero times.
         */
        private fun initCharTable() {
            charTable = charArrayOf()
            seedChar = '\u0cf0'
        }

        // Decodes a protected string into dest[0].
        private fun decryptString(cs: CharArray, start: Int, seed: Byte, dest: Array<Any?>) {
            // om carries the pair cursor (index), the current pair (charA, charB) and the row and
            // column fields. It is passed as every object argument of the reflective helpers.
            val om = ParsedFields()
            var key = charTable
            // Replaces key with a copy in which each character is passed through the helper cached
            // under id 1367257159. That helper takes an Int code and returns a Char.
            if (key != null) {
                val length = key.size
                val shadowArray = CharArray(length)
                for (index in 0 until length) {
                    val step = rotationStep + 123
                    rotationIndex = step % 128
                    val char = key[index]
                    val decoded = try {
                        var method = MethodLookup.getCached(1367257159)
                        // On a cache miss, the helper is resolved from derived arguments. Under
                        // normal fade-duration and clock values, this path and the one below both
                        // give offset 320 and marker 3213, matching their shared id.
                        if (method == null) {
                            val offset = 320 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val count = 6 - TextUtils.getOffsetAfter("", 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val marker = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3212).toChar()
                            val low: Byte = 0
                            val high = (low + 2).toByte()
                            method = MethodLookup.resolve(
                                offset, count, marker, -283978279, false,
                                decodeString(low.toShort(), high.toInt(), (high - 2).toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, char.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's own exception in InvocationTargetException.
                        // Rethrowing the cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    shadowArray[index] = decoded
                }
                key = shadowArray
            }
            val seedValue = seedChar
            // n is seedChar mapped through the same helper. It serves as the row width of key in
            // every row * n + col index below.
            val n = try {
                var method = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 320
                    val count = (android.os.Process.myTid() shr 22) + 6
                    val marker = (View.MeasureSpec.makeMeasureSpec(0, 0) + 3213).toChar()
                    val low: Byte = 0
                    val high = (low + 2).toByte()
                    method = MethodLookup.resolve(
                        offset, count, marker, -283978279, false,
                        decodeString(low.toShort(), high.toInt(), (high - 2).toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((method as Method).invoke(null, seedValue.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // start is the output length. Every slot is filled by the odd-length step or the pair
            // loop.
            val shadowArray1 = CharArray(start)
            var i = start
            // An odd length is first cut to even: the last character is shifted down by seed. For
            // start 7, i becomes 6 and slot 6 is cs[6] - seed, leaving pairs 0–1, 2–3 and 4–5.
            if (i % 2 != 0) {
                val step = rotationIndex + 51
                rotationStep = step % 128
                --i
                shadowArray1[i] = (cs[i].code - seed).toChar()
            }
            // The starting index is 0 or 1, depending on the parity of the step just computed.
            if (i > 1) {
                val step = rotationStep + 107
                rotationIndex = step % 128
                if (step % 2 != 0) {
                    om.index = 1
                } else {
                    om.index = 0
                }
                while (om.index < i) {
                    om.charA = cs[om.index]
                    om.charB = cs[om.index + 1]
                    // Two equal characters are not looked up in key. In the odd branch, both are
                    // shifted down by seed.
                    if (om.charA == om.charB) {
                        val pairStep = rotationIndex + 97
                        rotationStep = pairStep % 128
                        if (pairStep % 2 == 0) {
                            shadowArray1[om.index] = (om.charA.code * seed).toChar()
                            shadowArray1[om.index - 1] = (om.charB.code + seed).toChar()
                        } else {
                            shadowArray1[om.index] = (om.charA.code - seed).toChar()
                            shadowArray1[om.index + 1] = (om.charB.code - seed).toChar()
                        }
                    } else {
                        // For differing characters, the helper under id -171403031 returns an Int.
                        // The code compares it with om.colA to choose how the pair maps into key.
                        val found = try {
                            val args = arrayOf<Any?>(om, om, n, om, om, n, om, om, n, om, om, n, om)
                            var method = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val offset = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 111
                                val maxVolume = AudioTrack.getMaxVolume()
                                val count = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val marker = Drawable.resolveOpacity(0, 0).toChar()
                                val low: Byte = 0
                                val high = low
                                method = MethodLookup.resolve(
                                    offset, count, marker, 1269103991, false,
                                    decodeString(low.toShort(), high.toInt(), high.toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case, the first output comes from a position the helper under id
                        // -269196218 computes. The second is rowB * n + colA; for example, n 5,
                        // rowB 2 and colA 3 give 13.
                        if (found == om.colA) {
                            val position1 = try {
                                val args = arrayOf<Any?>(om, om, n, n, om, om, n, n, om, n, om)
                                var method = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    val offset = Color.alpha(0) + 302
                                    val count = 6 - Color.argb(0, 0, 0, 0)
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val marker = (17106 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                                    val low: Byte = 0
                                    val high = (low + 3).toByte()
                                    method = MethodLookup.resolve(
                                        offset, count, marker, 1368916440, false,
                                        decodeString(low.toShort(), high.toInt(), (high - 3).toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val position2 = om.rowB * n + om.colA
                            shadowArray1[om.index] = key!![position1]
                            shadowArray1[om.index + 1] = key[position2]
                        } else {
                            // When both characters share a row, both columns step one to the left,
                            // wrapping around. For example, with n 5, column 0 becomes (0 + 5 - 1)
                            // % 5 = 4 and column 3 becomes 2.
                            if (om.rowA == om.rowB) {
                                om.second = (om.second + n - 1) % n
                                om.colA = (om.colA + n - 1) % n
                                val position3 = om.rowA * n + om.second
                                val position4 = om.rowB * n + om.colA
                                shadowArray1[om.index] = key!![position3]
                                shadowArray1[om.index + 1] = key[position4]
                            } else {
                                // With different rows, each character takes its own row with the
                                // other's column: rowA with colA, and rowB with second.
                                val position5 = om.rowA * n + om.colA
                                val position6 = om.rowB * n + om.second
                                shadowArray1[om.index] = key!![position5]
                                shadowArray1[om.index + 1] = key[position6]
                            }
                        }
                    }
                    // Moves on to the next pair.
                    om.index += 2
                }
            }
            // Every output character, including any from the odd-length step, is XORed with 0x359a
            // before the string is built.
            for (j in 0 until start) shadowArray1[j] = (shadowArray1[j].code xor 0x359a).toChar()
            // The caller casts this slot to String and interns it.
            dest[0] = String(shadowArray1)
        }

        // Builds a short lookup key from the encoded byte table.
        private fun decodeString(factor1: Short, seed: Int, factor2: Short): String {
            // Every call in this class passes 0 as factor1. That makes scaled and limit 0 and the
            // output one byte long.
            val scaled = factor1 * 4
            var calcOffset1 = 3 - factor2 * 4
            val localEncoded = encodedData
            var rotatedValue = seed + 117
            // The output size is 1 - scaled, so a factor1 of 0 gives a single byte.
            val localOutput = ByteArray(1 - scaled)
            val limit = 0 - scaled
            var idx = 0
            while (true) {
                calcOffset1++
                localOutput[idx] = rotatedValue.toByte()
                // With limit 0, the first pass writes seed + 117 and returns at once, so
                // encodedData is never read. For example, seed 2 gives the single byte 119.
                if (idx == limit) {
                    return String(localOutput, Charsets.ISO_8859_1)
                }
                idx++
                // Subtract the live encoded data byte from the rotated value.
                rotatedValue = -localEncoded[calcOffset1] + rotatedValue
            }
        }
    }
}
