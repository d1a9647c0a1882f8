/*
 * Receives callbacks from the contactless payment service, turns each one into a PaymentState
 * published through LiveData, and opens the payment screen when a transaction starts, fails or
 * times out. Error texts and the tag are built at runtime by two decoders in the companion object,
 * decodePairs and decodeBlocks, which call helper methods fetched through MethodLookup and invoked
 * by reflection. Most callbacks first call resetState, which asks PaymentExecutor to cancel
 * pending operations. A missing or disconnect error is published after a two-second delay, with up
 * to three in a row scheduled before the counter restarts.
 */
package app.com.brd.tapandpay.welrotec

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.tapandpay.executor.PaymentExecutor
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener
import com.welrotec.mfs.mwsdk.payment.engine.DeactivationStatus
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext
import com.welrotec.mfs.mwsdk.sdkconfig.SDKError
import java.lang.reflect.Method
import reflect.DecodeState
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Holds only the Context used to start the payment activity, plus the LiveData state and the
 * disconnect counter; the companion state is shared by every instance.
 */
class WelrotecPaymentListener(private val context: Context) : ContactlessPaymentServiceListener {

    /**
     * Key fields are filled once when the class loads; decodeBlocks reads blockKeys with a
     * non-null assertion, so initKeys must run before any decode.
     */
    companion object {
        /**
         * Read only by buildName, which walks it forward one byte per output char.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Nullable until initKeys runs; each decode maps every entry through blockKeyMethod before
         * use.
         */
        private var blockKeys: IntArray? = null
        /**
         * The two mix keys are passed through unmask before use, while the two round keys are
         * passed to pairRoundMethod as raw char codes.
         */
        private var firstMixKey = '\u0000'
        private var firstRoundKey = '\u0000'
        private var secondMixKey = '\u0000'
        private var secondRoundKey = '\u0000'

        private val TAG: String

        /**
         * The order matters here: TAG is decoded with decodeBlocks, which needs blockKeys already
         * set.
         */
        init {
            initKeys()
            TAG = decodeBlocks(22, intArrayOf()).intern()
        }

        private fun initKeys() {
            blockKeys = intArrayOf()
            secondMixKey = '\uc00c'
            secondRoundKey = '\uef9d'
            firstMixKey = '\u6e98'
            firstRoundKey = '\u0f06'
        }

        // Invokes a resolved static method and rethrows the underlying cause of a failed call.
        private fun invokeStatic(method: Any?, vararg args: Any?): Any? =
            try {
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // unwrapping the cause lets callers see the helper's own exception instead.
                throw e.cause ?: e
            }

        // Builds a method name from the shared byte table; bytes are widened with a zero high byte.
        private fun buildName(count: Int, start: Int, offset: Int): String {
            // The output has count * 3 + 1 chars; with count 0 the loop stores only the first
            // value, 121 - offset, returns at once and never reads nameBytes.
            val last = count * 3
            var value = 121 - offset
            var index = 3 - start * 4
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var pos = -1
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Masking with 0xff maps negative bytes to 128..255 rather than sign-extending
                    // them into high chars.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The index is advanced before this read, so the first table byte used is at 4 -
                // start * 4.
                value += -source[index]
            }
        }

