/*
 * Supplies a function object that inflates PaFragmentTransactionDetailsBinding from a
 * LayoutInflater, an optional parent and an attach flag, so it can be passed wherever a
 * three-argument function is expected. The superclass receives the owner class and two strings
 * that the constructor arguments build by running decryptValues. decryptValues turns int arrays
 * into text with a 16-round block routine whose keys and round function come from methods that
 * MethodLookup resolves and that are invoked reflectively. The companion must run initMethodIds
 * before constructing INSTANCE, because building those constructor strings reads methodIds.
 */
package com.veldarex.payanyone.presentation.transactiondetails

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.payanyone.databinding.PaFragmentTransactionDetailsBinding
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntArrayUtils
import runtime.MethodLookup

/** Function reference to [PaFragmentTransactionDetailsBinding.inflate]; its name and signature are decoded at runtime. */
internal class TransactionDetailsFragmentInflater : FunctionReferenceImpl(
    3,
    PaFragmentTransactionDetailsBinding::class.java,
    run {
        /**
         * Any thread time of zero or more falls to the last case, giving 1 + 6 = 7 as the
         * requested length.
         */
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val length = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 6
        val out = arrayOfNulls<Any>(1)
        /**
         * decryptValues returns nothing and writes the decoded string into out[0], which the
         * caller then casts and interns.
         */
        decryptValues(length, intArrayOf(), out)
        (out[0] as String).intern()
    },
    run {
        // TextUtils.getOffsetBefore returns 0 for offset 0, so the length is 137.
        val length = 137 - TextUtils.getOffsetBefore("", 0)
        val out = arrayOfNulls<Any>(1)
        decryptValues(length, intArrayOf(), out)
        (out[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    // Updates stackFrameIndex from boundaryIndex + 29 mod 128. With boundaryIndex at its initial
    // 1, the counter is 30, which is even, so the call takes the final return of the inflated
    // binding.
    fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaFragmentTransactionDetailsBinding {
        val counter = boundaryIndex + 29
        stackFrameIndex = counter % 128
        if (counter % 2 != 0) {
            PaFragmentTransactionDetailsBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        return PaFragmentTransactionDetailsBinding.inflate(inflater, parent, attachToParent)
    }

    // Untyped Function3 entry point that casts its arguments and delegates to the typed overload.
    // A mistyped or null first or third argument fails at the cast.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val counter = boundaryIndex + 105
        stackFrameIndex = counter % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val nextCounter = boundaryIndex + 95
        stackFrameIndex = nextCounter % 128
        return binding
    }

    companion object {
        /**
         * Source of the keys for decryptValues. It is null until initMethodIds runs, and
         * decryptValues dereferences it with !!.
         */
        private var methodIds: IntArray? = null

        /**
         * Byte source that decodeString reads from. decodeString only indexes it when it must
         * produce more than one byte.
         */
        private val encodedData: ByteArray? = ByteArray(0)

        private const val KEY_SEED = 123

        /**
         * altCounterA and altCounterB are updated from each other in decryptValues. Each stored
         * value is taken mod 128, so it stays in 0..127.
         */
        private var altCounterA: Int = 0

        private var altCounterB = 1

        /**
         * Written by both invoke overloads, always as a value mod 128.
         */
        private var stackFrameIndex: Int = 0

        private var boundaryIndex: Int = 1

        private var debugIndex: Int = 0

        private var creationIndex: Int = 1

        /**
         * Single shared instance, created once when the companion initializes.
         */
        @JvmField
        val INSTANCE: TransactionDetailsFragmentInflater

        /**
         * Order matters here: the constructor arguments call decryptValues, which needs methodIds
         * set.
         */
        init {
            initMethodIds()
            INSTANCE = TransactionDetailsFragmentInflater()
            val counter = creationIndex + 107
            debugIndex = counter % 128
        }

        internal fun initMethodIds() {
            methodIds = intArrayOf()
        }

        /** Decodes [encoded] block by block and stores the first [length] chars as a string in out[0]. */
        private fun decryptValues(length: Int, encoded: IntArray, out: Array<Any?>) {
            // state carries the block position (index) and the two 32-bit halves (left, right)
            // between this method and the reflectively called helpers. charArray holds two chars
            // per input int.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val charArray = CharArray(encoded.size * 2)

            // Each key is passed through a reflectively resolved method before use.
            var keys = methodIds
            // First pass: each raw key is mapped through a method looked up by id and invoked with
            // the key as its only argument. If methodIds is null the pass is skipped and keys!!
            // below throws.
            if (keys != null) {
                val size = keys.size
                val resolved = IntArray(size)
                for (index in 0 until size) {
                    val counter = altCounterA + 121
                    altCounterB = counter % 128
                    val key = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        // The lookup is cached by id. Only on a miss is the method created, from
                        // arguments computed with platform calls.
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val start = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 510
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val count = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3
                            val complexToFloat1 = TypedValue.complexToFloat(0)
                            val c = ((if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1) + 37198).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.create(
                                start, count, c, 1742618425, false,
                                decodeString(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflective invoke wraps thrown exceptions, so the cause is rethrown to
                        // surface the helper's own failure.
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                }
                val counter = altCounterA + 49
                altCounterB = counter % 128
                keys = resolved
            }
            // mappedValues has one slot per key. The whitening below reads slots 16 and 17, so at
            // least 18 keys are required.
            val keyCount = keys!!.size
            val mappedValues = IntArray(keyCount)

            // Second pass maps methodIds again with the same lookup id. This result, not the first
            // pass, supplies the key values.
            var source = methodIds
            if (source != null) {
                val size = source.size
                val resolved = IntArray(size)
                for (index in 0 until size) {
                    val key = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val start = 511 - View.resolveSize(0, 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val count = 4 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val c = (TextUtils.indexOf("", '0', 0, 0) + 37199).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.create(
                                start, count, c, 1742618425, false,
                                decodeString(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                }
                source = resolved
            }

            // Both arrays come from methodIds, so source has exactly keyCount entries to copy.
            System.arraycopy(source, 0, mappedValues, 0, keyCount)

            state.index = 0
            // Each iteration consumes encoded[index] and encoded[index + 1] as one 64-bit block
            // and emits four chars.
            while (state.index < encoded.size) {
                val counter = altCounterB + 83
                altCounterA = counter % 128
                // Splitting each int into high and low chars and joining them again reproduces the
                // int. For example, 0x00410042 gives 0x0041 and 0x0042, which rejoin to
                // 0x00410042.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()

                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code

                // The key array is mixed in place before the rounds and again after them, so the
                // keys change from block to block.
                IntArrayUtils.mix(mappedValues)

                var round = 0
                // Each round XORs left with the round key, passes it through mixValue and the
                // reflective round function, and then swaps halves. The branch is chosen by the
                // parity of roundCounter. In the even branch round grows by 23, so the loop ends
                // after that round.
                while (round < 16) {
                    val roundCounter = altCounterA + 101
                    altCounterB = roundCounter % 128
                    if (roundCounter % 2 == 0) {
                        state.left = state.left xor mappedValues[round]
                        val mixed = IntArrayUtils.mixValue(state.left)
                        val next = try {
                            val args = arrayOf<Any?>(state, mixed, state, state)
                            var method = MethodLookup.getCached(1115630962)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val start = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 535
                                val count = 3 - (android.os.Process.myTid() shr 22)
                                val c = View.MeasureSpec.getSize(0).toChar()
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.create(
                                    start, count, c, -65845012, false,
                                    decodeString(b.toShort(), b1, b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                        round += 23
                        continue
                    }
                    state.left = state.left xor mappedValues[round]
                    val mixed = IntArrayUtils.mixValue(state.left)
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val start = 534 - ExpandableListView.getPackedPositionChild(0L)
                            val count = 3 - View.MeasureSpec.getMode(0)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val c = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.create(
                                start, count, c, -65845012, false,
                                decodeString(b.toShort(), b1, b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }

                // The last round's swap is undone before the final whitening with keys 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap

                state.right = state.right xor mappedValues[16]
                state.left = state.left xor mappedValues[17]

                val left = state.left
                val right = state.right
                // ushr is used so the high char of a negative half is not sign-filled.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()

                IntArrayUtils.mix(mappedValues)

                // The four output chars go to positions index*2 through index*2+3. These stay in
                // bounds only if index advances by two per block.
                charArray[state.index * 2] = block[0]
                charArray[state.index * 2 + 1] = block[1]
                charArray[state.index * 2 + 2] = block[2]
                charArray[state.index * 2 + 3] = block[3]

                // Advances state.index to the next block.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.create(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 23,
                            6 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (View.resolveSize(0, 0) + 10249).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed charArray.size.
            out[0] = String(charArray, 0, length)
        }

        /**
         * Builds a Latin-1 string of 1 - length*4 bytes. The first byte comes from 101 - offset,
         * and each later byte subtracts the next byte of encodedData.
         */
        private fun decodeString(salt: Short, length: Byte, offset: Int): String {
            val size = 1 - length * 4
            var value = 101 - offset
            val data = encodedData
            // Callers pass salt -1, so reading starts after index 3.
            var encodedIndex = salt + 4
            val decoded = ByteArray(size)
            if (data == null) {
                value = encodedIndex + -value
            }
            var written = 0
            // With length 0, as every caller passes, size is 1. The first pass stores value, sees
            // next == size and returns before encodedData is indexed.
            while (true) {
                encodedIndex++
                val next = written + 1
                decoded[written] = value.toByte()
                if (next == size) {
                    return String(decoded, StandardCharsets.ISO_8859_1)
                }
                val b = data!![encodedIndex]
                written = next
                value += -b
            }
        }
    }
}
