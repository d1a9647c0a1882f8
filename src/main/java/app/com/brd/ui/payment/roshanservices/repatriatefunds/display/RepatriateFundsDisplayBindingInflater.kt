/*
 * Provides a shared three-argument function object, INSTANCE, that inflates
 * FragmentRepatriateFundsDisplayBinding from an inflater, an optional parent and an attach flag.
 * The name and signature handed to the function-reference superclass are rebuilt when the class
 * loads: superName and superSignature each pass an offset, a seed and a count to decode. decode
 * reads characters from charTable, transforms each one through methods that MethodLookup supplies
 * and that are called by reflection, then joins the results into a string. decodeName builds the
 * names used for those lookups from encodedData. The companion initializer has to run initTables
 * before it constructs INSTANCE, because building the superclass arguments reads charTable and
 * key.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import app.com.brd.databinding.FragmentRepatriateFundsDisplayBinding

import app.reflect.IntHolder
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

/**
 * The leading 3 is the function arity, which matches the three parameters that invoke takes as a
 * Function3.
 */
internal class RepatriateFundsDisplayBindingInflater : FunctionReferenceImpl(
        3,
        FragmentRepatriateFundsDisplayBinding::class.java,
        superName(),
        superSignature(),
        0
    ), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * Passes the three arguments unchanged to the generated binding's inflate, so whether the
     * inflated root is added to a non-null parent depends on attachToParent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRepatriateFundsDisplayBinding {
        // frameA is reduced modulo 128. frameB keeps its initial value of 1 here, so entry is 84
        // and frameA becomes 84.
        val entry = frameB + 83
        frameA = entry % 128
        val binding = FragmentRepatriateFundsDisplayBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
        // With frameB at 1, exit is 32, which is even, so the branch below is skipped and the
        // binding is returned.
        val exit = frameB + 31
        frameA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    companion object {
        private var tempIndexA: Int = 0
        private var tempIndexB: Int = 1
        private var frameA: Int = 0
        private var frameB: Int = 1
        private var boundary: Int = 0
        private var frameC: Int = 1
        /**
         * Combined with every character in decode's second transform. It is assigned only by
         * initTables.
         */
        private var key: Long = 0L
        /**
         * Because it is lateinit, reading it before initTables runs throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var charTable: CharArray

        /**
         * Source bytes for decodeName, read from index 4 onward as source advances.
         */
        private val encodedData: ByteArray = byteArrayOf()

        private const val encodedLength: Int = 50

        @JvmField
        val INSTANCE: RepatriateFundsDisplayBindingInflater

        /**
         * Order matters: the tables must be filled before the constructor calls superName and
         * superSignature.
         */
        init {
            initTables()
            INSTANCE = RepatriateFundsDisplayBindingInflater()
            // boundary is 0 at this point, so next is 63, frameC becomes 63, and because 63 is odd
            // the branch is skipped.
            val next = boundary + 63
            frameC = next % 128
            if (next % 2 == 0) {
                val unused = 70 / 0
            }
        }

        private fun superName(): String {
            val length = PointF.length(0.0F, 0.0F)
            // Maps the sign of the length to 1, 0 or -1. PointF.length(0, 0) is 0 for a zero
            // vector, so offset is 0.
            val offset = if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1
            val seed = TextUtils.getTrimmedLength("").toChar()
            val count = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val out = arrayOfNulls<Any>(1)
            decode(offset, seed, count, out)
            return (out[0] as String).intern()
        }

        private fun superSignature(): String {
            // MeasureSpec.getSize(0) is 0, so decoding starts at charTable index 7.
            val offset = View.MeasureSpec.getSize(0) + 7
            val seed = TextUtils.getOffsetBefore("", 0).toChar()
            val count = 126 - TextUtils.indexOf("", "", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(offset, seed, count, out)
            return (out[0] as String).intern()
        }

        /** Decodes [count] chars of [charTable] starting at [offset] into out[0]. */
        @JvmStatic
        private fun decode(offset: Int, seed: Char, count: Int, out: Array<Any?>) {
            // A single holder serves as the index for both loops. The reflected calls with
            // (holder, holder) move it forward, so each while condition depends on them to end.
            val holder = IntHolder()
            val values = LongArray(count)
            holder.value = 0
            while (holder.value < count) {
                val index = holder.value
                // offset + count must not exceed charTable's size, or this read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = charTable[offset + index]
                val unmasked = try {
                    // A cached method is reused when there is one; otherwise resolve locates it by
                    // the computed arguments and the name from decodeName.
                    val method = MethodLookup.cached(-723015336) ?: MethodLookup.resolve(
                        TextUtils.getOffsetBefore("", 0) + 112,
                        SystemClock.elapsedRealtimeNanos().sign + 5,
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        1787546822,
                        false,
                        decodeName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors in InvocationTargetException; this rethrows
                    // the underlying cause so callers see the original exception.
                    throw e.cause ?: e
                }
                val scrambled = try {
                    // The second transform mixes the first result with the character's index, key
                    // and the seed's code.
                    val method = MethodLookup.cached(-1106379734) ?: MethodLookup.resolve(
                        534 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3,
                        (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                        6396340,
                        false,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, unmasked, index.toLong(), key, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = scrambled
                try {
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        TextUtils.indexOf("", "") + 414,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 10,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        21696264,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In the second pass, each Long is narrowed to Int and then to Char, which keeps only
            // its low 16 bits.
            val chars = CharArray(count)
            holder.value = 0
            while (holder.value < count) {
                // On the first decode, tempIndexA is 0, so step is 17 and odd on every iteration,
                // and only the lower advance runs.
                val step = tempIndexA + 17
                tempIndexB = step % 128
                chars[holder.value] = values[holder.value].toInt().toChar()
                if (step % 2 == 0) {
                    try {
                        val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0) + 415,
                            SystemClock.uptimeMillis().sign + 9,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            21696264,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                try {
                    val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        414 - View.resolveSizeAndState(0, 0, 0),
                        10 - Color.red(0),
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        21696264,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = String(chars)
            // On the first decode, tempIndexB is 17, so check is 54 and even. The result is
            // stored, and tempIndexA becomes 54 for the next call.
            val check = tempIndexB + 37
            tempIndexA = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        /** Builds a method name from [encodedData]. */
        @JvmStatic
        private fun decodeName(shift: Int, length: Short, base: Byte): String {
            // Every shown call passes length 0. That gives a one-byte array and last equal to 0,
            // so the loop writes a single byte and returns on its first pass.
            val doubled = length * 2
            var current = 109 - base * 2
            var source = 3 - shift * 3
            val data = encodedData
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    // Same as String(bytes, 0): each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // source is incremented before it is read, and each byte read is subtracted from
                // current to produce the next char.
                source++
                val delta = data[source]
                position++
                current += -delta
            }
        }

        /**
         * Must run before any call to decode, because decode reads charTable and key.
         */
        @JvmStatic
        private fun initTables() {
            charTable = charArrayOf()
            key = -6066661465213658921L
        }

    }
}
