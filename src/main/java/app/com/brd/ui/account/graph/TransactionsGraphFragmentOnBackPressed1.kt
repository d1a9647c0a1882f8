/*
 * Builds a bound function reference to navigateBack on a TransactionsGraphFragment and exposes it
 * as a zero-argument function. The reference's name and signature strings are built when an
 * instance is constructed. decryptString does this by splitting an int array into 32-bit halves
 * and running sixteen rounds over them. Each round mixes in keySchedule and calls static methods
 * fetched through MethodLookup by numeric id. The companion counters are shared static state that
 * each call reads and rewrites, and invoke and goBack check their parity.
 */
package app.com.brd.ui.account.graph

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * The name and signature arguments are produced by decodedName on every construction. intern makes
 * repeated results share one String instance.
 */
internal class TransactionsGraphFragmentOnBackPressed1(
    boundReceiver: Any?
) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodedName(Color.alpha(0) + 12, intArrayOf()),
    decodedName(ExpandableListView.getPackedPositionGroup(0L) + 70, intArrayOf()),
    9
), Function0<Any?> {
    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val roundCount: Int = 16
        private var decryptCounter: Int = 0
        private var decryptSeed: Int = 1
        private var invokeCounter: Int = 0
        private var invokeSeed: Int = 1
        /**
         * Every entry is converted through a reflective int-to-int method before use. The rounds
         * read indices 0 to 15 and the finish reads 16 and 17, so at least 18 entries are needed.
         */
        private var keySchedule: IntArray? = intArrayOf()

        // Decodes an obfuscated string and interns it.
        private fun decodedName(length: Int, encoded: IntArray): String {
            // A one-slot array serves as the out parameter, since decryptString returns nothing.
            val out = arrayOfNulls<Any>(1)
            decryptString(length, encoded, out)
            return (out[0] as String).intern()
        }

        // Decodes the encoded blocks into a string of the given length and stores it in out[0].
        private fun decryptString(
            length: Int,
            encoded: IntArray,
            out: Array<Any?>
        ) {
            // state carries the block index and the two 32-bit halves, and it is passed to the
            // reflective calls made for each block.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each encoded int yields two chars, so the buffer holds encoded.size * 2 chars.
            val chars = CharArray(encoded.size * 2)
            var keys = keySchedule
            if (keys != null) {
                val step = decryptSeed + 5
                decryptCounter = step % 128
                val size = keys.size
                val decoded = IntArray(size)
                for (i in 0 until size) {
                    val value = keys[i]
                    val converted: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        // The cached method for this id is tried first. lookupMethod and the
                        // values computed for it are used only when the cache returns null.
                        var method: Any? = MethodLookup.getCachedMethod(-642622809)
                        if (method == null) {
                            val first = 559 - AndroidCharacter.getMirror('0').code
                            val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 3
                            val third = (37198 - Color.blue(0)).toChar()
                            val b = 0.toByte()
                            val b1 = b
                            method = MethodLookup.lookupMethod(
                                first,
                                second,
                                third,
                                1742618425,
                                false,
                                buildName(b, b1, (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        // Invoked with a null receiver, so the method is static; it takes one int
                        // and its result is cast to Int.
                        converted = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                        // exception raised inside the invoked method.
                        throw e.cause ?: e
                    }
                    decoded[i] = converted
                }
                keys = decoded
            }
            // The converted copy has the same size as keySchedule, so keyLength equals the
            // schedule's length.
            val keyLength = keys!!.size
            val roundKeys = IntArray(keyLength)
            // keySchedule is converted a second time, and this second copy, not the first, is what
            // fills roundKeys.
            var source = keySchedule
            if (source != null) {
                val step = decryptSeed + 55
                decryptCounter = step % 128
                val size: Int
                val decoded: IntArray
                // Both branches build the same array, so the parity of step does not affect the
                // result.
                if (step % 2 != 0) {
                    size = source.size
                    decoded = IntArray(size)
                } else {
                    size = source.size
                    decoded = IntArray(size)
                }
                for (i in 0 until size) {
                    val value = source[i]
                    val converted: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        var method: Any? = MethodLookup.getCachedMethod(-642622809)
                        if (method == null) {
                            val first = TextUtils.indexOf("", "") + 511
                            val minVolume = AudioTrack.getMinVolume()
                            val second = 3 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val third = (TextUtils.getOffsetBefore("", 0) + 37198).toChar()
                            val b = 0.toByte()
                            val b1 = b
                            method = MethodLookup.lookupMethod(
                                first,
                                second,
                                third,
                                1742618425,
                                false,
                                buildName(b, b1, (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        converted = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = converted
                }
                source = decoded
            }
            System.arraycopy(source!!, 0, roundKeys, 0, keyLength)
            state.index = 0
            // Each pass consumes two encoded ints. state.index is not advanced in this loop body
            // itself, so the loop ends only through the calls that receive state.
            while (state.index < encoded.size) {
                // toChar keeps the low 16 bits, so for example 0x00010002 gives block[0] = 1 and
                // block[1] = 2.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Rejoining the halves rebuilds the original int, e.g. (1 shl 16) + 2 =
                // 0x00010002.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // expandKey runs on roundKeys before the rounds and again after each block's
                // output. Every block therefore works on the array as left by the previous block's
                // calls.
                IntArrayUtils.expandKey(roundKeys)
                val step = decryptSeed + 53
                decryptCounter = step % 128
                // Each round xors the left half with its round key and mixes it. The mixed value
                // goes, with state, to a four-argument reflective method whose Int result becomes
                // the new right half, while the old right half moves left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val result: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = MethodLookup.getCachedMethod(1115630962)
                        if (method == null) {
                            val first = 535 - View.getDefaultSize(0, 0)
                            val second = ExpandableListView.getPackedPositionChild(0L) + 4
                            val third = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            val b = 0.toByte()
                            val b1 = b
                            method = MethodLookup.lookupMethod(
                                first,
                                second,
                                third,
                                -65845012,
                                false,
                                buildName(b, b1, b1),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Integer.TYPE,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Swapping undoes the exchange made by the last round; the halves are then xored
                // with round keys 16 and 17.
                val tmp = state.left
                state.left = state.right
                state.right = tmp
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val leftCopy = state.left
                val rightCopy = state.right
                // The halves are split back into 16-bit chars, high then low, mirroring how they
                // were read; ushr and shr give the same char here because toChar truncates.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.expandKey(roundKeys)
                // Output starts at state.index * 2, so the ints at index and index + 1 fill chars
                // index * 2 through index * 2 + 3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Moves the state on to the next block.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.getCachedMethod(-286704317)
                    if (method == null) {
                        method = MethodLookup.lookupMethod(
                            24 - (KeyEvent.getMaxKeyCode() shr 16),
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (AndroidCharacter.getMirror('0').code + 10201).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, dropping trailing chars of the last block;
            // length must not exceed encoded.size * 2.
            out[0] = String(chars, 0, length)
        }

        // Builds a lookup name from the byte table.
        private fun buildName(b: Byte, b1: Byte, b2: Byte): String {
            // With b = 0 the size is 1, so the loop stores the starting value 101 - b2 once and
            // returns before nameBytes is read.
            val size = b * 3 + 1
            var offset = b1 * 3 + 4
            val source = nameBytes
            var value = 101 - b2
            val result = ByteArray(size)
            var pos: Int
            if (source == null) {
                value = offset + size
                offset++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                result[pos] = value.toByte()
                if (next == size) {
                    // The hibyte constructor sets every char's upper byte to 0, so each byte
                    // becomes the char with its unsigned value.
                    return java.lang.String(result, 0).toString()
                }
                value += source!![offset]
                offset++
                pos = next
            }
        }
    }

    override fun invoke() {
        // invokeSeed is always odd, because it is set from an even invokeCounter plus 97.
        // invokeCounter only ever receives odd invokeSeed plus an odd constant, which is even.
        val step = invokeCounter + 97
        invokeSeed = step % 128
        goBack()
        val unit = Unit
        // Example from invokeCounter 0: invokeSeed becomes 97, goBack leaves invokeCounter at (97
        // + 67) % 128 = 36, and next here is 97 + 117 = 214. That is even, so the check passes and
        // invokeCounter becomes 86.
        val next = invokeSeed + 117
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * The bound receiver given at construction is cast to TransactionsGraphFragment, so a receiver
     * of any other type throws ClassCastException before navigation.
     */
    fun goBack() {
        val step = invokeSeed + 37
        invokeCounter = step % 128
        (receiver as TransactionsGraphFragment).navigateBack()
        // invokeSeed is odd, so odd + 67 is even and this parity check does not throw.
        val next = invokeSeed + 67
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
}
