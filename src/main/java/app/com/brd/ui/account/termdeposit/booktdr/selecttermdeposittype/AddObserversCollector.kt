/*
 * Takes Boolean values from a flow and shows or hides a card in the binding of
 * SelectTermDepositTypeFragment, plus a ShadowImageView found by tag when the fragment has a root
 * view. The tag text is built at run time by decryptString. decryptString packs pairs of ints into
 * 64-bit blocks and runs them through 16 Feistel-style rounds, using round keys derived from
 * keyValues through methods resolved by reflection with MethodLookup. The companion object holds
 * counters shared by every instance, and each call moves them forward modulo 128. Their parity
 * picks which branch runs, so the outcome of one call depends on the calls made before it.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttermdeposittype

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.android.material.card.MaterialCardView
import com.veldarex.shared.customviews.ShadowImageView
import com.veldarex.shared.extensions.visibility
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Keeps the fragment so that each emitted value can reach both its binding and its current root
 * view.
 */
internal class AddObserversCollector(private val fragment: SelectTermDepositTypeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Trace from the initial counters: pathCounterA 0 plus 111 gives 111, which is stored in
        // pathCounterB, and 111 is odd, so the call falls through to the plain updateVisibility
        // call below.
        val next = pathCounterA + 111
        pathCounterB = next % 128
        if (next % 2 == 0) {
            updateVisibility(value)
            throw NullPointerException()
        }
        updateVisibility(value)
    }

    private fun updateVisibility(visible: Boolean) {
        // Continuing that trace, 111 plus 1 gives 112, which is stored in pathCounterA, and 112 is
        // even, so this first branch updates both the card and the tagged image.
        val next = pathCounterB + 1
        pathCounterA = next % 128
        if (next % 2 == 0) {
            // The card is updated before any view lookup, so it still follows the value when the
            // fragment has no view.
            val materialCardView: MaterialCardView = this.fragment.binding.cardMahanaAmdani
            materialCardView.visibility(visible)
            // Fragment.getView is null before the view is created and after it is destroyed, and
            // in that case the tagged image is skipped.
            val view = this.fragment.view
            if (view != null) {
                // In the same trace, 112 plus 117 gives 229, and 229 modulo 128 gives 101 for
                // pathCounterB; 229 is odd, so the else branch produces the tag.
                val inner = pathCounterA + 117
                pathCounterB = inner % 128
                val taggedView: ShadowImageView?
                if (inner % 2 == 0) {
                    val out = arrayOfNulls<Any>(1)
                    decryptString(TextUtils.lastIndexOf("", 'p', 0, 0) + 124, intArrayOf(), out)
                    // findViewWithTag searches this view and its descendants for an equal tag. A
                    // null result returns early and leaves the counters after this lookup
                    // unchanged.
                    taggedView = view.findViewWithTag<ShadowImageView>((out[0] as String).intern())
                    if (taggedView == null) {
                        return
                    }
                } else {
                    val out = arrayOfNulls<Any>(1)
                    decryptString(6 - TextUtils.lastIndexOf("", '0', 0, 0), intArrayOf(), out)
                    taggedView = view.findViewWithTag<ShadowImageView>((out[0] as String).intern())
                    if (taggedView == null) {
                        return
                    }
                }
                taggedView.visibility(visible)
                val after = pathCounterA + 19
                pathCounterB = after % 128
            }
            return
        }
        val materialCardView2: MaterialCardView = this.fragment.binding.cardMahanaAmdani
        materialCardView2.visibility(visible)
        this.fragment.view
        throw NullPointerException()
    }

    companion object {
        /**
         * Source bytes that decodeString steps through after its first byte.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Raw key values that decryptString passes through a reflective transform before using
         * them as round keys.
         */
        private var keyValues: IntArray? = intArrayOf()

        // Counters that decide which branch each call takes.
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var pathCounterA = 0
        private var pathCounterB = 1

        @JvmStatic
        private fun decodeString(seed: Int, count: Short, offset: Short): String {
            // The read position into encodedBytes starts at 4 - offset*4, so offset 0 starts at
            // index 4.
            var index = 4 - offset * 4
            // The first output byte is 101 - seed, and each later byte is the previous one minus
            // the next source byte.
            var current = 101 - seed
            val source: ByteArray? = AddObserversCollector.encodedBytes
            // Output length is 1 - count*4: count 0 yields one byte and count -1 yields five.
            val size = 1 - count * 4
            val result = ByteArray(size)
            var position: Int
            if (source == null) {
                current = index + -current
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                if (++position == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has size chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                current += -source!![index]
                index++
            }
        }

        // Decodes a block-ciphered string of the given length into out[0].
        @JvmStatic
        private fun decryptString(length: Int, encoded: IntArray, out: Array<Any?>) {
            // state carries the two 32-bit halves and the block index SUM_REVERSE_ROUNDS between
            // this method and the reflective round calls.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            var keys: IntArray? = AddObserversCollector.keyValues
            // The first transform pass maps every key through the reflective int-to-int method.
            // Only the length of its result is used below.
            if (keys != null) {
                val next = decodeCounterB + 53
                decodeCounterA = next % 128
                val transformed = IntArray(keys.size)
                for (index in keys.indices) {
                    val result: Int
                    try {
                        val arguments = arrayOf<Any?>(keys[index])
                        // The Method is read from MethodLookup's cache by id and resolved through
                        // lookup only when the cache has no entry.
                        var method: Any? = MethodLookup.cached(-642622809)
                        if (method == null) {
                            method = MethodLookup.lookup(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 511,
                                Color.rgb(0, 0, 0) + 16777219,
                                (TextUtils.getTrimmedLength("") + 37198).toChar(),
                                1742618425,
                                false,
                                decodeString(1, (1 - 1).toShort(), (1 - 1).toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        result = (method as Method).invoke(null, *arguments) as Int
                    } catch (thrown: Throwable) {
                        // Method.invoke wraps thrown errors in InvocationTargetException, so the
                        // cause is rethrown to keep the original exception type.
                        throw thrown.cause ?: thrown
                    }
                    transformed[index] = result
                }
                keys = transformed
            }
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // The second pass transforms keyValues again, and these values are the ones copied
            // into roundKeys.
            var source: IntArray? = AddObserversCollector.keyValues
            if (source != null) {
                val next = decodeCounterA + 75
                decodeCounterB = next % 128
                val copy = IntArray(source.size)
                for (index in source.indices) {
                    val result: Int
                    try {
                        val arguments = arrayOf<Any?>(source[index])
                        var method: Any? = MethodLookup.cached(-642622809)
                        if (method == null) {
                            method = MethodLookup.lookup(
                                511 - Drawable.resolveOpacity(0, 0),
                                3 - Color.alpha(0),
                                (View.resolveSize(0, 0) + 37198).toChar(),
                                1742618425,
                                false,
                                decodeString(1, (1 - 1).toShort(), (1 - 1).toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        result = (method as Method).invoke(null, *arguments) as Int
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    copy[index] = result
                }
                val after = decodeCounterB + 107
                decodeCounterA = after % 128
                source = copy
            }
            // Copies size entries. The rounds read indices 0 to 15 and the closing step reads 16
            // and 17, so at least 18 keys are required.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.SUM_REVERSE_ROUNDS = 0
            while (true) {
                if (state.SUM_REVERSE_ROUNDS < encoded.size) {
                    // Each int is split into a high and a low 16-bit char, and ints at index i and
                    // i+1 form one block.
                    block[0] = (encoded[state.SUM_REVERSE_ROUNDS] shr 16).toChar()
                    block[1] = encoded[state.SUM_REVERSE_ROUNDS].toChar()
                    block[2] = (encoded[state.SUM_REVERSE_ROUNDS + 1] shr 16).toChar()
                    block[3] = encoded[state.SUM_REVERSE_ROUNDS + 1].toChar()
                    // Rebuilding is exact because chars are unsigned: 0x12345678 splits into
                    // 0x1234 and 0x5678, and (0x1234 shl 16) + 0x5678 gives 0x12345678 again.
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    IntArrayUtils.scheduleKeys(roundKeys)
                    for (round in 0..15) {
                        // Each round mixes key round into left, runs IntArrayUtils.mix on it, and
                        // passes the mix together with state to the reflective round function.
                        state.left = state.left xor roundKeys[round]
                        val mix: Int = IntArrayUtils.mix(state.left)
                        val result: Int
                        try {
                            val arguments = arrayOfNulls<Any>(4)
                            arguments[3] = state
                            arguments[2] = state
                            arguments[1] = mix
                            arguments[0] = state
                            var method: Any? = MethodLookup.cached(1115630962)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                method = MethodLookup.lookup(
                                    536 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    3 - (ViewConfiguration.getTapTimeout() shr 16),
                                    (Process.myTid() shr 22).toChar(),
                                    -65845012,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                                )
                            }
                            result = (method as Method).invoke(null, *arguments) as Int
                        } catch (thrown: Throwable) {
                            throw thrown.cause ?: thrown
                        }
                        // Standard Feistel exchange: the old right becomes left and the round
                        // result becomes the new right.
                        state.left = state.right
                        state.right = result
                    }
                    // This swap undoes the exchange from round 15 before keys 16 and 17 are
                    // applied to the halves.
                    val swap: Int = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr keeps the high half free of sign bits, and toChar keeps only the low 16
                    // bits of each half.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    IntArrayUtils.scheduleKeys(roundKeys)
                    // Block i fills decoded[2i] to decoded[2i+3]. For example, the block read from
                    // ints 2 and 3 lands in chars 4 to 7, which matches the array size of
                    // encoded.size*2.
                    decoded[state.SUM_REVERSE_ROUNDS * 2] = block[0]
                    decoded[(state.SUM_REVERSE_ROUNDS * 2) + 1] = block[1]
                    decoded[(state.SUM_REVERSE_ROUNDS * 2) + 2] = block[2]
                    decoded[(state.SUM_REVERSE_ROUNDS * 2) + 3] = block[3]
                    try {
                        val arguments = arrayOf<Any?>(state, state)
                        // Nothing in this method advances SUM_REVERSE_ROUNDS, and the loop ends
                        // only when it reaches encoded.size, so progress depends on this call
                        // updating state.
                        var method: Any? = MethodLookup.cached(-286704317)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.lookup(
                                24 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                                (10249 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                1350916317,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                } else {
                    // Only the first length chars are kept, which drops any padding left in the
                    // last block.
                    out[0] = String(decoded, 0, length)
                    return
                }
            }
        }
    }
}
