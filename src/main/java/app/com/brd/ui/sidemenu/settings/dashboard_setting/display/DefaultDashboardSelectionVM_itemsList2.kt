/*
 * Adapts the view model's onListItemClick into a one-argument Kotlin function reference whose name
 * and signature strings are built when the class loads by a private block decoder. invoke(Any?)
 * narrows its argument to Int and forwards it to invoke(Int), which calls onListItemClick on the
 * bound receiver. The decoder builds its round keys by passing keySchedule through a method found
 * by reflection. It then runs each pair of packed ints through sixteen rounds, and each round
 * calls a second method looked up through MethodLookup. The companion counters are shared by every
 * instance and are stepped modulo 128 on each call.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.display

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.BlockState
import guard.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Declares arity 1, binds the given receiver and names DefaultDashboardSelectionVM as the owner;
 * the last constructor argument is 0.
 */
internal class DefaultDashboardSelectionVM_itemsList2(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DefaultDashboardSelectionVM::class.java,
    (arrayOfNulls<Any>(1).also {
        /**
         * The length argument is 16 adjusted by the sign of the platform's maximum audio volume,
         * so a positive volume gives 15.
         */
        decode(16 - AudioTrack.getMaxVolume().let { maxVolume -> if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1 }, intArrayOf(), it)
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        // The length is 20 plus the bits per pixel that ImageFormat reports for format 0.
        decode(ImageFormat.getBitsPerPixel(0) + 20, intArrayOf(), it)
    }[0] as String).intern(),
    0
), Function1<Any?, Any?>
{
    override fun invoke(value: Any?): Any?
    {
        // Steps the shared counters, and % 128 keeps each one in 0..127; for example, callSeed 1
        // gives callState 46.
        val next = callSeed + 45
        callState = next % 128
        // An argument that is not a Number fails here with ClassCastException, and toInt truncates
        // fractions, so 2.9 selects position 2.
        invoke((value as Number).toInt())
        // Function1 must return a value, so Unit is returned after the click has been handled.
        val unit = Unit
        val after = callState + 85
        callSeed = after % 128
        return unit
    }

    fun invoke(position: Int)
    {
        // Steps the counters, then dispatches the click to the receiver captured by the
        // constructor; the cast fails if that receiver is not a DefaultDashboardSelectionVM.
        val next = callSeed + 35
        callState = next % 128
        (receiver as DefaultDashboardSelectionVM).onListItemClick(position)
        val after = callState + 5
        callSeed = after % 128
        if (after % 2 == 0)
        {
            throw NullPointerException()
        }
    }

    companion object
    {
        // Holds the byte deltas that buildName subtracts one at a time when it builds names longer
        // than one byte.
        private val nameData: ByteArray? = byteArrayOf()
        private const val NAME_BASE = 96
        private var decodeSeed = 0
        private var decodeState = 1
        private var callState = 0
        private var callSeed = 1
        // Holds the raw keys for decode, which needs this to be non-null because the keys!! copy
        // step throws on null.
        private var keySchedule: IntArray? = intArrayOf()

        // Decodes packed character data block by block with the transformed round keys and stores the text in out[0].
        private fun decode(length: Int, data: IntArray, out: Array<Any?>)
        {
            // state carries the block cursor in index and the two 32-bit halves in left and right,
            // and the reflected round calls share it.
            val state = BlockState()
            val block = CharArray(4)
            // Each int of data yields two 16-bit chars, so the output buffer holds twice data.size
            // characters.
            val chars = CharArray(data.size * 2)
            var keys = keySchedule
            if (keys != null)
            {
                val keyCount = keys.size
                val transformed = IntArray(keyCount)
                var index = 0
                // The first pass maps each key through the reflected one-int method registered
                // under id -642622809.
                while (index < keyCount)
                {
                    val step = decodeSeed + 41
                    decodeState = step % 128
                    if (step % 2 == 0)
                    {
                        val value: Int
                        try
                        {
                            val args = arrayOf<Any?>(keys[index])
                            // getCached returns the Method already built for this id; only on a
                            // miss does create build it from the offset, size, tag and name worked
                            // out below.
                            var method = MethodLookup.getCached(-642622809)
                            if (method == null)
                            {
                                val offset = (KeyEvent.getMaxKeyCode() shr 16) + 511
                                val size = 3 - TextUtils.getCapsMode("", 0, 0)
                                val tag = (37198 - TextUtils.indexOf("", "")).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.create(offset, size, tag, 1742618425, false, buildName(zero, zero.toInt(), zero), arrayOf<Class<*>>(Int::class.java))
                            }
                            // The method is static, so it is invoked with a null receiver and its
                            // boxed Int result is unboxed.
                            value = (method as Method).invoke(null, *args) as Int
                        }
                        catch (e: Throwable)
                        {
                            // Reflection wraps exceptions thrown by the target, so the cause is
                            // rethrown to bring the original exception to the surface.
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        index %= 1
                        continue
                    }
                    val value: Int
                    try
                    {
                        val args = arrayOf<Any?>(keys[index])
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null)
                        {
                            val offset = 511 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val size = 2 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val tag = (Color.blue(0) + 37198).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.create(offset, size, tag, 1742618425, false, buildName(zero, zero.toInt(), zero), arrayOf<Class<*>>(Int::class.java))
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    }
                    catch (e: Throwable)
                    {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                }
                keys = transformed
            }
            // count is the length of the first pass's result, which matches keySchedule, and
            // roundKeys is sized to it.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            // The second pass transforms keySchedule again on its own, and its result is the array
            // actually copied into roundKeys.
            var source = keySchedule
            if (source != null)
            {
                val sourceCount = source.size
                val transformed = IntArray(sourceCount)
                var index = 0
                while (index < sourceCount)
                {
                    val step = decodeSeed + 23
                    decodeState = step % 128
                    if (step % 2 == 0)
                    {
                        val value: Int
                        try
                        {
                            val args = arrayOf<Any?>(source[index])
                            var method = MethodLookup.getCached(-642622809)
                            if (method == null)
                            {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val offset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 510
                                val size = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3
                                val tag = (37198 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.create(offset, size, tag, 1742618425, false, buildName(zero, zero.toInt(), zero), arrayOf<Class<*>>(Int::class.java))
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        }
                        catch (e: Throwable)
                        {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    }
                    else
                    {
                        val value: Int
                        try
                        {
                            val args = arrayOf<Any?>(source[index])
                            var method = MethodLookup.getCached(-642622809)
                            if (method == null)
                            {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val offset = 512 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val size = 2 - TextUtils.lastIndexOf("", '0')
                                val tag = (ExpandableListView.getPackedPositionChild(0L) + 37199).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.create(offset, size, tag, 1742618425, false, buildName(zero, zero.toInt(), zero), arrayOf<Class<*>>(Int::class.java))
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        }
                        catch (e: Throwable)
                        {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        index++
                    }
                }
                source = transformed
            }
            // Both passes produce arrays the size of keySchedule, so copying count values fills
            // roundKeys exactly.
            System.arraycopy(source, 0, roundKeys, 0, count)
            state.index = 0
            while (state.index < data.size)
            {
                val step = decodeSeed + 119
                decodeState = step % 128
                // Splits two ints into four 16-bit chars; for example, 0x12345678 gives block[0]
                // 0x1234 and block[1] 0x5678, which then rejoin as left 0x12345678.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys runs once before the rounds and once after them, so each block
                // starts from roundKeys in the same order.
                BlockState.reverseKeys(roundKeys)
                // Each round XORs left with its round key, passes the result through mix, and
                // hands mixed plus state to the reflected round function.
                for (round in 0 until 16)
                {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.mix(state.left)
                    val next: Int
                    try
                    {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null)
                        {
                            val offset = 535 - ExpandableListView.getPackedPositionGroup(0L)
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            val size = 4 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)
                            val tag = Drawable.resolveOpacity(0, 0).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            // This lookup expects the parameter types Object, int, Object, Object,
                            // matching the four-element args array built above.
                            method = MethodLookup.create(offset, size, tag, -65845012, false, buildName(zero, one.toInt(), (one - 1).toByte()), arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        next = (method as Method).invoke(null, *args) as Int
                    }
                    catch (e: Throwable)
                    {
                        throw e.cause ?: e
                    }
                    // The old right half moves to left, and the round output becomes the new right
                    // half.
                    state.left = state.right
                    state.right = next
                }
                // Undoes the exchange made by the last round, then XORs in keys 16 and 17, so
                // roundKeys needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits each half without sign extension, and toChar keeps the low 16 bits
                // of each piece.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reverseKeys(roundKeys)
                // Writes the block's four chars starting at state.index * 2, so a block at index 0
                // fills chars 0 to 3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try
                {
                    val args = arrayOf<Any?>(state, state)
                    // The loop condition reads state.index, and nothing else in this loop body
                    // changes it; state is passed to this call twice.
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null)
                    {
                        val offset = (Process.myTid() shr 22) + 24
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.create(offset, (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 5, ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 10249).toChar(), 1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                }
                catch (e: Throwable)
                {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, so length must not exceed twice data.size or the
            // String constructor throws.
            out[0] = String(chars, 0, length)
        }

        // Builds a Latin-1 name: the first byte is base + 100, and each later byte is the previous
        // value minus the next nameData delta.
        private fun buildName(first: Byte, base: Int, count: Byte): String
        {
            val bytes = nameData
            var value = base + 100
            // Reading starts at 4 - first * 2 in nameData, which is position 4 when first is 0.
            var position = 4 - first * 2
            val scaled = count * 3
            // The result holds 1 - 3 * count bytes and ends at index -3 * count, so count 0 gives
            // a single byte equal to base + 100.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // When nameData is null, value is recomputed from position and last, and position
            // moves forward one step before the loop.
            if (bytes == null)
            {
                var nextPosition = position
                nextPosition++
                index = 0
                value = -position + last
                position = nextPosition
            }
            else
            {
                index = 0
            }
            while (true)
            {
                // Stores the current value first, so the loop returns as soon as the final index
                // has been written, without reading another delta.
                result[index] = value.toByte()
                if (index == last)
                {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as result has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val delta = bytes!![position]
                position++
                value = -delta + value
            }
        }
    }
}
