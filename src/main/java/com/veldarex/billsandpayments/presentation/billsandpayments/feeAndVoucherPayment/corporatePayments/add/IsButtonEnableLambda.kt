/*
 * Decides whether a button may be enabled from two text inputs and a flag, and holds a block
 * decoder that turns an int array into a string. The enable check is a suspend function type whose
 * invoke forwards straight to invokeSuspend, so both give the same answer. The decoder maps
 * keySchedule through a reflectively resolved int method to get round keys. It then runs each pair
 * of ints through sixteen rounds with a reflective round step, and writes four chars per pair into
 * a buffer that is trimmed to the requested length and stored in output[0]. decodeName builds a
 * string argument for some of those lookups from encodedBytes.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.text.isBlank

internal class IsButtonEnableLambda : suspend (String, String, Boolean) -> Boolean {

    override suspend fun invoke(primaryInput: String, secondaryInput: String, validateSecondary: Boolean): Boolean =
        invokeSuspend(primaryInput, secondaryInput, validateSecondary)

    /**
     * Never suspends, so it can be called without a coroutine.
     */
    fun invokeSuspend(primaryInput: String, secondaryInput: String, validateSecondary: Boolean): Boolean {
        if (validateSecondary) {
            // With the flag set, the secondary input must also be at least five chars long:
            // primary "ab" with secondary "1234" gives false, while "12345" gives true; a
            // whitespace-only primary counts as blank.
            return !primaryInput.isBlank() && secondaryInput.length >= 5
        } else if (!primaryInput.isBlank()) {
            // Without the flag only the primary input matters, so any non-blank primary enables
            // the button whatever the secondary length.
            return true
        }
        // Reached only when the flag is off and the primary is blank, e.g. "" or "   ".
        return false
    }

    // Feistel-style block decoding; the key mapping, round step and block completion
    // are resolved and invoked reflectively.
    private fun decryptString(resultLength: Int, encoded: IntArray, output: Array<Any?>) {
        // Mutable holder for index, left and right, passed to the reflective calls so they can
        // read and change the same values.
        val state = IntArrayUtils()
        val block = CharArray(4)
        // Each encoded int yields two 16-bit chars, so four ints give eight chars before trimming
        // to resultLength.
        val decoded = CharArray(encoded.size * 2)
        var keys = keySchedule
        if (keys != null) {
            val mapped = IntArray(keys.size)
            for (index in keys.indices) {
                val value = try {
                    val args = arrayOf<Any?>(keys[index])
                    // If no method is cached under this id, one taking a single int is resolved
                    // below; the second key pass uses the same id.
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", "") + 511,
                            3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (TextUtils.getCapsMode("", 0, 0) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause lets the original exception reach the caller.
                    throw e.cause ?: e
                }
                mapped[index] = value
            }
            keys = mapped
        }
        // The length comes from the mapped array, which has the same size as keySchedule.
        val length = keys!!.size
        val expandedKeys = IntArray(length)
        // keySchedule is mapped a second time through the same method, and these results are the
        // ones copied into expandedKeys.
        var sourceKeys = keySchedule
        if (sourceKeys != null) {
            val mapped = IntArray(sourceKeys.size)
            for (index in sourceKeys.indices) {
                val value = try {
                    val args = arrayOf<Any?>(sourceKeys[index])
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 511,
                            View.combineMeasuredStates(0, 0) + 3,
                            (TextUtils.indexOf("", '0', 0) + 37199).toChar(),
                            1742618425,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[index] = value
            }
            sourceKeys = mapped
        }
        // Rounds read keys 0 to 15 and the final whitening reads 16 and 17, so at least 18 keys
        // are needed.
        System.arraycopy(sourceKeys, 0, expandedKeys, 0, length)
        state.index = 0
        // state.index changes only inside the reflective calls that receive state, so the loop
        // ends only when one of them moves it past the last int; each pass reads encoded[index]
        // and encoded[index + 1].
        while (state.index < encoded.size) {
            block[0] = (encoded[state.index] shr 16).toChar()
            block[1] = encoded[state.index].toChar()
            block[2] = (encoded[state.index + 1] shr 16).toChar()
            block[3] = encoded[state.index + 1].toChar()
            // Splitting each int into a high and a low char and joining them again gives back the
            // same 32-bit value.
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // prepareKeys runs on expandedKeys before the rounds and again after each block is
            // written.
            IntArrayUtils.prepareKeys(expandedKeys)
            // In each round left is xored with that round's key and mixed, the reflective step
            // turns the mixed value and state into a new int, and the halves rotate so the old
            // right becomes left.
            for (round in 0..15) {
                state.left = state.left xor expandedKeys[round]
                val mixed = IntArrayUtils.mix(state.left)
                val next = try {
                    val args = arrayOf<Any?>(state, mixed, state, state)
                    var method = MethodLookup.cached(1115630962)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val first = elapsedRealtimeNanos.compareTo(0L) + 534
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = 2 - packedPositionForChild.compareTo(0L)
                        method = MethodLookup.resolve(
                            first,
                            second,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            -65845012,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
            }
            // This swap undoes the last rotation before the halves are xored with keys 16 and 17.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor expandedKeys[16]
            state.left = state.left xor expandedKeys[17]
            // Each half is split back into a high and a low char.
            block[0] = state.left.ushr(16).toChar()
            block[1] = state.left.toChar()
            block[2] = state.right.ushr(16).toChar()
            block[3] = state.right.toChar()
            IntArrayUtils.prepareKeys(expandedKeys)
            // A pair at index i fills decoded[2i] through decoded[2i + 3], so pairs at index 0 and
            // 2 fill slots 0-3 and 4-7 without overlap.
            decoded[state.index * 2] = block[0]
            decoded[(state.index * 2) + 1] = block[1]
            decoded[(state.index * 2) + 2] = block[2]
            decoded[(state.index * 2) + 3] = block[3]
            // This call receives state twice and returns nothing; it is the last step before the
            // loop test reads state.index again.
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodLookup.cached(-286704317)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = MethodLookup.resolve(
                        25 - elapsedRealtimeNanos.compareTo(0L),
                        TextUtils.indexOf("", "") + 6,
                        ((KeyEvent.getMaxKeyCode() shr 16) + 10249).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Chars past resultLength are dropped; a resultLength above encoded.size * 2 makes the
        // String constructor throw.
        output[0] = String(decoded, 0, resultLength)
    }

    private companion object {

        /**
         * Source of the round keys; each entry goes through the reflective int mapping before use.
         */
        @JvmStatic
        private var keySchedule: IntArray? = IntArray(0)

        /**
         * Read by decodeName as a sequence of byte steps.
         */
        @JvmStatic
        private val encodedBytes: ByteArray = byteArrayOf()

        @JvmStatic
        private val constantBlockSize: Int = 64

        // Builds a name by accumulating byte deltas from encodedBytes.
        @JvmStatic
        private fun decodeName(indexSeed: Int, valueSeed: Int, lengthSeed: Short): String {
            // Start value, start index and length come from the three seeds: lengthSeed 2 gives
            // size 7, and indexSeed 0 starts reading at index 4.
            var value = 101 - valueSeed
            val data = encodedBytes
            var index = indexSeed * 4 + 4
            val size = lengthSeed * 3 + 1
            val bytes = ByteArray(size)
            var position = 0
            if (data == null) {
                value = size + value
                index++
            }
            // One byte is stored per pass and a step is added after every byte but the last, so
            // size 7 reads data[4] through data[9]; with lengthSeed 0, as in each call shown, size
            // is 1 and data is never read.
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Steps are added as signed bytes, so an entry above 127 lowers the running value.
                value += data[index]
                index++
                position = next
            }
        }
    }
}
