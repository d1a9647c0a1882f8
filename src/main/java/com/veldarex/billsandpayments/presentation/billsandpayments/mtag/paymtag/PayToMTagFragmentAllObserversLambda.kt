/*
 * Reacts to view-model events for the pay-to-tag fragment: after a counter check, a
 * ShowErrorMessage event opens an OK dialog on the fragment's child fragment manager, and other
 * events have no effect. A companion object holds four shared counters that every method advances
 * modulo 128, and the parity of each sum picks a branch. decryptBlocks turns pairs of encoded ints
 * into a string. It first maps a key table through reflectively resolved methods, then runs each
 * block through sixteen keyed rounds. decodeString builds the name strings those lookups take from
 * a table of running byte deltas.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.paymtag

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import reflect.MethodLookup

// Handles view-model events of the fragment and shows an error dialog for ShowErrorMessage events.
class PayToMTagFragmentAllObserversLambda constructor(private val fragment: PayToMTagFragment) : suspend (BaseViewModel.BaseEvent) -> Unit {
    companion object {
        /**
         * Byte deltas read by decodeString, starting one past index 3 - 2 * indexSeed; each byte
         * read is added to a running value.
         */
        private val encodedBytes = byteArrayOf()
        private val stringSeed = 226
        /**
         * Counters shared through the companion by every call: stateA and stateB by decryptBlocks,
         * stateC and stateD by invoke, the dialog lambda and okCallback. Each update stores a sum
         * modulo 128, so they stay in 0..127, and the parity of the unreduced sum chooses between
         * branches.
         */
        private var stateA = 0
        private var stateB = 1
        private var stateC = 0
        private var stateD = 1
        /**
         * Key table that decryptBlocks remaps entry by entry through a resolved int-to-int method;
         * the block loop indexes the result up to 17, so it needs at least 18 entries.
         */
        private var encodedInts = intArrayOf()

        // Decrypts pairs of ints block by block into characters, using reflectively resolved round functions.
        private fun decryptBlocks(byteLength: Int, input: IntArray, output: Array<Any?>) {
            // cipher holds the block state (left, right, blockIndex) and is passed as an argument
            // to the reflective round and step methods, so they receive the current state.
            val cipher = IntArrayUtils()
            val chars = CharArray(4)
            val outChars = CharArray(input.size * 2)
            var keys: IntArray = encodedInts
            if (keys != null) {
                val counter = stateA + 9
                stateB = counter % 128
                val length = keys.size
                val mapped = IntArray(length)
                for (index in 0 until length) {
                    val key = keys[index]
                    val intValue = try {
                        val args = arrayOf<Any?>(key)
                        // The resolved Method is cached under a fixed id. lookup runs only when
                        // cachedMethod returns null, with arguments computed from framework values
                        // at call time.
                        var method: Any? = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val lookupStart = 511 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val lookupLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3
                            val lookupChar = (37198 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            val indexSeed: Byte = 0
                            val valueSeed = indexSeed
                            method = MethodLookup.lookup(lookupStart, lookupLength, lookupChar, 1742618425, false, decodeString(indexSeed.toInt(), valueSeed, valueSeed), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (thrown: Throwable) {
                        // Method.invoke wraps an exception thrown by its target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception.
                        throw thrown.cause ?: thrown
                    }
                    mapped[index] = intValue
                }
                keys = mapped
            }
            // roundKeys takes this length, and System.arraycopy later copies that many entries
            // from the remapped table into it.
            val length = keys.size
            val roundKeys = IntArray(length)
            var sourceKeys: IntArray = encodedInts
            var error: Throwable? = null
            l1@ do {
                if (sourceKeys != null) {
                    val counter = stateA + 45
                    stateB = counter % 128
                    val keyCount: Int
                    val decodedKeys: IntArray
                    val startIdx: Int
                    // The parity of the sum sets the first remapped index: with stateA at 0 the
                    // sum is 45, which is odd, so mapping starts at 0. Starting at 1 leaves
                    // decodedKeys[0] at zero.
                    if (counter % 2 == 0) {
                        keyCount = sourceKeys.size
                        decodedKeys = IntArray(keyCount)
                        startIdx = 1
                    } else {
                        keyCount = sourceKeys.size
                        decodedKeys = IntArray(keyCount)
                        startIdx = 0
                    }
                    var idx = startIdx
                    while (idx < keyCount) {
                        val loopCounter = stateB + 23
                        stateA = loopCounter % 128
                        val key = sourceKeys[idx]
                        val intValue = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = MethodLookup.cachedMethod(-642622809)
                            if (method == null) {
                                val lookupStart = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 511
                                val lookupLength = 3 - View.combineMeasuredStates(0, 0)
                                val lookupChar = (37197 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                val indexSeed: Byte = 0
                                val valueSeed = indexSeed
                                method = MethodLookup.lookup(lookupStart, lookupLength, lookupChar, 1742618425, false, decodeString(indexSeed.toInt(), valueSeed, valueSeed), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (thrown: Throwable) {
                            // A failure is kept in error and the labelled break leaves the
                            // do-while, so the rethrow after it handles every failure of this pass
                            // and of the block loop.
                            error = thrown
                            break@l1
                        }
                        decodedKeys[idx] = intValue
                        idx += 1
                    }
                    val endCounter = stateB + 21
                    stateA = endCounter % 128
                    sourceKeys = decodedKeys
                }
                // The block loop works only on the copy in roundKeys, never on sourceKeys
                // directly.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, length)
                cipher.blockIndex = 0
                l2@ while (true) {
                    if (cipher.blockIndex < input.size) {
                        val blockCounter = stateB + 63
                        stateA = blockCounter % 128
                        // Each block is two ints split into four 16-bit chars. For example,
                        // 0x12345678 gives 0x1234 and 0x5678, and the shift-and-add on the next
                        // lines rebuilds the same int as left or right.
                        chars[0] = (input[cipher.blockIndex] shr 16).toChar()
                        chars[1] = input[cipher.blockIndex].toChar()
                        chars[2] = (input[cipher.blockIndex + 1] shr 16).toChar()
                        chars[3] = input[cipher.blockIndex + 1].toChar()
                        cipher.left = (chars[0].code shl 16) + chars[1].code
                        cipher.right = (chars[2].code shl 16) + chars[3].code
                        IntArrayUtils.expandKey(roundKeys)
                        var round = 0
                        // Each round XORs left with roundKeys[round], substitutes the result,
                        // combines it through the resolved method, moves right into left and puts
                        // the returned value in right; rounds 0..15 use keys 0..15.
                        while (round < 16) {
                            val roundCounter = stateA + 5
                            stateB = roundCounter % 128
                            if (roundCounter % 2 == 0) {
                                cipher.left = cipher.left xor roundKeys[round]
                                val substituted = IntArrayUtils.substitute(cipher.left)
                                val intValue = try {
                                    val args = arrayOf<Any?>(cipher, substituted, cipher, cipher)
                                    var method: Any? = MethodLookup.cachedMethod(1115630962)
                                    if (method == null) {
                                        val lookupStart = 534 - TextUtils.indexOf("", '0', 0)
                                        val lookupLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 3
                                        val lookupChar = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                        val indexSeed: Byte = 0
                                        val valueSeed = indexSeed
                                        method = MethodLookup.lookup(lookupStart, lookupLength, lookupChar, -65845012, false, decodeString(indexSeed.toInt(), valueSeed, (valueSeed + 1).toByte()), arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (thrown: Throwable) {
                                    error = thrown
                                    break@l2
                                }
                                cipher.left = cipher.right
                                cipher.right = intValue
                                round += 108
                                continue
                            }
                            cipher.left = cipher.left xor roundKeys[round]
                            val substituted = IntArrayUtils.substitute(cipher.left)
                            val intValue = try {
                                val args = arrayOf<Any?>(cipher, substituted, cipher, cipher)
                                var method: Any? = MethodLookup.cachedMethod(1115630962)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val lookupStart = 535 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val lookupLength = 4 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val lookupChar = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar()
                                    val indexSeed: Byte = 0
                                    val valueSeed = indexSeed
                                    method = MethodLookup.lookup(lookupStart, lookupLength, lookupChar, -65845012, false, decodeString(indexSeed.toInt(), valueSeed, (valueSeed + 1).toByte()), arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (thrown: Throwable) {
                                error = thrown
                                break@l2
                            }
                            cipher.left = cipher.right
                            cipher.right = intValue
                            round += 1
                        }
                        // Swapping after the rounds undoes the last exchange of halves; keys 16
                        // and 17 are then XORed into right and left.
                        val swap = cipher.left
                        cipher.left = cipher.right
                        cipher.right = swap
                        cipher.right = cipher.right xor roundKeys[16]
                        cipher.left = cipher.left xor roundKeys[17]
                        val leftHalf = cipher.left
                        val rightHalf = cipher.right
                        // ushr keeps the shift unsigned, so a negative half still yields its top
                        // 16 bits as one char.
                        chars[0] = (cipher.left ushr 16).toChar()
                        chars[1] = cipher.left.toChar()
                        chars[2] = (cipher.right ushr 16).toChar()
                        chars[3] = cipher.right.toChar()
                        IntArrayUtils.expandKey(roundKeys)
                        // Block output lands at blockIndex * 2 onward; a block read from input
                        // indexes 4 and 5 fills outChars 8 to 11.
                        outChars[cipher.blockIndex * 2] = chars[0]
                        outChars[cipher.blockIndex * 2 + 1] = chars[1]
                        outChars[cipher.blockIndex * 2 + 2] = chars[2]
                        outChars[cipher.blockIndex * 2 + 3] = chars[3]
                        // The loop ends only when blockIndex reaches input.size, and after
                        // resetting it to 0 no line here changes it, so progress depends on the
                        // method invoked here.
                        try {
                            val args = arrayOf<Any?>(cipher, cipher)
                            var method: Any? = MethodLookup.cachedMethod(-286704317)
                            if (method == null) {
                                method = MethodLookup.lookup(24 - View.resolveSizeAndState(0, 0, 0), 6 - (ViewConfiguration.getEdgeSlop() shr 16), (10249 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), 1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                            continue@l2
                        } catch (thrown: Throwable) {
                            error = thrown
                            break@l2
                        }
                    }
                    // outChars holds two chars per input int; byteLength keeps a prefix, e.g. 4
                    // ints give 8 chars and a byteLength of 5 keeps the first 5.
                    output[0] = String(outChars, 0, byteLength)
                    return
                }
            } while (false)
            if (error != null) {
                val failure = error!!
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            }
        }

        // Builds a string from the running sum of the encoded byte deltas.
        private fun decodeString(indexSeed: Int, lengthSeed: Byte, valueSeed: Byte): String {
            val source: ByteArray = encodedBytes
            // The string is the running sum: position 0 gets valueSeed + 100 plus nothing, and
            // each later position adds the next delta from source.
            var value = valueSeed + 100
            val scaledLength = lengthSeed * 3
            var sourceIndex = 3 - indexSeed * 2
            // The length is 1 - 3 * lengthSeed. A lengthSeed of -1 gives 4 bytes and a lastIndex
            // of 3, which reads three deltas at source indexes 4, 5 and 6 when indexSeed is 0; a
            // lengthSeed of 0 writes one byte and reads none.
            val result = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var position: Int
            if (source == null) {
                position = 0
                value += sourceIndex
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                sourceIndex += 1
                // The check runs after each write and before the next read, so the last byte is
                // written without reading a delta past it.
                if (position == lastIndex) {
                    return String(CharArray(result.size) { index: Int ->
                        (result[index].toInt() and 0xff).toChar()
                    })
                }
                val delta = source[sourceIndex]
                position += 1
                value += delta
            }
        }

        private fun okCallback(): Unit {
            // okCallback advances stateD twice from stateC. With stateC at 0, the sums are 1 and
            // 77, and the odd 77 lets it return Unit.
            val counter = stateC + 1
            stateD = counter % 128
            val unit = Unit
            val exitCounter = stateC + 77
            stateD = exitCounter % 128
            if (exitCounter % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }
    }

    override suspend fun invoke(baseEvent: BaseViewModel.BaseEvent) {
        // With stateC at 0 the sum is 53, which is odd, so the event goes on to the type check; an
        // even sum throws NullPointerException before any event is handled.
        val counter = stateC + 53
        stateD = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        if (baseEvent is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // DialogBox.ok gets the event's message and a lambda; the lambda runs later from the
            // dialog, when stateD may have changed since this call.
            val dialog = DialogBox.ok(baseEvent.msg) {
                // The lambda updates stateC from stateD, the reverse of invoke's direction, before
                // calling okCallback.
                val lambdaCounter = stateD + 81
                stateC = lambdaCounter % 128
                val lambdaParity = lambdaCounter % 2
                okCallback()
                if (lambdaParity != 0) {
                    val trap = 69 / 0
                }
            }
            // The dialog is shown through the fragment's childFragmentManager, so it is managed as
            // a child of this fragment.
            dialog.show(fragment.childFragmentManager)
            // The counters move again after the dialog is shown, so the next event sees a
            // different parity.
            val afterCounter = stateC + 47
            stateD = afterCounter % 128
            if (afterCounter % 2 == 0) {
                val half = 3 / 2
            }
        }
    }
}
