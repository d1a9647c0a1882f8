/*
 * Runs the settings fragment's coroutine step that hides its loader. On the first resume (label 0)
 * it rethrows a failed result or calls hideLoader and returns Unit; any other label builds a
 * message with decodeChars and throws IllegalStateException. Function2.invoke casts its arguments
 * and passes them to the typed invoke, which makes a fresh instance through create and drives
 * invokeSuspend with a successful Unit result. The companion's flowCounter and flowStep are shared
 * by every instance and advanced modulo 128 on each call. decodeChars resolves its helper methods
 * reflectively through MethodLookup, which caches them by integer id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package app.com.brd.ui.sidemenu.settings.display

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Holds only the fragment and the continuation. create copies the fragment into each new instance,
 * so the coroutine acts on the fragment it was built with.
 */
internal class SettingsFragmentGetLocation3(
    @JvmField internal val settingsFragment: SettingsFragment,
    continuation: Continuation<in SettingsFragmentGetLocation3>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume state: 0 runs the hide-loader path, and any other value reaches the throwing branch
     * at the end of invokeSuspend.
     */
    @JvmField
    internal var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val next = flowStep + 71
        flowCounter = next % 128
        COROUTINE_SUSPENDED
        if (label == 0) {
            // A failed result is rethrown before any UI work, so hideLoader runs only on success.
            if (result.isFailure) {
                throw result.exceptionOrNull()!!
            }
            settingsFragment.hideLoader()
            val unit = Unit
            // Worked trace from fresh counters (flowStep 1, flowCounter 0) through the
            // two-argument invoke. invoke sets flowCounter to 94 and then 46. create sets flowStep
            // to 55, which is odd, so it does not throw. This step sets flowCounter to 126, then
            // flowStep to 185 % 128 = 57; 185 is odd, so Unit is returned.
            val after = flowCounter + 59
            flowStep = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }
        // Reached for any label other than 0. The message is decoded into out[0] and interned
        // before it is thrown.
        val bytes = byteArrayOf()
        // For any key-repeat timeout below 65536 ms the shift gives 0, so the offset is 127.
        val offset = 127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val out = arrayOfNulls<Any>(1)
        decodeChars(bytes, null, offset, null, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Typed entry point. Each call builds a new instance with create and finishes it in one
     * invokeSuspend call, since label 0 either returns Unit or throws.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val next = flowStep + 45
        flowCounter = next % 128
        val value = (create(scope, continuation) as SettingsFragmentGetLocation3).invokeSuspend(Result.success(Unit))
        val after = flowStep + 7
        flowCounter = after % 128
        return value
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = flowStep + 93
        flowCounter = next % 128
        // The unchecked casts throw ClassCastException if the arguments are not a CoroutineScope
        // and a Continuation.
        val value = invoke(p1 as CoroutineScope, p2 as Continuation<in Unit>)
        val after = flowStep + 117
        flowCounter = after % 128
        // Continuing the fresh-counter trace: flowStep is 57 here, and 57 + 117 = 174 is even, so
        // the value is returned.
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * The value argument is ignored. The new instance gets this fragment and the given completion
     * and starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = SettingsFragmentGetLocation3(
            settingsFragment,
            completion as Continuation<in SettingsFragmentGetLocation3>
        ) as Continuation<Unit>
        val next = flowCounter + 9
        flowStep = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return created
    }

    companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedSeed = 92
        /**
         * decodeCounter and decodeStep are only stepped modulo 128 inside decodeChars; the stored
         * counter is never read back there.
         */
        private var decodeCounter: Int = 0
        private var decodeStep: Int = 1
        private var flowCounter: Int = 0
        private var flowStep: Int = 1
        private var charTable: CharArray? = charArrayOf()
        /**
         * charKey is turned into the subtraction shift by a reflectively resolved method on every
         * decodeChars call.
         */
        private var charKey: Int = 2083946028
        /**
         * useByteSource is checked first, so useCharSource matters only when useByteSource is
         * false. With both false, the int-index path runs.
         */
        private var useCharSource: Boolean = true
        private var useByteSource: Boolean = true

        // Builds a string from the character table, reading positions from whichever source is enabled;
        // the cursor is advanced through a reflectively resolved method.
        private fun decodeChars(
            bytes: ByteArray?,
            indices: IntArray?,
            offset: Int,
            chars: CharArray?,
            out: Array<Any?>
        ) {
            // IntPair carries the loop position (index) and length (size). In the byte and char
            // paths it is advanced only by the reflected call, which receives it as both
            // arguments.
            val cursor = IntPair()
            var table = charTable
            // Each table character is replaced by the result of a reflected Int-to-Char method.
            // Both parity branches allocate the same array, so the branch only affects the
            // counter.
            if (table != null) {
                val next = decodeStep + 75
                decodeCounter = next % 128
                val length: Int
                val mapped: CharArray
                if (next % 2 != 0) {
                    length = table.size
                    mapped = CharArray(length)
                } else {
                    length = table.size
                    mapped = CharArray(length)
                }
                for (i in 0 until length) {
                    val c = table[i]
                    val mappedChar: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // cached returns null until the method for this id has been resolved; in
                        // that case resolve is called with the derived arguments.
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 48,
                                6 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(), -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper, so the caller sees the invoked method's
                        // own exception whenever a cause is present.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }
            val key = charKey
            // The shift subtracted from every decoded char comes from charKey through a second
            // reflected method taking an Int.
            val shift: Int = try {
                val args = arrayOf<Any?>(key)
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val first = (android.os.Process.myTid() shr 22) + 535
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val second = 3 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val third = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    method = MethodLookup.resolve(
                        first, second, third, 1592218633, false,
                        decodeString(zero, zeroCopy.toShort(), zeroCopy),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path: reads bytes from last to first, so result[i] comes from bytes[size - 1 -
            // i]. That byte plus offset indexes the table, and the char found there is lowered by
            // shift. With three bytes, for example, result[0] uses bytes[2].
            if (useByteSource) {
                cursor.size = bytes!!.size
                val result = CharArray(cursor.size)
                cursor.index = 0
                while (cursor.index < cursor.size) {
                    val next = decodeStep + 59
                    decodeCounter = next % 128
                    result[cursor.index] =
                        (table!![bytes[cursor.size - 1 - cursor.index] + offset].code - shift).toChar()
                    // The loop depends on this reflected call to move cursor.index forward.
                    // Without it, the while condition would never change.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 296
                            val minVolume = AudioTrack.getMinVolume()
                            val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6
                            val third = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            val one: Byte = 1
                            val zero: Byte = (one - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 2069550276, false,
                                decodeString(one, zero.toShort(), zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Char path: each pass picks its branch by the parity of decodeStep + 93. The odd
            // branch reads chars[0] with remainders instead of walking the array in reverse.
            if (useCharSource) {
                cursor.size = chars!!.size
                val result = CharArray(cursor.size)
                cursor.index = 0
                while (cursor.index < cursor.size) {
                    val next = decodeStep + 93
                    decodeCounter = next % 128
                    if (next % 2 != 0) {
                        val position = cursor.index
                        val currentSize = cursor.size
                        val currentIndex = cursor.index
                        result[position] = (table!![chars[0].code % offset].code % shift).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = 296 - Color.argb(0, 0, 0, 0)
                                val second = 5 - android.os.Process.getGidForName("")
                                val minVolume = AudioTrack.getMinVolume()
                                val third = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                val one: Byte = 1
                                val zero: Byte = (one - 1).toByte()
                                method = MethodLookup.resolve(
                                    first, second, third, 2069550276, false,
                                    decodeString(one, zero.toShort(), zero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // The even branch mirrors the byte path, but it subtracts offset from the
                        // char code instead of adding it.
                        result[cursor.index] =
                            (table!![chars[cursor.size - 1 - cursor.index].code - offset].code - shift).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = 344 - AndroidCharacter.getMirror('0').code
                                val second = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val third = ExpandableListView.getPackedPositionGroup(0L).toChar()
                                val one: Byte = 1
                                val zero: Byte = (one - 1).toByte()
                                method = MethodLookup.resolve(
                                    first, second, third, 2069550276, false,
                                    decodeString(one, zero.toShort(), zero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }
            // Fallback when both flags are false: the same reverse walk over indices, advanced
            // directly with cursor.index++ rather than through reflection.
            cursor.size = indices!!.size
            val result = CharArray(cursor.size)
            cursor.index = 0
            while (cursor.index < cursor.size) {
                result[cursor.index] =
                    (table!![indices[cursor.size - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        /**
         * Expands encodedBytes into b1 * 3 + 1 bytes read as ISO-8859-1. The first byte is b * 4 +
         * 112, and each later one is the previous value minus the next entry of encodedBytes,
         * starting at position 4 - s * 4. Both callers pass b1 = 0, so the length is 1.
         */
        private fun decodeString(b: Byte, s: Short, b1: Byte): String {
            var value = b * 4 + 112
            var index = 4 - s * 4
            val bytes = encodedBytes
            val length = b1 * 3 + 1
            val bytes1 = ByteArray(length)
            var delta: Int
            var written: Int
            if (bytes == null) {
                value = index
                delta = length
                written = 0
            } else {
                bytes1[0] = value.toByte()
                written = 1
                // When encodedBytes is non-null, this early return handles the one-byte case
                // before encodedBytes is indexed, so callers with b1 = 0 never enter the loop.
                if (written == length) {
                    return String(bytes1, Charsets.ISO_8859_1)
                }
                delta = bytes[index].toInt()
            }
            while (true) {
                // index is advanced before each later read, so deltas come from consecutive
                // positions after the start. value keeps running, and only its low 8 bits are
                // stored.
                index++
                value += -delta
                bytes1[written++] = value.toByte()
                if (written == length) {
                    break
                }
                delta = bytes!![index].toInt()
            }
            return String(bytes1, Charsets.ISO_8859_1)
        }
    }
}
