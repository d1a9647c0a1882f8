/*
 * Loads every digitized card once an asynchronous request for tokenized card IDs completes, and
 * publishes them through the shared CardDigitization.digitalCards list. On success, each ID is
 * turned into a card object and its default flag, state and details are read one after another
 * with blocking calls. A DigitalCard is built and replenishment is requested, and a card whose
 * state matches a decoded name loses its contactless default. On failure, error code 1015 first
 * sets up device cardholder verification, preferring biometrics over the keyguard, and then
 * onError is called. The companion's decodeChars rebuilds strings in 16 rounds per character pair,
 * using round and counter methods found by reflection and named by decodeString.
 */
package app.com.brd.tapandpay.digitization.welrotec

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import app.com.brd.App
import app.com.brd.tapandpay.welrotec.TokenReplenishmentRequester
import app.com.brd.tapandpay.models.DigitalCard

import com.welrotec.mfs.mwsdk.cdcvm.BiometricsSupport
import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMEligibilityChecker
import com.welrotec.mfs.mwsdk.cdcvm.DeviceKeyguardSupport
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager
import com.welrotec.mfs.mwsdk.dcm.PaymentType
import com.welrotec.mfs.mwsdk.dcm.cdcvm.DeviceCVMManager
import com.welrotec.mfs.mwsdk.exception.DeviceCVMException
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult

import app.reflect.CounterHolder
import reflect.MethodLookup

import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Handler whose result is an array of tokenized card ID strings; exactly one of onSuccess or
 * onError is called per completion unless an exception escapes.
 */
