/*
 * Builds and sends the bill-payment menu, staff-loan list and FIDO registration requests, picking
 * a development or live API service when the repository is created and again on reInit. Each
 * request method builds a form body from shared session, device and token fields with
 * FormBody.withArgs. It passes that body, a lambda calling the service and a response class to
 * NetworkHelper.safeApiCall, and returns the resulting Result. fidoVerifyRegistration also appends
 * one field whose name comes from decryptString and whose value is the encrypted idXH. The
 * companion object holds the decryption helpers, which call methods looked up at run time through
 * MethodCache.
 */
package com.veldarex.billsandpayments.data.repo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import cipher.CipherState
import cipher.MethodCache
import com.veldarex.billsandpayments.data.api.BaseBillsAndPaymentsAPIService
import com.veldarex.billsandpayments.data.api.DevBillsAndPaymentsAPIService
import com.veldarex.billsandpayments.data.api.LiveBillsAndPaymentsAPIService
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceID
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strIP
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.relationshipId
import com.veldarex.shared.data.api.helper.sessionIdRaast
import com.veldarex.shared.data.api.helper.tokenLowerCase
import com.veldarex.shared.data.api.helper.tokenP2M
import com.veldarex.shared.data.api.helper.userId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.billmanagement.GetPaymentMenuListResponse
import com.veldarex.shared.data.model.fido.FidoInitiateRegistrationDTO
import com.veldarex.shared.data.model.paymentsmodels.staffloan.data.StaffLoanLOVDTO
import java.lang.reflect.Method
import okhttp3.FormBody

class BillsAndPaymentsRepoImpl : BaseRepo(), BillsAndPaymentsRepo {

    /**
     * Every request method calls this service. It is replaced in reInit, so later calls use
     * whichever server NetworkBuilder.isTestServer reports at that moment.
     */
    private var billsAndPaymentsAPIService: BaseBillsAndPaymentsAPIService =
        NetworkBuilder.initializeService(
            when (NetworkBuilder.isTestServer()) {
                true -> {
                    DevBillsAndPaymentsAPIService::class.java
                }
                false -> {
                    LiveBillsAndPaymentsAPIService::class.java
                }
            })

    /**
     * Repeats the field initializer so a change of server after construction takes effect. Without
     * this call the repository keeps the service chosen when it was created.
     */
    override fun reInit() {
        billsAndPaymentsAPIService =
            NetworkBuilder.initializeService(
                when (NetworkBuilder.isTestServer()) {
                    true -> {
                        DevBillsAndPaymentsAPIService::class.java
                    }
                    false -> {
                        LiveBillsAndPaymentsAPIService::class.java
                    }
                })
    }

    /**
     * The same body goes to safeApiCall both directly and inside the lambda that performs the
     * call, and the reply is read as GetPaymentMenuListResponse.
     */
    override suspend fun getPaymentMenuList(): Result<GetPaymentMenuListResponse> {
        val body = FormBody.withArgs(
            userId,
            deviceID,
            sessionIdRaast,
            tokenLowerCase
        ).build()
        return NetworkHelper.safeApiCall(
            body,
            { billsAndPaymentsAPIService.getPaymentMenuList(body) },
            GetPaymentMenuListResponse::class.java,
        )
    }

    /**
     * Adds relationshipId, the P2M token and IP to the user, device and session fields. The order
     * of the fields is the order given to withArgs.
     */
    override suspend fun getStaffLoanLOV(): Result<StaffLoanLOVDTO> {
        val body = FormBody.withArgs(
            userId,
            relationshipId,
            deviceID,
            tokenP2M,
            sessionIdRaast,
            IP,
        ).build()
        return NetworkHelper.safeApiCall(
            body,
            { billsAndPaymentsAPIService.getStaffLoanLOV(body) },
            StaffLoanLOVDTO::class.java,
        )
    }

    /**
     * Uses the str-prefixed helper fields rather than the ones the two methods above send.
     */
    override suspend fun fidoInitiateRegistration(): Result<FidoInitiateRegistrationDTO> {

        val body =
            FormBody.withArgs(
                strUserId,
                strSessionId,
                strIP,
                strDeviceID,
                strToken,
            ).build()

        return NetworkHelper.safeApiCall(
            body,
            { billsAndPaymentsAPIService.fidoInitiateRegistration(body) },
            FidoInitiateRegistrationDTO::class.java
        )
    }

