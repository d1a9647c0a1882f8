/*
 * Backs a screen for setting a QR PIN: it enables the submit button only when both PIN fields
 * match, asks the server for an OTP, and then sends that OTP together with the new PIN. Button
 * state is a StateFlow, while each request outcome goes out once as a UIState over a Channel.
 * setQrPin takes the OTP that the user enters after the ShowOtpDialog event from generateOtp, but
 * the class itself does not enforce that order. The companion object decodes stored char and int
 * arrays into default request values. It does so by calling helper methods that it looks up
 * through MethodCache and invokes by reflection.
 */
package app.com.brd.ui.sidemenu.settings.createQrPin

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.repo.QRRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.BlockState
import guard.MethodCache
import guard.TeaState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class CreateQrPinViewModel : BaseViewModel() {


    /**
     * Created on the first generateOtp call and reused for the rest of the ViewModel's life.
     */
    private val repoOtp    by lazy { OTPRepoImpl() }


    /**
     * The one-shot outcomes the screen reacts to: open the OTP dialog, report a successful PIN
     * change, or show an error text.
     */
    sealed class UIState {
        data object ShowOtpDialog : UIState()
        data class QrPinSuccess(val message: String) : UIState()
        data class Error(val error:String):UIState()
    }
    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow gives each event to a single collector with no replay to later subscribers.
     */
    private val _uiState: Channel<UIState> = Channel()
    val uiState:Flow<UIState> = _uiState.receiveAsFlow()


    /**
     * Starts false, so the button stays disabled until onTextChange sees valid input, and a new
     * collector gets the latest value at once.
     */
    private val _btnState        = MutableStateFlow(false)
    val btnState : StateFlow<Boolean> = _btnState.asStateFlow()


    /**
     * Enables the button only when newPin has at least six characters and newConfirmPin equals it.
     * For example, "123456" with "123456" gives true, "12345" with "12345" gives false, and
     * "1234567" with "1234568" gives false. Because the two strings must be equal, the length
     * checks on the confirm field always agree with those on the PIN.
     */
    fun onTextChange(newPin: String,newConfirmPin:String){
        if (newPin.isNotEmpty() && newPin.length>=6) {
            if (newConfirmPin.isNotEmpty() && newConfirmPin.length>=6 && newConfirmPin == newPin) {
                vmScopeLaunch {
                    _btnState.value = true
                }
                // Returning here keeps the second launch below from also running and writing false
                // after true.
                return
            }
        }
        vmScopeLaunch {
            _btnState.value = false
        }
    }

    /**
     * Default arguments are evaluated on every call that omits them, so each omitted default runs
     * decodeTea or decodeBlock again. Each length argument is an arithmetic expression over
     * Android API calls made with zero arguments. strBranchCode defaults to an empty string.
     */
    fun generateOtp(
        accountNoDefault: String = DefaultAccount.accountNumberDefault,
        strBranchCode: String = "",
        strAccessKey: String = decodeTea(9 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern(),
        strCallingOTPType: String = decodeTea(11 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern(),
        ttId: String = decodeBlock(
            1 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
            intArrayOf(-152204400, -617382773)
        ).intern(),
        tcAccessKey: String = decodeTea(9 - KeyEvent.normalizeMetaState(0), charArrayOf()).intern(),
        channel: String = decodeBlock(Color.rgb(0, 0, 0) + 16777219, intArrayOf(-51326615, 1992163136)).intern(),
        strMessageType: String = decodeTea(5 - Color.argb(0, 0, 0, 0), charArrayOf()).intern()
    ){
        // The loader is shown before the request, and handleOtpResult hides it in every branch.
        vmScopeLaunch {
            showLoader()
            // The repository takes these values in a different order from this method's parameters
            // (for example, tcAccessKey comes second), so they must be kept in this order if the
            // call is changed.
            val result = repoOtp.generateOTPForAddition(
                accountNoDefault,
                tcAccessKey,
                strCallingOTPType,
                channel,
                strBranchCode,
                strAccessKey,
                strMessageType,
                ttId
            )
            handleOtpResult(result)
        }

    }
    /**
     * Turns the OTP response into one event, or none. On an error it forwards the error text. On
     * success it casts the data to GenericModel, and that cast throws ClassCastException for any
     * other type.
     */
    private suspend fun handleOtpResult(result: Result<*>){
        when (result) {
            is Result.Error -> {
                hideLoader()
                _uiState.send(
                    UIState.Error(result.error)
                )
            }
            is Result.Success -> {
                hideLoader()
                val generateOTP = result.data as GenericModel
                // When the response is not successful, an event is sent only if strReturnMessage
                // is non-null. With a null message the loader is hidden and the screen gets no
                // event.
                if (generateOTP.response.isSuccessful()) {
                   _uiState.send(
                       UIState.ShowOtpDialog
                   )
                }else {
                    generateOTP.strReturnMessage?.let {
                        _uiState.send(
                            UIState.Error(it)
                        )
                    }
                }

            }
        }
    }


    /**
     * The request uses an empty first argument and the default account. A null outstrReturnMessage
     * becomes "", so unlike the OTP path, the Success branch here always emits exactly one event.
     */
    fun setQrPin(otp: String, qrPin: String){
        vmScopeLaunch {
            showLoader()
            val result = QRRepo.setQrCodePin("", otp, qrPin, DefaultAccount.accountNumberDefault)
            when(result) {
                is Result.Error -> {
                    hideLoader()
                    _uiState.send(
                        UIState.Error(result.error)
                    )
                }
                is Result.Success -> {
                    hideLoader()
                    val qrModel = result.data
                    if (qrModel.response.isSuccessful()){
                        val message = qrModel.outstrReturnMessage ?: ""
                        _uiState.send(
                            UIState.QrPinSuccess(message)
                        )
                    }else {
                        val message = qrModel.outstrReturnMessage ?: ""
                        _uiState.send(
                            UIState.Error(message)
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the key chars and arrays that the decoding routines below read.
     */
    companion object {
        /**
         * The two mix keys are XORed with a long constant and cut down to a char before they are
         * added into each round. The two round keys are passed to the reflective helper as plain
         * Int values.
         */
        private val firstMixKey = '\u1523'
        private val firstRoundKey = '\u02a7'
        private val secondMixKey = '\u529e'
        private val secondRoundKey = '\ub96a'
        /**
         * blockKeys supplies the round keys for decodeBlock, and nameBytes supplies the
         * differences that buildMethodName subtracts.
         */
        private val blockKeys = intArrayOf()
        private val nameBytes = byteArrayOf()

        // Decodes a string stored as pairs of chars, each pair run through 16 rounds of helper methods.
        private fun decodeTea(length: Int, data: CharArray): String {
            // The loop body never changes state.index itself. It advances only through the helper
            // invoked at the end of each pair, which receives this state object.
            val state = TeaState()
            val out = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < data.size) {
                pair[0] = data[state.index]
                // Reads two chars per pass, so data must hold an even number of chars or this
                // index runs past the end.
                pair[1] = data[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each round, using Int arithmetic.
                // After all 16 rounds it is 58224 - 16 * 40503 = -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    val lowMix = (low.code + sum) xor
                        ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val lowShift = low.code ushr 5
                    pair[1] = try {
                        // When cached returns null for this id, MethodCache.define is called with
                        // these values and a name from buildMethodName. The result is cast to
                        // Method and invoked with a null receiver (a static call) with four Int
                        // arguments, and its return value is cast to Char.
                        val method = (MethodCache.cached(-1840227751) ?: MethodCache.define(
                            392 - View.combineMeasuredStates(0, 0),
                            10 - KeyEvent.getDeadChar(0, 0),
                            (52783 - Color.green(0)).toChar(),
                            742145991,
                            false,
                            buildMethodName(0, 3, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )) as Method
                        method.invoke(null, high.code, lowMix, lowShift, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, so the helper's own exception surfaces instead of
                        // the reflection wrapper. When there is no cause, the original throwable
                        // is rethrown.
                        throw e.cause ?: e
                    }
                    // This second half reads the pair[1] value that was just updated, so the two
                    // halves must run in this order within a round.
                    val first = pair[0]
                    val highMix = (pair[1].code + sum) xor
                        ((pair[1].code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val highShift = pair[1].code ushr 5
                    pair[0] = try {
                        // Uses the same cache id as the lookup above. The different define
                        // arguments here matter only when that lookup returns null.
                        val method = (MethodCache.cached(-1840227751) ?: run {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            MethodCache.define(
                                391 - TextUtils.lastIndexOf("", '0', 0, 0),
                                11 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 52783).toChar(),
                                742145991,
                                false,
                                buildMethodName(0, 3, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }) as Method
                        method.invoke(null, first.code, highMix, highShift, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                // The decoded pair goes to the same positions it was read from.
                out[state.index] = pair[0]
                out[state.index + 1] = pair[1]
                try {
                    val method = (MethodCache.cached(874239138) ?: MethodCache.define(
                        407 - ExpandableListView.getPackedPositionChild(0L),
                        Gravity.getAbsoluteGravity(0, 0) + 6,
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        -1971867332,
                        false,
                        buildMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first length chars. length must not exceed data.size, or the String
            // constructor throws an index exception.
            return String(out, 0, length)
        }

        // Decodes a string stored as 32-bit blocks, each block run through a 16-round Feistel network.
        private fun decodeBlock(length: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            // Each Int yields two 16-bit chars, so the output is twice as long as data.
            val out = CharArray(data.size * 2)
            // blockKeys goes through the one-Int helper twice, once into transformed and once into
            // transformedAgain. roundKeys is filled from the second pass, and keys only supplies
            // the copy length.
            var keys = blockKeys
            val transformed = IntArray(keys.size)
            for (i in keys.indices) {
                transformed[i] = try {
                    val method = (MethodCache.cached(-642622809) ?: run {
                        val complex = TypedValue.complexToFloat(0)
                        MethodCache.define(
                            Color.argb(0, 0, 0, 0) + 511,
                            3 - Color.alpha(0),
                            ((if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 37198).toChar(),
                            1742618425,
                            false,
                            buildMethodName(0, 21, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }) as Method
                    method.invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keys = transformed
            val roundKeys = IntArray(keys.size)
            var sourceKeys = blockKeys
            val transformedAgain = IntArray(sourceKeys.size)
            for (i in sourceKeys.indices) {
                transformedAgain[i] = try {
                    val method = (MethodCache.cached(-642622809) ?: run {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cpuTime = Process.getElapsedCpuTime()
                        MethodCache.define(
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 512,
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 2,
                            (37197 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            1742618425,
                            false,
                            buildMethodName(0, 21, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }) as Method
                    method.invoke(null, sourceKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKeys = transformedAgain
            // Both arrays come from blockKeys, so their sizes match and the copy stays in bounds.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)
            state.index = 0
            // Each pass consumes two Ints. As in decodeTea, state.index moves only through the
            // helper called at the end of the pass.
            while (state.index < data.size) {
                // Splits each Int into its high and low 16 bits. The shift is signed, but toChar
                // keeps only the low 16 bits. For example, 0x12345678 gives 0x1234 and 0x5678.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The halves do not overlap, so adding them gives the same result as OR-ing them.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // flipKeys runs on roundKeys at both the start and the end of each block. The
                // rounds read indices 0 to 15, and the final steps read 16 and 17, so roundKeys
                // needs at least 18 entries.
                BlockState.flipKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    // The helper computes the new right half from the state and the mixed value.
                    // The halves then shift so that left takes the old right and right takes this
                    // result.
                    val next = try {
                        val method = (MethodCache.cached(1115630962) ?: MethodCache.define(
                            535 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 3,
                            View.MeasureSpec.getSize(0).toChar(),
                            -65845012,
                            false,
                            buildMethodName(0, 20, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )) as Method
                        method.invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This swap cancels the exchange made by the last round, and keys 16 and 17 are
                // then XORed into the two halves.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr shifts in zeros, so the high char is taken without sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.flipKeys(roundKeys)
                // Output index is state.index * 2, because every two input Ints produce four
                // chars.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                try {
                    val method = (MethodCache.cached(-286704317) ?: run {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        MethodCache.define(
                            24 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            (10249 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out, 0, length)
        }

        // Builds the name of a helper method from the stored name bytes.
        private fun buildMethodName(startIndex: Int, seed: Int, sizeFactor: Int): String {
            var value = 121 - seed
            val last = 0 - sizeFactor * 4
            val bytes = ByteArray(1 - sizeFactor * 4)
            var source = 4 - startIndex * 2
            var pos = -1
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = nameBytes[source]
                source++
                value = -next + value
            }
        }
    }

}
