/*
 * Runs as a suspending block that checks a flag in the login screen's saved state and, when the
 * flag is true, sends a ShowErrorMessage event down the view model's event channel. Both the
 * saved-state key and the message text are built at run time by decryptString. It turns packed int
 * data into a string with a 16-round Feistel cipher whose helper steps are found by reflection
 * through MethodLookup. decodeName supplies the name argument for each reflective lookup, and the
 * companion counters are shared static state kept in 0..127 by modulo.
 */
package app.com.brd.ui.account.login

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Implements the suspend function type directly, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected; state and channel are its only inputs, and the scope
 * argument is never read.
 */
internal class ShowLoginErrorLambda(
    private val state: SavedStateHandle,
    private val channel: Channel<LoginViewModel.LoginEvents>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Wraps invokeSuspend between two counter updates, each kept in 0..127 by the modulo; for
     * example, stackCursor 100 gives (100 + 67) % 128 = 39.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var counter = stackCursor + 67
        stackTicket = counter % 128
        invokeSuspend()
        var endCounter = stackCursor + 125
        stackTicket = endCounter % 128
    }

    private suspend fun invokeSuspend() {
        // decryptString returns Unit and writes its string into slot 0, so each result comes back
        // through a one-element array.
        val keyOut = arrayOfNulls<Any>(1)
        decryptString(15 - (ViewConfiguration.getFadingEdgeLength() shr 16), intArrayOf(), keyOut)
        // Show the error message only when the saved state flag is set
        if (state.get<Any>((keyOut[0] as String).intern()) == true) {
            val messageOut = arrayOfNulls<Any>(1)
            // TextUtils.indexOf of an empty string within an empty string matches at 0, so the
            // length passed here is 36.
            decryptString(36 - TextUtils.indexOf("", "", 0), intArrayOf(), messageOut)
            // send suspends until the channel accepts the event, so this coroutine waits while the
            // channel is full and throws if the channel is closed.
            channel.send(
                LoginViewModel.LoginEvents.ShowErrorMessage(
                    (messageOut[0] as String).intern()
                )
            )
        }
        var counter = stackTicket + 111
        stackCursor = counter % 128
    }

    companion object {
        private val stringData = byteArrayOf()
        private const val stringSeed = 149
        private var frameCursor = 0
        private var frameTicket = 1
        private var stackCursor = 0
        private var stackTicket = 1
        private var keyTable = intArrayOf()

        // Decrypts data into a string of the given length and stores it in out[0]
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            // cipher carries the left half, right half and block index through every round and
            // into the reflective calls, which receive it as an argument.
            val cipher = IntArrayUtils()
            val block = CharArray(4)
            // Every int of data yields two 16-bit chars, so chars holds data.size * 2 characters;
            // a length above that makes the final String constructor throw.
            val chars = CharArray(data.size * 2)
            // First pass: each keyTable entry is run through a reflectively resolved method that
            // takes one int, and the results replace keys.
            var keys = keyTable
            if (keys != null) {
                var counter = frameTicket + 53
                frameCursor = counter % 128
                val size = keys.size
                val converted = IntArray(size)
                var i = 0
                while (i < size) {
                    var step = frameCursor + 57
                    frameTicket = step % 128
                    if (step % 2 == 0) {
                        val key = keys[i]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            // MethodLookup.resolve is reached only when cached returns null, and
                            // it is passed decodeName's result as its name argument and int as the
                            // single parameter type.
                            var method = MethodLookup.cached(-642622809)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                // complexToFloat(0) is 0.0f, so the sign expression adds 0 and
                                // start is 511.
                                val start = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 511
                                val count = 3 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val seed = (Color.argb(0, 0, 0, 0) + 37198).toChar()
                                val zeroByte: Byte = 0
                                val oneByte = (zeroByte + 1).toByte()
                                method = MethodLookup.resolve(
                                    start, count, seed, 1742618425, false,
                                    decodeName(zeroByte, oneByte.toShort(), (oneByte - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps failures in InvocationTargetException, so the
                            // underlying cause is rethrown when there is one.
                            throw e.cause ?: e
                        }
                        converted[i] = value
                        i = 0
                        continue
                    }
                    val key = keys[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val start = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 511
                            val count = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3
                            val seed = (KeyEvent.getModifierMetaStateMask().toByte() + 37199).toChar()
                            val zeroByte: Byte = 0
                            val oneByte = (zeroByte + 1).toByte()
                            method = MethodLookup.resolve(
                                start, count, seed, 1742618425, false,
                                decodeName(zeroByte, oneByte.toShort(), (oneByte - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = value
                    i++
                }
                keys = converted
            }
            // The key count comes from the array produced by the first pass.
            val keyCount = keys.size
            val expanded = IntArray(keyCount)
            // Second pass converts keyTable again with the same method; this result becomes the
            // round-key array copied into expanded.
            var copies = keyTable
            if (copies != null) {
                val size = copies.size
                val converted = IntArray(size)
                for (i in 0 until size) {
                    val key = copies[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val start = View.combineMeasuredStates(0, 0) + 511
                            // getMirror('0') returns '0' unchanged, code 48, so count is 3.
                            val count = AndroidCharacter.getMirror('0').code - 45
                            val seed = (37198 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            val zeroByte: Byte = 0
                            val oneByte = (zeroByte + 1).toByte()
                            method = MethodLookup.resolve(
                                start, count, seed, 1742618425, false,
                                decodeName(zeroByte, oneByte.toShort(), (oneByte - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                copies = converted
            }
            // arraycopy needs copies to have at least keyCount entries; both arrays are converted
            // from keyTable, so their sizes match.
            System.arraycopy(copies, 0, expanded, 0, keyCount)
            cipher.index = 0
            while (cipher.index < data.size) {
                // Each pair of ints is split into four 16-bit chars and rejoined as two ints; for
                // example, 0x00410042 gives chars 0x0041 and 0x0042 and left = 0x00410042.
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // reverseKeys is called once before the rounds and once after them, so every block
                // sees the same pair of calls around its rounds.
                IntArrayUtils.reverseKeys(expanded)
                var round = 0
                // Each of the sixteen rounds xors left with round key expanded[round] and mixes
                // it. A reflective function then takes the mixed value and cipher; its int result
                // becomes the new right, and the old right moves to left.
                while (round < 16) {
                    cipher.left = cipher.left xor expanded[round]
                    val mixed = IntArrayUtils.mix(cipher.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = cipher
                        args[2] = cipher
                        args[1] = mixed
                        args[0] = cipher
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val start = 535 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val count = 3 - KeyEvent.normalizeMetaState(0)
                            val seed = (48 - AndroidCharacter.getMirror('0').code).toChar()
                            val zeroByte: Byte = 0
                            val sameByte = zeroByte
                            method = MethodLookup.resolve(
                                start, count, seed, -65845012, false,
                                decodeName(zeroByte, sameByte.toShort(), sameByte.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = value
                    round++
                    var tick = frameCursor + 59
                    frameTicket = tick % 128
                }
                // Undoes the last round's swap and then applies the two final keys, so expanded
                // must hold at least 18 entries or these reads throw.
                val swap = cipher.left
                cipher.left = cipher.right
                cipher.right = swap
                cipher.right = cipher.right xor expanded[16]
                cipher.left = cipher.left xor expanded[17]
                val leftOut = cipher.left
                val rightOut = cipher.right
                // ushr splits each half back into high and low 16-bit chars without sign
                // extension.
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                IntArrayUtils.reverseKeys(expanded)
                // Four chars are written from cipher.index * 2 onward. Nothing in this loop body
                // changes cipher.index directly, so progress rests on the reflective call below,
                // which receives cipher.
                chars[cipher.index * 2] = block[0]
                chars[cipher.index * 2 + 1] = block[1]
                chars[cipher.index * 2 + 2] = block[2]
                chars[cipher.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 24,
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ImageFormat.getBitsPerPixel(0) + 10250).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; any decoded chars past length are dropped.
            out[0] = String(chars, 0, length)
        }

        private fun decodeName(b: Byte, s: Short, s1: Short): String {
            // With b = 0 the length is 1, so one byte is written and the loop returns before
            // reading source; longer lengths read source starting at offset s1 * 3 + 4.
            val length = 1 - b * 2
            val source = stringData
            var offset = s1 * 3 + 4
            var value = 101 - s
            val bytes = ByteArray(length)
            var written: Int
            if (source == null) {
                value = length + -offset
                offset++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char with the same low 8 bits.
                    return java.lang.String(bytes, 0).toString()
                }
                // Each later byte is the previous value minus the next source byte, so the output
                // is a running difference over stringData.
                value += -source[offset]
                offset++
                written = next
            }
        }
    }
}
