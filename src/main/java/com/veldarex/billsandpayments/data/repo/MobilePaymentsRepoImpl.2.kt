/*
 * Builds and sends the prepaid bill payment request. The method starts a form with the session
 * fields, then adds eleven encrypted caller values, one per parameter. Each value is stored under
 * a key string that decipherString or decodeString writes into a one-slot array. The finished form
 * goes to the API through NetworkHelper.safeApiCall. The companion holds key characters and
 * counters that decipherString reads and changes, so calls share that state.
 */
package com.veldarex.billsandpayments.data.repo

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.billsandpayments.domain.models.PayPrepaidBill
import com.veldarex.network.utils.encrypt
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.getDeviceId
import com.veldarex.shared.data.api.helper.getIP
import com.veldarex.shared.data.api.helper.getM3Key
import com.veldarex.shared.data.api.helper.getStrSessionId
import com.veldarex.shared.data.api.helper.getStrUserId
import com.veldarex.shared.data.api.helper.getToken
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper

import app.reflect.CounterHolder
import reflect.MethodLookup

import java.lang.reflect.Method

import okhttp3.FormBody

/**
 * Inherits mobilePaymentsApiService from BaseRepo and implements payPrepaidBill for
 * MobilePaymentsRepo.
 */
class MobilePaymentsRepoImpl : BaseRepo(), MobilePaymentsRepo {

