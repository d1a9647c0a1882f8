/*
 * Decodes an int array into a string and supplies the static default-argument bridge for
 * payConfirmSubmit. Decoding runs in two stages: the shared keyTable is passed entry by entry
 * through an int-to-int method fetched by reflection, and then each pair of input ints goes
 * through sixteen Feistel rounds whose mixing step is another reflective call. Each reflective
 * method is fetched by a numeric id from MethodLookup.find, and when that returns null it is built
 * with MethodLookup.create under a name that decryptString derives from cipherLength. The
 * companion counters are advanced on nearly every step, and their parity picks which of two code
 * paths runs next.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import app.reflect.IntArrayUtils
import reflect.MethodLookup

// This file holds one part of the view model class: the reflective
// decoding routine for the encoded strings and the key-table state it uses.
// Members used here and declared in other parts:
//   fun payConfirmSubmit(s: String?): Job
//   private fun decryptString(s: Short, i: Int, b: Byte): String
//   fun rethrow(thrown: Throwable): RuntimeException
class ReviewPaymentVoiceCommandViewModel : BaseViewModel() {

    /**
     * The shared state is static and unsynchronized, so every instance and every thread that calls
     * decode or the bridge reads and overwrites the same counters.
     */
    companion object {
        /**
         * Seeds the decryptString arguments for each method that is built. For example,
         * cipherLength = 5 gives the arguments (4, 5, 4) in the key passes and (4, 4, 4) in the
         * round step.
         */
        private var cipherLength = 0
        /**
         * branchCounterA and branchCounterB pass values back and forth, each kept in 0..127 by the
         * % 128 steps. An odd or even sum chooses the branch at each fork.
         */
        private var branchCounterA = 0
        private var branchCounterB = 0
        private var flowState = 0
        private var flowStateAlt = 0
        /**
         * This is the source table for both key passes. After it is transformed it must hold at
         * least 18 entries, because the rounds read indexes 0 through 17.
         */
        private var keyTable: IntArray? = null

        // Decodes a block-encrypted int array into a string in out[0]; the key
        // transform and the round step are resolved and called reflectively.
        private fun decode(length: Int, encoded: IntArray, out: Array<Any?>) {
            // Any Throwable that escapes the body, including a null keyTable or an out-of-range
            // index, reaches the outer catch and is passed through rethrow.
            try {
                val unusedMod = 2 % 2
                // This holder carries the block position (index) and the two 32-bit halves (left,
                // right) that the reflective calls read and update.
                val state = IntArrayUtils()
                val block = CharArray(4)
                // Each input int yields two chars, so the output can hold up to twice encoded.size
                // characters. The length argument must not exceed that, or the String constructor
                // at the end throws.
                val chars = CharArray(encoded.size * 2)
                // A local copy of keyTable. Its transformed form is used below only for its size.
                var keys = keyTable
                lateinit var failure: Throwable
                // This labelled do-while(false) runs once. The key passes break out of it on
                // failure so that control skips to the rethrow code after the loop.
                decrypt@ do {
                    // Transform each key of the table through the resolved method
                    if (keys != null) {
                        val keyCount = keys.size
                        val decodedKeys = IntArray(keyCount)
                        var keyIndex = 0
                        while (keyIndex < keyCount) {
                            // Example: with branchCounterA = 0, counter is 107 and branchCounterB
                            // becomes 107. Because 107 is odd, the second path below runs.
                            val counter = branchCounterA + 107
                            branchCounterB = counter % 128
                            if (counter % 2 == 0) {
                                val key = keys[keyIndex]
                                val intValue = try {
                                    val args = arrayOf<Any?>(key)
                                    // The method is looked up by id on every key, and
                                    // MethodLookup.create is reached only while find still returns
                                    // null for this id.
                                    var method = MethodLookup.find(-642622809)
                                    if (method == null) {
                                        // The values passed to MethodLookup.create come from
                                        // platform calls combined with fixed offsets.
                                        val first = (Process.myPid() shr 22) + 511
                                        val second = (Process.myPid() shr 22) + 3
                                        val marker = ((ViewConfiguration.getTapTimeout() shr 16) + 37198).toChar()
                                        val seedValue = cipherLength
                                        val seed = seedValue.toByte()
                                        method = MethodLookup.create(first, second, marker, 1742618425, false,
                                                decryptString((seedValue - 1).toByte().toShort(), seed.toInt(), (seed - 1).toByte()),
                                                arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    // The failure is saved for the throw after the labelled loop,
                                    // and the whole decode is abandoned.
                                    failure = e1
                                    break@decrypt
                                }
                                decodedKeys[keyIndex] = intValue
                                continue
                            }
                            // This path does the same lookup and invoke as the path above, but it
                            // computes the create arguments from different platform calls.
                            val key = keys[keyIndex]
                            val intValue = try {
                                val args = arrayOf<Any?>(key)
                                var method = MethodLookup.find(-642622809)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    // The sign of the packed position is folded into -1, 0 or 1
                                    // before the offset is added.
                                    val first = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 512
                                    val second = 3 - TextUtils.indexOf("", "", 0, 0)
                                    val marker = (View.getDefaultSize(0, 0) + 37198).toChar()
                                    val seedValue = cipherLength
                                    val seed = seedValue.toByte()
                                    method = MethodLookup.create(first, second, marker, 1742618425, false,
                                            decryptString((seedValue - 1).toByte().toShort(), seed.toInt(), (seed - 1).toByte()),
                                            arrayOf<Class<*>>(Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e1: Throwable) {
                                failure = e1
                                break@decrypt
                            }
                            decodedKeys[keyIndex] = intValue
                            // Only this path advances keyIndex.
                            keyIndex++
                        }
                        // The transformed table replaces keys, but only keys.size is read from
                        // here on.
                        keys = decodedKeys
                    }
                    // The !! throws when keyTable is null. The outer catch then hands that
                    // exception to rethrow.
                    val keyLength = keys!!.size
                    val roundKeys = IntArray(keyLength)
                    // The second pass reads keyTable again and runs every entry through the same
                    // method id, -642622809. Its output is what fills roundKeys.
                    var sourceKeys = keyTable
                    if (sourceKeys != null) {
                        // As with the first pass, the two arms differ only in the parity of the
                        // counter, and both allocate an array the same size as keyTable.
                        val counter = branchCounterB + 65
                        branchCounterA = counter % 128
                        val copiedKeys: IntArray
                        val copyCount: Int
                        if (counter % 2 != 0) {
                            copyCount = sourceKeys.size
                            copiedKeys = IntArray(copyCount)
                        } else {
                            copyCount = sourceKeys.size
                            copiedKeys = IntArray(copyCount)
                        }
                        var copyIndex = 0
                        // In this loop only the odd-parity arm advances copyIndex.
                        while (copyIndex < copyCount) {
                            val innerCounter = branchCounterA + 45
                            branchCounterB = innerCounter % 128
                            if (innerCounter % 2 == 0) {
                                // This arm and the one below use the same lookup id, call
                                // signature and write target. They differ only in how the
                                // arguments to MethodLookup.create are derived.
                                val key = sourceKeys[copyIndex]
                                val intValue = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = MethodLookup.find(-642622809)
                                    if (method == null) {
                                        val first = 511 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                        val second = TextUtils.indexOf("", '0', 0) + 4
                                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                        val marker = (37198
                                                - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                                        val seedValue = cipherLength
                                        val seed = seedValue.toByte()
                                        method = MethodLookup.create(first, second, marker, 1742618425, false,
                                                decryptString((seedValue - 1).toByte().toShort(), seed.toInt(), (seed - 1).toByte()),
                                                arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    failure = e1
                                    break@decrypt
                                }
                                copiedKeys[copyIndex] = intValue
                            } else {
                                val key = sourceKeys[copyIndex]
                                val intValue = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = MethodLookup.find(-642622809)
                                    if (method == null) {
                                        val first = TextUtils.lastIndexOf("", '0', 0, 0) + 512
                                        val second = 3 - TextUtils.indexOf("", "", 0, 0)
                                        val marker = (37198 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                                        val seedValue = cipherLength
                                        val seed = seedValue.toByte()
                                        method = MethodLookup.create(first, second, marker, 1742618425, false,
                                                decryptString((seedValue - 1).toByte().toShort(), seed.toInt(), (seed - 1).toByte()),
                                                arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    failure = e1
                                    break@decrypt
                                }
                                copiedKeys[copyIndex] = intValue
                                copyIndex++
                            }
                        }
                        sourceKeys = copiedKeys
                    }
                    // Copies keyLength entries. Both arrays come from keyTable, so their sizes
                    // match.
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength)
                    // Feistel rounds over each pair of ints of the input
                    state.index = 0
                    l3@ while (true) {
                        // Each pass reads encoded[state.index] and encoded[state.index + 1], so
                        // state.index must stay below encoded.size - 1.
                        if (state.index < encoded.size) {
                            val counter = branchCounterA + 33
                            branchCounterB = counter % 128
                            val parity = counter % 2
                            // Each int is split into a high char (shr 16) and a low char (toChar
                            // keeps the low 16 bits). Example: 0x00410042 gives block[0] = 0x0041
                            // and block[1] = 0x0042.
                            block[0] = (encoded[state.index] shr 16).toChar()
                            block[1] = encoded[state.index].toChar()
                            block[2] = (encoded[state.index + 1] shr 16).toChar()
                            block[3] = encoded[state.index + 1].toChar()
                            // The chars are joined back into 32-bit halves. Example: (0x0041 shl
                            // 16) + 0x0042 = 0x00410042, which restores the original int as left.
                            state.left = (block[0].code shl 16) + block[1].code
                            state.right = (block[2].code shl 16) + block[3].code
                            // swapKeyOrder is called on roundKeys once before this block's rounds
                            // and once after them, so the same array is reused for the next block.
                            IntArrayUtils.swapKeyOrder(roundKeys)
                            val roundsCounter = branchCounterB + 75
                            branchCounterA = roundsCounter % 128
                            val roundsParity = roundsCounter % 2
                            var round = 0
                            // There are sixteen rounds, using roundKeys[0] to roundKeys[15]. Keys
                            // 16 and 17 are used only after the loop.
                            while (round < 16) {
                                val roundCounter = branchCounterB + 53
                                branchCounterA = roundCounter % 128
                                if (roundCounter % 2 != 0) {
                                    // A round XORs the left half with its key and mixes it through
                                    // roundFunction. The reflective call then returns the new
                                    // right half, and the old right half becomes the new left.
                                    state.left = state.left xor roundKeys[round]
                                    val mixed = IntArrayUtils.roundFunction(state.left)
                                    val intValue = try {
                                        // The argument order (state, mixed, state, state) matches
                                        // the parameter types (Any, Int, Any, Any) given to
                                        // MethodLookup.create.
                                        val args = arrayOfNulls<Any>(4)
                                        args[3] = state
                                        args[2] = state
                                        args[1] = mixed
                                        args[0] = state
                                        // The round method uses its own id, 1115630962, and its
                                        // own create constant. It is looked up once per round.
                                        var method = MethodLookup.find(1115630962)
                                        if (method == null) {
                                            val first = (KeyEvent.getMaxKeyCode() shr 16) + 535
                                            val second = TextUtils.indexOf("", '0', 0, 0) + 4
                                            val marker = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                            val seed = (cipherLength - 1).toByte()
                                            val seedCopy = seed
                                            method = MethodLookup.create(first, second, marker, -65845012, false,
                                                    decryptString(seed.toShort(), seedCopy.toInt(), seedCopy),
                                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e1: Throwable) {
                                        failure = e1
                                        break@l3
                                    }
                                    // The halves are exchanged here: the old right becomes the new
                                    // left, and the reflective result becomes the new right.
                                    state.left = state.right
                                    state.right = intValue
                                    round += 51
                                    continue
                                }
                                state.left = state.left xor roundKeys[round]
                                val mixed = IntArrayUtils.roundFunction(state.left)
                                val intValue = try {
                                    val args = arrayOfNulls<Any>(4)
                                    args[3] = state
                                    args[2] = state
                                    args[1] = mixed
                                    args[0] = state
                                    var method = MethodLookup.find(1115630962)
                                    if (method == null) {
                                        val first = Color.alpha(0) + 535
                                        val second = 3 - (ViewConfiguration.getScrollBarSize() shr 8)
                                        val marker = TextUtils.indexOf("", "", 0, 0).toChar()
                                        val seed = (cipherLength - 1).toByte()
                                        val seedCopy = seed
                                        method = MethodLookup.create(first, second, marker, -65845012, false,
                                                decryptString(seed.toShort(), seedCopy.toInt(), seedCopy),
                                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    failure = e1
                                    break@l3
                                }
                                state.left = state.right
                                state.right = intValue
                                round++
                            }
                            // This undoes the exchange left by the last round before the two final
                            // keys are applied.
                            val swapped = state.left
                            state.left = state.right
                            state.right = swapped
                            // Output whitening: roundKeys[16] goes to the right half and
                            // roundKeys[17] to the left.
                            state.right = state.right xor roundKeys[16]
                            state.left = state.left xor roundKeys[17]
                            val leftCopy = state.left
                            val rightCopy = state.right
                            // ushr keeps the high char free of sign extension when a half is
                            // negative.
                            block[0] = (state.left ushr 16).toChar()
                            block[1] = state.left.toChar()
                            block[2] = (state.right ushr 16).toChar()
                            block[3] = state.right.toChar()
                            IntArrayUtils.swapKeyOrder(roundKeys)
                            // Example: for state.index = 2 the four chars go to chars[4] through
                            // chars[7]. Each input int fills two output slots.
                            chars[state.index * 2] = block[0]
                            chars[state.index * 2 + 1] = block[1]
                            chars[state.index * 2 + 2] = block[2]
                            chars[state.index * 2 + 3] = block[3]
                            // state is passed as both arguments. Nothing else in this loop changes
                            // state.index, so the loop moves to the next pair only through this
                            // call.
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodLookup.find(-286704317)
                                if (method == null) {
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = MethodLookup.create(24
                                            - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                            7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 10248).toChar(),
                                            1350916317, false, "a", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                                // The loop goes back to test state.index against encoded.size for
                                // the next pair.
                                continue
                            } catch (e1: Throwable) {
                                failure = e1
                                break
                            }
                        }
                        // Only the first length chars are kept. Example: 4 encoded ints fill 8
                        // chars, and length 5 returns the first 5.
                        out[0] = String(chars, 0, length)
                        return
                    }
                } while (false)
                // This code is reached only through the break@decrypt exits in the key passes, and
                // failure is set just before each one. The cause is thrown in preference to the
                // failure itself, since a reflective invoke wraps the real error as the cause.
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                // When there is no cause, the captured Throwable is thrown as it is.
                throw failure
            } catch (undeclared: Throwable) {
                // The outer catch also receives the throws above, so every error leaves this
                // method through rethrow.
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun `payConfirmSubmit$default`(model: ReviewPaymentVoiceCommandViewModel, s: String?, mask: Int, marker: Any?): Job {
            var value = s
            val unusedMod = 2 % 2
            // Example: flowState = 0 gives counter = 71, so flowStateAlt and next both become 71.
            // The parity of counter does not change the test below, because both arms check the
            // same bit.
            val counter = flowState + 71
            var next = counter % 128
            flowStateAlt = next
            // Example: mask = 1 replaces s with "", while mask = 0 or 2 passes s through
            // unchanged.
            if (if (counter % 2 == 0) (mask and 1) != 0 else (mask and 1) != 0) {
                val innerCounter = next + 83
                flowState = innerCounter % 128
                val innerParity = innerCounter % 2
                // The empty string is the default value for s. The steps after it update only
                // flowState.
                value = ""
                next += 77
                flowState = next % 128
                val parity = next % 2
            }
            // The chosen value is forwarded to the instance's payConfirmSubmit, and its Job is
            // returned unchanged.
            return model.payConfirmSubmit(value)
        }
    }
}
