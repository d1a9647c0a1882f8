/*
 * Wraps a bound call to the shared navigateBack extension as a no-argument function object, so it
 * can be passed around as a callback. The superclass receives the receiver, an owner class loaded
 * by name, and a name and signature built when the class is created by decodeString from the
 * companion's char table and masks. invoke forwards to invoke_2, which casts the receiver to
 * ListOfSubscribedPlanFragment and navigates back, and both update the shared stateCounter from
 * seedValue. The companion helpers fetch reflected methods by numeric id from MethodLookup and
 * resolve them when none is cached.
 */
package app.com.brd.ui.payment.banca.display

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * Arity 0 and flags 9 go to AdaptedFunctionReference with the receiver, which must be a
 * ListOfSubscribedPlanFragment because invoke_2 casts it without a check.
 */
internal class ListOfSubscribedPlanFragmentNavigateBack(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
        /**
         * Each run block fills a one-slot array through decodeString and interns the result, so
         * the superclass gets a shared String instance.
         */
        val out = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1), true, out)
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(), true, out)
        (out[0] as String).intern()
    },
    9
), () -> Any? {

    override fun invoke() {
        // seedValue is never reassigned in this class, so with seedValue 1 this stores 18, and
        // next below is 66, which is even, so the branch is not taken.
        val counter = seedValue + 17
        stateCounter = counter % 128
        invoke_2()
        val next = seedValue + 65
        stateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Casts the bound receiver and calls navigateBack; a receiver of any other type throws
    // ClassCastException. With seedValue 1, the counters come to 16 and 52, and 52 is even.
    fun invoke_2() {
        val counter = seedValue + 15
        stateCounter = counter % 128
        (receiver as ListOfSubscribedPlanFragment).navigateBack()
        val next = seedValue + 51
        stateCounter = next % 128
        if (next % 2 != 0) {
            val fault = 95 / 0
        }
    }

    companion object {
        /**
         * Byte source that unpackString adds up as a running sum; decodeString also negates its
         * fourth byte to get a mode value.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val stepValue: Int = 36
        /**
         * Counters that decodeString updates, each kept in 0..127 by modulo 128; their parity
         * picks branches in the mask loop.
         */
        private var indexA: Int = 0
        private var indexB: Int = 1
        /**
         * Written by invoke and invoke_2 as seedValue plus a constant, modulo 128.
         */
        private var stateCounter: Int = 0
        private var seedValue: Int = 1
        /**
         * Table decodeString copies from; when it is non-null, each char is first mapped through a
         * reflected one-int method.
         */
        private var charBuffer: CharArray? = charArrayOf()

        // Rebuilds a string from the char table using the given offsets and mask; the result is stored in out[0].
        private fun decodeString(ints: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // holder is the mask loop's index, and nothing inside that loop increments it except
            // the reflected call that receives holder, so the loop only ends if that call moves
            // holder.value forward.
            val holder = IntHolder2()
            // ints holds offset, length, shift and rotation in that order; the window
            // source[offset, offset + length) is what gets decoded.
            val offset = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var source = charBuffer
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val current = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(current.code)
                        var method = MethodLookup.getCached(848394456)
                        if (method == null) {
                            val first = 78 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val second = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val key = (10756 - (Process.myTid() shr 22)).toChar()
                            val seed: Byte = 0
                            val mode: Byte = seed
                            method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                unpackString(seed.toInt(), mode, mode.toInt()), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the invoked method in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error to the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                source = mapped
            }
            var chars = CharArray(length)
            // An offset or length that runs past the table makes arraycopy throw.
            System.arraycopy(source, offset, chars, 0, length)
            // For each position, the mask picks one of two reflected two-int transforms, each
            // given the current char and the previously decoded one, so every output char depends
            // on all earlier output.
            if (mask != null) {
                val step = indexA + 101
                indexB = step % 128
                val decoded: CharArray
                var previous: Char
                // Both branches allocate the same array and reset the index; they differ only in
                // the starting previous char.
                if (step % 2 == 0) {
                    decoded = CharArray(length)
                    holder.value = 0
                    previous = '\u0001'
                } else {
                    decoded = CharArray(length)
                    holder.value = 0
                    previous = '\u0000'
                }
                while (holder.value < length) {
                    val next = indexB + 97
                    indexA = next % 128
                    if (if (next % 2 != 0) mask[holder.value].toInt() == 0 else mask[holder.value].toInt() == 1) {
                        val position = holder.value
                        val current = chars[holder.value]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                val first = TextUtils.indexOf("", '0', 0, 0) + 485
                                val second = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val key = (33512 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val mode = (-encodedBytes!![3]).toByte()
                                method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                    unpackString(0, mode, (mode - 2).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position = holder.value
                        val current = chars[holder.value]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodLookup.resolve(
                                    73 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    Drawable.resolveOpacity(0, 0) + 6,
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 18001).toChar(), -1018800108,
                                    false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // previous feeds the next position's transform, chaining each decoded char
                    // into the one after it.
                    previous = decoded[holder.value]
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.getCached(541561906)
                        if (method == null) {
                            val first = Color.alpha(0) + 460
                            val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 6
                            val key = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54379).toChar()
                            val seed: Byte = 0
                            val mode = (seed + 1).toByte()
                            method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                unpackString(seed.toInt(), mode, (mode - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation: with length 5 and rotation 2, split is 3, so abcde becomes
            // cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the whole window after the mask and rotation steps, so reordering these
            // steps changes the result.
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                val step = indexB + 61
                indexA = step % 128
                while (holder.value < length) {
                    reversed[holder.value] = chars[length - holder.value - 1]
                    holder.value++
                }
                chars = reversed
            }
            // Subtracts shift from each char code; for example, shift 3 turns 'd' into 'a'.
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    chars[holder.value] = (chars[holder.value].code - ints[2]).toChar()
                    holder.value++
                }
            }
            val result = String(chars)
            val last = indexB + 123
            indexA = last % 128
            if (last % 2 != 0) {
                val fault = 71 / 0
                out[0] = result
                return
            }
            // The result goes out through out[0], which callers read back from their one-slot
            // array.
            out[0] = result
        }

        /**
         * Builds 1 - 2*first bytes, read as ISO-8859-1, so first must be 0 or negative. The first
         * byte is 106 - 2*second, and each later byte adds the next encodedBytes entry, starting
         * at index 4 - 3*third. With first 0, the result is that single byte and encodedBytes is
         * never read.
         */
        private fun unpackString(first: Int, second: Byte, third: Int): String {
            var index = 4 - third * 3
            var value = 106 - second * 2
            val doubled = first * 2
            val bytes = encodedBytes
            val result = ByteArray(1 - doubled)
            val end = 0 - doubled
            var position: Int
            if (bytes == null) {
                position = 0
                value += end
                index++
            } else {
                position = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running sum, so the sum wraps instead of
                // failing.
                result[position] = value.toByte()
                if (position == end) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += bytes!![index]
                index++
            }
        }
    }
}
