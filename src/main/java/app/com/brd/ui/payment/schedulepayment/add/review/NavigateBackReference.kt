/*
 * Wraps a call to navigateBack on a ReviewSchedulePaymentFragment receiver as a zero-argument
 * function reference, usable wherever a () -> Any? is expected. The superclass gets its name and
 * signature strings from decryptString, which runs two-int blocks through a 16-round Feistel
 * cipher whose keys are first transformed by reflectively looked-up methods. invoke delegates to
 * navigate, which casts the bound receiver and calls the extension. Companion fields hold key
 * material and counters shared by every instance.
 */
package app.com.brd.ui.payment.schedulepayment.add.review

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.CipherState
import reflect.MethodLookup

/** Bound reference to the fragment's navigateBack extension; the reference name and signature are stored encrypted. */
internal class NavigateBackReference(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
        /**
         * decryptString returns its string through a one-element array, which it fills at index 0.
         */
        val out = arrayOfNulls<Any>(1)
        decryptString((ViewConfiguration.getTapTimeout() shr 16) + 12, intArrayOf(), out)
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decryptString(69 - TextUtils.indexOf("", '0'), intArrayOf(), out)
        (out[0] as String).intern()
    },
    9
), () -> Any? {
    // sequenceA and sequenceB are counters kept below 128 by the modulo, updated by both invoke
    // and navigate.
    override fun invoke(): Any? {
        val first = sequenceA + 81
        sequenceB = first % 128
        navigate()
        val unit = Unit
        val second = sequenceB + 57
        sequenceA = second % 128
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    private companion object {
        /**
         * Counters written inside decryptString's loops, with scratchA derived from scratchB
         * modulo 128.
         */
        private var scratchA: Int = 1
        private var scratchB: Int = 0
        private var sequenceA: Int = 0
        private var sequenceB: Int = 1
        /**
         * Key schedule; when non-null, each entry is passed through a reflectively found
         * int-to-int method before use.
         */
        private var keyTable: IntArray? = intArrayOf()
        /**
         * Byte source for decodeString; entry 1 also seeds the arguments used to name the
         * looked-up methods.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private val keySeed: Int = 98

        // Decrypts someArray block by block with a 16-round Feistel cipher and stores the first `length` chars in namedEnough[0].
        private fun decryptString(length: Int, someArray: IntArray, namedEnough: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val result = CharArray(someArray.size * 2)

            // First pass maps every keyTable entry through the looked-up method, and only its size
            // is used afterwards, to size delayedKeys.
            var loadedKeys = keyTable
            if (loadedKeys != null) {
                val loadedSize = loadedKeys.size
                val resolved = IntArray(loadedSize)
                for (keyOffset in 0 until loadedSize) {
                    val key = loadedKeys[keyOffset]
                    resolved[keyOffset] = try {
                        // The cached handle is tried first; on a miss, MethodLookup.lookup
                        // resolves one taking a single int parameter from the computed arguments
                        // and a decoded name.
                        val method = MethodLookup.lookupCached(-642622809) ?: MethodLookup.lookup(
                            511 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3,
                            (Gravity.getAbsoluteGravity(0, 0) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeString((encodedData[1] - 1).toByte().toInt(), (encodedData[1] - 1).toByte(), (encodedData[1] - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions, so the underlying cause is
                        // rethrown when there is one.
                        throw e.cause ?: e
                    }
                }
                loadedKeys = resolved
            }

            val size = loadedKeys!!.size
            val delayedKeys = IntArray(size)
            // Second pass rereads keyTable and repeats the same transformation, and its result is
            // what gets copied into delayedKeys.
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val sourceSize = sourceKeys.size
                val resolved = IntArray(sourceSize)
                for (keyOffset in 0 until sourceSize) {
                    val counter = scratchB + 113
                    scratchA = counter % 128
                    val key = sourceKeys[keyOffset]
                    resolved[keyOffset] = try {
                        val method = MethodLookup.lookupCached(-642622809) ?: MethodLookup.lookup(
                            511 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                            (AudioTrack.getMinVolume().compareTo(0.0f) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeString((encodedData[1] - 1).toByte().toInt(), (encodedData[1] - 1).toByte(), (encodedData[1] - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = resolved
            }
            System.arraycopy(sourceKeys, 0, delayedKeys, 0, size)

            state.index = 0
            while (state.index < someArray.size) {
                val counter = scratchB + 63
                scratchA = counter % 128
                // Each int is split into high and low 16-bit chars, then recombined into 32-bit
                // left and right words, one 64-bit block per pair of ints.
                block[0] = (someArray[state.index] shr 16).toChar()
                block[1] = someArray[state.index].toChar()
                block[2] = (someArray[state.index + 1] shr 16).toChar()
                block[3] = someArray[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // delayedKeys is passed to CipherState.mixKeys before the rounds and again after
                // each block is produced.
                CipherState.mixKeys(delayedKeys)
                // Each round XORs left with its round key, feeds it through roundFunction and the
                // reflected method, then shifts right into left with the method's result as the
                // new right.
                for (round in 0 until 16) {
                    state.left = state.left xor delayedKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        val method = MethodLookup.lookupCached(1115630962) ?: MethodLookup.lookup(
                            TextUtils.getCapsMode("", 0, 0) + 535,
                            3 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -65845012,
                            false,
                            decodeString((encodedData[1] - 1).toByte().toInt(), encodedData[1], (encodedData[1] - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The final swap undoes the last round's exchange, and keys 16 and 17 whiten the
                // output, so delayedKeys must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor delayedKeys[16]
                state.left = state.left xor delayedKeys[17]
                // ushr splits each word into its high and low halves without sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.mixKeys(delayedKeys)
                // Output position is state.index * 2, so at index 0 the four chars fill result[0]
                // through result[3]; result holds twice as many chars as the input has ints.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // Reflected call taking state twice after each block; its return value is
                // discarded.
                try {
                    val method = MethodLookup.lookupCached(-286704317) ?: MethodLookup.lookup(
                        ViewConfiguration.getScrollFriction().compareTo(0.0f) + 23,
                        5 - Process.getGidForName(""),
                        (10248 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars become the string, so any chars past length are dropped.
            namedEnough[0] = String(result, 0, length)
        }

        /**
         * Builds i * 4 + 1 bytes starting from b + 100, adding successive encodedData bytes from
         * offset 4 - record * 2 to a running sum stored as bytes; for i = 1 that is 5 bytes from 4
         * data reads.
         */
        private fun decodeString(record: Int, b: Byte, i: Int): String {
            var value = b + 100
            val data: ByteArray = encodedData
            var offset = 4 - record * 2
            val last = i * 4
            val bArr = ByteArray(last + 1)
            var i2 = 0
            while (true) {
                bArr[i2] = value.toByte()
                if (i2 == last) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    return String(bArr, Charsets.ISO_8859_1)
                }
                value += data[offset]
                offset++
                i2++
            }
        }
    }

    // The bound receiver is cast to ReviewSchedulePaymentFragment, so a receiver of any other type
    // fails with ClassCastException.
    fun navigate() {
        val first = sequenceB + 81
        sequenceA = first % 128
        (receiver as ReviewSchedulePaymentFragment).navigateBack()
        val second = sequenceB + 75
        sequenceA = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
    }
}
