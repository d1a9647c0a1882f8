/*
 * Supplies a three-argument callable that inflates FragmentReviewPaymentsBinding from a
 * LayoutInflater, an optional parent ViewGroup and an attach flag. A single shared INSTANCE is
 * built in the companion's init block. Its FunctionReferenceImpl base receives a name and a
 * signature that decodeString rebuilds when the class loads. The untyped invoke casts its
 * arguments and forwards them to the typed invoke, which calls
 * FragmentReviewPaymentsBinding.inflate. Both invoke methods update the companion counters index
 * and stateA, and decodeString fetches helper methods through MethodLookup and calls them by
 * reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.databinding.FragmentReviewPaymentsBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass arguments are, in order: arity 3, the owner class, the decoded name, the decoded
 * signature and flags 0. The two decode calls run once, when init constructs INSTANCE.
 */
internal class ReviewPaymentsBindingInflater private constructor() : FunctionReferenceImpl(
    3,
    FragmentReviewPaymentsBinding::class.java,
    decodeFirstName(),
    decodeSecondName(),
    0,
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns a new binding from inflate with the given parent and attach flag. stateA is odd
     * whenever this runs, because it starts at 1 and the other invoke only stores odd values. So
     * step is even and the plain return path below is taken.
     */
    fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentReviewPaymentsBinding {
        // Worked example: on a fresh class the untyped invoke first sets stateA to 67, so step
        // here is 68 and index becomes 68.
        val step = stateA + 1
        index = step % 128
        if (step % 2 != 0) {
            FragmentReviewPaymentsBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        return FragmentReviewPaymentsBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * This is the Function3 entry for callers that hold the instance as a generic function. It
     * casts arg1 to LayoutInflater, arg2 to a nullable ViewGroup and arg3 to Boolean, so an
     * argument of the wrong type fails before any inflation.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // index is always even: it is 0 at start and later only takes the even values stored by
        // the typed invoke. So step is odd and the branch below is not taken; for example, index
        // 68 gives step 135 and stateA 7.
        val step = index + 67
        stateA = step % 128
        val inflater = arg1 as LayoutInflater
        val parent = arg2 as ViewGroup?
        if (step % 2 == 0) {
            invoke(inflater, parent, arg3 as Boolean)
            throw NullPointerException()
        }
        return invoke(inflater, parent, arg3 as Boolean)
    }

    /**
     * Kotlin initializes these properties in declaration order before the init block runs.
     * resetState then replaces the defaults of decodeBase, decodeKey, seedValue and encodedBytes.
     */
    companion object {
        private var decodeBase = 0
        /**
         * encodedChars is never assigned in this class, so it stays null. decodeString reads it
         * only in branches taken when the byte array is null.
         */
        private var encodedChars: ShortArray? = null
        private var decodeKey = 0
        private var encodedBytes: ByteArray? = null
        private var seedValue = 0
        /**
         * An empty but non-null array, so the null branch in decodeText is skipped.
         */
        private val encodedTable = byteArrayOf()

        /**
         * counterB is never written and stays 1, so every counterB + n parity test in decodeString
         * has a fixed outcome. For example, +43 gives 44, +65 gives 66 and +21 gives 22, all even.
         * counterA only records these sums.
         */
        private var counterA = 0
        private var counterB = 1

        private var index = 0
        private var stateA = 1
        private var stateB = 0
        private var seedFlag = 1

        @JvmField
        val INSTANCE: ReviewPaymentsBindingInflater

        init {
            // This must run before the constructor, because the two decode calls in the superclass
            // arguments read decodeKey, seedValue, decodeBase and encodedBytes.
            resetState()
            INSTANCE = ReviewPaymentsBindingInflater()
            // seedFlag is 1, so step is 74, which is even; the throw is not reached and stateB
            // becomes 74.
            val step = seedFlag + 73
            stateB = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds the name argument for the superclass from literal constants combined with Android
         * framework call results; decodeString writes its output into result[0].
         */
        private fun decodeFirstName(): String {
            val result = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getWindowTouchSlop() shr 8) - 934944381,
                1258774510 - KeyEvent.getModifierMetaStateMask().toByte(),
                Color.green(0).toShort(),
                TextUtils.indexOf("", "", 0).toByte(),
                1386625938 - AndroidCharacter.getMirror('0').code,
                result,
            )
            // intern returns the pooled copy, so equal strings share one instance.
            return (result[0] as String).intern()
        }

        /**
         * Builds the signature argument in the same way, with different inputs.
         */
        private fun decodeSecondName(): String {
            val result = arrayOfNulls<Any>(1)
            decodeString(
                -934944251 - KeyEvent.getModifierMetaStateMask().toByte(),
                1258774518 - SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toShort(),
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
                1386625890 - KeyEvent.keyCodeFromString(""),
                result,
            )
            return (result[0] as String).intern()
        }

        // Rebuilds an encoded string and stores it in out[0].
        private fun decodeString(offset: Int, start: Int, delta: Short, mask: Byte, firstKey: Int, out: Array<Any?>) {
            // holder carries the read position, the loop counter and the current and previous
            // characters. It is shared between this method and the reflected helper that produces
            // the first character.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val seed = seedValue
            var intValue: Int = try {
                // The helper is taken from MethodLookup's cache by id and resolved only when the
                // cache returns null. Its (Int, Int) result is the number of characters to emit,
                // or -1 to select the table path below.
                var lookup: Any? = MethodLookup.cached(-1536757839)
                if (lookup == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    lookup = MethodLookup.resolve(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 184,
                        6 - TextUtils.getOffsetAfter("", 0),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        436898351,
                        false,
                        decodeText(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                }
                (lookup as Method).invoke(null, offset, seed) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException.
                // Rethrowing the cause surfaces the original error, and failures without a cause
                // are rethrown unchanged.
                throw e.cause ?: e
            }

            // fromTable is 1 only for the -1 result; it is also added to the start position at
            // holder.position below.
            val fromTable = if (intValue == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    var i = 0
                    // Maps each stored byte through a reflected (Int) -> Byte helper into a fresh
                    // array, leaving encodedBytes unchanged. With counterB at 1 the step is 44, so
                    // only the second branch, which advances i, runs.
                    while (i < length) {
                        val step = counterB + 43
                        counterA = step % 128
                        if (step % 2 != 0) {
                            val encoded = bytes[i]
                            decoded[i] = try {
                                var lookup: Any? = MethodLookup.cached(1027704143)
                                if (lookup == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    lookup = MethodLookup.resolve(
                                        344 - TextUtils.indexOf("", ""),
                                        6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                        -2094145327,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.java),
                                    )
                                }
                                (lookup as Method).invoke(null, encoded.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            continue
                        }
                        val encoded = bytes[i]
                        decoded[i] = try {
                            var lookup: Any? = MethodLookup.cached(1027704143)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    344 - Color.argb(0, 0, 0, 0),
                                    TextUtils.indexOf("", "") + 6,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                            }
                            (lookup as Method).invoke(null, encoded.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        i++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = encodedBytes
                    val key = decodeKey
                    // The table index comes from the same (Int, Int) helper that gave the count,
                    // here applied to start and decodeKey.
                    val tableIndex = try {
                        var lookup: Any? = MethodLookup.cached(-1536757839)
                        if (lookup == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            lookup = MethodLookup.resolve(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 184,
                                6 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                (-1 - Process.getGidForName("")).toChar(),
                                436898351,
                                false,
                                decodeText(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                        }
                        (lookup as Method).invoke(null, start, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new count is the table byte plus seedValue, each passed through the xor
                    // with the 64-bit constant and narrowed. The sum is truncated to a signed
                    // byte, so the count lies in -128..127.
                    intValue = ((table!![tableIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                        (seedValue.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Without a byte array, the count is read from encodedChars at start plus the
                    // xor-ed decodeKey, combined with seedValue and narrowed to Short, so it lies
                    // in -32768..32767.
                    intValue = ((encodedChars!![start + (decodeKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                        xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                        (seedValue.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }

            // A count of zero or less skips all decoding, and the result is the empty string.
            if (intValue > 0) {
                // Later characters are read backwards from this position. It starts intValue - 2
                // past start plus the xor-ed decodeKey offset, and one further on the table path.
                holder.position = start + intValue - 2 + (decodeKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + fromTable
                val base = decodeBase
                // A reflected helper taking holder, firstKey, decodeBase and the builder yields
                // the first step. After the call, holder.current is appended to the builder that
                // the helper returns.
                val first = try {
                    var lookup: Any? = MethodLookup.cached(1851659315)
                    if (lookup == null) {
                        val complex = TypedValue.complexToFloat(0)
                        lookup = MethodLookup.resolve(
                            142 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            (28754 - MotionEvent.axisFromString("")).toChar(),
                            -802000467,
                            false,
                            decodeText(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                        )
                    }
                    (lookup as Method).invoke(null, holder, firstKey, base, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(holder.current)
                holder.previous = holder.current

                var bytes = encodedBytes
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    for (i in 0 until length) {
                        decoded[i] = (bytes[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes chooses the byte array over encodedChars. The step is always 66, which
                // is even, so useBytes is 1 whenever encodedBytes is non-null.
                val useBytes: Int
                if (bytes != null) {
                    val step = counterB + 65
                    counterA = step % 128
                    useBytes = if (step % 2 == 0) 1 else 0
                } else {
                    useBytes = 0
                }

                // The loop adds intValue - 1 characters after the first, so the result has
                // intValue characters. For example, a count of 3 gives the first character plus
                // two more, read from positions p and p - 1.
                holder.step = 1
                while (holder.step < intValue) {
                    val step = counterB + 43
                    counterA = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 0) {
                        val encoded = (encodedBytes!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // Each character is the previous one plus the stored value with delta
                        // added, narrowed, then xored with mask, so the characters form a running
                        // sum. For example, previous 100, stored 5, delta 0 and mask 0 give 105.
                        holder.current = holder.previous + ((encoded + delta).toByte().toInt() xor mask.toInt())
                    } else {
                        val encoded = (encodedChars!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current = holder.previous + ((encoded + delta).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.step++
                }
            }

            val result = builder.toString()
            val step = counterB + 21
            counterA = step % 128
            // The result is returned through out[0], and the callers cast it to String.
            out[0] = result
        }

        /**
         * Builds a string of length * 2 + 1 characters, one per byte. It starts from a value
         * derived from seed and subtracts the next table entry for each further byte. With length
         * 0, as in every call here, it writes one byte and returns without reading the table.
         */
        private fun decodeText(length: Int, offset: Short, seed: Byte): String {
            var position = offset * 4 + 4
            val table: ByteArray? = encodedTable
            val last = length * 2
            var value = seed * 2 + 108
            val bytes = ByteArray(last + 1)
            var i = -1
            // encodedTable is a non-null empty array, so this branch is skipped.
            if (table == null) {
                value = -value + last
                position++
                i = -1
            }
            while (true) {
                i++
                bytes[i] = value.toByte()
                if (i == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to a char
                    // in 0..255.
                    return java.lang.String(bytes, 0).toString()
                }
                value = -table!![position] + value
                position++
            }
        }

        /**
         * Sets the fixed decode inputs. encodedBytes becomes an empty, non-null array, which sends
         * decodeString into its byte-array branches, while encodedChars stays null.
         */
        private fun resetState() {
            decodeKey = 466996514
            seedValue = -1734904905
            decodeBase = 41199668
            encodedBytes = ByteArray(0)
        }
    }
}