    override suspend fun fidoVerifyRegistration(
        idXH: String,
    ): Result<FidoInitiateRegistrationDTO> {

        // withArgs returns a builder, so add can append the extra pair before build. The field
        // name is decrypted and interned on every call, and idXH goes through the network module's
        // encrypt extension first.
        val body =
            FormBody.withArgs(
                strUserId,
                strSessionId,
                strIP,
                strDeviceID,
                strToken,
            ).add(
                decryptString(22 - TextUtils.indexOf("", '0'), intArrayOf()).intern(), idXH.encrypt()
            ).build()

        return NetworkHelper.safeApiCall(
            body,
            { billsAndPaymentsAPIService.fidoVerifyRegistration(body) },
            FidoInitiateRegistrationDTO::class.java
        )
    }

    companion object {
        // Seed bytes from which the names of the reflectively loaded methods are built.
        private val methodNameBytes = byteArrayOf()

        /**
         * transformKeys maps this array before each decryption. decryptString then indexes the
         * transformed copy at positions 0 through 17.
         */
        private val cipherKeys = intArrayOf()

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // When the throwable has no cause, the caught throwable itself is rethrown.
                // Anything thrown by block is caught here, not only failures of reflective calls.
                throw e.cause ?: e
            }

        /**
         * Produces a new array of the same length by passing each key through a static method that
         * takes one Int, so the input array is left unchanged. The Method is looked up by a fixed
         * id in MethodCache and is loaded only when that lookup returns null.
         */
        private fun transformKeys(keys: IntArray): IntArray {
            val transformed = IntArray(keys.size)
            for (index in keys.indices) {
                transformed[index] = unwrapped {
                    var method = MethodCache.get(-642622809)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodCache.load(
                            510 - TextUtils.lastIndexOf("", '0', 0),
                            threadTime.compareTo(-1L) + 2,
                            (37198 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1742618425,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, keys[index]) as Int
                }
            }
            return transformed
        }

        // Decodes an encrypted string literal block by block with the transformed cipher keys.
        private fun decryptString(length: Int, data: IntArray): String {
            // state carries the block halves and the position in data. It is passed as an argument
            // to the reflective methods inside the loop.
            val state = CipherState()
            val block = CharArray(4)
            // Each pass reads two ints and writes four chars, so output holds two chars per int.
            // For example, 4 ints give 8 chars before length trims the result.
            val output = CharArray(data.size * 2)
            // keys is sized from one transformKeys result and filled from a second call, so
            // cipherKeys itself is never handed to prepareKeys.
            val keys = IntArray(transformKeys(cipherKeys).size)
            System.arraycopy(transformKeys(cipherKeys), 0, keys, 0, keys.size)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into a high and a low 16-bit char and then rejoined. For
                // example, 0x00410042 becomes chars 0x41 and 0x42, and left is 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.prepareKeys(keys)
                // In each of 16 rounds, left is XORed with that round's key and mixed by
                // roundFunction. The reflective method's Int result becomes the new right, and the
                // old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = unwrapped {
                        var method = MethodCache.get(1115630962)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodCache.load(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 535,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3,
                                (nanos.compareTo(0L) - 1).toChar(),
                                -65845012,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the exchange made by the last round, then XORs the halves with keys 16
                // and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.prepareKeys(keys)
                // Nothing in this method's own code advances state.index. The reflective calls
                // that receive state are the only code here able to move it.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // A third reflective call, made once per block, receives state twice and its
                // result is not used.
                unwrapped {
                    var method = MethodCache.get(-286704317)
                    if (method == null) {
                        method = MethodCache.load(
                            24 - Color.green(0),
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (10248 - android.os.Process.getGidForName("")).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are returned, so length may be at most data.size * 2.
            return String(output, 0, length)
        }

        /**
         * value starts at offset + 100, and length is 1 - first * 3. For methodName(0, 0, 1),
         * length is 1, so bytes[0] = 101 and the method returns a one-character string before it
         * reads methodNameBytes.
         */
        private fun methodName(first: Int, second: Int, offset: Int): String {
            var value = offset + 100
            var index = 4 - second * 3
            val length = 1 - first * 3
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Masking with 0xff turns the signed byte back into the range 0 to 255 before
                    // it becomes a char.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later char is the previous value plus the next seed byte, so the seed bytes
                // act as differences between successive chars.
                value += methodNameBytes[index]
                index++
            }
        }
    }
}
