/*
 * Wraps a navigate-back action as a zero-argument function object bound to a fragment, so it can
 * be passed wherever a Function0 is expected. Each time an instance is built, the constructor
 * hands AdaptedFunctionReference the owner class, a name and a signature; referenceName and
 * referenceSignature produce the name and signature by decoding slices of a companion char array
 * through reflectively resolved helpers. invoke delegates to navigateBack, which casts the bound
 * receiver and calls the shared navigateBack extension. The companion's counters are mutable state
 * shared by all instances; invoke, navigateBack and decodeChars update them, and their parity
 * picks which branch each method takes.
 */
package app.com.brd.ui.payment.qrcodepay.receive.accountselect

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.CounterHolder
import reflect.MethodLookup

/** Back-press handler: a bound reference to the fragment's navigateBack extension. */
internal class ReceiveMoneyAccountSelectFragmentOnBackPressed(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    // File facade class of the navigateBack extension, which Kotlin code cannot name directly.
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    referenceName(),
    referenceSignature(),
    9
), Function0<Any?> {
    /**
     * Runs when the reference is called. Apart from the delegated navigation, the method only
     * advances the shared counters modulo 128. Both branches assign Unit as the result.
     */
    override fun invoke(): Any? {
        // invoke writes callCount and reads stepIndex, while navigateBack does the opposite, so
        // the two methods feed each other's counters. For example, stepIndex 1 gives step 88,
        // which stores callCount 88 with parity 0.
        val step = stepIndex + 87
        callCount = step % 128
        val parity = step % 2
        // The navigation happens before the parity is checked, so it runs on every call that gets
        // this far.
        navigateBack()
        val result: Unit
        if (parity != 0) {
            result = Unit
            val trap = 58 / 0
        } else {
            result = Unit
        }
        // stepIndex is read again after navigateBack has rewritten it, so this uses the value
        // navigateBack stored rather than the one read at the start.
        val nextStep = stepIndex + 19
        callCount = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The bound receiver must be a ReceiveMoneyAccountSelectFragment, or the cast fails before any
     * navigation happens.
     */
    fun navigateBack() {
        // Trace with callCount 88: step is 115 and stepIndex becomes 115. After the navigation,
        // nextStep is 203 and stepIndex becomes 75. The later assignment replaces the earlier one.
        val step = callCount + 27
        stepIndex = step % 128
        (receiver as ReceiveMoneyAccountSelectFragment as Fragment).navigateBack()
        val nextStep = callCount + 115
        stepIndex = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * These fields are static per class and are neither synchronized nor volatile, so calls on
     * different threads can interleave their counter updates.
     */
    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        private val KEY_SEED: Int = 127
        /**
         * altCounterA is written in the first loop of decodeChars and read in the second.
         * altCounterB works the other way round, so the two loops alternate their parities through
         * these fields.
         */
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        private var callCount: Int = 0
        private var stepIndex: Int = 1
        /**
         * decodeChars reads its source characters from this array. Each caller picks its own slice
         * through its offset and length.
         */
        private var stackFrames: CharArray = charArrayOf()
        /**
         * Passed unchanged to the mixing helper for every character position.
         */
        private var seedValue: Long = -8197454290764625421L

        /** Name of the referenced function. */
        private fun referenceName(): String {
            // offset, key and length are all computed from platform calls rather than literals,
            // and all three go straight to decodeChars.
            val offset = TextUtils.indexOf("", "", 0)
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // The sign of the minimum volume adjusts the length. A minimum of 0.0f gives 12, and a
            // positive minimum gives 11.
            val length = 12 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, key, length, out)
            // intern returns the pooled canonical instance, so repeated constructions share one
            // String for the name.
            return (out[0] as String).intern()
        }

        /** JVM signature of the referenced function. */
        private fun referenceSignature(): String {
            // The offset is 12 more than the key code returned for an empty string, so this slice
            // starts at a different place in stackFrames from the name's slice.
            val offset = KeyEvent.keyCodeFromString("") + 12
            val key = (46743 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
            // A scroll bar fade duration below 65536 shifts to 0, which gives a length of 70.
            val length = 70 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, key, length, out)
            return (out[0] as String).intern()
        }

        /** Decodes [length] characters of [stackFrames] from [offset] with [key] and stores the string in out[0]. */
        private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>): Unit {
            val counter = CounterHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                // The parity of altCounterB picks a branch. Both branches use the same cache keys,
                // helper signatures and store order.
                val step = altCounterB + 71
                altCounterA = step % 128
                if (step % 2 != 0) {
                    val position = counter.index
                    val encoded = stackFrames[offset ushr position]
                    val mapped: Long
                    try {
                        // cachedMethod is tried first, and resolveMethod runs only when it returns
                        // null. The parameter type array must match the arguments later passed to
                        // invoke, here a single int.
                        val method = MethodLookup.cachedMethod(-723015336) ?: MethodLookup.resolveMethod(
                            160 - AndroidCharacter.getMirror('0').code,
                            6 - KeyEvent.keyCodeFromString(""),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            1787546822,
                            false,
                            (0).toByte().let { decodeName(it, it, it) },
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                        // Method.invoke boxes the Long result, and the cast unboxes it. A helper
                        // returning another type would fail with a ClassCastException here.
                        mapped = (method as Method).invoke(null, encoded.code) as Long
                    } catch (throwable: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // helper's own exception instead of the wrapper.
                        val cause = throwable.cause
                        if (cause != null) throw cause else throw throwable
                    }
                    val positionLong = position.toLong()
                    val seed = seedValue
                    val mixed: Long
                    try {
                        val method = MethodLookup.cachedMethod(-1106379734) ?: run {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            MethodLookup.resolveMethod(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 535,
                                2 - TextUtils.indexOf("", '0'),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                6396340,
                                false,
                                (0).toByte().let { decodeName(it, it, (it + 1).toByte()) },
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                            )
                        }
                        // The four arguments follow the declared types long, long, long and int,
                        // with key passed as its character code.
                        mixed = (method as Method).invoke(null, mapped, positionLong, seed, key.code) as Long
                    } catch (throwable: Throwable) {
                        val cause = throwable.cause
                        if (cause != null) throw cause else throw throwable
                    }
                    // The store uses position, which was captured before the counter-advancing
                    // helper runs, so it lands in the slot that matches this character.
                    values[position] = mixed
                    try {
                        val method = MethodLookup.cachedMethod(-1087935850) ?: run {
                            val complex = TypedValue.complexToFloat(0)
                            MethodLookup.resolveMethod(
                                TextUtils.getTrimmedLength("") + 414,
                                10 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                21696264,
                                false,
                                (0).toByte().let { decodeName(it, it, (it + 2).toByte()) },
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (throwable: Throwable) {
                        val cause = throwable.cause
                        if (cause != null) throw cause else throw throwable
                    }
                    // Skips the other branch, so each iteration takes only one of the two paths.
                    continue
                }
                val position = counter.index
                // In this branch, character position p is read from stackFrames at offset + p.
                val encoded = stackFrames[offset + position]
                val mapped: Long
                try {
                    val method = MethodLookup.cachedMethod(-723015336) ?: MethodLookup.resolveMethod(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 112,
                        (android.os.Process.myTid() shr 22) + 6,
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        1787546822,
                        false,
                        (0).toByte().let { decodeName(it, it, it) },
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                    mapped = (method as Method).invoke(null, encoded.code) as Long
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    if (cause != null) throw cause else throw throwable
                }
                val positionLong = position.toLong()
                val seed = seedValue
                val mixed: Long
                try {
                    val method = MethodLookup.cachedMethod(-1106379734) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MethodLookup.resolveMethod(
                            TextUtils.lastIndexOf("", '0', 0) + 536,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            6396340,
                            false,
                            (0).toByte().let { decodeName(it, it, (it + 1).toByte()) },
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    mixed = (method as Method).invoke(null, mapped, positionLong, seed, key.code) as Long
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    if (cause != null) throw cause else throw throwable
                }
                // Same store as in the other branch, keyed by the position captured at the start
                // of the iteration.
                values[position] = mixed
                try {
                    val method = MethodLookup.cachedMethod(-1087935850) ?: MethodLookup.resolveMethod(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 414,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 10,
                        Color.green(0).toChar(),
                        21696264,
                        false,
                        (0).toByte().let { decodeName(it, it, (it + 2).toByte()) },
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    if (cause != null) throw cause else throw throwable
                }
            }
            // Second pass: the counter is reset to 0 so this loop walks the same positions the
            // first loop filled.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Its parity comes from the altCounterA value that the first loop left behind.
                val step = altCounterA + 107
                altCounterB = step % 128
                if (step % 2 == 0) {
                    chars[counter.index] = values[counter.index].toInt().toChar()
                    try {
                        val method = MethodLookup.cachedMethod(-1087935850) ?: run {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            MethodLookup.resolveMethod(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 414,
                                TextUtils.getOffsetBefore("", 0) + 10,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                21696264,
                                false,
                                (0).toByte().let { decodeName(it, it, (it + 2).toByte()) },
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (throwable: Throwable) {
                        val cause = throwable.cause
                        if (cause != null) throw cause else throw throwable
                    }
                    throw NullPointerException()
                }
                // toInt then toChar keeps the low 16 bits. For example, a Long of 0x10041 becomes
                // the character with code 0x41.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    val method = MethodLookup.cachedMethod(-1087935850) ?: MethodLookup.resolveMethod(
                        TextUtils.getTrimmedLength("") + 414,
                        10 - ExpandableListView.getPackedPositionType(0L),
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        21696264,
                        false,
                        (0).toByte().let { decodeName(it, it, (it + 2).toByte()) },
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, counter, counter)
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    if (cause != null) throw cause else throw throwable
                }
            }
            // The decoded characters are handed back through out[0], which the callers cast to
            // String.
            out[0] = String(chars)
        }

        /**
         * Builds a byte array whose size is 1 - lengthSeed * 4. The first byte is valueSeed * 2 +
         * 105, and each later byte is the running value minus the next byte of encodedData. Every
         * call shown passes 0 for both the index and length seeds, so the size is 1. The loop then
         * returns after the first write and never reads the source.
         */
        private fun decodeName(indexSeed: Byte, lengthSeed: Byte, valueSeed: Byte): String {
            val source = encodedData
            var value = valueSeed * 2 + 105
            // Any positive lengthSeed makes the size negative, and the ByteArray allocation then
            // throws NegativeArraySizeException.
            val size = 1 - lengthSeed * 4
            var sourceIndex = indexSeed * 3 + 4
            val result = ByteArray(size)
            var written: Int
            if (source == null) {
                val nextIndex = sourceIndex + 1
                written = 0
                value = -sourceIndex + value
                sourceIndex = nextIndex
            } else {
                written = 0
            }
            while (true) {
                val nextWritten = written + 1
                result[written] = value.toByte()
                // The size check runs before any source byte is read, so a one-byte result needs
                // no source data.
                if (nextWritten == size) {
                    // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into a
                    // character in the range 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                val delta = source[sourceIndex]
                sourceIndex++
                written = nextWritten
                // The running value is an Int, and the store truncates it to its low 8 bits
                // through toByte.
                value = -delta + value
            }
        }
    }
}
