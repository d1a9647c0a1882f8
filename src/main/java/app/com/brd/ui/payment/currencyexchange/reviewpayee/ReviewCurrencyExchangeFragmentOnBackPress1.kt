/*
 * Provides a no-argument callback that casts its bound receiver to ReviewCurrencyExchangeFragment
 * and calls navigateBack on it, so it can be handed to code that expects a plain function. The
 * AdaptedFunctionReference superclass is given the owner class, loaded by name, and a reference
 * name and signature that the companion builds when the class is constructed. decodeString builds
 * those strings. It shifts each character by an offset, passes it through a static method found
 * with MethodLookup, then may rotate and reverse the buffer. The companion's step and state
 * counters are stepped modulo 128 on each call and are shared by all instances.
 */
package app.com.brd.ui.payment.currencyexchange.reviewpayee

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * referenceName and referenceSignature run inside the constructor's argument list, before the
 * instance exists, which is why they live in the companion; the class name is also resolved with
 * Class.forName on each construction.
 */
internal class ReviewCurrencyExchangeFragmentOnBackPress1(delegate: Any?) : AdaptedFunctionReference(
    0,
    delegate,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    referenceName(),
    referenceSignature(),
    9
), () -> Any? {
    /**
     * Meets the () -> Any? contract. The counter updates on either side of the delegate call
     * change only companion state and have no effect on the result.
     */
    override fun invoke() {
        val step = invokeStep + 33
        invokeState = step % 128
        navigateBackFromFragment()
        val step1 = invokeStep + 11
        invokeState = step1 % 128
    }

    /**
     * Throws ClassCastException if the receiver given to the constructor is not a
     * ReviewCurrencyExchangeFragment.
     */
    fun navigateBackFromFragment() {
        val step = invokeState + 15
        invokeStep = step % 128
        (receiver as ReviewCurrencyExchangeFragment).navigateBack()
        val step1 = invokeStep + 45
        invokeState = step1 % 128
        if (step1 % 2 != 0) {
            val trap = 34 / 0
        }
    }

    companion object {
        /**
         * Source bytes for buildMethodName, read only when the requested name is longer than one
         * byte.
         */
        private val nameTable = byteArrayOf()
        private const val nameSeed = 87
        private var decodeStep = 0
        private var decodeState = 1
        private var invokeState = 0
        private var invokeStep = 1
        /**
         * Passed as the second argument to the per-character method in decodeString.
         */
        private var charKey = -1215772575

        /**
         * The platform calls with constant arguments only feed fixed numbers into offset, length
         * and rotation. intern() makes equal decoded names share one String instance.
         */
        private fun referenceName(): String {
            val offset = 175 - View.combineMeasuredStates(0, 0)
            val encoded = charArrayOf()
            val length = KeyEvent.getDeadChar(0, 0) + 12
            val rotation = ImageFormat.getBitsPerPixel(0) + 12
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, encoded, length, rotation, true, out)
            // The cast relies on decodeString always writing out[0] as its last step.
            return (out[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 171
            val encoded = charArrayOf()
            val length = 70 - Drawable.resolveOpacity(0, 0)
            val rotation = 62 - AndroidCharacter.getMirror('0').code
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, encoded, length, rotation, true, out)
            return (out[0] as String).intern()
        }

        /** Decodes an encoded character array into out[0], optionally rotated and reversed. */
        private fun decodeString(
            offset: Int,
            encoded: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // state is a shared cursor. The loop body never increments state.index itself, so the
            // loop only moves forward through the method called with (state, state).
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            val step = decodeStep + 83
            decodeState = step % 128
            while (state.index < length) {
                val step1 = decodeStep + 95
                decodeState = step1 % 128
                state.current = encoded[state.index].code
                // The offset is added to the raw code before the key is applied. For example,
                // offset 175 plus code 10 gives char 185.
                result[state.index] = (offset + state.current).toChar()
                val position = state.index
                val shifted = result[position]
                val key = charKey
                val decoded: Char
                try {
                    val args = arrayOf<Any?>(shifted.code, key)
                    // The method is cached under a numeric id. Only on a cache miss is it resolved
                    // from the computed arguments and a name from buildMethodName.
                    var method: Any? = MethodLookup.findCached(590080652)
                    if (method == null) {
                        val first = 448 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val second = TextUtils.getTrimmedLength("") + 6
                        val marker = (59491 - KeyEvent.normalizeMetaState(0)).toChar()
                        val seed: Byte = 0
                        val seed1: Byte = seed
                        method = MethodLookup.resolve(
                            first, second, marker, -1656254702, false,
                            buildMethodName(seed.toInt(), seed1.toInt(), seed1.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The null receiver means a static method taking (Int, Int) and returning
                    // Char. The cast fails if it returns anything else.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so the method's own exception reaches the caller rather
                    // than the reflection wrapper, InvocationTargetException.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.findCached(-490233314)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        // The nested if yields the sign of the maximum volume, as -1, 0 or 1, and
                        // subtracts it from 509.
                        val first = 509 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val maxVolume1 = AudioTrack.getMaxVolume()
                        val second = 4 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)
                        val marker = ((KeyEvent.getMaxKeyCode() shr 16) + 22441).toChar()
                        // nameSeed is 87, which is odd, so flag is 1 and flag1 is 0.
                        val flag = (nameSeed and 1).toByte()
                        val flag1 = (flag - 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, marker, 1554761600, false,
                            buildMethodName(flag.toInt(), flag1.toInt(), flag1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. With length 5 and shift 2, "abcde" becomes "cdeab". A
            // rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                // Needs a separate copy because both halves are written back into result, which
                // would otherwise overwrite chars not yet moved.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // As in the first loop, state.index advances only through the reflective call
                // below.
                while (state.index < length) {
                    val step1 = decodeState + 7
                    decodeStep = step1 % 128
                    // Mirrors around the centre: index i takes result[length - 1 - i].
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.findCached(-490233314)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0, 0) + 509
                            val second = (ViewConfiguration.getScrollBarSize() shr 8) + 3
                            val marker = (22440 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            val flag = (nameSeed and 1).toByte()
                            val flag1 = (flag - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 1554761600, false,
                                buildMethodName(flag.toInt(), flag1.toInt(), flag1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // Always runs last, even when both rotation and reverse are skipped.
            out[0] = String(result)
        }

        /** Builds the name of a reflectively resolved method from the name table. */
        private fun buildMethodName(base: Int, lengthSeed: Int, tableSeed: Short): String {
            // The output has 1 - 3 * lengthSeed bytes. The first byte is 99 - base, and each later
            // byte adds the next table entry. With lengthSeed 0, as in both callers, exactly one
            // byte is written and the table is never read.
            var tableIndex = 4 - tableSeed * 3
            val tripled = lengthSeed * 3
            val table: ByteArray? = nameTable
            var value = 99 - base
            val bytes = ByteArray(1 - tripled)
            val last = 0 - tripled
            var position: Int
            if (table == null) {
                position = 0
                value += last
                tableIndex++
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xFF maps each byte to an unsigned char from 0 to 255, not a
                    // negative code.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += table!![tableIndex]
                tableIndex++
            }
        }
    }
}
