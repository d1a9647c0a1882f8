/*
 * Builds the text form of a two-sided OCR image record, front and back, from string pieces decoded
 * at runtime rather than stored as literals. toString asks decryptToString for three pieces and
 * interleaves them with the two fields. decryptToString runs a 16-round Feistel network over pairs
 * of 32-bit words, using subkeys produced by mapKeysA and mapKeysB from keyTable and round helpers
 * reached by reflection through MethodLookup. decodeString supplies the method names for those
 * lookups from running sums over encodedBytes.
 */
package com.veldarex.shared.ocr.model

import app.reflect.IntArrayUtils
import runtime.MethodLookup
import java.lang.reflect.Method

/**
 * Both sides are nullable and mutable, so equals, hashCode and copy see whatever was last
 * assigned.
 */
public data class OcrImageData constructor(public var front: String? = null, public var back: String? = null) {

    override fun toString(): String {
        // Each piece comes back through a one-slot array, because decryptToString returns nothing
        // and writes its result into os[0].
        val prefix = arrayOfNulls<Any>(1)
        decryptToString(19, intArrayOf(), prefix)
        val separator = arrayOfNulls<Any>(1)
        decryptToString(7, intArrayOf(), separator)
        val suffix = arrayOfNulls<Any>(1)
        decryptToString(1, intArrayOf(-69153630, 1090290796), suffix)
        // A null front or back appears as the text "null", since string concatenation turns null
        // into that word.
        return (prefix[0] as String).intern() + front + (separator[0] as String).intern() + back +
            (suffix[0] as String).intern()
    }

    public companion object {
        private const val decodeSalt: Int = 82

        private var keyTable: IntArray = intArrayOf()

        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Maps every entry of source through a reflected Int-to-Int method, keeping order and
         * size, so an empty source gives an empty result.
         */
        private fun mapKeysA(
            source: IntArray,
        ): IntArray {
            val result = IntArray(source.size)
            for (i in source.indices) {
                val key = source[i]
                result[i] = try {
                    // A cached Method is reused when present; otherwise it is found once per
                    // element.
                    val method = MethodLookup.getCached(-642622809)
                        ?: MethodLookup.findMethod(
                            511, 3, 37198.toChar(), 1742618425, false, decodeString(1, 0, 0),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE),
                        )
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the target's own exception.
                    throw e.cause ?: e
                }
            }
            return result
        }

        /**
         * Same mapping as mapKeysA; decryptToString takes its size from one and its contents from
         * the other.
         */
        private fun mapKeysB(
            source: IntArray,
        ): IntArray {
            val result = IntArray(source.size)
            for (i in source.indices) {
                val key = source[i]
                result[i] = try {
                    val method = MethodLookup.getCached(-642622809)
                        ?: MethodLookup.findMethod(
                            511, 3, 37198.toChar(), 1742618425, false, decodeString(1, 0, 0),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE),
                        )
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return result
        }

        // Block-decrypts [keys] and stores the first [length] chars as a string in os[0].
        private fun decryptToString(length: Int, keys: IntArray, os: Array<Any?>) {
            val state = IntArrayUtils()
            val temp = CharArray(4)
            val output = CharArray(keys.size * 2)
            // The round loop reads indices 0 to 17, so the subkey array must hold at least 18
            // entries.
            val expandedKeys = IntArray(mapKeysA(keyTable).size).also { dest ->
                System.arraycopy(mapKeysB(keyTable), 0, dest, 0, dest.size)
            }
            state.index = 0
            while (state.index < keys.size) {
                // Each 32-bit key is split into two 16-bit chars; for example 0x00010002 gives
                // chars 1 and 2.
                temp[0] = (keys[state.index] ushr 16).toChar()
                temp[1] = keys[state.index].toChar()
                temp[2] = (keys[state.index + 1] ushr 16).toChar()
                temp[3] = keys[state.index + 1].toChar()
                // Rebuilding the halves reverses that split, so 1 and 2 give 0x00010002 again.
                state.left = (temp[0].code shl 16) + (temp[1].code + 0)
                state.right = (temp[2].code shl 16) + (temp[3].code + 0)
                IntArrayUtils.expandKey(expandedKeys)
                for (round in 0..15) {
                    state.left = state.left xor expandedKeys[round]
                    val f = IntArrayUtils.transform(state.left)
                    // The round function result becomes the new right half after the old right
                    // half moves left, which is the Feistel swap.
                    val fResult = try {
                        val method = MethodLookup.getCached(1115630962)
                            ?: MethodLookup.findMethod(
                                535, 3, 0.toChar(), -65845012, false, decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, java.lang.Integer.TYPE, Any::class.java, Any::class.java),
                            )
                        (method as Method).invoke(null, state, f, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = fResult
                }
                // After the last round the halves are swapped back, undoing the swap that round
                // made.
                val temp2 = state.left
                state.left = state.right
                state.right = temp2
                // Subkeys 16 and 17 whiten the halves after the rounds, right first and then left.
                state.right = state.right xor expandedKeys[16]
                state.left = state.left xor expandedKeys[17]
                temp[0] = (state.left ushr 16).toChar()
                temp[1] = state.left.toChar()
                temp[2] = (state.right ushr 16).toChar()
                temp[3] = state.right.toChar()
                // The subkeys are expanded again once the block is done, so each block is
                // processed with an updated schedule.
                IntArrayUtils.expandKey(expandedKeys)
                // Each block writes four chars starting at twice the block index.
                output[state.index * 2] = temp[0]
                output[state.index * 2 + 1] = temp[1]
                output[state.index * 2 + 2] = temp[2]
                output[state.index * 2 + 3] = temp[3]
                // Advances the block index.
                try {
                    val method = MethodLookup.getCached(-286704317)
                        ?: MethodLookup.findMethod(
                            24, 6, 10249.toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output is trimmed to the requested length, so any chars after it are dropped.
            os[0] = String(output, 0, length)
        }

        // Builds a short string from running sums over [encodedBytes].
        private fun decodeString(
            i: Int,
            b: Byte,
            b1: Byte,
        ): String {
            // Each output byte is the running sum of the start value and the bytes read so far, so
            // the result depends on both i and the bytes of encodedBytes.
            var value = 101 - i
            val ba = encodedBytes
            // Zero for b1 makes last zero, so the loop writes only the start value and returns one
            // character without reading encodedBytes.
            val last = b1 * 4
            var sourceIndex = 4 - b * 3
            val decoded = ByteArray(last + 1)
            var index = 0
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    return String(decoded, kotlin.text.Charsets.ISO_8859_1)
                }
                value += ba[sourceIndex]
                sourceIndex++
                index++
            }
        }
    }

}