    /**
     * Every argument is passed through encrypt before it goes into the form. The form keys are not
     * literals in the code; they come from the key routines. The Result is whatever safeApiCall
     * returns, so failures come back as a value from that helper.
     */
    override suspend fun payPrepaidBill(
        accNo: String, billAmount: String, consumerNo: String,
        companyCode: String, companyName: String, transactionId: String,
        serviceId: String, segCode: String, paymentId: String,
        maskedAccNo: String, transactionDate: String, sessionId: String
    ): Result<PayPrepaidBill> {
        val remainder = 2 % 2
        // withArgs starts the form with the user id, session id, IP, device id, token and M3 key,
        // and the per-payment fields are appended after them.
        val builder = FormBody.withArgs(
            getStrUserId(), getStrSessionId(), getIP(), getDeviceId(), getToken(), getM3Key()
        )

        // Each field block below follows the same order. It computes a length from a platform
        // call, has a key routine write the key into slot 0 of a fresh array, casts that slot to
        // String and interns it, then adds the key with the encrypted value.
        val accNoLength = 16 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val accNoKey = arrayOfNulls<Any>(1)
        decipherString(accNoLength, charArrayOf(), accNoKey)
        // The cast needs the routine to have stored a String in slot 0. A null or other type there
        // fails with an exception, and no request is sent.
        builder.add((accNoKey[0] as String).intern(), encrypt(accNo))

        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // packedPosition is reduced to its sign (-1, 0 or 1), and that sign is subtracted from 25
        // to get the length.
        val billAmountLength = 25 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val billAmountKey = arrayOfNulls<Any>(1)
        decipherString(billAmountLength, charArrayOf(), billAmountKey)
        builder.add((billAmountKey[0] as String).intern(), encrypt(billAmount))

        val consumerNoLength = ViewConfiguration.getMinimumFlingVelocity() shr 16
        val consumerNoKey = arrayOfNulls<Any>(1)
        decodeString(consumerNoLength, charArrayOf(), consumerNoKey)
        builder.add((consumerNoKey[0] as String).intern(), encrypt(consumerNo))

        val complexValue = TypedValue.complexToFloat(0)
        // The float's sign is turned into 1, 0 or -1, and that value becomes the key length.
        val companyCodeLength = if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1
        val companyCodeKey = arrayOfNulls<Any>(1)
        decodeString(companyCodeLength, charArrayOf(), companyCodeKey)
        builder.add((companyCodeKey[0] as String).intern(), encrypt(companyCode))

        val companyNameLength = TextUtils.indexOf("", "")
        val companyNameKey = arrayOfNulls<Any>(1)
        decodeString(companyNameLength, charArrayOf(), companyNameKey)
        builder.add((companyNameKey[0] as String).intern(), encrypt(companyName))

        val threadTime = SystemClock.currentThreadTimeMillis()
        // The thread time's comparison with -1 is reduced to -1, 0 or 1, and then 1 is taken away
        // from it.
        val transactionIdLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1
        val transactionIdKey = arrayOfNulls<Any>(1)
        decodeString(transactionIdLength, charArrayOf(), transactionIdKey)
        builder.add((transactionIdKey[0] as String).intern(), encrypt(transactionId))

        val serviceIdLength = KeyEvent.getDeadChar(0, 0)
        val serviceIdKey = arrayOfNulls<Any>(1)
        decodeString(serviceIdLength, charArrayOf(), serviceIdKey)
        builder.add((serviceIdKey[0] as String).intern(), encrypt(serviceId))

        val segCodeLength = 6 - View.resolveSize(0, 0)
        val segCodeKey = arrayOfNulls<Any>(1)
        // segCode and paymentId are the only keys after billAmount that go through decipherString
        // and its round loop. The other keys use decodeString.
        decipherString(segCodeLength, charArrayOf(), segCodeKey)
        builder.add((segCodeKey[0] as String).intern(), encrypt(segCode))

        val paymentIdLength = TextUtils.lastIndexOf("", '0') + 12
        val paymentIdKey = arrayOfNulls<Any>(1)
        decipherString(paymentIdLength, charArrayOf(), paymentIdKey)
        builder.add((paymentIdKey[0] as String).intern(), encrypt(paymentId))

        val maskedAccNoLength = (Process.getThreadPriority(0) + 20) shr 6
        val maskedAccNoKey = arrayOfNulls<Any>(1)
        decodeString(maskedAccNoLength, charArrayOf(), maskedAccNoKey)
        builder.add((maskedAccNoKey[0] as String).intern(), encrypt(maskedAccNo))

        val transactionDateLength = KeyEvent.getModifierMetaStateMask().toByte() + 1
        val transactionDateKey = arrayOfNulls<Any>(1)
        decodeString(transactionDateLength, charArrayOf(), transactionDateKey)
        builder.add((transactionDateKey[0] as String).intern(), encrypt(transactionDate))

        val sessionIdLength = ViewConfiguration.getKeyRepeatTimeout() shr 16
        val sessionIdKey = arrayOfNulls<Any>(1)
        decodeString(sessionIdLength, charArrayOf(), sessionIdKey)
        // sessionId is added here as an encrypted form field, separate from the session id that
        // withArgs put in the form at the start.
        builder.add((sessionIdKey[0] as String).intern(), encrypt(sessionId))

        // The form is built once, after all eleven fields are added. The same FormBody instance
        // goes to safeApiCall and to the service lambda.
        val formBody = builder.build()

        // safeApiCall is given the body, a lambda that calls the service, and the class that
        // PayPrepaidBill responses are read into.
        val result = NetworkHelper.safeApiCall(
            formBody,
            { mobilePaymentsApiService.payPrepaidBill(formBody) },
            PayPrepaidBill::class.java
        )
        // The call updates callCounterB from callCounterA modulo 128. This is shared companion
        // state and is not guarded by a lock.
        val step = callCounterA + 95
        callCounterB = step % 128
        val parity = step % 2
        return result
    }

