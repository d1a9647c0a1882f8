/*
 * Supplies a three-argument function object whose invoke inflates FragmentEditMTagBillBinding. The
 * function-reference name and signature strings come from decryptName when the single INSTANCE is
 * built. decryptName runs decryptInto, which turns methodIds into round keys through a reflected
 * Int-to-Int method. It then passes each pair of input ints through 16 Feistel rounds, each round
 * step being another reflected method, and writes four chars per pair. The companion must run
 * initMethodIds before INSTANCE is created, and the top-level counters are shared between the
 * class and the top-level helpers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.databinding.FragmentEditMTagBillBinding
import app.reflect.IntArrayUtils
import guard.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 with FragmentEditMTagBillBinding as owner; both name strings are computed by decryptName
 * while the superclass constructor arguments are evaluated, so building INSTANCE runs decryption
 * twice.
 */
internal class EditMTagBillFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentEditMTagBillBinding::class.java,
    decryptName(7 - View.MeasureSpec.getMode(0)),
    decryptName(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 136),
    0
), Function3<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * Companion initializers run in textual order, so methodIds is set before INSTANCE is
         * constructed; without it, decryptInto would reach frameKeys!! with a null array and throw
         * during class load.
         */
        init {
            initMethodIds()
        }

        /**
         * The only instance; the class has no state of its own, so every caller shares it.
         */
        @JvmField
        val INSTANCE = EditMTagBillFragmentBindingInflater()

        init {
            val step = seedA + 89
            seedB = step % 128
            if (step % 2 == 0) {
                val unused = 67 / 0
            }
        }
    }

    /**
     * The result comes solely from FragmentEditMTagBillBinding.inflate with the three arguments
     * passed through unchanged; the counter updates around it never touch the binding.
     */
    fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEditMTagBillBinding {
        // Counters are kept in 0..127 by the modulo; for example, counterD 1 gives step 6 and
        // counterC 6.
        val step = counterD + 5
        counterC = step % 128
        val binding = FragmentEditMTagBillBinding.inflate(inflater, group, attachToParent)
        val nextStep = counterC + 37
        counterD = nextStep % 128
        return binding
    }

    /**
     * The generic Function3 entry point; p1 must be a LayoutInflater and p3 a Boolean, and a null
     * in either fails its cast, while p2 may be null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = counterD + 123
        counterC = step % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val nextStep = counterC + 113
        counterD = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }
}

/**
 * Source bytes for decodeString; each step subtracts the next byte from a running key.
 */
private val encodedBytes: ByteArray = byteArrayOf()
/**
 * A file-level constant; decodeString's parameter with the same name shadows it inside that
 * function.
 */
private const val keyOffset: Int = 98
/**
 * Round-trip counters, each updated as (other + constant) % 128 and shared by invoke, the
 * companion init and decryptInto.
 */
private var counterE: Int = 0
private var counterF: Int = 1
private var counterC: Int = 0
private var counterD: Int = 1
private var seedA: Int = 0
private var seedB: Int = 1

/**
 * Null until initMethodIds runs; decryptInto copies and resolves it twice, once to size the round
 * keys and once to fill them.
 */
private var methodIds: IntArray? = null

private fun initMethodIds(): Unit {
    methodIds = intArrayOf()
}

/**
 * Declared as returning Nothing so the catch block in decryptInto counts as terminating; the
 * throwable is rethrown unchanged.
 */
private fun rethrow(thrown: Throwable): Nothing {
    throw thrown
}

/**
 * Produces one byte per step: the first is keyOffset + 100 and each later one is the previous
 * value minus the next source byte, read from startIndex + 5 onward.
 */
private fun decodeString(length: Int, startIndex: Int, keyOffset: Byte): String {
    var position: Int = startIndex + 4
    var currentKey: Int = keyOffset + 100
    val byteLength: Int = length * 2
    val sourceArray: ByteArray? = encodedBytes

    // The array size and the stop index are both derived from -length*2, so with length 0 the
    // array holds one byte, endPosition is 0 and the loop writes a single byte and returns.
    val resultBytes: ByteArray = ByteArray(1 - byteLength)
    val endPosition: Int = 0 - byteLength
    var index: Int

    // With no source array the key is reseeded from the position, and the loop still writes the
    // first byte before it needs any source data.
    if (sourceArray == null) {
        index = 0
        currentKey = position + -endPosition
    } else {
        index = 0
    }

    while (true) {
        resultBytes[index] = currentKey.toByte()
        if (index == endPosition) {
            // Each byte becomes one char with a zero high byte
            return java.lang.String(resultBytes, 0).toString()
        }

        // The position is advanced before the read, so the first byte consumed sits at startIndex
        // + 5, not startIndex + 4.
        position++
        val nextByte: Int = sourceArray!![position].toInt()
        index++
        currentKey = currentKey + -nextByte
    }
}

