/*
 * Wraps the navigateBack extension on PayFromVirtualWizFragment in a zero-argument function
 * object, so a caller can hold the back action and run it later. The function name and signature
 * handed to AdaptedFunctionReference are built by decodeChars from fixed character arrays, using
 * methods found through MethodLookup, and are then optionally rotated and reversed. invoke
 * delegates to goBack, and both update the shared companion counters stateIndex and
 * nextStateIndex, each kept modulo 128, around the navigation.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.payfromvirtualwiz

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntTriple
import reflect.MethodLookup

// Bound reference to Fragment.navigateBack; its name and signature are decoded at construction.
internal class OnViewCreatedNavigateBack(receiver: Any?) :
    AdaptedFunctionReference(
        0,
        receiver,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        functionName(),
        functionSignature(),
        9,
    ),
    Function0<Any?> {

    /**
     * Runs goBack between two counter updates and returns Unit, which satisfies the
     * Function0<Any?> result type.
     */
    override fun invoke() {
        // Each counter update adds a constant and keeps the value in 0..127 with modulo 128; with
        // nextStateIndex 0, this step sets stateIndex to 21.
        val first = nextStateIndex + 21
        stateIndex = first % 128
        goBack()
        val second = nextStateIndex + 39
        stateIndex = second % 128
    }

    /**
     * Casts the bound receiver to PayFromVirtualWizFragment, so a receiver of any other type
     * throws ClassCastException before navigation happens.
     */
    fun goBack() {
        val first = nextStateIndex + 77
        stateIndex = first % 128
        (receiver as PayFromVirtualWizFragment).navigateBack()
        // Derives nextStateIndex from stateIndex; for example, stateIndex 98 gives 103, which
        // stays 103 after modulo 128.
        val second = stateIndex + 5
        nextStateIndex = second % 128
        if (second % 2 != 0) {
            val quotient = 76 / 0
        }
    }

    /**
     * Counters here are shared by every instance, so concurrent invocations update the same
     * values.
     */
    companion object {
        private const val KEY_SEED: Int = 73
        /**
         * Passed as the second argument to the per-character method in decodeChars.
         */
        private val boundaryValue: Int = -1215772611
        /**
         * altCounterA and altCounterB are changed only inside decodeChars, always modulo 128.
         */
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        /**
         * Table that decodeBytes reads entries from after writing its first byte.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private var nextStateIndex: Int = 0
        private var stateIndex: Int = 1

        @JvmStatic
        private fun functionName(): String {
            // One-slot array that decodeChars fills with the finished string.
            val characters = arrayOfNulls<Any>(1)
            decodeChars(
                122 - android.os.Process.getGidForName(""),
                charArrayOf(),
                (ViewConfiguration.getTapTimeout() shr 16) + 12,
                11 - TextUtils.getOffsetBefore("", 0),
                true,
                characters,
            )
            // Interning makes equal names share one String instance.
            return (characters[0] as String).intern()
        }

        @JvmStatic
        private fun functionSignature(): String {
            // Unlike functionName, this call passes reverse as false, so the decoded characters
            // keep their order.
            val characters = arrayOfNulls<Any>(1)
            decodeChars(
                118 - ImageFormat.getBitsPerPixel(0),
                charArrayOf(),
                70 - KeyEvent.getDeadChar(0, 0),
                69 - View.resolveSizeAndState(0, 0, 0),
                false,
                characters,
            )
            return (characters[0] as String).intern()
        }

        // Builds a short method name from the byte table.
        @JvmStatic
        private fun decodeBytes(length: Int, offset: Byte, dataOffset: Int): String {
            // Reading in the table starts at offset * 3 + 4, so offset 0 starts at index 4.
            var dataIndex = offset * 3 + 4
            val doubled = length * 2
            var input = 99 - dataOffset
            val data = encodedData
            // The array holds 1 - 2 * length bytes; length 0 gives one byte, so the loop writes
            // index 0 and returns before touching the table.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i: Int
            if (data == null) {
                input = -input + last
                dataIndex++
                i = 0
            } else {
                i = 0
            }
            while (true) {
                result[i] = input.toByte()
                val next = i + 1
                if (i == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each further byte is the running value minus the next table entry.
                input = -data[dataIndex] + input
                dataIndex++
                i = next
            }
        }

        // Decodes characters; the per-character transform and the index advance go through reflectively resolved methods.
        @JvmStatic
        private fun decodeChars(
            offset: Int,
            source: CharArray,
            endIndex: Int,
            rotation: Int,
            reverse: Boolean,
            characters: Array<Any?>,
        ) {
            // The IntTriple carries the loop index, the current character code and the rotation
            // shift, and it is the object handed to the index-advancing method.
            val intTriple = IntTriple()
            var result = CharArray(endIndex)
            intTriple.index = 0
            // Nothing in this loop increments index directly; it moves only through the second
            // reflected call, which receives the IntTriple as both arguments.
            while (intTriple.index < endIndex) {
                altCounterB = (altCounterA + 23) % 128
                intTriple.current = source[intTriple.index].code
                result[intTriple.index] = (offset + intTriple.current).toChar()
                val position = intTriple.index
                val current = result[position]
                val boundary = boundaryValue
                val charValue = try {
                    val args = arrayOf<Any?>(current.code, boundary)
                    // A method cached under the fixed key is reused, and MethodLookup.resolve runs
                    // only when the cache has none.
                    var method: Any? = MethodLookup.cached(590080652)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0) + 449,
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 59491).toChar(),
                            -1656254702,
                            false,
                            decodeBytes(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception from the target in
                    // InvocationTargetException; rethrowing its cause surfaces the original
                    // exception.
                    throw e.cause ?: e
                }
                // Replaces the offset character with the value the reflected method returns for
                // its code and boundaryValue.
                result[position] = charValue
                try {
                    val args = arrayOf<Any?>(intTriple, intTriple)
                    var method: Any? = MethodLookup.cached(-490233314)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            508 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            KeyEvent.normalizeMetaState(0) + 3,
                            (22441 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            1554761600,
                            false,
                            decodeBytes(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation positions: with endIndex 5 and shift 2, abcde becomes
            // cdeab. A shift larger than endIndex makes arraycopy throw.
            if (rotation > 0) {
                altCounterB = (altCounterA + 79) % 128
                intTriple.shift = rotation
                val copy = CharArray(endIndex)
                System.arraycopy(result, 0, copy, 0, endIndex)
                // The first copy moves the leading shift characters to the end.
                System.arraycopy(copy, 0, result, endIndex - intTriple.shift, intTriple.shift)
                // The second copy moves the remaining characters to the front.
                System.arraycopy(copy, intTriple.shift, result, 0, endIndex - intTriple.shift)
                altCounterB = (altCounterA + 69) % 128
            }
            if (reverse) {
                val counter = altCounterA + 111
                altCounterB = counter % 128
                val reversed: CharArray
                // When counter is even, index starts at 1, so reversed[0] keeps its default char.
                if (counter % 2 == 0) {
                    reversed = CharArray(endIndex)
                    intTriple.index = 1
                } else {
                    reversed = CharArray(endIndex)
                    intTriple.index = 0
                }
                altCounterA = (altCounterB + 97) % 128
                while (intTriple.index < endIndex) {
                    // Copies the characters back to front, so position i takes the character at
                    // endIndex - i - 1.
                    reversed[intTriple.index] = result[endIndex - intTriple.index - 1]
                    try {
                        val args = arrayOf<Any?>(intTriple, intTriple)
                        var method: Any? = MethodLookup.cached(-490233314)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodLookup.resolve(
                                509 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 3,
                                (MotionEvent.axisFromString("") + 22442).toChar(),
                                1554761600,
                                false,
                                decodeBytes(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Replaces the rotated array only after the loop has filled the reversed copy.
                result = reversed
            }
            // The result is returned through the caller's array, not as a return value.
            characters[0] = String(result)
        }
    }
}