        /**
         * The result is masked to 16 bits, so only the constant's low 16 bits affect it.
         */
        private fun unmask(key: Char): Int = (key.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff

        /**
         * Like the other lookup helpers, it first checks MethodLookup by a fixed id and resolves
         * by name and parameter types only on a miss; this function stores nothing itself. This
         * one expects four int arguments, and its result is cast to Char by decodePairs.
         */
        private fun pairRoundMethod(): Any? {
            var method = MethodLookup.cached(-1840227751)
            if (method == null) {
                method = MethodLookup.resolve(
                    392, 10, 52783.toChar(), 742145991, false, buildName(0, 0, 3),
                    arrayOf<Class<*>>(
                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                    )
                )
            }
            return method
        }

        /**
         * Takes the position holder twice; decodePairs relies on it to advance the loop index.
         */
        private fun pairStepMethod(): Any? {
            var method = MethodLookup.cached(874239138)
            if (method == null) {
                method = MethodLookup.resolve(
                    408, 6, 0.toChar(), -1971867332, false, buildName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            return method
        }

        /**
         * Maps one int key to another and is applied to each entry of blockKeys.
         */
        private fun blockKeyMethod(): Any? {
            var method = MethodLookup.cached(-642622809)
            if (method == null) {
                method = MethodLookup.resolve(
                    511, 3, 37198.toChar(), 1742618425, false, buildName(0, 0, 0x15),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            return method
        }

        /**
         * Receives the decode state, the round-function output and the state again, and returns
         * the next right half as an Int.
         */
        private fun blockRoundMethod(): Any? {
            var method = MethodLookup.cached(1115630962)
            if (method == null) {
                method = MethodLookup.resolve(
                    535, 3, 0.toChar(), -65845012, false, buildName(0, 0, 0x14),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
            }
            return method
        }

        /**
         * Advances the block loop index through the shared DecodeState.
         */
        private fun blockStepMethod(): Any? {
            var method = MethodLookup.cached(-286704317)
            if (method == null) {
                method = MethodLookup.resolve(
                    24, 6, 10249.toChar(), 1350916317, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            return method
        }

        // Decodes a string stored as pairs of chars with a 16-round Feistel scheme.
        private fun decodePairs(length: Int, data: CharArray): String {
            // The index lives in a PositionHolder and moves only through pairStepMethod, so the
            // loop ends only if that call advances it; data is read two chars at a time, so its
            // size must be even.
            val position = PositionHolder()
            val result = CharArray(data.size)
            position.index = 0
            val pair = CharArray(2)
            while (position.index < data.size) {
                pair[0] = data[position.index]
                pair[1] = data[position.index + 1]
                // The sum is an Int that is not wrapped to 16 bits: it is 58224 in round 0, 17721
                // in round 1 and -22782 in round 2.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Each round mixes one half with the sum, its own left-shifted copy plus a
                    // key, and its right-shifted copy; pairRoundMethod then combines this with the
                    // other half.
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + unmask(firstMixKey))
                    val decodedRight = invokeStatic(
                        pairRoundMethod(), right.code, leftMix, left.code ushr 5, firstRoundKey.code
                    ) as Char
                    pair[1] = decodedRight
                    val previousLeft = pair[0]
                    val rightMix = (decodedRight.code + sum) xor ((decodedRight.code shl 4) + unmask(secondMixKey))
                    pair[0] = invokeStatic(
                        pairRoundMethod(), previousLeft.code, rightMix, decodedRight.code ushr 5, secondRoundKey.code
                    ) as Char
                    sum -= 40503
                }
                result[position.index] = pair[0]
                result[position.index + 1] = pair[1]
                invokeStatic(pairStepMethod(), position, position)
            }
            // Only the first length chars are kept, so any padding in the last pair is dropped.
            return String(result, 0, length)
        }

        // Decodes a string stored as packed 32-bit blocks with a 16-round block cipher.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            val state = DecodeState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            // This first mapped copy sets only the key count; the subkeys themselves are copied
            // from the second mapped copy below.
            var keys = blockKeys
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (i in keys.indices) {
                    transformed[i] = invokeStatic(blockKeyMethod(), keys[i]) as Int
                }
                keys = transformed
            }
            val keyCount = keys!!.size
            val subkeys = IntArray(keyCount)
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val transformed = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    transformed[i] = invokeStatic(blockKeyMethod(), sourceKeys[i]) as Int
                }
                sourceKeys = transformed
            }
            // The rounds read subkeys 0 to 15 and the whitening step reads 16 and 17, so at least
            // 18 keys are needed.
            System.arraycopy(sourceKeys!!, 0, subkeys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                // Two ints make one block: each int is split into two 16-bit chars, which are then
                // rejoined as the 32-bit left and right halves.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // It is called once before the rounds and again after the block is written back,
                // so every block starts with the subkeys in the same order.
                DecodeState.reverseSubkeys(subkeys)
                for (round in 0 until 16) {
                    // A Feistel round: xor in a subkey, run roundFunction, let blockRoundMethod
                    // produce the new right half, then move the old right half to the left.
                    state.left = state.left xor subkeys[round]
                    val mixed = DecodeState.roundFunction(state.left)
                    val next = invokeStatic(blockRoundMethod(), state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // Swapping again reverses the swap made by the last round before the two final
                // subkeys are xored in.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                DecodeState.reverseSubkeys(subkeys)
                // Input ints at index i fill output chars 2i to 2i+3, so for the writes not to
                // overlap, blockStepMethod must advance the index by two.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                invokeStatic(blockStepMethod(), state, state)
            }
            return String(result, 0, length)
        }
    }

    /**
     * Starts at None; callbacks set it directly with value, and onError also uses postValue.
     */
    private val _paymentState = MutableLiveData<PaymentState>(PaymentState.None)
    val paymentState: LiveData<PaymentState> = _paymentState

    private val paymentExecutor = PaymentExecutor

    /**
     * Public and only written by onAuthenticationRequired; it keeps the last reset timeout the
     * service sent.
     */
    var cvmResetTimeout: Long = 0
    /**
     * Counts disconnect or null errors in a row; every other callback that reports a state sets it
     * back to zero.
     */
    private var posCommDisconnectedErrorCount = 0

    override fun onTransactionStarted() {
        resetState()
        posCommDisconnectedErrorCount = 0
        _paymentState.value = PaymentState.TransactionStarted
        navigateToPaymentScreen()
    }

    /**
     * A completed first tap reports TransactionStarted again without cancelling pending work or
     * opening the screen.
     */
    override fun onFirstTapCompleted() {
        _paymentState.value = PaymentState.TransactionStarted
    }

    /**
     * The parameter hides the property of the same name, so the assignment needs this.
     */
    override fun onAuthenticationRequired(
        paymentService: PaymentService,
        chVerificationMethod: CHVerificationMethod,
        cvmResetTimeout: Long
    ) {
        posCommDisconnectedErrorCount = 0
        resetState()
        this.cvmResetTimeout = cvmResetTimeout
        _paymentState.value = PaymentState.AuthenticationRequired(
            paymentService,
            chVerificationMethod,
            cvmResetTimeout,
            paymentService.transactionContext
        )
    }

    override fun onError(error: SDKError<PaymentServiceErrorCode>?) {
        resetState()

        // A null error or POS_COMM_DISCONNECTED goes to the delayed path below; every other code
        // is published now.
        if (error != null && error.errorCode != PaymentServiceErrorCode.POS_COMM_DISCONNECTED) {
            // postValue only queues its value for the main thread, while the value assignment
            // below applies at once; on the main thread, the decoded text therefore arrives last
            // and replaces the SDK's errorMessage.
            when (error.errorCode) {
                PaymentServiceErrorCode.CARD_SUSPENDED ->
                    _paymentState.postValue(PaymentState.Error(decodeBlocks(73, intArrayOf()).intern()))
                PaymentServiceErrorCode.CARD_NOT_EXISTING ->
                    _paymentState.postValue(PaymentState.Error(decodePairs(68, charArrayOf()).intern()))
                PaymentServiceErrorCode.CARD_OUT_OF_PAYMENT_KEYS ->
                    _paymentState.postValue(PaymentState.Error(decodePairs(73, charArrayOf()).intern()))
                PaymentServiceErrorCode.NO_DEFAULT_CARD ->
                    _paymentState.postValue(PaymentState.Error(decodePairs(55, charArrayOf()).intern()))
                PaymentServiceErrorCode.BIOFP_CONDITION_NOT_SATISFIED ->
                    _paymentState.postValue(PaymentState.Error(decodePairs(52, charArrayOf()).intern()))
                PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_UPGRADE_NEEDED ->
                    _paymentState.postValue(PaymentState.Error(decodeBlocks(50, intArrayOf()).intern()))
                PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SDK_INIT_ONGOING ->
                    _paymentState.postValue(PaymentState.Error(decodeBlocks(50, intArrayOf()).intern()))
                PaymentServiceErrorCode.ERROR_READING_PAYMENT_CHANNEL ->
                    _paymentState.postValue(PaymentState.Error(decodePairs(36, charArrayOf()).intern()))
                else ->
                    _paymentState.postValue(PaymentState.Error(decodeBlocks(40, intArrayOf()).intern()))
            }
            posCommDisconnectedErrorCount = 0
            _paymentState.value = PaymentState.Error(error.errorMessage!!)
            navigateToPaymentScreen()
            return
        }

        // A missing error or a terminal disconnect is reported after a delay, at most three times in a row.
        val count = posCommDisconnectedErrorCount
        // Calls with counts 0, 1 and 2 each schedule an update; the fourth in a row schedules none
        // and resets the count, so the fifth schedules again. Because onError calls resetState
        // first, a newer error is processed before any earlier delayed update runs.
        if (count < 3) {
            posCommDisconnectedErrorCount = count + 1
            // After 2000 ms it publishes the SDK message, or an empty string when it is null,
            // followed by a decoded suffix, and then opens the screen.
            paymentExecutor.execute({
                _paymentState.value = PaymentState.Error(error?.errorMessage.orEmpty() + decodePairs(19, charArrayOf()).intern())
                navigateToPaymentScreen()
            }, 2000L)
            return
        }
        posCommDisconnectedErrorCount = 0
    }

    override fun onReadyToTap(paymentService: PaymentService) {
        resetState()
        posCommDisconnectedErrorCount = 0
        _paymentState.value = PaymentState.ReadyToTap(paymentService, paymentService.transactionContext)
    }

    override fun onTransactionCompleted(transactionContext: TransactionContext) {
        resetState()
        posCommDisconnectedErrorCount = 0
        _paymentState.value = PaymentState.TransactionCompleted(transactionContext)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the stored Context may be a non-Activity context,
     * and Android requires this flag to start an activity from one.
     */
    private fun navigateToPaymentScreen() {
        val intent = Intent(context, PaymentContactlessActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Public, so callers outside these callbacks can also drop delayed error updates.
     */
    fun resetState() {
        paymentExecutor.cancelAllPendingOps()
    }

    /**
     * Unlike most callbacks, it does not cancel pending executor work, so a delayed disconnect
     * error can still replace this state.
     */
    fun paymentTimeout() {
        _paymentState.value = PaymentState.Error(decodePairs(15, charArrayOf()).intern())
        navigateToPaymentScreen()
    }

    /**
     * Only delegates to the interface default, so an interruption does not change paymentState.
     */
    override fun onTransactionInterrupted(code: Int, message: String?, detail: Int) {
        super.onTransactionInterrupted(code, message, detail)
    }

    override fun onNextTransactionReady(
        deactivationStatus: DeactivationStatus?,
        cardStatus: DigitalizedCardStatus?,
        card: DigitalizedCard?
    ) {
        // Also only delegates to the default; paymentState is left as it was.
        super.onNextTransactionReady(deactivationStatus, cardStatus, card)
    }

    /**
     * Observers tell states apart by subtype; the states for a ready terminal and for needed
     * authentication carry the PaymentService and TransactionContext that the SDK passed in.
     */
    sealed class PaymentState {
        object None : PaymentState()

        object TransactionStarted : PaymentState()

        data class ReadyToTap(
            val paymentService: PaymentService,
            val transactionContext: TransactionContext
        ) : PaymentState()

        data class AuthenticationRequired(
            val paymentService: PaymentService,
            val chVerificationMethod: CHVerificationMethod?,
            val cvmResetTimeout: Long,
            val transactionContext: TransactionContext
        ) : PaymentState()

        data class Error(val errorMessage: String) : PaymentState()

        data class TransactionCompleted(val transactionContext: TransactionContext) : PaymentState()
    }
}