internal class CardDigitizationGetAllCards1(
    private val onSuccess: (List<DigitalCard>) -> Unit
    , private val onError: (errorMessage: String) -> Unit
) : AbstractAsyncHandler<Array<String>>() {
    override fun onComplete(result: AsyncResult<Array<String>>) {
        decodeChars(SystemClock.uptimeMillis().sign + 22, CharArray(0))
        if (result.isSuccessful) {
            decodeChars(36 - TextUtils.getOffsetAfter("", 0), CharArray(0))
            // Each ID is resolved to its card object before the shared list is cleared, so a
            // failing lookup here leaves the previous list untouched.
            val tokenizedCardIds = result.result.map { DigitalizedCardManager.getDigitalizedCard(it) }
            // The list is shared state, and clearing it means it holds only the cards from this
            // result.
            CardDigitization.digitalCards.clear()
            tokenizedCardIds.forEach {
                val digitalCardId = DigitalizedCardManager.getDigitalCardId(it.tokenizedCardID)
                // waitToComplete blocks, so these three reads run one after another for each card
                // on the calling thread.
                val default = it.isDefault(PaymentType.CONTACTLESS, null).waitToComplete().result
                val digitizedCardStatus = it.getCardState(null).waitToComplete().result
                val cardDetails = it.getCardDetails(null).waitToComplete().result
                // Each !! throws NullPointerException on a null value, which stops the loop and
                // leaves digitalCards partly filled without calling onSuccess.
                val digitalCard = DigitalCard(it.tokenizedCardID!!, digitalCardId!!, default!!, digitizedCardStatus!!, cardDetails!!)
                // Replenishment is requested for every card, whatever its state, before the state
                // check below.
                TokenReplenishmentRequester.replenish(digitalCard.status, it.tokenizedCardID)
                // The state name is compared ignoring case against a decoded name.
                if (digitalCard.status.state.toString().equals(
                        decodeChars(9 - (KeyEvent.getMaxKeyCode() shr 16), CharArray(0)).intern(),
                        ignoreCase = true
                    )
                ) {
                    if (digitalCard.isDefault) {
                        // The default is unset on the manager only; digitalCard was built earlier,
                        // so the copy added to the list still reports isDefault as true.
                        DigitalizedCardManager.unsetDefaultCard(
                            PaymentType.CONTACTLESS, null
                        ).waitToComplete().result;
                    }
                }
                CardDigitization.digitalCards.add(digitalCard)
            }
            // The shared list itself is passed on, not a snapshot, so later refreshes change what
            // the callback received.
            onSuccess(CardDigitization.digitalCards)
            return
        }

        decodeChars(29 - KeyEvent.keyCodeFromString(""), CharArray(0))

        // Error 1015: initialise device CVM with biometrics, else with the device keyguard
        if (result.errorCode == 1015) {
            // This local result shadows the async result for the rest of the block.
            val result = DeviceCVMEligibilityChecker.checkDeviceEligibility(App.applicationContext())
            if (result.biometricsSupport == BiometricsSupport.SUPPORTED) {
                try {
                    DeviceCVMManager.INSTANCE.initialize(CHVerificationMethod.BIOMETRICS)
                } catch (e: DeviceCVMException) {
                    // A failed initialisation is only printed, and control still falls through to
                    // onError.
                    e.printStackTrace()
                }

            } else if (result.deviceKeyguardSupport == DeviceKeyguardSupport.SUPPORTED) {
                try {
                    DeviceCVMManager.INSTANCE.initialize(CHVerificationMethod.DEVICE_KEYGUARD)
                } catch (e: DeviceCVMException) {
                    e.printStackTrace()
                }
            } else {
                // When neither method is supported, the exception escapes onComplete and onError
                // is never called.
                throw RuntimeException(decodeChars(23 - KeyEvent.getDeadChar(0, 0), CharArray(0)).intern())
            }
        }
        // Also reached after a successful 1015 initialisation, so callers see an error and must
        // retry.
        onError(decodeChars(KeyEvent.normalizeMetaState(0) + 21, CharArray(0)).intern())
    }

    companion object {

        /**
         * Key material and byte table read by decodeChars and decodeString.
         */
        private val encodedBytes = byteArrayOf()
        private val seed = 137
        private var secondShiftKey = '\uD26C'
        private var secondRoundKey = '\uC4B3'
        private var firstShiftKey = '\u0835'
        private var firstRoundKey = '\uF71F'

        // Builds a short method name for reflective lookup from encodedBytes.
        private fun decodeString(offsetSeed: Int, valueSeed: Short, lengthSeed: Short): String {
            val bytes = encodedBytes
            var position = 3 - offsetSeed * 3
            val length = 1 - lengthSeed * 4
            var value = 121 - valueSeed * 3
            val out = ByteArray(length)
            var index = 0
            if (bytes == null) {
                value = -position + length
            }
            while (true) {
                position++
                val next = index + 1
                out[index] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index = next
                value = -bytes[position] + value
            }
        }

        // Deciphers the chars pair by pair in 16 rounds, using reflectively resolved round functions.
        private fun decodeChars(length: Int, encoded: CharArray): String {
            val tempArray = CharArray(encoded.size)
            val counter = CounterHolder()
            counter.index = 0
            val pair = CharArray(2)
            while (counter.index < encoded.size) {
                pair[0] = encoded[counter.index + 0]
                pair[1] = encoded[counter.index + 1]
                // Round constant starts at 58224 and falls by 40503 after each of the 16 rounds,
                // so each round mixes in a different value.
                var sum = 58224
                for (round in 0..15) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left half is mixed with the round constant and a shifted form of itself,
                    // then passed with the right half and firstRoundKey to the round function.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, firstRoundKey.code)
                        // The round method is fetched from a cache by key and resolved by
                        // reflection on a miss, with a signature of four ints returning a Char.
                        var roundFunction = MethodLookup.getCached(-1840227751)
                        if (roundFunction == null) {
                            roundFunction = MethodLookup.resolve(
                                TextUtils.indexOf("", "", 0, 0) + 392,
                                (ViewConfiguration.getTapTimeout() shr 16) + 10,
                                (52783 - TextUtils.getTrimmedLength("")).toChar(),
                                742145991,
                                false,
                                decodeString(0, 1, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown errors, and rethrowing the cause lets callers
                        // see the original exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight

                    // The second half-round uses the new right half, so the two halves must be
                    // updated in this order.
                    val newLeftInput = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(newLeftInput.code, rightMix, rightShift, secondRoundKey.code)
                        var roundFunction = MethodLookup.getCached(-1840227751)
                        if (roundFunction == null) {
                            roundFunction = MethodLookup.resolve(
                                Color.green(0) + 392,
                                10 - TextUtils.indexOf("", "", 0),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 52784).toChar(),
                                742145991,
                                false,
                                decodeString(0, 1, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // The deciphered pair is written at the current index before the counter moves on.
                tempArray[counter.index + 0] = pair[0]
                tempArray[counter.index + 1] = pair[1]

                // Advance the counter to the next pair
                try {
                    // The advance method receives the counter twice and must move index forward,
                    // or the while loop never ends.
                    val args = arrayOf<Any?>(counter, counter)
                    var advance = MethodLookup.getCached(874239138)
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        advance = MethodLookup.resolve(
                            408 - View.resolveSizeAndState(0, 0, 0),
                            7 - elapsedRealtime.sign,
                            TextUtils.indexOf("", "").toChar(),
                            -1971867332,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, which drops any padding from the final
            // pair.
            return String(tempArray, 0, length)
        }
    }
}