/**
 * Decrypts the ints in keys into chars and stores the first length of them as a String in
 * output[0]; any failure is rethrown.
 */
private fun decryptInto(length: Int, keys: IntArray, output: Array<Any?>) {
    try {
        // Holds left, right and index for the block loop, and is passed by reference to the
        // reflected round and advance methods.
        val blockState: IntArrayUtils = IntArrayUtils()
        val charBuffer: CharArray = CharArray(4)
        // Two chars per input int, so each pair of ints fills four slots.
        val resultBuffer: CharArray = CharArray(keys.size * 2)

        // Each entry is replaced by the result of the reflected Int-to-Int method fetched by id;
        // the cached Method is used when present, otherwise it is resolved with an Int parameter.
        var frameKeys: IntArray? = methodIds
        if (frameKeys != null) {
            val frameCount: Int = frameKeys.size
            val resolvedKeys: IntArray = IntArray(frameCount)
            var i: Int = 0

            while (i < frameCount) {
                val step = counterF + 109
                counterE = step % 128
                if (step % 2 != 0) {
                    val keyValue: Int = frameKeys[i]
                    val resolvedValue: Int = try {
                        val invocationArgs: Array<Any?> = arrayOf(keyValue)
                        var method: Any? = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val modifierFlags: Int = 511 - TextUtils.getCapsMode("", 0, 0)
                            val paramCount: Int = (ViewConfiguration.getEdgeSlop() shr 16) + 3
                            val position: Char = (View.MeasureSpec.makeMeasureSpec(0, 0) + 37198).toChar()
                            val zero: Byte = 0
                            val minusOne: Byte = (zero - 1).toByte()
                            method = MethodLookup.resolveMethod(
                                modifierFlags,
                                paramCount,
                                position,
                                1742618425,
                                false,
                                decodeString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *invocationArgs) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception, so the cause is thrown instead
                        // to keep the original type.
                        throw e.cause ?: e
                    }
                    resolvedKeys[i] = resolvedValue
                    i %= 1
                    continue
                }

                val keyValue: Int = frameKeys[i]
                val resolvedValue: Int = try {
                    val invocationArgs: Array<Any?> = arrayOf(keyValue)
                    var method: Any? = MethodLookup.cachedMethod(-642622809)
                    if (method == null) {
                        val modifierFlags: Int = 511 - View.MeasureSpec.getMode(0)
                        val paramCount: Int = 3 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val position: Char = (37198 - KeyEvent.keyCodeFromString("")).toChar()
                        val zero: Byte = 0
                        val minusOne: Byte = (zero - 1).toByte()
                        method = MethodLookup.resolveMethod(
                            modifierFlags,
                            paramCount,
                            position,
                            1742618425,
                            false,
                            decodeString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *invocationArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                resolvedKeys[i] = resolvedValue
                i++
            }

            frameKeys = resolvedKeys
        }

        // The round-key array takes its size from the resolved methodIds copy; the 16 rounds plus
        // the two final whitening keys need at least 18 entries.
        val targetSize: Int = frameKeys!!.size
        val roundKeys: IntArray = IntArray(targetSize)

        // methodIds is resolved a second time through the same reflected method, and this copy,
        // not frameKeys, supplies the round key values.
        var sourceIds: IntArray? = methodIds
        if (sourceIds != null) {
            val step = counterE + 79
            counterF = step % 128
            val sourceSize: Int = sourceIds.size
            val copiedIds: IntArray = IntArray(sourceSize)
            var j: Int = 0

            while (j < sourceSize) {
                val methodId: Int = sourceIds[j]
                val resolvedValue: Int = try {
                    val invocationArgs: Array<Any?> = arrayOf(methodId)
                    var method: Any? = MethodLookup.cachedMethod(-642622809)
                    if (method == null) {
                        val modifierFlags: Int =
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 511
                        val maxVolume: Float = AudioTrack.getMaxVolume()
                        val paramCount: Int =
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2
                        val position: Char = (Color.green(0) + 37198).toChar()
                        val zero: Byte = 0
                        val minusOne: Byte = (zero - 1).toByte()
                        method = MethodLookup.resolveMethod(
                            modifierFlags,
                            paramCount,
                            position,
                            1742618425,
                            false,
                            decodeString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *invocationArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                copiedIds[j] = resolvedValue
                j++
                val nextStep = counterE + 35
                counterF = nextStep % 128
            }

            sourceIds = copiedIds
        }

        // Both arrays come from methodIds, so their sizes match and the copy fills roundKeys
        // exactly.
        System.arraycopy(sourceIds, 0, roundKeys, 0, targetSize)
        blockState.index = 0

        // The resolved method at the end of each block advances the block index
        while (blockState.index < keys.size) {
            // Each block reads keys[index] and keys[index + 1], so an odd-sized keys array would
            // overrun on its last block.
            charBuffer[0] = (keys[blockState.index] shr 16).toChar()
            charBuffer[1] = keys[blockState.index].toChar()
            charBuffer[2] = (keys[blockState.index + 1] shr 16).toChar()
            charBuffer[3] = keys[blockState.index + 1].toChar()

            // Rebuilding each int from its two 16-bit halves yields the same value, so left and
            // right equal the two input ints.
            blockState.left =
                (charBuffer[0].code shl 16) + charBuffer[1].code
            blockState.right =
                (charBuffer[2].code shl 16) + charBuffer[3].code

            // Called on roundKeys before and after every block, so its effect carries into the
            // next block and the call order must stay as it is.
            IntArrayUtils.mixKeys(roundKeys)

            // 16 Feistel rounds per block
            repeat(16) {
                // Round i mixes roundKeys[i] into left, runs roundFunction on it, and hands the
                // result with blockState to the reflected round method, whose Int result becomes
                // the new right.
                blockState.left = blockState.left xor roundKeys[it]
                val mixedValue: Int = IntArrayUtils.roundFunction(blockState.left)

                val roundResult: Int = try {
                    val invocationArgs: Array<Any?> = arrayOfNulls(4)
                    invocationArgs[3] = blockState
                    invocationArgs[2] = blockState
                    invocationArgs[1] = mixedValue
                    invocationArgs[0] = blockState
                    var method: Any? = MethodLookup.cachedMethod(1115630962)
                    if (method == null) {
                        val modifierFlags: Int = Color.red(0) + 535
                        val paramCount: Int = 3 - Color.blue(0)
                        val position: Char = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val zero: Byte = 0
                        val minusOne: Byte = (zero - 1).toByte()
                        method = MethodLookup.resolveMethod(
                            modifierFlags,
                            paramCount,
                            position,
                            -65845012,
                            false,
                            decodeString(zero.toInt(), minusOne.toInt(), (-minusOne).toByte()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *invocationArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The standard Feistel swap: the old right moves to left and the round output
                // becomes right.
                blockState.left = blockState.right
                blockState.right = roundResult
            }

            // This swap undoes the last round's swap before the final two keys are applied.
            val tempValue: Int = blockState.left
            blockState.left = blockState.right
            blockState.right = tempValue

            // roundKeys[16] whitens right and roundKeys[17] whitens left, after the rounds have
            // used 0..15.
            blockState.right =
                blockState.right xor roundKeys[16]
            blockState.left =
                blockState.left xor roundKeys[17]
            val leftValue: Int = blockState.left
            val rightValue: Int = blockState.right

            // ushr keeps the high half unsigned; each int splits into a high char then a low char.
            charBuffer[0] = (blockState.left ushr 16).toChar()
            charBuffer[1] = blockState.left.toChar()
            charBuffer[2] = (blockState.right ushr 16).toChar()
            charBuffer[3] = blockState.right.toChar()

            IntArrayUtils.mixKeys(roundKeys)

            // The output slots start at index*2; for example, with index 2 the block writes
            // resultBuffer[4] through [7].
            resultBuffer[blockState.index * 2] = charBuffer[0]
            resultBuffer[(blockState.index * 2) + 1] = charBuffer[1]
            resultBuffer[(blockState.index * 2) + 2] = charBuffer[2]
            resultBuffer[(blockState.index * 2) + 3] = charBuffer[3]

            // The reflected method takes blockState twice and moves the block index on; without
            // it, the while loop would repeat the same block.
            try {
                val invocationArgs: Array<Any?> =
                    arrayOf(blockState, blockState)
                var method: Any? = MethodLookup.cachedMethod(-286704317)
                if (method == null) {
                    val modifierFlags: Int =
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 24
                    val scaledValue: Float = TypedValue.complexToFloat(0)
                    method = MethodLookup.resolveMethod(
                        modifierFlags,
                        6 - (if (scaledValue > 0.0f) 1 else if (scaledValue == 0.0f) 0 else -1),
                        (10249 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, *invocationArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first length chars become the result, so length must not exceed keys.size * 2.
        val finalString: String =
            String(resultBuffer, 0, length)
        output[0] = finalString
    } catch (throwable: Throwable) {
        rethrow(throwable)
    }
}

/**
 * Wraps decryptInto with a one-slot output array; seed is passed as the output length.
 */
private fun decryptName(seed: Int): String {
    val output: Array<Any?> = arrayOfNulls(1)
    decryptInto(
        seed,
        intArrayOf(),
        output
    )
    // Interning returns the canonical String instance for this text.
    val decoded: String = (output[0] as String).intern()
    return decoded
}