    companion object {
        /**
         * lookupBytes and lookupKey are listed with the shared state. The reflective lookups name
         * their methods through lookupName.
         */
        private val lookupBytes = byteArrayOf()
        private var lookupKey = 0
        /**
         * flowCounterA and flowCounterB are changed by turns on every round, and each stays within
         * 0 to 127.
         */
        private var flowCounterA = 0
        private var flowCounterB = 0
        private var callCounterA = 0
        private var callCounterB = 0
        /**
         * These four key characters feed the round function. The mix keys are xored with a fixed
         * long first, and the round keys are passed straight through.
         */
        private var secondMixKey = '\u0000'
        private var secondRoundKey = '\u0000'
        private var firstMixKey = '\u0000'
        private var firstRoundKey = '\u0000'
        /**
         * streamSeed is kept here alongside the other shared fields.
         */
        private var streamSeed = 0L

        // Deciphers a key string two chars at a time over 16 rounds; the round function is resolved by reflection.
        private fun decipherString(length: Int, chars: CharArray, out: Array<Any?>) {
            val remainder = 2 % 2
            // CounterHolder holds the read position, and the reflective call at the end of each
            // block is what moves it forward.
            val counter = CounterHolder()
            val result = CharArray(chars.size)
            counter.index = 0
            val block = CharArray(2)
            // Each pass reads chars[index] and chars[index + 1], so an odd-length input runs past
            // the end of the array.
            while (counter.index < chars.size) {
                block[0] = chars[counter.index]
                block[1] = chars[counter.index + 1]
                // sum starts at 58224 and goes down by 40503 after each of the 16 rounds. It is an
                // Int and wraps on overflow.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val step = flowCounterA + 107
                    flowCounterB = step % 128
                    val stepParity = step % 2
                    val low = block[1]
                    val high = block[0]
                    // mixed is the high char plus sum, xored with the high char shifted left by 4
                    // plus the narrowed mix key. mixed, high ushr 5, the low char and the round
                    // key are the four Int arguments.
                    val mixed = (high.code + sum) xor
                            ((high.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = high.code ushr 5
                    val firstKey = firstRoundKey
                    val lowValue = try {
                        val args = arrayOf<Any?>(low.code, mixed, shifted, firstKey.code)
                        // A hit in the cache skips resolve. Both halves of a round use the same
                        // cache id, so they call the same round method.
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                Color.red(0) + 392,
                                TextUtils.indexOf("", '0') + 11,
                                (View.combineMeasuredStates(0, 0) + 52783).toChar(),
                                742145991,
                                false,
                                lookupName(zero.toShort(), (zero.toInt() or 0x11).toShort(), zero),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the invoked method. Rethrowing the
                        // cause hands the caller the original exception.
                        throw e.cause ?: e
                    }
                    // The low half is replaced first, and that new value feeds the second half.
                    // Doing these in the other order would change every output.
                    block[1] = lowValue
                    val highInput = block[0]
                    val mixedNext = (lowValue.code + sum) xor
                            ((lowValue.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedNext = lowValue.code ushr 5
                    val secondKey = secondRoundKey
                    val highValue = try {
                        val args = arrayOf<Any?>(highInput.code, mixedNext, shiftedNext, secondKey.code)
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                Gravity.getAbsoluteGravity(0, 0) + 392,
                                10 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (52831 - AndroidCharacter.getMirror('0').code).toChar(),
                                742145991,
                                false,
                                lookupName(zero.toShort(), (zero.toInt() or 0x11).toShort(), zero),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = highValue
                    sum -= 40503
                    round++
                    val nextStep = flowCounterB + 21
                    flowCounterA = nextStep % 128
                    val nextParity = nextStep % 2
                }
                // After 16 rounds, the two finished chars are written into the result at the same
                // positions they were read from.
                result[counter.index] = block[0]
                result[counter.index + 1] = block[1]
                // This call under a different cache id receives the counter twice. Because the
                // loop never changes counter.index itself, the loop can only end if this call
                // advances it.
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method: Any? = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            408 - (ViewConfiguration.getEdgeSlop() shr 16),
                            TextUtils.indexOf("", '0') + 7,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            -1971867332,
                            false,
                            lookupName(zero.toShort(), (zero.toInt() or 0x12).toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the key. A negative length, or one larger than
            // the input size, makes the String constructor throw.
            out[0] = String(result, 0, length)
        }
    }
}
